/*
 * One callback for both pull-to-refresh and load-more on a RefreshLayout.
 */
package com.taldetor.jzhf.ui.widget.refresh;

/**
 * 统一刷新监听
 */

public interface OnPullListener {
    void onRefresh(RefreshLayout refreshlayout);

    void onLoadMore(RefreshLayout refreshlayout);
}
