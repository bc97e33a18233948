// Stand-in for the NetEase NIM demo's com.netease.nim.demo.avchat.activity.AVChatActivity: the plain call screen (the
// peer's name, the call's state, a hang-up button). There is no audio or video.
package com.netease.nim.demo.avchat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.demo.avchat.AVChatUI;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;

public class AVChatActivity extends Activity implements AVChatUI.AVChatListener {
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_MISS_CALL_INTENT = "KEY_MISS_CALL_INTENT";

    private AVChatUI avChatUI;
    private TextView stateTextView;

    private final Observer<AVChatCalleeAckEvent> callAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                avChatUI.isCallEstablish.set(true);
                stateTextView.setText("通话中");
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                avChatUI.closeSessions(6);
            } else {
                avChatUI.closeSessions(5);
            }
        }
    };

    private final Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent event) {
            avChatUI.closeRtc();
            avChatUI.closeSessions(2);
        }
    };

    /** Calls account; callType is an AVChatType value, missCallIntent opens what the missed-call notice points at. */
    public static void start(Context context, String account, int callType, Intent missCallIntent, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra(KEY_MISS_CALL_INTENT, missCallIntent);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra(KEY_ACCOUNT);
        AVChatType type = AVChatType.typeOfValue(getIntent().getIntExtra(KEY_CALL_TYPE, AVChatType.AUDIO.getValue()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setTextSize(22);
        name.setText(NimUIKit.getContactProvider().getUserDisplayName(account));
        root.addView(name);
        stateTextView = new TextView(this);
        stateTextView.setText("正在呼叫...");
        root.addView(stateTextView);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> avChatUI.onHangUp());
        root.addView(hangUp);
        setContentView(root);

        avChatUI = new AVChatUI(this, root, this);
        avChatUI.initiation();
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, true);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, true);
        avChatUI.outGoingCalling(account, type, null);
    }

    @Override
    public void uiExit() {
        finish();
    }

    @Override
    protected void onDestroy() {
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, false);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, false);
        avChatUI.onHangUp();
        super.onDestroy();
    }
}
