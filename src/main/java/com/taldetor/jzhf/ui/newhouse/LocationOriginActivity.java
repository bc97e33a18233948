/*
 * Lets the user pick a starting location on a map and returns it to the caller. The map is centred
 * on a cached or freshly located position, which is replaced by the current city's coordinates
 * when the located city differs. Recentring from the locate result, the locate button, a pan, or a
 * pick from the search screen triggers reverseGeoCode, whose callback rebuilds the nearby-POI
 * list. The flags isMyLoc, isSelected and isMoved decide which extra entry heads that list, and
 * isLocation suppresses one map-move callback after a programmatic move. List item 0, or a tapped
 * row, becomes originLoc, which the confirm menu item sends back as RESULT_ORIGIN_LOC.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.newhouse.adapter.AroundPoiAdapter;
import com.taldetor.jzhf.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationOriginActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Intent extra key under which onOptionsItemSelected returns the chosen origin BDLocation.
     */
    public static final String RESULT_ORIGIN_LOC = "result_origin_loc";

    private LocationUtil locationUtil = new LocationUtil();
    /**
     * Start point to return: rebuilt from list item 0 after each geocode, overwritten by a tapped
     * row, and null when the list is empty, in which case confirm does nothing.
     */
    private BDLocation originLoc = null;
    /**
     * Position used for the "my location" list header; set from the cache and from each locate
     * result.
     */
    private BDLocation mCurrentBDLocation;
    private BDLocation mMoveLoc;
    private List<PoiInfo> aroundPoiList;
    private AroundPoiAdapter mAroundPoiAdapter;
    private BaiduMap mBaiduMap;
    private BDLocation mSelectSearch;
    private static final int SEARCH_POI_REQUEST_CODE = 123;
    /**
     * While true, the next geocode result is headed by an entry built from mCurrentBDLocation; a
     * user pan or a search pick sets it false.
     */
    private boolean isMyLoc = true;

    private Context mContext;
    private BDLocation mLocationBean;

    /**
     * How long, in milliseconds, the loading spinner may stay up before message 0 hides it: 30 *
     * 1000 = 30000.
     */
    private static final int DELAY_DISMISS = 30 * 1000;

    /**
     * Set before a programmatic map move so onMapStatusChangeFinish skips exactly one callback
     * instead of geocoding again.
     */
    private boolean isLocation = false;
    /**
     * isSelected heads the next list with the search pick and isMoved with the geocoded map
     * centre; each is reset once it has been used.
     */
    private boolean isSelected = false;
    private boolean isMoved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_origin);
        // Binding must precede initData and initMap, which use lvAroundPoi and the map view.
        ButterKnife.bind(this);
        mContext = this;
        initData();
        initMap();
        // With a cached coordinate the map is shown at once, before the fresh fix from locate
        // arrives.
        if(LocationUtil.getCachedCoordinate() != null){
            mLocationBean = LocationUtil.getCachedCoordinate();
            mCurrentBDLocation = mLocationBean;
            isMyLoc = true;
            isSelected = false;
            showLocationMap(mLocationBean);
        }
        locate();

    }


    /**
     * Package-private so the view binder in this package can assign them; unbind sets them back to
     * null.
     */
    TextView toolbarTitle;
    Toolbar toolbarActionbar;
    FrameLayout toolbarContainer;
    TextView textPoiSearch;
    LinearLayout editSearch;
    MapView mMapView;
    ImageView imgCurrentLocation;
    ImageButton imgMovetoCurrent;
    ImageView ivMLPLoading;
    ListView lvAroundPoi;
    LinearLayout layoutLocation;

    private void initData() {
        lvAroundPoi.setOnItemClickListener(this);
    }

    /**
     * 初始化百度地图
     */
    private void initMap() {
        mMapView = (MapView) findViewById(R.id.mMapView);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        // Initial zoom is 16; showLocationMap later animates to 17 and limits the range to 13–19.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);
        mBaiduMap.setMyLocationEnabled(true);

    }

    public void locate(){
        locationUtil.initLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocation(BDLocation bdLocation) {
                // A fix can arrive after the view fields are cleared; the callback then does
                // nothing.
                if(mMapView == null){
                    return;
                }
                isMyLoc = true;
                isLocation = true;
                // mLocationBean, mCurrentBDLocation and bdLocation are one object, so the
                // coordinate change below also moves what showLocationMap displays and what the
                // header entry uses.
                mLocationBean = bdLocation;
                mCurrentBDLocation = bdLocation;
                CityModel cityModelCurrent = CommonRepository.getInstance().getCurrentLocate();
                CityModel cityModelReal = CommonRepository.getInstance().getRealLocate();
                // If there is no real-located city, or it differs from the chosen current city,
                // the fix is replaced by the current city's centre, parsed from its lat/lng
                // strings.
                if(cityModelReal == null || !cityModelCurrent.getCityID().equals(cityModelReal.getCityID())) {
                    mLocationBean.setLatitude(Double.parseDouble(cityModelCurrent.getLat()));
                    mLocationBean.setLongitude(Double.parseDouble(cityModelCurrent.getLng()));
                }
                showLocationMap(bdLocation);
            }

            @Override
            public void onFailed() {
                isMyLoc = true;
            }
        });
    }

    /**
     * 根据定位结果显示地图
     * @param bdLocation
     */
    private void showLocationMap(BDLocation bdLocation) {
        // The accuracy circle uses the fix radius; direction is fixed at 100.
        MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                .direction(100).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(17.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setMaxAndMinZoomLevel(19.0f,13.0f);
        // 发送反地理编码请求
        reverseGeoCode(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        // Message 1 shows the spinner; it is posted only while the spinner is hidden, so repeated
        // calls do not stack 30-second dismiss messages.
        if(ivMLPLoading != null && ivMLPLoading.getVisibility() == View.GONE) {
            loadingHandler.sendEmptyMessageDelayed(1, 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the confirm item is handled here; other items go to the base class.
        if(R.id.action_confirm != item.getItemId()){
            return super.onOptionsItemSelected(item);
        }
        // Without an origin the screen stays open, but the item still counts as handled.
        if(originLoc != null){

            Intent intent = new Intent();
            intent.putExtra(RESULT_ORIGIN_LOC,originLoc);
            setResult(RESULT_OK,intent);
            finish();
        }
        return true;

    }

    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.img_moveto_current){
            // Recentres on the last fix; with no fix yet the tap is ignored.
            if (mLocationBean != null) {
                isMyLoc = true;
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(
                    new LatLng(mLocationBean.getLatitude(), mLocationBean.getLongitude()));
                mBaiduMap.setMapStatus(msu);
                // 重新发送反地理编码请求
                reverseGeoCode(new LatLng(mLocationBean.getLatitude(), mLocationBean.getLongitude()));
                if(ivMLPLoading != null && ivMLPLoading.getVisibility() == View.GONE) {
                    loadingHandler.sendEmptyMessageDelayed(1, 0);
                }
             }

        }
    }

    /**
     * Click from the search bar; the pick comes back in onActivityResult under
     * SEARCH_POI_REQUEST_CODE.
     */
    public void onClick() {
        startActivityForResult(  new Intent(this,SearchPoiActivity.class),SEARCH_POI_REQUEST_CODE);
    }


    BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Consumes the callback caused by a programmatic move, such as a tapped list row, and
            // clears the flag so the next user pan is handled.
            if(isLocation) {
                isLocation = false;
                return ;
            }
            // A user pan: the list will be headed by the geocoded centre rather than the device
            // position.
            isMoved = true;
            isMyLoc = false;
            LatLng ll = new LatLng(mapStatus.target.latitude,
                    mapStatus.target.longitude);
            reverseGeoCode(ll);
            if(ivMLPLoading != null && ivMLPLoading.getVisibility() == View.GONE) {
                loadingHandler.sendEmptyMessageDelayed(1, 0);
            }
        }
    };
    /**
     * 反地理编码
     * @param latLng
     */
    public void reverseGeoCode(LatLng latLng) {
        // Results arrive asynchronously; aroundPoiList is rebuilt in place, so it stays the same
        // object the adapter was first given.
        LocationUtil.getPoisByGeoCode(latLng.latitude, latLng.longitude, new LocationUtil.GeoCodePoiListener() {
            @Override
            public void onGetSucceed(BDLocation bdLocation, List<PoiInfo> poiInfoList) {
                if(aroundPoiList == null) {
                    aroundPoiList = new ArrayList<>();
                }
                aroundPoiList.clear();
                if(poiInfoList != null) {
                    // At most one header entry is added, chosen in the order my location, search
                    // pick, panned centre. For example, after a pan isMyLoc and isSelected are
                    // false, so the geocoded location heads the list.
                    if(isMyLoc && mCurrentBDLocation != null) {
                        // 列表首项添加我的位置
                        PoiInfo poi = new PoiInfo();
                        poi.name = mCurrentBDLocation.getLocationDescribe();
                        poi.address = mCurrentBDLocation.getAddrStr();
                        poi.location = new LatLng(mCurrentBDLocation.getLatitude(),mCurrentBDLocation.getLongitude());
                        aroundPoiList.add(poi);

                    }else if(isSelected){
                        PoiInfo poi = new PoiInfo();
                        poi.name = mSelectSearch.getLocationDescribe();
                        poi.address = mSelectSearch.getAddrStr();
                        poi.location = new LatLng(mSelectSearch.getLatitude(),mSelectSearch.getLongitude());
                        aroundPoiList.add(poi);
                        isSelected = false;

                    }else if(isMoved){
                        PoiInfo poi = new PoiInfo();
                        poi.name = bdLocation.getLocationDescribe();
                        poi.address = bdLocation.getAddrStr();
                        Log.i("info", "onGetSucceed: ==!!++"+bdLocation.getLocationDescribe());
                        poi.location = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
                        aroundPoiList.add(poi);
                        isMoved = false;
                    }
                    aroundPoiList.addAll(poiInfoList);
                }else{
                    // With no POI data no header is added either, so the list ends up empty and
                    // updatePoiListAdapter clears originLoc.
                    Toast.makeText(mContext,"該周邊沒有熱點",Toast.LENGTH_SHORT).show();
                }
                updatePoiListAdapter(aroundPoiList,-1);
            }

            @Override
            public void onGetFailed() {
                Toast.makeText(mContext,"抱歉，未能找到结果",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides the spinner directly; a still-pending message 0 later just hides it again. The geocode
     * path passes -1 as id.
     */
    private void updatePoiListAdapter(List<PoiInfo> poiList,int id) {
        ivMLPLoading.clearAnimation();
        ivMLPLoading.setVisibility(View.GONE);
        lvAroundPoi.setVisibility(View.VISIBLE);
        if(mAroundPoiAdapter == null) {
            mAroundPoiAdapter = new AroundPoiAdapter(mContext,poiList);
            lvAroundPoi.setAdapter(mAroundPoiAdapter);
        }else {
            mAroundPoiAdapter.setNewList(poiList,id);
        }
        // Position 0 goes through the same single-int call that onItemClick makes for a tapped
        // row, matching item 0 becoming originLoc below; the list scrolls to the top.
        mAroundPoiAdapter.setNewList(0);
        lvAroundPoi.setSelection(0);
        // 没有周边结果时不保留旧的起点
        if(aroundPoiList.isEmpty()) {
            originLoc = null;
            return;
        }
        originLoc = new BDLocation();
        // Item 0's address goes into the returned location as the street of a new Address.
        originLoc.setAddr(new Address.Builder().street(aroundPoiList.get(0).address).build());
        originLoc.setLocationDescribe(aroundPoiList.get(0).name);
        originLoc.setLatitude(aroundPoiList.get(0).location.latitude);
        originLoc.setLongitude(aroundPoiList.get(0).location.longitude);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only taps on the POI list change the origin.
        if(adapterView == lvAroundPoi) {
            mAroundPoiAdapter.setNewList(position);
            PoiInfo poiInfo = aroundPoiList.get(position);
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(poiInfo.location);
            // Set before moving so the resulting finish callback does not geocode again and
            // replace the list the user just picked from.
            isLocation = true;
            mBaiduMap.setMapStatus(msu);

            // Only the tapped row's coordinates and name are copied into the new origin.
            originLoc = new BDLocation();
            originLoc.setLatitude(poiInfo.location.latitude);
            originLoc.setLongitude(poiInfo.location.longitude);
            originLoc.setLocationDescribe(poiInfo.name);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other results are ignored.
        if(SEARCH_POI_REQUEST_CODE == requestCode && RESULT_OK == resultCode){
            isMyLoc = false;
            isSelected = true;
            // The search screen returns a BDLocation parcel under "selectedLoc"; isSelected makes
            // the next geocode put it at the head of the list.
            mSelectSearch = data.getParcelableExtra("selectedLoc");
            LatLng latlng = new LatLng(mSelectSearch.getLatitude(),mSelectSearch.getLongitude());
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latlng);
            mBaiduMap.setMapStatus(msu);
            reverseGeoCode(latlng);
            if(ivMLPLoading != null && ivMLPLoading.getVisibility() == View.GONE) {
                loadingHandler.sendEmptyMessageDelayed(1, 0);
            }
        }
    }

    /**
     * Message 0 hides the spinner. Message 1 hides the list, starts the spinner animation and
     * schedules message 0 after DELAY_DISMISS, so the spinner is gone after 30 s even if no
     * geocode callback arrives.
     */
    Handler loadingHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                   if (ivMLPLoading != null) {
                        ivMLPLoading.clearAnimation();
                        ivMLPLoading.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    Animation animation = AnimationUtils.loadAnimation(mContext,
                            R.anim.dialog_loading_animation);
                    lvAroundPoi.setVisibility(View.GONE);
                    ivMLPLoading.setVisibility(View.VISIBLE);
                    ivMLPLoading.startAnimation(animation);
                    if(ivMLPLoading != null && ivMLPLoading.getVisibility() == View.VISIBLE) {
                        loadingHandler.sendEmptyMessageDelayed(0, DELAY_DISMISS);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Map overlays are cleared and the map view is destroyed before the base class tears down
        // the activity.
        mBaiduMap.clear();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
