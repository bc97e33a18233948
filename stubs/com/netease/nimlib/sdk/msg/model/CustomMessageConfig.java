// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.model.CustomMessageConfig.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    /** Whether the receiver gets a push notification. */
    public boolean enablePush = true;
    /** Whether the message is kept on the server for history pulls. */
    public boolean enableRoaming = true;
    /** Whether the message raises the receiver's unread count. */
    public boolean enableUnreadCount = true;
}
