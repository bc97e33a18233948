// Stand-in for the Baidu Map SDK's PoiSearch (com.baidu.mapapi.search.poi): searches the places of
// the stand-in data file (search/core/places.json) instead of Baidu's servers. As with the SDK, each
// answer reaches the listener set when the search was made, later, on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places within the option's radius of its location that match its keyword, nearest first. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null || option.keyword == null) {
            return false;
        }
        deliver(PlaceData.nearby(option.location, option.radius, option.keyword), option.pageNum, option.pageCapacity);
        return true;
    }

    /** Places of the option's city that match its keyword. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.city == null || option.keyword == null) {
            return false;
        }
        deliver(PlaceData.inCity(option.city, option.keyword), option.pageNum, option.pageCapacity);
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private void deliver(List<PlaceData.Place> found, int pageNum, int pageCapacity) {
        final OnGetPoiSearchResultListener target = listener;
        if (target == null) {
            return;
        }
        int capacity = Math.max(1, pageCapacity);
        List<PoiInfo> page = new ArrayList<>();
        for (int i = pageNum * capacity; i < found.size() && i < (pageNum + 1) * capacity; i++) {
            page.add(found.get(i).toPoiInfo());
        }
        final PoiResult result = new PoiResult(page, found.size(), pageNum, (found.size() + capacity - 1) / capacity);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onGetPoiResult(result);
            }
        });
    }
}
