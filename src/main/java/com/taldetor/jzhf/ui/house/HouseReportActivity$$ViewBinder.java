/*
 * Binds a HouseReportActivity's views by id into its mRecycleReport and mTvRule fields and
 * attaches debounced click listeners to the rule text and the commit button, both forwarding to
 * target.onViewClicked. The returned unbinder keeps the two clickable views so that unbind can
 * detach their listeners and clear the fields, and it may be called only once.
 */
package com.taldetor.jzhf.ui.house;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HouseReportActivity$$ViewBinder<T extends HouseReportActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycle_report, "field 'mRecycleReport'");
    target.mRecycleReport = finder.castView(view, R.id.recycle_report, "field 'mRecycleReport'");
    // The rule text is both a field and a click source, so its view is also kept in the unbinder
    // for later listener removal.
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onViewClicked'");
    target.mTvRule = finder.castView(view, R.id.tv_rule, "field 'mTvRule'");
    unbinder.tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The commit button has no field on the activity; the unbinder holds the only reference, used
    // to clear its listener.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HouseReportActivity> implements Unbinder {
    private T target;

    View tvRuleView;

    View btnCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so a second call throws instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both click listeners and nulls the two view fields; the button's field is untouched
     * because none exists.
     */
    protected void unbind(T target) {
      target.mRecycleReport = null;
      tvRuleView.setOnClickListener(null);
      target.mTvRule = null;
      btnCommitView.setOnClickListener(null);
    }
  }
}
