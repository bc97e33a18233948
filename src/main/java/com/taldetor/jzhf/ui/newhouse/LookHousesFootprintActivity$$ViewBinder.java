/*
 * Binds LookHousesFootprintActivity's list, refresh layout and empty layout by view id, and
 * returns an unbinder that clears them again. bind must run after the activity's content view is
 * set, because each lookup requires the view to exist. The returned unbinder holds the target and
 * nulls its three fields once.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * 浏览楼盘足迹
 */
public class LookHousesFootprintActivity$$ViewBinder<T extends LookHousesFootprintActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and castView converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.parent_listview, "field 'parentListView'");
    target.parentListView = finder.castView(view, R.id.parent_listview, "field 'parentListView'");
    view = finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.load_dataView, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rela_no_data, "field 'layoutEmpty'");
    target.layoutEmpty = finder.castView(view, R.id.rela_no_data, "field 'layoutEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LookHousesFootprintActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the activity
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.parentListView = null;
      target.refreshLayout = null;
      target.layoutEmpty = null;
    }
  }
}
