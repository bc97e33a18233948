/*
 * Bridges a Flutter engine and native Android code over one MethodChannel named
 * flutter_native_channel. Calls from Flutter land in onMethodCall, which switches on the method
 * name. Each branch either answers at once, hands the MethodChannel.Result to a helper that
 * answers later from an SDK, NIM or RxJava callback, or just does its work. Native code calls the
 * other way through invokeFlutterMethod and static helpers that reach the listener App returns.
 * The channel is built in onEngineCreated, so nothing can be sent to Dart before the engine
 * exists. Many helpers act on the foreground activity from App's lifecycle tracker and stop early
 * when it is null, destroyed or finishing.
 */
package com.taldetor.jzhf.flutter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.baichuan.nb_trade.AlibcTrade;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haofang.anjia.model.entity.PageInfo;
import com.taldetor.jzhf.App;
import com.taldetor.jzhf.PageRouter;
import com.taldetor.jzhf.data.interceptor.HostSelectionInterceptor;
import com.taldetor.jzhf.data.manager.FileManager;
import com.taldetor.jzhf.data.manager.ImageManager;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.MemberRepository;
import com.taldetor.jzhf.data.repository.SystemMassageRepository;
import com.taldetor.jzhf.flutter.im.NIMRecentSessionsInteractor;
import com.taldetor.jzhf.flutter.im.NIMSessionParser;
import com.taldetor.jzhf.frame.FrameActivity;
import com.taldetor.jzhf.model.ShareInfoModel;
import com.taldetor.jzhf.model.entity.AliPayResult;
import com.taldetor.jzhf.model.entity.PayOrderResult;
import com.taldetor.jzhf.model.entity.SocialShareMediaEnum;
import com.taldetor.jzhf.model.entity.UpgradeVersionModel;
import com.taldetor.jzhf.model.entity.UserModel;
import com.taldetor.jzhf.model.entity.VisitCountBuriedModel;
import com.taldetor.jzhf.model.entity.WeChatJumpInfo;
import com.taldetor.jzhf.model.event.CloseMapHouseEvent;
import com.taldetor.jzhf.model.event.UpgradeEvent;
import com.taldetor.jzhf.model.event.UserInfoEvent;
import com.taldetor.jzhf.model.event.WebDataRefreshMsgEvent;
import com.taldetor.jzhf.reactivex.DefaultDisposableSingleObserver;
import com.taldetor.jzhf.ui.module.common.activity.ActionEffectiveVerifyActivity;
import com.taldetor.jzhf.ui.module.common.activity.FrameFlutterActivity;
import com.taldetor.jzhf.yunxin.ui.extension.LocationAttchment;
import com.taldetor.jzhf.ui.module.im.session.SessionHelper;
import com.taldetor.jzhf.ui.module.im.utils.NotificationClickUtils;
import com.taldetor.jzhf.ui.module.live.service.FloatingVideoService;
import com.taldetor.jzhf.ui.onekey.BaseUIConfig;
import com.taldetor.jzhf.util.CoordTransUtil;
import com.taldetor.jzhf.util.IListener;
import com.taldetor.jzhf.util.IMSendMessageUtil;
import com.taldetor.jzhf.util.JumpPermissionManageUtil;
import com.taldetor.jzhf.util.Lists;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.LoginUtil;
import com.taldetor.jzhf.util.OAIDHelper;
import com.taldetor.jzhf.util.PermissionGuideUtil;
import com.taldetor.jzhf.util.PhoneCompat;
import com.taldetor.jzhf.util.ReactivexCompat;
import com.taldetor.jzhf.util.ShareUtils;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.TimeUtils;
import com.taldetor.jzhf.util.ToastUtils;
import com.taldetor.jzhf.util.WechatMinUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both the Boost engine lifecycle hooks and the channel's call handler. One instance
 * therefore owns the channel, the collaborators injected through the constructor, and the per-call
 * state for message paging (imIndex) and device-id lookup (dis, hadCallbackIMEI).
 */
public class BoostLifecycleListener implements HaoFangBoost.BoostLifecycleListener, MethodChannel.MethodCallHandler {

    /**
     * Set by createMethodChannel when the engine is created. invokeFlutterMethod dereferences it,
     * so any call to Dart before onEngineCreated has run throws a NullPointerException.
     */
    private MethodChannel methodChannel;
    private Gson mGson;
    private MemberRepository mMemberRepository;
    private ShareUtils mShareUtils;
    private IMSendMessageUtil mIMSendMessageUtil;
    private LoginUtil mLoginUtil;
    private SessionHelper mSessionHelper;
    private HostSelectionInterceptor mHostSelectionInterceptor;
    private SystemMassageRepository mSystemMassageRepository;
    /**
     * Six-thread pool built in the constructor. getPoiList runs its blocking latch wait here so
     * that the thread that delivered the channel call is not held while the searches run.
     */
    private Executor sJobExecutor;
    private FileManager mFileManager;
    private CommonRepository mCommonRepository;
    private final WechatMinUtils mWechatMinUtils;
    private final NotificationClickUtils mNotificationClickUtils;
    private ImageManager mImageManager;
    /**
     * Method names exchanged with the Dart side. Each is either matched as an incoming call in
     * onMethodCall or passed as an outgoing name to invokeFlutterMethod, so every string must
     * equal the name the Dart code uses, character for character.
     */
    public static final String getSysParam = "getSysParam";
    public static final String closeNativePage = "closeNativePage";
    public static final String openNativePage = "openNativePage";
    public static final String getPoiList = "getPoiList";
    public static final String bindPhone = "bindPhone";
    public static final String bindWechat = "bindWechat";
    public static final String sendEMail = "sendEMail";
    public static final String getPermissionStatus = "getPermissionStatus";
    public static final String nativeDynamicJump = "nativeDynamicJump";
    public static final String actionEffectiveVerify = "actionEffectiveVerify";
    public static final String actionEffectiveVerifyResult = "actionEffectiveVerifyResult";
    public static final String getUnReadCount = "getUnReadCount";
    public static final String refreshSaleLeaseEntrust = "refreshSaleLeaseEntrust";
    public static final String visitCountBuried = "visitCountBuried";
    public static final String initTrack = "initTrack";
    public static final String isAgreePrivacy = "isAgreePrivacy";
    public static final String shieldStatus = "shieldStatus";
    public static final String clearUnreadCount = "clearUnreadCount";
    public static final String changeStatusBarLight = "changeStatusBarLight";
    public static final String changeNotification = "changeNotification";
    public static final String hideNativeLoading = "hideNativeLoading";
    public static final String showNativeLoading = "showNativeLoading";
    public static final String refreshRecentContact = "refreshRecentContact";
    public static final String verifyAppInstall = "verifyAppInstall";
    private static final String getCurLocation = "getCurLocation";
    private static final String saveUserInfo = "saveUserInfo";
    private static final String deleteRecentSession = "deleteRecentSession";
    public static final String gotoSwitchNotificationPerm = "gotoSwitchNotificationPerm";
    public static final String getRequestPermissionRecord = "getRequestPermissionRecord";
    public static final String savePermissionResult = "savePermissionResult";
    public static final String requestPermission = "requestPermission";
    public static final String hadRequestPermissionsHistory = "hadRequestPermissionsHistory";
    public static final String openPermissionSettingPage = "openPermissionSettingPage";
    public static final String payCarCostFinish = "payCarCostFinish";
    public static final String rechargeCarDepositFinish = "rechargeCarDepositFinish";
    public static final String jumpToWeChat = "jumpToWeChat";
    public static final String refreshCarViewHouseStatus = "refreshCarViewHouseStatus";
    public static final String msgJump = "msgJump";
    public static final String gotoMallHomePage = "gotoMallHomePage";
    public static final String gotoSeckill = "gotoSeckill";
    public static final String gotoJdAppPage = "gotoJdAppPage";
    public static final String otherLogin = "otherLogin";
    public static final String openOneKeyLogin = "openOneKeyLogin";
    public static final String canOneKeyJump = "canOneKeyJump";
    public static final String couldShowFullScreenAD = "couldShowFullScreenAD";
    public static final String addADHistory = "addADHistory";
    public static final String getShowFullScreenAD = "getShowFullScreenAD";
    public static final String saveShowSection = "saveShowSection";
    public static final String showNativeToast = "showNativeToast";
    public static final String getChannelName = "getChannelName";
    private static final String imRecentSessions = "imRecentSessions";
    public static final String hasNotificationPerm = "hasNotificationPerm";
    public static final String getDefineAppId = "getDefineAppId";
    private static final String getPlatformVersion = "getPlatformVersion";
    private static final String saveDoMainUrl = "saveDoMainUrl";
    private static final String saveCityId = "saveCityId";
    public static final String getDeviceId = "getDeviceId";
    public static final String launchWeChatMiniProgram = "launchWeChatMiniProgram";
    public static final String hasStreetPano = "hasStreetPano";
    public static final String getMsgByImId = "getMsgByImId";
    public static final String parseAppLink = "parseAppLink";
    public static final String refreshWebView = "refreshWebView";
    private static final String sendHouseMsg = "sendHouseMsg";
    private static final String sendBargainHouseMsg = "sendBargainHouseMsg";
    public static final String invokingWechatMini = "invokingWechatMini";
    public static final String showUpgradeDialog = "showUpgradeDialog";
    public static final String jumpMainPageByTabBarName = "jumpMainPageByTabBarName";
    /**
     * The Java constant name differs from the wire name: Flutter sends this call as shopDetail,
     * and onMethodCall routes it to openAlicDetailPage.
     */
    public static final String openAlicDetailPage = "shopDetail";
    public static final String jumpTaoBaoAuth = "jumpTaoBaoAuth";
    private static final String sendTextMsg = "sendTextMsg";
    public static final String jumpToCompWeChat = "jumpToCompWeChat";
    public static final String queryMessageList = "queryMessageList";
    public static final String messageRead = "messageRead";
    public static final String deleteMessageList = "deleteMessageList";
    public static final String saveImageToGallery = "saveImageToGallery";
    public static final String setChattingAccount = "setChattingAccount";
    public static final String payScu = "payScu";

    public static final String receiveMessageList = "receiveMessageList";

    public static final String popNativeRoute = "popNativeRoute";
    public static final String pushNativeRoute = "pushNativeRoute";
    public static final String showNativeRoute = "showNativeRoute";
    public static final String hideNativeRoute = "hideNativeRoute";
    public static final String closeMapHouseDialog = "closeMapHouseDialog";
    public static final String callPhone = "callPhone";
    private final static String wxPay = "wxPay";
    public static final String getMessageListById = "getMessageListById";
    private final static String aliPay = "aliPay";
    public static final String liveWindowId = "liveWindowId";
    public static final String getRecentContact = "getRecentContact";
    private static final String doShare = "doShare";
    public static final String loadMoreImSession = "loadMoreImSession";
    public static final String isInRecentContactsPage = "isInRecentContactsPage";
    public static final String jumpToSystemHome = "jumpToSystemHome";
    private static final String exitLogin = "exitLogin";

    private PrefManager mPrefManager;

    /**
     * Pending one-second fallback timer started by getDevicesId. Either OAID callback disposes it
     * if it is still pending, so the timer does not also start the fallback lookup.
     */
    private Disposable dis;
    /**
     * Page size for getMessage. Each getMsgByImId call starts it at 50, and it grows by 50 each
     * time a full page holds no incoming message.
     */
    private int imIndex = 50;
    /**
     * Guards the getDevicesId reply. onRequestReadPhoneStatusPermission checks and sets it before
     * calling success, so when both the OAID callback and the one-second timer reach that method,
     * the Result is answered once.
     */
    private AtomicBoolean hadCallbackIMEI = new AtomicBoolean(false);

    /**
     * Stores the injected collaborators and creates the worker pool. No channel exists yet; it is
     * created later, in onEngineCreated.
     */
    public BoostLifecycleListener(PrefManager mPrefManager, MemberRepository memberRepository, Gson mGson, IMSendMessageUtil imSendMessageUtil,
                                  ShareUtils shareUtils, LoginUtil loginUtil, SessionHelper sessionHelper, HostSelectionInterceptor hostSelectionInterceptor,
                                  SystemMassageRepository systemMassageRepository, FileManager fileManager, CommonRepository commonRepository,
                                  ImageManager imageManager, WechatMinUtils wechatMinUtils, NotificationClickUtils notificationClickUtils) {
        this.mPrefManager = mPrefManager;
        this.mMemberRepository = memberRepository;
        this.mGson = mGson;
        this.mIMSendMessageUtil = imSendMessageUtil;
        this.mShareUtils = shareUtils;
        this.mLoginUtil = loginUtil;
        this.mSessionHelper = sessionHelper;
        this.mHostSelectionInterceptor = hostSelectionInterceptor;
        this.mSystemMassageRepository = systemMassageRepository;
        sJobExecutor = Executors.newFixedThreadPool(6);
        this.mFileManager = fileManager;
        this.mCommonRepository = commonRepository;
        this.mImageManager = imageManager;
        this.mWechatMinUtils = wechatMinUtils;
        this.mNotificationClickUtils = notificationClickUtils;
    }

    /**
     * Binds this object as the handler of a channel on the engine's Dart executor and keeps the
     * channel for outgoing calls. A second call replaces the stored channel with a new one.
     */
    private MethodChannel createMethodChannel(FlutterEngine engine) {
        methodChannel = new MethodChannel(engine.getDartExecutor(), "flutter_native_channel");
        methodChannel.setMethodCallHandler(this);
        return methodChannel;
    }

    @Override
    public void beforeCreateEngine() {

    }

    @Override
    public void onEngineCreated() {
        // Boost calls this once its shared engine exists. This is the only place in the file where
        // createMethodChannel is called.
        createMethodChannel(FlutterBoost.instance().getEngine());
    }

    @Override
    public void onEngineDestroy() {

    }

    /**
     * One-way call into Dart. With no Result passed, any reply or error from Flutter is dropped.
     */
    public void invokeFlutterMethod(String methodName, Object arguments) {
        methodChannel.invokeMethod(methodName, arguments);
    }

    /**
     * Same call, but Flutter's reply, error or notImplemented is delivered to the given result.
     */
    public void invokeFlutterMethod(String methodName, Object arguments, MethodChannel.Result result) {
        methodChannel.invokeMethod(methodName, arguments, result);
    }

    /**
     * Dispatches each Flutter call by method name. Some branches answer at once, some pass result
     * to a helper that answers from a later callback, and others do their work without sending a
     * value back. Any name not listed falls to the default branch, which answers notImplemented.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case wxPay:
                // The argument map is serialized to a JSON string by fastjson and read back by
                // Gson into PayOrderResult, so the keys Flutter sends must match that class's Gson
                // field names.
                onWxPay(mGson.fromJson(JSON.toJSONString(call.arguments()), PayOrderResult.class));
                break;
            case sendTextMsg:
                mIMSendMessageUtil.senTextMessage((String) call.argument("msg"), (String) call.argument("account"));
                break;
            case messageRead:

                // uuids arrives as one comma-joined string, for example "a1,b2", which becomes the
                // list [a1, b2]. The read callback's boolean is sent back as "1" or "0".
                final String sessionId = (String) call.argument("sessionId");
                SessionTypeEnum sessionType = SessionTypeEnum.typeOfValue((Integer) call.argument("sessionType"));
                String uuidstr = (String) call.argument("uuids");
                List<String> uuids = new ArrayList<>();
                for (String str : uuidstr.split(",")) {
                    uuids.add(str);
                }

                IMSendMessageUtil.messageReaded(sessionId, uuids, new IListener.One<Boolean>() {
                    @Override
                    public void onListen(Boolean isScu) {
                        result.success(isScu ? "1" : "0");
                    }
                });
                break;
            case deleteMessageList:
                // Uses the same comma parsing as messageRead. The delete callback's boolean is
                // sent back as "1" or "0".
                final String sessionId2 = (String) call.argument("sessionId");
                SessionTypeEnum sessionType2 = SessionTypeEnum.typeOfValue((Integer) call.argument("sessionType"));
                String uuidstr2 = (String) call.argument("uuids");
                List<String> uuids2 = new ArrayList<>();
                for (String str : uuidstr2.split(",")) {
                    uuids2.add(str);
                }
                IMSendMessageUtil.deleteMessageList(uuids2, new IListener.One<Boolean>() {
                    @Override
                    public void onListen(Boolean isScu) {
                        result.success(isScu ? "1" : "0");
                    }
                });
                break;
            case clearUnreadCount:
                final String clearUnreadCount2 = (String) call.argument("sessionId");
                // sessionType arrives as the integer value of SessionTypeEnum and is mapped back
                // with typeOfValue before the NIM call.
                SessionTypeEnum sessionType3 = SessionTypeEnum.typeOfValue((Integer) call.argument("sessionType"));
                IMSendMessageUtil.clearUnreadCount(clearUnreadCount2, sessionType3, new IListener.One<Boolean>() {
                    @Override
                    public void onListen(Boolean isScu) {
                        result.success(isScu ? "1" : "0");
                    }
                });
                break;
            case aliPay:
                // The argument's toString is used as the Alipay order string, so a plain string
                // argument reaches PayTask unchanged.
                onSelectAliPay(call.arguments().toString());
                break;
            case getPlatformVersion:
                result.success(android.os.Build.VERSION.RELEASE);
                break;
            case getMessageListById:
                String id = (String) call.argument("id");
                // Queries every P2P message with account id and turns each IMMessage into a map.
                // The reply is the Gson-encoded list of those maps, sent as one string.
                IMSendMessageUtil.queryAllMsg(id, SessionTypeEnum.P2P, new IListener.One<List<IMMessage>>() {
                    @Override
                    public void onListen(List<IMMessage> one) {
                        List<Map<String, Object>> data = Lists.convert(one, message -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("messageId", message.getUuid());
                            map.put("from", message.getFromAccount());
                            map.put("text", message.getContent());
                            map.put("messageType", message.getMsgType().getValue());
                            map.put("timestamp", message.getTime());
                            map.put("isRemoteRead", message.isRemoteRead() ? "1" : "0");
                            map.put("isOutgoingMsg", message.getDirect() == MsgDirectionEnum.Out ? "1" : "0");
                            // Only custom messages that have an attachment carry
                            // customMessageContent, which holds the attachment's own JSON.
                            if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
                                map.put("customMessageContent", message.getAttachment().toJson(false));
                            }
                            // Status maps to deliveryState as fail 0, sending 1 and success 2. Any
                            // other status leaves the key out of that message's map.
                            switch (message.getStatus()) {
                                case fail:
                                    map.put("deliveryState", 0);
                                    break;
                                case sending:
                                    map.put("deliveryState", 1);
                                    break;
                                case success:
                                    map.put("deliveryState", 2);
                                    break;
                            }
                            return map;
                        });
                        result.success(mGson.toJson(data));
                    }
                });
                break;
            case invokingWechatMini:
                invokingWechatMini(call.argument("shareAppId"), (String) call.argument("shareAppPath"));
                break;
            case launchWeChatMiniProgram:
                launchWeChatMiniProgram(call, result);
                break;
            case parseAppLink:
                PageRouter.parseAppLink(call.arguments().toString(), true);
                break;
            case gotoJdAppPage:
                gotoJdAppPage(call, result);
                break;
            case refreshWebView:
                EventBus.getDefault().post(new WebDataRefreshMsgEvent());
                break;
            case initTrack:
                initTrack();
                break;
            case jumpToSystemHome:
                Activity curActivity = getCurActivity();
                if (curActivity != null) {
                    // With false, moveTaskToBack moves the task behind other apps only when this
                    // activity is the root of its task; otherwise Android leaves the task where it
                    // is.
                    curActivity.moveTaskToBack(false);
                }
                break;
            case liveWindowId:
                result.success(FloatingVideoService.getLiveVideoId());
                break;

            case hideNativeLoading:
                hideLoading();
                break;
            case showNativeLoading:
                showLoading((String) call.argument("text"));
                break;
            case getDeviceId:
                getDevicesId(call, result);
                break;
            case getDefineAppId:
                getDefineAppIdCall(call, result);
                break;
            case exitLogin:
                // Clears the stored user info by writing an empty string. Unlike saveUserInfo,
                // this posts no event and does no IM logout.
                mPrefManager.setUserInfo("");
                break;
            case saveUserInfo:
                String readUserInfoStr = "";
                // An empty string argument is stored as empty. Anything else, whether a map or a
                // non-empty string, is re-serialized by fastjson into JSON. Flutter gets its reply
                // before the write, the event and the IM login run.
                if ((call.arguments() instanceof String) && TextUtils.isEmpty((String) call.arguments())) {
                    readUserInfoStr = "";
                } else {
                    readUserInfoStr = JSON.toJSONString(call.arguments());
                }
                result.success(null);
                mPrefManager.setUserInfo(readUserInfoStr);
                EventBus.getDefault().post(new UserInfoEvent());
                // Gson returns null for an empty string, so a cleared user takes the logout
                // branch. A user parsed without a userId takes the same branch.
                UserModel readUserModel = mGson.fromJson(readUserInfoStr, UserModel.class);
                if (readUserModel == null || TextUtils.isEmpty(readUserModel.getUserId())) {
                    // Logout path: clearSysMsg resets the stored system-message tag, then NIM is
                    // logged out.
                    clearSysMsg();
                    NIMClient.getService(AuthService.class).logout();
                } else {
                    // Logs in to IM with the wxId and neToken from the user's token. Both observer
                    // overrides just defer to DefaultDisposableSingleObserver.
                    mMemberRepository.loginIm(new LoginInfo(readUserModel.getToken().getWxId(), readUserModel.getToken().getNeToken()))
                            .subscribe(new DefaultDisposableSingleObserver<Object>() {
                                @Override
                                public void onSuccess(Object object) {
                                    super.onSuccess(object);
                                }

                                @Override
                                public void onError(Throwable e, boolean isNetWorkError) {
                                    super.onError(e, isNetWorkError);

                                }
                            });
                }
                break;
            case getChannelName:
                getChannelName(call, result);
                break;
            case changeStatusBarLight:
                // The argument is a bare int. The value 1 passes true to setStatusBarFontIconDark;
                // any other value passes false.
                int isLightStatusBar = (int) call.arguments;
                Activity activity = getCurActivity();
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                PhoneCompat.setStatusBarFontIconDark(activity, isLightStatusBar == 1);
                break;
            case getPoiList:
                getPoiList(call, result);
                break;
            case saveCityId:
                mPrefManager.setCityId((String) call.arguments());
                result.success(null);
                break;
            case changeNotification:
                // One flag sets both the new-message notification switch and the do-not-disturb
                // switch: "1" turns both on, anything else turns both off.
                mPrefManager.setReceiveNotifyForNewMessages("1".equals(call.arguments.toString()));
                mPrefManager.setIsEnabledNoDisturbing("1".equals(call.arguments.toString()));
                break;
            case openAlicDetailPage:
                openAlicDetailPage(call, result);
                break;
            case openOneKeyLogin:
                // A null config map answers null at once, without showing the login page.
                Map<String, Object> configMap = (Map<String, Object>) call.arguments;
                if (configMap == null) {
                    result.success(null);
                } else {
                    openOneKeyLogin(configMap, result);
                }
                break;
            case canOneKeyJump:
                canOneKeyJump(result);
                break;
            case saveDoMainUrl:
                // Only a non-empty defaultDomain is applied. It is persisted through PrefManager
                // and passed to HostSelectionInterceptor.setHost, and the call gets no reply.
                HashMap map = (HashMap) call.arguments;
                String url = (String) map.get("defaultDomain");
                if (!TextUtils.isEmpty(url)) {
                    mPrefManager.setDomainDefault(getCurActivity(), url);
                    mHostSelectionInterceptor.setHost(url);
                }
                break;
            case getRecentContact:
                // The reply is the recent contact converted by NIMSessionParser, sent in its
                // string form.
                IMSendMessageUtil.getRecentContact((String) call.argument("sessionId"),
                        SessionTypeEnum.typeOfValue((Integer) call.argument("sessionType")),
                        new IListener.One<RecentContact>() {
                            @Override
                            public void onListen(RecentContact one) {
                                result.success(NIMSessionParser.convertRecentContact(one).toString());
                            }
                        });
                break;
            case getUnReadCount:
                // The reply is the total unread count minus the system-message unread count. For
                // example, 12 unread in total with 3 system messages answers 9.
                NIMRecentSessionsInteractor.getInstance().getSystemMessageUnReadCount(new IListener.One<Integer>() {
                    @Override
                    public void onListen(Integer one) {
                        result.success(NIMRecentSessionsInteractor.getInstance().getAllUnReadCount() - one);
                    }
                });
                break;
            case jumpToWeChat:
                jumpToWeChat((String) call.argument("plateformType"), (String) call.argument("archiveId"));
                break;
            case callPhone:
                callPhone(call.arguments.toString());
                break;
            case verifyAppInstall:
                // Type "1" and type "2" select the two packages checked in verifyAppInstall. The
                // boolean result is sent back as "1" or "0".
                result.success(verifyAppInstall(call.argument("type")) ? "1" : "0");
                break;
            case getCurLocation:
                getCurLocation(result);
                break;
            case deleteRecentSession:
                // The argument is the bare account string whose recent contact is removed. No
                // reply is sent.
                String brokerId = (String) call.arguments;
                NIMRecentSessionsInteractor.getInstance().deleteRecentContactByAccount(brokerId);
                break;
            case hasNotificationPerm:
                // Answers with a boolean for the app-level notification switch, as reported by
                // NotificationManagerCompat.
                result.success(NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled());
                break;
            case getPermissionStatus:
                result.success(getPermissionStatus(call.argument("permissions")));
                break;
            case openPermissionSettingPage:
                openPermissionSettingPage(call.argument("permissions"));
                break;
            case getRequestPermissionRecord:
                result.success(getRequestPermissionRecord(call.argument("permissions")));
                break;
            case gotoSwitchNotificationPerm:
                if (isCurActivityOk()) {
                    JumpPermissionManageUtil.GoToSetting(getCurActivity());
                }
                break;
            case savePermissionResult:
                savePermissionResult(call.argument("permissions"), call.argument("scene"), call.argument("status"));
                break;
            case requestPermission:
                // permissionGroupList holds space-separated groups of comma-separated permissions.
                // titles, subTitles and scenes are comma lists matched to those groups by index;
                // requestPermission explains how the groups are built.
                requestPermission(call.argument("permissionGroupList"), call.argument("titles"), call.argument("subTitles"),
                        call.argument("scenes"), new IListener.One<String>() {
                            @Override
                            public void onListen(String one) {
                                result.success(one);
                            }
                        });
                break;
            case hadRequestPermissionsHistory:
                result.success(hadRequestPermissionsHistory(call.argument("permissions")));
                break;
            case nativeDynamicJump:
                nativeDynamicJump(call.argument("router"));
                break;
            case closeMapHouseDialog:
                EventBus.getDefault().post(new CloseMapHouseEvent());
                break;
            case msgJump:
                msgJump();
                break;
            case imRecentSessions:
                loadRecentConactList();
                break;
            case jumpTaoBaoAuth:
                jumpTaoBaoAuth(result);
                break;
            case jumpToCompWeChat:
                jumpToCompWeChat((String) call.argument("corpId"), call.argument("url"));
                break;
            case saveShowSection:
                mPrefManager.saveShowSection((String) call.arguments);
                break;
            case showNativeToast:
                showToast(call.argument("text"));
                break;
            case saveImageToGallery:
                doSaveImageToGallery(call.argument("path"), result);
                break;
            case shieldStatus:
                // isShield "0" removes the session from the shield list. Any other value,
                // including a missing one, adds it.
                HashMap parmeter = (HashMap) call.arguments;
                String isShield = (String) parmeter.get("isShield");
                String sessionIdShield = (String) parmeter.get("sessionId");
                if ("0".equals(isShield)) {
                    mIMSendMessageUtil.clearShield(sessionIdShield);
                } else {
                    mIMSendMessageUtil.addShield(sessionIdShield);
                }
                break;
            case actionEffectiveVerify:
                actionEffectiveVerify(call.argument("type"), call.argument("url"));
                break;
            case doShare:
                // The arguments are re-serialized by fastjson and read by Gson into ShareInfoModel
                // before sharing.
                ShareInfoModel shareInfoModel = mGson.fromJson(JSON.toJSONString(call.arguments()), ShareInfoModel.class);
                doShare(shareInfoModel);
                break;
            case openNativePage:
                openNativePage((String) call.argument("url"));
                break;
            case closeNativePage:
                // With no arguments this answers 0 at once. Otherwise the text of
                // arguments.toString() is parsed by Gson into PageInfo.
                if (call.arguments != null) {
                    PageInfo pageInfo = mGson.fromJson(call.arguments.toString(), PageInfo.class);
                    closeNativePage(pageInfo, result);
                } else {
                    result.success(0);
                }
                break;
            case sendEMail:
                sendEMail((String) call.argument("email"));
                break;
            case otherLogin:
                // The argument is the login type string, passed through unchanged to LoginUtil.
                doLogin((String) call.arguments, result);
                break;
            case setChattingAccount:
                IMSendMessageUtil.setChattingAccount((String) call.argument("sessionId"),
                        SessionTypeEnum.typeOfValue((Integer) call.argument("sessionType")));
                break;
            case queryMessageList:
                // time and limit fall back to 0 and 20 through the StringUtil parsers. direction
                // "old", in any letter case, queries older messages and anything else queries
                // newer ones. asc must equal "asc" for ascending order.
                IMSendMessageUtil.queryAllMsg((String) call.argument("sessionId"),
                        SessionTypeEnum.typeOfValue((Integer) call.argument("sessionType")),
                        StringUtil.parseLong(call.argument("time"), 0L),
                        "old".equalsIgnoreCase((String) call.argument("direction")) ? QueryDirectionEnum.QUERY_OLD : QueryDirectionEnum.QUERY_NEW,
                        StringUtil.parseInteger(call.argument("limit"), 20),
                        "asc".equalsIgnoreCase((String) call.argument("asc")),
                        new IListener.One<List<IMMessage>>() {
                            @Override
                            public void onListen(List<IMMessage> one) {
                                result.success(NIMSessionParser.convertIMMessageList(one).toString());
                            }
                        });
                break;
            case sendHouseMsg: {
                // data and exts arrive as nested maps from Flutter and are cast to string maps
                // before they are passed to sendHouseMessage.
                HashMap<String, String> data = (HashMap) call.argument("data");
                HashMap<String, String> exts = (HashMap) call.argument("exts");
                mIMSendMessageUtil.sendHouseMessage((String) call.argument("sessionId"), data, exts);
            }
            break;
            case sendBargainHouseMsg: {
                mIMSendMessageUtil.sendHouseCutPreviewMsg((String) call.argument("sessionId"), (Map<String, String>) call.argument("data"), (Map<String, String>) call.argument("exts"));
            }
            break;
            case loadMoreImSession:
                NIMRecentSessionsInteractor.getInstance().loadMoreImSession();
                break;
            case showUpgradeDialog:
                UpgradeVersionModel model = mGson.fromJson(JSON.toJSONString(call.arguments()), UpgradeVersionModel.class);
                EventBus.getDefault().post(new UpgradeEvent(model));
                break;
            case getMsgByImId:
                // Resets the page size before each new lookup, because getMessage may have grown
                // imIndex during an earlier call.
                imIndex = 50;
                getMessage(call.arguments.toString(), result);
                break;
            case hasStreetPano:
                // lon and lat must arrive as Dart doubles; an integer value fails the Double cast.
                hasStreetPano(result, (Double) call.argument("lon"), (Double) call.argument("lat"));
                break;
            default:
                result.notImplemented();
                break;
        }

    }

    /**
     * Asks Dart for the privacy-consent state, sending an empty map. Flutter's answer goes
     * straight to result.
     */
    public void isAgreePrivacy(MethodChannel.Result result) {
        invokeFlutterMethod(isAgreePrivacy, new HashMap<String, Object>(), result);
    }

    /**
     * Returns the stored request record for the comma-separated permissions, or "" when there is
     * no current activity.
     */
    private String getRequestPermissionRecord(String permissions) {
        Activity activity = getCurActivity();
        if (activity == null) {
            return "";
        }
        return PermissionGuideUtil.getRequestPermissionRecord(activity, Lists.split(permissions, ","));
    }

    /**
     * For every listed permission, records the scene first and then the status. Nothing is stored
     * when there is no activity.
     */
    private void savePermissionResult(String permissions, String scene, String result) {
        Activity activity = getCurActivity();
        if (activity == null) {
            return;
        }
        List<String> list = Lists.split(permissions, ",");
        PermissionGuideUtil.saveRequestPermissionRecord(activity, list, scene);
        PermissionGuideUtil.saveRequestPermissionsResult(activity, list, result);
    }

    /**
     * Builds one PermissionsItem per space-separated group. For example, "A,B C" with titles
     * "t1,t2" gives the groups [A,B] and [C]. A group is dropped when titles, subTitles or scenes
     * has no entry at its index, so with titles "t1" only [A,B] is kept. With no activity or no
     * groups this answers "0" at once; otherwise PermissionGuideUtil answers through result.
     */
    private void requestPermission(String permissionList, String titleList, String subTitleList, String sceneList, final IListener.One<String> result) {
        Activity activity = getCurActivity();
        List<String> allPermissionsList = Lists.split(permissionList, " ");
        if (activity == null || Lists.isEmpty(allPermissionsList)) {
            result.onListen("0");
            return;
        }

        List<PermissionGuideUtil.PermissionsItem> itemtList = new ArrayList<>();
        List<String> titles = Lists.split(titleList, ",");
        List<String> subTitles = Lists.split(subTitleList, ",");
        List<String> scenes = Lists.split(sceneList, ",");
        for (int i = 0; i < allPermissionsList.size(); i++) {
            List<String> permissions = Lists.split(allPermissionsList.get(i), ",");
            if (!Lists.isEmpty(permissions) && !Lists.isEmpty(titles) && titles.size() > i &&
                    !Lists.isEmpty(subTitles) && subTitles.size() > i &&
                    !Lists.isEmpty(scenes) && scenes.size() > i) {
                itemtList.add(new PermissionGuideUtil.PermissionsItem(permissions, titles.get(i), subTitles.get(i), scenes.get(i)));
            }
        }
        PermissionGuideUtil.requestPermission(activity, itemtList, result);
    }

    /**
     * Maps PermissionGuideUtil's boolean to "1" or "-1". An empty string means there was no
     * current activity.
     */
    private String hadRequestPermissionsHistory(String requestPermissionList) {
        Activity activity = getCurActivity();
        if (activity == null) {
            return "";
        }
        boolean result = PermissionGuideUtil.hadRequestPermissionsHistory(activity, Lists.split(requestPermissionList, ","));
        return result ? "1" : "-1";
    }

    private void openPermissionSettingPage(String rawPermissions) {
        Activity activity = getCurActivity();
        List<String> permissions = Lists.split(rawPermissions, ",");
        if (activity == null || Lists.isEmpty(permissions)) {
            return;
        }
        PermissionGuideUtil.jumpToSysPermissionSetting(activity, permissions);
    }

    /**
     * Returns one PermissionGuideUtil result per permission, joined with commas in input order;
     * "a,b" gives the result for a, a comma, then the result for b. With no activity or no
     * permissions it joins an empty list.
     */
    private String getPermissionStatus(String rawPermissions) {
        Activity activity = getCurActivity();
        List<String> permissions = Lists.split(rawPermissions, ",");
        List<String> result = new ArrayList<>();
        if (activity == null || Lists.isEmpty(permissions)) {
            return Lists.join(result, ",");
        }
        for (String permission : permissions) {
            result.add(PermissionGuideUtil.getRequestPermissionResult(activity, permission));
        }
        return Lists.join(result, ",");
    }

    /**
     * Hands the router string and the current activity to PageRouter.dynamicJump. Empty input or a
     * missing activity is ignored.
     */
    private void nativeDynamicJump(String arguments) {
        Activity activity = getCurActivity();
        if (activity == null || TextUtils.isEmpty(arguments)) {
            return;
        }

        PageRouter.dynamicJump(activity, arguments);
    }

    /**
     * Type "1" checks the Alipay package and type "2" the WeChat package, by asking the
     * PackageManager for a launch intent. Any other type leaves the package name empty. An
     * exception or a missing activity both give false.
     */
    private boolean verifyAppInstall(String str) {
        Activity activity = getCurActivity();
        if (activity == null) {
            return false;
        }

        String packageName = "";
        if ("1".equalsIgnoreCase(str)) {
            packageName = "com.eg.android.AlipayGphone";
        } else if ("2".equalsIgnoreCase(str)) {
            packageName = "com.tencent.mm";
        }
        PackageManager pm = activity.getPackageManager();
        try {
            return pm.getLaunchIntentForPackage(packageName) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void actionEffectiveVerify(String type, String url) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        // Starts ActionEffectiveVerifyActivity with type and url carried in its intent.
        activity.startActivity(ActionEffectiveVerifyActivity.getIntent(activity, type, url));
    }

    /**
     * Round-trips the model through Gson JSON into a HashMap, because the channel codec carries
     * maps and not arbitrary Java objects. Numeric fields come out as Double values. Any exception
     * is logged, and nothing is sent to Dart.
     */
    public void addVisitCountBuried(VisitCountBuriedModel visitCountBuriedModel) {
        try {
            String json = mGson.toJson(visitCountBuriedModel);
            Type type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            HashMap<String, Object> map = mGson.fromJson(json, type);
            App.getInstance().getBoostLifecycleListener().invokeFlutterMethod(visitCountBuried, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the foreground activity list from its end and finishes the first activity whose class
     * name equals pageInfo.pageName, answering 1. If nothing matches it answers 0. Only one
     * activity is finished, even when several share that class.
     */
    private void closeNativePage(PageInfo pageInfo, MethodChannel.Result result) {
        List<Activity> list = App.getInstance().getAppForegroundLifecycle().getActivities();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (activity.getClass().getName().equals(pageInfo.pageName)) {
                activity.finish();
                result.success(1);
                return;
            }
        }
        result.success(0);
    }


    private void msgJump() {
        Activity currentActivity = getCurActivity();
        if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing()) {
            return;
        }

        // Passes the live current activity to NotificationClickUtils.dealWithRemotePushMessage.
        mNotificationClickUtils.dealWithRemotePushMessage(currentActivity);
    }

    /**
     * Saves the file to the system album, parses the returned string as a Uri and answers with its
     * real file path from ImageManager. Any exception on the way answers null.
     */
    private void doSaveImageToGallery(String imagePath, MethodChannel.Result result) {
        try {
            File imageFile = new File(imagePath);
            String data = mImageManager.saveImageToSystemAlbum(imageFile);

            result.success(mImageManager.getRealFilePath(Uri.parse(data)));
        } catch (Exception e) {
            e.printStackTrace();
            result.success(null);
        }
    }

    public static void jumpToMainPage(String tapBarName) {
        jumpToMainPage(tapBarName, null);
    }

    /**
     * Asks Dart to switch the main page to the named tab. secondTabIndex is added to the map only
     * when it is non-empty; the one-argument overload never adds it.
     */
    public static void jumpToMainPage(String tapBarName, String secondIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("tabBarName", tapBarName);
        if (!TextUtils.isEmpty(secondIndex)) {
            map.put("secondTabIndex", secondIndex);
        }
        App.getInstance().getBoostLifecycleListener().invokeFlutterMethod(jumpMainPageByTabBarName, map);
    }

    /**
     * Sends a verification result string to Dart under actionEffectiveVerifyResult, wrapped in a
     * map under the key result.
     */
    public static void actionEffectiveVerifyResult(String result) {
        Map<String, Object> map = new HashMap<>();
        map.put("result", result);
        App.getInstance().getBoostLifecycleListener().invokeFlutterMethod(actionEffectiveVerifyResult, map);
    }

    public static void refreshRecentContact(String account) {
        App.getInstance().getBoostLifecycleListener().invokeFlutterMethod(refreshRecentContact, account);
    }

    public static void refreshMsg() {
        App.getInstance().getBoostLifecycleListener().invokeFlutterMethod("refreshMsg", new HashMap<String, Object>());
    }

    /**
     * Converts newly received NIM messages with NIMSessionParser and pushes them to Dart as one
     * string.
     */
    public static void receiveMessageList(List<IMMessage> messageList) {
        App.getInstance().getBoostLifecycleListener().invokeFlutterMethod(receiveMessageList, NIMSessionParser.convertIMMessageList(messageList).toString());
    }

    public static void refreshSaleLeaseEntrust(String pushLogId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pushLogId", pushLogId);
        App.getInstance().getBoostLifecycleListener().invokeFlutterMethod(refreshSaleLeaseEntrust, map);
    }

    private void sendEMail(String email) {
        Activity curActivity = getCurActivity();
        if (curActivity == null || curActivity.isDestroyed() || curActivity.isFinishing()) {
            return;
        }

        Intent data = new Intent(Intent.ACTION_SENDTO);
        data.setData(Uri.parse("mailto:" + email));
        curActivity.startActivity(data);
    }

    /**
     * Opens the url with ACTION_VIEW in a new task. A failed start, such as no app able to handle
     * the Uri, is caught and logged.
     */
    private void openNativePage(String url) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current activity as tracked by App's lifecycle tracker. It may be null, which is
     * why the helpers check it before use.
     */
    private Activity getCurActivity() {
        return App.getInstance().getAppLifecycleTracker().getCurrentActivity();
    }

    /**
     * True when a current activity exists and is neither destroyed nor finishing.
     */
    private boolean isCurActivityOk() {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return false;
        }

        return true;
    }

    private void showToast(String text) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Posted with runOnUiThread, so the toast is shown on the UI thread whichever thread calls
        // this.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(activity, text);
            }
        });
    }

    private void showLoading(String text) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only FrameActivity and FrameFlutterActivity get a progress bar; on any other
                // activity type nothing is shown. hideLoading follows the same rule when
                // dismissing.
                if (activity instanceof FrameActivity) {
                    ((FrameActivity) activity).showProgressBar(text);
                } else if (activity instanceof FrameFlutterActivity) {
                    ((FrameFlutterActivity) activity).showProgressBar(text);
                }
            }
        });
    }

    private void hideLoading() {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof FrameActivity) {
                    ((FrameActivity) activity).dismissProgressBar();
                } else if (activity instanceof FrameFlutterActivity) {
                    ((FrameFlutterActivity) activity).dismissProgressBar();
                }
            }
        });
    }

    /**
     * Reads the BaiduMobAd_CHANNEL meta-data from the manifest and answers a map {channel: value}.
     * If the package cannot be found, it answers null.
     */
    private void getChannelName(MethodCall call, MethodChannel.Result result) {
        try {
            App app = App.getInstance();
            ApplicationInfo appInfo = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            String channelName = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
            Map<String, Object> map = new HashMap<>();
            map.put("channel", channelName);
            result.success(map);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            result.success(null);
        }
    }

    /**
     * Launches the release build of the mini program named by userName, at path, then answers null
     * without waiting for WeChat. A missing key becomes the text "null" through String.valueOf.
     */
    private void launchWeChatMiniProgram(MethodCall call, MethodChannel.Result result) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        Map<String, Object> params = (Map<String, Object>) call.arguments;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = String.valueOf(params.get("userName")); // 填小程序原始id
        req.path = String.valueOf(params.get("path")); // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);

        result.success(null);
    }

    /**
     * Answers null at once when there is no live activity or no jdUrl. Otherwise the Kepler SDK
     * opens the URL, with 30 passed as its last argument, and reports back through onStatus.
     */
    private void gotoJdAppPage(MethodCall call, MethodChannel.Result result) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            result.success(null);
            return;
        }
        if (call.arguments == null || ((Map<String, Object>) call.arguments).get("jdUrl") == null) {
            result.success(null);
            return;
        }
        String jdUrl = (String) ((Map<String, Object>) call.arguments).get("jdUrl");
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        final OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Statuses 4 and 5 also show a short toast. Status 3 answers {status,
                        // url}, status 1 sends nothing from this callback, and every other status
                        // answers null.
                        if (status == 4) {
                            Toast.makeText(activity, "您尚未安装京东App", Toast.LENGTH_SHORT).show();
                        } else if (status == 5) {
                            Toast.makeText(activity, "url不在白名单", Toast.LENGTH_SHORT).show();
                        }
                        Map<String, Object> resultJson = new HashMap<>();
                        resultJson.put("status", status);
                        resultJson.put("url", jdUrl);
                        if (status == 3) {
                            result.success(resultJson);
                        } else if (status != 1) {
                            result.success(null);
                        }
                    }
                });
            }
        };
        try {
            KeplerApiManager.getWebViewService().openJDUrlPage(jdUrl, keplerAttachParameter, activity, openAppAction, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If already logged in, this answers the user info at once. Otherwise the login UI runs and
     * answers the user info on success or null on failure.
     */
    private void jumpTaoBaoAuth(final MethodChannel.Result result) {
        if (AlibcLogin.getInstance().isLogin()) {
            result.success(AlibcLogin.getInstance().getUserInfo());
            return;
        }

        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String openId, String nickName) {
                result.success(AlibcLogin.getInstance().getUserInfo());
            }

            @Override
            public void onFailure(int code, String msg) {
                result.success(null);
            }
        });
    }

    private void canOneKeyJump(final MethodChannel.Result result) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // On token success this answers {canOneKeyJump: true}; on failure it answers null.
        // setAuthSDKInfo must be called before checkEnvAvailable, which is passed 2.
        PhoneNumberAuthHelper phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity,
                new TokenResultListener() {
                    @Override
                    public void onTokenSuccess(String s) {
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("canOneKeyJump", true);
                        result.success(resultMap);
                    }

                    @Override
                    public void onTokenFailed(String s) {
                        result.success(null);
                    }
                });

        //在调用接口之前务必优先设置此条件,该条件代表了您当前选择的环境。
        phoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");

        phoneNumberAuthHelper.checkEnvAvailable(2);
    }

    private void openAlicDetailPage(MethodCall call, final MethodChannel.Result result) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }


        //唤起指定页面
        AlibcShowParams showParams =
                new AlibcShowParams();
        //设置页面打开方式
        showParams.setOpenType(OpenType.Auto);
        // OpenType.Auto lets the SDK choose how to open the page, with H5 as the degrade target.
        // materialSourceUrl and pid come from the argument map, and String.valueOf turns a missing
        // key into "null".
        showParams.setDegradeType(AlibcDegradeType.H5);

        //创建需要的参数
        Map<String, String> exParams = new HashMap<>();
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        Map<String, Object> mapArguments = (HashMap) call.arguments;
        String url = String.valueOf(mapArguments.get("materialSourceUrl"));
        taokeParams.pid = String.valueOf(mapArguments.get("pid"));
        taokeParams.materialSourceUrl = url;

        AlibcTradeCallback alibcTradeCallback = new AlibcTradeCallback() {
            @Override
            public void onSuccess(int i, Object o) {
                // Success answers the callback's int code. Failure answers an error whose code is
                // the SDK code turned into a string.
                if (result != null) {
                    result.success(i);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                result.error(String.valueOf(code), msg, null);
            }
        };

        AlibcTrade.openByUrl(activity, url, showParams, taokeParams, exParams, alibcTradeCallback);
    }

    /**
     * Splits key on commas and runs one nearby search per keyword, using radius 3000, the first
     * page and pageSize results. The latch starts at the keyword count, so the worker waits until
     * each keyword's listener has counted down once. For example, "school,bank" waits for two
     * results and answers {school: [...], bank: [...]}.
     */
    private void getPoiList(MethodCall call, final MethodChannel.Result result) {
        HashMap<String, Object> map = (HashMap) call.arguments;
        // lat and lng must be Dart doubles and pageSize an int; other types fail these casts.
        double lat = (double) map.get("lat");
        double lng = (double) map.get("lng");
        String keyWord = (String) map.get("key");
        int pageSize = (int) map.get("pageSize");
        PoiSearch poiSearch = PoiSearch.newInstance();
        String[] searchKeyArray = keyWord.split(",");
        final LatLng latLng = new LatLng(lat, lng);
        final Map listMap = new HashMap<>();
        final CountDownLatch countDownLatch = new CountDownLatch(searchKeyArray.length);
        // Runs on sJobExecutor because countDownLatch.await blocks until the searches report.
        sJobExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (String searchKey : searchKeyArray) {
                    PoiSearchResultListener listener = new PoiSearchResultListener(BoostLifecycleListener.this, latLng,
                            listMap, searchKey, countDownLatch);
                    // The single PoiSearch is given a new listener before each search, and each
                    // listener carries its own keyword.
                    poiSearch.setOnGetPoiSearchResultListener(listener);
                    PoiNearbySearchOption nearbySearch = new PoiNearbySearchOption().keyword(searchKey).location(latLng).
                            pageNum(0).pageCapacity(pageSize).radius(3000);
                    poiSearch.searchNearby(nearbySearch);
                }
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The search object is released once the wait ends. The reply is posted to the UI
                // thread and is skipped when no live activity remains.
                poiSearch.destroy();
                Activity activity = getCurActivity();
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            result.success(listMap);
                        }
                    });
                }
            }
        });

    }

    /**
     * Resets the stored system-message tag to false; called on the logout path of saveUserInfo.
     */
    private void clearSysMsg() {
        mPrefManager.setSystemMessageTag(false);
    }

    private void callPhone(String phone) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        // ACTION_DIAL only fills the dialer with the number. No call is placed, so no CALL_PHONE
        // permission is involved.
        Uri data = Uri.parse("tel:" + phone);
        activity.startActivity(new Intent("android.intent.action.DIAL", data));
    }

    private void doShare(final ShareInfoModel shareInfoModel) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Picture shares (isPicShare "1") go to WEIXIN_FAVORITE when shareWay is "1" and to WIXIN
        // otherwise, and they return before the shareType switch.
        if ("1".equals(shareInfoModel.getIsPicShare())) {
            try {
                SocialShareMediaEnum shareMediaEnum = "1".equals(shareInfoModel.getShareWay()) ?
                        SocialShareMediaEnum.WEIXIN_FAVORITE : SocialShareMediaEnum.WIXIN;
                File file = new File(shareInfoModel.getShareImage());
                mShareUtils.sharePictrue(activity, shareMediaEnum, file, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // The shared image file is deleted after success, error or cancel when
                        // needDelPic is "1". onStart leaves it in place.
                        if ("1".equals(shareInfoModel.getNeedDelPic())) {
                            mFileManager.deleteFile(shareInfoModel.getShareImage());
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable error) {
                        if ("1".equals(shareInfoModel.getNeedDelPic())) {
                            mFileManager.deleteFile(shareInfoModel.getShareImage());
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if ("1".equals(shareInfoModel.getNeedDelPic())) {
                            mFileManager.deleteFile(shareInfoModel.getShareImage());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // shareType 0 shares a web page to favorites, 1 shares a mini program, and 2 shares text,
        // with shareWay choosing the target as for pictures. Any other type does nothing.
        switch (shareInfoModel.getShareType()) {
            case 0: {
                SocialShareMediaEnum socialShareMediaEnum = SocialShareMediaEnum.WEIXIN_FAVORITE;

                mShareUtils.shareWeb(activity, socialShareMediaEnum, shareInfoModel.getShareUrl(), shareInfoModel.getShareTitle(), shareInfoModel.getShareContent(), shareInfoModel.getShareImage(), null);
                break;
            }
            case 1: {
                mShareUtils.shareMini(activity,
                        shareInfoModel.getShareUrl(),
                        shareInfoModel.getShareTitle(),
                        shareInfoModel.getShareContent(),
                        shareInfoModel.getShareImage(),
                        shareInfoModel.getShareAppPath(),
                        shareInfoModel.getShareAppId());
            }
            break;
            case 2:
                SocialShareMediaEnum socialShareMediaEnum2 = "1".equals(shareInfoModel.getShareWay()) ?
                        SocialShareMediaEnum.WEIXIN_FAVORITE : SocialShareMediaEnum.WIXIN;

                mShareUtils.shareText(activity, socialShareMediaEnum2, shareInfoModel.getShareContent(), null);
                break;
        }

    }

    private void getCurLocation(MethodChannel.Result result) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        boolean granted = true;
        // Location is tried only if every permission in PERMISSIONS_LOCATION reports "1"; a single
        // other value makes granted false.
        for (String permission : PermissionGuideUtil.PERMISSIONS_LOCATION) {
            if (!"1".equalsIgnoreCase(PermissionGuideUtil.getRequestPermissionResult(activity, permission))) {
                granted = false;
            }
        }
        getLocationReqCallback(result, activity, granted);
    }

    /**
     * Without permission this answers an error whose fields are all null. With permission it
     * starts LocationUtil; on a fix it destroys the util and answers lat, lon, address and
     * district. On failure it destroys the util and answers the same null error.
     */
    private void getLocationReqCallback(final MethodChannel.Result result, final Activity activity, boolean granted) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (granted) {
            final LocationUtil mLocationUtil = new LocationUtil();
            mLocationUtil.setIntervalLocate(true);
            mLocationUtil.locationCurrentPosition(activity);
            mLocationUtil.setShowMapLocationListener(new LocationUtil.ShowMapLocationListener() {
                @Override
                public void onFailed() {
                    try {
                        mLocationUtil.destroy();
                        result.error(null, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onShowMapLocationListener(BDLocation bdLocation) {

                    mLocationUtil.destroy();

                    Map<String, Object> resultMap = new HashMap<>();
                    // CoordTransUtil returns a comma-joined pair. The code reads the first part as
                    // lat and the second as lon, and both are sent as strings.
                    String ll = CoordTransUtil.map_bd2tx(bdLocation.getLatitude(), bdLocation.getLongitude());
                    String[] llArray = ll.split(",");
                    resultMap.put("lat", llArray[0]);
                    resultMap.put("lon", llArray[1]);
                    resultMap.put("address", bdLocation.getAddress().address);
                    resultMap.put("district", bdLocation.getAddress().district);

                    try {
                        result.success(resultMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            result.error(null, null, null);
        }
    }



    public void onSelectAliPay(String orderInfo) {

        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        // Runs PayTask.payV2 on the order string, with true as its second argument, inside the
        // Single under ReactivexCompat.singleThreadSchedule. Status is 1 when resultStatus equals
        // "9000" and 0 otherwise, and Dart is told through payScu with status and the result text.
        Single.just(orderInfo)
                .flatMap(s -> {
                    PayTask aliPay = new PayTask(activity);
                    Map<String, String> result = aliPay.payV2(s, true);
                    return Single.just(result);
                })
                .compose(ReactivexCompat.singleThreadSchedule())
                .subscribe(map -> {
                    AliPayResult payResult = new AliPayResult(map);
                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("status", TextUtils.equals(payResult.getResultStatus(), "9000")?1:0);
                    paramMap.put("text", payResult.getResult());
                    App.getInstance().getBoostLifecycleListener().invokeFlutterMethod(payScu, paramMap);
                });
    }

    /**
     * Runs the same PayTask flow as onSelectAliPay for callers outside the Flutter channel; it
     * invokes no Dart method.
     */
    public void onSelectAliPayNotFlutterMethod(String orderInfo) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        Single.just(orderInfo)
                .flatMap(s -> {
                    PayTask aliPay = new PayTask(activity);
                    Map<String, String> result = aliPay.payV2(s, true);
                    return Single.just(result);
                })
                .compose(ReactivexCompat.singleThreadSchedule())
                .subscribe(map -> {
                    AliPayResult payResult = new AliPayResult(map);
                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("status", TextUtils.equals(payResult.getResultStatus(), "9000")?1:0);
                    paramMap.put("text", payResult.getResult());
                });
    }

    public void onWxPay(PayOrderResult payOrderResult) {
        // Sets App's payWxCallBackNotFlutterMethod flag to false, then registers with WeChat and
        // sends a PayReq built from the order fields. A failure while building or sending shows a
        // toast with the exception message.
        App.getInstance().setPayWxCallBackNotFlutterMethod(false);

        final IWXAPI wxapi = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = payOrderResult.getPartnerid();
            request.prepayId = payOrderResult.getPrepayid();
            request.packageValue = payOrderResult.getPayPackage();
            request.nonceStr = payOrderResult.getNoncestr();
            request.timeStamp = payOrderResult.getTimestamp();
            request.sign = payOrderResult.getSign();
            request.extData = "app data"; // optional
            wxapi.sendReq(request);
        } catch (Exception e) {
            ToastUtils.showToast(App.getInstance(), "服务器异常错误" + e.getMessage());
        }
    }

    private void loadRecentConactList() {

        // Hands the repository and prefs to the singleton interactor first, then asks it to load
        // recent sessions.
        NIMRecentSessionsInteractor.getInstance().setMemberRepository(mMemberRepository, mPrefManager);

        NIMRecentSessionsInteractor.getInstance().loadRecentSessions();
    }

    /**
     * Builds a last-message preview for one P2P peer. It queries imIndex messages anchored at an
     * empty message with time 0 and answers {time, text, unread}, where unread comes from
     * SessionHelper and is "0" when that count is null.
     */
    public void getMessage(String brokerId, MethodChannel.Result result) {

        Integer unReadCount = mSessionHelper.getUnReadMsgCount(brokerId);

        NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage(brokerId, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_NEW, imIndex, false)
                .setCallback(new RequestCallback<List<IMMessage>>() {

                    @Override
                    public void onSuccess(List<IMMessage> messages) {

                        StringBuilder stringBuilder = new StringBuilder();
                        boolean isNotFind = true;
                        String dateStr = "";
                        if (messages != null && messages.size() > 0) {

                            // Scans for the first incoming message. Text, image, audio, video and
                            // location messages end the scan: text copies its content, and the
                            // others add a space and a fixed label. A time is set only when the
                            // message time is above 0, and media labels also need that. Other
                            // incoming types still count as found, but the scan continues.
                            for (IMMessage message : messages) {
                                if (message == null) continue;
                                if (message.getDirect() == MsgDirectionEnum.Out) continue;
                                isNotFind = false;
                                if (MsgTypeEnum.text == message.getMsgType()) {

                                    if (message.getTime() > 0) {
                                        dateStr = TimeUtils.getTimeShowString(message.getTime());
                                    }

                                    if (!TextUtils.isEmpty(message.getContent())) {
                                        stringBuilder.append(message.getContent());
                                    }

                                    break;

                                } else if (MsgTypeEnum.image == message.getMsgType()) {

                                    if (message.getTime() > 0) {
                                        dateStr = TimeUtils.getTimeShowString(message.getTime());
                                        stringBuilder.append(" ");
                                        stringBuilder.append("发来一张图片");
                                    }

                                    break;
                                } else if (MsgTypeEnum.audio == message.getMsgType()) {

                                    if (message.getTime() > 0) {
                                        dateStr = TimeUtils.getTimeShowString(message.getTime());
                                        stringBuilder.append(" ");
                                        stringBuilder.append("发来一段语音");
                                    }

                                    break;
                                } else if (MsgTypeEnum.video == message.getMsgType()) {

                                    if (message.getTime() > 0) {
                                        dateStr = TimeUtils.getTimeShowString(message.getTime());
                                        stringBuilder.append(" ");
                                        stringBuilder.append("发来一段视频");
                                    }

                                    break;
                                } else if (MsgTypeEnum.custom == message.getMsgType()) {

                                    if (message.getAttachment() instanceof LocationAttchment) {

                                        if (message.getTime() > 0) {
                                            dateStr = TimeUtils.getTimeShowString(message.getTime());
                                            stringBuilder.append(" ");
                                            stringBuilder.append("发来一个地理位置");
                                        }

                                        break;
                                    }
                                }
                            }

                            // No incoming message in a full page: query a larger page
                            if (isNotFind && messages.size() == imIndex) {
                                // For example, imIndex 50 with 50 outgoing messages triggers a
                                // second query of 100. The recursion reuses the same Result, so
                                // only the final pass answers.
                                imIndex = imIndex + 50;
                                getMessage(brokerId, result);
                                return;
                            }

                        } else if (imIndex != 50) {
                            // An empty page on a grown query returns without answering. An empty
                            // first page, with imIndex 50, falls through and answers blank time
                            // and text.
                            return;
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("time", dateStr);
                        map.put("text", stringBuilder.toString());
                        map.put("unread", unReadCount == null ? "0" : unReadCount.toString());

                        result.success(map);
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                    }
                });
    }

    /**
     * Third-party login through LoginUtil. Success answers the data map; failure, cancel or a
     * missing activity answers null.
     */
    public void doLogin(String type, final MethodChannel.Result result) {
        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            result.success(null);
            return;
        }

        mLoginUtil.otherLogin(activity, type, new LoginUtil.LoginListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Map<String, String> data) {
                result.success(data);
            }

            @Override
            public void onFailed() {
                result.success(null);
            }

            @Override
            public void onCancel() {
                result.success(null);
            }
        });
    }

    /**
     * Shows the native loading view, opens the one-key auth page configured from configMap by
     * BaseUIConfig, and requests a token with 5000 as the timeout argument. The helper is held in
     * a one-element array because the listener is created before getInstance returns the helper,
     * and the listener's callbacks need to reach it.
     */
    public void openOneKeyLogin(final Map<String, Object> configMap, final MethodChannel.Result result) {
        final Map<String, String> tokenMap = new HashMap<String, String>();
        final Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            result.success(null);
            return;
        }

        showLoading("加载中...");

        final PhoneNumberAuthHelper[] phoneNumberAuthHelper = new PhoneNumberAuthHelper[1];
        final TokenResultListener mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoading();
                phoneNumberAuthHelper[0].hideLoginLoading();
                try {
                    final TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.d("一键登录", "唤起授权页成功" + s);
                    }
                    // On code "600000" the listener is detached and the page closed, and the token
                    // is sent 100 ms later through a Handler. Code "600001" only logs. Other codes
                    // from this callback send nothing.
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.d("一键登录", "获取token成功");
                        phoneNumberAuthHelper[0].setAuthListener(null);
                        phoneNumberAuthHelper[0].quitLoginPage();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tokenMap.put("token", tokenRet.getToken());
                                result.success(tokenMap);
                            }
                        }, 100);
                    }
                } catch (Exception e) {
                    // A token string that cannot be parsed opens register_page, closes the auth
                    // page, detaches the listener and answers null.
                    PageRouter.openPageByUrl(activity, "register_page", new HashMap<String, String>());
                    e.printStackTrace();
                    phoneNumberAuthHelper[0].quitLoginPage();
                    phoneNumberAuthHelper[0].setAuthListener(null);
                    result.success(null);
                }

            }

            @Override
            public void onTokenFailed(String s) {
                hideLoading();
                phoneNumberAuthHelper[0].hideLoginLoading();
                Log.d("一键登录", "获取token失败：" + s);
                TokenRet tokenRet = TokenRet.fromJson(s);
                // Code "700000" closes the page and answers null. Any other failure answers
                // {toLogin: true}. The listener is detached in both cases.
                if ("700000".equals(tokenRet.getCode())) {
                    phoneNumberAuthHelper[0].quitLoginPage();
                    result.success(null);
                } else {
                    Map<String, Object> toLoginMap = new HashMap<>();
                    toLoginMap.put("toLogin", true);
                    result.success(toLoginMap);
                }
                phoneNumberAuthHelper[0].setAuthListener(null);
            }
        };
        phoneNumberAuthHelper[0] = PhoneNumberAuthHelper.getInstance(activity, mTokenListener);

        BaseUIConfig config = BaseUIConfig.init(configMap, activity, phoneNumberAuthHelper[0]);

        //在调用接口之前务必优先设置此条件,该条件代表了您当前选择的环境。
        phoneNumberAuthHelper[0].setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        // The listener is attached after setAuthSDKInfo and before configAuthPage and
        // getLoginToken, so the auth page's events reach it.
        phoneNumberAuthHelper[0].setAuthListener(mTokenListener);
        config.configAuthPage();
        phoneNumberAuthHelper[0].getLoginToken(activity, 5000);
    }

    /**
     * A device id already stored in PrefManager is answered at once. Otherwise this asks
     * OAIDHelper and also starts a one-second timer, and whichever reaches
     * onRequestReadPhoneStatusPermission first answers. Without a live activity the reply is null.
     */
    private void getDevicesId(MethodCall call, MethodChannel.Result methodChannelResult) {

        if (!StringUtil.isNullOrEmpty(mPrefManager.getIMEI())) {
            Map<String, Object> results = new HashMap<String, Object>();
            results.put("deviceId", mPrefManager.getIMEI());
            methodChannelResult.success(results);
            return;
        }

        Activity activity = getCurActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            methodChannelResult.success(null);
            return;
        }

        new OAIDHelper(new OAIDHelper.IOAIDGetter() {
            @Override
            public void onOAIDGetComplete(String result) {

                // A finished OAID lookup disposes the timer if it is still pending, then continues
                // on the UI thread with the id it got, or with null on error.
                if (dis != null) {
                    dis.dispose();
                }
                activity.runOnUiThread(() -> onRequestReadPhoneStatusPermission(activity, result, methodChannelResult));
            }

            @Override
            public void onOAIDGetError() {

                // 获取oaid失败
                if (dis != null) {
                    dis.dispose();
                }
                activity.runOnUiThread(() -> onRequestReadPhoneStatusPermission(activity, null, methodChannelResult));
            }
        }).getDeviceIds(activity);
        // The timer fallback passes null, so the lookup goes straight to the phone-state and
        // ANDROID_ID sources.
        dis = Single.just(1).delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((o, throwable) -> onRequestReadPhoneStatusPermission(activity, null, methodChannelResult));
    }

    private void onRequestReadPhoneStatusPermission(Activity activity, String deviceId, MethodChannel.Result methodChannelResult) {

        Map<String, Object> results = new HashMap<String, Object>();

        // A non-empty OAID is stored and answered directly. Otherwise, with READ_PHONE_STATE
        // granted, API 26 and above try getImei and then getDeviceId, and older releases use
        // getDeviceId. Exceptions are logged, and the finally block still runs.
        if (!TextUtils.isEmpty(deviceId)) {
            mPrefManager.setIMEI(deviceId);
            results.put("deviceId", deviceId);
            if (!hadCallbackIMEI.get()) {
                hadCallbackIMEI.set(true);
                methodChannelResult.success(results);
            }
            return;
        }

        try {
            TelephonyManager tm = null;
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    deviceId = tm.getImei();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = tm.getDeviceId();
                    }
                } else {
                    deviceId = tm.getDeviceId();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Fallback chain: the ANDROID_ID setting when nothing was found, then a random UUID
            // when the value is empty or only zeros. For example, "0000000000000000" strips to ""
            // and is replaced. The chosen id is stored even when a reply was already sent.
            if (TextUtils.isEmpty(deviceId))
                deviceId = Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(deviceId.replaceAll("0", "")))
                deviceId = UUID.randomUUID().toString();// 如果还获取不到，那就直接产生一个新的UUID
            mPrefManager.setIMEI(deviceId);
            results.put("deviceId", deviceId);
            try {
                if (!hadCallbackIMEI.get()) {
                    hadCallbackIMEI.set(true);
                    methodChannelResult.success(results);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTrack() {
        // Records that the privacy agreement was shown, then starts App's SDK initialization with
        // true.
        mPrefManager.setHasShowPrivacyAgreement(App.getInstance(), true);
        App.getInstance().initSDK(true);
    }

    /**
     * Asks Dart for a system parameter by key and forwards Flutter's answer to result.
     */
    public void getFlutterSystemParam(String key, MethodChannel.Result result) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("key", key);
        invokeFlutterMethod(getSysParam, paramMap, result);
    }

    public void jumpToWeChat(String plateformType, String archiveId) {
        // Fetches corpId and url from CommonRepository. On success, if the installed WeChat
        // reports a supported API level of at least 671090490, it opens a customer-service chat;
        // below that nothing happens, and there is no reply channel.
        mCommonRepository.getWeChatJumpInfo(plateformType, archiveId).subscribe(new DefaultDisposableSingleObserver<WeChatJumpInfo>() {
            @Override
            public void onSuccess(WeChatJumpInfo weChatJumpInfo) {
                super.onSuccess(weChatJumpInfo);

                Activity activity = getCurActivity();
                if (activity == null) {
                    return;
                }

                IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = weChatJumpInfo.getOpenCorpId();
                    req.url = weChatJumpInfo.getUrl();
                    api.sendReq(req);
                }
            }
        });
    }

    /**
     * Sends the same customer-service chat request, using the corpId and url given by Flutter.
     */
    public void jumpToCompWeChat(String corpId, String url) {
        Activity activity = getCurActivity();
        if (activity == null) {
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;
            req.url = url;
            api.sendReq(req);
        }
    }

    /**
     * Builds a 15-character digit string: the fixed prefix "35" followed by thirteen digits. Each
     * digit is the length mod 10 of a Build field, in the order shown. For example, a BRAND of
     * length 7 gives 7 and a MODEL of length 12 gives 2. The string stays the same while those
     * fields are unchanged, and no permission is needed to build it.
     */
    private void getDefineAppIdCall(MethodCall call, MethodChannel.Result methodChannelResult) {
        StringBuilder appId = new StringBuilder();
        appId.append("35");
        appId.append(Build.BOARD.length() % 10);
        appId.append(Build.BRAND.length() % 10);
        appId.append(Build.CPU_ABI.length() % 10);
        appId.append(Build.DEVICE.length() % 10);
        appId.append(Build.DISPLAY.length() % 10);
        appId.append(Build.HOST.length() % 10);
        appId.append(Build.ID.length() % 10);
        appId.append(Build.MANUFACTURER.length() % 10);
        appId.append(Build.MODEL.length() % 10);
        appId.append(Build.PRODUCT.length() % 10);
        appId.append(Build.TAGS.length() % 10);
        appId.append(Build.TYPE.length() % 10);
        appId.append(Build.USER.length() % 10);
        methodChannelResult.success(appId.toString());
    }

    private void hasStreetPano(MethodChannel.Result result, double lon, double lat) {
        PanoramaRequest panoramaRequest = PanoramaRequest.getInstance(App.getInstance());
        // Answers whether the panorama service reports street view at the point. lon is passed
        // before lat.
        result.success(panoramaRequest.getPanoramaInfoByLatLon(lon, lat).hasStreetPano());
    }

    private void invokingWechatMini(String sharePublicId, String sharePath) {

        // Forwards the public id and the path to WechatMinUtils unchanged.
        mWechatMinUtils.invokingWechatMin(sharePublicId, sharePath);
    }
}
