/*
 * Shows the places of one chosen kind within radius 3000 of a house, both as markers on a map and
 * as a list, and lets the user switch kind with a row of radio buttons. Callers build the launch
 * Intent with getCall2PoiActivity; onCreate reads it, sets up the views, the search client and the
 * map, then checks the button whose label equals the passed flag. Checking a button stores its
 * keyword in searchFlag and starts a nearby search, whose result listener fills the sorted list
 * and redraws the markers. Tapping a marker or a list row centres the map on that place and opens
 * a name and address popup.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.PoiInfoCopy;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.newhouse.adapter.NearbyMatingAdapter;
import com.taldetor.jzhf.util.CoordTransUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 新房详情-周边
 */
public class HousesPOIActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener{

    /**
     * Raw coordinates from the launch extras, -1 when an extra is missing; isTx2Bd decides whether
     * they pass through CoordTransUtil.map_tx2bd before use.
     */
    private double mLatitude;
    private double mLongitude;
    private boolean isTx2Bd;
    /**
     * Keyword of the current kind: it is sent to the search and also matched against POI_TYPES to
     * pick the icon, and if it matches no entry the result listener updates neither list nor
     * markers.
     */
    private String searchFlag = "公交";

    /**
     * The extra keys must match those read in onCreate; flag should be one of POI_TYPES, for
     * example "地铁" preselects the second button.
     */
    public static Intent getCall2PoiActivity(Context context, double lat, double lng, String flag, boolean isTx2bd){
        Intent intent = new Intent(context, HousesPOIActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("flag", flag);
        intent.putExtra("isTx2Bd", isTx2bd);
        return intent;
    }

    RadioGroup radioPoiType;

    HorizontalScrollView layoutScroll;

    RadioButton btnPoiBus;
    RadioButton btnPoiSubway;
    RadioButton btnPoiSchool;
    RadioButton btnPoiHospital;
    RadioButton btnPoiBank;
    RadioButton btnPoiRecreation;
    RadioButton btnPoiShopping;
    RadioButton btnPoiRepast;
    RadioButton btnPoiFitness;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private OnGetPoiSearchResultListener mPoiListener;
    private BusLineSearch  mBusLineSearch;
    private PoiSearch mPoiSearch;
    private List<PoiInfo> mPoiInfoList;
    /**
     * Markers currently shown for search results; the house's own marker is kept apart in
     * markerLocation, so cleanOverlay leaves it on the map.
     */
    private List<Marker> mOverlayList = new ArrayList<>();
    private LatLng mCurrentLatlng;// 当前楼盘的经纬度

    /**
     * POI_TYPES, POI_DRAWABLE_ID and the RadioGroup's children share one index order: index 1 is
     * the subway keyword, the subway icon and the second button.
     */
    private static final String[] POI_TYPES = new String[]{
            "公交", "地铁", "学校", "医院", "银行",
            "休闲娱乐", "购物", "餐饮", "运动健身"
    };

    private static final int[] POI_DRAWABLE_ID = new int[]{
            R.drawable.bus, R.drawable.subway, R.drawable.school,
            R.drawable.hospital, R.drawable.bank, R.drawable.yule,
            R.drawable.shopping, R.drawable.canyin, R.drawable.jianshen
    };

    private TextView mTextName;// POI覆盖物的名字
    private TextView mTextAddress;// POI覆盖物的地址
    private View mLayoutPoiInfo;
    private Marker markerLocation;

    ListView mListview;
    private List<PoiInfoCopy> poiInfoCopyList;
    TextView mTvEmptyDesc;
    RelativeLayout mRelaEmptyList;

    /**
     * Half the screen width in pixels, used to bring the checked button to the middle of the
     * scroll row.
     */
    private int screenHalf;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_houses_poi);
        ButterKnife.bind(this);

        //listview监听
        mListview.setOnItemClickListener(this);

        // Everything below depends on the extras, so without an Intent the screen is left unset.
        if (getIntent() == null) return;
        mLatitude = getIntent().getDoubleExtra("lat", -1);
        mLongitude = getIntent().getDoubleExtra("lng", -1);
        searchFlag = getIntent().getStringExtra("flag");
        isTx2Bd = getIntent().getBooleanExtra("isTx2Bd", false);

        // Order matters: initUI computes mCurrentLatlng and registers the radio listener,
        // initSearchPoi creates mPoiSearch, and initBaiduMap places the house marker, all before
        // checkRB fires onCheckedChanged, which starts the first search.
        initUI();
        initSearchPoi();
        initBaiduMap();
        for (int i = 0; i < POI_TYPES.length; i++) {
            if (POI_TYPES[i].equals(searchFlag)){
                checkRB(i);
                break;
            }
        }

    }

    /** 选中某个兴趣的搜索类型*/
    private void checkRB(int position){
        // Relies on the RadioGroup holding exactly the POI buttons as direct children, in
        // POI_TYPES order.
        RadioButton radioButton = (RadioButton) radioPoiType.getChildAt(position);
        radioButton.setChecked(true);
    }

    private void initUI() {
        if (isTx2Bd){
            mCurrentLatlng = CoordTransUtil.map_tx2bd(mLatitude, mLongitude);
        }else {
            mCurrentLatlng = new LatLng(mLatitude, mLongitude);
        }

        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();

        radioPoiType.setOnCheckedChangeListener(this);

        DisplayMetrics displayMetrics=new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int screenWide = display.getWidth();
        screenHalf = screenWide / 2;
    }

    private void searchPoi(String searchFlag) {
        // Requests one page of up to 15 places matching the keyword within radius 3000 around the
        // house; the answer arrives later through mPoiListener, not as a return value.
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .radius(3000)
                .keyword(searchFlag)
                .pageCapacity(15)
                .location(mCurrentLatlng));
    }

    private void initSearchPoi() {
        // 1.初始化POI搜索模块
        mPoiSearch = PoiSearch.newInstance();
        // 4.定义POI搜索结果监听器
        mPoiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Only an error-free result is used; a null or failed result shows the empty-state
                // layout in place of the list, with "数据" filled into the format string.
                if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR){
                    mPoiInfoList = poiResult.getAllPoi();
                    // Finds the index of the current keyword so setInfo can choose the matching
                    // marker icon.
                    for (int n = 0; n < POI_TYPES.length; n ++){
                        if (POI_TYPES[n].equals(searchFlag)){
                            setInfo(n);
                            break;
                        }
                    }
                }else {
                    mRelaEmptyList.setVisibility(View.VISIBLE);
                    mListview.setVisibility(View.GONE);
                    mTvEmptyDesc.setText(String.format(getString(R.string.nearby_mating_empty_desc), "数据"));

                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }
            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }
        };
        // 5.设置POI搜索结果监听器
        mPoiSearch.setOnGetPoiSearchResultListener(mPoiListener);
    }

    /**
     * Turns the raw results into PoiInfoCopy rows carrying their distance from the house, sorts
     * them by PoiInfoCopy's own ordering and hands them to the list adapter with the screen width
     * and metrics. position must be a valid POI_TYPES index. Markers are still drawn from
     * mPoiInfoList in its unsorted order, so marker order and row order differ; the marker click
     * handler links them by name.
     */
    private void setInfo(int position){
        poiInfoCopyList = new ArrayList<>();
        double distance;
        for (PoiInfo poiInfo:mPoiInfoList){
            // The last constructor argument is true only for bus and subway searches; otherwise
            // both branches compute the distance the same way.
            if ("公交".equals(searchFlag) || "地铁".equals(searchFlag)){
                distance = getDistance(mCurrentLatlng,poiInfo.location);
                poiInfoCopyList.add(new PoiInfoCopy(poiInfo.name,poiInfo.address,
                        distance,poiInfo.location,true));
            }else {
                distance = getDistance(mCurrentLatlng,poiInfo.location);
                poiInfoCopyList.add(new PoiInfoCopy(poiInfo.name,poiInfo.address,
                        distance,poiInfo.location,false));
            }
        }
        Collections.sort(poiInfoCopyList);
        DisplayMetrics dm;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        int widthPixels = defaultDisplay.getWidth();
        dm = getResources().getDisplayMetrics();

        // An empty result set shows the empty-state layout; updateOverlay still runs and then only
        // clears the previous markers.
        if (poiInfoCopyList==null||poiInfoCopyList.size()==0){
            mRelaEmptyList.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.GONE);
            mTvEmptyDesc.setText(String.format(getString(R.string.nearby_mating_empty_desc), "数据"));
        }else{
            NearbyMatingAdapter mNearbyMatingAdapter = new NearbyMatingAdapter(this,poiInfoCopyList,widthPixels,dm);
            mListview.setAdapter(mNearbyMatingAdapter);
            mRelaEmptyList.setVisibility(View.GONE);
            mListview.setVisibility(View.VISIBLE);
        }
        updateOverlay(POI_DRAWABLE_ID[position]);// 根据类型更新覆盖物的图标
    }

    private double getDistance(LatLng mCurrentLatlng,LatLng latLng) {
        return DistanceUtil.getDistance(mCurrentLatlng, latLng);
    }

    /**
     * Removes the previous markers, then adds one marker per result with the given icon, storing
     * name and address in the marker's extra Bundle so the click handler can read them back.
     */
    private void updateOverlay(int resId) {
        cleanOverlay();
        //构建Marker图标
        BitmapDescriptor bitmap = null;
        for (PoiInfo info : mPoiInfoList) {
            bitmap = BitmapDescriptorFactory.fromResource(resId);
            // 处理位置坐标
            LatLng latLng = info.location;
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap).zIndex(1).draggable(false);
            //在地图上添加Marker，并显示
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            //将新覆盖物添加到列表中
            Bundle bundle = new Bundle();
            bundle.putString("name", info.name);
            bundle.putString("address", info.address);
            marker.setExtraInfo(bundle);
            mOverlayList.add(marker);
        }
    }

    /**
     * Removes each marker from the map and then empties the list, so the next call starts from
     * nothing.
     */
    private void cleanOverlay() {
        for (int i = 0; i < mOverlayList.size(); i++) {
            mOverlayList.get(i).remove();
        }
        mOverlayList.clear();
    }

    private void initBaiduMap() {

        mBaiduMap.setMyLocationEnabled(true);
        //禁止地图倾斜
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        //禁止地图旋转
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        mMapView.showZoomControls(false);//不显示放大缩小按钮
        mMapView.showScaleControl(false);//不显示标尺

        // The house marker uses a shrunk copy of the location icon; the camera starts centred on
        // the house at zoom 16, and zooming is held between 13 and 19.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(zoomBitmap(
        BitmapFactory.decodeResource(getResources(),R.drawable.icon_mylocation)));
        OverlayOptions option = new MarkerOptions().position(mCurrentLatlng).icon(bitmap).zIndex(1).draggable(false);
        markerLocation = (Marker) mBaiduMap.addOverlay(option);// 当前楼盘所在的经纬度
        MapStatus.Builder builder = new MapStatus.Builder();

        builder.target(mCurrentLatlng).zoom(16.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        mBaiduMap.setMaxAndMinZoomLevel(19.0f, 13.0f);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The house marker carries no extra Bundle, so it is skipped before getExtraInfo
                // is read.
                if (markerLocation == marker){
                    return true;
                }
                Bundle extraInfo = marker.getExtraInfo();
                String name = extraInfo.getString("name");
                String address = extraInfo.getString("address");
                // The popup view is inflated once and reused by both this handler and onItemClick.
                if(mLayoutPoiInfo == null){
                    mLayoutPoiInfo = LayoutInflater.from(HousesPOIActivity.this)
                            .inflate(R.layout.layout_poi_info, null);
                    mTextName = (TextView) mLayoutPoiInfo.findViewById(R.id.text_name);
                    mTextAddress = (TextView) mLayoutPoiInfo.findViewById(R.id.text_address);
                }
                mTextName.setText(name);
                mTextAddress.setText(address);
                // -90 is the popup's vertical pixel offset from the marker position.
                InfoWindow infoWindow = new InfoWindow(mLayoutPoiInfo,marker.getPosition(), -90);
                mBaiduMap.showInfoWindow(infoWindow);
                if (poiInfoCopyList==null){
                    return true;
                }
                // The first row with the same name is scrolled to the top and the map centres on
                // it; a name that appears twice always resolves to its first row.
                for (int i = 0; i < poiInfoCopyList.size(); i++) {
                    if (poiInfoCopyList.get(i).getName().equals(name)){
                        mListview.smoothScrollToPositionFromTop(i,0);
                        PoiInfoCopy poiInfoCopy = poiInfoCopyList.get(i);
                        setMapStatus(poiInfoCopy.getLocation());
                        return true;
                    }
                }
                return true;
            }
        });
    }

    /**
     * 缩略图控件bitmap
     */
    private Bitmap zoomBitmap(Bitmap bitmap){
        // Fits the bitmap inside a 60x80 box, or 70x90 when density is above 2, keeping its aspect
        // ratio. Example: density 3 and a 140x120 source give scales 0.5 and 0.75, and the
        // smaller, 0.5, yields a 70x60 bitmap.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float den = displayMetrics.density;
        int w = 60;
        int h = 80;
        if (den>2){
            w=70;
            h=90;
        }
        Log.i("info", "zoomBitmap: =="+"++"+den);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        float scaleRatio = Math.min(scaleWidht,scaleHeight);

        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);
        return resizedBitmap;
    }

    @Override
    protected void onDestroy() {
        // The search client is released first, then the map's overlays are cleared before the map
        // view itself is destroyed.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mBaiduMap.clear();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, final int checkedId) {
        switch (checkedId) {
            case R.id.btn_poi_bus:
                searchFlag = "公交";
                break;
            case R.id.btn_poi_subway:
                searchFlag = "地铁";
                break;
            case R.id.btn_poi_school:
                searchFlag = "学校";
                break;
            case R.id.btn_poi_hospital:
                searchFlag = "医院";
                break;
            case R.id.btn_poi_bank:
                searchFlag = "银行";
                break;
            case R.id.btn_poi_recreation:
                searchFlag = "休闲娱乐";
                break;
            case R.id.btn_poi_shopping:
                searchFlag = "购物";
                break;
            case R.id.btn_poi_repast:
                searchFlag = "餐饮";
                break;
            case R.id.btn_poi_fitness:
                searchFlag = "运动健身";
                break;
        }
        // Old markers and any open popup are removed at once, so stale places are not shown while
        // the new search is pending.
        cleanOverlay();
        mBaiduMap.hideInfoWindow();
        // Posted so it runs after the current check-change handling. It scrolls the row so the
        // checked button's left edge lands at mid-screen: with scrollX 100, left 700 and
        // screenHalf 540, diff is 600 and the row scrolls right by 60.
        handler.post(new Runnable() {
            @Override
            public void run() {
                int scrollX = layoutScroll.getScrollX();// 当前滚动到的屏幕左端距离RadioGroup左端的距离
                int rigthX = findViewById(checkedId).getLeft();// 选中控件的左端距离RadioGroup左端的距离
                int diff = rigthX - scrollX;// 被选中控件距离当前屏幕左端的距离
                layoutScroll.smoothScrollBy(diff - screenHalf,0);
            }
        });
        searchPoi(searchFlag);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes poiInfoCopyList, the same list given to the adapter, so rows and
        // entries line up.
        PoiInfoCopy poiInfoCopy = poiInfoCopyList.get(position);
        setMapStatus(poiInfoCopy.getLocation());

        if(mLayoutPoiInfo == null){
            mLayoutPoiInfo = LayoutInflater.from(HousesPOIActivity.this)
                    .inflate(R.layout.layout_poi_info, null);
            mTextName = (TextView) mLayoutPoiInfo.findViewById(R.id.text_name);
            mTextAddress = (TextView) mLayoutPoiInfo.findViewById(R.id.text_address);
        }
        mTextName.setText(poiInfoCopy.getName());
        mTextAddress.setText(poiInfoCopy.getAddress());
        InfoWindow infoWindow = new InfoWindow(mLayoutPoiInfo,poiInfoCopy.getLocation(), -90);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * 移动到中心点
     */
    private void setMapStatus(LatLng poiInfoCopy) {
        // Builds a map status with only a target set and animates the camera to that point.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(poiInfoCopy);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
