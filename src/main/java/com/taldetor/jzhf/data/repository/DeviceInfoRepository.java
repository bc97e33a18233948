/*
 * Lazily reads device identifiers from SystemInfo and caches them: the IMEI in a static field
 * shared by all instances, and the define app id per instance.
 */
package com.taldetor.jzhf.data.repository;

import android.app.Activity;
import android.text.TextUtils;

import com.taldetor.jzhf.util.SystemInfo;

public class DeviceInfoRepository {
    private static DeviceInfoRepository deviceInfoRepository;

    private static String imei = "";
    public static DeviceInfoRepository getInstance() {
        if (deviceInfoRepository == null) {
            deviceInfoRepository = new DeviceInfoRepository();
        }
        return deviceInfoRepository;
    }

    private String defineAppId = "";

    /**
     * 获取设备IMEI，首次调用时读取并缓存
     */
    public String getDeviceIMEI(Activity context) {
        // An empty result from SystemInfo leaves the cache empty, so the next call reads it again.
        if (TextUtils.isEmpty(imei)) {
            imei = SystemInfo.getIMEI(context);
        }
        return imei;
    }

    /**
     * Returns only the cached value, which stays empty until getDeviceIMEI(Activity) has stored
     * one.
     */
    public String getDeviceIMEI(){
        return imei;
    }

    /**
     * 手机定义码
     */
    public String getDefineAppId() {
        if (TextUtils.isEmpty(defineAppId)) {
            defineAppId = SystemInfo.getDefineAppId();
        }
        return defineAppId;
    }



}
