/*
 * Connects VrCodeDialog's views through ButterKnife: bind assigns seven views from the source to
 * the dialog's fields and sends clicks on the close image to close. The returned unbinder can be
 * used once; it removes that click listener and sets all seven fields back to null.
 */
package com.taldetor.jzhf.yunxin.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class VrCodeDialog$$ViewBinder<T extends VrCodeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A required lookup fails with the quoted description if the id is missing, and castView fails
    // the same way when the view's type does not match the field.
    View view = finder.<View>findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'close'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    // Kept in the unbinder so the listener can be detached without reading the target's field.
    unbinder.mImgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mTitle = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mTvMessage = finder.castView(finder.<View>findRequiredView(source, R.id.tv_message, "field 'mTvMessage'"), R.id.tv_message, "field 'mTvMessage'");
    target.mRvRebroadcast = finder.castView(finder.<View>findRequiredView(source, R.id.rv_rebroadcast, "field 'mRvRebroadcast'"), R.id.rv_rebroadcast, "field 'mRvRebroadcast'");
    // mView is declared as a plain View, so no cast is needed.
    target.mView = finder.<View>findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvKnow = finder.castView(finder.<View>findRequiredView(source, R.id.tv_know, "field 'mTvKnow'"), R.id.tv_know, "field 'mTvKnow'");
    target.mLinearWaiting = finder.castView(finder.<View>findRequiredView(source, R.id.linear_waiting, "field 'mLinearWaiting'"), R.id.linear_waiting, "field 'mLinearWaiting'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VrCodeDialog> implements Unbinder {
    View mImgCloseView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first, so clicks no longer reach the dialog once its fields are
      // cleared.
      mImgCloseView.setOnClickListener(null);
      target.mImgClose = null;
      target.mTitle = null;
      target.mTvMessage = null;
      target.mRvRebroadcast = null;
      target.mView = null;
      target.mTvKnow = null;
      target.mLinearWaiting = null;
    }
  }
}
