package com.taldetor.jzhf.ui.house;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.TextureMapView;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ijkplayer.media.ExtendIjkVideoView;
import com.taldetor.jzhf.model.FamousAgentModel;
import com.taldetor.jzhf.model.HouseDescModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.ShareWXMiniMode;
import com.taldetor.jzhf.model.StoreCountModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.ChartView;
import com.taldetor.jzhf.ui.PanoramicWebActivity;
import com.taldetor.jzhf.ui.PhotoViewActivity;
import com.taldetor.jzhf.ui.account.widget.BindingDialog;
import com.taldetor.jzhf.ui.entrust.viewholder.EntrustItemMoreBean;
import com.taldetor.jzhf.ui.entrust.widget.EntrustHZMorePopupWindow;
import com.taldetor.jzhf.ui.entrust.widget.ExtensionTabLayout;
import com.taldetor.jzhf.ui.house.adapter.CommunityHouseAdapter;
import com.taldetor.jzhf.ui.house.adapter.HouseListSimpleAdapter;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.house.adapter.NearbyHouseAdapter;
import com.taldetor.jzhf.ui.house.adapter.VideoItem;
import com.taldetor.jzhf.ui.house.widget.LiaoGuestPopuwindow;
import com.taldetor.jzhf.ui.house.widget.LoadingView;
import com.taldetor.jzhf.ui.house.widget.SelectPlatFromPopupWindow;
import com.taldetor.jzhf.ui.newhouse.widget.MyGirdView;
import com.taldetor.jzhf.ui.widget.CustomActionBar;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;
import com.taldetor.jzhf.ui.widget.HouseDetailLoadErrorPopupWindow;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;
import com.taldetor.jzhf.ui.widget.LxMoreTextView;
import com.taldetor.jzhf.ui.widget.MoreMenuSelectDialog;
import com.taldetor.jzhf.ui.widget.PayDialog;
import com.taldetor.jzhf.ui.widget.ShareDialog;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.ParallelViewHelper;
import com.taldetor.jzhf.yunxin.ui.activity.AVVrKFChatActivity;
import com.taldetor.jzhf.yunxin.util.YunXinIM;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import rx.Subscription;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.transition.Slide;
import android.util.AttributeSet;
import android.view.Gravity;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.EntrustResultRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.ImQuickMessage;
import com.taldetor.jzhf.model.ShareBrokerInfoModel;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.RxTimerUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.yunxin.ui.extension.AutoResponseAttachment;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import butterknife.Bind;
import butterknife.OnClick;
import com.bumptech.glide.Glide;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.model.ShareItemBean;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog3;
import android.graphics.drawable.Drawable;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.EntrustResultModel;
import com.taldetor.jzhf.ui.apartment.activity.AssessmentRegisterActivity;
import com.taldetor.jzhf.ui.apartment.model.BrokenLineModel;
import com.taldetor.jzhf.util.CalculateFloorUtil;
import com.taldetor.jzhf.util.ChartViewHelper;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.model.ApartmentMatingEnum;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.PeripheralMatchingBean;
import com.taldetor.jzhf.model.YeZuMoblieModel;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.apartment.adapter.PeripheralMatchingAdapter;
import com.taldetor.jzhf.ui.house.viewholder.AgentViewHolder2;
import com.taldetor.jzhf.ui.house.viewholder.BottomHezuViewHolder;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import java.math.BigDecimal;
import java.math.MathContext;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.ui.house.viewholder.BottomNormalViewHolder;
import com.taldetor.jzhf.ui.widget.ChoiceMessageTypeDialog;
import com.taldetor.jzhf.ui.widget.OwnerHouseLookNoticeDialog;
import com.taldetor.jzhf.util.Reqsecurer;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.yunxin.ui.extension.HousePreviewMessageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.house.adapter.FamousAgentAdapter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;
import android.widget.RatingBar;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.taldetor.jzhf.model.ExpertVillageModel;
import com.taldetor.jzhf.util.CoordTransUtil;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.ui.house.viewholder.HouseDetailHezuDesc1ViewHolder;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import com.taldetor.jzhf.ui.house.viewholder.HouseDetailLeaseDesc1ViewHolder;
import com.taldetor.jzhf.ui.house.viewholder.HouseDetailSaleDesc1ViewHolder;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import android.app.Activity;
import android.content.res.Configuration;
import android.provider.MediaStore;
import android.view.WindowManager;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.model.PhotoIdArrayModel;
import com.taldetor.jzhf.model.UploadFileModel;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.umeng.socialize.UMShareAPI;
import java.io.File;
import java.util.Collections;
import me.calvinex.packer_lib.ui.PackerActivity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import com.taldetor.jzhf.data.repository.CustomerDynamicRepository;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.HouseManagerLoginActivity;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;
import com.taldetor.jzhf.ui.newhouse.NewHouseListActivity;
import com.taldetor.jzhf.ui.widget.VrImageView;
import com.netease.nimlib.sdk.friend.FriendService;
import com.taldetor.jzhf.model.CustomerDynamicModel;
import java.util.Locale;
import com.taldetor.jzhf.model.AdvInfoModel;
import com.taldetor.jzhf.model.RecommendModel;
import com.taldetor.jzhf.model.RoomEvaluationModel;
import com.taldetor.jzhf.ui.house.adapter.HouseRecoomendAgenAdapter;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.ui.entrust.EntrustPayActivity;
import com.taldetor.jzhf.ui.entrust.widget.AgentEvaluateDialog;

/**
 * Detail screen for one house listing. It also handles radio-group checks, scroll-driven alpha
 * changes, VR callbacks from the pager adapter and tab selection.
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements
        RadioGroup.OnCheckedChangeListener, CustomScrollViewForActionBar.OnScrollAlpha, MyPagerAdapter.VRListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.custom_actionbar)
    CustomActionBar mCustomActionBar;
    @BindView(R.id.extye_photo_type)
    ExtensionTabLayout mExtensionTabLayout;
    RelativeLayout mRelaViewpager;
    RelativeLayout mRealAdv;
    LinearLayout mLinearCheckNumber;
    @BindView(R.id.icon_expand)
    ImageView mIconExpand;
    @BindView(R.id.rel_bottom)
    RelativeLayout mRelBottom;
    @BindView(R.id.scrollview_house_detail)
    CustomScrollViewForActionBar mScrollviewHouseDetail;
    TextureMapView mBmapView;
    @BindView(R.id.vp_adv)
    ViewPager mAdvPager;
    TextView mImgPagerIndicator;
    ImageView mPagerEmpty;
    ImageView mPagerEmptyEditable;
    @BindView(R.id.fp_pager_parent)
    FrameLayout mPagerParent;
    FrameLayout mFramLoading;
    @BindView(R.id.hsc_photo_type)
    HorizontalScrollView mHscPhotoType;
    @BindView(R.id.tv_build_type)
    TextView mTvBuildType;
    RecyclerView mRecommendRecycle;
    ImageView mImgTrueFlag;
    @BindView(R.id.linear_matching_map)
    LinearLayout mLinearMatchingMap;
    RelativeLayout mLinPeripheralMatching;
    TextView mPeripheralMatching;
    TextView mMPeripheralMatching;
    LinearLayout mLinearLeaseHezuMating;
    FlexboxLayout mHouseTag;
    @BindView(R.id.linear_house_desc)
    LinearLayout mLinearHouseDesc;
    @BindView(R.id.linear_house_type)
    LinearLayout mLinearHouseType;
    LinearLayout mLinearHuabei;
    LinearLayout mLinHousePrice;
    LinearLayout mLinTrueRule;
    ImageView mImgMustLook;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    TextView mTvDescribe;
    TextView mTvMonth;
    TextView mTvMonthPercent;
    TextView mTvYearPercent;
    TextView mTvYear;
    MyGirdView mGirdviewMating;
    @BindView(R.id.tv_housedesc)
    LxMoreTextView mTvHouseDesc;
    GridViewForScrollView mGvNearbyHouseList;
    GridViewForScrollView mGvNearbyNewHouseList;
    TextView mTvLookAll;
    TextView mTvLookNewAll;
    LoadingView mLoadView;
    TextView tvHouseDescTitle;
    TextView mTvPrice;
    TextView tvPriceUnit;
    TextView tvNearbyNewHouse;
    TextView mTvCity;
    TextView mTvTitle;
    ImageButton mBtnShare;
    ImageButton mBtnMore;
    @BindView(R.id.ib_collect)
    ImageButton mBtnCollect;
    ImageButton mBtnBack;
    ImageView imgHead;
    ImageView imgHeader;
    ImageView imgIntegrity;
    ImageView imgMessage;
    ImageView imgPhone;
    @BindView(R.id.radio_poi_type)
    RadioGroup mRadioPoiType;
    @BindView(R.id.rg_photo_type)
    RadioGroup mRadioGroup;
    RadioButton mBtnPoiSubway;
    RadioButton mBtnPoiBus;
    RadioButton mBtnPoiSchool;
    RadioButton mBtnPoiHospital;
    RadioButton mBtnPoiBank;
    RadioButton mBtnPoiRepast;
    RadioButton mBtnPoiShopping;
    RadioButton mBtnPoiRecreation;
    RadioButton mBtnPoiFitness;
    TextView tvLookMore;

    LinearLayout mLinEvaluate;

    TextView tvEvaluateLookMore;
    RelativeLayout mRelaEvaluate;
    LinearLayout mLlEvaluate;
    TextView tvLookTotalNumber;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    TextView mTvRegion;
    ImageView imageMonthPay;
    TextView tvLookNumber;
    TextView tvLookTime;
    TextView tvUserLookNumber;
    TextView tvName;
    TextView tvIssuingAgency;
    ImageView mImgVrAnim;
    ImageView mImgVrOnlineLook;
    ImageView mImgVideoTag;
    @BindView(R.id.viewExtendVideo)
    ExtendIjkVideoView mViewExtendVideo;         //视频播放控件

    TextView mTvCompanyAdv;
    @BindView(R.id.rel_layout_from)
    RelativeLayout mLayoutFromView;
    HorizontalScrollView mLayoutScroll;
    LinearLayout mLlExpertOnePerson;
    LinearLayout mLlExpertTwoPersons;
    LinearLayout mLlExpertThreePersons;
    @BindView(R.id.tv_price_type)
    TextView mTvPriceType;
    @BindView(R.id.list_view_famous_agent)
    ListViewForScrollView mListviewFamousAgent;
    @BindView(R.id.layout_famous_agent)
    LinearLayout mLayoutFamousAgent;
    LinearLayout mLinearRoomEvaluation;
    TextView tvFromChooseRight;
    @BindView(R.id.tv_fromChooseArrow)
    ImageView mTvFromChooseArrow;
    @Bind(R.id.lin_mGVNearbyHouseList)
    LinearLayout mLayoutNearbyHouse;//周边二手房
    @Bind(R.id.lin_mGvNearbyNewHouseList)
    LinearLayout mLayoutNearbyNewHouse;//周边新房
    TextView tvCommunityExpertName;
    LinearLayout linearCommunityExpertName;
    LinearLayout linearRecommend;
    ChartView mChartView;
    @Bind(R.id.recycler_view)
    RecyclerView mCommunityHouseRecyclerView;//小区二手房
    ImageView mImgIocn;
    @Bind(R.id.lin_same_community_housing)
    LinearLayout mLayoutCommunityHouse;//小区二手房
    @BindView(R.id.linear_community_desc)
    LinearLayout mLinearCommunityDesc;
    @BindView(R.id.linear_community_expert)
    LinearLayout mLinearCommunityExpert;
    @BindView(R.id.linear_community_info)
    LinearLayout mLinearCommunityInfo;
    @BindView(R.id.linear_completed_time)
    LinearLayout mLinearCompletedTime;
    @BindView(R.id.linear_developers)
    LinearLayout mLinearDevelopers;
    @BindView(R.id.expand)
    LinearLayout mLinearExpand;
    @BindView(R.id.linear_property_company)
    LinearLayout mLinearPropertyCompany;
    @BindView(R.id.tv_build_name)
    TextView mTvBuildName;
    TextView mTvBuildNameCicle;
    @BindView(R.id.tv_community_desc)
    TextView mTvCommunityDesc;
    TextView mTvCompanyName;
    @BindView(R.id.tv_completed_time)
    TextView mTvCompletedTime;
    @BindView(R.id.tv_developers)
    TextView mTvDevelopers;
    @BindView(R.id.tv_greening_rate)
    TextView mTvGreeningRate;
    TextView mTvHouseNumber;
    TextView mTvHouseNumberDesc;
    @BindView(R.id.tv_house_property)
    TextView mTvHouseProperty;
    @BindView(R.id.tv_house_room)
    TextView mTvHouseRoom;
    @BindView(R.id.tv_plot_ratio)
    TextView mTvPlotRatio;
    @BindView(R.id.tv_property_company)
    TextView mTvPropertyCompany;
    @BindView(R.id.tv_property_fee)
    TextView mTvPropertyFee;
    @BindView(R.id.tv_useage)
    TextView mTvUseage;
    LxMoreTextView tvCoreDesc;
    TextView tvCoreDescLable;
    LxMoreTextView tvFitmentDesc;
    TextView tvFitmentDescLable;
    LxMoreTextView tvRoomDesc;
    /**
     * A ViewStub can be inflated only once. The matching *Inflate fields below hold the inflated
     * view so later code reuses it instead of inflating the stub again.
     */
    ViewStub mStubHouseLook, mStubLeaseDesc1, mStubSaleDesc1, mStubHezuDesc1, mStubServiceEvaluation, mStubHouseEvaluation, mStubSosoAgent, mStubPay, mStubErpAgent, mStubYezuAgent;
    private View mStubLeaseDesc1Inflate, mStubSaleDesc1Inflate, mStubHezuDesc1Inflate, mStubSosoAgentInflate, mStubYezuBottomInflate, mStubErpAgentInflate;
    RelativeLayout relaHead;

    /**
     * Intent extra keys that callers use when starting this screen. A key must match exactly, or
     * the value is not read.
     */
    public static String INTENT_PARAM_PLATEFORM_TYPE = "intent_param_plateform_type", RESOURCE = "reSource";
    public static String INTENT_PARAM_ARCHIVE_ID = "intent_param_archive_id", IS_SHOW_COMMUNITY_EXPERT = "isShowCommunityExpert";
    public static String IS_SHOW_COMMUNITY_HOUSE_BUTTON = "isShowCommunityHouseButton", IS_SHOW_NEARBY_HOUSE = "isShowNearByHouse";
    public static String INTENT_PARAM_CITY_ID = "intent_param_city_id", CASE_ID = "caseId", CASE_TYPE = "caseType", IS_REPORT = "is_report";
    public static String SHOWTRUEFLAG = "showTrueFlag";
    public static String ISFROM = "isFrom";
    public static final String EXTRA_IMAGE = "com.antonioleiva.materializeyourapp.extraImage";
    private SelectPlatFromPopupWindow selectPlatFromPopupWindow;
    private BindingDialog bindingDialog;
    private MoreMenuSelectDialog mSystemRecommendDialog;
    private HouseDetailLoadErrorPopupWindow houseDetailLoadErrorPopupWindow;
    private static final String DIRECT_LOOK_PHONE_NUMBER = "2", MORE_THAN_NUMBER_BRANCHES = "3";

    public static final int FROMENTRUST_NEEDBUY_NEEDRENT = 0x01;
    public static final int FROMENTRUST_SALE_LEASE_HEZU = 0x02;


    public static final int MODIFY_REQUEST = 100;
    /**
     * 0X078 is 120 in decimal. It stays distinct from MODIFY_REQUEST (100), so returning results
     * for the two requests can be told apart.
     */
    public static final int COLLECT_REQUEST = 0X078;

    public static String CAN_EDIT = "can_edit";
    private static final int PICTURE = 1;
    private static final int CAMERA = 2;

    private AnimationDrawable animLoading;
    /**
     * Static, so every instance of this activity shares these lists. A second detail screen opened
     * on top reads and replaces the same contents.
     */
    public static ArrayList<VideoItem> videos = new ArrayList<>();       //视频集合
    public static ArrayList<String> pictrues = new ArrayList<>();

    private MyPagerAdapter adapter;
    private TranslateAnimation animation;
    private String filePath;
    double buildLongitude, buildLatitude;
    BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    /**
     * 0 as an ARGB colour int is fully transparent.
     */
    private static final int accuracyCircleFillColor = 0;
    private static final int accuracyCircleStrokeColor = 0;
    private ParallelViewHelper parallelViewHelper;
    private boolean intoHouseDetails = true;

    private NearbyHouseAdapter mNearbyHouseAdapter;
    private CommunityHouseAdapter communityHouseAdapter;

    /**
     * Parallel to backgroundTagColorArray. Entry i here pairs with entry i there, so both arrays
     * must keep the same length and order (four entries each).
     */
    private int[] tagColorArray = {R.color.house_tag0, R.color.house_tag1, R.color.house_tag2, R.color.house_tag3};
    private int[] backgroundTagColorArray = {R.color.house_tag0_bg, R.color.house_tag1_bg, R.color.house_tag2_bg, R.color.house_tag3_bg};
    private ArrayList<HouseDescModel> houseDescModels = new ArrayList<>();

    private HashMap<String, String> communityRequestMap;

    private List<String> xValue = new ArrayList<>();
    private List<Integer> yValue = new ArrayList<>();
    private Map<String, Integer> value = new HashMap<>();
    private List<String> xValue2 = new ArrayList<>();
    private List<Integer> yValue2 = new ArrayList<>();
    private Map<String, Integer> value2 = new HashMap<>();
    private List<String> xValue3 = new ArrayList<>();
    private List<Integer> yValue3 = new ArrayList<>();
    private Map<String, Integer> value3 = new HashMap<>();

    private HouseDetailsModel mHouseDetails;                    //房屋详情
    private String caseId;
    private String caseType;//房源类型 1出售2出租3合租
    private boolean isCollectBol;               //是否已收藏
    private boolean isExpand;
    private boolean isShowBottomBar; // 是否展示底部栏,true展示，默认为false
    private boolean isShowCommunityExpert; // 是否展示小区专家，true展示，默认为true
    private boolean isShowCommunityHouseButton; // 是否展示小区里的房间按钮，默认为true 展示
    private boolean isShowNearByHouse; //是否显示猜你喜欢的房源，默认显示，true,false不显示
    private boolean isShowTrueFlag;
    private BroadcastReceiver mBroadcastReceiver;
    private Subscription mSubscription;
    private PayDialog payDialog;
    private long startTime;
    private String yeZuMoblie;

    MyPagerAdapter.OnImageItemClickListener imageItemClickListener = new MyPagerAdapter.OnImageItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Pager position 0 is special. It opens the panorama when one exists, otherwise it
            // plays the first video, otherwise it falls through to the photo viewer like any other
            // page.
            if (position == 0) {
                int hasPanoramaFlag = 0;//用来标记是否有全景
                String hasPanoramaStr = mHouseDetails.getHasPanorama();
                // hasPanorama arrives as a numeric string, and any value above 0 means a panorama
                // exists. An empty value leaves the flag at 0.
                if (!TextUtils.isEmpty(hasPanoramaStr) && Integer.parseInt(hasPanoramaStr) > 0) {
                    hasPanoramaFlag = 1;
                }
                // Once a panorama exists, the method returns here even when the URL is empty.
                // Position 0 then never falls through to the photo viewer.
                if (hasPanoramaFlag != 0) {
                    String url = mHouseDetails.getPanoramaPicsUrlPath();
                    if (!TextUtils.isEmpty(url)) {
                        // cameraType "3" opens the chat activity with the first picture. Any other
                        // type opens the panorama URL in PanoramicWebActivity.
                        if ("3".equals(mHouseDetails.getCameraType())) {
                            AVVrKFChatActivity.start(HouseDetailsActivity.this,mHouseDetails,1, YunXinIM.getMissCallIntent(mHouseDetails.getArchiveId())
                                    ,1,true,pictrues.get(0));
                        } else {
                            Intent intent = new Intent(HouseDetailsActivity.this, PanoramicWebActivity.class);
                            intent.putExtra("url", url);
                            // The cover image is passed only when at least one picture is loaded.
                            if (pictrues.size() > 0) {
                                intent.putExtra("imageUrl", pictrues.get(0));
                            }
                            if (mHouseDetails != null) {
                                intent.putExtra("title", mHouseDetails.getHouseSubject());
                            }
                            startActivity(intent);
                        }
                    }
                    return;
                } else if (videos != null && !videos.isEmpty()) {
                    // Playback goes on only when checkWifiStateNotice() returns true.
                    if (!checkWifiStateNotice()) {
                        return;
                    }
                    mViewExtendVideo.setVisibility(View.VISIBLE);
                    // Posted so the width is read after the view has become visible and been laid
                    // out. Read earlier, it could still be 0.
                    mViewExtendVideo.post(new Runnable() {
                        @Override
                        public void run() {
                            int w = mViewExtendVideo.getWidth();
                            // Fixed 4:3 frame. For example, a width of 1080 gives a height of 810.
                            int h = w * 3 / 4;
                            mViewExtendVideo.setSize(w, h);
                            if (videos != null && videos.size() > 0) {
                                mViewExtendVideo.setVideo(Uri.parse(videos.get(0).path));
                            }
                        }
                    });
                    mViewExtendVideo.start();
                    return;
                }
            }
            // Without any photos, tapping a photo page opens nothing.
            List<HouseDetailsModel.PhotoListBean>  photoList = mHouseDetails.getPhotoList();
            if (photoList == null || photoList.size() == 0) {
                return;
            }
            Intent intent = new Intent(HouseDetailsActivity.this, PhotoViewActivity.class);
            // The pager puts the video cover and/or panorama pages before the photos, so the pager
            // position is shifted back to an index into photoList. With both present, pager
            // position 3 becomes photo 1. With only one present, position 3 becomes photo 2.
            if (mHouseDetails.getVideoTopPicUrlPath() != null && mHouseDetails != null && !TextUtils.isEmpty(mHouseDetails.getHasPanorama()) && Integer.parseInt(mHouseDetails.getHasPanorama())>0 && position >= 2) {
                position = position - 2;
            }else if ((mHouseDetails.getVideoTopPicUrlPath() != null || !TextUtils.isEmpty(mHouseDetails.getHasPanorama()) && Integer.parseInt(mHouseDetails.getHasPanorama())>0) && position >= 1) {
                position = position - 1;
            }
            // Built in photoList order, so the "index" extra below points into this same list.
            List<String> images = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                images.add(photoList.get(i).getPicUrl());
            }
            intent.putExtra("index", position);
            intent.putStringArrayListExtra("images", new ArrayList<String>(images));
            startActivity(intent);
            lookPicture();
        }
    };
    MyPagerAdapter.OnPlayerControlListener scaleListener = new MyPagerAdapter.OnPlayerControlListener() {
        @Override
        public void onScaleChange(boolean isFullscreen) {

        }

        @Override
        public void onPlayVideo(final MyPagerAdapter.AdvEntity entity) {
            if (!checkWifiStateNotice()) {
                return;
            }
            mViewExtendVideo.setVisibility(View.VISIBLE);
            mViewExtendVideo.post(new Runnable() {
                @Override
                public void run() {
                    int w = mViewExtendVideo.getWidth();
                    // 4:3 frame, the same as for the first video on the position 0 page.
                    int h = w * 3 / 4;
                    mViewExtendVideo.setSize(w, h);
                    mViewExtendVideo.setVideo(Uri.parse(entity.videoUrl));
                }
            });
            mViewExtendVideo.start();
        }
    };

    private List<String> imagesUrls = new ArrayList<>();
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the cancel button of the customer popup is handled here. Clicks on other views
            // are ignored.
            if (v.getId() == R.id.pop_cancel) {
                customerPopupWindow.dismiss();
            }
        }
    };
    /**
     * Volatile, so updates to these upload counters are visible across threads.
     */
    private volatile int errorUploadImageNum = 0;
    private volatile int successUploadImageNum = 0;
    private float alphaValue = 0;//屏幕透明度
    private float changeAlphaValue = 0;//记录值
    /**
     * Shared "look more" click handler, so several views can call lookMore() through one listener.
     */
    View.OnClickListener mListener = v -> lookMore();

    private boolean isReport; //默认为false
    private StoreCountModel storeCountModel;
    private String url;//分享链接
    private boolean isBlack;

    private String cityId;

    private String title;//分享标题

    private int isFrom;

    private EntrustHZMorePopupWindow popupWindow;

    private List<EntrustItemMoreBean> listBean = new ArrayList<>();
    private String imgUrl;//分享图片
    private ShareWXMiniMode shareWXMiniMode;//微信小程序分享信息
    private ShareDialog shareDialog;

    private CallUtils callUtils = new CallUtils();
    public List<String> typeSet = new ArrayList<>();
    private List<FamousAgentModel> famousAgentList;
    private HouseListSimpleAdapter houseListAdapter;
    private String context;//分享内容
    @BindView(R.id.ly_hint_black)
    View contentView;
    private CustomerPopupWindow customerPopupWindow;
    private boolean isChat;
    private IMMessage mIMMessage; //聊客消息
    private List<String> imQuickList;
    private LiaoGuestPopuwindow liaoGuestPopuwindow;

    private String reSource;
    private String dataCityId;
    private String fromExpert;

    public static String IS_SHOW_BOTTOM_BAR = "isShowBottomBar";

/**
 * House details screen. It reads its options from intent extras and loads the house through one of
 * two repositories chosen by isFrom. It pops up a chat bubble for auto-response IM messages and
 * offers template questions that open a chat with the house's archive id.
 */

    // 该Activity的启动来源
    //提问弹窗
    /**
     * Tapping the description calls lookMore.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        initActivityTransitions();
        setContentView(R.layout.activity_house_details);
        setImmersiveStatusBar(true, Color.TRANSPARENT);
        ButterKnife.bind(this);
        mStubErpAgent.setOnInflateListener((stub, inflated) -> inflated.findViewById(R.id.linear_look_house).setVisibility(View.GONE)); // 预约看房 is the new-house page's: this page never listens to it
        init();
        //视屏或图片
        initVideoAndPictrue();
        getHouseDetail();

        //scrollView过渡动画
        final View sview = findViewById(R.id.scrollview_house_detail);
        // The scroll view is the shared-element target. The enter transition is postponed and then
        // forced to start after 300ms, even if the details have not arrived.
        ViewCompat.setTransitionName(sview, "com.antonioleiva.materializeyourapp.extraImage");
        supportPostponeEnterTransition();
        sview.postDelayed(new Runnable() {
            @Override
            public void run() {
                supportStartPostponedEnterTransition();
            }
        }, 300);

        mTvHouseDesc.setOnclick(mListener);

        // Only auto-response messages whose remote extension has contentType "1" open the chat
        // popup. Messages without the extra are ignored.
        registerAppReceiver(mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IMMessage intentMsg = (IMMessage) intent.getSerializableExtra("im_message_uu");
                if (intentMsg == null) {
                    return;
                }
                MsgAttachment attachment = intentMsg.getAttachment();
                Map<String, Object> remoteExtension = intentMsg.getRemoteExtension();
                if (attachment instanceof AutoResponseAttachment && remoteExtension != null && remoteExtension.containsKey("contentType") && "1".equals(remoteExtension.get("contentType").toString())) {
                    showLiaoGuestPopuwindow(intentMsg);
                }
            }
        }, new IntentFilter("BROD_CAST_NEW_MSG_ACTION_UU"));

        getImQuickMessage();

        mLayoutFromView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow is turned while the popup is open and reset to 0 in the dismiss
                // listener.
                mTvFromChooseArrow.setRotation(180);
                // The popup is built on the first click and reused afterwards, so it keeps the
                // imQuickList it got at that moment.
                if (selectPlatFromPopupWindow == null) {
                    selectPlatFromPopupWindow = new SelectPlatFromPopupWindow(HouseDetailsActivity.this, imQuickList);
                    selectPlatFromPopupWindow.setOnSelectRegion(data -> {
                        // Sending needs a logged-in user and loaded details, because the message
                        // goes to the house archive id.
                        if (needLogin() || mHouseDetails == null) {
                            return;
                        }
                        IMMessage msg = MessageBuilder.createTextMessage(mHouseDetails.getArchiveId(), SessionTypeEnum.P2P, data);
                        // Roaming is turned off on the message, and a config is created when the
                        // message has none.
                        if (msg.getConfig() != null) {
                            msg.getConfig().enableRoaming = false;
                        } else {
                            CustomMessageConfig config = new CustomMessageConfig();
                            config.enableRoaming = false;
                            msg.setConfig(config);
                        }
                        NIMClient.getService(MsgService.class).sendMessage(msg, true);
                        // The message is sent first and then handed to the P2P session that is
                        // opened.
                        SessionHelper.startP2PSession2(HouseDetailsActivity.this, mHouseDetails.getArchiveId(), false, msg);
                    });
                    selectPlatFromPopupWindow.setOnDismissListener(() -> {
                        mTvFromChooseArrow.setRotation(0);
                    });
                }
                // The dimmed background is set again on every show.
                selectPlatFromPopupWindow.setBackgroundDrawable(new ColorDrawable(0x70000000));
                selectPlatFromPopupWindow.showUp(mTvFromChooseArrow);
            }
        });
    }

    /**
     * 查询平台模板问题
     */
    private void getImQuickMessage() {
        PublishdoneRepository.getInstance().quickQuestion().subscribe(new DefaultSubscriber<List<ImQuickMessage>>() {
            @Override
            public void onNext(List<ImQuickMessage> imQuickMessages) {
                super.onNext(imQuickMessages);
                // A null or empty list hides the entry, and so does an error. A non-empty result
                // replaces the whole list.
                if (imQuickMessages != null && imQuickMessages.size() > 0) {
                    imQuickList = new ArrayList<>();
                    for (ImQuickMessage data :
                            imQuickMessages) {
                        imQuickList.add(data.getQuestionContent());
                    }
                    mLayoutFromView.setVisibility(View.VISIBLE);
                } else {
                    mLayoutFromView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLayoutFromView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 处理聊客问题
     */
    private void showLiaoGuestPopuwindow(IMMessage msg) {
        // The message is stored before the login check, because dismissLiaoGuestPopuwindow only
        // dismisses while mIMMessage is non-null.
        mIMMessage = msg;
        if (PersonalRepository.getInstance().getUserInfos() == null) {
            return;
        }
        //聊客问题
        if (mHouseDetails != null && mHouseDetails.getShareBrokerInfoModel() != null && mRelBottom != null) {
            final ShareBrokerInfoModel infoModel = mHouseDetails.getShareBrokerInfoModel();
            // Returning here leaves the whole method, so the bottom-bar branch and the
            // auto-dismiss timer are skipped for messages from any other sender.
            if (!infoModel.getShareArchiveId().equals(msg.getFromAccount())) {
                return;
            }
            // A new popup is created on every message and replaces the field.
            liaoGuestPopuwindow = new LiaoGuestPopuwindow(HouseDetailsActivity.this);
            int[] location = new int[2];
            // The location is read now, before the post. The popup is placed 10dp right of the
            // bar's left edge and one bar height above its top. For example, a y of 1800 with a
            // height of 150 gives 1650.
            mRelBottom.getLocationOnScreen(location);
            if (!liaoGuestPopuwindow.isShowing()) {
                mRelBottom.post(() -> {
                    liaoGuestPopuwindow.showAtLocation(mRelBottom, Gravity.NO_GRAVITY,
                            location[0] + ScreenHelper.dip2px(HouseDetailsActivity.this, 10),
                            location[1] - mRelBottom.getMeasuredHeight());
                    // Read state is keyed by message uuid, broker archive id and user id, and is
                    // only written once the popup is actually shown.
                    PrefUtils.setHasReadLiaoGuest(HouseDetailsActivity.this, msg.getUuid(), infoModel.getShareArchiveId(), PersonalRepository.getInstance().getUserInfos().getUserId());
                });
            }
            AutoResponseAttachment answer = (AutoResponseAttachment) msg.getAttachment();
            liaoGuestPopuwindow.setContent(answer.getContent());
            liaoGuestPopuwindow.getOnClick().subscribe(aVoid -> {
                if (needLogin()) {
                    return;
                }
                SessionHelper.startP2PSession2(HouseDetailsActivity.this, infoModel.getShareArchiveId(), true, null);
            });
        }
        // This branch can run after the broker branch above. Both then build a popup, and this one
        // replaces the field, so the timer only reaches the later popup.
        if (isShowTrueFlag ||
                (mHouseDetails != null && mHouseDetails.isOldTrueFlag()) || isShowBottomBar) { //展示底部时处理聊客逻辑
            if (mRelBottom != null) {
                // A sender other than the house archive id ends the method without starting the
                // timer. When mHouseDetails is still null, the check is passed over and the popup
                // is built anyway.
                if (mHouseDetails != null && !mHouseDetails.getArchiveId().equals(msg.getFromAccount())) {
                    return;
                }
                liaoGuestPopuwindow = new LiaoGuestPopuwindow(HouseDetailsActivity.this);
                int[] location = new int[2];
                mRelBottom.getLocationOnScreen(location);
                if (!liaoGuestPopuwindow.isShowing()) {
                    mRelBottom.post(() -> {
                        liaoGuestPopuwindow.showAtLocation(mRelBottom, Gravity.NO_GRAVITY,
                                location[0] + ScreenHelper.dip2px(HouseDetailsActivity.this, 10),
                                location[1] - mRelBottom.getMeasuredHeight());
                        PrefUtils.setHasReadLiaoGuest(HouseDetailsActivity.this, msg.getUuid(), mHouseDetails.getArchiveId(), PersonalRepository.getInstance().getUserInfos().getUserId());
                    });
                }
                AutoResponseAttachment answer = (AutoResponseAttachment) msg.getAttachment();
                liaoGuestPopuwindow.setContent(answer.getContent());
                liaoGuestPopuwindow.getOnClick().subscribe(aVoid -> {
                    if (needLogin() || mHouseDetails == null) {
                        return;
                    }
                    SessionHelper.startP2PSession2(HouseDetailsActivity.this, mHouseDetails.getArchiveId(), true, null);
                });
            }
        }
        if (mHouseDetails != null) {
            // The bubble time is in seconds and is turned into milliseconds, e.g. 5 becomes 5000L.
            // The L suffix keeps large values from overflowing int.
            RxTimerUtil.timer(mHouseDetails.getBubbleTime() * 1000L, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    dismissLiaoGuestPopuwindow();
                }
            });
        }
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 13 a runtime receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    private void dismissLiaoGuestPopuwindow() {
        if (liaoGuestPopuwindow == null) {
            return;
        }
        // Nothing is dismissed unless a chat message has been recorded.
        if (liaoGuestPopuwindow.isShowing() && mIMMessage != null) {
            liaoGuestPopuwindow.dismiss();
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }


    //Activity转场动画
    private void initActivityTransitions() {
        // Slide transitions need API 21. The status bar background is left out so it does not
        // slide with the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide transition = new Slide();
            transition.excludeTarget(android.R.id.statusBarBackground, true);
            transition.setDuration(300);
            getWindow().setEnterTransition(transition);
            getWindow().setReturnTransition(transition);
        }
    }

    private void init() {
        // The action bar starts fully transparent, and scroll callbacks change its alpha from
        // here.
        if (mCustomActionBar.getBackground() != null) {
            mCustomActionBar.getBackground().setAlpha(0);
        }
        mScrollviewHouseDetail.setOnScrollAlpha(this);
        Intent intent = getIntent();
        // isFrom defaults to 0, which takes the HouseRepository path.
        isFrom = intent.getIntExtra(ISFROM, 0);
        caseType = intent.getStringExtra(CASE_TYPE);
        caseId = intent.getStringExtra(CASE_ID);
        reSource = intent.getStringExtra(RESOURCE);
        isShowTrueFlag = intent.getBooleanExtra(SHOWTRUEFLAG, false);
        // The community button, expert and nearby sections default to shown. The bottom bar, true
        // flag and report default to hidden.
        isShowCommunityHouseButton = intent.getBooleanExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, true);
        isShowCommunityExpert = intent.getBooleanExtra(IS_SHOW_COMMUNITY_EXPERT, true);
        isShowBottomBar = intent.getBooleanExtra(IS_SHOW_BOTTOM_BAR, false);
        isShowNearByHouse = intent.getBooleanExtra(IS_SHOW_NEARBY_HOUSE, true);
        // The city id falls back to the current location's city when the extra is null or empty.
        String cityId = getIntent().getStringExtra(INTENT_PARAM_CITY_ID);
        if (!TextUtils.isEmpty(cityId)) {
            this.cityId = cityId;
        } else {
            this.cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        }
        isReport = intent.getBooleanExtra(IS_REPORT, false);
        // This extra is read by a literal key that has no constant.
        dataCityId = intent.getStringExtra("dataCityId");
    }

    private void getHouseDetail() {
        showLoaddingView();
        Intent intent = getIntent();
        String archiveId = intent.getStringExtra(INTENT_PARAM_ARCHIVE_ID);
        // A launch with isFrom 2 loads through EntrustResultRepository with a different argument
        // order. Every other value uses HouseRepository.
        if (isFrom == FROMENTRUST_SALE_LEASE_HEZU) {
            EntrustResultRepository
                    .getInstance()
                    .getHouseDetailsInfo(cityId, caseId, caseType, dataCityId, archiveId)
                    .compose(this.<HouseDetailsModel>bindToLifecycle())
                    .subscribe(new DefaultSubscriber<HouseDetailsModel>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoadingView();
                            // The error popup is posted on contentView so it is shown from the UI
                            // queue after pending layout work.
                            contentView.post(new Runnable() {
                                @Override
                                public void run() {
                                    showHouseDetailLoadErrorPopupWindow();
                                }
                            });
                        }

                        @Override
                        public void onNext(HouseDetailsModel houseDetailsModel) {
                            super.onNext(houseDetailsModel);
                            mHouseDetails = houseDetailsModel;
                            setHouseDetailsInfo();
                            contentView.post(new Runnable() {
                                @Override
                                public void run() {
                                    dismissHouseDetailLoadErrorPopupWindow();
                                }
                            });
                            // Only this path starts the postponed transition when data arrives.
                            // Otherwise the 300ms delayed call in onCreate starts it.
                            supportStartPostponedEnterTransition();
                            getCommunityHouseList();
                            queryAdvInfo(mHouseDetails);
                            getRecommendedBroker();
                            brokerTakesAReviewOfTheHouse();
                        }
                    });
        } else {
            HouseRepository
                    .getInstance()
                    .getHouseDetailsInfo(caseId, caseType, cityId, reSource, isFrom == FROMENTRUST_NEEDBUY_NEEDRENT ? "0" : "1", dataCityId,archiveId,getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE))
                    .compose(this.<HouseDetailsModel>bindToLifecycle())
                    .subscribe(new DefaultSubscriber<HouseDetailsModel>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // On this path the error popup is dismissed on completion rather than
                            // in onNext.
                            contentView.post(new Runnable() {
                                @Override
                                public void run() {
                                    dismissHouseDetailLoadErrorPopupWindow();
                                }
                            });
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

                        @Override
                        public void onNext(HouseDetailsModel houseDetailsModel) {
                            super.onNext(houseDetailsModel);
                            // A house flagged "0" shows the not-exist dialog and stops.
                            // mHouseDetails keeps its old value and no follow-up requests are
                            // made.
                            if ("0".equals(houseDetailsModel.getHouseIsExist())) {
                                dismissHouseDetailLoadErrorPopupWindow();
                                dismissLoadingView();
                                showNotExitDialog();
                                return;
                            }
                            mHouseDetails = houseDetailsModel;
                            setHouseDetailsInfo();
                            getCommunityHouseList();
                            queryAdvInfo(mHouseDetails);
                            getRecommendedBroker();
                            brokerTakesAReviewOfTheHouse();
                        }
                    });
        }

    }

/**
 * house detail info
 */
    ///////////////////////////////////////////////////////////////////////////
    // 成员变量
    ///////////////////////////////////////////////////////////////////////////







    /**
     * Static, so this list is shared by every instance of this activity. Its first entry serves as
     * the panorama thumbnail.
     */




    @OnClick({R.id.btn_share, R.id.btn_more, R.id.btn_720, R.id.tv_look_all,R.id.tv_look_more,
            R.id.btn_collect, R.id.btn_back,
    R.id.img_vr_online_look,R.id.img_vr_anim,R.id.tv_house_number,
            R.id.linear_huabei,R.id.tv_issuing_agency,R.id.tv_look_new_all
            ,R.id.linear_matching_map,R.id.lin_true_Rule,R.id.pager_empty_editable})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                share();
                break;
            // Three buttons open the panorama. Nothing happens when the house has no panorama
            // path.
            case R.id.btn_720:
            case R.id.img_vr_anim:
            case R.id.img_vr_online_look:
                //全景看房
                String panoramaPicsUrlPath = mHouseDetails.getPanoramaPicsUrlPath();
                if (!TextUtils.isEmpty(panoramaPicsUrlPath)) {
                    // Camera type "3" opens the VR chat screen instead of the web panorama.
                    if ("3".equals(mHouseDetails.getCameraType())) {
                        AVVrKFChatActivity.start(this, mHouseDetails, 1, YunXinIM.getMissCallIntent(mHouseDetails.getArchiveId()),
                                1, true, pictrues.get(0));
                    } else {
                        Intent intent = new Intent(this, PanoramicWebActivity.class);
                        intent.putExtra("url", panoramaPicsUrlPath);
                        // This path passes the thumbnail only when at least one picture exists.
                        if (pictrues.size() > 0) {
                            intent.putExtra("imageUrl", pictrues.get(0));
                        }
                        if (mHouseDetails != null) {
                            intent.putExtra("title", mHouseDetails.getHouseSubject());
                        }
                        startActivity(intent);
                    }
                }
                break;
            case R.id.btn_more:
                showSelectMorePopupWindow();
                break;
            case R.id.linear_matching_map:
                //进入地图
                lookAmbitus();
                jumpToMap();
                break;
            case R.id.lin_true_Rule:
                if (mHouseDetails != null) {
                    startActivity(HouseReportActivity.call2HouseReportActivity(this,mHouseDetails));
                }

                break;
            case R.id.linear_huabei:
                //花贝
                startHuabeiWeb();
                break;
            case R.id.btn_collect:
                //收藏
                collect();
                break;
            case R.id.pager_empty_editable:
                //点击加号添加
                addHouseImg();
                break;
            case R.id.tv_look_all:
                // The sale list is filtered by the current house's case type and region.
                goToSaleHouseList(mHouseDetails.getCaseType(), mHouseDetails.getRegionName());
                break;
            case R.id.tv_look_more:
                goCommunityHouseList();
                break;
            case R.id.tv_house_number:
                showCheckHouseNumberPopupWindow();
                break;
            case R.id.tv_issuing_agency:
                //网签
                if(mHouseDetails != null && !TextUtils.isEmpty(mHouseDetails.getPublishingOrganizationWebLink())) {
                    Intent issuing_Intent = new Intent(this, Web2Activity.class);
                    issuing_Intent.putExtra("url", mHouseDetails.getPublishingOrganizationWebLink());
                    startActivity(issuing_Intent);
                }
                break;
            case R.id.tv_look_new_all:
                // "6" is the case type the new-house list and its adapter use in this class.
                goToNewHouseList("6", mHouseDetails.getRegionName());
                break;
        }
    }

    void lookDescDetail(View view) {
        // Passes the description models collected for this house to the description screen.
        startActivity(HouseDescActivity.navigation(this, houseDescModels));
    }

    /* 房源已下架提示，关闭后退出页面 */
    private void showNotExitDialog() {
        final CenterTipsDialog3 tipsDialog = new CenterTipsDialog3(this);
        tipsDialog.show();
        // Outside touches cannot close the tip. The button and the dismiss listener both finish
        // the activity, so every way the dialog closes leaves the page.
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.setTitle("温馨提示");
        tipsDialog.setContents("该房源已下架，去看看其他的房源吧");
        tipsDialog.setPositive("我知道了", ContextCompat.getColor(this, R.color.title_orange));
        tipsDialog.setOnSelectListener(() -> {
            tipsDialog.dismiss();
            finish();
        });
        tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    private void getCommunityHouseList() {
        if (mHouseDetails == null) {
            return;
        }
        communityRequestMap = new HashMap<>();
        communityRequestMap.put("caseType",caseType);//caseType
        // cityId is sent only while a current location is known.
        if(CommonRepository.getInstance().getCurrentLocate()!=null){
            communityRequestMap.put("cityId", cityId);
        }
        communityRequestMap.put("caseType", caseType);
        // Only the first page is requested, since at most five items are shown.
        communityRequestMap.put("pageNum", "1");
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            communityRequestMap.put("youyouUserId", PersonalRepository.getInstance().getUserInfos().getUserId());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getBuildId())) {
            communityRequestMap.put("buildId", mHouseDetails.getBuildId());
        }
        // bindToLifecycle ties the request to this activity, so the callbacks stop once it is
        // destroyed and never touch its views afterwards.
        HouseListRepository.getInstance().getHouseList(communityRequestMap,false)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLayoutCommunityHouse.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(HouseListModel houseListModel) {
                        super.onNext(houseListModel);
                        List<HouseListBean> houseListBeanList = houseListModel.getHouseList();
                        // A null or empty result hides the whole same-community section, just as
                        // an error does.
                        if (houseListBeanList == null || houseListBeanList.size() <= 0) {
                            mLayoutCommunityHouse.setVisibility(View.GONE);
                        } else {
                            mLayoutCommunityHouse.setVisibility(View.VISIBLE);
                            // subList returns a view of the server list, trimmed to its first five
                            // items.
                            if (houseListBeanList.size() > 5) {//最多取5条
                                houseListBeanList = houseListBeanList.subList(0, 5);
                            }
                            communityHouseAdapter = new CommunityHouseAdapter(houseListBeanList);
                            // The cache size equals the item count, at most 5, so every card in
                            // the horizontal row stays bound while scrolling.
                            mCommunityHouseRecyclerView.setItemViewCacheSize(houseListBeanList.size());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(HouseDetailsActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            mCommunityHouseRecyclerView.setLayoutManager(layoutManager);
                            mCommunityHouseRecyclerView.setAdapter(communityHouseAdapter);
                            communityHouseAdapter.getOnItemClickSecondHouse().subscribe(houseListBean -> {
                                // The archive id of the current page goes along to the next detail
                                // page.
                                houseListJumpToHouseDetail(HouseDetailsActivity.this, caseType, houseListBean.getHouseId(),
                                        houseListBean.getReSource(), true,
                                        true, true,
                                        getIntent().getStringExtra(INTENT_PARAM_ARCHIVE_ID), houseListBean.getCityId(),
                                        houseListBean.getPlateformType());
                            });
                        }
                    }
                });
    }

    private void startHuabeiWeb() {
        String huabeiUrl = mHouseDetails.getHuabeiUrl();
        if (!TextUtils.isEmpty(huabeiUrl)) {
            startActivity(new Intent(this, Web2Activity.class).putExtra("url", huabeiUrl).putExtra("isHuaBei", true).putExtra("agentMoblie", mHouseDetails.getCurrUserMobile()));
        }
    }

    private void initShareContent() {

        // The suffix starts with "&", so the share link is expected to carry a query string
        // already.
        url = mHouseDetails.getShareInfoUrl() + "&source=groupmessage";

        // Image fallback order: the dedicated share image, then the first photo, then a fixed
        // default picture.
        if (!TextUtils.isEmpty(mHouseDetails.getShareImageUrl())) {
            imgUrl = mHouseDetails.getShareImageUrl();
        } else if (mHouseDetails.getPhotoList() != null) {
            if (mHouseDetails.getPhotoList().size() >= 1) {
                imgUrl = mHouseDetails.getPhotoList().get(0).getPicUrl();
            } else {
                imgUrl = "http://images.example/PublicC//images/share/share-06.jpg";
            }
        } else {
            imgUrl = "http://images.example/PublicC//images/share/share-06.jpg";
        }

        context = mHouseDetails.getShareBody();
        title = mHouseDetails.getShareTitle();
    }


    private void share() {
        // Sharing does nothing until all four share fields are filled. initShareContent has to run
        // before the share button can open anything.
        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(context) || TextUtils.isEmpty(title) || TextUtils
                .isEmpty(url)) {
            return;
        }
        // The dialog is built once and reused. Its share text, title, image and link are fixed at
        // the first tap, so later changes to those fields do not reach it.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.show();
            ShareItemBean shareItemBean = new ShareItemBean(imgUrl, context, title, url);
            shareDialog.initShareContext(shareItemBean);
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

    private void shareWXMini() {
        if(mHouseDetails ==null){
            return;
        }
        // The mini-program share info is fetched once and kept. On error nothing is stored, so the
        // next WeChat tap asks the server again.
        if(shareWXMiniMode==null) {
            showProgressBar();
            // The platform type from the launching intent is the default. A non-empty value on the
            // house details replaces it.
            String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
            if (!TextUtils.isEmpty(mHouseDetails.getPlateformType())) {
                plateformType = mHouseDetails.getPlateformType();
            }
            final String finalPlateformType = plateformType;
            HouseRepository.getInstance().getWXMiniInfo(mHouseDetails.getCityId(), mHouseDetails.getVipCaseId(), mHouseDetails.getCaseType(),
                    mHouseDetails.getResource()
                    , TextUtils.isEmpty(mHouseDetails.getVideoTopPicUrlPath()) ? "0" : "1", TextUtils.isEmpty(mHouseDetails.getHasPanorama())||Integer.parseInt(mHouseDetails.getHasPanorama())<=0 ? "0" : "1"
                    , !pictrues.isEmpty() ? "" + pictrues.size() : "0", imgUrl,
                    mHouseDetails.getBuildName(), mHouseDetails.getRegionName(), mHouseDetails.getSectionName(), mHouseDetails.getHouseTotalPrice(),
                    mHouseDetails.getPriceUnitCn(), getRoomInfo(), mHouseDetails.getHouseArea() + "㎡", url, "", plateformType)
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ShareWXMiniMode>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            chooseshareType(null, finalPlateformType);
                        }

                        @Override
                        public void onNext(ShareWXMiniMode shareWXMiniMode) {
                            super.onNext(shareWXMiniMode);
                            dismissProgressBar();
                            HouseDetailsActivity.this.shareWXMiniMode = shareWXMiniMode;
                            chooseshareType(HouseDetailsActivity.this.shareWXMiniMode, finalPlateformType);
                        }
                    });
        }else {
            // On the cached path the platform type is null, so chooseshareType appends no
            // plateformType parameter. The cached app path is used exactly as the server returned
            // it.
            chooseshareType(shareWXMiniMode,null);
        }
    }

    private void chooseshareType(ShareWXMiniMode shareWXMiniMode, String plateformType) {
        // Only shareType "1" uses the mini-program share. Any other type, or a null model after a
        // failed request, falls back to the normal WeChat share.
        if(shareWXMiniMode!=null&&"1".equals(shareWXMiniMode.getShareType())){
            String sharePath = shareWXMiniMode.getShareAPPPath();
            // The parameter is added only when the path is non-empty, has no plateformType yet and
            // a type is known. It is joined with "&", e.g. "p?id=9" with type "2" becomes
            // "p?id=9&plateformType=2".
            if(!TextUtils.isEmpty(sharePath)&&!sharePath.contains("plateformType")&&!TextUtils.isEmpty(plateformType)){
                sharePath = sharePath + "&plateformType=" + plateformType;
            }
            shareDialog.shareWXMiniProgram(shareWXMiniMode.getShareImage(),shareWXMiniMode.getShareAPPId(),
                    sharePath,shareWXMiniMode.getShareUrl());
        }else {
            shareDialog.shareWxNormal();
        }
    }

    private String getRoomInfo() {
        String houseUseage = mHouseDetails.getHouseUseage();
        String roomAndHall = "";
        // Usage codes 3 to 7 get no room/hall text. Other codes get it only when both room and
        // hall are set, e.g. room "3" and hall "2" give "3", the room unit, "2", the hall unit.
        if ("3".equals(houseUseage) || "4".equals(houseUseage) || "5".equals(houseUseage)||"6".equals(houseUseage)|| "7".equals(houseUseage)) {
            roomAndHall = "";
        } else {
            if(!TextUtils.isEmpty(mHouseDetails.getHouseRoom())&&!TextUtils.isEmpty(mHouseDetails.getHouseHall())){
                roomAndHall = mHouseDetails.getHouseRoom() + "\u5ba4" + mHouseDetails.getHouseHall() + "\u5385";
            }
        }
        return roomAndHall;
    }

    /*周边新房二手房请求*/
    private void setNearbyNewHouse() {
        // The new-house and second-hand requests are independent. Each one hides only its own
        // section when it fails.
        HouseRepository.getInstance().getNewHouseList(cityId,mHouseDetails.getBuildId())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<List<NewHouseListModel.NewHouseListBean>>(){

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLayoutNearbyNewHouse.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<NewHouseListModel.NewHouseListBean> list) {
                        super.onNext(list);
                        // Even a successful, non-empty response stays hidden unless
                        // isShowNearByHouse is set.
                        if (!isShowNearByHouse || list == null || list.size() == 0) {
                            mLayoutNearbyNewHouse.setVisibility(View.GONE);
                        } else {
                            // The list is stored on the details model so the adapter and the click
                            // handler read the same data. The clicked position indexes into it.
                            mHouseDetails.setNewHouseList(list);
                            mNearbyHouseAdapter = new NearbyHouseAdapter(HouseDetailsActivity.this, "6", mHouseDetails);//周边新房
                            mGvNearbyNewHouseList.setAdapter(mNearbyHouseAdapter);
                            mGvNearbyNewHouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    goToNewHouseInfo(mHouseDetails.getNewHouseList().get(position).getBuildId(), mHouseDetails.getNewHouseList().get(position).getPlateformType());
                                }
                            });
                            mLayoutNearbyNewHouse.setVisibility(View.VISIBLE);
                        }
                    }
                });

        HouseRepository.getInstance().getSurroundSecondList(cityId,mHouseDetails.getBuildId())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<List<HouseListBean>>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLayoutNearbyHouse.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<HouseListBean> houseListBeen) {
                        super.onNext(houseListBeen);

                        // The list is stored before the visibility check, so it is kept even when
                        // the section stays hidden.
                        mHouseDetails.setHouseList(houseListBeen);
                        if (!isShowNearByHouse || mHouseDetails.getHouseList() == null || mHouseDetails.getHouseList().size() == 0) {
                            mLayoutNearbyHouse.setVisibility(View.GONE);
                        } else {
                            mLayoutNearbyHouse.setVisibility(View.VISIBLE);
                            // Both nearby sections assign this one field, so it holds whichever
                            // adapter was created last.
                            mNearbyHouseAdapter = new NearbyHouseAdapter(HouseDetailsActivity.this, "1", mHouseDetails);//周边二手房
                            mGvNearbyHouseList.setAdapter(mNearbyHouseAdapter);
                            mGvNearbyHouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    goToSaleHouseInfo(mHouseDetails.getHouseList().get(position).getCaseType(),
                                            mHouseDetails.getHouseList().get(position).getHouseId(),
                                            mHouseDetails.getHouseList().get(position).getReSource(),
                                            true,
                                            true,
                                            true,
                                            true);
                                }
                            });
                            mLayoutNearbyNewHouse.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /* 点击校验码显示校验码二维码 */
    private void showCheckHouseNumberPopupWindow() {
        // A new dialog is built on every tap. If the QR code cannot be loaded, Glide shows the
        // default_error drawable.
        String checkQrcode = mHouseDetails.getCheckQrcode();
        final Dialog dialog = new Dialog(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_verfication, null);
        dialog.setContentView(view, params);
        ImageView iv_verfication = (ImageView) view.findViewById(R.id.iv_verifacation);
        Glide.with(this)
                .load(checkQrcode)
                .error(R.drawable.default_error)
                .into(iv_verfication);
        dialog.show();
    }



    /**
     * 首次加载详情时为true，用于只获取一次收藏数
     */

    //房源详情能否编辑

    /**
     * 估值
     */
    void evaluate() {
        // Only non-empty fields are copied, so the register screen keeps the model's defaults for
        // anything missing.
        AssessmentModel assessModel = new AssessmentModel();
        if (!TextUtils.isEmpty(mHouseDetails.getBuildName())) {
            assessModel.setBuildName(mHouseDetails.getBuildName());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getBuildId())) {
            assessModel.setBuildId(mHouseDetails.getBuildId());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseUseage())) {
            assessModel.setHouseType(mHouseDetails.getHouseUseage());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseArea())) {
            assessModel.setHouseArea(mHouseDetails.getHouseArea());
        }
        // A floor is computed only when both the floor and the total floor count are present,
        // because the total is parsed to an int for CalculateFloorUtil.
        if (!TextUtils.isEmpty(mHouseDetails.getHouseFloor()) && !TextUtils.isEmpty(mHouseDetails.getHouseFloors())) {
            int mFloor = CalculateFloorUtil.calculateFloor(mHouseDetails.getHouseFloor(), StringUtil.parseInteger(mHouseDetails.getHouseFloors()));
            assessModel.setFloor(mFloor + "");
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseFloors())) {
            assessModel.setTotalfloor(mHouseDetails.getHouseFloors());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseRoom())) {
            assessModel.setRoomNum(mHouseDetails.getHouseRoom());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseHall())) {
            assessModel.setHallNum(mHouseDetails.getHouseHall());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseWei())) {
            assessModel.setToiletNum(mHouseDetails.getHouseWei());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseDirect())) {
            assessModel.setOrientation(mHouseDetails.getHouseDirect());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseYear())) {
            assessModel.setYear(mHouseDetails.getHouseYear());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseTotalPrice())) {
            assessModel.setHouseTotalPrice(mHouseDetails.getHouseTotalPrice());
        }
        if (!TextUtils.isEmpty(caseId)) {
            assessModel.setCaseId(caseId);
        }
        if (!TextUtils.isEmpty(caseType)) {
            assessModel.setCaseType(caseType);
        }
        if (!TextUtils.isEmpty(reSource)) {
            assessModel.setReSource(reSource);
        }


        // The building label is the build name, then the roof value, then "号楼". For example, roof
        // "5" gives the build name followed by "5号楼". It is set only when both parts are present.
        if (!TextUtils.isEmpty(mHouseDetails.getBuildName()) && !TextUtils.isEmpty(mHouseDetails.getHouseRoof())) {
            assessModel.setFloorBuilding(mHouseDetails.getBuildName()+mHouseDetails.getHouseRoof()+"号楼");
        }
        // The house year feeds both setYear above and setBuiltedTime here.
        if (! TextUtils.isEmpty(mHouseDetails.getHouseYear())){
            assessModel.setBuiltedTime(mHouseDetails.getHouseYear());
        }
        if (! TextUtils.isEmpty(mHouseDetails.getHouseDirectCn())){
            assessModel.setToward(mHouseDetails.getHouseDirectCn());
        }
        if (! TextUtils.isEmpty(mHouseDetails.getHouseNum())){
            assessModel.setHouseNumber(mHouseDetails.getHouseNum());
        }
        if (! TextUtils.isEmpty(mHouseDetails.getHouseFitmentCn())){
            assessModel.setRenovation(mHouseDetails.getHouseFitmentCn());
        }

        startActivity(AssessmentRegisterActivity.call2AssessmentRegisterActivity(this, assessModel));

    }

    //查看小区户型房源
    private void goCommunityHouseList() {
        Intent intent = new Intent(this, CommunityHouseActivity.class);
        intent.putExtra("case_type", caseType);
        intent.putExtra("build_id", mHouseDetails.getBuildId());
        intent.putExtra("build_name", mHouseDetails.getBuildName());
        startActivity(intent);
    }

    /**
     * 收藏/取消收藏房源
     */
    private void collect() {
        // The request is built only when needLogin() returns false.
        if (!needLogin()) {
            // This rapid-click guard returns before the progress bar is shown, so there is nothing
            // to dismiss.
            if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
                return;
            }
            showProgressBar();
            String archiveId = getIntent().getStringExtra(INTENT_PARAM_ARCHIVE_ID);
            PublishdoneRepository.getInstance()
                    .collectOwnerHouse(cityId, PersonalRepository.getInstance().getUserInfos().getUserId(), caseId,
                            caseType, reSource, archiveId)
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<EntrustResultModel>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(EntrustResultModel resultModel) {
                            super.onNext(resultModel);
                            // The server's reply decides the final state. The local flag is not
                            // toggled, so a repeated request can report collected or cancelled
                            // either way. Auto message "2" is sent only when the result is
                            // collected.
                            if (resultModel.getCollect()) {
                                isCollectBol = true;
                                PromptUtil.showToast("收藏成功");
                                userCollect();
                            } else {
                                isCollectBol = false;
                                PromptUtil.showToast("已取消");
                                userCancelCollect();
                            }
                            isCollect(isCollectBol);
                            if (isCollectBol) {
                                sendAutomaticMessage("2");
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

    /**
     * 发送自动消息
     */
    private void sendAutomaticMessage(String messageType) {
        if (mHouseDetails != null && "1".equals(mHouseDetails.getResource())) {
            // Case types "2" and "3" are both sent as "2". Any other case type is passed through
            // unchanged. Auto messages go out only for houses whose resource is "1".
            boolean isLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType());
            HouseRepository.getInstance()
                    .sendAutomaticMessage(mHouseDetails.getCityId(), mHouseDetails.getVipCaseId(),
                            isLease ? "2" : mHouseDetails.getCaseType(), messageType, isChat ? "1" : "0")
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    /**
     * 跳转到地图周边
     */
    private void jumpToMap() {
        Intent intent;
        // Building coordinates are used only when both are present. Positionx goes in the slot
        // that the fallback fills with latitude, and positiony in the longitude slot.
        if (!TextUtils.isEmpty(mHouseDetails.getBuildPositiony()) && !TextUtils.isEmpty(mHouseDetails.getBuildPositionx())) {
            intent = HousesPOIActivity.getCall2PoiActivity(this,
                    Double.parseDouble(mHouseDetails.getBuildPositionx()),
                    Double.parseDouble(mHouseDetails.getBuildPositiony()), "公交", true);
        } else {
            // With no building coordinates, the map centres on the current located city instead.
            CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
            intent = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(currentLocate.getLat()),
                    Double.parseDouble(currentLocate.getLng()), "公交", true);
        }
        startActivity(intent);
    }

    private void setHouseDetailsInfo() {
        // The store count is fetched only on the first load in this activity instance, even if
        // details are set again.
        if (intoHouseDetails) {
            intoHouseDetails = false;
            getStoreCount();
        }
        // The toolbar state is applied first, from the loaded details, before the sections below
        // are filled.
        dismissLoadingView();
        setToolbarInfo();
        String buildName = mHouseDetails.getBuildName();
        if (!TextUtils.isEmpty(buildName)) {
            setTitle(buildName);
        } else {
            setTitle("房源详情");
        }
        if (mHouseDetails.getTrueFlag()) {
            mLinTrueRule.setVisibility(View.VISIBLE);
        } else {
            mLinTrueRule.setVisibility(View.GONE);
        }
        setVideoAndPictruesInfo(mHouseDetails.getVideoTopPicUrlPath(), mHouseDetails.getVideoUrlPath(),
                mHouseDetails.getPhotoList());
        setVRAndVideoTagInfo();
        String houseSubject = mHouseDetails.getHouseSubject();
        if (!TextUtils.isEmpty(houseSubject)) {
            mTvDescribe.setText(houseSubject);
        }
        // Only the value 1 shows the must-look badge. Any other value hides it.
        if (1 == mHouseDetails.getMustBuyAGoodHouse()) {
            mImgMustLook.setVisibility(View.VISIBLE);
        } else {
            mImgMustLook.setVisibility(View.GONE);
        }
        setHouseTag();
        setPrice();
        setHouseType();
        setArea();
        setHuaBei();
        setHouseInfo1();
        setCheckNumber();
        setLeaseOrHezuMating();
        setHouseDetail();
        setCommunityInfo();
        setChartView();
        setCommunityExpert();
        setMapView();
        setFamousAgent();
        setBottomBar();
        initShareContent();
        setNearbyNewHouse();
        // The chat check runs last, after every section has been populated from mHouseDetails.
        checkLiaoGuest();
    }

    /**
     * 检查与经纪人的聊天记录，决定是否弹出自动回复或开始浏览计时
     */
    private void checkLiaoGuest() {
        if (mHouseDetails != null && PersonalRepository.getInstance().getUserInfos() != null) {
            String archiveId = null;
            ShareBrokerInfoModel shareBrokerInfoModel = mHouseDetails.getShareBrokerInfoModel();
            // The shared broker's archive id is only a fallback. A non-empty archive id on the
            // house itself overrides it below. With neither id there is no chat session to
            // inspect, so nothing runs.
            if (shareBrokerInfoModel != null && !TextUtils.isEmpty(shareBrokerInfoModel.getShareArchiveId())) {
                archiveId = shareBrokerInfoModel.getShareArchiveId();
            }
            if (!TextUtils.isEmpty(mHouseDetails.getArchiveId())) {
                archiveId = mHouseDetails.getArchiveId();
            }
            if (TextUtils.isEmpty(archiveId)) {
                return;
            }
            final String finalArchiveId = archiveId;
            // Local history is checked first. A non-empty result marks isChat and never starts the
            // browse timer. Only an empty local result leads to the cloud pull below.
            NIMClient.getService(MsgService.class)
                    .queryMessageListEx(MessageBuilder.createEmptyMessage(archiveId, SessionTypeEnum.P2P, 0L),
                            QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, false)
                    .setCallback(new RequestCallback<List<IMMessage>>() {
                        @Override
                        public void onSuccess(List<IMMessage> localMessages) {
                            if (localMessages != null && !localMessages.isEmpty()) {
                                isChat = true;
                                if (localMessages.size() == 1) {
                                    IMMessage message = localMessages.get(0);
                                    if (message.getDirect() == MsgDirectionEnum.In
                                            && message.getAttachment() instanceof AutoResponseAttachment) {
                                        Map<String, Object> remoteExtension = message.getRemoteExtension();
                                        if (remoteExtension != null && remoteExtension.containsKey("contentType")
                                                && "1".equals(remoteExtension.get("contentType").toString())
                                                && !PrefUtils.getHasReadLiaoGuest(HouseDetailsActivity.this, message.getUuid(),
                                                finalArchiveId, PersonalRepository.getInstance().getUserInfos().getUserId())) {
                                            showLiaoGuestPopuwindow(message);
                                        }
                                    }
                                }
                            } else {
                                // 本地无记录时从云端拉取
                                NIMClient.getService(MsgService.class)
                                        .pullMessageHistory(MessageBuilder.createEmptyMessage(finalArchiveId,
                                                SessionTypeEnum.P2P, 0L), 100, true)
                                        .setCallback(new RequestCallback<List<IMMessage>>() {
                                            @Override
                                            public void onSuccess(List<IMMessage> remoteMessages) {
                                                if (remoteMessages != null && !remoteMessages.isEmpty()) {
                                                    isChat = true;
                                                }
                                                if (remoteMessages != null && remoteMessages.size() == 1) {
                                                    IMMessage message = remoteMessages.get(0);
                                                    if (message.getDirect() == MsgDirectionEnum.In
                                                            && message.getAttachment() instanceof AutoResponseAttachment) {
                                                        Map<String, Object> remoteExtension = message.getRemoteExtension();
                                                        if (remoteExtension != null && remoteExtension.containsKey("contentType")
                                                                && "1".equals(remoteExtension.get("contentType").toString())
                                                                && !PrefUtils.getHasReadLiaoGuest(HouseDetailsActivity.this,
                                                                message.getUuid(), finalArchiveId,
                                                                PersonalRepository.getInstance().getUserInfos().getUserId())) {
                                                            showLiaoGuestPopuwindow(message);
                                                        }
                                                    }
                                                }
                                                if (remoteMessages == null || remoteMessages.isEmpty()) {
                                                    startBrowseTimer();
                                                }
                                            }

                                            @Override
                                            public void onFailed(int code) {
                                                System.out.println("code:" + code);
                                            }

                                            @Override
                                            public void onException(Throwable e) {
                                                e.printStackTrace();
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onException(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onFailed(int code) {
                        }
                    });
        }
    }

    /**
     * 浏览达到停留时间后发送自动消息
     */
    private void startBrowseTimer() {
        if (mHouseDetails != null && PersonalRepository.getInstance().getUserInfos() != null) {
            // Fires once after getViewStopTime() seconds and delivers on the main thread. The
            // callback cancels its own subscription before sending auto message type "1".
            mSubscription = Observable.timer(mHouseDetails.getViewStopTime(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            cancel();
                            sendAutomaticMessage("1");
                        }
                    });
        }
    }

    private void cancel() {
        // This is a no-op when the timer was never started or has already been unsubscribed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    private void setTitle(String title) {
        mTvTitle.setText(title);
    }


    private void setHuaBei() {
        // The Huabei row follows isOpenHuabei() on every call, so reloading the details can hide
        // it again.
        if (mHouseDetails.isOpenHuabei()) {
            mLinearHuabei.setVisibility(View.VISIBLE);
        } else {
            mLinearHuabei.setVisibility(View.GONE);
        }
    }

    private void setToolbarInfo() {
        isCollectBol = mHouseDetails.getIsCollected();
        isCollect(isCollectBol);
        // isFrom 1 leaves the toolbar buttons as they are. Only the collect state above is
        // applied.
        if (isFrom == FROMENTRUST_SALE_LEASE_HEZU) {
            // When the caller omits CAN_EDIT, the house is treated as editable.
            boolean mIsCanEdit = getIntent().getBooleanExtra(CAN_EDIT,true);
            if (mIsCanEdit) {
                mBtnMore.setVisibility(View.VISIBLE);
                mBtnShare.setVisibility(View.GONE);
                checkChoseItemType(1);
            }else {
                mBtnMore.setVisibility(View.GONE);
                mBtnShare.setVisibility(View.GONE);
            }

        } else if (isFrom == FROMENTRUST_NEEDBUY_NEEDRENT) {
            // 无需处理
        } else {
            // Resources "1", "2" and "6" always show collect and share. The `||` binds "6" outside
            // the parenthesised check, and equals is null-safe, so a null reSource still reaches
            // the later branches.
            if (!TextUtils.isEmpty(reSource) && ("1".equals(reSource) || "2".equals(reSource)) || "6".equals(reSource)) {
                mBtnCollect.setVisibility(View.VISIBLE);
                mBtnShare.setVisibility(View.VISIBLE);
            } else if (PersonalRepository.getInstance().getUserInfos() != null && mHouseDetails != null && !mHouseDetails.IsMySelfHouse()) {
                mBtnCollect.setVisibility(View.VISIBLE);
                mBtnShare.setVisibility(View.VISIBLE);
            } else if (PersonalRepository.getInstance().getUserInfos() != null) {
                checkChoseItemType(1);
                mBtnMore.setVisibility(View.VISIBLE);
            } else {
                mBtnCollect.setVisibility(View.VISIBLE);
                mBtnShare.setVisibility(View.VISIBLE);
            }

        }
    }

    private void setCheckNumber() {
        String fun = mHouseDetails.getCheckCodeFun();
        String cityName = mHouseDetails.getCheckCodeCityName();
        if (!TextUtils.isEmpty(cityName)) {
            mTvHouseNumberDesc.setText(cityName);
        }
        // An empty check code shows the "暂未录入" placeholder.
        mTvHouseNumber.setText(TextUtils.isEmpty(fun) ? "暂未录入" : fun);
        // The link icon is added only when a QR code exists. It is never cleared here.
        if (!TextUtils.isEmpty(mHouseDetails.getCheckQrcode())) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_url);
            mTvHouseNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }


    private void setChartView() {
        // The price trend is requested only when assessment is open and a building id exists.
        // Otherwise the chart and the whole price section are hidden.
        if (mHouseDetails.getOpenAssessFalg() && !TextUtils.isEmpty(mHouseDetails.getBuildId())) {
            //小区估值
            getEvaluateData(mHouseDetails.getBuildId());
        } else {
            hideEvaluate();
            mLinHousePrice.setVisibility(View.GONE);
        }
    }

    /**
     * 获取价格走势
     */
    private void getEvaluateData(String mBuildId) {
        ApartmentRepository.getInstance().getPriceTrend(getLocateCityID(), mBuildId)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<BrokenLineModel>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BrokenLineModel brokenLineModel) {
                        super.onNext(brokenLineModel);
                        if (brokenLineModel != null) {
                            List<BrokenLineModel.DataBean> bueldList = brokenLineModel.getHouse();
                            List<BrokenLineModel.DataBean> cityList = brokenLineModel.getCity();
                            List<BrokenLineModel.DataBean> regList = brokenLineModel.getRegion();
                            // The chart is shown only when the building series has points. An
                            // empty building series hides the evaluation views but leaves
                            // mLinHousePrice as it was. A null model hides that section as well.
                            if (bueldList != null && bueldList.size() > 0) {
                                mRelaEvaluate.setVisibility(View.VISIBLE);
                                mLinEvaluate.setVisibility(View.VISIBLE);
                                mChartView.setVisibility(View.VISIBLE);
                                ChartViewHelper viewHelper = new ChartViewHelper();
                                // The axis range comes from the max and min across the building,
                                // region and city series together, so all three lines fit. The
                                // builder's result replaces mChartView.
                                mChartView = viewHelper.setChartView(mChartView)
                                        .setInitialvalue(viewHelper.getMaxPrice(bueldList, regList, cityList), viewHelper.getMinPrice(bueldList, regList, cityList))
                                        .changeData(bueldList, regList, cityList)
                                        .setNameInfo(brokenLineModel.getBuildName(), brokenLineModel.getRegName(), brokenLineModel.getCityName())
                                        .build();

                                BrokenLineModel.DataBean dataBean = bueldList.get(bueldList.size() - 1);
                                // Any non-empty guide price turns on the above-guide-price flag.
                                // It is never turned back off here.
                                if (!TextUtils.isEmpty(brokenLineModel.getGuidePrice())) {
                                    mChartView.setAboveGuidePrice(true);
                                }
                                mChartView.invalidate();
                                setEvaluateData(brokenLineModel);
                                setNameText();
                            }else {
                                hideEvaluate();
                            }

                        } else {
                            hideEvaluate();
                            mLinHousePrice.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed trend request hides only the evaluation views, not
                        // mLinHousePrice.
                        hideEvaluate();

                    }
                });
    }

    private void hideEvaluate() {
        mRelaEvaluate.setVisibility(View.GONE);
        mLinEvaluate.setVisibility(View.GONE);
        mChartView.setVisibility(View.GONE);
    }


/**
 * House details screen.
 */





    /**
     * Whether the bottom bar is shown: true shows, false hides
     */






    private void setNameText() {
        if (mChartView.getxValue().size() > 0) {
            if (!TextUtils.isEmpty(mChartView.getBuildName())) {
                mTvBuildNameCicle.setVisibility(View.VISIBLE);
                mTvBuildNameCicle.setText(mChartView.getBuildName());
            } else {
                mTvBuildNameCicle.setVisibility(View.GONE);
            }
        } else {
            mTvBuildNameCicle.setVisibility(View.GONE);
        }
        if (mChartView.getxValue2().size() > 0) {
            if (!TextUtils.isEmpty(mChartView.getRegName())) {
                mTvRegion.setVisibility(View.VISIBLE);
                mTvRegion.setText(mChartView.getRegName());
            } else {
                mTvRegion.setVisibility(View.GONE);
            }

        } else {
            mTvRegion.setVisibility(View.GONE);
        }
        if (mChartView.getxValue3().size() > 0) {
            if (!TextUtils.isEmpty(mChartView.getCityName())) {
                mTvCity.setVisibility(View.VISIBLE);
                mTvCity.setText(mChartView.getCityName());
            } else {
                mTvCity.setVisibility(View.GONE);
            }
        } else {
            mTvCity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Put the price evaluation data on the UI
     */
    private void setEvaluateData(BrokenLineModel brokenLineModel) {
        if (!TextUtils.isEmpty(brokenLineModel.getRatioByLastMonthForPrice())) {
            // The ratio arrives as a fraction and is shown as a percentage to three significant
            // digits, e.g. "0.012345" becomes 1.23 and "-0.0456" becomes -4.56. new BigDecimal
            // throws NumberFormatException if the text is not numeric.
            BigDecimal monthValue = new BigDecimal(brokenLineModel.getRatioByLastMonthForPrice())
                    .multiply(new BigDecimal("100"), new MathContext(3));
            double monthDoubleValue = monthValue.doubleValue();
            Drawable drawable;
            // Positive values get the up icon. Negative values get the down icon and lose their
            // minus sign, so -4.56 shows as 4.56. Zero hides the percent sign and leaves any
            // earlier icon on the view.
            if (monthDoubleValue > 0) {
                drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.icon_on);
                mTvMonth.setText("" + Double.toString(monthDoubleValue));
                mTvMonthPercent.setVisibility(View.VISIBLE);
            } else if (monthDoubleValue < 0) {
                drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.icon_under);
                mTvMonth.setText("" + Double.toString(monthDoubleValue).replace("-", ""));
                mTvMonthPercent.setVisibility(View.VISIBLE);
            } else {
                mTvMonthPercent.setVisibility(View.GONE);
                drawable = null;
            }
            if (drawable != null) {
                // setCompoundDrawables draws nothing unless the drawable's bounds are set first,
                // so they are sized to the drawable's minimum size here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvMonth.setCompoundDrawables(drawable, null, null, null);
            }
        }
        if (!TextUtils.isEmpty(brokenLineModel.getRatioByLastYearForPrice())) {
            BigDecimal yearValue = new BigDecimal(brokenLineModel.getRatioByLastYearForPrice())
                    .multiply(new BigDecimal("100"), new MathContext(3));
            double yearDoubleValue = yearValue.doubleValue();
            Drawable drawable;
            if (yearDoubleValue > 0) {
                drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.icon_on);
                mTvYear.setText("" + Double.toString(yearDoubleValue));
                mTvYearPercent.setVisibility(View.VISIBLE);
            } else if (yearDoubleValue < 0) {
                drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.icon_under);
                mTvYear.setText("" + Double.toString(yearDoubleValue).replace("-", ""));
                mTvYearPercent.setVisibility(View.VISIBLE);
            } else {
                mTvYearPercent.setVisibility(View.GONE);
                drawable = null;
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvYear.setCompoundDrawables(drawable, null, null, null);
            }
        }
        if (!TextUtils.isEmpty(brokenLineModel.getUnitPrice())) {
            mTvPrice.setText(brokenLineModel.getUnitPrice());
        }
        if (!TextUtils.isEmpty(brokenLineModel.getGuidePrice())) {
            mTvPrice.setText("暂无均价");
            tvPriceUnit.setText(null);
        }
        // The price block is hidden only when there is no unit price and both ratios are missing
        // or zero. Any single value keeps the block visible.
        if (TextUtils.isEmpty(brokenLineModel.getUnitPrice()) &&
                (TextUtils.isEmpty(brokenLineModel.getRatioByLastMonthForPrice()) || StringUtil.parseDouble(brokenLineModel.getRatioByLastMonthForPrice()) == 0) &&
                (TextUtils.isEmpty(brokenLineModel.getRatioByLastYearForPrice()) || StringUtil.parseDouble(brokenLineModel.getRatioByLastYearForPrice()) == 0)) {
            mLinHousePrice.setVisibility(View.GONE);
        }
    }

    /**
     * Get and display house tags
     */
    private void setHouseTag() {
        String str = mHouseDetails.getHouseTagDesc();
        // One LayoutParams instance is shared by every tag. Its margins and the padding below are
        // raw pixels, while the corner radius is converted from dp.
        LinearLayout.LayoutParams tparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        tparam.leftMargin = 5;
        tparam.rightMargin = 5;
        // Old tags are cleared first so that calling this again does not stack duplicates.
        mHouseTag.removeAllViews();
        if (!TextUtils.isEmpty(str)) {
            // "|" is a regex alternation character and must be escaped, or split would break the
            // text into single characters. Blank pieces are skipped, but non-blank tags keep their
            // surrounding spaces as shown text.
            String[] tagArr = str.split("\\|");
            mHouseTag.setVisibility(View.VISIBLE);
            for (int i = 0; i < tagArr.length; i++) {
                if (!TextUtils.isEmpty(tagArr[i].trim())) {
                    int tagColor = ContextCompat.getColor(this, R.color.color_7991a6);
                    TextView tag = new TextView(this);
                    tag.setPadding(4, 4, 4, 4);
                    tag.setText(tagArr[i]);
                    tag.setTextColor(tagColor);
                    tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(ContextCompat.getColor(this, R.color.color_edf0f3));
                    bg.setCornerRadius(ScreenHelper.dip2px(this, 2));
                    tag.setBackgroundDrawable(bg);
                    mHouseTag.addView(tag, tparam);
                }
            }
        } else {
            mHouseTag.setVisibility(View.GONE);
        }
    }

    /**
     * 取Tag
     */
    private TextView buildTag(String e, int txtColor, int bgColor) {
        // txtColor and bgColor are color resource ids, not color values, because both go through
        // ContextCompat.getColor. The size of 11 is in sp, and the padding and radius of 24 are
        // pixels.
        int tagTextColor = ContextCompat.getColor(this, txtColor);
        TextView tv = new TextView(this);
        tv.setText(e);
        tv.setTextSize(11);
        tv.setTextColor(tagTextColor);
        tv.setPadding(8, 3, 8, 3);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(this, bgColor));
        bg.setCornerRadius(24);
        tv.setBackgroundDrawable(bg);
        return tv;
    }

    /**
     * Fill the facility grid, marking the facilities this house has
     */
    private void setLeaseOrHezuMating() {
        // Every facility in ApartmentMatingEnum is always listed. Only those whose name matches an
        // entry in the listing's settings are marked as present.
        List<PeripheralMatchingBean> beans = new ArrayList<>();
        for (ApartmentMatingEnum apartmentMatingEnum : ApartmentMatingEnum.values()) {
            PeripheralMatchingBean bean = new PeripheralMatchingBean(apartmentMatingEnum.getName(), apartmentMatingEnum.getDrawableIdChecked(), apartmentMatingEnum.getDrawableIdUnChecked(), false);
            beans.add(bean);
        }
        List<PeripheralMatchingBean> beans2 = mHouseDetails.getSetting();
        if (beans2 != null && beans2.size() > 0) {
            mLinearLeaseHezuMating.setVisibility(View.VISIBLE);
            if (beans.size() > 0) {
                for (PeripheralMatchingBean bean : beans) {
                    for (PeripheralMatchingBean bean2 : beans2) {
                        // Matching is by exact name equality, so a name that differs only in
                        // spelling or spacing stays unmarked.
                        if (bean.getName().equals(bean2.getName())) {
                            bean.setHave(true);
                        }
                    }
                }
            }
        } else {
            mLinearLeaseHezuMating.setVisibility(View.GONE);
        }
        // The adapter is set even when the section is hidden, so the grid is always populated.
        PeripheralMatchingAdapter adapter = new PeripheralMatchingAdapter(this, beans);
        mGirdviewMating.setAdapter(adapter);
    }

    /**
     * 判断显示那种底部
     */
    private void setBottomBar() {
        // Check whether the house carries agent card info
        if (mHouseDetails != null && mHouseDetails.getShareBrokerInfoModel() != null) {
            // 有 ERP 分享房源经纪人卡片
            final ShareBrokerInfoModel brokerInfoModel = mHouseDetails.getShareBrokerInfoModel();
            // A ViewStub can be inflated only once, so the inflated view is kept and reused on
            // later calls. The holder and click listeners are rebuilt each time.
            if (mStubErpAgentInflate == null) {
                mStubErpAgentInflate = mStubErpAgent.inflate();
            }
            AgentViewHolder2 mHolderCardErpAgent = new AgentViewHolder2(mStubErpAgentInflate);
            Glide.with(MyApplication.getContext())
                    .load(brokerInfoModel.getUserPhoto())
                    .placeholder(R.drawable.default_agent_head)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(MyApplication.getContext())})
                    .into(mHolderCardErpAgent.mImgAgentHeader);
            mHolderCardErpAgent.mTvAgentName.setText(brokerInfoModel.getUserName());


            if ("1".equals(mHouseDetails.getPropertyFlag())) { //是物业
                mHolderCardErpAgent.mRbAgentGrade.setVisibility(View.GONE);
                mHolderCardErpAgent.mTextView.setText("咨询物业");
                if ("1".equals(mHouseDetails.getPropertyAuthentication())) {
                    mHolderCardErpAgent.mTvPrppertyName.setVisibility(View.VISIBLE);
                    mHolderCardErpAgent.mTvPrppertyName.setText(mHouseDetails.getPropertyComp());
                    mHolderCardErpAgent.mTvPrppertyName.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(this, R.drawable.icon_property_v),
                            null, null, null);
                }
            } else {
                // For non-property listings, the star level must be numeric text, because
                // Float.parseFloat throws on null or on unparseable input.
                mHolderCardErpAgent.mRbAgentGrade.setRating(Float.parseFloat(brokerInfoModel.getStarLevel()));
            }

            mHolderCardErpAgent.mBtnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens until needLogin() reports false.
                    if (needLogin()) {
                        return;
                    }
                    imChatForCollect(brokerInfoModel.getShareArchiveId(), brokerInfoModel);
                    dismissLiaoGuestPopuwindow();
                    // Case types "2" and "3" are both sent to the call as "2". Any other case type
                    // is passed through unchanged.
                    boolean isSaleOrLease = "2".equals(mHouseDetails.getCaseType()) ||
                            "3".equals(mHouseDetails.getCaseType());
                    callUtils.callIMPhone(HouseDetailsActivity.this,
                            brokerInfoModel.getShareArchiveId(),
                            mHouseDetails.getCityId(),
                            "2",
                            mHouseDetails.getVipCaseId(),
                            isSaleOrLease ? "2" : mHouseDetails.getCaseType(),
                            mHouseDetails.getResource());
                }
            });
            mHolderCardErpAgent.mImgAgentHeader.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(brokerInfoModel.getShareArchiveId())) {
                    startActivity(AgentDetailActivity.getStartIntent(brokerInfoModel.getShareArchiveId()));
                }
            });
            mHolderCardErpAgent.mLinearFindHouse.setOnClickListener(v -> {
                if (checkCurrentIsRealLocate()) {
                    findHouse();
                }
            });
            // The integrity and monthly-pay badges are only ever switched on here, never hidden.
            if ("1".equals(brokerInfoModel.getIntegrity())) {
                mHolderCardErpAgent.imagIntegrity.setVisibility(View.VISIBLE);
            }

            if (mHouseDetails.getIsOpenRent()) {
                mHolderCardErpAgent.mImageMonthPay.setVisibility(View.VISIBLE);
            }

        } else {
            // 无 ERP 分享房源经纪人卡片
            switch (isFrom) {
                // From source 1, the recommended-house entrust bar is shown. From source 2, no
                // bottom bar is shown. Any other source shows the default bar, and only when
                // isShowBottomBar is set.
                case FROMENTRUST_NEEDBUY_NEEDRENT:
                    setNeedBuyOrNeedRentBottomBar();
                    break;

                case FROMENTRUST_SALE_LEASE_HEZU:
                    break;

                default:
                    if (isShowBottomBar) {
                        setDefaultBottomBar();
                    }
                    break;
            }
        }
    }

    private void setDefaultBottomBar() {
        // Case types "1" and "2" follow the same rules, while "3" always shows the owner bar. A
        // true flag from the screen or the listing's old true flag shows the agent card as true.
        // So does a viewer whose archive id equals the building owner's archive id.
        if ("1".equals(caseType)) {
            if (isShowTrueFlag || (mHouseDetails != null && mHouseDetails.isOldTrueFlag())) {
                setSaleOrLeaseAgentBottomInfo(true);
            } else {
                //判断当前用户是否为业主
                if (!TextUtils.isEmpty(mHouseDetails.getArchiveId()) && !TextUtils.isEmpty(mHouseDetails.getBuildOwnerArchiveId())
                        && mHouseDetails.getArchiveId().equals(mHouseDetails.getBuildOwnerArchiveId())) {
                    setSaleOrLeaseAgentBottomInfo(true);
                } else {
                    // Sources "1", "2" and "6" show the agent card using the listing's own flags.
                    // Every other source shows the owner bar.
                    if (!"1".equals(reSource) && !"2".equals(reSource) && !"6".equals(reSource)) {
                        setYezuBottomInfo();
                    } else {
                        setSaleOrLeaseAgentBottomInfo(mHouseDetails.getTrueFlag() || mHouseDetails.isOldTrueFlag() ? true : false);
                    }
                }
            }
        } else if ("2".equals(caseType)) {
            if (isShowTrueFlag || (mHouseDetails != null && mHouseDetails.isOldTrueFlag())) {
                setSaleOrLeaseAgentBottomInfo(true);
            } else {
                //判断当前用户是否为业主
                if (!TextUtils.isEmpty(mHouseDetails.getArchiveId()) && !TextUtils.isEmpty(mHouseDetails.getBuildOwnerArchiveId())
                        && mHouseDetails.getArchiveId().equals(mHouseDetails.getBuildOwnerArchiveId())) {
                    setSaleOrLeaseAgentBottomInfo(true);
                } else {
                    if (!"1".equals(reSource) && !"2".equals(reSource) && !"6".equals(reSource)) {
                        setYezuBottomInfo();
                    } else {
                        setSaleOrLeaseAgentBottomInfo(mHouseDetails.getTrueFlag() || mHouseDetails.isOldTrueFlag() ? true : false);
                    }

                }

            }
        } else if ("3".equals(caseType)) {
            setYezuBottomInfo();
        }
    }

    private void setNeedBuyOrNeedRentBottomBar() {
        // 推荐房源
        EntrustDetailListBean.Detabean mBeanRecomHouse = (EntrustDetailListBean.Detabean) getIntent().getSerializableExtra("entrustBean");
        // The entrust layout loads only when the "entrustBean" extra is present and its recommend
        // status is "0".
        if (mBeanRecomHouse != null) {
            if ("0".equals(mBeanRecomHouse.getRecomHouseStatus())) {
                loadEntrustLayout(mBeanRecomHouse);
            }
        }
    }

    /**
     * 显示业主 电话信息
     */
    private void setYezuBottomInfo() {
        // A 400 number is fetched only when the owner has a mobile, sync is enabled, and the
        // current number is not already a 400 number. The bar below is built right away without
        // waiting for this reply.
        if (!TextUtils.isEmpty(mHouseDetails.getCurrUserMobile()) && mHouseDetails.isOpenSynGet400phone() && !mHouseDetails.Is400Mobile()) {
            HouseRepository.getInstance().getYeZu400Phone(reSource, cityId, mHouseDetails.getCurrUserMobile())
                    .compose(HouseDetailsActivity.this.bindToLifecycle())
                    .subscribe(new DefaultSubscriber<YeZuMoblieModel>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        // On failure, the original mobile stays in place.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(YeZuMoblieModel yeZuMoblieModel) {
                            super.onNext(yeZuMoblieModel);
                            // The listing is updated only when a non-empty 400 number comes back.
                            // callYeZU reads mHouseDetails at tap time, so a tap after the reply
                            // uses the new number.
                            if (!TextUtils.isEmpty(yeZuMoblieModel.getCurrUser400Mobile())) {
                                mHouseDetails.setCurrUserMobile(yeZuMoblieModel.getCurrUser400Mobile());
                                mHouseDetails.setIsDecrypt(yeZuMoblieModel.isDecrypt());
                                mHouseDetails.setIs400Mobile(yeZuMoblieModel.is400Mobile());
                            }
                        }
                    });
        }
        if (mStubYezuBottomInflate == null) {
            mStubYezuBottomInflate = mStubYezuAgent.inflate();
        }
        BottomHezuViewHolder holder = new BottomHezuViewHolder(mStubYezuBottomInflate);
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needLogin()) {
                    return;
                }
                // A user without a bound mobile must bind one first. The dialog is created once
                // and reused, and a successful binding goes straight on to the call.
                if (!TextUtils.isEmpty(PersonalRepository.getInstance().getUserInfos().getMobile())) {
                    callYeZU();
                } else {
                    if (bindingDialog == null) {
                        bindingDialog = new BindingDialog(HouseDetailsActivity.this);
                    }
                    bindingDialog.show();
                    bindingDialog.setContent(getString(R.string.binding_for_yezu));
                    bindingDialog.setOnSucceedListener(() -> callYeZU());
                }
            }
        });

        if (!TextUtils.isEmpty(mHouseDetails.getCurrUserName())) {
            holder.mTvName.setText(mHouseDetails.getCurrUserName());
        } else {
            // If the owner has no name, a generic owner label is shown.
            holder.mTvName.setText("业主");
        }
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(mHouseDetails.getCurrUserPhotoUrlPath()))
                .placeholder(R.drawable.default_agent_head)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(MyApplication.getContext())})
                .into(holder.mImgAgentHead);
    }

    private void callYeZU() {
        // The own-house check comes first, so an owner never reaches any call path.
        if (mHouseDetails.IsMySelfHouse()) {
            PromptUtil.showToast("不能给自己打电话");
        } else if (!TextUtils.isEmpty(mHouseDetails.getCurrUserMobile())) {
            // Resource "4" with an IM id goes to the IM dialog even when a mobile exists.
            // Otherwise case type "3" uses the shared-rent call and all others use the sale or
            // lease call.
            if ("4".equals(mHouseDetails.getResource()) && !TextUtils.isEmpty(mHouseDetails.getImId())) {
                showYeZuImNetNormalDialog();
            } else {
                //需要跟上面4 做出区分
                if ("3".equals(caseType)) {
                    callHeZuMoblie();
                } else {
                    callSaleOrLeaseYeZuMoblie();
                }
            }
        } else {
            // With no mobile, IM is the only fallback. Without an IM id as well, a toast is shown.
            if (!TextUtils.isEmpty(mHouseDetails.getImId())) {  //业主电话是空的，去IM电话跟电话
                showImAndCallNetDialog();
            } else {
                PromptUtil.showToast("暂无电话号码");
            }
        }
    }


/**
 * Detail screen for one house case (caseId, caseType). Offers owner and agent contact by phone or
 * IM, and a recharge flow built on the payment base class.
 */







    /**
     * Owner contact dialog of type 3. Only the IM and hidden-call choices act here; the plain call
     * choice does nothing.
     */
    private void showImAndCallNetDialog() {
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(this, 3);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {

            @Override
            public void onCallChoose() {

            }

            @Override
            public void onIMChoose() {
                if (needLogin()) return;
                if (mHouseDetails != null) {
                    // Falls back to the label "业主" when the owner has no display name, so the
                    // session title is never empty.
                    String currUserName = TextUtils.isEmpty(mHouseDetails.getCurrUserName()) ? "业主" : mHouseDetails.getCurrUserName();
                    SessionHelper.startUUP2PSession(HouseDetailsActivity.this,
                            mHouseDetails.getImId(),
                            currUserName);
                    choiceMessageTypeDialog.dismiss();
                    // Case types "2" and "3" are both reported as "2"; any other type passes
                    // through unchanged. For example, "3" becomes "2" and "1" stays "1".
                    boolean isPremiumCase = false;
                    if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                        isPremiumCase = true;
                    }
                    callUtils.callIMPhone(HouseDetailsActivity.this, mHouseDetails.getImId(),
                            mHouseDetails.getCityId(), "1", mHouseDetails.getVipCaseId(), isPremiumCase ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                }
            }

            @Override
            public void onHideCallChoose() {
                if (mHouseDetails != null) {
                    boolean isPremiumCase = false;
                    if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                        isPremiumCase = true;
                    }
                    callYunXinPhone(mHouseDetails.getImId(),
                            mHouseDetails.getCityId(), "1", mHouseDetails.getVipCaseId(), isPremiumCase ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                    choiceMessageTypeDialog.dismiss();
                }
            }

        });
        choiceMessageTypeDialog.show();
    }

    /**
     * Owner contact dialog of type 7. Unlike type 3, its call choice dials the owner, using the
     * same split on the caseType field as callYezu.
     */
    private void showYeZuImNetNormalDialog() {
        ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(this, 7);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {

            @Override
            public void onCallChoose() {
                choiceMessageTypeDialog.dismiss();
                if ("3".equals(caseType)) {
                    callHeZuMoblie();
                } else {
                    //出售或者出租
                    callSaleOrLeaseYeZuMoblie();
                }
            }

            @Override
            public void onIMChoose() {
                if (needLogin()) return;
                if (mHouseDetails != null) {
                    String currUserName = TextUtils.isEmpty(mHouseDetails.getCurrUserName()) ? "业主" : mHouseDetails.getCurrUserName();
                    SessionHelper.startUUP2PSession(HouseDetailsActivity.this,
                            mHouseDetails.getImId(),
                            currUserName);
                    choiceMessageTypeDialog.dismiss();
                    if (mHouseDetails != null) {
                        boolean isPremiumCase = false;
                        if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                            isPremiumCase = true;
                        }
                        callUtils.callIMPhone(HouseDetailsActivity.this, mHouseDetails.getImId(),
                                mHouseDetails.getCityId(), "1", mHouseDetails.getVipCaseId(), isPremiumCase ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                    }
                }
            }

            @Override
            public void onHideCallChoose() {
                if (mHouseDetails != null) {
                    boolean isPremiumCase = false;
                    if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                        isPremiumCase = true;
                    }
                    callYunXinPhone(mHouseDetails.getImId(),
                            mHouseDetails.getCityId(), "1", mHouseDetails.getVipCaseId(), isPremiumCase ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                    choiceMessageTypeDialog.dismiss();
                }
            }

        });
        choiceMessageTypeDialog.show();
    }

    /**
     * Dereferences mHouseDetails at once, so the details must be loaded first. A plain mobile
     * number wins over IM, and IM wins over the "no number" toast.
     */
    private void callYezu() {
        if (mHouseDetails.IsMySelfHouse()) {
            PromptUtil.showToast("不能给自己打电话");
            return;
        }
        if (!TextUtils.isEmpty(mHouseDetails.getCurrUserMobile())) {
            // 拨打业主电话
            if ("3".equals(caseType)) {
                // 合租
                callHeZuMoblie();
            } else {
                //出售或者出租
                callSaleOrLeaseYeZuMoblie();
            }
        } else if (!TextUtils.isEmpty(mHouseDetails.getImId())) {

            // 拨打业主电话 IM
            showYezuIMChoiceDialog();
        } else {
            // 暂无电话号码
            PromptUtil.showToast("暂无电话号码");
        }
    }

    /**
     * The guards run in order: empty number, rapid double tap, then login. Only after all three
     * pass does the progress bar appear, so an early return leaves no spinner behind.
     */
    private void callSaleOrLeaseYeZuMoblie() {
        if (TextUtils.isEmpty(mHouseDetails.getCurrUserMobile())) {
            PromptUtil.showToast("暂无号码");
            return;
        }
        if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
            return;
        }
        if (needLogin()) {
            return;
        }
        showProgressBar();
        PublishdoneRepository.getInstance()
                .callPhone(caseId, caseType, PersonalRepository.getInstance().getUserInfos().getUserId(), reSource, getLocateCityID(), mHouseDetails.getCurrUserMobile())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustResultModel>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(EntrustResultModel result) {
                        // The progress bar is cleared here and in onError; onCompleted does not
                        // clear it.
                        super.onNext(result);
                        dismissProgressBar();
                        // callType "3" means the app must be downloaded first. callType "2" with
                        // isMember "0" means a recharge is needed. Any other result falls through
                        // to the actual dialing below.
                        if ("3".equals(result.getCallType())) {
                            // 下载提示弹框
                            OwnerHouseLookNoticeDialog dialog = new OwnerHouseLookNoticeDialog(HouseDetailsActivity.this);
                            dialog.show();
                            dialog.setBtnYesText("前往下载");
                            dialog.setContent(result.getBuyMemberTip());
                            dialog.setContentLayoutGravity(Gravity.START);
                            dialog.setBtnOnclickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // With an empty download URL the button does nothing and the
                                    // dialog stays open.
                                    if (!TextUtils.isEmpty(result.getDownHftMobileUrl())) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(result.getDownHftMobileUrl());
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }
                                }
                            });
                            return;
                        } else if ("2".equals(result.getCallType()) && "0".equals(result.getIsMember())) {
                            // 非会员，弹出充值提示框
                            OwnerHouseLookNoticeDialog dialog = new OwnerHouseLookNoticeDialog(HouseDetailsActivity.this);
                            dialog.show();
                            dialog.setBtnYesText("前往充值");
                            dialog.setContent(result.getBuyMemberTip());
                            dialog.setContentLayoutGravity(Gravity.START);
                            dialog.setBtnOnclickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 支付
                                    dialog.dismiss();
                                    // The field is assigned here so that getOrderInfos can dismiss
                                    // this same dialog once the order arrives.
                                    payDialog = new PayDialog(HouseDetailsActivity.this);
                                    payDialog.show();
                                    payDialog.setmTvPayMoney(result.getSurplusMoney());
                                    payDialog.setOnSelectPayWayListener(new PayDialog.OnSelectPayWayListener() {
                                        @Override
                                        public void onSelectedWeChat() {
                                            showProgressBar();
                                            // The remaining amount from the call result becomes
                                            // the order amount, sent as a string.
                                            getOrderInfos("1", String.valueOf(result.getSurplusMoney()));
                                        }

                                        @Override
                                        public void onSelectedAlipay() {
                                            showProgressBar();
                                            getOrderInfos("2", String.valueOf(result.getSurplusMoney()));
                                        }
                                    });
                                }
                            });
                            return;
                        }
                        // The number is decrypted only when the details flag it as encrypted;
                        // otherwise it is used as stored.
                        String mobile = "";
                        if (mHouseDetails.IsDecrypt()) {
                            mobile = Reqsecurer.decrypt(mHouseDetails.getCurrUserMobile());
                        }else{
                            mobile = mHouseDetails.getCurrUserMobile();
                        }
                        // Three outcomes: dial the number directly, show the 400 dialog with the
                        // number already held, or fetch the 400 number first.
                        if (mHouseDetails.isCallPhoneType()) {
                            //直接拨打电话
                            directCall(mobile,true,false,false);
                        } else {
                            if (mHouseDetails.Is400Mobile()) {
                                //弹出带400的框
                                show400Dialog(mobile, "4", true, false);
                            } else {
                                getYeZu400Moblie();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the raw exception text to the user.
                        PromptUtil.showToast(e.toString(), Toast.LENGTH_SHORT);
                        dismissProgressBar();
                    }
                });
    }

    /**
     * Builds a payment order for the given pay way and amount. The spinner is cleared on
     * completion or error.
     */
    private void getOrderInfos(final String payWay, String money) {

        PublishdoneRepository.getInstance()
                .getOrderInfo("0",
                        "0",
                        CommonRepository.getInstance().getCurrentLocate().getCityID(),
                        PersonalRepository.getInstance().getUserInfos().getUserId(),
                        money, "3",
                        payWay, null,
                        null,
                        null)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<PayOrderResult>() {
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
                    public void onNext(PayOrderResult result) {
                        super.onNext(result);
                        // 1为微信支付， 2为支付宝支付
                        switch (payWay) {
                            case "1":
                                weixinPay(result);
                                break;
                            case "2":
                                aliPay(result);
                            default:
                                break;
                        }
                        // Relies on payDialog having been set by the recharge flow before this
                        // order was requested.
                        payDialog.dismiss();
                    }
                });
    }

    /**
     * Same request with the amount fixed at "0".
     */
    private void getOrderInfos(final String payWay) {
        getOrderInfos(payWay, "0");
    }

    /**
     * Fills the bottom bar for an agent (isErpAgent) or the generic agent list. Any exception,
     * such as a non-numeric star level, ends setup silently and leaves the later listeners unset.
     */
    private void setSaleOrLeaseAgentBottomInfo(boolean isErpAgent) {
        try {
            if (isErpAgent) {
                // A ViewStub can be inflated only once, so the inflated view is cached and reused
                // on later calls.
                if (mStubErpAgentInflate == null) {
                    mStubErpAgentInflate = mStubErpAgent.inflate();
                }
                AgentViewHolder2 bottomHolder = new AgentViewHolder2(mStubErpAgentInflate);
                Glide.with(MyApplication.getContext())
                        .load(new CustomImageSizeModelFutureStudio(mHouseDetails.getCurrUserPhotoUrlPath()))
                        .placeholder(R.drawable.default_agent_head)
                        .transform(new GlideCircleTransform(MyApplication.getContext()))
                        .into(bottomHolder.mImgAgentHeader);
                bottomHolder.mTvAgentName.setText(mHouseDetails.getCurrUserName());
                // Property flag "1" swaps the star rating for a property-consult label. The
                // company name is shown only when propertyAuthentication is also "1".
                if ("1".equals(mHouseDetails.getPropertyFlag())) {
                    bottomHolder.mRbAgentGrade.setVisibility(View.GONE);
                    bottomHolder.mTextView.setText("咨询物业");
                    if ("1".equals(mHouseDetails.getPropertyAuthentication())) {
                        bottomHolder.mTvPrppertyName.setVisibility(View.VISIBLE);
                        bottomHolder.mTvPrppertyName.setText(mHouseDetails.getPropertyComp());
                        bottomHolder.mTvPrppertyName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(HouseDetailsActivity.this, R.drawable.icon_property_v), null, null, null);
                    }
                } else {
                    // Throws on a null or non-numeric star level; the catch at the end of the
                    // method absorbs it.
                    bottomHolder.mRbAgentGrade.setRating(Float.parseFloat(mHouseDetails.getStarLevel()));
                }
                bottomHolder.mBtnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (needLogin()) {
                            return;
                        }
                        // fromExpert is reset to "0" before the chat starts.
                        fromExpert = "0";
                        imChat(mHouseDetails.getArchiveId());
                        dismissLiaoGuestPopuwindow();
                        if (mHouseDetails != null) {
                            boolean isPremiumCase = false;
                            if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                                isPremiumCase = true;
                            }
                            // The agent flow passes the archive ID and "2", where the owner flows
                            // pass the IM ID and "1".
                            callUtils.callIMPhone(HouseDetailsActivity.this, mHouseDetails.getArchiveId(),
                                    mHouseDetails.getCityId(), "2", mHouseDetails.getVipCaseId(), isPremiumCase ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                        }
                    }

                });
                // A tap on the header is ignored when the archive ID is empty.
                bottomHolder.mImgAgentHeader.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(mHouseDetails.getArchiveId())) {
                        startActivity(AgentDetailActivity.getStartIntent(mHouseDetails.getArchiveId()));
                    }
                });
                bottomHolder.mLinearFindHouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finding a house is offered only when the current city is the real
                        // located one.
                        if (checkCurrentIsRealLocate()) {
                            privilegeFundHouse();
                            findHouse();
                        }
                    }
                });
                // These badges are only ever made visible here; nothing in this method hides them
                // again.
                if (mHouseDetails.isIntegrity()) {
                    bottomHolder.imagIntegrity.setVisibility(View.VISIBLE);
                }
                //是否显示月付标志
                if(mHouseDetails.getIsOpenRent()){
                    bottomHolder.mImageMonthPay.setVisibility(View.VISIBLE);
                }
            } else {
                if (mStubSosoAgentInflate == null) {
                    mStubSosoAgentInflate = mStubSosoAgent.inflate();
                }
                BottomNormalViewHolder bottomHolder = new BottomNormalViewHolder(mStubSosoAgentInflate);
                // The count is formatted into the text even when empty; in that case the whole
                // label is hidden below.
                SpannableString spanString = new SpannableString(getString(R.string.text_agent_number, mHouseDetails.getFamousAgentCount()));
                if (!TextUtils.isEmpty(mHouseDetails.getFamousAgentCount())) {
                    ForegroundColorSpan spanOwnerSayVision = new ForegroundColorSpan(ContextCompat.getColor(HouseDetailsActivity.this, R.color.deduction_houses_name_color));
                    // Colours only the count. With count "12" the span covers characters 2 up to 4
                    // (exclusive), so the format string must put the count right after two leading
                    // characters.
                    spanString.setSpan(spanOwnerSayVision, 2, mHouseDetails.getFamousAgentCount().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    bottomHolder.mTvAgentNumber.setVisibility(View.GONE);
                }
                bottomHolder.mTvAgentNumber.setText(spanString);
                bottomHolder.mLinearFindHouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkCurrentIsRealLocate()) {
                            findHouse();
                        }
                    }
                });
                bottomHolder.mLinearIM.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (needLogin()) {
                            return;
                        }
                        // Opens a chat with a fixed account rather than one taken from the house
                        // details.
                        SessionHelper.startP2PSession(HouseDetailsActivity.this, "618239", null, null);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires login, then opens the entrust screen carrying this case type and the full house
     * details.
     */
    private void findHouse() {
        if (needLogin()) {
            return;
        }
        startActivity(PayEntrustWillingMoneyAndChangeConditionActivity.navigationFromAgent(HouseDetailsActivity.this, caseType, null, mHouseDetails));
    }


/**
 * Detail screen for a sale or rental listing. The contact dialogs here feed imChat, the masked
 * call and the direct dial, and they share the caseType, reSource and fromExpert fields.
 */



    /**
     * [底部留言聊天]针对经纪人
     */
    private void showHouseAgentMessageTypeChoiceDialog() {

        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(this, 7);
        //显示意见留言的dialog
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {

            @Override
            public void onIMChoose() {
                if (needLogin()) return;
                // This must be set before imChat, because imChat copies fromExpert into the
                // FROM_EXPERT extension of the card it sends.
                fromExpert = "0";
                imChat(mHouseDetails.getArchiveId());
                choiceMessageTypeDialog.dismiss();

                if (mHouseDetails != null) {
                    // Rental types "2" and "3" are both reported as "2" to the IM call record. For
                    // example, caseType "3" becomes "2", while "1" passes through unchanged.
                    boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;


                    callUtils.callIMPhone(HouseDetailsActivity.this, mHouseDetails.getArchiveId(), mHouseDetails.getCityId(),
                            "2", mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                }

            }

            @Override
            public void onCallChoose() {
                // The number is decrypted only when IsDecrypt() is true. Otherwise it is dialled
                // as stored.
                call(mHouseDetails.IsDecrypt()?Reqsecurer.decrypt(mHouseDetails.getCurrUserMobile()):mHouseDetails.getCurrUserMobile(), true);
                choiceMessageTypeDialog.dismiss();
            }

            @Override
            public void onHideCallChoose() {
                boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;
                callYunXinPhone(mHouseDetails.getArchiveId(), mHouseDetails.getCityId(), "2",
                        mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                choiceMessageTypeDialog.dismiss();
            }
        });

        choiceMessageTypeDialog.show();
    }

    /**
     * The IM target and the masked call go to the sharing broker from brokerInfoModel. City, VIP
     * case, case type and resource still come from the current house.
     */
    private void showHouseAgentMessageTypeChoiceDialogForCollect(final ShareBrokerInfoModel brokerInfoModel) {
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(HouseDetailsActivity.this, 7);
        //显示意见留言的dialog
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {

            @Override
            public void onIMChoose() {
                if (needLogin()) return;
                imChatForCollect(brokerInfoModel.getShareArchiveId(), brokerInfoModel);
                choiceMessageTypeDialog.dismiss();

                // Same rental folding as above: "2" or "3" is sent as "2".
                boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;

                callUtils.callIMPhone(HouseDetailsActivity.this, brokerInfoModel.getShareArchiveId(), mHouseDetails.getCityId(),
                        "2", mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
            }

            @Override
            public void onCallChoose() {
                // With no broker mobile this returns without dismissing, so the dialog stays open.
                if (TextUtils.isEmpty(brokerInfoModel.getUserMobile())) {
                    return;
                }

                // Login is required only for caseType "1" or "2" when reSource is not "1". Any
                // other caseType, including "3", dials without logging in.
                if ("1".equals(caseType)&&!"1".equals(reSource)) {

                    if (needLogin()) return;

                } else if ("2".equals(caseType)&&!"1".equals(reSource)) {

                    if (needLogin()) return;

                }
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent dialIntent = new Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + brokerInfoModel.getUserMobile()));
                startActivity(dialIntent);
                choiceMessageTypeDialog.dismiss();
            }

            @Override
            public void onHideCallChoose() {
                boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;
                callYunXinPhone(brokerInfoModel.getShareArchiveId(), mHouseDetails.getCityId(), "2",
                        mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                choiceMessageTypeDialog.dismiss();
            }
        });
        choiceMessageTypeDialog.show();
    }

    /**
     * Owner contact dialog. It uses dialog type 3, where both broker dialogs use 7, and passes "1"
     * where the broker dialogs pass "2" to the call helpers.
     */
    private void showYezuIMChoiceDialog() {
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(this, 3);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {
            @Override
            public void onIMChoose() {
                if (needLogin()) return;

                if (mHouseDetails != null) {
                    // Falls back to the fixed label when the owner name is empty.
                    String userName = "业主";
                    if (!TextUtils.isEmpty(mHouseDetails.getCurrUserName())) {
                        userName = mHouseDetails.getCurrUserName();
                    }
                    SessionHelper.startUUP2PSession(HouseDetailsActivity.this, mHouseDetails.getImId(), userName);
                    choiceMessageTypeDialog.dismiss();

                    boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;
                    callUtils.callIMPhone(HouseDetailsActivity.this, mHouseDetails.getImId(), mHouseDetails.getCityId(),
                            "1", mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                }
            }

            // The owner dialog offers no direct call, so this choice does nothing.
            @Override
            public void onCallChoose() {

            }

            @Override
            public void onHideCallChoose() {
                boolean isRectLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType()) ? true : false;
                callYunXinPhone(mHouseDetails.getImId(), mHouseDetails.getCityId(), "1",
                        mHouseDetails.getVipCaseId(), isRectLease ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                choiceMessageTypeDialog.dismiss();
            }
        });
        choiceMessageTypeDialog.show();
    }

    /**
     * Sends a house preview card to toId and opens the chat. Only caseType "1" (sale) and "2" or
     * "3" (rent) build a card; any other value sends nothing.
     */
    private void imChat(String toId) {
        if ("1".equals(caseType)) {
            HousePreviewMessageAttachment attachmentInfo = new HousePreviewMessageAttachment(99);
            String houseType = "[出售]";
            attachmentInfo.setPhoto(mHouseDetails.getThumbUrl());
            // Summary text, for example "XX3室2厅1卫面积89㎡楼层5/18售价120万". The sale price is always in
            // 万.
            attachmentInfo.setContent(mHouseDetails.getBuildName() + mHouseDetails.getHouseRoom() + "室" + mHouseDetails.getHouseHall()
                    + "厅" + mHouseDetails.getHouseWei() + "卫"
                    + "面积" + mHouseDetails.getHouseArea() + "㎡楼层" + mHouseDetails.getHouseFloor() + "/" + mHouseDetails.getHouseFloors()
                    + "售价" + mHouseDetails.getHouseTotalPrice() + "万");
            attachmentInfo.setTitle(houseType + mHouseDetails.getHouseSubject());
            attachmentInfo.setHouseroom(mHouseDetails.getHouseRoom());
            attachmentInfo.setHouseting(mHouseDetails.getHouseHall());
            attachmentInfo.setHousearea(mHouseDetails.getHouseArea());
            attachmentInfo.setHousewei(mHouseDetails.getHouseWei());
            attachmentInfo.setHouseprice(mHouseDetails.getHouseTotalPrice());
            attachmentInfo.setBuildname(mHouseDetails.getBuildName());
            attachmentInfo.setHousepriceunit("万");
            attachmentInfo.setHousereg(mHouseDetails.getRegionName());
            attachmentInfo.setHouseTagDesc((mHouseDetails.getHouseTagDesc()));
            attachmentInfo.setHouseOrientation(mHouseDetails.getHouseDirectCn());
            attachmentInfo.setHouseuseage(mHouseDetails.getBuildUsage());
            attachmentInfo.setHouseFloor(mHouseDetails.getHouseFloor()); // 房屋楼层
            attachmentInfo.setHouseFloors(mHouseDetails.getHouseFloors());  // 楼栋总楼层
            // When isAbove() is true the unit price shows "暂无". Otherwise an empty unit price
            // leaves the field unset, and a present one is formatted with "##0.#" (at most one
            // decimal place) and then "元/㎡" is appended.
            if (mHouseDetails.isAbove()) {
                attachmentInfo.setHouseunitprice("暂无");
            } else {
                if (!TextUtils.isEmpty((mHouseDetails.getHouseUnitPrice()))) {
                    attachmentInfo.setHouseunitprice(NumberHelper.formatNumber(
                            ((String.valueOf(mHouseDetails.getHouseUnitPrice()))), "##0.#") + "元/㎡");
                }
            }

            // 创建一个自定义消息：参数：用户的accid、会话类型、消息附件
            IMMessage message = MessageBuilder.createCustomMessage(toId, SessionTypeEnum.P2P, attachmentInfo);

            // 添加第三方推送属性
            Map<String, Object> values = new HashMap<String, Object>();
            // 发送人类型
            values.put("USER_TYPE", "经纪人");
            values.put("USER_FROM_TYPE", "2");
            values.put("CASE_ID", caseId);
            values.put("CASE_NO", "");
            // The sale branch always sends CASE_TYPE "1". The rent branch sends caseType itself,
            // "2" or "3".
            values.put("CASE_TYPE", "1");
            values.put("IM_COMPANY", "");
            // 留言给哪个经纪人
            values.put("IM_NAME", mHouseDetails.getCurrUserName());
            values.put("IM_PHONE", mHouseDetails.getCurrUserMobile());
            // 是否专家
            values.put("FROM_EXPERT", fromExpert);
            values.put("RE_SOURCE", mHouseDetails.getResource());
            values.put("cityId", mHouseDetails.getCityId());

            message.setRemoteExtension(values);

            HashMap<String, Object> payload = new HashMap<>();
            // The sender account goes into the push payload under NIM_USER_SESSIONID.
            payload.put("NIM_USER_SESSIONID", message.getFromAccount());
            message.setPushPayload(payload);

            CustomMessageConfig config = new CustomMessageConfig();
            // The preview card is kept out of the unread count.
            config.enableUnreadCount = false; //设置消息计数
            message.setConfig(config);
            // The status is marked success locally before the card is handed to the session
            // screen.
            message.setStatus(MsgStatusEnum.success);

            SessionHelper.startP2PSession2(HouseDetailsActivity.this, toId, true, message);
        } else if ("2".equals(caseType)||"3".equals(caseType)) {
            HousePreviewMessageAttachment attachmentInfo = new HousePreviewMessageAttachment(99);
            attachmentInfo.setPhoto(mHouseDetails.getThumbUrl());
            // The rent unit is appended only when getPriceUnitCn() is non-empty. Otherwise the
            // amount is shown bare, for example "租金3000".
            attachmentInfo.setContent(mHouseDetails.getBuildName() + mHouseDetails.getHouseRoom() + "室" + mHouseDetails.getHouseHall()
                    + "厅" + mHouseDetails.getHouseWei() + "卫"
                    + "面积" + mHouseDetails.getHouseArea() + "㎡楼层" + mHouseDetails.getHouseFloor() + "/" + mHouseDetails.getHouseFloors()
                    + "租金" + mHouseDetails.getHouseTotalPrice() + ( !TextUtils.isEmpty((mHouseDetails.getPriceUnitCn())) ? mHouseDetails.getPriceUnitCn() :""));
            // "2" is titled 整租 and "3" is titled 合租. No other value reaches this branch.
            if("2".equals(caseType))
            attachmentInfo.setTitle("[整租]" + mHouseDetails.getHouseSubject());
            else if("3".equals(caseType)){
                attachmentInfo.setTitle("[合租]" + mHouseDetails.getHouseSubject());
            }
            attachmentInfo.setHouseroom(mHouseDetails.getHouseRoom());
            attachmentInfo.setHouseting(mHouseDetails.getHouseHall());
            attachmentInfo.setHousearea(mHouseDetails.getHouseArea());
            attachmentInfo.setHousewei(mHouseDetails.getHouseWei());
            attachmentInfo.setHouseprice(mHouseDetails.getHouseTotalPrice());
            attachmentInfo.setBuildname(mHouseDetails.getBuildName());
            // The unit is set to an empty string rather than left null when none is given.
            attachmentInfo.setHousepriceunit(!TextUtils.isEmpty((mHouseDetails.getPriceUnitCn())) ? mHouseDetails.getPriceUnitCn() : "");

            attachmentInfo.setHousereg(mHouseDetails.getRegionName());
            attachmentInfo.setHouseTagDesc((mHouseDetails.getHouseTagDesc()));
            attachmentInfo.setHouseOrientation(mHouseDetails.getHouseDirectCn());
            attachmentInfo.setHouseuseage(mHouseDetails.getBuildUsage());
            attachmentInfo.setHouseFloor(mHouseDetails.getHouseFloor()); // 房屋楼层
            attachmentInfo.setHouseFloors(mHouseDetails.getHouseFloors());  // 楼栋总楼层

            // 创建一个自定义消息：参数：用户的accid、会话类型、消息附件
            IMMessage message = MessageBuilder.createCustomMessage(toId, SessionTypeEnum.P2P, attachmentInfo);

            // 添加第三方推送属性
            Map<String, Object> values = new HashMap<String, Object>();
            // 发送人类型
            values.put("USER_TYPE", "经纪人");
            values.put("USER_FROM_TYPE", "2");
            values.put("CASE_ID", caseId);
            values.put("CASE_NO", "");
            values.put("CASE_TYPE", caseType);
            values.put("IM_COMPANY", " ");
            // 留言给哪个经纪人
            values.put("IM_NAME", mHouseDetails.getCurrUserName());
            values.put("IM_PHONE", mHouseDetails.getCurrUserMobile());
            // 是否专家
            values.put("FROM_EXPERT", fromExpert);
            values.put("RE_SOURCE", mHouseDetails.getResource());
            values.put("cityId", mHouseDetails.getCityId());

            message.setRemoteExtension(values);

            HashMap<String, Object> payload = new HashMap<>();
            payload.put("NIM_USER_SESSIONID", message.getFromAccount());
            message.setPushPayload(payload);

            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false; //设置消息计数
            message.setConfig(config);
            message.setStatus(MsgStatusEnum.success);

            SessionHelper.startP2PSession2(HouseDetailsActivity.this, toId, true, message);
        }
    }

    //房屋详情model



    /**
     * 房屋类型:1 出售  2 整租  3合租
     */
    /**
     * 房屋来源
     */
    /** 房源ID */


    /**
     * 经纪人IM
     */
    private void imChatForCollect(String accid, ShareBrokerInfoModel owner) {
        // Only case types "1" (sale) and "2"/"3" (rent) start a chat. Any other value does
        // nothing.
        if ("1".equals(caseType)){
            HousePreviewMessageAttachment packetOne = new HousePreviewMessageAttachment(99);
            packetOne.setPhoto(mHouseDetails.getThumbUrl());
            packetOne.setContent(mHouseDetails.getBuildName()+mHouseDetails.getHouseRoom()+"室"+mHouseDetails.getHouseHall()+"厅"+mHouseDetails.getHouseWei()+"卫面积"+mHouseDetails.getHouseArea()+"㎡楼层"
                    +mHouseDetails.getHouseFloor()+"/" +mHouseDetails.getHouseFloors()+"售价"+mHouseDetails.getHouseTotalPrice()+"万");
            packetOne.setTitle("[出售]"+ mHouseDetails.getHouseSubject());
            packetOne.setHouseroom(mHouseDetails.getHouseRoom());
            packetOne.setHouseting(mHouseDetails.getHouseHall());
            packetOne.setHousearea(mHouseDetails.getHouseArea());
            packetOne.setHousewei(mHouseDetails.getHouseWei());
            packetOne.setHouseprice(mHouseDetails.getHouseTotalPrice());
            packetOne.setBuildname(mHouseDetails.getBuildName());
            packetOne.setHousepriceunit("万");
            packetOne.setHousereg(mHouseDetails.getRegionName());
            packetOne.setHouseTagDesc(mHouseDetails.getHouseTagDesc());
            packetOne.setHouseOrientation(mHouseDetails.getHouseDirectCn());//mHouseDetails.getHouseDirectCn()获取朝向
            packetOne.setHouseuseage(mHouseDetails.getBuildUsage());
            packetOne.setHouseFloor(mHouseDetails.getHouseFloor());
            packetOne.setHouseFloors(mHouseDetails.getHouseFloors());
            // When isAbove is set the unit price shows "暂无". When the unit price is empty it is
            // left unset.
            if (mHouseDetails.isAbove()){
                packetOne.setHouseunitprice("暂无");
            }else {
                if (!TextUtils.isEmpty(mHouseDetails.getHouseUnitPrice())){
                    packetOne.setHouseunitprice(NumberHelper.formatNumber(String.valueOf(mHouseDetails.getHouseUnitPrice()), "##0.#")+"元/㎡");
                }
            }

            IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, packetOne);

            Map<String, Object> map = new HashMap<>();
            map.put("USER_TYPE", "经纪人");
            map.put("USER_FROM_TYPE", "2");
            map.put("CASE_ID", caseId);
            map.put("CASE_NO", "");
            // The sale branch always sends "1" here, regardless of caseType.
            map.put("CASE_TYPE", "1");
            map.put("IM_COMPANY", "");
            map.put("IM_NAME", owner.getUserName());
            map.put("IM_PHONE", owner.getUserMobile());
            map.put("FROM_EXPERT", fromExpert);
            map.put("RE_SOURCE", mHouseDetails.getResource());
            map.put("cityId", mHouseDetails.getCityId());
            message.setRemoteExtension(map);
            HashMap<String, Object> pushPayload = new HashMap<>();
            // The push payload carries the sender account so the receiving side can identify the
            // session.
            pushPayload.put("NIM_USER_SESSIONID", message.getFromAccount());
            message.setPushPayload(pushPayload);

            CustomMessageConfig config = new CustomMessageConfig();
            // The preview card does not add to the unread count.
            config.enableUnreadCount = false;
            message.setConfig(config);

            // The preview is marked as already sent before the session is opened with it.
            message.setStatus(MsgStatusEnum.success);
            SessionHelper.startP2PSession2(this, accid, true, message);
        }else if ("2".equals(caseType) || "3".equals(caseType)){
            HousePreviewMessageAttachment packetOne = new HousePreviewMessageAttachment(99);
            packetOne.setPhoto(mHouseDetails.getThumbUrl());
            // The rental text uses the price unit from the details, or nothing when it is empty.
            // The sale text always uses "万".
            packetOne.setContent(mHouseDetails.getBuildName()+mHouseDetails.getHouseRoom()+"室"+mHouseDetails.getHouseHall()+"厅"+mHouseDetails.getHouseWei()+"卫面积"+mHouseDetails.getHouseArea()+"㎡楼层"
                    +mHouseDetails.getHouseFloor()+"/" +mHouseDetails.getHouseFloors()+"租金"+mHouseDetails.getHouseTotalPrice()+(!TextUtils.isEmpty(mHouseDetails.getPriceUnitCn())?mHouseDetails.getPriceUnitCn():""));
            if ("2".equals(caseType)){
                packetOne.setTitle("[整租]"+ mHouseDetails.getHouseSubject());
            }else if ("3".equals(caseType)){
                packetOne.setTitle("[合租]"+ mHouseDetails.getHouseSubject());
            }

            packetOne.setHouseroom(mHouseDetails.getHouseRoom());
            packetOne.setHouseting(mHouseDetails.getHouseHall());
            packetOne.setHousearea(mHouseDetails.getHouseArea());
            packetOne.setHousewei(mHouseDetails.getHouseWei());
            packetOne.setHouseprice(mHouseDetails.getHouseTotalPrice());
            packetOne.setBuildname(mHouseDetails.getBuildName());
            packetOne.setHousepriceunit(!TextUtils.isEmpty(mHouseDetails.getPriceUnitCn())?mHouseDetails.getPriceUnitCn():"");
            packetOne.setHousereg(mHouseDetails.getRegionName());
            packetOne.setHouseTagDesc(mHouseDetails.getHouseTagDesc());
            packetOne.setHouseOrientation(mHouseDetails.getHouseDirectCn());//mHouseDetails.getHouseDirectCn()获取朝向
            packetOne.setHouseuseage(mHouseDetails.getBuildUsage());
            packetOne.setHouseFloor(mHouseDetails.getHouseFloor());
            packetOne.setHouseFloors(mHouseDetails.getHouseFloors());

            IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, packetOne);

            Map<String, Object> map = new HashMap<>();
            map.put("USER_TYPE", "经纪人");
            map.put("USER_FROM_TYPE", "2");
            map.put("CASE_ID", caseId);
            map.put("CASE_NO", "");
            map.put("CASE_TYPE", caseType);
            map.put("IM_COMPANY", " ");
            map.put("IM_NAME", owner.getUserName());
            map.put("IM_PHONE", owner.getUserMobile());
            map.put("FROM_EXPERT", fromExpert);
            map.put("RE_SOURCE", mHouseDetails.getResource());
            map.put("cityId", mHouseDetails.getCityId());
            message.setRemoteExtension(map);
            HashMap<String, Object> pushPayload = new HashMap<>();
            pushPayload.put("NIM_USER_SESSIONID", message.getFromAccount());
            message.setPushPayload(pushPayload);

            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            message.setConfig(config);

            message.setStatus(MsgStatusEnum.success);
            SessionHelper.startP2PSession2(this, accid, true, message);
        }

    }

    /**
     * 合租的时候电话弹窗
     */
    private void callHeZuMoblie() {
        // An empty mobile only shows a toast. No dialog appears and no request is made.
        if(TextUtils.isEmpty(mHouseDetails.getCurrUserMobile()))
        {
            PromptUtil.showToast("暂无号码");
        }
        else
        {
            String callphone = "";
            // The stored number may be encrypted. It is decrypted only for dialing, and the field
            // itself is left untouched.
            if(mHouseDetails.IsDecrypt()){
                callphone=Reqsecurer.decrypt(mHouseDetails.getCurrUserMobile());
            }else{
                callphone=mHouseDetails.getCurrUserMobile();
            }
            // With isCallPhoneType set, the owner is dialed directly with no 400 dialog and no
            // call record.
            if (mHouseDetails.isCallPhoneType()){
                directCall(callphone,true,false,false);
            }else // 获取业主400
            {
                if(mHouseDetails.Is400Mobile()){
                    show400Dialog(callphone,"4",true,false);
                }else{
                    getYeZu400Moblie();
                }

            }
        }
    }

    private void getYeZu400Moblie(){
        showProgressBar();
        // Sends the stored mobile as-is, which may still be encrypted.
        HouseRepository.getInstance().getYeZu400Phone(reSource,cityId,mHouseDetails.getCurrUserMobile())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<YeZuMoblieModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(YeZuMoblieModel model) {
                        super.onNext(model);
                        // An empty 400 number leaves the details unchanged and shows nothing.
                        if(!TextUtils.isEmpty(model.getCurrUser400Mobile())){
                            show400Dialog(model.isDecrypt()?Reqsecurer.decrypt(model.getCurrUser400Mobile()):model.getCurrUser400Mobile(),"4",true,false);
                            // Caches the 400 number and its flags on the details so the next tap
                            // takes the Is400Mobile branch and opens the dialog without another
                            // request. The stored number is the raw value, which is decrypted
                            // again on use when the decrypt flag is set.
                            mHouseDetails.setCurrUserMobile(model.getCurrUser400Mobile());
                            mHouseDetails.setIsDecrypt(model.isDecrypt());
                            mHouseDetails.setIs400Mobile(model.is400Mobile());
                        }
                    }
                });

    }

    /**
     * 400弹出窗
     */
    private void show400Dialog(String phoneNumber, String callType,boolean isHZ,boolean isBroker) {
        // 弹出400电话窗口
        final CenterTipsDialog dialog = new CenterTipsDialog(HouseDetailsActivity.this);
        dialog.show();
        dialog.setContentCenter();

        // Commas are replaced with "转" only in the displayed text. Dialing and the call record
        // both get the unchanged phoneNumber.
        dialog.setContents(phoneNumber.replace(",","转"));
        dialog.setNegative("取消");
        dialog.setPositive("呼叫");

        dialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {

            @Override
            public void onSelectedCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSelectedOk() {
                dialog.dismiss();
                // This is always a 400 call (is400 is true). The callType passed on is "4" for the
                // owner's 400 line and "3" for a broker.
                directCall(phoneNumber,isHZ,true,isBroker);
                // 400拨打电话接口
                updateCallInfo(phoneNumber,callType);
            }
        });

    }

    /**
     * 电话拨打
     */
    private void call(String ownerPhone, final boolean isHZ) {
        if (TextUtils.isEmpty(ownerPhone)) return;

        // Login is required only for sale and whole-rent listings whose source is not "1". Shared
        // rentals and source "1" dial without login.
        if ("1".equals(caseType)&& !"1".equals(reSource)) {//未登陆，先去登陆
            if(needLogin())return;
        }else if("2".equals(caseType)&& !"1".equals(reSource)){
            if(needLogin())return;
        }

        directCall(ownerPhone,false,false,isHZ);
    }

    /**
     * 直接拨打电话，不需要"转"这种拨打方式
     */
    private void directCall(String ownerPhone,boolean isHZ,boolean is400,boolean isBroker){
        // When the details have not been loaded, nothing is dialed.
        if (mHouseDetails!=null){
            int isouse=0;
            // Both whole and shared rentals are reported as case type "2". A sale passes its own
            // case type through.
            if ("2".equals(mHouseDetails.getCaseType())||"3".equals(mHouseDetails.getCaseType())){//租房
                isouse=1;
            }
            // A broker call uses the listing archive id and type "2". An owner call uses the
            // building owner's archive id and type "1". The call channel is "4" for a 400 number
            // and "2" otherwise.
            callUtils.callNromal(this,ownerPhone, isBroker ? mHouseDetails.getArchiveId() : mHouseDetails.getBuildOwnerArchiveId(), is400 ? "4" : "2", mHouseDetails.getCityId(),
                    isBroker?"2":"1", mHouseDetails.getVipCaseId(), isouse==0?mHouseDetails.getCaseType():"2", mHouseDetails.getResource());
        }
    }

    /**
     * 经纪人列表
     */
    private void setFamousAgent() {
        famousAgentList = mHouseDetails.getGpBrokerList();

        if(famousAgentList != null && famousAgentList.size()>0){
            // The broker section is shown only for a non-empty list. A null or empty list hides
            // it.
            mLayoutFamousAgent.setVisibility(View.VISIBLE);

            final FamousAgentAdapter adapter = new FamousAgentAdapter(this, famousAgentList);
            mListviewFamousAgent.setAdapter(adapter);

            adapter.setOnCallPhoneListener(new FamousAgentAdapter.OnCallPhoneListener() {
                @Override
                public void callPosition(int position) {
                    if(needLogin())return;
                    // Uses the cached 400 number when there is one. Otherwise it fetches one, and
                    // the dialog opens only if the fetch returns a non-empty number.
                    String broker400Phone = famousAgentList.get(position).getBroker400Phone();
                    String brokerMobilePhone = famousAgentList.get(position).getBrokerMobilePhone();

                    if (!TextUtils.isEmpty(broker400Phone)) {
                        show400Dialog(broker400Phone,"3",false,true);
                    } else {
                        showProgressBar();
                        get400Phone(brokerMobilePhone);
                    }
                }
            });

            // Prefetches a 400 number, one request per broker that has none yet. Each result is
            // written back into famousAgentList, so a later tap can open the dialog directly
            // instead of waiting on get400Phone.
            if ((mHouseDetails.isOpenSynGet400phone())){
                for (int i=0;i<famousAgentList.size();i++){
                    FamousAgentModel model = famousAgentList.get(i);
                    if (TextUtils.isEmpty(model.getBroker400Phone())){
                        set400Phone(caseId,model.getBrokerMobilePhone());
                    }
                }
            }
        }else{
            mLayoutFamousAgent.setVisibility(View.GONE);
        }
    }

    /**
     * 获取经纪人400电话
     */
    private void get400Phone(String brokerMobilePhone) {
        // The city comes from the current located city, not from the cityId field.
        HouseRepository.getInstance()
                .get400Phone(caseId, CommonRepository.getInstance()
                        .getCurrentLocate()
                        .getCityID(), brokerMobilePhone)
                .compose(this.<FamousAgentModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<FamousAgentModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(FamousAgentModel model) {
                        super.onNext(model);

                        // Closes the progress bar before the dialog opens. The close in
                        // onCompleted runs again afterwards.
                        dismissProgressBar();

                        if (!TextUtils.isEmpty(model.getBroker400Phone())) {
                            show400Dialog(model.getBroker400Phone(),"3",false,true);
                        }
                    }
                });

    }

    /**
     * 更新拨打电话记录
     */
    private void updateCallInfo(String phone,final String callType) {
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        // Stays null when no user is stored, and the record is sent without a distributor.
        String distributorId = null;
        if (userModel != null) {
            distributorId = userModel.getUserId();
        }

        HouseRepository.getInstance()
                .updateCallInfo(caseType, caseId, CommonRepository.getInstance()
                                .getCurrentLocate()
                                .getCityID(),
                        reSource, phone, callType, distributorId).compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    // Failures of the call record are ignored, since the call has already been
                    // placed.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 预先获取经纪人400电话
     */
    private void set400Phone(String caseIdValue, String brokerMobilePhone) {
        HouseRepository.getInstance()
                .get400Phone(caseIdValue, CommonRepository.getInstance()
                        .getCurrentLocate()
                        .getCityID(), brokerMobilePhone)
                .compose(this.<FamousAgentModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<FamousAgentModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                    // Prefetch failures are ignored, and the broker keeps an empty 400 number
                    // until a tap fetches one.
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(FamousAgentModel model) {
                        super.onNext(model);
                          set400Phone(model);
                    }
                });

    }

    /**
     *  获取到的400电话存入经纪人列表
     */
    private void set400Phone(FamousAgentModel model) {
        for (int i=0;i<famousAgentList.size();i++){
            String brokerMobilePhone = famousAgentList.get(i).getBrokerMobilePhone(); //经纪人手机
            String phone400 = model.getBroker400Phone(); //400
            if(phone400==null)return;
            // Matches brokers by mobile number, so every list entry with that mobile gets the same
            // 400 number. A null 400 number leaves the list unchanged.
            if (model.getBrokerMobilePhone().equals(brokerMobilePhone)){
                famousAgentList.get(i).setBroker400Phone(phone400); //400
            }
        }
    }



    private void setMapView() {
        // The map block and POI radio listener are set up only when both coordinates are present.
        // Note that y is passed before x.
        if(!TextUtils.isEmpty(mHouseDetails.getBuildPositiony()) && !TextUtils.isEmpty(mHouseDetails.getBuildPositionx())){
            mLinearMatchingMap.setVisibility(View.VISIBLE);
            mRadioPoiType.setOnCheckedChangeListener(this);
            setMapBitmap(mHouseDetails.getBuildPositiony(),mHouseDetails.getBuildPositionx());
        }else{
            mLinearMatchingMap.setVisibility(View.GONE);
        }
    }


/**
 * 房源 详情页
 */
    /**
     * Holds the converted building coordinates set in setMapBitmap. The value stays 0.0 when the
     * coordinates were empty, because that path returns early.
     */
    /**
     * Set to "0" or "1" by the expert call button before a call starts.
     */
    /**
     * A single instance is reused for every call started from this screen.
     */

    private void setMapBitmap(String longitude, String latitude) {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            mLinearMatchingMap.setVisibility(View.GONE);
            // 没有坐标时无法定位，直接返回
            return;
        }
        mBaiduMap = mBmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The building is drawn through the my-location layer, using the scaled icon as the
        // marker. Later setMyLocationData calls move this marker.
        mCurrentMarker = BitmapDescriptorFactory.fromBitmap(zoomBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iocn_map)));
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, false, mCurrentMarker, 0, 0));
        // All gestures are off, so the map cannot be panned or zoomed. A tap only opens the POI
        // screen.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent call2PoiActivity;
                // Uses the building position when both parts are non-empty, and otherwise falls
                // back to the current located city. Either way the strings must parse as doubles.
                if (!TextUtils.isEmpty(mHouseDetails.getBuildPositiony()) && !TextUtils.isEmpty(mHouseDetails.getBuildPositionx())) {
                    call2PoiActivity = HousesPOIActivity.getCall2PoiActivity(HouseDetailsActivity.this,
                            Double.parseDouble(mHouseDetails.getBuildPositionx()),
                            Double.parseDouble(mHouseDetails.getBuildPositiony()),
                            "\u516c\u4ea4", true);
                } else {
                    CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
                    call2PoiActivity = HousesPOIActivity.getCall2PoiActivity(HouseDetailsActivity.this,
                            Double.parseDouble(currentLocate.getLat()), Double.parseDouble(currentLocate.getLng()),
                            "\u516c\u4ea4", true);
                }
                startActivity(call2PoiActivity);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        mBmapView.showZoomControls(false);
        mBmapView.showScaleControl(false);
        // Parses the raw strings and converts them with CoordTransUtil.map_tx2bd. Every later map
        // call uses the converted point, and buildLatitude and buildLongitude store it. A
        // non-numeric string throws NumberFormatException here, after the map has already been set
        // up.
        LatLng latLng = CoordTransUtil.map_tx2bd(Double.parseDouble(latitude), Double.parseDouble(longitude));
        buildLongitude = latLng.longitude;
        buildLatitude = latLng.latitude;
        // Accuracy and direction are fixed values. Only latitude and longitude come from the
        // building.
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(45.0F)
                .direction(100.0F)
                .latitude(latLng.latitude)
                .longitude(latLng.longitude)
                .build();
        mBaiduMap.setMyLocationData(locationData);
        LinearLayout poiLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_poi_house_detail, null);
        ((TextView) poiLayout.findViewById(R.id.text_build_name)).setText(mHouseDetails.getBuildName());
        // The info window is anchored at the same converted point as the marker and shows the
        // building name.
        InfoWindow infoWindow = new InfoWindow(poiLayout, latLng, 15);
        mBaiduMap.showInfoWindow(infoWindow);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 17 lies inside the 13 to 18 range set below, so the animation target is not clamped
        // by those limits.
        builder.target(latLng).zoom(17.0F);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // The zoom range is applied after the animation is requested. It limits any later zoom
        // changes.
        mBaiduMap.setMaxAndMinZoomLevel(18.0F, 13.0F);
    }

    /**
     * 把图标缩放到 40x60 以内
     */
    private Bitmap zoomBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Uses the smaller of the two ratios so the aspect ratio is kept and both limits hold. For
        // example, 80x90 gives min(0.5, 0.667) = 0.5, so the result is 40x45. Smaller icons are
        // scaled up: 20x20 gives a scale of 2.0, so the result is 40x40.
        float scale = Math.min((float) 40 / width, (float) 60 / height);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Filtering is on (true) so the scaled marker is smoothed.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.i("checkedId", "" + checkedId);
        // The first type is the default, and any checked id not listed below keeps it.
        String poiType = "\u516c\u4ea4";
        switch (checkedId) {
            case R.id.btn_poi_bank:
                poiType = "\u94f6\u884c";
                break;
            case R.id.btn_poi_fitness:
                poiType = "\u8fd0\u52a8\u5065\u8eab";
                break;
            case R.id.btn_poi_hospital:
                poiType = "\u533b\u9662";
                break;
            case R.id.btn_poi_recreation:
                poiType = "\u4f11\u95f2\u5a31\u4e50";
                break;
            case R.id.btn_poi_repast:
                poiType = "\u9910\u996e";
                break;
            case R.id.btn_poi_school:
                poiType = "\u5b66\u6821";
                break;
            case R.id.btn_poi_shopping:
                poiType = "\u8d2d\u7269";
                break;
            case R.id.btn_poi_subway:
                poiType = "\u5730\u94c1";
                break;
            default:
                break;
        }
        Intent call2PoiActivity;
        // Same coordinate choice as the map tap: the building position if both parts are present,
        // otherwise the current located city.
        if (!TextUtils.isEmpty(mHouseDetails.getBuildPositiony()) && !TextUtils.isEmpty(mHouseDetails.getBuildPositionx())) {
            call2PoiActivity = HousesPOIActivity.getCall2PoiActivity(this,
                    Double.parseDouble(mHouseDetails.getBuildPositionx()),
                    Double.parseDouble(mHouseDetails.getBuildPositiony()), poiType, true);
        } else {
            CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
            call2PoiActivity = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(currentLocate.getLat()),
                    Double.parseDouble(currentLocate.getLng()), poiType, true);
        }
        ((RadioButton) group.findViewById(checkedId)).setChecked(false);
        startActivity(call2PoiActivity);
        // Called with the same type that was passed to the POI screen.
        ambitusMating(poiType);
    }

    private void setCommunityAgentThreeTypeInfo() {
        String buildId = mHouseDetails.getBuildId();
        // The request is tied to the activity lifecycle through bindToLifecycle, so the view
        // updates in onNext are meant to run only while the activity is alive.
        HouseListRepository.getInstance().getExpertVillageList(cityId, buildId)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ExpertVillageModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        Log.e("===z", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged, and the expert section keeps whatever state it
                        // had.
                        super.onError(e);
                        Log.e("===z", "onError = " + e.toString());
                    }

                    @Override
                    public void onNext(ExpertVillageModel expertVillageModel) {
                        super.onNext(expertVillageModel);
                        // Null and empty lists both hide the whole expert section. Sizes 1 and 2
                        // get their own layouts, and any larger size takes the three-person
                        // layout, which shows only the first three entries.
                        List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList = expertVillageModel.getBuildBiddInfoVOList();
                        if (buildBiddInfoVOList == null || buildBiddInfoVOList.size() == 0) {
                            mLinearCommunityExpert.setVisibility(View.GONE);
                        } else {
                            int size = buildBiddInfoVOList.size();
                            if (size == 1) {
                                mLlExpertOnePerson.setVisibility(View.VISIBLE);
                                mLlExpertTwoPersons.setVisibility(View.GONE);
                                mLlExpertThreePersons.setVisibility(View.GONE);
                                ImageView imgHead = (ImageView) mLlExpertOnePerson.findViewById(R.id.img_head);
                                TextView tvCommunityExpertName = (TextView) mLlExpertOnePerson.findViewById(R.id.tv_community_expert_name);
                                TextView tvEntrustAgent = (TextView) mLlExpertOnePerson.findViewById(R.id.tv_entrust_agent);
                                TextView tvCall = (TextView) mLlExpertOnePerson.findViewById(R.id.tv_call);
                                ImageView imgIntegrity = (ImageView) mLlExpertOnePerson.findViewById(R.id.img_integrity);
                                ImageView imageMonthPay = (ImageView) mLlExpertOnePerson.findViewById(R.id.image_month_pay);
                                final ExpertVillageModel.BuildBiddInfoVOListBean buildBiddInfoVOListBean = buildBiddInfoVOList.get(0);
                                // A null first entry leaves the one-person layout visible but with
                                // no data and no click handlers.
                                if (buildBiddInfoVOListBean != null) {
                                    String buildOwnerName = buildBiddInfoVOListBean.getBuildOwnerName();
                                    String buildOwnerPicUrl = buildBiddInfoVOListBean.getBuildOwnerPicUrl();
                                    String buildIntegrity = buildBiddInfoVOListBean.getBuildIntegrity();
                                    String isOpenRent = buildBiddInfoVOListBean.getIsOpenRent();
                                    // Each null field leaves its view as it was rather than
                                    // clearing it.
                                    if (buildOwnerName != null) {
                                        tvCommunityExpertName.setText(buildOwnerName);
                                    }
                                    if (buildOwnerPicUrl != null) {
                                        Glide.with(MyApplication.getContext()).
                                                load(new CustomImageSizeModelFutureStudio(buildOwnerPicUrl)).
                                                placeholder(R.drawable.default_agent_head).
                                                transform(new GlideCircleTransform(MyApplication.getContext())).
                                                into(imgHead);
                                    }
                                    // "1" shows the monthly-pay icon and any other value hides it.
                                    // A null value leaves the icon's visibility unchanged. The
                                    // integrity icon below follows the same rule.
                                    if (isOpenRent != null) {
                                        if (isOpenRent.equals("1")) {
                                            imageMonthPay.setVisibility(View.VISIBLE);
                                        } else {
                                            imageMonthPay.setVisibility(View.GONE);
                                        }
                                    }
                                    if (buildIntegrity != null) {
                                        if (buildIntegrity.equals("1")) {
                                            imgIntegrity.setVisibility(View.VISIBLE);
                                        } else {
                                            imgIntegrity.setVisibility(View.GONE);
                                        }
                                    }
                                    // Opens the agent page for the first entry's build owner
                                    // archive id.
                                    mLlExpertOnePerson.setOnClickListener(v -> {
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOListBean.getBuildOwnerArchiveId()));
                                    });
                                    tvCall.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //判断是否已经登陆
                                            if (needLogin()) {
                                                return;
                                            }

                                            // fromExpert is "0" when the house's archive id equals
                                            // its build owner archive id, and "1" otherwise. It is
                                            // set before the chat and call start.
                                            if (mHouseDetails.getArchiveId().equals(mHouseDetails.getBuildOwnerArchiveId())) {
                                                //自己房源自己打电话
                                                fromExpert = "0";
                                            } else {
                                                fromExpert = "1";
                                            }
                                            //调用im
                                            imChat(mHouseDetails.getBuildOwnerArchiveId());
                                            //打电话
                                            if (mHouseDetails != null) {
                                                // isDefault only chooses the case type sent below:
                                                // "2" for case types 2 or 3, otherwise the house's
                                                // own case type.
                                                int isDefault = 0;
                                                // caseType 为 2 或 3 时按 2 传
                                                if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                                                    isDefault = 1;
                                                }

                                                callUtils.callIMPhone(HouseDetailsActivity.this,
                                                        mHouseDetails.getBuildOwnerArchiveId(),
                                                        mHouseDetails.getCityId(),
                                                        "2",
                                                        mHouseDetails.getVipCaseId(),
                                                        isDefault == 0 ? mHouseDetails.getCaseType() : "2",
                                                        mHouseDetails.getResource()
                                                );
                                            }
                                        }
                                    });
                                    tvEntrustAgent.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showReleaseDialog();
                                        }
                                    });
                                }
                            } else if (size == 2) {
                                mLlExpertOnePerson.setVisibility(View.GONE);
                                mLlExpertTwoPersons.setVisibility(View.VISIBLE);
                                mLlExpertThreePersons.setVisibility(View.GONE);

                                ImageView imgHeadOne = (ImageView) mLlExpertTwoPersons.findViewById(R.id.img_head_one);
                                TextView tvNameOne = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_name_one);
                                RatingBar rbvStarOne = (RatingBar) mLlExpertTwoPersons.findViewById(R.id.rbv_star_one);
                                TextView tvSaleOne = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_sale_one);
                                TextView tvRentOne = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_rent_one);
                                ImageView imgHeadTwo = (ImageView) mLlExpertTwoPersons.findViewById(R.id.img_head_two);
                                TextView tvNameTwo = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_name_two);
                                RatingBar rbvStarTwo = (RatingBar) mLlExpertTwoPersons.findViewById(R.id.rbv_star_two);
                                TextView tvSaleTwo = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_sale_two);
                                TextView tvRentTwo = (TextView) mLlExpertTwoPersons.findViewById(R.id.tv_rent_two);
                                RelativeLayout rlItemExpOne = (RelativeLayout) mLlExpertTwoPersons.findViewById(R.id.rl_item_exp_one);
                                RelativeLayout rlItemExpTwo = (RelativeLayout) mLlExpertTwoPersons.findViewById(R.id.rl_item_exp_two);

                                // Entries 0 and 1 are read here. Since size is exactly 2 in this
                                // branch, both indexes exist.
                                setExpInfo(buildBiddInfoVOList.get(0), imgHeadOne, tvNameOne, rbvStarOne, tvSaleOne, tvRentOne);
                                setExpInfo(buildBiddInfoVOList.get(1), imgHeadTwo, tvNameTwo, rbvStarTwo, tvSaleTwo, tvRentTwo);
                                rlItemExpOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The list is read again when the tap happens, using the
                                        // same list this callback captured.
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOList.get(0).getBuildOwnerArchiveId()));
                                    }
                                });

                                rlItemExpTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOList.get(1).getBuildOwnerArchiveId()));
                                    }
                                });
                            } else {
                                mLlExpertOnePerson.setVisibility(View.GONE);
                                mLlExpertTwoPersons.setVisibility(View.GONE);
                                mLlExpertThreePersons.setVisibility(View.VISIBLE);

                                ImageView imgHeadOne = (ImageView) mLlExpertThreePersons.findViewById(R.id.img_head_one);
                                TextView tvNameOne = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_name_one);
                                RatingBar rbvStarOne = (RatingBar) mLlExpertThreePersons.findViewById(R.id.rbv_star_one);
                                TextView tvSaleOne = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_sale_one);
                                TextView tvRentOne = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_rent_one);
                                ImageView imgHeadTwo = (ImageView) mLlExpertThreePersons.findViewById(R.id.img_head_two);
                                TextView tvNameTwo = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_name_two);
                                RatingBar rbvStarTwo = (RatingBar) mLlExpertThreePersons.findViewById(R.id.rbv_star_two);
                                TextView tvSaleTwo = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_sale_two);
                                TextView tvRentTwo = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_rent_two);
                                ImageView imgHeadThree = (ImageView) mLlExpertThreePersons.findViewById(R.id.img_head_three);
                                TextView tvNameThree = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_name_three);
                                RatingBar rbvStarThree = (RatingBar) mLlExpertThreePersons.findViewById(R.id.rbv_star_three);
                                TextView tvSaleThree = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_sale_three);
                                TextView tvRentThree = (TextView) mLlExpertThreePersons.findViewById(R.id.tv_rent_three);
                                RelativeLayout rlItemExpOne = (RelativeLayout) mLlExpertThreePersons.findViewById(R.id.rl_item_exp_one);
                                RelativeLayout rlItemExpTwo = (RelativeLayout) mLlExpertThreePersons.findViewById(R.id.rl_item_exp_two);
                                RelativeLayout rlItemExpThree = (RelativeLayout) mLlExpertThreePersons.findViewById(R.id.rl_item_exp_three);

                                // Only indexes 0 to 2 are read. Entries past the third are
                                // ignored.
                                setExpInfo(buildBiddInfoVOList.get(0), imgHeadOne, tvNameOne, rbvStarOne, tvSaleOne, tvRentOne);
                                setExpInfo(buildBiddInfoVOList.get(1), imgHeadTwo, tvNameTwo, rbvStarTwo, tvSaleTwo, tvRentTwo);
                                setExpInfo(buildBiddInfoVOList.get(2), imgHeadThree, tvNameThree, rbvStarThree, tvSaleThree, tvRentThree);
                                rlItemExpOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOList.get(0).getBuildOwnerArchiveId()));
                                    }
                                });

                                rlItemExpTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOList.get(1).getBuildOwnerArchiveId()));
                                    }
                                });

                                rlItemExpThree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOList.get(2).getBuildOwnerArchiveId()));
                                    }
                                });
                            }
                        }
                    }
                });
    }

/**
 * Detail screen for one listing. caseType ("1", "2" or "3") decides which info section, dialog
 * wording and register target are used.
 */






    /**
     * True while the optional community rows are expanded; only the expand click toggles it.
     */
    /**
     * Holds the view inflated from mStubHezuDesc1. A ViewStub can be inflated only once, because
     * inflating removes it from the hierarchy, so later calls must reuse this view.
     */
    /**
     * One instance per activity, reused for every IM call.
     */

    /**
     * Fills one expert row. A null bean leaves all views untouched. A null name, star level or
     * picture URL leaves that view as it was, while the sale and lease counts are always written,
     * even when 0. starLevel must parse as a float, e.g. "4.5".
     */
    private void setExpInfo(ExpertVillageModel.BuildBiddInfoVOListBean buildBiddInfoVOListBean,
            ImageView icon, TextView name, RatingBar ratingBar, TextView tvSaleNum,
            TextView tvLeaseNum) {
        if (buildBiddInfoVOListBean != null) {
            String buildOwnerName = buildBiddInfoVOListBean.getBuildOwnerName();
            String buildOwnerPicUrl = buildBiddInfoVOListBean.getBuildOwnerPicUrl();
            String starLevel = buildBiddInfoVOListBean.getStarLevel();
            int saleNum = buildBiddInfoVOListBean.getSaleNum();
            int leaseNum = buildBiddInfoVOListBean.getLeaseNum();
            if (buildOwnerName != null) {
                name.setText(buildOwnerName);
            }
            if (starLevel != null) {
                ratingBar.setRating(Float.parseFloat(starLevel));
            }
            tvSaleNum.setText("出售:" + saleNum);
            tvLeaseNum.setText("出租:" + leaseNum);
            if (buildOwnerPicUrl != null) {
                // The default head image shows if loading the URL fails.
                Glide.with(this)
                    .load(new CustomImageSizeModelFutureStudio(buildOwnerPicUrl))
                    .error(R.drawable.default_agent_head)
                    .into(icon);
            }
        }
    }

    //社区专家
    private void setCommunityExpert() {
        mHouseDetails.getBuildOwnerArchiveId();
        // The expert block shows only when the flag is set and isFrom is not 1.
        // setCommunityAgentThreeTypeInfo runs only in that case.
        if (isShowCommunityExpert) {
            if (isFrom == FROMENTRUST_NEEDBUY_NEEDRENT) {
                mLinearCommunityExpert.setVisibility(View.GONE);
            } else {
                mLinearCommunityExpert.setVisibility(View.VISIBLE);
                setCommunityAgentThreeTypeInfo();
            }
        } else {
            mLinearCommunityExpert.setVisibility(View.GONE);
        }
    }

    //买房/租房或房东委托的选择框
    private void showReleaseDialog() {
        if ("1".equals(caseType)) {
            mSystemRecommendDialog = new MoreMenuSelectDialog(this,
                Arrays.asList(new String[]{"我要买房", "我是房东，我要卖房"}));
        } else if ("2".equals(caseType) || "3".equals(caseType)) {
            mSystemRecommendDialog = new MoreMenuSelectDialog(this,
                Arrays.asList(new String[]{"我要租房", "我是房东，我要出租"}));
        }
        // This is null only when the case type is outside 1–3 and no dialog was built on an
        // earlier call. In that case nothing is shown.
        if (mSystemRecommendDialog == null) {
            return;
        }
        mSystemRecommendDialog.setOnItemSelectedListener(
            new MoreMenuSelectDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    Intent intent = new Intent();
                    AgentModel agentModel = new AgentModel();
                    agentModel.setUserName(mHouseDetails.getBuildOwnerName());
                    agentModel.setId(mHouseDetails.getBuildOwnerArchiveId());
                    agentModel.setBuy_money(mHouseDetails.getBuyMoney());
                    agentModel.setRent_money(mHouseDetails.getRentMoney());
                    agentModel.setPortrait(mHouseDetails.getBuildOwnerPicUrl());
                    // serviceRegs is one comma-separated string, e.g. "12,34" becomes {"12",
                    // "34"}. regIds stays unset when the string is empty.
                    if (!TextUtils.isEmpty(mHouseDetails.getServiceRegs())) {
                        agentModel.setRegIds(mHouseDetails.getServiceRegs().split(","));
                    }
                    intent.putExtra("agent", agentModel);
                    // Position 0 is the buyer or renter entry and position 1 the owner entry,
                    // matching the order of the list built above.
                    if (position == 0) {
                        if (checkCurrentIsRealLocate()) {
                            if (needLogin()) {
                                // Returning here, or on a failed location check, skips the dismiss
                                // at the end, so the dialog stays open.
                                return;
                            }
                            startActivity(PayEntrustWillingMoneyAndChangeConditionActivity
                                .navigationFromAgent(HouseDetailsActivity.this, "1", agentModel,
                                    null));
                        }
                    } else if (position == 1) {
                        if (!checkCurrentIsRealLocate()) {
                            // As above, leaving here keeps the dialog showing.
                            return;
                        }
                        if ("1".equals(caseType)) {
                            intent.setClass(HouseDetailsActivity.this,
                                RegisterSaleOrLeaseActivity.class);
                            intent.putExtra("INTENT_PARAM_CASE_TYPE", "1");
                        } else if ("2".equals(caseType) || "3".equals(caseType)) {
                            intent.setClass(HouseDetailsActivity.this,
                                RegisterSaleOrLeaseActivity.class);
                            intent.putExtra("INTENT_PARAM_CASE_TYPE", "2");
                            //合租时不是整租
                            intent.putExtra("intent_extra_zz", !"3".equals(caseType));
                        }
                        startActivity(intent);
                    }
                    mSystemRecommendDialog.dismiss();
                }
            });
        mSystemRecommendDialog.show();
    }

    //与专家沟通
    private void showExpertIAgentMessageTypeChoiceDialog() {
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(this,
            7);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(
            new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {
                @Override
                public void onIMChoose() {
                    if (needLogin()) {
                        return;
                    }
                    // fromExpert is "0" when the house's own archive id equals the build owner's,
                    // and "1" otherwise.
                    if (mHouseDetails.getArchiveId()
                        .equals(mHouseDetails.getBuildOwnerArchiveId())) {
                        fromExpert = "0";
                    } else {
                        fromExpert = "1";
                    }
                    imChat(mHouseDetails.getBuildOwnerArchiveId());
                    choiceMessageTypeDialog.dismiss();
                    if (mHouseDetails != null) {
                        // Case types 2 and 3 are both reported as "2"; a sale passes its own case
                        // type.
                        boolean isHeSou =
                            "2".equals(mHouseDetails.getCaseType()) || "3".equals(
                                mHouseDetails.getCaseType());
                        callUtils.callIMPhone(HouseDetailsActivity.this,
                            mHouseDetails.getBuildOwnerArchiveId(),
                            mHouseDetails.getCityId(), "2", mHouseDetails.getVipCaseId(),
                            isHeSou ? "2" : mHouseDetails.getCaseType(),
                            mHouseDetails.getResource());
                    }
                }

                @Override
                public void onHideCallChoose() {
                    if (mHouseDetails != null) {
                        boolean isHeSou =
                            "2".equals(mHouseDetails.getCaseType()) || "3".equals(
                                mHouseDetails.getCaseType());
                        callYunXinPhone(mHouseDetails.getBuildOwnerArchiveId(),
                            mHouseDetails.getCityId(), "2", mHouseDetails.getVipCaseId(),
                            isHeSou ? "2" : mHouseDetails.getCaseType(),
                            mHouseDetails.getResource());
                        // The dismiss runs only when details are loaded; otherwise the dialog
                        // stays open.
                        choiceMessageTypeDialog.dismiss();
                    }
                }

                @Override
                public void onCallChoose() {
                    call(mHouseDetails.getBuildOwnerMobile(), false);
                    choiceMessageTypeDialog.dismiss();
                }

            });
        choiceMessageTypeDialog.show();
    }

    private void setCommunityInfo() {
        String buildName = mHouseDetails.getBuildName();//小区名称
        String buildUsage = mHouseDetails.getBuildUsage();
        String buildType = mHouseDetails.getBuildType();
        String rightYears = mHouseDetails.getRightYears();
        String costStandard = mHouseDetails.getCostStandard();
        String projectGreen = mHouseDetails.getProjectGreen();
        String projectSpace = mHouseDetails.getProjectSpace();
        String submitDate = mHouseDetails.getSubmitDate();
        String builder = mHouseDetails.getBuilder();
        String propertyComp = mHouseDetails.getPropertyComp();
        String buildDescript = mHouseDetails.getBuildDescript();//小区描述
        if (!TextUtils.isEmpty(buildName)) {
            mTvBuildName.setText(buildName);
        }
        // buildName is not part of this check, so a community with only a name still hides the
        // whole block. The early return also skips attaching the expand listener below.
        if (TextUtils.isEmpty(buildUsage)
            && TextUtils.isEmpty(buildType)
            && TextUtils.isEmpty(rightYears)
            && TextUtils.isEmpty(costStandard)
            && TextUtils.isEmpty(projectGreen)
            && TextUtils.isEmpty(projectSpace)
            && TextUtils.isEmpty(submitDate)
            && TextUtils.isEmpty(builder)
            && TextUtils.isEmpty(propertyComp)
            && TextUtils.isEmpty(buildDescript)
            ) {
            mLinearCommunityInfo.setVisibility(View.GONE);
            return;
        } else {
            mLinearCommunityInfo.setVisibility(View.VISIBLE);
        }

        if (isShowCommunityHouseButton) {
            TextUtils.isEmpty(mHouseDetails.getBuildId());
        }
        if (!TextUtils.isEmpty(buildUsage)) {
            mTvUseage.setText(buildUsage);
        }
        if (!TextUtils.isEmpty(buildType)) {
            mTvBuildType.setText(buildType);
        }
        if (!TextUtils.isEmpty(rightYears)) {
            mTvHouseProperty.setText(rightYears);
        }
        if (!TextUtils.isEmpty(costStandard)) {
            // Normalises area units in the fee text, e.g. "1.5元/平米/月" becomes "1.5元/㎡/月".
            costStandard = costStandard.replace("平米", "㎡").replace("平方米", "㎡");
            mTvPropertyFee.setText(costStandard);
        }
        if (!TextUtils.isEmpty(projectGreen)) {
            mTvGreeningRate.setText(projectGreen);
        }
        if (!TextUtils.isEmpty(projectSpace)) {
            mTvPlotRatio.setText(projectSpace);
        }
        if (!TextUtils.isEmpty(submitDate)) {
            mLinearCompletedTime.setVisibility(View.VISIBLE);
            mTvCompletedTime.setText(submitDate);
        } else {
            mLinearCompletedTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder)) {
            mLinearDevelopers.setVisibility(View.VISIBLE);
            mTvDevelopers.setText(builder);
        } else {
            mLinearDevelopers.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(propertyComp)) {
            mLinearPropertyCompany.setVisibility(View.VISIBLE);
            mTvPropertyCompany.setText(propertyComp);
        } else {
            mLinearPropertyCompany.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(buildDescript)) {
            try {
                mLinearCommunityDesc.setVisibility(View.VISIBLE);
                // URLDecoder turns "+" into a space and %XX sequences into UTF-8 bytes, e.g.
                // "a+b%20c" becomes "a b c". Every Java platform must support UTF-8, so the catch
                // branch is not expected to run.
                String detailDescript = URLDecoder.decode(buildDescript, "utf-8");
                mTvCommunityDesc.setText(detailDescript);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mLinearCommunityDesc.setVisibility(View.GONE);
            }
        } else {
            mLinearCommunityDesc.setVisibility(View.GONE);
        }

        // The four optional rows were just set from their data. If any has content, show the
        // expand toggle and fold them all, so the section starts collapsed. If none has content,
        // the toggle's visibility is left as laid out.
        if (mLinearCompletedTime.getVisibility() == View.VISIBLE
            || mLinearDevelopers.getVisibility() == View.VISIBLE
            || mLinearPropertyCompany.getVisibility() == View.VISIBLE
            || mLinearCommunityDesc.getVisibility() == View.VISIBLE) {
            mLinearExpand.setVisibility(View.VISIBLE);
            mLinearCompletedTime.setVisibility(View.GONE);
            mLinearDevelopers.setVisibility(View.GONE);
            mLinearPropertyCompany.setVisibility(View.GONE);
            mLinearCommunityDesc.setVisibility(View.GONE);
        }
        mLinearExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every click, whether the section is opening or closing.
                lookMore();

                // The arrow turns 0→180 when opening and 180→0 when closing. fillAfter keeps it at
                // the end angle, so the next turn starts where this one stopped.
                RotateAnimation animation;
                if (isExpand) {//展开
                    animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                } else {
                    animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                }
                animation.setDuration(350);
                animation.setFillAfter(true);
                mIconExpand.startAnimation(animation);

                // isExpand is true while the optional rows are shown, so this click folds them.
                // Otherwise the rows are refilled from mHouseDetails with the same empty checks as
                // in the first pass.
                if (isExpand) {
                    isExpand = false;

                    mLinearCompletedTime.setVisibility(View.GONE);
                    mLinearDevelopers.setVisibility(View.GONE);
                    mLinearPropertyCompany.setVisibility(View.GONE);
                    mLinearCommunityDesc.setVisibility(View.GONE);
                } else {
                    isExpand = true;

                    if (!TextUtils.isEmpty(mHouseDetails.getSubmitDate())) {
                        mLinearCompletedTime.setVisibility(View.VISIBLE);
                        mTvCompletedTime.setText(mHouseDetails.getSubmitDate());
                    } else {
                        mLinearCompletedTime.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mHouseDetails.getBuilder())) {
                        mLinearDevelopers.setVisibility(View.VISIBLE);
                        mTvDevelopers.setText(mHouseDetails.getBuilder());
                    } else {
                        mLinearDevelopers.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mHouseDetails.getPropertyComp())) {
                        mLinearPropertyCompany.setVisibility(View.VISIBLE);
                        mTvPropertyCompany.setText(mHouseDetails.getPropertyComp());
                    } else {
                        mLinearPropertyCompany.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mHouseDetails.getBuildDescript())) {
                        try {
                            mLinearCommunityDesc.setVisibility(View.VISIBLE);
                            String detailDescript = URLDecoder.decode(
                                mHouseDetails.getBuildDescript(), "utf-8");
                            mTvCommunityDesc.setText(detailDescript);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            mLinearCommunityDesc.setVisibility(View.GONE);
                        }
                    } else {
                        mLinearCommunityDesc.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Picks the first house-info section by case type. Type 2 splits on isHezu, type 3 is always
     * shared, and any other value shows nothing here.
     */
    private void setHouseInfo1() {
        if ("1".equals(caseType)) {
            initSaleDesc1();
        } else if ("2".equals(caseType)) {
            //出租合租
            if (mHouseDetails.isHezu()) {
                //合租
                initHezuDesc1();
            } else {
                //整租
                initLeaseDesc1();
            }
        } else if ("3".equals(caseType)) {
            //合租
            initHezuDesc1();
        }
    }

    //合租信息区
    private void initHezuDesc1() {
        // Inflate only on the first call; calling inflate() again on the same stub throws
        // IllegalStateException.
        if (mStubHezuDesc1Inflate == null) {
            mStubHezuDesc1Inflate = mStubHezuDesc1.inflate();
        }
        // A new holder is bound to the same inflated view on each call.
        HouseDetailHezuDesc1ViewHolder houseDetailHezuDesc1ViewHolder = new HouseDetailHezuDesc1ViewHolder(
            mStubHezuDesc1Inflate);
        // Empty fields in this section keep the layout's default text; only the floor row gets an
        // explicit "--".
        String houseType = mHouseDetails.getHouseType();
        if (!TextUtils.isEmpty(houseType)) {
            // Codes "1" to "4" map to array entries 0 to 3. "0" and any unknown code fall back to
            // entry 0, the same as "1", so chooseHouseType needs at least four entries.
            switch (houseType) {
                case "1":
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[0];
                    break;
                case "2":
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[1];
                    break;
                case "3":
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[2];
                    break;
                case "4":
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[3];
                    break;
                case "0":
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[0];
                    break;
                default:
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[0];
                    break;
            }
            houseDetailHezuDesc1ViewHolder.mTvRoomType.setText(houseType);
        }

        String houseFitmentCN = mHouseDetails.getHouseFitmentCn();
        if (!TextUtils.isEmpty(houseFitmentCN)) {
            houseDetailHezuDesc1ViewHolder.mTvDecoration.setText(houseFitmentCN);
        }

        if (!TextUtils.isEmpty(mHouseDetails.getHouseFloor())) {
            // E.g. floor "5" with total "18" shows "5/18层". An empty or non-positive total shows
            // just "5", and no floor at all shows "--".
            houseDetailHezuDesc1ViewHolder.mTvFloor.setText(
                mHouseDetails.getHouseFloor().toString() + (!TextUtils.isEmpty(
                    mHouseDetails.getHouseFloors())
                    && StringUtil.parseInteger(mHouseDetails.getHouseFloors()) > 0 ? "/"
                    + mHouseDetails.getHouseFloors() + "层" : ""));
        } else {
            houseDetailHezuDesc1ViewHolder.mTvFloor.setText("--");
        }

        String houseDirect = mHouseDetails.getHouseDirectCn();
        if (!TextUtils.isEmpty(houseDirect)) {
            houseDetailHezuDesc1ViewHolder.mTvOrientation.setText(houseDirect);
        }

        String sexLimit = mHouseDetails.getSexLimit();
        if (!TextUtils.isEmpty(sexLimit)) {
            // The order is not one-to-one: "1"→entry 1, "2"→entry 2, "3"→entry 0. Other codes
            // leave the text as laid out, and chooseSex needs at least three entries.
            switch (sexLimit) {
                case "1":
                    houseDetailHezuDesc1ViewHolder.mTvSex.setText(
                        getResources().getStringArray(R.array.chooseSex)[1]);
                    break;
                case "2":
                    houseDetailHezuDesc1ViewHolder.mTvSex.setText(
                        getResources().getStringArray(R.array.chooseSex)[2]);
                    break;
                case "3":
                    houseDetailHezuDesc1ViewHolder.mTvSex.setText(
                        getResources().getStringArray(R.array.chooseSex)[0]);
                    break;
                default:
                    break;
            }
        }

        String caseAccountCN = mHouseDetails.getCaseAccountCn();
        if (!TextUtils.isEmpty(caseAccountCN)) {
            houseDetailHezuDesc1ViewHolder.mTvPayType.setText(caseAccountCN);
        }

        String leaseDeposit = mHouseDetails.getLeaseDeposit();
        if (!TextUtils.isEmpty(leaseDeposit)) {
            houseDetailHezuDesc1ViewHolder.mTvCashPledge.setText(leaseDeposit);
        }
    }



    /**
     * The order of entries here is the order of the description tabs.
     */



    /*标题,收藏栏*/
    /*视频,图片*/
    /*价格 面积 户型 楼盘 面积 */
    /*房屋描述*/
    /*类型的描述*/
    /*类型的描述*/
    /*户型*/

    /**
     * Media type labels are added in the order VR, 视频, 图片. The page index math in changeSelected
     * and the default selection both depend on this order.
     */

    /**
     * These lists are static, so every instance of this activity shares them.
     * setVideoAndPictruesInfo clears both before refilling them.
     */

    /**
     * 初始化租房描述
     */
    private void initLeaseDesc1() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // calls.
        if (mStubLeaseDesc1Inflate == null) {
            mStubLeaseDesc1Inflate = mStubLeaseDesc1.inflate();
        }
        HouseDetailLeaseDesc1ViewHolder houseDetailDesc1ViewHolder = new HouseDetailLeaseDesc1ViewHolder(mStubLeaseDesc1Inflate);
        //装修信息
        String houseFitmentCn = mHouseDetails.getHouseFitmentCn();
        if (!TextUtils.isEmpty(houseFitmentCn)) {
            houseDetailDesc1ViewHolder.mTvDecoration.setText(houseFitmentCn);
        }
        //楼层
        if (!TextUtils.isEmpty(mHouseDetails.getHouseFloor())) {
            // Floor "5" with total "18" shows "5/18层". If the total is empty or does not parse
            // above zero, only "5" is shown.
            houseDetailDesc1ViewHolder.mTvFloor.setText(mHouseDetails.getHouseFloor() + (
                    !TextUtils.isEmpty(mHouseDetails.getHouseFloors()) && StringUtil.parseInteger(mHouseDetails.getHouseFloors()) > 0 ? "/" + mHouseDetails.getHouseFloors() + "层" : ""));
        } else {
            houseDetailDesc1ViewHolder.mTvFloor.setText("--");
        }
        //房龄
        String houseYear = mHouseDetails.getHouseYear();
        if (!TextUtils.isEmpty(houseYear)) {
            houseDetailDesc1ViewHolder.mTvHouseYear.setText(houseYear);
        }
        //朝向
        String houseDirectCn = mHouseDetails.getHouseDirectCn();
        if (!TextUtils.isEmpty(houseDirectCn)) {
            houseDetailDesc1ViewHolder.mTvOrientation.setText(houseDirectCn);
        }
        //付款类型
        String caseAccountCn = mHouseDetails.getCaseAccountCn();
        if (!TextUtils.isEmpty(caseAccountCn)) {
            houseDetailDesc1ViewHolder.mTvPayType.setText(caseAccountCn);
        }
        //押金
        String leaseDeposit = mHouseDetails.getLeaseDeposit();
        if (!TextUtils.isEmpty(leaseDeposit)) {
            houseDetailDesc1ViewHolder.mTvCashPledge.setText(leaseDeposit);
        }
        //楼盘
        if (!TextUtils.isEmpty(mHouseDetails.getBuildName())) {
            houseDetailDesc1ViewHolder.mTvBuildName.setText(mHouseDetails.getBuildName());
        }
    }

    /**
     * 初始化二手房描述
     */
    private void initSaleDesc1() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // calls.
        if (mStubSaleDesc1Inflate == null) {
            mStubSaleDesc1Inflate = mStubSaleDesc1.inflate();
        }
        HouseDetailSaleDesc1ViewHolder houseDetailDesc1ViewHolder = new HouseDetailSaleDesc1ViewHolder(mStubSaleDesc1Inflate);


        //装修信息
        String houseFitmentCn = mHouseDetails.getHouseFitmentCn();
        if (!TextUtils.isEmpty(houseFitmentCn)) {
            houseDetailDesc1ViewHolder.mTvDecoration.setText(houseFitmentCn);
        }
        //楼层
        if (!TextUtils.isEmpty(mHouseDetails.getHouseFloor())) {
            houseDetailDesc1ViewHolder.mTvFloor.setText(mHouseDetails.getHouseFloor() + (
                    !TextUtils.isEmpty(mHouseDetails.getHouseFloors()) && StringUtil.parseInteger(mHouseDetails.getHouseFloors()) > 0 ? "/" + mHouseDetails.getHouseFloors() + "层" : ""));
        } else {
            houseDetailDesc1ViewHolder.mTvFloor.setText("--");
        }
        //房龄
        String houseYear = mHouseDetails.getHouseYear();
        if (!TextUtils.isEmpty(houseYear)) {
            houseDetailDesc1ViewHolder.mTvHouseYear.setText(houseYear);
        }
        //朝向
        String houseDirectCn = mHouseDetails.getHouseDirectCn();
        if (!TextUtils.isEmpty(houseDirectCn)) {
            houseDetailDesc1ViewHolder.mTvOrientation.setText(houseDirectCn);
        }
        //单价
        if (caseType.equals("1")) {
            String houseUnitPrice = mHouseDetails.getHouseUnitPrice();
            if (!TextUtils.isEmpty(houseUnitPrice)) {
                houseDetailDesc1ViewHolder.mTvUnitPrice.setText(houseUnitPrice + "元/㎡");
            }
            // This replaces the unit price written just above, so it has to come after it.
            if (mHouseDetails.isAbove()) {
                houseDetailDesc1ViewHolder.mTvUnitPrice.setText("暂无");
            }
        }
        //楼盘
        if (!TextUtils.isEmpty(mHouseDetails.getBuildName())) {
            houseDetailDesc1ViewHolder.mTvBuildName.setText(mHouseDetails.getBuildName());
        }
        //用途
        if (!TextUtils.isEmpty(mHouseDetails.getHouseUseageCn())) {
            houseDetailDesc1ViewHolder.mTvHouseUsage.setText(mHouseDetails.getHouseUseageCn());
        }
    }

    /**
     * 初始化房屋详情
     */
    private void setHouseDetail() {
        houseDescModels.clear();
        // Only "1" takes the sale branch. Any other value, including null, falls through to lease.
        if ("1".equals(caseType)) {     //二手房
            //核心卖点优先取houseDesc,为空时取saleCharact
            if (!TextUtils.isEmpty(mHouseDetails.getHouseDesc())) {
                houseDescModels.add(new HouseDescModel("核心卖点", mHouseDetails.getHouseDesc()));
            } else if (!TextUtils.isEmpty(mHouseDetails.getSaleCharact())) {
                houseDescModels.add(new HouseDescModel("核心卖点", mHouseDetails.getSaleCharact()));
            }
            if (!TextUtils.isEmpty(mHouseDetails.getOnlyTextLayout())) {
                houseDescModels.add(new HouseDescModel("户型介绍", mHouseDetails.getOnlyTextLayout()));
            }
            if (!TextUtils.isEmpty(mHouseDetails.getOnlyTextRights())) {
                houseDescModels.add(new HouseDescModel("税费解析", mHouseDetails.getOnlyTextRights()));
            }
            if (!TextUtils.isEmpty(mHouseDetails.getOnlyTextFitment())) {
                houseDescModels.add(new HouseDescModel("装修描述", mHouseDetails.getOnlyTextFitment()));
            }
        } else {    //租房
            //房屋优势优先取houseDesc,为空时取leaseCharact
            if (!TextUtils.isEmpty(mHouseDetails.getHouseDesc())) {
                houseDescModels.add(new HouseDescModel("房屋优势", mHouseDetails.getHouseDesc()));
            } else if (!TextUtils.isEmpty(mHouseDetails.getLeaseCharact())) {
                houseDescModels.add(new HouseDescModel("房屋优势", mHouseDetails.getLeaseCharact()));
            }
            if (!TextUtils.isEmpty(mHouseDetails.getOnlyTextFitment())) {
                houseDescModels.add(new HouseDescModel("装修描述", mHouseDetails.getOnlyTextFitment()));
            }
            if (!TextUtils.isEmpty(mHouseDetails.getOnlyTextLayout())) {
                houseDescModels.add(new HouseDescModel("户型介绍", mHouseDetails.getOnlyTextLayout()));
            }

        }
        // Traffic and surroundings apply to both house types and always come last.
        if (!TextUtils.isEmpty(mHouseDetails.getBusLine())) {
            houseDescModels.add(new HouseDescModel("交通出行", mHouseDetails.getBusLine()));
        }
        if (!TextUtils.isEmpty(mHouseDetails.getAddCase())) {
            houseDescModels.add(new HouseDescModel("周边配套", mHouseDetails.getAddCase()));
        }
        mExtensionTabLayout.removeOnTabSelectedListener(this);
        mExtensionTabLayout.removeAllTabs();
        for (int i = 0; i < houseDescModels.size(); i++) {
            TabLayout.Tab tab = mExtensionTabLayout.newTab();
            tab.setText(houseDescModels.get(i).getTitle());
            mExtensionTabLayout.addTab(tab);
        }
        mExtensionTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is added only after the tabs exist. TabLayout selects the first tab added
        // without calling this listener, so the first description is set directly below.
        mExtensionTabLayout.addOnTabSelectedListener(this);
        if (houseDescModels.isEmpty()) {
            mLinearHouseDesc.setVisibility(View.GONE);
        } else {
            try {
                mLinearHouseDesc.setVisibility(View.VISIBLE);
                // Descriptions are stored URL-encoded and decoded as UTF-8, and URLDecoder also
                // turns '+' into a space. Index 0 is the entry shown under the first tab.
                mTvHouseDesc.setText(URLDecoder.decode(houseDescModels.get(0).getDesc(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                mLinearHouseDesc.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Tab positions match houseDescModels order because the tabs are added in one pass over
        // that list. The bounds check ignores any tab past its end.
        if (position < houseDescModels.size()) {
            HouseDescModel houseDescModel = houseDescModels.get(position);
            try {
                mTvHouseDesc.setText(URLDecoder.decode(houseDescModel.getDesc(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置建面
     */
    private void setArea() {
        String houseArea = mHouseDetails.getHouseArea();
        if (!TextUtils.isEmpty(houseArea)) {
            mTvArea.setText(houseArea + "㎡");
        }
    }

    /**
     * 设置户型
     */
    private void setHouseType() {
        //用途为3到7时不显示户型
        String houseUseage = mHouseDetails.getHouseUseage();
        // Usages "3" to "7" hide the layout row, but the room text below is still built and set.
        if (!TextUtils.isEmpty(houseUseage) && ("3".equals(houseUseage)
                || "4".equals(houseUseage) || "5".equals(houseUseage) ||
                "6".equals(houseUseage) || "7".equals(houseUseage))) {
            mLinearHouseType.setVisibility(View.GONE);
        }
        StringBuilder houseTypeText = new StringBuilder();
        // Room and hall counts are used only when they are not "-" and parse above zero, while the
        // bath count is appended whenever it is non-empty. Example: room "3", hall "0", bath "2"
        // gives "3室2卫".
        if (!TextUtils.isEmpty(mHouseDetails.getHouseRoom()) && !"-".equals(mHouseDetails.getHouseRoom()) && StringUtil.parseInteger(mHouseDetails.getHouseRoom()) > 0) {
            houseTypeText.append(!"-".equals(mHouseDetails.getHouseRoom()) ? mHouseDetails.getHouseRoom() : "");
            houseTypeText.append("室");
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseHall()) && !"-".equals(mHouseDetails.getHouseHall()) && StringUtil.parseInteger(mHouseDetails.getHouseHall()) > 0) {
            houseTypeText.append(!"-".equals(mHouseDetails.getHouseHall()) ? mHouseDetails.getHouseHall() : "");
            houseTypeText.append("厅");
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseWei())) {
            houseTypeText.append(mHouseDetails.getHouseWei());
            houseTypeText.append("卫");
        }
        // If every part is missing, the room text keeps its layout value.
        if (!TextUtils.isEmpty(houseTypeText.toString())) {
            mTvHouseRoom.setText(houseTypeText.toString());
        }
    }

    /**
     * 设置房屋价格/租金
     * caseType(1二手房,2租房)    priceUnitCn有可能为空
     */
    private void setPrice() {
        if ("1".equals(caseType)) {
            mTvPriceType.setText("售价");
        } else {
            mTvPriceType.setText("租金");
        }
        String housePrice = mHouseDetails.getHouseTotalPrice();
        String priceUnitCn = mHouseDetails.getPriceUnitCn();
        // The default unit is 万 for sale and 元/月 for lease. Any other caseType leaves the unit
        // empty, the composed price at the next check is skipped, and the text view keeps its
        // previous value.
        if (TextUtils.isEmpty(priceUnitCn)) {
            if ("1".equals(caseType)) {
                priceUnitCn = "万";
            } else if ("2".equals(caseType)) {
                priceUnitCn = "元/月";
            }
        }
        if (TextUtils.isEmpty(housePrice)) {
            mTvTotalPrice.setText("面议");
            return;
        }
        if (!TextUtils.isEmpty(housePrice) && !TextUtils.isEmpty(priceUnitCn)) {
            // For example, "元/平米" becomes "元/㎡", and price "120" with unit "万" shows "120万".
            priceUnitCn = priceUnitCn.replace("平米", "㎡");
            mTvTotalPrice.setText(housePrice + priceUnitCn);
        }
        // This must stay after the price text is set, because when isAbove is true "暂无" replaces
        // the composed price. An empty price has already returned with "面议", so that case never
        // shows "暂无".
        if (mHouseDetails.isAbove()) {
            mTvTotalPrice.setText("暂无");
        }
    }

    /**
     * 根据滚动透明度设置状态栏和收藏图标
     *
     * @param collected
     */
    private void isCollect(boolean collected) {
        //当滚动高度大于某个值时改变图标颜色
        if (alphaValue <= 0.4) {
            //设置状态栏透明
            setImmersiveStatusBar(true, 0);
            // At an alpha of 0.4 or less the status bar stays transparent. Above it, the bar turns
            // title_orange and a different unchecked icon is used.
            mBtnCollect.setImageResource(collected ? R.drawable.icon_collect_checked
                    : R.drawable.icon_collect_no_checked);
        } else {
            setImmersiveStatusBar(true, ContextCompat.getColor(this, R.color.title_orange));

            mBtnCollect.setImageResource(isCollectBol ? R.drawable.icon_collect_checked : R.drawable.icon_house_collect_unchecked);
        }
    }

    private void initVideoAndPictrue() {
        //高度为屏宽的3/4
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The multiplication comes before the integer division, so a 1080 px width gives a height
        // of 810.
        mPagerParent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth * 3 / 4));

        mViewExtendVideo.setOnCloseButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewExtendVideo.getVideoView().pause();
                mViewExtendVideo.setVisibility(View.GONE);
                // Closing the video puts the activity back in portrait if playback left it in
                // another orientation.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

            }
        });

        mViewExtendVideo.setOnCompletionListener(new ExtendIjkVideoView.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // When playback ends, the player is hidden and the activity returns to portrait,
                // the same as the close button.
                mViewExtendVideo.setVisibility(View.GONE);
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    private void setVideoAndPictruesInfo(String videoImg, String videoUrl, List<HouseDetailsModel.PhotoListBean> photoList) {
        videos.clear();
        //设置视频
        if (!TextUtils.isEmpty(videoImg) && !TextUtils.isEmpty(videoUrl)) {
            // A video page needs both a cover image and a URL. If either is missing, there is no
            // video entry.
            VideoItem videoItem = new VideoItem();
            videoItem.path = videoUrl;
            videoItem.imgpath = videoImg;
            videos.add(videoItem);
        }

        // The panorama thumbnail is added before the photos, so it is always the first picture.
        pictrues.clear();
        //设置全景图
        if (!TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl())) {
            pictrues.add(mHouseDetails.getPanoramaThumbUrl());
        }
        //设置图片集合
        if (photoList != null) {
            for (int i = 0; i < photoList.size(); i++) {
                pictrues.add(photoList.get(i).getPicUrl());

            }
        }
        if ((videos != null && videos.size() > 0) || pictrues.size() > 0) {
            initViewPager(videos, pictrues);
            // The indicator is set here only when every page is a photo, counting from page 1.
            if (TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl()) && videos.size() == 0) {
                setPageIndicator(1, videos.size() + pictrues.size());

            }
        }
        // With no media, the pager is hidden and the indicator reads page 1 of 0.
        if ((videos == null || videos.isEmpty()) && (pictrues.isEmpty())) {
            mAdvPager.setVisibility(View.GONE);
            setPageIndicator(1, 0);
        }
        //设置tab条目
        typeSet.clear();
        if (!TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl())) {
            typeSet.add("VR");
        }
        if (videos != null && videos.size() > 0) {
            typeSet.add("视频");
        }
        if (photoList != null && photoList.size() > 0) {
            typeSet.add("图片");
        }
        changeSelectPosition();
        mRadioGroup.removeAllViews();
        //只有一种类型时不显示切换按钮
        if (typeSet.size() == 1 && "图片".equals(typeSet.get(0))) {
            return;
        }
        if (typeSet.size() == 1) {
            return;
        }
        for (final String type : typeSet) {
            final RadioButton radioButton = new RadioButton(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ScreenHelper.dip2px(this, 40), ScreenHelper.dip2px(this, 20));
            radioButton.setLayoutParams(layoutParams);
            radioButton.setBackgroundResource(R.drawable.house_detail_photo_shape_un_checked);
            // This removes the radio circle so only the background drawable marks the state.
            radioButton.setButtonDrawable(0);
            radioButton.setTextColor(ContextCompat.getColor(this, R.color.tv_666666));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            radioButton.setText(type);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button text is passed as the type, so the labels must match the case
                    // strings in changeSelected.
                    changeSelected((String) radioButton.getText());
                }
            });
            mRadioGroup.addView(radioButton);
            LinearLayout.LayoutParams radioButtonLayoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
        }
    }

    /**
     * The page indexes assume the pager holds a VR page, then a video page, then the pictures. For
     * example, with both VR and video present the first picture is page 2, and with only one of
     * them it is page 1.
     */
    private void changeSelected(String type) {
        if (typeSet.size() > 0) {
            switch (type) {
                case "VR":
                    if (typeSet.contains("VR")) {
                        mAdvPager.setCurrentItem(0);
                    }
                    break;
                case "视频":
                    if (typeSet.contains("VR")) {
                        mAdvPager.setCurrentItem(1);
                    } else {
                        mAdvPager.setCurrentItem(0);
                    }
                    break;
                case "图片":
                    if (typeSet.contains("VR") && typeSet.contains("视频")) {
                        mAdvPager.setCurrentItem(2);
                    } else if (typeSet.contains("VR") || typeSet.contains("视频")) {
                        mAdvPager.setCurrentItem(1);
                    } else {
                        mAdvPager.setCurrentItem(0);
                    }
                    break;
            }
        }
    }

    //item居中显示
    private void changeSelectPosition() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        final int screenHalf = display.getWidth() / 2;
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int scrollX = mHscPhotoType.getScrollX();
                // RadioGroup gives a generated id to any child added without one, so the checked
                // id can be looked up here.
                RadioButton radioButton = (RadioButton) findViewById(i);
                int left = radioButton.getLeft();
                // rbleft is the button's left edge measured from the visible part of the strip.
                // Scrolling by rbleft minus half the screen width moves that edge to the screen
                // centre. Example: left 500, scrollX 100 and a 1080 px screen give 400 − 540 =
                // −140, a 140 px scroll to the left.
                int rbleft = left - scrollX;
                mHscPhotoType.smoothScrollBy(rbleft - screenHalf, 0);
            }
        });
        //延迟一段时间设置默认选中项
        new Handler().postDelayed(new Runnable() {
            // The 100 ms delay lets this run after setVideoAndPictruesInfo has rebuilt the radio
            // buttons. Run at once, it would find the group still empty and highlight nothing.
            // Checking a button here also fires the scroll listener above.
            public void run() {
                //执行延迟方法
                if (typeSet.size() > 0) {
                    changePhotoTypeNmae(typeSet.get(0));
                }
            }
        }, 100);

    }

    private void changePhotoTypeNmae(String name) {
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            RadioButton childAt = (RadioButton) mRadioGroup.getChildAt(i);
            // The matching button gets the checked background and white text. Every other button
            // loses its background and uses the primary black text.
            if (!TextUtils.isEmpty(name) && name.equals(childAt.getText())) {
                childAt.setChecked(true);
                childAt.setBackgroundResource(R.drawable.house_detail_photo_shape_checked);

                childAt.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                childAt.setChecked(false);
                childAt.setBackgroundResource(0);
                childAt.setTextColor(ContextCompat.getColor(this, R.color.color_primary_black));
            }
        }
    }

/**
 * 房源详情页
 */
    /**
     * Static, so the list is shared by every instance of this screen. checkWifiStateNotice reads
     * this field, while initViewPager uses its own parameter of the same name.
     */

    /**
     * 封装的video播放组件实例
     */

    /**
     * 设置VR、看房、视频tag等信息
     */
    private void setVRAndVideoTagInfo() {
        String hasPanorama = mHouseDetails.getHasPanorama();
        // hasPanorama must be empty or a decimal integer string, because parseInt throws on
        // anything else. Only values above zero count as having a panorama.
        if (!TextUtils.isEmpty(hasPanorama) && Integer.parseInt(hasPanorama) > 0) {
            mImgVrAnim.setVisibility(View.VISIBLE);
            mImgVrOnlineLook.setVisibility(View.VISIBLE);
            mImgVrAnim.setBackgroundResource(mHouseDetails.hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
            // The cast requires both panorama drawables to be AnimationDrawable backgrounds. The
            // reference is kept so page changes and onDestroy can stop or restart it.
            animLoading = (AnimationDrawable) mImgVrAnim.getBackground();
            animLoading.start();
            // When a panorama exists, the video tag on the player is hidden.
            mViewExtendVideo.setImgVideoVisitible(false);

        }
    }

    private void initViewPager(final List<VideoItem> videos, final List<String> images) {
        String hasPanorama = mHouseDetails.getHasPanorama();
        // Same panorama test as in setVRAndVideoTagInfo. The adapter gets the result so it can lay
        // out the panorama page.
        boolean hasPano = !TextUtils.isEmpty(hasPanorama) && Integer.parseInt(hasPanorama) > 0;
        adapter = new MyPagerAdapter(this, images, videos, getIsIncreaseBrightness(reSource), hasPano, this);
        adapter.setOnPlayerControlListener(scaleListener);
        adapter.setOnImageItemClick(imageItemClickListener);
        // Playback starts here only on Wi-Fi. Otherwise checkWifiStateNotice shows a dialog,
        // returns false, and its confirm button starts playback instead.
        mImgVideoTag.setOnClickListener(v -> {
            if (!checkWifiStateNotice()) {
                return;
            }
            mViewExtendVideo.setVisibility(View.VISIBLE);
            //需要在ui线程中才能拿到宽度
            mViewExtendVideo.post(() -> {
                int mVideoWidth = mViewExtendVideo.getWidth();
                // The player keeps a 4:3 frame sized from its measured width, e.g. 1080 px wide
                // gives 810 px high.
                int mVideoHeight = mVideoWidth * 3 / 4;
                mViewExtendVideo.setSize(mVideoWidth, mVideoHeight);
                if (videos != null && videos.size() > 0) {
                    mViewExtendVideo.setVideo(Uri.parse(videos.get(0).path));
                }
            });
            mViewExtendVideo.start();
        });
        mAdvPager.setVisibility(View.VISIBLE);
        mAdvPager.setAdapter(adapter);
        mAdvPager.setCurrentItem(0);
        // Keeps three pages on each side of the current one alive, so nearby video and image pages
        // are not rebuilt on every swipe.
        mAdvPager.setOffscreenPageLimit(3);
        mAdvPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // typeSet holds one label per page. Pages past its end are labelled "图片".
                if (position <= typeSet.size() - 1)
                    changePhotoTypeNmae(typeSet.get(position));
                else
                    changePhotoTypeNmae("图片");
                // The photo total leaves out the panorama thumbnail when one is present, so the
                // counter shows photos only.
                int allsize = images == null ? 0 : images.size();
                if (!TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl())) {
                    allsize = allsize - 1;
                }
                if (position <= typeSet.size() - 1) {
                    //图片的索引
                    if (!"图片".equals(typeSet.get(position))) {
                        mImgPagerIndicator.setVisibility(View.GONE);
                    } else
                        setPageIndicator(position - (TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl()) ? 0 : 1) - videos.size() + 1, allsize);
                } else {
                    //VR全景图占用了一位额外的图片索引，所以这里要-1
                    setPageIndicator(position - (TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl()) ? 0 : 1) - videos.size() + 1, allsize);
                }

                // The VR badge and its animation appear only on the first page, and only when a
                // panorama exists. On every other page they are hidden and the animation stopped.
                if (0 == position && null != mHouseDetails && !TextUtils.isEmpty(mHouseDetails.getHasPanorama())
                        && Integer.parseInt(mHouseDetails.getHasPanorama()) > 0) {
                    mImgVrAnim.setVisibility(View.VISIBLE);
                    mImgVrOnlineLook.setVisibility(View.VISIBLE);
                    if (animLoading != null)
                        animLoading.start();
                } else {
                    mImgVrAnim.setVisibility(View.GONE);
                    mImgVrOnlineLook.setVisibility(View.GONE);
                    if (animLoading != null)
                        animLoading.stop();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private boolean getIsIncreaseBrightness(String resource) {
        // Brightness is raised only when the source is "2" to "5" and the current city's setting
        // is "1".
        return ("2".equals(resource) || "3".equals(resource) || "5".equals(resource) || "4".equals(resource)) && "1".equals(CommonRepository.getInstance().getCurrentLocate().getAddBrightness());
    }

    private void setPageIndicator(int position, int allSize) {
        // When the total is zero, the counter is hidden and an empty placeholder is shown. The
        // editable placeholder is used only when isFrom is 2.
        mImgPagerIndicator.setVisibility(allSize > 0 ? View.VISIBLE : View.GONE);
        if (allSize > 0) {
            mImgPagerIndicator.setText(position + "/" + allSize);
            mPagerEmpty.setVisibility(View.GONE);
            mPagerEmptyEditable.setVisibility(View.GONE);
        } else {
            if (isFrom == FROMENTRUST_SALE_LEASE_HEZU) {
                mPagerEmpty.setVisibility(View.GONE);
                mPagerEmptyEditable.setVisibility(View.VISIBLE);
            } else {
                mPagerEmpty.setVisibility(View.VISIBLE);
                mPagerEmptyEditable.setVisibility(View.GONE);
            }
        }
    }

    private boolean checkWifiStateNotice() {
        if (!ScreenHelper.isWifi(this)) {
            final CenterTipsDialog dialog1 = new CenterTipsDialog(this);
            dialog1.show();
            dialog1.setDialogTitle("网络提示");
            dialog1.setPositive("继续播放");
            dialog1.setNegative("取消");
            // The video source is set before the user answers, so the player already holds the
            // first video when the user confirms.
            if (videos != null && videos.size() > 0) {
                mViewExtendVideo.setVideo(Uri.parse(videos.get(0).path));
            }
            dialog1.setContents("您正在使用非WIFI网络，是否继续播放？", true);
            dialog1.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    dialog1.dismiss();
                }

                @Override
                public void onSelectedOk() {
                    dialog1.dismiss();
                    mViewExtendVideo.setVisibility(View.VISIBLE);
                    mViewExtendVideo.post(new Runnable() {
                        @Override
                        public void run() {
                            int mVideoWidth = mViewExtendVideo.getWidth();
                            int mVideoHeight = mVideoWidth * 3 / 4;
                            mViewExtendVideo.setSize(mVideoWidth, mVideoHeight);
                            if (videos != null && videos.size() > 0) {
                                mViewExtendVideo.setVideo(Uri.parse(videos.get(0).path));
                            }
                        }
                    });
                    mViewExtendVideo.start();
                }
            });
            // false tells the caller not to start playback. Starting is left to onSelectedOk.
            return false;
        }
        return true;

    }

    private void showHouseDetailLoadErrorPopupWindow() {
        // Created once and reused. Its button reloads the house details.
        if (houseDetailLoadErrorPopupWindow == null)
            houseDetailLoadErrorPopupWindow = new HouseDetailLoadErrorPopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getHouseDetail();
                }
            });
        houseDetailLoadErrorPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    private void dismissHouseDetailLoadErrorPopupWindow() {
        if (houseDetailLoadErrorPopupWindow != null && houseDetailLoadErrorPopupWindow.isShowing()) {
            houseDetailLoadErrorPopupWindow.dismiss();
        }
    }




    private void addHouseImg() {
        String[] choosePhotoWay = getResources().getStringArray(R.array.choosePhotoWay);
        // Item 0 picks from the album and item 1 uses the camera, each behind its own permission
        // request. The popup is dismissed right after the request is issued, whatever the outcome.
        (customerPopupWindow = new CustomerPopupWindow(this, getString(R.string.choosePicture), choosePhotoWay, -1
                , onClickListener, (parent, view, position, id) -> {
                //处理弹窗项的点击事件
                switch (position) {
                    case 0:
                        //从系统相册选择
                        MyPermissionManager.getInstance().requestAlbumPermissions(HouseDetailsActivity.this, getString(R.string.picture), aBoolean -> {
                            if (aBoolean) {
                                selectPhoto();
                            } else {
                                PromptUtil.showToast("请到设置打开存储权限");
                            }
                        });
                        break;
                    case 1:
                        //从系统相机选择
                        MyPermissionManager.getInstance().requestCameraPermissions(HouseDetailsActivity.this, getString(R.string.picture), aBoolean -> {
                            if (aBoolean) {
                                gotoCamera();
                            } else {
                                PromptUtil.showToast("请到设置打开相机权限");
                            }
                        });

                        break;
                    default:
                        break;
                }
                customerPopupWindow.dismiss();
        })).showCancel(false);

        //隐藏软件盘
        KeyboardHelper.hideKeyboard(this);
        customerPopupWindow.showAtLocation(mBtnBack, Gravity.BOTTOM, 0, 0);//显示在底部
    }

    private void gotoCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoPath = ImageRepository.getInstance().getCameraPictureUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoPath);
        // 记录拍照文件的路径
        filePath = ImageRepository.getInstance().uriToPath(photoPath);
        startActivityForResult(intent, CAMERA);
    }


    // 打开本地相册
    private void selectPhoto() {
        Intent intent = new Intent(HouseDetailsActivity.this, PackerActivity.class);
        // Opens the picker with at most 9 images and its camera entry hidden. The results come
        // back under "result_images" with request code 1.
        intent.putExtra("extra_max_size", 9);
        intent.putExtra("extra_is_show_camera", false);
        startActivityForResult(intent, PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded first, so their callbacks run for every request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<Uri> uris;
            // Request code 1 is the album, 2 is the camera, and 100 reloads the details. Only
            // RESULT_OK is handled.
            switch (requestCode) {
                case PICTURE:
                    // Cleared first, so only the current batch is uploaded.
                    imagesUrls.clear();
                    uris = data.getParcelableArrayListExtra("result_images");
                    for (Uri uri : uris) {
                        // Each picked image is compressed, and the compressed file's path is what
                        // gets uploaded.
                        String result = ImageRepository.getInstance().compress(uri.getPath()).getPath();
                        imagesUrls.add(result);
                    }
                    updatePicInfo();
                    break;
                case CAMERA:
                    imagesUrls.clear();
                    //没有拍照文件路径时不处理
                    if (TextUtils.isEmpty(filePath)) {
                        break;
                    }
                    filePath = ImageRepository.getInstance().compress(filePath).getPath();
                    imagesUrls.add(filePath);
                    updatePicInfo();
                    break;
                case MODIFY_REQUEST:
                    getHouseDetail();
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * 选择的照片，封装成list传给后台
     */
    private void updatePicInfo() {
        // An empty selection shows no progress bar and starts no upload.
        if (imagesUrls.size() == 0) {
            return;
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imagesUrls.size(); i++) {
            files.add(new File(imagesUrls.get(i)));
        }
        showProgressBar("请稍候", false);
        uploadPictrue(files);
    }


    /**
     * Counters for one batch, updated from each upload callback. checkUploadFinish resets them
     * once the batch completes.
     */

    private void uploadPictrue(final List<File> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        // Keyed by each file's index in the original list, so paths can be put back in the picked
        // order no matter which upload finishes first. A failed file leaves no key.
        final Map<Integer, String> pathMap = new HashMap<>();
        final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
        for (final File file : files) {
            CommonRepository.getInstance().uploadFile(file).compose(this.<UploadFileModel>bindToLifecycle()).subscribe(new DefaultSubscriber<UploadFileModel>() {
                @Override
                public void onError(Throwable e) {
                    errorUploadImageNum++;
                    checkUploadFinish(files, pathMap, paths);
                }

                @Override
                public void onNext(UploadFileModel uploadFileModel) {
                    super.onNext(uploadFileModel);
                    // indexOf matches by File.equals, so two identical paths share the first index
                    // and end up as one entry. Both still add to the counters.
                    int index = files.indexOf(file);
                    pathMap.put(index, uploadFileModel.getPath());
                    successUploadImageNum++;
                    checkUploadFinish(files, pathMap, paths);
                }
            });
        }
    }

    private void checkUploadFinish(final List<File> files, final Map<Integer, String> pathMap, final List<String> paths) {
        // Runs once, when every file has reported success or failure. For example, with 3 files
        // where the second fails, keys 0 and 2 give two paths in their picked order.
        if (errorUploadImageNum + successUploadImageNum == files.size()) {
            dismissProgressBar();
            //上传全路径list按照原list排序
            Object[] keys = pathMap.keySet().toArray();
            Arrays.sort(keys);
            for (Object key : keys) {
                paths.add(pathMap.get(key));
            }
            // Reset before the server call, so the next batch starts counting from zero.
            errorUploadImageNum = 0;
            successUploadImageNum = 0;
            // The upload paths go to the server as one comma-joined string.
            PublishdoneRepository.getInstance().uploadPictrueWithIds(TextUtils.join(",", paths),
                    caseId, caseType, getLocateCityID(), dataCityId).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>() {
                @Override
                public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> photoIdArrayModel) {
                    final PhotoIdArrayModel model = photoIdArrayModel.getData();
                    if (model != null && model.getPhotoIds() != null && model.getPhotoIds().length > 0) {
                        // The first returned photo id is made the top photo. The details are then
                        // reloaded to show the new photos.
                        updatePhotoTop(model.getPhotoIds()[0]);
                    }
                    getHouseDetail();
                }

                @Override
                public void onCompleted() {
                    dismissProgressBar();
                }

                @Override
                public void onError(Throwable e) {
                }
            });

        }
    }

    private void updatePhotoTop(final String photoId) {
        PublishdoneRepository.getInstance().updatePhotoTop(photoId, dataCityId).compose(this.<Object>bindToLifecycle()).subscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has to receive the activity's lifecycle calls.
        mBmapView.onResume();
        refillMediaLists();
        if (null != parallelViewHelper)
            parallelViewHelper.start();
    }

    /**
     * Puts this screen's own media back into the shared static lists, since another detail screen
     * may have replaced them while this one was covered.
     */
    private void refillMediaLists() {
        if (mHouseDetails == null) {
            return;
        }
        videos.clear();
        pictrues.clear();
        if (!TextUtils.isEmpty(mHouseDetails.getVideoTopPicUrlPath()) && !TextUtils.isEmpty(mHouseDetails.getVideoUrlPath())) {
            VideoItem videoItem = new VideoItem();
            videoItem.path = mHouseDetails.getVideoUrlPath();
            videoItem.imgpath = mHouseDetails.getVideoTopPicUrlPath();
            videos.add(videoItem);
        }
        if (!TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl())) {
            pictrues.add(mHouseDetails.getPanoramaThumbUrl());
        }
        List<HouseDetailsModel.PhotoListBean> photoList = mHouseDetails.getPhotoList();
        if (photoList != null) {
            for (int i = 0; i < photoList.size(); i++) {
                pictrues.add(photoList.get(i).getPicUrl());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mViewExtendVideo.setOnConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            int screenOrientation = getResources().getConfiguration().orientation;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video playback is paused whenever the screen leaves the foreground.
        mViewExtendVideo.getVideoView().pause();
        if (mChartView != null) {
            mChartView.clearPrseeedInfo();
        }
        if (parallelViewHelper != null) {
            parallelViewHelper.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Players, the map, animations, adapters, the receiver, popups and timers are all released
        // here before super.onDestroy.
        loginOut();
        mViewExtendVideo.getVideoView().stopPlayback();
        if (mBmapView != null) {
            mBmapView.onDestroy();
        }
        if (animLoading != null && animLoading.isRunning()) {
            animLoading.stop();
        }
        if (parallelViewHelper != null) {
            parallelViewHelper.stop();
        }
        dismissHouseDetailLoadErrorPopupWindow();
        if (houseListAdapter != null) {
            houseListAdapter.onDestory();
        }
        if (mNearbyHouseAdapter != null) {
            mNearbyHouseAdapter.onDestory();
        }
        if (communityHouseAdapter != null) {
            communityHouseAdapter.onDestory();
        }
        // The receiver is unregistered only if it was created.
        if (mBroadcastReceiver!=null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        dismissLiaoGuestPopuwindow();
        RxTimerUtil.cancel();
        cancel();
        // Clears the application-wide platform type set while this screen was open.
        MyApplication.plateformType=null;
        super.onDestroy();
    }

    private void showSelectMorePopupWindow() {
        //在按钮位置打开
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthMax = dm.widthPixels;
        popupWindow = new EntrustHZMorePopupWindow(this, listBean);
        int width = popupWindow.getWidth();
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(),R.drawable.ic_triangle,opt);
        // An x offset of the button width minus the popup width lines up their right edges. For
        // example, a 300 px popup under a 48 px button is shifted by -252 px.
        popupWindow.showAsDropDown(mBtnMore, -popupWindow.getWidth() + mBtnMore.getWidth(), 0);
        popupWindow.setChoseItemlistener(new EntrustHZMorePopupWindow.ChooseItemListener() {
            @Override
            public void chooseItem(EntrustItemMoreBean bean) {
                managerChoose(bean);
            }
        });

    }

/**
 * 房屋详情
 *
 */

    /**
     * These are the intent extra keys shared by every launcher method and by the code that reads
     * them.
     */






    public static void houseListJumpToHouseDetail(Context context, String caseType, String caseId, String reSource,
                                                  boolean showCommunityHouseButton, boolean isShowCommunityExpert, boolean isShowBottomBar) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, reSource);
        intent.putExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, showCommunityHouseButton);
        intent.putExtra(IS_SHOW_COMMUNITY_EXPERT, isShowCommunityExpert);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, isShowBottomBar);
        ((Activity) context).startActivityForResult(intent, COLLECT_REQUEST);
    }
    public static void houseListJumpToHouseDetail(Context context, String caseType, String caseId, String reSource,
                                                  boolean showCommunityHouseButton, boolean isShowCommunityExpert, boolean isShowBottomBar,String plateformType) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, reSource);
        intent.putExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, showCommunityHouseButton);
        intent.putExtra(IS_SHOW_COMMUNITY_EXPERT, isShowCommunityExpert);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, isShowBottomBar);
        intent.putExtra(INTENT_PARAM_PLATEFORM_TYPE,plateformType);
        // plateformType is also stored in the application-wide static field, so it outlives this
        // screen and is replaced by the next launch that sets it.
        MyApplication.plateformType=plateformType;
        ((Activity) context).startActivityForResult(intent, COLLECT_REQUEST);
    }

    public static void houseListJumpToHouseDetail(Context context, String caseType, String caseId, String reSource,
                                                  boolean showCommunityHouseButton, boolean isShowCommunityExpert, boolean isShowBottomBar,String archiveId,String cityId,String plateformType) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, reSource);
        intent.putExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, showCommunityHouseButton);
        intent.putExtra(IS_SHOW_COMMUNITY_EXPERT, isShowCommunityExpert);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, isShowBottomBar);
        intent.putExtra(INTENT_PARAM_ARCHIVE_ID,archiveId);
        intent.putExtra(INTENT_PARAM_CITY_ID,cityId);
        intent.putExtra(INTENT_PARAM_PLATEFORM_TYPE,plateformType);
        MyApplication.plateformType=plateformType;
        ((Activity) context).startActivityForResult(intent, COLLECT_REQUEST);
    }

    /**
     * 返回事件捕获
     */
    @Override
    public void onBackPressed() {
        // RESULT_OK is reported only when the house is not collected. A collected house leaves the
        // result unset for the caller waiting on request code 120.
        if (!isCollectBol) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also sets the result here before the default handling. A second setResult
        // from onBackPressed sets the same value.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (!isCollectBol) {
                setResult(RESULT_OK);
            }
        }
        return super.onKeyDown(keyCode, event);
    }



    public static void houseListJumpToHouseDetailByAnim(AppCompatActivity activity, View imageView, String caseType,
                                                        String caseId, String reSource, boolean showCommunityHouseButton, boolean isShowCommunityExpert, boolean isShowBottomBar) {
        Intent intent = new Intent(activity, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, reSource);
        intent.putExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, showCommunityHouseButton);
        intent.putExtra(IS_SHOW_COMMUNITY_EXPERT, isShowCommunityExpert);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, isShowBottomBar);
        // The transition name must equal the one set on the shared image view in the target
        // layout. This launch does not request a result, so the back result is not delivered.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                imageView, "com.antonioleiva.materializeyourapp.extraImage");
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * IM 聊天跳转更新自定义消息
     * @param context 上下文
     * @param caseType 房源类型
     * @param caseId 房源编号
     * @param isFrom 是那一个房源列表
     */
    public static void imJumpToHouseDetail(Context context, String caseType, String caseId, String isFrom) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        context.startActivity(intent);
    }

    /**
     * IM 聊天跳转更新自定义消息
     * @param context 上下文
     * @param caseType 房源类型
     * @param caseId 房源编号
     * @param isFrom 是那一个房源列表
     * @param isShowNearByHouse 是否显示附近房源
     */
    public static void imJumpToHouseDetail(Context context, String caseType, String caseId, String isFrom,boolean isShowNearByHouse) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        intent.putExtra(IS_SHOW_NEARBY_HOUSE, isShowNearByHouse);
        context.startActivity(intent);
    }

    /**
     * 个人信息 房产证 附近经纪人更新自定义消息
     * @param context 上下文
     * @param caseType 房源类型
     * @param caseId 房源编号
     * @param isFrom 是那一个房源列表
     */
    public static void nearByAgentJumpToHouseDetail(Context context, String caseType, String caseId, String isFrom) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        intent.putExtra(SHOWTRUEFLAG, true);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, true);
        context.startActivity(intent);
    }

    private void loadEntrustLayout(EntrustDetailListBean.Detabean entrustBean) {
        DynamicLoadAdapter adapter = new DynamicLoadAdapter();
        // The agent comes from the "agent" extra set by entrustNeedBuyOrNeedRentJumpToHouseDetail
        // and is null for every other entry point. entrustBean itself must not be null.
        EntrustListModel.ListBean.EntrustUsersBean agent = (EntrustListModel.ListBean.EntrustUsersBean) getIntent()
                .getSerializableExtra("agent");
        if (agent != null) {
            isBlack = NIMClient.getService(FriendService.class).isInBlackList(agent.getBrokerArchiveId());
        }
        // When pushStatus is "0" the method returns before any stub is shown or hidden, so the
        // ViewStubs keep their layout state. isBlack is still computed first.
        if (agent != null && "0".equals(agent.getPushStatus())) {
            return;
        }
        // At most one stub is shown, chosen by seeStatus: "0" look, "2" house evaluation, "3" pay,
        // "4" service evaluation. Any other status hides all four.
        if ("0".equals(entrustBean.getSeeStatus())) {
            adapter.loadHouseLook(mStubHouseLook, entrustBean);
        } else {
            mStubHouseLook.setVisibility(View.GONE);
        }
        if ("2".equals(entrustBean.getSeeStatus())) {
            adapter.loadHouseEvaluation(mStubHouseEvaluation, entrustBean, agent);
        } else {
            mStubHouseEvaluation.setVisibility(View.GONE);
        }
        // Pay is offered for any broker money above -1.0, so a value of 0.0 still shows it and
        // -1.0 does not.
        if ("3".equals(entrustBean.getSeeStatus()) && -1.0 < entrustBean.getBrokerMoney()) {
            adapter.loadPay(mStubPay, agent, entrustBean.getRecomInfoId());
        } else {
            mStubPay.setVisibility(View.GONE);
        }
        if ("4".equals(entrustBean.getSeeStatus()) && !entrustBean.getIsEvaluate()) {
            adapter.loadServiceEvaluation(mStubServiceEvaluation, agent);
        } else {
            mStubServiceEvaluation.setVisibility(View.GONE);
        }
    }

    /**
     * 求购、求租点击房源列表跳转到房源详情
     *
     * @param context
     * @param caseType
     * @param caseId
     * @param isFrom
     * @param entrustDetabean
     * @param isShowNearByHouse 是否显示附近房源
     */
    public static void entrustNeedBuyOrNeedRentJumpToHouseDetail(Context context, String caseType, String caseId, String isFrom,
                                                                 EntrustDetailListBean.Detabean entrustDetabean, EntrustListModel.ListBean.EntrustUsersBean agent, boolean isShowNearByHouse, boolean isReport) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        // ISFROM is 1 for the buy or rent entrust path and 2 for the sale or lease path.
        intent.putExtra(ISFROM, FROMENTRUST_NEEDBUY_NEEDRENT);
        intent.putExtra(IS_SHOW_NEARBY_HOUSE, isShowNearByHouse);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        // The literal keys "entrustBean", "agent" and "dataCityId" must match the keys read in
        // this activity. entrustDetabean must not be null, since its city id is read here.
        intent.putExtra("entrustBean", entrustDetabean);
        intent.putExtra("agent", agent);
        intent.putExtra(IS_REPORT, isReport);
        intent.putExtra("dataCityId", entrustDetabean.getCityId());
        context.startActivity(intent);
    }

    /**
     * 在售在租委托跳转房源详情
     *
     * @param context
     * @param caseType
     * @param caseId
     * @param isFrom
     */
    public static void entrustSaleLeaseHezuJumpToHouseDetail(Context context, String caseType, String caseId, String isFrom) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(ISFROM, FROMENTRUST_SALE_LEASE_HEZU);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        context.startActivity(intent);
    }


    public static void entrustSaleLeaseHezuJumpToHouseDetail(Context context, String caseType,
                                                             String caseId, String isFrom,
                                                             String dataCityId) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(ISFROM, FROMENTRUST_SALE_LEASE_HEZU);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        intent.putExtra("dataCityId", dataCityId);
        context.startActivity(intent);
    }

    public static void entrustSaleLeaseHezuJumpToHouseDetail(Context context, String caseType,
                                                             String caseId, String isFrom,
                                                             String dataCityId, boolean canEdit) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(ISFROM, FROMENTRUST_SALE_LEASE_HEZU);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        intent.putExtra("dataCityId", dataCityId);
        intent.putExtra(CAN_EDIT, canEdit);
        context.startActivity(intent);
    }




    /**
     * 跳转到新房详情
     *
     * @param caseId
     * @param fromTag
     */
    private void goToNewHouseInfo(String caseId, String fromTag) {
        this.startActivity(NewHouseDetailActivity.callToDetail(this, caseId, null, fromTag));
    }

    /**
     * 跳转到二手房详情
     *  @param caseType
     * @param caseId
     */
    private void goToSaleHouseInfo(String caseType, String caseId, String reSource,
                                   boolean showTrueFlag, boolean showCommunityHouseButton,
                                   boolean isShowCommunityExpert, boolean isShowBottomBar) {
        // This opens another instance of this activity without a result code, so its back result
        // is not received here.
        Intent intent = new Intent(this, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, reSource);
        intent.putExtra(SHOWTRUEFLAG, showTrueFlag);
        intent.putExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, showCommunityHouseButton);
        intent.putExtra(IS_SHOW_COMMUNITY_EXPERT, isShowCommunityExpert);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, isShowBottomBar); //是否显示底部bar
        this.startActivity(intent);
    }

    /**
     * 跳转到新房列表
     *
     * @param caseType
     * @param regionName
     */
    private void goToNewHouseList(String caseType, String regionName) {
        Intent intent = new Intent(this, NewHouseListActivity.class);
        intent.putExtra("case_type", caseType);
        intent.putExtra("regionName", regionName);
        startActivity(intent);
    }

    /**
     * 跳转到二手房列表
     *
     * @param caseType
     * @param regionName
     */
    private void goToSaleHouseList(String caseType, String regionName) {
        Intent intent = new Intent(this, HouseListActivity.class);
        intent.putExtra("case_type", caseType);
        intent.putExtra("regionName", regionName);
        startActivity(intent);
    }

    private void getStoreCount() {
        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
        if (userInfos == null) {
            return;
        }
        // The request below reads mHouseDetails.getArchiveId(), so mHouseDetails has to be loaded
        // before this is called. An archive id that parses to 0 skips the query.
        if (mHouseDetails != null) {
            if (StringUtil.parseInteger(mHouseDetails.getArchiveId()) == 0) {//房源档案id为0时不查询
                return;
            }
        }
        String userId = userInfos.getUserId();
        CustomerDynamicRepository.getInstance().getStoreCount(userId,
                mHouseDetails.getArchiveId(), caseId, caseType)
                .compose(this.<StoreCountModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<StoreCountModel>() {
                    @Override
                    public void onNext(StoreCountModel model) {
                        super.onNext(model);

                        storeCountModel = model;
                        //对比历史纪录，只有大于或等于历史纪录才去覆盖数据
                        int userDynamic = PrefUtils.getUserDynamic(HouseDetailsActivity.this,
                                PersonalRepository.getInstance().
                                        getUserInfos().getUserId(), caseId, caseType);

                        // The server count and the locally stored count are merged so the shown
                        // number never drops below what this device has seen. The stored value is
                        // always one above the shown value, which counts this visit. Example:
                        // server 5, stored 3 shows 5 and stores 6; server 2, stored 4 shows 4 and
                        // stores 5.
                        if (StringUtil.getIntNumber(storeCountModel.getInStoreCount()) >= userDynamic) {
                            PrefUtils.saveUserDynamic(HouseDetailsActivity.this,
                                    StringUtil.getIntNumber(storeCountModel.getInStoreCount()) + 1,
                                    PersonalRepository.getInstance().
                                            getUserInfos().getUserId(), caseId, caseType);
                        } else {
                            storeCountModel.setInStoreCount(String.valueOf(userDynamic));
                            PrefUtils.saveUserDynamic(HouseDetailsActivity.this, userDynamic + 1,
                                    PersonalRepository.getInstance().
                                            getUserInfos().getUserId(), caseId, caseType);
                        }
                        // behaviorConfig runs only after storeCountModel and the stored count are
                        // updated.
                        behaviorConfig();
                    }

                    // On error storeCountModel is left unchanged and behaviorConfig is not called.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }



    private void managerChoose(EntrustItemMoreBean itemMoreBean) {
        // The ids 0, 1 and 2 must match the ids given to the items in checkChoseItemType.
        switch (itemMoreBean.getId()) {
            case 0: //分享
                popupWindow.dismiss();
                share();
                break;
            case 1://修改
                popupWindow.dismiss();
                // The modify screen gets the conversion ratio only for caseType "2" when the house
                // is not hezu. Every other case gets false.
                boolean isConversionRatio = true;
                if ("2".equals(caseType)) {
                    if (mHouseDetails.isHezu()) {
                        isConversionRatio = false;
                    }
                } else {
                    if ("3".equals(caseType)) {
                        // This rewrites the caseType field, not a local copy, so a "3" stays "2"
                        // for every later request made by this activity.
                        caseType = "2";
                    }
                    isConversionRatio = false;
                }
                startActivityForResult(RegisterSaleOrLeaseModifyActivity.navigateToModify(this,
                        caseType, mHouseDetails, isConversionRatio), MODIFY_REQUEST);
                break;
            case 2://管理
                popupWindow.dismiss();
                if (mHouseDetails.IsMySelfHouse()) {
                    // Only for the user's own house is the manage request sent. Everyone else is
                    // sent to the manager login screen.
                    PublishdoneRepository.getInstance().managerMyhouse("1",getLocateCityID(), PersonalRepository.getInstance().getUserInfos().getUserId())
                            .compose(this.<Object>bindToLifecycle())
                            .subscribe(new DefaultSubscriber<Object>() {
                                @Override
                                public void onNext(Object o) {
                                    super.onNext(o);
                                    EntrustActivity.jumpToEntrustList(HouseDetailsActivity.this);
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // dismissProgressBar is called only on error. On success the
                                    // entrust list is opened instead.
                                    super.onError(e);
                                    dismissProgressBar();
                                }
                            });
                } else {
                    Intent intent = new Intent(HouseDetailsActivity.this, HouseManagerLoginActivity.class);
                    // The phone extra is omitted when no mobile is present. It is decrypted only
                    // when the model flags it as encrypted.
                    if (!TextUtils.isEmpty(mHouseDetails.getCurrUserMobile())){
                        String mobile = mHouseDetails.IsDecrypt()?Reqsecurer.decrypt(mHouseDetails.getCurrUserMobile()):mHouseDetails.getCurrUserMobile();
                        intent.putExtra("phone", mobile);
                    }
                    intent.putExtra(CASE_ID, caseId);
                    intent.putExtra(CASE_TYPE, caseType);
                    // This extra uses the literal key "resource", not the RESOURCE constant.
                    intent.putExtra("resource", reSource);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The parameter shadows the caseType field and holds the ownership mode, not a house type. A
     * value outside 0 to 2 leaves the list empty.
     */
    private void checkChoseItemType(int caseType) {//根据房源类型获取item选项 0:非自己  1：自己  2：自己管理
        listBean.clear();
        switch (caseType) {
            case 0:
                listBean.add(new EntrustItemMoreBean("分享", R.drawable.entrust_hz_share, 0));
                break;
            case 1:
                listBean.add(new EntrustItemMoreBean("分享", R.drawable.entrust_hz_share, 0));
                listBean.add(new EntrustItemMoreBean("修改", R.drawable.entrust_hz_modify, 1));
                break;
            case 2:
                listBean.add(new EntrustItemMoreBean("分享", R.drawable.entrust_hz_share, 0));
                listBean.add(new EntrustItemMoreBean("管理", R.drawable.item_more_manager, 2));
                break;
        }
    }

    //title栏的变化

    @Override
    public void alpha(float f) {
        alphaValue = f;

        // f is scaled from the 0 to 1 range to the 0 to 255 range of Drawable.setAlpha. For
        // example, 0.5 becomes 127.
        int value = (int) (f * 255);
        mCustomActionBar.setVisibility(View.VISIBLE);
        if (mCustomActionBar.getBackground() != null) {
            mCustomActionBar.getBackground().setAlpha(value);
        }
        int imgResource;
        if (f > 0.4) {//白色
            // changeAlphaValue remembers which side of 0.4 the bar was last switched to, so icons
            // are swapped only when the threshold is crossed, not on every scroll event. It starts
            // at 0, so the first call above 0.4 switches to the opaque look, and calls at or below
            // 0.4 do nothing until then.
            if (changeAlphaValue <= 0.4) {
                changeAlphaValue = f;
                mTvTitle.setVisibility(View.VISIBLE);
                mBtnBack.setImageResource(R.drawable.icon_back_gray);
                mBtnShare.setImageResource(R.drawable.icon_share_gray);
                mBtnMore.setImageResource(R.drawable.icon_house_more);
                // The panorama hint animation is stopped while the bar is opaque. The collect icon
                // also uses a different unchecked image in each state.
                if (animation != null) {
                    animation.cancel();
                }
                imgResource = isCollectBol ? R.drawable.icon_collect_checked : R.drawable.icon_house_collect_unchecked;
                mBtnCollect.setImageResource(imgResource);
            }
        } else {//黑色
            if (changeAlphaValue > 0.4) {
                changeAlphaValue = f;
                mTvTitle.setVisibility(View.GONE);
                mBtnBack.setImageResource(R.drawable.icon_back);
                mBtnShare.setImageResource(R.drawable.icon_share);
                mBtnMore.setImageResource(R.drawable.icon_more);
                if (mHouseDetails != null) {
                    if (!TextUtils.isEmpty(mHouseDetails.getHasPanorama())) {
                        // A non-empty hasPanorama must be a plain integer here, since
                        // Integer.parseInt throws on anything else. The hint animation restarts
                        // only when the value is above 0.
                        if (Integer.parseInt(mHouseDetails.getHasPanorama()) > 0) {
                            if (animation != null) {
                                animation.start();
                            }
                        }
                    }
                }
                imgResource = isCollectBol ? R.drawable.icon_collect_checked : R.drawable.icon_collect_no_checked;
                mBtnCollect.setImageResource(imgResource);
            }
        }

    }

    @Override
    public void register(VrImageView view) {
        parallelViewHelper = new ParallelViewHelper(this, view);
        parallelViewHelper.start();
    }


    private void dismissLoadingView() {
        mFramLoading.setVisibility(View.GONE);
        // mLoadView is set to null after its removal animation, so later calls only hide the frame
        // again.
        if (mLoadView != null) {
            mLoadView.dismissAnimRemove();
            mLoadView = null;
        }
    }

/**
 * Detail screen that records customer behaviour entries, each built from the first server template
 * returned for a config code and filled with this house's data.
 */


    /**
     * 客户行为后台配置
     */
    private void behaviorConfig() {
        // Nothing is recorded until the store counts have been set.
        if (storeCountModel == null)
            return;
        // A positive in-store count picks config "13", which also fills a visit count; an empty or
        // non-positive count picks "12".
        if (!TextUtils.isEmpty(storeCountModel.getInStoreCount()) && StringUtil.getIntNumber(storeCountModel.getInStoreCount()) > 0) {
            // Bound to the activity lifecycle, so the callback stops once the activity ends.
            CustomerDynamicRepository.getInstance().getCustomerDynamic("13").compose(this.bindToLifecycle()).subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                @Override
                public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                    super.onNext(resultListBeans);
                    // An empty list records nothing, and only the first template is used.
                    if (resultListBeans.size() > 0) {
                        CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                        String content = null;
                        if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                            UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                            // Every 【】 becomes %s and every capital N becomes %d, so the template
                            // may use N only as the count slot.
                            content = resultListBean.getBehaviorContent().replace("【】", "%s").replace("N", "%d");
                            // caseType here is still the field, because the local string of the
                            // same name is declared on the next line. Example: sale, building "A",
                            // 3 rooms, 89 area, price 120 gives "A 3室 89㎡ 120万". For rentals the
                            // unit text from the model replaces 万.
                            String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                            // From here on, caseType is the local label, not the field's code.
                            String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                            // Arguments fill the slots in order: nickname, house text, sale or
                            // rent label, then the in-store count plus one. A count of "4" shows
                            // as 5. Extra arguments are ignored by String.format, but a template
                            // with more slots than arguments throws.
                            content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType, StringUtil.getIntNumber(storeCountModel.getInStoreCount()) + 1);
                        }
                        // Runs even when the template text was empty, in which case content stays
                        // null.
                        saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                    }
                }

                // A failed lookup only reaches the base subscriber, and no behaviour is saved.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            CustomerDynamicRepository.getInstance().getCustomerDynamic("12").compose(this.bindToLifecycle()).subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                @Override
                public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                    super.onNext(resultListBeans);
                    if (resultListBeans.size() > 0) {
                        CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                        String content = null;
                        if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                            UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                            // This template has no N slot; its fourth argument is the buy or rent
                            // action word.
                            content = resultListBean.getBehaviorContent().replace("【】", "%s");
                            String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                            String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                            // 购房 for sale listings, 租房 otherwise, matching the caseType field code
                            // "1".
                            String action = "1".equals(HouseDetailsActivity.this.caseType) ? "购房" : "租房";
                            content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType, action);
                        }
                        saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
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
     * Records behaviour from config "14", filled with nickname, house text, sale or rent label and
     * action word.
     */
    private void lookPicture() {
        if (storeCountModel == null)
            return;
        // Not bound to the lifecycle, unlike the calls in behaviorConfig.
        CustomerDynamicRepository.getInstance().getCustomerDynamic("14").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        String action = "1".equals(HouseDetailsActivity.this.caseType) ? "购房" : "租房";
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType, action);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "14" with only nickname and house text.
     */
    private void houseAppraiser() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("14").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        // Only two arguments, so the template may hold at most two 【】 slots.
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "17". The house text ends with 的 plus the sale or rent label,
     * and there is no separate label argument.
     */
    private void lookMore() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("17").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        // The caseType read here is the field, as no local of that name exists in
                        // this method.
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn()) + "的" + ("1".equals(caseType) ? "出售" : "出租");
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "20", filled with nickname, house text and sale or rent label.
     */
    private void consultAgent() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("20").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "21", filled with nickname, house text and sale or rent label.
     */
    private void lookAmbitus() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("21").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "22". The name passed in fills the fourth slot.
     */
    private void ambitusMating(final String name) {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("22").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        // name is captured as final so the anonymous subscriber can read it when
                        // the result arrives.
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType, name);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "23", filled with nickname, house text and sale or rent label.
     */
    private void userCollect() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("23").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Records behaviour from config "24", filled with nickname, house text and sale or rent label.
     */
    private void userCancelCollect() {
        if (storeCountModel == null)
            return;
        CustomerDynamicRepository.getInstance().getCustomerDynamic("24").subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
            @Override
            public void onNext(List<CustomerDynamicModel.ResultListBean> resultListBeans) {
                super.onNext(resultListBeans);
                if (resultListBeans.size() > 0) {
                    CustomerDynamicModel.ResultListBean resultListBean = resultListBeans.get(0);
                    String content = null;
                    if (!TextUtils.isEmpty(resultListBean.getBehaviorContent())) {
                        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
                        content = resultListBean.getBehaviorContent().replace("【】", "%s");
                        String param = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 " + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice() + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                        String caseType = "1".equals(HouseDetailsActivity.this.caseType) ? "出售" : "出租";
                        content = String.format(Locale.getDefault(), content, userInfos.getNickName(), param, caseType);
                    }
                    saveCustBehavior(resultListBean.getBehaviorType(), resultListBean.getIntentionalityScore(), content, 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void shareSuccess() {
        userShare();
    }

/**
 * Detail screen for one house case, identified by cityId, caseId and caseType. Besides showing the
 * ad banner, the recommended brokers and a broker evaluation, it logs customer dynamics for shares
 * and viewings through saveCustBehavior.
 */
    /*经纪人推荐*/

    /*户型评测*/


    /**
     * 分享后保存客户动态
     */
    private void userShare() {
        // The counters come from storeCountModel; without it nothing is logged.
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("25")
                .subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                    @Override
                    public void onNext(List<CustomerDynamicModel.ResultListBean> s) {
                        super.onNext(s);
                        // Only the first returned template is used, and an empty list logs
                        // nothing.
                        if (s.size() > 0) {
                            CustomerDynamicModel.ResultListBean item = s.get(0);
                            String content = null;
                            if (!TextUtils.isEmpty(item.getBehaviorContent())) {
                                UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                                // The template from the server marks text slots with 【】 and the
                                // counter with N. Every capital N becomes %d, including any other
                                // N in the text. Example: "【】第N次分享【】" turns into "%s第%d次分享%s".
                                // Arguments fill in as nickname, share count, house text, then the
                                // sale/lease word.
                                String format = item.getBehaviorContent()
                                        .replace("【】", "%s")
                                        .replace("N", "%d");
                                // caseType "1" is treated as sale throughout, with 万 appended to
                                // the price. Other values use the house's own price unit. Example:
                                // "Build 3室 89㎡ 150万".
                                String text = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 "
                                        + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice()
                                        + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                                String saleOrLease = "1".equals(caseType) ? "出售" : "出租";
                                // The +1 counts the share being logged now: a stored "4" yields 5.
                                int intNumber = StringUtil.getIntNumber(storeCountModel.getInStoreShareCount()) + 1;
                                // String.format throws if the template has more placeholders than
                                // the arguments given, or if a %d lands on a string. Extra
                                // arguments are ignored. Any literal % already in the template is
                                // also read as a format sign.
                                content = String.format(Locale.getDefault(), format,
                                        userModel.getNickName(), intNumber, text, saleOrLease);
                            }
                            // content stays null when the template text is empty, and the
                            // behaviour is still saved with that null content.
                            saveCustBehavior(item.getBehaviorType(), item.getIntentionalityScore(), content, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 特权金房源分享
     */
    private void privilegeFundHouse() {
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("28")
                .subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                    @Override
                    public void onNext(List<CustomerDynamicModel.ResultListBean> s) {
                        super.onNext(s);
                        if (s.size() > 0) {
                            CustomerDynamicModel.ResultListBean item = s.get(0);
                            String content = null;
                            if (!TextUtils.isEmpty(item.getBehaviorContent())) {
                                UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                                // Only 【】 is replaced here, so every slot is %s and the count
                                // prints through %s. The slots must follow the order count,
                                // nickname, type1, type2.
                                String format = item.getBehaviorContent().replace("【】", "%s");
                                String type1 = "1".equals(caseType) ? "买房" : "租房";
                                String type2 = "1".equals(caseType) ? "购房" : "租房";
                                int intNumber = StringUtil.getIntNumber(storeCountModel.getInStoreShareCount()) + 1;
                                content = String.format(Locale.getDefault(), format, intNumber, userModel.getNickName(), type1, type2);
                            }
                            saveCustBehavior(item.getBehaviorType(), item.getIntentionalityScore(), content, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 看房动态
     */
    private void loginOut() {
        if (storeCountModel == null) {
            return;
        }
        // A positive stored visit count selects template "30", filled with the visit number and
        // total time. Otherwise template "29" is used, which gets no counter.
        if (!TextUtils.isEmpty(storeCountModel.getInStoreCount())
                && StringUtil.getIntNumber(storeCountModel.getInStoreCount()) > 0) {
            CustomerDynamicRepository.getInstance().getCustomerDynamic("30")
                    .subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                        @Override
                        public void onNext(List<CustomerDynamicModel.ResultListBean> s) {
                            super.onNext(s);
                            if (s.size() > 0) {
                                CustomerDynamicModel.ResultListBean item = s.get(0);
                                if (!TextUtils.isEmpty(item.getBehaviorContent())) {
                                    UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                                    String format = item.getBehaviorContent()
                                            .replace("【】", "%s")
                                            .replace("N", "%d");
                                    String houseMsg = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 "
                                            + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice()
                                            + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                                    String saleOrLease = "1".equals(caseType) ? "出售" : "出租";
                                    // Adds one so the logged visit number includes this visit: a
                                    // stored "3" gives 4.
                                    int inStoreCount = StringUtil.getIntNumber(storeCountModel.getInStoreCount()) + 1;
                                    // Integer division truncates to whole seconds: 2999 ms gives
                                    // 2, and 999 ms gives 0.
                                    long customerWatchTime = (System.currentTimeMillis() - startTime) / 1000;
                                    // Total equals the stored residence seconds plus this stay,
                                    // e.g. 120 stored + 35 now = 155.
                                    long totalWatchTime = StringUtil.getLongNumber(storeCountModel.getInStoreResidenceTime()) + customerWatchTime;
                                    // Both times are passed as strings so they match %s slots.
                                    // Only the count goes to the %d made from N.
                                    String content = String.format(Locale.getDefault(), format, userModel.getNickName(), inStoreCount, houseMsg, saleOrLease, String.valueOf(customerWatchTime), String.valueOf(totalWatchTime));
                                    // Stays that round down to 0 or 1 second are not logged at
                                    // all.
                                    if (customerWatchTime > 1) {
                                        saveCustBehavior(item.getBehaviorType(), item.getIntentionalityScore(), content, customerWatchTime);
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
            CustomerDynamicRepository.getInstance().getCustomerDynamic("29")
                    .subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                        @Override
                        public void onNext(List<CustomerDynamicModel.ResultListBean> s) {
                            super.onNext(s);
                            if (s.size() > 0) {
                                CustomerDynamicModel.ResultListBean item = s.get(0);
                                if (!TextUtils.isEmpty(item.getBehaviorContent())) {
                                    UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                                    String format = item.getBehaviorContent().replace("【】", "%s");
                                    String houseMsg = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 "
                                            + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice()
                                            + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                                    String saleOrLease = "1".equals(caseType) ? "出售" : "出租";
                                    long customerWatchTime = (System.currentTimeMillis() - startTime) / 1000;
                                    String content = String.format(Locale.getDefault(), format, userModel.getNickName(), houseMsg, saleOrLease, String.valueOf(customerWatchTime));
                                    if (customerWatchTime > 1) {
                                        saveCustBehavior(item.getBehaviorType(), item.getIntentionalityScore(), content, customerWatchTime);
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
     * 动态日志接口
     *
     * @param behaviorType
     * @param iscore
     * @param behaviorContent
     * @param residenceTime
     */
    private void saveCustBehavior(String behaviorType, String iscore, String behaviorContent, long residenceTime) {
        // No behaviour is logged when the house's archive id equals zero.
        if (mHouseDetails != null && Integer.valueOf(StringUtil.parseInteger(mHouseDetails.getArchiveId())) == 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("ownerArchiveId", mHouseDetails.getArchiveId());
        params.put("sourceType", mHouseDetails.getResource());
        params.put("cUserId", PersonalRepository.getInstance().getUserInfos().getUserId());
        params.put("caseId", caseId);
        params.put("caseType", caseType);
        params.put("intentionalityScore", iscore);
        params.put("behaviorType", behaviorType);
        params.put("behaviorContent", behaviorContent);
        // The share dynamics pass 0, so only the viewing dynamics send residenceTime.
        if (residenceTime > 0) {
            params.put("residenceTime", String.valueOf(residenceTime));
        }
        params.put("pirceUnit", mHouseDetails.getPriceUnit());
        params.put("intentionalityRegionId", mHouseDetails.getBuildRegionId());
        params.put("intentionalityRegionName", mHouseDetails.getRegionName());
        // "-" stands for an unset room count, so the field is left out rather than sent as "-".
        if (!"-".equals(mHouseDetails.getHouseRoom())) {
            params.put("intentionalityRoom", mHouseDetails.getHouseRoom());
        }
        params.put("intentionalityHousePrice", mHouseDetails.getHouseTotalPrice());

        // The house's own platform type overrides the one passed in the intent. When both are
        // empty the key is not sent at all.
        String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
        if (!TextUtils.isEmpty(mHouseDetails.getPlateformType())) {
            plateformType = mHouseDetails.getPlateformType();
        }
        if (!TextUtils.isEmpty(plateformType)) {
            params.put("plateformType", plateformType);
        }
        CustomerDynamicRepository.getInstance()
                .saveCustBehavior(params).subscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }

            // Failures of the logging call are dropped without calling super, so they stay silent.
            @Override
            public void onError(Throwable e) {

            }
        });

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void unRegister() {

    }



    private void showLoaddingView() {
    }

    /*加载广告信息*/
    private void queryAdvInfo(HouseDetailsModel houseDetailsModel) {
        // Without house details there is no archive id to query, so nothing is loaded.
        if (houseDetailsModel == null) return;
        PublishdoneRepository.getInstance().queryAdvInfo("2", houseDetailsModel.getArchiveId(), houseDetailsModel.getHouseReg())
                .subscribe(new DefaultSubscriber<AdvInfoModel>() {
                    @Override
                    public void onNext(AdvInfoModel model) {
                        super.onNext(model);
                        // The banner is shown only when the info text is non-empty. A null model
                        // or empty text hides it.
                        if (model != null && !TextUtils.isEmpty(model.getHaofangInfoText())) {
                            // Glide.with(activity) ties the load to this activity's lifecycle.
                            Glide.with(HouseDetailsActivity.this).load(model.getIconUrl()).into(mImgIocn);
                            mTvCompanyAdv.setText(model.getHaofangInfoText());
                            mTvCompanyName.setText(model.getCompName());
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

    /**
     * 经纪人推荐
     */
    private void getRecommendedBroker() {
        // Same precedence as in saveCustBehavior, but here the key is put even when the value is
        // null.
        String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
        if (!TextUtils.isEmpty(mHouseDetails.getPlateformType())) {
            plateformType = mHouseDetails.getPlateformType();
        }
        ShareBrokerInfoModel shareBrokerInfoModel = mHouseDetails.getShareBrokerInfoModel();
        // Stays null when the house has no sharing broker; HashMap accepts the null value.
        String shareArchiveId = null;
        if (null != shareBrokerInfoModel) {
            shareArchiveId = shareBrokerInfoModel.getShareArchiveId();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("archiveId", shareArchiveId);
        map.put("caseId", caseId);
        map.put("caseType", caseType);
        map.put("cityId", cityId);
        map.put("plateformType", plateformType);
        // wxId is added only when user info is available.
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            map.put("wxId", PersonalRepository.getInstance().getUserInfos().getWxId(true));
        }
        HouseRepository.getInstance().getRecommendedBroker(map).subscribe(new DefaultSubscriber<List<RecommendModel>>() {
            @Override
            public void onNext(List<RecommendModel> recommendModels) {
                super.onNext(recommendModels);
                // A null or empty list hides the whole recommendation block.
                if (null == recommendModels || recommendModels.isEmpty()) {
                    linearRecommend.setVisibility(View.GONE);
                } else {
                    linearRecommend.setVisibility(View.VISIBLE);
                    setRecoomendAgen(recommendModels);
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

    /*设置经纪人推荐信息*/
    private void setRecoomendAgen(List<RecommendModel> recommendModels) {
        // A new adapter and layout manager are set on every response, and the click subjects are
        // subscribed on that new adapter.
        HouseRecoomendAgenAdapter houseRecoomendAgenAdapter = new HouseRecoomendAgenAdapter();
        mRecommendRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecommendRecycle.setAdapter(houseRecoomendAgenAdapter);
        houseRecoomendAgenAdapter.setData(recommendModels);
        //点击头像
        houseRecoomendAgenAdapter.getHeaderSubject().subscribe(new DefaultSubscriber<RecommendModel>() {
            @Override
            public void onNext(RecommendModel recommendModel) {
                super.onNext(recommendModel);
                startActivity(AgentDetailActivity.getStartIntent(recommendModel.getArchiveId()));
            }
        });
        //点击ChatRoom
        houseRecoomendAgenAdapter.getImSubject().subscribe(new DefaultSubscriber<RecommendModel>() {
            @Override
            public void onNext(RecommendModel recommendModel2) {
                super.onNext(recommendModel2);
                // Chat opens only when needLogin() returns false.
                if (needLogin()) return;
                SessionHelper.startTeamSession(HouseDetailsActivity.this, recommendModel2.getArchiveId());
            }
        });
        houseRecoomendAgenAdapter.getCallSubject().subscribe(new DefaultSubscriber<RecommendModel>() {
            @Override
            public void onNext(RecommendModel s) {
                super.onNext(s);
                callUtils.callNromal(HouseDetailsActivity.this, s.getUserMobile(), s.getArchiveId(), "2",
                        cityId, "1", caseId, caseType, null);
            }
        });
    }


    /*经纪人对房源评测*/
    private void brokerTakesAReviewOfTheHouse() {
        String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
        if (!TextUtils.isEmpty(mHouseDetails.getPlateformType())) {
            plateformType = mHouseDetails.getPlateformType();
        }
        ShareBrokerInfoModel shareBrokerInfoModel = mHouseDetails.getShareBrokerInfoModel();
        String shareArchiveId = null;
        if (null != shareBrokerInfoModel) {
            shareArchiveId = shareBrokerInfoModel.getShareArchiveId();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("archiveId", shareArchiveId);
        map.put("caseId", caseId);
        map.put("caseType", caseType);
        map.put("cityId", cityId);
        map.put("plateformType", plateformType);
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            map.put("wxId", PersonalRepository.getInstance().getUserInfos().getWxId(true));
        }
        HouseRepository.getInstance().brokerTakesAReviewOfTheHouse(map).subscribe(new DefaultSubscriber<RoomEvaluationModel>() {
            @Override
            public void onNext(RoomEvaluationModel roomEvaluationModel) {
                super.onNext(roomEvaluationModel);
                // An evaluation without an archive id counts as none and hides the section.
                if (roomEvaluationModel == null || TextUtils.isEmpty(roomEvaluationModel.getArchiveId())) {
                    mLinearRoomEvaluation.setVisibility(View.GONE);
                } else {
                    mLinearRoomEvaluation.setVisibility(View.VISIBLE);
                    setRoomEvaluationModel(roomEvaluationModel);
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

    /*加载户型评测*/
    private void setRoomEvaluationModel(final RoomEvaluationModel roomEvaluationModel) {
        Glide.with(imgHeader.getContext()).load(roomEvaluationModel.getUserPhoto())
                .placeholder(R.drawable.default_agent_head)
                .error(R.drawable.default_agent_head)
                .into(imgHeader);
        tvName.setText(roomEvaluationModel.getUserName());
        tvUserLookNumber.setText(String.format("(共带看%s次)", roomEvaluationModel.getBrokerDkCount()));
        tvLookTime.setText(String.format("最近带看时间：%s", roomEvaluationModel.getTakeTime()));
        // Label text follows the same caseType rule: "1" picks the sale wording.
        tvCoreDescLable.setText("1".equals(caseType) ? "核心卖点" : "房屋优势");
        try {
            // URLDecoder turns "+" into a space and %XX sequences into UTF-8 bytes, e.g. "a+b%2C"
            // becomes "a b,". UTF-8 is always supported, so the catch does not fire. A malformed
            // escape such as "%G1" throws IllegalArgumentException instead, which is not caught
            // here.
            tvCoreDesc.setText(URLDecoder.decode(roomEvaluationModel.getCoreInfo(), "utf-8"));
            tvFitmentDesc.setText(URLDecoder.decode(roomEvaluationModel.getFitmentInfo(), "utf-8"));
            tvRoomDesc.setText(URLDecoder.decode(roomEvaluationModel.getRoomInfo(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        tvFitmentDescLable.setText("1".equals(caseType) ? "装修描述" : "房屋配套");
        imgHeader.setOnClickListener(view -> startActivity(AgentDetailActivity.getStartIntent(roomEvaluationModel.getArchiveId())));
        imgMessage.setOnClickListener(view -> {
            // Opening chat and viewing more both stop when needLogin() returns true.
            if (needLogin()) return;
            SessionHelper.startTeamSession(imgMessage.getContext(), roomEvaluationModel.getArchiveId());
        });
        imgPhone.setOnClickListener(view -> callUtils.callNromal(this, roomEvaluationModel.getUserMobile(), roomEvaluationModel.getArchiveId(), "2",
                cityId, "1", caseId, caseType, null));
        //查看更多
        tvEvaluateLookMore.setOnClickListener(view -> {
            if (needLogin()) return;
            if (!TextUtils.isEmpty(roomEvaluationModel.getEvaluationUrl())) {
                Intent eventIntent = new Intent(this, Web2Activity.class);
                // buildUpon keeps the URL's existing query and appends themeSource=yjk, encoding
                // the value.
                Uri.Builder builder = Uri.parse(roomEvaluationModel.getEvaluationUrl()).buildUpon();
                builder.appendQueryParameter("themeSource", "yjk");
                eventIntent.putExtra("url", builder.toString());
                eventIntent.putExtra("hideTitleBar", true);
                startActivity(eventIntent);
            }
        });
        tvLookNumber.setText(roomEvaluationModel.getMonthDkCount());
        tvLookTotalNumber.setText(roomEvaluationModel.getTotalDkCount());
    }


/**
 * 房产详情
 */

    /**
     * Set elsewhere in the activity. When true, every panel action shows a toast and does nothing
     * else.
     */

    /**
     * Same effect as isBlack but checked after it, so isBlack's toast wins when both are set.
     */

    /**
     * Loads the optional action panels from ViewStubs. Each loader can run more than once: the
     * first call inflates the stub, and later calls show the view again and rebind its click
     * listeners.
     */
    private class DynamicLoadAdapter {
        private void loadHouseLook(ViewStub stub_docker_house_look, final EntrustDetailListBean.Detabean entrustBean) {
            View inflate = null;
            try {
                // ViewStub.inflate() works only once. A second call throws because the stub is no
                // longer in the layout, and the catch below handles that case.
                inflate = stub_docker_house_look.inflate();
                // The inflated view is kept as the stub's tag so later calls can find it. The tag
                // is set only after a successful inflate, so a failed first inflate leaves it
                // null.
                stub_docker_house_look.setTag(inflate);
                // A return here still runs the finally block. That block checks for null itself.
                if (inflate == null) return;
            } catch (Exception e){
                // already inflated: show it again and reuse the view stored as tag
                stub_docker_house_look.setVisibility(View.VISIBLE);
                // On an already inflated stub, setVisibility above applies to the inflated view.
                // This line fetches that view from the tag. Any other exception also lands here
                // and returns if no view was stored.
                inflate = (View) stub_docker_house_look.getTag();
                if ( inflate == null) return ;
            } finally {
                if (inflate != null) {
                    // Listeners are set on every call. setOnClickListener replaces the previous
                    // one, so repeated loads never stack handlers.
                    LinearLayout linear_look_house = (LinearLayout) inflate.findViewById(R.id.linear_look_house);
                    LinearLayout linear_no_look_house = (LinearLayout) inflate.findViewById(R.id.linear_no_look_house);
                    linear_look_house.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both flags are read when the user clicks, not when the panel loads,
                            // so later changes affect listeners that are already bound. isBlack is
                            // checked first, so only its toast shows when both flags are set.
                            if (isBlack) {
                                PromptUtil.showToast("\u60a8\u5df2\u628a\u5bf9\u65b9\u5c4f\u853d\uff0c\u6682\u4e0d\u80fd\u53d1\u8d77\u6b64\u670d\u52a1");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("\u4e3e\u62a5\u671f\u6682\u65f6\u4e0d\u80fd\u8054\u7cfb\u8be5\u7ecf\u7eaa\u4eba");
                                return;
                            }
                            consentLookHouse(entrustBean);
                        }
                    });
                    linear_no_look_house.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("\u60a8\u5df2\u628a\u5bf9\u65b9\u5c4f\u853d\uff0c\u6682\u4e0d\u80fd\u53d1\u8d77\u6b64\u670d\u52a1");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("\u4e3e\u62a5\u671f\u6682\u65f6\u4e0d\u80fd\u8054\u7cfb\u8be5\u7ecf\u7eaa\u4eba");
                                return;
                            }
                            noLookHouse(entrustBean);
                        }
                    });
                }
            }



        }

        /**
         * Sends the agreement with the current user's id. On success it shows the server's info
         * text and closes this screen.
         */
        private void consentLookHouse(EntrustDetailListBean.Detabean entrustBean) {
            PublishdoneRepository.getInstance().agreeLookHouseOfCustomer(entrustBean.getRecomInfoId(), PersonalRepository.getInstance().getUserInfos().getUserId(), entrustBean.getIsVip())
                    .compose(HouseDetailsActivity.this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                        @Override
                        public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                            super.onNext(objectResultDataWithInfoModel);
                            PromptUtil.showToast(objectResultDataWithInfoModel.getInfo());
                            HouseDetailsActivity.this.finish();
                        }
                    });
        }

        /**
         * Asks for confirmation first. Cancel only dismisses the dialog; the request is sent only
         * on OK.
         */
        private void noLookHouse(final EntrustDetailListBean.Detabean entrustBean) {
            final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(HouseDetailsActivity.this);
            centerTipsDialog.show();
            centerTipsDialog.setContents("\u786e\u5b9a\u4e0d\u770b\u8be5\u623f\u5417\uff1f");
            centerTipsDialog.setNegative("\u53d6\u6d88");
            centerTipsDialog.setPositive("\u786e\u5b9a");
            centerTipsDialog.setContentCenter();
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                }

                @Override
                public void onSelectedOk() {
                    centerTipsDialog.dismiss();
                    // Unlike consentLookHouse, this request does not send a user id.
                    PublishdoneRepository.getInstance().noLookHouseOfCustomer(entrustBean.getRecomInfoId(), entrustBean.getIsVip())
                            .compose(HouseDetailsActivity.this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                            .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                                @Override
                                public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                                    super.onNext(objectResultDataWithInfoModel);
                                    PromptUtil.showToast(objectResultDataWithInfoModel.getInfo());
                                    // The screen closes only when onNext runs. On error it stays
                                    // open.
                                    HouseDetailsActivity.this.finish();
                                }
                            });
                }
            });
        }

        /**
         * Shows the entry that opens the agent evaluation dialog for this agent and entrust item.
         */
        private void loadHouseEvaluation(ViewStub stub_docker_house_evaluation, final EntrustDetailListBean.Detabean entrustBean, final EntrustListModel.ListBean.EntrustUsersBean agent) {
            View inflate = null;
            try {
                inflate = stub_docker_house_evaluation.inflate();
                stub_docker_house_evaluation.setTag(inflate);
                if (inflate == null) return;
            } catch (Exception e){
                stub_docker_house_evaluation.setVisibility(View.VISIBLE);
                inflate = (View) stub_docker_house_evaluation.getTag();
                if (inflate == null) return;
            } finally {
                if (inflate != null) {
                    final LinearLayout houseEvaluation = (LinearLayout) inflate.findViewById(R.id.linear_house_evaluation);
                    houseEvaluation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("\u60a8\u5df2\u628a\u5bf9\u65b9\u5c4f\u853d\uff0c\u6682\u4e0d\u80fd\u53d1\u8d77\u6b64\u670d\u52a1");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("\u4e3e\u62a5\u671f\u6682\u65f6\u4e0d\u80fd\u8054\u7cfb\u8be5\u7ecf\u7eaa\u4eba");
                                return;
                            }
                            final AgentEvaluateDialog dialog = new AgentEvaluateDialog(HouseDetailsActivity.this, agent, entrustBean);
                            dialog.setCommitListener(new AgentEvaluateDialog.onCommitListener() {
                                @Override
                                public void onEvaluateCommit(String s, boolean b) {
                                    // After any commit the entry is hidden, whatever the callback
                                    // arguments are, so the same view cannot start a second
                                    // evaluation.
                                    houseEvaluation.setVisibility(View.GONE);
                                }
                            });
                            dialog.show();
                        }
                    });
                }
            }

        }

        /**
         * Shows the pay entry, which opens EntrustPayActivity for this agent and recommendation.
         */
        void loadPay(ViewStub stub_docker_pay, final EntrustListModel.ListBean.EntrustUsersBean agent, final String recomInfoId) {
            View inflate = null;
            try {
                inflate = stub_docker_pay.inflate();
                stub_docker_pay.setTag(inflate);
                if (inflate == null) return;
            }catch (Exception e){
                stub_docker_pay.setVisibility(View.VISIBLE);
                inflate = (View) stub_docker_pay.getTag();
                if (inflate == null) return;
            }finally {
                if (inflate != null) {
                    LinearLayout linear_pay = (LinearLayout) inflate.findViewById(R.id.linear_pay);
                    linear_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("\u60a8\u5df2\u628a\u5bf9\u65b9\u5c4f\u853d\uff0c\u6682\u4e0d\u80fd\u53d1\u8d77\u6b64\u670d\u52a1");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("\u4e3e\u62a5\u671f\u6682\u65f6\u4e0d\u80fd\u8054\u7cfb\u8be5\u7ecf\u7eaa\u4eba");
                                return;
                            }
                            // This changes the caller's agent object. It must happen before
                            // putExtra so the extra carries recomInfoId.
                            agent.setRecomInfoId(recomInfoId);
                            Intent intent_house_pay = new Intent(HouseDetailsActivity.this, EntrustPayActivity.class);
                            intent_house_pay.putExtra("intent_params_agent", agent);
                            startActivity(intent_house_pay);
                            // Finishes this screen after launching the next one, so back does not
                            // return here.
                            finish();
                        }
                    });
                }
            }

        }

        /**
         * Shows the service evaluation entry, which opens EntrustDetailActivity for this agent and
         * closes this screen.
         */
        public void loadServiceEvaluation(ViewStub stub_docker_service_evaluation, final EntrustListModel.ListBean.EntrustUsersBean agent) {
            View inflate = null;
            try {
                inflate = stub_docker_service_evaluation.inflate();
                stub_docker_service_evaluation.setTag(inflate);
                if (inflate == null) return;
            } catch (Exception e){
                stub_docker_service_evaluation.setVisibility(View.VISIBLE);
                inflate = (View) stub_docker_service_evaluation.getTag();
                if (inflate == null) return;
            }finally {
                if (inflate != null) {
                    LinearLayout linear_service_evaluation = (LinearLayout) inflate.findViewById(R.id.linear_service_evaluation);
                    linear_service_evaluation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBlack) {
                                PromptUtil.showToast("\u60a8\u5df2\u628a\u5bf9\u65b9\u5c4f\u853d\uff0c\u6682\u4e0d\u80fd\u53d1\u8d77\u6b64\u670d\u52a1");
                                return;
                            }
                            if (isReport) {
                                PromptUtil.showToast("\u4e3e\u62a5\u671f\u6682\u65f6\u4e0d\u80fd\u8054\u7cfb\u8be5\u7ecf\u7eaa\u4eba");
                                return;
                            }
                            startActivity(EntrustDetailActivity.getCallToServiceEvaluation(HouseDetailsActivity.this, agent, true));
                            finish();
                        }
                    });
                }
            }

        }
    }

}
