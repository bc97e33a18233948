/*
 * Wires HouseListActivity's views and handlers by resource ID through ButterKnife's Finder, and
 * returns an unbinder that later undoes the wiring. bind looks up each required view and casts it
 * to the type of its field. Every view that gets a listener is also recorded on the InnerUnbinder,
 * and its listener forwards to an activity method. The four filter check boxes share one
 * onCheckedChanged handler, and the clickable views use DebouncingOnClickListener. unbind only
 * works after bind and only once; a second call throws.
 */
package com.taldetor.jzhf.ui.house;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

/**
 * The bound type T may be HouseListActivity or any subclass of it, so a subclass gets the same
 * fields and handlers.
 */
public class HouseListActivity$$ViewBinder<T extends HouseListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each listener-carrying view can be stored
    // on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the ID is missing from source, and the quoted description names
    // the field in that error.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // castView checks the found view against the field's type and reports a mismatch with the same
    // description.
    target.mTvImNum = finder.castView(finder.findRequiredView(source, R.id.tv_im_num, "field 'mTvImNum'"), R.id.tv_im_num, "field 'mTvImNum'");
    target.mLinearTitle = finder.castView(finder.findRequiredView(source, R.id.linear_title, "field 'mLinearTitle'"), R.id.linear_title, "field 'mLinearTitle'");
    // One local is reused for every view that needs both a field and a listener, because the
    // listener is attached after the field is set.
    View view;
    view = finder.findRequiredView(source, R.id.check_more, "field 'check_more' and method 'onCheckedChanged'");
    target.check_more = finder.castView(view, R.id.check_more, "field 'check_more'");
    // The view is kept on the unbinder as well, because unbind must still reach it to remove the
    // listener.
    unbinder.checkMoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // castParam narrows the button to CheckBox. All four filter boxes call this one method,
          // so the activity tells them apart by the button passed in.
          target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    // The area filter box gets the same field-plus-listener wiring as check_more.
    view = finder.findRequiredView(source, R.id.check_quyu, "field 'check_quyu' and method 'onCheckedChanged'");
    target.check_quyu = finder.castView(view, R.id.check_quyu, "field 'check_quyu'");
    unbinder.checkQuyuView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    view = finder.findRequiredView(source, R.id.check_house_type, "field 'check_house_type' and method 'onCheckedChanged'");
    target.check_house_type = finder.castView(view, R.id.check_house_type, "field 'check_house_type'");
    unbinder.checkHouseTypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    view = finder.findRequiredView(source, R.id.check_price, "field 'check_price' and method 'onCheckedChanged'");
    target.check_price = finder.castView(view, R.id.check_price, "field 'check_price'");
    unbinder.checkPriceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    // The list and the refresh layout only get fields. They have no listener, so nothing about
    // them is stored on the unbinder.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.house_listView, "field 'listView'"), R.id.house_listView, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.search_clear, "field 'search_clear' and method 'clearSearchText'");
    target.search_clear = finder.castView(view, R.id.search_clear, "field 'search_clear'");
    unbinder.searchClearView = view;
    // ButterKnife's debouncing listener drops a click that arrives before it re-enables on the
    // main thread, so a fast double tap runs clearSearchText only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clearSearchText();
        }
      });
    target.search_text = finder.castView(finder.findRequiredView(source, R.id.search_text, "field 'search_text'"), R.id.search_text, "field 'search_text'");
    target.rela_enpty_list = finder.castView(finder.findRequiredView(source, R.id.rela_enpty_list, "field 'rela_enpty_list'"), R.id.rela_enpty_list, "field 'rela_enpty_list'");
    target.mLinearStartEntrust = finder.castView(finder.findRequiredView(source, R.id.linear_start_entrust, "field 'mLinearStartEntrust'"), R.id.linear_start_entrust, "field 'mLinearStartEntrust'");
    target.frame_list = finder.castView(finder.findRequiredView(source, R.id.frame_list, "field 'frame_list'"), R.id.frame_list, "field 'frame_list'");
    view = finder.findRequiredView(source, R.id.sort, "field 'sort' and method 'setSort'");
    target.sort = finder.castView(view, R.id.sort, "field 'sort'");
    unbinder.sortView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setSort();
        }
      });
    // The map button sets the field mIbtnMap and opens the map through gotoMapActivity.
    view = finder.findRequiredView(source, R.id.ibtn_map, "field 'mIbtnMap' and method 'gotoMapActivity'");
    target.mIbtnMap = finder.castView(view, R.id.ibtn_map, "field 'mIbtnMap'");
    unbinder.mapButtonView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gotoMapActivity();
        }
      });
    target.mCvMap = finder.castView(finder.findRequiredView(source, R.id.cv_map, "field 'mCvMap'"), R.id.cv_map, "field 'mCvMap'");
    target.mToolbarContainer = finder.castView(finder.findRequiredView(source, R.id.toolbar_container, "field 'mToolbarContainer'"), R.id.toolbar_container, "field 'mToolbarContainer'");
    target.rlSortMapView = finder.castView(finder.findRequiredView(source, R.id.rl_sort_map_view, "field 'rlSortMapView'"), R.id.rl_sort_map_view, "field 'rlSortMapView'");
    // rela_search is bound only for its click handler. The activity has no field for it, so the
    // unbinder holds the only reference.
    view = finder.findRequiredView(source, R.id.rela_search, "method 'gotoSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gotoSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_release, "method 'releaseEntrust'");
    unbinder.releaseView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.releaseEntrust();
        }
      });
    // igv_back's clicks go to closeImage.
    view = finder.findRequiredView(source, R.id.igv_back, "method 'closeImage'");
    unbinder.backView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeImage();
        }
      });
    view = finder.findRequiredView(source, R.id.frame_im, "method 'jumpIm'");
    unbinder.frameImView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.jumpIm();
        }
      });
    // The returned unbinder is the only handle for removing these listeners and clearing the
    // fields.
    return unbinder;
  }

  /**
   * The unbinder is built in an overridable factory method, so a subclass binder can return its
   * own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the eleven views that have listeners, so that unbind can detach those
   * listeners.
   */
  protected static class InnerUnbinder<T extends HouseListActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private T target;

    /**
     * These package-private view fields are written only by bind and read back in unbind(T).
     */
    View checkMoreView;

    View checkQuyuView;

    View checkHouseTypeView;

    View checkPriceView;

    View searchClearView;

    View sortView;

    View mapButtonView;

    View searchView;

    View releaseView;

    View backView;

    View frameImView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise clear an activity that is no longer
      // bound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after the fields are cleared, so the unbinder no longer holds
      // the activity.
      this.target = null;
    }

    /**
     * Listeners are detached before each matching field is nulled. Views bound only for a method
     * have no target field, so for them only the listener is removed.
     */
    protected void unbind(T target) {
      target.statusBar = null;
      target.mTvImNum = null;
      target.mLinearTitle = null;
      ((CompoundButton) checkMoreView).setOnCheckedChangeListener(null);
      target.check_more = null;
      ((CompoundButton) checkQuyuView).setOnCheckedChangeListener(null);
      target.check_quyu = null;
      ((CompoundButton) checkHouseTypeView).setOnCheckedChangeListener(null);
      target.check_house_type = null;
      ((CompoundButton) checkPriceView).setOnCheckedChangeListener(null);
      target.check_price = null;
      target.listView = null;
      target.refreshLayout = null;
      searchClearView.setOnClickListener(null);
      target.search_clear = null;
      target.search_text = null;
      target.rela_enpty_list = null;
      target.mLinearStartEntrust = null;
      target.frame_list = null;
      sortView.setOnClickListener(null);
      target.sort = null;
      mapButtonView.setOnClickListener(null);
      target.mIbtnMap = null;
      target.mCvMap = null;
      target.mToolbarContainer = null;
      target.rlSortMapView = null;
      searchView.setOnClickListener(null);
      releaseView.setOnClickListener(null);
      backView.setOnClickListener(null);
      frameImView.setOnClickListener(null);
    }
  }
}
