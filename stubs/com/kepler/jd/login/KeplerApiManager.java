// Stand-in for JD Kepler's KeplerApiManager (com.kepler.jd.login). The JD app is not installed
// here, so opening a JD page reports the start and then "no JD app" (status 4).
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context, OpenAppAction action, int timeout) {
        if (action != null) {
            action.onStatus(OpenAppAction.OpenAppAction_start);
            action.onStatus(OpenAppAction.OpenAppAction_result_NoJDAPP);
        }
    }
}
