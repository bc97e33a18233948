/*
 * Binds the toolbar container and status bar views of a Web2Activity by resource id and clears
 * them again on unbind. bind looks up each required view in the source through the Finder and
 * assigns it to the target's field. It returns an InnerUnbinder that holds the target and later
 * nulls both fields.
 */
package com.taldetor.jzhf.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class Web2Activity$$ViewBinder<T extends Web2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The Finder resolves the view and checks it as a FrameLayout, so the layout must hold a
    // toolbar_container view of that type.
    target.mToolbarContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_container, "field 'mToolbarContainer'"), R.id.toolbar_container, "field 'mToolbarContainer'");
    target.statusBar = (View) finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Web2Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: the target is dropped afterwards, so a second call throws instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbarContainer = null;
      target.statusBar = null;
    }
  }
}
