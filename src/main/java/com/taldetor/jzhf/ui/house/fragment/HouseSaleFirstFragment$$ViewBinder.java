/*
 * Binds the views of the sale or rent step's layout into the fragment's fields. It also attaches
 * click listeners that forward to the fragment's two onClick methods. It returns an unbinder that
 * keeps the three clickable views, so their listeners can be detached later. bind must run after
 * the layout is inflated, because findRequiredView looks each id up in the given resource. unbind
 * may be called only once per bind.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HouseSaleFirstFragment$$ViewBinder<T extends HouseSaleFirstFragment> implements ViewBinder<T> {
  public HouseSaleFirstFragment$$ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object resource) {
    InnerUnbinder<T> unbinder = this.createUnbinder(target);
    // findRequiredView throws when the id is absent from the layout, so every field bound here
    // must exist in the inflated view.
    target.mRadioRentType = finder.castView(finder.findRequiredView(resource, R.id.radio_rent_type, "field 'mRadioRentType'"), R.id.radio_rent_type, "field 'mRadioRentType'");
    // The same view is both stored in a field and given a click handler, so it is looked up once
    // and reused for both.
    View view = (View)finder.findRequiredView(resource, R.id.rbtn_zz, "field 'mRbtnZz' and method 'onClick'");
    target.mRbtnZz = finder.castView(view, R.id.rbtn_zz, "field 'mRbtnZz'");
    // The unbinder keeps its own reference because unbind nulls the fragment field before the
    // listener would otherwise be reachable.
    unbinder.viewRbtnZz = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a rent-type button
    // sends only one onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View)finder.findRequiredView(resource, R.id.rbtn_hz, "field 'mRbtnHz' and method 'onClick'");
    target.mRbtnHz = finder.castView(view, R.id.rbtn_hz, "field 'mRbtnHz'");
    unbinder.viewRbtnHz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View)finder.findRequiredView(resource, R.id.layout_search, "field 'mLayoutSearch' and method 'onClick'");
    target.mLayoutSearch = finder.castView(view, R.id.layout_search, "field 'mLayoutSearch'");
    unbinder.viewLayoutSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The search row calls the no-argument onClick, which opens the community search screen;
        // the radio buttons use the id-switching overload.
        target.onClick();
      }
    });
    target.mTvBuildName = finder.castView(finder.findRequiredView(resource, R.id.tv_build_name, "field 'mTvBuildName'"), R.id.tv_build_name, "field 'mTvBuildName'");
    target.mRecycleView = finder.castView(finder.findRequiredView(resource, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
    target.mRbtnResidence = finder.castView(finder.findRequiredView(resource, R.id.rbtn_residence, "field 'mRbtnResidence'"), R.id.rbtn_residence, "field 'mRbtnResidence'");
    target.mRbtnVilla = finder.castView(finder.findRequiredView(resource, R.id.rbtn_villa, "field 'mRbtnVilla'"), R.id.rbtn_villa, "field 'mRbtnVilla'");
    target.mRbtnShop = finder.castView(finder.findRequiredView(resource, R.id.rbtn_shop, "field 'mRbtnShop'"), R.id.rbtn_shop, "field 'mRbtnShop'");
    target.mTvBuildTips = finder.castView(finder.findRequiredView(resource, R.id.tv_build_tips, "field 'mTvBuildTips'"), R.id.tv_build_tips, "field 'mTvBuildTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T fragment) {
    return new InnerUnbinder<>(fragment);
  }

  /**
   * Holds the fragment until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends HouseSaleFirstFragment> implements Unbinder {
    private T target;
    View viewRbtnZz;
    View viewRbtnHz;
    View viewLayoutSearch;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        // A second unbind is treated as a misuse and fails rather than silently repeating.
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(target);
        // Clearing the target after the field reset makes any later unbind call hit the exception
        // above.
        this.target = null;
      }
    }

    protected void unbind(T fragment) {
      fragment.mRadioRentType = null;
      // Listeners are removed through the saved views, because the matching fragment fields are
      // set to null in the same pass.
      this.viewRbtnZz.setOnClickListener(null);
      fragment.mRbtnZz = null;
      this.viewRbtnHz.setOnClickListener(null);
      fragment.mRbtnHz = null;
      this.viewLayoutSearch.setOnClickListener(null);
      fragment.mLayoutSearch = null;
      fragment.mTvBuildName = null;
      fragment.mRecycleView = null;
      fragment.mRbtnResidence = null;
      fragment.mRbtnVilla = null;
      fragment.mRbtnShop = null;
      fragment.mTvBuildTips = null;
    }
  }
}
