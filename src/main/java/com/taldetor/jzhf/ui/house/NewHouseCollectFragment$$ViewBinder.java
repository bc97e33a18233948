/*
 * Connects NewHouseCollectFragment to its inflated view. bind looks up the list, the refresh
 * layout and the two relative layouts by ID and assigns them to the fragment's fields; it fails if
 * any ID is missing or has the wrong type. No listeners are attached, so the returned
 * InnerUnbinder only clears those four fields. Its public unbind works once and throws
 * IllegalStateException on a second call.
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

public class NewHouseCollectFragment$$ViewBinder<T extends NewHouseCollectFragment> implements ViewBinder<T> {
  /**
   * source is the root view that the fragment passes to ButterKnife.bind in onCreateView.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.house_listView, "field 'houseListView'");
    target.houseListView = finder.<ListView>castView(view, R.id.house_listView, "field 'houseListView'");
    view = finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'");
    target.refreshLayout = finder.<RefreshLayout>castView(view, R.id.load_dataView, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rela_house, "field 'rela_house'");
    target.rela_house = finder.<RelativeLayout>castView(view, R.id.rela_house, "field 'rela_house'");
    view = finder.findRequiredView(source, R.id.rela_no_data, "field 'rela_no_data'");
    target.rela_no_data = finder.<RelativeLayout>castView(view, R.id.rela_no_data, "field 'rela_no_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewHouseCollectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks the bindings as already cleared.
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
