/*
 * Binds the fragment's view fields and click and check listeners to the views found in a source,
 * and returns an Unbinder that undoes the binding later. bind looks up each view by id, casts it
 * and stores it on the target. For the three filter check boxes, the sort icon, the map button and
 * the release button, it also installs a listener that forwards to a fragment method. Every view
 * that gets a listener is also recorded on the InnerUnbinder so unbind can detach it. unbind
 * clears the fields and listeners once, then drops the target, so a second call throws.
 */
package com.taldetor.jzhf.ui.house;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class CommunityHouseFragment$$ViewBinder<T extends CommunityHouseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that receives a listener can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mLinearTitle = finder.castView(finder.findRequiredView(source, R.id.linear_title, "field 'mLinearTitle'"), R.id.linear_title, "field 'mLinearTitle'");
    View view;
    // This view is both a field and a listener source, so it is held in the local variable, cast
    // once for the field and also kept on the unbinder.
    view = finder.findRequiredView(source, R.id.check_more, "field 'check_more' and method 'onCheckedChanged'");
    target.check_more = finder.castView(view, R.id.check_more, "field 'check_more'");
    unbinder.checkMoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All three check boxes forward to the same fragment handler, which tells them apart by
        // view id; castParam narrows the CompoundButton to the CheckBox the handler declares.
        target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_house_type, "field 'check_house_type' and method 'onCheckedChanged'");
    target.check_house_type = finder.castView(view, R.id.check_house_type, "field 'check_house_type'");
    unbinder.checkHouseTypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_price, "field 'check_price' and method 'onCheckedChanged'");
    target.check_price = finder.castView(view, R.id.check_price, "field 'check_price'");
    unbinder.checkPriceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    target.listView = finder.castView(finder.findRequiredView(source, R.id.house_listView, "field 'listView'"), R.id.house_listView, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
    target.rela_enpty_list = finder.castView(finder.findRequiredView(source, R.id.rela_enpty_list, "field 'rela_enpty_list'"), R.id.rela_enpty_list, "field 'rela_enpty_list'");
    target.mLinearStartEntrust = finder.castView(finder.findRequiredView(source, R.id.linear_start_entrust, "field 'mLinearStartEntrust'"), R.id.linear_start_entrust, "field 'mLinearStartEntrust'");
    target.frame_list = finder.castView(finder.findRequiredView(source, R.id.frame_list, "field 'frame_list'"), R.id.frame_list, "field 'frame_list'");
    target.rlSortMapView = finder.castView(finder.findRequiredView(source, R.id.rl_sort_map_view, "field 'rlSortMapView'"), R.id.rl_sort_map_view, "field 'rlSortMapView'");
    view = finder.findRequiredView(source, R.id.sort, "field 'sort' and method 'setSort'");
    target.sort = finder.castView(view, R.id.sort, "field 'sort'");
    unbinder.sortView = view;
    // A debouncing listener collapses a quick burst of taps into a single setSort call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSort();
      }
    });
    // The map button has no field on the fragment, only a click method, so the unbinder's
    // reference is the only way to detach its listener.
    view = finder.findRequiredView(source, R.id.ibtn_map, "method 'gotoMapActivity'");
    unbinder.ibtnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMapActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_release, "method 'releaseEntrust'");
    unbinder.btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseEntrust();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target plus every view that had a listener attached; the two button-only views exist
   * nowhere else, so they must be held here.
   */
  protected static class InnerUnbinder<T extends CommunityHouseFragment> implements Unbinder {
    private T target;

    View checkMoreView;

    View checkHouseTypeView;

    View checkPriceView;

    View sortView;

    View ibtnMapView;

    View btnReleaseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // touching views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each bound field and removes every listener installed by bind, so the views no longer
     * reach the fragment after its view is destroyed.
     */
    protected void unbind(T target) {
      target.mLinearTitle = null;
      ((CompoundButton) checkMoreView).setOnCheckedChangeListener(null);
      target.check_more = null;
      ((CompoundButton) checkHouseTypeView).setOnCheckedChangeListener(null);
      target.check_house_type = null;
      ((CompoundButton) checkPriceView).setOnCheckedChangeListener(null);
      target.check_price = null;
      target.listView = null;
      target.refreshLayout = null;
      target.rela_enpty_list = null;
      target.mLinearStartEntrust = null;
      target.frame_list = null;
      target.rlSortMapView = null;
      sortView.setOnClickListener(null);
      target.sort = null;
      ibtnMapView.setOnClickListener(null);
      btnReleaseView.setOnClickListener(null);
    }
  }
}
