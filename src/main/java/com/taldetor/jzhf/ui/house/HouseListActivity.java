/*
 * Shows a paged, filterable list of houses for sale, rent or shared rent in the current city, and
 * links out to search, map, messaging and agent screens. Every filter popup, the search bar and
 * the launching intent write into one shared HashMap of request parameters. Each change goes
 * through autoRefresh, which resets the page to 1 and reloads through HouseListRepository; pulling
 * up sends the same map with the next page number. When a build id is set, each successful refresh
 * also fetches community experts and puts a one-, two- or three-person header above the list.
 * onCreate must build the map and city region before initData sends the first request, and
 * onNewIntent resets every filter before reloading.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.ExpertVillageModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.model.HouseListQueryCondition;
import com.taldetor.jzhf.model.SelectMoreBean;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.business.SearchActivity;
import com.taldetor.jzhf.ui.entrust.widget.CircleImageView;
import com.taldetor.jzhf.ui.house.adapter.HouseListAdapter;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.newhouse.HolidayRoomListActivity;
import com.taldetor.jzhf.ui.widget.ChoiceMessageTypeDialog;
import com.taldetor.jzhf.ui.widget.FilterMorePopupWindow;
import com.taldetor.jzhf.ui.widget.HouseSelectPricePopupWindow;
import com.taldetor.jzhf.ui.widget.MoreMenuSelectDialog;
import com.taldetor.jzhf.ui.widget.RegionFristBean;
import com.taldetor.jzhf.ui.widget.RegionSecondBean;
import com.taldetor.jzhf.ui.widget.RegionThirdBean;
import com.taldetor.jzhf.ui.widget.SelectPriceOrHouseTypePopupWindow;
import com.taldetor.jzhf.ui.widget.SelectRegionPopupWindow;
import com.taldetor.jzhf.ui.widget.SortPopupWindow;
import com.taldetor.jzhf.ui.widget.adapter.SelectMorePopWindowAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.DynamicPriceUtil;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.taldetor.jzhf.yunxin.ui.activity.MessageListActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Filter state lives in two places, the checkbox labels and the map field, and they are kept in
 * step by hand. A new filter must therefore write its key into map, reset its label in the
 * matching setDefault method and be removed in removeAllUploadKey, or it will survive a cleared
 * search.
 */
public class HouseListActivity extends BaseActivity {


    @BindView(R.id.check_quyu)
    CheckBox check_quyu;
    @BindView(R.id.check_price)
    CheckBox check_price;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.search_text)
    TextView search_text;
    @BindView(R.id.search_clear)
    ImageView search_clear;
    @BindView(R.id.frame_list)
    FrameLayout frame_list;
    @BindView(R.id.mToolbarContainer)
    FrameLayout mToolbarContainer;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rela_enpty_list)
    RelativeLayout rela_enpty_list;
    @BindView(R.id.rl_sort_map_view)
    RelativeLayout rlSortMapView;
    @BindView(R.id.image_sort)
    ImageView sort;
    @BindView(R.id.view_status_bar)
    View statusBar;

    @BindView(R.id.linear_start_entrust)
    LinearLayout mLinearStartEntrust;

    @BindView(R.id.check_house_type)
    CheckBox check_house_type;

    /**
     * Badge with the unread message count; onResume sets its text and visibility each time the
     * screen returns to the foreground.
     */
    @BindView(R.id.iv_chat_point)
    TextView mTvImNum;//消息中心数量

    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;

    @BindView(R.id.check_more)
    CheckBox check_more;

    @BindView(R.id.ibtn_map)
    ImageButton mIbtnMap;

    /**
     * Together with mIbtnMap this opens MapActivity through gotoMapActivity; onCreate hides both
     * when case_type is "3".
     */
    @BindView(R.id.cv_map)
    CardView mCvMap;
    private View mBannerView;
    /**
     * Seconds between automatic banner page changes, used as the period of the interval in
     * startBannerLoop.
     */
    private final long BANNER_TIME_ROLL = 3;
    private ViewPager pager;
    /**
     * True while no finger is on the banner pager. The auto-scroll stream's takeWhile ends the
     * timer as soon as this turns false, and ACTION_UP sets it back to true and starts a new loop.
     */
    private AtomicBoolean isTouchedPager = new AtomicBoolean(true);
    /**
     * Handle to the running auto-scroll timer. startBannerLoop unsubscribes it before creating a
     * new one, so only one timer advances the pager.
     */
    private Subscription indicatorSubscribe;

    /**
     * Parameter names used as keys in map and sent with every list request. The popups put values
     * under these keys and removeAreaUploadKey, removeAllUploadKey and cleanSelectMoreRefresh take
     * them out again.
     */
    private final String CASE_TYPE = "caseType";
    private final String CITY_ID = "cityId";
    private final String USER_ID = "youyouUserId";
    private final String PAGE = "pageNum";
    private final String REGION_ID = "regionId";
    private final String ROOM_NUM = "room";
    private final String AREA = "area";
    private final String PRICE = "price";
    private final String USEAGE_ID = "houseUseage";
    private final String HOUSE_FITMENT = "houseFitment";
    private final String TAGS_IDS = "tagId";
    private final String KEYWORD = "buildName";
    private final String SECTION_ID = "sectionId";
    private final String BUILD_ID = "buildId";
    private final String SORT = "sort";
    private final String RE_SOURCE = "reSource";
    private final String LNG = "lng";
    private final String LAT = "lat";
    private final String RADIUS = "radius";

    /**
     * In this class these two keys are only removed, in removeAllUploadKey; no line here puts
     * them.
     */
    private final String SUBWAY = " sw_id";
    private final String STATION = "station_id";

    /**
     * Suffix for hand-typed price labels. initData sets "万元" for case_type "1" and "元" otherwise,
     * so a sale minimum of 200 with no maximum shows as "200万元以上".
     */
    private String unit = "元";
    /**
     * Options for the price popup. choosePriceLisenter treats index 0 as no price limit and uses
     * every other entry's text as the label and its value as the PRICE parameter. initData fills
     * it from the city's query conditions or from fallback arrays.
     */
    private List<HouseListQueryCondition.PriceQueryCondition> priceArray = new ArrayList<>();
    private String cityId;
    private String cityName;
    private String case_type;
    /**
     * The one mutable set of request parameters shared by refreshData, loadData and every filter
     * callback. onCreate creates it before initCityRegion, which may already put REGION_ID.
     */
    private HashMap<String, String> map;
    /**
     * Labels and request values for the house-type popup, read by the same index in
     * selectCategory_houseType, so entry i of both arrays must describe the same choice.
     */
    private String[] houseTypeArray;
    private String[] houseTypeArray_update;
    /**
     * Request values and labels for the sort popup, read by the same index in setSort; index 0
     * means default order and removes SORT.
     */
    private String[] sortArray_update;
    private String[] sortArray;
    private SortPopupWindow sortPopupWindow;
    private SelectRegionPopupWindow mPopupWindow_quyu;
    private HouseSelectPricePopupWindow mPopupWindow_price;
    private SelectPriceOrHouseTypePopupWindow mPopupWindow_house_type;
    private HouseListAdapter adapter;
    private MoreMenuSelectDialog mSystemRecommendDialog;

    /**
     * Next page number to request. refreshData sets it to 1 and each non-empty response adds one,
     * so after the first page it is 2 and a pull-up sends pageNum 2 and moves it to 3.
     */
    private int page;
    private CityModel cityRegion;
    private String searchContext = "";
    private RegionFristBean regionFristBean;
    /**
     * Region name matched from the launching intent or the saved location; it is passed to the
     * region popup and shown on check_quyu when the region is preselected.
     */
    private String locationRegionName;
    private String locationRegionId;
    private HouseListRepository houseListRepository;
    /**
     * Either "search" or "community" from the launching intent; it decides whether a keyword or a
     * build id is sent. Any other value adds neither.
     */
    private String intentType;
    private FilterMorePopupWindow filterMorePopupWindow;
    /**
     * Passed to getHouseList together with map. Only a location-based region choice sets it to
     * true; other region choices and onNewIntent set it back to false.
     */
    private boolean isNearby = false;
    private CallUtils callUtils = new CallUtils();
    /**
     * When non-null, each successful refresh also requests the community expert list. Only the
     * "community" entry path sets it, and onNewIntent clears it for "search".
     */
    private String buildId;
    private LocationUtil locationUtil;
    private View mListViewHeaderView;
    /**
     * Last fix from the location callback set up in initData. Both stay 0.0 until the first fix
     * arrives, so a location region picked before then sends "0.0" for lat and lng.
     */
    private double latitude;
    private double longitude;
    /**
     * Option groups for the "more" filter popup, built once by initSelectMoreData according to
     * case_type.
     */
    private List<List<SelectMoreBean>> selectMoreDatas;
    private View currentHeaderView;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The map menu item opens MapActivity with the same extras as gotoMapActivity; any other
        // item goes to the superclass.
        int id = item.getItemId();
        switch (id) {

            case R.id.action_map:
                //跳到地图界面
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("case_type", case_type);
                intent.putExtra("cityId", cityId);
                startActivity(intent);

                return true;
            default:

                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unread total from the message service. For example, 150 shows "99+", 7 shows "7", and 0
        // or less hides the badge.
        int num = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (num > 0) {
            String text = "";
            if (num > 0) {
                if (num >= 100) {
                    text = "99+";
                } else {
                    text = "" + num;
                }
                if (num > 0) {
                    mTvImNum.setVisibility(View.VISIBLE);
                    mTvImNum.setText(text);
                }
            }
        } else {
            mTvImNum.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.search, R.id.search_text})
    void gotoSearch() {
        // Opens the search screen, passing case_type so it searches within the same kind of
        // listing.
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("extra_is_need_clear", true);
        intent.putExtra("is_show_popup", false);
        intent.putExtra("case_type", case_type);
        startActivity(intent);
    }

    @OnClick(R.id.linear_release)
    public void releaseEntrust() {
        Intent intent = new Intent(this, ReleaseEntrustActivity.class);
        intent.putExtra("case_type", case_type);
        startActivity(intent);
    }


    @OnClick(R.id.image_close)
    public void closeImage() {

        finish();
    }


    @OnClick({R.id.search_clear})
    void clearSearchText() {
        // Puts the hint back in the search bar and resets every filter label and popup. The region
        // popup is created if it does not exist yet so that its selection can be reset too.
        // cleanSelectRefresh then drops every filter key and reloads page 1.
        search_text.setText("请输入小区名称");
        search_text.setTextColor(ContextCompat.getColor(this, R.color.hint_color_gary));
        search_clear.setVisibility(View.GONE);

        setDefaultPrice();
        setDefaultHouseType();
        setDefaultSelectMore();
        setDefaultSort();
        if (mPopupWindow_quyu != null) {
            mPopupWindow_quyu.setDefaultValue();
        } else {
            mPopupWindow_quyu = new SelectRegionPopupWindow(check_quyu, regionFristBean, locationRegionName, HouseListActivity.this);
            mPopupWindow_quyu.setSelectRegionData(selectRegionData);
            mPopupWindow_quyu.setDefaultValue();
        }
        cleanSelectRefresh();
    }

    @OnClick(R.id.linear_im)
    void jumpIm() {
        // needLogin returns true when the user has to sign in first; navigation stops here in that
        // case.
        if (needLogin()) {
            return;
        }
        Intent intent = new Intent(this, MessageListActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.ibtn_map, R.id.cv_map})
    void gotoMapActivity() {
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("case_type", case_type);
        intent.putExtra("cityId", cityId);
        startActivity(intent);
    }

    /**
     * Drops only the five keys the "more" popup writes (source, area, usage, fitment, tags) and
     * keeps region, price, house type and sort before reloading.
     */
    private void cleanSelectMoreRefresh() {
        map.remove(RE_SOURCE);
        map.remove(AREA);
        map.remove(USEAGE_ID);
        map.remove(TAGS_IDS);
        map.remove(HOUSE_FITMENT);
        autoRefresh();
    }

    /**
     * Removes every filter key and restores case type and city id, then reloads page 1.
     */
    private void cleanSelectRefresh() {
        removeAllUploadKey();
        autoRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pan mode moves the window instead of resizing it when the keyboard opens, for example
        // while a price is typed into the price popup.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_house_list);
        // Binding must follow setContentView, because every @BindView field used below is resolved
        // from that layout.
        ButterKnife.bind(this);
        final Intent intent = getIntent();
        setImmersiveStatusBar(true, 0);
        // The status-bar spacer is shown only on API 21 and above, where the immersive status bar
        // is drawn over the content.
        if (Build.VERSION.SDK_INT >= 21) {
            statusBar.setVisibility(View.VISIBLE);
        }



        case_type = intent.getStringExtra("case_type");
        intentType = intent.getStringExtra("intentType");
        // A non-empty searchContext extra fills the search bar in dark text and shows the clear
        // button; otherwise the grey hint is shown and the button hidden.
        if (!TextUtils.isEmpty(intent.getStringExtra("searchContext"))) {
            searchContext = intent.getStringExtra("searchContext");
            search_text.setText(searchContext);
            search_text.setTextColor(ContextCompat.getColor(this, R.color.color_primary_black_no_title));
            search_clear.setVisibility(View.VISIBLE);
        } else {
            search_text.setText("请输入小区名称");
            search_text.setTextColor(ContextCompat.getColor(this, R.color.hint_color_gary));
            search_clear.setVisibility(View.GONE);
        }
        // The current city supplies cityId and cityName; if no city is set, both stay null and are
        // sent as null parameters.
        CityModel cityinfo = CommonRepository.getInstance().getCurrentLocate();
        if (cityinfo != null) {
            cityId = cityinfo.getCityID();
            cityName = cityinfo.getCityName();
        }
        // Order matters here. initCityRegion may put REGION_ID into map and sets
        // houseListRepository and cityRegion, and initData's first autoRefresh and its price setup
        // need all of these.
        map = new HashMap<>();
        initCityRegion();
        initData();
        // Shared rent ("3") hides both map entry points; the other case types show them.
        if ("3".equals(case_type)){
            mIbtnMap.setVisibility(View.GONE);
            mCvMap.setVisibility(View.GONE);
        }else {
            mIbtnMap.setVisibility(View.VISIBLE);
            mCvMap.setVisibility(View.VISIBLE);
        }
    }


    private void initData() {
        // Starts the base parameters at page 1 with case type, city and, when a user is signed in,
        // the user id.
        page = 1;
        map.put(CASE_TYPE, case_type);
        map.put(CITY_ID, cityId);
        map.put(PAGE, String.valueOf(page));
        if (PersonalRepository.getInstance().getUserInfos() != null)
            map.put(USER_ID, PersonalRepository.getInstance().getUserInfos().getUserId());
        // A search entry clears any region and sends the keyword. A community entry sends the
        // build id when there is one and falls back to the keyword otherwise.
        if ("search".equals(intentType)) {//搜索进入
            setDefaultArea();//小区搜索选中无区域
            map.put(KEYWORD, searchContext);
        } else if ("community".equals(intentType)) {
            //获取到buildid,搜索
            buildId = getIntent().getStringExtra("build_id");
            setDefaultArea();
            if (!TextUtils.isEmpty(buildId)) {
                map.put(BUILD_ID, buildId);
            } else {
                map.put(KEYWORD, searchContext);
            }
        }
        // One adapter serves the whole screen; refreshData replaces its rows and loadData appends
        // to them.
        adapter = new HouseListAdapter(this, case_type, cityId);
        adapter.setIsfromCollect(true);
        listView.setAdapter(adapter);
        // Pull-down reloads page 1 through refreshData. Pull-up writes the current page number
        // into map and appends through loadData.
        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(map);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                map.put(PAGE, String.valueOf(page));
                loadData(map);
            }
        });
        // The first request goes out before the price and house-type arrays are built, because it
        // only reads map.
        autoRefresh();
        //初始化数据
        if ("1".equals(case_type)) {
            unit = "万元";
            check_price.setText("价格");
            if (cityRegion != null && cityRegion.getHouseListQueryCondition() != null) {
                priceArray = cityRegion.getHouseListQueryCondition().getSalePriceList();
            } else {
                DynamicPriceUtil instance = new DynamicPriceUtil(this, cityRegion == null ? null : cityRegion.getCityLevelGrade());
                String[] strings = instance.getSaleRangeOfPrice();
                String[] stringsnew = instance.getSalePriceDictionary();
                // Pairs label strings[i] with request value stringsnew[i] into one option at
                // position i.
                for (int i = 0; i < strings.length; i++) {
                    HouseListQueryCondition.PriceQueryCondition priceInfo = new HouseListQueryCondition.PriceQueryCondition();
                    priceInfo.setText(strings[i]);
                    priceInfo.setValue(stringsnew[i]);
                    priceArray.add(i, priceInfo);
                }
            }
            houseTypeArray = getResources().getStringArray(R.array.house_type_Array);
            houseTypeArray_update = getResources().getStringArray(R.array.house_type_Array_update);
        } else if ("2".equals(case_type)) {
            unit = "元";
            check_price.setText("租金");
            if (cityRegion != null && cityRegion.getHouseListQueryCondition() != null) {
                priceArray = cityRegion.getHouseListQueryCondition().getLeasePriceList();
            } else {
                DynamicPriceUtil instance = new DynamicPriceUtil(this, cityRegion == null ? null : cityRegion.getCityLevelGrade());
                String[] strings = instance.getLeaseRangeOfPrice();
                String[] stringsnew = instance.getLeasePriceDictionary();
                for (int i = 0; i < strings.length; i++) {
                    HouseListQueryCondition.PriceQueryCondition priceInfo = new HouseListQueryCondition.PriceQueryCondition();
                    priceInfo.setText(strings[i]);
                    priceInfo.setValue(stringsnew[i]);
                    priceArray.add(i, priceInfo);
                }
            }
            houseTypeArray = getResources().getStringArray(R.array.house_type_Array);
            houseTypeArray_update = getResources().getStringArray(R.array.house_type_Array_update);
        } else if ("3".equals(case_type)) {
            unit = "元";
            check_price.setText("租金");
            if (cityRegion != null && cityRegion.getHouseListQueryCondition() != null) {
                priceArray = cityRegion.getHouseListQueryCondition().getHezuPriceList();
            } else {
                String[] strings = getResources().getStringArray(R.array.joint_rent_price_Array);
                String[] stringsnew = getResources().getStringArray(R.array.joint_rent_price_Array_update);
                for (int i = 0; i < strings.length; i++) {
                    HouseListQueryCondition.PriceQueryCondition priceInfo = new HouseListQueryCondition.PriceQueryCondition();
                    priceInfo.setText(strings[i]);
                    priceInfo.setValue(stringsnew[i]);
                    priceArray.add(i, priceInfo);
                }
            }
            // Shared-rent labels come from the joint-rent array but values from the general update
            // array, so both must line up by index for the chosen room count to match its label.
            houseTypeArray = getResources().getStringArray(R.array.joint_rent_house_type_Array);
            houseTypeArray_update = getResources().getStringArray(R.array.house_type_Array_update);
        }

        sortArray = getResources().getStringArray(R.array.sort_array);
        sortArray_update = getResources().getStringArray(R.array.sort_array_update);

        // The listener only stores coordinates for location-based region filters; a failure leaves
        // the previous values, which are 0.0 before any fix.
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.initLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocation(BDLocation loaction) {
                latitude = loaction.getLatitude();
                longitude = loaction.getLongitude();
            }

            @Override
            public void onFailed() {

            }
        });


        //select more
        initSelectMoreData();
    }

    /**
     * 1来源类型 2面积类型面积（单位平米） 3.房屋类型 4特殊标签
     */
    private void initSelectMoreData() {
        // Each option carries its group number (1 source, 2 area, 3 usage, 6 fitment, 4 tags), its
        // label, its group title, its parameter key and value. Area values are "min:max" in square
        // metres, for example "50:70", and the top bucket uses 99999 as its upper bound.
        selectMoreDatas = new ArrayList<>();
        //来源 list
        List<SelectMoreBean> list_ly = new ArrayList<>();
        // The "不限" source option has a null key and value, so choosing it sends no source
        // parameter.
        list_ly.add(new SelectMoreBean(1, "不限", "来源", null, null, true));
        list_ly.add(new SelectMoreBean(1, "业主房源", "来源", RE_SOURCE, "0", true));
        list_ly.add(new SelectMoreBean(1, "经纪人", "来源", RE_SOURCE, "1", true));

        //面积 list
        List<SelectMoreBean> list_mj_ershou = new ArrayList<>();
        list_mj_ershou.add(new SelectMoreBean(2, "50以下", "面积(平米)", AREA, "0:50", true));
        list_mj_ershou.add(new SelectMoreBean(2, "50-70", "面积(平米)", AREA, "50:70", true));
        list_mj_ershou.add(new SelectMoreBean(2, "70-90", "面积(平米)", AREA, "70:90", true));
        list_mj_ershou.add(new SelectMoreBean(2, "90-110", "面积(平米)", AREA, "90:110", true));
        list_mj_ershou.add(new SelectMoreBean(2, "110以上", "面积(平米)", AREA, "110:99999", true));

        //面积 list
        List<SelectMoreBean> list_mj_hezu = new ArrayList<>();
        list_mj_hezu.add(new SelectMoreBean(2, "15以下", "面积(平米)", AREA, "0:15", true));
        list_mj_hezu.add(new SelectMoreBean(2, "15-20", "面积(平米)", AREA, "15:20", true));
        list_mj_hezu.add(new SelectMoreBean(2, "20-30", "面积(平米)", AREA, "20:30", true));
        list_mj_hezu.add(new SelectMoreBean(2, "30-40", "面积(平米)", AREA, "30:40", true));
        list_mj_hezu.add(new SelectMoreBean(2, "40以上", "面积(平米)", AREA, "40:99999", true));

        //类型 list
        List<SelectMoreBean> list_lx = new ArrayList<>();
        list_lx.add(new SelectMoreBean(3, "住宅", "类型", USEAGE_ID, "1", true));
        list_lx.add(new SelectMoreBean(3, "别墅", "类型", USEAGE_ID, "2", true));
        list_lx.add(new SelectMoreBean(3, "商铺", "类型", USEAGE_ID, "3", true));
        list_lx.add(new SelectMoreBean(3, "写字楼", "类型", USEAGE_ID, "4", true));
        list_lx.add(new SelectMoreBean(3, "其他", "类型", USEAGE_ID, "8", true));

        //装修 list
        List<SelectMoreBean> list_zx = new ArrayList<>();
        list_zx.add(new SelectMoreBean(6, "毛坯房", "装修", HOUSE_FITMENT, "1", true));
        list_zx.add(new SelectMoreBean(6, "普通装修", "装修", HOUSE_FITMENT, "2", true));
        list_zx.add(new SelectMoreBean(6, "精装修", "装修", HOUSE_FITMENT, "3", true));
        list_zx.add(new SelectMoreBean(6, "豪华装修", "装修", HOUSE_FITMENT, "6", true));

        //特色 list
        List<SelectMoreBean> list_ts = new ArrayList<>();
        list_ts.add(new SelectMoreBean(4, "两证齐全", "特色", TAGS_IDS, "1", false));
        list_ts.add(new SelectMoreBean(4, "满两年", "特色", TAGS_IDS, "2", false));
        list_ts.add(new SelectMoreBean(4, "免税", "特色", TAGS_IDS, "3", false));
        list_ts.add(new SelectMoreBean(4, "急售", "特色", TAGS_IDS, "4", false));
        list_ts.add(new SelectMoreBean(4, "低于市价", "特色", TAGS_IDS, "6", false));
        list_ts.add(new SelectMoreBean(4, "顶楼花园", "特色", TAGS_IDS, "7", false));
        list_ts.add(new SelectMoreBean(4, "底楼花园", "特色", TAGS_IDS, "8", false));
        list_ts.add(new SelectMoreBean(4, "带车位", "特色", TAGS_IDS, "64", false));
        list_ts.add(new SelectMoreBean(4, "地下室", "特色", TAGS_IDS, "96", false));


        // For sales, the source group is shown only when cityRegion exists and the city's
        // owner-house flag is non-empty and not "0"; otherwise the list opens with the area group.
        if ("1".equals(case_type)) {
            //二手房源
            //开通了业主房源就有业主筛选
            if (cityRegion == null || TextUtils.isEmpty(CommonRepository.getInstance().getCurrentLocate().getOpenOwnerhouseFlag()) || "0".equals(CommonRepository.getInstance().getCurrentLocate().getOpenOwnerhouseFlag())) {
                //不显示
                selectMoreDatas.add(list_mj_ershou);
            }else {
                selectMoreDatas.add(list_ly);
                selectMoreDatas.add(list_mj_ershou);
            }
            selectMoreDatas.add(list_lx);
            selectMoreDatas.add(list_zx);
            selectMoreDatas.add(list_ts);

        } else if ("2".equals(case_type)) {
            //租房
            selectMoreDatas.add(list_ly);
            selectMoreDatas.add(list_mj_ershou);
            selectMoreDatas.add(list_lx);
            selectMoreDatas.add(list_zx);
        } else if ("3".equals(case_type)) {
            //合租
            selectMoreDatas.add(list_mj_hezu);
            selectMoreDatas.add(list_zx);
        }
    }

    /**
     * Every filter change ends here: the list scrolls to the first row after the headers, the
     * progress bar is shown, and page 1 is reloaded with the current map.
     */
    private void autoRefresh() {
        listView.setSelectionAfterHeaderView();
        showProgressBar(true);
        refreshData(map);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void refreshData(HashMap<String, String> map) {
        // Resetting the page before the request means a refresh after several load-mores asks for
        // page 1 again, not the next page.
        page = 1;
        map.put(PAGE, String.valueOf(page));
        houseListRepository.getHouseList(map, isNearby)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The error popup is hidden only after a completed request; onError
                        // instead ends the pull indicator, hides progress and shows the error
                        // popup over frame_list.
                        dismissSystemErrorPopupWindow();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.refreshComplete();
                        dismissProgressBar();
                        showSystemErrorPopupWindow(frame_list);
                    }

                    @Override
                    public void onNext(HouseListModel houseListModel) {
                        super.onNext(houseListModel);
                        List<HouseListBean> list = houseListModel.getHouseList();
                        // Both counts are checked separately, so a response with a positive total
                        // and a positive true-house count shows two toasts.
                        if (houseListModel.getTotal() > 0){
                            PromptUtil.showToast("该区域有" + String.valueOf(houseListModel.getTotal()) + "套房源");
                        }
                        if (houseListModel.getTrueHouseNum() > 0)
                            PromptUtil.showToast("共" + String.valueOf(houseListModel.getTrueHouseNum()) + "套房源");
                        // Called for every successful response before the list is handled; it does
                        // nothing unless buildId is set.
                        setCommunityAgentThreeTypeInfo(houseListModel.getCommunityExpert());
                        // A non-empty page gets its ads inserted, moves page to 2, replaces the
                        // adapter rows and scrolls to the top. An empty page hides the sort/map
                        // bar, disables pulling, clears the rows and shows the entrust prompt
                        // instead.
                        if (list.size() > 0) {
                            rlSortMapView.setVisibility(View.VISIBLE);
                            refreshLayout.setEnabled(true);
                            addAds(list, houseListModel);//添加广告
                            page++;
                            adapter.cleanData();
                            adapter.addData(list);
                            listView.setSelection(0);
                            frame_list.setVisibility(View.VISIBLE);
                            rela_enpty_list.setVisibility(View.GONE);
                            mLinearStartEntrust.setVisibility(View.GONE);
                        } else {
                            rlSortMapView.setVisibility(View.GONE);
                            refreshLayout.setEnabled(false);
                            adapter.cleanData();
                            frame_list.setVisibility(View.GONE);
                            mLinearStartEntrust.setVisibility(View.VISIBLE);
                        }
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                    }

                    /**
                     * 设置小区经纪人个数显示形式
                     *
                     * @param model 获取列表返回的专家实体类
                     */
                    private void setCommunityAgentThreeTypeInfo(HouseListModel.CommunityExpert model) {
                        // Makes a second request for the community's experts. Each result first
                        // removes the old header, then picks a layout by list size: one person,
                        // two people, or three or more, in which case only the first three are
                        // shown. A header is added only while the list has no header view at all.
                        if (buildId != null) {
                            houseListRepository.getExpertVillageList(cityId, buildId)
                                    .compose(bindToLifecycle())
                                    .subscribe(new DefaultSubscriber<ExpertVillageModel>() {
                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();
                                            Log.e("===z", "onCompleted");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            Log.e("===z", "onError = " + e.toString());
                                        }

                                        @Override
                                        public void onNext(ExpertVillageModel expertVillageModel) {
                                            super.onNext(expertVillageModel);
                                            // Removing first lets a new build id replace the
                                            // previous expert header instead of being blocked by
                                            // the header-count check below.
                                            removeHeaderView(mListViewHeaderView);
                                            final List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList = expertVillageModel.getBuildBiddInfoVOList();
                                            if (buildBiddInfoVOList != null) {
                                                if (buildBiddInfoVOList.size() != 0) {
                                                    frame_list.setVisibility(View.VISIBLE);

                                                    final int size = buildBiddInfoVOList.size();
                                                    Log.e("===z", "专家列表size = " + size);

                                                    if (size == 1) {
                                                        if (listView.getHeaderViewsCount() == 0) {
                                                            ExpertVillageModel.BuildBiddInfoVOListBean bean = buildBiddInfoVOList.get(0);
                                                            if (bean != null) {
                                                                String name = bean.getBuildOwnerName();
                                                                String photo = bean.getBuildOwnerPicUrl();
                                                                String integrity = bean.getBuildIntegrity();
                                                                String payment = bean.getIsOpenRent();

                                                                //只有一个人是，显示这个
                                                                mListViewHeaderView = LayoutInflater.from(HouseListActivity.this).inflate(R.layout.layout_community_expert_simple_header, null);

                                                                ImageView img_head = (ImageView) mListViewHeaderView.findViewById(R.id.img_head);
                                                                TextView tv_call = (TextView) mListViewHeaderView.findViewById(R.id.tv_call);
                                                                TextView tv_name = (TextView) mListViewHeaderView.findViewById(R.id.tv_community_expert_name);
                                                                TextView tv_chart = (TextView) mListViewHeaderView.findViewById(R.id.tv_entrust_agent);
                                                                ImageView img_integrity = (ImageView) mListViewHeaderView.findViewById(R.id.img_integrity);
                                                                ImageView image_month_pay = (ImageView) mListViewHeaderView.findViewById(R.id.image_month_pay);

                                                                // Tapping the header opens the agent's detail page.
                                                                // The call button opens a chat after the login
                                                                // check, and the entrust button opens the release
                                                                // dialog with the expert data from the list
                                                                // response.
                                                                mListViewHeaderView.setOnClickListener(v -> {
                                                                    startActivity(AgentDetailActivity.getStartIntent(bean.getBuildOwnerArchiveId()));
                                                                });

                                                                // Value "1" shows the badge and any other value
                                                                // hides it; null leaves the badge as the layout
                                                                // defines it. The same rule holds for the integrity
                                                                // badge below.
                                                                if (payment != null) {
                                                                    if (payment.equals("1")) {  //月付
                                                                        image_month_pay.setVisibility(View.VISIBLE);
                                                                    } else {
                                                                        image_month_pay.setVisibility(View.GONE);
                                                                    }
                                                                }
                                                                if (integrity != null) {
                                                                    if (integrity.equals("1")) {//诚信人
                                                                        img_integrity.setVisibility(View.VISIBLE);
                                                                    } else {
                                                                        img_integrity.setVisibility(View.GONE);
                                                                    }
                                                                }
                                                                Glide.with(HouseListActivity.this)
                                                                        .load(new CustomImageSizeModelFutureStudio(photo))
                                                                        .bitmapTransform(new GlideCircleTransform(HouseListActivity.this))
                                                                        .placeholder(R.drawable.default_agent_head)
                                                                        .into(img_head);
                                                                tv_name.setText(name);
                                                                tv_call.setOnClickListener(v -> {
                                                                    if (needLogin()) return;
                                                                    startchat(bean.getBuildOwnerArchiveId(), expertVillageModel.getCityId(), "2", null, case_type, null);


                                                                });
                                                                tv_chart.setOnClickListener(v -> showReleaseDialog(model));
                                                                listView.addHeaderView(mListViewHeaderView);
                                                            }
                                                        }
                                                    } else if (size == 2) {
                                                        if (listView.getHeaderViewsCount() == 0) {
                                                            mListViewHeaderView = LayoutInflater.from(HouseListActivity.this).inflate(R.layout.layout_community_expert_two_persons_header, null);

                                                            CircleImageView head_one = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_one);
                                                            TextView name_one = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_one);
                                                            RatingBar rbv_star_one = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_one);
                                                            TextView tv_sale_one = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_one);
                                                            TextView tv_rent_one = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_one);

                                                            CircleImageView head_two = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_two);
                                                            TextView name_two = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_two);
                                                            RatingBar rbv_star_two = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_two);
                                                            TextView tv_sale_two = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_two);
                                                            TextView tv_rent_two = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_two);

                                                            RelativeLayout rl_item_exp_one = (RelativeLayout) mListViewHeaderView.findViewById(R.id.rl_item_exp_one);
                                                            RelativeLayout rl_item_exp_two = (RelativeLayout) mListViewHeaderView.findViewById(R.id.rl_item_exp_two);

                                                            // itemClick skips a null archive id, so that
                                                            // expert's row gets no click listener.
                                                            String userIdOne = buildBiddInfoVOList.get(0).getBuildOwnerArchiveId();
                                                            String userIdTwo = buildBiddInfoVOList.get(1).getBuildOwnerArchiveId();

                                                            itemClick(rl_item_exp_one, userIdOne);
                                                            itemClick(rl_item_exp_two, userIdTwo);

                                                            setExpInfo(0, buildBiddInfoVOList, head_one, name_one, rbv_star_one, tv_sale_one, tv_rent_one);
                                                            setExpInfo(1, buildBiddInfoVOList, head_two, name_two, rbv_star_two, tv_sale_two, tv_rent_two);

                                                            listView.addHeaderView(mListViewHeaderView);
                                                        }
                                                    } else {
                                                        if (listView.getHeaderViewsCount() == 0) {
                                                            mListViewHeaderView = LayoutInflater.from(HouseListActivity.this).inflate(R.layout.layout_community_expert_three_persons_header, null);

                                                            CircleImageView head_one = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_one);
                                                            TextView name_one = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_one);
                                                            RatingBar rbv_star_one = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_one);
                                                            TextView tv_sale_one = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_one);
                                                            TextView tv_rent_one = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_one);

                                                            CircleImageView head_two = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_two);
                                                            TextView name_two = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_two);
                                                            RatingBar rbv_star_two = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_two);
                                                            TextView tv_sale_two = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_two);
                                                            TextView tv_rent_two = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_two);

                                                            CircleImageView head_three = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_three);
                                                            TextView name_three = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_three);
                                                            RatingBar rbv_star_three = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_three);
                                                            TextView tv_sale_three = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_three);
                                                            TextView tv_rent_three = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_three);


                                                            RelativeLayout rl_item_exp_one = (RelativeLayout) mListViewHeaderView.findViewById(R.id.rl_item_exp_one);
                                                            RelativeLayout rl_item_exp_two = (RelativeLayout) mListViewHeaderView.findViewById(R.id.rl_item_exp_two);
                                                            RelativeLayout rl_item_exp_three = (RelativeLayout) mListViewHeaderView.findViewById(R.id.rl_item_exp_three);

                                                            String userIdOne = buildBiddInfoVOList.get(0).getBuildOwnerArchiveId();
                                                            String userIdTwo = buildBiddInfoVOList.get(1).getBuildOwnerArchiveId();
                                                            String userIdThree = buildBiddInfoVOList.get(2).getBuildOwnerArchiveId();

                                                            itemClick(rl_item_exp_one, userIdOne);
                                                            itemClick(rl_item_exp_two, userIdTwo);
                                                            itemClick(rl_item_exp_three, userIdThree);

                                                            setExpInfo(0, buildBiddInfoVOList, head_one, name_one, rbv_star_one, tv_sale_one, tv_rent_one);
                                                            setExpInfo(1, buildBiddInfoVOList, head_two, name_two, rbv_star_two, tv_sale_two, tv_rent_two);
                                                            setExpInfo(2, buildBiddInfoVOList, head_three, name_three, rbv_star_three, tv_sale_three, tv_rent_three);

                                                            listView.addHeaderView(mListViewHeaderView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                        }

                    }
                });
    }

    /**
     * Calls removeHeaderView only when the list has at least one header view.
     */
    private void removeHeaderView(View view) {
        if (listView.getHeaderViewsCount() >= 1) {
            listView.removeHeaderView(view);
        }
    }

    /**
     * 头布点击事件监听
     *
     * @param layout   从头布局中找到的点击控件
     * @param userInfo 经纪人的id
     */
    private void itemClick(RelativeLayout layout, String userInfo) {
        // A null agent id leaves the row without a click listener.
        if (userInfo != null) {
            layout.setOnClickListener(view -> startActivity(AgentDetailActivity.getStartIntent(userInfo)));
        }
    }

    /**
     * 给控件set值
     *
     * @param i                                哪一个
     * @param list                            集合
     * @param head_iconList                   头像
     * @param name_list                        名字
     * @param rbv_star_list                   星级
     * @param tv_sale_list                      出售
     * @param tv_rent_list                        出租
     */
    private void setExpInfo(int i, List<ExpertVillageModel.BuildBiddInfoVOListBean> list, CircleImageView head_iconList, TextView name_list, RatingBar rbv_star_list
            , TextView tv_sale_list, TextView tv_rent_list) {
        // Fills one expert slot from list entry i, so the list must hold at least i + 1 entries.
        // The star level is parsed with Float.parseFloat, for example "4.5" gives four and a half
        // stars, so it must be a numeric string. A null name keeps the layout's text, and a null
        // photo skips loading.
        ExpertVillageModel.BuildBiddInfoVOListBean buildBiddInfoVOListBean = list.get(i);
        String name = buildBiddInfoVOListBean.getBuildOwnerName();
        if (name != null)
            name_list.setText(name);
        int saleNum = buildBiddInfoVOListBean.getSaleNum();
        int leaseNum = buildBiddInfoVOListBean.getLeaseNum();
        tv_sale_list.setText("出售:" + saleNum);
        tv_rent_list.setText("出租:" + leaseNum);
        rbv_star_list.setRating(Float.parseFloat(buildBiddInfoVOListBean.getStarLevel()));

        String icon_buildOne = buildBiddInfoVOListBean.getBuildOwnerPicUrl();
        if (icon_buildOne != null) {
            Glide.with(this)
                    .load(new CustomImageSizeModelFutureStudio(icon_buildOne))
                    .error(R.drawable.default_agent_head)
                    .into(head_iconList);
        }
    }

    /**
     * 列表添加广告
     */
    private void addAds(List<HouseListBean> list, HouseListModel houseListModel) {
        // Inserts each ad at a 1-based list position taken from the sort list, using as many pairs
        // as the shorter list holds. For example, positions [3, 8], three ads and ten houses: the
        // first ad goes to index 2 (eleven rows), then 11 > 8 puts the second at index 7. A
        // position is used only while it is below the current size, and each entry of the sort
        // list must be an Integer for the casts to succeed.
        List adCountList = houseListModel.getAdsSortList();
        List adsList = houseListModel.getAdsList();
        if (adCountList == null || adCountList.size() == 0) return;
        if (adsList == null || adsList.size() == 0) return;
        int num = adCountList.size() > adsList.size() ? adsList.size() : adCountList.size();
        for (int i = 0; i < num; i++) {
            if (list.size() > (Integer) adCountList.get(i)) {
                ((List) list).add((Integer) adCountList.get(i) - 1, adsList.get(i));
            }
        }
    }

    /**
     * 添加一个banner
     */
    private void addBanner(HouseListModel houseListModel) {
        // The old banner header is removed before the empty check, so an empty banner list clears
        // the banner. The inflated view is kept and reused on later calls.
        List<HouseListModel.BannerBean> banners = houseListModel.getBannerList();
        if (mBannerView != null) {
            listView.removeHeaderView(mBannerView);
        }
        if (banners == null || banners.size() == 0) return;
        if (mBannerView == null) {
            mBannerView = LayoutInflater.from(this).inflate(R.layout.view_newhouse_banner, null);
        }
        TextView txtTitle = (TextView) mBannerView.findViewById(R.id.txt_title);
        TextView txtTag = (TextView) mBannerView.findViewById(R.id.txt_tag);//标签
        View layoutTag = mBannerView.findViewById(R.id.layout_tag);//标签
        TextView txtPrice = (TextView) mBannerView.findViewById(R.id.txt_price);
        TextView txtPriceUnit = (TextView) mBannerView.findViewById(R.id.txt_price_unit);
        View layoutPrice = mBannerView.findViewById(R.id.layout_price);
        pager = (ViewPager) mBannerView.findViewById(R.id.view_pager);
        final List<String> mImageList = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            mImageList.add(banners.get(i).getIcon());
        }
        final LinearLayout indicator = (LinearLayout) mBannerView.findViewById(R.id.layout_indicator);
        // With two or more images there is one 6dp dot per image, the first green and the rest
        // grey with a 10dp gap; a single image hides the indicator.
        if (mImageList.size() > 1) {
            indicator.removeAllViews();
            indicator.setVisibility(View.VISIBLE);
            View indicatorDot = new View(this);
            indicatorDot.setBackgroundResource(R.drawable.bg_green_radius_5);
            indicator.addView(indicatorDot, new LinearLayout.LayoutParams(DensityUtil.dp2px(6), DensityUtil.dp2px(6)));

            for (int i = 1; i < mImageList.size(); i++) {
                View indicatorItem = new View(this);
                indicatorItem.setBackgroundResource(R.drawable.bg_gray_radius_5);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(6), DensityUtil.dp2px(6));
                lParams.leftMargin = DensityUtil.dp2px(10);
                indicator.addView(indicatorItem, lParams);
            }
        } else {
            indicator.setVisibility(View.GONE);
        }
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(this, mImageList, null, false, false, null);
        // A banner with an empty url opens the holiday room list; otherwise its url is opened in
        // Web2Activity.
        pagerAdapter.setOnImageItemClick((View view, int position) -> {
            if (TextUtils.isEmpty(banners.get(position).getUrl())) {
                Intent intent = new Intent(this, HolidayRoomListActivity.class);//判断url是否为空,为空则跳转列表,不为空跳转h5显示banner页
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, Web2Activity.class);
                intent.putExtra("url", banners.get(position).getUrl());
                startActivity(intent);
            }
        });
        // Final copies let the page-change listener below refill the same text views on every
        // page.
        final List<HouseListModel.BannerBean> bannerList = banners;
        final TextView titleTxt = txtTitle;
        final View tagView = layoutTag;
        final TextView tagTxt = txtTag;
        final View priceView = layoutPrice;
        final TextView priceText = txtPrice;
        final TextView priceUnitText = txtPriceUnit;
        // The text for page 0 is filled before the listener is attached, because no page-selected
        // event fires for the first page.
        paddingBanner(0, bannerList, titleTxt, tagView, tagTxt, priceView, priceText, priceUnitText);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                paddingBanner(position, bannerList, titleTxt, tagView, tagTxt, priceView, priceText, priceUnitText);
                int size = indicator.getChildCount();
                for (int i = 0; i < size; i++) {
                    // Exactly one dot turns green. With four dots, position 5 selects dot 5 % 4 =
                    // 1.
                    if (i == (position % size)) {
                        indicator.getChildAt(i).setBackgroundResource(R.drawable.bg_green_radius_5);
                    } else {
                        indicator.getChildAt(i).setBackgroundResource(R.drawable.bg_gray_radius_5);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts auto-scroll, then sets the banner's height to 100dp with list layout params so
        // the ListView can host it as a header.
        startBannerLoop();
        if (currentHeaderView != null) {
            listView.removeHeaderView(currentHeaderView);
        }
        currentHeaderView = pager;
        mBannerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(100)));
        listView.addHeaderView(mBannerView);
    }

    /**
     * 显示聊天方式选择对话框
     */
    private void showHouseAgentMessageTypeChoiceDialog(final HouseListModel.CommunityExpert communityExpert) {

        // Offers three ways to reach the expert: in-app chat after the login check, a call placed
        // through callYunXinPhone, or a normal call, which happens only when a mobile number is
        // present.
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(this, 7);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {
            @Override
            public void onIMChoose() {
                if (needLogin()) return;
                choiceMessageTypeDialog.dismiss();
                startchat(communityExpert.getBuildOwnerArchiveId(), communityExpert.getCityId(), "2", null, HouseListActivity.this.case_type, null);
            }

            @Override
            public void onHideCallChoose() {
                callYunXinPhone(communityExpert.getBuildOwnerArchiveId(), communityExpert.getCityId(), "2", null, case_type, null);
                choiceMessageTypeDialog.dismiss();
            }

            @Override
            public void onCallChoose() {
                choiceMessageTypeDialog.dismiss();
                if (!TextUtils.isEmpty(communityExpert.getBuildOwnerMobile()))
                    callUtils.callNromal(HouseListActivity.this, communityExpert.getBuildOwnerMobile(), communityExpert.getBuildOwnerArchiveId(), "2", communityExpert.getCityId(), "1", null, case_type, null);
            }
        });
        choiceMessageTypeDialog.show();
    }

    private void showReleaseDialog(final HouseListModel.CommunityExpert model) {
        //设置dialog
        if ("1".equals(case_type)) {
            mSystemRecommendDialog = new MoreMenuSelectDialog(this,
                    Arrays.asList("我要买房", "我是房东，我要卖房"));
        } else if ("2".equals(case_type)) {
            mSystemRecommendDialog = new MoreMenuSelectDialog(this, Arrays
                    .asList("我要租房", "我是房东，我要出租"));
        }
        if (mSystemRecommendDialog == null) {
            return;
        }
        mSystemRecommendDialog.setOnItemSelectedListener(position -> {
            Intent intent = new Intent();
            AgentModel agentModel = null;
            // An AgentModel is built only when expert data exists. Service regions are split on
            // commas, so "3,7" becomes ["3", "7"], and the model is attached to the intent as
            // "agent".
            if (model != null) {
                agentModel = new AgentModel();
                agentModel.setUserName(model.getBuildOwnerName());
                agentModel.setId(model.getBuildOwnerArchiveId());
                agentModel.setBuy_money(model.getBuyMoney());
                agentModel.setRent_money(model.getRentMoney());
                agentModel.setPortrait(model.getBuildOwnerPicUrl());
                if (!TextUtils.isEmpty(model.getServiceRegs())) {
                    String serves[] = model.getServiceRegs().split(",");
                    agentModel.setRegIds(serves);
                }
                intent.putExtra("agent", agentModel);
            }
            switch (position) {
                case 0:
                    // When checkCurrentIsRealLocate fails, the listener returns before the dialog
                    // is dismissed, so the dialog stays open.
                    if (!checkCurrentIsRealLocate()) {
                        return;
                    }
                    startActivity(PayEntrustWillingMoneyAndChangeConditionActivity.navigationFromAgent(HouseListActivity.this, "1", agentModel, null));

                    break;
                case 1:
                    //我是房东
                    if (!checkCurrentIsRealLocate()) {
                        return;
                    }
                    if ("1".equals(case_type)) {
                        intent.setClass(HouseListActivity.this, RegisterSaleOrLeaseActivity.class);
                        intent.putExtra("INTENT_PARAM_CASE_TYPE", "1");
                    } else if ("2".equals(case_type)) {
                        intent.setClass(HouseListActivity.this, RegisterSaleOrLeaseActivity.class);
                        intent.putExtra("INTENT_PARAM_CASE_TYPE", "2");
                    }
                    startActivity(intent);
                    break;
            }
            mSystemRecommendDialog.dismiss();
        });
        mSystemRecommendDialog.show();

    }

    /**
     * 拨打电话，弹出拨号对话框
     * @param calltel phone
     */
    private void call(String calltel) {

        // Opens the dialer with the number filled in through ACTION_DIAL on a "tel:" URI; the call
        // itself is not placed. An empty number does nothing.
        if (TextUtils.isEmpty(calltel))
            return;
        String url = "tel:" + calltel;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void startBannerLoop() {
        // Returning true on ACTION_DOWN keeps this listener receiving the rest of the gesture;
        // MOVE and UP return false so the pager still handles them and can be swiped by hand.
        pager.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isTouchedPager.set(false);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    isTouchedPager.set(false);
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the finger allows auto-scroll again and starts a fresh timer,
                    // because the earlier one ended in takeWhile when the touch began.
                    isTouchedPager.set(true);
                    startBannerLoop();
                    break;
            }
            return false;
        });
        // Cancels any earlier timer so repeated calls, such as one per touch release, never leave
        // two timers turning pages.
        if (indicatorSubscribe != null) {
            indicatorSubscribe.unsubscribe();
        }
        indicatorSubscribe = Observable.interval(BANNER_TIME_ROLL, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(aLong -> isTouchedPager.get())
                .subscribe(aLong -> {
                    if (isTouchedPager.get()) {
                        if (pager != null) {
                            // Moves forward one page and wraps at the end; with four pages, index
                            // 3 becomes 4, which is not below 4, so the pager returns to 0.
                            int currentIndex = pager.getCurrentItem() + 1;
                            pager.setCurrentItem(currentIndex >= pager.getAdapter().getCount() ? 0 : currentIndex);
                        }
                    }
                });
    }

    /**
     * Fills the title, tag and price views for the given banner index. Tags separated by commas
     * are shown with spaces, so "a,b" becomes "a b", and an empty tag or price hides its whole
     * block.
     */
    private void paddingBanner(int position, List<HouseListModel.BannerBean> banners, TextView titleTxt, View tagView, TextView tagTxt, View priceView, TextView priceText, TextView priceUnitText) {
        //设置标签文字
        HouseListModel.BannerBean bannerBean = banners.get(position);
        titleTxt.setText(bannerBean.getBuildName());
        String strTag = bannerBean.getProjectSpec();
        if (TextUtils.isEmpty(strTag)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagTxt.setText(strTag.replace(",", " "));
        }
        String strPrice = bannerBean.getPrice();
        if (TextUtils.isEmpty(strPrice)) {
            priceView.setVisibility(View.GONE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceText.setText(bannerBean.getPrice());
            priceUnitText.setText(bannerBean.getPriceUnit());
        }
    }

    @Override
    protected void onSystemErrorTryAgainClick() {
        super.onSystemErrorTryAgainClick();
        dismissSystemErrorPopupWindow();
        autoRefresh();
    }

    /**
     * Appends the next page without resetting page, using the pageNum that onLoadMore has just
     * written. A non-empty page moves page forward; an empty or null page calls refreshComplete
     * with true, the only path that passes that flag.
     */
    private void loadData(HashMap<String, String> map) {
        houseListRepository.getHouseList(map, isNearby)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(HouseListModel houseListModel) {
                        super.onNext(houseListModel);
                        List<HouseListBean> list = houseListModel.getHouseList();
                        if (list != null && list.size() > 0) {
                            page++;
                            adapter.addData(list);
                        } else {
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });
    }

    @OnClick(R.id.image_sort)
    void setSort() {
        // The sort popup is created on first use. Index 0 removes SORT for default order, and any
        // other index sends the matching value from sortArray_update. setPos records the choice so
        // reopening shows it, and setDefaultSort sets it back to 0.
        if (sortPopupWindow == null) {
            sortPopupWindow = new SortPopupWindow(this, sortArray, 0, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        map.remove(SORT);
                        autoRefresh();
                        sortPopupWindow.setPos(position);
                        sortPopupWindow.dismiss();
                        return;
                    }
                    map.put(SORT, sortArray_update[position]);
                    autoRefresh();
                    sortPopupWindow.setPos(position);
                    sortPopupWindow.dismiss();
                }
            });
        }
        sortPopupWindow.showAtLocation(sort, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opening any of the four filter popups dismisses the other three, so only one drops down
     * below the title bar at a time; unchecking a box dismisses its own popup.
     */
    @OnCheckedChanged({R.id.check_quyu, R.id.check_price, R.id.check_house_type, R.id.check_more})
    void onCheckedChanged(CheckBox view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.check_quyu:
                if (isChecked) {
                    if (mPopupWindow_quyu == null) {
                        mPopupWindow_quyu = new SelectRegionPopupWindow(check_quyu, regionFristBean, locationRegionName, this);
                        mPopupWindow_quyu.setSelectRegionData(selectRegionData);
                    }
                    if (mPopupWindow_price != null) {
                        mPopupWindow_price.dismiss();
                    }
                    if (mPopupWindow_house_type != null) {
                        mPopupWindow_house_type.dismiss();
                    }
                    if (filterMorePopupWindow != null) {
                        filterMorePopupWindow.dismiss();
                    }
                    mPopupWindow_quyu.showAsDropDown(mLinearTitle);
                } else {
                    if (mPopupWindow_quyu != null) {
                        mPopupWindow_quyu.dismiss();
                    }
                }
                break;
            case R.id.check_price:
                if (isChecked) {
                    if (mPopupWindow_price == null) {
                        // The price popup is created when first opened and is given the summed
                        // heights of the toolbar container and title bar, both measured by then.
                        mPopupWindow_price = new HouseSelectPricePopupWindow(this, priceArray, null, check_price, choosePriceLisenter, mToolbarContainer.getHeight()+mLinearTitle.getHeight());
                        mPopupWindow_price.setPriceUnit(unit);
                        mPopupWindow_price.setDefaultValue();
                        mPopupWindow_price.setInputPriceListener(inputPrice);
                    }
                    if (mPopupWindow_quyu != null) {
                        mPopupWindow_quyu.dismiss();
                    }
                    if (mPopupWindow_house_type != null) {
                        mPopupWindow_house_type.dismiss();
                    }
                    if (filterMorePopupWindow != null) {
                        filterMorePopupWindow.dismiss();
                    }
                    mPopupWindow_price.showAsDropDown(mLinearTitle);
                } else {
                    if (mPopupWindow_price != null) {
                        mPopupWindow_price.dismiss();
                    }
                }
                break;
            case R.id.check_house_type:
                if (isChecked) {
                    if (mPopupWindow_house_type == null) {
                        mPopupWindow_house_type = new SelectPriceOrHouseTypePopupWindow(check_house_type, houseTypeArray, this, selectCategory_houseType);
                    }
                    if (mPopupWindow_quyu != null) {
                        mPopupWindow_quyu.dismiss();
                    }
                    if (mPopupWindow_price != null) {
                        mPopupWindow_price.dismiss();
                    }
                    if (filterMorePopupWindow != null) {
                        filterMorePopupWindow.dismiss();
                    }
                    mPopupWindow_house_type.showAsDropDown(mLinearTitle);
                } else {
                    if (mPopupWindow_house_type != null) {
                        mPopupWindow_house_type.dismiss();
                    }
                }
                break;
            case R.id.check_more:

                if (isChecked) {
                    if (filterMorePopupWindow == null) {
                        // The "more" popup receives the groups built by initSelectMoreData and
                        // reports choices through chooseMoreData.
                        filterMorePopupWindow = new FilterMorePopupWindow(this, check_more, selectMoreDatas, 1);
                        filterMorePopupWindow.setChooseMoreDataListener(chooseMoreData);
                    }
                    if (mPopupWindow_quyu != null) {
                        mPopupWindow_quyu.dismiss();
                    }
                    if (mPopupWindow_price != null) {
                        mPopupWindow_price.dismiss();
                    }
                    if (mPopupWindow_house_type != null) {
                        mPopupWindow_house_type.dismiss();
                    }
                    filterMorePopupWindow.showAsDropDown(mLinearTitle);
                } else {
                    if (filterMorePopupWindow != null) {
                        filterMorePopupWindow.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Each region callback first drops all area, keyword and build-id keys and resets the search
     * bar, because a region choice replaces a community search. The no-argument form clears the
     * region filter and restores the "区域" label.
     */
    SelectRegionPopupWindow.SelectRegionData selectRegionData = new SelectRegionPopupWindow.SelectRegionData() {
        @Override
        public void onSelectRegion() {

            removeAreaUploadKey();
            hideSearchContext();
            isNearby = false;
            autoRefresh();
            check_quyu.setText("区域");
            check_quyu.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        }

        @Override
        public void onSelectRegion(String keyword, String key, String value,
                                   boolean isLocation) {
            removeAreaUploadKey();
            hideSearchContext();
            // A location-based choice sends the last known latitude and longitude together with
            // the popup's key and value, and makes the request nearby.
            if (isLocation) {
                isNearby = true;
                map.put(LAT, latitude + "");//传经纬度
                map.put(LNG, longitude + "");
                map.put(key, value);
            } else {
                isNearby = false;
                map.put(key, value);
            }
            autoRefresh();
            check_quyu.setText(keyword);
            check_quyu.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
        }

        @Override
        public void onSelectRegion(String keyword, String regionIds, String regionValue, String sectionIds, String sectionValue) {
            removeAreaUploadKey();
            hideSearchContext();
            isNearby = false;
            // Region and section arrive as separate key/value pairs and both are sent, for example
            // REGION_ID with its region id and SECTION_ID with its section id.
            map.put(regionIds, regionValue);
            map.put(sectionIds, sectionValue);
            autoRefresh();
            check_quyu.setText(keyword);
            check_quyu.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
        }
    };


    HouseSelectPricePopupWindow.OnChoosePriceRange choosePriceLisenter = new HouseSelectPricePopupWindow.OnChoosePriceRange() {

        @Override
        public void chooseValue(int position, int heightPosition) {
            // heightPosition 0 means no price limit: the label returns to "价格" for sales or "租金"
            // otherwise and PRICE is removed. Any other index sends that option's value and shows
            // its text.
            if (heightPosition == 0) {
                if ("1".equals(case_type)) {
                    check_price.setText("价格");
                    check_price.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                } else {
                    check_price.setText("租金");
                    check_price.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                }
                map.remove(PRICE);
                autoRefresh();
            } else {
                map.put(PRICE, priceArray.get(heightPosition).getValue());
                autoRefresh();
                check_price.setText(priceArray.get(heightPosition).getText());
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
            }
        }
    };

    HouseSelectPricePopupWindow.InputPrice inputPrice = new HouseSelectPricePopupWindow.InputPrice() {
        @Override
        public void inputPrice(int type, String miniPrice, String maxPrice) {
            // Both fields empty only shows a toast. An empty maximum sends "min:1000000", for
            // example "200:1000000"; an empty minimum sends "0:max". Otherwise both must parse as
            // integers and the minimum must not exceed the maximum, so 300 and 200 are rejected
            // while 200 and 300 send "200:300".
            if ("".equals(miniPrice) && "".equals(maxPrice)) {
                Toast.makeText(HouseListActivity.this, "请输入价格", Toast.LENGTH_SHORT).show();
            } else if ("".equals(maxPrice)) { //无最高价格 最高价格默认为1000000 即为以上
                mPopupWindow_price.dismiss();
                check_price.setText(miniPrice + unit + "以上");
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.put(PRICE, miniPrice + ":" + "1000000");
                autoRefresh();
            } else if ("".equals(miniPrice)) { //无最低价格 最低价格默认为0 即为以下
                mPopupWindow_price.dismiss();
                check_price.setText(maxPrice + unit + "以下");
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.put(PRICE, "0:" + maxPrice);
                autoRefresh();
            } else if (Integer.valueOf(miniPrice) > Integer.valueOf(maxPrice)) {
                Toast.makeText(HouseListActivity.this, "请输入正确价格", Toast.LENGTH_SHORT).show();
            } else {
                // The popup's preset index is reset to 0 before closing, so no preset range stays
                // marked alongside the typed range.
                mPopupWindow_price.setPosition(0);
                mPopupWindow_price.dismiss();
                check_price.setText(miniPrice + "-" + maxPrice + unit);
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.put(PRICE, miniPrice + ":" + maxPrice);
                autoRefresh();
            }

        }
    };

    SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType selectCategory_houseType = new SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType() {

        @Override
        public void chooseValue(int position) {
            //只是房型
            if (position == 0) {
                // Position 0 clears the room filter and restores the "户型" label; any other
                // position sends houseTypeArray_update[position] and shows
                // houseTypeArray[position].
                check_house_type.setText("户型");
                check_house_type.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                map.remove(ROOM_NUM);
                autoRefresh();
            } else {
                map.put(ROOM_NUM, houseTypeArray_update[position]);
                autoRefresh();
                check_house_type.setText(houseTypeArray[position]);
                check_house_type.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
            }
        }
    };

    SelectMorePopWindowAdapter.ChooseMoreData chooseMoreData = new SelectMorePopWindowAdapter.ChooseMoreData() {
        @Override
        public void chooseData(String reSource_key, String reSource_value, String area_key, String area_value,
                               String houseUseage_key, String houseUseage_value, String houseFitment_key, String houseFitment_value, String tag_key, String tag_value) {
            // All five keys null means the user cleared the "more" popup, so only its keys are
            // removed and the label colour is restored. Otherwise each key is put when given and
            // removed when null, and one refresh follows.
            if (reSource_key == null && area_key == null && houseUseage_key == null && houseFitment_key == null && tag_key == null) {
                check_more.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                cleanSelectMoreRefresh();
            } else {
                if (reSource_key == null) {
                    map.remove(RE_SOURCE);
                } else {
                    map.put(reSource_key, reSource_value);
                }
                if (area_key == null) {
                    map.remove(AREA);
                } else {
                    map.put(area_key, area_value);
                }
                if (houseUseage_key == null) {
                    map.remove(USEAGE_ID);
                } else {
                    map.put(houseUseage_key, houseUseage_value);
                }

                if (houseFitment_key == null) {
                    map.remove(HOUSE_FITMENT);
                } else {
                    map.put(houseFitment_key, houseFitment_value);
                }

                if (tag_key == null) {
                    map.remove(TAGS_IDS);
                } else {
                    map.put(tag_key, tag_value);
                }
                autoRefresh();
                check_more.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
            }
        }
    };


    /**
     * Besides region, section, coordinates and radius, this drops KEYWORD and BUILD_ID, so
     * choosing an area ends a keyword or community search.
     */
    private void removeAreaUploadKey() {
        map.remove(REGION_ID);
        map.remove(SECTION_ID);
        map.remove(LAT);
        map.remove(LNG);
        map.remove(RADIUS);
        map.remove(KEYWORD);
        map.remove(BUILD_ID);
    }

    /**
     * Only resets the search bar's look; the searchContext field keeps its value.
     */
    private void hideSearchContext() {
        search_text.setText("请输入小区名称");
        search_text.setTextColor(ContextCompat.getColor(this, R.color.hint_color_gary));
        search_clear.setVisibility(View.GONE);
    }

    /**
     * Clears area keys and the region label, and resets the region popup, creating it first if it
     * does not exist yet.
     */
    public void setDefaultArea() {
        removeAreaUploadKey();
        check_quyu.setText("区域");
        check_quyu.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        if (mPopupWindow_quyu != null) {
            mPopupWindow_quyu.setDefaultValue();
        } else {
            mPopupWindow_quyu = new SelectRegionPopupWindow(check_quyu, regionFristBean, locationRegionName, HouseListActivity.this);
            mPopupWindow_quyu.setSelectRegionData(selectRegionData);
            mPopupWindow_quyu.setDefaultValue();
        }
    }

    private void initCityRegion() {
        // Sets the repository and city region that initData's first request and price setup depend
        // on, then builds the region tree when a city is known.
        houseListRepository = HouseListRepository.getInstance();
        cityRegion = CommonRepository.getInstance().getCurrentLocate();
        if (cityRegion != null) {
            initRegion();
        }
        String locationRegion;//定位区域名
        // The region name from the intent extra takes priority; otherwise the saved location
        // region is used.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("regionName"))) {
            locationRegion = getIntent().getStringExtra("regionName");
        } else {
            locationRegion = PrefUtils.getLocitonRegion(this);
        }
        // The matched pair carries the region id first and its display name second.
        Pair<String, String> regionPair = CommonRepository.getInstance().matchRegionInfo(cityRegion, locationRegion);

        // The region is preselected and sent as REGION_ID only when a match exists and the city's
        // region-selected flag is "1".
        if (regionPair != null && "1".equals(CommonRepository.getInstance().getCurrentLocate().getRegSelected())) {
            locationRegionName = regionPair.second;
            check_quyu.setText(locationRegionName);
            check_quyu.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
            locationRegionId = regionPair.first;
            map.put(REGION_ID, locationRegionId);
        }
    }

    private void initRegion() {
        // Builds the region popup's tree. Region 0 becomes a row with empty key and value, so
        // choosing it adds no region filter. In every other region, section 0 filters by region id
        // alone and each later section by region id plus section id.
        List<RegionSecondBean> regionSoundBeanArrayList = new ArrayList<>();

        List<CityModel.RegListBean> regionlist = cityRegion.getRegList();
        if (regionlist == null) {
            return;
        }
        for (int i = 0; i < regionlist.size(); i++) {
            if (i == 0) {
                regionSoundBeanArrayList.add(new RegionSecondBean(regionlist.get(i).getRegName(), "", ""));
            } else {
                List<RegionThirdBean> regionLabelBeanArrayList = new ArrayList<>();
                List<CityModel.RegListBean.SectionsBean> sectionslist = regionlist.get(i).getSections();
                for (int h = 0; h < sectionslist.size(); h++) {
                    if (h == 0) {
                        regionLabelBeanArrayList.add(new RegionThirdBean(sectionslist.get(h).getSectionName(), REGION_ID, regionlist.get(i).getRegId()));
                    } else {
                        regionLabelBeanArrayList.add(new RegionThirdBean(sectionslist.get(h).getSectionName(), REGION_ID, SECTION_ID, sectionslist.get(h).getRegId(), sectionslist.get(h).getSectionId()));
                    }
                }
                regionSoundBeanArrayList.add(new RegionSecondBean(regionlist.get(i).getRegName(), REGION_ID, regionlist.get(i).getRegId(), true, regionLabelBeanArrayList));
            }

        }
        regionFristBean = new RegionFristBean("区域", regionSoundBeanArrayList);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears every filter, resets every popup and label, then applies the new entry the same
        // way initData does, before updating the search bar.
        intentType = intent.getStringExtra("intentType");
        searchContext = intent.getStringExtra("searchContext");
        removeAllUploadKey();
        setDefaultPrice();
        setDefaultHouseType();
        setDefaultSelectMore();
        setDefaultSort();
        if ("search".equals(intentType)) {//搜索进入
            setDefaultArea();//小区搜索选中无区域
            map.put(KEYWORD, searchContext);
            // A keyword search drops any build id, so no expert request follows, and removes the
            // old expert header from the list.
            buildId = null;
            removeHeaderView(mListViewHeaderView);
        } else if ("community".equals(intentType)) {
            //获取到buildid,搜索
            buildId = intent.getStringExtra("build_id");
            setDefaultArea();
            if (!TextUtils.isEmpty(buildId)) {
                map.put(BUILD_ID, buildId);
            } else {
                map.put(KEYWORD, searchContext);
            }
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("searchContext"))) {
            searchContext = intent.getStringExtra("searchContext");
            search_text.setText(searchContext);
            search_text.setTextColor(ContextCompat.getColor(this, R.color.color_primary_black_no_title));
            search_clear.setVisibility(View.VISIBLE);
        } else {
            search_text.setText("请输入小区名称");
            search_text.setTextColor(ContextCompat.getColor(this, R.color.hint_color_gary));
            search_clear.setVisibility(View.GONE);
        }
        // Leaves nearby mode, since the location region was cleared above, and reloads page 1.
        isNearby = false;
        autoRefresh();
    }

    /**
     * The price label goes back to "价格" for sales and "租金" for other case types.
     */
    private void setDefaultPrice() {
        if ("1".equals(case_type)) {
            check_price.setText("价格");
        } else {
            check_price.setText("租金");
        }
        check_price.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        if (mPopupWindow_price != null) {
            mPopupWindow_price.setDefaultValue();
        }
    }

    private void setDefaultHouseType() {
        check_house_type.setText("户型");
        check_house_type.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        if (mPopupWindow_house_type != null) {
            mPopupWindow_house_type.setDefaultValue();
        }
    }

    private void setDefaultSelectMore() {
        check_more.setText("更多");
        check_more.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        if (filterMorePopupWindow != null) {
            filterMorePopupWindow.clearSelect();
        }
    }

    private void setDefaultSort() {
        if (sortPopupWindow != null) {
            sortPopupWindow.setPos(0);
        }
    }

    /**
     * Removes every filter key but keeps PAGE and USER_ID, then puts the case type and city id
     * back so the next request still has its base parameters.
     */
    public void removeAllUploadKey() {
        map.remove(BUILD_ID);
        map.remove(REGION_ID);
        map.remove(SECTION_ID);
        map.remove(PRICE);
        map.remove(ROOM_NUM);
        map.remove(AREA);
        map.remove(USEAGE_ID);
        map.remove(HOUSE_FITMENT);
        map.remove(SORT);
        map.remove(TAGS_IDS);
        map.remove(SUBWAY);
        map.remove(STATION);
        map.remove(KEYWORD);
        map.remove(RE_SOURCE);

        //移除经纬度
        map.remove(LNG);
        map.remove(LAT);
        map.remove(RADIUS);

        //初始化
        map.put(CASE_TYPE, case_type);
        map.put(CITY_ID, cityId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the adapter release its own resources when the screen is destroyed.
        if (adapter != null) {
            adapter.onDestory();
        }
    }
}
