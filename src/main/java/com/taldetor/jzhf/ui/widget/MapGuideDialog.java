/*
 * Passes the ad data and a true flag to AdvertisementDialog and adds no behaviour of its own.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;

import com.taldetor.jzhf.model.IndexBean;

/**
 * 地图找房的引导弹窗：城市配置中 id 为 "28" 的广告图
 */
public class MapGuideDialog extends AdvertisementDialog {

    public MapGuideDialog(Context context, IndexBean advertisementDataBean) {
        super(context, advertisementDataBean, true);
    }
}
