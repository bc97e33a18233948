/*
 * Binds MenuAdapter.ViewHolder for ButterKnife: bind fills menuImg and menuName from a menu row,
 * and the returned unbinder nulls both.
 */
package com.taldetor.jzhf.ui.business.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class MenuAdapter$ViewHolder$$ViewBinder<T extends MenuAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.menu_img, "field 'menuImg'");
    target.menuImg = finder.castView(view, R.id.menu_img, "field 'menuImg'");
    // The field menuName is bound to R.id.menu_text; both lookups are required and fail if the id
    // is missing.
    view = finder.findRequiredView(source, R.id.menu_text, "field 'menuName'");
    target.menuName = finder.castView(view, R.id.menu_text, "field 'menuName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MenuAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first call clears the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.menuImg = null;
      target.menuName = null;
    }
  }
}
