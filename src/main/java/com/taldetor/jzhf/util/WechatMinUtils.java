/*
 * Opens a WeChat mini program through the WeChat open SDK, using the context given at
 * construction.
 */
package com.taldetor.jzhf.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 拉起微信小程序
 */
public class WechatMinUtils {
    private final Context mContext;

    public WechatMinUtils(Context context) {
        mContext = context;
    }

    /**
     * @param userName 小程序原始id
     * @param path     拉起的页面路径，空为首页
     */
    public void invokingWechatMin(String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always requests the released build of the mini program, never a test or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
