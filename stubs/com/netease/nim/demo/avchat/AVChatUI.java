// Stand-in for the NetEase NIM demo's com.netease.nim.demo.avchat.AVChatUI (as customised by the app): drives a call for
// the call screen through AVChatManager. There is no audio or video, so the surface and recording parts do nothing
// but follow the state.
package com.netease.nim.demo.avchat;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.netease.nim.demo.avchat.constant.CallStateEnum;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.concurrent.atomic.AtomicBoolean;

public class AVChatUI {
    /** Why a call ended (the codes of closeSessions). */
    private static final int PEER_HANGUP = 2;
    private static final int PEER_REJECT = 5;
    private static final int PEER_BUSY = 6;
    private static final int CONFIG_ERROR = 10;

    private final Context context;
    private final View root;
    private final AVChatListener listener;
    private AVChatData avChatData;
    private String videoAccount;
    private long timeBase;
    private boolean destroyed;

    public CallStateEnum callingState = CallStateEnum.INVALID;
    public AtomicBoolean isCallEstablish = new AtomicBoolean(false);
    public boolean canSwitchCamera = false;

    public interface AVChatListener {
        void uiExit();
    }

    public AVChatUI(Context context, View root, AVChatListener listener) {
        this.context = context;
        this.root = root;
        this.listener = listener;
    }

    /**
     * Unlike the demo's AVChatUI, this builds no audio, video or surface views from the root; it
     * only clears the ended flag and reports whether a root view was given.
     */
    public boolean initiation() {
        destroyed = false;
        return root != null;
    }

    public CallStateEnum getCallingState() {
        return callingState;
    }

    /** Calls account; extra travels with the call to the callee. */
    public void outGoingCalling(String account, final AVChatType callType, String extra) {
        destroyed = false;
        AVChatProfile.getInstance().setAVChatting(true);
        onCallStateChange(callType == AVChatType.VIDEO ? CallStateEnum.OUTGOING_VIDEO_CALLING : CallStateEnum.OUTGOING_AUDIO_CALLING);
        AVChatManager.getInstance().call2(account, callType, extra, new RequestCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                avChatData = data;
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(context, "发起通话失败", Toast.LENGTH_SHORT).show();
                closeSessions(-1);
            }

            @Override
            public void onException(Throwable exception) {
                closeSessions(-1);
            }
        });
    }

    /** Takes the call that came in. */
    public void inComingCalling(AVChatData data) {
        destroyed = false;
        avChatData = data;
        AVChatProfile.getInstance().setAVChatting(true);
        onCallStateChange(data.getChatType() == AVChatType.VIDEO ? CallStateEnum.VIDEO_CONNECTING : CallStateEnum.AUDIO_CONNECTING);
        AVChatManager.getInstance().accept2(data.getChatId(), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                isCallEstablish.set(true);
            }

            @Override
            public void onFailed(int code) {
                closeSessions(-1);
            }

            @Override
            public void onException(Throwable exception) {
                closeSessions(-1);
            }
        });
    }

    /** Hangs up from this side. */
    public void onHangUp() {
        if (avChatData == null) {
            closeSessions(PEER_HANGUP);
            return;
        }
        AVChatManager.getInstance().hangUp2(avChatData.getChatId(), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        closeSessions(PEER_HANGUP);
    }

    /** Ends the call on the screen, telling the user why (exitCode), and tells the screen to leave the call state. */
    public void closeSessions(int exitCode) {
        if (destroyed) {
            return;
        }
        destroyed = true;
        switch (exitCode) {
            case PEER_HANGUP:
                if (isCallEstablish.get()) {
                    Toast.makeText(context, "通话已结束", Toast.LENGTH_SHORT).show();
                }
                break;
            case PEER_REJECT:
                Toast.makeText(context, "对方拒绝接听", Toast.LENGTH_SHORT).show();
                break;
            case PEER_BUSY:
                Toast.makeText(context, "对方正忙", Toast.LENGTH_SHORT).show();
                break;
            case CONFIG_ERROR:
                Toast.makeText(context, "通话连接失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        avChatData = null;
        isCallEstablish.set(false);
        canSwitchCamera = false;
        AVChatProfile.getInstance().setAVChatting(false);
        onCallStateChange(CallStateEnum.INVALID);
        listener.uiExit();
    }

    /** Releases the media engine after the peer ended the call; the stand-in has none. */
    public void closeRtc() {
        avChatData = null;
    }

    public void toggleMute() {
        AVChatManager.getInstance().muteLocalAudio(!AVChatManager.getInstance().isLocalAudioMuted());
    }

    public void onCallStateChange(CallStateEnum state) {
        callingState = state;
    }

    public long getTimeBase() {
        return timeBase;
    }

    public void setTimeBase(long timeBase) {
        this.timeBase = timeBase;
    }

    public String getVideoAccount() {
        return videoAccount;
    }

    public void setVideoAccount(String account) {
        this.videoAccount = account;
    }

    // Video and recording: the stand-in has no camera, surfaces or recorder; these follow the state only.

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void initLocalSurfaceView() {
    }

    public void initRemoteSurfaceView(String account) {
    }

    public void initAllSurfaceView(String account) {
    }

    public void peerVideoOn() {
    }

    public void peerVideoOff() {
    }

    public void incomingAudioToVideo() {
        onCallStateChange(CallStateEnum.INCOMING_AUDIO_TO_VIDEO);
    }

    public void onAudioToVideo() {
        onCallStateChange(CallStateEnum.VIDEO);
    }

    public void onVideoToAudio() {
        onCallStateChange(CallStateEnum.AUDIO);
    }

    public void resetRecordTip() {
    }

    public void showRecordWarning() {
        Toast.makeText(context, "存储空间不足，录制已停止", Toast.LENGTH_SHORT).show();
    }
}
