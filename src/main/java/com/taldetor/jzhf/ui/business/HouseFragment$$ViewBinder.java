/*
 * Wires HouseFragment's views and click handlers from a layout source through a Finder, and
 * returns an unbinder that later detaches them. bind looks up each required view, casts it into
 * the fragment's field, and attaches listeners that call back into the fragment. The views that
 * carry listeners are kept on the unbinder so unbind can clear those listeners.
 */
package com.taldetor.jzhf.ui.business;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.house.adapter.CircleIndicator;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class HouseFragment$$ViewBinder<T extends HouseFragment> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each view that gets a listener can be recorded on it as binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txt_city_name, "field 'mTvCityName' and method 'selectCity'");
    target.mTvCityName = finder.castView(view, R.id.txt_city_name, "field 'mTvCityName'");
    unbinder.cityNameView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks; the clicked view argument is ignored
    // and selectCity runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCity();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_gridView, "field 'menuGridView' and method 'navigateToWeb'");
    target.menuGridView = finder.castView(view, R.id.menu_gridView, "field 'menuGridView'");
    unbinder.menuGridViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the clicked item's adapter position, passed to the fragment's int overload of
        // navigateToWeb, not the String overload.
        target.navigateToWeb(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.home_banner, "field 'bannerPager'");
    target.bannerPager = finder.castView(view, R.id.home_banner, "field 'bannerPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'circleIndicator'");
    target.circleIndicator = finder.castView(view, R.id.indicator, "field 'circleIndicator'");
    // The search view has no field on the fragment; it is kept only so its listener can be removed
    // on unbind.
    view = finder.findRequiredView(source, R.id.ll_search, "method 'navigateToSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navigateToSearch();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HouseFragment> implements Unbinder {
    private T target;

    View cityNameView;

    View menuGridViewView;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws here because the target is set to null below after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed before the fields are nulled; the stored views are non-null only if
      // bind completed.
      cityNameView.setOnClickListener(null);
      target.mTvCityName = null;

      ((AdapterView<?>) menuGridViewView).setOnItemClickListener(null);
      target.menuGridView = null;

      target.bannerPager = null;
      target.circleIndicator = null;

      searchView.setOnClickListener(null);
    }
  }
}
