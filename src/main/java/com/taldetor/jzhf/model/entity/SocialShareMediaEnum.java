/*
 * Lists share targets, each pairing a display label with a drawable resource id. getName returns
 * that label, which differs from the enum's built-in name().
 */
package com.taldetor.jzhf.model.entity;

import com.taldetor.jzhf.R;

/**
 * 分享平台
 */
public enum SocialShareMediaEnum {
    WIXIN("微信", R.drawable.icon_share_wechat),
    WEIXIN_FAVORITE("微信收藏", R.drawable.icon_share_wechat_favorite);

    private final String name;
    private final int icon;

    SocialShareMediaEnum(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
