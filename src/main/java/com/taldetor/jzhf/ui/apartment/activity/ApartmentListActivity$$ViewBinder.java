/*
 * Wires ApartmentListActivity's view fields and click and check handlers to its inflated layout,
 * and later undoes that wiring. bind looks up each required view by id through the Finder, casts
 * it to the field's type and stores it on the target. For every view that carries a handler, bind
 * also records the view in an InnerUnbinder so the same listener can be removed later. The four
 * filter check boxes all report to one onCheckedChanged method, while the clickable views use
 * DebouncingOnClickListener. The returned InnerUnbinder keeps the target until unbind is called
 * once; that call clears the listeners and nulls the fields.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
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

// Generated code from Butter Knife. Do not modify!
public class ApartmentListActivity$$ViewBinder<T extends ApartmentListActivity> implements ViewBinder<T> {
  /**
   * Each description string names the field and/or method being bound, so a failed lookup or cast
   * reports which binding broke.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each handler-bearing view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvImNum = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_im_num, "field 'mTvImNum'"), R.id.tv_im_num, "field 'mTvImNum'");
    // Bound to the platform's android.R.id.content root rather than a layout id; the activity uses
    // it only to post Runnables to the UI thread.
    target.contentView = finder.findRequiredView(source, android.R.id.content, "field 'contentView'");
    target.mLinearTitle = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.linear_title, "field 'mLinearTitle'"), R.id.linear_title, "field 'mLinearTitle'");
    View view;
    // A single lookup serves both the field and the listener, which is why the description
    // mentions both bindings.
    view = finder.findRequiredView(source, R.id.check_more, "field 'check_more' and method 'onCheckedChanged'");
    target.check_more = finder.<CheckBox>castView(view, R.id.check_more, "field 'check_more'");
    // Kept on the unbinder so its listener can still be detached after the target's field has been
    // set to null.
    unbinder.checkMoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // castParam narrows the CompoundButton argument to CheckBox for the target's signature;
          // all four boxes call the same target method, which tells them apart by view id.
          target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    view = finder.findRequiredView(source, R.id.check_quyu, "field 'check_quyu' and method 'onCheckedChanged'");
    target.check_quyu = finder.<CheckBox>castView(view, R.id.check_quyu, "field 'check_quyu'");
    unbinder.checkQuyuView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    view = finder.findRequiredView(source, R.id.check_house_type, "field 'check_house_type' and method 'onCheckedChanged'");
    target.check_house_type = finder.<CheckBox>castView(view, R.id.check_house_type, "field 'check_house_type'");
    unbinder.checkHouseTypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    view = finder.findRequiredView(source, R.id.check_price, "field 'check_price' and method 'onCheckedChanged'");
    target.check_price = finder.<CheckBox>castView(view, R.id.check_price, "field 'check_price'");
    unbinder.checkPriceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    target.listView = finder.<ListView>castView(finder.findRequiredView(source, R.id.apartment_listView, "field 'listView'"), R.id.apartment_listView, "field 'listView'");
    target.refreshLayout = finder.<RefreshLayout>castView(finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.search_clear, "field 'search_clear' and method 'clearSearchText'");
    target.search_clear = finder.<ImageView>castView(view, R.id.search_clear, "field 'search_clear'");
    unbinder.searchClearView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous accepted
    // click has been handled, so a quick double tap runs the action once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clearSearchText();
        }
      });
    target.search_text = finder.<TextView>castView(finder.findRequiredView(source, R.id.search_text, "field 'search_text'"), R.id.search_text, "field 'search_text'");
    target.rela_enpty_list = finder.<RelativeLayout>castView(finder.findRequiredView(source, R.id.rela_enpty_list, "field 'rela_enpty_list'"), R.id.rela_enpty_list, "field 'rela_enpty_list'");
    target.frame_list = finder.<FrameLayout>castView(finder.findRequiredView(source, R.id.frame_list, "field 'frame_list'"), R.id.frame_list, "field 'frame_list'");
    view = finder.findRequiredView(source, R.id.sort, "field 'sort' and method 'setSort'");
    target.sort = finder.<ImageView>castView(view, R.id.sort, "field 'sort'");
    unbinder.sortView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setSort();
        }
      });
    // Bound as a plain View because the activity only toggles its visibility.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.mToolbarContainer = finder.<FrameLayout>castView(finder.findRequiredView(source, R.id.toolbar_container, "field 'mToolbarContainer'"), R.id.toolbar_container, "field 'mToolbarContainer'");
    // frame_im, rela_search and igv_back have no field on the activity; only their click handlers
    // are bound, and the view is kept solely so unbind can clear the listener.
    view = finder.findRequiredView(source, R.id.frame_im, "method 'jumpIm'");
    unbinder.frameImView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.jumpIm();
        }
      });
    view = finder.findRequiredView(source, R.id.rela_search, "method 'gotoSearch'");
    unbinder.relaSearchView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gotoSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.igv_back, "method 'closeImage'");
    unbinder.igvBackView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeImage();
        }
      });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view whose listener bind installed; these references are what make
   * listener removal possible after the activity fields are gone.
   */
  protected static class InnerUnbinder<T extends ApartmentListActivity> implements Unbinder {
    private T target;

    View checkMoreView;

    View checkQuyuView;

    View checkHouseTypeView;

    View checkPriceView;

    View searchClearView;

    View sortView;

    View frameImView;

    View relaSearchView;

    View igvBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound/unbound flag, so a second unbind call fails
      // instead of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each handler-bearing field, the listener is cleared through the stored view before the
     * field is nulled; the three method-only views get just their click listeners cleared.
     */
    protected void unbind(T target) {
      target.mTvImNum = null;
      target.contentView = null;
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
      target.frame_list = null;
      sortView.setOnClickListener(null);
      target.sort = null;
      target.statusBar = null;
      target.mToolbarContainer = null;
      frameImView.setOnClickListener(null);
      relaSearchView.setOnClickListener(null);
      igvBackView.setOnClickListener(null);
    }
  }
}
