/*
 * Builds the one-line summary that a recent-chat list shows for an IM message. Text and tip
 * messages give their own content, and each built-in media type maps to a fixed bracketed label. A
 * custom message is labelled by the class of its attachment, and a TipsAttachment gives its own
 * text.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.text.TextUtils;

import com.taldetor.jzhf.yunxin.ui.extension.HouseEntrustMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HouseMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HousePreviewMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.LocationAttchment;
import com.taldetor.jzhf.yunxin.ui.extension.TipsAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 最近联系人/最近咨询列表的消息摘要
 */
public class CommonRecentViewHolder {

    /**
     * The one-line digest of a message: its text, or a bracketed name of its kind.
     */
    public String getRecentConsultContent(IMMessage message) {
        return getDigest(message.getMsgType(), message.getContent(), message.getAttachment());
    }

    /**
     * The result is chosen by message type alone. For example, an image message returns its fixed
     * label whatever its content holds.
     */
    public String getDigest(MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        switch (msgType) {
            case text:
            case tip:
                return content;
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case avchat:
                return "[网络通话]";
            case custom:
                // For custom messages the content string is ignored, and only the attachment
                // decides the label.
                return getDigestOfAttachment(attachment);
            default:
                // Any type without its own case falls back to its content. If that content is null
                // or empty, which TextUtils.isEmpty treats alike, it gets the generic custom
                // label.
                return TextUtils.isEmpty(content) ? "[自定义消息]" : content;
        }
    }

    /**
     * A null attachment fails every instanceof check, so it ends up with the generic label at the
     * bottom.
     */
    private String getDigestOfAttachment(MsgAttachment attachment) {
        if (attachment instanceof LocationAttchment) {
            return "[位置消息]";
        } else if (attachment instanceof HouseMessageAttachment
                || attachment instanceof HousePreviewMessageAttachment
                || attachment instanceof HouseEntrustMessageAttachment) {
            return "[房源链接]";
        } else if (attachment instanceof TipsAttachment) {
            return ((TipsAttachment) attachment).getContent();
        }
        return "[自定义消息]";
    }
}
