/*
 * Wires the four buttons of a RegisterDialog to its selectRegister method through ButterKnife and
 * removes those listeners on unbind. No fields are assigned. Each view is found by id, kept on the
 * InnerUnbinder and given a debounced listener that passes the clicked view on, so selectRegister
 * tells the buttons apart by id. unbind detaches all four listeners and then drops the target, and
 * a second call throws.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class RegisterDialog$$ViewBinder<T extends RegisterDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookup: a layout without this id makes bind throw, and the message names
    // selectRegister.
    view = finder.findRequiredView(source, R.id.login_qq, "method 'selectRegister'");
    unbinder.loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegister(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_wx, "method 'selectRegister'");
    unbinder.loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegister(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_wb, "method 'selectRegister'");
    unbinder.loginWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegister(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_no_binding, "method 'selectRegister'");
    unbinder.btnNoBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegister(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterDialog> implements Unbinder {
    private T target;

    View loginQqView;

    View loginWxView;

    View loginWbView;

    View btnNoBindingView;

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
     * Only listeners are cleared, because bind set no fields on the target.
     */
    protected void unbind(T target) {
      loginQqView.setOnClickListener(null);

      loginWxView.setOnClickListener(null);

      loginWbView.setOnClickListener(null);

      btnNoBindingView.setOnClickListener(null);

    }
  }
}
