/*
 * Drives one shared-rental apartment detail screen. Each onResume calls getApartmentInfo, and its
 * onNext stores the server's ApartmentDetailModel in infoModel and runs initData. initData fills
 * the photo pager, tags, info block, room list, facility grid, map, share fields, collect state
 * and booking state. Photos and the bottom bar are built only on the first successful load, and
 * the other sections are rebuilt on every reload. Collect, booking, call and share actions each
 * send a further repository request tied to the activity lifecycle and update views from its
 * result; these handlers read infoModel directly, so they expect a load to have succeeded.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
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
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.ApartmentDetailModel;
import com.taldetor.jzhf.model.ApartmentMatingEnum;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.PeripheralMatchingBean;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.ShareItemBean;
import com.taldetor.jzhf.model.ShareWXMiniMode;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.PhotoViewActivity;
import com.taldetor.jzhf.ui.apartment.adapter.ApartmentInfoAdapter;
import com.taldetor.jzhf.ui.apartment.adapter.PeripheralMatchingAdapter;
import com.taldetor.jzhf.ui.apartment.adapter.UokoJointHezuRoomAdapter;
import com.taldetor.jzhf.ui.apartment.model.ChoseHouseTypeBean;
import com.taldetor.jzhf.ui.apartment.viewholder.BottonLayoutViewHolder;
import com.taldetor.jzhf.ui.apartment.viewholder.UokoJointHezuViewHolder;
import com.taldetor.jzhf.ui.apartment.widget.AppointmentDialog;
import com.taldetor.jzhf.ui.apartment.widget.AppointmentResultDialog;
import com.taldetor.jzhf.ui.house.HousesPOIActivity;
import com.taldetor.jzhf.ui.house.widget.LoadingView;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;
import com.taldetor.jzhf.ui.newhouse.widget.MyGirdView;
import com.taldetor.jzhf.ui.widget.CustomActionBar;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.HouseDetailLoadErrorPopupWindow;
import com.taldetor.jzhf.ui.widget.LxMoreTextView;
import com.taldetor.jzhf.ui.widget.ShareDialog;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.Reqsecurer;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApartmentDetailHZActivity extends BaseWithPayActivity implements RadioGroup.OnCheckedChangeListener, CustomScrollViewForActionBar.OnScrollAlpha {

    /**
     * These are the intent extra keys that getCallToApartmentHZDetail writes and onCreate reads
     * back.
     */
    public static final String APARTMENT_ID = "apartment_id";
    public static final String ROOM_ID = "room_id";
    public static final String SUBSCRIBE_ID = "subscribe_id";

    @BindView(android.R.id.content)
    View contentView;
    @BindView(R.id.pager_empty)
    ImageView pagerEmpty;
    @BindView(R.id.pager_empty_editable)
    ImageView pagerEmptyEditable;
    @BindView(R.id.adv_pager)
    ViewPager advPager;
    @BindView(R.id.show720)
    ImageView show720;
    @BindView(R.id.finger)
    ImageView finger;
    @BindView(R.id.pagerParent)
    FrameLayout pagerParent;
    @BindView(R.id.img_pager_indicator)
    TextView imgPagerIndicator;
    @BindView(R.id.rela_viewpager)
    RelativeLayout relaViewpager;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_share)
    ImageButton mBtnShare;
    @BindView(R.id.customActionBar)
    CustomActionBar mCustomActionBar;
    @BindView(R.id.scrollView)
    CustomScrollViewForActionBar mScrollView;
    @BindView(R.id.img_collect)
    ImageView mImgCollect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.layout_apartment_info)
    LinearLayout mApartmentInfo;
    @BindView(R.id.listview)
    ListView mRoomListview;
    @BindView(R.id.ancillary_facility)
    LinearLayout mAncillaryFacility;
    @BindView(R.id.girdview_peripheral)
    MyGirdView mGirdviewPeripheral;
    @BindView(R.id.layout_flow)
    LabelFlowLayout mLayoutLable;
    @BindView(R.id.text_describe)
    LxMoreTextView mTextDesc;
    @BindView(R.id.mPeripheral_matching)
    TextView mPeripheralMatching;
    @BindView(R.id.peripheral_matching)
    TextView peripheralMatching;
    @BindView(R.id.lin_peripheral_matching)
    RelativeLayout linPeripheralMatching;
    @BindView(R.id.bmapView)
    TextureMapView mMapView;
    @BindView(R.id.btn_poi_bus)
    RadioButton btnPoiBus;
    @BindView(R.id.btn_poi_subway)
    RadioButton btnPoiSubway;
    @BindView(R.id.btn_poi_school)
    RadioButton btnPoiSchool;
    @BindView(R.id.btn_poi_hospital)
    RadioButton btnPoiHospital;
    @BindView(R.id.btn_poi_bank)
    RadioButton btnPoiBank;
    @BindView(R.id.btn_poi_recreation)
    RadioButton btnPoiRecreation;
    @BindView(R.id.btn_poi_shopping)
    RadioButton btnPoiShopping;
    @BindView(R.id.btn_poi_repast)
    RadioButton btnPoiRepast;
    @BindView(R.id.btn_poi_fitness)
    RadioButton btnPoiFitness;
    @BindView(R.id.radio_poi_type)
    RadioGroup radioPoiType;
    @BindView(R.id.layout_scroll)
    HorizontalScrollView layoutScroll;
    @BindView(R.id.rel_map)
    RelativeLayout relMap;
    @BindView(R.id.stub_subscribe_layout)
    ViewStub mStubSubscribeLayout;
    @BindView(R.id.stub_normal_layout)
    ViewStub mStubNormalLayout;
    @BindView(R.id.lv_loading)
    LoadingView mLoading;

    /**
     * The map object is set only inside setMap, after coordinates are known. If setMap hides the
     * map, it stays null.
     */
    BaiduMap mBaiduMap;
    BitmapDescriptor mCurrentMarker;
    ApartmentInfoAdapter imagAdapter;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Both accuracy-circle colours are 0, and they are passed straight into
     * MyLocationConfiguration in setMap.
     */
    private static final int accuracyCircleFillColor = 0;
    private static final int accuracyCircleStrokeColor = 0;

    private ApartmentRepository apartmentRepository;
    private String apartmentId;
    private String roomId;
    private String subscribeId;
    private ApartmentDetailModel infoModel;
    private HouseDetailLoadErrorPopupWindow houseDetailLoadErrorPopupWindow;
    private Menu mMenu;
    private AppointmentDialog lookHosueDialog;
    private AppointmentResultDialog hintDialog;
    private AppointmentResultDialog succeedDialog;
    private int widthScreen;
    private BottonLayoutViewHolder subscribeViewHolder;
    private BottonLayoutViewHolder normalViewHolder;
    /**
     * Becomes true only after a booking request in this activity gets a response. It stays true
     * until the activity is recreated, because reloads do not reset it.
     */
    private boolean isSubscribe = false;

    /**
     * These booking details come from two sources: the server's subscribe info when the screen was
     * opened with subscribeId, or the user's last committed form. showSubscribeLookHouse uses them
     * to prefill the read-only dialog.
     */
    private String subscribeRoomId;
    private String subscribeRoomNum;
    private String subscribeName;
    private String subscribePhone;
    private String subscribeMsg;
    /**
     * Request parameters for the most recent booking; registerSubscribe replaces the map on every
     * call.
     */
    private HashMap<String, String> map;
    private String youyouUserId;

    /**
     * Set only by addCollect responses; initData shows infoModel.isCollected() without touching
     * this flag. The back handlers read it to choose the activity result.
     */
    private boolean isCollectBol;
    /**
     * Stays true until the first successful load finishes. It keeps the photo list and the
     * one-shot ViewStub inflation from repeating on later onResume reloads.
     */
    private boolean isFirstEnter = true;
    private String longitude;//中心点经度
    private String latitude;//中心点纬度
    private UokoJointHezuRoomAdapter mRoomAdapter;
    private PeripheralMatchingAdapter ancillaryFacilityAdapter;
    /**
     * Apartment photos come first, then each room's photos in room order. The pager adapter and
     * PhotoViewActivity both read this one list.
     */
    List<String> imagesUrls = new ArrayList<>();
    /**
     * The next four fields are filled by initShareContent when infoModel has a share URL. The
     * share dialog and the mini-program request read them.
     */
    private String url;
    private ShareDialog shareDialog;
    private String imgUrl;
    private String context;
    private String title;
    /**
     * Caches the first successful mini-program share response, so later share taps reuse it with
     * no network call.
     */
    private ShareWXMiniMode shareWXMiniMode;
    /**
     * Skips the progress bar on the very first load only; later reloads, such as after returning
     * to the screen or retrying, show it.
     */
    private boolean isFirstLoad = true;

    /**
     * Builds the launch intent. roomId marks which room is priced and preselected. A non-empty
     * subscribeId opens the screen in booking-view mode.
     */
    public static Intent getCallToApartmentHZDetail(Context context, String apartmentId, String roomId, String subscribeId) {
        Intent intent = new Intent(context, ApartmentDetailHZActivity.class);
        intent.putExtra(APARTMENT_ID, apartmentId);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(SUBSCRIBE_ID, subscribeId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up every
        // annotated view in the inflated layout.
        setContentView(R.layout.activity_apartment_detail_hz);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, Color.TRANSPARENT);
        // Registers this activity so the scroll view reports its fade fraction to alpha() while
        // the page scrolls.
        mScrollView.setOnScrollAlpha(this);
        apartmentId = getIntent().getStringExtra(APARTMENT_ID);
        roomId = getIntent().getStringExtra(ROOM_ID);
        subscribeId = getIntent().getStringExtra(SUBSCRIBE_ID);
        radioPoiType.setOnCheckedChangeListener(this);
        WindowManager wm = this.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        widthScreen = displayMetrics.widthPixels;
        // The photo area is sized to a 4:3 box from the screen width. For example, a 1080 px wide
        // screen gives a height of 1080 * 3 / 4 = 810 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthScreen * 3 / 4);
        pagerParent.setLayoutParams(params);
        // Posting defers the check until contentView has been laid out. By then a fast response
        // may already have set infoModel.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (infoModel == null) {
                    showHouseDetailLoadingPopupWindow();
                }
            }
        });
        // The action bar starts fully transparent over the photos; alpha() raises the opacity as
        // the user scrolls.
        if (mCustomActionBar.getBackground() != null)
            mCustomActionBar.getBackground().setAlpha(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // youyouUserId is refreshed only when user info exists, so a logged-out user sends
        // whatever value it already had.
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            youyouUserId = PersonalRepository.getInstance().getUserInfos().getUserId();
        }
        // The repository must be assigned before getApartmentInfo, which uses it at once.
        // Reloading on every resume picks up changes to collect and booking state made elsewhere.
        apartmentRepository = ApartmentRepository.getInstance();
        getApartmentInfo();
        // The map view follows the activity lifecycle through its onResume here and its onDestroy
        // in onDestroy.
        mMapView.onResume();
    }

    private void initData() {
        if (infoModel == null) {
            return;
        }
        // Coordinates are copied from the model before initApartmentInfo runs, because setMap,
        // which it calls, reads them.
        latitude = infoModel.getYCoord();
        longitude = infoModel.getXCoord();
        // Both calls append to or inflate views that cannot be undone cheaply. Running them again
        // would duplicate photos and try to inflate the stubs a second time.
        if (isFirstEnter) {
            initRoomPhoto(infoModel.getApartmentPhotoList());
            initBottonLayout();
        }
        initApartmentTag(infoModel.getTags());
        initApartmentInfo();
        initRommInfo(infoModel.getApartmentRoomList());
        initAncillaryFacility(infoModel.getAncillaryFacilityList());
        initShareContent();
        isCollect(infoModel.isCollected());
        // Booking state is shown only when the screen was opened with a subscribeId and the server
        // reports the apartment as booked. In that case the stored booking details are loaded for
        // the read-only dialog.
        if (!TextUtils.isEmpty(subscribeId) && infoModel.isSubscribe()) {
            setSubscribeTextAndColor();
            setSubscribeInfo(infoModel.getSubscribeInfo());
        }
        isFirstEnter = false;
    }

    /**
     * Collects photo URLs and then builds the pager. For example, 3 apartment photos plus two
     * rooms with 2 photos each give 7 URLs, and the indicator starts at "1/7". A null apartment
     * list skips the pager setup entirely.
     */
    private void initRoomPhoto(List<ApartmentDetailModel.ApartmentPhotoListBean> ApartmentPhotoListBean) {
        if (ApartmentPhotoListBean == null) {
            return;
        }
        for (int i = 0; i < ApartmentPhotoListBean.size(); i++) {
            imagesUrls.add(ApartmentPhotoListBean.get(i).getPhotoAddr());
        }
        //添加房间照片
        if (infoModel.getApartmentRoomList() != null) {
            // Every room's getRoomPhotoList() is indexed without a null check, so each room in the
            // list must carry a photo list, even an empty one.
            for (int i = 0; i < infoModel.getApartmentRoomList().size(); i++) {
                for (int j = 0; j < infoModel.getApartmentRoomList().get(i).getRoomPhotoList().size(); j++) {
                    imagesUrls.add(infoModel.getApartmentRoomList().get(i).getRoomPhotoList().get(j).getPhotoAddr());
                }
            }
        }
        initViewPager();
    }

    /**
     * Splits the comma-separated tags into one chip each. For example, "A, ,B" yields chips "A"
     * and "B", because entries that trim to empty are skipped. Chips keep their untrimmed text, so
     * " B" would keep its leading space. An empty tags string leaves the flow layout as it is.
     */
    private void initApartmentTag(String tags) {
        if (TextUtils.isEmpty(tags))
            return;
        String[] tagArray = tags.split(",");
        mLayoutLable.setVisibility(View.VISIBLE);
        // Clearing first keeps a reload from doubling the chips, since this runs on every
        // successful load.
        mLayoutLable.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        for (int i = 0; i < tagArray.length; i++) {
            if (!TextUtils.isEmpty(tagArray[i].trim())) {
                int color = ContextCompat.getColor(this, R.color.color_7991a6);
                int bgColor = ContextCompat.getColor(this, R.color.color_edf0f3);
                TextView tagview = new TextView(this);
                tagview.setPadding(4, 4, 4, 4);
                tagview.setText(tagArray[i]);
                tagview.setTextColor(color);
                tagview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                GradientDrawable background = new GradientDrawable();
                background.setColor(bgColor);
                background.setCornerRadius(ScreenHelper.dip2px(this, 2));
                //noinspection deprecation
                tagview.setBackgroundDrawable(background);
                mLayoutLable.addView(tagview, lp);
            }
        }
    }

    /**
     * Wraps mApartmentInfo in a fresh view holder on each call and writes the rent type, title,
     * layout, area, floors and street into it. It then sets the description and calls setMap.
     */
    private void initApartmentInfo() {
        if (infoModel == null) {
            return;
        }
        setTitle(infoModel.getHftBuildName());

        UokoJointHezuViewHolder holder = new UokoJointHezuViewHolder(mApartmentInfo);
        holder.setRentType(infoModel.getRentType());
        holder.setTitle(infoModel.getHftSectionName(), infoModel.getHftBuildName(), infoModel.getBedRoomNum(),
                infoModel.getLivingRoomNum(), infoModel.getToiletNum());
        holder.setHouseType(infoModel.getBedRoomNum(), infoModel.getLivingRoomNum(), infoModel.getToiletNum());
        holder.setHouseArea(infoModel.getRentRoomArea());
        holder.setFloors(infoModel.getHouseFloor(), infoModel.getTotalFloor());
        holder.setAddress(infoModel.getStreet());
        if (TextUtils.isEmpty(infoModel.getHouseDesc())) {
            // An empty description is replaced by a fixed placeholder sentence, so the text view
            // is never blank.
            mTextDesc.setText("主人很懒,什么都没有写");
        } else {
            mTextDesc.setText(infoModel.getHouseDesc());
        }
        setMap();
    }

    private void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * The adapter is built from the first non-null room list, with roomId marking the current
     * room. Later calls reuse that adapter and only set it on the list again.
     */
    private void initRommInfo(List<ApartmentDetailModel.ApartmentRoomListBean> apartmentRoomList) {
        if (apartmentRoomList == null) {
            return;
        }
        if (mRoomAdapter == null) {
            mRoomAdapter = new UokoJointHezuRoomAdapter(this, apartmentRoomList, roomId);
        }
        mRoomListview.setAdapter(mRoomAdapter);
    }

    /**
     * Starts from every facility that ApartmentMatingEnum defines, all marked absent. Any whose
     * name equals a name in the server list is then marked present. For example, if the enum
     * defines N facilities and the server names two of them, the grid shows all N with those two
     * checked. A null or empty server list shows all N unchecked.
     */
    private void initAncillaryFacility(List<PeripheralMatchingBean> ancillaryFacilityList) {
        List<PeripheralMatchingBean> ancillaryFacilityList1 = new ArrayList<>();
        for(ApartmentMatingEnum matingEnum:ApartmentMatingEnum.values()){
            ancillaryFacilityList1.add(new PeripheralMatchingBean(matingEnum.getName(),matingEnum.getDrawableIdChecked(),
                    matingEnum.getDrawableIdUnChecked(),false));
        }
        if(ancillaryFacilityList!=null&&ancillaryFacilityList.size()>0){
            if(ancillaryFacilityList1.size()>0){
                for(PeripheralMatchingBean bean:ancillaryFacilityList1){
                    for(PeripheralMatchingBean bean1:ancillaryFacilityList){
                        if(bean.getName().equals(bean1.getName())) {
                            bean.setHave(true);
                        }
                    }
                }
            }
        }
        // The facility section is shown whatever the server returned, because the grid always has
        // the enum's full list.
        mAncillaryFacility.setVisibility(View.VISIBLE);
        ancillaryFacilityAdapter = new PeripheralMatchingAdapter(this, ancillaryFacilityList1);
        mGirdviewPeripheral.setAdapter(ancillaryFacilityAdapter);
    }

    /**
     * The model's app id decides which ViewStub is inflated. A ViewStub can be inflated only once,
     * which is why initData calls this only on first entry. The matching layout gets collect and
     * call actions, and the subscribe variant also gets a booking button.
     */
    private void initBottonLayout() {

        if ("G1AT9S".equals(infoModel.getAppId())) {
            subscribeViewHolder = new BottonLayoutViewHolder(mStubSubscribeLayout.inflate());
            subscribeViewHolder.mTextcollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addCollect();
                }
            });
            subscribeViewHolder.mTextSubscribee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subscribeLookHouse();
                }
            });
            subscribeViewHolder.mLlCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone();
                }
            });
        } else {
            normalViewHolder = new BottonLayoutViewHolder(mStubNormalLayout.inflate());
            normalViewHolder.mTextcollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addCollect();
                }
            });
            normalViewHolder.mLlCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone();
                }
            });
        }
    }

    /**
     * Updates the "current/total" counter. For example, selecting position 2 of 7 photos shows
     * "3/7".
     */
    @OnPageChange(R.id.adv_pager)
    void onPageSeleced(int arg0) {
        advPager.setCurrentItem(arg0);
        imgPagerIndicator.setText(arg0 + 1 + "/" + imagesUrls.size());
    }

    /**
     * The counter is hidden when there are no photos. The pager gets the same 4:3 height as its
     * parent frame and starts on the first image.
     */
    private void initViewPager() {
        if (imagesUrls == null) {
            return;
        }
        if (imagesUrls.size() >= 1) {
            imgPagerIndicator.setVisibility(View.VISIBLE);
            imgPagerIndicator.setText("1/" + imagesUrls.size());
        } else {
            imgPagerIndicator.setVisibility(View.GONE);
        }
        imagAdapter = new ApartmentInfoAdapter(imagesUrls);
        imagAdapter.setOnImageItemClick(imageItemClickListener);
        advPager.setAdapter(imagAdapter);
        advPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthScreen * 3 / 4));
        advPager.setCurrentItem(0);
    }

    /**
     * Opens the full-screen viewer at the tapped index. The cast to ArrayList works because
     * imagesUrls is created as an ArrayList.
     */
    ApartmentInfoAdapter.OnImageItemClickListener imageItemClickListener = new ApartmentInfoAdapter.OnImageItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(ApartmentDetailHZActivity.this, PhotoViewActivity.class);
            intent.putExtra("index", position);
            intent.putStringArrayListExtra("images", (ArrayList<String>) imagesUrls);
            startActivity(intent);
        }
    };

    /**
     * With no share URL, every item of mMenu is hidden and disabled. Otherwise the items are shown
     * and the four share fields are copied from the model.
     */
    private void initShareContent() {
        if (infoModel == null || TextUtils.isEmpty(infoModel.getShareUrl())) {
            hiddenEditMenu();
        } else {
            showEditMenu();
            url = infoModel.getShareUrl();
            imgUrl = infoModel.getSharePhoto();
            context = infoModel.getShareDesc();
            title = infoModel.getShareTitle();
        }
    }

    @SuppressWarnings("unchecked")
    private void hiddenEditMenu() {
        if (mMenu != null) {
            for (int i = 0; i < mMenu.size(); i++) {
                mMenu.getItem(i).setVisible(false);
                mMenu.getItem(i).setEnabled(false);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void showEditMenu() {
        if (mMenu != null) {
            for (int i = 0; i < mMenu.size(); i++) {
                mMenu.getItem(i).setVisible(true);
                mMenu.getItem(i).setEnabled(true);
            }
        }
    }


    /**
     * The first call creates the dialog, shows it, fills it with the current share fields and
     * hooks the mini-program callback. Later calls only show the same dialog again, without
     * refreshing its content.
     */
    void share() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(ApartmentDetailHZActivity.this);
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
     * Fetches mini-program share data once and caches it. A failed request falls back to a normal
     * share through chooseshareType(null, …).
     */
    private void shareWXMini() {
        if (infoModel == null) return;

        if (shareWXMiniMode == null) {
            showProgressBar();
            // The photo count is sent as a string, for example "7", or "0" when there are no
            // photos. The cover image is the first apartment photo, or the share photo when the
            // apartment list is null or empty.
            HouseRepository.getInstance().getWXMiniInfo(infoModel.getCityId(), apartmentId, "7", "7",
                    "0", "0", imagesUrls.isEmpty() ? "0" : imagesUrls.size() + "",
                    infoModel.getApartmentPhotoList() == null
                            || infoModel.getApartmentPhotoList().size() <= 0 ? imgUrl : infoModel.getApartmentPhotoList().get(0).getPhotoAddr(),
                    infoModel.getHftBuildName(), infoModel.getHftRegName(), infoModel.getHftSectionName(),
                    getPrice(), "", getRoomInfo(), getArea(), url, infoModel.getUuid(), null)
                    .compose(this.bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ShareWXMiniMode>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            chooseshareType(null, infoModel.getPlateformType());
                        }

                        @Override
                        public void onNext(ShareWXMiniMode shareWXMiniMode1) {
                            super.onNext(shareWXMiniMode1);
                            dismissProgressBar();
                            shareWXMiniMode = shareWXMiniMode1;
                            chooseshareType(shareWXMiniMode, infoModel.getPlateformType());
                        }
                    });
        } else {
            chooseshareType(shareWXMiniMode, infoModel.getPlateformType());
        }
    }

    /**
     * Appends the square-metre sign to the rent area; for example, "45" becomes "45㎡". An empty
     * area gives "".
     */
    private String getArea() {
        String area = "";
        if (!TextUtils.isEmpty(infoModel.getRentRoomArea())) {
            area = infoModel.getRentRoomArea() + "\u33a1";
        }
        return area;
    }

    /**
     * Uses the monthly rent of the room whose uuid equals roomId, prefixed with the yuan sign; for
     * example, 2500 becomes "¥2500". A null roomId, a null room list or no matching room gives "".
     */
    private String getPrice() {
        String price = "";
        List<ApartmentDetailModel.ApartmentRoomListBean> apartmentRoomList = infoModel.getApartmentRoomList();
        if (apartmentRoomList == null) {
            return price;
        }
        for (int i = 0; i < apartmentRoomList.size(); i++) {
            if (roomId != null && roomId.equals(apartmentRoomList.get(i).getUuid())) {
                price = "\u00a5" + apartmentRoomList.get(i).getMonthRent();
                break;
            }
        }
        return price;
    }

    /**
     * Only a response whose shareType is "1" uses the mini-program share, and anything else uses
     * the normal share. The platform type is added to the app path when the path is non-empty,
     * lacks "plateformType" and a type is known. For example, "p?id=1" with type "2" becomes
     * "p?id=1&plateformType=2".
     */
    private void chooseshareType(ShareWXMiniMode shareWXMiniMode, String plateformType) {
        if (shareWXMiniMode == null || !"1".equals(shareWXMiniMode.getShareType())) {
            shareDialog.shareWxNormal();
        } else {
            String shareWXMiniUrl = shareWXMiniMode.getShareAPPPath();
            if (!TextUtils.isEmpty(shareWXMiniUrl) && !shareWXMiniUrl.contains("plateformType") && !TextUtils.isEmpty(plateformType)) {
                shareWXMiniUrl = shareWXMiniUrl + "&plateformType=" + plateformType;
            }
            shareDialog.shareWXMiniProgram(shareWXMiniMode.getShareImage(),
                    shareWXMiniMode.getShareAPPId(), shareWXMiniUrl, shareWXMiniMode.getShareUrl());
        }
    }

    /**
     * Joins the bedroom, living-room and toilet counts, leaving out any that are empty. For
     * example, "2", "1" and "1" give "2室1厅1卫".
     */
    private String getRoomInfo() {
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(infoModel.getBedRoomNum())) {
            buffer.append(infoModel.getBedRoomNum() + "室");
        }
        if (!TextUtils.isEmpty(infoModel.getLivingRoomNum())) {
            buffer.append(infoModel.getLivingRoomNum() + "厅");
        }
        if (!TextUtils.isEmpty(infoModel.getToiletNum())) {
            buffer.append(infoModel.getToiletNum() + "卫");
        }
        return buffer.toString();
    }

    private void showHouseDetailLoadingPopupWindow() {
    }

    /**
     * Closes the full-page loading view that covers the screen during the first load.
     */
    private void dismissHouseDetailLoadingPopupWindow() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    /**
     * The error popup is created once with a retry button that calls getApartmentInfo again. It is
     * shown centred over contentView.
     */
    private void showHouseDetailLoadErrorPopupWindow() {
        if (houseDetailLoadErrorPopupWindow == null) {
            houseDetailLoadErrorPopupWindow = new HouseDetailLoadErrorPopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getApartmentInfo();
                }
            });
        }
        houseDetailLoadErrorPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    private void dismissHouseDetailLoadErrorPopupWindow() {
        if (houseDetailLoadErrorPopupWindow != null && houseDetailLoadErrorPopupWindow.isShowing()) {
            houseDetailLoadErrorPopupWindow.dismiss();
        }
    }

    /**
     * Login is checked first. The "already booked" prompt appears only when the server reports a
     * booking, the screen was not opened with a subscribeId, and no booking was made in this
     * session. Every other case goes straight to the booking dialog.
     */
    public void subscribeLookHouse() {
        if (needLogin()) {
            return;
        }
        if (!isSubscribe && infoModel.isSubscribe() && TextUtils.isEmpty(subscribeId)) {
            showHintAlreadySubscribe();
        } else {
            showSubscribeLookHouse();
        }
    }

    /**
     * The dialog is created once, and its texts are reset on each show. Confirming opens the
     * booking dialog and then closes this prompt.
     */
    private void showHintAlreadySubscribe() {
        if (hintDialog == null) {
            hintDialog = new AppointmentResultDialog(ApartmentDetailHZActivity.this);
        }
        hintDialog.show();
        hintDialog.setIsShowClose(true);
        hintDialog.setTitle(getString(R.string.subscribe_dialog_title));
        hintDialog.setContent(getString(R.string.subscribe_dialog_content));
        hintDialog.setCommit(getString(R.string.subscribe_dialog_commit));
        hintDialog.setOnAppointmentResultListener(new AppointmentResultDialog.OnAppointmentResultListener() {
            @Override
            public void onCommit() {
                showSubscribeLookHouse();
                hintDialog.dismiss();
            }
        });
    }

    /**
     * Read-only mode is used after a booking or when opened with subscribeId; it shows the stored
     * details, with "-" for a missing name or message. Otherwise the form is editable and
     * prefilled with the user's nickname and the mobile number run through Reqsecurer.decrypt. The
     * commit listener is replaced on every show.
     */
    private void showSubscribeLookHouse() {
        if (lookHosueDialog == null) {
            lookHosueDialog = new AppointmentDialog(ApartmentDetailHZActivity.this, true);
        }
        lookHosueDialog.show();
        if (isSubscribe || !TextUtils.isEmpty(subscribeId)) {
            lookHosueDialog.setIsEdit(false);
            lookHosueDialog.setTitle(getString(R.string.yet_subscribe_look_house));
            lookHosueDialog.setSelectRoom(true, subscribeRoomId);
            lookHosueDialog.setRoomList(infoModel.getApartmentRoomList());
            if (TextUtils.isEmpty(subscribeName)) {
                lookHosueDialog.setName("-");
            } else {
                lookHosueDialog.setName(subscribeName);
            }
            lookHosueDialog.setPhone(subscribePhone);
            if (TextUtils.isEmpty(subscribeMsg)) {
                lookHosueDialog.setMsg("-");
            } else {
                lookHosueDialog.setMsg(subscribeMsg);
            }
        } else {
            lookHosueDialog.setTitle(getString(R.string.subscribe_look_house));
            lookHosueDialog.setSelectRoom(false, roomId);
            lookHosueDialog.setRoomList(infoModel.getApartmentRoomList());
            lookHosueDialog.setName(PersonalRepository.getInstance().getUserInfos().getNickName());
            lookHosueDialog.setPhone(Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()));
            lookHosueDialog.setIsEdit(true);
        }

        lookHosueDialog.setOnAppointmentListener(new AppointmentDialog.OnAppointmentListener() {

            // Checks run in order: phone present, phone matching the resource regex, room chosen.
            // The first that fails shows a toast and leaves the dialog open. Details are stored
            // before the request so the read-only dialog can show them later.
            @Override
            public void onCommit(ChoseHouseTypeBean houseTypeBean, String name, String phone, String msg) {
                if (TextUtils.isEmpty(phone)) {
                    PromptUtil.showToast("请输入手机号码");
                    return;
                }
                if (!phone.matches(getString(R.string.reg_phone_number))) {
                    PromptUtil.showToast("请输入正确的手机号码");
                    return;
                }

                if (houseTypeBean == null) {
                    PromptUtil.showToast("请选择要预约的房间");
                    return;
                }
                subscribeRoomId = houseTypeBean.getUuid();
                subscribeRoomNum = houseTypeBean.getRoomNum();
                subscribeName = name;
                subscribePhone = phone;
                subscribeMsg = msg;
                registerSubscribe();
                lookHosueDialog.dismiss();
            }
        });
    }

    /**
     * Sends the booking with the user, apartment, room and form details. Only onNext marks the
     * booking and updates the button, so an error leaves isSubscribe unchanged.
     */
    private void registerSubscribe() {
        map = new HashMap<>();
        map.put("youyouUserId", PersonalRepository.getInstance().getUserInfos().getUserId());
        map.put("rentType", infoModel.getRentType());
        map.put("apartmentUuid", infoModel.getUuid());
        map.put("orderUserName", subscribeName);
        map.put("orderUserPhone", subscribePhone);
        map.put("orderMsg", subscribeMsg);
        map.put("roomUuid", subscribeRoomId);
        map.put("orderRoom", subscribeRoomNum);


        apartmentRepository.subscribeLookHouse(map).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                        super.onNext(objectResultDataWithInfoModel);
                        showSubscribeSucceed();
                        isSubscribe = true;
                        setSubscribeTextAndColor();
                    }
                });
    }

    /**
     * Only the subscribe variant of the bottom bar has a booking button; with the normal variant
     * this does nothing.
     */
    private void setSubscribeTextAndColor() {
        if (subscribeViewHolder != null) {
            subscribeViewHolder.mTextSubscribee.setText("已预约");
            subscribeViewHolder.mTextSubscribee.setTextColor(ContextCompat.getColor(this, R.color.orange));
            subscribeViewHolder.mTextSubscribee.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.yiyuyue), null, null);
        }
    }

    /**
     * Copies the server's booking details into the fields the read-only dialog shows. The bean
     * must be non-null.
     */
    public void setSubscribeInfo(ApartmentDetailModel.subscribeBean subscribeBeanmodel) {
        subscribeRoomId = subscribeBeanmodel.getRoomId();
        subscribeName = subscribeBeanmodel.getOrderUserName();
        subscribePhone = subscribeBeanmodel.getOrderUserPhone();
        subscribeMsg = subscribeBeanmodel.getOrderMsg();
    }

    /**
     * A single success dialog with no close button; its confirm button just dismisses it.
     */
    private void showSubscribeSucceed() {
        if (succeedDialog == null) {
            succeedDialog = new AppointmentResultDialog(ApartmentDetailHZActivity.this);
        }
        succeedDialog.show();
        succeedDialog.setIsShowClose(false);
        succeedDialog.setTitle(getString(R.string.subscribe_succeed_title));
        succeedDialog.setContent(getString(R.string.subscribe_succeed_content));
        succeedDialog.setCommit(getString(R.string.subscribe_succeed_commit));
        succeedDialog.setOnAppointmentResultListener(new AppointmentResultDialog.OnAppointmentResultListener() {
            @Override
            public void onCommit() {
                succeedDialog.dismiss();
            }
        });
    }

    /**
     * Sends a collect request. The response's isSucceedCollect decides whether the item is now
     * collected or was uncollected, sets isCollectBol to match, shows the matching toast, and
     * refreshes the icons. The progress bar is cleared on both completion and error.
     */
    public void addCollect() {
        if (needLogin()) {
            return;
        }
        if (infoModel == null) {
            return;
        }
        showProgressBar();

        apartmentRepository.collectApartment(infoModel.getRentType(), roomId).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ApartmentDetailModel>() {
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
                    public void onNext(ApartmentDetailModel apartmentDetailModel) {
                        super.onNext(apartmentDetailModel);
                        if (apartmentDetailModel.isSucceedCollect()) {
                            isCollectBol = true;
                            PromptUtil.showToast("收藏成功");
                        } else {
                            isCollectBol = false;
                            PromptUtil.showToast("已取消");
                        }

                        isCollect(isCollectBol);
                    }
                });
    }

    private void isCollect(boolean isCollect) {
        // setCompoundDrawables draws a drawable at its existing bounds, so the bounds are set to
        // its own size first; without this the icon would not show.
        Drawable drawable = ContextCompat.getDrawable(this, isCollect ? R.drawable.yishoucang_newhouse : R.drawable.shoucang_newhouse);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        String collect = isCollect ? "已收藏" : "收藏";
        // The subscribe layout is used when its app id matches and it was inflated. Otherwise the
        // normal layout's views are updated, along with the header collect icon and text.
        if ("G1AT9S".equals(infoModel.getAppId()) && subscribeViewHolder != null) {
            subscribeViewHolder.mTextcollect.setCompoundDrawables(null, drawable, null, null);
            subscribeViewHolder.mTextcollect.setText(collect);
            mImgCollect.setImageDrawable(drawable);
            mTvCollect.setText(collect);
            return;
        }
        normalViewHolder.mTextcollect.setCompoundDrawables(null, drawable, null, null);
        normalViewHolder.mTextcollect.setText(collect);
        mImgCollect.setImageDrawable(drawable);
        mTvCollect.setText(collect);
    }

    /**
     * Does nothing when the agent has no phone number. Otherwise the call is reported to the
     * server first, and the dialer opens only when that report returns a result. ACTION_DIAL fills
     * in the number without placing the call.
     */
    public void callPhone() {
        if (StringUtil.isEmpty(infoModel.getAgentPhone())) {
            return;
        }
        apartmentRepository.callPhone(infoModel.getRentType(), apartmentId, roomId).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                        super.onNext(objectResultDataWithInfoModel);
                        String num = "tel:" + infoModel.getAgentPhone();
                        Intent dialIntent = new Intent();
                        dialIntent.setAction(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse(num));
                        startActivity(dialIntent);
                    }
                });
    }

    /**
     * The first load relies on mLoading as its indicator, and later loads show the progress bar.
     * Completion closes every indicator and any error popup.
     */
    private void getApartmentInfo() {
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            showProgressBar();
        }
        apartmentRepository.getApartmentInfo(apartmentId, roomId, youyouUserId, subscribeId).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ApartmentDetailModel>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressBar();
                        dismissHouseDetailLoadingPopupWindow();
                        dismissHouseDetailLoadErrorPopupWindow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                        dismissHouseDetailLoadingPopupWindow();
                        // Posting defers showing the popup until contentView can anchor a window.
                        // The error popup appears only when no data has ever loaded, so a failed
                        // reload keeps the page as it was.
                        contentView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (infoModel == null) {
                                    showHouseDetailLoadErrorPopupWindow();
                                }
                            }
                        });
                    }

                    @Override
                    public void onNext(ApartmentDetailModel apartmentDetailModel) {
                        // Each response replaces infoModel, and initData then redraws the sections
                        // that are rebuilt on every load.
                        infoModel = apartmentDetailModel;
                        initData();
                    }
                });
    }

    /**
     * Falls back to the current city's coordinates only when both values are missing. If either is
     * still missing after that, the map section is hidden. Otherwise it draws a static map:
     * gestures and controls are off, a tap opens the points-of-interest screen, and the building
     * name sits in an info window at the location.
     */
    private void setMap() {

        if (TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude)) {        //当经纬度不存在时，定位到市中心
            CityModel city = CommonRepository.getInstance().getCurrentLocate();
            longitude = city.getLng();
            latitude = city.getLat();
        }
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) { //当经纬度不存在时，不在地图上显示该建筑位置
            relMap.setVisibility(View.GONE);
            mMapView.setVisibility(View.GONE);
            return;
        }
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The marker icon is scaled down by zoomBitmap before being turned into the location
        // marker.
        mCurrentMarker = BitmapDescriptorFactory
                .fromBitmap(zoomBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iocn_map)));
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, false, mCurrentMarker,
                accuracyCircleFillColor, accuracyCircleStrokeColor));

        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                StartPoiActivity();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        // Coordinates are parsed with parseDouble, so a non-numeric value throws
        // NumberFormatException here.
        LatLng ll = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(45)
                .direction(100).latitude(ll.latitude)
                .longitude(ll.longitude).build();

        mBaiduMap.setMyLocationData(locData);
        LinearLayout button = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_poi_house_detail, null);
        TextView textView = (TextView) button.findViewById(R.id.text_build_name);
        textView.setText(infoModel.getHftBuildName());
        InfoWindow fromView = new InfoWindow(button, ll, 15);
        mBaiduMap.showInfoWindow(fromView);

        MapStatus.Builder builder = new MapStatus.Builder();
        // Centres on the building at zoom 17 and limits the zoom to the 13–19 range.
        builder.target(ll).zoom(17f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setMaxAndMinZoomLevel(19f, 13f);
    }

    private Bitmap zoomBitmap(Bitmap bm) {
        // Scales by the smaller of the two ratios. For example, an 80×90 bitmap gives min(40/80,
        // 60/90) = 0.5, producing 40×45, so the bitmap fits inside 40×60.
        int w = bm.getWidth();
        int h = bm.getHeight();
        // keep the aspect ratio while fitting into 40x60
        float scale = Math.min((float) 40 / w, (float) 60 / h);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newbmp = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
        return newbmp;
    }

    /**
     * Maps the checked button to a category label, with any unmatched id keeping the bus default.
     * It then opens the points-of-interest screen at the building's coordinates, or at the current
     * city's when either coordinate is empty.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Log.i("checkedId", checkedId + "");
        String tag = "公交";
        switch (checkedId) {
            case R.id.btn_poi_bus:
                tag = "公交";
                break;
            case R.id.btn_poi_subway:
                tag = "地铁";
                break;
            case R.id.btn_poi_school:
                tag = "学校";
                break;
            case R.id.btn_poi_hospital:
                tag = "医院";
                break;
            case R.id.btn_poi_bank:
                tag = "银行";
                break;
            case R.id.btn_poi_recreation:
                tag = "休闲娱乐";
                break;
            case R.id.btn_poi_shopping:
                tag = "购物";
                break;
            case R.id.btn_poi_repast:
                tag = "餐饮";
                break;
            case R.id.btn_poi_fitness:
                tag = "运动健身";
                break;
            default:
                break;
        }
        Intent intent;
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            CityModel city = CommonRepository.getInstance().getCurrentLocate();
            intent = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(city.getLat()), Double.parseDouble(city.getLng()), tag, false);
        } else {
            intent = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(latitude), Double.parseDouble(longitude), tag, false);
        }

        ((RadioButton) radioGroup.findViewById(checkedId)).setChecked(false);
        // The chosen button was unchecked just above, before the screen opens.
        startActivity(intent);
    }

    /**
     * Bound to the map container by the view binder; the map's own tap listener leads to the same
     * screen.
     */
    @OnClick(R.id.rel_map)
    void toLocation(View view) {
        StartPoiActivity();
    }

    @OnClick(R.id.lin_collect)
    void collect() {
        addCollect();
    }


    /**
     * Opens the points-of-interest screen on the bus category. It uses the building's coordinates,
     * or the current city's when either is empty.
     */
    private void StartPoiActivity() {
        Intent intent;
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            CityModel city = CommonRepository.getInstance().getCurrentLocate();
            intent = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(city.getLat()), Double.parseDouble(city.getLng()), "公交", false);
        } else {
            intent = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(latitude), Double.parseDouble(longitude), "公交", false);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Popups and the progress bar are closed and the map view destroyed before
        // super.onDestroy, while the window still exists.
        dismissHouseDetailLoadingPopupWindow();
        dismissHouseDetailLoadErrorPopupWindow();
        dismissProgressBar();
        if (mMapView != null)
            mMapView.onDestroy();
        if (shareDialog != null && shareDialog.isShowing())
            shareDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only while isCollectBol is false, and only addCollect responses change
        // that flag.
        if (!isCollectBol) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hardware back key sets the same result as onBackPressed before the default key
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isCollectBol) {
                setResult(RESULT_OK);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library so it can finish share flows that
        // returned here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onViewClicked(View view) {
        // Back and share are told apart by view id; back goes through onBackPressed so the result
        // code is set the same way as a key press.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                share();
                break;
            default:
                break;
        }
    }


    @Override
    public void alpha(float alpha) {
        // The scroll fraction becomes background opacity; for example, 0.5 gives 127. Above 0.4,
        // the title shows and gray icons replace the light ones for use on the more opaque bar.
        int a = (int) (alpha * 255);
        mCustomActionBar.setVisibility(View.VISIBLE);
        if (mCustomActionBar.getBackground() != null)
            mCustomActionBar.getBackground().setAlpha(a);
        if (alpha <= 0.4) {
            mTvTitle.setVisibility(View.GONE);
            mBtnBack.setImageResource(R.drawable.icon_back);
            mBtnShare.setImageResource(R.drawable.icon_share);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mBtnBack.setImageResource(R.drawable.icon_back_gray);
            mBtnShare.setImageResource(R.drawable.icon_share_gray);
        }
    }

}
