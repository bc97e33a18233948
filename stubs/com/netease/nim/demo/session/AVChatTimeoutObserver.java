// Stand-in for the NetEase NIM demo's com.netease.nim.demo.session.AVChatTimeoutObserver: tells the call screen that a
// call rang too long without an answer (45 s for a call placed, 55 s for one coming in).
package com.netease.nim.demo.session;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

public class AVChatTimeoutObserver {
    private static final long OUTGOING_TIMEOUT = 45 * 1000;
    private static final long INCOMING_TIMEOUT = 55 * 1000;
    private static final AVChatTimeoutObserver INSTANCE = new AVChatTimeoutObserver();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Observer<Integer>> observers = new ArrayList<>();
    private final Runnable timeout = () -> {
        List<Observer<Integer>> copy = new ArrayList<>(observers);
        for (Observer<Integer> o : copy) {
            o.onEvent(0);
        }
    };

    public static AVChatTimeoutObserver getInstance() {
        return INSTANCE;
    }

    /** Registering starts the wait; unregistering (the call was answered or ended) stops it. */
    public void observeTimeoutNotification(Observer<Integer> observer, boolean register, boolean isIncoming) {
        handler.removeCallbacks(timeout);
        observers.remove(observer);
        if (register) {
            observers.add(observer);
            handler.postDelayed(timeout, isIncoming ? INCOMING_TIMEOUT : OUTGOING_TIMEOUT);
        }
    }
}
