// Stand-in for the NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.AVChatManager: a call can be placed, taken
// and hung up; there is no audio or video. The peer's side (its answer, its hang-up) comes in through peerAck and
// peerHangUp, called by a test or the server stand-in.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;

import java.util.ArrayList;
import java.util.List;

public class AVChatManager {
    /** Failure codes: a call is already in progress; there is no such call. */
    static final int CODE_BUSY = 9102;
    static final int CODE_NO_CALL = 9103;
    private static final AVChatManager INSTANCE = new AVChatManager();

    private long nextChatId = 1;
    private AVChatData current;
    private boolean audioMuted;
    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> ackObservers = new ArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new ArrayList<>();
    private final List<Observer<AVChatOnlineAckEvent>> onlineAckObservers = new ArrayList<>();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** The id of the call in progress, 0 when there is none. */
    public synchronized long getCurrentChatId() {
        return current == null ? 0 : current.getChatId();
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        synchronized (stateObservers) {
            stateObservers.remove(observer);
            if (register) {
                stateObservers.add(observer);
            }
        }
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        NimCore.register(ackObservers, observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        NimCore.register(controlObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        NimCore.register(hangUpObservers, observer, register);
    }

    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
        NimCore.register(onlineAckObservers, observer, register);
    }

    /** Places a call to account; it rings until the peer answers (peerAck) or one side hangs up. */
    public void call2(String account, AVChatType callType, String extendMessage, RequestCallback<AVChatData> callback) {
        if (NimCore.get().getStatus() != StatusCode.LOGINED) {
            NimCore.post(() -> callback.onFailed(NimCore.CODE_NOT_LOGGED_IN));
            return;
        }
        final AVChatData data;
        synchronized (this) {
            if (current != null) {
                NimCore.post(() -> callback.onFailed(CODE_BUSY));
                return;
            }
            data = new AVChatData(nextChatId++, account, callType, extendMessage);
            current = data;
        }
        NimCore.post(() -> callback.onSuccess(data));
    }

    /** Takes the incoming call chatId. */
    public void accept2(long chatId, RequestCallback<Void> callback) {
        final AVChatData data;
        synchronized (this) {
            data = current;
        }
        if (data == null || data.getChatId() != chatId) {
            NimCore.post(() -> callback.onFailed(CODE_NO_CALL));
            return;
        }
        NimCore.post(() -> {
            callback.onSuccess(null);
            established(data.getAccount());
        });
    }

    /** Ends the call chatId from this side. */
    public void hangUp2(long chatId, RequestCallback<Void> callback) {
        synchronized (this) {
            if (current != null && current.getChatId() == chatId) {
                current = null;
                audioMuted = false;
            }
        }
        NimCore.post(() -> callback.onSuccess(null));
    }

    public synchronized void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public synchronized boolean isLocalAudioMuted() {
        return audioMuted;
    }

    /** The callee answers the call in progress. */
    public void peerAck(AVChatEventType event) {
        final AVChatData data;
        synchronized (this) {
            data = current;
            if (data != null && event != AVChatEventType.CALLEE_ACK_AGREE) {
                current = null;
            }
        }
        if (data == null) {
            return;
        }
        NimCore.fire(ackObservers, new AVChatCalleeAckEvent(data.getChatId(), data.getAccount(), event));
        if (event == AVChatEventType.CALLEE_ACK_AGREE) {
            NimCore.post(() -> established(data.getAccount()));
        }
    }

    /** The peer hangs up the call in progress. */
    public void peerHangUp() {
        final AVChatData data;
        synchronized (this) {
            data = current;
            current = null;
        }
        if (data != null) {
            NimCore.fire(hangUpObservers, new AVChatCommonEvent(data.getChatId(), data.getAccount()));
        }
    }

    private void established(String account) {
        List<AVChatStateObserver> copy;
        synchronized (stateObservers) {
            copy = new ArrayList<>(stateObservers);
        }
        for (AVChatStateObserver o : copy) {
            o.onJoinedChannel(200, null, null, 0);
            o.onUserJoined(account);
            o.onCallEstablished();
        }
    }
}
