/*
 * Binds ShareActivity's web view, share button, toolbar title and toolbar from a view source
 * through a Finder, and routes the button's clicks to the activity's onClick. bind must run before
 * the activity uses any of these fields. The returned InnerUnbinder keeps the button view so that
 * unbind can detach its listener and null the four fields, and it accepts only one unbind call.
 */
package com.taldetor.jzhf.ui.entrust;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.CustomWebView;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, so a layout missing any of
    // these ids stops binding at that lookup; the description string names the field in the
    // failure.
    view = finder.findRequiredView(source, R.id.web_share, "field 'webShare'");
    target.webShare = finder.castView(view, R.id.web_share, "field 'webShare'");
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // Kept only so unbind can remove the click listener later.
    innerUnbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareActivity> implements Unbinder {
    private T target;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.webShare = null;
      buttonView.setOnClickListener(null);
      target.button = null;
      target.toolbarTitle = null;
      target.toolbarActionbar = null;
    }
  }
}
