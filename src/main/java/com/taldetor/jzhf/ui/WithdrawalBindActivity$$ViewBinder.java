/*
 * Binds the web view of a WithdrawalBindActivity to its mShowContent field by resource id and
 * clears it on unbind. bind resolves the required view through the Finder, checks it as a
 * CustomWebView and returns an InnerUnbinder holding the target. That unbinder's unbind nulls the
 * field.
 */
package com.taldetor.jzhf.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.CustomWebView;

public class WithdrawalBindActivity$$ViewBinder<T extends WithdrawalBindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mShowContent = (CustomWebView) finder.castView((View) finder.findRequiredView(source, R.id.webview_show_content, "field 'mShowContent'"), R.id.webview_show_content, "field 'mShowContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WithdrawalBindActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target was already dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mShowContent = null;
    }
  }
}
