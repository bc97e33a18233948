// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.StatusBarNotificationConfig: the user's message alert settings.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class StatusBarNotificationConfig implements Serializable {
    public boolean ring = true;
    public boolean vibrate = true;
    /** Do-not-disturb period: on/off and its "HH:mm" bounds. */
    public boolean downTimeToggle = false;
    public String downTimeBegin;
    public String downTimeEnd;
}
