/*
 * Shows a paged, filterable list of apartments for the current city. One HashMap of request
 * parameters holds the shared query state. The region, rent-type, price, "more" and sort popups,
 * the search screen and the launch intent all edit keys in it, then call autoRefresh, which goes
 * through refreshData to request page 1; a pull-up calls loadData for the next page. Each filter
 * check box opens its own lazily built popup and dismisses the others, and each popup callback
 * both updates the map and restyles the matching check box label. onCreate must bind views and
 * create the map before initData, because initData writes to both.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.ApartmentListModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.HouseListQueryCondition;
import com.taldetor.jzhf.model.SelectMoreBean;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.apartment.adapter.ApartmentListAdapter;
import com.taldetor.jzhf.ui.widget.FilterMorePopupWindow;
import com.taldetor.jzhf.ui.widget.HouseSelectPricePopupWindow;
import com.taldetor.jzhf.ui.widget.RegionFristBean;
import com.taldetor.jzhf.ui.widget.RegionSecondBean;
import com.taldetor.jzhf.ui.widget.RegionThirdBean;
import com.taldetor.jzhf.ui.widget.SelectPriceOrHouseTypePopupWindow;
import com.taldetor.jzhf.ui.widget.SelectRegionPopupWindow;
import com.taldetor.jzhf.ui.widget.SortPopupWindow;
import com.taldetor.jzhf.ui.widget.adapter.SelectMorePopWindowAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.yunxin.ui.activity.MessageListActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公寓列表
 */
public class ApartmentListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The four filter toggles; checking one opens its popup and unchecking closes it, all through
     * onCheckedChanged.
     */
    @BindView(R.id.check_more)
    CheckBox check_more;
    @BindView(R.id.check_quyu)
    CheckBox check_quyu;
    @BindView(R.id.check_house_type)
    CheckBox check_house_type;
    @BindView(R.id.check_price)
    CheckBox check_price;
    @BindView(R.id.apartment_listView)
    ListView listView;

    @BindView(R.id.load_dataView)
    RefreshLayout refreshLayout;
    @BindView(R.id.search_clear)
    ImageView search_clear;
    @BindView(R.id.search_text)
    TextView search_text;

    @BindView(R.id.rela_enpty_list)
    RelativeLayout rela_enpty_list;

    @BindView(R.id.frame_list)
    FrameLayout frame_list;
    @BindView(R.id.sort)
    ImageView sort;

    @BindView(R.id.status_bar)
    View statusBar;

    @BindView(R.id.toolbar_container)
    FrameLayout mToolbarContainer;

    @BindView(R.id.tv_im_num)
    TextView mTvImNum;

    @BindView(android.R.id.content)
    View contentView;

    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    private ApartmentListAdapter adapter;
    /**
     * Next page number to request: refreshData resets it to 1 and every non-empty response
     * increments it, so after a successful first page it holds 2 and the next pull-up asks for
     * page 2.
     */
    private int page;

    private List<List<SelectMoreBean>> selectMoreDatas;
    /**
     * Query parameters sent with every list request; any filter change must edit this map before
     * calling autoRefresh, otherwise the new request still carries the old filter.
     */
    private HashMap<String, String> map;
    /**
     * Request parameter names used as keys in map; popup callbacks can also supply key strings of
     * their own.
     */
    private final String RENT_TYPE = "rentType";
    private final String CITY_ID = "cityId";
    private final String PAGE = "pageNum";
    private final String BUILD_REGION = "buildRegion";

    private final String ROOM_NUM = "room";
    private final String AREA = "area";
    private final String PRICE = "price";
    private final String USEAGE_ID = "houseUseage";
    private final String TAGS = "tags";
    private final String KEYWORD = "buildName";
    private final String SECTION_ID = "sectionId";
    private final String BUILD_ID = "buildId";
    private final String SORT = "sort";
    private final String CHECKINTIME = "checkInTime";
    private final String SEXNOW = "sexNow";
    private final String LNG = "lng";
    private final String LAT = "lat";
    private final String RADIUS = "radius";

    /**
     * Currency suffix appended to price labels and handed to the price popup.
     */
    private String unit = "元";

    private HouseSelectPricePopupWindow mPopupWindow_price;
    private SelectPriceOrHouseTypePopupWindow mPopupWindow_rent_type;
    private SelectRegionPopupWindow mPopupWindow_quyu;
    private SortPopupWindow sortPopupWindow;

    private ApartmentRepository apartmentRepository;

    /**
     * Price options for the price popup, where index i's text is the label and its value is the
     * request value; index 0 is treated as "no price filter".
     */
    private List<HouseListQueryCondition.PriceQueryCondition> priceArray = new ArrayList<HouseListQueryCondition.PriceQueryCondition>();

    /**
     * Parallel arrays: the label at index i pairs with the request value at the same index in
     * rentTypeUploadeArray.
     */
    private String[] rentTypeArray;
    private String[] rentTypeUploadeArray;
    /**
     * Parallel sort arrays: sortArray holds labels and sortArray_update holds the request values
     * at matching positions.
     */
    private String[] sortArray;
    private String[] sortArray_update;

    /**
     * Last location reported by the location callback; these stay 0 until a fix arrives, and they
     * are only copied into map when the region popup asks for new coordinates.
     */
    private double latitude;
    private double longitude;

    /**
     * Identifies the search screen's result in onActivityResult.
     */
    public static int SEARCH_BUILD_REQUEST_CODE = 123;
    //来源类型："search" 或 "community"
    private String intentType;
    /**
     * City id read from the current locate in onCreate; it is stored under CITY_ID and survives
     * every key-clearing helper.
     */
    private String cityId;
    private String locationRegionId;
    private String searchContext;
    private String locationRegionName;

    /**
     * Building id passed in by a "community" launch, if any.
     */
    private String buildId;

    /**
     * 返回筛选内容
     */
    SelectRegionPopupWindow.SelectRegionData selectRegionData = new SelectRegionPopupWindow.SelectRegionData() {

        // Fired when the region filter is cleared: all area and search keys are dropped, the list
        // reloads, and the label reverts to its neutral style.
        @Override
        public void onSelectRegion() {
            removeAreaUploadKey();
            autoRefresh();
            check_quyu.setText("区域");
            check_quyu.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        }

        // When isSetNew is set, the last known coordinates are sent along with the chosen key, so
        // a position filter uses whatever location callback ran most recently.
        @Override
        public void onSelectRegion(String regionName, String key, String regionId, boolean isSetNew) {
            removeAreaUploadKey();
            if (isSetNew) {
                map.put("lat", latitude + "");
                map.put("lng", longitude + "");
                map.put(key, regionId);
            } else {
                map.put(key, regionId);
            }
            autoRefresh();
            check_quyu.setText(regionName);
            check_quyu.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
        }

        // A section pick sends both the district and the section id, so the request carries two
        // keys.
        @Override
        public void onSelectRegion(String regionName, String districtKey, String districtId, String sectionKey, String sectionId) {
            removeAreaUploadKey();
            map.put(districtKey, districtId);
            map.put(sectionKey, sectionId);
            autoRefresh();
            check_quyu.setText(regionName);
            check_quyu.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
        }
    };

    /**
     * 选择房屋价格
     */
    private HouseSelectPricePopupWindow.OnChoosePriceRange choosePriceLisenter = new HouseSelectPricePopupWindow.OnChoosePriceRange() {
        @Override
        public void chooseValue(int index, int position) {
            // Position 0 means no price limit: the key is removed rather than sent with an empty
            // value.
            if (position == 0) {
                check_price.setText("租金");
                check_price.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                map.remove(PRICE);

                autoRefresh();
                return;
            }
            // The request value and the label both come from priceArray at the same index as the
            // tapped row.
            map.put(PRICE, priceArray.get(position).getValue());
            autoRefresh();
            check_price.setText(priceArray.get(position).getText());
            check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));

        }
    };
    HouseSelectPricePopupWindow.InputPrice inputPrice = new HouseSelectPricePopupWindow.InputPrice() {

        // Validates free-typed bounds and encodes them as "min:max"; for example, minimum 1500
        // with no maximum sends "1500:1000000", and no minimum with maximum 3000 sends "0:3000".
        @Override
        public void inputPrice(int position, String minPrice, String maxPrice) {
            // Both fields empty leaves the popup open with a prompt, and map is not changed.
            if ("".equals(minPrice) && "".equals(maxPrice)) {
                PromptUtil.showToast("请输入价格");
            } else if ("".equals(maxPrice)) {
                mPopupWindow_price.dismiss();
                check_price.setText(minPrice + unit + "以上");
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.put(PRICE, minPrice + ":" + 1000000);
                autoRefresh();
            } else if ("".equals(minPrice)) {
                mPopupWindow_price.dismiss();
                check_price.setText(maxPrice + unit + "以下");
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.put(PRICE, 0 + ":" + maxPrice);
                autoRefresh();
            } else if (Integer.valueOf(minPrice) > Integer.valueOf(maxPrice)) {
                PromptUtil.showToast("请输入正确价格");
            } else {
                // Before dismissing, the popup's preset selection is set back to position 0, since
                // a typed range replaces any preset.
                mPopupWindow_price.setPosition(0);
                mPopupWindow_price.dismiss();
                check_price.setText(minPrice + "-" + maxPrice + unit);
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.put(PRICE, minPrice + ":" + maxPrice);
                autoRefresh();
            }

        }
    };

    /**
     * 选择出租方式
     */
    private SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType selectCategory_rentType = new SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType() {
        @Override
        public void chooseValue(int posiotion) {
            // Position 0 removes the rent-type filter; any other position sends the matching entry
            // of rentTypeUploadeArray and shows the label at the same index.
            if (posiotion == 0) {
                check_house_type.setText("出租方式");
                check_house_type.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                map.remove(RENT_TYPE);
                autoRefresh();
                return;
            }
            map.put(RENT_TYPE, rentTypeUploadeArray[posiotion]);
            autoRefresh();
            check_house_type.setText(rentTypeArray[posiotion]);
            check_house_type.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
        }

    };
    /**
     * 选择更多
     */
    private FilterMorePopupWindow filterMorePopupWindow;

    private SelectMorePopWindowAdapter.ApartmentChooseMoreData chooseData = new SelectMorePopWindowAdapter.ApartmentChooseMoreData() {
        @Override
        public void chooseData(String checkInTimeKey, String checkInTimeValue, String roomKey, String roomValue, String areaKey, String areaValue, String sexKey, String sexValue, String tagKey, String tagValue) {
            // All five keys null means everything in the "more" panel was cleared, so
            // cleanSelectRefresh removes the five keys and reloads.
            if (checkInTimeKey == null && roomKey == null && areaKey == null && sexKey == null && tagKey == null) {
                check_more.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                cleanSelectRefresh();

            } else {
                // Each group is handled independently: a null key removes that constant's entry,
                // and a non-null key is stored under the key string the popup supplies.
                if (checkInTimeKey == null) {
                    map.remove(CHECKINTIME);
                } else {
                    map.put(checkInTimeKey, checkInTimeValue);
                }

                if (roomKey == null) {
                    map.remove(ROOM_NUM);
                } else {
                    map.put(roomKey, roomValue);
                }
                if (areaKey == null) {
                    map.remove(AREA);
                } else {
                    map.put(areaKey, areaValue);
                }
                if (sexKey == null) {
                    map.remove(SEXNOW);
                } else {
                    map.put(sexKey, sexValue);
                }
                if (tagKey == null) {
                    map.remove(TAGS);
                } else {
                    map.put(tagKey, tagValue);
                }
                autoRefresh();
                check_more.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
            }
        }
    };
    private RegionFristBean regionFristBean;

    /**
     * Returning true without inflating anything shows no menu from this method.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.action_subscribe) {//跳转到公寓栏订阅
            // The subscription list opens only when needLogin() returns false.
            if (!needLogin()) {
                Intent intent = new Intent(this, ApartmentSubscribeListActivity.class);
                startActivity(intent);
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Every checked branch follows the same steps: build the popup on first use, dismiss the other
     * three popups, then drop it below mLinearTitle. Unchecking dismisses only that box's own
     * popup, if it has been built.
     */
    @OnCheckedChanged({R.id.check_more, R.id.check_quyu, R.id.check_house_type, R.id.check_price})
    void onCheckedChanged(CheckBox checkBox, boolean ischecked) {
        switch (checkBox.getId()) {

            case R.id.check_quyu:
                if (ischecked) {
                    if (mPopupWindow_quyu == null) {
                        mPopupWindow_quyu = new SelectRegionPopupWindow(check_quyu, regionFristBean, "", this);
                        mPopupWindow_quyu.setSelectRegionData(selectRegionData);
                    }
                    if (mPopupWindow_price != null) {
                        mPopupWindow_price.dismiss();
                    }
                    if (mPopupWindow_rent_type != null) {
                        mPopupWindow_rent_type.dismiss();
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
            case R.id.check_house_type:
                if (ischecked) {
                    if (mPopupWindow_rent_type == null) {
                        mPopupWindow_rent_type = new SelectPriceOrHouseTypePopupWindow(check_house_type, rentTypeArray, this, selectCategory_rentType);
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
                    mPopupWindow_rent_type.showAsDropDown(mLinearTitle);

                } else {
                    if (mPopupWindow_rent_type != null) {
                        mPopupWindow_rent_type.dismiss();
                    }
                }
                break;
            case R.id.check_price:
                if (ischecked) {
                    if (mPopupWindow_price == null) {
                        // The price popup receives the combined height of the toolbar container
                        // and the title row. That height is measured when the popup is first
                        // opened, after layout, so both heights are real sizes.
                        mPopupWindow_price = new HouseSelectPricePopupWindow(this, priceArray, null, check_price, choosePriceLisenter, mToolbarContainer.getHeight() + mLinearTitle.getHeight());
                        mPopupWindow_price.setPriceUnit(unit);
                        mPopupWindow_price.setDefaultValue();
                        mPopupWindow_price.setInputPriceListener(inputPrice);
                    }

                    if (mPopupWindow_quyu != null) {
                        mPopupWindow_quyu.dismiss();
                    }
                    if (mPopupWindow_rent_type != null) {
                        mPopupWindow_rent_type.dismiss();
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
            case R.id.check_more:
                if (ischecked) {
                    // The "more" popup is built from selectMoreDatas, which initData fills at
                    // startup.
                    if (filterMorePopupWindow == null) {
                        filterMorePopupWindow = new FilterMorePopupWindow(this, check_more, selectMoreDatas, 2);
                        filterMorePopupWindow.setChooseMoreDataListener(chooseData);

                    }
                    if (mPopupWindow_quyu != null) {
                        mPopupWindow_quyu.dismiss();
                    }
                    if (mPopupWindow_price != null) {
                        mPopupWindow_price.dismiss();
                    }
                    if (mPopupWindow_rent_type != null) {
                        mPopupWindow_rent_type.dismiss();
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

    @OnClick(R.id.frame_im)
    void jumpIm() {
        Intent intent = new Intent(this, MessageListActivity.class);
        startActivity(intent);
    }

    /**
     * The chosen building or keyword comes back through onActivityResult with
     * SEARCH_BUILD_REQUEST_CODE.
     */
    @OnClick(R.id.rela_search)
    void gotoSearch() {
        Intent intent = new Intent(this, ApartmentSearchActivity.class);
        startActivityForResult(intent, SEARCH_BUILD_REQUEST_CODE);
    }

    /**
     * Resets the screen to the unfiltered list. The rent-type and price popups are discarded so
     * the next open rebuilds them; the region, "more" and sort popups are reset in place.
     */
    @OnClick(R.id.search_clear)
    void clearSearchText() {
        search_text.setText(getResources().getString(R.string.hint_home_search));
        search_text.setTextColor(ContextCompat.getColor(this, R.color.hint_color_gary));
        search_clear.setVisibility(View.GONE);
        mPopupWindow_rent_type = null;
        mPopupWindow_price = null;
        setDefaultArea();
        setDefaultPrice();
        setDefaultRentType();
        setDefaultSelectMore();
        setDefaultSort();

        // removeAllUploadKey leaves CITY_ID in place, so the reload still targets the current
        // city.
        removeAllUploadKey();
        autoRefresh();
    }

    private CityModel cityRegion;

    /**
     * Order matters: views must be bound before setSearchText touches them, and map must exist
     * before initCityRegion and initData write to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_apartment_list);
        // Binding happens right after setContentView so every @BindView field is set before any
        // other setup code.
        unbinder = ButterKnife.bind(this);
        cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        setImmersiveStatusBar(true, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        intentType = intent.getStringExtra("intentType");
        searchContext = intent.getStringExtra("searchContext");
        if (!TextUtils.isEmpty(searchContext)) {
            setSearchText(searchContext);
        } else {
            setSearchText("");
        }
        // A fresh map per creation; initData puts the city id in first.
        map = new HashMap<String, String>();
        initCityRegion();
        initData();
    }

    @OnClick(R.id.igv_back)
    public void closeImage() {

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unread total from the messaging SDK's MsgService, refreshed on every resume so the badge
        // reflects messages read elsewhere; for example 7 shows "7", 150 shows "99+", and 0 hides
        // the badge.
        int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (count > 0) {
            if (count > 0) {
                String text = "" + count;
                if (count >= 100) {
                    text = "99+";
                }
                mTvImNum.setVisibility(View.VISIBLE);
                mTvImNum.setText(text);
            }
        } else {
            mTvImNum.setVisibility(View.GONE);
        }
    }

    /**
     * An empty text shows the hint in the hint colour and hides the clear button; any other text
     * shows the text and the clear button.
     */
    private void setSearchText(String text) {
        if (TextUtils.isEmpty(text)) {
            search_text.setText(getResources().getString(R.string.hint_home_search));
            search_text.setTextColor(ContextCompat.getColor(this, R.color.hint_color_gary));
            search_clear.setVisibility(View.GONE);
        } else {
            search_text.setText(text);
            search_text.setTextColor(ContextCompat.getColor(this, R.color.color_primary_black_no_title));
            search_clear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the adapter, the launch-specific keys, the filter option arrays and the pull
     * listener, starts the first load, then starts location updates.
     */
    private void initData() {
        adapter = new ApartmentListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        map.put(CITY_ID, cityId);
        // A "search" launch filters by keyword; a "community" launch also adds the building id
        // when one was passed. Both drop any region key.
        if ("search".equals(intentType)) {
            setDefaultArea();
            map.put(KEYWORD, searchContext);
            map.remove(BUILD_REGION);
        } else if ("community".equals(intentType)) {
            buildId = getIntent().getStringExtra("build_id");
            setDefaultArea();
            if (!TextUtils.isEmpty(buildId)) {
                map.put(BUILD_ID, buildId);
                map.put(KEYWORD, searchContext);
            } else {
                map.put(KEYWORD, searchContext);
            }
            map.remove(BUILD_REGION);
        }
        apartmentRepository = ApartmentRepository.getInstance();
        // Price options come from the city's query conditions when present; otherwise they are
        // built from two resource arrays paired by index.
        if (cityRegion != null && cityRegion.getHouseListQueryCondition() != null) {
            priceArray = cityRegion.getHouseListQueryCondition().getApartmentPriceList();
        } else {
            String[] priceArrayTitle = getResources().getStringArray(R.array.apartment_price_array);
            String[] priceArrayValue = getResources().getStringArray(R.array.apartment_price_upload_array);
            for (int i = 0; i < priceArrayTitle.length; i++) {
                HouseListQueryCondition.PriceQueryCondition price = new HouseListQueryCondition.PriceQueryCondition();
                price.setText(priceArrayTitle[i]);
                price.setValue(priceArrayValue[i]);
                priceArray.add(i, price);
            }
        }
        rentTypeArray = getResources().getStringArray(R.array.apartment_rent_type_array);
        rentTypeUploadeArray = getResources().getStringArray(R.array.apartment_rent_type_upload_array);
        sortArray = getResources().getStringArray(R.array.sort_array);
        sortArray_update = getResources().getStringArray(R.array.sort_array_update);

        // A pull-down restarts from page 1; a pull-up sends the page counter left by the last
        // successful response.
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
        // The first load starts before location is requested, so it does not wait for a position
        // fix.
        autoRefresh();
        // The location callback only stores coordinates; it does not trigger a reload, and a
        // failure leaves them unchanged.
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.initLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocation(BDLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }

            @Override
            public void onFailed() {

            }
        });

        initSelectMoreData();

    }


    /**
     * 下拉刷新
     */
    private void refreshData(HashMap<String, String> map) {
        // Every refresh starts at page 1 and writes that into map, so a later pull-up continues
        // from this result.
        page = 1;
        map.put(PAGE, String.valueOf(page));
        apartmentRepository.getApartmentList(map).compose(this.<ApartmentListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ApartmentListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure, the spinner and refresh indicator stop, and the error popup
                        // is posted to the UI queue anchored on frame_list.
                        super.onError(throwable);
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                        contentView.post(new Runnable() {
                            @Override
                            public void run() {
                                showSystemErrorPopupWindow(frame_list);
                            }
                        });
                    }

                    @Override
                    public void onNext(final ApartmentListModel model) {
                        super.onNext(model);
                        refreshLayout.refreshComplete();
                        contentView.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissSystemErrorPopupWindow();
                            }
                        });
                        dismissProgressBar();
                        // The banner header is added only while the list has no header, so
                        // repeated refreshes do not stack banners.
                        if (!TextUtils.isEmpty(model.getBanner()) && listView.getHeaderViewsCount() == 0) {
                            int margins = 15;
                            int pictureWidth = 336;
                            int pictureHeight = 95;

                            // Banner width is the screen width minus 15dp on each side, and the
                            // height keeps a 336:95 ratio. For example, a 1080px screen at density
                            // 3 gives 1080-90=990px wide and 990/336*95≈279.9, truncated to 279px.
                            int width = ScreenHelper.getScreenWidth((ApartmentListActivity.this)) - ScreenHelper.dip2px(ApartmentListActivity.this, margins) * 2;
                            float height = (float) width / pictureWidth * pictureHeight;
                            AbsListView.LayoutParams absParams = new AbsListView.LayoutParams(width, (int) height);
                            WindowManager wm = (WindowManager) ApartmentListActivity.this.getSystemService(Context.WINDOW_SERVICE);
                            DisplayMetrics dm = new DisplayMetrics();
                            wm.getDefaultDisplay().getMetrics(dm);
                            ImageView bannerImg = new ImageView(ApartmentListActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            bannerImg.setLayoutParams(params);
                            bannerImg.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(ApartmentListActivity.this).load(new CustomImageSizeModelFutureStudio(model.getBanner())).
                                    error(R.drawable.apartmentbanner).placeholder(R.drawable.apartmentbanner).diskCacheStrategy(DiskCacheStrategy.ALL).into(bannerImg);
                            CardView cardView = new CardView(ApartmentListActivity.this);
                            cardView.setLayoutParams(absParams);
                            cardView.setRadius(10f);
                            cardView.setCardElevation(0);
                            cardView.addView(bannerImg);
                            listView.addHeaderView(cardView);
                        }
                        // A non-empty page replaces the adapter data, scrolls to the top and moves
                        // page to 2; an empty result clears the list and shows the empty-state
                        // view instead.
                        List<ApartmentListModel.ListBean> listBean = model.getList();
                        if (listBean != null && listBean.size() > 0) {
                            page++;
                            adapter.setData(listBean);
                            listView.setSelection(0);
                            frame_list.setVisibility(View.VISIBLE);
                            rela_enpty_list.setVisibility(View.GONE);
                        } else {
                            adapter.clearData();
                            listView.setEmptyView(rela_enpty_list);
                            frame_list.setVisibility(View.GONE);
                            rela_enpty_list.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    @Override
    protected void onSystemErrorTryAgainClick() {
        super.onSystemErrorTryAgainClick();
        autoRefresh();
    }

    /**
     * 上拉加载
     */
    private void loadData(HashMap<String, String> map) {
        // Reads the page number that onLoadMore stored in map just before this call.
        apartmentRepository.getApartmentList(map).compose(this.<ApartmentListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ApartmentListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissSystemErrorPopupWindow();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(ApartmentListModel model) {
                        super.onNext(model);
                        refreshLayout.refreshComplete();
                        List<ApartmentListModel.ListBean> listBean = model.getList();
                        // Only a non-empty page advances the counter; an empty one calls
                        // refreshComplete(true) and leaves page unchanged, so a retry asks for the
                        // same page.
                        if (listBean != null && listBean.size() > 0) {
                            page++;
                            adapter.addData(listBean);
                        } else {
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });
    }

    /**
     * 初始化筛选数据
     */
    private void initSelectMoreData() {
        // Five groups in a fixed order: check-in time, room count, area, sex and tags. Each bean
        // carries a group number, a label, the group title, the request key and the request value.
        selectMoreDatas = new ArrayList<>();
        List<SelectMoreBean> selectMoreBeen1 = new ArrayList<>();
        selectMoreBeen1.add(new SelectMoreBean(5, "立即入住", "入住时间", "checkInTime", "1", true));
        selectMoreBeen1.add(new SelectMoreBean(5, "一周内", "入住时间", "checkInTime", "2", true));
        selectMoreBeen1.add(new SelectMoreBean(5, "两周内", "入住时间", "checkInTime", "3", true));
        List<SelectMoreBean> selectMoreBeen2 = new ArrayList<>();
        selectMoreBeen2.add(new SelectMoreBean(6, "一室", "户型", "room", "1", true));
        selectMoreBeen2.add(new SelectMoreBean(6, "二室", "户型", "room", "2", true));
        selectMoreBeen2.add(new SelectMoreBean(6, "三室", "户型", "room", "3", true));
        selectMoreBeen2.add(new SelectMoreBean(6, "四室", "户型", "room", "4", true));
        selectMoreBeen2.add(new SelectMoreBean(6, "五室", "户型", "room", "5", true));
        selectMoreBeen2.add(new SelectMoreBean(6, "五室以上", "户型", "room", "6", true));
        List<SelectMoreBean> selectMoreBeen3 = new ArrayList<>();
        // Area values use the same "min:max" form as price values.
        selectMoreBeen3.add(new SelectMoreBean(7, "10以下", "面积(平米)", "area", "0:10", true));
        selectMoreBeen3.add(new SelectMoreBean(7, "10-30", "面积(平米)", "area", "10:30", true));
        selectMoreBeen3.add(new SelectMoreBean(7, "30-50", "面积(平米)", "area", "30:50", true));
        selectMoreBeen3.add(new SelectMoreBean(7, "50-70", "面积(平米)", "area", "50:70", true));
        selectMoreBeen3.add(new SelectMoreBean(7, "70-90", "面积(平米)", "area", "70:90", true));
        selectMoreBeen3.add(new SelectMoreBean(7, "90以上", "面积(平米)", "area", "90:99999", true));
        List<SelectMoreBean> selectMoreBeen4 = new ArrayList<>();
        selectMoreBeen4.add(new SelectMoreBean(8, "全是汉子", "性别", "sexNow", "1", true));
        selectMoreBeen4.add(new SelectMoreBean(8, "全是妹子", "性别", "sexNow", "2", true));
        List<SelectMoreBean> selectMoreBeen5 = new ArrayList<>();
        selectMoreBeen5.add(new SelectMoreBean(9, "可月付", "特色", "tags", "5", false));
        selectMoreBeen5.add(new SelectMoreBean(9, "独卫", "特色", "tags", "1", false));
        selectMoreBeen5.add(new SelectMoreBean(9, "飘窗", "特色", "tags", "3", false));
        selectMoreBeen5.add(new SelectMoreBean(9, "阳台", "特色", "tags", "2", false));
        selectMoreBeen5.add(new SelectMoreBean(9, "空调", "特色", "tags", "4", false));
        selectMoreBeen5.add(new SelectMoreBean(9, "厨房", "特色", "tags", "6", false));
        selectMoreDatas.add(selectMoreBeen1);
        selectMoreDatas.add(selectMoreBeen2);
        selectMoreDatas.add(selectMoreBeen3);
        selectMoreDatas.add(selectMoreBeen4);
        selectMoreDatas.add(selectMoreBeen5);

    }

    /**
     * Scrolls back to the first row after the header, shows the progress bar, then reloads page 1
     * with the current map.
     */
    private void autoRefresh() {
        listView.setSelectionAfterHeaderView();
        showProgressBar();
        refreshData(map);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.sort)
    void setSort() {
        // Built once with position 0 selected. Position 0 removes the sort key; any other position
        // sends sortArray_update at that index, records the choice with setPos and closes the
        // popup.
        if (sortPopupWindow == null) {
            sortPopupWindow = new SortPopupWindow(this, sortArray, 0, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        map.remove(SORT);
                        autoRefresh();
                        sortPopupWindow.setPos(position);
                        sortPopupWindow.dismiss();
                    } else {
                        map.put(SORT, sortArray_update[position]);
                        autoRefresh();
                        sortPopupWindow.setPos(position);
                        sortPopupWindow.dismiss();
                    }

                }
            });

        }
        // Shown at the bottom of the window that holds the sort view, not as a drop-down.
        sortPopupWindow.showAtLocation(sort, Gravity.BOTTOM, 0, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or a missing result Intent leaves the list and filters untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SEARCH_BUILD_REQUEST_CODE) {
            String buildid = data.getStringExtra("houseId");
            String buildName = data.getStringExtra("searchContext");
            setSearchText(buildName);
            // A new search replaces every filter: all keys except the city are cleared, the
            // keyword and optional building id are set, every filter label is reset, and the list
            // reloads.
            removeAllUploadKey();
            if (TextUtils.isEmpty(buildid)) {
                map.put(KEYWORD, buildName);
            } else {
                map.put(BUILD_ID, buildid);
                map.put(KEYWORD, buildName);
            }
            setDefaultArea();
            setDefaultPrice();
            setDefaultRentType();
            setDefaultSelectMore();
            setDefaultSort();
            autoRefresh();
        }

    }

    /**
     * Removes every filter key, including PAGE, but not CITY_ID; refreshData puts PAGE back on the
     * next load.
     */
    public void removeAllUploadKey() {
        map.remove(RENT_TYPE);
        map.remove(PAGE);
        map.remove(BUILD_REGION);
        map.remove(ROOM_NUM);
        map.remove(AREA);
        map.remove(PRICE);
        map.remove(USEAGE_ID);
        map.remove(TAGS);
        map.remove(KEYWORD);
        map.remove(SECTION_ID);
        map.remove(BUILD_ID);
        map.remove(SORT);
        map.remove(CHECKINTIME);
        map.remove(SEXNOW);
        map.remove(LNG);
        map.remove(LAT);
        map.remove(RADIUS);


    }


    /**
     * 去除掉 区域筛选（区域，搜索，定位）之前的key
     */
    private void removeAreaUploadKey() {
        // Region, coordinates, keyword and building id exclude one another, so any new area choice
        // clears all of them and the search label goes back to the hint.
        map.remove(BUILD_REGION);
        map.remove(SECTION_ID);
        map.remove(LAT);
        map.remove(LNG);
        map.remove(RADIUS);
        map.remove(KEYWORD);
        map.remove(BUILD_ID);
        search_text.setText(getResources().getString(R.string.hint_home_search));
        search_text.setTextColor(ContextCompat.getColor(this, R.color.hint_color_gary));
        search_clear.setVisibility(View.GONE);

    }

    /**
     * Clears just the five "more" keys and reloads, leaving region, price, rent type and sort in
     * place.
     */
    private void cleanSelectRefresh() {
        map.remove(CHECKINTIME);
        map.remove(ROOM_NUM);
        map.remove(AREA);
        map.remove(SEXNOW);
        map.remove(TAGS);
        autoRefresh();
    }

    /**
     * When there is no current locate, regionFristBean stays null and the region popup is built
     * from null data.
     */
    private void initCityRegion() {
        cityRegion = CommonRepository.getInstance().getCurrentLocate();
        if (cityRegion != null) {
            initRegion();
        }
    }

    /**
     * 初始化 区域 数据
     */
    private void initRegion() {
        // Converts the city's region list into the region popup's tree. The first region becomes a
        // single entry with an empty key and id. Every later region lists its sections, where the
        // first section sends only buildRegion with the region's id and each other section sends
        // buildRegion plus sectionId.
        List<RegionSecondBean> regionSecondBean = new ArrayList<>();
        List<CityModel.RegListBean> regList = cityRegion.getRegList();
        if (regList == null) {
            return;
        }
        for (int i = 0; i < regList.size(); i++) {
            if (i == 0) {
                RegionSecondBean second = new RegionSecondBean(regList.get(i).getRegName(), "", "");
                regionSecondBean.add(second);
            } else {
                List<RegionThirdBean> regionThirdBean = new ArrayList<>();
                List<CityModel.RegListBean.SectionsBean> sections = regList.get(i).getSections();
                for (int j = 0; j < sections.size(); j++) {
                    if (j == 0) {
                        RegionThirdBean third = new RegionThirdBean(sections.get(j).getSectionName(), "buildRegion", regList.get(i).getRegId());

                        regionThirdBean.add(third);
                    } else {
                        RegionThirdBean three = new RegionThirdBean(sections.get(j).getSectionName(), "buildRegion", "sectionId",
                                sections.get(j).getRegId(), sections.get(j).getSectionId());
                        regionThirdBean.add(three);
                    }
                }
                RegionSecondBean two = new RegionSecondBean(regList.get(i).getRegName(), "buildRegion", regList.get(i).getRegId(), true, regionThirdBean);

                regionSecondBean.add(two);
            }

        }
        // The root node is labelled with the same text setDefaultArea shows on check_quyu.
        regionFristBean = new RegionFristBean("区域", regionSecondBean);
    }

    /**
     * Builds the region popup if it does not exist yet, so its selection can be reset even before
     * the user has opened it.
     */
    public void setDefaultArea() {
        check_quyu.setText("区域");
        check_quyu.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        if (mPopupWindow_quyu != null) {
            mPopupWindow_quyu.setDefaultValue();
        } else {
            mPopupWindow_quyu = new SelectRegionPopupWindow(check_quyu, regionFristBean, "", this);
            mPopupWindow_quyu.setSelectRegionData(selectRegionData);
            mPopupWindow_quyu.setDefaultValue();
        }
    }

    /**
     * The price and rent-type popups are reset only if they exist; one that was discarded or never
     * built is created fresh on the next open.
     */
    private void setDefaultPrice() {
        check_price.setText("租金");
        check_price.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        if (mPopupWindow_price != null) {
            mPopupWindow_price.setDefaultValue();
        }
    }

    private void setDefaultRentType() {
        check_house_type.setText("出租方式");
        check_house_type.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        if (mPopupWindow_rent_type != null) {
            mPopupWindow_rent_type.setDefaultValue();
        }
    }

    /**
     * 设置更多的初始状态
     */
    private void setDefaultSelectMore() {
        // clearSelect resets the "more" popup's chosen items to match the restored label.
        check_more.setText("更多");
        check_more.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
        if (filterMorePopupWindow != null) {
            filterMorePopupWindow.clearSelect();
        }

    }

    /**
     * 设置排序的初始状态
     */
    private void setDefaultSort() {
        // Only the popup's highlighted position is reset; callers remove the SORT key themselves.
        if (sortPopupWindow != null) {
            sortPopupWindow.setPos(0);
        }
    }

    /**
     * The position counts the banner header. The parent's adapter returns null for that header, so
     * a banner tap does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ApartmentListModel.ListBean item = (ApartmentListModel.ListBean) parent.getAdapter().getItem(position);

        if (null == item) {
            return;
        }
        // With no skipJudgeValue, a rentType of "1" opens the ZZ detail screen and anything else
        // opens the HZ screen; this path returns before clickItemUpd.
        if (TextUtils.isEmpty(item.getSkipJudgeValue())) {
            if ("1".equals(item.getRentType())) {
                startActivity(ApartmentDetailZZActivity.getCallToApartmentDetail(this, item.getUuid(), item.getRoomUuid(), item.getSubscribeId()));
            } else {
                startActivity(ApartmentDetailHZActivity.getCallToApartmentHZDetail(this, item.getUuid(), item.getRoomUuid(), item.getSubscribeId()));
            }
            return;

        } else {
            //根据 skipJudgeValue 选择详情页类型
            switch (item.getSkipJudgeValue()) {
                // "1" and "3" open the ZZ detail screen, "2" and "4" open the HZ screen; any other
                // value opens nothing.
                case "1":
                    startActivity(ApartmentDetailZZActivity.getCallToApartmentDetail(this, item.getUuid(), item.getRoomUuid(), item.getSubscribeId()));
                    break;
                case "3":
                    startActivity(ApartmentDetailZZActivity.getCallToApartmentDetail(this, item.getUuid(), item.getRoomUuid(), item.getSubscribeId()));
                    break;
                case "2":
                    startActivity(ApartmentDetailHZActivity.getCallToApartmentHZDetail(this, item.getUuid(), item.getRoomUuid(), item.getSubscribeId()));
                    break;
                case "4":
                    startActivity(ApartmentDetailHZActivity.getCallToApartmentHZDetail(this, item.getUuid(), item.getRoomUuid(), item.getSubscribeId()));
                    break;
            }
        }

        // The header count is subtracted to get the adapter index; for example, with a banner
        // present, a tap at position 3 updates adapter item 2.
        adapter.clickItemUpd(position - listView.getHeaderViewsCount());
    }

    /**
     * The null check covers a destroy that happens before onCreate assigned the unbinder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
