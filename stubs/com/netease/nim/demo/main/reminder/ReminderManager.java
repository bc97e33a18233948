// Stand-in for the NetEase NIM demo's com.netease.nim.demo.main.reminder.ReminderManager: passes the number of unread
// chat messages on to the screens showing it.
package com.netease.nim.demo.main.reminder;

import java.util.ArrayList;
import java.util.List;

public class ReminderManager {
    /** The id of the chat-session badge. */
    public static final int SESSION = 0;

    private static final ReminderManager INSTANCE = new ReminderManager();

    private final ReminderItem sessionItem = new ReminderItem(SESSION);
    private final List<UnreadNumChangedCallback> callbacks = new ArrayList<>();

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    public void updateSessionUnreadNum(int unreadNum) {
        sessionItem.setUnread(unreadNum);
        List<UnreadNumChangedCallback> copy;
        synchronized (this) {
            copy = new ArrayList<>(callbacks);
        }
        for (UnreadNumChangedCallback cb : copy) {
            cb.onUnreadNumChanged(sessionItem);
        }
    }

    public synchronized void registerUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        if (!callbacks.contains(cb)) {
            callbacks.add(cb);
        }
    }

    public synchronized void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        callbacks.remove(cb);
    }
}
