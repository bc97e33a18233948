// Stand-in for the Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi.map): a change to apply to a
// map's status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    /** New centre, or null to keep the current one. */
    final LatLng target;
    /** New zoom, or NaN to keep the current one. */
    final float zoom;
    /** Pixel offsets to scroll the centre by. */
    final int scrollX;
    final int scrollY;

    MapStatusUpdate(LatLng target, float zoom, int scrollX, int scrollY) {
        this.target = target;
        this.zoom = zoom;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }
}
