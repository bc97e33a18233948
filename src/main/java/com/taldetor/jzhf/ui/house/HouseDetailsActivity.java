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

/**
 * Detail screen for one house listing. It also handles radio-group checks, scroll-driven alpha
 * changes, VR callbacks from the pager adapter and tab selection.
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements
        RadioGroup.OnCheckedChangeListener, CustomScrollViewForActionBar.OnScrollAlpha, MyPagerAdapter.VRListener, TabLayout.OnTabSelectedListener {
    CustomActionBar mCustomActionBar;
    ExtensionTabLayout mExtensionTabLayout;
    RelativeLayout mRelaViewpager;
    RelativeLayout mRealAdv;
    LinearLayout mLinearCheckNumber;
    ImageView mIconExpand;
    RelativeLayout mRelBottom;
    CustomScrollViewForActionBar mScrollviewHouseDetail;
    TextureMapView mBmapView;
    ViewPager mAdvPager;
    TextView mImgPagerIndicator;
    ImageView mPagerEmpty;
    ImageView mPagerEmptyEditable;
    FrameLayout mPagerParent;
    FrameLayout mFramLoading;
    HorizontalScrollView mHscPhotoType;
    TextView mTvBuildType;
    RecyclerView mRecommendRecycle;
    ImageView mImgTrueFlag;
    LinearLayout mLinearMatchingMap;
    RelativeLayout mLinPeripheralMatching;
    TextView mPeripheralMatching;
    TextView mMPeripheralMatching;
    LinearLayout mLinearLeaseHezuMating;
    FlexboxLayout mHouseTag;
    LinearLayout mLinearHouseDesc;
    LinearLayout mLinearHouseType;
    LinearLayout mLinearHuabei;
    LinearLayout mLinHousePrice;
    LinearLayout mLinTrueRule;
    ImageView mImgMustLook;
    TextView mTvArea;
    TextView mTvDescribe;
    TextView mTvMonth;
    TextView mTvMonthPercent;
    TextView mTvYearPercent;
    TextView mTvYear;
    MyGirdView mGirdviewMating;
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
    ImageButton mBtnCollect;
    ImageButton mBtnBack;
    ImageView imgHead;
    ImageView imgHeader;
    ImageView imgIntegrity;
    ImageView imgMessage;
    ImageView imgPhone;
    RadioGroup mRadioPoiType;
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
    ExtendIjkVideoView mViewExtendVideo;

    TextView mTvCompanyAdv;
    RelativeLayout mLayoutFromView;
    HorizontalScrollView mLayoutScroll;
    LinearLayout mLlExpertOnePerson;
    LinearLayout mLlExpertTwoPersons;
    LinearLayout mLlExpertThreePersons;
    TextView mTvPriceType;
    ListViewForScrollView mListviewFamousAgent;
    LinearLayout mLayoutFamousAgent;
    LinearLayout mLinearRoomEvaluation;
    TextView tvFromChooseRight;
    ImageView mTvFromChooseArrow;
    LinearLayout mLayoutNearbyHouse;
    LinearLayout mLayoutNearbyNewHouse;
    TextView tvCommunityExpertName;
    LinearLayout linearCommunityExpertName;
    LinearLayout linearRecommend;
    ChartView mChartView;
    RecyclerView mCommunityHouseRecyclerView;
    ImageView mImgIocn;
    LinearLayout mLayoutCommunityHouse;
    LinearLayout mLinearCommunityDesc;
    LinearLayout mLinearCommunityExpert;
    LinearLayout mLinearCommunityInfo;
    LinearLayout mLinearCompletedTime;
    LinearLayout mLinearDevelopers;
    LinearLayout mLinearExpand;
    LinearLayout mLinearPropertyCompany;
    TextView mTvBuildName;
    TextView mTvBuildNameCicle;
    TextView mTvCommunityDesc;
    TextView mTvCompanyName;
    TextView mTvCompletedTime;
    TextView mTvDevelopers;
    TextView mTvGreeningRate;
    TextView mTvHouseNumber;
    TextView mTvHouseNumberDesc;
    TextView mTvHouseProperty;
    TextView mTvHouseRoom;
    TextView mTvPlotRatio;
    TextView mTvPropertyCompany;
    TextView mTvPropertyFee;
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
    public static ArrayList<VideoItem> videos = new ArrayList<>();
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

    private HouseDetailsModel mHouseDetails;
    private String caseId;
    private String caseType;
    private boolean isCollectBol;
    private boolean isExpand;
    private boolean isShowBottomBar;
    private boolean isShowCommunityExpert;
    private boolean isShowCommunityHouseButton;
    private boolean isShowNearByHouse;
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
            if (v.getId() == R.id_2.pop_cancel) {
                customerPopupWindow.dismiss();
            }
        }
    };
    /**
     * Volatile, so updates to these upload counters are visible across threads.
     */
    private volatile int errorUploadImageNum = 0;
    private volatile int successUploadImageNum = 0;
    private float alphaValue = 0.0F;
    private float changeAlphaValue = 0.0F;
    /**
     * Shared "look more" click handler, so several views can call lookMore() through one listener.
     */
    View.OnClickListener mListener = v -> lookMore();

    private boolean isReport;
    private StoreCountModel storeCountModel;
    private String url;
    private boolean isBlack;

    private String cityId;

    private String title;

    private int isFrom;

    private EntrustHZMorePopupWindow popupWindow;

    private List<EntrustItemMoreBean> listBean = new ArrayList<>();
    private String imgUrl;
    private ShareWXMiniMode shareWXMiniMode;
    private ShareDialog shareDialog;

    private CallUtils callUtils = new CallUtils();
    public List<String> typeSet = new ArrayList<>();
    private List<FamousAgentModel> famousAgentList;
    private HouseListSimpleAdapter houseListAdapter;
    private String context;
    View contentView;
    private CustomerPopupWindow customerPopupWindow;
    private boolean isChat;
    private IMMessage mIMMessage;
    private List<String> imQuickList;
    private LiaoGuestPopuwindow liaoGuestPopuwindow;

    private String reSource;
    private String dataCityId;
    private String fromExpert;

    public static String IS_SHOW_BOTTOM_BAR = "isShowBottomBar";
}
