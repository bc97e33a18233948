/*
 * Writes login and city cookies for the web view under the domain taken from the current API's
 * cookie address, and can clear every cookie.
 */
package com.taldetor.jzhf.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.data.repository.CommonRepository;

public class UUCookieManager {
    public static void synCookies(Context context,String userId,String login_time,String mobile) {
        // createInstance has to run first, because CookieSyncManager.getInstance().sync() below
        // throws without it.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = CommonRepository.getInstance().getCurrentApi().getPhp_cookie();
        String domain = cookie.substring(cookie.indexOf("http://") + 7);
        cookieManager.getCookie(domain);
        cookieManager.setCookie(domain, "userId = "
                + userId);
        cookieManager.setCookie(domain, "loginTime = "
                + login_time);
        cookieManager.setCookie(domain, "mobile = " + mobile);
        // city_id is written only when a current city is known.
        if (CommonRepository.getInstance().getCurrentLocate() != null) {
            cookieManager.setCookie(domain, "city_id = " + CommonRepository.getInstance().getCurrentLocate().getCityID());//城市id cookie
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 切换城市时候，添加cookie
     * @param cityId 当前城市的ID
     */
    public static void synCityIdCookie(Context context, String cityId){
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // Without a current API no cookie is written.
        if (CommonRepository.getInstance().getCurrentApi()==null)
            return;
        String cookie = CommonRepository.getInstance().getCurrentApi().getPhp_cookie();
        String domain = cookie.substring(cookie.indexOf("http://") + 7);
        cookieManager.getCookie(domain);
        cookieManager.setCookie(domain, "city_id = " + cityId);
        CookieSyncManager.getInstance().sync();
    }

    public static void cleanCookie(){
        CookieSyncManager.createInstance(MyApplication.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}
