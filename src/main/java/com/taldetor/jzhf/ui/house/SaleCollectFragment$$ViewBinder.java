/*
 * Fills the four view fields of a SaleCollectFragment from its inflated layout and returns an
 * unbinder that later clears them. bind looks each view up by resource id as a required view and
 * casts it to the field's type. The description string names the field in any error the finder
 * reports. The returned InnerUnbinder keeps the fragment only until its single unbind call.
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

public class SaleCollectFragment$$ViewBinder<T extends SaleCollectFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass of this binder can return its own
    // InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.house_listView, "field 'houseListView'");
    target.houseListView = finder.castView(view, R.id.house_listView, "field 'houseListView'");
    view = finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.load_dataView, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rela_house, "field 'rela_house'");
    target.rela_house = finder.castView(view, R.id.rela_house, "field 'rela_house'");
    view = finder.findRequiredView(source, R.id.rela_no_data, "field 'rela_no_data'");
    target.rela_no_data = finder.castView(view, R.id.rela_no_data, "field 'rela_no_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SaleCollectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first call sets target to null, so a second call throws here instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the fragment's references to the bound views. Subclasses can
     * override this to clear more fields.
     */
    protected void unbind(T target) {
      target.houseListView = null;
      target.refreshLayout = null;
      target.rela_house = null;
      target.rela_no_data = null;
    }
  }
}
