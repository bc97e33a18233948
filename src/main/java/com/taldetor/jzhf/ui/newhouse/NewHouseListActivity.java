/*
 * Shows a paged, filterable list of new housing developments with a rotating banner header, and
 * opens the detail, map, search, messaging and ride-booking screens from it. All filters write
 * into one shared HashMap of request parameters; filter changes remove the keys they replace, put
 * new ones and call autoRefresh, which reloads page 1 through refreshData, while pull-up calls
 * loadData with the current page. The first successful refresh also builds the region tree, price
 * ranges and coupon entry, so the region and price popups stay closed until a response arrives.
 * onCreate must bind views and create the map before initCityRegion and initData write into it.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.BuildRegionAndSectionRequestBody;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.HouseListQueryCondition;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.business.SearchActivity;
import com.taldetor.jzhf.ui.house.MapActivity;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.newhouse.adapter.NewHouseListAdapter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.HouseSelectPricePopupWindow;
import com.taldetor.jzhf.ui.widget.RegionFristBean;
import com.taldetor.jzhf.ui.widget.RegionSecondBean;
import com.taldetor.jzhf.ui.widget.RegionThirdBean;
import com.taldetor.jzhf.ui.widget.SelectPriceOrHouseTypePopupWindow;
import com.taldetor.jzhf.ui.widget.SelectRegionForMorePopupWindow;
import com.taldetor.jzhf.ui.widget.SortPopupWindow;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.DynamicPriceUtil;
import com.taldetor.jzhf.util.HouseActivityManager;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.yunxin.ui.activity.MessageListActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新房列表
 */

public class NewHouseListActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    LinearLayout mLlCheckCoupon;
    TextView mTvImNum;
    ListView listView;
    LinearLayout mLinearTitle;
    CheckBox check_quyu;
    CheckBox check_house_type;
    CheckBox check_price;
    RefreshLayout refreshLayout;
    RelativeLayout rela_enpty_list;
    FrameLayout frame_list;
    CheckBox checkCoupon;
    ImageView search_clear;
    TextView search_text;

    FrameLayout mToolbarContainer;
    View statusBar;

    ImageView sort;
    private String case_type;
    /**
     * Request parameters shared by every query; filter handlers mutate this map in place, and the
     * same instance is passed to getHouseList for both refresh and load-more.
     */
    private HashMap<String, String> map;
    /**
     * Next page to request: reset to 1 on refresh and incremented after each non-empty response,
     * so after a refresh that returned items it holds 2 for the first load-more.
     */
    private int page;
    private NewHouseRepository houseListRepository;
    private NewHouseListAdapter newHouseListAdapter;
    private CenterTipsDialog centerTipsDialog;
    private String cityId ;
    private String cityName;
    private CityModel city;
    private String buildId;
    private String intentType;
    private View mBannerView;
    private String[] houseUseCns;
    private String[] houseUseIds;
    private String[] sortArray;
    private String[] sortArray_update;
    /**
     * Option lists for the two price modes; both stay null until initPrice runs after the first
     * refresh, and onCheckedChanged will not open the price popup while either is null.
     */
    private List<HouseListQueryCondition.PriceQueryCondition> totalPriceRange;
    private List<HouseListQueryCondition.PriceQueryCondition> averagePriceRange;
    private HouseSelectPricePopupWindow mPopupWindowPrice;
    private SelectPriceOrHouseTypePopupWindow mPopupWindow_house_type;
    private SelectRegionForMorePopupWindow mPopupWindow_quyu;
    private SortPopupWindow sortPopupWindow;
    /**
     * Seconds between automatic banner page turns.
     */
    private final long BANNER_TIME_ROLL = 3;
    private ViewPager pager;
    /**
     * Built from the first usable refresh response; while it is null the region popup cannot open
     * and refreshData keeps repeating its one-time setup.
     */
    private RegionFristBean regionFristBean;
    private String locationRegionName;
    /**
     * Cleared while a finger is on the banner; the auto-scroll stream ends once it reads false,
     * and lifting the finger sets it again and restarts the loop.
     */
    private AtomicBoolean isTouchedPager = new AtomicBoolean(true);
    private Subscription indicatorSubscribe;
    /**
     * Last location fix, copied into the lat and lng parameters when a nearby region is chosen;
     * 0.0 until the first location callback arrives.
     */
    private double latitude;
    private double longitude;
    private View currentHeaderView;
    /**
     * Parameter names sent with the list request; the removal helpers use the same constants, so a
     * new filter key must also be added there to be reset.
     */
    private final String CASE_TYPE = "caseType";
    private final String CITY_ID = "cityId";
    private final String USER_ID = "youyouUserId";
    private final String PAGE = "pageNum";
    private final String REGION_ID = "buildRegion";
    private final String PAGESIZE = "pageSize";
    private final String HOUSE_USE = "useageType";
    private final String AREA = "area";
    private final String TOTAL_PRICE = "price";
    private final String AVERAGE_PRICE = "priceUnit";
    private final String USEAGE_ID = "houseUseage";
    private final String TAGS_IDS = "tagId";
    private final String KEYWORD = "buildName";
    private final String SECTION_ID = "sectionId";
    private final String BUILD_ID = "buildId";
    private final String SORT = "sort";
    private final String RE_SOURCE = "reSource";
    private final String LNG = "lng";
    private final String LAT = "lat";
    private final String RADIUS = "radius";
    private final String REG_AND_SECTION_STR = "regAndSectionStr";
    private final String SUBWAY = " sw_id";
    private final String STATION = "station_id";
    /**
     * Unit label appended to typed prices; initData replaces the initial value, and inputPrice
     * overwrites it from the unit the user picks.
     */
    private String unit = "元";
    private String searchContext="";
    /**
     * Passed to getHouseList with every request; true only after a nearby region choice, and reset
     * by any non-nearby region choice, a new intent or clearing the search.
     */
    private boolean isNearby = false;
    /**
     * Set once a response enables the coupon entry, and forwarded to the detail screen.
     */
    private boolean isShowRebate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN keeps the layout from resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_newhouse);
        // Must come before any view field is used below; every bound field is null until this
        // call.
        ButterKnife.bind(this);

        setImmersiveStatusBar(true, 0);
        // The status bar spacer is made visible only on API 21 and above; below that it keeps the
        // visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= 21) {
            statusBar.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        case_type = intent.getStringExtra("case_type");
        intentType = intent.getStringExtra("intentType");
        // A non-empty search text is shown in dark text; otherwise the hint is shown in grey and
        // the clear button is hidden.
        if(!TextUtils.isEmpty(intent.getStringExtra("searchContext"))) {
            searchContext = intent.getStringExtra("searchContext");
            search_text.setText(searchContext);
            search_text.setTextColor(ContextCompat.getColor(this, R.color.color_primary_black_no_title));
        }else {
            search_text.setText("请输入楼盘名称");
            search_text.setTextColor(ContextCompat.getColor(this, R.color.hint_color_gary));
            search_clear.setVisibility(View.GONE);
        }

        // When no city is located, cityId and cityName stay null, and cityId is then put into the
        // map as null.
        city = CommonRepository.getInstance().getCurrentLocate();
        if(city!=null) {
            cityId = city.getCityID();
            cityName = city.getCityName();
        }
        // Order matters: initCityRegion may add a region id to the map, and initData then adds the
        // remaining defaults and starts the first refresh.
        map = new HashMap<>();
        initCityRegion();
        initData();
        initCallCarInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count from NIMClient drives the badge: 100 or more shows "99+", 1 to 99 shows
        // the number, and 0 hides it, so 120 unread shows "99+".
        int unreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (unreadCount > 0) {
            if (unreadCount > 0) {
                String num = "";
                if(unreadCount>=100){
                    num = "99+";
                }else{
                    num = unreadCount + "";
                }
                mTvImNum.setVisibility(View.VISIBLE);
                mTvImNum.setText(num);
            }

        } else {
            mTvImNum.setVisibility(View.GONE);
        }
    }


    void jumpIm() {// jump to IM
        startActivity(new Intent(this, MessageListActivity.class));
    }

    void gotoMapActivity(){
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("case_type",case_type);
        intent.putExtra("cityId",cityId);
        startActivity(intent);
    }

    void gotoSearch(){
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("extra_is_need_clear",true);
        intent.putExtra("is_show_popup",false);
        intent.putExtra("case_type",case_type);
        intent.putExtra("is_from_newhouse",true);
        startActivity(intent);
    }
    private void initData(){
        page = 1;
        // The user id is sent only when user info exists; otherwise the key is absent from every
        // request.
        if(PersonalRepository.getInstance().getUserInfos() != null)
            map.put(USER_ID,PersonalRepository.getInstance().getUserInfos().getUserId());
        map.put(CITY_ID,cityId);
        map.put(PAGE,String.valueOf(page));
        // A "search" intent filters by keyword; a "community" intent filters by build id when one
        // was passed and by keyword otherwise, and also registers this activity with
        // HouseActivityManager's list.
        if ("search".equals(intentType)) {
            map.put(KEYWORD,searchContext);
        } else if ("community".equals(intentType)) {
            buildId = getIntent().getStringExtra("build_id");
            if (!TextUtils.isEmpty(buildId)) {
                map.put(BUILD_ID, buildId);
            }else{
                map.put(KEYWORD,searchContext);
            }
            HouseActivityManager.getAppManager().addListActivity(this);
        }

        // Fixed page size of 20 plus the allData flag; the reset helpers never remove these keys,
        // so they stay in every query.
        map.put(PAGESIZE,"20");
        map.put("allData","1");
        newHouseListAdapter = new NewHouseListAdapter(this,false);
        listView.setAdapter(newHouseListAdapter);
        listView.setOnItemClickListener(this);
        // Default unit handed to the price popup when it is first created.
        unit = "万元";
        check_price.setText("价格");
        // houseUseCns and houseUseIds are read at the same index in selectCategory_houseType, so
        // the two arrays must keep the same order and length; the same holds for sortArray and
        // sortArray_update in setSort.
        houseUseCns = getResources().getStringArray(R.array.house_use);
        houseUseIds = getResources().getStringArray(R.array.newhouse_type_use);
        sortArray = getResources().getStringArray(R.array.sort_array);
        sortArray_update = getResources().getStringArray(R.array.sort_array_update);
        // Pull-down restarts from page 1; pull-up sends the current page, which the last non-empty
        // response has already advanced.
        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData(map);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                map.put(PAGE, String.valueOf(page));
                loadData(map);
            }
        });
        // Starts the first request, whose response also builds the filter data.
        autoRefresh();// 自动下拉刷新
        LocationUtil locationUtil = new LocationUtil();
        // Only stores coordinates; a failed fix leaves the previous values in place, initially
        // 0.0.
        locationUtil.initLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocation(BDLocation bdLocation) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
            }

            @Override
            public void onFailed() {

            }
        });

    }

    private void initCityRegion(){
        houseListRepository = NewHouseRepository.getInstance();
        String regionName = null;
        if (!TextUtils.isEmpty(getIntent().getStringExtra("regionName"))) {
            regionName = getIntent().getStringExtra("regionName");
        }
        // The pair holds a region id in first and its display name in second, matched from the
        // current city and the optional regionName extra.
        Pair<String, String> pair = CommonRepository.getInstance().matchRegionInfo(city, regionName);
        if(pair!=null){
            // The preselected region applies only when the located city has regSelected "1"; then
            // the region label turns orange and its id becomes a filter before the first request.
            if("1".equals(CommonRepository.getInstance().getCurrentLocate().getRegSelected())) {
                locationRegionName = pair.second;
                check_quyu.setText(locationRegionName);
                check_quyu.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.put(REGION_ID, pair.first);
            }
        }
    }
    /**
     * 设置城市数据
     * @param city
     */
    private void initRegion(CityModel city){
        // Builds the two-level tree for the region popup: the first region becomes a bare entry
        // with empty key and value, and each later region gets one child per section. The first
        // child selects the whole region by buildRegion and the others select region plus section.
        // For example, regions [A, B] with B's sections [s0, s1] give A alone, then B with s0
        // sending B's region id and s1 sending s1's region id and section id.
        List<RegionSecondBean> list = new ArrayList<>();
        List<CityModel.RegListBean> regListBeen = city.getRegList();
        for (int i=0;i<regListBeen.size();i++){
            if(i==0){
                list.add(new RegionSecondBean(regListBeen.get(i).getRegName(),"",""));
            }else {
                List<RegionThirdBean> items = new ArrayList<>();
                List<CityModel.RegListBean.SectionsBean> sections = regListBeen.get(i).getSections();
                for (int j=0;j<sections.size();j++){
                    if(j==0) {
                        items.add(new RegionThirdBean(sections.get(j).getSectionName(), REGION_ID, regListBeen.get(i).getRegId()));

                    }else {
                        items.add(new RegionThirdBean(sections.get(j).getSectionName(), REGION_ID, SECTION_ID, sections.get(j).getRegId(), sections.get(j).getSectionId()));
                    }
                }
                list.add(new RegionSecondBean(regListBeen.get(i).getRegName(), REGION_ID,regListBeen.get(i).getRegId(), true,items));
            }
        }
        // Assigning this also makes refreshData skip its one-time setup on later responses.
        regionFristBean = new RegionFristBean("区域",list);

    }
    /**
     * Bound to the back button; it simply finishes the activity.
     */
    public void closeImage(){
        finish();
    }
    /**
     * One handler for all four filter checkboxes: checking one opens its popup below the title bar
     * and dismisses the other two popups, and unchecking dismisses its own popup.
     */
    void onCheckedChanged(CheckBox checkBox,boolean isChecked){
        switch (checkBox.getId()){
            case R.id.check_house_type:
                if(isChecked) {
                    // Popups are created on first open and reused afterwards, so each keeps its
                    // selection between openings.
                    if (mPopupWindow_house_type == null) {
                        mPopupWindow_house_type = new SelectPriceOrHouseTypePopupWindow(check_house_type, houseUseCns, this, selectCategory_houseType);
                    }
                    if (mPopupWindow_quyu != null) {
                        mPopupWindow_quyu.dismiss();
                    }
                    if (mPopupWindowPrice != null) {
                        mPopupWindowPrice.dismiss();
                    }
                    mPopupWindow_house_type.showAsDropDown(mLinearTitle);
                }else{
                    if(mPopupWindow_house_type!=null) {
                        mPopupWindow_house_type.dismiss();
                    }
                }

                break;
            case R.id.check_quyu:
                // Region data exists only after the first successful refresh; until then the check
                // is undone and nothing opens.
                if(regionFristBean==null){
                    check_quyu.setChecked(false);
                    break;
                }
                if (isChecked) {
                    if (mPopupWindow_quyu == null) {
                        mPopupWindow_quyu = new SelectRegionForMorePopupWindow(check_quyu, regionFristBean, "", this);
                        mPopupWindow_quyu.setMoreSelectCallBack(moreSelectCallBack);
                        mPopupWindow_quyu.setSelectRegionData(selectRegionData);
                    }
                    if (mPopupWindowPrice != null) {
                        mPopupWindowPrice.dismiss();
                    }
                    if (mPopupWindow_house_type != null) {
                        mPopupWindow_house_type.dismiss();
                    }
                    mPopupWindow_quyu.showAsDropDown(mLinearTitle);
                }else{
                    if(mPopupWindow_quyu!=null) {
                        mPopupWindow_quyu.dismiss();
                    }

                }
                break;
            case R.id.check_coupon:
                // The coupon checkbox only opens DeductionHousesActivity, whatever its checked
                // state.
                startActivity(new Intent(this, DeductionHousesActivity.class));
                break;
            case R.id.check_price:

                // Same gate as the region filter, here for the price ranges built by initPrice.
                if(totalPriceRange==null||averagePriceRange==null) {
                    check_price.setChecked(false);
                    break;
                }
                if (isChecked) {
                    if (mPopupWindowPrice == null) {
                        // The last argument is a vertical offset in pixels: toolbar height plus
                        // title bar height plus 19dp.
                        mPopupWindowPrice = new HouseSelectPricePopupWindow(this, totalPriceRange, averagePriceRange, check_price, choosePriceLisenter,mToolbarContainer.getHeight() + mLinearTitle.getHeight() + ScreenHelper.dip2px(this, 19));
                        mPopupWindowPrice.setPriceUnit(unit);
                        mPopupWindowPrice.setDefaultValue();
                        mPopupWindowPrice.setInputPriceListener(inputPrice);
                    }
                    if (mPopupWindow_quyu != null) {
                        mPopupWindow_quyu.dismiss();
                    }
                    if (mPopupWindow_house_type != null) {
                        mPopupWindow_house_type.dismiss();
                    }
                    mPopupWindowPrice.showAsDropDown(mLinearTitle);
                }else{
                    if(mPopupWindowPrice!=null) {
                        mPopupWindowPrice.dismiss();
                    }
                }
                break;
        }
    }

    private void removeUploadKey() {
        map.remove(REGION_ID);
        map.remove(SECTION_ID);
        map.remove(LAT);
        map.remove(LNG);
        map.remove(RADIUS);
    }
    void setSort(){
        if(sortPopupWindow==null){
            // Position 0 removes the sort key, and any other position sends sortArray_update at
            // that index, so position 2 sends sortArray_update[2]. Either way the list reloads
            // from page 1, and the popup records the choice and closes.
            sortPopupWindow = new SortPopupWindow(this,sortArray,0,new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(position==0){
                        map.remove(SORT);
                        autoRefresh();
                        sortPopupWindow.setPos(position);
                        sortPopupWindow.dismiss();
                    }else {
                        map.put(SORT,sortArray_update[position]);
                        autoRefresh();
                        sortPopupWindow.setPos(position);
                        sortPopupWindow.dismiss();
                    }
                }
            });
        }
        sortPopupWindow.showAtLocation(sort, Gravity.BOTTOM,0,0);
    }
    /**
     * Shared entry point for filter changes: scroll to the top, show progress, then reload page 1
     * with the current map.
     */
    private void autoRefresh(){
        listView.setSelectionAfterHeaderView();
        showProgressBar();
        refreshData(map);
    }
    /**
     * 刷新
     * @param map
     */
    private void refreshData(final HashMap<String, String> map){
        // Forces page 1 even if load-more has advanced page; a non-empty response then sets it to
        // 2.
        page = 1;
        map.put(PAGE,String.valueOf(page));
        houseListRepository.getHouseList(map,isNearby)
                .compose(this.<NewHouseListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<NewHouseListModel>(){


                    @Override
                    public void onCompleted() {

                        super.onCompleted();
                        dismissProgressBar();
                        dismissSystemErrorPopupWindow();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress and pull indicators are cleared and the error
                        // popup is shown over the list frame; its retry reaches
                        // onSystemErrorTryAgainClick.
                        super.onError(e);
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                        showSystemErrorPopupWindow(frame_list);
                    }

                    @Override
                    public void onNext(NewHouseListModel newHouseListModel) {
                        super.onNext(newHouseListModel);
                        final List<NewHouseListModel.NewHouseListBean> newlist = newHouseListModel.getList();

                        // One-time setup that repeats until region data exists. If the response's
                        // data city id is non-empty, differs from the located city, and a city
                        // model came with it, that model supplies the region and price data and
                        // replaces city; otherwise the locally known city is used when present. If
                        // neither applies, the setup runs again on the next refresh.
                        if(regionFristBean==null) {
                            if(!TextUtils.isEmpty(newHouseListModel.getDataCityId())&&!newHouseListModel.getDataCityId().equals(getLocateCityID())
                                    &&newHouseListModel.getCityModel()!=null){
                                initRegion(newHouseListModel.getCityModel());
                                initPrice(newHouseListModel.getCityModel());
                                NewHouseListActivity.this.city = newHouseListModel.getCityModel();
                            }else if(NewHouseListActivity.this.city!=null){
                                initRegion(NewHouseListActivity.this.city);
                                initPrice(NewHouseListActivity.this.city);
                            }
                            // The coupon entry takes layout weight 1 and shows when openDiKouQuan
                            // is "1"; otherwise it gets weight 0 and is hidden, leaving the other
                            // filters to share the width.
                            if(!TextUtils.isEmpty(newHouseListModel.getOpenDiKouQuan())&&"1".equals(newHouseListModel.getOpenDiKouQuan())) {
                                checkCoupon.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                checkCoupon.setVisibility(View.VISIBLE);
                                mLlCheckCoupon.setVisibility(View.VISIBLE);
                                isShowRebate = true;
                            }else {
                                checkCoupon.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
                                checkCoupon.setVisibility(View.GONE);
                                mLlCheckCoupon.setVisibility(View.GONE);
                            }
                        }
                        // The banner is rebuilt on every refresh, even when the list comes back
                        // empty.
                        addBanner(newHouseListModel);

                        // Ads are merged into the new items before they replace the adapter's
                        // data; an empty page swaps the list frame for the empty-state view.
                        if(newlist.size()>0) {
                            page++;
                            addAds(newlist,newHouseListModel);
                            newHouseListAdapter.clearData();
                            newHouseListAdapter.addData(newlist);
                            listView.setSelection(0);
                            frame_list.setVisibility(View.VISIBLE);
                            rela_enpty_list.setVisibility(View.GONE);
                        }else{
                            frame_list.setVisibility(View.GONE);
                            rela_enpty_list.setVisibility(View.VISIBLE);
                        }
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                    }

                    private void addBanner(NewHouseListModel newHouseListModel) {
                        final List<NewHouseListModel.BannerBean> bannerList = newHouseListModel.getBannerList();
                        // The old header is removed first so repeated refreshes never stack
                        // banners; a response without banners leaves the list with no banner
                        // header.
                        if(mBannerView!=null){
                            listView.removeHeaderView(mBannerView);
                        }
                        if(bannerList!=null&&bannerList.size()!=0) {
                            // The inflated banner layout is reused across refreshes.
                            if(mBannerView==null){
                                mBannerView = LayoutInflater.from(NewHouseListActivity.this).inflate(R.layout.view_newhouse_banner,null);
                            }
                            final TextView titleTxt = (TextView) mBannerView.findViewById(R.id.txt_title);
                            final TextView tagTxt = (TextView) mBannerView.findViewById(R.id.txt_tag);
                            final View tagView = mBannerView.findViewById(R.id.layout_tag);
                            final TextView priceTxt = (TextView) mBannerView.findViewById(R.id.txt_price);
                            final TextView priceUnitTxt = (TextView) mBannerView.findViewById(R.id.txt_price_unit);
                            final View priceView = mBannerView.findViewById(R.id.layout_price);
                            pager = (ViewPager) mBannerView.findViewById(R.id.view_pager);
                            List<String> images = new ArrayList<>();
                            for (int i = 0; i < bannerList.size(); i++) {
                                images.add(bannerList.get(i).getIcon());
                            }
                            final LinearLayout indicator = (LinearLayout) mBannerView.findViewById(R.id.layout_indicator);
                            // One 6dp dot per image, the first green and the rest grey with a 10dp
                            // left gap; a single image hides the indicator.
                            if (images.size() > 1) {
                                indicator.removeAllViews();
                                indicator.setVisibility(View.VISIBLE);
                                View firstv = new View(NewHouseListActivity.this);
                                firstv.setBackgroundResource(R.drawable.bg_green_radius_5);
                                indicator.addView(firstv, new LinearLayout.LayoutParams(DensityUtil.dp2px(6), DensityUtil.dp2px(6)));
                                for (int i = 1; i < images.size(); i++) {
                                    View v = new View(NewHouseListActivity.this);
                                    v.setBackgroundResource(R.drawable.bg_gray_radius_5);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(6), DensityUtil.dp2px(6));
                                    params.leftMargin = DensityUtil.dp2px(10);
                                    indicator.addView(v, params);
                                }
                            } else {
                                indicator.setVisibility(View.GONE);
                            }
                            MyPagerAdapter adapter = new MyPagerAdapter(NewHouseListActivity.this, images, null, false, false, null);
                            // A banner without a url opens HolidayRoomListActivity; otherwise
                            // Web2Activity opens that url.
                            adapter.setOnImageItemClick((view, position) -> {

                                if (TextUtils.isEmpty(bannerList.get(position).getUrl())) {
                                    startActivity(new Intent(NewHouseListActivity.this, HolidayRoomListActivity.class));
                                }else{
                                    Intent intent = new Intent(NewHouseListActivity.this,Web2Activity.class);
                                    intent.putExtra("url",bannerList.get(position).getUrl());
                                    startActivity(intent);
                                }
                            });
                            // Fills the text overlay for the first banner before any page change
                            // fires.
                            paddingBanner(0,bannerList,titleTxt,tagView,tagTxt,priceView,priceTxt,priceUnitTxt);
                            pager.setAdapter(adapter);
                            // Clearing first keeps listeners from earlier refreshes, which hold
                            // old banner lists, from firing alongside the new one.
                            pager.clearOnPageChangeListeners();
                            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageSelected(int position) {
                                    paddingBanner(position,bannerList,titleTxt,tagView,tagTxt,priceView,priceTxt,priceUnitTxt);
                                    int count = indicator.getChildCount();
                                    for (int i = 0; i < count; i++) {
                                        // Highlights dot position % count and greys the rest, so
                                        // with 3 dots page 2 lights the third dot.
                                        if (i == position % count) {
                                            indicator.getChildAt(i).setBackgroundResource(R.drawable.bg_green_radius_5);
                                        } else {
                                            indicator.getChildAt(i).setBackgroundResource(R.drawable.bg_gray_radius_5);
                                        }
                                    }
                                }

                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            startBannerLoop();
                            if(currentHeaderView!=null){
                                listView.removeHeaderView(currentHeaderView);
                            }
                            currentHeaderView = pager;
                            // The header is full width and fixed at 100dp high.
                            mBannerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(100)));

                            listView.addHeaderView(mBannerView);
                        }

                    }
                });
    }

    private void startBannerLoop(){
        // ACTION_DOWN stops auto-scroll and returns true to take the gesture; ACTION_MOVE also
        // stops it, and ACTION_UP sets the flag again and restarts the loop.
        pager.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isTouchedPager.set(false);
                    return true;
                case MotionEvent.ACTION_UP:
                    isTouchedPager.set(true);
                    startBannerLoop();
                    break;
                case MotionEvent.ACTION_MOVE:
                    isTouchedPager.set(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
            }
            return false;
        });
        // Any earlier timer is cancelled so that only one auto-scroll stream runs at a time.
        if (indicatorSubscribe != null) {
            indicatorSubscribe.unsubscribe();
        }
        // Ticks every BANNER_TIME_ROLL seconds and advances the page on the main thread; takeWhile
        // ends the stream at the first tick after the flag is cleared.
        indicatorSubscribe = Observable.interval(BANNER_TIME_ROLL, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(aLong -> isTouchedPager.get())
                .subscribe(aLong -> {
                    if (isTouchedPager.get() && pager != null) {
                        int current = pager.getCurrentItem();
                        current++;
                        // Wraps to the first page: with 4 pages, current 3 becomes 4, which is not
                        // below 4, so page 0 is shown.
                        pager.setCurrentItem(current >= pager.getAdapter().getCount() ? 0 : current);
                    }
                });
    }

    // 按广告位置（从1开始）把广告插入列表
    private void addAds(List<NewHouseListModel.NewHouseListBean> beanList,NewHouseListModel newHouseListModel){
        // Inserts ad i at index adsSortList[i]-1 for each i up to the shorter of the two lists,
        // only when the item list is longer than that position. With 20 items and positions [3,
        // 8], ad 0 goes to index 2, making 21 items, then ad 1 goes to index 7, while a position
        // of 25 would be skipped. Each insertion shifts later items, so positions count within the
        // list as already modified.
        List<Integer> adsSortList = newHouseListModel.getAdsSortList();
        List adsList = newHouseListModel.getAdsList();
        if(adsSortList!=null&&adsSortList.size()!=0&&adsList!=null&&adsList.size()!=0){
            for(int i=0;i<(adsSortList.size()>adsList.size()?adsList.size():adsSortList.size());i++){
                if(beanList.size()>adsSortList.get(i)){
                    ((List) beanList).add(adsSortList.get(i)-1,adsList.get(i));
                }
            }
        }
    }
    /**
     * Fills the overlay for one banner page: commas in the tag text become spaces, so "a,b" shows
     * as "a b", and the tag or price block is hidden when its value is empty.
     */
    private void paddingBanner(int position,List<NewHouseListModel.BannerBean> list,TextView txt_title,View layout_tag,TextView txt_tag,View layout_price,TextView txt_price,TextView txt_price_unit){
        NewHouseListModel.BannerBean bean = list.get(position);
        txt_title.setText(bean.getBuildName());
            String tag = bean.getProjectSpec();
            if (TextUtils.isEmpty(tag)) {
                layout_tag.setVisibility(View.GONE);
            } else {
                layout_tag.setVisibility(View.VISIBLE);
                String tmpTag=tag.replace(",", " ");
                txt_tag.setText(tmpTag);
            }

        if (TextUtils.isEmpty(bean.getPrice())) {
            layout_price.setVisibility(View.GONE);
        } else {
            layout_price.setVisibility(View.VISIBLE);
            txt_price.setText(bean.getPrice());
            txt_price_unit.setText(bean.getPriceUnit());
        }
    }
    private void initPrice(CityModel cityModel){
        // Once both lists exist, later calls return at once, so the price options are built a
        // single time per activity.
        if(totalPriceRange!=null&&averagePriceRange!=null)return;

        totalPriceRange = new ArrayList<>();
        averagePriceRange = new ArrayList<>();
        // Server lists are used when the city model carries query conditions; otherwise ranges
        // come from DynamicPriceUtil for the city's level grade.
        if(cityModel!=null&&cityModel.getHouseListQueryCondition()!=null) {
            totalPriceRange.addAll(cityModel.getHouseListQueryCondition().getNewHouseTotalPriceList());
            averagePriceRange.addAll(cityModel.getHouseListQueryCondition().getNewHouseAveragePriceList());

        }else {
            // This branch reads the activity's city field rather than the argument, and pairs each
            // label with the dictionary value at the same index, so each label array must not be
            // longer than its dictionary array.
            DynamicPriceUtil util = new DynamicPriceUtil(this, city.getCityLevelGrade());
            String[] averagePriceRangeOfPrice = util.getNewHouseAverageRangeOfPrice();
            String[] averagePriceDictionary = util.getNewHouseAveragePriceDictionary();
            String[] totalPriceRangeOfPrice = util.getNewHouseTotalRangeOfPrice();
            String[] totalPriceDictionary = util.getNewHouseTotalPriceDictionary();
            for (int i = 0; i < averagePriceRangeOfPrice.length; i++) {
                HouseListQueryCondition.PriceQueryCondition priceRange = new HouseListQueryCondition.PriceQueryCondition();
                priceRange.setText(averagePriceRangeOfPrice[i]);
                priceRange.setValue(averagePriceDictionary[i]);
                averagePriceRange.add(i, priceRange);
            }
            for (int i = 0; i < totalPriceRangeOfPrice.length; i++) {
                HouseListQueryCondition.PriceQueryCondition priceRange = new HouseListQueryCondition.PriceQueryCondition();
                priceRange.setText(totalPriceRangeOfPrice[i]);
                priceRange.setValue(totalPriceDictionary[i]);
                totalPriceRange.add(i, priceRange);
            }
        }
    }
    private void loadData(HashMap<String, String> map){

        // Load-more request using the page that onLoadMore put into map; items are appended, and
        // page advances only for a non-empty page, so after a refresh page 2 is requested and page
        // becomes 3.
        houseListRepository.getHouseList(map,isNearby)
                .compose(this.<NewHouseListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<NewHouseListModel>(){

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
                    public void onNext(NewHouseListModel newHouseListModel) {
                        super.onNext(newHouseListModel);
                        List<NewHouseListModel.NewHouseListBean> newlist = newHouseListModel.getList();
                        if(newlist!=null&&newlist.size()>0){
                            page++;
                            newHouseListAdapter.addData(newlist);

                        }else {
                            // A null or empty page ends loading with refreshComplete(true), unlike
                            // the other completions.
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });
    }
    /**
     * Resets the search label and the price, usage, sort and region selections to their defaults,
     * then clears all filter keys and reloads from page 1.
     */
    void clearSearchText(){
        search_text.setText("请输入楼盘名称");
        search_text.setTextColor(ContextCompat.getColor(this, R.color.hint_color_gary));
        search_clear.setVisibility(View.GONE);
        setDefaultPrice();
        setDefaultHouseType();
        setDefaultSort();
        if(mPopupWindow_quyu!=null){
            mPopupWindow_quyu.setDefaultValue();
        }else{
            // Creating the region popup here lets its default be set even if it was never opened;
            // it is built with whatever regionFristBean holds at that moment.
            mPopupWindow_quyu = new SelectRegionForMorePopupWindow(check_quyu, regionFristBean, null, this);
            mPopupWindow_quyu.setMoreSelectCallBack(moreSelectCallBack);
            mPopupWindow_quyu.setSelectRegionData(selectRegionData);
            mPopupWindow_quyu.setDefaultValue();
        }
        cleanSelectRefresh();

    }
    /**
     * Clears the filter keys and nearby mode before the reload, so the request carries only the
     * base parameters.
     */
    private void cleanSelectRefresh(){
        removeAllUploadKey();
        isNearby = false;
        autoRefresh();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views, so the banner header shifts items: with one header,
        // tapped position 1 becomes adapter item 0, and a tap on the header gives a negative index
        // and is ignored.
        position -= listView.getHeaderViewsCount();
        if(position<0)return;
        newHouseListAdapter.clickItemUpd(position);
        NewHouseListModel.NewHouseListBean listBean = (NewHouseListModel.NewHouseListBean) newHouseListAdapter.getItem(position);
        Intent intent = new Intent(this,NewHouseDetailActivity.class);
        intent.putExtra("buildId",listBean.getBuildId());
        intent.putExtra("is_showRebate_pagram",isShowRebate);
        intent.putExtra(NewHouseDetailActivity.INTENT_PARAM_PLATEFORM_TYPE,listBean.getPlateformType());
        // The platform type is also stored in the static MyApplication.plateformType, besides the
        // intent extra.
        MyApplication.plateformType = listBean.getPlateformType();
        startActivity(intent);
    }
    @Override
    protected void onSystemErrorTryAgainClick() {
        super.onSystemErrorTryAgainClick();
        // Retry from the error popup reloads page 1 with the unchanged filters.
        autoRefresh();
    }

    private void initCallCarInfo() {
        // Only for a user with a non-empty id: asks for the ride-booking status and shows the
        // dialog for status 2 or 3, while other statuses and errors show nothing.
        if(PersonalRepository.getInstance().getUserInfos()!=null&&!TextUtils.isEmpty(PersonalRepository.getInstance().getUserInfos().getUserId())){
            NewHouseRepository.getInstance().checkUnPayForTakeCar()
                    .compose(this.bindToLifecycle())
                    .subscribe(new DefaultSubscriber<CallCarStatusModel>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(CallCarStatusModel callCarStatusModel) {
                            super.onNext(callCarStatusModel);
                            switch (callCarStatusModel.getCallStatus()) {
                                case 2:
                                    showCallCarStatusDialog(callCarStatusModel);//扫码通知弹框
                                break;
                                case 3:
                                    showCallCarStatusDialog(callCarStatusModel);//支付通知弹框
                                    break;
                            }
                        }
                    });
        }
    }
    private void showCallCarStatusDialog(CallCarStatusModel model){
        // A new dialog replaces the field on each call; its confirm button reaches
        // getCallCarStatus, which dismisses whatever dialog the field holds at that time.
        centerTipsDialog = new CenterTipsDialog(NewHouseListActivity.this);
        centerTipsDialog.show();
        centerTipsDialog.setContents(model.getTipMessage());
        // Status 2 or 0 gets the scan titles and status 3 the payment titles; any other status
        // keeps the dialog's default titles.
        if (2 == model.getCallStatus()||0 == model.getCallStatus()) {//扫码通知弹框
            centerTipsDialog.setDialogTitle("扫码通知");
            centerTipsDialog.setNegative("稍后");
            centerTipsDialog.setPositive("去扫码");
        } else if (3 == model.getCallStatus()) {//支付通知弹框
            centerTipsDialog.setDialogTitle("支付通知");
            centerTipsDialog.setNegative("稍后");
            centerTipsDialog.setPositive("去支付");
        }
        centerTipsDialog.setContentCenter();
        centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {

            @Override
            public void onSelectedCancel() {
                centerTipsDialog.dismiss();
            }

            @Override
            public void onSelectedOk() {
                getCallCarStatus();
            }
        });
    }
    /**
     * 立即扫码
     */
    private void getCallCarStatus() {
        // Re-fetches the current status; each successful response dismisses the dialog, and only
        // status 2 opens the reservation screen.
        showProgressBar();
        NewHouseRepository.getInstance().getCallCarStatus(null) .compose(this.bindToLifecycle())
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
                    public void onNext(ResultDataWithInfoModel<CallCarStatusModel> model) {
                        super.onNext(model);
                        centerTipsDialog.dismiss();
                        if(model.getData().getCallStatus() == 2) {
                            startActivity(CarReservationActivity.getCallToCarReservation(NewHouseListActivity.this,model.getData()));

                        }
                    }
                });
    }

    /**
     * Callback for a typed price range; unitPos 0 selects the first unit label and any other value
     * the second, and an empty minimum and maximum together only show a toast.
     */
    private HouseSelectPricePopupWindow.InputPrice inputPrice = new HouseSelectPricePopupWindow.InputPrice() {
        @Override
        public void inputPrice(int unitPos, String min_price, String max_price) {
            if(unitPos == 0){
                unit = "元";
            }else {
                unit = "万";
            }
            if("".equals(min_price)&&"".equals(max_price)){
                Toast.makeText(NewHouseListActivity.this,"请输入价格",Toast.LENGTH_SHORT).show();
            }else if("".equals(max_price)){
                mPopupWindowPrice.dismiss();
                check_price.setText(min_price + unit+"以上");
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.remove(AVERAGE_PRICE);
                map.put(TOTAL_PRICE,min_price+":"+1000000);
                autoRefresh();
            }else if("".equals(min_price)){
                mPopupWindowPrice.dismiss();
                check_price.setText(max_price + unit+"以下");
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.remove(AVERAGE_PRICE);
                map.put(TOTAL_PRICE,"0"+":"+max_price);
                autoRefresh();
            }else if(Integer.valueOf(min_price)>Integer.valueOf(max_price)){
                Toast.makeText(NewHouseListActivity.this,"请输入正确价格",Toast.LENGTH_SHORT).show();
            }else{
                mPopupWindowPrice.dismiss();
                check_price.setText(min_price + "-" + max_price + unit);
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                // Unit index 0 sends the range as priceUnit and any other index as price; the
                // other key is removed, so only one price filter is sent.
                if (unitPos == 0){
                    map.remove(TOTAL_PRICE);
                    map.put(AVERAGE_PRICE,min_price+":"+max_price);
                }else{
                    map.remove(AVERAGE_PRICE);
                    map.put(TOTAL_PRICE,min_price+":"+max_price);
                }
                autoRefresh();
            }
        }
    };
    private HouseSelectPricePopupWindow.OnChoosePriceRange choosePriceLisenter = new HouseSelectPricePopupWindow.OnChoosePriceRange() {
        @Override
        public void chooseValue(int postion,int checkedPos) {

            // Option 0 clears both price keys and restores the neutral label; tab postion 0 takes
            // the option from the average list and sends priceUnit, any other tab takes it from
            // the total list and sends price, each time removing the other key.
            if (checkedPos == 0) {
                check_price.setText("价格");
                check_price.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                map.remove(AVERAGE_PRICE);
                map.remove(TOTAL_PRICE);
                autoRefresh();
                return;
            }
            if (postion == 0) {
                map.remove(TOTAL_PRICE);
                map.put(AVERAGE_PRICE, averagePriceRange.get(checkedPos).getValue());
                check_price.setText(averagePriceRange.get(checkedPos).getText());
            } else {
                map.remove(AVERAGE_PRICE);
                map.put(TOTAL_PRICE, totalPriceRange.get(checkedPos).getValue());
                check_price.setText(totalPriceRange.get(checkedPos).getText());
            }
            autoRefresh();
            check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
        }
    };
    private SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType selectCategory_houseType = new SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType() {
        @Override
        public void chooseValue(int checkedPos) {
            // Option 0 removes the usage filter; any other option sends houseUseIds at that index
            // and labels the button with houseUseCns at the same index.
            if(checkedPos == 0){
                check_house_type.setText("用途");
                check_house_type.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                map.remove(HOUSE_USE);
                autoRefresh();
                return;
            }
            map.put(HOUSE_USE,houseUseIds[checkedPos]);
            autoRefresh();
            check_house_type.setText(houseUseCns[checkedPos]);
            check_house_type.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
        }
    };

    private SelectRegionForMorePopupWindow.SelectRegionData selectRegionData = new SelectRegionForMorePopupWindow.SelectRegionData() {
        @Override
        public void onSelectRegion(String valueText, String key, String value,boolean isNearby) {
            // Each region choice first clears all area keys, including keyword and build id, so
            // choices never combine. A nearby choice adds the last known coordinates plus the
            // popup's key and value, and turns on nearby mode for getHouseList.
            removeAreaUploadKey();
            if(isNearby) {
                NewHouseListActivity.this.isNearby =true;
                map.put(LAT,latitude+"");
                map.put(LNG,longitude+"");
                map.put(key,value);
            }else {
                NewHouseListActivity.this.isNearby =false;
                map.put(key, value);
            }
            autoRefresh();
            check_quyu.setText(valueText);
            check_quyu.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
        }

        // Region plus section choice: both key and value pairs are sent, and nearby mode is turned
        // off.
        @Override
        public void onSelectRegion(String valueText, String key1, String value1, String key2, String value2) {
            removeAreaUploadKey();
            NewHouseListActivity.this.isNearby =false;
            map.put(key1,value1);
            map.put(key2,value2);
            autoRefresh();
            check_quyu.setText(valueText);
            check_quyu.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
        }

        // Clearing the region choice removes the area keys and restores the neutral label.
        @Override
        public void onSelectRegion() {
            removeAreaUploadKey();
            NewHouseListActivity.this.isNearby =false;
            autoRefresh();
            check_quyu.setText("区域");
            check_quyu.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        }

    };
    private SelectRegionForMorePopupWindow.SelectRegionDataForMoreSelect moreSelectCallBack = new SelectRegionForMorePopupWindow.SelectRegionDataForMoreSelect() {
        @Override
        public void onSelectRegion(String valueText, String key1, String value1,String key2, String value2,List<BuildRegionAndSectionRequestBody> list,boolean isNearby) {
            // Multi-select: in nearby mode the coordinates and each non-null key pair are sent;
            // otherwise the chosen regions and sections go as one Gson JSON array under
            // regAndSectionStr, and an empty list sends no area filter at all.
            removeAreaUploadKey();
            if(isNearby) {
                NewHouseListActivity.this.isNearby =true;
                map.put(LAT,latitude+"");
                map.put(LNG,longitude+"");
                if(key1!=null)
                    map.put(key1,value1);
                if(key2!=null)
                    map.put(key2,value2);
            }else {
                NewHouseListActivity.this.isNearby =false;
                if(list!=null&&list.size()>0) {
                    String regAndSectionJson = new Gson().toJson(list);
                    map.put(REG_AND_SECTION_STR, regAndSectionJson);
                }
            }
            autoRefresh();
            check_quyu.setText(valueText);
            check_quyu.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
        }

    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this instance for a new search or community request: all filters are reset first,
        // then the new keyword or build id is applied by the same rules as initData, and the list
        // reloads from page 1.
        intentType = intent.getStringExtra("intentType");
        searchContext = intent.getStringExtra("searchContext");
        // removeAllUploadKey also puts the case type and city id back into the map.
        removeAllUploadKey();
        setDefaultPrice();
        setDefaultHouseType();
        setDefaultSort();
        // setDefaultArea has to run before the keyword is put, because it removes both KEYWORD and
        // BUILD_ID.
        if ("search".equals(intentType)) {
            setDefaultArea();
            map.put(KEYWORD,searchContext);
        } else if ("community".equals(intentType)) {
            buildId = intent.getStringExtra("build_id");
            setDefaultArea();
            if (!TextUtils.isEmpty(buildId)) {
                map.put(BUILD_ID, buildId);
            }else{
                map.put(KEYWORD,searchContext);
            }
        }
        // Unlike onCreate, the clear button is shown explicitly when search text is present.
        if(!TextUtils.isEmpty(intent.getStringExtra("searchContext"))) {
            searchContext = intent.getStringExtra("searchContext");
            search_text.setText(searchContext);
            search_text.setTextColor(ContextCompat.getColor(this, R.color.color_primary_black_no_title));
            search_clear.setVisibility(View.VISIBLE);
        }else {
            search_text.setText("请输入楼盘名称");
            search_text.setTextColor(ContextCompat.getColor(this, R.color.hint_color_gary));
            search_clear.setVisibility(View.GONE);
        }
        isNearby = false;
        autoRefresh();
    }

    /**
     * Removes the area keys and resets the region button; if the popup was never opened it is
     * created here with the current region data, so later openings start from the default.
     */
    public void setDefaultArea() {
        removeAreaUploadKey();
        check_quyu.setText("区域");
        check_quyu.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        if(mPopupWindow_quyu!=null){
            mPopupWindow_quyu.setDefaultValue();
        }else{
            mPopupWindow_quyu = new SelectRegionForMorePopupWindow(check_quyu, regionFristBean, null, this);
            mPopupWindow_quyu.setMoreSelectCallBack(moreSelectCallBack);
            mPopupWindow_quyu.setSelectRegionData(selectRegionData);
            mPopupWindow_quyu.setDefaultValue();
        }

    }

    /**
     * The neutral price label depends on the case type: "6" gets one label and any other value,
     * including null, gets the other.
     */
    private void setDefaultPrice() {
        if ("6".equals(case_type))
            check_price.setText("价格");
        else
            check_price.setText("租金");
        check_price.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        if(mPopupWindowPrice!=null){
            mPopupWindowPrice.setDefaultValue();
        }
    }

    private void setDefaultHouseType() {
        check_house_type.setText("用途");
        check_house_type.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        if(mPopupWindow_house_type!=null){
            mPopupWindow_house_type.setDefaultValue();
        }
    }
    /**
     * Only moves the popup's selection back to the first entry; the sort key itself is removed by
     * removeAllUploadKey.
     */
    private void setDefaultSort() {
        if(sortPopupWindow!=null){
            sortPopupWindow.setPos(0);
        }
    }

    /**
     * Area-related keys plus keyword and build id, removed before any region choice or area reset.
     */
    private void removeAreaUploadKey() {
        map.remove(REGION_ID);
        map.remove(SECTION_ID);
        map.remove(LAT);
        map.remove(LNG);
        map.remove(RADIUS);
        map.remove(KEYWORD);
        map.remove(BUILD_ID);
        map.remove(REG_AND_SECTION_STR);
    }
    /**
     * Removes every filter key but keeps the user id, page, page size and allData; the case type
     * and city id are put back, so the map always holds them after a reset.
     */
    private void removeAllUploadKey() {
        map.remove(BUILD_ID);
        map.remove(REGION_ID);
        map.remove(SECTION_ID);
        map.remove(AVERAGE_PRICE);
        map.remove(TOTAL_PRICE);
        map.remove(HOUSE_USE);
        map.remove(AREA);
        map.remove(USEAGE_ID);
        map.remove(SORT);
        map.remove(TAGS_IDS);
        map.remove(SUBWAY);
        map.remove(STATION);
        map.remove(KEYWORD);
        map.remove(RE_SOURCE);
        map.remove(LNG);
        map.remove(LAT);
        map.remove(RADIUS);
        map.remove(REG_AND_SECTION_STR);
        map.put(CASE_TYPE,case_type);
        map.put(CITY_ID,cityId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner timer and empties the adapter.
        if(indicatorSubscribe!=null){
            indicatorSubscribe.unsubscribe();
        }
        if(newHouseListAdapter!=null)
            newHouseListAdapter.clearData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner timer stops while paused; it starts again only when a refresh rebuilds the
        // banner or a touch on the banner ends.
        if(indicatorSubscribe!=null){
            indicatorSubscribe.unsubscribe();
        }
    }
}
