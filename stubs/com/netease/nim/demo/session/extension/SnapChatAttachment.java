// Stand-in for the NetEase NIM demo's com.netease.nim.demo.session.extension.SnapChatAttachment: the attachment of a burn-after-reading message.
// The app only tells it apart when showing digests; it never sends or receives one.
package com.netease.nim.demo.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class SnapChatAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return "{}";
    }
}
