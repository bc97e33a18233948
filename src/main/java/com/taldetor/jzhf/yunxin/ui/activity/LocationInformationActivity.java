/*
 * Shows a place passed in through the Intent on a Baidu map: its name and address fill two text
 * views and its coordinates get a marker. After location permission is granted, the first location
 * fix puts the user's own position on the map and animates to it at zoom 17. Half a second later
 * the zoom is reset from the distance between the user and the place. The stored fix is reused by
 * the button that recenters on the user, while the navigation button hands the place coordinates
 * to an external map helper. onDestroy releases the map view, dismisses a showing popup and
 * destroys the location helper.
 */
package com.taldetor.jzhf.yunxin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.JumpMapUtil;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.yunxin.ui.widget.CustomerPopuWindow;
import com.taldetor.jzhf.yunxin.ui.widget.MapSelectDialog;

import java.io.File;

public class LocationInformationActivity extends BaseActivity {

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.tv_build_name)
    TextView mTvBuildName;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    BaiduMap mBaiduMap;

    private static final String locationAddTitle = "locationAddTitle";
    private static final String locationAddSubTitle = "locationAddSubTitle";
    private static final String locationLongitude = "locationLongitude";
    private static final String locationLatitude = "locationLatitude";

    private CustomerPopuWindow customerPopupWindow;

    private MapSelectDialog mapSelectDialog;
    private String[] navigationType;

    //定位相关

    final int[] levelDistanceArray = new int[]{
            10, 20, 50, 100, 200, 500,
            1000, 2000, 5000, 10000, 20000, 25000, 50000,
            100000, 200000, 500000, 1000000, 2000000
    };

    /**
     * levelDistanceArray holds ascending distances in meters and is read at the same index as
     * levelsArray: the distance step reached picks the zoom level beside it. Both arrays must
     * therefore stay the same length and order.
     */
    final int[] levelsArray = new int[]{
            20, 19, 18, 17, 16, 15,
            14, 13, 12, 11, 10, 9, 8,
            7, 6, 5, 4, 3
    };

    LocationUtil locationUtil = new LocationUtil();

    MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    private static final int accuracyCircleFillColor = 0;
    private static final int accuracyCircleStrokeColor = 0;

    /**
     * Latest fix of the device position. Both values stay 0 until the first location callback
     * runs, so move centers on 0,0 before then.
     */
    double locatLatitude;
    double locatLongitude;

    /**
     * Coordinates of the place being shown, read from the Intent and defaulting to 0 when an extra
     * is missing.
     */
    private double latitude;
    private double longtude;

    double buildLatitude;
    double buildLongitude;

    private int indexSex = -1;


    /**
     * Builds the launch Intent. Longitude and latitude are stored as double extras under the same
     * keys that onCreate reads them back with.
     */
    public static Intent call2LocationInformationActivity(Context context, String name, String address, double longitude, double latitude) {
        Intent intent = new Intent(context, LocationInformationActivity.class);
        intent.putExtra(locationAddTitle, name);
        intent.putExtra(locationAddSubTitle, address);
        intent.putExtra(locationLongitude, longitude);
        intent.putExtra(locationLatitude, latitude);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_information);
        ButterKnife.bind(this);

        mTvBuildName.setText(getIntent().getStringExtra(locationAddTitle));
        mTvAddress.setText(getIntent().getStringExtra(locationAddSubTitle));
        longtude = getIntent().getDoubleExtra(locationLongitude, 0);
        latitude = getIntent().getDoubleExtra(locationLatitude, 0);

        // setMapBitmap takes longitude first, matching this call's argument order.
        setMapBitmap(longtude, latitude);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();
        if (customerPopupWindow != null) {
            if (customerPopupWindow.isShowing()) {
                customerPopupWindow.dismiss();
            }
        }
        if (locationUtil != null) {
            locationUtil.destroy();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.pop_cancel) {
                customerPopupWindow.dismiss(); // 取消事件
            }
        }
    };

    /**
     * 移动到当前位置
     */
    @OnClick(R.id.img_moveto_current)
    void move() {
        // Only the map center changes here; the current zoom level is kept.
        LatLng latLng = new LatLng(locatLatitude, locatLongitude);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(status);
    }

    /**
     * 导航
     */
    @OnClick(R.id.img_navigation)
    void navigation() {
        // JumpMapUtil receives latitude before longitude, the reverse of setMapBitmap's order.
        JumpMapUtil.jumpMap(LocationInformationActivity.this, latitude, longtude);
    }


    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * Adds the place marker right away, then asks for location permission. Everything about the
     * user's own position happens inside the permission callback, and a denial only shows a toast.
     */
    private void setMapBitmap(double longtude, double latitude) {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_mylocation);
        // LatLng takes latitude first, so the two parameters are swapped back here.
        LatLng ll = new LatLng(latitude, longtude);
        OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap);
        mBaiduMap.addOverlay(option);
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
        mMapView.showZoomControls(true);
        mMapView.showScaleControl(true);

        //初始化定位
        MyPermissionManager.getInstance().requestLocationPermissions(LocationInformationActivity.this,getString(R.string.current),(isPermission)->{
            if (isPermission){
                locationUtil.initLocation(new LocationUtil.LocationListener() {
                    @Override
                    public void onLocation(BDLocation bdLocation) {
                        // The fix is stored so that move can later recenter on it.
                        locatLatitude = bdLocation.getLatitude();
                        locatLongitude = bdLocation.getLongitude();

                        Bitmap markerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_my_location);
                        // The marker image is shrunk by zoomBitmap to fit within 40 by 60 pixels
                        // before it becomes the own-location icon.
                        Bitmap bitmap1 = zoomBitmap(markerBitmap);
                        mCurrentMarker = BitmapDescriptorFactory.fromBitmap(bitmap1);
                        mBaiduMap
                                .setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode,
                                        false, mCurrentMarker, accuracyCircleFillColor, accuracyCircleStrokeColor));

                        final LatLng ll = new LatLng(locatLatitude, locatLongitude);
                        buildLongitude = ll.longitude;
                        buildLatitude = ll.latitude;

                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(45)
                                .direction(100).latitude(ll.latitude)
                                .longitude(ll.longitude).build();
                        // 设置定位数据
                        mBaiduMap.setMyLocationData(locData);

                        // 第一次定位，定位到缩放级别
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(ll).zoom(17.0f);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                        // Runs 500 ms later, so the zoom chosen here replaces the 17 set by the
                        // animation that was just started.
                        mMapView.postDelayed(() -> {
                            LatLng latLng1 = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            LatLng latLng2 = new LatLng(latitude, longtude);
                            double distance = DistanceUtil.getDistance(latLng1, latLng2);
                            // 按距离设置缩放级别
                            int level = -1;
                            // Keeps the last index whose threshold the distance reaches. For 750 m
                            // the thresholds 10 through 500 match, so level is 5 and the zoom
                            // becomes levelsArray[5] = 15. A distance of 3,000,000 m gives index
                            // 17 and zoom 3.
                            for (int i = 0; i < levelDistanceArray.length; i++) {
                                if (distance >= levelDistanceArray[i]) {
                                    level = i;
                                }
                            }
                            // Below 10 m no threshold matches, so level stays -1 and the zoom of
                            // 17 is left in place.
                            if (level != -1) {
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().
                                        zoom(levelsArray[level]).build()));
                            }
                        }, 500);
                        // The helper is destroyed inside the callback once this fix has been
                        // applied; onDestroy also calls destroy on it.
                        locationUtil.destroy();
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }else {
                PromptUtil.showToast("请开启定位权限");
            }
        });



    }

    //缩略图
    final Bitmap zoomBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidht = (float) 40 / width;
        float scaleHeight = (float) 60 / height;
        // Taking the smaller ratio fits the bitmap inside 40 by 60 while keeping its aspect ratio.
        // An 80 by 80 image gives ratios 0.5 and 0.75, so the scale is 0.5 and the result is 40 by
        // 40.
        float scale = Math.min(scaleWidht, scaleHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // createBitmap with the matrix returns a new scaled bitmap, and the true flag turns on
        // filtering while scaling.
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbm;
    }

}
