/*
 * Fills the three view fields of a TaxesAndDuesActivity (toolbar, tab strip and pager) from the
 * inflated layout and returns an unbinder that clears them again. bind looks each view up by id
 * through the Finder as a required view and casts it to the field's type, and the unbinder holds
 * the target until its single unbind call.
 */
package com.taldetor.jzhf.ui.account;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class TaxesAndDuesActivity$$ViewBinder<T extends TaxesAndDuesActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error raised when the id is not in the layout,
    // naming the field that could not be bound.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'mToolbarActionbar'");
    target.mToolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'mToolbarActionbar'");
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title, "field 'mTabFindFragmentTitle'");
    target.mTabFindFragmentTitle = finder.castView(view, R.id.tab_FindFragment_title, "field 'mTabFindFragmentTitle'");
    view = finder.findRequiredView(source, R.id.vp_FindFragment_pager, "field 'mVpFindFragmentPager'");
    target.mVpFindFragmentPager = finder.castView(view, R.id.vp_FindFragment_pager, "field 'mVpFindFragmentPager'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaxesAndDuesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind works once: the first call nulls target, so a second call lands here and throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the view fields so the activity stops referring to views of a destroyed layout.
     */
    protected void unbind(T target) {
      target.mToolbarActionbar = null;
      target.mTabFindFragmentTitle = null;
      target.mVpFindFragmentPager = null;
    }
  }
}
