/*
 * Lets the user pick a place on a Baidu map and hands it back through a static callback. start
 * stores the callback and opens the screen; onCreate shows any cached fix at once, then locate
 * asks for a fresh one. Every recentring (own fix, drag, search result) runs reverseGeoCode, whose
 * results fill the nearby-POI list, and updatePoiListAdapter then makes the first entry the chosen
 * place; list taps and search results overwrite that choice. The flags isMyLoc, isSelected,
 * isMoved and isLocation are shared state that decide which extra entry heads the list and whether
 * a camera move starts a new lookup. Sending snapshots the map, saves it as a JPEG, calls the
 * callback and finishes.
 */
package com.taldetor.jzhf.yunxin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.newhouse.SearchPoiActivity;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.yunxin.ui.adapter.AroundPoiAdapter;
import com.netease.nim.uikit.LocationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemClickListener so that initData can register the activity itself on the POI
 * list.
 */
public class LocationOriginActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    // 常量
    public static final String RESULT_ORIGIN_LOC = "result_origin_loc";

    /**
     * Both colours are zero, passed as the accuracy circle's fill and stroke in showLocationMap;
     * as an ARGB int, zero is fully transparent.
     */
    private static final int accuracyCircleFillColor = 0;
    private static final int accuracyCircleStrokeColor = 0;
    /**
     * onActivityResult accepts a result only when it carries this code.
     */
    private static final int SEARCH_POI_REQUEST_CODE = 123; // 调用搜索周边地理位置的请求码

    private Context mContext;
    TextView toolbarTitle;
    Toolbar toolbarActionbar;
    TextView textPoiSearch;
    LinearLayout editSearch;
    ImageView imgCurrentLocation;
    ImageButton imgMovetoCurrent;
    // 搜索结果列表
    ListView lvAroundPoi;
    // 请求结果列表的适配器
    private AroundPoiAdapter mAroundPoiAdapter;
    // 搜索结果列表
    private List<PoiInfo> aroundPoiList;
    // 地图定位、地点选取工具类
    private LocationUtil locationUtil = new LocationUtil();
    // 记录当前定位数据
    private BDLocation mLocationBean;
    /**
     * Latest own-position fix; reverseGeoCode builds the first list entry from it while isMyLoc is
     * true.
     */
    private BDLocation mCurrentBDLocation;
    /**
     * Place returned by the search screen; reverseGeoCode reads it once, while isSelected is true.
     */
    private BDLocation mSelectSearch;
    // 选择的地点信息
    private double mChooseLantitude;
    /**
     * With mChooseLantitude, this is the coordinate that sendLocation passes to the callback;
     * updatePoiListAdapter, list taps and search results overwrite it.
     */
    private double mChooseLongtitude;

    /**
     * Address and name of the chosen place, kept in step with the coordinate pair above.
     */
    private String mChooseaddressInfo;
    private String mChoseBuidlName;
    // 定位类型
    private BDLocation originLoc = null;
    /**
     * While true, reverseGeoCode puts the own fix first in the list; a drag or a search result
     * clears it.
     */
    private boolean isMyLoc = true;
    /**
     * Set before a programmatic camera move so that onMapStatusChangeFinish skips exactly one
     * callback instead of geocoding again.
     */
    private boolean isLocation = false;
    /**
     * One-shot: set by onActivityResult and cleared once reverseGeoCode has used mSelectSearch.
     */
    private boolean isSelected = false;
    /**
     * One-shot: set by a drag and cleared once reverseGeoCode has put the centre's own address
     * first.
     */
    private boolean isMoved = false;;

    LinearLayout layoutLocation;
    FrameLayout mFrameMapView;
    ImageView mImgView;
    ImageButton mIbtnBack;
    TextView mTvSend;
    /**
     * loadBitmapFromView sets this and the save step clears it; while it is set, the send button
     * ignores taps.
     */
    private boolean isCreateBitmap;



    /**
     * Static so that start can hand it over without an Intent; every instance opened through start
     * shares it.
     */
    private static LocationProvider.Callback callback;

    /**
     * 启动位置选择页
     */
    public static void start(Context context, LocationProvider.Callback callback) {
        // Stored before the activity starts, because the new instance reads it only when sending.
        LocationOriginActivity.callback = callback;
        Intent intent = new Intent(context, LocationOriginActivity.class);
        context.startActivity(intent);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_chose);
        // findView must run before initData and initMap use the views, and initMap must create
        // mBaiduMap before showLocationMap or locate use it.
        findView();
        mContext=LocationOriginActivity.this;
        initData();
        initMap();
        // A cached fix draws the map at once; locate still runs afterwards and redraws when the
        // fresh fix arrives.
        if (LocationUtil.getCachedCoordinate()!=null){

            mCurrentBDLocation = LocationUtil.getCachedCoordinate();
            mLocationBean=mCurrentBDLocation;
            isMyLoc = true;
            isSelected = false;

            showLocationMap(mCurrentBDLocation);
        }
        locate();
    }

    /**
     * Only the finish callback does any work: it geocodes the new map centre.
     */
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

            // Skips the one callback that follows a move flagged with isLocation, and clears the
            // flag so the next drag is handled.
            if(isLocation){
                isLocation = false;
                return;
            }
            // A drag makes the centre the chosen spot: isMoved puts its address first, and
            // clearing isMyLoc stops the own fix from taking that slot.
            isMoved = true;
            isMyLoc = false;
            LatLng target = new LatLng(mapStatus.target.latitude,mapStatus.target.longitude);
            reverseGeoCode(target);
            // Message 1 starts the spinner only when it is not already showing.
            if (null != ivMLPLoading && ivMLPLoading.getVisibility() == View.GONE) {
                loadingHandler.sendEmptyMessageDelayed(1,0);
            }
        }
    };

    private void findView(){
        mFrameMapView = (FrameLayout) findViewById(R.id.frame_map_view);
        mImgView = (ImageView) findViewById(R.id.img_map_view);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarActionbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        textPoiSearch = (TextView) findViewById(R.id.text_poi_search);
        editSearch = (LinearLayout) findViewById(R.id.edit_search);
        imgCurrentLocation = (ImageView) findViewById(R.id.img_current_location);
        imgMovetoCurrent = (ImageButton) findViewById(R.id.img_moveto_current);
        ivMLPLoading = (ImageView) findViewById(R.id.ivMLPLoading);
        lvAroundPoi = (ListView) findViewById(R.id.lvPoiList);
        layoutLocation = (LinearLayout) findViewById(R.id.layout_location);

        imgMovetoCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a fix exists, whether from the cache or from locate.
                if (mLocationBean != null) {
                    isMyLoc = true;
                    // 更新当前地图位置
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(mLocationBean.getLatitude(), mLocationBean.getLongitude()));
                    mBaiduMap.setMapStatus(u);
                    LatLng mLoc = new LatLng(mLocationBean.getLatitude(), mLocationBean.getLongitude());
                    reverseGeoCode(mLoc);
                    if (null != ivMLPLoading && ivMLPLoading.getVisibility() == View.GONE) {
                        loadingHandler.sendEmptyMessageDelayed(1,0);
                    }
                }

            }
        });
        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen returns its pick through onActivityResult under
                // SEARCH_POI_REQUEST_CODE.
                Intent intent = new Intent(LocationOriginActivity.this, SearchPoiActivity.class);
                startActivityForResult(intent, SEARCH_POI_REQUEST_CODE);
            }
        });
        mIbtnBack  = (ImageButton) findViewById(R.id.img_back);
        mTvSend  = (TextView) findViewById(R.id.tv_send_msg);
        mIbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvSend.setOnClickListener((view -> {
            // Rapid repeat taps are dropped, as are taps while isCreateBitmap is set.
            if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
                return;
            }
            if (isCreateBitmap) {
                return;
            }

            // The map's own snapshot replaces the live map in mImgView, and the centre pin is
            // hidden, before the frame is drawn to a bitmap below.
            mMapView.getMap().snapshot((snapshot ->{
                mImgView.setImageBitmap(snapshot);
                mMapView.setVisibility(View.GONE);
                mImgView.setVisibility(View.VISIBLE);
                imgCurrentLocation.setVisibility(View.GONE);
                // Waits one second after swapping in the still image, then asks for storage
                // permission before drawing and saving.
                mMapView.postDelayed(()->{
                    MyPermissionManager.getInstance().requestSaveFilePermissions(LocationOriginActivity.this, getString(R.string.screenshot),granted -> {
                        if (granted) {
                            // Draws the frame at its measured size; a zero size gives null, and
                            // saveBitmap then returns null too.
                            Bitmap bitmap = loadBitmapFromView(mFrameMapView, mFrameMapView.getMeasuredWidth(),mFrameMapView.getMeasuredHeight());
                            File file = null;
                            try {
                                // A millisecond timestamp names the file; if saving throws, file
                                // stays null and the location is still sent.
                                file = saveBitmap(LocationOriginActivity.this,bitmap,System.currentTimeMillis()+"");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Restores the live map views, then sends and closes; sendLocation
                            // also runs when file is null.
                            isCreateBitmap = false;
                            mMapView.setVisibility(View.VISIBLE);
                            mImgView.setVisibility(View.GONE);
                            imgCurrentLocation.setVisibility(View.VISIBLE);
                            sendLocation(file);
                            finish();
                        } else {
                            PromptUtil.showToast("请开启手机读写权限");
                        }
                    });
                }, 1000);
            }));
        }));
    }

    /**
     * Lays the view out at w by h and draws it into a new ARGB_8888 bitmap; returns null for a
     * null view or for a size under one pixel, such as a frame that has not been measured yet.
     */
    private Bitmap loadBitmapFromView(View view, int w, int h) {
        if (view == null || w < 1 || h < 1) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, w, h);
        view.draw(canvas);
        isCreateBitmap = true;
        return bitmap;
    }

    /**
     * 保存图片到指定目录 流操作
     * */
    public File saveBitmap(Context cx, Bitmap bm, String fileName) throws Exception{
        if (bm == null|| cx == null|| TextUtils.isEmpty(fileName)) {
           return null;
        }
        // SD卡根目录下新建的文件夹，用来存放保存的图片
        File file = new File(Environment.getExternalStorageDirectory(), "精装好房云信");
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            if (!mkdirs) {

                return null;
            }

        }
        //使用当前系统时间作为图像名称
        File imageFile= new File(file, fileName+".jpg");
        FileOutputStream fOut = new FileOutputStream(imageFile.getPath());
        bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut); //压缩图片，
        fOut.close();

        return imageFile;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // onItemClick checks adapterView against lvAroundPoi before acting.
        lvAroundPoi.setOnItemClickListener(this);
    }
    private BaiduMap mBaiduMap;
    MapView mMapView;
    // 初始化百度地图
    private void initMap() {
        mMapView = (MapView) findViewById(R.id.mMapView);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        // Starts at zoom 16; showLocationMap later animates to zoom 17 around the fix.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        // Every later camera change, programmatic ones included, reaches onMapStatusChangeFinish,
        // which is why isLocation exists.
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);
        mBaiduMap.setMyLocationEnabled(true);


    }

    /**
     * 定位
     */
    public void locate() {
        // LocationUtil calls onLocation with each fix; isLocation is set before showLocationMap so
        // the camera animation it starts is not treated as a drag.
        locationUtil.initLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocation(BDLocation location) {
                if (mMapView == null) return;
                isMyLoc = true;
                isLocation = true;
                mLocationBean = location;
                mCurrentBDLocation = location;
                showLocationMap(location);
            }

            @Override
            public void onFailed() {
                // On failure the map keeps whatever the cache showed, if anything.
                isMyLoc = true;
            }
        });

    }
    // 当前设置的地图模式（普通or跟随or罗盘）
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /** 当前定位的自定义图标Bitmap */
    BitmapDescriptor mCurrentMarker;
    /**
     * 显示地图定位，让当前浏览地图为当前定位的周边
     * @param location
     */
    private void showLocationMap(BDLocation location) {
        // 定位数据
        MyLocationData locData = new MyLocationData.Builder()
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .accuracy(location.getRadius()).direction(100)
                // 定位数据的纬度
                .latitude(location.getLatitude())
                // 定位数据的经度
                .longitude(location.getLongitude())
                // 构建
                .build();

        // NORMAL mode with a custom marker that zoomBitmap scales to fit 40x60; the false argument
        // turns off direction display.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mCurrentMarker = BitmapDescriptorFactory
                .fromBitmap(zoomBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.img_my_location)));

        MyLocationConfiguration configuration = new MyLocationConfiguration(mCurrentMode, false, mCurrentMarker, accuracyCircleFillColor,
                accuracyCircleStrokeColor);
        mBaiduMap.setMyLocationConfigeration(configuration);
        // 设置当前定位数据到地图
        mBaiduMap.setMyLocationData(locData);
        // 更新当前地图位置
        LatLng ll = new LatLng(location.getLatitude(),
                location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        // Animates to the fix at zoom 17, then geocodes the same point to fill the list.
        builder.target(ll).zoom(17.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // 搜索poi
        reverseGeoCode(new LatLng(location.getLatitude(),
                location.getLongitude()));
        if (null != ivMLPLoading && ivMLPLoading.getVisibility() == View.GONE) {
            loadingHandler.sendEmptyMessageDelayed(1,0);
        }
    }

    /**
     * 发起周边地理位置检索
     */
    public void reverseGeoCode(LatLng mLoc) {
        // The lookup is asynchronous, so the listener reads the flags as they stand when results
        // arrive, not when the lookup began.
        LocationUtil.getPoisByGeoCode(mLoc.latitude, mLoc.longitude, new LocationUtil.GeoCodePoiListener() {
            @Override
            public void onGetSucceed( BDLocation bdLocation,List<PoiInfo> list) {
                // The list is built once and reused; clearing it keeps the same object that
                // updatePoiListAdapter and onItemClick index into.
                if (aroundPoiList == null) {
                    aroundPoiList = new ArrayList<>();
                }
                aroundPoiList.clear();
                if (list != null) {

                    // At most one extra entry is put first, chosen in this order: own fix, search
                    // pick, then the dragged-to centre from bdLocation. After a search, for
                    // example, isMyLoc is false and isSelected true, so the search pick leads,
                    // ahead of the returned POIs.
                    if(isMyLoc && mCurrentBDLocation != null){
                        PoiInfo poiInfo = new PoiInfo();
                        poiInfo.name = mCurrentBDLocation.getLocationDescribe();

                        poiInfo.address = mCurrentBDLocation.getAddrStr();
                        poiInfo.location = new LatLng(mCurrentBDLocation.getLatitude(), mCurrentBDLocation.getLongitude());
                        aroundPoiList.add(poiInfo);
                    }else if(isSelected){
                        PoiInfo poiInfo = new PoiInfo();
                        poiInfo.name = mSelectSearch.getLocationDescribe();
                        poiInfo.address = mSelectSearch.getAddrStr();
                        poiInfo.location = new LatLng(mSelectSearch.getLatitude(), mSelectSearch.getLongitude());
                        aroundPoiList.add(poiInfo);

                        // Cleared so that only the first lookup after a search adds the pick.
                        isSelected = false;
                    }else if(isMoved){
                        PoiInfo poiInfo = new PoiInfo();
                        poiInfo.name = bdLocation.getLocationDescribe();
                        poiInfo.address = bdLocation.getAddrStr();
                        Log.i("info", "onGetSucceed: ==!!++"+bdLocation.getLocationDescribe());
                        poiInfo.location = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        aroundPoiList.add(poiInfo);
                        // Cleared so that only the lookup from this drag adds the centre entry.
                        isMoved = false;
                    }


                    aroundPoiList.addAll(list);
                } else {
                    // With a null list nothing is added, so the cleared list stays empty and the
                    // adapter is not refreshed.
                    Toast.makeText(mContext, "该周边没有热点", Toast.LENGTH_SHORT).show();
                }
                // An empty list skips the update, since updatePoiListAdapter reads element 0.
                if (aroundPoiList != null && aroundPoiList.size() > 0) {
                    updatePoiListAdapter(aroundPoiList, -1);
                }
            }

            @Override
            public void onGetFailed() {
                // The spinner keeps running here until the delayed message 0 hides it.
                Toast.makeText(mContext, "抱歉，未能找到结果", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 控制周边POI加载动画的显示与隐藏
     */
    Handler loadingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 hides the list, starts the spinner and schedules message 0 after
            // DELAY_DISMISS to stop it if no results come; a successful lookup hides it sooner
            // through updatePoiListAdapter.
            switch (msg.what) {
                case 0:
                    if (null != ivMLPLoading) {
                        ivMLPLoading.clearAnimation();
                        ivMLPLoading.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.dialog_loading_animation);
                    lvAroundPoi.setVisibility(View.GONE);
                    ivMLPLoading.setVisibility(View.VISIBLE);
                    ivMLPLoading.startAnimation(rotate);
                    if (null != ivMLPLoading && ivMLPLoading.getVisibility() == View.VISIBLE) {
                        loadingHandler.sendEmptyMessageDelayed(0,DELAY_DISMISS);
                    }
                    break;
            }
        }
    };

    /**
     * 30 * 1000 ms, that is 30 seconds.
     */
    private static final int DELAY_DISMISS = 30 * 1000;
    ImageView ivMLPLoading;

    /**
     * 更新搜索列表数据并刷新适配器
     */
    private void updatePoiListAdapter(List<PoiInfo> list, int pos) {
        // Stops the spinner, shows the list and makes entry 0 both the highlighted row and the
        // chosen place, so callers must pass a non-empty list; pos reaches setNewList only when
        // the adapter already exists.
        ivMLPLoading.clearAnimation();
        ivMLPLoading.setVisibility(View.GONE);
        lvAroundPoi.setVisibility(View.VISIBLE);
        if (mAroundPoiAdapter == null) {
            mAroundPoiAdapter = new AroundPoiAdapter(mContext, list);
            lvAroundPoi.setAdapter(mAroundPoiAdapter);
        } else {
            mAroundPoiAdapter.setNewList(list, pos);
        }
        // Highlights row 0, matching the chosen fields set below.
        mAroundPoiAdapter.setNewList(0);
        PoiInfo poiInfo = list.get(0);
        mChooseLantitude = poiInfo.location.latitude;
        mChooseLongtitude = poiInfo.location.longitude;
        mChooseaddressInfo = poiInfo.address;
        mChoseBuidlName = poiInfo.name;
        lvAroundPoi.setSelection(0);
         // Read from aroundPoiList, the same list that reverseGeoCode passes in.
         originLoc = new BDLocation();
        originLoc.setAddr(new Address.Builder().street(aroundPoiList.get(0).address).build());
        originLoc.setLocationDescribe(aroundPoiList.get(0).name);
        originLoc.setLatitude(aroundPoiList.get(0).location.latitude);
        originLoc.setLongitude(aroundPoiList.get(0).location.longitude);
    }

    /**
     * ListView条目点击事件
     *
     * @param adapterView
     * @param view
     * @param i
     * @param l
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Acts only on clicks from the POI list.
        if (adapterView == lvAroundPoi) {
            // 更新adapter条目选中状态
            mAroundPoiAdapter.setNewList(i);
            PoiInfo poiInfo = aroundPoiList.get(i);
            //动画将地图移至POI位置
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(poiInfo.location);
            // Marks the next onMapStatusChangeFinish as caused by this tap rather than by a drag.
            isLocation = true;
            // The camera moves but no new lookup runs, so the list stays as it is and only the
            // choice changes.
            mBaiduMap.setMapStatus(u);
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(poiInfo.location.latitude);
            bdLocation.setLongitude(poiInfo.location.longitude);
            bdLocation.setLocationDescribe(poiInfo.name);
             originLoc = bdLocation;

            // 响应点击事件，存储返回地址数据
            mChooseLantitude = poiInfo.location.latitude;
            mChooseLongtitude = poiInfo.location.longitude;
            mChooseaddressInfo = poiInfo.address;
            mChoseBuidlName = poiInfo.name;
        }
    }

    /**
     * 拾取框搜索result
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the search screen counts; a cancelled search leaves
        // everything unchanged.
        if (SEARCH_POI_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            // 获取返回结果
            isMyLoc = false;
            isSelected = true;
            BDLocation selectLoc = data.getParcelableExtra("selectedLoc");
            mChooseLantitude = selectLoc.getLatitude();
            mChooseLongtitude = selectLoc.getLongitude();
            mChooseaddressInfo = selectLoc.getAddrStr();
            mChoseBuidlName = selectLoc.getLocationDescribe();
            mSelectSearch = selectLoc;
            LatLng ll = new LatLng(selectLoc.getLatitude(), selectLoc.getLongitude());

            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.setMapStatus(u);
            // 以选中的poi为中心请求周边热点
            reverseGeoCode(ll);
            if (null != ivMLPLoading && ivMLPLoading.getVisibility() == View.GONE) {
                loadingHandler.sendEmptyMessageDelayed(1,0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the map overlays and releases the MapView before the base class tears down.
        mBaiduMap.clear();
        mMapView.onDestroy();

        super.onDestroy();
    }

    /**
     * 发送位置
     */
    private void sendLocation(File file) {
        Intent intent = new Intent();
        intent.putExtra("latitude", mChooseLantitude);
        intent.putExtra("longitude", mChooseLongtitude);
        // An empty or null address becomes the string-resource fallback, and the field keeps that
        // value.
        mChooseaddressInfo = TextUtils.isEmpty(mChooseaddressInfo) ?
                getString(R.string.location_address_unkown) : mChooseaddressInfo;
        intent.putExtra("address", mChooseaddressInfo);
        intent.putExtra("zoom_level", mBaiduMap.getMapStatus().zoom);
        intent.putExtra("img_url", getStaticMapUrl());
        if (callback != null) {
            // The callback takes longitude before latitude, then the address, the name and the
            // saved image, which may be null.
            callback.onSuccess(mChooseLongtitude, mChooseLantitude,mChooseaddressInfo,mChoseBuidlName,file);
        }
    }

    /**
     * Always 200x100 at zoom 13, with a red marker at the chosen coordinates.
     */
    private String getStaticMapUrl() {
        return "http://maps.google.cn/maps/api/staticmap?size=" + 200 + "x" + 100 + "&zoom="
                + 13 + "&markers=color:red|label:YourPosition|" + mChooseLantitude + "," + mChooseLongtitude
                + "&maptype=roadmap&sensor=false&format=jpg";
    }

    /**
     * Scales evenly by the smaller of 40/width and 60/height, so the result fits in 40x60 with its
     * aspect ratio kept; for example, 80x80 gives min(0.5, 0.75) = 0.5, a 40x40 marker.
     */
    private Bitmap zoomBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 按40x60的目标尺寸等比缩放
        float scale = Math.min((float) 40 / width, (float) 60 / height);

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                true);

        return newbm;
    }

}
