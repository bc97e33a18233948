/*
 * Shows one location on a Baidu MapView in the given activity as a fixed map with a custom marker,
 * and opens MapForDetailActivity when the map is tapped. getMapBitmap does all the work in one
 * pass: it looks up the views, hides them if either coordinate is empty, sets up the location
 * layer, converts the coordinates with CoordTransUtil.map_tx2bd, then centers and zooms. The
 * converted coordinates are kept in fields so the tap listener can pass them on.
 */
package com.taldetor.jzhf.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.house.MapForDetailActivity;

/**
 * 百度地图显示小区经纬度
 */
public class BaiDuMapUtil {
    // 定位相关
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private RelativeLayout mapTitle;

    // 经纬度
    private double buildLongitude;
    private double buildLatitude;

    private Activity myactivity;

    // 当前 定位模式
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;
    /**
     * Android reads a color of 0 as fully transparent, so the accuracy circle around the marker
     * draws nothing visible.
     */
    private static final int accuracyCircleFillColor = 0;
    private static final int accuracyCircleStrokeColor = 0;

    public void getMapBitmap(String latitude,String longitude,Activity activity){
        mMapView = (MapView) activity.findViewById(R.id.bmapView);
        mapTitle = (RelativeLayout) activity.findViewById(R.id.map_title);
        // Without either view there is nothing to show or hide, so the method returns quietly.
        if(mMapView==null){
            return;
        }
        if(mapTitle==null){
            return;
        }
        myactivity = activity;
        // Null or empty coordinates hide both the title and the map rather than showing an empty
        // map. Any other string must parse as a double further down.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            mapTitle.setVisibility(View.GONE);
            mMapView.setVisibility(View.GONE);
            return;
        }
        mBaiduMap = mMapView.getMap();

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // 修改为自定义marker
        mCurrentMarker = BitmapDescriptorFactory
                .fromBitmap(
                        zoomBitmap(BitmapFactory.decodeResource(activity.getResources(),
                                R.drawable.icon_mylocation)));
        // The location marker is the icon after zoomBitmap shrinks it, drawn with the transparent
        // circle colors.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, false, mCurrentMarker, accuracyCircleFillColor,
                accuracyCircleStrokeColor));
        // With all gestures off, the user cannot pan or zoom this view.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            public void onMapClick(LatLng point) {
                // Reads buildLongitude and buildLatitude at tap time, so it sends the converted
                // values stored below, not the raw strings.
                myactivity.startActivity(new Intent(myactivity.getApplicationContext(), MapForDetailActivity.class).putExtra("longitude",buildLongitude).putExtra("latitude", buildLatitude));

            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param poi 点击的 poi 信息
             */
            public void onMapPoiClick(MapPoi poi) {
            }
        });

        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        // Takes longitude first. The returned LatLng is used for the marker, the camera target and
        // the stored fields.
        LatLng newPosition = CoordTransUtil.map_tx2bd(Double.parseDouble(longitude), Double.parseDouble(latitude));
        buildLongitude = newPosition.longitude;
        buildLatitude = newPosition.latitude;
        // The location layer draws the custom marker, so this data is what places the icon on the
        // point.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(45)
                .direction(100)
                .latitude(newPosition.latitude)
                .longitude(newPosition.longitude)
                .build();
        mBaiduMap.setMyLocationData(locData);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(newPosition).zoom(17.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // Zoom is limited to levels 13 through 19, which includes the starting level of 17.
        mBaiduMap.setMaxAndMinZoomLevel(19f,13f);
    }


    /**
     * Scales the bitmap to fit a 40 by 60 pixel box, keeping its shape by using the smaller
     * factor. An 80 by 80 icon gets 0.5 and 0.75, uses 0.5, and becomes 40 by 40. Icons smaller
     * than the box are enlarged in the same way.
     */
    private Bitmap zoomBitmap(Bitmap bitmap){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = (float) 40 / width;
        float scaleHeight = (float) 60 / height;
        float scale = Math.min(scaleWidth, scaleHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }
}
