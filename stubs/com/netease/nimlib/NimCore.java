// Part of the NetEase NIM SDK stand-in: the IM client of this process (in place of the SDK's internals). It keeps the
// login state and the blacklist of the logged-in account, and hands out the services of NIMClient.getService; profiles
// are kept by the IM server (NimCloud).
package com.netease.nimlib;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.session.MsgStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NimCore implements AuthService, AuthServiceObserver, FriendService, UserService {
    /** The SDK's codes: 302 wrong account or token, 1000 the call can't be made now (not logged in). */
    public static final int CODE_WRONG_TOKEN = 302;
    public static final int CODE_NOT_LOGGED_IN = 1000;

    private static final NimCore INSTANCE = new NimCore();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;
    private boolean notificationOn = true;
    private StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();
    private final MsgStore msgStore = new MsgStore();
    private final Map<String, Set<String>> blackLists = new HashMap<>();
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private final List<CustomNotification> pendingNotifications = new ArrayList<>();

    public static NimCore get() {
        return INSTANCE;
    }

    /** Runs r on the main thread after the current call, as the SDK's callbacks and observers do. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /**
     * options is ignored here, unlike the SDK, where it configures the client; an account in info
     * logs in at once within this call.
     */
    public void init(Context context, LoginInfo info, SDKOptions options) {
        this.context = context.getApplicationContext();
        if (info != null && !TextUtils.isEmpty(info.getAccount())) {
            login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class || clazz == MsgServiceObserve.class) {
            return (T) msgStore;
        }
        if (clazz.isInstance(this)) {
            return (T) this;
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    public MsgStore getMsgStore() {
        return msgStore;
    }

    public synchronized StatusCode getStatus() {
        return status;
    }

    public synchronized String getAccount() {
        return account;
    }

    public void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public boolean isNotificationOn() {
        return notificationOn;
    }

    public void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        if (config != null) {
            notificationConfig = config;
        }
    }

    public StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    // ---- AuthService / AuthServiceObserver

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        // Unlike the SDK, which checks the token on NetEase's servers, login decides in-process:
        // only the token NimCloud last stored for the account passes, else status becomes
        // PWD_ERROR and the future fails with 302.
        if (info == null || TextUtils.isEmpty(info.getAccount()) || !NimCloud.acceptsToken(info.getAccount(), info.getToken())) {
            setStatus(StatusCode.PWD_ERROR);
            return NimFuture.failed(CODE_WRONG_TOKEN);
        }
        synchronized (this) {
            account = info.getAccount();
        }
        // LOGINING and LOGINED are set back to back within this call, where the SDK waits for the
        // server between them, so both events reach observers on the main thread after login
        // returns.
        setStatus(StatusCode.LOGINING);
        msgStore.open(info.getAccount());
        setStatus(StatusCode.LOGINED);
        deliverPendingNotifications();
        return NimFuture.success(info);
    }

    @Override
    public void logout() {
        synchronized (this) {
            if (account == null && status == StatusCode.UNLOGIN) {
                return;
            }
            account = null;
        }
        msgStore.open(null);
        setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    private void setStatus(final StatusCode code) {
        synchronized (this) {
            status = code;
        }
        fire(statusObservers, code);
    }

    // ---- FriendService

    private synchronized Set<String> blackList() {
        Set<String> set = blackLists.get(account);
        if (set == null) {
            set = new HashSet<>();
            blackLists.put(account, set);
        }
        return set;
    }

    @Override
    public boolean isInBlackList(String account) {
        return blackList().contains(account);
    }

    @Override
    public InvocationFuture<Void> addToBlackList(String account) {
        if (getStatus() != StatusCode.LOGINED) {
            return NimFuture.failed(CODE_NOT_LOGGED_IN);
        }
        blackList().add(account);
        return NimFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String account) {
        if (getStatus() != StatusCode.LOGINED) {
            return NimFuture.failed(CODE_NOT_LOGGED_IN);
        }
        blackList().remove(account);
        return NimFuture.success(null);
    }

    // ---- UserService

    @Override
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        if (getStatus() != StatusCode.LOGINED) {
            return NimFuture.failed(CODE_NOT_LOGGED_IN);
        }
        // The profile is written straight into NimCloud and the future succeeds at once, with no
        // server round trip as in the SDK.
        NimCloud.setUserInfo(getAccount(), fields);
        return NimFuture.success(null);
    }

    /** The profile field of an account, as the IM server holds it. */
    public Object getUserInfo(String account, UserInfoFieldEnum field) {
        return NimCloud.userInfo(account, field);
    }

    // ---- custom notifications

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        register(notificationObservers, observer, register);
    }

    /** A notification reaches the observers and the app's receiver (the SDK's broadcast); held until login. */
    public void receiveNotification(CustomNotification notification) {
        if (getStatus() != StatusCode.LOGINED) {
            synchronized (this) {
                pendingNotifications.add(notification);
            }
            return;
        }
        fire(notificationObservers, notification);
        if (context != null) {
            Intent intent = new Intent(context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION");
            intent.setPackage(context.getPackageName());
            intent.putExtra("com.netease.nim.EXTRA.BROADCAST_MSG", notification);
            context.sendBroadcast(intent);
        }
    }

    private void deliverPendingNotifications() {
        List<CustomNotification> pending;
        synchronized (this) {
            pending = new ArrayList<>(pendingNotifications);
            pendingNotifications.clear();
        }
        for (CustomNotification n : pending) {
            receiveNotification(n);
        }
    }

    // ---- observer lists

    public static <T> void register(List<Observer<T>> list, Observer<T> observer, boolean register) {
        synchronized (list) {
            if (register) {
                if (!list.contains(observer)) {
                    list.add(observer);
                }
            } else {
                list.remove(observer);
            }
        }
    }

    /** Hands event to each observer registered now, on the main thread after the current call. */
    public static <T> void fire(List<Observer<T>> list, final T event) {
        final List<Observer<T>> copy;
        synchronized (list) {
            copy = new ArrayList<>(list);
        }
        if (copy.isEmpty()) {
            return;
        }
        post(() -> {
            for (Observer<T> o : copy) {
                o.onEvent(event);
            }
        });
    }
}
