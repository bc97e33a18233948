/*
 * Butter Knife binding for the route-track screen. bind finds the web view in the inflated source
 * and stores it in the activity's mWebView field. It returns an unbinder that later clears that
 * field.
 */
package com.taldetor.jzhf.ui.baiduroute;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.CustomWebView;

public class NewRouteTrackActivity$$ViewBinder<T extends NewRouteTrackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The layout must contain R.id.webView; findRequiredView fails otherwise.
    target.mWebView = (CustomWebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewRouteTrackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once. A second call finds target null and throws. The subclass hook
      // unbind(T) runs before the reference is dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mWebView = null;
    }
  }
}
