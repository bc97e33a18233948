/*
 * Connects the shared-rental collection fragment's list, refresh container and the two alternating
 * panels (list and empty state) to its fields. bind finds each view by id inside source, which is
 * the fragment's inflated root, casts it to the field's type and stores it. The returned
 * InnerUnbinder nulls all four fields when unbind runs, and unbind may run only once.
 */
package com.taldetor.jzhf.ui.house;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

public class HezuCollectFragment$$ViewBinder<T extends com.taldetor.jzhf.ui.house.HezuCollectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.house_listView, "field 'houseListView'");
    target.houseListView = finder.castView(view, R.id.house_listView, "field 'houseListView'");
    // The field named refreshLayout is bound from the id load_dataView. A layout change must keep
    // that id on the RefreshLayout.
    view = finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.load_dataView, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rela_house, "field 'rela_house'");
    target.rela_house = finder.castView(view, R.id.rela_house, "field 'rela_house'");
    view = finder.findRequiredView(source, R.id.rela_no_data, "field 'rela_no_data'");
    target.rela_no_data = finder.castView(view, R.id.rela_no_data, "field 'rela_no_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.house.HezuCollectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws because target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.houseListView = null;
      target.refreshLayout = null;
      target.rela_house = null;
      target.rela_no_data = null;
    }
  }
}
