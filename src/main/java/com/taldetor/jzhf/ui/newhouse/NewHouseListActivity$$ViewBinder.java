/*
 * Wires NewHouseListActivity's views and click handlers by resource id, and later undoes that
 * wiring. bind looks up each required view through the Finder and casts it into the matching field
 * of the target. Views that carry handlers also get a checked-change or click listener that
 * forwards into a target method, and each such view is recorded on an InnerUnbinder. The returned
 * InnerUnbinder must be unbound once; that clears every field and listener bind set, and a second
 * unbind throws.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * The type parameter lets a subclass of the activity reuse these bindings; every field and method
 * touched here is a package-visible member of the target.
 */
public class NewHouseListActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.newhouse.NewHouseListActivity> implements ViewBinder<T> {
  @Override
  @CallSuper
  @NonNull
  public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, @Nullable Object source) {
    // Created first so that each listener-bearing view can be recorded on it as soon as it is
    // found; createUnbinder is the hook a subclass binder can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, and
    // castView fails when the view is not the field's type, so a layout change shows up at bind
    // time rather than as a later null field.
    target.mLlCheckCoupon = finder.castView(finder.findRequiredView(source, R.id.ll_check_coupon, "field 'mLlCheckCoupon'"), R.id.ll_check_coupon, "field 'mLlCheckCoupon'");
    target.mTvImNum = finder.castView(finder.findRequiredView(source, R.id.tv_im_num, "field 'mTvImNum'"), R.id.tv_im_num, "field 'mTvImNum'");
    target.mLinearTitle = finder.castView(finder.findRequiredView(source, R.id.linear_title, "field 'mLinearTitle'"), R.id.linear_title, "field 'mLinearTitle'");
    // The description names both the field and the method because this one view feeds both; the
    // raw view is kept on the unbinder so its listener can be removed in unbind.
    view = finder.findRequiredView(source, R.id.check_quyu, "field 'check_quyu' and method 'onCheckedChanged'");
    target.check_quyu = finder.castView(view, R.id.check_quyu, "field 'check_quyu'");
    unbinder.checkQuyuView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The listener receives a CompoundButton, and castParam narrows it to CheckBox for the
        // target method; all four checkboxes share this one target method, which tells them apart
        // by view id.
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
    view = finder.findRequiredView(source, R.id.search_clear, "field 'search_clear' and method 'clearSearchText'");
    target.search_clear = finder.castView(view, R.id.search_clear, "field 'search_clear'");
    unbinder.searchClearView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not run the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchText();
      }
    });
    target.search_text = finder.castView(finder.findRequiredView(source, R.id.search_text, "field 'search_text'"), R.id.search_text, "field 'search_text'");
    target.rela_enpty_list = finder.castView(finder.findRequiredView(source, R.id.rela_enpty_list, "field 'rela_enpty_list'"), R.id.rela_enpty_list, "field 'rela_enpty_list'");
    target.frame_list = finder.castView(finder.findRequiredView(source, R.id.frame_list, "field 'frame_list'"), R.id.frame_list, "field 'frame_list'");
    view = finder.findRequiredView(source, R.id.check_coupon, "field 'checkCoupon' and method 'onCheckedChanged'");
    target.checkCoupon = finder.castView(view, R.id.check_coupon, "field 'checkCoupon'");
    unbinder.checkCouponView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    target.mToolbarContainer = finder.castView(finder.findRequiredView(source, R.id.toolbar_container, "field 'mToolbarContainer'"), R.id.toolbar_container, "field 'mToolbarContainer'");
    // Bound as a plain View, so no cast is needed.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = finder.findRequiredView(source, R.id.sort, "field 'sort' and method 'setSort'");
    target.sort = finder.castView(view, R.id.sort, "field 'sort'");
    unbinder.sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSort();
      }
    });
    // Only a click handler is bound here; the target has no field for this view, so the unbinder's
    // reference is the only one kept.
    view = finder.findRequiredView(source, R.id.frame_im, "method 'jumpIm'");
    unbinder.frameImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpIm();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_map, "method 'gotoMapActivity'");
    unbinder.ibtnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMapActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.rela_search, "method 'gotoSearch'");
    unbinder.relaSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.igv_back, "method 'closeImage'");
    unbinder.igvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeImage();
      }
    });
    // The caller owns this unbinder and must call unbind to release the target and its listeners.
    return unbinder;
  }

  /**
   * A subclass binder can return a subclass of InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus each view that got a listener, because unbind nulls the target's fields
   * for those views and the last four views have no target field at all.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.newhouse.NewHouseListActivity> implements Unbinder {
    private T target;

    View checkQuyuView;

    View checkHouseTypeView;

    View checkPriceView;

    View searchClearView;

    View checkCouponView;

    View sortView;

    View frameImView;

    View ibtnMapView;

    View relaSearchView;

    View igvBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the clearing of target cannot be bypassed; a null target means
     * unbind already ran, and a second call throws IllegalStateException.
     */
    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing after unbind(target) marks the bindings as released and drops the reference to
      // the activity.
      this.target = null;
    }

    /**
     * Overridable step that nulls the target's fields and detaches each listener; the casts to
     * CompoundButton mirror those in bind, so these views must stay checkable. An override should
     * call this method as well.
     */
    @CallSuper
    protected void unbind(T target) {
      target.mLlCheckCoupon = null;
      target.mTvImNum = null;
      target.mLinearTitle = null;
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
      ((CompoundButton) checkCouponView).setOnCheckedChangeListener(null);
      target.checkCoupon = null;
      target.mToolbarContainer = null;
      target.statusBar = null;
      sortView.setOnClickListener(null);
      target.sort = null;
      frameImView.setOnClickListener(null);
      ibtnMapView.setOnClickListener(null);
      relaSearchView.setOnClickListener(null);
      igvBackView.setOnClickListener(null);
    }
  }
}
