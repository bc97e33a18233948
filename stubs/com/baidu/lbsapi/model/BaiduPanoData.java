// Stand-in for the Baidu Panorama SDK's BaiduPanoData (com.baidu.lbsapi.model): what is known of
// the street view at a point.
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final boolean hasStreetPano;

    public BaiduPanoData(boolean hasStreetPano) {
        this.hasStreetPano = hasStreetPano;
    }

    public boolean hasStreetPano() {
        return hasStreetPano;
    }
}
