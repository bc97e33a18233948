/*
 * Binds the views of a new-house detail screen to fields of the activity and wires their click and
 * page-change callbacks to activity methods, then undoes all of it on request. bind looks up every
 * view by resource id through the Finder, casts it to the declared field type and stores it on the
 * target; each view that also gets a listener is recorded in an InnerUnbinder as it is bound. That
 * InnerUnbinder is returned and holds the only reference to the target: calling its unbind nulls
 * every bound field and detaches every listener, and a second call throws. bind needs the layout
 * already in place, since each lookup here is a required one.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * Binder for NewHouseDetailActivity or any subclass of it; it keeps no state of its own, so one
 * instance can bind several targets, each getting its own unbinder.
 */
public class NewHouseDetailActivity$$ViewBinder<T extends NewHouseDetailActivity> implements ViewBinder<T> {
  /**
   * Looks up views in the same order the activity's fields are listed here, so any required id
   * missing from the layout fails the whole bind at that point and leaves the earlier fields
   * already assigned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each view given a listener can be stored on it right away;
    // the unbinder later clears listeners through these stored views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws with the quoted description when the id is absent from source, and
    // castView throws when the found view is not of the field's type, so a layout change surfaces
    // as an exception here rather than a null field later.
    target.relContent = finder.castView(finder.<View>findRequiredView(source, R.id.rel_content, "field 'relContent'"), R.id.rel_content, "field 'relContent'");
    target.scrollviewNewhouse = finder.castView(finder.<View>findRequiredView(source, R.id.scrollview_newhouse, "field 'scrollviewNewhouse'"), R.id.scrollview_newhouse, "field 'scrollviewNewhouse'");
    // The framework's own content root id is used, and the result is stored as a plain View
    // without a cast, so it works whatever container type the window uses.
    target.contentView = finder.findRequiredView(source, android.R.id.content, "field 'contentView'");
    target.textPagerIndicator = finder.castView(finder.<View>findRequiredView(source, R.id.text_pager_indicator, "field 'textPagerIndicator'"), R.id.text_pager_indicator, "field 'textPagerIndicator'");
    View view;
    // The description names both the field and the callback method, so a missing pager id reports
    // that both bindings failed.
    view = finder.<View>findRequiredView(source, R.id.newhouse_viewPager, "field 'newhouseViewPager' and method 'onPageSelected'");
    target.newhouseViewPager = finder.castView(view, R.id.newhouse_viewPager, "field 'newhouseViewPager'");
    // Kept on the unbinder because unbind needs this exact view to remove the page-change listener
    // after the target's field has been cleared.
    unbinder.viewPagerView = view;
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Only onPageSelected is forwarded to the activity; scroll-state and scroll-offset events
      // are received and ignored. The listener is set through setOnPageChangeListener, which holds
      // a single listener, so another such call on this pager would replace this one.
      @Override
      public void onPageScrollStateChanged(int arg0) {
      }

      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {
      }

      @Override
      public void onPageSelected(int arg0) {
        // Forwards the index of the newly selected page unchanged, e.g. swiping from the first
        // page to the second calls target.onPageSelected(1).
        target.onPageSelected(arg0);
      }
    });
    // These bottom-bar containers are bound with the same required lookup as everything else, so
    // every variant must exist in the layout even if only one is shown at a time.
    target.mLinearBottomNofreecar = finder.castView(finder.<View>findRequiredView(source, R.id.linear_bottom_nofreecar, "field 'mLinearBottomNofreecar'"), R.id.linear_bottom_nofreecar, "field 'mLinearBottomNofreecar'");
    target.mLinearBottomNofreecarNocounselor = finder.castView(finder.<View>findRequiredView(source, R.id.linear_bottom_nofreecar_nocounselor, "field 'mLinearBottomNofreecarNocounselor'"), R.id.linear_bottom_nofreecar_nocounselor, "field 'mLinearBottomNofreecarNocounselor'");
    target.mLinearBottomBottomNocounselor = finder.castView(finder.<View>findRequiredView(source, R.id.linear_bottom_bottom_nocounselor, "field 'mLinearBottomBottomNocounselor'"), R.id.linear_bottom_bottom_nocounselor, "field 'mLinearBottomBottomNocounselor'");
    target.mLinearBottomBottomHasfreecar = finder.castView(finder.<View>findRequiredView(source, R.id.linear_bottom_bottom_hasfreecar, "field 'mLinearBottomBottomHasfreecar'"), R.id.linear_bottom_bottom_hasfreecar, "field 'mLinearBottomBottomHasfreecar'");
    target.mLinearBottomBottomSosoCounselor = finder.castView(finder.<View>findRequiredView(source, R.id.linear_bottom_bottom_soso_counselor, "field 'mLinearBottomBottomSosoCounselor'"), R.id.linear_bottom_bottom_soso_counselor, "field 'mLinearBottomBottomSosoCounselor'");
    // Required like the rest, so the detail layout must contain this loading view even when the
    // content loads immediately.
    target.mLoadView = finder.castView(finder.<View>findRequiredView(source, R.id.lv_house_detail_loading, "field 'mLoadView'"), R.id.lv_house_detail_loading, "field 'mLoadView'");
    // Back, share and collect are all routed to the same onViewClicked method; each passes the
    // clicked view so the activity can tell them apart by id.
    view = finder.<View>findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    unbinder.btnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking, and that gate is shared by all such listeners, so tapping back and share in the
    // same frame runs only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, here the back button, so onViewClicked can branch on
        // its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // Same pattern as the back button: look up, cast into the field, remember the view for
    // unbinding, then attach the debounced listener.
    view = finder.<View>findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
    unbinder.btnShareView = view;
    // Shares the debounce gate with every other click listener bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the share button itself, letting the shared onViewClicked handler select the
        // share branch by id.
        target.onViewClicked(p0);
      }
    });
    // Third view wired to onViewClicked; adding another button to that handler means repeating
    // these four steps and clearing its listener in unbind.
    view = finder.<View>findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect' and method 'onViewClicked'");
    target.mBtnCollect = finder.castView(view, R.id.btn_collect, "field 'mBtnCollect'");
    unbinder.btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The collect button arrives as p0, so the handler distinguishes it from back and share.
        target.onViewClicked(p0);
      }
    });
    target.mCustomActionBar = finder.castView(finder.<View>findRequiredView(source, R.id.customActionBar, "field 'mCustomActionBar'"), R.id.customActionBar, "field 'mCustomActionBar'");
    target.mRelaContent = finder.castView(finder.<View>findRequiredView(source, R.id.rela_content, "field 'mRelaContent'"), R.id.rela_content, "field 'mRelaContent'");
    target.buildName = finder.castView(finder.<View>findRequiredView(source, R.id.build_name, "field 'buildName'"), R.id.build_name, "field 'buildName'");
    target.imagState = finder.castView(finder.<View>findRequiredView(source, R.id.imag_state, "field 'imagState'"), R.id.imag_state, "field 'imagState'");
    target.houseItemPrice = finder.castView(finder.<View>findRequiredView(source, R.id.house_item_price, "field 'houseItemPrice'"), R.id.house_item_price, "field 'houseItemPrice'");
    target.mTvHouseTotalPrice = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_total_price, "field 'mTvHouseTotalPrice'"), R.id.tv_house_total_price, "field 'mTvHouseTotalPrice'");
    target.mTvHouseMinType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_min_type, "field 'mTvHouseMinType'"), R.id.tv_house_min_type, "field 'mTvHouseMinType'");
    target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.house_type_recycler_view, "field 'mRecyclerView'"), R.id.house_type_recycler_view, "field 'mRecyclerView'");
    target.mLayoutHouseTags = finder.castView(finder.<View>findRequiredView(source, R.id.layout_house_tags, "field 'mLayoutHouseTags'"), R.id.layout_house_tags, "field 'mLayoutHouseTags'");
    target.mTvHouseAcreage = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_acreage, "field 'mTvHouseAcreage'"), R.id.tv_house_acreage, "field 'mTvHouseAcreage'");
    target.mTvHouseAge = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_age, "field 'mTvHouseAge'"), R.id.tv_house_age, "field 'mTvHouseAge'");
    target.mTvHouseFitment = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_fitment, "field 'mTvHouseFitment'"), R.id.tv_house_fitment, "field 'mTvHouseFitment'");
    // The address title, the location image and the map container are each wired to toLocation, so
    // tapping any of the three leads to the same handler with the tapped view as argument.
    view = finder.<View>findRequiredView(source, R.id.build_addr_title, "field 'buildAddr' and method 'toLocation'");
    target.buildAddr = finder.castView(view, R.id.build_addr_title, "field 'buildAddr'");
    unbinder.buildAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the address title view; toLocation receives whichever of its three views was
        // tapped.
        target.toLocation(p0);
      }
    });
    // Second of the three views sharing toLocation; it is stored separately on the unbinder
    // because each view's listener must be cleared individually.
    view = finder.<View>findRequiredView(source, R.id.imag_location, "field 'imagLocation' and method 'toLocation'");
    target.imagLocation = finder.castView(view, R.id.imag_location, "field 'imagLocation'");
    unbinder.imagLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLocation(p0);
      }
    });
    target.openTime = finder.castView(finder.<View>findRequiredView(source, R.id.open_time, "field 'openTime'"), R.id.open_time, "field 'openTime'");
    target.mTvHouseRooms = finder.castView(finder.<View>findRequiredView(source, R.id.tv_houserooms, "field 'mTvHouseRooms'"), R.id.tv_houserooms, "field 'mTvHouseRooms'");
    // The discount entry calls toDiscountActivity with no arguments, so the clicked view is not
    // passed on, unlike the onViewClicked and toLocation handlers.
    view = finder.<View>findRequiredView(source, R.id.lin_apply, "field 'linApply' and method 'toDiscountActivity'");
    target.linApply = finder.castView(view, R.id.lin_apply, "field 'linApply'");
    unbinder.linApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped here because the target method takes no parameter.
        target.toDiscountActivity();
      }
    });
    target.mLinearDiscount = finder.castView(finder.<View>findRequiredView(source, R.id.linear_discount, "field 'mLinearDiscount'"), R.id.linear_discount, "field 'mLinearDiscount'");
    target.tvDiscount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscountTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_discount_title, "field 'tvDiscountTitle'"), R.id.tv_discount_title, "field 'tvDiscountTitle'");
    target.linHouseTypeTotal = finder.castView(finder.<View>findRequiredView(source, R.id.lin_house_type_total, "field 'linHouseTypeTotal'"), R.id.lin_house_type_total, "field 'linHouseTypeTotal'");
    target.houseTypeNumber = finder.castView(finder.<View>findRequiredView(source, R.id.house_type_number, "field 'houseTypeNumber'"), R.id.house_type_number, "field 'houseTypeNumber'");
    target.relTypepics = finder.castView(finder.<View>findRequiredView(source, R.id.rel_typepics, "field 'relTypepics'"), R.id.rel_typepics, "field 'relTypepics'");
    // The field girdviewPics is bound to the id recycler_view, not to an id matching its name, so
    // renaming either one requires updating this line and its description string.
    target.girdviewPics = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'girdviewPics'"), R.id.recycler_view, "field 'girdviewPics'");
    target.textOpentime = finder.castView(finder.<View>findRequiredView(source, R.id.text_opentime, "field 'textOpentime'"), R.id.text_opentime, "field 'textOpentime'");
    target.textCommittime = finder.castView(finder.<View>findRequiredView(source, R.id.text_committime, "field 'textCommittime'"), R.id.text_committime, "field 'textCommittime'");
    target.textFitment = finder.castView(finder.<View>findRequiredView(source, R.id.text_fitment, "field 'textFitment'"), R.id.text_fitment, "field 'textFitment'");
    target.textBuildArea = finder.castView(finder.<View>findRequiredView(source, R.id.text_build_area, "field 'textBuildArea'"), R.id.text_build_area, "field 'textBuildArea'");
    target.textCoverArea = finder.castView(finder.<View>findRequiredView(source, R.id.text_cover_area, "field 'textCoverArea'"), R.id.text_cover_area, "field 'textCoverArea'");
    target.textStopcar = finder.castView(finder.<View>findRequiredView(source, R.id.text_stopcar, "field 'textStopcar'"), R.id.text_stopcar, "field 'textStopcar'");
    target.textDeveloper = finder.castView(finder.<View>findRequiredView(source, R.id.text_developer, "field 'textDeveloper'"), R.id.text_developer, "field 'textDeveloper'");
    target.textBuildType = finder.castView(finder.<View>findRequiredView(source, R.id.text_build_type, "field 'textBuildType'"), R.id.text_build_type, "field 'textBuildType'");
    target.textProperty = finder.castView(finder.<View>findRequiredView(source, R.id.text_property, "field 'textProperty'"), R.id.text_property, "field 'textProperty'");
    target.textPlotRatio = finder.castView(finder.<View>findRequiredView(source, R.id.text_plot_ratio, "field 'textPlotRatio'"), R.id.text_plot_ratio, "field 'textPlotRatio'");
    target.textGreeningrate = finder.castView(finder.<View>findRequiredView(source, R.id.text_greeningrate, "field 'textGreeningrate'"), R.id.text_greeningrate, "field 'textGreeningrate'");
    target.textPropertyright = finder.castView(finder.<View>findRequiredView(source, R.id.text_propertyright, "field 'textPropertyright'"), R.id.text_propertyright, "field 'textPropertyright'");
    target.textPermission = finder.castView(finder.<View>findRequiredView(source, R.id.text_permission, "field 'textPermission'"), R.id.text_permission, "field 'textPermission'");
    // textSellAddr is filled from the id text_build_addr; the field name and id differ, so search
    // by id when tracing this view in the layout.
    target.textSellAddr = finder.castView(finder.<View>findRequiredView(source, R.id.text_build_addr, "field 'textSellAddr'"), R.id.text_build_addr, "field 'textSellAddr'");
    target.mRelMproperty = finder.castView(finder.<View>findRequiredView(source, R.id.rel_mproperty, "field 'mRelMproperty'"), R.id.rel_mproperty, "field 'mRelMproperty'");
    target.mRelMdeveloper = finder.castView(finder.<View>findRequiredView(source, R.id.rel_mdeveloper, "field 'mRelMdeveloper'"), R.id.rel_mdeveloper, "field 'mRelMdeveloper'");
    target.mRelMbuildAddr = finder.castView(finder.<View>findRequiredView(source, R.id.rel_mbuild_addr, "field 'mRelMbuildAddr'"), R.id.rel_mbuild_addr, "field 'mRelMbuildAddr'");
    target.mRelMpermission = finder.castView(finder.<View>findRequiredView(source, R.id.rel_mpermission, "field 'mRelMpermission'"), R.id.rel_mpermission, "field 'mRelMpermission'");
    // Third and last view wired to toLocation, matching the address title and the location image
    // above.
    view = finder.<View>findRequiredView(source, R.id.rel_map, "field 'relMap' and method 'toLocation'");
    target.relMap = finder.castView(view, R.id.rel_map, "field 'relMap'");
    unbinder.relMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the map container as p0 to the shared toLocation handler.
        target.toLocation(p0);
      }
    });
    // The POI type group and its nine buttons are bound as fields only; no listeners are attached
    // here, so any selection handling they get is set up by the activity.
    target.radioPoiType = finder.castView(finder.<View>findRequiredView(source, R.id.radio_poi_type, "field 'radioPoiType'"), R.id.radio_poi_type, "field 'radioPoiType'");
    target.layoutScroll = finder.castView(finder.<View>findRequiredView(source, R.id.layout_scroll, "field 'layoutScroll'"), R.id.layout_scroll, "field 'layoutScroll'");
    target.btnPoiBus = finder.castView(finder.<View>findRequiredView(source, R.id.btn_poi_bus, "field 'btnPoiBus'"), R.id.btn_poi_bus, "field 'btnPoiBus'");
    target.btnPoiSubway = finder.castView(finder.<View>findRequiredView(source, R.id.btn_poi_subway, "field 'btnPoiSubway'"), R.id.btn_poi_subway, "field 'btnPoiSubway'");
    target.btnPoiSchool = finder.castView(finder.<View>findRequiredView(source, R.id.btn_poi_school, "field 'btnPoiSchool'"), R.id.btn_poi_school, "field 'btnPoiSchool'");
    target.btnPoiHospital = finder.castView(finder.<View>findRequiredView(source, R.id.btn_poi_hospital, "field 'btnPoiHospital'"), R.id.btn_poi_hospital, "field 'btnPoiHospital'");
    target.btnPoiBank = finder.castView(finder.<View>findRequiredView(source, R.id.btn_poi_bank, "field 'btnPoiBank'"), R.id.btn_poi_bank, "field 'btnPoiBank'");
    target.btnPoiRecreation = finder.castView(finder.<View>findRequiredView(source, R.id.btn_poi_recreation, "field 'btnPoiRecreation'"), R.id.btn_poi_recreation, "field 'btnPoiRecreation'");
    target.btnPoiShopping = finder.castView(finder.<View>findRequiredView(source, R.id.btn_poi_shopping, "field 'btnPoiShopping'"), R.id.btn_poi_shopping, "field 'btnPoiShopping'");
    target.btnPoiRepast = finder.castView(finder.<View>findRequiredView(source, R.id.btn_poi_repast, "field 'btnPoiRepast'"), R.id.btn_poi_repast, "field 'btnPoiRepast'");
    target.btnPoiFitness = finder.castView(finder.<View>findRequiredView(source, R.id.btn_poi_fitness, "field 'btnPoiFitness'"), R.id.btn_poi_fitness, "field 'btnPoiFitness'");
    // The "look all" text calls toNewHouseList, while tv_look_new_all further down calls
    // toHouseList; the two ids and method names cross, so check both when changing either.
    view = finder.<View>findRequiredView(source, R.id.tv_look_all, "field 'mTvLookAll' and method 'toNewHouseList'");
    target.mTvLookAll = finder.castView(view, R.id.tv_look_all, "field 'mTvLookAll'");
    unbinder.tvLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view argument is passed; the handler takes none.
        target.toNewHouseList();
      }
    });
    // These nearby-house containers and their lists are plain field bindings with no callbacks.
    target.mLlNearbyHouse = finder.castView(finder.<View>findRequiredView(source, R.id.layout_nearby_house, "field 'mLlNearbyHouse'"), R.id.layout_nearby_house, "field 'mLlNearbyHouse'");
    target.mGvNearbyHouseList = finder.castView(finder.<View>findRequiredView(source, R.id.gvfsv_nearby_house, "field 'mGvNearbyHouseList'"), R.id.gvfsv_nearby_house, "field 'mGvNearbyHouseList'");
    target.mLlNearbyNewHouse = finder.castView(finder.<View>findRequiredView(source, R.id.linear_nearby_newhouse, "field 'mLlNearbyNewHouse'"), R.id.linear_nearby_newhouse, "field 'mLlNearbyNewHouse'");
    target.mGvNearbyNewHouseList = finder.castView(finder.<View>findRequiredView(source, R.id.gvfsv_nearby_newhouse, "field 'mGvNearbyNewHouseList'"), R.id.gvfsv_nearby_newhouse, "field 'mGvNearbyNewHouseList'");
    target.mybottom = finder.castView(finder.<View>findRequiredView(source, R.id.mybottom, "field 'mybottom'"), R.id.mybottom, "field 'mybottom'");
    // Each of these bottom-bar ids is cast to whatever type the matching field declares, so the
    // field types must match the layout's element types or castView throws.
    target.mVsBottomNofreecar = finder.castView(finder.<View>findRequiredView(source, R.id.vs_newhouse_detail_bottom_nofreecar, "field 'mVsBottomNofreecar'"), R.id.vs_newhouse_detail_bottom_nofreecar, "field 'mVsBottomNofreecar'");
    target.mVsBottomNofreecarNocounselor = finder.castView(finder.<View>findRequiredView(source, R.id.vs_newhouse_detail_bottom_nofreecar_nocounselor, "field 'mVsBottomNofreecarNocounselor'"), R.id.vs_newhouse_detail_bottom_nofreecar_nocounselor, "field 'mVsBottomNofreecarNocounselor'");
    target.mVsBottomNocounselor = finder.castView(finder.<View>findRequiredView(source, R.id.vs_newhouse_detail_bottom_nocounselor, "field 'mVsBottomNocounselor'"), R.id.vs_newhouse_detail_bottom_nocounselor, "field 'mVsBottomNocounselor'");
    target.mVsBottomHasfreecar = finder.castView(finder.<View>findRequiredView(source, R.id.vs_newhouse_detail_bottom_hasfreecar, "field 'mVsBottomHasfreecar'"), R.id.vs_newhouse_detail_bottom_hasfreecar, "field 'mVsBottomHasfreecar'");
    target.mVsBottomSoSoCounselor = finder.castView(finder.<View>findRequiredView(source, R.id.vs_newhouse_detail_bottom_soso_counselor, "field 'mVsBottomSoSoCounselor'"), R.id.vs_newhouse_detail_bottom_soso_counselor, "field 'mVsBottomSoSoCounselor'");
    target.mListViewSellerPhone = finder.castView(finder.<View>findRequiredView(source, R.id.listview_newhouse_seller_phone, "field 'mListViewSellerPhone'"), R.id.listview_newhouse_seller_phone, "field 'mListViewSellerPhone'");
    target.mLinearCallSeller = finder.castView(finder.<View>findRequiredView(source, R.id.linear_call_seller, "field 'mLinearCallSeller'"), R.id.linear_call_seller, "field 'mLinearCallSeller'");
    target.mStubErpAgent = finder.castView(finder.<View>findRequiredView(source, R.id.stub_erp_agent, "field 'mStubErpAgent'"), R.id.stub_erp_agent, "field 'mStubErpAgent'");
    target.mImgVrAnim = finder.castView(finder.<View>findRequiredView(source, R.id.img_vr_anim, "field 'mImgVrAnim'"), R.id.img_vr_anim, "field 'mImgVrAnim'");
    target.mHscPhotoType = finder.castView(finder.<View>findRequiredView(source, R.id.hsc_photo_type, "field 'mHscPhotoType'"), R.id.hsc_photo_type, "field 'mHscPhotoType'");
    target.mRadioGroup = finder.castView(finder.<View>findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mRealAdv = finder.castView(finder.<View>findRequiredView(source, R.id.rela_adv, "field 'mRealAdv'"), R.id.rela_adv, "field 'mRealAdv'");
    target.mImgIocn = finder.castView(finder.<View>findRequiredView(source, R.id.img_icon, "field 'mImgIocn'"), R.id.img_icon, "field 'mImgIocn'");
    target.mTvCompanyName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyAdv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_company_adv, "field 'mTvCompanyAdv'"), R.id.tv_company_adv, "field 'mTvCompanyAdv'");
    // The map view is bound last among the fields; like the others it is required, so the layout
    // must include it.
    target.mMapView = finder.castView(finder.<View>findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
    // A method-only binding: no target field receives this view, so the unbinder's stored
    // reference is the only way to reach it for clearing its listener, and the error description
    // mentions only the method.
    view = finder.<View>findRequiredView(source, R.id.rel_house_type_desc, "method 'toHouseRoomActivity'");
    unbinder.relHouseTypeDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls toHouseRoomActivity without passing the clicked view.
        target.toHouseRoomActivity();
      }
    });
    // Method-only binding for tv_look_new_all, routed to toHouseList; see the note at tv_look_all
    // about the crossed names.
    view = finder.<View>findRequiredView(source, R.id.tv_look_new_all, "method 'toHouseList'");
    unbinder.tvLookNewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No argument is passed; the handler takes none.
        target.toHouseList();
      }
    });
    // Last method-only binding; its stored field name housePicTypeTotalView does not follow the id
    // house_typepic_total, so match the two by this line.
    view = finder.<View>findRequiredView(source, R.id.house_typepic_total, "method 'toTypePicsActivity'");
    unbinder.housePicTypeTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls toTypePicsActivity without the clicked view.
        target.toTypePicsActivity();
      }
    });
    // The caller must keep this unbinder and call unbind when the activity's views go away,
    // otherwise the listeners keep referring to the activity.
    return unbinder;
  }

  /**
   * Overridable hook: a subclass of this binder can return a subclass of InnerUnbinder whose
   * unbind(T) clears further fields before or after calling super.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener, and reverses bind on request; it can
   * be used once.
   */
  protected static class InnerUnbinder<T extends NewHouseDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind completes; null is the marker that the bindings have
     * already been cleared.
     */
    private T target;

    /**
     * Views stored here are exactly those that got a listener in bind; these references are needed
     * because the matching target fields are nulled, and three of these views have no target field
     * at all.
     */
    View viewPagerView;

    View btnBackView;

    View btnShareView;

    View btnCollectView;

    View buildAddrView;

    View imagLocationView;

    View linApplyView;

    View relMapView;

    View tvLookAllView;

    /**
     * This and the next two views have no corresponding field on the target; they are kept only so
     * their click listeners can be removed.
     */
    View relHouseTypeDescView;

    View tvLookNewAllView;

    View housePicTypeTotalView;

    /**
     * Only createUnbinder constructs this, with the target that bind is about to fill.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use guard cannot be bypassed; subclasses customize clearing by
     * overriding unbind(T) instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call, or a call after a successful first one, throws IllegalStateException
      // instead of clearing nothing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The field is read into a local first and cleared only after unbind(target) returns, so if
      // clearing throws partway the target is still held and the guard will not block a retry.
      unbind(target);
      this.target = null;
    }

    /**
     * Clears in the same order as bind, nulling each target field and removing each listener
     * through the stored view, which breaks the chain from the view hierarchy through the
     * anonymous listeners back to the activity.
     */
    protected void unbind(T target) {
      target.relContent = null;
      target.scrollviewNewhouse = null;
      target.contentView = null;
      target.textPagerIndicator = null;
      ((ViewPager) viewPagerView).setOnPageChangeListener(null);
      // The page listener is removed just above through viewPagerView rather than through this
      // field, so it works even though the field is nulled immediately after.
      target.newhouseViewPager = null;
      target.mLinearBottomNofreecar = null;
      target.mLinearBottomNofreecarNocounselor = null;
      target.mLinearBottomBottomNocounselor = null;
      target.mLinearBottomBottomHasfreecar = null;
      target.mLinearBottomBottomSosoCounselor = null;
      target.mLoadView = null;
      // Each click listener is removed before its field is nulled; the stored view is used because
      // the field may have been reassigned or cleared by the activity in the meantime.
      btnBackView.setOnClickListener(null);
      target.mBtnBack = null;
      target.mTvTitle = null;
      btnShareView.setOnClickListener(null);
      target.mBtnShare = null;
      btnCollectView.setOnClickListener(null);
      target.mBtnCollect = null;
      target.mCustomActionBar = null;
      target.mRelaContent = null;
      target.buildName = null;
      target.imagState = null;
      target.houseItemPrice = null;
      target.mTvHouseTotalPrice = null;
      target.mTvHouseMinType = null;
      target.mRecyclerView = null;
      target.mLayoutHouseTags = null;
      target.mTvHouseAcreage = null;
      target.mTvHouseAge = null;
      target.mTvHouseFitment = null;
      // Both views that call toLocation have their listeners cleared separately, as does relMap
      // further down.
      buildAddrView.setOnClickListener(null);
      target.buildAddr = null;
      imagLocationView.setOnClickListener(null);
      target.imagLocation = null;
      target.openTime = null;
      target.mTvHouseRooms = null;
      // Removing this listener stops late clicks from reaching toDiscountActivity on a torn-down
      // activity.
      linApplyView.setOnClickListener(null);
      target.linApply = null;
      target.mLinearDiscount = null;
      target.tvDiscount = null;
      target.tvDiscountTitle = null;
      target.linHouseTypeTotal = null;
      target.houseTypeNumber = null;
      target.relTypepics = null;
      target.girdviewPics = null;
      target.textOpentime = null;
      target.textCommittime = null;
      target.textFitment = null;
      target.textBuildArea = null;
      target.textCoverArea = null;
      target.textStopcar = null;
      target.textDeveloper = null;
      target.textBuildType = null;
      target.textProperty = null;
      target.textPlotRatio = null;
      target.textGreeningrate = null;
      target.textPropertyright = null;
      target.textPermission = null;
      target.textSellAddr = null;
      target.mRelMproperty = null;
      target.mRelMdeveloper = null;
      target.mRelMbuildAddr = null;
      target.mRelMpermission = null;
      // Last of the three toLocation listeners to be removed.
      relMapView.setOnClickListener(null);
      target.relMap = null;
      target.radioPoiType = null;
      target.layoutScroll = null;
      target.btnPoiBus = null;
      target.btnPoiSubway = null;
      target.btnPoiSchool = null;
      target.btnPoiHospital = null;
      target.btnPoiBank = null;
      target.btnPoiRecreation = null;
      target.btnPoiShopping = null;
      target.btnPoiRepast = null;
      target.btnPoiFitness = null;
      // Clears the listener that calls toNewHouseList before dropping the field.
      tvLookAllView.setOnClickListener(null);
      target.mTvLookAll = null;
      target.mLlNearbyHouse = null;
      target.mGvNearbyHouseList = null;
      target.mLlNearbyNewHouse = null;
      target.mGvNearbyNewHouseList = null;
      // The remaining fields have no listeners, so they are only nulled.
      target.mybottom = null;
      target.mVsBottomNofreecar = null;
      target.mVsBottomNofreecarNocounselor = null;
      target.mVsBottomNocounselor = null;
      target.mVsBottomHasfreecar = null;
      target.mVsBottomSoSoCounselor = null;
      target.mListViewSellerPhone = null;
      target.mLinearCallSeller = null;
      target.mStubErpAgent = null;
      target.mImgVrAnim = null;
      target.mHscPhotoType = null;
      target.mRadioGroup = null;
      target.mRealAdv = null;
      target.mImgIocn = null;
      target.mTvCompanyName = null;
      target.mTvCompanyAdv = null;
      target.mMapView = null;
      // These three views were bound for callbacks only, so there is no target field to null;
      // clearing their listeners is the whole cleanup for them.
      relHouseTypeDescView.setOnClickListener(null);
      tvLookNewAllView.setOnClickListener(null);
      housePicTypeTotalView.setOnClickListener(null);
    }
  }
}
