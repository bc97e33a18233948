/*
 * Attaches the fragment's four view fields to views found by id in the inflated layout, using each
 * field name in the error text when a required view is missing. The returned unbinder keeps the
 * fragment until its single allowed unbind call, which clears those four fields and drops the
 * reference.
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

public class LeaseCollectFragment$$ViewBinder<T extends LeaseCollectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails rather than returning null when the id is absent, and castView
    // converts to the field's declared type, so both the id and the field type must match the
    // layout.
    target.houseListView = finder.castView(finder.<View>findRequiredView(source, R.id.house_listView, "field 'houseListView'"), R.id.house_listView, "field 'houseListView'");
    target.refreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
    target.rela_house = finder.castView(finder.<View>findRequiredView(source, R.id.rela_house, "field 'rela_house'"), R.id.rela_house, "field 'rela_house'");
    target.rela_no_data = finder.castView(finder.<View>findRequiredView(source, R.id.rela_no_data, "field 'rela_no_data'"), R.id.rela_no_data, "field 'rela_no_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LeaseCollectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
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
