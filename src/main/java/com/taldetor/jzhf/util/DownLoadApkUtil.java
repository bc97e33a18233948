package com.taldetor.jzhf.util;

import android.content.Context;

/**
 * 下载并安装新版本安装包（升级弹窗的入口），下载和安装由 UpdateUtil 完成
 */
public class DownLoadApkUtil {
    private static DownLoadApkUtil downLoadApkUtil;
    private Context mContext;

    private DownLoadApkUtil(Context context) {
        this.mContext = context;
    }

    public static DownLoadApkUtil getInstance(Context context) {
        if (downLoadApkUtil == null)
            downLoadApkUtil = new DownLoadApkUtil(context);
        else
            downLoadApkUtil.mContext = context;
        return downLoadApkUtil;
    }

    /**
     * The package name already carries the version, so serverVersionCode only names the version the server offers.
     */
    public void startDownLoad(String downLoadUrl, String apkName, String serverVersionCode, boolean force) {
        UpdateUtil.getInstance(mContext).startDownLoad(downLoadUrl, apkName, force);
    }
}
