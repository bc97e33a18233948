/*
 * Adds an input-panel action that, on click, builds a custom message from a tips attachment
 * holding fixed text. It marks the message as succeeded and stores it only in the current
 * session's local message history, without sending it.
 */
package com.taldetor.jzhf.yunxin.ui.action;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.yunxin.ui.extension.TipsAttachment;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

// 测试如何自定义底部按钮
public class TipsAction extends BaseAction {

    public TipsAction() {
        super(R.drawable.message_plus_tip_selector, R.string.input_panel_tip);
    }

    @Override
    public void onClick() {

        TipsAttachment attachment = new TipsAttachment(98);
        attachment.setContent("本地测试消息本地测试消息本地测试消息本地测试消息本地测试消息本地测试消息");
        IMMessage textMessage = MessageBuilder.createCustomMessage(getAccount(), getSessionType(),
                attachment);

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;// 接收方不计数
        config.enablePush = false;        // 接收方没有通知栏消息
        textMessage.setConfig(config);      // 如果不设置config，有的需求会不生效
        // Setting the status to success keeps this never-sent message from being shown as pending
        // or failed.
        textMessage.setStatus(MsgStatusEnum.success);

        // The true argument asks the SDK to notify its observers, so the stored message appears in
        // the open conversation.
        NIMClient.getService(MsgService.class).saveMessageToLocal(textMessage,true);
    }
}
