/*
 * Shows the detail page for one new-house development, identified by the "buildId" intent extra.
 * Each onResume requests that detail. The request's onNext stores the NewHouseDetailModel and then
 * fills the page in order: photo pager, seller list, basic data, layouts, photo types, facts, map,
 * share content, nearby listings, bottom bar and advert. Most click handlers read the stored
 * model, so they expect a load to have succeeded first. isCollectBol mirrors the model's collected
 * flag. Both the bottom-bar collect text and the action-bar icon read it, and the icon's style
 * also depends on the alpha that the scroll view reports to alpha().
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.CustomerDynamicRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.AdvInfoModel;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.AllHouseTypeModel;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.CustomerDynamicModel;
import com.taldetor.jzhf.model.EntrustResultModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.model.NewHouseSaleUserModel;
import com.taldetor.jzhf.model.NewHouseTagEnum;
import com.taldetor.jzhf.model.NewHouseTagModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.ShareBrokerInfoModel;
import com.taldetor.jzhf.model.ShareItemBean;
import com.taldetor.jzhf.model.ShareWXMiniMode;
import com.taldetor.jzhf.model.StoreCountModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.PanoramicWebActivity;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.account.dialog.BookProviewDialog;
import com.taldetor.jzhf.ui.account.widget.BindingDialog;
import com.taldetor.jzhf.ui.baiduroute.NewRouteTrackActivity;
import com.taldetor.jzhf.ui.entrust.adapter.EntrustInfoAdapter;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.ui.house.HouseListActivity;
import com.taldetor.jzhf.ui.house.HousesPOIActivity;
import com.taldetor.jzhf.ui.house.adapter.NearbyNewHouseAdapter;
import com.taldetor.jzhf.ui.house.viewholder.AgentViewHolderForNewhouseDetail;
import com.taldetor.jzhf.ui.house.widget.LoadingView;
import com.taldetor.jzhf.ui.newhouse.adapter.CallSalesDepeartmentAdapter;
import com.taldetor.jzhf.ui.newhouse.adapter.GirdViewNewHousePicsAdapter;
import com.taldetor.jzhf.ui.newhouse.adapter.NewHouseTypesAdapter;
import com.taldetor.jzhf.ui.newhouse.viewholder.NewhouseDetailBottomHasfreecarViewHolder;
import com.taldetor.jzhf.ui.newhouse.viewholder.NewhouseDetailBottomNoCounselorViewHolder;
import com.taldetor.jzhf.ui.newhouse.viewholder.NewhouseDetailBottomNofreecarNoCounselorViewHolder;
import com.taldetor.jzhf.ui.newhouse.viewholder.NewhouseDetailBottomNofreecarViewHolder;
import com.taldetor.jzhf.ui.newhouse.viewholder.NewhouseDetailBottomSoSoCounselorViewHolder;
import com.taldetor.jzhf.ui.newhouse.widget.CallSalesDepartmentDialog;
import com.taldetor.jzhf.ui.newhouse.widget.NewHouseAgentInfoPopupWindow;
import com.taldetor.jzhf.ui.widget.AutoWrapTextView;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.CustomActionBar;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;
import com.taldetor.jzhf.ui.widget.HouseDetailLoadErrorPopupWindow;
import com.taldetor.jzhf.ui.widget.ShareDialog;
import com.taldetor.jzhf.ui.widget.VrImageView;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.CoordTransUtil;
import com.taldetor.jzhf.util.ParallelViewHelper;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.netease.nim.demo.session.SessionHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 新房-楼盘详情
 */

public class NewHouseDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CustomScrollViewForActionBar.OnScrollAlpha, VrImageView.VRListener {


    /**
     * Boolean extra read once in initParam. When it is true linApply is shown, and when it is
     * absent getBooleanExtra falls back to false, so the block stays hidden.
     */
    public static final String IS_SHOWREBATE_PAGRAM = "is_showRebate_pagram";//是否显示申请楼盘打折
    /**
     * Extra key for the archive id. getNewHouseDetail reads it on every load and forwards it to
     * the detail request, so a null extra reaches the repository as null.
     */
    public static String INTENT_PARAM_ARCHIVE_ID = "intent_param_archive_id";
    /**
     * Extra key for the platform type. It is read again at several points: the detail and
     * nearby-house requests, share link building, mini-program sharing and behavior saving.
     */
    public static String INTENT_PARAM_PLATEFORM_TYPE = "intent_param_plateform_type";


    /**
     * Builds an intent carrying only "buildId". The archive and platform extras stay absent, so
     * every later getStringExtra for them returns null.
     */
    public static Intent callToDetail(Context context, String buildId) {
        Intent i = new Intent(context, NewHouseDetailActivity.class);
        i.putExtra("buildId", buildId);

        return i;
    }

    /**
     * Same as the one-argument form, plus the archive id that getNewHouseDetail forwards to the
     * detail request.
     */
    public static Intent callToDetail(Context context, String buildId, String archiveId) {
        Intent i = new Intent(context, NewHouseDetailActivity.class);
        i.putExtra("buildId", buildId);
        i.putExtra(INTENT_PARAM_ARCHIVE_ID, archiveId);
        return i;
    }

    /**
     * Besides the three extras, this form writes plateformType into the process-wide
     * MyApplication.plateformType when the intent is built, not when the activity starts.
     * onDestroy resets that static to null.
     */
    public static Intent callToDetail(Context context, String buildId, String archiveId, String plateformType) {
        Intent i = new Intent(context, NewHouseDetailActivity.class);
        i.putExtra("buildId", buildId);
        i.putExtra(INTENT_PARAM_ARCHIVE_ID, archiveId);
        i.putExtra(INTENT_PARAM_PLATEFORM_TYPE, plateformType);
        // Set before any activity is launched. Code that reads MyApplication.plateformType sees
        // this value even if the intent is never started.
        MyApplication.plateformType = plateformType;
        return i;
    }

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;

    @BindView(R.id.btn_share)
    ImageButton mBtnShare;

    @BindView(R.id.btn_collect)
    ImageButton mBtnCollect;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private NewHouseTypesAdapter mHouseTypeAdapter;
    @BindView(R.id.vs_bottom_nofreecar)
    ViewStub mVsBottomNofreecar;
    @BindView(R.id.vs_bottom_bottom_nocounselor)
    ViewStub mVsBottomNocounselor;
    @BindView(R.id.vs_bottom_bottom_hasfreecar)
    ViewStub mVsBottomHasfreecar;
    @BindView(R.id.vs_bottom_bottom_so_so_counselor)
    ViewStub mVsBottomSoSoCounselor;
    @BindView(R.id.vs_bottom_nofreecar_nocounselor)
    ViewStub mVsBottomNofreecarNocounselor;
    /**
     * Five bottom-bar containers. Every branch of setBottom except the broker one makes exactly
     * one of them visible and hides the other four.
     */
    @BindView(R.id.linear_bottom_nofreecar)
    LinearLayout mLinearBottomNofreecar;
    @BindView(R.id.linear_bottom_bottom_nocounselor)
    LinearLayout mLinearBottomBottomNocounselor;
    @BindView(R.id.linear_bottom_bottom_hasfreecar)
    LinearLayout mLinearBottomBottomHasfreecar;
    @BindView(R.id.linear_bottom_bottom_so_so_counselor)
    LinearLayout mLinearBottomBottomSosoCounselor;
    @BindView(R.id.lin_bottom_nofreecar_no_counserler)
    LinearLayout mLinearBottomNofreecarNocounselor;
    /**
     * Reports scroll progress to alpha() through setOnScrollAlpha in initParam. setFlyingAction
     * also asks it not to intercept touches while the seller list is dragged.
     */
    @BindView(R.id.layout_newhouse_detial)
    CustomScrollViewForActionBar scrollviewNewhouse;//上下滚动scrollview

    @BindView(R.id.custom_action_bar)
    CustomActionBar mCustomActionBar;
    @BindView(R.id.loadview)
    LoadingView mLoadView;//加载图标
    /**
     * Flag/view pairs for expanded bottom panels. onPause hides the first four views, 800 ms
     * later, when they are non-null and visible.
     */
    private boolean isInflateNofreecar = false;
    private View inflateNofreecar = null;
    private boolean isInflateNofreecarNocounselor = false;
    private View inflateNofreecarNocounselor = null;
    private boolean isInflateNocounselor = false;
    private View inflateNocounselor = null;
    private boolean isInflateHasfreecar = false;
    private View inflateHasfreecar = null;
    private boolean isInflateSoSoCounselor = false;
    private View inflateSoSoCounselor = null;
    //定位精度圈颜色
    private static final int accuracyCircleFillColor = 0;
    /**
     * Both circle colors are the int 0, which as an ARGB color is fully transparent. Passed to
     * MyLocationConfiguration, they hide the accuracy circle around the building marker.
     */
    private static final int accuracyCircleStrokeColor = 0;

    BaiduMap mBaiduMap;

    /**
     * Converted coordinates of the marker placed by getMapBitmap. They are written after the
     * conversion by CoordTransUtil.map_tx2bd.
     */
    double buildLatitude;
    double buildLongitude;

    /**
     * Grids and containers for the nearby second-hand and new-house sections. setNearbyNewHouse
     * shows or hides each container from its own request's result.
     */
    GridViewForScrollView mGvNearbyHouseList;//周边二手房列表
    GridViewForScrollView mGvNearbyNewHouseList;//周边新房列表
    LinearLayout mLlNearbyHouse;//周边二手房
    LinearLayout mLlNearbyNewHouse;//周边新房

    private NewHouseAgentInfoPopupWindow newHouseAgentInfoPopupWindow;

    /**
     * Starts as an empty list, so the adapter built in onResume has something to show before the
     * detail arrives. onNext replaces it with the model's user list when that list is non-empty.
     */
    List<AgentModel> listUserbeans = new ArrayList<>();

    private CallSalesDepeartmentAdapter mCallSellerAdapter;
    @BindView(R.id.lin_callSeller)
    LinearLayout mLinearCallSeller;
    @BindView(R.id.sales_list)
    ListView mListViewSellerPhone;

    /**
     * Dialog fields checked in onPause and onDestroy. bindingDialog is created lazily in freeCar
     * and reused on later taps.
     */
    private CallSalesDepartmentDialog callDialog;
    private CallSalesDepartmentDialog callSalesDepartmentDialog;
    private BindingDialog bindingDialog;

    /**
     * Mirrors the loaded model's collected flag. collectAction flips it from the server's answer.
     * alpha(), isCollectForCollect and the back handling read it.
     */
    private boolean isCollectBol;//是否收藏
    /**
     * Filled only by getStoreCount. Each behavior-tracking method below returns at once while it
     * is still null.
     */
    private StoreCountModel storeCountModel;//用户行为分析

    @BindView(R.id.rel_mdeveloper)
    RelativeLayout mRelMdeveloper;
    @BindView(R.id.rel_mproperty)
    RelativeLayout mRelMproperty;
    @BindView(R.id.rel_mpermission)
    RelativeLayout mRelMpermission;
    @BindView(R.id.rel_mbuildAddr)
    RelativeLayout mRelMbuildAddr;

    // 分享内容参数
    private String url, imgUrl, context, title;
    /**
     * The share text fields above are filled by initShareContent. Here `context` is the share
     * description string, not an Android Context. shareDialog is built once, on the first share
     * tap.
     */
    private ShareDialog shareDialog;
    /**
     * Cached mini-program share info. Once set, shareWXMini reuses it instead of requesting again.
     */
    private ShareWXMiniMode shareWXMiniMode;

    /**
     * Anchor for the load-error popup and target of the posts in getNewHouseDetail's callbacks.
     */
    View contentView;//主布局，用来显示popwindow

    /**
     * One CallUtils instance shared by the sales-office call, the consultant popup and the broker
     * chat button.
     */
    private CallUtils callUtils = new CallUtils();

    /**
     * Records the entry time, inflates the layout and binds views. It then prepares the stub
     * listener, the radio and scroll listeners, and the development id. Loading itself happens in
     * onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before anything else. loginOut measures the time spent on the page from this
        // value.
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_newhouse_detail);
        setImmersiveStatusBar(true, 0);
        // Binding must come before the next lines, which use mStubErpAgent, linApply, radioPoiType
        // and scrollviewNewhouse.
        ButterKnife.bind(this);
        mStubErpAgent.setOnInflateListener((stub, inflated) -> inflated.findViewById(R.id.linear_find_house).setVisibility(View.GONE)); // 帮我找房 is the house page's: this page never listens to it
        initParam();
        // Read once here. onResume, the retry popup and the photo screens all use this value.
        buildId = getIntent().getStringExtra("buildId");


        // Starts the action bar fully transparent. alpha() raises the background alpha as the page
        // scrolls.
        if (mCustomActionBar.getBackground() != null) {
            mCustomActionBar.getBackground().setAlpha(0);
        }
    }

    /**
     * Resumes the map view and reloads the detail on every resume, so returning from another
     * screen refreshes collected state and sections. The seller adapter is then rebuilt around the
     * current listUserbeans.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        getNewHouseDetail(buildId);
        mCallSellerAdapter = new CallSalesDepeartmentAdapter(this, listUserbeans, buildId);

        // A 400-number tap in the seller list is reported through updateCallInfo with platform
        // "1". showCancelOrderDialog reports its calls with "2".
        mCallSellerAdapter.setOnClick400Phone(new CallSalesDepeartmentAdapter.OnClick400Phone() {
            @Override
            public void updateInfo(String callPhone) {
                updateCallInfo(callPhone, "1");
            }
        });

        mListViewSellerPhone.setAdapter(mCallSellerAdapter);

        // The helper exists only after register() has been called by the VR image view. onPause
        // stops it and this restarts it.
        if (parallelViewHelper != null) {
            parallelViewHelper.start();
        }
    }

    /**
     * Replacing the stored intent means later getIntent() reads use the new extras. That covers
     * the archive id, the platform type and the rebate flag.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    private long startTime;//进入页面的时间点
    private String buildId;//当前新房ID


    /**
     * Sets the rebate block's visibility from the intent, then makes this activity the listener
     * for POI radio changes and scroll alpha.
     */
    private void initParam() {
        if (getIntent().getBooleanExtra(IS_SHOWREBATE_PAGRAM, false)) {
            linApply.setVisibility(View.VISIBLE);
        } else {
            linApply.setVisibility(View.GONE);
        }
        radioPoiType.setOnCheckedChangeListener(this);
        scrollviewNewhouse.setOnScrollAlpha(this);
        showLoaddingView();
    }

    /**
     * 查看交通
     */
    @OnClick(R.id.linear_location)
    void toLocation(View view) {
        // Opens the transit POI screen. When either building coordinate is empty it falls back to
        // the current located city, whose latitude goes in the first numeric slot. positionX fills
        // that slot in the other branch. Both coordinates are parsed with Double.parseDouble,
        // which throws on non-numeric text, and the method reads newHouseDetailModel, so a loaded
        // detail is required.
        Intent poiActivity;
        if (TextUtils.isEmpty(newHouseDetailModel.getPositionY()) || TextUtils.isEmpty(newHouseDetailModel.getPositionX())) {
            CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
            poiActivity = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(cityModel.getLat()), Double.parseDouble(cityModel.getLng()), "公交", true);
        } else
            poiActivity = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(newHouseDetailModel.getPositionX()), Double.parseDouble(newHouseDetailModel.getPositionY()), "公交", true);
        startActivity(poiActivity);
    }


    /**
     * Keeps the type buttons and page counter in step with the pager. With a panorama and four
     * photos, imagUrls has 5 entries and typeSet is ["720°","图片"]. Page 0 selects "720°", shows
     * the VR animation and hides the counter. Page 3 is past the last typeSet index, so it selects
     * "图片" and shows "3/4", because the panorama page is not counted.
     */
    @OnPageChange(R.id.p_typepics)
    void onPageSelected(int page) {
        //定位标注
        if (page <= (typeSet.size() - 1)) {
            // Pages up to typeSet's last index take that index's label. Every later page is
            // labelled "图片".
            changePhotoTypeNmae(typeSet.get(page));
        } else {
            changePhotoTypeNmae("图片");
        }

        //vr
        if (page == 0 && hasVr()) {
            // Page 0 with a panorama shows the VR animation in place of the counter. Every other
            // page stops that animation and shows the counter.
            mImgVrAnim.setVisibility(View.VISIBLE);
            if (animLoading != null) {
                animLoading.start();
            }
            textPagerIndicator.setVisibility(View.GONE);
        } else {
            mImgVrAnim.setVisibility(View.GONE);
            if (animLoading != null) {
                animLoading.stop();
            }
            textPagerIndicator.setVisibility(View.VISIBLE);

            // With a panorama, page 0 is the panorama, so photos are numbered from page 1 out of
            // size minus one. Without one, four photos on page 0 read "1/4".
            if (hasVr()) {
                //存在全景时
                textPagerIndicator.setText((page) + "/" + (imagUrls.size() - 1));
            } else {
                textPagerIndicator.setText((page + 1) + "/" + imagUrls.size());
            }
        }

    }

    /**
     * Safe before the first load: it returns false while the model is null, and true only when
     * getHasPanorama is exactly "1".
     */
    private boolean hasVr() {
        return newHouseDetailModel != null && "1".equals(newHouseDetailModel.getHasPanorama());
    }

    /**
     * 打折楼栋跳转到查看页面
     */
    @OnClick(R.id.rel_discount)
    void toDiscountActivity() {
        // Opens the discount listing with no extras, so nothing identifying this development is
        // passed.
        startActivity(new Intent(this, DeductionHousesActivity.class));
    }

    /**
     * 在售户型查看完整
     */
    @OnClick(R.id.tv_look_all)
    void toHouseRoomActivity() {

        // Hands the whole loaded model to the layout list screen.
        startActivity(AllHouseTypeActivity.getAllHouseType(this, newHouseDetailModel));
    }

    /**
     * 在售户型查看单个
     */
    void toAllHouseTypeViewActivity(int position) {
        // Rebuilds the three parallel lists from the current model and opens the single-layout
        // viewer at position. When the model has no layouts, setDescDatas leaves the lists as they
        // were, which is null until a first successful build.
        setDescDatas();
        startActivity(AllHouseTypeViewActivity.newInstance(this, currentList, newHouseDetailModel, position, descList, priceList));
    }


    @BindView(R.id.rel_content)
    RelativeLayout relContent;//主界面布局（用来显示popupwindow）

    /**
     * 跳转到二手房列表
     */
    @OnClick(R.id.more_newhouse)
    void toNewHouseList() {
        // Opens HouseListActivity with case type "1" and this development's region name.
        goToSaleHouseList("1", newHouseDetailModel.getRegName());
    }

    /**
     * 跳转到新房列表
     */
    @OnClick(R.id.more_house)
    void toHouseList() {
        // Opens NewHouseListActivity with case type "6" and this development's region name.
        goToNewHouseList("6", newHouseDetailModel.getRegName());
    }

    /**
     * Parallel lists built by setDescDatas. Index i in each describes layout i of the model.
     */
    private List<AllHouseTypeModel.AllHouseTypeBean> currentList;
    private List<String> priceList;
    private List<String> descList;

    /**
     * 设置户型的文字描述，以及图片信息
     */
    private void setDescDatas() {
        // Skipped entirely when the model or its layout list is null or empty, leaving earlier
        // lists in place. Otherwise it recreates all three lists and appends one entry per layout,
        // with empty fields dropping their part of the description. A layout with number "A",
        // status "2", rooms "3", halls "2", weis "1", area "89" and price "120万" becomes "A-在售
        // 3室2厅1卫  89m²  120万". An empty price becomes "价格待定".
        if (newHouseDetailModel != null && newHouseDetailModel.getLayoutList() != null && newHouseDetailModel.getLayoutList().size() != 0) {
            descList = new ArrayList<>();
            priceList = new ArrayList<>();
            currentList = new ArrayList<>();
            for (int i = 0; i < newHouseDetailModel.getLayoutList().size(); i++) {
                List<NewHouseDetailModel.LayoutListBean> layoutList = newHouseDetailModel.getLayoutList();
                priceList.add(layoutList.get(i).getPrice());
                String desc = (TextUtils.isEmpty(layoutList.get(i).getLayoutNo()) ? "" : layoutList.get(i).getLayoutNo() + "-") +
                        (TextUtils.isEmpty(getHouseState(layoutList.get(i).getLayoutStatus())) ? "" : getHouseState(layoutList.get(i).getLayoutStatus()) + "  ") +
                        (TextUtils.isEmpty(layoutList.get(i).getRooms()) ? "" : layoutList.get(i).getRooms() + "室") +
                        (TextUtils.isEmpty(layoutList.get(i).getHalls()) ? "" : layoutList.get(i).getHalls() + "厅") +
                        (TextUtils.isEmpty(layoutList.get(i).getWeis()) ? "" : layoutList.get(i).getWeis() + "卫  ") +
                        (TextUtils.isEmpty(layoutList.get(i).getBuildArea()) ? "" : layoutList.get(i).getBuildArea() + "m²  ") +
                        (TextUtils.isEmpty(layoutList.get(i).getPrice()) ? "价格待定" : layoutList.get(i).getPrice());
                descList.add(desc);
                // Only the first layout picture is copied into each bean. The viewer receives the
                // prices and descriptions through the separate lists.
                AllHouseTypeModel.AllHouseTypeBean currentBean = new AllHouseTypeModel.AllHouseTypeBean();
                currentBean.setLayoutPic1(layoutList.get(i).getLayoutPic1());
                currentList.add(currentBean);
            }
        }
    }

    /**
     * Turns a layout status code into its label: "1" 待售, "2" 在售, "3" 售罄. Null, empty and any other
     * code give "". The caller then omits that part of the description, including its trailing
     * spaces.
     */
    private String getHouseState(String state) {
        String huXingState = "";
        if (!TextUtils.isEmpty(state)) {
            switch (state) {
                case "1":
                    huXingState = "待售";
                    break;
                case "2":
                    huXingState = "在售";
                    break;
                case "3":
                    huXingState = "售罄";
                    break;
            }
        }
        return huXingState;
    }

    /**
     * 户型图
     */
    @OnClick(R.id.linear_house_type_total)
    void toTypePicsActivity() {
        // Opens the photo album for this development id, titled with the loaded development name.
        startActivity(BuildPhotoActivity.getBuildPhotoIntent(this, buildId, newHouseDetailModel.getBuildName()));
    }

    /**
     * Null until the first successful onNext. Each later successful load replaces it.
     */
    private NewHouseDetailModel newHouseDetailModel;

    /**
     * An empty 400 number gives a toast. Otherwise the number goes to the call confirmation
     * dialog.
     */
    private void callCalesDepartment() {
        if (TextUtils.isEmpty(newHouseDetailModel.getBuildPhone400Num())) {
            PromptUtil.showToast("暂无售楼部电话");
        } else {
            showCancelOrderDialog(NewHouseDetailActivity.this, newHouseDetailModel
                    .getBuildPhone400Num());
        }
    }

    /**
     * Updates a bottom-bar collect label for the given state. setBounds is required because
     * setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds, draws with the bounds
     * already on the drawable. Without them the icon would have zero size.
     */
    private void isCollect(boolean collect, TextView textView) {
        int tipsPic = collect ? R.drawable.yishoucang_newhouse : R.drawable.shoucang_newhouse;
        String tipsText = collect ? "已收藏" : "收藏";
        Drawable infoPic = ContextCompat.getDrawable(this, tipsPic);
        infoPic.setBounds(0, 0, infoPic.getMinimumWidth(), infoPic.getMinimumHeight());
        textView.setCompoundDrawables(null, infoPic, null, null);
        textView.setText(tipsText);
    }

    /**
     * Restyles the action-bar collect button with the same 0.4 threshold that alpha() uses. At or
     * below it the status bar stays transparent with light icons; above it the status bar is
     * orange with dark icons. The second branch reads the field instead of the argument, which is
     * the same value here because every caller passes isCollectBol.
     */
    private void isCollectForCollect(boolean collect) {
        if (alphaValue <= 0.4) {
            setImmersiveStatusBar(true, 0);
            mBtnCollect.setImageResource(collect ? R.drawable.icon_collect_checked : R.drawable.icon_collect_no_checked);
        } else {
            setImmersiveStatusBar(true, ContextCompat.getColor(this, R.color.title_orange));
            mBtnCollect.setImageResource(isCollectBol ? R.drawable.icon_house_collect_checked : R.drawable.icon_house_collect_unchecked);
        }
    }

    /**
     * 我要看车
     */
    private void freeCar() {
        // Gate order for the free ride. First the inherited location check, then login, then the
        // model's usecar permission; if that permission is off, the server's callMsg is shown. A
        // user without a bound mobile must bind one first, and the binding dialog's success
        // listener continues with getCallCarStatus.
        if (!checkCurrentIsRealLocateForCall()) {
            return;
        }
        if (needLogin()) {
            return;
        }
        if (newHouseDetailModel.getCanUsecar()) {
            UserModel userModel = PersonalRepository.getInstance().getUserInfos();
            if (userModel == null || TextUtils.isEmpty(userModel.getMobile())) {

                // The dialog is reused across taps. Its content and success listener are set again
                // on every show, so the latest tap's continuation wins.
                if (bindingDialog == null) {
                    bindingDialog = new BindingDialog(this);
                }
                bindingDialog.show();
                bindingDialog.setContent(getString(R.string.binding_for_call_car));

                // getCallCarStatus reads newHouseDetailModel, which is still the development
                // loaded when the dialog was opened.
                bindingDialog.setOnSucceedListener(() -> getCallCarStatus());
            } else {
                getCallCarStatus();
            }
        } else {
            PromptUtil.showToast(newHouseDetailModel.getCallMsg());
        }
    }

    /**
     * Confirms before dialing. A comma in the number is shown as "转" but the raw string is dialed,
     * so "4000000000,123" displays as "4000000000转123".
     */
    private void showCancelOrderDialog(Context context, final String callPhone) {
        final CenterTipsDialog tipsDialog = new CenterTipsDialog(context);
        tipsDialog.show();
        if (callPhone.contains(","))
            tipsDialog.setContents(callPhone.replace(",", "转"));
        else
            tipsDialog.setContents(callPhone);
        tipsDialog.setNegative("取消").setPositive("呼叫");
        tipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {

            @Override
            public void onSelectedCancel() {
                tipsDialog.dismiss();
            }

            @Override
            public void onSelectedOk() {
                // Cancel only closes the dialog. Confirm first records the call with platform "2",
                // then dials through callUtils with the development's city and id.
                tipsDialog.dismiss();
                try {
                    updateCallInfo(callPhone, "2");//更新电话下单信息
                    callUtils.callNromal(NewHouseDetailActivity.this, callPhone, null, "4", newHouseDetailModel.getDataCityId(), "7", newHouseDetailModel.getBuildId(), "6", null);
                } catch (Exception e) {
                    // A SecurityException means the call permission is missing, and gets a toast.
                    // Any other exception is only printed.
                    if (e instanceof SecurityException) {
                        Toast.makeText(context, "请检查权限是否开启！", Toast.LENGTH_SHORT).show();
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports a dialed number for this development, with a null user id when nobody is logged in.
     * The empty onError overrides the default subscriber's handling, so a failed report has no
     * visible effect. It also requires a current located city, because getCityID is called on it
     * directly.
     */
    private void updateCallInfo(String callPhone, String plateform) {
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        final String userId = userModel != null ? userModel.getUserId() : null;
        HouseRepository.getInstance().updateCallInfo("6", newHouseDetailModel.getBuildId(), CommonRepository.getInstance().getCurrentLocate().getCityID(), "", callPhone, plateform, userId).compose(NewHouseDetailActivity.this.<ResultDataWithInfoModel<Object>>bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 获取免费打车状态
     */
    private void getCallCarStatus() {
        // Fetches the user's ride status and routes to the matching ride screen. The progress bar
        // shown here is hidden in both onCompleted and onError, so a failed request does not leave
        // it spinning.
        showProgressBar();
        NewHouseRepository.getInstance().getCallCarStatus(null).compose(this.<ResultDataWithInfoModel<CallCarStatusModel>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<CallCarStatusModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<CallCarStatusModel> callCarStatusModelResultDataWithInfoModel) {
                        super.onNext(callCarStatusModelResultDataWithInfoModel);
                        // Without both coordinates no ride screen is opened and the user sees a
                        // coordinate error toast.
                        if (!TextUtils.isEmpty(newHouseDetailModel.getPositionX()) && !TextUtils.isEmpty(newHouseDetailModel.getPositionY())) {
                            // Status 2 opens the reservation screen, a status without an order
                            // the booking and any other status route tracking. All are reached
                            // only when the building has coordinates.
                            if (callCarStatusModelResultDataWithInfoModel.getData().getCallStatus() == 2) {
                                startActivity(CarReservationActivity.getCallToCarReservation(NewHouseDetailActivity.this, callCarStatusModelResultDataWithInfoModel.getData()));
                            } else if (TextUtils.isEmpty(callCarStatusModelResultDataWithInfoModel.getData().getOrderId())) {
                                // no ride ordered yet: book one to this development
                                startActivity(CarReservationActivity.getCallToCarReservationWithNewHouse(NewHouseDetailActivity.this, callCarStatusModelResultDataWithInfoModel.getData(), newHouseDetailModel));
                            } else {
                                startActivity(NewRouteTrackActivity.navigationToNewRouteTrackActivity(NewHouseDetailActivity.this, callCarStatusModelResultDataWithInfoModel.getData(), newHouseDetailModel));
                            }
                        } else {
                            Toast.makeText(NewHouseDetailActivity.this, "目标楼盘坐标异常！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /***
     * 获取新房listmodel
     *
     * @param id
     */
    private void getNewHouseDetail(String id) {
        // Reset before each request so that reloads from onResume or the retry popup don't append
        // photos to an earlier load's list.
        imagUrls = new ArrayList<>();
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        String userId = userModel != null ? userModel.getUserId() : null;
        String archiveId = getIntent().getStringExtra(INTENT_PARAM_ARCHIVE_ID);
        String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
        // The archive id and platform type are read from the current intent at request time, so
        // values set by onNewIntent are used.
        NewHouseRepository.getInstance().getNewHouseDetail(id, userId, archiveId, plateformType).compose(this.<NewHouseDetailModel>bindToLifecycle()).subscribe(new DefaultSubscriber<NewHouseDetailModel>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The error popup is dismissed after every completed load, including a retry that
                // succeeds.
                contentView.post(new Runnable() {
					@Override
					public void run() {
						dismissHouseDetailLoadErrorPopupWindow();
					}
				});
                // Sets the title bar text to the development's name, or to "" when no model has
                // ever loaded.
                setTitle(newHouseDetailModel == null ? "" : newHouseDetailModel.getBuildName());
            }

            @Override
            public void onNext(NewHouseDetailModel newHouseDetailModel1) {
                super.onNext(newHouseDetailModel1);
                dismissLoadingView();
                // Stored before anything else in this callback, because initViewPager, hasVr,
                // setBottom and the click handlers read the field rather than the argument.
                newHouseDetailModel = newHouseDetailModel1;
                //是否收藏
                isCollectBol = newHouseDetailModel.getIsCollected();
                //更新菜单收藏状态
                invalidateOptionsMenu();//用来执行回调方法
                // Photo addresses are copied in list order. initViewPager may then insert the
                // panorama thumbnail at index 0.
                if (newHouseDetailModel1.getPhotoList() != null && newHouseDetailModel1.getPhotoList().size() >= 1) {
                    for (int i = 0; i < newHouseDetailModel1.getPhotoList().size(); i++) {
                        imagUrls.add(newHouseDetailModel1.getPhotoList().get(i).getPhotoAddr());
                    }
                }

                //初始化图片列表
                initViewPager();

                // With sellers, the adapter gets the new list and the list's touch handling is set
                // from its size. Without sellers, the whole call-seller block is hidden.
                if (newHouseDetailModel1.getUserList() != null && newHouseDetailModel1.getUserList().size() > 0) {
                    listUserbeans = newHouseDetailModel1.getUserList();
                    mCallSellerAdapter.setData(listUserbeans);
                    setFlyingAction(listUserbeans.size());//处理listview滑动冲突
                } else {
                    mLinearCallSeller.setVisibility(View.GONE);
                }
                // Section setters run after the pager is built and in a fixed order. setBasicData
                // and setBottom read fields such as getUsecarStatus from the stored model, so the
                // assignment above must come first.
                setBasicData(newHouseDetailModel);
                setHouseTypeDesc(newHouseDetailModel);
                setHousePics(newHouseDetailModel);
                setHouseInfo(newHouseDetailModel);
                setMap(newHouseDetailModel);
                initShareContent(newHouseDetailModel);
                setNearbyNewHouse(newHouseDetailModel);
                setBottom(newHouseDetailModel);
                queryAdvInfo(newHouseDetailModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingView();
                contentView.post(new Runnable() {
					@Override
					public void run() {
						showHouseDetailLoadErrorPopupWindow();
					}
				});
            }
        });
    }

    /**
     * A private overload taking String. It is chosen over Activity.setTitle(CharSequence) for
     * String arguments and only sets the custom title view, never the window title.
     */
    private void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 处理listview滑动冲突
     *
     * @param size
     */
    private void setFlyingAction(int size) {
        // With more than two sellers, a touch on the list tells the scroll view not to intercept
        // until ACTION_UP, so the list receives the drag. Returning false lets the list handle the
        // touch normally. With two or fewer, the listener is removed.
        if (size > 2) {
            mListViewSellerPhone.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        scrollviewNewhouse.requestDisallowInterceptTouchEvent(false);
                    } else {
                        scrollviewNewhouse.requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });
        } else {
            mListViewSellerPhone.setOnTouchListener(null);
        }
    }

    private HouseDetailLoadErrorPopupWindow houseDetailLoadErrorPopupWindow;

    /**
     * The popup is created once and reused. Its retry button reloads the same buildId, and it is
     * shown centered over contentView.
     */
    private void showHouseDetailLoadErrorPopupWindow() {
        if (houseDetailLoadErrorPopupWindow == null) {
            houseDetailLoadErrorPopupWindow = new HouseDetailLoadErrorPopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getNewHouseDetail(buildId);
                }
            });
        }
        houseDetailLoadErrorPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Dismisses only when the popup exists and is showing, so calling it after a clean first load
     * is harmless.
     */
    private void dismissHouseDetailLoadErrorPopupWindow() {
        if (houseDetailLoadErrorPopupWindow != null && houseDetailLoadErrorPopupWindow.isShowing()) {
            houseDetailLoadErrorPopupWindow.dismiss();
        }
    }

    /**
     * Consultant list cached by callConsultant. It is filled only from a non-empty server answer
     * and reused on later taps while this activity lives.
     */
    private List<AgentModel> agentList;

    /**
     * 底部栏设置 只允许一个底层显示
     *
     * @param newHouseDetailModel1
     */
    private void setBottom(final NewHouseDetailModel newHouseDetailModel1) {
        // Picks one bottom bar. When broker info is present, the broker card is shown with the
        // action-bar collect button and the method returns without touching the five containers.
        // With system flag "2" it shows the counselor bar or the sales-office bar, depending on
        // whether sale users exist. Otherwise usecar status "1" selects the free-car bars and any
        // other status the no-car bars. For example, flag "1", usecar "1" and no sale users show
        // the no-counselor free-car bar.
        if (newHouseDetailModel1.getShareBrokerInfoModel() != null) {
            setAgentInfoForCollect(newHouseDetailModel1.getShareBrokerInfoModel());

            mBtnCollect.setVisibility(View.VISIBLE);
            //更新收藏状态
            isCollectForCollect(isCollectBol);
            return;
        }
        if ("2".equals(newHouseDetailModel1.getSystemFlag())) {
            if (newHouseDetailModel1.getHasSaleUsers()) {
                mLinearBottomNofreecar.setVisibility(View.GONE);
                mLinearBottomBottomHasfreecar.setVisibility(View.GONE);
                mLinearBottomBottomNocounselor.setVisibility(View.GONE);
                mLinearBottomBottomSosoCounselor.setVisibility(View.VISIBLE);
                mLinearBottomNofreecarNocounselor.setVisibility(View.GONE);
                // A new view holder is created over the container on every load, re-binding the
                // collect label to the current state and replacing earlier click listeners.
                final NewhouseDetailBottomSoSoCounselorViewHolder newhouseDetailBottomSoSoCounselorViewHolder = new NewhouseDetailBottomSoSoCounselorViewHolder(mLinearBottomBottomSosoCounselor);
                isCollect(isCollectBol, newhouseDetailBottomSoSoCounselorViewHolder.mTextCollect);
                newhouseDetailBottomSoSoCounselorViewHolder.mTextCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        collectAction(newhouseDetailBottomSoSoCounselorViewHolder.mTextCollect);
                    }
                });
                newhouseDetailBottomSoSoCounselorViewHolder.mTextCounselor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //呼叫置业顾问
                        callConsultant(newHouseDetailModel1);
                    }
                });

            } else {
                mLinearBottomNofreecar.setVisibility(View.GONE);
                mLinearBottomBottomHasfreecar.setVisibility(View.GONE);
                mLinearBottomBottomNocounselor.setVisibility(View.GONE);
                mLinearBottomBottomSosoCounselor.setVisibility(View.GONE);
                mLinearBottomNofreecarNocounselor.setVisibility(View.VISIBLE);
                final NewhouseDetailBottomNofreecarNoCounselorViewHolder newhouseDetailBottomNofreecarNoCounselorViewHolder = new NewhouseDetailBottomNofreecarNoCounselorViewHolder(mLinearBottomNofreecarNocounselor);
                isCollect(isCollectBol, newhouseDetailBottomNofreecarNoCounselorViewHolder.mTextCollect);
                newhouseDetailBottomNofreecarNoCounselorViewHolder.mTextCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //收藏
                        collectAction(newhouseDetailBottomNofreecarNoCounselorViewHolder.mTextCollect);
                    }
                });
                newhouseDetailBottomNofreecarNoCounselorViewHolder.mTextSalesDepartment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callCalesDepartment();
                    }
                });
            }
        } else {
            // Reads the field, which onNext set to the same object passed as newHouseDetailModel1.
            if ("1".equals(newHouseDetailModel.getUsecarStatus())) {
                if (newHouseDetailModel1.getHasSaleUsers()) {
                    mLinearBottomNofreecar.setVisibility(View.GONE);
                    mLinearBottomBottomHasfreecar.setVisibility(View.VISIBLE);
                    mLinearBottomBottomNocounselor.setVisibility(View.GONE);
                    mLinearBottomBottomSosoCounselor.setVisibility(View.GONE);
                    mLinearBottomNofreecarNocounselor.setVisibility(View.GONE);
                    final NewhouseDetailBottomHasfreecarViewHolder newhouseDetailBottomHasfreecarViewHolder = new NewhouseDetailBottomHasfreecarViewHolder(mLinearBottomBottomHasfreecar);
                    isCollect(isCollectBol, newhouseDetailBottomHasfreecarViewHolder.mTextCollect);
                    newhouseDetailBottomHasfreecarViewHolder.mTextCollect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //收藏
                            collectAction(newhouseDetailBottomHasfreecarViewHolder.mTextCollect);
                        }
                    });
                    newhouseDetailBottomHasfreecarViewHolder.mImageFreecar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //我要看车
                            freeCar();
                        }
                    });

                    newhouseDetailBottomHasfreecarViewHolder.mRelaCounselor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //呼叫置业顾问
                            callConsultant(newHouseDetailModel1);
                        }
                    });
                } else {
                    mLinearBottomNofreecar.setVisibility(View.GONE);
                    mLinearBottomBottomHasfreecar.setVisibility(View.GONE);
                    mLinearBottomBottomNocounselor.setVisibility(View.VISIBLE);
                    mLinearBottomBottomSosoCounselor.setVisibility(View.GONE);
                    mLinearBottomNofreecarNocounselor.setVisibility(View.GONE);
                    final NewhouseDetailBottomNoCounselorViewHolder newhouseDetailBottomNoCounselorViewHolder = new NewhouseDetailBottomNoCounselorViewHolder(mLinearBottomBottomNocounselor);
                    isCollect(isCollectBol, newhouseDetailBottomNoCounselorViewHolder.mTextCollect);
                    newhouseDetailBottomNoCounselorViewHolder.mTextCollect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //收藏
                            collectAction(newhouseDetailBottomNoCounselorViewHolder.mTextCollect);
                        }
                    });
                    newhouseDetailBottomNoCounselorViewHolder.mImageFreecar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //我要看车
                            freeCar();
                        }
                    });
                    newhouseDetailBottomNoCounselorViewHolder.mRelayoutSalesDepartment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //售楼部电话

                            callCalesDepartment();
                        }
                    });


                }
            } else {
                if (newHouseDetailModel1.getHasSaleUsers()) {
                    mLinearBottomNofreecar.setVisibility(View.VISIBLE);
                    mLinearBottomBottomHasfreecar.setVisibility(View.GONE);
                    mLinearBottomBottomNocounselor.setVisibility(View.GONE);
                    mLinearBottomBottomSosoCounselor.setVisibility(View.GONE);
                    mLinearBottomNofreecarNocounselor.setVisibility(View.GONE);
                    final NewhouseDetailBottomNofreecarViewHolder newhouseDetailBottomNofreecarViewHolder = new NewhouseDetailBottomNofreecarViewHolder(mLinearBottomNofreecar);
                    isCollect(isCollectBol, newhouseDetailBottomNofreecarViewHolder.mTextCollect);

                    newhouseDetailBottomNofreecarViewHolder.mTextCollect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //收藏
                            collectAction(newhouseDetailBottomNofreecarViewHolder.mTextCollect);
                        }
                    });
                    newhouseDetailBottomNofreecarViewHolder.mTextSalesDepartment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //售楼部电话
                            callCalesDepartment();
                        }
                    });
                    newhouseDetailBottomNofreecarViewHolder.mTextCounselor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //呼叫置业顾问
                            callConsultant(newHouseDetailModel1);
                        }
                    });
                } else {
                    mLinearBottomNofreecar.setVisibility(View.GONE);
                    mLinearBottomBottomHasfreecar.setVisibility(View.GONE);
                    mLinearBottomBottomNocounselor.setVisibility(View.GONE);
                    mLinearBottomBottomSosoCounselor.setVisibility(View.GONE);
                    mLinearBottomNofreecarNocounselor.setVisibility(View.VISIBLE);
                    final NewhouseDetailBottomNofreecarNoCounselorViewHolder newhouseDetailBottomNofreecarNoCounselorViewHolder = new NewhouseDetailBottomNofreecarNoCounselorViewHolder(mLinearBottomNofreecarNocounselor);
                    isCollect(isCollectBol, newhouseDetailBottomNofreecarNoCounselorViewHolder.mTextCollect);
                    newhouseDetailBottomNofreecarNoCounselorViewHolder.mTextCollect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //收藏
                            collectAction(newhouseDetailBottomNofreecarNoCounselorViewHolder.mTextCollect);
                        }
                    });
                    newhouseDetailBottomNofreecarNoCounselorViewHolder.mTextSalesDepartment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //售楼部电话
                            callCalesDepartment();
                        }
                    });
                }
            }
        }
    }

    private View mStubErpAgentInflate;
    @BindView(R.id.vs_agent_erp)
    ViewStub mStubErpAgent;

    /**
     * Inflates the broker stub once and keeps the view, because ViewStub.inflate can be called
     * only once. Later loads wrap the kept view in a fresh holder. The star level is parsed with
     * Float.parseFloat, so the model must supply numeric text.
     */
    private void setAgentInfoForCollect(final ShareBrokerInfoModel shareBrokerInfoModel) {
        if (mStubErpAgentInflate == null) {
            mStubErpAgentInflate = mStubErpAgent.inflate();
        }
        AgentViewHolderForNewhouseDetail agentViewHolderForNewhouseDetail = new AgentViewHolderForNewhouseDetail(mStubErpAgentInflate);
        Glide.with(MyApplication.getContext())
                .load(shareBrokerInfoModel.getUserPhoto())
                .placeholder(R.drawable.default_agent_head)
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .into(agentViewHolderForNewhouseDetail.mImgAgentHeader);
        agentViewHolderForNewhouseDetail.mTvAgentName.setText(shareBrokerInfoModel.getUserName());
        String starLevel = shareBrokerInfoModel.getStarLevel();
        agentViewHolderForNewhouseDetail.mRbAgentGrade.setRating(Float.parseFloat(starLevel));
        agentViewHolderForNewhouseDetail.mBtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat button requires login. It opens a chat session with the broker's
                // archive id and then logs the contact through callIMPhone with this development's
                // city and id.
                if (needLogin()) {//判断是否需要登陆
                    return;
                }
                SessionHelper.startP2PSessionFromNewHouse(NewHouseDetailActivity.this, shareBrokerInfoModel.getShareArchiveId(), true);
                callUtils.callIMPhone(NewHouseDetailActivity.this, shareBrokerInfoModel.getShareArchiveId(), newHouseDetailModel.getDataCityId(), "2", newHouseDetailModel.getBuildId(), "6", null);
            }
        });

        // The avatar opens the broker's profile only when the archive id is non-empty.
        agentViewHolderForNewhouseDetail.mImgAgentHeader.setOnClickListener(view -> {
            //进入经纪人详情
            if (!TextUtils.isEmpty(shareBrokerInfoModel.getShareArchiveId())) {
                startActivity(AgentDetailActivity.getStartIntent(shareBrokerInfoModel.getShareArchiveId()));
            }
        });

        agentViewHolderForNewhouseDetail.mLinearLookHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //预约看房
                lookHouse(shareBrokerInfoModel);
            }
        });
        // The integrity badge is only made visible here and never hidden by this method.
        if ("1".equals(shareBrokerInfoModel.getIntegrity())) {
            agentViewHolderForNewhouseDetail.imagIntegrity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 预约看房
     *
     * @param shareBrokerInfoModel
     */
    private void lookHouse(final ShareBrokerInfoModel shareBrokerInfoModel) {
        // Builds a new booking dialog on every call. The code button accepts only an 11-character
        // number starting with "1", so "1" followed by ten digits passes and anything shorter
        // fails. A successful code request starts the dialog's countdown.
        final BookProviewDialog dialog = new BookProviewDialog(this);
        dialog.show();
        dialog.setmAuthCodeOnClickListener(new BookProviewDialog.AuthCodeOnClickListener() {
            @Override
            public void onclick(final String mobile) {
                if (mobile.length() == 11 && "1".equals(mobile.substring(0, 1))) {
                    CommonRepository.getInstance().getMobileKey(mobile).compose(NewHouseDetailActivity.this.<Object>bindToLifecycle()).subscribe(new DefaultSubscriber<Object>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            dialog.startCountDown();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed code request only hides the progress bar. The countdown
                            // does not start, so the user can ask again.
                            super.onError(e);
                            dismissProgressBar();
                        }
                    });
                } else {
                    PromptUtil.showToast("请输入正确的手机号");
                }
            }

            @Override
            public void onclickPhoneNumIsEmpty() {
                PromptUtil.showToast("请输入手机号");
            }
        });

        dialog.setmCommitOnClickListener(new BookProviewDialog.CommitOnClickListener() {
            @Override
            public void commit(final String name, final String mobile, String authCode) {
                // Checks run in this order and stop at the first failure: name, empty mobile,
                // mobile format, then code. The user sees only one toast per tap.
                if (TextUtils.isEmpty(name)) {
                    PromptUtil.showToast("请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(mobile)) {
                    PromptUtil.showToast("请输入手机号");
                    return;
                }

                if (mobile.length() == 11 && "1".equals(mobile.substring(0, 1))) {
                } else {
                    PromptUtil.showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(authCode)) {
                    PromptUtil.showToast("请输入验证码");
                    return;
                }

                // The code is verified first. The intention record is saved only on a successful
                // verify, with the current city id or "" when no city is located. The dialog
                // closes, with a success toast, only after that save completes. The progress bar
                // follows the verify request, not the save.
                CommonRepository.getInstance().checkMobileKey(mobile, authCode).compose(NewHouseDetailActivity.this.<Object>bindToLifecycle()).subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressBar();
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        if (newHouseDetailModel != null) {
                            CityModel currentCityModel = CommonRepository.getInstance().getCurrentLocate();
                            String cityId = currentCityModel != null ? currentCityModel.getCityID() : "";
                            CommonRepository.getInstance().saveIntentionCustomerInfo(name, mobile, newHouseDetailModel.getBuildId(), cityId, newHouseDetailModel.getDataCityId(),
                                    shareBrokerInfoModel.getShareArchiveId()).compose(NewHouseDetailActivity.this.<Object>bindToLifecycle()).subscribe(new DefaultSubscriber<Object>() {
                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    dialog.dismiss();
                                    PromptUtil.showToast("提交成功");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }
                });

            }
        });

    }


    /**
     * 呼叫置业顾问
     *
     * @param newHouseDetailModel1
     */
    private void callConsultant(NewHouseDetailModel newHouseDetailModel1) {


        // Requires login. A cached consultant list opens the popup at once; otherwise the list is
        // fetched. Because the cache is filled only from a non-empty answer, an empty answer shows
        // a toast and the next tap asks the server again.
        if (!needLogin()) {
            if (agentList != null && agentList.size() > 0) {
                showAgentPopupWindow(agentList, newHouseDetailModel1.getBuildId());
            } else {
                showProgressBar();
                NewHouseRepository.getInstance().getSaleUserList(newHouseDetailModel1.getBuildId()).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<NewHouseSaleUserModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(NewHouseSaleUserModel newHouseSaleUserModel) {
                        super.onNext(newHouseSaleUserModel);
                        if (newHouseSaleUserModel != null && newHouseSaleUserModel.getUserList() != null && newHouseSaleUserModel.getUserList().size() > 0) {
                            agentList = newHouseSaleUserModel.getUserList();
                            showAgentPopupWindow(newHouseSaleUserModel.getUserList(), newHouseDetailModel1.getBuildId());
                        } else {
                            PromptUtil.showToast("该楼盘暂无置业顾问");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }
                });
            }
        }
    }

    /**
     * 展开置业顾问列表
     *
     * @param list
     */

    private void showAgentPopupWindow(List<AgentModel> list, String builderId) {
        // The popup is built once, from the first list and building id it receives. Later calls
        // only show that same window at the bottom of relContent. A 400-number tap inside it
        // reports the call with platform "1", then dials through callUtils when a model is loaded.
        if (newHouseAgentInfoPopupWindow == null) {
            newHouseAgentInfoPopupWindow = new NewHouseAgentInfoPopupWindow(NewHouseDetailActivity.this, list, builderId, newHouseDetailModel);
            newHouseAgentInfoPopupWindow.setOnClick400Phone(new NewHouseAgentInfoPopupWindow.OnClick400Phone() {
                @Override
                public void updateInfo(String callPhone) {
                    updateCallInfo(callPhone, "1");
                    if (newHouseDetailModel != null)//统计集客查询
                        callUtils.callNromal(NewHouseDetailActivity.this, callPhone, null, "4", newHouseDetailModel.getDataCityId(), "6", newHouseDetailModel.getBuildId(), "6", null);
                }
            });
        }
        newHouseAgentInfoPopupWindow.showAtLocation(relContent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 收藏操作
     */
    private void collectAction(final TextView textView) {
        // Requires login. The server toggles the collection and returns the new state, which is
        // copied into isCollectBol and the model. That state then restyles the bottom-bar label
        // when one was passed, and the action-bar button. The action-bar button passes null, so
        // only the button is updated in that case.
        if (needLogin()) {
            return;
        }
        showProgressBar();
        String plateformType = getIntent().getStringExtra(INTENT_PARAM_ARCHIVE_ID);
        PublishdoneRepository.getInstance().collectOwnerHouse(newHouseDetailModel.getDataCityId(), PersonalRepository.getInstance().getUserInfos().getUserId(), newHouseDetailModel.getBuildId(), "6", "6", plateformType).compose(this.<EntrustResultModel>bindToLifecycle()).subscribe(new DefaultSubscriber<EntrustResultModel>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgressBar();
            }

            @Override
            public void onNext(EntrustResultModel entrustResultModel) {
                super.onNext(entrustResultModel);
                // The toast and state follow the server's answer, not the state before the tap.
                // Two quick taps therefore end in whatever the second response reports.
                if (entrustResultModel.getCollect()) {
                    isCollectBol = true;
                    PromptUtil.showToast("收藏成功");
                    newHouseDetailModel.setIsCollected(true);
                } else {
                    isCollectBol = false;
                    PromptUtil.showToast("已取消");
                    newHouseDetailModel.setIsCollected(false);
                }
                if (textView != null) {
                    isCollect(isCollectBol, textView);
                }
                isCollectForCollect(isCollectBol);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressBar();
            }
        });
    }

    /**
     * 基本信息设置
     *
     * @param newHouseDetailModel1
     */
    private void setBasicData(final NewHouseDetailModel newHouseDetailModel1) {


        // Most header fields are set only when the model value is non-empty, so an empty value
        // leaves whatever the layout or an earlier load put there.
        if (!TextUtils.isEmpty(newHouseDetailModel1.getBuildName())) {
            buildName.setText(newHouseDetailModel1.getBuildName());
        }
        if (!TextUtils.isEmpty(newHouseDetailModel1.getBuildStatus())) {

            // Status codes "1" to "5" each pick a badge image. Any other value leaves the current
            // image unchanged.
            switch (newHouseDetailModel1.getBuildStatus()) {
                case "1"://待售.
                    imagState.setImageResource(R.drawable.daishou);
                    break;
                case "2"://在售
                    imagState.setImageResource(R.drawable.zaishou);
                    break;
                case "3":
                    imagState.setImageResource(R.drawable.shouwan);
                    break;
                case "4"://招商售卖
                    imagState.setImageResource(R.drawable.icon_newhouse_attract_sale);
                    break;
                case "5"://招商出租
                    imagState.setImageResource(R.drawable.icon_newhouse_attract_rent);
                    break;
            }
        }
        if (!TextUtils.isEmpty(newHouseDetailModel1.getPriceText())) {
            houseItemPrice.setText(newHouseDetailModel1.getPriceText());
        }

        if (!TextUtils.isEmpty(newHouseDetailModel1.getTotalPriceLow())) {
            mTvHouseTotalPrice.setText(newHouseDetailModel1.getTotalPriceLow());
        }

        if (!TextUtils.isEmpty(newHouseDetailModel1.getAreaLow())) {
            mTvHouseMinType.setText(newHouseDetailModel1.getAreaLow() + "m²/起");
        }
        if (!TextUtils.isEmpty(newHouseDetailModel1.getAreaLow()) && !TextUtils.isEmpty(newHouseDetailModel1.getAreaHigh()))
            mTvHouseAcreage.setText(newHouseDetailModel1.getAreaLow() + "-" + newHouseDetailModel1.getAreaHigh() + "㎡");
        if (!TextUtils.isEmpty(newHouseDetailModel1.getRightYears()))
            mTvHouseAge.setText(newHouseDetailModel1.getRightYears());
        if (!TextUtils.isEmpty(newHouseDetailModel1.getBuildFitment()))
            mTvHouseFitment.setText(newHouseDetailModel1.getBuildFitment());
        // Tags are gathered in a fixed order: development tags (kind 2), building types (kind 0),
        // then fitment (kind 1), each split on commas. For "近地铁,品牌", "住宅" and "精装" the list holds
        // four tags, in that order.
        mHouseListTag = new ArrayList<NewHouseTagModel>();// 标签集合
        String mOrientation = newHouseDetailModel1.getBuildTag();// 标签
        if (!TextUtils.isEmpty(mOrientation)) {
            String[] multiples = mOrientation.split(",");
            if (multiples.length > 0) {
                for (String mul : multiples) {
                    mHouseListTag.add(new NewHouseTagModel(mul, 2));
                }
            }
        }

        String mMultiple = newHouseDetailModel1.getBuildType();// 建筑类型
        if (!TextUtils.isEmpty(mMultiple)) {
            String[] multiples = mMultiple.split(",");
            if (multiples.length > 0) {
                for (String mul : multiples) {
                    mHouseListTag.add(new NewHouseTagModel(mul, 0));
                }
            }
        }

        String mChaoXiang = newHouseDetailModel1.getBuildFitment();// 装修
        if (!TextUtils.isEmpty(mChaoXiang)) {
            String[] mChaoXiangs = mChaoXiang.split(",");
            if (mChaoXiangs.length > 0) {
                for (String mChaoStr : mChaoXiangs) {
                    mHouseListTag.add(new NewHouseTagModel(mChaoStr, 1));
                }
            }
        }

        // setHouseTags consumes and clears mHouseListTag, which is why the list is rebuilt just
        // above on every load.
        setHouseTags(mLayoutHouseTags);

        if (!TextUtils.isEmpty(newHouseDetailModel1.getBuildAddr()))
            buildAddr.setText(newHouseDetailModel1.getBuildAddr());
        // The location icon and the map block are shown only when both coordinates are present.
        if (!TextUtils.isEmpty(newHouseDetailModel1.getPositionY()) && !TextUtils.isEmpty(newHouseDetailModel1.getPositionX())) {
            imagLocation.setVisibility(View.VISIBLE);
            relMap.setVisibility(View.VISIBLE);
        } else {
            relMap.setVisibility(View.GONE);
            imagLocation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(newHouseDetailModel1.getOpenDate()))
            openTime.setText(newHouseDetailModel1.getOpenDate());


        if (!TextUtils.isEmpty(newHouseDetailModel1.getRoomText())) {
            //字体高亮

            String[] rooms = newHouseDetailModel1.getRoomText().trim().split("、");
            // Builds one colored fragment per room count. Every fragment except the last gets a
            // trailing "、". For "2、3、4" with sold-out "3", the result is dark "2室、", gray "3室、"
            // and dark "4室", which Html.fromHtml renders as one line.
            ArrayList<String> tempArrayList = new ArrayList<>();
            for (int i = 0; i < rooms.length; i++) {
                tempArrayList.add("<font color=\"#333333\">" + rooms[i] + ((i == rooms.length - 1) ? "室" : "室、") + "</font>");
            }

            if (!TextUtils.isEmpty(newHouseDetailModel1.getSellOutRoom())) {
                String[] rooms1 = newHouseDetailModel1.getSellOutRoom().trim().split("、");
                for (int i = 0; i < rooms.length; i++) {
                    for (int j = 0; j < rooms1.length; j++) {
                        if (rooms[i].equals(rooms1[j])) {
                            //去处当前值
                            tempArrayList.remove(i);
                            tempArrayList.add(i, "<font color=\"#aaaaaa\">" + rooms[i] + ((i == rooms.length - 1) ? "室" : "室、") + "</font>");
                            break;
                        }
                    }
                }
            }
            if (tempArrayList.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < tempArrayList.size(); i++) {
                    builder.append(tempArrayList.get(i));
                }
                Spanned temp = Html.fromHtml(builder.toString());
                mTvHouseRooms.setText(temp);
            } else {
                mTvHouseRooms.setVisibility(View.GONE);
            }

        }


        // Uses the stored model. An empty special offer hides the whole discount block; otherwise
        // the offer text is shown.
        if (!TextUtils.isEmpty(newHouseDetailModel.getSoleSpecial())) {
            tvDiscount.setText(newHouseDetailModel.getSoleSpecial());
        } else {
            mLinearDiscount.setVisibility(View.GONE);
        }

        boolean callBoolen = "1".equals(newHouseDetailModel.getUsecarStatus()) ? true : false;
        //显示我要看车 那么底部布局
        if (callBoolen) {

        } else {

        }

    }

    private List<NewHouseTagModel> mHouseListTag;// 标签集合

    /**
     * 动态设置标签
     *
     * @param mFlexBox
     */
    private void setHouseTags(final FlexboxLayout mFlexBox) {
        // Old chips are removed first, so reloads don't stack duplicates. Each tag becomes a small
        // TextView whose background and text colors come from NewHouseTagEnum by index modulo 4,
        // so the fifth tag reuses the first tag's colors. Margins and padding are raw pixels,
        // while setTextSize(9) is in scaled pixels.
        mFlexBox.removeAllViews();
        if (mHouseListTag == null || mHouseListTag.isEmpty()) {
            return;
        }
        int houseTagsSize = mHouseListTag.size();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(4, 4, 4, 4);

        for (int i = 0; i < houseTagsSize; i++) {
            NewHouseTagModel mTag = mHouseListTag.get(i);
            TextView label = new TextView(this);
            label.setText(mTag.getHouseTag());
            label.setTextSize(9);
            label.setPadding(8, 3, 8, 3);

            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(2);

            if ("租房月付".equals(mTag.getHouseTag())) {
                gd.setColor(ContextCompat.getColor(label.getContext(), NewHouseTagEnum.getBackground(i % 4)));
                label.setBackgroundDrawable(gd);
                label.setTextColor(ContextCompat.getColor(label.getContext(), NewHouseTagEnum.getTextColor(i % 4)));
            } else {
                gd.setColor(ContextCompat.getColor(label.getContext(), NewHouseTagEnum.getBackground(i % 4)));
                label.setBackgroundDrawable(gd);
                label.setTextColor(ContextCompat.getColor(label.getContext(), NewHouseTagEnum.getTextColor(i % 4)));
            }
            mFlexBox.addView(label, lp);
        }
        // Clears the shared list after use. A second call without setBasicData rebuilding it would
        // therefore show no tags.
        mHouseListTag.clear();
    }

    /**
     * Horizontal layout strip filled by setHouseTypeDesc, with its count label and section
     * container below.
     */
    @BindView(R.id.rec_newhouse_types)
    RecyclerView mRecyclerView;//户型集合
    @BindView(R.id.tv_house_type_number)
    TextView houseTypeNumber;//在售户型栏中的户型数字信息
    @BindView(R.id.lin_house_type_total)
    LinearLayout linHouseTypeTotal;//在售户型栏

    /**
     * 户型描述
     *
     * @param newHouseDetailModel
     */
    private void setHouseTypeDesc(NewHouseDetailModel newHouseDetailModel) {
        //展示户型
        if (TextUtils.isEmpty(newHouseDetailModel.getLayoutCount()) || Integer.parseInt(newHouseDetailModel.getLayoutCount()) <= 0) {

            // An empty layout count, or one that parses to zero or less, hides the whole layout
            // section. The count is parsed with Integer.parseInt, so non-numeric text throws here.
            linHouseTypeTotal.setVisibility(View.GONE);
        } else {
            // "5" is shown as "(5种)". Every load creates a new horizontal adapter and subscribes
            // to its click subject. Any item click opens the full layout list, whatever its
            // position.
            houseTypeNumber.setText("(" + newHouseDetailModel.getLayoutCount() + "种)");
            mHouseTypeAdapter = new NewHouseTypesAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.setAdapter(mHouseTypeAdapter);
            mHouseTypeAdapter.setDataList(newHouseDetailModel.getLayoutList());
            mHouseTypeAdapter.getItemClickSubject().subscribe(integer -> startActivity(AllHouseTypeActivity.getAllHouseType(this, newHouseDetailModel)));
        }
    }


    @BindView(R.id.p_typepics)
    ViewPager newhouseViewPager;//图片portpage

    @BindView(R.id.rel_typepics)
    RelativeLayout relTypepics;//图片主样式

    @BindView(R.id.gridview_newhouse_pics)
    RecyclerView girdviewPics;//底部图片grideview
    private GirdViewNewHousePicsAdapter mAdapter;

    /**
     * 图片处理
     *
     * @param newHouseDetailModel1
     */
    private void setHousePics(NewHouseDetailModel newHouseDetailModel1) {
        // With a panorama, a "全景图" entry with the panorama thumbnail is put at index 0, creating
        // the list when the model has none. At most six entries are shown: eight types plus a
        // panorama display the panorama and the first five types. An empty result hides the
        // section.
        List<NewHouseDetailModel.PhotoTypeListBean> piclist = newHouseDetailModel1.getPhotoTypeList();
        if (hasVr()) {
            //有全景时，默认添加一个移到0号位
            piclist = piclist == null ? new ArrayList<>() : piclist;
            piclist.add(0, new NewHouseDetailModel.PhotoTypeListBean("全景图", newHouseDetailModel1.getPanoramaThumbUrl()));
        }

        if (piclist == null || piclist.size() <= 0) {
            relTypepics.setVisibility(View.GONE);
        } else {
            if (piclist.size() > 6) {
                List<NewHouseDetailModel.PhotoTypeListBean> pics = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    pics.add(piclist.get(i));
                }

                mAdapter = new GirdViewNewHousePicsAdapter(this, pics, newHouseDetailModel1.hadDecorationVR());
            } else {
                mAdapter = new GirdViewNewHousePicsAdapter(this, piclist, newHouseDetailModel1.hadDecorationVR());
            }

            girdviewPics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            girdviewPics.setAdapter(mAdapter);
            mAdapter.setNewHouseDetailModel(newHouseDetailModel);
            // Every tile opens the full photo album for this development, whichever tile was
            // tapped.
            mAdapter.getItemClickSubject().subscribe(o -> startActivity(BuildPhotoActivity.getBuildPhotoIntent(this, buildId, newHouseDetailModel.getBuildName())));
        }
    }


    @BindView(R.id.text_opentime)
    TextView textOpentime;//开盘时间

    @BindView(R.id.text_committime)
    TextView textCommittime;//交房时间

    @BindView(R.id.text_fitment)
    TextView textFitment;//装修状况

    @BindView(R.id.text_buildarea)
    TextView textBuildArea;//建筑面积

    @BindView(R.id.text_coverarea)
    TextView textCoverArea;//占地面积

    @BindView(R.id.text_stopcar)
    TextView textStopcar;//停车位

    @BindView(R.id.text_developer)
    TextView textDeveloper;//开发商

    @BindView(R.id.text_buildtype)
    TextView textBuildType;//建筑类型

    @BindView(R.id.text_property)
    TextView textProperty;//物业公司

    @BindView(R.id.text_plotratio)
    TextView textPlotRatio;//容积率

    @BindView(R.id.text_greeningrate)
    TextView textGreeningrate;//绿化率

    @BindView(R.id.lin_apply)
    LinearLayout linApply;//楼盘详细 申请楼盘打折

    /**
     * 楼盘信息概况设置
     *
     * @param newHouseDetailModel
     */
    private void setHouseInfo(NewHouseDetailModel newHouseDetailModel) {
        // Fills the facts table. Plain rows keep their layout text when the value is empty. The
        // developer, property company, sale license and sales address rows are hidden entirely
        // when empty.
        if (!TextUtils.isEmpty(newHouseDetailModel.getOpenDate())) {
            textOpentime.setText(newHouseDetailModel.getOpenDate());
        }
        if (!TextUtils.isEmpty(newHouseDetailModel.getSubmitDate())) {
            textCommittime.setText(newHouseDetailModel.getSubmitDate());
        }
        if (!TextUtils.isEmpty(newHouseDetailModel.getBuildFitment())) {
            textFitment.setText(newHouseDetailModel.getBuildFitment());
        }
        if (!TextUtils.isEmpty(newHouseDetailModel.getConstractArea())) {
            textBuildArea.setText(newHouseDetailModel.getConstractArea());
        }
        if (!TextUtils.isEmpty(newHouseDetailModel.getBuildArea())) {
            textCoverArea.setText(newHouseDetailModel.getBuildArea());
        }
        if (!TextUtils.isEmpty(newHouseDetailModel.getCarsCase())) {
            textStopcar.setText(newHouseDetailModel.getCarsCase());
        }


        if (!TextUtils.isEmpty(newHouseDetailModel.getCompCname())) {
            textDeveloper.setText(newHouseDetailModel.getCompCname());
            mRelMdeveloper.setVisibility(View.VISIBLE);
        } else {
            mRelMdeveloper.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(newHouseDetailModel.getBuildType())) {
            textBuildType.setText(newHouseDetailModel.getBuildType());
        }


        if (!TextUtils.isEmpty(newHouseDetailModel.getPropertyComp())) {
            textProperty.setText(newHouseDetailModel.getPropertyComp());
            mRelMproperty.setVisibility(View.VISIBLE);
        } else {
            mRelMproperty.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(newHouseDetailModel.getProjectSpace())) {
            textPlotRatio.setText(newHouseDetailModel.getProjectSpace());
        }
        if (!TextUtils.isEmpty(newHouseDetailModel.getProjectGreen())) {
            textGreeningrate.setText(newHouseDetailModel.getProjectGreen());
        }
        if (!TextUtils.isEmpty(newHouseDetailModel.getRightYears())) {
            textPropertyright.setText(newHouseDetailModel.getRightYears());
        }
        if (!TextUtils.isEmpty(newHouseDetailModel.getSaleLicense())) {
            textPermission.setText(newHouseDetailModel.getSaleLicense());
            mRelMpermission.setVisibility(View.VISIBLE);
        } else {
            mRelMpermission.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(newHouseDetailModel.getSellAddr())) {
            textSellAddr.setText(newHouseDetailModel.getSellAddr());
            mRelMbuildAddr.setVisibility(View.VISIBLE);
        } else {
            mRelMbuildAddr.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.text_propertyright)
    TextView textPropertyright;//产权限制

    @BindView(R.id.text_permission)
    AutoWrapTextView textPermission;//销售许可证

    @BindView(R.id.text_sellAddr)
    TextView textSellAddr;//售楼地址

    /**
     * Starts two independent requests, one for nearby new developments and one for second-hand
     * homes. Each result is stored on the model before its grid adapter reads it. A section is
     * hidden on error or an empty list. mNearbyHouseAdapter ends up holding whichever of the two
     * adapters was created last.
     */
    private void setNearbyNewHouse(final NewHouseDetailModel model) {
        String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
        NewHouseRepository.getInstance().getCheckNewHousesNearNewHouses(model.getDataCityId(), model.getBuildId(), plateformType).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<List<NewHouseListModel.NewHouseListBean>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLlNearbyNewHouse.setVisibility(View.GONE);
            }

            @Override
            public void onNext(List<NewHouseListModel.NewHouseListBean> newHouseListModel) {
                super.onNext(newHouseListModel);
                model.setNewHouseList(newHouseListModel);
                if (model.getNewHouseList() == null || model.getNewHouseList().size() == 0) {
                    mLlNearbyNewHouse.setVisibility(View.GONE);
                } else {
                    mLlNearbyNewHouse.setVisibility(View.VISIBLE);
                    mNearbyHouseAdapter = new NearbyNewHouseAdapter(NewHouseDetailActivity.this, "6", model);
                    mGvNearbyNewHouseList.setAdapter(mNearbyHouseAdapter);
                    mGvNearbyNewHouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Taps open a new instance of this activity for the tapped
                            // development's buildId.
                            goToNewHouseInfo(model.getNewHouseList().get(position).getBuildId());
                        }
                    });
                }
            }
        });
        //查询周边二手房Task
        NewHouseRepository.getInstance().getQuerySecondHandHousesAroundNewHouses(model.getDataCityId(), model.getBuildId()).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<List<HouseListBean>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLlNearbyHouse.setVisibility(View.GONE);
            }

            @Override
            public void onNext(List<HouseListBean> newHouseListModel) {
                super.onNext(newHouseListModel);
                model.setHouseList(newHouseListModel);
                if (model.getHouseList() == null || model.getHouseList().size() == 0) {
                    mLlNearbyHouse.setVisibility(View.GONE);
                } else {
                    mLlNearbyHouse.setVisibility(View.VISIBLE);
                    mNearbyHouseAdapter = new NearbyNewHouseAdapter(NewHouseDetailActivity.this, "1", model);
                    mGvNearbyHouseList.setAdapter(mNearbyHouseAdapter);
                    mGvNearbyHouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Taps open the second-hand detail with all four display flags true
                            // and the listing's own city id.
                            goToSaleHouseInfo(model.getHouseList().get(position).getCaseType(), model.getHouseList().get(position).getHouseId(),
                                    model.getHouseList().get(position).getReSource(), true, true, true, true, model.getHouseList().get(position).getCityId());
                        }
                    });
                }
            }
        });
    }

    /**
     * Holds the most recently created nearby adapter. onDestroy calls onDestory on this reference.
     */
    private NearbyNewHouseAdapter mNearbyHouseAdapter;

    @BindView(R.id.rel_map)
    RelativeLayout relMap;//地图布局
    @BindView(R.id.bmapView)
    TextureMapView mMapView;

    /**
     * 地图位置设置
     *
     * @param newHouseDetailModel
     */
    private void setMap(NewHouseDetailModel newHouseDetailModel) {

        // Falls back to the located city's coordinates when the development lacks either one.
        // positionY goes where the fallback passes the city longitude and positionX where it
        // passes the latitude.
        if (TextUtils.isEmpty(newHouseDetailModel.getPositionY()) || TextUtils.isEmpty(newHouseDetailModel.getPositionX())) {
            CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
            getMapBitmap(cityModel.getLng(), cityModel.getLat());
        } else {
            getMapBitmap(newHouseDetailModel.getPositionY(), newHouseDetailModel.getPositionX());
        }

    }

    /**
     * Created in register() when the VR image view registers. It is started there and in onResume,
     * and stopped in onPause and onDestroy.
     */
    private ParallelViewHelper parallelViewHelper;

    /**
     * 分享内容初始化
     *
     * @param newHouseDetailModel
     */

    private void initShareContent(NewHouseDetailModel newHouseDetailModel) {

        // The share link is the server URL plus "&source=uuapp&plateformType=" and the extra. A
        // missing extra is appended as the text "null" by string concatenation.
        if ((!TextUtils.isEmpty(newHouseDetailModel.getShareUrl()))) {
            String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
            url = newHouseDetailModel.getShareUrl() + "&source=uuapp" + "&plateformType=" + plateformType;
        }
        // An empty share image falls back to a fixed default image address. An empty description
        // or title leaves the field as it was, null on a first load.
        if ((!TextUtils.isEmpty(newHouseDetailModel.getShareImgUrl()))) {
            imgUrl = newHouseDetailModel.getShareImgUrl();
        } else {
            imgUrl = "http://static.example/PublicC//images/share/share-06.jpg";
        }

        if ((!TextUtils.isEmpty(newHouseDetailModel.getShareDesc()))) {
            context = newHouseDetailModel.getShareDesc();
        }
        if ((!TextUtils.isEmpty(newHouseDetailModel.getShareTitle()))) {
            title = newHouseDetailModel.getShareTitle();
        }
    }

    /**
     * 分享楼盘详情
     */
    private void share() {
        // The dialog and its content are captured on the first tap. Later taps only show it again,
        // so share content from a later reload does not reach the dialog.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.show();
            shareDialog.initShareContext(new ShareItemBean(imgUrl, context, title, url));
            shareDialog.setOnCheckWechatListener(new ShareDialog.OnCheckWechatListener() {
                @Override
                public void onCheckWechat() {
                    shareWXMini();
                }
            });
        } else {
            shareDialog.show();
        }
    }

    /**
     * 新房微信分享 //微信小程序分享 （支持）
     */
    private void shareWXMini() {
        // Does nothing before a load. The first call fetches mini-program info, preferring the
        // model's platform type over the intent extra. The photo count goes as "0" when there are
        // no photos, otherwise as the list size. Later calls reuse the cached answer and pass a
        // null platform.
        if (newHouseDetailModel == null) {
            return;
        }

        if (shareWXMiniMode == null) {
            showProgressBar();
            String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
            if (!TextUtils.isEmpty(newHouseDetailModel.getPlateformType())) {
                plateformType = newHouseDetailModel.getPlateformType();
            }
            final String finalPlateformType = plateformType;
            HouseRepository.getInstance().getWXMiniInfo(newHouseDetailModel.getDataCityId(), newHouseDetailModel.getBuildId(), "6", "6",
                    "0", "0", imagUrls.isEmpty() ? "0" : imagUrls.size() + "", imgUrl, //图片
                    newHouseDetailModel.getBuildName(), newHouseDetailModel.getRegName(), "", newHouseDetailModel.getPriceText(), ""
                    , getRoomInfo(), "", url, "", plateformType).compose(this.<ShareWXMiniMode>bindToLifecycle()).subscribe(new DefaultSubscriber<ShareWXMiniMode>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request falls back to ordinary link sharing, because
                    // chooseshareType treats a null mode as normal.
                    dismissProgressBar();
                    chooseshareType(null, finalPlateformType);
                }

                @Override
                public void onNext(ShareWXMiniMode shareMode) {
                    super.onNext(shareMode);
                    dismissProgressBar();
                    shareWXMiniMode = shareMode;
                    chooseshareType(shareWXMiniMode, finalPlateformType);
                }
            });
        } else {
            chooseshareType(shareWXMiniMode, null);

        }
    }

    /**
     * Shares as a mini program only when the server's share type is exactly "1"; otherwise it
     * shares an ordinary link. A non-empty path without "plateformType" gets it appended, so
     * "pages/d?id=1" with platform "2" becomes "pages/d?id=1&plateformType=2". A null platform, as
     * on the cached path, appends nothing.
     */
    private void chooseshareType(ShareWXMiniMode shareWXMiniMode, String plateformType) {
        if (shareWXMiniMode == null || !"1".equals(shareWXMiniMode.getShareType())) {
            shareDialog.shareWxNormal();
        } else {
            String sharePath = shareWXMiniMode.getShareAPPPath();
            if (!TextUtils.isEmpty(sharePath) && !sharePath.contains("plateformType") && !TextUtils.isEmpty(plateformType))
                sharePath = sharePath + "&plateformType=" + plateformType;
            shareDialog.shareWXMiniProgram(shareWXMiniMode.getShareImage(), shareWXMiniMode.getShareAPPId(),
                    sharePath,
                    shareWXMiniMode.getShareUrl());
        }
    }

    /**
     * 新房带出的户型信息
     *
     * @return
     */
    private String getRoomInfo() {
        // Returns the model's usage type as room info, except that the listed codes "3" to "7" and
        // an empty value all yield "".
        String type = newHouseDetailModel.getUseageType();
        if ("3".equals(type) || "4".equals(type) || "5".equals(type) || "6".equals(type) || "7".equals(type)) {
            return "";
        } else if (!TextUtils.isEmpty(newHouseDetailModel.getUseageType())) {
            return newHouseDetailModel.getUseageType();
        }
        return "";
    }

    //地图相关参数
    BitmapDescriptor mCurrentMarker;
    /**
     * Drawing mode and scaled marker shared by the location layer configuration below.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * 设置地图显示效果
     */
    private void getMapBitmap(String latitude, String longitude) {
        // Hides the map view when either string is empty. The rest of the method parses both
        // strings with Double.parseDouble.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            mMapView.setVisibility(View.GONE);
        }
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The marker image is first scaled to fit within 40 by 60 pixels by zoomBitmap. The false
        // flag turns off the direction indicator.
        mCurrentMarker = BitmapDescriptorFactory.fromBitmap(zoomBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.iocn_map)));
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, false, mCurrentMarker, accuracyCircleFillColor, accuracyCircleStrokeColor));
        // With gestures disabled the map stays fixed. A tap anywhere on it opens the transit POI
        // screen, using the same coordinate fallback as toLocation.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);//禁止地图移动

        //地图监听事件
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent poiActivity;
                if (TextUtils.isEmpty(newHouseDetailModel.getPositionY()) || TextUtils.isEmpty(newHouseDetailModel.getPositionX())) {
                    CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
                    poiActivity = HousesPOIActivity.getCall2PoiActivity(NewHouseDetailActivity.this, Double.parseDouble(cityModel.getLat()), Double.parseDouble(cityModel.getLng()), "公交", true);
                } else
                    poiActivity = HousesPOIActivity.getCall2PoiActivity(NewHouseDetailActivity.this, Double.parseDouble(newHouseDetailModel.getPositionX()), Double.parseDouble(newHouseDetailModel.getPositionY()), "公交", true);
                startActivity(poiActivity);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        //隐藏放大缩小
        mMapView.showZoomControls(false);
        //隐藏标尺
        mMapView.showScaleControl(false);

        //最初设置默认的位置
        LatLng cenpt = CoordTransUtil.map_tx2bd(Double.parseDouble(longitude), Double.parseDouble(latitude));

        // The two strings go to map_tx2bd in reverse parameter order, the longitude string first.
        // The converted point then feeds the marker, the info window and the camera target.
        buildLongitude = cenpt.longitude;
        buildLatitude = cenpt.latitude;
        // The location layer draws the building marker at the converted point, with accuracy 45
        // and direction 100 degrees.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(45)//设置精度
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100.0f)
                .latitude(cenpt.latitude)
                .longitude(cenpt.longitude).build();

        mBaiduMap.setMyLocationData(locData);

        LayoutInflater flater = LayoutInflater.from(this);
        LinearLayout buttonPopWindow = (LinearLayout) flater.inflate(R.layout.layout_poi_house_detail, null);
        TextView textView = (TextView) buttonPopWindow.findViewById(R.id.text_build_name);
        textView.setText(newHouseDetailModel.getBuildName());
        // The name bubble is placed with a y offset of 15 from the point.
        InfoWindow infoWindow = new InfoWindow(buttonPopWindow, cenpt, 15);
        mBaiduMap.showInfoWindow(infoWindow);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(cenpt).zoom(17.0f);
        // The camera animates to zoom 17. The zoom limits set next are 19 as the maximum and 13 as
        // the minimum.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //设置缩放比
        mBaiduMap.setMaxAndMinZoomLevel(19, 13);
    }

    /**
     * 将地图标注图片等比缩放到 40x60 以内
     *
     * @param bitmap
     * @return
     */
    private Bitmap zoomBitmap(Bitmap bitmap) {
        // Scales uniformly by the smaller of the two ratios, so the result fits within 40 by 60
        // pixels and keeps its aspect. An 80x90 source gives ratios 0.5 and 0.667, so it becomes
        // 40x45. A 20x20 source gives ratios 2 and 3, so it is enlarged to 40x40.
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        // 设置想要的大小
        int newWidth = 40;
        int newHeight = 60;

        float scaleWidth = ((float) newWidth) / imgWidth;
        float scaleHeight = ((float) newHeight) / imgHeight;
        // 计算缩放比例
        float scale = Math.min(scaleWidth, scaleHeight);
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // The same factor on both axes keeps the aspect ratio. createBitmap with the matrix and
        // filtering produces the resized copy that is returned.
        matrix.postScale(scale, scale);
        // 得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight, matrix, true);
        return bitmap;
    }


    @BindView(R.id.btn_poi_bus)
    RadioButton btnPoiBus;//交通

    @BindView(R.id.btn_poi_shopping)
    RadioButton btnPoiShopping;//购物

    @BindView(R.id.btn_poi_repast)
    RadioButton btnPoiRepast;//餐饮

    @BindView(R.id.btn_poi_bank)
    RadioButton btnPoiBank;//银行

    @BindView(R.id.btn_poi_school)
    RadioButton btnPoiSchool;//学校

    @BindView(R.id.btn_poi_fitness)
    RadioButton btnPoiFitness;//健身

    @BindView(R.id.btn_poi_hospital)
    RadioButton btnPoiHospital;//医院

    @BindView(R.id.btn_poi_recreation)
    RadioButton btnPoiRecreation;//休闲娱乐

    @BindView(R.id.btn_poi_subway)
    RadioButton btnPoiSubway;//地铁

    @BindView(R.id.radioGroup)
    RadioGroup radioPoiType;//单选组

    @BindView(R.id.hsl_photo_type)
    HorizontalScrollView mHscPhotoType;

    /**
     * 新房周边POI信息
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked category button to a POI keyword, defaulting to "公交" for any unlisted
        // id. The POI screen opens with the same coordinate fallback as toLocation. The button is
        // unchecked after its id is read.
        String key = "公交";
        Log.i("checkedId", checkedId + "");
        switch (checkedId) {
            case R.id.btn_poi_bus:
                key = "公交";
                break;
            case R.id.btn_poi_shopping:
                key = "购物";
                break;
            case R.id.btn_poi_repast:
                key = "餐饮";
                break;
            case R.id.btn_poi_subway:
                key = "地铁";
                break;
            case R.id.btn_poi_school:
                key = "学校";
                break;
            case R.id.btn_poi_bank:
                key = "银行";
                break;
            case R.id.btn_poi_fitness:
                key = "运动健身";
                break;
            case R.id.btn_poi_hospital:
                key = "医院";
                break;
            case R.id.btn_poi_recreation:
                key = "休闲娱乐";
                break;
        }
        Intent poiActivity;
        if (TextUtils.isEmpty(newHouseDetailModel.getPositionY()) || TextUtils.isEmpty(newHouseDetailModel.getPositionX())) {
            CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
            poiActivity = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(cityModel.getLat()), Double.parseDouble(cityModel.getLng()), key, true);
        } else
            poiActivity = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(newHouseDetailModel.getPositionX()), Double.parseDouble(newHouseDetailModel.getPositionY()), key, true);
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        radioButton.setChecked(false);
        startActivity(poiActivity);
    }

    /**
     * 图片处理
     */
    @BindView(R.id.img_vr_anim)
    ImageView mImgVrAnim;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    /**
     * 下面是图片滑动相关的
     */
    private List<String> typeSet = new ArrayList<>();//图片的滑动集合

    /**
     * Counter shown over the photo pager. It is hidden on the panorama page and counts photos
     * only.
     */
    @BindView(R.id.text_pager_Indicator)
    TextView textPagerIndicator;

    /**
     * Pager image addresses, recreated by getNewHouseDetail on each load. With a panorama, its
     * thumbnail sits at index 0 ahead of the photos.
     */
    private List<String> imagUrls;
    private AnimationDrawable animLoading;

    /**
     * Rebuilds the pager for the current load. With a panorama and three photos, imagUrls becomes
     * [thumbnail, p1, p2, p3] and typeSet ["720°","图片"], and the counter stays hidden until a page
     * change. Without a panorama, typeSet is ["图片"] and the counter reads "1/3". Type buttons are
     * created only when typeSet has two or more entries.
     */
    private void initViewPager() {
        typeSet.clear();

        if (hasVr()) {
            //如果有vr,就把vr的加到imageUrls
            typeSet.add("720°");
            this.imagUrls.add(0, newHouseDetailModel.getPanoramaThumbUrl());
            mImgVrAnim.setVisibility(View.VISIBLE);
            // The chosen background must be an AnimationDrawable, because it is cast and started
            // as one right below. Decoration VR selects the renovation variant.
            int res = newHouseDetailModel.hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama;
            mImgVrAnim.setBackgroundResource(res);
            animLoading = (AnimationDrawable) mImgVrAnim.getBackground();
            animLoading.start();
            if (imagUrls != null && imagUrls.size() > 1) {
                typeSet.add("图片");
            }
        } else {
            if (imagUrls != null && imagUrls.size() > 0) {
                typeSet.add("图片");
            }
        }

        // Called before the buttons exist. Its delayed selection runs after this method has added
        // them.
        changeSelectPosition();

        mRadioGroup.removeAllViews();
        // The iterator is taken here but only consumed by the loop after the early returns.
        Iterator iterator = typeSet.iterator();
        EntrustInfoAdapter adapter = new EntrustInfoAdapter(imagUrls, hasVr(), this);
        newhouseViewPager.setAdapter(adapter);
        // Keeps every page in memory. Swiping never reloads images, at the cost of holding all of
        // them at once.
        newhouseViewPager.setOffscreenPageLimit(imagUrls.size());
        if (!hasVr()) {
            if (imagUrls != null && imagUrls.size() >= 1) {
                textPagerIndicator.setVisibility(View.VISIBLE);
                textPagerIndicator.setText("1/" + imagUrls.size());
            }
        }

        adapter.setOnImageItemClick(imageItemClickListener);
        // 只有一种类型时不显示类型切换
        if (typeSet.size() == 1 && "图片".equals(typeSet.get(0))){
            return;
        }else if (typeSet.size() == 1){
            return;
        }


        for (; iterator.hasNext(); ) {
            final RadioButton radioButton = new RadioButton(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ScreenHelper.dip2px(this, 40),
                    ScreenHelper.dip2px(this, 20)
            );
            radioButton.setLayoutParams(layoutParams);

            //圆角矫正
            radioButton.setBackgroundResource(R.drawable.house_detail_photo_shape_un_checked);
            //去掉按钮下的阴影
            radioButton.setButtonDrawable(0);
            radioButton.setTextColor(ContextCompat.getColor(this, R.color.tv_666666));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            radioButton.setText(iterator.next().toString());
            // A button tap moves the pager to the start of its category through changeSelected.
            // The pager's page change then checks the matching button.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSelected((String) radioButton.getText());
                }
            });
            mRadioGroup.addView(radioButton);
        }
    }

    /**
     * Page 0 with a panorama opens the panorama web page with its address, thumbnail and
     * development name. An empty address does nothing. Every other page opens the full photo
     * album.
     */
    EntrustInfoAdapter.OnImageItemClickListener imageItemClickListener = new EntrustInfoAdapter.OnImageItemClickListener() {
        @Override
        public void onItemClick(View v, int prePosition) {
            if (hasVr() && prePosition == 0) {
                String path = newHouseDetailModel.getPanoramaPicsUrlPath();

                if (!TextUtils.isEmpty(path)) {
                    Intent intent = new Intent(NewHouseDetailActivity.this, PanoramicWebActivity.class);
                    intent.putExtra("url", path);
                    if (newHouseDetailModel != null) {
                        intent.putExtra("imageUrl", newHouseDetailModel.getPanoramaThumbUrl());
                        intent.putExtra("title", newHouseDetailModel.getBuildName());
                    }
                    startActivity(intent);
                }
            } else {
                startActivity(BuildPhotoActivity.getBuildPhotoIntent(NewHouseDetailActivity.this, buildId, newHouseDetailModel.getBuildName()));
            }
        }
    };

    /***
     * 处理选中位置改变
     */
    private void changeSelectPosition() {
        // Registers a group listener that scrolls the checked button toward mid-screen. The
        // variable named screenWidth already holds half the display width. On a 1080-pixel display
        // with no scroll, a button whose left edge is at 700 scrolls the row by 700 − 540 = 160.
        final WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        final int screenWidth = display.getWidth() / 2;
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int scrollX = mHscPhotoType.getScrollX(); //获取可见部分在mHorizontalScrollView内容整体的偏移量
                RadioButton rb = (RadioButton) findViewById(checkedId);
                int x = rb.getLeft() - scrollX;
                final int offX = x - screenWidth;
                mHscPhotoType.smoothScrollBy(offX, 0);
            }
        });
        // The 100 ms delay lets initViewPager add the buttons before the first category is
        // selected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (typeSet.size() > 0) {
                    changePhotoTypeNmae(typeSet.get(0));
                }
            }
        }, 100);
    }

    /**
     * 修改图片类型展示状态
     *
     * @param photoType
     */
    private void changePhotoTypeNmae(String photoType) {
        // Checks and highlights only the button whose text equals photoType, and resets every
        // other button to no background and dark text. A null or empty type clears all of them.
        int childCount = mRadioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RadioButton radioBtn = (RadioButton) mRadioGroup.getChildAt(i);
            if (!TextUtils.isEmpty(photoType) && photoType.equals(radioBtn.getText())) {
                radioBtn.setChecked(true);
                
                radioBtn.setBackgroundResource(R.drawable.house_detail_photo_shape_checked);

                radioBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                radioBtn.setChecked(false);

                radioBtn.setBackgroundResource(0);

                radioBtn.setTextColor(ContextCompat.getColor(this, R.color.color_primary_black));
            }
        }
    }

    /**
     * 点击后改变状态和显示
     */

    private void changeSelected(String photoType) {
        // Maps a category label to its first pager index from the categories that precede it, in
        // the order "720°", "视频", "图片". With typeSet ["720°","图片"], "图片" goes to page 1. An
        // unknown label, or an empty typeSet, leaves the pager where it is.
        if (typeSet.size() > 0) {
            switch (photoType) {
                case "图片":
                    if (typeSet.contains("720°")&&typeSet.contains("视频")){
                        newhouseViewPager.setCurrentItem(2);
                    }else if (typeSet.contains("720°")||typeSet.contains("视频")){
                        newhouseViewPager.setCurrentItem(1);
                    }else {
                        newhouseViewPager.setCurrentItem(0);
                    }

                    break;
                case "视频":
                    if (typeSet.contains("720°")){
                        newhouseViewPager.setCurrentItem(1);
                    }else {
                        newhouseViewPager.setCurrentItem(0);
                    }
                    break;
                case "720°":
                    if (typeSet.contains("720°")){
                        newhouseViewPager.setCurrentItem(0);
                    }
                    break;
            }
        }
    }

    /**
     * Closes any open dialog, then hides expanded bottom panels 800 ms later. The parallel-view
     * helper is stopped here and restarted in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        if (callSalesDepartmentDialog != null && callSalesDepartmentDialog.isShowing()) {
            callSalesDepartmentDialog.dismiss();
        }
        //延时设置bottom扩展栏的隐藏
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inflateNofreecar != null) {
                    if (inflateNofreecar.getVisibility() == View.VISIBLE) {
                        inflateNofreecar.setVisibility(View.GONE);
                    }
                }
                if (inflateNofreecarNocounselor != null) {
                    if (inflateNofreecarNocounselor.getVisibility() == View.VISIBLE) {
                        inflateNofreecarNocounselor.setVisibility(View.GONE);
                    }
                }
                if (inflateNocounselor != null) {
                    if (inflateNocounselor.getVisibility() == View.VISIBLE) {
                        inflateNocounselor.setVisibility(View.GONE);
                    }
                }
                if (inflateHasfreecar != null) {
                    if (inflateHasfreecar.getVisibility() == View.VISIBLE) {
                        inflateHasfreecar.setVisibility(View.GONE);
                    }
                }
            }
        }, 800);
        if (parallelViewHelper != null) {
            parallelViewHelper.stop();
        }

    }

    //Activity返回键,设置返回码
    @Override
    public void onBackPressed() {
        // Sets RESULT_OK only while the development is not collected. When it is collected, the
        // activity finishes with the default result.
        if (!isCollectBol) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * The hardware back key gets the same result rule as onBackPressed, set before the default key
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isCollectBol)
            if (keyCode == KeyEvent.KEYCODE_BACK)
                setResult(RESULT_OK);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes dialogs, releases the map view, stops the helper and the VR animation, and lets the
     * adapters release their resources. It also clears the static platform type that callToDetail
     * may have set.
     */
    @Override
    protected void onDestroy() {
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        if (callSalesDepartmentDialog != null && callSalesDepartmentDialog.isShowing()) {
            callSalesDepartmentDialog.dismiss();
        }

        if (mMapView != null)
            mMapView.onDestroy();

        if (parallelViewHelper != null) {
            parallelViewHelper.stop();
        }
        if (animLoading != null) {
            if (animLoading.isRunning()) {
                animLoading.stop();
            }
        }

        if (mAdapter != null) {
            mAdapter.onDestory();
        }

        if (mNearbyHouseAdapter != null) {
            mNearbyHouseAdapter.onDestory();
        }
        MyApplication.plateformType = null;
        super.onDestroy();
    }

    /**
     * Discount block shown by setBasicData only when the model has a special offer.
     */
    @BindView(R.id.lin_discount)
    LinearLayout mLinearDiscount;//打折示例

    /**
     * Chip container rebuilt by setHouseTags on every load.
     */
    @BindView(R.id.layout_tags)
    FlexboxLayout mLayoutHouseTags;//标签

    @BindView(R.id.tv_house_rooms)
    TextView mTvHouseRooms;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_dis_count)
    TextView tvDiscountTitle;

    @BindView(R.id.house_item_price)
    TextView houseItemPrice;

    @BindView(R.id.tv_house_total_price)
    TextView mTvHouseTotalPrice;

    @BindView(R.id.tv_house_minToType)
    TextView mTvHouseMinType;

    @BindView(R.id.tv_house_acreage)
    TextView mTvHouseAcreage;

    @BindView(R.id.tv_house_age)
    TextView mTvHouseAge;

    @BindView(R.id.tv_house_fitment)
    TextView mTvHouseFitment;

    @BindView(R.id.build_name)
    TextView buildName;//楼盘名称

    @BindView(R.id.img_state)
    ImageView imagState;//售卖状态

    @BindView(R.id.build_addr)
    TextView buildAddr;//楼盘地址

    @BindView(R.id.imag_locatino)
    ImageView imagLocation;//楼盘定位按钮

    TextView openTime;//开盘时间

    TextView mTvLookAll;

    HorizontalScrollView layoutScroll;

    RelativeLayout mRelaContent;

    FrameLayout mybottom;


    /**
     * Fades the loading view out over 500 ms, then stops its animation, removes it from its parent
     * and nulls the field. Later calls, and a fade end that finds the field already null, do
     * nothing.
     */
    private void dismissLoadingView() {
        if (mLoadView != null) {
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(500);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mLoadView == null) {
                        return;
                    }

                    mLoadView.stopAnimate();
                    ViewParent viewParent = mLoadView.getParent();
                    if (viewParent != null) {
                        ViewGroup viewGroup = (ViewGroup) viewParent;
                        // The view is removed, not just hidden, so it cannot cover the page or
                        // take touches after the first load.
                        viewGroup.removeView(mLoadView);
                        mLoadView = null;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            mLoadView.startAnimation(animation);
        }
    }

    private void showLoaddingView() {

    }

    /**
     * 跳转到新房详情
     *
     * @param buildId
     */
    private void goToNewHouseInfo(String buildId) {
        // Opens another instance of this activity with only "buildId". The archive and platform
        // extras are not carried over.
        Intent intent = new Intent(this, NewHouseDetailActivity.class);
        intent.putExtra("buildId", buildId);
        startActivity(intent);
    }

    /**
     * 跳转到二手房详情
     *
     * @param caseType
     * @param caseId
     * @param reSource
     * @param showTrueFlag
     * @param isShowCommunityHouseButton
     * @param isShowCommunityExpert
     * @param isShowBottomBar
     */
    private void goToSaleHouseInfo(String caseType, String caseId, String reSource,
                                   boolean showTrueFlag, boolean isShowCommunityHouseButton,
                                   boolean isShowCommunityExpert, boolean isShowBottomBar, String dataCityId) {
        // Packs all eight arguments as extras under fixed keys for HouseDetailsActivity.
        Intent intent = new Intent(this, HouseDetailsActivity.class);
        intent.putExtra("caseType", caseType);
        intent.putExtra("caseId", caseId);
        intent.putExtra("reSource", reSource);
        intent.putExtra("showTrueFlag", showTrueFlag);
        intent.putExtra("isShowCommunityHouseButton", isShowCommunityHouseButton);
        intent.putExtra("isShowCommunityExpert", isShowCommunityExpert);
        intent.putExtra("isShowBottomBar", isShowBottomBar);
        intent.putExtra("dataCityId", dataCityId);
        startActivity(intent);
    }

    /**
     * 跳转到二手房搜索列表
     *
     * @param caseType
     * @param regionName
     */
    private void goToSaleHouseList(String caseType, String regionName) {
        // Second-hand list search filtered by case type and region name.
        Intent intent = new Intent(this, HouseListActivity.class);
        intent.putExtra("case_type", caseType);
        intent.putExtra("regionName", regionName);
        startActivity(intent);
    }

    /**
     * 跳转到新房搜索列表
     *
     * @param caseType
     * @param regionName
     */
    private void goToNewHouseList(String caseType, String regionName) {
        // New-house list search, using the same extra keys as the second-hand list.
        Intent intent = new Intent(this, NewHouseListActivity.class);
        intent.putExtra("case_type", caseType);
        intent.putExtra("regionName", regionName);
        startActivity(intent);
    }


    /**
     * Forwards every activity result to UMShareAPI, so the share library receives the results of
     * screens it launched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Last alpha reported by the scroll view, from 0 to 1. isCollectForCollect uses it to pick the
     * button style.
     */
    private float alphaValue = 0;

    /**
     * Maps scroll progress to the action bar. An alpha of 0.5 gives a background alpha of (int)
     * 127.5 = 127. At 0.4 or below the title is hidden and light icons sit on a transparent status
     * bar; above 0.4 the title appears with gray icons and an orange status bar.
     */
    @Override
    public void alpha(float alpha) {
        int alphaValue1 = (int) (255 * alpha);
        this.alphaValue = alpha;
        mCustomActionBar.setVisibility(View.VISIBLE);
        if (mCustomActionBar.getBackground() != null) {
            mCustomActionBar.getBackground().setAlpha(alphaValue1);
        }

        if (alpha <= 0.4) {
            setImmersiveStatusBar(true, 0);
            mTvTitle.setVisibility(View.GONE);
            mBtnBack.setImageResource(R.drawable.icon_back);
            mBtnShare.setImageResource(R.drawable.icon_share);
            mBtnCollect.setImageResource(isCollectBol ? R.drawable.icon_collect_checked : R.drawable.icon_collect_no_checked);
        } else {
            setImmersiveStatusBar(true, ContextCompat.getColor(this, R.color.title_orange));
            mTvTitle.setVisibility(View.VISIBLE);
            mBtnBack.setImageResource(R.drawable.icon_back_gray);
            mBtnShare.setImageResource(R.drawable.icon_share_gray);
            mBtnCollect.setImageResource(isCollectBol ? R.drawable.icon_house_collect_checked : R.drawable.icon_house_collect_unchecked);
        }
    }

    /**
     * The action-bar collect button passes null, so only the button is restyled when the server
     * answers.
     */
    @OnClick({R.id.btn_back, R.id.btn_share, R.id.btn_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                onBackPressed();
                break;
            case R.id.btn_share://分享
                share();
                break;
            case R.id.btn_collect://收藏

                collectAction(null);
                break;
        }
    }


    /**
     * Callback from the VR image view. It replaces the helper with one bound to that view and
     * starts it at once.
     */
    @Override
    public void register(VrImageView obj) {
        parallelViewHelper = new ParallelViewHelper(this, obj);
        parallelViewHelper.start();
    }

    @Override
    public void unRegister() {
    }

    public void shareSuccess() {


    }

    /**
     * 获取用户看房或是看周边的数据
     */
    private void getStoreCount() {
        // Merges the server's visit count with the local one. With server 3 and local 5, the
        // model's count is overwritten with "5" and 6 is stored locally. With server 5 and local
        // 3, the model keeps 5 and 6 is stored. Nothing happens when nobody is logged in.
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        if (userModel == null) {
            return;
        }
        String cUserId = userModel.getUserId();
        CustomerDynamicRepository.getInstance().getStoreCount(cUserId, null, newHouseDetailModel.getBuildId(), "6").compose(this.<StoreCountModel>bindToLifecycle()).subscribe(new DefaultSubscriber<StoreCountModel>() {
            @Override
            public void onNext(StoreCountModel storeCountModel1) {
                super.onNext(storeCountModel1);
                storeCountModel = storeCountModel1;
                int b = PrefUtils.getUserDynamic(NewHouseDetailActivity.this, PersonalRepository.getInstance().getUserInfos().getUserId(), newHouseDetailModel.getBuildId(), "6");//本地库存次数
                int i = StringUtil.getIntNumber(storeCountModel.getInStoreCount());//后台返回的次数
                if (i >= b) {
                    int c = i + 1;
                    PrefUtils.saveUserDynamic(NewHouseDetailActivity.this, c, PersonalRepository.getInstance().getUserInfos().getUserId(), newHouseDetailModel.getBuildId(), "6");
                } else {
                    storeCountModel.setInStoreCount(String.valueOf(b));
                    int c = b + 1;
                    PrefUtils.saveUserDynamic(NewHouseDetailActivity.this, c, PersonalRepository.getInstance().getUserInfos().getUserId(), newHouseDetailModel.getBuildId(), "6");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 用户行为适配
     */
    private void behaviorConfig() {
        // Uses template code "36" when the visit count is empty or zero, otherwise "37". Every
        // "【】" becomes %s, and in "37" every capital N becomes %d. The placeholders are filled by
        // position, so the template order must match the arguments: nickname, development name,
        // then visit count + 1.
        if (storeCountModel == null) {
            return;
        }

        if (TextUtils.isEmpty(storeCountModel.getInStoreCount()) || StringUtil.getIntNumber(storeCountModel.getInStoreCount()) <= 0) {
            CustomerDynamicRepository.getInstance().getCustomerDynamic("36").compose(this.<List<CustomerDynamicModel.ResultListBean>>bindToLifecycle()).subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                @Override
                public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                    super.onNext(resultListBeen);
                    if (resultListBeen.size() > 0) {
                        CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                        String content = null;
                        if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                            UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                            String ageContent = x.getBehaviorContent().replace("【】", "%s");
                            // The filled text is saved with residence time 0, which
                            // saveCustBehavior omits from the request.
                            content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), newHouseDetailModel.getBuildName());
                        }

                        saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, 0);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            CustomerDynamicRepository.getInstance().getCustomerDynamic("37").compose(this.<List<CustomerDynamicModel.ResultListBean>>bindToLifecycle()).subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                @Override
                public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                    super.onNext(resultListBeen);
                    if (resultListBeen.size() > 0) {
                        CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                        String content = null;
                        if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                            UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                            // A template "【】看了【】第N次" becomes "%s看了%s第%d次" and, with count 3, reads
                            // nickname, name and 4.
                            String ageContent = x.getBehaviorContent().replace("【】", "%s").replace("N", "%d");
                            content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), newHouseDetailModel.getBuildName(), StringUtil.getIntNumber(storeCountModel.getInStoreCount()) + 1);
                        }

                        saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, 0);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }


    }

    /**
     * 查看图片
     */
    private void lookPicture() {
        // Records a photo-viewing event from template code "38", filled with nickname and
        // development name. This subscription is not tied to the activity lifecycle.
        if (storeCountModel == null) {
            return;
        }

        CustomerDynamicRepository.getInstance().getCustomerDynamic("38").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                super.onNext(resultListBeen);
                if (resultListBeen.size() > 0) {
                    CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                        String ageContent = x.getBehaviorContent().replace("【】", "%s");
                        content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), newHouseDetailModel.getBuildName());
                    }

                    saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 查看户型
     */
    private void lookAllIntoRoom() {
        // Same pattern for layout viewing, using template code "40".
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("40").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                super.onNext(resultListBeen);
                if (resultListBeen.size() > 0) {
                    CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                        String ageContent = x.getBehaviorContent().replace("【】", "%s");
                        content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), newHouseDetailModel.getBuildName());
                    }

                    saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 查周边
     */
    private void lookAmbitus() {
        // Same pattern for checking the surroundings, using template code "43".
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("43").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                super.onNext(resultListBeen);
                if (resultListBeen.size() > 0) {
                    CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                        String ageContent = x.getBehaviorContent().replace("【】", "%s");
                        content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), newHouseDetailModel.getBuildName());
                    }

                    saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 查周边配套
     *
     * @param type
     */
    private void ambitusMating(String type) {
        // Like the other event methods, but it passes type as a third argument. The template for
        // code "42" therefore needs a third placeholder for it to appear.
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("42").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                super.onNext(resultListBeen);
                if (resultListBeen.size() > 0) {
                    CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                        String ageContent = x.getBehaviorContent().replace("【】", "%s");
                        content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), newHouseDetailModel.getBuildName(), type);
                    }
                    saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 收藏
     */
    private void userCollect() {
        // Same pattern for a collect event, using template code "51".
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("51").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                super.onNext(resultListBeen);
                if (resultListBeen.size() > 0) {
                    CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                        String ageContent = x.getBehaviorContent().replace("【】", "%s");
                        content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), newHouseDetailModel.getBuildName());
                    }

                    saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 取消收藏
     */
    private void userCancelCollect() {
        // Same pattern for removing a collection, using template code "52".
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("52").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                super.onNext(resultListBeen);
                if (resultListBeen.size() > 0) {
                    CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                        String ageContent = x.getBehaviorContent().replace("【】", "%s");
                        content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), newHouseDetailModel.getBuildName());
                    }

                    saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 咨询顾问
     */
    private void consultCounselor() {
        // Same pattern for contacting a consultant, using template code "44".
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("44").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                super.onNext(resultListBeen);
                if (resultListBeen.size() > 0) {
                    CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                        String ageContent = x.getBehaviorContent().replace("【】", "%s");
                        content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), newHouseDetailModel.getBuildName());
                    }

                    saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /***
     * 预约看房
     */
    private void appointmentLookHouse() {
        // Same pattern for booking a viewing, using template code "45".
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("45").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                super.onNext(resultListBeen);
                if (resultListBeen.size() > 0) {
                    CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                        String ageContent = x.getBehaviorContent().replace("【】", "%s");
                        content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), newHouseDetailModel.getBuildName());
                    }

                    saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, 0);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 分享
     */
    private void userShare() {
        // Uses template code "41". Arguments are nickname, share count + 1, then development name,
        // so the template's %d placeholder must come second.
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("41").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                super.onNext(resultListBeen);
                if (resultListBeen.size() > 0) {
                    CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                        String ageContent = x.getBehaviorContent().replace("【】", "%s").replace("N", "%d");
                        int b = StringUtil.getIntNumber(storeCountModel.getInStoreShareCount()) + 1;
                        content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), b, newHouseDetailModel.getBuildName());
                    }

                    saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /***
     * 登出
     */
    private void loginOut() {
        // Records time on the page, in whole seconds since onCreate, with template code "29" for a
        // first visit and "47" otherwise. A stay of one second or less is formatted but not saved.
        // For code "47", a stored residence of 120 seconds and a stay of 30 give a total of 150,
        // passed as the fifth argument.
        if (storeCountModel == null) {
            return;
        }
        if (TextUtils.isEmpty(storeCountModel.getInStoreCount()) || StringUtil.getIntNumber(storeCountModel.getInStoreCount()) <= 0) {
            CustomerDynamicRepository.getInstance().getCustomerDynamic("29").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                @Override
                public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                    super.onNext(resultListBeen);
                    if (resultListBeen.size() > 0) {
                        CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                        String content = null;
                        if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                            UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                            String ageContent = x.getBehaviorContent().replace("【】", "%s");
                            long seconds = (System.currentTimeMillis() - startTime) / 1000;
                            content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), newHouseDetailModel.getBuildName(), String.valueOf(seconds));
                            if (seconds > 1) {
                                saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, seconds);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            CustomerDynamicRepository.getInstance().getCustomerDynamic("47").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                @Override
                public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeen) {
                    super.onNext(resultListBeen);
                    if (resultListBeen.size() > 0) {
                        CustomerDynamicModel.ResultListBean x = resultListBeen.get(0);
                        String content = null;
                        if (!TextUtils.isEmpty(x.getBehaviorContent())) {
                            UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                            String ageContent = x.getBehaviorContent().replace("【】", "%s").replace("N", "%d");
                            long seconds = (System.currentTimeMillis() - startTime) / 1000;
                            int b = StringUtil.getIntNumber(storeCountModel.getInStoreCount()) + 1;
                            long a = StringUtil.getLongNumber(storeCountModel.getInStoreResidenceTime()) + seconds;
                            content = String.format(Locale.getDefault(), ageContent, userModel.getNickName(), b, newHouseDetailModel.getBuildName(), String.valueOf(seconds), String.valueOf(a));
                            if (seconds > 1) {
                                saveCustBehavior(x.getBehaviorType(), x.getIntentionalityScore(), content, seconds);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }


    /**
     * Builds the behavior request from the loaded development and the logged-in user, so both must
     * exist. Residence time is sent only when positive. The model's platform type wins over the
     * intent extra, and no platform entry is sent when both are empty. The empty onError discards
     * failures silently.
     */
    private void saveCustBehavior(String behaviorType, String intentionalityScore, String behaviorContent, long residenceTime) {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", newHouseDetailModel.getDataCityId());
        map.put("cUserId", PersonalRepository.getInstance().getUserInfos().getUserId());
        map.put("caseId", newHouseDetailModel.getBuildId());
        map.put("caseType", "6");
        map.put("intentionalityScore", intentionalityScore);
        map.put("behaviorType", behaviorType);
        map.put("behaviorContent", behaviorContent);
        if (residenceTime > 0) {
            map.put("residenceTime", String.valueOf(residenceTime));
        }
        map.put("intentionalityRegionName", newHouseDetailModel.getRegName());
        map.put("intentionalityRegionId", newHouseDetailModel.getRegId());
        map.put("intentionalityHousePrice", newHouseDetailModel.getPriceText());
        map.put("intentionalityRoom", newHouseDetailModel.getRoomText());
        String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
        if (newHouseDetailModel != null && !TextUtils.isEmpty(newHouseDetailModel.getPlateformType())) {
            plateformType = newHouseDetailModel.getPlateformType();
        }
        if (!TextUtils.isEmpty(plateformType)) {
            map.put("plateformType", plateformType);
        }
        CustomerDynamicRepository.getInstance().saveCustBehavior(map)
                .subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * Loads a region advert by the development's region id. The block is shown only when the
     * advert text is non-empty and hidden otherwise. This subscription is not tied to the activity
     * lifecycle.
     */
    private void queryAdvInfo(NewHouseDetailModel PropertyData) {
        if (PropertyData == null) {
            return;
        }
        PublishdoneRepository.getInstance().queryAdvInfo("2", "", PropertyData.getRegId())
                .subscribe(new DefaultSubscriber<AdvInfoModel>() {
                    @Override
                    public void onNext(AdvInfoModel advInfoModel) {
                        super.onNext(advInfoModel);
                        if (advInfoModel != null && !TextUtils.isEmpty(advInfoModel.getHaofangInfoText())) {
                            Glide.with(NewHouseDetailActivity.this).load(advInfoModel.getIconUrl()).into(mImgIocn);
                            mTvCompanyAdv.setText(advInfoModel.getHaofangInfoText());
                            mTvCompanyName.setText(advInfoModel.getCompName());
                            mRealAdv.setVisibility(View.VISIBLE);
                        } else {
                            mRealAdv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /***
     * 楼盘广告
     */

    @BindView(R.id.img_iocn)
    ImageView mImgIocn;

    /**
     * Advert views filled by queryAdvInfo: company name, advert text and the block that holds
     * them.
     */
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.tv_company_adv)
    TextView mTvCompanyAdv;

    /**
     * 广告
     */

    @BindView(R.id.rel_realAdv)
    RelativeLayout mRealAdv;


}
