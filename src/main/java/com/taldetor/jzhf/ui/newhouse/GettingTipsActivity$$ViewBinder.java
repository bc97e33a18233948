/*
 * Binds the pay button and the web view of GettingTipsActivity, routing the button's clicks to the
 * activity's no-argument onClick. The unbinder keeps the button's View so it can detach the
 * listener, and it clears both fields on its single allowed unbind.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class GettingTipsActivity$$ViewBinder<T extends GettingTipsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A single lookup serves the field cast, the unbinder's reference and the listener.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    unbinder.btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.webTips = finder.castView(finder.findRequiredView(source, R.id.web_tips, "field 'webTips'"), R.id.web_tips, "field 'webTips'");
    return unbinder;
  }

  /** Creates the unbinder to be used for each instance of the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GettingTipsActivity> implements Unbinder {
    private T target;

    View btnPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      btnPayView.setOnClickListener(null);
      target.btnPay = null;
      target.webTips = null;
    }
  }
}
