// Stand-in for the NetEase NIM demo's com.netease.nim.demo.main.reminder.ReminderItem: an unread count shown as a badge.
package com.netease.nim.demo.main.reminder;

public class ReminderItem {
    private final int id;
    private int unread;

    public ReminderItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
