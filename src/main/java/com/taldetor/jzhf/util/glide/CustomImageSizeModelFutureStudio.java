/*
 * Image model that appends the target width and height as query parameters to its base URL, but
 * only when the server-driven dynamic size flag is on.
 */
package com.taldetor.jzhf.util.glide;

import android.text.TextUtils;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.util.PrefUtils;

/**
 * 图片地址模型：服务器开启动态图片尺寸时按控件大小请求图片
 * （由 {@link CustomImageSizeGlideModule} 注册的加载器使用）
 */
public class CustomImageSizeModelFutureStudio implements CustomImageSizeModel {

    private String baseImageUrl;

    public CustomImageSizeModelFutureStudio(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    @Override
    public String requestCustomSizeUrl(int width, int height) {
        if (TextUtils.isEmpty(baseImageUrl) || width <= 0 || height <= 0
                || !PrefUtils.getDynaPicSizeFlag(MyApplication.getContext())) {
            return baseImageUrl;
        }
        // The separator depends on whether a query already exists: "a.jpg" at 100x50 becomes
        // "a.jpg?w=100&h=50", and "a.jpg?v=1" becomes "a.jpg?v=1&w=100&h=50".
        return baseImageUrl + (baseImageUrl.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }
}
