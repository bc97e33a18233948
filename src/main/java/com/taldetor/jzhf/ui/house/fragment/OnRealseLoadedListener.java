/*
 * Callback through which the host passes the release bean and active step index.
 */
package com.taldetor.jzhf.ui.house.fragment;

import com.taldetor.jzhf.model.ReleaseBean;

public interface OnRealseLoadedListener {
    /**
     * 携带额数据传递到Activity
     */
    void onReleaseInfoLoaded(ReleaseBean bean, int index);
}
