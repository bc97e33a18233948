// Stand-in for the Baidu Map SDK's GeoCoder (com.baidu.mapapi.search.geocode): reverse geocoding
// from the stand-in place data (search/core/places.json). The address is that of the nearest
// place; the POI list holds the places within the option's radius, nearest first. A point farther
// than 50 km from every place is not found. Answers reach the listener later, on the main thread,
// after the caller's own next message.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private static final double COVERED_METRES = 50000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final OnGetGeoCoderResultListener target = listener;
        if (target == null) {
            return true;
        }
        PlaceData.Place nearest = PlaceData.nearest(option.location);
        final ReverseGeoCodeResult result;
        if (nearest == null || DistanceUtil.getDistance(option.location, nearest.poi.location) > COVERED_METRES) {
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, option.location, null, null, null, null);
        } else {
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.province = nearest.poi.province;
            detail.city = nearest.poi.city;
            detail.district = nearest.poi.area;
            detail.street = nearest.poi.address;
            List<PoiInfo> pois = new ArrayList<>();
            for (PlaceData.Place place : PlaceData.nearby(option.location, option.radius, null)) {
                pois.add(place.toPoiInfo());
            }
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, option.location,
                    detail.province + (detail.province.equals(detail.city) ? "" : detail.city) + detail.district + detail.street,
                    nearest.poi.name + "附近", detail, pois);
        }
        // Posted twice: the answer comes after what the caller posts right after this call (its loading
        // spinner), as one from the network does.
        mainHandler.post(() -> mainHandler.post(() -> target.onGetReverseGeoCodeResult(result)));
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
