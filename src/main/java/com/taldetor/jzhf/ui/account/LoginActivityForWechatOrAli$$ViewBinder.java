/*
 * Wires LoginActivityForWechatOrAli's close image and its two login layouts to the activity's
 * single onViewClicked handler, which tells them apart by view id. bind stores the close image in
 * mImgClose and keeps every clickable view in the InnerUnbinder. That lets unbind clear all three
 * listeners and the field, and a second unbind throws.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class LoginActivityForWechatOrAli$$ViewBinder<T extends LoginActivityForWechatOrAli> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    unbinder.imgCloseView = view;
    // The clicked view is passed through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout has a listener but no field, so the unbinder's reference is the only way to
    // detach it later.
    view = finder.findRequiredView(source, R.id.layout_wx_login, "method 'onViewClicked'");
    unbinder.wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_wx_zfb, "method 'onViewClicked'");
    unbinder.wxZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivityForWechatOrAli> implements Unbinder {
    private T target;

    View imgCloseView;
    View wxLoginView;
    View wxZfbView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the listeners means later clicks on these views no longer reach the activity once
     * the bindings are dropped.
     */
    protected void unbind(T target) {
      imgCloseView.setOnClickListener(null);
      target.mImgClose = null;
      wxLoginView.setOnClickListener(null);
      wxZfbView.setOnClickListener(null);
    }
  }
}
