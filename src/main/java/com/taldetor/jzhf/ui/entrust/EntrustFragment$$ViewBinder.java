/*
 * Binds EntrustFragment's views by id from the inflated layout and wires two clickable views to
 * the fragment's need_find_house and housing methods. bind looks up each required view through the
 * Finder and casts it to the field's type. It keeps the two click-wired views on the returned
 * unbinder so that unbind can later detach their listeners. The unbinder may be used once; a
 * second unbind throws.
 */
package com.taldetor.jzhf.ui.entrust;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

public class EntrustFragment$$ViewBinder<T extends EntrustFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it can record the clickable views as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not of the field's type, so a layout change must keep these ids and view classes.
    target.no_entrust = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_entrust, "field 'no_entrust'"), R.id.no_entrust, "field 'no_entrust'");
    target.parentListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.parent_listview, "field 'parentListView'"), R.id.parent_listview, "field 'parentListView'");
    target.RefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.load_dataView, "field 'RefreshLayout'"), R.id.load_dataView, "field 'RefreshLayout'");

    unbinder.needFindHouseView = (View) finder.findRequiredView(source, R.id.need_find_house, "method 'need_find_house'");

    // The debouncing listener filters rapid repeat clicks before calling doClick, so a double tap
    // does not start two screens.
    unbinder.needFindHouseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.need_find_house();

      }
    });
    unbinder.housingView = (View) finder.findRequiredView(source, R.id.housing, "method 'housing'");

    unbinder.housingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.housing();

      }
    });

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EntrustFragment> implements Unbinder {
    private T target;

    View needFindHouseView;

    View housingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call is what makes a repeated unbind throw instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulls the fragment's three view fields and removes both click listeners, so neither side
      // keeps a reference to the other after unbinding.
      target.no_entrust = null;
      target.parentListView = null;
      target.RefreshLayout = null;

      needFindHouseView.setOnClickListener(null);

      housingView.setOnClickListener(null);

    }
  }
}
