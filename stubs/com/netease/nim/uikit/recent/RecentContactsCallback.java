// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.recent.RecentContactsCallback: what the screen hosting
// the recent-contacts list is told and asked.
package com.netease.nim.uikit.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface RecentContactsCallback {
    void onRecentContactsLoaded(List<RecentContact> recentContacts);

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /** The digest shown for a custom message, or null for the default. */
    String getDigestOfAttachment(MsgAttachment attachment);

    /** The digest shown for a tip message, or null for the default. */
    String getDigestOfTipMsg(RecentContact recent);

    void sendEmptyTips(List<RecentContact> items);
}
