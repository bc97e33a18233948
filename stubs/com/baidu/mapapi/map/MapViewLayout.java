// Stand-in for what the Baidu Map SDK's MapView and TextureMapView (com.baidu.mapapi.map) share:
// a plain ViewGroup that owns a BaiduMap and passes a tap on itself to the map's click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

abstract class MapViewLayout extends FrameLayout {
    private final BaiduMap map;

    MapViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (BitmapDescriptorFactory.context == null) {
            BitmapDescriptorFactory.context = context.getApplicationContext();
        }
        map = new BaiduMap(this);
        setClickable(true);
    }

    public final BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        map.onTap();
        return handled;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
        map.setOnMapClickListener(null);
        map.setOnMarkerClickListener(null);
        map.setOnMapStatusChangeListener(null);
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }
}
