package com.taldetor.jzhf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taldetor.jzhf.ui.MainActivity;

import java.util.Map;

/**
 * 页面跳转：页面名与 App 链接都交给主页面的链接处理（MainActivity 按链接的 act 参数打开页面，如 login、
 * entrust_list、message、entrust_detail）
 */
public class PageRouter {

    /**
     * 打开名为 pageName 的页面，params 作为链接参数
     */
    public static void openPageByUrl(Context context, String pageName, Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder().scheme("jzhf").authority("page").appendQueryParameter("act", pageName);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, builder.build(), context, MainActivity.class));
    }

    /**
     * 打开 App 链接（如 jzhf://page?act=message）
     *
     * @param newTask 不在页面中打开时为 true（以应用自身打开）
     */
    public static void parseAppLink(String link, boolean newTask) {
        Context context = App.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link), context, MainActivity.class);
        // App.getInstance() returns the Application, never an Activity, so the flag is added
        // whatever newTask is; starting an activity from a non-activity context needs it.
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 从当前页面打开动态配置的跳转（App 链接）
     */
    public static void dynamicJump(Activity activity, String router) {
        // Started from the given activity, so no NEW_TASK flag is needed and MainActivity opens in
        // that activity's task.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(router), activity, MainActivity.class));
    }
}
