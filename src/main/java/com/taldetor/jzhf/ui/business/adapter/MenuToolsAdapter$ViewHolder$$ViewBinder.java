/*
 * Binds the image view and the name text view of a MenuToolsAdapter.ViewHolder from the given
 * source, then returns an unbinder that nulls both fields again. Each lookup goes through
 * ButterKnife's Finder, which fails with the field name in its message if the required view is
 * absent.
 */
package com.taldetor.jzhf.ui.business.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class MenuToolsAdapter$ViewHolder$$ViewBinder<T extends MenuToolsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.menuImg = finder.castView(finder.findRequiredView(source, R.id.menu_img, "field 'menuImg'"), R.id.menu_img, "field 'menuImg'");
    target.menuName = finder.castView(finder.findRequiredView(source, R.id.menu_text, "field 'menuName'"), R.id.menu_text, "field 'menuName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MenuToolsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, since the first one dropped the target reference.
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
