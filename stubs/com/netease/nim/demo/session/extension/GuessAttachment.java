// Stand-in for the NetEase NIM demo's com.netease.nim.demo.session.extension.GuessAttachment: the attachment of a
// rock-paper-scissors message. The app only shows its digest; it never sends or receives one.
package com.netease.nim.demo.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class GuessAttachment implements MsgAttachment {
    private Guess value = Guess.Shitou;

    public enum Guess {
        Shitou("石头"), Jiandao("剪刀"), Bu("布");

        private final String desc;

        Guess(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    public Guess getValue() {
        return value;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"value\":" + value.ordinal() + "}";
    }
}
