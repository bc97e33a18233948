// Stand-in for the NetEase NIM demo's com.netease.nim.demo.session.SessionHelper (as customised by the app): opens the
// app's chat screen (yunxin P2PMessageActivity) with what each caller passes, tells a session's unread count, and at
// start registers the app's message kinds (their parser and view holders) with the IM client and the UI kit.
package com.netease.nim.demo.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.taldetor.jzhf.yunxin.ui.activity.P2PMessageActivity;
import com.taldetor.jzhf.yunxin.ui.extension.AutoResponseAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.CallPhoneP2PAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.CompatWarnStepAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.ComplaintAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.CustomAttachParser;
import com.taldetor.jzhf.yunxin.ui.extension.CustomerServiceQuestionAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HouseEntrustMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HouseLiaoGuestMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HouseMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HousePreviewMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.IpCallTipsAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.LocationAttchment;
import com.taldetor.jzhf.yunxin.ui.extension.NotificationTipsAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.ReBackTipsAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.SheildAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.TipsAttachment;
import com.taldetor.jzhf.yunxin.ui.viewholder.AutoResponseViewHolder;
import com.taldetor.jzhf.yunxin.ui.viewholder.CallPhoneViewHolder;
import com.taldetor.jzhf.yunxin.ui.viewholder.CompatWarnStepViewHolder;
import com.taldetor.jzhf.yunxin.ui.viewholder.ComplaintViewholder;
import com.taldetor.jzhf.yunxin.ui.viewholder.CustomerServiceQuestionViewholder;
import com.taldetor.jzhf.yunxin.ui.viewholder.IpCallTipsViewHolder;
import com.taldetor.jzhf.yunxin.ui.viewholder.LocationViewholder;
import com.taldetor.jzhf.yunxin.ui.viewholder.MsgViewHolderEntrustHouse;
import com.taldetor.jzhf.yunxin.ui.viewholder.MsgViewHolderHouse;
import com.taldetor.jzhf.yunxin.ui.viewholder.MsgViewHolderLiaoGuest;
import com.taldetor.jzhf.yunxin.ui.viewholder.MsgViewHolderPreviewHouse2;
import com.taldetor.jzhf.yunxin.ui.viewholder.MsgViewHolderTips;
import com.taldetor.jzhf.yunxin.ui.viewholder.NotificationTipsViewHolder;
import com.taldetor.jzhf.yunxin.ui.viewholder.ReBackViewHolderTips;
import com.taldetor.jzhf.yunxin.ui.viewholder.SheildViewHolder;

public class SessionHelper {

    /** Called once at start, after NIMClient.init and NimUIKit.init. */
    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(HouseMessageAttachment.class, MsgViewHolderHouse.class);
        NimUIKit.registerMsgItemViewHolder(HouseEntrustMessageAttachment.class, MsgViewHolderEntrustHouse.class);
        NimUIKit.registerMsgItemViewHolder(HousePreviewMessageAttachment.class, MsgViewHolderPreviewHouse2.class);
        NimUIKit.registerMsgItemViewHolder(HouseLiaoGuestMessageAttachment.class, MsgViewHolderLiaoGuest.class);
        NimUIKit.registerMsgItemViewHolder(TipsAttachment.class, MsgViewHolderTips.class);
        NimUIKit.registerMsgItemViewHolder(ReBackTipsAttachment.class, ReBackViewHolderTips.class);
        NimUIKit.registerMsgItemViewHolder(IpCallTipsAttachment.class, IpCallTipsViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(NotificationTipsAttachment.class, NotificationTipsViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(SheildAttachment.class, SheildViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(LocationAttchment.class, LocationViewholder.class);
        NimUIKit.registerMsgItemViewHolder(AutoResponseAttachment.class, AutoResponseViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(ComplaintAttachment.class, ComplaintViewholder.class);
        NimUIKit.registerMsgItemViewHolder(CompatWarnStepAttachment.class, CompatWarnStepViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(CustomerServiceQuestionAttachment.class, CustomerServiceQuestionViewholder.class);
        NimUIKit.registerMsgItemViewHolder(CallPhoneP2PAttachment.class, CallPhoneViewHolder.class);
    }

    private static Intent chat(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("account", account);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** The chat with account; caseType and pushLogId name the entrust it is about (may be null). */
    public static void startP2PSession(Context context, String account, String caseType, String pushLogId) {
        context.startActivity(chat(context, account).putExtra("caseType", caseType).putExtra("pushLogId", pushLogId));
    }

    public static void startP2PSession(Context context, String account, boolean isFromNearbyAgent) {
        context.startActivity(chat(context, account).putExtra("isFromNearbyAgent", isFromNearbyAgent));
    }

    /** The chat with account from a house's page; message (may be null) is the house card shown in the chat. */
    public static void startP2PSession2(Context context, String account, boolean isFromHouseDetaily, IMMessage message) {
        context.startActivity(chat(context, account).putExtra("isFromHouseDetaily", isFromHouseDetaily).putExtra("IMMessage", message));
    }

    public static void startP2PSessionFromNewHouse(Context context, String account, boolean isFromNewHouse) {
        context.startActivity(chat(context, account).putExtra("isFromNewHouse", isFromNewHouse));
    }

    /** The chat with a "uu_" user; uuName is its title. */
    public static void startUUP2PSession(Context context, String account, String uuName) {
        context.startActivity(chat(context, account).putExtra("uuName", uuName));
    }

    /** The app has no group chat: the callers pass an agent's account, whose chat opens. */
    public static void startTeamSession(Context context, String account) {
        context.startActivity(chat(context, account));
    }

    /** The number of unread messages from the agent account (0 when there is no chat with it). */
    public static Integer unReadMsgCountFromBroker(String account) {
        for (RecentContact recent : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            if (recent.getContactId().equals(account)) {
                return recent.getUnreadCount();
            }
        }
        return 0;
    }
}
