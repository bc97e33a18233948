// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly.crashreport): no crash is reported
// anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void setUserId(Context context, String userId) {
    }
}
