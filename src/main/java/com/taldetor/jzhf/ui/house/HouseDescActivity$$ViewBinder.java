/*
 * Attaches the house-description screen's RecyclerView and loading view to the activity's fields
 * by id and returns an unbinder that sets them to null again. bind finds each required view in
 * source, casts it to the field's declared type and assigns it to target. The InnerUnbinder holds
 * target until unbind runs, and unbind can run only once.
 */
package com.taldetor.jzhf.ui.house;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.house.widget.LoadingView;

public class HouseDescActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.house.HouseDescActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.lv_house_detail_loading, "field 'mLvHouseDetailLoading'");
    target.mLvHouseDetailLoading = finder.castView(view, R.id.lv_house_detail_loading, "field 'mLvHouseDetailLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.house.HouseDescActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again throws, because target was set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLvHouseDetailLoading = null;
    }
  }
}
