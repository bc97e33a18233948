/*
 * Wraps the Baidu location SDK to get single or continuous device fixes, and runs one-off
 * reverse-geocode and city keyword searches. An instance builds one LocationClient on first use.
 * Every fix goes through onLocated, which refreshes the process-wide cached fix, stops the client
 * in single-shot mode, then notifies the plain listener and the map listener in that order.
 * Interval mode has to be chosen before the first start, because the client's options are fixed
 * when it is built. Each static search method creates its own search object, destroys it in its
 * callback and reports through the listener it was given.
 */
package com.taldetor.jzhf.util;

import android.app.Activity;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.taldetor.jzhf.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度定位与地点检索。The last good fix is kept for the whole app (getCachedCoordinate).
 */
public class LocationUtil {
    /** 连续定位的间隔 */
    private static final int INTERVAL_SCAN_SPAN = 3000;

    /**
     * Static, so every instance writes to it and getCachedCoordinate sees the latest good fix from
     * any of them. It stays null until the first fix that passes checkLocationIsFailure.
     */
    private static BDLocation cachedCoordinate;

    /**
     * Created by the first startLocation and cleared by destroy, so a later start builds a new
     * client using the interval setting current at that time.
     */
    private LocationClient mLocationClient;
    /**
     * Kept so destroy can unregister exactly the listener that was registered on the client.
     */
    private BDAbstractLocationListener mClientListener;
    private LocationListener mLocationListener;
    private ShowMapLocationListener mShowMapLocationListener;
    /**
     * Read when the client's scan span is set, and again in onLocated at every fix to decide
     * whether to stop the client.
     */
    private boolean intervalLocate;

    public interface LocationListener {
        void onLocation(BDLocation location);

        void onFailed();
    }

    public interface ShowMapLocationListener {
        void onShowMapLocationListener(BDLocation location);

        void onFailed();
    }

    public interface GeoCodePoiListener {
        void onGetSucceed(BDLocation location, List<PoiInfo> poiInfoList);

        void onGetFailed();
    }

    public interface PoiSearchListener {
        void onGetSucceed(List<BDLocation> allAddress, PoiResult result);

        void onGetFailed();
    }

    public static BDLocation getCachedCoordinate() {
        return cachedCoordinate;
    }

    /**
     * A missing fix, or one the location service could not make (no permission, no network).
     */
    public static boolean checkLocationIsFailure(BDLocation location) {
        // Any location type other than these three counts as success. For example, a fix reporting
        // TypeNetWorkException fails, and a null fix fails too.
        return location == null
                || location.getLocType() == BDLocation.TypeCriteriaException
                || location.getLocType() == BDLocation.TypeNetWorkException
                || location.getLocType() == BDLocation.TypeServerError;
    }

    /**
     * Locates once (continuously after setIntervalLocate(true)) and reports to the listener.
     */
    public void initLocation(LocationListener listener) {
        // Replaces any earlier listener. On an instance that already has a client, the existing
        // client is reused and started again.
        mLocationListener = listener;
        startLocation();
    }

    /**
     * The scan span only changes if this is called before the first startLocation on this
     * instance, or after destroy, because the span is set when the client is built.
     */
    public void setIntervalLocate(boolean intervalLocate) {
        this.intervalLocate = intervalLocate;
    }

    public void setShowMapLocationListener(ShowMapLocationListener listener) {
        mShowMapLocationListener = listener;
    }

    /**
     * Locates the device for the map; fixes go to the ShowMapLocationListener.
     */
    public void locationCurrentPosition(Activity activity) {
        // Sets no listener of its own: fixes reach whichever listeners are already set, so
        // setShowMapLocationListener must come before this call.
        startLocation();
    }

    private void startLocation() {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(MyApplication.getContext());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // A span of 0 requests one fix; INTERVAL_SCAN_SPAN requests a new fix every 3000 ms.
            option.setScanSpan(intervalLocate ? INTERVAL_SCAN_SPAN : 0);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setOpenGps(true);
            mLocationClient.setLocOption(option);
            mClientListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    onLocated(location);
                }
            };
            mLocationClient.registerLocationListener(mClientListener);
        }
        // Runs on every call, including when the client already exists, so calling again restarts
        // a client that stopped after a single fix.
        mLocationClient.start();
    }

    private void onLocated(BDLocation location) {
        boolean failed = checkLocationIsFailure(location);
        if (!failed) {
            // Failed fixes never overwrite the cache, so it keeps the last good one.
            cachedCoordinate = location;
        }
        // The client stops before the listeners run, so a listener that calls initLocation again
        // restarts it and nothing stops it afterwards.
        if (!intervalLocate && mLocationClient != null) {
            mLocationClient.stop();
        }
        // When both listeners are set, each gets the same outcome, the plain listener first.
        if (mLocationListener != null) {
            if (failed) {
                mLocationListener.onFailed();
            } else {
                mLocationListener.onLocation(location);
            }
        }
        if (mShowMapLocationListener != null) {
            if (failed) {
                mShowMapLocationListener.onFailed();
            } else {
                mShowMapLocationListener.onShowMapLocationListener(location);
            }
        }
    }

    /**
     * Unregisters, stops and drops the client and both listeners. The static cached fix is kept.
     */
    public void destroy() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mClientListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
        mLocationListener = null;
        mShowMapLocationListener = null;
    }

    /**
     * Reverse geocodes a point: its address and the places around it, or onGetFailed when the point
     * cannot be resolved.
     */
    public static void getPoisByGeoCode(double latitude, double longitude, final GeoCodePoiListener listener) {
        // A new GeoCoder for each call, so concurrent lookups do not share a listener.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // The GeoCoder is destroyed as soon as the answer arrives, before the answer is
                // checked, so each GeoCoder serves one lookup. The forward-geocode callback stays
                // empty because only reverseGeoCode is issued.
                geoCoder.destroy();
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    listener.onGetFailed();
                    return;
                }
                // The BDLocation only carries the result: the coordinates as the service resolved
                // them, the address parts when present, and the semantic description.
                BDLocation location = new BDLocation();
                location.setLatitude(result.getLocation().latitude);
                location.setLongitude(result.getLocation().longitude);
                ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
                if (detail != null) {
                    location.setAddr(new Address.Builder().province(detail.province).city(detail.city)
                            .district(detail.district).street(detail.street).build());
                }
                location.setLocationDescribe(result.getSematicDescription());
                listener.onGetSucceed(location, result.getPoiList());
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
    }

    /**
     * Searches places by keyword in a city; each place found is reported as a BDLocation whose
     * description is its name and whose address is its address.
     */
    public static void getPoiByPoiSearch(String city, String keyword, int pageNum, final PoiSearchListener listener) {
        // A new PoiSearch for each call; it is destroyed in onGetPoiResult once the page arrives.
        final PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                poiSearch.destroy();
                // An empty page also counts as failure, so onGetSucceed always gets at least one
                // place.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                        || result.getAllPoi() == null || result.getAllPoi().isEmpty()) {
                    listener.onGetFailed();
                    return;
                }
                List<BDLocation> allAddress = new ArrayList<>();
                for (PoiInfo poiInfo : result.getAllPoi()) {
                    BDLocation location = new BDLocation();
                    // A place without coordinates keeps the BDLocation defaults for latitude and
                    // longitude, but its address and name are still filled in.
                    if (poiInfo.location != null) {
                        location.setLatitude(poiInfo.location.latitude);
                        location.setLongitude(poiInfo.location.longitude);
                    }
                    location.setAddr(new Address.Builder().province(poiInfo.province).city(poiInfo.city)
                            .district(poiInfo.area).street(poiInfo.address).build());
                    location.setLocationDescribe(poiInfo.name);
                    allAddress.add(location);
                }
                listener.onGetSucceed(allAddress, result);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        });
        // pageNum selects which page of results to fetch; results arrive later in onGetPoiResult.
        poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(pageNum));
    }
}
