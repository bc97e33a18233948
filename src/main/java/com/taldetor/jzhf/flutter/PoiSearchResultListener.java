/*
 * Receives the nearby-search result for one keyword on behalf of getPoiList, turns it into plain
 * maps stored in the shared listMap, and counts down the shared latch that getPoiList waits on.
 */
package com.taldetor.jzhf.flutter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Bound to one keyword. listMap and countDownLatch are shared with every other listener created in
 * the same getPoiList call.
 */
class PoiSearchResultListener implements OnGetPoiSearchResultListener {
    final BoostLifecycleListener listener;
    final LatLng latLng;
    final Map listMap;
    final String keyword;
    final CountDownLatch countDownLatch;

    PoiSearchResultListener(BoostLifecycleListener listener, LatLng latLng, Map listMap, String keyword, CountDownLatch countDownLatch) {
        this.listener = listener;
        this.latLng = latLng;
        this.listMap = listMap;
        this.keyword = keyword;
        this.countDownLatch = countDownLatch;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Each POI becomes a map holding lat, lng and distance from the search centre as strings,
        // plus tag, name and address. A null POI list stores an empty list. The list goes into
        // listMap before the latch counts down, so getPoiList sees it once await returns.
        List poiList = new ArrayList();
        if (poiResult.getAllPoi() != null) {
            for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                Map<String, Object> map = new HashMap<>();
                map.put("lat", String.valueOf(poiInfo.getLocation().latitude));
                map.put("lng", String.valueOf(poiInfo.getLocation().longitude));
                map.put("tag", poiInfo.getTag());
                map.put("distance", String.valueOf(DistanceUtil.getDistance(latLng, poiInfo.getLocation())));
                map.put("name", poiInfo.getName());
                map.put("address", poiInfo.getAddress());
                poiList.add(map);
            }
        }
        listMap.put(keyword, poiList);
        countDownLatch.countDown();
    }

    /**
     * Detail and indoor results are not used by getPoiList.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
