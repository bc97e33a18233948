/*
 * Runs a full-screen NetEase audio or video call, either as a plain call or as a VR guided viewing
 * where a panorama page loads in a WebView while the voice call runs. The static start and launch
 * methods build the intent and clear needFinish. onCreate then checks the source, inflates the
 * layout and creates AVChatUI. A plain call is placed or answered at once, while a VR session
 * waits for the user to tap. SDK observers registered in onCreate and released in onDestroy pass
 * acknowledgements, hang-ups, timeouts and control commands to AVChatUI and showNetDialog.
 * showNetDialog switches the screen between its waiting, busy, connected and ended states, and the
 * call start and end are also broadcast with their business extras.
 */
package com.taldetor.jzhf.yunxin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.widget.CustomWebView;
import com.taldetor.jzhf.ui.widget.NormalDialog;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.taldetor.jzhf.yunxin.ui.widget.VrCodeDialog;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.demo.avchat.AVChatUI;
import com.netease.nim.demo.avchat.SoundPlayer;
import com.netease.nim.demo.avchat.constant.CallStateEnum;
import com.netease.nim.demo.session.AVChatTimeoutObserver;
import com.netease.nim.demo.session.PhoneCallStateObserver;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.support.MyNotificationManager;
import com.netease.nim.uikit.common.activity.TActivity;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class AVVrKFChatActivity extends TActivity implements AVChatUI.AVChatListener, AVChatStateObserver {

    // constant
    private static final String TAG = "AVChatActivity";

    /**
     * Intent extra keys shared by the start and launch methods and read back in onCreate,
     * checkSource and the parse methods; the matching put and get calls must use the same key.
     */
    private static final String KEY_IN_CALLING = "KEY_IN_CALLING";
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
    /**
     * Carries one of the FROM_* constants, which checkSource uses to decide how the intent is
     * parsed and whether the activity may run.
     */
    private static final String KEY_SOURCE = "source";

    public static final  String INTENT_HOUSE_DETAIL = "INTENT_HOUSE_DETAIL";
    /**
     * Read only in initaiVrWeb, and only for a VR session; an empty value makes the cover fall
     * back to the avchat_call_bg drawable.
     */
    public static final  String INTENT_VR_PIC = "INTENT_VR_PIC";//VR全景封面图，为空时显示默认背景
    public static final String INTENT_FROM_VR="INTENT_FROM_VR";
    
    private View root;
    // data
    private boolean isUserFinish = false; // 用户主动挂断&完成通话
    private boolean mIsInComingCall = false;// 是否是被叫
    private String receiverId; // 对方的account
    /**
     * Holds the AVChatType value: from the call config for an incoming call, or from KEY_CALL_TYPE
     * for an outgoing one, where a missing extra gives -1 and checkSource rejects it.
     */
    private int state; // 音视频通话类型：音频AUDIO or 视频VIDEO
    /**
     * Set only in onCallEstablished; showNetDialog(2) reads it to decide whether the evaluation
     * screen follows the hang-up.
     */
    private boolean isCallEstablished = false; // 是否接通
    /**
     * Makes onResume resume the video only after an onPause, and not on the first resume after
     * onCreate.
     */
    private boolean hasOnpause = false;
    private AVChatData avChatData; // config
    private MyNotificationManager notifier;
    /**
     * Extra keys copied from the launching intent into the broadcast_refresh_call_net broadcasts
     * that report the call's start and end.
     */
    public static final String CALL_IMID="call_imid";
    public static final String CITYID="cityId";
    public static final String CALL_SOURCE="callSource";
    public static final String CASEID="caseId";
    public static final String CASETYPE="caseType";
    public static final String RESOURCE="resource";
    public static final String PHONE_STATUS="PHONE_STATUS";
    public static final String PHONE_STYPE="PHONE_STYPE";
    public static final String CALL_YX_ID="CALL_YX_ID";
    public static final String IS_CALL_NET_END="is_call_net_end";
    // view
    private AVChatUI avChatUI;
    private PowerManager.WakeLock mWakelock;

    private  CustomWebView mWebView;
    /**
     * Chooses between the two modes: true means the panorama WebView, the user panel and the
     * manual dial button, false means the call starts as soon as the screen opens.
     */
    private boolean isFromVr;
    private ImageView mImgPic;
    private NormalDialog mNormalDialog;

    /**
     * Values for KEY_SOURCE; checkSource only accepts FROM_BROADCASTRECEIVER and FROM_INTERNAL, so
     * notification and unknown sources finish the screen at once.
     */
    public static final int FROM_BROADCASTRECEIVER = 0;
    public static final int FROM_INTERNAL = 1;
    public static final int FROM_NOTIFICATION = 2;
    public static final int FROM_UNKNOWN = -1;

    public static final String INTENT_ACTION_AVCHAT = "INTENT_ACTION_AVCHAT";
    private HouseDetailsModel detailsModel;
    /**
     * Drives the call-duration label on tv_cancel; getTime replaces it on each connect and
     * onDestroy cancels it.
     */
    private Timer timer;
    private long nowTime;

    /**
     * 主叫发起呼叫
     */
    public static void start(Context context, String account, int callType, Intent missCallIntent, int source) {
        // Clearing the static needFinish is what lets onCreate go on; the same holds in every
        // start and launch overload, and onDestroy sets it back to true.
        needFinish = false;
        Intent intent = new Intent();
        intent.setClass(context, AVVrKFChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_IN_CALLING, false);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        // For this path to pass checkSource the caller must pass FROM_INTERNAL as source, because
        // FROM_BROADCASTRECEIVER would try to read a call config this intent does not carry.
        intent.putExtra("KEY_MISS_CALL_INTENT", missCallIntent);
        context.startActivity(intent);
    }
    /**
     * 主叫发起呼叫，附带业务参数
     */
    public static void start(Context context, String account, int callType, Intent missCallIntent, int source, String cityId, String callSource, String caseId, String caseType, String resource) {
        needFinish = false;
        Intent intent = new Intent();
        intent.setClass(context, AVVrKFChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_IN_CALLING, false);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        // The business extras written here are the only ones the acknowledgement and hang-up
        // observers copy into their broadcasts; the other overloads leave them null.
        intent.putExtra("CALL_YX_ID", account);
        intent.putExtra("cityId", cityId);
        intent.putExtra("callSource", callSource);
        intent.putExtra("caseId", caseId);
        intent.putExtra("caseType", caseType);
        intent.putExtra("resource", resource);
        intent.putExtra("KEY_MISS_CALL_INTENT", missCallIntent);
        context.startActivity(intent);
    }
    /**
     * 从房源VR带看发起呼叫
     */
    public static void start(Context context, HouseDetailsModel model, int callType,Intent missCallIntent,int source,boolean isFromVr,String panoramaPicsUrlPath) {
        needFinish = false;
        Intent intent = new Intent();
        intent.setClass(context, AVVrKFChatActivity.class);
        // The archive id is used as the call account, so receiverId and the leave-message session
        // in showNetDialog(6) both use it.
        intent.putExtra(KEY_ACCOUNT, model.getArchiveId());
        intent.putExtra(KEY_IN_CALLING, false);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra(INTENT_FROM_VR,isFromVr);
        intent.putExtra(INTENT_HOUSE_DETAIL,model);
        intent.putExtra(INTENT_VR_PIC,panoramaPicsUrlPath);
        intent.putExtra("KEY_MISS_CALL_INTENT", missCallIntent);
        context.startActivity(intent);
    }
    /**
     * 被叫来电启动
     */
    public static void launch(Context context, AVChatData config,Intent missCallIntent, int source) {
        needFinish = false;
        Intent intent = new Intent();
        intent.setClass(context, AVVrKFChatActivity.class);
        // NEW_TASK is needed because an incoming call may be launched from a context that is not
        // an Activity, such as a broadcast receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_CALL_CONFIG, config);
        intent.putExtra(KEY_IN_CALLING, true);
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra("KEY_MISS_CALL_INTENT", missCallIntent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // 注意：务必在avChatUI初始化之前调用
        if (!needFinish && checkSource()) {
            // The layout is inflated by hand so the same root view can be handed to AVChatUI and
            // searched by initaiVrWeb and showNetDialog.
            root = LayoutInflater.from(this).inflate(R.layout.avchat_vr_kf_activity,null);
            mWebView= root.findViewById(R.id.vr_web);
            setContentView(root);
            // Must run after mWebView is found and before initaiVrWeb loads a URL, so the clients
            // and settings are in place for the first load.
            setAboutWebView();
            mIsInComingCall = getIntent().getBooleanExtra(KEY_IN_CALLING, false);
            avChatUI = new AVChatUI(this,root ,this);
            // isFromVr and detailsModel must be read before initaiVrWeb, which relies on both to
            // build the panorama URL and the user panel.
            isFromVr=getIntent().getBooleanExtra(INTENT_FROM_VR,false);
            detailsModel= (HouseDetailsModel) getIntent().getSerializableExtra(INTENT_HOUSE_DETAIL);
            initaiVrWeb(root);
            if (avChatUI.initiation()) {
                if (!isFromVr) {
                    // In plain-call mode the VR user panel is hidden and the mute and cancel
                    // controls are wired here, because initaiVrWeb only sets its listeners when
                    // isFromVr is true.
                    root.findViewById(R.id.rele_user_info).setVisibility(View.GONE);
                    ((CheckBox) root.findViewById(R.id.img_mute)).setOnCheckedChangeListener((compoundButton, b) -> setVROnlineMute(b ? 1 : 0));
                    root.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                        setVROnlineHangUp();
                        // The end broadcast reuses every extra of the launching intent and adds
                        // IS_CALL_NET_END true, so listeners get the same business keys that were
                        // passed to start.
                        sendBroadcast(new Intent("broadcast_refresh_call_net").putExtras(getIntent()).putExtra(IS_CALL_NET_END, true));
                        finish();
                    });
                    if (mIsInComingCall) {
                        inComingCalling();   // 来电
                    } else {
                        outgoingCalling(); // 去电
                    }
                }
            } else {
                // 如果avChatUI初始化失败, 直接退出.
                finish();
                return;
            }
            // Registered only after mIsInComingCall is set, because the timeout observer is
            // registered with that flag.
            registerNetCallObserver(true);
            String chatKey = receiverId;
            // An incoming call has no receiverId, so the notification key falls back to the
            // caller's account from the call config.
            if (chatKey == null) {
                chatKey = avChatData.getAccount();
            }
            Intent intent_miss_call = getIntent().getParcelableExtra("KEY_MISS_CALL_INTENT");
            notifier = new MyNotificationManager(this, chatKey, intent_miss_call);
            isCallEstablished = false;

            // 设置电源管理
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // SCREEN_DIM with ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired
            // in onResume; onPause releases it again.
            mWakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "SimpleTimer");
            MyPermissionManager.getInstance().requestMicrophonePermissions(this,getString(R.string.audio_chat),null);
        } else {
            finish();
        }
    }

    // release the wake lock
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the acquire in onResume, so the lock is held only while the screen is in the
        // foreground.
        mWakelock.release();
        this.avChatUI.pauseVideo();
        hasOnpause = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Going to the background during a call posts the ongoing-call notification unless
        // finish() has already run.
        activeCallingNotifier(); // 开启通知栏提醒
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWakelock.acquire();
        if (hasOnpause) {
            this.avChatUI.resumeVideo();
            hasOnpause = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AVChatProfile.getInstance().setAVChatting(false);
        registerNetCallObserver(false);
        // needFinish is static, so setting it here makes any later onCreate that was not preceded
        // by start or launch finish straight away.
        needFinish = true;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.avChatUI != null) {
            // Back is ignored while an audio call is active, connecting or ringing out, so the
            // call can only be left through the hang-up control; in any other state, or without
            // avChatUI, it closes the screen.
            switch (this.avChatUI.getCallingState()) {
                case AUDIO:
                case AUDIO_CONNECTING:
                case OUTGOING_AUDIO_CALLING:
                    // PASS.
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    /**
     * Returns true when the intent can drive a call. An internal outgoing intent must name VIDEO
     * or AUDIO, for example a missing KEY_CALL_TYPE gives -1 and is rejected. A broadcast intent
     * is accepted once its config is parsed.
     */
    private boolean checkSource() {
        switch (getIntent().getIntExtra(KEY_SOURCE, -1)) {
            case FROM_BROADCASTRECEIVER:
                parseIncomingIntent();
                break;
            case FROM_INTERNAL:
                parseOutgoingIntent();
                if (state != AVChatType.VIDEO.getValue() && state != AVChatType.AUDIO.getValue()) {
                    return false;
                }
                break;
            case FROM_NOTIFICATION:
                return false;
            default:
                return false;
        }
        return true;
    }

    private void parseIncomingIntent() {
        avChatData = (AVChatData) getIntent().getSerializableExtra(KEY_CALL_CONFIG);
        state = avChatData.getChatType().getValue();
    }

    private void parseOutgoingIntent() {
        receiverId = getIntent().getStringExtra(KEY_ACCOUNT);
        state = getIntent().getIntExtra(KEY_CALL_TYPE, -1);
    }

    private void registerNetCallObserver(boolean register) {
        // The same method both registers and releases every listener, depending on the flag, so
        // onCreate and onDestroy must pass true and false in that order.
        AVChatManager.getInstance().observeAVChatState(this, register); // 监听音视频连接
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, register); // 监听对方的响应（接听/拒绝/忙）
        AVChatManager.getInstance().observeControlNotification(callControlObserver, register); // 监听对方发过来的控制指令，譬如开关摄像头
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register); // 监听对方挂断
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, register); // 监听其他端接听/拒绝通知
        AVChatTimeoutObserver.getInstance().observeTimeoutNotification(timeoutObserver, register, mIsInComingCall); // 监听超时通知
        PhoneCallStateObserver.getInstance().observeAutoHangUpForLocalPhone(autoHangUpForLocalPhoneObserver, register);// 本地电话情况
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);// 注销登录
    }

    /**
     * 来电接听
     */
    private void inComingCalling() {
        this.avChatUI.inComingCalling(this.avChatData);
    }

    /**
     * 主叫拨出
     */
    private void outgoingCalling() {
        // Without a network the screen closes at once, before AVChatUI is asked to dial.
        if (!NetworkUtil.isNetAvailable(AVVrKFChatActivity.this)) {
            Toast.makeText(AVVrKFChatActivity.this, R.string.network_is_not_available,
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if(!isFromVr) {
            this.avChatUI.outGoingCalling(this.receiverId, AVChatType.typeOfValue(this.state),"");
        }else{
            // The URL was already rewritten and saved by initaiVrWeb, so it carries the caller's
            // markers. These are flipped for the peer: SOURCE=APP becomes SOURCE=ERP, SOURCE=ERP
            // becomes SOURCE=APP, and takeOnlineFromSource=clientC becomes clientB.
            String loadUrlB=detailsModel.getPanoramaPicsUrlPath();
            if(loadUrlB.contains("SOURCE")){
                if(loadUrlB.contains("SOURCE=APP")){
                    loadUrlB=loadUrlB.replace("SOURCE=APP","SOURCE=ERP");
                }else if(loadUrlB.contains("SOURCE=ERP")){
                    loadUrlB=loadUrlB.replace("SOURCE=ERP","SOURCE=APP");
                }
            }
            if(loadUrlB.contains("takeOnlineFromSource")){
                loadUrlB=loadUrlB.replace("takeOnlineFromSource=clientC", "takeOnlineFromSource=clientB");
            }
            Log.e(TAG, "loadUrlB: " + loadUrlB);
            // The panorama URL and isPanoram flag are sent as a JSON string in the call's extra
            // field; a plain call sends an empty string instead.
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("panoramUrl",loadUrlB);
            jsonObject.addProperty("isPanoram",true);
            this.avChatUI.outGoingCalling(this.receiverId, AVChatType.typeOfValue(this.state),jsonObject.toString());
        }
    }

    /********************** AVChatListener *********************/

    @Override
    public void uiExit() {
        // avChatUI消息通知
        this.avChatUI.callingState = CallStateEnum.INVALID;
    }

    /**
     * 200 only logs. 101, 401 and 417 each close the session with their own code, and any other
     * result closes it with the same code as 401.
     */
    protected void handleWithConnectServerResult(int code) {
        LogUtil.i(TAG, "result code->" + code);
        if (code == 200) {
            Log.d(TAG, "onConnectServer success");
        } else if(code == 101) {
            this.avChatUI.closeSessions(19);
        } else if (code == 401) {
            this.avChatUI.closeSessions(10);
        } else if (code == 417) {
            this.avChatUI.closeSessions(14);
        } else {
            this.avChatUI.closeSessions(10);
        }
    }

    @Override
    public void onCallEstablished() {
        // Stops the timeout listener so that a pending timeout cannot hang up a call that has
        // already connected.
        AVChatTimeoutObserver.getInstance().observeTimeoutNotification(timeoutObserver, false, mIsInComingCall); // 暂停监听超时通知
        // A time base of 0 means it is unset; it is stamped only once so a repeated callback does
        // not restart the call duration.
        if (this.avChatUI.getTimeBase() == 0) {
            this.avChatUI.setTimeBase(SystemClock.elapsedRealtime());
        }
        if (this.state == AVChatType.AUDIO.getValue()) {
            this.avChatUI.onCallStateChange(CallStateEnum.AUDIO);
        } else {
            this.avChatUI.initLocalSurfaceView();
            this.avChatUI.onCallStateChange(CallStateEnum.VIDEO);
        }
        isCallEstablished = true;
    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
        handleWithConnectServerResult(code);
    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onUserJoined(String account) {
        // The account is stored first because initRemoteSurfaceView and later onAudioToVideo read
        // it back through getVideoAccount.
        this.avChatUI.setVideoAccount(account);
        this.avChatUI.initRemoteSurfaceView(this.avChatUI.getVideoAccount());
    }

    @Override
    public void onUserLeave(String account, int event) {
        // Any departure of the peer ends the call here, whatever the event code.
        avChatUI.onHangUp();
        avChatUI.closeSessions(2);
    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {
        // A null or empty path means no file was saved, so only the generic message is shown.
        if (filePath != null && filePath.length() > 0) {
            Toast.makeText(this, "音频录制已结束, 录制文件已保存至：" + filePath, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "录制已结束.", Toast.LENGTH_SHORT).show();
        }

        if (this.avChatUI != null) {
            this.avChatUI.resetRecordTip();
        }
    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {
        // The longer message needs both an account and a non-empty path; otherwise the generic
        // message is shown.
        if (account != null && filePath != null && filePath.length() > 0) {
            Toast.makeText(this, "音视频录制已结束," + " 账号：" + account + " 录制文件已保存至：" + filePath, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "录制已结束.", Toast.LENGTH_SHORT).show();
        }

        if (this.avChatUI != null) {
            this.avChatUI.resetRecordTip();
        }
    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {
        // avChatUI is null-checked because these callbacks may arrive while it does not exist.
        if (this.avChatUI != null) {
            this.avChatUI.showRecordWarning();
        }
    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {
    }

    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {
    }

    @Override
    public void onVideoFpsReported(String account, int fps) {
    }

    @Override
    public void onAudioDeviceChanged(int device, Set<Integer> available, boolean wired) {
        // 语音通话或视频通话时，监听设备变化的回调
    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

    }

    @Override
    public void onProtocolIncompatible(int status) {
        // 客户端协议不匹配
    }

    @Override
    public void onNetworkQuality(String user, int quality, AVChatNetworkStats stats) {
        // 网络状态评估回调
    }

    @Override
    public void onConnectionTypeChanged(int netType) {
        // 网络连接类型回调
    }

    @Override
    public void onDisconnectServer(int code) {
        // 与服务器断开回调
    }

    @Override
    public void onFirstVideoFrameRendered(String user) {
        // 视频首帧渲染完成(未用到)
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        // 音频帧数据回调，可以拿到每一帧原始音频数据，开发者进行变声
        return true;
    }

    @Override
    public void onSubscribeVideoResult(String user, int code, int tag) {

    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame, boolean b) {
        // 视频帧数据回调，可以拿到每一帧原始视频数据，开发者进行美化
        return true;
    }

    @Override
    public void onUnsubscribeVideoResult(String s, int i, int i1) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats destroyRoomInfo) {

    }

    @Override
    public void onLiveEvent(int i) {

    }

    @Override
    public void onUnpublishVideoResult(int i) {

    }

    @Override
    public void onUnsubscribeAudioResult(int i) {

    }

    @Override
    public void onSubscribeAudioResult(int i) {

    }

    @Override
    public void onTakeSnapshotResult(String s, boolean b, String s1) {

    }

    @Override
    public void onPublishVideoResult(int i) {

    }

    @Override
    public void onRemoteUnpublishVideo(String s) {

    }

    @Override
    public void onRemotePublishVideo(String s, int[] i) {

    }

    @Override
    public boolean onVideoFrameFilter(VideoFrame videoFrame, VideoFrame[] videoFrames, VideoFilterParameter videoFilterParameter) {
        return false;
    }

    @Override
    public void onAudioMixingEvent(int i) {

    }

    @Override
    public void onAudioMixingProgressUpdated(long l, long l1) {

    }

    @Override
    public void onAudioEffectPreload(int i, int i1) {

    }

    @Override
    public void onAudioEffectPlayEvent(int i, int i1) {

    }

    @Override
    public void onAudioRecordingStart(String s) {

    }

    @Override
    public void onAVRecordingStart(String s, String s1) {

    }

    @Override
    public void onDeviceEvent(int i, String s) {

    }

    /******************************* 通知栏 *****************************/

    private void sendBroadcast(String imid){
        // Sends the peer's id on the sendmsg_to_b action; the timeout observer uses it when an
        // outgoing call is not answered.
        Intent intent=new Intent("com.taldetor.jzhf.sendmsg_to_b");
        intent.putExtra("userid",imid);
        sendBroadcast(intent);
    }

    private void activeCallingNotifier() { //开启通知栏提醒
        // Skipped once isUserFinish is set, so a screen that is closing does not leave an
        // ongoing-call notification behind.
        if (notifier != null && !isUserFinish) {
            notifier.activeCallingNotification(true);
        }
    }

    private void cancelCallingNotifier() {
        if (notifier != null) {
            notifier.activeCallingNotification(false);
        }
    }

    private void activeMissCallNotifier() {
        if (notifier != null) {
            notifier.activeMissCallNotification(true);
        }
    }

    @Override
    public void finish() {
        // Setting the flag before super.finish() lets onStop, which runs afterwards, see that the
        // screen is closing.
        isUserFinish = true;
        super.finish();
    }

    /********************** 网络通话观察者设置 *********************************/

    private static boolean needFinish = true; // 未经 start/launch 启动时，onCreate 直接 finish
    /**
     * Handles the callee's answer to an outgoing call, after first stopping the ringback tone.
     * Busy plays the busy tone, closes the session and shows the busy dialog. Reject closes the
     * session and restores the user panel. Agree switches the screen to the in-call state and
     * broadcasts the start.
     */
    Observer<AVChatCalleeAckEvent> callAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            SoundPlayer.instance(AVVrKFChatActivity.this).stop();
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                SoundPlayer.instance(AVVrKFChatActivity.this).play(SoundPlayer.RingerTypeEnum.PEER_BUSY);
                avChatUI.closeSessions(6);//关闭会话并提示原因
                showNetDialog(6);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                avChatUI.closeRtc();
                avChatUI.closeSessions(5);
                showNetDialog(5);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                // 对方接听
                avChatUI.isCallEstablish.set(true);
                avChatUI.canSwitchCamera = true;
                // Type 17 dismisses any waiting dialog, starts the duration timer and swaps the
                // user panel for the in-call icon.
                showNetDialog(17);

                Intent intent = new Intent();
                Intent intent2 = AVVrKFChatActivity.this.getIntent();
                intent.putExtra("CALL_YX_ID",intent2.getStringExtra("CALL_YX_ID") );
                intent.putExtra("call_imid",intent2.getStringExtra("call_imid"));
                intent.putExtra("cityId",intent2.getStringExtra("cityId"));
                intent.putExtra("callSource",intent2.getStringExtra("callSource"));
                intent.putExtra("caseId",intent2.getStringExtra("caseId"));
                intent.putExtra("caseType",intent2.getStringExtra("caseType"));
                intent.putExtra("resource",intent2.getStringExtra("resource"));
                intent.setAction("broadcast_refresh_call_net");
                // false marks this broadcast as the start of the call; the hang-up observer sends
                // the same keys with true.
                intent.putExtra(IS_CALL_NET_END,false);
                sendBroadcast(intent);
            }
        }
    };

    /**
     * Fires when nobody answers in time. An incoming call closes the session with code 19. An
     * outgoing call sends the peer id over the sendmsg_to_b broadcast. Both cases show the busy
     * dialog and stop the ringing.
     */
    Observer<Integer> timeoutObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            avChatUI.onHangUp(); //发送挂断消息并关闭会话
            if(mIsInComingCall) {
                avChatUI.closeSessions(19);
                showNetDialog(6);
            }else{
                sendBroadcast(receiverId);
                showNetDialog(6);
            }
            SoundPlayer.instance(AVVrKFChatActivity.this).stop();
        }
    };

    /**
     * A call on the local phone ends this call and shows the same busy dialog as a peer that is
     * busy.
     */
    Observer<Integer> autoHangUpForLocalPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            SoundPlayer.instance(AVVrKFChatActivity.this).stop();
            avChatUI.closeSessions(6);
            showNetDialog(6);
        }
    };

    Observer<AVChatControlEvent> callControlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent netCallControlNotification) {
            AVVrKFChatActivity.this.handleCallControl(netCallControlNotification);
        }
    };

    /**
     * Handles the peer hanging up. showNetDialog(2) opens the evaluation screen and finishes only
     * if the call had connected, and the end broadcast is sent in either case.
     */
    Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            SoundPlayer.instance(AVVrKFChatActivity.this).stop();
            avChatUI.closeRtc();
            avChatUI.closeSessions(2);
            showNetDialog(2);
            cancelCallingNotifier();
            if (mIsInComingCall) {
                if (!isCallEstablished){
                }
            }
            Intent intent = new Intent();
            Intent intent2 = AVVrKFChatActivity.this.getIntent();
            intent.putExtra("CALL_YX_ID",intent2.getStringExtra("CALL_YX_ID") );
            intent.putExtra("call_imid",intent2.getStringExtra("call_imid"));
            intent.putExtra("cityId",intent2.getStringExtra("cityId"));
            intent.putExtra("callSource",intent2.getStringExtra("callSource"));
            intent.putExtra("caseId",intent2.getStringExtra("caseId"));
            intent.putExtra("caseType",intent2.getStringExtra("caseType"));
            intent.putExtra("resource",intent2.getStringExtra("resource"));
            intent.setAction("broadcast_refresh_call_net");
            intent.putExtra(IS_CALL_NET_END,true);
            sendBroadcast(intent);
        }
    };

    /**
     * Fires when another device on the same account answered or rejected the call. Android is 1
     * and returns before anything else, so the session is left open. Web 16, Windows 4, iOS 2 and
     * Mac 64 get a toast naming the device, and any other type closes the session silently.
     */
    Observer<AVChatOnlineAckEvent> onlineAckObserver = new Observer<AVChatOnlineAckEvent>() {
        @Override
        public void onEvent(AVChatOnlineAckEvent ackInfo) {
            SoundPlayer.instance(AVVrKFChatActivity.this).stop();
            // 1:Android 2:iOS 4:Windows 16:Web 64:Mac
            if (ackInfo.getClientType() == 1) {
                return;
            }
            String client = null;
            switch (ackInfo.getClientType()) {
                case 16:
                    client = "Web";
                    break;
                case 4:
                    client = "Windows";
                    break;
                case 2:
                    client = "iOS";
                    break;
                case 64:
                    client = "Mac";
                    break;
                case 1:
                    client = "Android";
                default:
                    break;
            }
            if (client != null) {
                // Only the agree event reads as answered; every other event is reported as
                // rejected.
                String option = ackInfo.getEvent() == AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE ? "接听！" : "拒绝！";
                Toast.makeText(AVVrKFChatActivity.this, "通话已在" + client + "端被" + option, Toast.LENGTH_SHORT).show();
            }
            avChatUI.closeSessions(-1);
        }
    };

    // 处理音视频控制指令
    private void handleCallControl(AVChatControlEvent netCallControlNotification) {
        // Commands for an earlier or different chat id are dropped, so a late control message
        // cannot change the current call.
        if (AVChatManager.getInstance().getCurrentChatId() != netCallControlNotification.getChatId()) {
            return;
        }
        switch (netCallControlNotification.getControlCommand()) {
            case 3: // 对方视频打开
                this.avChatUI.peerVideoOn();
                break;
            case 4: // 对方视频关闭
                this.avChatUI.peerVideoOff();
                break;
            case 7: // 对方拒绝开启视频
                this.avChatUI.onCallStateChange(CallStateEnum.AUDIO);
                Toast.makeText(this, R.string.avchat_switch_video_reject, Toast.LENGTH_SHORT).show();
                break;
            case 5:
                this.avChatUI.incomingAudioToVideo(); // 对方请求开启视频
                break;
            case 6: // 对方同意开启视频
                this.onAudioToVideo();
                break;
            case 8: // 同意切换为语音
                this.onVideoToAudio();
                break;
            case 13:
                Toast.makeText(this, "对方开始了通话录制", Toast.LENGTH_SHORT).show();
                break;
            case 14:
                Toast.makeText(this, "对方结束了通话录制", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    private void onAudioToVideo() {
        // The state change comes first, then both surfaces are built for the account saved in
        // onUserJoined.
        this.avChatUI.onAudioToVideo();
        this.avChatUI.initAllSurfaceView(this.avChatUI.getVideoAccount());
    }

    private void onVideoToAudio() {
        this.avChatUI.onCallStateChange(CallStateEnum.AUDIO);
        this.avChatUI.onVideoToAudio();
    }

    Observer<StatusCode> userStatusObserver = (StatusCode code) -> {
        // Closes the screen only for statuses that will not log in again automatically; other
        // status changes are ignored.
        if (code.wontAutoLogin()) {
            SoundPlayer.instance(AVVrKFChatActivity.this).stop();
            finish();
        }
    };

    /**
     * Holds one dialog at a time; showNetDialog dismisses the current one before building the
     * next.
     */
    private VrCodeDialog dialog;

    public void initaiVrWeb(View root) {
        // A VR session cannot run without the house model, since the URL, cover and user panel all
        // come from it.
        if (isFromVr&&detailsModel==null) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (getIntent() != null&&isFromVr) {
            String loadUrl = detailsModel.getPanoramaPicsUrlPath();
            // Missing markers are inserted just after "?", and the second insert goes in front of
            // the first. For example, pano?id=7 without either marker becomes
            // pano?takeOnlineFromSource=clientC&SOURCE=APP&id=7. A URL without "?" gets no markers
            // here.
            if (loadUrl.contains("?")) {
                int position = loadUrl.indexOf("?");
                StringBuilder builder = new StringBuilder(loadUrl);
                if (!loadUrl.contains("SOURCE")) {
                    builder.insert(position + 1, "SOURCE=APP&");
                }
                if (!loadUrl.contains("takeOnlineFromSource")) {
                    builder.insert(position + 1, "takeOnlineFromSource=clientC&");
                }
                loadUrl = builder.toString();
            }
            if(loadUrl.contains("SOURCE=WEB")){
                loadUrl=loadUrl.replace("SOURCE=WEB","SOURCE=APP");
            }
            loadUrl= StringUtil.setUrlAppSource(loadUrl);
            if (!TextUtils.isEmpty(loadUrl)) {
                mWebView.loadUrl(loadUrl);
                Log.e(TAG, "loadUrl: " + loadUrl);
                // The rewritten URL is written back into the model because outgoingCalling reads
                // it from there to build the peer's version.
                detailsModel.setPanoramaPicsUrlPath(loadUrl);
            }

            mImgPic = root.findViewById(R.id.img_pic);
            String vrPic = getIntent().getStringExtra(INTENT_VR_PIC);
            if (TextUtils.isEmpty(vrPic)) {
                Glide.with(this).load(R.drawable.avchat_call_bg).into(mImgPic);
            } else {
                Glide.with(this).load(vrPic).into(mImgPic);
            }

            ImageView img = (ImageView) root.findViewById(R.id.img_header);
            TextView tv_name = root.findViewById(R.id.tv_user_name);
            Glide.with(this).load(detailsModel.getCurrUserPhotoUrlPath()).transform(new GlideCircleTransform(MyApplication.getContext())).placeholder(R.drawable.default_head).error(R.drawable.default_head).into(img);
            tv_name.setText(detailsModel.getCurrUserName());

            // Login is required before dialing. For an incoming call the tap answers it. For an
            // outgoing call it dials and opens the waiting dialog.
            root.findViewById(R.id.tv_online_netcall).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (needLogin()) return;
                    if(mIsInComingCall){
                        inComingCalling();
                    }else {
                        outgoingCalling();
                        showNetDialog(-1);
                    }
                }
            });
            root.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (needLogin()) return;
                    if (!TextUtils.isEmpty(detailsModel.getCurrUserMobile())) {
                        // ACTION_DIAL only opens the dialer with the number filled in, and does
                        // nothing when the model has no mobile number.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + detailsModel.getCurrUserMobile()));
                        startActivity(intent);
                    }
                }
            });
            root.findViewById(R.id.img_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            CheckBox checkbox = root.findViewById(R.id.img_mute);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    setVROnlineMute(b ? 1 : 0);
                }
            });
            root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hanging up here also runs showNetDialog(2), so a connected call moves on to
                    // the evaluation screen; the panel reset that follows covers a call that never
                    // connected.
                    setVROnlineHangUp();
                    showNetDialog(2);
                    root.findViewById(R.id.rele_user_info).setVisibility(View.VISIBLE);
                    root.findViewById(R.id.rele_net_icon).setVisibility(View.GONE);
                }
            });
        }
    }

    public void showProgressBar(String content, boolean isCancel) {

        // The dialog is created once and reused, since onProgressChanged calls this again on every
        // progress step; each call updates the cancelable flag and the message.
        if (mNormalDialog == null) {
            mNormalDialog = new NormalDialog(this);
        }

        if (!mNormalDialog.isShowing()) {
            mNormalDialog.show();
        }

        mNormalDialog.setCancelable(isCancel);

        mNormalDialog.setMessage(content);

    }

    /**
     * 隐藏进度条
     */
    public void dismissProgressBar() {
        if(mImgPic!=null){
            // The cover image is hidden one second later, so the panorama has time to draw before
            // the cover goes away.
            new Handler().postDelayed(()->mImgPic.setVisibility(View.GONE), 1000);
        }
        if (mNormalDialog == null) {
            return;
        }
        if (mNormalDialog.isShowing()) {
            mNormalDialog.dismiss();
        }
    }
    /**
     * 挂断
     */
    public void setVROnlineHangUp() {
        // Null-safe so the hang-up controls do nothing if AVChatUI was never created.
        if (avChatUI != null) {
            avChatUI.onHangUp();
        }
    }

    /**
     * 静音
     */
    public void setVROnlineMute(int type) {
        if (avChatUI != null) {
            // Each call flips the mute state through toggleMute.
            avChatUI.toggleMute();
        }
    }


    public void showNetDialog(int type) {
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        // -1 is the waiting dialog, which cannot be dismissed by touch or back. Redial dials
        // again, and hang up ends the call and restores the user panel.
        if(type==-1){//呼叫等待
            root.findViewById(R.id.rele_user_info).setVisibility(View.GONE);
            dialog = new VrCodeDialog(this);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("对方正在赶来...");
            dialog.setContent("带看接通后，你将与对方同时进入直播间，共享同一个全景画面，并且通过实时语音方式进行通话");
            dialog.setCommit("重拨", view -> {
                outgoingCalling();
                dialog.dismiss();
            });
            dialog.setButtonBg(R.drawable.bg_ea621a_radius_4dp);
            dialog.showWaiting(true);
            dialog.setCancel("挂断", true, view -> {
                setVROnlineHangUp();
                root.findViewById(R.id.rele_user_info).setVisibility(View.VISIBLE);
                root.findViewById(R.id.rele_net_icon).setVisibility(View.GONE);
                dialog.dismiss();
            });
        }else if(type==6){//对方忙线
            root.findViewById(R.id.rele_user_info).setVisibility(View.VISIBLE);
            dialog = new VrCodeDialog(this);
            dialog.show();
            dialog.showWaiting(false);
            dialog.showClose(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("");
            dialog.setContent("对方繁忙中，请稍后再试或给他留言咨询");
            // Redial dismisses the busy dialog, dials again and reopens the waiting dialog through
            // type -1.
            dialog.setCommit("重拨", view -> {
                dialog.dismiss();
                outgoingCalling();
                showNetDialog(-1);
            });
            dialog.setCancel("去留言", false, view -> {
                dialog.dismiss();
                // Opens a chat with the KEY_ACCOUNT value, which for a VR session is the house
                // archive id.
                SessionHelper.startP2PSession(this, getIntent().getStringExtra(KEY_ACCOUNT),null,null);
            });
        }else if(type==17){
            if(dialog!=null){
                dialog.dismiss();
            }
            getTime();
            root.findViewById(R.id.rele_user_info).setVisibility(View.GONE);
            root.findViewById(R.id.rele_net_icon).setVisibility(View.VISIBLE);
        }else if(type==2){
            root.findViewById(R.id.rele_user_info).setVisibility(View.VISIBLE);
            root.findViewById(R.id.rele_net_icon).setVisibility(View.GONE);
            if(isCallEstablished) {
                startActivity(ServiceEvaluationActivtiy.navigatetoServiceEvaluationActivtiy(this,detailsModel));
                finish();
            }
        }else if(type==5){
            root.findViewById(R.id.rele_user_info).setVisibility(View.VISIBLE);
            root.findViewById(R.id.rele_net_icon).setVisibility(View.GONE);
        }
    }

    public void getTime(){
        nowTime=System.currentTimeMillis();
        // Any earlier timer is cancelled so a second connect does not leave two timers writing to
        // the same label.
        if(timer!=null){
            timer.cancel();
        }
        timer=new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Elapsed seconds are split into zero-padded minutes and seconds. For example, 125
                // s gives 02:05, and minutes are not wrapped at an hour, so 3600 s gives 60:00.
                int seconds=(int)((System.currentTimeMillis()-nowTime)/1000);
                String minutePart=new DecimalFormat("00").format(seconds/60);
                String secondPart=new DecimalFormat("00").format(seconds%60);
                String time=new String(minutePart+":"+secondPart);
                // The Timer runs on its own thread, so the label is updated through runOnUiThread.
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        TextView tvCancel = root.findViewById(R.id.tv_cancel);
                        tvCancel.setText(time+"\n"+"结束");
                    }
                });
            }
        },0l,1000);
    }

    private void setAboutWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any progress below 100 keeps the cancelable loading dialog up. Reaching 100
                // dismisses it and hides the cover after 500 ms, ahead of the 1 s delay posted by
                // dismissProgressBar.
                if (newProgress < 100) {
                    showProgressBar("加载中...", true);
                } else {
                    dismissProgressBar();
                    new Handler().postDelayed(()->mImgPic.setVisibility(View.GONE), 500);
                }

            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so the page is not shown.
                handler.cancel();
            }
        });

        // JavaScript is enabled for the panorama page, with the app cache switched on and
        // LOAD_DEFAULT as the cache mode.
        final WebSettings settings = mWebView.getSettings();
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        //启用支持缓存
        settings.setAppCacheEnabled(true);
        //设置缓存大小
        settings.setAppCacheMaxSize(10240L);
        //设置缓存模式，默认从Network载入数据
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

    }

    public boolean needLogin() {
        // A null user profile counts as logged out; the login screen is opened and true is
        // returned so the calling click handler stops there.
        if (PersonalRepository.getInstance().getUserInfos() == null) {
            this.startActivity(new Intent(this, LoginActivityForWechatOrAli.class));
            return true;
        }
        return false;
    }
}
