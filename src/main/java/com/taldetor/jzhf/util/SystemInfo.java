package com.taldetor.jzhf.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.taldetor.jzhf.MyApplication;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 系统、设备与应用版本信息
 */
public class SystemInfo {
    /** 无网络 */
    public static final int NETTYPE_NONE = -1;
    /** WIFI */
    public static final int NETTYPE_WIFI = 1;
    /** 移动网络 */
    public static final int NETTYPE_MOBILE = 2;

    private SystemInfo() {
    }

    /**
     * -1 no network, 1 wifi, 2 mobile (any other connected network counts as mobile).
     */
    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETTYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETTYPE_WIFI : NETTYPE_MOBILE;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The app's version name, sent to the server as versionNo; "" when unknown.
     */
    public static String getServersVersion() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /** Android版本 */
    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * The wlan0 hardware address, "" when the system does not give it.
     */
    public static String getMac() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    builder.append(String.format("%02X:", b));
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The device id; "" without the phone permission or where the system withholds it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 手机定义码: the ANDROID_ID of this device and app signing key.
     */
    @SuppressLint("HardwareIds")
    public static String getDefineAppId() {
        String id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    /**
     * Class name of the activity in front, from the tracker the application keeps; "" when none.
     */
    public static String getRunningActivityName() {
        android.app.Activity activity = MyApplication.getContext().getAppLifecycleTracker().getCurrentActivity();
        return activity == null ? "" : activity.getClass().getName();
    }

    /**
     * True when the named activity belongs to this app, i.e. the app is in front.
     */
    public static boolean isRunningActivity(String activityName) {
        return !TextUtils.isEmpty(activityName)
                && activityName.startsWith(MyApplication.getContext().getPackageName());
    }
}
