// Stand-in for the Baidu Map SDK's PoiResult (com.baidu.mapapi.search.poi): one page of places found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi;
    private final int totalPoiNum;
    private final int currentPageNum;
    private final int totalPageNum;

    PoiResult(List<PoiInfo> allPoi, int totalPoiNum, int currentPageNum, int totalPageNum) {
        // The SDK gives no list when nothing is found.
        this.allPoi = allPoi.isEmpty() ? null : allPoi;
        this.error = allPoi.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
        this.totalPoiNum = totalPoiNum;
        this.currentPageNum = currentPageNum;
        this.totalPageNum = totalPageNum;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    public int getTotalPoiNum() {
        return totalPoiNum;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }
}
