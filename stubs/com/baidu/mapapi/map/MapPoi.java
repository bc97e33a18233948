// Stand-in for the Baidu Map SDK's MapPoi (com.baidu.mapapi.map): a labelled place tapped on the map.
package com.baidu.mapapi.map;

public final class MapPoi {
    MapPoi() {
    }
}
