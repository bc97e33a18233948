// Stand-in for the Baidu Panorama SDK's PanoramaRequest (com.baidu.lbsapi.panoramaview): a point
// has street view when it lies within 100 m of a place of the map stand-in's data
// (com/baidu/mapapi/search/core/places.json) marked streetPano.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;

public class PanoramaRequest {
    private static final int COVERED_METRES = 100;
    private static PanoramaRequest instance;

    private PanoramaRequest() {
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    /** Longitude first, as in the SDK; BD-09 coordinates. */
    public BaiduPanoData getPanoramaInfoByLatLon(double lon, double lat) {
        for (PlaceData.Place place : PlaceData.nearby(new LatLng(lat, lon), COVERED_METRES, null)) {
            if (place.streetPano) {
                return new BaiduPanoData(true);
            }
        }
        return new BaiduPanoData(false);
    }
}
