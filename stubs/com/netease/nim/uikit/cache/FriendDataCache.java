// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.cache.FriendDataCache: tells screens about changes of
// the user's friends and blacklist.
package com.netease.nim.uikit.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendDataCache {
    private static final FriendDataCache INSTANCE = new FriendDataCache();

    private final List<FriendDataChangedObserver> observers = new ArrayList<>();

    public interface FriendDataChangedObserver {
        void onAddedOrUpdatedFriends(List<String> accounts);

        void onDeletedFriends(List<String> accounts);

        void onAddUserToBlackList(List<String> account);

        void onRemoveUserFromBlackList(List<String> account);
    }

    public static FriendDataCache getInstance() {
        return INSTANCE;
    }

    public synchronized void registerFriendDataChangedObserver(FriendDataChangedObserver o, boolean register) {
        observers.remove(o);
        if (register) {
            observers.add(o);
        }
    }

    /** account was put on (true) or taken off (false) the blacklist. */
    public void onBlackListChanged(String account, boolean added) {
        List<FriendDataChangedObserver> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        List<String> accounts = Collections.singletonList(account);
        for (FriendDataChangedObserver o : copy) {
            if (added) {
                o.onAddUserToBlackList(accounts);
            } else {
                o.onRemoveUserFromBlackList(accounts);
            }
        }
    }
}
