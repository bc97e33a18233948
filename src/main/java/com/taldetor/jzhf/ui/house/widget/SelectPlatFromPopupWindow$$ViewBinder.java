/*
 * Binds three views of the popup's content by id into the popup's fields and returns an unbinder
 * that clears them. findRequiredView fails when an id is missing and castView checks the type, so
 * the content layout must hold a RecyclerView, a LinearLayout and a RelativeLayout with these ids.
 * The popup's init calls bind once. Unbinding a second time throws, because the target is cleared
 * after the first call.
 */
package com.taldetor.jzhf.ui.house.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class SelectPlatFromPopupWindow$$ViewBinder<T extends com.taldetor.jzhf.ui.house.widget.SelectPlatFromPopupWindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
   InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerSelectRegion = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerSelectRegion'"), R.id.recycler_view, "field 'mRecyclerSelectRegion'");
    target.mLlContent = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"), R.id.ll_content, "field 'mLlContent'");
    target.mLayoutFromView = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.layout_from_view, "field 'mLayoutFromView'"), R.id.layout_from_view, "field 'mLayoutFromView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.house.widget.SelectPlatFromPopupWindow> implements Unbinder {
    private T target;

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
     * Nulls exactly the three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mRecyclerSelectRegion = null;
      target.mLlContent = null;
      target.mLayoutFromView = null;
    }
  }
}
