// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.NimUIKit: the kit's entry (context, own account,
// contact names, and which view holder shows which kind of message).
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class NimUIKit {
    private static Context context;

    private static final ContactProvider CONTACT_PROVIDER = new ContactProvider() {
        @Override
        public String getUserDisplayName(String account) {
            return NimUserInfoCache.getInstance().getUserDisplayName(account);
        }
    };

    public static void init(Context context) {
        NimUIKit.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** The account logged in to the IM, or null. */
    public static String getAccount() {
        return NimCore.get().getAccount();
    }

    public static ContactProvider getContactProvider() {
        return CONTACT_PROVIDER;
    }

    /** Messages carrying an attachment of class attach are shown by viewHolder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    /** The account leaves; the stand-in's caches read the IM client directly, so there is nothing to drop. */
    public static void logout() {
    }
}
