/*
 * Opens the vendor's own permission editor on Xiaomi, Huawei or Meizu phones, chosen from the
 * manufacturer name. It falls back to the standard app-details settings page when the vendor is
 * not recognised or its page cannot be resolved.
 */
package com.taldetor.jzhf.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 跳转到手机厂商的权限管理页，没有时打开本应用的系统设置页
 */
public class PermissionPageUtils {

    private final Context mContext;

    public PermissionPageUtils(Context context) {
        this.mContext = context;
    }

    public void jumpPermissionPage() {
        // Lower-cased and matched with contains, so "Xiaomi" or "HUAWEI" match; a null
        // manufacturer becomes "" and falls through to the fallback.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        Intent intent = null;
        if (manufacturer.contains("xiaomi")) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", mContext.getPackageName());
        } else if (manufacturer.contains("huawei")) {
            intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
        } else if (manufacturer.contains("meizu")) {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", mContext.getPackageName());
        }
        // resolveActivity checks that the vendor page exists on this device before starting it,
        // since starting an unresolvable intent throws ActivityNotFoundException.
        if (intent != null && intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        } else {
            JumpPermissionManageUtil.GoToSetting(mContext);
        }
    }
}
