// Stand-in for SmartRefreshLayout 1.0's RefreshHeader (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
