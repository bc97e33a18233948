/*
 * Finds the list, refresh layout, no-data and house-list containers, and status bar view in the
 * given source and stores them in the activity's fields. No listeners are attached, so the
 * returned unbinder only nulls those fields. Unbind works once; a second call throws.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

public class ApartmentSubscribeListActivity$$ViewBinder<T extends ApartmentSubscribeListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.apartment_listView, "field 'mListView'");
    target.mListView = finder.<ListView>castView(view, R.id.apartment_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'");
    target.refreshLayout = finder.<RefreshLayout>castView(view, R.id.load_dataView, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'mRlNoData'");
    target.mRlNoData = finder.<RelativeLayout>castView(view, R.id.rl_no_data, "field 'mRlNoData'");
    view = finder.findRequiredView(source, R.id.rl_house_list, "field 'mRlHouseList'");
    target.mRlHouseList = finder.<RelativeLayout>castView(view, R.id.rl_house_list, "field 'mRlHouseList'");
    // The status bar is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApartmentSubscribeListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a repeated call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.refreshLayout = null;
      target.mRlNoData = null;
      target.mRlHouseList = null;
      target.statusBar = null;
    }
  }
}
