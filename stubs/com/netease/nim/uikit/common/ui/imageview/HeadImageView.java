// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.common.ui.imageview.HeadImageView: an account's avatar.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.cache.NimUserInfoCache;

public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the avatar of account's IM profile (nothing when it has none). */
    public void loadBuddyAvatar(String account) {
        String url = NimUserInfoCache.getInstance().getAvatar(account);
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
        } else {
            Glide.with(getContext().getApplicationContext()).load(url).into(this);
        }
    }
}
