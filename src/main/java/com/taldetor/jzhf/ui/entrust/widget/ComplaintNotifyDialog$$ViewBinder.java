/*
 * Binds a ComplaintNotifyDialog's views. It fills mTvComplaintInfo and makes taps on tv_know call
 * onViewClicked. It returns an Unbinder that undoes both.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ComplaintNotifyDialog$$ViewBinder<T extends ComplaintNotifyDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTvComplaintInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_complaint_info, "field 'mTvComplaintInfo'"), R.id.tv_complaint_info, "field 'mTvComplaintInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    unbinder.tvKnowView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ComplaintNotifyDialog> implements Unbinder {
    private T target;

    /**
     * Kept so unbind can detach the click listener.
     */
    View tvKnowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws. Because target is cleared at the end, each
      // binding is undone only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvComplaintInfo = null;
      tvKnowView.setOnClickListener(null);
    }
  }
}
