// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.uinfo.UserInfoObservable: tells screens that IM profiles
// changed.
package com.netease.nim.uikit.uinfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {
    private final List<UserInfoObserver> observers = new ArrayList<>();

    public interface UserInfoObserver {
        void onUserInfoChanged(List<String> accounts);
    }

    public synchronized void registerObserver(UserInfoObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregisterObserver(UserInfoObserver observer) {
        observers.remove(observer);
    }
}
