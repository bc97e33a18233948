/*
 * Lets the user pick one of the installed Baidu, Amap or Tencent map apps and opens a driving
 * route to a point given in Baidu coordinates. jumpMap probes which apps are installed and fills
 * two parallel lists of package names and labels. The dialog's click position indexes both lists,
 * and openMap builds the URI scheme that app expects. Coordinates go to Baidu unchanged and are
 * converted for the other two apps.
 */
package com.taldetor.jzhf.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.taldetor.jzhf.yunxin.ui.widget.MapSelectDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 调起手机上已安装的地图应用导航到指定位置（百度坐标）
 */
public class JumpMapUtil {

    private static final String BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String GAODE_MAP = "com.autonavi.minimap";
    private static final String TENCENT_MAP = "com.tencent.map";

    public static void jumpMap(final Activity activity, final double latitude, final double longitude) {
        // packages and names are filled in the same order, so a dialog position picks the matching
        // package.
        final List<String> packages = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        if (isInstalled(activity, BAIDU_MAP)) {
            packages.add(BAIDU_MAP);
            names.add("百度地图");
        }
        if (isInstalled(activity, GAODE_MAP)) {
            packages.add(GAODE_MAP);
            names.add("高德地图");
        }
        if (isInstalled(activity, TENCENT_MAP)) {
            packages.add(TENCENT_MAP);
            names.add("腾讯地图");
        }
        // With no map app installed a toast is shown and no dialog opens.
        if (packages.isEmpty()) {
            PromptUtil.showToast("您的手机未安装地图应用");
            return;
        }
        final MapSelectDialog dialog = new MapSelectDialog(activity, names);
        dialog.show();
        dialog.getOnClick().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                dialog.dismiss();
                // The dialog is dismissed before the map app opens; position comes from the list
                // built above.
                openMap(activity, packages.get(position), latitude, longitude);
            }
        });
    }

    private static void openMap(Activity activity, String packageName, double latitude, double longitude) {
        String uri;
        if (BAIDU_MAP.equals(packageName)) {
            uri = "baidumap://map/direction?destination=" + latitude + "," + longitude + "&coord_type=bd09ll&mode=driving";
        } else {
            // 高德、腾讯使用火星坐标
            String gcj = CoordTransUtil.map_bd2tx(latitude, longitude);
            if (GAODE_MAP.equals(packageName)) {
                // The converted value is used as "lat,lon", so index 0 is latitude and index 1 is
                // longitude.
                String[] latLon = gcj.split(",");
                uri = "amapuri://route/plan/?dlat=" + latLon[0] + "&dlon=" + latLon[1] + "&dev=0&t=0";
            } else {
                uri = "qqmap://map/routeplan?type=drive&tocoord=" + gcj;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Limits the intent to the chosen app, so another app that handles the same URI scheme
        // cannot take it.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is how absence is detected.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
