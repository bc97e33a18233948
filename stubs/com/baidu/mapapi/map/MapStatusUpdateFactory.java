// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng, Float.NaN, 0, 0);
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        // A zero zoom in a built status means "not set", as the builder leaves it.
        return new MapStatusUpdate(status.target, status.zoom > 0 ? status.zoom : Float.NaN, 0, 0);
    }

    public static MapStatusUpdate scrollBy(int xPixel, int yPixel) {
        return new MapStatusUpdate(null, Float.NaN, xPixel, yPixel);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom, 0, 0);
    }
}
