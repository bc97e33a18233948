// Stand-in for the Baidu Map SDK's PoiIndoorResult (com.baidu.mapapi.search.poi); the stand-in search never
// produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
    PoiIndoorResult() {
    }
}
