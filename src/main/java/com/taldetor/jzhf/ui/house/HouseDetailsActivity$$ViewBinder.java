/*
 * Connects a house-details screen to its layout. bind looks up each required view by resource ID
 * in the given source, casts it to the type of the matching field on the target, and stores it
 * there. For eighteen of those views it also attaches a debounced click listener that forwards to
 * a handler method on the target. Those eighteen views are also recorded in an InnerUnbinder,
 * which bind returns. Calling unbind on that object once detaches the listeners and sets the
 * target's view fields back to null; a second call throws. bind must run only after a hierarchy
 * containing every one of these IDs exists, because a single missing ID or wrong view type aborts
 * the whole bind with an exception.
 */
package com.taldetor.jzhf.ui.house;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.TextureMapView;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ijkplayer.media.ExtendIjkVideoView;
import com.taldetor.jzhf.ui.ChartView;
import com.taldetor.jzhf.ui.entrust.widget.ExtensionTabLayout;
import com.taldetor.jzhf.ui.house.widget.LoadingView;
import com.taldetor.jzhf.ui.newhouse.widget.MyGirdView;
import com.taldetor.jzhf.ui.widget.CustomActionBar;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;
import com.taldetor.jzhf.ui.widget.LxMoreTextView;

/**
 * The type bound lets one binder serve HouseDetailsActivity and any subclass. Every field written
 * below is assigned directly, so those fields cannot be private on the target.
 */
public class HouseDetailsActivity$$ViewBinder<T extends HouseDetailsActivity> implements ViewBinder<T> {
  /**
   * Works top to bottom, one view at a time, and returns the unbinder filled in along the way.
   * source is whatever the finder searches; it is passed unchanged to every lookup. target
   * receives the fields, and its handler methods are what the click listeners call.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click-bound view can be recorded the
    // moment it is found. createUnbinder is protected, so a subclass can supply its own
    // InnerUnbinder subclass with extra cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A reused scratch variable for views that need both a field and a listener. It keeps the
    // uncast View so the very same instance is stored in the unbinder and given the listener.
    View view;
    // The description string appears only in the exception text if the lookup fails. It names both
    // the field and the method so the failure points at the binding that needs the ID.
    view = finder.findRequiredView(source, R.id.img_vr_anim, "field 'mImgVrAnim' and method 'OnClick'");
    // castView takes its target type from the field being assigned. If the layout declares a
    // different view class under this ID, it throws with the field description instead of a bare
    // ClassCastException.
    target.mImgVrAnim = finder.castView(view, R.id.img_vr_anim, "field 'mImgVrAnim'");
    // The view is kept here, not just on the target, because unbind sets the target field to null
    // yet still needs the view to remove its listener.
    unbinder.imgVrAnimView = view;
    // The debouncing listener drops a second tap that arrives before the first one's re-enable has
    // run on the main thread. A quick double tap therefore reaches the handler once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the tapped view itself. OnClick is shared by sixteen views in this method, so it
        // has to branch on p0, for example on its ID, to tell a tap on img_vr_anim from one on
        // btn_share.
        target.OnClick(p0);
      }
    });
    // Same find, cast, record and listen sequence, routed to the same OnClick handler.
    view = finder.findRequiredView(source, R.id.img_vr_online_look, "field 'mImgVrOnlineLook' and method 'OnClick'");
    target.mImgVrOnlineLook = finder.castView(view, R.id.img_vr_online_look, "field 'mImgVrOnlineLook'");
    unbinder.imgVrOnlineLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This is the one-line form for views with no handler: find, cast, assign. Nothing is recorded
    // in the unbinder, so unbind only has to null the field.
    target.mImgVideoTag = finder.castView(finder.findRequiredView(source, R.id.img_video_tag, "field 'mImgVideoTag'"), R.id.img_video_tag, "field 'mImgVideoTag'");
    // android.R.id.content is the platform's frame that holds the activity's content. No castView
    // is applied, so the field receives the plain View as found.
    target.contentView = finder.findRequiredView(source, android.R.id.content, "field 'contentView'");
    target.mScrollviewHouseDetail = finder.castView(finder.findRequiredView(source, R.id.scrollview_house_detail, "field 'mScrollviewHouseDetail'"), R.id.scrollview_house_detail, "field 'mScrollviewHouseDetail'");
    target.mViewExtendVideo = finder.castView(finder.findRequiredView(source, R.id.view_extend_video, "field 'mViewExtendVideo'"), R.id.view_extend_video, "field 'mViewExtendVideo'");
    target.mPagerEmpty = finder.castView(finder.findRequiredView(source, R.id.pager_empty, "field 'mPagerEmpty'"), R.id.pager_empty, "field 'mPagerEmpty'");
    // This view gets a field and a click handler, while pager_empty just above gets only a field.
    view = finder.findRequiredView(source, R.id.pager_empty_editable, "field 'mPagerEmptyEditable' and method 'OnClick'");
    target.mPagerEmptyEditable = finder.castView(view, R.id.pager_empty_editable, "field 'mPagerEmptyEditable'");
    unbinder.pagerEmptyEditableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The pager and its surrounding containers are bound as plain fields. Paging, indicators and
    // their listeners must be set up by the target itself.
    target.mAdvPager = finder.castView(finder.findRequiredView(source, R.id.adv_pager, "field 'mAdvPager'"), R.id.adv_pager, "field 'mAdvPager'");
    target.mPagerParent = finder.castView(finder.findRequiredView(source, R.id.pagerParent, "field 'mPagerParent'"), R.id.pagerParent, "field 'mPagerParent'");
    target.mImgPagerIndicator = finder.castView(finder.findRequiredView(source, R.id.img_pager_indicator, "field 'mImgPagerIndicator'"), R.id.img_pager_indicator, "field 'mImgPagerIndicator'");
    target.mRelaViewpager = finder.castView(finder.findRequiredView(source, R.id.rela_viewpager, "field 'mRelaViewpager'"), R.id.rela_viewpager, "field 'mRelaViewpager'");
    target.mTvDescribe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'"), R.id.tv_describe, "field 'mTvDescribe'");
    // Unlike most click bindings here, this one routes to evaluate rather than OnClick.
    view = finder.findRequiredView(source, R.id.rela_evaluate, "field 'mRelaEvaluate' and method 'evaluate'");
    target.mRelaEvaluate = finder.castView(view, R.id.rela_evaluate, "field 'mRelaEvaluate'");
    unbinder.relaEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // evaluate takes no argument, so the tapped view is discarded. The target cannot tell
        // which view triggered it, and none needs to, since only rela_evaluate calls it.
        target.evaluate();
      }
    });
    // tv_house_number and tv_issuing_agency below both route to OnClick. The handler receives
    // whichever of the two was tapped.
    view = finder.findRequiredView(source, R.id.tv_house_number, "field 'mTvHouseNumber' and method 'OnClick'");
    target.mTvHouseNumber = finder.castView(view, R.id.tv_house_number, "field 'mTvHouseNumber'");
    unbinder.tvHouseNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_issuing_agency, "field 'tvIssuingAgency' and method 'OnClick'");
    target.tvIssuingAgency = finder.castView(view, R.id.tv_issuing_agency, "field 'tvIssuingAgency'");
    unbinder.tvIssuingAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here to the next click binding, the views are fields only.
    target.mTvHouseNumberDesc = finder.castView(finder.findRequiredView(source, R.id.tv_house_number_desc, "field 'mTvHouseNumberDesc'"), R.id.tv_house_number_desc, "field 'mTvHouseNumberDesc'");
    target.mHouseTag = finder.castView(finder.findRequiredView(source, R.id.house_tag, "field 'mHouseTag'"), R.id.house_tag, "field 'mHouseTag'");
    target.mImgTrueFlag = finder.castView(finder.findRequiredView(source, R.id.img_true_flag, "field 'mImgTrueFlag'"), R.id.img_true_flag, "field 'mImgTrueFlag'");
    target.mImgMustLook = finder.castView(finder.findRequiredView(source, R.id.img_must_look, "field 'mImgMustLook'"), R.id.img_must_look, "field 'mImgMustLook'");
    // Resource names are case-sensitive, so the capital R in lin_true_Rule must match the layout's
    // ID exactly or the required lookup fails.
    view = finder.findRequiredView(source, R.id.lin_true_Rule, "field 'mLinTrueRule' and method 'OnClick'");
    target.mLinTrueRule = finder.castView(view, R.id.lin_true_Rule, "field 'mLinTrueRule'");
    unbinder.linTrueRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvTotalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'"), R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvHouseRoom = finder.castView(finder.findRequiredView(source, R.id.tv_house_room, "field 'mTvHouseRoom'"), R.id.tv_house_room, "field 'mTvHouseRoom'");
    target.mLinearHouseType = finder.castView(finder.findRequiredView(source, R.id.linear_house_type, "field 'mLinearHouseType'"), R.id.linear_house_type, "field 'mLinearHouseType'");
    target.mTvArea = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'"), R.id.tv_area, "field 'mTvArea'");
    // These three views are required at bind time like the rest. Each ID must resolve when bind
    // runs, not just when the view is later shown.
    target.mStubSaleDesc1 = finder.castView(finder.findRequiredView(source, R.id.stub_sale_desc1, "field 'mStubSaleDesc1'"), R.id.stub_sale_desc1, "field 'mStubSaleDesc1'");
    target.mStubLeaseDesc1 = finder.castView(finder.findRequiredView(source, R.id.stub_lease_desc1, "field 'mStubLeaseDesc1'"), R.id.stub_lease_desc1, "field 'mStubLeaseDesc1'");
    target.mStubHezuDesc1 = finder.castView(finder.findRequiredView(source, R.id.stub_hezu_desc1, "field 'mStubHezuDesc1'"), R.id.stub_hezu_desc1, "field 'mStubHezuDesc1'");
    target.mTvHouseDesc = finder.castView(finder.findRequiredView(source, R.id.tv_house_desc, "field 'mTvHouseDesc'"), R.id.tv_house_desc, "field 'mTvHouseDesc'");
    // Binding goes by ID, not by field name. This field takes layout_house_desc_tab, so renaming
    // either side means updating this line.
    target.mExtensionTabLayout = finder.castView(finder.findRequiredView(source, R.id.layout_house_desc_tab, "field 'mExtensionTabLayout'"), R.id.layout_house_desc_tab, "field 'mExtensionTabLayout'");
    target.mLinearHouseDesc = finder.castView(finder.findRequiredView(source, R.id.linear_house_desc, "field 'mLinearHouseDesc'"), R.id.linear_house_desc, "field 'mLinearHouseDesc'");
    target.mTvBuildName = finder.castView(finder.findRequiredView(source, R.id.tv_build_name, "field 'mTvBuildName'"), R.id.tv_build_name, "field 'mTvBuildName'");
    target.mTvUseage = finder.castView(finder.findRequiredView(source, R.id.tv_useage, "field 'mTvUseage'"), R.id.tv_useage, "field 'mTvUseage'");
    target.mTvBuildType = finder.castView(finder.findRequiredView(source, R.id.tv_build_type, "field 'mTvBuildType'"), R.id.tv_build_type, "field 'mTvBuildType'");
    target.mTvHouseProperty = finder.castView(finder.findRequiredView(source, R.id.tv_house_property, "field 'mTvHouseProperty'"), R.id.tv_house_property, "field 'mTvHouseProperty'");
    target.mTvPropertyFee = finder.castView(finder.findRequiredView(source, R.id.tv_property_fee, "field 'mTvPropertyFee'"), R.id.tv_property_fee, "field 'mTvPropertyFee'");
    target.mTvGreeningRate = finder.castView(finder.findRequiredView(source, R.id.tv_greening_rate, "field 'mTvGreeningRate'"), R.id.tv_greening_rate, "field 'mTvGreeningRate'");
    target.mTvPlotRatio = finder.castView(finder.findRequiredView(source, R.id.tv_plot_ratio, "field 'mTvPlotRatio'"), R.id.tv_plot_ratio, "field 'mTvPlotRatio'");
    target.mTvCompletedTime = finder.castView(finder.findRequiredView(source, R.id.tv_completed_time, "field 'mTvCompletedTime'"), R.id.tv_completed_time, "field 'mTvCompletedTime'");
    target.mLinearCompletedTime = finder.castView(finder.findRequiredView(source, R.id.linear_completed_time, "field 'mLinearCompletedTime'"), R.id.linear_completed_time, "field 'mLinearCompletedTime'");
    target.mTvDevelopers = finder.castView(finder.findRequiredView(source, R.id.tv_developers, "field 'mTvDevelopers'"), R.id.tv_developers, "field 'mTvDevelopers'");
    target.mLinearDevelopers = finder.castView(finder.findRequiredView(source, R.id.linear_developers, "field 'mLinearDevelopers'"), R.id.linear_developers, "field 'mLinearDevelopers'");
    target.mTvPropertyCompany = finder.castView(finder.findRequiredView(source, R.id.tv_property_company, "field 'mTvPropertyCompany'"), R.id.tv_property_company, "field 'mTvPropertyCompany'");
    target.mLinearPropertyCompany = finder.castView(finder.findRequiredView(source, R.id.linear_property_company, "field 'mLinearPropertyCompany'"), R.id.linear_property_company, "field 'mLinearPropertyCompany'");
    target.mLinearCommunityExpert = finder.castView(finder.findRequiredView(source, R.id.linear_community_expert, "field 'mLinearCommunityExpert'"), R.id.linear_community_expert, "field 'mLinearCommunityExpert'");
    target.mPeripheralMatching = finder.castView(finder.findRequiredView(source, R.id.peripheral_matching, "field 'mPeripheralMatching'"), R.id.peripheral_matching, "field 'mPeripheralMatching'");
    // The ID mPeripheral_matching mixes case and differs from peripheral_matching on the line
    // above only by its prefix. These are two distinct IDs mapped to two distinct fields.
    target.mMPeripheralMatching = finder.castView(finder.findRequiredView(source, R.id.mPeripheral_matching, "field 'mMPeripheralMatching'"), R.id.mPeripheral_matching, "field 'mMPeripheralMatching'");
    target.mLinPeripheralMatching = finder.castView(finder.findRequiredView(source, R.id.lin_peripheral_matching, "field 'mLinPeripheralMatching'"), R.id.lin_peripheral_matching, "field 'mLinPeripheralMatching'");
    // The map view is bound as a field only. Any map setup or lifecycle forwarding stays with the
    // target.
    target.mBmapView = finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'mBmapView'"), R.id.bmapView, "field 'mBmapView'");
    // No click listener is attached to any of the nine POI views from here through
    // btn_poi_fitness. Whatever reacts to them has to be wired on the target, for example through
    // the radio group bound right after.
    target.mBtnPoiBus = finder.castView(finder.findRequiredView(source, R.id.btn_poi_bus, "field 'mBtnPoiBus'"), R.id.btn_poi_bus, "field 'mBtnPoiBus'");
    target.mBtnPoiSubway = finder.castView(finder.findRequiredView(source, R.id.btn_poi_subway, "field 'mBtnPoiSubway'"), R.id.btn_poi_subway, "field 'mBtnPoiSubway'");
    target.mBtnPoiSchool = finder.castView(finder.findRequiredView(source, R.id.btn_poi_school, "field 'mBtnPoiSchool'"), R.id.btn_poi_school, "field 'mBtnPoiSchool'");
    target.mBtnPoiHospital = finder.castView(finder.findRequiredView(source, R.id.btn_poi_hospital, "field 'mBtnPoiHospital'"), R.id.btn_poi_hospital, "field 'mBtnPoiHospital'");
    target.mBtnPoiBank = finder.castView(finder.findRequiredView(source, R.id.btn_poi_bank, "field 'mBtnPoiBank'"), R.id.btn_poi_bank, "field 'mBtnPoiBank'");
    target.mBtnPoiRecreation = finder.castView(finder.findRequiredView(source, R.id.btn_poi_recreation, "field 'mBtnPoiRecreation'"), R.id.btn_poi_recreation, "field 'mBtnPoiRecreation'");
    target.mBtnPoiShopping = finder.castView(finder.findRequiredView(source, R.id.btn_poi_shopping, "field 'mBtnPoiShopping'"), R.id.btn_poi_shopping, "field 'mBtnPoiShopping'");
    target.mBtnPoiRepast = finder.castView(finder.findRequiredView(source, R.id.btn_poi_repast, "field 'mBtnPoiRepast'"), R.id.btn_poi_repast, "field 'mBtnPoiRepast'");
    target.mBtnPoiFitness = finder.castView(finder.findRequiredView(source, R.id.btn_poi_fitness, "field 'mBtnPoiFitness'"), R.id.btn_poi_fitness, "field 'mBtnPoiFitness'");
    target.mRadioPoiType = finder.castView(finder.findRequiredView(source, R.id.radio_poi_type, "field 'mRadioPoiType'"), R.id.radio_poi_type, "field 'mRadioPoiType'");
    target.mLayoutScroll = finder.castView(finder.findRequiredView(source, R.id.layout_scroll, "field 'mLayoutScroll'"), R.id.layout_scroll, "field 'mLayoutScroll'");
    target.mListviewFamousAgent = finder.castView(finder.findRequiredView(source, R.id.listview_famous_agent, "field 'mListviewFamousAgent'"), R.id.listview_famous_agent, "field 'mListviewFamousAgent'");
    target.mLayoutFamousAgent = finder.castView(finder.findRequiredView(source, R.id.layout_famous_agent, "field 'mLayoutFamousAgent'"), R.id.layout_famous_agent, "field 'mLayoutFamousAgent'");
    // Another set of views required at bind time. A layout variant that leaves out any of these
    // IDs makes bind throw rather than leave the field null.
    target.mStubErpAgent = finder.castView(finder.findRequiredView(source, R.id.stub_erp_agent, "field 'mStubErpAgent'"), R.id.stub_erp_agent, "field 'mStubErpAgent'");
    target.mStubSosoAgent = finder.castView(finder.findRequiredView(source, R.id.stub_soso_agent, "field 'mStubSosoAgent'"), R.id.stub_soso_agent, "field 'mStubSosoAgent'");
    target.mStubYezuAgent = finder.castView(finder.findRequiredView(source, R.id.stub_yezu_agent, "field 'mStubYezuAgent'"), R.id.stub_yezu_agent, "field 'mStubYezuAgent'");
    target.mStubHouseLook = finder.castView(finder.findRequiredView(source, R.id.stub_house_look, "field 'mStubHouseLook'"), R.id.stub_house_look, "field 'mStubHouseLook'");
    target.mStubHouseEvaluation = finder.castView(finder.findRequiredView(source, R.id.stub_house_evaluation, "field 'mStubHouseEvaluation'"), R.id.stub_house_evaluation, "field 'mStubHouseEvaluation'");
    target.mStubPay = finder.castView(finder.findRequiredView(source, R.id.stub_pay, "field 'mStubPay'"), R.id.stub_pay, "field 'mStubPay'");
    target.mStubServiceEvaluation = finder.castView(finder.findRequiredView(source, R.id.stub_service_evaluation, "field 'mStubServiceEvaluation'"), R.id.stub_service_evaluation, "field 'mStubServiceEvaluation'");
    target.mRelBottom = finder.castView(finder.findRequiredView(source, R.id.rel_bottom, "field 'mRelBottom'"), R.id.rel_bottom, "field 'mRelBottom'");
    target.mTvPriceType = finder.castView(finder.findRequiredView(source, R.id.tv_price_type, "field 'mTvPriceType'"), R.id.tv_price_type, "field 'mTvPriceType'");
    target.mLinearCheckNumber = finder.castView(finder.findRequiredView(source, R.id.linear_check_number, "field 'mLinearCheckNumber'"), R.id.linear_check_number, "field 'mLinearCheckNumber'");
    // The map entry area is click-bound, while the map view itself above is not.
    view = finder.findRequiredView(source, R.id.linear_matching_map, "field 'mLinearMatchingMap' and method 'OnClick'");
    target.mLinearMatchingMap = finder.castView(view, R.id.linear_matching_map, "field 'mLinearMatchingMap'");
    unbinder.linearMatchingMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // girdview_mating is the exact resource name; it must stay spelled this way in both places to
    // match.
    target.mGirdviewMating = finder.castView(finder.findRequiredView(source, R.id.girdview_mating, "field 'mGirdviewMating'"), R.id.girdview_mating, "field 'mGirdviewMating'");
    target.mLinearLeaseHezuMating = finder.castView(finder.findRequiredView(source, R.id.linear_lease_hezu_mating, "field 'mLinearLeaseHezuMating'"), R.id.linear_lease_hezu_mating, "field 'mLinearLeaseHezuMating'");
    target.mTvCommunityDesc = finder.castView(finder.findRequiredView(source, R.id.tv_community_desc, "field 'mTvCommunityDesc'"), R.id.tv_community_desc, "field 'mTvCommunityDesc'");
    target.mLinearCommunityDesc = finder.castView(finder.findRequiredView(source, R.id.linear_community_desc, "field 'mLinearCommunityDesc'"), R.id.linear_community_desc, "field 'mLinearCommunityDesc'");
    target.mLinEvaluate = finder.castView(finder.findRequiredView(source, R.id.lin_evaluate, "field 'mLinEvaluate'"), R.id.lin_evaluate, "field 'mLinEvaluate'");
    target.mLinHousePrice = finder.castView(finder.findRequiredView(source, R.id.lin_house_price, "field 'mLinHousePrice'"), R.id.lin_house_price, "field 'mLinHousePrice'");
    // The month and year values and their percentages are separate fields. Filling them from data
    // is left entirely to the target.
    target.mTvMonth = finder.castView(finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'"), R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonthPercent = finder.castView(finder.findRequiredView(source, R.id.tv_month_percent, "field 'mTvMonthPercent'"), R.id.tv_month_percent, "field 'mTvMonthPercent'");
    target.mTvYear = finder.castView(finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'"), R.id.tv_year, "field 'mTvYear'");
    target.mTvYearPercent = finder.castView(finder.findRequiredView(source, R.id.tv_year_percent, "field 'mTvYearPercent'"), R.id.tv_year_percent, "field 'mTvYearPercent'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.tvPriceUnit = finder.castView(finder.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit'"), R.id.tv_price_unit, "field 'tvPriceUnit'");
    // The chart is bound as a field only; its data is supplied by the target.
    target.mChartView = finder.castView(finder.findRequiredView(source, R.id.chartview, "field 'mChartView'"), R.id.chartview, "field 'mChartView'");
    target.mTvBuildNameCicle = finder.castView(finder.findRequiredView(source, R.id.tv_build_name_cicle, "field 'mTvBuildNameCicle'"), R.id.tv_build_name_cicle, "field 'mTvBuildNameCicle'");
    target.mTvRegion = finder.castView(finder.findRequiredView(source, R.id.tv_region, "field 'mTvRegion'"), R.id.tv_region, "field 'mTvRegion'");
    target.mTvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'"), R.id.tv_city, "field 'mTvCity'");
    target.mLinearCommunityInfo = finder.castView(finder.findRequiredView(source, R.id.linear_community_info, "field 'mLinearCommunityInfo'"), R.id.linear_community_info, "field 'mLinearCommunityInfo'");
    target.mIconExpand = finder.castView(finder.findRequiredView(source, R.id.icon_expand, "field 'mIconExpand'"), R.id.icon_expand, "field 'mIconExpand'");
    target.mLinearExpand = finder.castView(finder.findRequiredView(source, R.id.linear_expand, "field 'mLinearExpand'"), R.id.linear_expand, "field 'mLinearExpand'");
    // linear_huabei routes to OnClick and, like every other OnClick view, is recorded in the
    // unbinder for cleanup.
    view = finder.findRequiredView(source, R.id.linear_huabei, "field 'mLinearHuabei' and method 'OnClick'");
    target.mLinearHuabei = finder.castView(view, R.id.linear_huabei, "field 'mLinearHuabei'");
    unbinder.linearHuabeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLayoutCommunityHouse = finder.castView(finder.findRequiredView(source, R.id.layout_community_house, "field 'mLayoutCommunityHouse'"), R.id.layout_community_house, "field 'mLayoutCommunityHouse'");
    target.mCommunityHouseRecyclerView = finder.castView(finder.findRequiredView(source, R.id.community_house_recycler_view, "field 'mCommunityHouseRecyclerView'"), R.id.community_house_recycler_view, "field 'mCommunityHouseRecyclerView'");
    // The ID linear_nearby_newhouse is stored in mLayoutNearbyNewHouse; the field name is not
    // derived from the ID.
    target.mLayoutNearbyNewHouse = finder.castView(finder.findRequiredView(source, R.id.linear_nearby_newhouse, "field 'mLayoutNearbyNewHouse'"), R.id.linear_nearby_newhouse, "field 'mLayoutNearbyNewHouse'");
    // tv_look_new_all and tv_look_all below each open through OnClick. The handler distinguishes
    // them by the view it is passed.
    view = finder.findRequiredView(source, R.id.tv_look_new_all, "field 'mTvLookNewAll' and method 'OnClick'");
    target.mTvLookNewAll = finder.castView(view, R.id.tv_look_new_all, "field 'mTvLookNewAll'");
    unbinder.tvLookNewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The gvfsv_ ID goes to mGvNearbyNewHouseList, and gvfsv_nearby_house further down goes to
    // mGvNearbyHouseList. Keep the pairs aligned when editing either one.
    target.mGvNearbyNewHouseList = finder.castView(finder.findRequiredView(source, R.id.gvfsv_nearby_newhouse, "field 'mGvNearbyNewHouseList'"), R.id.gvfsv_nearby_newhouse, "field 'mGvNearbyNewHouseList'");
    target.mLayoutNearbyHouse = finder.castView(finder.findRequiredView(source, R.id.layout_nearby_house, "field 'mLayoutNearbyHouse'"), R.id.layout_nearby_house, "field 'mLayoutNearbyHouse'");
    view = finder.findRequiredView(source, R.id.tv_look_all, "field 'mTvLookAll' and method 'OnClick'");
    target.mTvLookAll = finder.castView(view, R.id.tv_look_all, "field 'mTvLookAll'");
    unbinder.tvLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mGvNearbyHouseList = finder.castView(finder.findRequiredView(source, R.id.gvfsv_nearby_house, "field 'mGvNearbyHouseList'"), R.id.gvfsv_nearby_house, "field 'mGvNearbyHouseList'");
    // lv_house_detail_loading fills mLoadView, and the enclosing fram_loading is bound on the next
    // line.
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.lv_house_detail_loading, "field 'mLoadView'"), R.id.lv_house_detail_loading, "field 'mLoadView'");
    target.mFramLoading = finder.castView(finder.findRequiredView(source, R.id.fram_loading, "field 'mFramLoading'"), R.id.fram_loading, "field 'mFramLoading'");
    target.mHscPhotoType = finder.castView(finder.findRequiredView(source, R.id.hsc_photo_type, "field 'mHscPhotoType'"), R.id.hsc_photo_type, "field 'mHscPhotoType'");
    target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    // rela_adv is assigned to mRealAdv, and img_icon below to mImgIocn. The field names stand as
    // written and must match the target's declarations.
    target.mRealAdv = finder.castView(finder.findRequiredView(source, R.id.rela_adv, "field 'mRealAdv'"), R.id.rela_adv, "field 'mRealAdv'");
    target.mImgIocn = finder.castView(finder.findRequiredView(source, R.id.img_icon, "field 'mImgIocn'"), R.id.img_icon, "field 'mImgIocn'");
    target.mTvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyAdv = finder.castView(finder.findRequiredView(source, R.id.tv_company_adv, "field 'mTvCompanyAdv'"), R.id.tv_company_adv, "field 'mTvCompanyAdv'");
    target.mTvFromChooseArrow = finder.castView(finder.findRequiredView(source, R.id.tv_from_choose_arrow, "field 'mTvFromChooseArrow'"), R.id.tv_from_choose_arrow, "field 'mTvFromChooseArrow'");
    target.mLayoutFromView = finder.castView(finder.findRequiredView(source, R.id.layout_from_view, "field 'mLayoutFromView'"), R.id.layout_from_view, "field 'mLayoutFromView'");
    // Back navigation on this screen goes through OnClick, like the collect, share and more
    // buttons that follow. All four live in the same handler.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'OnClick'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    unbinder.btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_title sits between the click-bound action buttons but gets no listener.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect' and method 'OnClick'");
    target.mBtnCollect = finder.castView(view, R.id.btn_collect, "field 'mBtnCollect'");
    unbinder.btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'OnClick'");
    target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
    unbinder.btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'OnClick'");
    target.mBtnMore = finder.castView(view, R.id.btn_more, "field 'mBtnMore'");
    unbinder.btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The action bar container is a field only; its buttons were already bound individually above.
    target.mCustomActionBar = finder.castView(finder.findRequiredView(source, R.id.customActionBar, "field 'mCustomActionBar'"), R.id.customActionBar, "field 'mCustomActionBar'");
    target.mLlExpertOnePerson = finder.castView(finder.findRequiredView(source, R.id.ll_expert_one_person, "field 'mLlExpertOnePerson'"), R.id.ll_expert_one_person, "field 'mLlExpertOnePerson'");
    target.mLlExpertTwoPersons = finder.castView(finder.findRequiredView(source, R.id.ll_expert_two_persons, "field 'mLlExpertTwoPersons'"), R.id.ll_expert_two_persons, "field 'mLlExpertTwoPersons'");
    target.mLlExpertThreePersons = finder.castView(finder.findRequiredView(source, R.id.ll_expert_three_persons, "field 'mLlExpertThreePersons'"), R.id.ll_expert_three_persons, "field 'mLlExpertThreePersons'");
    // This is the third distinct handler in bind, after OnClick and evaluate.
    view = finder.findRequiredView(source, R.id.tv_house_desc_title, "field 'tvHouseDescTitle' and method 'lookDescDetail'");
    target.tvHouseDescTitle = finder.castView(view, R.id.tv_house_desc_title, "field 'tvHouseDescTitle'");
    unbinder.tvHouseDescTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // lookDescDetail receives the tapped title view, unlike evaluate, which receives nothing.
        target.lookDescDetail(p0);
      }
    });
    target.linearRecommend = finder.castView(finder.findRequiredView(source, R.id.linear_recommend, "field 'linearRecommend'"), R.id.linear_recommend, "field 'linearRecommend'");
    target.tvNearbyNewHouse = finder.castView(finder.findRequiredView(source, R.id.tv_nearby_new_house, "field 'tvNearbyNewHouse'"), R.id.tv_nearby_new_house, "field 'tvNearbyNewHouse'");
    // tv_look_more routes to OnClick. The lookups that follow, down to ll_evaluate, are fields
    // only.
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'OnClick'");
    target.tvLookMore = finder.castView(view, R.id.tv_look_more, "field 'tvLookMore'");
    unbinder.tvLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvLookNumber = finder.castView(finder.findRequiredView(source, R.id.tv_look_number, "field 'tvLookNumber'"), R.id.tv_look_number, "field 'tvLookNumber'");
    target.tvLookTotalNumber = finder.castView(finder.findRequiredView(source, R.id.tv_look_total_number, "field 'tvLookTotalNumber'"), R.id.tv_look_total_number, "field 'tvLookTotalNumber'");
    // imgHead here and imgHeader further down are separate IDs and separate fields.
    target.imgHead = finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
    target.imageMonthPay = finder.castView(finder.findRequiredView(source, R.id.image_month_pay, "field 'imageMonthPay'"), R.id.image_month_pay, "field 'imageMonthPay'");
    target.relaHead = finder.castView(finder.findRequiredView(source, R.id.rela_head, "field 'relaHead'"), R.id.rela_head, "field 'relaHead'");
    target.imgIntegrity = finder.castView(finder.findRequiredView(source, R.id.img_integrity, "field 'imgIntegrity'"), R.id.img_integrity, "field 'imgIntegrity'");
    target.tvCommunityExpertName = finder.castView(finder.findRequiredView(source, R.id.tv_community_expert_name, "field 'tvCommunityExpertName'"), R.id.tv_community_expert_name, "field 'tvCommunityExpertName'");
    target.linearCommunityExpertName = finder.castView(finder.findRequiredView(source, R.id.linear_community_expert_name, "field 'linearCommunityExpertName'"), R.id.linear_community_expert_name, "field 'linearCommunityExpertName'");
    target.tvFromChooseRight = finder.castView(finder.findRequiredView(source, R.id.tv_from_choose_right, "field 'tvFromChooseRight'"), R.id.tv_from_choose_right, "field 'tvFromChooseRight'");
    target.mRecommendRecycle = finder.castView(finder.findRequiredView(source, R.id.recommend_recycle, "field 'mRecommendRecycle'"), R.id.recommend_recycle, "field 'mRecommendRecycle'");
    target.mLinearRoomEvaluation = finder.castView(finder.findRequiredView(source, R.id.linear_room_evaluation, "field 'mLinearRoomEvaluation'"), R.id.linear_room_evaluation, "field 'mLinearRoomEvaluation'");
    target.tvEvaluateLookMore = finder.castView(finder.findRequiredView(source, R.id.tv_evaluate_look_more, "field 'tvEvaluateLookMore'"), R.id.tv_evaluate_look_more, "field 'tvEvaluateLookMore'");
    target.imgHeader = finder.castView(finder.findRequiredView(source, R.id.img_header, "field 'imgHeader'"), R.id.img_header, "field 'imgHeader'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvUserLookNumber = finder.castView(finder.findRequiredView(source, R.id.tv_user_look_number, "field 'tvUserLookNumber'"), R.id.tv_user_look_number, "field 'tvUserLookNumber'");
    target.tvLookTime = finder.castView(finder.findRequiredView(source, R.id.tv_look_time, "field 'tvLookTime'"), R.id.tv_look_time, "field 'tvLookTime'");
    // imgPhone and imgMessage get no listener here, so any tap handling on them is attached by the
    // target.
    target.imgPhone = finder.castView(finder.findRequiredView(source, R.id.img_phone, "field 'imgPhone'"), R.id.img_phone, "field 'imgPhone'");
    target.imgMessage = finder.castView(finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'"), R.id.img_message, "field 'imgMessage'");
    target.tvCoreDesc = finder.castView(finder.findRequiredView(source, R.id.tv_core_desc, "field 'tvCoreDesc'"), R.id.tv_core_desc, "field 'tvCoreDesc'");
    target.tvFitmentDesc = finder.castView(finder.findRequiredView(source, R.id.tv_fitment_desc, "field 'tvFitmentDesc'"), R.id.tv_fitment_desc, "field 'tvFitmentDesc'");
    target.tvRoomDesc = finder.castView(finder.findRequiredView(source, R.id.tv_room_desc, "field 'tvRoomDesc'"), R.id.tv_room_desc, "field 'tvRoomDesc'");
    target.tvFitmentDescLable = finder.castView(finder.findRequiredView(source, R.id.tv_fitment_desc_lable, "field 'tvFitmentDescLable'"), R.id.tv_fitment_desc_lable, "field 'tvFitmentDescLable'");
    target.tvCoreDescLable = finder.castView(finder.findRequiredView(source, R.id.tv_core_desc_lable, "field 'tvCoreDescLable'"), R.id.tv_core_desc_lable, "field 'tvCoreDescLable'");
    target.mLlEvaluate = finder.castView(finder.findRequiredView(source, R.id.ll_evaluate, "field 'mLlEvaluate'"), R.id.ll_evaluate, "field 'mLlEvaluate'");
    // btn_720 is bound for its click only and gets no target field. The description therefore
    // names just the method, and the unbinder's btn720View is the only reference to this view that
    // bind keeps.
    view = finder.findRequiredView(source, R.id.btn_720, "method 'OnClick'");
    // Recording this view is the only way unbind can later reach it to remove its listener.
    unbinder.btn720View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The caller must hold on to this value and call unbind once when the views go away. Calling
    // bind again does not release the earlier unbinder, although the new listeners replace the old
    // ones on each view.
    return unbinder;
  }

  /**
   * This is the single place the unbinder is constructed. A subclass binder can override it to
   * return a subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Being static, it keeps no reference to the binder instance, only to the target. It reaches the
   * target through that field until unbind runs.
   */
  protected static class InnerUnbinder<T extends HouseDetailsActivity> implements Unbinder {
    /**
     * The field is non-null from construction until unbind completes. The null value then doubles
     * as the marker that the bindings were already cleared.
     */
    private T target;

    /**
     * Each View field is package-private so bind can set it directly. There is one per click-bound
     * view, eighteen in all, and each is read only in unbind(T) to detach a listener.
     */
    View imgVrAnimView;

    View imgVrOnlineLookView;

    View pagerEmptyEditableView;

    View relaEvaluateView;

    View tvHouseNumberView;

    View tvIssuingAgencyView;

    View linTrueRuleView;

    View linearMatchingMapView;

    View linearHuabeiView;

    View tvLookNewAllView;

    View tvLookAllView;

    View btnBackView;

    View btnCollectView;

    View btnShareView;

    View btnMoreView;

    View tvHouseDescTitleView;

    View tvLookMoreView;

    View btn720View;

    /**
     * It is protected so that only this binder and its subclasses can create one. Passing a null
     * target would make the first unbind call throw as if the bindings were already cleared.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Marked final so the guard and the order of steps cannot be overridden. Subclasses extend
     * unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call fails loudly instead of running the cleanup against a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The cleanup runs before the marker is set. If it throws partway through, target stays
      // non-null and unbind can be called again.
      unbind(target);
      // Dropping the reference means this unbinder no longer holds the target object.
      target = null;
    }

    /**
     * The steps mirror the order of bind. Each listener is removed through the unbinder's own view
     * reference and then the matching target field is nulled, because the target field cannot be
     * used for that once it is null.
     */
    protected void unbind(T target) {
      // Each listener's closure captures target, so removing it stops the view from referring back
      // to the target through that listener.
      imgVrAnimView.setOnClickListener(null);
      target.mImgVrAnim = null;
      imgVrOnlineLookView.setOnClickListener(null);
      target.mImgVrOnlineLook = null;
      target.mImgVideoTag = null;
      // contentView is nulled like the cast fields even though bind stored it without a cast.
      target.contentView = null;
      target.mScrollviewHouseDetail = null;
      target.mViewExtendVideo = null;
      target.mPagerEmpty = null;
      pagerEmptyEditableView.setOnClickListener(null);
      target.mPagerEmptyEditable = null;
      target.mAdvPager = null;
      target.mPagerParent = null;
      target.mImgPagerIndicator = null;
      target.mRelaViewpager = null;
      target.mTvDescribe = null;
      relaEvaluateView.setOnClickListener(null);
      target.mRelaEvaluate = null;
      tvHouseNumberView.setOnClickListener(null);
      target.mTvHouseNumber = null;
      tvIssuingAgencyView.setOnClickListener(null);
      target.tvIssuingAgency = null;
      target.mTvHouseNumberDesc = null;
      target.mHouseTag = null;
      target.mImgTrueFlag = null;
      target.mImgMustLook = null;
      linTrueRuleView.setOnClickListener(null);
      target.mLinTrueRule = null;
      target.mTvTotalPrice = null;
      target.mTvHouseRoom = null;
      target.mLinearHouseType = null;
      target.mTvArea = null;
      target.mStubSaleDesc1 = null;
      target.mStubLeaseDesc1 = null;
      target.mStubHezuDesc1 = null;
      target.mTvHouseDesc = null;
      target.mExtensionTabLayout = null;
      target.mLinearHouseDesc = null;
      target.mTvBuildName = null;
      target.mTvUseage = null;
      target.mTvBuildType = null;
      target.mTvHouseProperty = null;
      target.mTvPropertyFee = null;
      target.mTvGreeningRate = null;
      target.mTvPlotRatio = null;
      target.mTvCompletedTime = null;
      target.mLinearCompletedTime = null;
      target.mTvDevelopers = null;
      target.mLinearDevelopers = null;
      target.mTvPropertyCompany = null;
      target.mLinearPropertyCompany = null;
      target.mLinearCommunityExpert = null;
      target.mPeripheralMatching = null;
      target.mMPeripheralMatching = null;
      target.mLinPeripheralMatching = null;
      // The map view field is only dropped here; any shutdown of the map itself is the target's
      // job.
      target.mBmapView = null;
      target.mBtnPoiBus = null;
      target.mBtnPoiSubway = null;
      target.mBtnPoiSchool = null;
      target.mBtnPoiHospital = null;
      target.mBtnPoiBank = null;
      target.mBtnPoiRecreation = null;
      target.mBtnPoiShopping = null;
      target.mBtnPoiRepast = null;
      target.mBtnPoiFitness = null;
      target.mRadioPoiType = null;
      target.mLayoutScroll = null;
      target.mListviewFamousAgent = null;
      target.mLayoutFamousAgent = null;
      target.mStubErpAgent = null;
      target.mStubSosoAgent = null;
      target.mStubYezuAgent = null;
      target.mStubHouseLook = null;
      target.mStubHouseEvaluation = null;
      target.mStubPay = null;
      target.mStubServiceEvaluation = null;
      target.mRelBottom = null;
      target.mTvPriceType = null;
      target.mLinearCheckNumber = null;
      // The matching-map entry is cleared through its recorded view, just as it was registered in
      // bind.
      linearMatchingMapView.setOnClickListener(null);
      target.mLinearMatchingMap = null;
      target.mGirdviewMating = null;
      target.mLinearLeaseHezuMating = null;
      target.mTvCommunityDesc = null;
      target.mLinearCommunityDesc = null;
      target.mLinEvaluate = null;
      target.mLinHousePrice = null;
      target.mTvMonth = null;
      target.mTvMonthPercent = null;
      target.mTvYear = null;
      target.mTvYearPercent = null;
      target.mTvPrice = null;
      target.tvPriceUnit = null;
      target.mChartView = null;
      target.mTvBuildNameCicle = null;
      target.mTvRegion = null;
      target.mTvCity = null;
      target.mLinearCommunityInfo = null;
      target.mIconExpand = null;
      target.mLinearExpand = null;
      linearHuabeiView.setOnClickListener(null);
      target.mLinearHuabei = null;
      target.mLayoutCommunityHouse = null;
      target.mCommunityHouseRecyclerView = null;
      target.mLayoutNearbyNewHouse = null;
      tvLookNewAllView.setOnClickListener(null);
      target.mTvLookNewAll = null;
      target.mGvNearbyNewHouseList = null;
      target.mLayoutNearbyHouse = null;
      tvLookAllView.setOnClickListener(null);
      target.mTvLookAll = null;
      target.mGvNearbyHouseList = null;
      target.mLoadView = null;
      target.mFramLoading = null;
      target.mHscPhotoType = null;
      target.mRadioGroup = null;
      target.mRealAdv = null;
      target.mImgIocn = null;
      target.mTvCompanyName = null;
      target.mTvCompanyAdv = null;
      target.mTvFromChooseArrow = null;
      target.mLayoutFromView = null;
      btnBackView.setOnClickListener(null);
      target.mBtnBack = null;
      target.mTvTitle = null;
      btnCollectView.setOnClickListener(null);
      target.mBtnCollect = null;
      btnShareView.setOnClickListener(null);
      target.mBtnShare = null;
      btnMoreView.setOnClickListener(null);
      target.mBtnMore = null;
      target.mCustomActionBar = null;
      target.mLlExpertOnePerson = null;
      target.mLlExpertTwoPersons = null;
      target.mLlExpertThreePersons = null;
      tvHouseDescTitleView.setOnClickListener(null);
      target.tvHouseDescTitle = null;
      target.linearRecommend = null;
      target.tvNearbyNewHouse = null;
      tvLookMoreView.setOnClickListener(null);
      target.tvLookMore = null;
      target.tvLookNumber = null;
      target.tvLookTotalNumber = null;
      target.imgHead = null;
      target.imageMonthPay = null;
      target.relaHead = null;
      target.imgIntegrity = null;
      target.tvCommunityExpertName = null;
      target.linearCommunityExpertName = null;
      target.tvFromChooseRight = null;
      target.mRecommendRecycle = null;
      target.mLinearRoomEvaluation = null;
      target.tvEvaluateLookMore = null;
      target.imgHeader = null;
      target.tvName = null;
      target.tvUserLookNumber = null;
      target.tvLookTime = null;
      target.imgPhone = null;
      target.imgMessage = null;
      target.tvCoreDesc = null;
      target.tvFitmentDesc = null;
      target.tvRoomDesc = null;
      target.tvFitmentDescLable = null;
      target.tvCoreDescLable = null;
      target.mLlEvaluate = null;
      // The last step has no field to null, because btn_720 was never stored on the target. Only
      // its listener is removed.
      btn720View.setOnClickListener(null);
    }
  }
}
