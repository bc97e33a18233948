/*
 * Shows one point on a Baidu map. onCreate reads longitude and latitude from the intent, and
 * initMap draws that point as the location marker, centres the camera on it and limits zoom and
 * gestures. The map view's lifecycle is forwarded from onResume, onPause and onDestroy, so initMap
 * must have run before any of them.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;

public class MapForDetailActivity extends BaseActivity {
    private static final String TAG = "jjjjj";
    /**
     * A color of 0 is fully transparent, so no accuracy circle is visible around the marker.
     */
    private static final int accuracyCircleFillColor = 0;
    private static final int accuracyCircleStrokeColor = 0;
    BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BaiduMap mBaiduMap;
    MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_detail);
        Intent intent = getIntent();
        // A missing extra reads as 0, which places the point at latitude 0, longitude 0.
        double longitude = intent.getDoubleExtra("longitude",0);
        double lantitude = intent.getDoubleExtra("latitude",0);
        initMap(longitude,lantitude);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * The location layer is turned off before the map view is destroyed.
     */
    @Override
    protected void onDestroy() {
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }
    private void initMap(double longitude, double latitude){
        mMapView = (MapView) findViewById(R.id.map_view);
        mBaiduMap = mMapView.getMap();
        // The location layer draws the passed coordinates with the scaled icon configured below.
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_mylocation);
        Bitmap zoomBitmap = zoomBitmap(bitmap);
        mCurrentMarker = BitmapDescriptorFactory
                .fromBitmap(zoomBitmap);
        MyLocationConfiguration config = new MyLocationConfiguration(
                mCurrentMode, false, mCurrentMarker, accuracyCircleFillColor, accuracyCircleStrokeColor);
        mBaiduMap.setMyLocationConfigeration(config);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        // Tilt and rotation gestures are disabled so the map stays flat and unrotated.
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        mMapView.showZoomControls(false);//不显示缩放控件
        mMapView.showScaleControl(false);//关闭比例尺
        // LatLng takes latitude first, the reverse of initMap's parameter order.
        LatLng ll = new LatLng(latitude, longitude);
        // 设置定位数据(将定位图标绘制到地图上)
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(45.0f)
                .direction(100).latitude(ll.latitude)
                .longitude(ll.longitude).build();
        mBaiduMap.setMyLocationData(locData);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(17.0f);
        // Animates to the point at zoom 17, and the next line limits later zooming to the range 13
        // to 19.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setMaxAndMinZoomLevel(19.0f,13.0f);
    }
    /**
     * 缩放图片
     *
     * @param originBitmap 传入的bitmap
     * @return 缩放后的bitmap
     */
    private Bitmap zoomBitmap(Bitmap originBitmap) {
        // The scale is min(60/height, 40/width), which keeps the aspect ratio and fits the icon
        // inside 40 x 60 px. For example, a 120 x 120 bitmap gives min(0.5, 0.333) = 0.333 and a
        // 40 x 40 result. Large icons shrink and small ones grow.
        float height = originBitmap.getHeight();
        float width = originBitmap.getWidth();
        float yh=(float)60/height;
        float ykd=(float)40/width;
        float y=Math.min(yh,ykd);
        // 创建操作图片用的矩阵对象
        Matrix matrix = new Matrix();
        // 执行缩放
        matrix.postScale(y, y);
        // 得到处理后的图片
        Bitmap bitmap = Bitmap.createBitmap(originBitmap, 0, 0,(int)width, (int)height, matrix, true);
        return bitmap;
    }
}
