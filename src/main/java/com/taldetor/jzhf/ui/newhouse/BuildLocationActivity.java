/*
 * Shows a building's position on a map, given as latitude and longitude extras that callToMap puts
 * on the intent. onCreate binds views, hides the save action, rejects bad coordinates and centres
 * the map on the point. The location layer draws its marker at the building's point, not at the
 * device's position. The map view's lifecycle calls are forwarded from the activity's onCreate,
 * onResume, onPause and onDestroy.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.ui.BaseActivity;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class BuildLocationActivity extends BaseActivity {
    private static final String BUILD_LAT = "build_lat";
    private static final String BUILD_LNG = "build_lng";
    @BindView(R.id.map_view)
    MapView mapView;
    private BaiduMap mBaiduMap;
    @BindView(R.id.action_save)
    View mSctionSave;

    public  static Intent callToMap(Context context, double lat, double lng){
        Intent intent = new Intent(context,BuildLocationActivity.class);
        intent.putExtra(BUILD_LAT,lat);
        intent.putExtra(BUILD_LNG,lng);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_location);
        ButterKnife.bind(this);
        mSctionSave.setVisibility(View.GONE);
        // Must come after binding, since mapView is null until ButterKnife.bind runs, and before
        // any other map call.
        mapView.onCreate(this,savedInstanceState);

        Intent intent = getIntent();
        // A missing extra falls back to 190.0, above the 180 bound checked next, so an intent
        // without coordinates closes the activity.
        double lat = intent.getDoubleExtra(BUILD_LAT,190.0);
        double lng = intent.getDoubleExtra(BUILD_LNG,190.0);
        //判断坐标点是否正确
        if (lat > 180.0 || lng > 180.0){
            finish();
            return;
        }
        setTitle("楼盘位置");
        mBaiduMap = mapView.getMap();

        initMap(lat,lng);
    }
    /**
     * The location layer serves as the building marker: its data is the building's point with
     * fixed accuracy 45 and direction 100, and its icon is the location drawable scaled to 20 by
     * 30 dp.
     */
    private void initMap(double lat,double lng) {
        //显示我自己的位置
        mBaiduMap.setMyLocationEnabled(true);
        Bitmap origin = BitmapFactory.decodeResource(getResources(), R.drawable.icon_mylocation);
        Bitmap marker = ImageRepository.getInstance().zoomBitmap(origin,DensityUtil.dp2px(
                20), DensityUtil.dp2px(30));
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,false, BitmapDescriptorFactory.fromBitmap(marker)));
        mapView.showZoomControls(false);

        LatLng point = new LatLng(lat,lng);
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(45)
                // 方向，顺时针0-360
                .direction(100).latitude(point.latitude)
                .longitude(point.longitude).build();
        //设置位置数据
        mBaiduMap.setMyLocationData(locData);


        //设置中心点及缩放比例
        MapStatus.Builder builder = new MapStatus.Builder();
        // Animates to zoom 17, which lies inside the 13 to 19 range set afterwards.
        builder.target(point).zoom(17.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setMaxAndMinZoomLevel(19f,13);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // Map pause and destroy run before the superclass calls and map resume runs after, so the
        // map view is never active while the activity is not.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
