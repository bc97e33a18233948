/*
 * Shows a Baidu map that marks either buildings for one case type (sale, lease or new houses) or
 * nearby agents inside the visible map bounds. initBaiduMap builds the tab row from the city's
 * button config, and checking a tab sets caseType, cancels pending requests, clears the markers
 * and reloads. Each load turns the visible bounds into min/max latitude and longitude strings,
 * queries a repository, and turns every result into a marker whose icon is a rendered view, with
 * broker avatars loaded through Glide. mOverlayList and two ConcurrentSkipListSets track the drawn
 * markers so duplicates are skipped and the count is capped. Tapping a marker opens a bottom popup
 * or a detail screen.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.AgentRepository;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.BuildModel;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.HouseModel;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.model.MapDefBtnBean;
import com.taldetor.jzhf.model.NearbyAgentModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;
import com.taldetor.jzhf.ui.widget.LocateErrorDialog2;
import com.taldetor.jzhf.ui.widget.MapGuideDialog;
import com.taldetor.jzhf.ui.widget.MoreMenuSelectDialog;
import com.taldetor.jzhf.util.CoordTransUtil;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.hjq.toast.ToastUtils;
import com.netease.nim.demo.session.SessionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import rx.Subscription;

public class MapActivity extends BaseActivity {
    /**
     * Assigned by the view binder during ButterKnife.bind, which is why these fields are not
     * private.
     */
    RadioGroup radioGroup;
    Toolbar toolbar_actionbar;
    TextView textFindHouses;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Current tab: "1" sale, "2" lease, "6" new houses, "8" agents. It decides which request runs,
     * how markers are drawn and what the title counts. It comes from the intent, falls back to
     * initButton's default when empty, and is rewritten by each tab listener.
     */
    private String caseType;
    private LocationUtil locationUtil = new LocationUtil();
    /**
     * Markers now on the map, building and agent alike, in insertion order. Index 0 is the oldest
     * and is the one removed when the count reaches 50.
     */
    private List<Marker> mOverlayList = new ArrayList<>();
    /**
     * Last page of buildings from getBuildList; addOverlay draws from it and setTitleText sums
     * counts over it.
     */
    private List<BuildModel> mHousesList;
    /**
     * Makes sure onWindowFocusChanged subtracts the toolbar height from mPopHeight only once.
     */
    private boolean initPopHeight;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Height handed to MapPopwindow. It starts as the visible frame height minus its top and the
     * status bar, and loses the toolbar container's height on first focus.
     */
    private int mPopHeight;
    /**
     * Fixed request parameters: every building request asks for page 1 with 20 items and source
     * "1".
     */
    private final String fromSource = "1";
    private final String pageNum = "1";
    private final String pageSize = "20";
    /**
     * Title of the last tapped marker, which addBuildMarker sets to the building id; the new-house
     * case passes it to the detail screen.
     */
    private String buildId;
    private LocateErrorDialog2 locateErrorDialog;
    private LocateErrorDialog2 locateErrorByPermissionDialog;
    /**
     * Last location result. When the current city is not the real one, its coordinates are
     * overwritten with the current city's centre, so onResetLocation recentres on that city.
     */
    private BDLocation mBdLocation;
    /**
     * Subscriptions are kept so cancelSubscribe can drop in-flight requests on a tab switch or in
     * onDestroy.
     */
    private Subscription getBuildSubscribe;
    private Subscription getNearbySubscribe;
    private Subscription newHouseSubscribe;
    /**
     * From the intent. When empty, getBuildList or getAgentInfoList fills it from the current
     * locate.
     */
    private String cityId;
    private MoreMenuSelectDialog mSystemRecommendDialog;
    /**
     * Set just before showReleaseDialog runs. It is true when the dialog is opened from an agent
     * popup, so the chosen item carries that agent, and false when it is opened from the
     * find-house button.
     */
    private boolean isExclusive;
    /**
     * Models whose markers are drawn, checked before every add so that overlapping bounds queries
     * do not draw the same agent or building twice. A ConcurrentSkipListSet without a comparator
     * orders its elements by compareTo, so membership depends on the models being Comparable, not
     * on equals.
     */
    private Set<NearbyAgentModel.BuildArchiveInfosBean> mAllAgentInfo = new ConcurrentSkipListSet<>();
    private Set<BuildModel> mAllBuildInfo = new ConcurrentSkipListSet<>();
    /**
     * Latest agent list from getAgentInfoList; addAgentOverlay draws from it.
     */
    private List<NearbyAgentModel.BuildArchiveInfosBean> buildAgentList;
    /**
     * Map status at the last reload. onMapStatusChangeFinish measures the next move against it to
     * decide whether to load again.
     */
    private MapStatus currentMapStatus;

    /**
     * 切换到二手房
     */
    private CompoundButton.OnCheckedChangeListener saleOnCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the checked side acts. RadioGroup also calls the previously checked button's
            // listener with false, and that call is ignored. Sibling tabs can be null because
            // initButton creates only the tabs the city config lists.
            if (isChecked) {
                radioSale.setTextColor(getResources().getColor(R.color.color_primary_black_no_title));
                radioSale.setBackgroundResource(R.drawable.button_shape_gray_map);
                if (radioLease != null) {
                    radioLease.setTextColor(getResources().getColor(R.color.gray));
                    radioLease.setBackgroundResource(0);
                }
                if (radioNewHouses != null) {
                    radioNewHouses.setTextColor(getResources().getColor(R.color.gray));
                    radioNewHouses.setBackgroundResource(0);
                }
                if (radioAgent != null) {
                    radioAgent.setTextColor(getResources().getColor(R.color.gray));
                    radioAgent.setBackgroundResource(0);
                }
                textFindHouses.setText("特权找好房，成交抽佣金全返奖励");
                textFindHouses.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.map_btn), null, null, null);
                // caseType must change before the reload, because getScreenLatlon and the marker
                // callbacks read it. Pending requests are cancelled and markers cleared first, so
                // a response from the old tab cannot land on the new one.
                caseType = "1";
                cancelSubscribe();
                cleanOverlay();
                getScreenLatlon();
                // Recreates the options menu; onCreateOptionsMenu adds no items.
                invalidateOptionsMenu();
            }
        }
    };

    /**
     * 切换到整租
     */
    private CompoundButton.OnCheckedChangeListener leaseOnCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                radioLease.setTextColor(getResources().getColor(R.color.color_primary_black_no_title));
                radioLease.setBackgroundResource(R.drawable.button_shape_gray_map);
                if (radioSale != null) {
                    radioSale.setTextColor(getResources().getColor(R.color.gray));
                    radioSale.setBackgroundResource(0);
                }
                if (radioNewHouses != null) {
                    radioNewHouses.setTextColor(getResources().getColor(R.color.gray));
                    radioNewHouses.setBackgroundResource(0);
                }
                if (radioAgent != null) {
                    radioAgent.setTextColor(getResources().getColor(R.color.gray));
                    radioAgent.setBackgroundResource(0);
                }
                textFindHouses.setText("特权找好房");
                textFindHouses.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.map_btn), null, null, null);
                // Same flow as the sale tab with case type "2"; only the label differs.
                caseType = "2";
                cancelSubscribe();
                cleanOverlay();
                getScreenLatlon();
                invalidateOptionsMenu();
            }
        }
    };
    /**
     * Tab buttons stay null until initButton adds them, and they are reassigned each time
     * initButton runs.
     */
    RadioButton radioLease;
    RadioButton radioSale;

    /**
     * 切换到新房
     */
    private CompoundButton.OnCheckedChangeListener newHouseOnCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                radioNewHouses.setTextColor(getResources().getColor(R.color.color_primary_black_no_title));
                radioNewHouses.setBackgroundResource(R.drawable.button_shape_gray_map);
                if (radioLease != null) {
                    radioLease.setTextColor(getResources().getColor(R.color.gray));
                    radioLease.setBackgroundResource(0);
                }
                if (radioSale != null) {
                    radioSale.setTextColor(getResources().getColor(R.color.gray));
                    radioSale.setBackgroundResource(0);
                }
                if (radioAgent != null) {
                    radioAgent.setTextColor(getResources().getColor(R.color.gray));
                    radioAgent.setBackgroundResource(0);
                }
                textFindHouses.setText("免费专车看房");
                textFindHouses.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_newhouse_callcar_white), null, null, null);
                // New houses load buildings through getScreenLatlon like sale and lease, but
                // tapping one of their markers opens the detail screen instead of a popup.
                caseType = "6";
                cancelSubscribe();
                cleanOverlay();
                getScreenLatlon();
                invalidateOptionsMenu();
            }
        }
    };
    RadioButton radioNewHouses;

    /**
     * 切换到经纪人
     */
    private CompoundButton.OnCheckedChangeListener findAgentOnCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                radioAgent.setTextColor(getResources().getColor(R.color.colorPrimary));
                radioAgent.setBackgroundResource(R.drawable.button_shape_gray_map);
                if (radioLease != null) {
                    radioLease.setTextColor(getResources().getColor(R.color.gray));
                    radioLease.setBackgroundResource(0);
                }
                if (radioSale != null) {
                    radioSale.setTextColor(getResources().getColor(R.color.gray));
                    radioSale.setBackgroundResource(0);
                }
                if (radioNewHouses != null) {
                    radioNewHouses.setTextColor(getResources().getColor(R.color.gray));
                    radioNewHouses.setBackgroundResource(0);
                }
                textFindHouses.setText("委托附近经纪人");
                textFindHouses.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_agent_nearby), null, null, null);
                // The agent tab loads through getAgentInfoList rather than getScreenLatlon, and
                // colours its label with colorPrimary rather than the black the other tabs use.
                caseType = "8";
                cancelSubscribe();
                cleanOverlay();
                getAgentInfoList();
                invalidateOptionsMenu();
            }
        }
    };
    RadioButton radioAgent;
    private int pos = -1;
    /**
     * Building popup from the most recent marker tap; every tap creates a new one.
     */
    private MapPopwindow mTestPopwindow = null;
    private int mnSeclectItem = 0;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The search action opens AppointAgentActivity; any other item goes to the base class.
            case R.id.action_search:
                Intent intent = new Intent(this, AppointAgentActivity.class);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // Measures the screen and the popup height before the map or any popup needs them.
        setHousePopHeight();
        // An intent case type wins; initButton only supplies its default when this is empty.
        caseType = getIntent().getStringExtra("case_type");
        cityId = getIntent().getStringExtra("cityId");
        // The order matters: the tabs must exist before the checks below, and initBaiduMap must
        // set mBaiduMap before initLocation or showLocationMap use it.
        initButton();
        initBaiduMap();
        isShowMapGuideDialog();
        initLocation(true);
        // Checking a tab fires its listener, which clears markers and starts the first load. If
        // the intent names a tab the city config did not create, no tab is checked.
        if ("1".equals(caseType) && radioSale != null) {
            radioSale.setChecked(true);
        } else if ("2".equals(caseType) && radioLease != null) {
            radioLease.setChecked(true);
        } else if ("6".equals(caseType) && radioNewHouses != null) {
            radioNewHouses.setChecked(true);
        } else if ("8".equals(caseType) && radioAgent != null) {
            radioAgent.setChecked(true);
        }
        // A cached coordinate centres the map right away, without waiting for the new locate
        // started by initLocation.
        if (LocationUtil.getCachedCoordinate() != null) {
            showLocationMap(LocationUtil.getCachedCoordinate());
        }
    }

    /**
     * 是否显示地图指南弹窗
     */
    private void isShowMapGuideDialog() {
        // The guide shows once: finding an advertisement with id "28" in the current locate's list
        // turns the preference off and opens the dialog. Until such an entry exists, the check
        // runs again on every visit.
        if (PrefUtils.getIsShowMapGuideDialog(this)) {
            if (CommonRepository.getInstance().getCurrentLocate() != null && CommonRepository.getInstance().getCurrentLocate().getAdvertisementDataBean() != null) {
                List<IndexBean> advertisementDataBean = CommonRepository.getInstance().getCurrentLocate().getAdvertisementDataBean();
                for (int i = 0; i < advertisementDataBean.size(); i++) {
                    if ("28".equals(advertisementDataBean.get(i).getId())) {
                        PrefUtils.setIsShowMapGuideDialog(this, false);
                        new MapGuideDialog(this, advertisementDataBean.get(i)).show();
                    }
                }
            }
        }

    }

    private void initButton() {
        // Clearing first lets this run again after a city change without duplicating tabs.
        radioGroup.removeAllViews();
        // Uses the current city's button list and falls back to the default locate's list when it
        // is null.
        List<MapDefBtnBean> mapDefBtnIds = CommonRepository.getInstance().getCurrentLocate().getMapDefBtnIds();
        if (mapDefBtnIds == null) {
            mapDefBtnIds = CommonRepository.getInstance().getDefaultLocate().getMapDefBtnIds();
        }
        String defaultCaseType = "2";
        // Tabs are added in list order, and any button whose def is "1" becomes the default, so
        // the last such button wins. Example: [{btnId "2"}, {btnId "1", def "1"}] adds lease then
        // sale and defaults to "1". An empty or missing list adds lease then sale with lease as
        // the default.
        if (mapDefBtnIds != null && mapDefBtnIds.size() > 0) {
            defaultCaseType = "2";
            for (int i = 0; i < mapDefBtnIds.size(); i++) {
                MapDefBtnBean bean = mapDefBtnIds.get(i);
                if ("1".equals(bean.getBtnId())) {
                    addSaleBtn();
                    if ("1".equals(bean.getDef())) {
                        defaultCaseType = "1";
                    }
                } else if ("2".equals(bean.getBtnId())) {
                    addLeaseBtn();
                    if ("1".equals(bean.getDef())) {
                        defaultCaseType = "2";
                    }
                } else if ("6".equals(bean.getBtnId())) {
                    addNewHousesBtn();
                    if ("1".equals(bean.getDef())) {
                        defaultCaseType = "6";
                    }
                } else if ("8".equals(bean.getBtnId())) {
                    addAgentBtn();
                    if ("1".equals(bean.getDef())) {
                        defaultCaseType = "8";
                    }
                }
            }
        } else {
            addLeaseBtn();
            addSaleBtn();
        }
        // The default only fills an empty caseType, so a type passed by the intent is kept even if
        // the city has no tab for it.
        if (TextUtils.isEmpty(caseType)) {
            caseType = defaultCaseType;
        }

    }

    /**
     * 添加经纪人按钮
     */
    private void addAgentBtn() {
        // Inflated with the content view as parent only to get its layout params (attachToRoot
        // false), then added to the radio group so it takes part in the group's single selection.
        radioAgent = (RadioButton) LayoutInflater.from(this).inflate(R.layout.btn_map_tab,
                (ViewGroup) findViewById(android.R.id.content), false);
        radioAgent.setText("经纪人");
        radioAgent.setOnCheckedChangeListener(findAgentOnCheckChangeListener);
        radioGroup.addView(radioAgent);
    }

    /**
     * 添加新房按钮
     */
    private void addNewHousesBtn() {
        radioNewHouses = (RadioButton) LayoutInflater.from(this).inflate(R.layout.btn_map_tab,
                (ViewGroup) findViewById(android.R.id.content), false);
        radioNewHouses.setText("新房");
        radioNewHouses.setOnCheckedChangeListener(newHouseOnCheckChangeListener);
        radioGroup.addView(radioNewHouses);
    }

    /**
     * 添加二手房按钮
     */
    private void addSaleBtn() {
        radioSale = (RadioButton) LayoutInflater.from(this).inflate(R.layout.btn_map_tab,
                (ViewGroup) findViewById(android.R.id.content), false);
        radioSale.setText("二手房");
        radioSale.setOnCheckedChangeListener(saleOnCheckChangeListener);
        radioGroup.addView(radioSale);
    }

    /**
     * 添加出租按钮
     */
    private void addLeaseBtn() {
        radioLease = (RadioButton) LayoutInflater.from(this).inflate(R.layout.btn_map_tab,
                (ViewGroup) findViewById(android.R.id.content), false);
        radioLease.setText("整租");
        radioLease.setOnCheckedChangeListener(leaseOnCheckChangeListener);
        radioGroup.addView(radioLease);
    }

    private void setHousePopHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        // Screen width and half the screen height set the size of the building popup.
        mScreenHeight = dm.heightPixels;
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // Example: a visible frame with top 0 and height 1920 and a 72 px status bar gives 1920 -
        // 0 - 72 = 1848. If the status_bar_height resource is missing, statusBarHeight stays -1
        // and the result is one pixel larger.
        mPopHeight = outRect.height() - outRect.top - statusBarHeight;
    }

    /**
     * Reached through the find_house click binding; caseType is never empty here because
     * initButton supplies a default. Sale and lease open the entrust form for the current tab.
     * Agents open the release dialog with no chosen agent. New houses need a real location and a
     * logged-in user, and then query the call-car status only when the city's flag is "1". Any
     * other case type does nothing.
     */
    void onFindHouse() {
        switch (caseType) {
            case "1":
            case "2":
                if (checkCurrentIsRealLocate()) {
                    Intent intent = new Intent(this, ReleaseEntrustActivity.class);
                    intent.putExtra("case_type", caseType);
                    startActivity(intent);
                }
                break;
            case "8":
                if (checkCurrentIsRealLocate()) {
                    isExclusive = false;
                    showReleaseDialog(null);
                }
                break;
            case "6":
                if (checkCurrentIsRealLocateForCall() && !needLogin()) {
                    if ("1".equals(CommonRepository.getInstance().getCurrentLocate().getCityFeeCallCar())) {
                        getCallCarStatus();
                    } else {
                        PromptUtil.showToast("您所在城市的专车服务正在建设中");
                    }
                }
                break;
        }

    }

    /**
     * Items 0 and 1 open the entrust form with case type "1" or "2"; items 2 and 3 open the
     * register form with "1" or "2". Each item checks the real location again and returns without
     * dismissing the dialog if that fails. With isExclusive set, the intent also carries the
     * chosen agent as an AgentModel plus vip_type "1", which needs a non-null nearbyAgentInfo;
     * setExpOnePerson supplies one.
     */
    private void showReleaseDialog(NearbyAgentModel.BuildArchiveInfosBean nearbyAgentInfo) {
        List<String> items = Arrays.asList(new String[]{"我要买房", "我要租房", "我是房东，我要卖房", "我是房东，我要出租"});
        mSystemRecommendDialog = new MoreMenuSelectDialog(this, items);
        mSystemRecommendDialog.setOnItemSelectedListener(new MoreMenuSelectDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                Intent intent = new Intent();
                switch (position) {
                    case 0:
                        pos = position;
                        if (!checkCurrentIsRealLocate()) {
                            return;
                        }
                        intent.setClass(MapActivity.this, ReleaseEntrustActivity.class);
                        intent.putExtra("case_type", "1");
                        break;
                    case 1:
                        pos = position;
                        if (!checkCurrentIsRealLocate()) {
                            return;
                        }
                        intent.setClass(MapActivity.this, ReleaseEntrustActivity.class);
                        intent.putExtra("case_type", "2");
                        break;
                    case 2:
                        if (!checkCurrentIsRealLocate()) {
                            return;
                        }
                        intent.setClass(MapActivity.this, RegisterSaleOrLeaseActivity.class);
                        intent.putExtra("INTENT_PARAM_CASE_TYPE", "1");
                        break;
                    case 3:
                        if (!checkCurrentIsRealLocate()) {
                            return;
                        }
                        intent.setClass(MapActivity.this, RegisterSaleOrLeaseActivity.class);
                        intent.putExtra("INTENT_PARAM_CASE_TYPE", "2");
                        break;
                }
                if (isExclusive) {
                    AgentModel agent = new AgentModel();
                    agent.setUserName(nearbyAgentInfo.getBrokerName());
                    agent.setId(nearbyAgentInfo.getBrokerArchiveId());
                    agent.setBuy_money(nearbyAgentInfo.getBuyMoney());
                    agent.setRent_money(nearbyAgentInfo.getRentMoney());
                    agent.setPortrait(nearbyAgentInfo.getBrokerHeadPhotoUrl());
                    if (!TextUtils.isEmpty(nearbyAgentInfo.getServiceRegs())) {
                        // serviceRegs is a comma-separated list; for example "3,7" becomes {"3",
                        // "7"}.
                        String[] split = nearbyAgentInfo.getServiceRegs().split(",");
                        agent.setRegIds(split);
                    }
                    intent.putExtra("agent", agent);
                    intent.putExtra("vip_type", "1");
                }
                mSystemRecommendDialog.dismiss();
                startActivity(intent);
            }
        });
        mSystemRecommendDialog.show();

    }


    /**
     * 检查是否能打车
     */
    private void getCallCarStatus() {
        // A progress bar shows until the request completes or fails. A successful response only
        // shows a toast pointing to the new-house detail screen. The subscription is bound to the
        // lifecycle and also kept for cancelSubscribe.
        showProgressBar();
        newHouseSubscribe = NewHouseRepository.getInstance().getCallCarStatus(null)
                .compose(bindToLifecycle())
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
                    public void onNext(ResultDataWithInfoModel<CallCarStatusModel> resultDataWithInfoModel) {
                        super.onNext(resultDataWithInfoModel);
                        ToastUtils.show("请前往对应的新房详情进行打车服务");
                    }
                });
    }


    /**
     * 回到当前位置
     */
    void onResetLocation() {
        // Runs only once location permission is granted. With no location yet,
        // initializeLocate(true) starts one. Otherwise the map animates to mBdLocation at zoom 18,
        // one step closer than showLocationMap uses.
        MyPermissionManager.getInstance().requestLocationPermissions(this, getString(R.string.current), isGranted -> {
            if (isGranted) {
                if (mBdLocation == null) {
                    initializeLocate(true);
                } else {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(new LatLng(mBdLocation == null ? 0.0 : mBdLocation.getLatitude(), mBdLocation == null ? 0.0 : mBdLocation.getLongitude()))
                            .zoom(18.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        });
    }

    @Override
    protected void showLocateCity() {
        // Starts a second locate with isFrist false, so the result also rebuilds the tabs for the
        // city that is now current.
        super.showLocateCity();
        initLocation(false);
    }

    private void initLocation(boolean isFrist) {
        // Requests a location. When there is no real locate, or the current city differs from it,
        // the result is moved to the current city's centre through CoordTransUtil.map_tx2bd, so
        // the map shows the chosen city rather than the device position. locationUtil.destroy() is
        // called after the map is updated. Failures are ignored.
        locationUtil.initLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocation(BDLocation location) {
                // A result that arrives after onDestroy set mMapView to null is dropped.
                if (mMapView == null) {
                    return;
                }
                mBdLocation = location;
                CityModel currentCity = CommonRepository.getInstance().getCurrentLocate();
                CityModel realCity = CommonRepository.getInstance().getRealLocate();
                if (
                        realCity == null
                                || !(currentCity.getCityID().equals(realCity.getCityID()))) {
                    // The current city's lat and lng are parsed with Double.parseDouble, so a null
                    // or non-numeric value throws here.
                    LatLng cent = CoordTransUtil.map_tx2bd(Double.parseDouble(currentCity.getLat()), Double.parseDouble(currentCity.getLng()));
                    // location and mBdLocation are the same object, so showLocationMap below sees
                    // the moved coordinates.
                    mBdLocation.setLatitude(cent.latitude);
                    mBdLocation.setLongitude(cent.longitude);
                }
                showLocationMap(location);
                locationUtil.destroy();

                // Only a locate after a city change rebuilds the tabs and re-checks the current
                // one; on the first locate, onCreate has already done that.
                if (!isFrist) {
                    initButton();
                    if ("1".equals(caseType) && radioSale != null) {
                        radioSale.setChecked(true);
                    } else if ("2".equals(caseType) && radioLease != null) {
                        radioLease.setChecked(true);
                    } else if ("6".equals(caseType) && radioNewHouses != null) {
                        radioNewHouses.setChecked(true);
                    } else if ("8".equals(caseType) && radioAgent != null) {
                        radioAgent.setChecked(true);
                    }
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    protected void openLocationPermission() {
        // The dialog is created lazily and reused. Its open button leads to this app's page in
        // system settings, and it is not shown a second time while visible.
        if (locateErrorDialog == null) {
            locateErrorDialog = new LocateErrorDialog2(this);
            locateErrorDialog.setOnButtonClickedListener(new LocateErrorDialog2.OnButtonClickedListener() {
                @Override
                public void onOpenButtonClick() {
                    locateErrorDialog.dismiss();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            });
        }
        if (!locateErrorDialog.isShowing()) {
            locateErrorDialog.show();
        }
    }

    private void showLocationMap(BDLocation location) {
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        // After placing the location dot, the map animates to the point at zoom 17 and zoom is
        // limited to 13–19.
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(17.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setMaxAndMinZoomLevel(19, 13);

        // The bound read by these loads is the map status at this moment. When the first move
        // finishes, onMapStatusChangeFinish loads again, because currentMapStatus starts null.
        if ("1".equals(caseType) || "2".equals(caseType) || "6".equals(caseType)) {
            getScreenLatlon();
        } else if ("8".equals(caseType)) {
            getAgentInfoList();
        }
    }

    @Override
    protected void onSpecialAccountSelected() {
        super.onSpecialAccountSelected();
        // Hook from the base class that opens the entrust form for the current tab.
        Intent intent = new Intent(this, ReleaseEntrustActivity.class);
        intent.putExtra("case_type", caseType);
        startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, on first focus, after the toolbar container has been laid out, and subtracts
        // its drawing-rect bottom from mPopHeight. Example: 1848 with a 168 px toolbar leaves
        // 1680.
        if (hasFocus && !initPopHeight) {
            Rect outRect = new Rect();
            getWindow().findViewById(R.id.toolbar_container).getDrawingRect(outRect);
            mPopHeight -= outRect.bottom;
            initPopHeight = true;
        }
    }


    /**
     * Turns the visible map bounds into request coordinates. Each corner goes through
     * CoordTransUtil.map_bd2tx and is split on commas, with index 0 read as longitude and index 1
     * as latitude. Example: a southwest result "120.1,30.2" gives minLng "120.1" and minLat
     * "30.2".
     */
    private void getScreenLatlon() {
        LatLngBounds bounds = mBaiduMap.getMapStatus().bound;
        String[] southWest = CoordTransUtil.map_bd2tx(bounds.southwest.latitude, bounds.southwest.longitude).split(",");
        String[] northEast = CoordTransUtil.map_bd2tx(bounds.northeast.latitude, bounds.northeast.longitude).split(",");
        String minLat = southWest[1];
        String minLng = southWest[0];
        String maxLat = northEast[1];
        String maxLng = northEast[0];
        getBuildList(minLat, maxLat, minLng, maxLng, caseType, pageNum, pageSize, fromSource);
    }

    /**
     * Enables the my-location layer, turns off tilt and rotate gestures and hides the zoom and
     * scale controls, then installs the marker click and map-move listeners that drive every later
     * load.
     */
    private void initBaiduMap() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        BaiduMap baiduMap = mMapView.getMap();
        mBaiduMap = baiduMap;
        baiduMap.setMyLocationEnabled(true);
        BitmapDescriptor mCurrentMarker = null;
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // zoomBitmap scales the location icon to fit a 40 x 60 box.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_mylocation);
        mCurrentMarker = BitmapDescriptorFactory.fromBitmap(zoomBitmap(bitmap));
        // The location layer draws the custom icon with no direction arrow and 0 for both accuracy
        // circle colours.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, false, mCurrentMarker, 0, 0));

        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setOverlookingGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);

        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // addBuildMarker sets the title to the building id; agent markers are added
                // without a title.
                buildId = marker.getTitle();
                // Centres on the marker, then scrolls the map vertically by a seventh of the
                // screen height (274 px on a 1920 px screen) to make room for the popup at the
                // bottom.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(marker.getPosition());
                mBaiduMap.setMapStatus(mapStatusUpdate);
                mapStatusUpdate = MapStatusUpdateFactory.scrollBy(0, ScreenHelper.getScreenHeight(MapActivity.this) / 7);
                mBaiduMap.setMapStatus(mapStatusUpdate);
                marker.setToTop();
                switch (caseType) {
                    case "1":
                    case "2":
                        // The extra bundle holds the BuildModel that addBuildMarker stored under
                        // "info".
                        final BuildModel buildModel = (BuildModel) marker.getExtraInfo().getSerializable("info");
                        if (buildModel == null) {
                            break;
                        }
                        int count = 0;
                        // A new popup is created on every tap: full width, half the screen tall,
                        // and given mPopHeight; it shows at the bottom of the map view.
                        mTestPopwindow = new MapPopwindow(MapActivity.this, mScreenWidth, mScreenHeight / 2, mPopHeight, caseType, cityId, buildModel, false);
                        mTestPopwindow.showAtLocation((View) MapActivity.this.findViewById(R.id.bmapView), Gravity.BOTTOM, 0, 0);
                        if ("1".equals(caseType)) {
                            count = buildModel.getSaleCount();
                        } else if ("2".equals(caseType)) {
                            count = buildModel.getLeaseCount();
                        } else if ("3".equals(caseType)) {
                            count = buildModel.getHezuCount();
                        }
                        // While the popup is open the marker uses the checked layouts. With an
                        // avatar URL the icon is swapped only once Glide delivers or fails;
                        // without one it is swapped at once.
                        if (!TextUtils.isEmpty(buildModel.getBrokerUserPhoto())) {
                            final View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.layout_map_maker_head_checked, null);
                            final ImageView imageView = (ImageView) view.findViewById(R.id.img_head);
                            final ImageView imageViewMonthPay = (ImageView) view.findViewById(R.id.image_month_pay);
                            TextView textViewBuildName = (TextView) view.findViewById(R.id.tv_build_name);
                            imageViewMonthPay.setVisibility(View.VISIBLE);
                            // Badge rule: lease buildings with isOpenRent "1" get the month-pay
                            // icon, other lease buildings and all sale buildings get the
                            // community-expert icon, and new houses get the new-house icon.
                            if ("2".equals(caseType)) {
                                if (!TextUtils.isEmpty(buildModel.getIsOpenRent()) && "1".equals(buildModel.getIsOpenRent())) {
                                    imageViewMonthPay.setImageResource(R.drawable.icon_agent_month_pay);
                                } else {
                                    imageViewMonthPay.setImageResource(R.drawable.icon_agent_community_expert);
                                }
                            } else if ("1".equals(caseType)) {
                                imageViewMonthPay.setImageResource(R.drawable.icon_agent_community_expert);
                            } else if ("6".equals(caseType)) {
                                imageViewMonthPay.setImageResource(R.drawable.icon_agent_new_house);
                            }
                            if (count == 0) {
                                textViewBuildName.setText(buildModel.getBuildName());
                            } else {
                                textViewBuildName.setText(buildModel.getBuildName());
                            }

                            // The listener turns the view into the marker's icon: the view is
                            // wrapped in a new LinearLayout, captured with
                            // BitmapDescriptorFactory.fromView and set on the marker.
                            // onResourceReady returns true, so Glide does not also set the
                            // drawable; onException returns false, so Glide still applies its
                            // error drawable.
                            Glide.with(MapActivity.this)
                                    .load(new CustomImageSizeModelFutureStudio(buildModel.getBrokerUserPhoto()))
                                    .bitmapTransform(new GlideCircleTransform(MapActivity.this))
                                    .placeholder(R.drawable.agent_nearby_location_default)
                                    .error(R.drawable.agent_nearby_location_default)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .listener(new RequestListener<CustomImageSizeModelFutureStudio, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b) {
                                            imageView.setImageResource(R.drawable.agent_nearby_location_default);
                                            LinearLayout linearLayout = new LinearLayout(MapActivity.this);
                                            linearLayout.addView(view);
                                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(linearLayout);
                                            marker.setIcon(bitmapDescriptor);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable glideDrawable, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b, boolean b1) {
                                            imageView.setImageDrawable(glideDrawable);
                                            LinearLayout linearLayout = new LinearLayout(MapActivity.this);
                                            linearLayout.addView(view);
                                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(linearLayout);
                                            marker.setIcon(bitmapDescriptor);
                                            return true;
                                        }
                                    }).into(imageView);
                        } else {
                            View noHeadCheckedView = LayoutInflater.from(MapActivity.this).inflate(R.layout.layout_map_maker_no_head_checked, null);
                            TextView noHeadCheckedTextViewBuildName = (TextView) noHeadCheckedView.findViewById(R.id.tv_build_name);
                            if (count == 0) {
                                noHeadCheckedTextViewBuildName.setText(buildModel.getBuildName());
                            } else {
                                noHeadCheckedTextViewBuildName.setText(buildModel.getBuildName());
                            }
                            LinearLayout ll = new LinearLayout(MapActivity.this);
                            ll.addView(noHeadCheckedView);
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(ll);
                            marker.setIcon(bitmapDescriptor);
                        }


                        // Copied into a final local so the anonymous dismiss listener can read it.
                        final int finalCount1 = count;
                        if (mTestPopwindow != null) {
                            // On dismiss the marker returns to the unchecked head or no-head
                            // layout, built with the same badge rule and Glide step as in
                            // addOverlay.
                            mTestPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    if (!TextUtils.isEmpty(buildModel.getBrokerUserPhoto())) {
                                        final View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.layout_map_maker_head, null);
                                        final ImageView imageView = (ImageView) view.findViewById(R.id.img_head);
                                        final ImageView imageViewMonthPay = (ImageView) view.findViewById(R.id.image_month_pay);
                                        TextView textViewBuildName = (TextView) view.findViewById(R.id.tv_build_name);
                                        imageViewMonthPay.setVisibility(View.VISIBLE);
                                        if ("2".equals(caseType)) {
                                            if (!TextUtils.isEmpty(buildModel.getIsOpenRent()) && "1".equals(buildModel.getIsOpenRent())) {
                                                imageViewMonthPay.setImageResource(R.drawable.icon_agent_month_pay);
                                            } else {
                                                imageViewMonthPay.setImageResource(R.drawable.icon_agent_community_expert);
                                            }
                                        } else if ("1".equals(caseType)) {
                                            imageViewMonthPay.setImageResource(R.drawable.icon_agent_community_expert);
                                        } else if ("6".equals(caseType)) {
                                            imageViewMonthPay.setImageResource(R.drawable.icon_agent_new_house);
                                        }
                                        if (finalCount1 == 0) {
                                            textViewBuildName.setText(buildModel.getBuildName());
                                        } else {
                                            textViewBuildName.setText(buildModel.getBuildName());
                                        }

                                        Glide.with(MapActivity.this)
                                                .load(new CustomImageSizeModelFutureStudio(buildModel.getBrokerUserPhoto()))
                                                .bitmapTransform(new GlideCircleTransform(MapActivity.this))
                                                .placeholder(R.drawable.agent_nearby_location_default)
                                                .error(R.drawable.agent_nearby_location_default)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .listener(new RequestListener<CustomImageSizeModelFutureStudio, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(Exception e, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b) {
                                                        imageView.setImageResource(R.drawable.agent_nearby_location_default);
                                                        LinearLayout linearLayout = new LinearLayout(MapActivity.this);
                                                        linearLayout.addView(view);
                                                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(linearLayout);
                                                        marker.setIcon(bitmapDescriptor);
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable glideDrawable, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b, boolean b1) {
                                                        imageView.setImageDrawable(glideDrawable);
                                                        LinearLayout linearLayout = new LinearLayout(MapActivity.this);
                                                        linearLayout.addView(view);
                                                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(linearLayout);
                                                        marker.setIcon(bitmapDescriptor);
                                                        return true;
                                                    }
                                                }).into(imageView);
                                    } else {
                                        View noHeadView = LayoutInflater.from(MapActivity.this).inflate(R.layout.layout_map_maker_no_head, null);
                                        TextView textViewBuildName = (TextView) noHeadView.findViewById(R.id.tv_build_name);
                                        if (finalCount1 == 0) {
                                            textViewBuildName.setText(buildModel.getBuildName());
                                        } else {
                                            textViewBuildName.setText(buildModel.getBuildName());
                                        }
                                        LinearLayout ll = new LinearLayout(MapActivity.this);
                                        ll.addView(noHeadView);
                                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(ll);
                                        marker.setIcon(bitmapDescriptor);
                                    }

                                }
                            });
                        }
                        break;
                    case "8":
                        // Agent markers carry a NearbyAgentModel.BuildArchiveInfosBean. Their icon
                        // switches to the big head layout only when the avatar loads; onException
                        // leaves it unchanged.
                        NearbyAgentModel.BuildArchiveInfosBean nearbyAgentInfo = (NearbyAgentModel.BuildArchiveInfosBean) marker.getExtraInfo().getSerializable("info");
                        if (nearbyAgentInfo != null) {
                            final View contentView = LayoutInflater.from(MapActivity.this).inflate(R.layout.layout_agent_head_big, null);
                            final ImageView imageView = (ImageView) contentView.findViewById(R.id.img_head);
                            Glide.with(MapActivity.this)
                                    .load(new CustomImageSizeModelFutureStudio(nearbyAgentInfo.getBrokerHeadPhotoUrl()))
                                    .bitmapTransform(new GlideCircleTransform(MapActivity.this))
                                    .placeholder(R.drawable.agent_nearby_location_default)
                                    .error(R.drawable.agent_nearby_location_default)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .listener(new RequestListener<CustomImageSizeModelFutureStudio, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b) {
                                            return false;
                                        }
                                        @Override
                                        public boolean onResourceReady(GlideDrawable glideDrawable, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b, boolean b1) {
                                            imageView.setImageDrawable(glideDrawable);
                                            LinearLayout linearLayout = new LinearLayout(MapActivity.this);
                                            linearLayout.addView(contentView);
                                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(linearLayout);
                                            marker.setIcon(bitmapDescriptor);
                                            return true;
                                        }
                                    }).into(imageView);
                            // Opens the agent popup, whose dismiss puts the normal head icon back.
                            setExpOnePerson(marker, nearbyAgentInfo);
                        }
                        break;
                    case "6":
                        // New-house markers skip the popup and open the detail screen for the
                        // tapped building id.
                        Intent intent = new Intent(MapActivity.this, NewHouseDetailActivity.class);
                        intent.putExtra("buildId", buildId);
                        startActivity(intent);
                        break;
                }
                // Returning true consumes the click.
                return true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Loads again only after a real move: the centre shifts more than 300 * zoom / 3
                // metres (100 per zoom level), or zoom changes by more than 0.5. Example: at zoom
                // 15 the limit is 1500 m, so a 1200 m pan with zoom going from 15 to 15.3 does not
                // reload. The first finished move always loads.
                if (currentMapStatus != null) {
                    if (DistanceUtil.getDistance(new LatLng(currentMapStatus.target.latitude, currentMapStatus.target.longitude), new LatLng(mapStatus.target.latitude, mapStatus.target.longitude)) > 300f * mapStatus.zoom / 3F
                            || Math.abs(currentMapStatus.zoom - mapStatus.zoom) > 0.5) {
                        // The baseline moves only when a load happens, so small pans add up until
                        // the distance from the last loaded position crosses the limit.
                        currentMapStatus = mapStatus;
                        if ("8".equals(caseType)) {
                            getAgentInfoList();
                        } else {
                            getScreenLatlon();
                        }
                    }
                } else {
                    currentMapStatus = mapStatus;
                    if ("8".equals(caseType)) {
                        getAgentInfoList();
                    } else {
                        getScreenLatlon();
                    }
                }
            }
        });
    }

    private void setExpOnePerson(final Marker marker, final NearbyAgentModel.BuildArchiveInfosBean nearbyAgentInfo) {
        // The agent popup sits at the bottom of the map view and is given the toolbar height.
        final MapAgentHousePopwindow mapAgentHousePopwindow = new MapAgentHousePopwindow(this, toolbar_actionbar.getHeight(), findViewById(R.id.bmapView), nearbyAgentInfo);
        mapAgentHousePopwindow.setEntrustAgentOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entrusting from the popup opens the release dialog bound to this agent.
                isExclusive = true;
                showReleaseDialog(nearbyAgentInfo);
            }
        });
        mapAgentHousePopwindow.setTouchAgentOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens a peer-to-peer session with the broker archive id, and only for a
                // logged-in user.
                if (!needLogin()) {
                    SessionHelper.startP2PSession(MapActivity.this, nearbyAgentInfo.getBrokerArchiveId(), true);
                }
            }
        });

        mapAgentHousePopwindow.showAtLocation((View) findViewById(R.id.bmapView), Gravity.BOTTOM, 0, 0);
        mapAgentHousePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss, clearVrAnim is called and the marker goes back to the normal head
                // layout. The month-pay badge shows only for isOpenRent "1", and the icon changes
                // only when the avatar loads.
                mapAgentHousePopwindow.clearVrAnim();
                final View contentView = LayoutInflater.from(MapActivity.this).inflate(R.layout.layout_map_maker_head, null);
                final ImageView imageView = (ImageView) contentView.findViewById(R.id.img_head);
                final ImageView imageViewMonthPay = (ImageView) contentView.findViewById(R.id.image_month_pay);
                TextView textViewBuildName = (TextView) contentView.findViewById(R.id.tv_build_name);
                if ("1".equals(nearbyAgentInfo.getIsOpenRent())) {
                    imageViewMonthPay.setVisibility(View.VISIBLE);
                } else {
                    imageViewMonthPay.setVisibility(View.GONE);
                }
                textViewBuildName.setText(nearbyAgentInfo.getBuildingName());
                Glide.with(MapActivity.this)
                        .load(new CustomImageSizeModelFutureStudio(nearbyAgentInfo.getBrokerHeadPhotoUrl()))
                        .bitmapTransform(new GlideCircleTransform(MapActivity.this))
                        .placeholder(R.drawable.agent_nearby_location_default)
                        .error(R.drawable.agent_nearby_location_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<CustomImageSizeModelFutureStudio, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable glideDrawable, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b, boolean b1) {
                                imageView.setImageDrawable(glideDrawable);
                                LinearLayout linearLayout = new LinearLayout(MapActivity.this);
                                linearLayout.addView(contentView);
                                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(linearLayout);
                                marker.setIcon(bitmapDescriptor);
                                return true;
                            }
                        }).into(imageView);
            }
        });
    }


    /**
     * Scales uniformly by the smaller of 40/width and 60/height, so the result fits in 40 x 60 px
     * with its aspect ratio kept. Example: 80 x 80 gives 0.5 and 0.75, uses 0.5 and yields 40 x
     * 40; a 20 x 20 icon is scaled up by 2 the same way.
     */
    private Bitmap zoomBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = (float) 40 / width;
        float scaleHeight = (float) 60 / height;
        float scale = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    /**
     * Adds one marker per building in mHousesList that is not drawn yet. Buildings with an avatar
     * URL get their marker from the Glide callback, so those markers appear in load order.
     * Buildings without one are added at once with the no-head layout.
     */
    private void addOverlay() {
        if (mHousesList == null) {
            return;
        }
        for (final BuildModel data : mHousesList) {
            // count is taken for each building but both label branches set the same building name.
            int count = 0;
            if ("1".equals(caseType)) {
                count = data.getSaleCount();
            } else if ("2".equals(caseType)) {
                count = data.getLeaseCount();
            } else if ("3".equals(caseType)) {
                count = data.getHezuCount();
            }
            if (!TextUtils.isEmpty(data.getBrokerUserPhoto())) {
                final View view = LayoutInflater.from(this).inflate(R.layout.layout_map_maker_head, null);
                final ImageView imageView = (ImageView) view.findViewById(R.id.img_head);
                final ImageView imageViewMonthPay = (ImageView) view.findViewById(R.id.image_month_pay);
                TextView textViewBuildName = (TextView) view.findViewById(R.id.tv_build_name);
                imageViewMonthPay.setVisibility(View.VISIBLE);
                if ("2".equals(caseType)) {
                    if (!TextUtils.isEmpty(data.getIsOpenRent()) && "1".equals(data.getIsOpenRent())) {
                        imageViewMonthPay.setImageResource(R.drawable.icon_agent_month_pay);
                    } else {
                        imageViewMonthPay.setImageResource(R.drawable.icon_agent_community_expert);
                    }
                } else if ("1".equals(caseType)) {
                    imageViewMonthPay.setImageResource(R.drawable.icon_agent_community_expert);
                } else if ("6".equals(caseType)) {
                    imageViewMonthPay.setImageResource(R.drawable.icon_agent_new_house);
                }
                if (count == 0) {
                    textViewBuildName.setText(data.getBuildName());
                } else {
                    textViewBuildName.setText(data.getBuildName());
                }

                Glide.with(this)
                        .load(new CustomImageSizeModelFutureStudio(data.getBrokerUserPhoto()))
                        .bitmapTransform(new GlideCircleTransform(this))
                        .placeholder(R.drawable.agent_nearby_location_default)
                        .error(R.drawable.agent_nearby_location_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<CustomImageSizeModelFutureStudio, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b) {
                                // The checks run when the callback fires, not when the request
                                // starts, because a switch to the agent tab or another response
                                // drawing the same building may have happened in between.
                                if (!"8".equals(caseType) && !mAllBuildInfo.contains(data)) {
                                    imageView.setImageResource(R.drawable.agent_nearby_location_default);
                                    addBuildMarker(view, data);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable glideDrawable, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b, boolean b1) {
                                if (!"8".equals(caseType) && !mAllBuildInfo.contains(data)) {
                                    imageView.setImageDrawable(glideDrawable);
                                    addBuildMarker(view, data);
                                }
                                return true;
                            }
                        }).into(imageView);

            } else {
                // Without an avatar only the duplicate check applies; the marker is added in the
                // same call, so caseType cannot have changed.
                if (!mAllBuildInfo.contains(data)) {
                    View noHeadView = LayoutInflater.from(this).inflate(R.layout.layout_map_maker_no_head, null);
                    TextView textViewBuildName = (TextView) noHeadView.findViewById(R.id.tv_build_name);
                    if (count == 0) {
                        textViewBuildName.setText(data.getBuildName());
                    } else {
                        textViewBuildName.setText(data.getBuildName());
                    }
                    addBuildMarker(noHeadView, data);
                }
            }
        }
        // Raises only the markers already in mOverlayList, so markers that Glide callbacks add
        // later are not raised by this pass.
        setMarkerToTop();
    }

    private void setMarkerToTop() {
        // Building markers with an avatar are brought above those without one.
        for (int i = 0; i < mOverlayList.size(); i++) {
            Marker marker = mOverlayList.get(i);
            BuildModel buildModel = (BuildModel) marker.getExtraInfo().getSerializable("info");
            if (buildModel != null) {
                if (!TextUtils.isEmpty(buildModel.getBrokerUserPhoto())) {
                    marker.setToTop();
                }
            }
        }
    }


    private void addBuildMarker(View view, BuildModel data) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.addView(view);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(linearLayout);
        // positionX is passed as the first, latitude, argument and positionY as longitude,
        // mirroring how initLocation passes a city's lat and lng. Both are parsed with
        // Double.parseDouble, so a null or non-numeric value throws.
        LatLng latLng = CoordTransUtil.map_tx2bd(Double.parseDouble(data.getPositionX()), Double.parseDouble(data.getPositionY()));
        MarkerOptions overlayOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .zIndex(1)
                .draggable(false)
                .animateType(MarkerOptions.MarkerAnimateType.grow);
        // The title carries the building id that marker clicks read, and the bundle carries the
        // model for popups and for dedup removal.
        overlayOptions.title(data.getBuildId());
        Marker marker = (Marker) (mBaiduMap.addOverlay(overlayOptions));
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", data);
        marker.setExtraInfo(bundle);
        mOverlayList.add(marker);
        mAllBuildInfo.add(data);
        // 覆盖物达到上限时移除最早添加的一个
        if (mOverlayList.size() >= 50) {
            BuildModel remove = (BuildModel)mOverlayList.get(0).getExtraInfo().getSerializable("info");
            mAllBuildInfo.remove(remove);
            mOverlayList.get(0).remove();
            mOverlayList.remove(0);
        }
    }

    /**
     * Adds a marker for each agent, always from the Glide callback, at the broker's converted
     * position and with the same 50-marker cap as buildings. A null entry ends the loop, so later
     * entries in that response are not drawn.
     */
    private void addAgentOverlay() {
        if (buildAgentList == null) {
            return;
        }
        for (final NearbyAgentModel.BuildArchiveInfosBean data : buildAgentList) {
            if (data == null) {
                return;
            }

            final View view = LayoutInflater.from(this).inflate(R.layout.layout_map_maker_head, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.img_head);
            final ImageView imageViewMonthPay = (ImageView) view.findViewById(R.id.image_month_pay);
            TextView textViewBuildName = (TextView) view.findViewById(R.id.tv_build_name);
            // The month-pay badge shows only for isOpenRent "1"; otherwise it is hidden.
            if (!TextUtils.isEmpty(data.getIsOpenRent()) && "1".equals(data.getIsOpenRent())) {
                imageViewMonthPay.setVisibility(View.VISIBLE);
            } else {
                imageViewMonthPay.setVisibility(View.GONE);
            }
            textViewBuildName.setText(data.getBuildingName());
            Glide.with(this)
                    .load(new CustomImageSizeModelFutureStudio(data.getBrokerHeadPhotoUrl()))
                    .bitmapTransform(new GlideCircleTransform(this))
                    .placeholder(R.drawable.agent_nearby_location_default)
                    .error(R.drawable.agent_nearby_location_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<CustomImageSizeModelFutureStudio, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b) {
                            imageView.setImageResource(R.drawable.agent_nearby_location_default);
                            // A failed avatar load still produces a marker: the default image is
                            // set and onResourceReady runs with a null drawable, which keeps that
                            // image.
                            onResourceReady(null, customImageSizeModelFutureStudio, target, false, b);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio, Target<GlideDrawable> target, boolean b, boolean b1) {
                            if (glideDrawable != null) {
                                imageView.setImageDrawable(glideDrawable);
                            }
                            LinearLayout linearLayout = new LinearLayout(MapActivity.this);
                            linearLayout.addView(view);
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(linearLayout);
                            // Broker coordinates are parsed before the caseType and duplicate
                            // checks, so a non-numeric value throws even for an agent that would
                            // be skipped.
                            LatLng latLng = CoordTransUtil.map_tx2bd(Double.parseDouble(data.getBrokerPositionX()), Double.parseDouble(data.getBrokerPositionY()));
                            // Checked at callback time: after a switch away from the agent tab or
                            // an earlier add of the same agent, no marker is added.
                            if ("8".equals(caseType) && !mAllAgentInfo.contains(data)) {
                                MarkerOptions overlayOptions = new MarkerOptions()
                                        .position(latLng)
                                        .icon(bitmapDescriptor)
                                        .zIndex(1)
                                        .draggable(false)
                                        .animateType(MarkerOptions.MarkerAnimateType.grow);
                                Marker marker = (Marker) (mBaiduMap.addOverlay(overlayOptions));
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("info", data);
                                marker.setExtraInfo(bundle);
                                mOverlayList.add(marker);
                                mAllAgentInfo.add(data);
                                if (mOverlayList.size() >= 50) {
                                    NearbyAgentModel.BuildArchiveInfosBean infosBean = (NearbyAgentModel.BuildArchiveInfosBean)
                                    mOverlayList.get(0).getExtraInfo().getSerializable("info");
                                    mAllAgentInfo.remove(infosBean);
                                    mOverlayList.get(0).remove();
                                    mOverlayList.remove(0);
                                }
                            }
                            return true;
                        }
                    }).into(imageView);

        }
    }

    /**
     * Removes every marker from the map and empties mOverlayList and both dedup sets, so the next
     * load draws everything again for the new tab.
     */
    private void cleanOverlay() {
        for (int i = 0; i < mOverlayList.size(); i++) {
            mOverlayList.get(i).remove();
        }
        mOverlayList.clear();
        // Both sets are always cleared, since every marker was removed above.
        mAllBuildInfo.clear();
        mAllAgentInfo.clear();
        if(radioLease != null && !radioLease.isChecked()){
            mAllBuildInfo.clear();
        }
        if(radioSale != null && !radioSale.isChecked()){
            mAllBuildInfo.clear();
        }
        if(radioNewHouses != null && !radioNewHouses.isChecked()){
            mAllBuildInfo.clear();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view follows the activity's pause and resume, which the map SDK needs.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        // 关闭定位
        locationUtil.destroy();
        // The map is torn down before super.onDestroy. mMapView is nulled so a late location
        // result returns early in initLocation's listener.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        cancelSubscribe();
        super.onDestroy();
    }

    @Override
    protected void onSwitchCitySuccess() {
        super.onSwitchCitySuccess();
        // A city switch closes this screen rather than reloading it.
        finish();
    }


    /**
     * 楼盘列表
     *
     * @param minLat      最小纬度
     * @param maxLat      最大纬度
     * @param minLon      最小经度
     * @param maxLon      最大经度
     * @param type        案件类型
     * @param pageNum     页码
     * @param pageSize    每页大小
     * @param fromSource  来源
     */
    private void getBuildList(String minLat, String maxLat, String minLon, String maxLon, String type, String pageNum, String pageSize, String fromSource) {
        // A "-" in any bound means a negative latitude or longitude; the request is skipped, and
        // the old markers and title stay as they are.
        if (minLat.contains("-") || minLon.contains("-") || maxLat.contains("-") || maxLon.contains("-")) {
            return;
        }
        // Uses the current locate's city when the intent gave none.
        if (TextUtils.isEmpty(cityId)) {
            cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        }
        // The loading title stays until onNext replaces it.
        this.setTitle("加载中...");
        getBuildSubscribe = HouseListRepository.getInstance().getBuildList(minLat, maxLat, minLon, maxLon, type, pageNum, pageSize, fromSource)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseModel>() {
                    @Override
                    public void onNext(HouseModel houseModel) {
                        super.onNext(houseModel);
                        // The new page replaces mHousesList without clearing the map, so markers
                        // build up across pans up to the cap. The title counts only this response,
                        // not every marker drawn.
                        mHousesList = houseModel.getHouseList();
                        addOverlay();
                        setTitleText(houseModel.getSize());
                    }
                });
    }

    private void getAgentInfoList() {
        // Same bounds conversion and negative-coordinate check as getScreenLatlon and
        // getBuildList, then a request for agents in cityId within that box.
        LatLngBounds bounds = mBaiduMap.getMapStatus().bound;
        String[] southWest = CoordTransUtil.map_bd2tx(bounds.southwest.latitude, bounds.southwest.longitude).split(",");
        String[] northEast = CoordTransUtil.map_bd2tx(bounds.northeast.latitude, bounds.northeast.longitude).split(",");
        String minLat = southWest[1];
        String minLng = southWest[0];
        String maxLat = northEast[1];
        String maxLng = northEast[0];
        if (minLat.contains("-") || minLng.contains("-") || maxLat.contains("-") || maxLng.contains("-")) {
            return;
        }
        if (TextUtils.isEmpty(cityId)) {
            cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        }
        getNearbySubscribe = AgentRepository.getInstance().getNearbyAgentInfo(cityId, minLat, maxLat, minLng, maxLng)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<NearbyAgentModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(NearbyAgentModel nearbyAgentModel) {
                        super.onNext(nearbyAgentModel);
                        // The title is reset to 0 agents first, so a response with a null list
                        // leaves it at 0.
                        setTitleText("");
                        if (nearbyAgentModel.getBuildArchiveInfos() == null) {
                            return;
                        }
                        // The new list replaces the old one. addAgentOverlay skips agents already
                        // drawn, and the title shows this response's size.
                        buildAgentList = nearbyAgentModel.getBuildArchiveInfos();
                        addAgentOverlay();
                        setTitleText(buildAgentList.size() + "");
                    }
                });
    }

    private void setTitleText(String size) {
        // Sale and lease sum the per-building counts over mHousesList, which must be non-null in
        // those cases. Agents and new houses show the size argument, with an empty string shown as
        // 0. Example: sale counts 3 and 5 give 8. For new houses the size comes from
        // houseModel.getSize().
        int count = 0;
        switch (caseType) {
            case "1":
                for (BuildModel buildModel : mHousesList) {
                    count += buildModel.getSaleCount();
                }
                this.setTitle("该区域有" + count + "套二手房");
                break;
            case "2":
                for (BuildModel buildModel : mHousesList) {
                    count += buildModel.getLeaseCount();
                }
                this.setTitle("该区域有" + count + "套整租房");
                break;
            case "8":
                this.setTitle("该区域有" + (TextUtils.isEmpty(size) ? "0" : size) + "位经纪人");
                break;
            case "6":
                this.setTitle("该区域有" + (TextUtils.isEmpty(size) ? "0" : size) + "个楼盘");
                break;
        }
    }


    private void cancelSubscribe() {
        // Each request is unsubscribed only if still live. Tab switches call this so late
        // responses from the old tab are dropped, and onDestroy calls it as well.
        if (getBuildSubscribe != null && !getBuildSubscribe.isUnsubscribed()) {
            getBuildSubscribe.unsubscribe();
        }
        if (newHouseSubscribe != null && !newHouseSubscribe.isUnsubscribed()) {
            newHouseSubscribe.unsubscribe();
        }
        if (getNearbySubscribe != null && !getNearbySubscribe.isUnsubscribed()) {
            getNearbySubscribe.unsubscribe();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items and returns true; invalidateOptionsMenu in the tab listeners calls this
        // again.
        return true;
    }
}
