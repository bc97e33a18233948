// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.attachment.MsgAttachment: the payload of a
// non-text message; the app's own message kinds implement it.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** The attachment as JSON; send tells whether local-only parts (such as a file path) are left out. */
    String toJson(boolean send);
}
