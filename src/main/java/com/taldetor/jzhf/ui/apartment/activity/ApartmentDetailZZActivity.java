/*
 * Shows the details of one apartment. The apartment, room and subscribe ids come from the launch
 * intent, and the detail is fetched from ApartmentRepository on every resume. getApartmentInfo
 * stores each reply in infoModel and calls initData. initData builds the photo pager and the
 * bottom bar only on the first successful load, and redraws tags, info, facilities, map, share
 * fields and collect state on every load. Bottom-bar actions (collect, book a viewing, call) and
 * sharing send further repository requests and read infoModel, so they rely on a detail having
 * been loaded first. The scroll view's alpha callback fades the action bar in and swaps its icons.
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
import com.taldetor.jzhf.ui.apartment.model.ChoseHouseTypeBean;
import com.taldetor.jzhf.ui.apartment.viewholder.ApartmentDetailViewHolder;
import com.taldetor.jzhf.ui.apartment.viewholder.BottonLayoutViewHolder;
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

/**
 * Registered by onCreate as the POI radio group's listener and as the scroll view's alpha
 * callback.
 */
public class ApartmentDetailZZActivity extends BaseWithPayActivity implements RadioGroup.OnCheckedChangeListener,
        CustomScrollViewForActionBar.OnScrollAlpha {
    /**
     * Intent extra keys; getCallToApartmentDetail writes all three and onCreate reads them back.
     */
    public static final String APARTMENT_ID = "apartment_id";
    public static final String SUBSCRIBE_ID = "subscribe_id";
    public static final String ROOM_ID = "room_id";

    /**
     * Fully transparent fill and stroke for the map's accuracy circle, so only the marker icon is
     * drawn.
     */
    private static final int accuracyCircleFillColor = 0x00000000;
    private static final int accuracyCircleStrokeColor = 0x00000000;

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_share)
    ImageButton mBtnShare;
    @BindView(R.id.scrollView)
    CustomScrollViewForActionBar mScrollView;
    @BindView(R.id.customActionBar)
    CustomActionBar mCustomActionBar;
    @BindView(android.R.id.content)
    View contentView;
    @BindView(R.id.pager_empty)
    ImageView pagerEmpty;
    @BindView(R.id.pager_empty_editable)
    ImageView pagerEmptyEditable;
    @BindView(R.id.adv_pager)
    ViewPager advPager;
    @BindView(R.id.pagerParent)
    FrameLayout pagerParent;
    @BindView(R.id.img_pager_indicator)
    TextView imgPagerIndicator;
    @BindView(R.id.rela_viewpager)
    RelativeLayout relaViewpager;
    @BindView(R.id.img_collect)
    ImageView mImgCollect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.text_house_price)
    TextView mTextHousePrice;
    @BindView(R.id.layout_apartment_info)
    LinearLayout mApartmentInfo;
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
    LoadingView mLoadingView;

    private String apartmentId;
    private String roomId;
    private String subscribeId;

    /**
     * Request body for booking a viewing; registerSubscribe rebuilds it on each request.
     */
    private HashMap<String, String> map;

    private ApartmentRepository apartmentRepository;
    /**
     * Lets the first fetch skip the progress bar; every later fetch, on resume or on retry, shows
     * it.
     */
    private boolean isFirstLoad = true;
    private PeripheralMatchingAdapter ancillaryFacilityAdapter;

    BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BaiduMap mBaiduMap;

    private int[] tagColorArray = new int[]{R.color.apartment_tag_1, R.color.apartment_tag_2, R.color.apartment_tag_3, R.color.apartment_tag_4, R.color.apartment_tag_5, R.color.apartment_tag_6, R.color.apartment_tag_7};
    private String longitude;
    private String latitude;

    private Menu mMenu;

    /**
     * Photo URLs used by the pager, the full-screen viewer and the photo count in the share
     * request. The only code that adds to it is initRoomPhoto, which runs once.
     */
    List<String> imagesUrls = new ArrayList<>();

    /**
     * Screen width in pixels; both the pager and its parent take three quarters of it as their
     * height.
     */
    private int widthScreen;

    /**
     * Only addCollect replies change this; the back handlers read it to decide the result code.
     */
    private boolean isCollectBol;
    private HouseDetailLoadErrorPopupWindow houseDetailLoadErrorPopupWindow;
    /**
     * Share description filled by initShareContent; despite the name it holds text, not an Android
     * Context.
     */
    private String context;
    private String url;
    private String imgUrl;
    private String title;

    private String youyouUserId;

    private ApartmentDetailModel infoModel;
    /**
     * Becomes true once a booking sent from this screen succeeds, which makes the booking dialog
     * read-only.
     */
    private boolean isSubscribe = false;
    private AppointmentDialog lookHosueDialog;
    private AppointmentResultDialog succeedDialog;
    private AppointmentResultDialog hintDialog;
    private String subscribeName;
    private String subscribePhone;
    private String subscribeMsg;
    /**
     * Caches the mini-program share reply, so a successful request is not repeated on this screen.
     */
    private ShareWXMiniMode shareWXMiniMode;
    private ShareDialog shareDialog;

    /**
     * Builds the launch intent. Each id is stored as given, including null, and onCreate reads all
     * three back.
     */
    public static Intent getCallToApartmentDetail(Context context, String apartmentId, String roomId,
                                                  String subscribeId) {
        Intent intent = new Intent(context, ApartmentDetailZZActivity.class);
        intent.putExtra(APARTMENT_ID, apartmentId);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(SUBSCRIBE_ID, subscribeId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required view lookups fail.
        setContentView(R.layout.activity_apartment_detail_zz);
        setImmersiveStatusBar(true, Color.TRANSPARENT);
        ButterKnife.bind(this);
        // Registered only after binding, since mScrollView is null before that.
        mScrollView.setOnScrollAlpha(this);
        apartmentId = getIntent().getStringExtra(APARTMENT_ID);
        roomId = getIntent().getStringExtra(ROOM_ID);
        subscribeId = getIntent().getStringExtra(SUBSCRIBE_ID);
        radioPoiType.setOnCheckedChangeListener(this);
        DisplayMetrics dm2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm2);
        widthScreen = dm2.widthPixels;
        // Height is three quarters of the screen width; for example, a screen 1080 px wide gives a
        // photo area 810 px tall.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT, widthScreen * 3 / 4);
        pagerParent.setLayoutParams(layoutParams);
        // The bar starts fully transparent, and alpha() makes it more opaque as the page scrolls.
        if (mCustomActionBar.getBackground() != null) {
            mCustomActionBar.getBackground().setAlpha(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the current user on each resume so the fetch below carries the user id. With no
        // stored user, the previous value is kept.
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            youyouUserId = PersonalRepository.getInstance().getUserInfos().getUserId();
        }
        apartmentRepository = ApartmentRepository.getInstance();
        // The detail is fetched again on every resume, so everything initData calls must tolerate
        // repeated runs.
        getApartmentInfo();
        // The map view needs the activity lifecycle forwarded to it; onDestroy makes the matching
        // call.
        mMapView.onResume();
    }

    private void initData() {
        // Only onNext calls this; a null reply leaves the screen as it is.
        if (infoModel == null)
            return;
        longitude = infoModel.getXCoord();
        latitude = infoModel.getYCoord();
        // These steps run once. initRoomPhoto appends to imagesUrls, and initBottonLayout inflates
        // a ViewStub, which can be inflated only once. Repeating them would duplicate photos or
        // fail.
        if (isFirstEnter) {
            initRoomPhoto(infoModel.getApartmentPhotoList());
            initBottonLayout();
        }
        initApartmentTag(infoModel.getTags());
        initApartmentInfo();
        initAncillaryFacility(infoModel.getAncillaryFacilityList());
        initShareContent();
        // Collect state is taken from the server on each load. It runs after initBottonLayout has
        // created the view holder that isCollect writes to.
        isCollect(infoModel.isCollected());

        // The booked state is shown only when the screen was opened with a subscribe id and the
        // server also reports a booking.
        if (!TextUtils.isEmpty(subscribeId) && infoModel.isSubscribe()) {
            setSubscribeTextAndColor();
            setSubscribeInfo(infoModel.getSubscribeInfo());
        }
        isFirstEnter = false;
    }

    private boolean isFirstEnter = true;
    /**
     * 公寓室内图片初始化
     */
    private void initRoomPhoto(List<ApartmentDetailModel.ApartmentPhotoListBean> data) {
        if (data == null)
            return;
        for (int i = 0; i < data.size(); i++) {
            // Appends without clearing, which is why initData calls this only on the first load.
            imagesUrls.add(data.get(i).getPhotoAddr());
        }
        initViewPager();
    }

    /**
     * tag动态生成
     */
    private void initApartmentTag(String tags) {
        // Empty or null tags leave the flow layout as it was, including any tags from an earlier
        // load.
        if (TextUtils.isEmpty(tags))
            return;
        // Tags are split on commas; for example, "a, ,b" gives three pieces. The blank middle
        // piece is skipped below, and the kept pieces are shown untrimmed.
        String[] tagList = tags.split(",");
        mLayoutLable.setVisibility(View.VISIBLE);
        // Cleared first because this runs on every reload.
        mLayoutLable.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and padding are in raw pixels; only the corner radius is converted from dp.
        layoutParams.leftMargin = 5;
        layoutParams.rightMargin = 5;
        for (int i = 0; i < tagList.length; i++) {
            if (!TextUtils.isEmpty(tagList[i].trim())) {
                int textColor = ContextCompat.getColor(this, R.color.color_7991a6);
                TextView textView = new TextView(this);
                textView.setPadding(4, 4, 4, 4);
                textView.setText(tagList[i]);
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                GradientDrawable gradientDrawable = new GradientDrawable();// 创建drawable
                int color = ContextCompat.getColor(this, R.color.color_edf0f3);// 设置背景颜色
                gradientDrawable.setColor(color);
                gradientDrawable.setCornerRadius(ScreenHelper.dip2px(this, 2));
                textView.setBackgroundDrawable(gradientDrawable);
                mLayoutLable.addView(textView, layoutParams);
            }
        }
    }

    /**
     * 公寓基本信息
     */
    private void initApartmentInfo() {
        if (infoModel == null)
            return;
        // The header title uses the building name; alpha() keeps it hidden until the page has
        // scrolled.
        setTitle(infoModel.getHftBuildName());
        // A new holder wraps the same layout on each reload, so earlier values are simply
        // overwritten.
        ApartmentDetailViewHolder viewHolder = new ApartmentDetailViewHolder(mApartmentInfo);
        viewHolder.setTitle(infoModel.getHftSectionName(), infoModel.getHftBuildName(),
                infoModel.getBedRoomNum(), infoModel.getLivingRoomNum(), infoModel.getToiletNum(), null);
        viewHolder.setRentType(infoModel.getRentType());
        viewHolder.setHouseType(infoModel.getBedRoomNum(), infoModel.getLivingRoomNum(), infoModel.getToiletNum
                ());
        viewHolder.setHouseArea(infoModel.getRentRoomArea());
        viewHolder.setFloors(infoModel.getHouseFloor(), infoModel.getTotalFloor());
        viewHolder.setAddress(infoModel.getStreet());
        // Shows a fixed placeholder sentence when the description is empty.
        if (TextUtils.isEmpty(infoModel.getHouseDesc())) {
            mTextDesc.setText("主人很懒,什么都没有写");
        } else {
            mTextDesc.setText(infoModel.getHouseDesc());
        }
        // The map is set up here, after initData has copied the coordinates from the model.
        setMap();
    }

    private void setTitle(String name) {
        mTvTitle.setText(name);
    }

    /**
     * 周边配套
     */
    private void initAncillaryFacility(List<PeripheralMatchingBean> data) {
        // Builds one entry per known facility type, all unmarked, then marks each entry whose name
        // appears in the server list. Server names that match no type are dropped. For example, a
        // server list with one matching name gives a grid of every type with just that one marked.
        List<PeripheralMatchingBean> datas = new ArrayList<>();
        for (ApartmentMatingEnum apartmentMatingEnum : ApartmentMatingEnum.values()) {
            datas.add(new PeripheralMatchingBean(apartmentMatingEnum.getName(), apartmentMatingEnum.getDrawableIdChecked(),
                    apartmentMatingEnum.getDrawableIdUnChecked(), false));
        }
        if (data != null && data.size() > 0) {
            if (datas.size() > 0) {
                for (PeripheralMatchingBean apartmentMatingEnum : datas) {
                    for (PeripheralMatchingBean item : data) {
                        if (apartmentMatingEnum.getName().equals(item.getName())) {
                            apartmentMatingEnum.setHave(true);
                        }
                    }
                }
            }
        }
        // The facility section is shown even when the server list is empty or null; every type
        // then appears unmarked.
        mAncillaryFacility.setVisibility(View.VISIBLE);
        ancillaryFacilityAdapter = new PeripheralMatchingAdapter(this, datas);
        mGirdviewPeripheral.setAdapter(ancillaryFacilityAdapter);
    }

    private void initBottonLayout() {
        // Apartments with this fixed app id get the layout with a booking button, and all others
        // get the normal layout. Only one of the two holders is ever set, and isCollect and
        // setSubscribeTextAndColor check which.
        if ("G1AT9S".equals(infoModel.getAppId())) {
            // inflate replaces the stub in the hierarchy, which is why initData guards this with
            // isFirstEnter.
            subscribeViewHolder = new BottonLayoutViewHolder(mStubSubscribeLayout.inflate());
            subscribeViewHolder.mTextcollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                public void onClick(View view) {
                    callPhone();
                }
            });
        }else{
            normalViewHolder = new BottonLayoutViewHolder(mStubNormalLayout.inflate());
            normalViewHolder.mTextcollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addCollect();
                }
            });
            normalViewHolder.mLlCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callPhone();
                }
            });
        }
    }

    /**
     * Runs on each page selection and shows a 1-based counter; for example, index 2 of 5 photos
     * shows "3/5".
     */
    @OnPageChange(R.id.adv_pager)
    void onPageSeleced(int position) {
        advPager.setCurrentItem(position);
        imgPagerIndicator.setText((position + 1) + "/" + imagesUrls.size());
    }

    private void initViewPager() {
        if (imagesUrls == null)
            return;
        // The counter is hidden when there are no photos; otherwise it starts at "1/n".
        if (imagesUrls.size() >= 1) {
            imgPagerIndicator.setVisibility(View.VISIBLE);
            imgPagerIndicator.setText(1 + "/" + imagesUrls.size());
        } else {
            imgPagerIndicator.setVisibility(View.GONE);
        }
        imagAdapter = new ApartmentInfoAdapter(imagesUrls);
        imagAdapter.setOnImageItemClick(imageItemClickListener);
        advPager.setAdapter(imagAdapter);
        // The pager gets the same three-quarter-width height that onCreate gave its parent.
        advPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                widthScreen * 3 / 4));
        advPager.setCurrentItem(0);
    }

    //the houseInfo image carousel
    ApartmentInfoAdapter imagAdapter;

    /**
     * Opens the full-screen viewer at the tapped photo. The cast holds because imagesUrls is
     * created as an ArrayList.
     */
    ApartmentInfoAdapter.OnImageItemClickListener imageItemClickListener = new ApartmentInfoAdapter.OnImageItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(ApartmentDetailZZActivity.this, PhotoViewActivity.class);
            intent.putExtra("index", position);
            intent.putStringArrayListExtra("images", (ArrayList<String>) imagesUrls);
            startActivity(intent);
        }
    };

    private void initShareContent() {
        // Without a share URL the menu items are hidden and the earlier share fields are left
        // unchanged.
        if (infoModel == null || TextUtils.isEmpty(infoModel.getShareUrl())) {
            hiddenEditMenu();
            return;
        }
        showEditMenu();
        url = infoModel.getShareUrl();
        imgUrl = infoModel.getSharePhoto();
        context = infoModel.getShareDesc();
        title = infoModel.getShareTitle();
    }

    private void hiddenEditMenu() {
        // Does nothing while mMenu is null.
        if (mMenu != null) {
            for (int i = 0; i < mMenu.size(); i++) {
                mMenu.getItem(i).setVisible(false);
                mMenu.getItem(i).setEnabled(false);
            }
        }
    }

    private void showEditMenu() {
        if (mMenu != null) {
            for (int i = 0; i < mMenu.size(); i++) {
                mMenu.getItem(i).setVisible(true);
                mMenu.getItem(i).setEnabled(true);
            }
        }
    }

    /**
     * The dialog is created once, using the share fields current at the first tap. Later taps only
     * show it again and keep that first content.
     */
    void share() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.show();
            shareDialog.initShareContext(new ShareItemBean(imgUrl, context, title, url));
            // Choosing WeChat goes to shareWXMini, which picks mini-program or plain link sharing.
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
        if (infoModel == null) {
            return;
        }
        // Mini-program data is requested only until a reply is cached. An error falls back to
        // plain WeChat sharing without caching anything, so the next tap tries again.
        if (shareWXMiniMode == null) {
            showProgressBar();
            // The photo count is sent as a string, "0" when empty. The cover image is the first
            // apartment photo, or the share image when there are no photos.
            HouseRepository.getInstance()
                    .getWXMiniInfo(infoModel.getCityId(), apartmentId, "7",
                            "7", "0", "0",
                            imagesUrls.isEmpty() ? "0"
                                    : imagesUrls.size() + "",
                            infoModel.getApartmentPhotoList() != null && infoModel.getApartmentPhotoList().size() > 0
                                    ? infoModel.getApartmentPhotoList().get(0).getPhotoAddr() : imgUrl,
                            infoModel.getHftBuildName(), infoModel.getHftRegName(), infoModel.getHftSectionName(),
                            getPrice(), "", getRoomInfo(), getArea(), url,
                            infoModel.getUuid(), null)
                    .compose(this.<ShareWXMiniMode>bindToLifecycle())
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
                        public void onNext(ShareWXMiniMode data) {
                            super.onNext(data);
                            dismissProgressBar();
                            shareWXMiniMode = data;
                            chooseshareType(shareWXMiniMode, infoModel.getPlateformType());
                        }
                    });
        } else {
            chooseshareType(shareWXMiniMode, infoModel.getPlateformType());
        }

    }
    /**
     * Appends the square-metre sign; for example, "35" becomes "35㎡". Returns an empty string when
     * there is no area.
     */
    private String getArea() {
        return !TextUtils.isEmpty(infoModel.getRentRoomArea()) ? (infoModel.getRentRoomArea() + '㎡') : "";
    }
    /**
     * Appends the monthly-rent suffix; for example, "2000" becomes "2000元/月". Returns an empty
     * string when there is no rent.
     */
    private String getPrice() {
        return !TextUtils.isEmpty(infoModel.getMonthRent()) ? (infoModel.getMonthRent() + '元'+"/月") : "";
    }
    /**
     * A share type of "1" selects the mini-program. Any other type, or a null reply after an
     * error, shares as a normal WeChat link.
     */
    private void chooseshareType(ShareWXMiniMode data, String plateformType) {
        if (data != null && "1".equals(data.getShareType())) {
            String sharePath = data.getShareAPPPath();
            // Adds the platform as a query parameter only when the path is non-empty, does not
            // already name it, and a platform is known. For example, "p?id=1" with type "2"
            // becomes "p?id=1&plateformType=2".
            if (!TextUtils.isEmpty(sharePath) && !sharePath.contains("plateformType") && !TextUtils.isEmpty(plateformType)) {
                sharePath = sharePath + "&plateformType=" + plateformType;
            }
            shareDialog.shareWXMiniProgram(data.getShareImage(), data.getShareAPPId(), sharePath, data.getShareUrl());
        } else {
            shareDialog.shareWxNormal();
        }
    }

    /**
     * Joins the non-empty counts with their unit characters; for example, 2, 1 and 1 give
     * "2室1厅1卫". Any empty count is left out.
     */
    private String getRoomInfo() {
        StringBuilder roomInfo = new StringBuilder();
        if (!TextUtils.isEmpty(infoModel.getBedRoomNum())) {
            roomInfo.append(infoModel.getBedRoomNum() + "室");
        }
        if (!TextUtils.isEmpty(infoModel.getLivingRoomNum())) {
            roomInfo.append(infoModel.getLivingRoomNum() + "厅");
        }
        if (!TextUtils.isEmpty(infoModel.getToiletNum())) {
            roomInfo.append(infoModel.getToiletNum() + "卫");
        }
        return roomInfo.toString();
    }

    private void dismissHouseDetailLoadingPopupWindow() {
        if (mLoadingView != null)
            mLoadingView.dismiss();
    }

    private void showHouseDetailLoadErrorPopupWindow() {
        // Created on first failure and reused afterwards; its retry button fetches the detail
        // again.
        if (houseDetailLoadErrorPopupWindow == null) {
            houseDetailLoadErrorPopupWindow = new HouseDetailLoadErrorPopupWindow(this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getApartmentInfo();
                        }
                    });
        }

        // Shown centered over the content root bound from android.R.id.content.
        houseDetailLoadErrorPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    private void dismissHouseDetailLoadErrorPopupWindow() {
        if (houseDetailLoadErrorPopupWindow != null && houseDetailLoadErrorPopupWindow.isShowing()) {
            houseDetailLoadErrorPopupWindow.dismiss();
        }
    }

    public void subscribeLookHouse() {
        // When needLogin returns true, the booking action stops here.
        if (needLogin()) {
            return;
        }
        // The booking form opens directly when this screen made the booking, when the server
        // reports none, or when the screen was opened with a subscribe id. Otherwise a hint dialog
        // appears first, and its confirm button opens the form.
        if (isSubscribe || !infoModel.isSubscribe() || !TextUtils.isEmpty(subscribeId)) {
            showSubscribeLookHouse();
        }else{
            showHintAlreadySubscribe();
        }
    }

    private void showHintAlreadySubscribe() {
        if (hintDialog == null) {
            hintDialog = new AppointmentResultDialog(this);
        }
        hintDialog.show();
        // Texts and the listener are set after show and are reapplied on every call.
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

    private void showSubscribeLookHouse() {
        if (lookHosueDialog == null) {
            lookHosueDialog = new AppointmentDialog(this, false);
        }
        lookHosueDialog.show();
        // A known booking is shown read-only, with "-" for a missing name or message. Otherwise
        // the form is editable and prefilled from the stored user, whose phone is decrypted first.
        if (isSubscribe || !TextUtils.isEmpty(subscribeId)) {
            lookHosueDialog.setIsEdit(false);
            lookHosueDialog.setTitle(getString(R.string.yet_subscribe_look_house));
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
            lookHosueDialog.setName(PersonalRepository.getInstance().getUserInfos().getNickName());
            lookHosueDialog.setPhone(Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()));
            lookHosueDialog.setIsEdit(true);
        }
        // Replaced on each open. The phone must be non-empty and match the reg_phone_number
        // pattern before the values are saved and the booking is sent.
        lookHosueDialog.setOnAppointmentListener(new AppointmentDialog.OnAppointmentListener() {
            @Override
            public void onCommit(ChoseHouseTypeBean choseHouseTypeBean, String name, String phone, String msg) {
                if (TextUtils.isEmpty(phone)) {
                    PromptUtil.showToast("请输入手机号码");
                    return;
                }
                if (!phone.matches(getString(R.string.reg_phone_number))) {
                    PromptUtil.showToast("请输入正确的手机号码");
                    return;
                }
                // Saved before the request so the read-only view can show them once the booking
                // succeeds.
                subscribeName = name;
                subscribePhone = phone;
                subscribeMsg = msg;
                registerSubscribe();
                lookHosueDialog.dismiss();
            }
        });
    }

    private void registerSubscribe() {
        map = new HashMap<>();
        map.put("youyouUserId", PersonalRepository.getInstance().getUserInfos().getUserId());
        map.put("rentType", infoModel.getRentType());
        map.put("apartmentUuid", infoModel.getUuid());
        map.put("orderUserName", subscribeName);
        map.put("orderUserPhone", subscribePhone);
        map.put("orderMsg", subscribeMsg);
        apartmentRepository.subscribeLookHouse(map).compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle()).subscribe(
                new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    // Only a reply marks the booking as made; an error leaves isSubscribe
                    // unchanged, although the entered values stay saved.
                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> data) {
                        super.onNext(data);
                        showSubscribeSucceed();
                        isSubscribe = true;
                        setSubscribeTextAndColor();
                    }
                });
    }

    private void setSubscribeTextAndColor() {
        // Only the booking layout has this button, so this does nothing when the normal layout is
        // in use.
        if (subscribeViewHolder != null) {
            subscribeViewHolder.mTextSubscribee.setText("已预约");
            subscribeViewHolder.mTextSubscribee.setTextColor(ContextCompat.getColor(this, R.color.orange));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.yiyuyue);
            subscribeViewHolder.mTextSubscribee.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    /**
     * Copies the server's booking details so the read-only dialog can show them.
     */
    public void setSubscribeInfo(ApartmentDetailModel.subscribeBean subscribeInfo) {
        subscribeName = subscribeInfo.getOrderUserName();
        subscribePhone = subscribeInfo.getOrderUserPhone();
        subscribeMsg = subscribeInfo.getOrderMsg();
    }

    private void showSubscribeSucceed() {
        if (succeedDialog == null) {
            succeedDialog = new AppointmentResultDialog(this);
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
    private BottonLayoutViewHolder normalViewHolder;
    private BottonLayoutViewHolder subscribeViewHolder;

    /**
     * The server toggles the collect state. Its reply says whether the apartment is now collected,
     * and both the bottom bar and the header follow it.
     */
    public void addCollect() {
        if (needLogin()) {
            return;
        }
        showProgressBar();
        apartmentRepository.collectApartment(infoModel.getRentType(), infoModel.getUuid()).compose(this.<ApartmentDetailModel>bindToLifecycle()).subscribe(
                new DefaultSubscriber<ApartmentDetailModel>() {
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
                    public void onNext(ApartmentDetailModel data) {
                        super.onNext(data);
                        if (data.isSucceedCollect()) {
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

    /**
     * Picks the filled or empty icon and its text. setBounds is needed because
     * setCompoundDrawables uses the drawable's own bounds.
     */
    private void isCollect(boolean isCollect) {
        Drawable drawableL = ContextCompat.getDrawable(this,
                isCollect ?R.drawable.yishoucang_newhouse: R.drawable.shoucang_newhouse);
        drawableL.setBounds(0, 0, drawableL.getMinimumWidth(), drawableL.getMinimumHeight());
        String text;
        if (isCollect) {
            text = "已收藏";
        } else {
            text = "收藏";
        }
        // Writes to the holder that initBottonLayout created for this app id, and mirrors the
        // state in the header icon and text.
        if ("G1AT9S".equals(infoModel.getAppId()) && subscribeViewHolder != null) {
            subscribeViewHolder.mTextcollect.setCompoundDrawables(null, drawableL, null, null);
            subscribeViewHolder.mTextcollect.setText(text);
            mImgCollect.setImageDrawable(drawableL);
            mTvCollect.setText(text);
        }else{
            normalViewHolder.mTextcollect.setCompoundDrawables(null, drawableL, null, null);
            normalViewHolder.mTextcollect.setText(text);
            mImgCollect.setImageDrawable(drawableL);
            mTvCollect.setText(text);
        }
    }

    /**
     * Does nothing when there is no agent phone. The server request runs first, and the dialer
     * opens only after a reply, with the number filled in but not dialled.
     */
    public void callPhone() {
        if (StringUtil.isEmpty(infoModel.getAgentPhone()))
            return;
        apartmentRepository.callPhone(infoModel.getRentType(), apartmentId, roomId).compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle()).subscribe(
                new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> data) {
                        super.onNext(data);
                        String phoneNum = "tel:" + infoModel.getAgentPhone();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(phoneNum));
                        ApartmentDetailZZActivity.this.startActivity(intent);
                    }
                });
    }


    private void getApartmentInfo() {
        // Flips the flag on the first call so only later fetches show the progress bar.
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            showProgressBar();
        }
        apartmentRepository.getApartmentInfo(apartmentId, roomId, youyouUserId, subscribeId)
                .compose(this.<ApartmentDetailModel>bindToLifecycle())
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
                        // Posted so the check runs after the current work. The error popup appears
                        // only when no detail has ever loaded, so a failed refresh keeps the old
                        // content on screen.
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
                    public void onNext(ApartmentDetailModel data) {
                        // The newest reply replaces the model before initData redraws from it.
                        infoModel = data;
                        initData();
                    }
                });
    }

    private void setMap() {
        // Falls back to the current city's coordinates only when both values are empty. If either
        // is still empty afterwards, the map is hidden.
        if (TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude)) {
            CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
            longitude = cityModel.getLng();
            latitude = cityModel.getLat();
        }
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            relMap.setVisibility(View.GONE);
            mMapView.setVisibility(View.GONE);
            return;
        }
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iocn_map);
        // The marker icon is scaled down by zoomBitmap before it is used.
        Bitmap newbmp = zoomBitmap(bitmap);
        mCurrentMarker = BitmapDescriptorFactory
                .fromBitmap(newbmp);
        // Direction display is off, the scaled marker is used, and the accuracy circle is
        // transparent.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, false, mCurrentMarker,
                accuracyCircleFillColor, accuracyCircleStrokeColor));
        // With gestures off the map acts as a static preview, and a tap opens the POI screen
        // instead.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                StartPoiActivity();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        //关闭地图的控件及比例尺
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        // The location dot is placed at the apartment's coordinates, not the device's.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        //定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(45)
                .direction(100)
                .latitude(latLng.latitude)
                .longitude(latLng.longitude)
                .build();
        //设置定位数据
        mBaiduMap.setMyLocationData(locData);

        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_poi_house_detail, null);
        TextView buildName = (TextView) linearLayout.findViewById(R.id.text_build_name);
        buildName.setText(infoModel.getHftBuildName());
        // Shows the building name at the apartment point, offset 15 pixels vertically.
        InfoWindow mInfoWindow = new InfoWindow(linearLayout, latLng, 15);
        mBaiduMap.showInfoWindow(mInfoWindow);

        MapStatus.Builder builder = new MapStatus.Builder();
        // Centers on the apartment at zoom 17; the next call keeps later zoom between 13 and 19.
        builder.target(latLng).zoom(17.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //设置缩放范围
        mBaiduMap.setMaxAndMinZoomLevel(19, 13);


    }

    /**
     * Scales the bitmap to fit inside 40x60 pixels while keeping its aspect ratio. For example,
     * 80x90 gives factors 0.5 and 0.667; the smaller, 0.5, gives a 40x45 result.
     */
    private Bitmap zoomBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scanleWight = (float) 40 / width;
        float scanleHeight = (float) 60 / height;
        float scale = Math.min(scanleWight, scanleHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (newBitmap != bitmap) {
            return newBitmap;
        } else {
            return bitmap;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.i("checkedId", checkedId + "");
        // Defaults to the bus category; the switch maps each other button id to its category name.
        String ploName = "公交";
        switch (checkedId) {
            case R.id.btn_poi_bank:
                ploName = "银行";
                break;
            case R.id.btn_poi_fitness:
                ploName = "运动健身";
                break;
            case R.id.btn_poi_hospital:
                ploName = "医院";
                break;
            case R.id.btn_poi_recreation:
                ploName = "休闲娱乐";
                break;
            case R.id.btn_poi_repast:
                ploName = "餐饮";
                break;
            case R.id.btn_poi_school:
                ploName = "学校";
                break;
            case R.id.btn_poi_shopping:
                ploName = "购物";
                break;
            case R.id.btn_poi_subway:
                ploName = "地铁";
                break;
        }
        Intent intent;
        // Uses the apartment coordinates when both are set, and otherwise the current city's.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
            intent = HousesPOIActivity.getCall2PoiActivity(this,
                    Double.parseDouble(cityModel.getLat()),
                    Double.parseDouble(cityModel.getLng()), ploName, false);
        } else {
            intent = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(latitude),
                    Double.parseDouble(longitude), ploName, false);
        }
        // Clears the checked button before leaving the screen.
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        radioButton.setChecked(false);
        startActivity(intent);
    }

    // 用户点击了地图,跳转到地图页面
    @OnClick(R.id.rel_map)
    void toLocation(View view) {
        StartPoiActivity();
    }

    @OnClick(R.id.lin_collect)
    void collect() {
        addCollect();
    }

    /**
     * Opens the POI screen on the bus category, at the apartment coordinates or, when either is
     * empty, at the current city's.
     */
    private void StartPoiActivity() {
        Intent intent;
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
            intent = HousesPOIActivity.getCall2PoiActivity(this,
                    Double.parseDouble(cityModel.getLat()),
                    Double.parseDouble(cityModel.getLng()), "公交", false);
        } else {
            intent = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(latitude),
                    Double.parseDouble(longitude), "公交", false);
        }
        startActivity(intent);
    }

    /**
     * RESULT_OK is set only when the apartment is not marked collected on this
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (!isCollectBol) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key path sets the same result as onBackPressed, so both back routes give the same
        // outcome.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isCollectBol) {
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        dismissHouseDetailLoadingPopupWindow();
        dismissHouseDetailLoadErrorPopupWindow();
        dismissProgressBar();
        // Forwards destroy to the map view, matching the onResume call.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onViewClicked(View view) {
        // Back and share are told apart by id; back goes through onBackPressed so the result code
        // is set.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                share();
                break;
        }
    }

    @Override
    public void alpha(float alpha) {
        // Converts 0..1 to 0..255; for example, 0.5 becomes 127.
        int i = (int) (alpha * 255);
        if (mCustomActionBar.getBackground() != null) {
            mCustomActionBar.getBackground().setAlpha(i);
        }
        // At or below 0.4 the bar is mostly clear, so the title is hidden and the light icons are
        // used. Above that the title shows with gray icons.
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
