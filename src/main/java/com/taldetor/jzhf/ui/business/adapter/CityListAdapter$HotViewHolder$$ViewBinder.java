/*
 * Binds CityListAdapter.HotViewHolder for ButterKnife: bind fills mLayoutHotCity from the row view
 * and returns an unbinder that later clears it.
 */
package com.taldetor.jzhf.ui.business.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class CityListAdapter$HotViewHolder$$ViewBinder<T extends CityListAdapter.HotViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup fails if source has no R.id.layout_hot_city. castView then converts the view to
    // the field's type, and the description string names the field in any error.
    view = finder.findRequiredView(source, R.id.layout_hot_city, "field 'mLayoutHotCity'");
    target.mLayoutHotCity = finder.castView(view, R.id.layout_hot_city, "field 'mLayoutHotCity'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CityListAdapter.HotViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws. Nulling target
      // afterwards drops the reference to the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLayoutHotCity = null;
    }
  }
}
