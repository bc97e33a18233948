/*
 * Binds DeductionGateActivity's price text, tips text and pay button, and sends clicks on the last
 * two to the activity's onClick with the clicked view. It returns an unbinder that nulls the
 * fields and detaches both listeners, and that unbinder can be used only once.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class DeductionGateActivity$$ViewBinder<T extends DeductionGateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvRealPrice = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_real_price, "field 'mTvRealPrice'"), R.id.tv_real_price, "field 'mTvRealPrice'");
    View view;
    // One lookup serves both the field and the listener. Both clicks reach the same onClick, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips' and method 'onClick'");
    target.mTvTips = finder.<TextView>castView(view, R.id.tv_tips, "field 'mTvTips'");
    unbinder.tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    unbinder.btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DeductionGateActivity> implements Unbinder {
    private T target;

    View tvTipsView;

    View btnPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the activity's fields and removes the listeners through the stored views, which this
     * class keeps only for that purpose.
     */
    protected void unbind(T target) {
      target.mTvRealPrice = null;
      tvTipsView.setOnClickListener(null);
      target.mTvTips = null;
      btnPayView.setOnClickListener(null);
    }
  }
}
