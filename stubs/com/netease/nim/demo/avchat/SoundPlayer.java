// Stand-in for the NetEase NIM demo's com.netease.nim.demo.avchat.SoundPlayer: the ring tones of a call. The stand-in
// has no media: it keeps which tone would play.
package com.netease.nim.demo.avchat;

import android.content.Context;

public class SoundPlayer {
    private static SoundPlayer instance;

    private RingerTypeEnum ringer;

    public enum RingerTypeEnum {
        CONNECTING, NO_RESPONSE, PEER_BUSY, PEER_REJECT, RING
    }

    public static synchronized SoundPlayer instance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        ringer = type;
    }

    public synchronized void stop() {
        ringer = null;
    }

    /** The tone playing now, or null. */
    public synchronized RingerTypeEnum getRinger() {
        return ringer;
    }
}
