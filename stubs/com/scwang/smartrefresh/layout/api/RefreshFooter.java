// Stand-in for SmartRefreshLayout 1.0's RefreshFooter (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
