// Stand-in for the Baidu Map SDK's GeoCodeResult (com.baidu.mapapi.search.geocode); the stand-in
// geocoder only answers reverse requests.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    GeoCodeResult() {
    }
}
