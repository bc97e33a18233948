/*
 * Binds the close image and the three call buttons of a CallPhoneDialog, and routes their clicks
 * to the dialog's closeWindow, hideCall, hideIpCall and call methods. Each clicked view is also
 * stored in the InnerUnbinder. That lets unbind() detach the listeners as well as null the
 * dialog's fields.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class CallPhoneDialog$$ViewBinder<T extends CallPhoneDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'closeWindow'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    // The raw view is kept here because unbind must remove its click listener, and the target's
    // field is nulled in the same pass.
    unbinder.imgCloseView = view;
    // DebouncingOnClickListener lets a burst of rapid taps call closeWindow only once, rather than
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.closeWindow();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_hide_call, "field 'mBtnHideCall' and method 'hideCall'");
    target.mBtnHideCall = finder.castView(view, R.id.btn_hide_call, "field 'mBtnHideCall'");
    unbinder.btnHideCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.hideCall();
      }
    });
    // The view with id btn_ip_call is wired to hideIpCall, which reports onIpCallChoose to the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_ip_call, "field 'mBtnIpCall' and method 'hideIpCall'");
    target.mBtnIpCall = finder.castView(view, R.id.btn_ip_call, "field 'mBtnIpCall'");
    unbinder.btnIpCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.hideIpCall();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call, "field 'mBtnCall' and method 'call'");
    target.mBtnCall = finder.castView(view, R.id.btn_call, "field 'mBtnCall'");
    unbinder.btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.call();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CallPhoneDialog> implements Unbinder {
    private T target;

    View imgCloseView;
    View btnHideCallView;
    View btnIpCallView;
    View btnCallView;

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
     * Each listener is removed before its field is nulled. The stored views stay reachable through
     * this unbinder even after the dialog's fields are cleared.
     */
    protected void unbind(T target) {
      imgCloseView.setOnClickListener(null);
      target.mImgClose = null;
      btnHideCallView.setOnClickListener(null);
      target.mBtnHideCall = null;
      btnIpCallView.setOnClickListener(null);
      target.mBtnIpCall = null;
      btnCallView.setOnClickListener(null);
      target.mBtnCall = null;
    }
  }
}
