/*
 * Reads the IM SDK's recent-contact list and returns the unread count of the first entry whose
 * contact id equals the account.
 */
package com.taldetor.jzhf.ui.module.im.session;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import javax.inject.Inject;

/**
 * 云信会话的辅助方法
 */
public class SessionHelper {

    @Inject
    public SessionHelper() {
    }

    /** 与该账号单聊的未读消息数（没有该会话时为 0） */
    public Integer getUnReadMsgCount(String account) {
        // The Block variant returns the list synchronously, on the caller's thread.
        for (RecentContact recent : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            if (recent.getContactId().equals(account)) {
                return recent.getUnreadCount();
            }
        }
        return 0;
    }
}
