/*
 * Connects an ApartmentDetailHZActivity to its inflated layout. bind looks up each required view
 * in source by resource id, casts it into the matching field of target, and attaches listeners
 * that pass page selections and clicks on to target methods. Each view that gets a listener is
 * also kept on an InnerUnbinder, and bind returns that unbinder. Its unbind sets every bound field
 * back to null and removes those listeners. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.TextureMapView;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.house.widget.LoadingView;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;
import com.taldetor.jzhf.ui.newhouse.widget.MyGirdView;
import com.taldetor.jzhf.ui.widget.CustomActionBar;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.LxMoreTextView;

public class ApartmentDetailHZActivity$$ViewBinder<T extends ApartmentDetailHZActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks one of these ids makes
   * binding fail instead of leaving a null field. The quoted description is the text that failure
   * reports. Fields are filled in layout-declaration order, and the listeners are attached as
   * their views are reached.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // android.R.id.content is the platform's root content frame, and contentView is a plain View,
    // so this is the only lookup with no castView around it.
    target.contentView = finder.findRequiredView(source, android.R.id.content, "field 'contentView'");
    target.pagerEmpty = finder.castView(finder.findRequiredView(source, R.id.pager_empty, "field 'pagerEmpty'"), R.id.pager_empty, "field 'pagerEmpty'");
    target.pagerEmptyEditable = finder.castView(finder.findRequiredView(source, R.id.pager_empty_editable, "field 'pagerEmptyEditable'"), R.id.pager_empty_editable, "field 'pagerEmptyEditable'");
    View view;
    // The local view is reused for each view that carries a listener. It is kept apart from the
    // typed field so the same reference can also go to the unbinder.
    view = finder.findRequiredView(source, R.id.adv_pager, "field 'advPager' and method 'onPageSeleced'");
    target.advPager = finder.castView(view, R.id.adv_pager, "field 'advPager'");
    // Keeping the pager on the unbinder lets unbind detach the page listener after target.advPager
    // has been set to null. Of the three page callbacks, only onPageSelected forwards anything;
    // the scroll callbacks do nothing.
    unbinder.advPagerView = view;
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrollStateChanged(int p0) {
      }

      @Override public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override public void onPageSelected(int p0) {
        target.onPageSeleced(p0);
      }
    });
    target.show720 = finder.castView(finder.findRequiredView(source, R.id.show720, "field 'show720'"), R.id.show720, "field 'show720'");
    target.finger = finder.castView(finder.findRequiredView(source, R.id.finger, "field 'finger'"), R.id.finger, "field 'finger'");
    target.pagerParent = finder.castView(finder.findRequiredView(source, R.id.pagerParent, "field 'pagerParent'"), R.id.pagerParent, "field 'pagerParent'");
    target.imgPagerIndicator = finder.castView(finder.findRequiredView(source, R.id.img_pager_indicator, "field 'imgPagerIndicator'"), R.id.img_pager_indicator, "field 'imgPagerIndicator'");
    target.relaViewpager = finder.castView(finder.findRequiredView(source, R.id.rela_viewpager, "field 'relaViewpager'"), R.id.rela_viewpager, "field 'relaViewpager'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    unbinder.btnBackView = view;
    // DebouncingOnClickListener merges rapid repeated taps into one doClick, so a double tap on
    // back does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // Share uses the same target method as back, onViewClicked. The activity tells the two apart
    // by the view id it receives.
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
    unbinder.btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCustomActionBar = finder.castView(finder.findRequiredView(source, R.id.customActionBar, "field 'mCustomActionBar'"), R.id.customActionBar, "field 'mCustomActionBar'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    target.mImgCollect = finder.castView(finder.findRequiredView(source, R.id.img_collect, "field 'mImgCollect'"), R.id.img_collect, "field 'mImgCollect'");
    target.mTvCollect = finder.castView(finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'"), R.id.tv_collect, "field 'mTvCollect'");
    target.mApartmentInfo = finder.castView(finder.findRequiredView(source, R.id.layout_apartment_info, "field 'mApartmentInfo'"), R.id.layout_apartment_info, "field 'mApartmentInfo'");
    target.mRoomListview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'mRoomListview'"), R.id.listview, "field 'mRoomListview'");
    target.mAncillaryFacility = finder.castView(finder.findRequiredView(source, R.id.ancillary_facility, "field 'mAncillaryFacility'"), R.id.ancillary_facility, "field 'mAncillaryFacility'");
    target.mGirdviewPeripheral = finder.castView(finder.findRequiredView(source, R.id.girdview_peripheral, "field 'mGirdviewPeripheral'"), R.id.girdview_peripheral, "field 'mGirdviewPeripheral'");
    target.mLayoutLable = finder.castView(finder.findRequiredView(source, R.id.layout_flow, "field 'mLayoutLable'"), R.id.layout_flow, "field 'mLayoutLable'");
    target.mTextDesc = finder.castView(finder.findRequiredView(source, R.id.text_describe, "field 'mTextDesc'"), R.id.text_describe, "field 'mTextDesc'");
    target.mPeripheralMatching = finder.castView(finder.findRequiredView(source, R.id.mPeripheral_matching, "field 'mPeripheralMatching'"), R.id.mPeripheral_matching, "field 'mPeripheralMatching'");
    target.peripheralMatching = finder.castView(finder.findRequiredView(source, R.id.peripheral_matching, "field 'peripheralMatching'"), R.id.peripheral_matching, "field 'peripheralMatching'");
    target.linPeripheralMatching = finder.castView(finder.findRequiredView(source, R.id.lin_peripheral_matching, "field 'linPeripheralMatching'"), R.id.lin_peripheral_matching, "field 'linPeripheralMatching'");
    target.mMapView = finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
    target.btnPoiBus = finder.castView(finder.findRequiredView(source, R.id.btn_poi_bus, "field 'btnPoiBus'"), R.id.btn_poi_bus, "field 'btnPoiBus'");
    target.btnPoiSubway = finder.castView(finder.findRequiredView(source, R.id.btn_poi_subway, "field 'btnPoiSubway'"), R.id.btn_poi_subway, "field 'btnPoiSubway'");
    target.btnPoiSchool = finder.castView(finder.findRequiredView(source, R.id.btn_poi_school, "field 'btnPoiSchool'"), R.id.btn_poi_school, "field 'btnPoiSchool'");
    target.btnPoiHospital = finder.castView(finder.findRequiredView(source, R.id.btn_poi_hospital, "field 'btnPoiHospital'"), R.id.btn_poi_hospital, "field 'btnPoiHospital'");
    target.btnPoiBank = finder.castView(finder.findRequiredView(source, R.id.btn_poi_bank, "field 'btnPoiBank'"), R.id.btn_poi_bank, "field 'btnPoiBank'");
    target.btnPoiRecreation = finder.castView(finder.findRequiredView(source, R.id.btn_poi_recreation, "field 'btnPoiRecreation'"), R.id.btn_poi_recreation, "field 'btnPoiRecreation'");
    target.btnPoiShopping = finder.castView(finder.findRequiredView(source, R.id.btn_poi_shopping, "field 'btnPoiShopping'"), R.id.btn_poi_shopping, "field 'btnPoiShopping'");
    target.btnPoiRepast = finder.castView(finder.findRequiredView(source, R.id.btn_poi_repast, "field 'btnPoiRepast'"), R.id.btn_poi_repast, "field 'btnPoiRepast'");
    target.btnPoiFitness = finder.castView(finder.findRequiredView(source, R.id.btn_poi_fitness, "field 'btnPoiFitness'"), R.id.btn_poi_fitness, "field 'btnPoiFitness'");
    target.radioPoiType = finder.castView(finder.findRequiredView(source, R.id.radio_poi_type, "field 'radioPoiType'"), R.id.radio_poi_type, "field 'radioPoiType'");
    target.layoutScroll = finder.castView(finder.findRequiredView(source, R.id.layout_scroll, "field 'layoutScroll'"), R.id.layout_scroll, "field 'layoutScroll'");
    // The map container gets both a field and a click listener. Its clicks go to toLocation, which
    // opens the points-of-interest screen.
    view = finder.findRequiredView(source, R.id.rel_map, "field 'relMap' and method 'toLocation'");
    target.relMap = finder.castView(view, R.id.rel_map, "field 'relMap'");
    unbinder.relMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toLocation(p0);
      }
    });
    target.mStubSubscribeLayout = finder.castView(finder.findRequiredView(source, R.id.stub_subscribe_layout, "field 'mStubSubscribeLayout'"), R.id.stub_subscribe_layout, "field 'mStubSubscribeLayout'");
    target.mStubNormalLayout = finder.castView(finder.findRequiredView(source, R.id.stub_normal_layout, "field 'mStubNormalLayout'"), R.id.stub_normal_layout, "field 'mStubNormalLayout'");
    target.mLoading = finder.castView(finder.findRequiredView(source, R.id.lv_loading, "field 'mLoading'"), R.id.lv_loading, "field 'mLoading'");
    // lin_collect is bound only for its click, not to a field. The unbinder's reference is
    // therefore the only place this view is kept, and unbind needs it to remove the listener.
    view = finder.findRequiredView(source, R.id.lin_collect, "method 'collect'");
    unbinder.linCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.collect();
      }
    });

    // The caller must keep the returned unbinder to release these views later. Dropping it leaves
    // the listeners attached to the views.
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return its own InnerUnbinder subtype
   * whose unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the five views that received listeners. Those references stay valid
   * after the target's fields are nulled, which lets the listeners be detached.
   */
  protected static class InnerUnbinder<T extends ApartmentDetailHZActivity> implements Unbinder {
    /**
     * A null target marks bindings that have already been cleared. unbind() tests it to reject a
     * second call.
     */
    private T target;

    /**
     * The next five fields each hold a view on which bind set a listener. Each is used only to set
     * that listener back to null.
     */
    View advPagerView;

    View btnBackView;

    View btnShareView;

    View relMapView;

    View linCollectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so subclasses cannot skip the single-use guard. They extend the protected unbind(T)
     * instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after unbind(target) makes any later call hit the exception above. It also
      // stops the unbinder from holding on to the activity.
      target = null;
    }

    protected void unbind(T target) {
      // Fields are nulled in the same order bind filled them. Each listener is removed just before
      // its field is cleared, using the unbinder's own view reference.
      target.contentView = null;
      target.pagerEmpty = null;
      target.pagerEmptyEditable = null;
      ((ViewPager) advPagerView).setOnPageChangeListener(null);
      target.advPager = null;
      target.show720 = null;
      target.finger = null;
      target.pagerParent = null;
      target.imgPagerIndicator = null;
      target.relaViewpager = null;
      btnBackView.setOnClickListener(null);
      target.mBtnBack = null;
      target.mTvTitle = null;
      btnShareView.setOnClickListener(null);
      target.mBtnShare = null;
      target.mCustomActionBar = null;
      target.mScrollView = null;
      target.mImgCollect = null;
      target.mTvCollect = null;
      target.mApartmentInfo = null;
      target.mRoomListview = null;
      target.mAncillaryFacility = null;
      target.mGirdviewPeripheral = null;
      target.mLayoutLable = null;
      target.mTextDesc = null;
      target.mPeripheralMatching = null;
      target.peripheralMatching = null;
      target.linPeripheralMatching = null;
      target.mMapView = null;
      target.btnPoiBus = null;
      target.btnPoiSubway = null;
      target.btnPoiSchool = null;
      target.btnPoiHospital = null;
      target.btnPoiBank = null;
      target.btnPoiRecreation = null;
      target.btnPoiShopping = null;
      target.btnPoiRepast = null;
      target.btnPoiFitness = null;
      target.radioPoiType = null;
      target.layoutScroll = null;
      relMapView.setOnClickListener(null);
      target.relMap = null;
      target.mStubSubscribeLayout = null;
      target.mStubNormalLayout = null;
      target.mLoading = null;
      // lin_collect has no field on the target, so removing its listener is the only cleanup it
      // needs.
      linCollectView.setOnClickListener(null);
    }
  }
}
