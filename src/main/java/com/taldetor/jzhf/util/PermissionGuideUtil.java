/*
 * Asks for groups of permissions through MyPermissionManager, which shows an explanation before
 * the system request, and records in SharedPreferences the scene and result of each request.
 * requestPermission turns the groups into the manager's request map and reduces its outcome to "1"
 * or "0". The save methods write one scene key and one status key per permission, and
 * getRequestPermissionRecord reads them back as JSON.
 */
package com.taldetor.jzhf.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限引导：按场景申请权限（说明框 + 系统申请，见 {@link MyPermissionManager}），并记录每个权限申请的场景和结果
 */
public class PermissionGuideUtil {
    public static final List<String> PERMISSIONS_LOCATION = Arrays.asList(MyPermissionManager.PERMISSIONS_LOCATION);
    public static final List<String> PERMISSIONS_STORAGE = Arrays.asList(MyPermissionManager.PERMISSIONS_STORAGE);
    public static final List<String> PERMISSIONS_INSTALL = Arrays.asList(MyPermissionManager.PERMISSIONS_INSTALL);

    /**
     * The prefix is followed by the permission name, so each permission gets its own scene key and
     * its own status key.
     */
    private static final String KEY_SCENE = "permission_scene_";
    private static final String KEY_STATUS = "permission_status_";

    /** 一组一起申请的权限，及说明框里它的标题、说明和申请场景 */
    public static class PermissionsItem {
        final List<String> permissions;
        final String title;
        final String subTitle;
        final String scene;

        public PermissionsItem(List<String> permissions, String title, String subTitle, String scene) {
            this.permissions = permissions;
            this.title = title;
            this.subTitle = subTitle;
            this.scene = scene;
        }
    }

    /**
     * 申请各组权限：已全部授予时直接回调 "1"；否则先弹说明框再向系统申请，全部授予回调 "1"，否则 "0"
     */
    public static void requestPermission(Activity activity, List<PermissionsItem> items, IListener.One<String> listener) {
        // LinkedHashMap keeps the groups in the order given. Array keys compare by identity, so
        // two groups with equal permissions are still separate entries.
        Map<String[], String> requests = new LinkedHashMap<>();
        for (PermissionsItem item : items) {
            // The explanation text is title and subtitle joined by a full-width colon, e.g.
            // "定位：用于附近门店".
            requests.put(item.permissions.toArray(new String[0]), item.title + "：" + item.subTitle);
        }
        // The boolean outcome becomes "1" when all were granted and "0" otherwise, matching
        // getRequestPermissionResult.
        MyPermissionManager.getInstance().requestPermissions(activity, requests, success -> listener.onListen(success ? "1" : "0"));
    }

    /** "1" 已授予，"0" 未授予 */
    public static String getRequestPermissionResult(Activity activity, String permission) {
        return MyPermissionManager.permissionGranted(activity, permission) ? "1" : "0";
    }

    /** 这些权限是否都申请过 */
    public static boolean hadRequestPermissionsHistory(Activity activity, List<String> permissions) {
        // Defers to PrefUtils' own record of requested permissions, which
        // saveRequestPermissionRecord also writes to.
        return PrefUtils.isRequestedPermission(activity, permissions.toArray(new String[0]));
    }

    /** 打开本应用的系统设置页，由用户开启权限 */
    public static void jumpToSysPermissionSetting(Activity activity, List<String> permissions) {
        JumpPermissionManageUtil.GoToSetting(activity);
    }

    /** 记下这些权限已申请过，以及申请它们的场景 */
    public static void saveRequestPermissionRecord(Context context, List<String> permissions, String scene) {
        // Written in two places: PrefUtils' request history, and a per-permission scene key in the
        // default preferences.
        PrefUtils.saveRequestPermission(context, permissions.toArray(new String[0]));
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String permission : permissions) {
            editor.putString(KEY_SCENE + permission, scene);
        }
        // apply writes asynchronously; the in-memory preferences already show the new values for a
        // read right after.
        editor.apply();
    }

    /** 记下这些权限的申请结果 */
    public static void saveRequestPermissionsResult(Context context, List<String> permissions, String status) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String permission : permissions) {
            editor.putString(KEY_STATUS + permission, status);
        }
        editor.apply();
    }

    /**
     * 这些权限的申请记录，JSON：{权限: {"scene": 场景, "status": 结果}}；没有申请过的权限不在其中
     */
    public static String getRequestPermissionRecord(Context context, List<String> permissions) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The ordered constructor keeps the permissions in the order they were passed.
        JSONObject record = new JSONObject(true);
        for (String permission : permissions) {
            // A permission with only one of the two keys is still listed, with "" for the missing
            // field, e.g. {"android.permission.CAMERA":{"scene":"scan","status":""}}.
            if (prefs.contains(KEY_SCENE + permission) || prefs.contains(KEY_STATUS + permission)) {
                JSONObject item = new JSONObject(true);
                item.put("scene", prefs.getString(KEY_SCENE + permission, ""));
                item.put("status", prefs.getString(KEY_STATUS + permission, ""));
                record.put(permission, item);
            }
        }
        return record.toJSONString();
    }
}
