/*
 * Binds OwnerHouseLookNoticeDialog's content text and confirm button into its fields. It also
 * wires a debounced click on the close image to close, keeping that view in the unbinder so the
 * listener can be removed on a single, non-repeatable unbind.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class OwnerHouseLookNoticeDialog$$ViewBinder<T extends OwnerHouseLookNoticeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    // The confirm button is only bound as a field; its click listener comes from the caller
    // through setBtnOnclickListener.
    target.mBtnYes = finder.castView(finder.findRequiredView(source, R.id.btn_yes, "field 'mBtnYes'"), R.id.btn_yes, "field 'mBtnYes'");
    view = finder.findRequiredView(source, R.id.imag_close, "method 'close'");
    unbinder.imagCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OwnerHouseLookNoticeDialog> implements Unbinder {
    private T target;

    View imagCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The second call finds target null and throws, so the field clearing below runs at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvContent = null;
      target.mBtnYes = null;

      imagCloseView.setOnClickListener(null);
    }
  }
}
