/*
 * Binds CityListAdapter.LocateViewHolder for ButterKnife, filling the location text and the
 * failure layout from the row view; the returned unbinder nulls both later.
 */
package com.taldetor.jzhf.ui.business.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class CityListAdapter$LocateViewHolder$$ViewBinder<T extends CityListAdapter.LocateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both lookups are required and fail if their id is missing from source, so both views must
    // exist in the row layout.
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.txt_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.layout_location_fail, "field 'mLayoutLocationFail'");
    // The field is declared as a plain View, so the found view is assigned without castView.
    target.mLayoutLocationFail = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CityListAdapter.LocateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so repeated calls throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvLocation = null;
      target.mLayoutLocationFail = null;
    }
  }
}
