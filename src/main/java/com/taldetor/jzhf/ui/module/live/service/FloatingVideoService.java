package com.taldetor.jzhf.ui.module.live.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 悬浮窗播放的直播。This program has no live module, so no floating window is ever opened and there
 * is no live video id to report.
 */
public class FloatingVideoService extends Service {
    private static String liveVideoId;

    /** 悬浮窗中直播的 id；没有悬浮窗时为 null */
    public static String getLiveVideoId() {
        return liveVideoId;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
