/*
 * Connects each view field on the activity to its element in the layout, and hooks clicks and page
 * selection to the activity's handlers. bind looks up every view through the Finder, casts it to
 * the field's type and stores it on the target. The five views that carry listeners are also
 * recorded on the unbinder. The returned InnerUnbinder later removes those listeners and nulls
 * every field. It can be used once; a second unbind throws.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * The type parameter accepts the activity or any subtype, so fields that are package-private on
 * the activity can be written directly.
 */
public class ApartmentDetailZZActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.apartment.activity.ApartmentDetailZZActivity> implements ViewBinder<T> {
    /**
     * Each required lookup throws when its id is missing from source, so a missing view fails the
     * whole bind instead of leaving a field null. The description string only feeds that error
     * message.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so that each listener view can be recorded on it as soon as it
        // is bound. Subclasses can supply their own through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // This view backs both a field and a click handler, so it is looked up once into the
        // shared local and then cast for the field.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
        // Kept on the unbinder so unbind can still reach the view and detach its listener.
        unbinder.view2131296467 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Back and share both go to the same handler, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
        target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
        unbinder.view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
        target.mCustomActionBar = finder.castView(finder.findRequiredView(source, R.id.customActionBar, "field 'mCustomActionBar'"), R.id.customActionBar, "field 'mCustomActionBar'");
        // The content root is taken as a plain View with no cast; the activity uses it to anchor
        // its error popup.
        target.contentView = finder.findRequiredView(source, android.R.id.content, "field 'contentView'");
        target.pagerEmpty = finder.castView(finder.findRequiredView(source, R.id.pager_empty, "field 'pagerEmpty'"), R.id.pager_empty, "field 'pagerEmpty'");
        target.pagerEmptyEditable = finder.castView(finder.findRequiredView(source, R.id.pager_empty_editable, "field 'pagerEmptyEditable'"), R.id.pager_empty_editable, "field 'pagerEmptyEditable'");
        // The pager needs a page-change hook as well as a field, so it follows the same
        // lookup-then-record path as the clickable views.
        view = finder.findRequiredView(source, R.id.adv_pager, "field 'advPager' and method 'onPageSeleced'");
        target.advPager = finder.castView(view, R.id.adv_pager, "field 'advPager'");
        unbinder.view2131296330 = view;
        ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only page selection is forwarded to the activity; the scroll and state callbacks are
            // left empty.
            @Override public void onPageSelected(int p0) {
                target.onPageSeleced(p0);
            }

            @Override public void onPageScrolled(int p0, float p1, int p2) {
            }

            @Override public void onPageScrollStateChanged(int p0) {
            }
        });
        target.pagerParent = finder.castView(finder.findRequiredView(source, R.id.pagerParent, "field 'pagerParent'"), R.id.pagerParent, "field 'pagerParent'");
        target.imgPagerIndicator = finder.castView(finder.findRequiredView(source, R.id.img_pager_indicator, "field 'imgPagerIndicator'"), R.id.img_pager_indicator, "field 'imgPagerIndicator'");
        target.relaViewpager = finder.castView(finder.findRequiredView(source, R.id.rela_viewpager, "field 'relaViewpager'"), R.id.rela_viewpager, "field 'relaViewpager'");
        target.mImgCollect = finder.castView(finder.findRequiredView(source, R.id.img_collect, "field 'mImgCollect'"), R.id.img_collect, "field 'mImgCollect'");
        target.mTvCollect = finder.castView(finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'"), R.id.tv_collect, "field 'mTvCollect'");
        target.mTextHousePrice = finder.castView(finder.findRequiredView(source, R.id.text_house_price, "field 'mTextHousePrice'"), R.id.text_house_price, "field 'mTextHousePrice'");
        target.mApartmentInfo = finder.castView(finder.findRequiredView(source, R.id.layout_apartment_info, "field 'mApartmentInfo'"), R.id.layout_apartment_info, "field 'mApartmentInfo'");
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
        // The map container's click goes to toLocation, which opens the points-of-interest screen.
        view = finder.findRequiredView(source, R.id.rel_map, "field 'relMap' and method 'toLocation'");
        target.relMap = finder.castView(view, R.id.rel_map, "field 'relMap'");
        unbinder.view2131298091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.toLocation(p0);
            }
        });
        target.mStubSubscribeLayout = finder.castView(finder.findRequiredView(source, R.id.stub_subscribe_layout, "field 'mStubSubscribeLayout'"), R.id.stub_subscribe_layout, "field 'mStubSubscribeLayout'");
        target.mStubNormalLayout = finder.castView(finder.findRequiredView(source, R.id.stub_normal_layout, "field 'mStubNormalLayout'"), R.id.stub_normal_layout, "field 'mStubNormalLayout'");
        target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.lv_loading, "field 'mLoadingView'"), R.id.lv_loading, "field 'mLoadingView'");
        // This view only gets a click handler and has no field on the target, so the unbinder is
        // the only place its reference is kept.
        view = finder.findRequiredView(source, R.id.lin_collect, "method 'collect'");
        unbinder.view2131297429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.collect();
            }
        });
        // The caller must keep this to undo the bindings later.
        return unbinder;
    }

    /**
     * Hook for subclasses to return an InnerUnbinder subclass that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and every view that received a listener, so all bindings can be undone
     * exactly once.
     */
    protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.apartment.activity.ApartmentDetailZZActivity> implements Unbinder {
        /**
         * Set to null after unbinding; a null value marks the bindings as already cleared.
         */
        private T target;

        View view2131296467;

        View view2131296533;

        View view2131296330;

        View view2131298091;

        View view2131297429;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the one-shot guard and the clearing of target always run; subclasses extend
         * the protected overload instead.
         */
        @Override public final void unbind() {
            T target = this.target;
            // A second call fails here instead of touching fields that are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Runs before target is cleared, so the overload still sees the live activity.
            unbind(target);
            this.target = null;
        }

        /**
         * Follows the same order as bind. Each recorded view loses its listener, and each field on
         * the target is set to null so the activity stops holding the views.
         */
        protected void unbind(final T target) {
            view2131296467.setOnClickListener(null);
            target.mBtnBack = null;
            target.mTvTitle = null;
            view2131296533.setOnClickListener(null);
            target.mBtnShare = null;
            target.mScrollView = null;
            target.mCustomActionBar = null;
            target.contentView = null;
            target.pagerEmpty = null;
            target.pagerEmptyEditable = null;
            ((ViewPager) view2131296330).setOnPageChangeListener(null);
            target.advPager = null;
            target.pagerParent = null;
            target.imgPagerIndicator = null;
            target.relaViewpager = null;
            target.mImgCollect = null;
            target.mTvCollect = null;
            target.mTextHousePrice = null;
            target.mApartmentInfo = null;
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
            view2131298091.setOnClickListener(null);
            target.relMap = null;
            target.mStubSubscribeLayout = null;
            target.mStubNormalLayout = null;
            target.mLoadingView = null;
            // The collect view has no field on the target, so only its listener is removed.
            view2131297429.setOnClickListener(null);
        }
    }
}
