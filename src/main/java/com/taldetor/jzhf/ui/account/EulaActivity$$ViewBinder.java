/*
 * Generated view binding for EulaActivity: bind stores the required web view and status bar view
 * on the target and returns an unbinder. That unbinder nulls both fields once; a second unbind
 * throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.CustomWebView;

public class EulaActivity$$ViewBinder<T extends EulaActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The web view is cast to the field's CustomWebView type. A missing view or a view of the
    // wrong type fails binding with the field named in the message.
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EulaActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mWebView = null;
      target.statusBar = null;
    }
  }
}
