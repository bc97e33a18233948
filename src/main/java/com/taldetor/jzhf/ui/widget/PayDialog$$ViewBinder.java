/*
 * Binds PayDialog's amount text and three click handlers. Alipay and WeChat both route to
 * selectPayWay with the clicked view, so the dialog tells them apart by view id; cancel calls
 * selectCancel. Each clicked view is kept in the unbinder, whose one-time unbind clears the field
 * and all three listeners.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class PayDialog$$ViewBinder<T extends PayDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money, "field 'mTvPayMoney'"), R.id.tv_pay_money, "field 'mTvPayMoney'");
    // The view is passed on rather than a fixed choice, because selectPayWay switches on its id.
    view = finder.findRequiredView(source, R.id.tv_alipay, "method 'selectPayWay'");
    unbinder.tvAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectPayWay(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechat, "method 'selectPayWay'");
    unbinder.tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectPayWay(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'selectCancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectCancel();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PayDialog> implements Unbinder {
    private T target;

    View tvAlipayView;

    View tvWechatView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throwing here guards the field and listener clearing below from running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvPayMoney = null;

      // Listeners are removed view by view because the dialog holds no fields for these three
      // views.
      tvAlipayView.setOnClickListener(null);
      tvWechatView.setOnClickListener(null);
      btnCancelView.setOnClickListener(null);
    }
  }
}
