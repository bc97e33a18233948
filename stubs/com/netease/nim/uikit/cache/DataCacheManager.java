// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.cache.DataCacheManager: builds the kit's caches after
// login (the stand-in's caches read the IM client directly, so there is nothing to load).
package com.netease.nim.uikit.cache;

public class DataCacheManager {

    public static void buildDataCacheAsync() {
    }
}
