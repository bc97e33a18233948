package com.taldetor.jzhf.ui.widget.refresh;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 刷新头部
 */

public interface BaseRefreshHeader extends RefreshHeader {

}
