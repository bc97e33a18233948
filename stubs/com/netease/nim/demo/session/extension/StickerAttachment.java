// Stand-in for the NetEase NIM demo's com.netease.nim.demo.session.extension.StickerAttachment: the attachment of a sticker message.
// The app only tells it apart when showing digests; it never sends or receives one.
package com.netease.nim.demo.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class StickerAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return "{}";
    }
}
