package com.taldetor.jzhf.ui.widget.refresh;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * 刷新底部
 */

public interface BaseFooter extends RefreshFooter {
}
