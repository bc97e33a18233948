// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.friend.FriendService: the user's blacklist.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;

public interface FriendService {
    boolean isInBlackList(String account);

    InvocationFuture<Void> addToBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);
}
