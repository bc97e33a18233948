/*
 * Runs a one-to-one chat screen on the NIM SDK and inserts local cards into its history:
 * recommended-house cards, their tips, and notification, IP-call and customer-service messages.
 * onCreate shows the chat at once or after a full history sync, then addOtherInfo wires the title,
 * observers, receiver and cleanup. loadImRecHouse fetches houses; newSaveMessageToLocal,
 * houseStateChange and deleteBackHouse reconcile them with local messages through PrefUtils
 * entries keyed by the houseType field. The call button routes by session id, and local changes
 * end with fragment.creatListPanel to redraw the list.
 */
package com.taldetor.jzhf.yunxin.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.taldetor.jzhf.Manifest;
import com.taldetor.jzhf.MyActivityManager;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.AgentRepository;
import com.taldetor.jzhf.data.repository.FunctionRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.CallTypeModel;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.IpCallTipsModel;
import com.taldetor.jzhf.model.SaleUserModel;
import com.taldetor.jzhf.model.StoreAuthenticationModel;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.newhouse.widget.CallPhoneDialog;
import com.taldetor.jzhf.ui.widget.ChoiceMessageTypeDialog;
import com.taldetor.jzhf.util.CallTypeUtil;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.DateTimeHelper;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.yunxin.model.CustomerQuestionModel;
import com.taldetor.jzhf.yunxin.repository.ImChatRepository;
import com.taldetor.jzhf.yunxin.ui.extension.ChangePhoneAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.CustomerServiceQuestionAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.EmptyAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HouseEntrustMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HousePreviewMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.IpCallTipsAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.NotificationTipsAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.ReBackTipsAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.TipsAttachment;
import com.taldetor.jzhf.yunxin.ui.fragment.MessageFragment;
import com.taldetor.jzhf.yunxin.util.SynMessageUtils;
import com.taldetor.jzhf.util.Reqsecurer;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObservable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 单聊界面
 */
public class P2PMessageActivity extends BaseMessageActivity {

    /**
     * Read from the intent in getIntentInfo; not used later in the shown code.
     */
    private boolean isFromNearbyAgent; //是否从附近经纪人页面进入
    /**
     * When true, loadSessionInfo hides the entrust button.
     */
    private boolean isFromNewHouse; //是否从新房页面进入
    /**
     * Static, so its value is shared across instances; setLuckyMoneyTips overwrites it for each
     * house in the list, so the last house decides.
     */
    public static boolean showRedBag; //是否显示红包,为true时显示
    /**
     * Time of the last accepted click on the call button, used by isFastDoubleClick; 0 means no
     * click yet.
     */
    private long lastClickTime = 0;

    @BindView(R.id.stub_rec_house)
    ViewStub mStubRecHouse;
    @BindView(R.id.chat_title)
    TextView titleName;
    @BindView(R.id.tv_property_name)
    TextView mTvPropertyName;
    @BindView(R.id.img_im_title_call)
    ImageButton imgBtnCall;
    @BindView(R.id.img_entrust)
    ImageView mImgEntrust;
    @BindView(R.id.status_bar)
    View statusBar;
    /**
     * When true, the call button only shows a toast; set from the agent's complaint flag or house
     * status in loadImRecHouse.
     */
    private boolean isReport;
    /**
     * Cleared in onStop, so onResume refreshes the house cards only when the user returns to an
     * already shown chat.
     */
    private boolean isFirstIn = true;
    /**
     * Set in onDestroy so the history-sync callback does not build UI for a dead activity.
     */
    private boolean destroyed;


    @Override
    protected int getContentViewId() {
        // Layout that holds the title bar views bound above and the message fragment container.
        return R.layout.nim_message_activity;
    }

    /**
     * Opens the chat for contactId; "account" becomes sessionId in onCreate and the extras are
     * later passed on to MessageFragment by fragment().
     */
    public static void start(Context context, String contactId, SessionCustomization customization) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("customization", customization);
        intent.putExtras(bundle);
        intent.setClass(context, P2PMessageActivity.class);
        // With SINGLE_TOP, starting the chat while it is already on top reuses that instance
        // instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Set by fragment() and used by every creatListPanel redraw; it stays null until the chat
     * fragment is added.
     */
    private MessageFragment fragment;
    /**
     * Latest recommended houses from loadImRecHouse; index i in the card helpers always refers to
     * this list.
     */
    private List<EntrustDetailListBean.Detabean> imHouseList;
    /**
     * Agent data from the house-list response, serialized into each card's "AGENTS" extension.
     */
    private EntrustListModel.ListBean.EntrustUsersBean nearbyAgent;
    /**
     * Message handed over from the house detail page, re-saved locally by searchHistory when
     * isFromHouseDetaily is true.
     */
    private IMMessage houseDetailyImMessage;
    private boolean isFromHouseDetaily;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sessionId must be present in the intent; the checks below call contains on it directly.
        sessionId = getIntent().getStringExtra("account");
        //绑定ButterKnife注解
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, 0);
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Sessions whose id contains "uu_", the id "618239", or any pair whose full history was
        // already synced are shown at once; the flag key joins own account and sessionId, so it is
        // per pair of users.
        if (sessionId.contains("uu_") || sessionId.equals("618239") || PrefUtils.getHasQueryAllHistory(this, NimUIKit.getAccount() + sessionId)) {
            addChatFragment();
            addOtherInfo();
        } else {
            // Otherwise the full history is synced first and the UI is built in the callback.
            new SynMessageUtils().getAllMessages(sessionId, result -> {
                // The flag is saved even if the activity was closed meanwhile, so the next open
                // skips the sync.
                PrefUtils.setHasQueryAllHistory(P2PMessageActivity.this, NimUIKit.getAccount() + sessionId);
                if (destroyed) {
                    return;
                }
                addChatFragment();
                addOtherInfo();
            });
        }
    }

    /**
     * getIntentInfo must run first, since loadSessionInfo reads isFromNewHouse and uuName and
     * deleteMessage reads the house detail fields. registerEntrustReceiver runs only here, which
     * is why onDestroy guards its unregister.
     */
    private void addOtherInfo() {
        getIntentInfo();
        loadSessionInfo();
        registerObservers(true);
        registerEntrustReceiver();
        deleteMessage();
        deleteNotificationLocalMessage();
        hasNotification();
        // Asks MyActivityManager to finish all the activities it tracks and then tracks this one.
        finishActitivty();
        showPropertyTag();
    }

    /**
     * uuName sets the title for "uu_" sessions; the other extras choose the entrust button's
     * visibility and the house detail message to re-insert.
     */
    private void getIntentInfo() {
        uuName = getIntent().getStringExtra("uuName");
        isFromNearbyAgent = getIntent().getBooleanExtra("isFromNearbyAgent", false);
        isFromNewHouse = getIntent().getBooleanExtra("isFromNewHouse", false);
        isFromHouseDetaily = getIntent().getBooleanExtra("isFromHouseDetaily", false);
        houseDetailyImMessage = (IMMessage) getIntent().getSerializableExtra("IMMessage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this P2P session as the one on screen for the SDK until onPause resets it to
        // MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId,SessionTypeEnum.P2P);

        // If the user turned notifications back on, the "notifications are off" tip inserted by
        // hasNotification is removed.
        if (NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
            deleteNotificationLocalMessage();
        }
        isResume = true;
        // Customer service, "ld_" and "uu_" sessions have no recommended houses, so only other
        // chats refresh them on return.
        if (!isFirstIn && !"618239".equals(sessionId) && !"uu_999999999".equals(sessionId) && !sessionId.contains("ld_") && !sessionId.contains("uu_")) {
            //不是第一次进入需要刷新
            deleteMessage();
            loadImRecHouse();
        }
    }


    /**
     * Queries all custom messages of this session, anchored on an empty message at time 0 with no
     * count limit, and deletes each notification tip, redrawing the list after each deletion.
     */
    private void deleteNotificationLocalMessage() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0);
        NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.custom, anchor, Integer.MAX_VALUE)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        // Results can arrive after the user has left; nothing is changed then.
                        if (P2PMessageActivity.this.isFinishing()) {
                            return;
                        }
                        for (IMMessage message : messages) {
                            if (message.getAttachment() instanceof NotificationTipsAttachment) {
                                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                                fragment.creatListPanel();
                            }

                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the chatting account lets the SDK treat this session as not viewed while the
        // screen is paused.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops showCommandMessage from acting while stopped and marks later resumes as returns.
        isResume = false;
        isFirstIn = false;
        if (mStubRecHouse != null) {
            // Hides the recommendation stub while the chat is not visible.
            mStubRecHouse.setVisibility(View.GONE);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish path, so leaving the chat always zeroes the session's unread count.
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the rest so a pending sync callback sees it and does nothing.
        destroyed = true;
        registerObservers(false);
        // The receiver is registered only after the sync completes, so unregisterReceiver can
        // throw if the activity closes first; the exception is caught and logged.
        try {
            unregisterReceiver(entrustPushhouseReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isFromHouseDetaily = false;
        // Removes preview, empty and change-phone messages again so they do not persist after
        // leaving.
        deleteMessage();
        set.clear();
    }

    /**
     * Chooses title and extra loads by session id: customer service gets a fixed title and
     * question card, "uu_" uses uuName or the cached display name, "ld_" loads the sale user, and
     * every other id loads agent info and the IP-call tip.
     */
    private void loadSessionInfo() {

        if (isFromNewHouse) {
            mImgEntrust.setVisibility(View.GONE);
        } else {
            mImgEntrust.setVisibility(View.VISIBLE);
        }

        if ("618239".equals(sessionId) || "uu_999999999".equals(sessionId)) {   //客服会话
            titleName.setText("客服房房");
            imgBtnCall.setVisibility(View.GONE);
            mImgEntrust.setVisibility(View.GONE);
            deleteCustomerQuestion();
        } else if (sessionId.contains("uu_")) {
            if (!TextUtils.isEmpty(uuName)) {
                titleName.setText(uuName);
            } else {
                titleName.setText(NimUserInfoCache.getInstance().getUserDisplayName(sessionId));
            }
        } else if (sessionId.contains("ld_")) {
            querySaleUserQrFlag(false);
        } else {
            doEntrustInfos();
            doIpCallTips();
        }
    }

    /**
     * Only ids that StringUtil.checkNum accepts are looked up; a propertyAuthentication of "1"
     * shows the company name with a badge icon, and other values leave the label as it is.
     */
    private void showPropertyTag() {
        if (StringUtil.checkNum(sessionId)) {
            HouseRepository.getInstance().getPropertyAuthentication(sessionId).compose(this.bindToLifecycle())
                    .subscribe(new DefaultSubscriber<StoreAuthenticationModel>() {
                        @Override
                        public void onNext(StoreAuthenticationModel storeAuthenticationModel) {
                            super.onNext(storeAuthenticationModel);
                            if ("1".equals(storeAuthenticationModel.getPropertyAuthentication())) {
                                mTvPropertyName.setVisibility(View.VISIBLE);
                                mTvPropertyName.setText(storeAuthenticationModel.getCompCname());
                                mTvPropertyName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(P2PMessageActivity.this, R.drawable.icon_property_v)
                                        , null, null, null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    /**
     * Inserts the IP-call tip at most once per session and user while IP calling is open. The
     * preference key joins sessionId and user id.
     */
    private void doIpCallTips() {
        if (sessionId != null && sessionId.contains("uu_")) {
            return;
        }
        FunctionRepository.getInstance().getIpCallTips(sessionId).compose(this.bindToLifecycle())
                .subscribe(new DefaultSubscriber<IpCallTipsModel>() {
                    @Override
                    public void onNext(IpCallTipsModel ipCallTipsModel) {
                        super.onNext(ipCallTipsModel);
                        if (ipCallTipsModel.isiPCallOpen()) {
                            // Without the flag the tip is saved with no unread count or push, and
                            // the flag is set so later refreshes skip it.
                            if (!PrefUtils.getIpCallStatus(P2PMessageActivity.this, sessionId + PersonalRepository.getInstance().getUserInfos().getUserId())) {
                                IpCallTipsAttachment ipCallTipsAttachment = new IpCallTipsAttachment(15);
                                ipCallTipsAttachment.setContent(ipCallTipsModel.getInfo());
                                IMMessage ipCallTipsMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, ipCallTipsAttachment);
                                CustomMessageConfig mConfig = new CustomMessageConfig();
                                mConfig.enableUnreadCount = false;
                                mConfig.enablePush = false;
                                ipCallTipsMessage.setConfig(mConfig);
                                ipCallTipsMessage.setStatus(MsgStatusEnum.success);
                                NIMClient.getService(MsgService.class).saveMessageToLocal(ipCallTipsMessage, true);
                                PrefUtils.setIpCallStatus(P2PMessageActivity.this, sessionId + PersonalRepository.getInstance().getUserInfos().getUserId(), true);
                            }
                        } else {
                            // Clearing the flag when IP calling is closed lets the tip be inserted
                            // again if it reopens.
                            PrefUtils.setIpCallStatus(P2PMessageActivity.this, sessionId + PersonalRepository.getInstance().getUserInfos().getUserId(), false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Loads the sale user for an "ld_" session; substring(3) drops the first three characters of
     * sessionId. With isClicked false only the title is set from the first list entry; with true a
     * call dialog of type 6 is shown.
     */
    private void querySaleUserQrFlag(final boolean isClicked) {
        AgentRepository.getInstance().getSaleUserQrFlag(PersonalRepository.getInstance().getUserInfos().getUserId(), sessionId.substring(3)).subscribe(new DefaultSubscriber<SaleUserModel>() {
            @Override
            public void onNext(SaleUserModel saleUser) {
                super.onNext(saleUser);
                if (isClicked) {
                    if (saleUser != null) {
                        hideAndCallPhoneDialog = new CallPhoneDialog(P2PMessageActivity.this, 6);
                        hideAndCallPhoneDialog.show();
                        hideAndCallPhoneDialog.setOnCallPhoneChoiceListener(new CallPhoneDialog.onCallPhoneChoiceListener() {
                            @Override
                            public void onHideCallChoose() {
                                // The hidden-number call passes agent details only when
                                // doEntrustInfos has loaded an agent.
                                if (agent != null) {
                                    callYunXinPhone(sessionId, agent.getCityId(), "6", agent.getVipCaseId(), agent.getCaseType(), null);
                                } else {
                                    callYunXinPhone(sessionId);
                                }

                                hideAndCallPhoneDialog.dismiss();
                            }

                            @Override
                            public void onCallChoose() {
                                // The normal call uses the first sale user's mobile; the dialog
                                // stays open if there is none.
                                if (saleUser.getList() != null && saleUser.getList().size() > 0) {
                                    if (saleUser.getList().get(0).getSaleMobile() != null) {
                                        if (agent != null) {
                                            callUtils.callNromal(P2PMessageActivity.this, saleUser.getList().get(0).getSaleMobile(), agent.getBrokerArchiveId(), "2", agent.getCityId(), "2", agent.getVipCaseId(), agent.getCaseType(), null);
                                        } else {
                                            callUtils.callNromal(P2PMessageActivity.this, saleUser.getList().get(0).getSaleMobile(), sessionId, "2", null, "2", null, null, null);
                                        }
                                        hideAndCallPhoneDialog.dismiss();
                                    }
                                }
                            }

                            @Override
                            public void onIpCallChoose() {

                            }
                        });
                    }
                } else {
                    if (saleUser.getList() != null && saleUser.getList().size() > 0) {
                        titleName.setText(saleUser.getList().get(0).getUserName());
                    }
                }
            }
        });
    }

    /**
     * recomInfoIds that the server reports as recalled; deleteBackHouse deletes these cards
     * instead of marking them cancelled.
     */
    private List<String> recallHouseIdList;

    /**
     * Asks for the allowed call types of a sale user; a callType of "0" only shows the server's
     * tip message, any other value goes to callPhoneType.
     */
    private void doNewHouseInfos(final SaleUserModel saleUser) {
        FunctionRepository.getInstance().getCallType("5", "6", null, null, sessionId.substring(3))
                .compose(this.bindToLifecycle()).subscribe(new DefaultSubscriber<CallTypeModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(CallTypeModel callTypeModel) {
                super.onNext(callTypeModel);
                if ("0".equals(callTypeModel.getCallType())) {
                    PromptUtil.showToast(callTypeModel.getTipMsg());
                } else {
                    callPhoneType(saleUser, callTypeModel);
                }
            }
        });


    }

    /**
     * Loads agent info for an ordinary session, then sets the title from it and loads the
     * recommended houses.
     */
    private void doEntrustInfos() {

        AgentRepository.getInstance().searchAgentInfo(sessionId).subscribe(new DefaultSubscriber<EntrustListModel.ListBean.EntrustUsersBean>() {
            @Override
            public void onNext(EntrustListModel.ListBean.EntrustUsersBean ub) {
                super.onNext(ub);
                agent = ub;
                // brokerArchiveId is overwritten with sessionId, so later calls and the blacklist
                // check use the chat partner's id.
                agent.setBrokerArchiveId(sessionId);
                requestBuddyInfo();
                loadImRecHouse();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Turns the server's call options into an action. With exactly one option it calls at once,
     * mapping phoneId "1".."4" to yunxin, IP, phone and 400 phone; otherwise it builds a dialog
     * whose type is a bit mask of the available options.
     */
    private void callPhoneType(final SaleUserModel saleUser, CallTypeModel callTypeModel) {
        CallTypeUtil callTypeUtil = new CallTypeUtil(P2PMessageActivity.this);
        callTypeUtil.initCallType(callTypeModel);
        final CallTypeModel.PhoneInfosBean yunxinInfo = callTypeUtil.getYunXinInfo();
        final CallTypeModel.PhoneInfosBean ipcallInfo = callTypeUtil.getIpCallInfo();
        final CallTypeModel.PhoneInfosBean callPhoneInfo = callTypeUtil.getCallPhoneInfo();
        final CallTypeModel.PhoneInfosBean callPhone400Info = callTypeUtil.getCallPhone400Info();

        List<CallTypeModel.PhoneInfosBean> phoneInfosres = callTypeModel.getPhoneInfos();
        if (phoneInfosres != null && callTypeModel.getPhoneInfos().size() == 1) {
            if (callTypeModel.getPhoneInfos().get(0) != null) {
                //云信 ip 电话 只显示一个的时候直接跳转
                int index;
                switch (callTypeModel.getPhoneInfos().get(0).getPhoneId()) {
                    case "1":
                        index = 0;
                        break;
                    case "2":
                        index = 1;
                        break;
                    case "3":
                        index = 2;
                        break;
                    case "4":
                        index = 3;
                        break;
                    default:
                        index = -1;
                }
                switch (index) {
                    case 0://云信
                        if (agent != null) {
                            callYunXinPhone(sessionId, agent.getCityId(), "6", agent.getVipCaseId(), agent.getCaseType(), null);
                        } else {
                            callYunXinPhone(sessionId);
                        }
                        break;
                    case 1://ip 电话
                        newHouseCallIpPhone(saleUser.getList().get(0).getSaleUid(), saleUser.getList().get(0).getUserPhoto());
                        break;
                    case 2://虚拟电话
                    // Cases 2 and 3 share one path: the plain phone option is preferred, the 400
                    // one is used only when it is absent, and an unusable option only shows its
                    // tip.
                    case 3:
                        String callmobile = "";
                        if (callPhoneInfo != null) {
                            if (!callPhoneInfo.isUsable()) {
                                PromptUtil.showToast(callPhoneInfo.getTipMsg());
                                return;
                            }
                            callmobile = Reqsecurer.decrypt(callPhoneInfo.getMobilePhoneNo());
                        } else if (callPhone400Info != null) {
                            if (!callPhone400Info.isUsable()) {
                                PromptUtil.showToast(callPhone400Info.getTipMsg());
                                return;
                            }
                            callmobile = Reqsecurer.decrypt(callPhone400Info.getMobilePhoneNo());
                        }
                        callTypeUtil.jumpToCallPae(callmobile);
                        break;
                    default:
                        break;
                }
                return;
            }
        }
        // 按可用的通话方式组合弹窗类型：IP电话 1，隐号 2，电话 4，400电话 8
        int mCallType = 0;
        if (ipcallInfo != null) {
            mCallType = mCallType | 1;
        } else {
            if (yunxinInfo != null) {
                mCallType = mCallType | 2;
            }
        }
        if (callPhoneInfo != null) {
            mCallType = mCallType | 4;
        }

        if (callPhone400Info != null) {
            mCallType = mCallType | 8;
        }

        mCallPhoneDialog = new CallPhoneDialog(P2PMessageActivity.this, mCallType);
        mCallPhoneDialog.show();
        mCallPhoneDialog.setOnCallPhoneChoiceListener(new CallPhoneDialog.onCallPhoneChoiceListener() {
            @Override
            public void onHideCallChoose() { //隐号
                // A null yunxinInfo still places the call; only an option present but unusable is
                // blocked.
                if (yunxinInfo != null && !yunxinInfo.isUsable()) {
                    PromptUtil.showToast(yunxinInfo.getTipMsg());
                    return;
                }

                if (agent != null) {
                    callYunXinPhone(sessionId, agent.getCityId(), "2", agent.getVipCaseId(), agent.getCaseType(), null);
                } else {
                    callYunXinPhone(sessionId);
                }
                mCallPhoneDialog.dismiss();
            }

            @Override
            public void onIpCallChoose() { //IP电话

                if (ipcallInfo != null && !ipcallInfo.isUsable()) {
                    PromptUtil.showToast(ipcallInfo.getTipMsg());
                    return;
                }
                // Uses the first sale user in the list; saleUser must have at least one entry
                // here.
                newHouseCallIpPhone(saleUser.getList().get(0).getSaleUid(), saleUser.getList().get(0).getUserPhoto());
                mCallPhoneDialog.dismiss();
            }

            @Override
            public void onCallChoose() { //电话
                String callmobile = "";
                if (callPhoneInfo != null) {
                    if (!callPhoneInfo.isUsable()) {
                        PromptUtil.showToast(callPhoneInfo.getTipMsg());
                        return;
                    }
                    callmobile = Reqsecurer.decrypt(callPhoneInfo.getMobilePhoneNo());
                } else if (callPhone400Info != null) {
                    if (!callPhone400Info.isUsable()) {
                        PromptUtil.showToast(callPhone400Info.getTipMsg());
                        return;
                    }
                    callmobile = Reqsecurer.decrypt(callPhone400Info.getMobilePhoneNo());
                }

                callTypeUtil.jumpToCallPae(callmobile);

                mCallPhoneDialog.dismiss();
            }
        });
    }


    /**
     * Registered in registerEntrustReceiver; on each broadcast it reloads the house cards and
     * rechecks the IP-call tip.
     */
    private BroadcastReceiver entrustPushhouseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadImRecHouse();
            doIpCallTips();
        }
    };


    /**
     * 获取给聊天双方推荐的房源列表的方法
     */
    public void loadImRecHouse() {
        if (sessionId != null && sessionId.contains("uu_")) {
            return;
        }
        // Bound to the activity lifecycle, so responses after destroy are dropped.
        PublishdoneRepository.getInstance().queryImEntrustHouseList(sessionId).compose(this.bindToLifecycle()).subscribe(new DefaultSubscriber<EntrustDetailListBean>() {
            @Override
            public void onNext(EntrustDetailListBean entrustDetailListBean) {
                super.onNext(entrustDetailListBean);
                recallHouseIdList = entrustDetailListBean.getRecallHouseIdList();
                nearbyAgent = entrustDetailListBean.getEntrustUsers();
                if (nearbyAgent != null) {
                    // The agent's complaint flag sets isReport first; the house loop below can set
                    // it true, but when an agent exists its flag is applied again afterwards and
                    // decides the final value.
                    isReport = nearbyAgent.getIsComplainting();
                }
                // Key of the saved recomInfoId set for this pair, e.g. session "123" and user "45"
                // give "agentId123_45".
                agentId = "agentId" + sessionId + "_" + PersonalRepository.getInstance().getUserInfos().getUserId();

                if (entrustDetailListBean.getHouseList() != null && entrustDetailListBean.getHouseList().size() >= 1) {
                    imHouseList = entrustDetailListBean.getHouseList();
                    if (imHouseList != null && imHouseList.size() > 0) {
                        for (EntrustDetailListBean.Detabean detabean : imHouseList) {
                            // A house with recomHouseStatus "5" marks the whole chat as reported;
                            // without an agent this decides isReport.
                            if ("5".equals(detabean.getRecomHouseStatus())) {
                                isReport = true;
                                break;
                            }
                        }
                        for (EntrustDetailListBean.Detabean detabean : imHouseList) {
                            detabean.setReport(isReport);
                        }
                    }
                    if (nearbyAgent != null) {
                        isReport = nearbyAgent.getIsComplainting();
                        if (imHouseList != null && imHouseList.size() > 0) {
                            for (EntrustDetailListBean.Detabean detabean : imHouseList) {
                                detabean.setReport(isReport);
                            }
                        }
                    }
                    newSaveMessageToLocal();
                } else {
                    // An empty list leaves comingSet null, so deleteBackHouse treats every saved
                    // house as no longer recommended.
                    comingSet = null;
                    deleteBackHouse();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Set by createIMMessage; when true after the loop the list is redrawn once and the flag is
     * reset.
     */
    private boolean needRefesh; // 是否需要增加新房源,，增加了要刷新列表

    /**
     * recomInfoIds in the latest response; compared with the saved set to find houses that
     * disappeared.
     */
    private Set<String> comingSet;
    private String agentId;
    /**
     * recomInfoId of the house being handled; createIMMessage, houseStateChange and both saveTips
     * write their PrefUtils entries under it, so it must be set before they run.
     */
    private String houseType;

    /**
     * 创建IM消息到本地(只显示推荐的消息，添加tips在列表)
     */
    private void newSaveMessageToLocal() {
        // Creates a card for each house never seen before and updates cards whose status changed,
        // then handles houses that disappeared and saves the current id set.
        comingSet = new HashSet<>();

        for (int i = 0; i < imHouseList.size(); i++) {
            setLuckyMoneyTips(i);
            // The status string joins seeStatus, formatted broker money, isEvaluate, delStatus and
            // complainStatus with "_", e.g. "1_200_0_0_0"; any change to these fields makes
            // houseStateChange update the card.
            String houseStatus = imHouseList.get(i).getSeeStatus() + "_" + NumberHelper.formatNumber(imHouseList.get(i).getBrokerMoney(), "##0") + "_" + imHouseList.get(i).getIsEvaluate() + "_" + imHouseList.get(i).getDelStatus() + "_" + imHouseList.get(i).getComplainStatus();
            houseType = imHouseList.get(i).getRecomInfoId();
            comingSet.add(houseType);
            // 本地没有保存该房源状态时生成IMMessage，否则检查房源状态是否改变
            if (TextUtils.isEmpty(PrefUtils.getImHouseStatus(P2PMessageActivity.this, houseType))) {
                createIMMessage(i, houseStatus, imHouseList.get(i).getTips());
            } else {
                houseStateChange(i, houseStatus, imHouseList.get(i).getTips());
            }
        }
        deleteBackHouse();
        // Saved after deleteBackHouse, which needs the previous set to detect removed houses.
        PrefUtils.saveImAgentInfo(P2PMessageActivity.this, agentId, comingSet);
        if (needRefesh) {
            needRefesh = false;
            // The redraw is delayed 500 ms after the new cards are saved.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    fragment.creatListPanel();
                }
            }, 500);
        }
    }

    private void setLuckyMoneyTips(int i) {
        // "0" in redPackageIsGet turns the red bag on; any other value turns it off.
        if ("0".equals(imHouseList.get(i).getRedPackageIsGet())) {
            showRedBag = true;
        } else {
            showRedBag = false;
        }
    }


    /**
     * Runs only when the stored status string differs. It finds the card by its stored uuid,
     * rebuilds it when isNeedCreatNewMessage says so, otherwise refreshes its "AGENTS" and
     * "HOUSE_INFOS" extension and replaces or removes its tip. The new status is stored even when
     * the card is no longer in local history.
     */
    private void houseStateChange(int i, String houseStatus, String tips) {
        if (!houseStatus.equals(PrefUtils.getImHouseStatus(P2PMessageActivity.this, houseType))) {
            List<String> uuidList = new ArrayList<>(1);
            uuidList.add(PrefUtils.getImHouseUuid(P2PMessageActivity.this, houseType));
            List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuidList);
            if (messages.size() > 0) {
                IMMessage msg = messages.get(0);
                if (isNeedCreatNewMessage(i, houseStatus, msg))
                    return;
                String agentString = new Gson().toJson(nearbyAgent);
                String houseInfo = new Gson().toJson(imHouseList.get(i));
                Map<String, Object> remoteExtension = new HashMap<>();
                remoteExtension.put("AGENTS", agentString);
                remoteExtension.put("HOUSE_INFOS", houseInfo);
                msg.setLocalExtension(remoteExtension);//存储转化过后的本地信息
                NIMClient.getService(MsgService.class).updateIMMessage(msg);
                String tipsUuid = PrefUtils.getImTipsUuid(P2PMessageActivity.this, houseType);
                List<String> tipsUuidList = new ArrayList<>(1);
                tipsUuidList.add(tipsUuid);
                List<IMMessage> tipsMessages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(tipsUuidList);
                if (isFirstTips(tips)) {
                    if (TextUtils.isEmpty(tipsUuid)) {
                        if (!TextUtils.isEmpty(imHouseList.get(i).getTips())) {
                            // With no tip yet, the new one is timed one millisecond after the card
                            // so it sorts right below it.
                            saveTips(imHouseList.get(i).getTips(), messages.get(0).getTime() + 1);
                        }
                    } else {
                        if (tipsMessages.size() > 0) {
                            // An existing tip is deleted and its replacement reuses the old tip's
                            // time, keeping its place in the list.
                            NIMClient.getService(MsgService.class).deleteChattingHistory(tipsMessages.get(0));

                            if (!TextUtils.isEmpty(tips)) {
                                saveTips(tips, tipsMessages.get(0).getTime());
                            }
                        }
                    }
                    saveTipsHouseState(tips);
                } else {
                    // Tips that do not pass isFirstTips lose their old tip message and its stored
                    // uuid.
                    if (!TextUtils.isEmpty(tipsUuid)) {
                        if (tipsMessages.size() > 0) {
                            NIMClient.getService(MsgService.class).deleteChattingHistory(tipsMessages.get(0));
                            PrefUtils.removeImTipsUuid(P2PMessageActivity.this, houseType);
                        }
                    }
                }
                fragment.creatListPanel();
            }
            PrefUtils.saveImHouseStatus(P2PMessageActivity.this, houseType, houseStatus);
        }
    }

    /**
     * Reads the card's stored house data back from its "HOUSE_INFOS" extension. If seeStatus was
     * "0" or "3" with delStatus "1", the card and its tip are deleted and a fresh card is created,
     * and true is returned.
     */
    private boolean isNeedCreatNewMessage(int i, String houseStatus, IMMessage msg) {
        Map<String, Object> oldRemote = msg.getLocalExtension();
        EntrustDetailListBean.Detabean oldDetabean = new Gson().fromJson(String.valueOf(oldRemote.get("HOUSE_INFOS")), EntrustDetailListBean.Detabean.class);
        if (("0".equals(oldDetabean.getSeeStatus()) && "1".equals(oldDetabean.getDelStatus())) || ("3".equals(oldDetabean.getSeeStatus()) && "1".equals(oldDetabean.getDelStatus()))
                || ("3".equals(oldDetabean.getSeeStatus()) && "1".equals(oldDetabean.getDelStatus()))) {
            NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
            String tipsUuid = PrefUtils.getImTipsUuid(P2PMessageActivity.this, houseType);
            List<String> tipsUuidList = new ArrayList<>(1);
            tipsUuidList.add(tipsUuid);
            List<IMMessage> tipsMessages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(tipsUuidList);
            if (tipsMessages.size() > 0) {
                NIMClient.getService(MsgService.class).deleteChattingHistory(tipsMessages.get(0));
            }
            createIMMessage(i, houseStatus, imHouseList.get(i).getTips());
            fragment.creatListPanel();
            return true;
        }
        return false;
    }

    /**
     * Builds the recommended-house card for imHouseList[i] and saves it as an incoming, already
     * successful message at the recommendation time, with unread count and push off. The status
     * string and the message uuid are then stored under houseType.
     */
    private void createIMMessage(int i, String houseStatus, String tips) {
        needRefesh = true;

        String photo = "";
        if (!TextUtils.isEmpty(imHouseList.get(i).getThumbUrl())) {
            photo = imHouseList.get(i).getThumbUrl();
        }
        // Backslashes in the thumbnail path become forward slashes.
        photo = photo.replace("\\","/");

        String housePrice = NumberHelper.formatNumber(String.valueOf(imHouseList.get(i).getHouseTotalPrice()), "##0.#");
        String unit = "";
        String casetype = "";
        // caseType "1" gives unit 万 and prefix [出售]; "2" gives the server's price unit and prefix
        // [整租]; any other value leaves both empty.
        if ("1".equals(imHouseList.get(i).getCaseType())) {
            unit = "万";
            casetype = "[出售]";
        } else if ("2".equals(imHouseList.get(i).getCaseType())) {
            if (!TextUtils.isEmpty(imHouseList.get(i).getPriceUnitCn())) {
                unit = imHouseList.get(i).getPriceUnitCn();
            }
            casetype = "[整租]";
        }

        HouseEntrustMessageAttachment attachment = new HouseEntrustMessageAttachment(12);
        attachment.setPhoto(photo);
        attachment.setTitle(casetype + imHouseList.get(i).getHouseSubject());
        attachment.setHouseroom(imHouseList.get(i).getHouseRoom() + "");
        attachment.setHouseting(imHouseList.get(i).getHouseHall() + "");
        attachment.setHousearea(imHouseList.get(i).getHouseArea() + "");
        attachment.setHouseprice(housePrice);
        attachment.setBuildname(imHouseList.get(i).getBuildName());
        attachment.setHousepriceunit(unit);
        attachment.setHousereg(imHouseList.get(i).getRegionName());
        attachment.setSeeStatus(imHouseList.get(i).getSeeStatus());
        attachment.setBrokerMoney(imHouseList.get(i).getBrokerMoney());
        attachment.setEvaluate(imHouseList.get(i).getIsEvaluate());
        attachment.setHouseTagDesc(imHouseList.get(i).getHouseTagDesc());
        attachment.setHouseOrientation(imHouseList.get(i).getHouseDirectCn());
        attachment.setHouseunitprice(imHouseList.get(i).getHouseUnitPrice());
        attachment.setHouseuseage(imHouseList.get(i).getHouseUseage());
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, attachment);
        String agentString = new Gson().toJson(nearbyAgent);
        String houseInfo = new Gson().toJson(imHouseList.get(i));
        Map<String, Object> remoteExtension = new HashMap<>();
        remoteExtension.put("AGENTS", agentString);
        remoteExtension.put("HOUSE_INFOS", houseInfo);
        // The extension keeps the agent and house JSON so later updates can compare against the
        // old house data.
        message.setLocalExtension(remoteExtension);//存储转化过后的本地信息
        CustomMessageConfig mConfig = new CustomMessageConfig();
        mConfig.enableUnreadCount = false;
        mConfig.enablePush = false;
        message.setConfig(mConfig);
        message.setStatus(MsgStatusEnum.success);
        message.setDirect(MsgDirectionEnum.In);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, getTime(imHouseList.get(i).getRecomHouseTime()));
        if (isFirstTips(tips)) {
            if (!TextUtils.isEmpty(tips)) {
                // The tip goes through the overload that adds one millisecond, placing it just
                // after the card.
                saveTips(tips, true, getTime(imHouseList.get(i).getRecomHouseTime()));
                saveTipsHouseState(tips);
            }
        }
        PrefUtils.saveImHouseStatus(P2PMessageActivity.this, houseType, houseStatus);
        PrefUtils.saveImHouseUuid(P2PMessageActivity.this, houseType, message.getUuid());
    }

    /**
     * Adds sessionId plus the given value to this session's saved set; isFirstTips checks the same
     * key.
     */
    private void saveTipsHouseState(String housetype) {
        Set<String> seeSet = PrefUtils.getImHouseSeeState(P2PMessageActivity.this, sessionId);
        seeSet.add(sessionId + housetype);
        PrefUtils.saveImHouseSeeState(P2PMessageActivity.this, sessionId, seeSet);
    }

    /**
     * True until saveTipsHouseState has stored sessionId plus the given value for this session.
     */
    public boolean isFirstTips(String housetype) {
        Set<String> seeSet = PrefUtils.getImHouseSeeState(P2PMessageActivity.this, sessionId);
        if (seeSet.contains(sessionId + housetype)) {
            return false;
        }
        return true;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" into epoch milliseconds; an empty date or a parse error falls
     * back to the current time.
     */
    public long getTime(String date) {
        long time = System.currentTimeMillis();
        if (!TextUtils.isEmpty(date)) {
            try {
                time = DateTimeHelper.parseToDate(date, "yyyy-MM-dd HH:mm:ss").getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    /**
     * Saved recomInfoIds of this pair, reloaded at each deleteBackHouse call.
     */
    private Set<String> savedSet = new HashSet<>();
    /**
     * Saved ids minus the current ones, i.e. houses that disappeared. Example: saved {A,B,C} and
     * coming {A} give {B,C}.
     */
    private Set<String> resultSet = new HashSet<>();

    /**
     * 取出已保存但不再推荐的房源，撤回的删除，其余标记为已取消
     */
    private void deleteBackHouse() {
        // Nothing is done when no set has been saved under agentId.
        savedSet = PrefUtils.getImAgentInfo(P2PMessageActivity.this, agentId);
        if (savedSet == null) {
            return;
        }
        resultSet.clear();
        resultSet.addAll(savedSet);
        if (comingSet != null) {
            resultSet.removeAll(comingSet);
        }
        if (resultSet.size() > 0 && savedSet.containsAll(resultSet)) {
            Iterator<String> iterator = resultSet.iterator();
            while (iterator.hasNext()) {
                String recomInfoId = iterator.next();
                // Ids in recallHouseIdList are deleted and replaced with a recall tip; other
                // vanished houses keep their card, marked cancelled by entrustCancle.
                if (recallHouseIdList != null && recallHouseIdList.size() > 0 && recallHouseIdList.contains(recomInfoId)) {
                    deleteHouse(recomInfoId);
                    ReBackTipsAttachment attachment = new ReBackTipsAttachment(96);
                    attachment.setContent("对方撤回了一条房源");
                    IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, attachment);
                    CustomMessageConfig mConfig = new CustomMessageConfig();
                    mConfig.enableUnreadCount = false;
                    mConfig.enablePush = false;
                    message.setConfig(mConfig);
                    message.setStatus(MsgStatusEnum.success);
                    NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
                } else {
                    String imHouseUuid = PrefUtils.getImHouseUuid(P2PMessageActivity.this, recomInfoId);
                    List<String> uuidList = new ArrayList<>(1);
                    uuidList.add(imHouseUuid);
                    List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuidList);
                    if (messages.size() > 0) {
                        entrustCancle(recomInfoId, messages);
                    }
                }

            }
            fragment.creatListPanel();
            // Storing the current set makes the handled ids count as already processed on the next
            // load.
            PrefUtils.saveImAgentInfo(P2PMessageActivity.this, agentId, comingSet);
        }
    }

    /**
     * Leaves cards alone if their stored data shows seeStatus "0" with delStatus "1", or seeStatus
     * "3" with delStatus "1" or a positive complainStatus. Otherwise it sets "HOUSE_HAS_CANCEL" in
     * the card's extension and deletes its tip.
     */
    private void entrustCancle(String recomInfoId, List<IMMessage> messages) {
        IMMessage msg = messages.get(0);
        Map<String, Object> oldRemote = msg.getLocalExtension();
        EntrustDetailListBean.Detabean oldDetabean = new Gson().fromJson(String.valueOf(oldRemote.get("HOUSE_INFOS")), EntrustDetailListBean.Detabean.class);
        if (("0".equals(oldDetabean.getSeeStatus()) && "1".equals(oldDetabean.getDelStatus())) || ("3".equals(oldDetabean.getSeeStatus()) && Integer.parseInt(oldDetabean.getComplainStatus()) > 0)
                || ("3".equals(oldDetabean.getSeeStatus()) && "1".equals(oldDetabean.getDelStatus()))) {
            return;
        } else {
            oldRemote.put("HOUSE_HAS_CANCEL", true);
            msg.setLocalExtension(oldRemote);
            NIMClient.getService(MsgService.class).updateIMMessage(msg);
            String tipsUuid = PrefUtils.getImTipsUuid(P2PMessageActivity.this, recomInfoId);
            List<String> tipsUuidList = new ArrayList<>(1);
            tipsUuidList.add(tipsUuid);
            List<IMMessage> tipsMessages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(tipsUuidList);
            if (tipsMessages == null || tipsMessages.size() <= 0) {
                return;
            }
            IMMessage imMessage = tipsMessages.get(0);
            NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage);
        }
    }

    /**
     * Deletes the card and its tip and drops the stored status and uuid, then broadcasts the
     * deleted message with "delete" true so other screens can refresh.
     */
    private void deleteHouse(String recomInfoId) {
        if (!TextUtils.isEmpty(PrefUtils.getImHouseUuid(P2PMessageActivity.this, recomInfoId))) {
            List<String> houseUuidList = new ArrayList<>();
            houseUuidList.add(PrefUtils.getImHouseUuid(P2PMessageActivity.this, recomInfoId));

            if (NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(houseUuidList).size() > 0) {
                IMMessage message = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(houseUuidList).get(0);

                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                PrefUtils.removeImHouseStatus(P2PMessageActivity.this, recomInfoId);
                PrefUtils.removeImHouseUuid(P2PMessageActivity.this, recomInfoId);

                String tipsUuid = PrefUtils.getImTipsUuid(P2PMessageActivity.this, recomInfoId);
                List<String> tipsUuidList = new ArrayList<>(1);
                tipsUuidList.add(tipsUuid);
                List<IMMessage> tipsMessages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(tipsUuidList);
                if (tipsMessages.size() > 0) {
                    NIMClient.getService(MsgService.class).deleteChattingHistory(tipsMessages.get(0));
                }
                MyApplication.getContext().sendBroadcast(new Intent("com.taldetor.jzhf.MessageRefreshAction").putExtra("message", message).putExtra("delete", true));
            }
        }
    }


    /**
     * Stores the tip one millisecond after time; its uuid is saved under houseType only when
     * isUuid is true.
     */
    private void saveTips(String content, boolean isUuid, long time) {
        TipsAttachment tipsAttachment = new TipsAttachment(98);
        tipsAttachment.setContent(content);
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, tipsAttachment);
        CustomMessageConfig mConfig = new CustomMessageConfig();
        mConfig.enableUnreadCount = false;
        mConfig.enablePush = false;
        message.setConfig(mConfig);
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, time + 1);
        if (isUuid) {
            PrefUtils.saveImTipsUuid(P2PMessageActivity.this, houseType, message.getUuid());
        }
    }

    /**
     * Unlike the other overload, uses time unchanged and always saves the uuid under houseType.
     */
    private void saveTips(String content, long time) {
        TipsAttachment tipsAttachment = new TipsAttachment(98);
        tipsAttachment.setContent(content);
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, tipsAttachment);
        CustomMessageConfig mConfig = new CustomMessageConfig();
        mConfig.enableUnreadCount = false;
        mConfig.enablePush = false;
        message.setConfig(mConfig);
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, time);
        PrefUtils.saveImTipsUuid(P2PMessageActivity.this, houseType, message.getUuid());
    }

    /**
     * Static set shared across instances; only cleared in the shown code.
     */
    public static Set<String> set = new HashSet<>();

    /*
     * 在别的地方生成并保存至本地的消息，在生成到这个页面的时候不应该显示
     * */
    private void deleteMessage() {
        // An empty anchor at time 0 makes the type queries in searchHistory cover the whole
        // session history.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0);
        searchHistory(anchor, MsgTypeEnum.custom);
        searchHistory(anchor, MsgTypeEnum.text);

    }

    /**
     * Skips the customer service sessions; otherwise, when notifications are off, saves a tip that
     * onResume or deleteNotificationLocalMessage remove once they are on.
     */
    private void hasNotification() {
        if ("618239".equals(sessionId) || "uu_999999999".equals(sessionId)) {
            return;
        }
        if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
            NotificationTipsAttachment tipsAttachment = new NotificationTipsAttachment(17);
            tipsAttachment.setContent("您已关闭消息提醒，打开消息提醒能及时获知客户反馈。打开消息提醒");
            IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, tipsAttachment);
            CustomMessageConfig mConfig = new CustomMessageConfig();
            mConfig.enableUnreadCount = false;
            mConfig.enablePush = false;
            message.setConfig(mConfig);
            message.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
        }
    }

    /**
     * Deletes preview, empty and change-phone messages of the given type. Only the custom-type
     * query re-saves the house detail message and redraws the list, so the text query does not
     * redraw twice.
     */
    private void searchHistory(IMMessage anchor, final MsgTypeEnum messageType) {
        NIMClient.getService(MsgService.class).queryMessageListByType(messageType, anchor, Integer.MAX_VALUE)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        if (P2PMessageActivity.this.isFinishing()) {
                            return;
                        }
                        List<IMMessage> msgs = new ArrayList<>();
                        for (int i = 0; i < messages.size(); i++) {
                            IMMessage msg = messages.get(i);
                            if (msg.getAttachment() instanceof HousePreviewMessageAttachment) {
                                NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
                            } else if (msg.getAttachment() instanceof EmptyAttachment) {
                                NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
                            } else if (msg.getAttachment() instanceof ChangePhoneAttachment) {
                                NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
                            }
                        }

                        if (messageType == MsgTypeEnum.custom) {
                            if (isFromHouseDetaily) {
                                if (houseDetailyImMessage != null) {
                                    NIMClient.getService(MsgService.class).saveMessageToLocal(houseDetailyImMessage, true);
                                }
                            }
                            if (fragment != null) {
                                fragment.creatListPanel();
                            }
                        }


                    }

                    @Override
                    public void onFailed(int e) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    /**
     * 请求用户信息，更新标题栏
     */
    private void requestBuddyInfo() {
        // The title comes from the loaded agent; before doEntrustInfos finishes it is left
        // unchanged.
        if (agent != null)
            titleName.setText(agent.getBrokerName());
    }

    /**
     * 监听消息提醒，并获取消息和用户资料更新UI
     *
     * @param register 注册/注销
     */
    private void registerObservers(boolean register) {
        // The same flag both registers and unregisters each observer, so onDestroy's false call
        // undoes addOtherInfo's true call.
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }

        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, register);

        FriendDataCache.getInstance().registerFriendDataChangedObserver(friendDataChangedObserver, register);
    }

    /**
     * Any friend or blacklist change resets the title from UserInfoHelper for this session.
     */
    FriendDataCache.FriendDataChangedObserver friendDataChangedObserver = new FriendDataCache.FriendDataChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }
    };

    /**
     * The observer is created once and reused, so unregisterUserInfoObserver removes the same
     * instance.
     */
    private void registerUserInfoObserver() {
        if (uinfoObserver == null) {
            uinfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    // Only changes to this chat partner's info refresh the title.
                    if (accounts.contains(sessionId)) {
                        requestBuddyInfo();
                    }
                }
            };
        }

        UserInfoHelper.registerObserver(uinfoObserver);
    }

    private void unregisterUserInfoObserver() {
        if (uinfoObserver != null) {
            UserInfoHelper.unregisterObserver(uinfoObserver);
        }
    }


    private UserInfoObservable.UserInfoObserver uinfoObserver;

    /**
     * True between onResume and onStop; showCommandMessage only acts while it is true.
     */
    private boolean isResume = false;

    /**
     * 命令消息接收观察者
     */
    Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Notifications for other sessions or non-P2P types are ignored.
            if (!sessionId.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }
            showCommandMessage(message);
        }
    };

    protected void showCommandMessage(CustomNotification message) {
        if (!isResume) {
            return;
        }

        String content = message.getContent();
        try {
            // The content must be JSON; parse errors are caught and logged.
            JSON.parseObject(content).getIntValue("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected MessageFragment fragment() {
        // Reuses the intent extras, so "account" and "customization" from start() reach the
        // fragment along with the P2P type.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @OnClick(R.id.back)
    void finishThisWindow() {
        finish();
    }

    @OnClick(R.id.img_entrust)
    void jumpToEntrust() {
        Intent intent = new Intent(P2PMessageActivity.this, EntrustActivity.class);
        startActivity(intent);
    }

    private CallPhoneDialog hideAndCallPhoneDialog;

    @OnClick(R.id.img_im_title_call)
    void showAgentMessageTypeChoiceDialog() {
        //对方在黑名单中
        if (agent != null && NIMClient.getService(FriendService.class).isInBlackList(agent.getBrokerArchiveId())) {
            PromptUtil.showToast("您已把对方屏蔽，解除屏蔽后才能进行联系");
            return;
        }
        if (isReport) {
            PromptUtil.showToast("举报期暂时不能联系该经纪人");
            return;
        }
        if (isFastDoubleClick(800)) {
            Toast.makeText(P2PMessageActivity.this, "点击太频繁", Toast.LENGTH_SHORT).show();
        } else {
            if (sessionId.contains("ld_")) {
                querySaleUserQrFlag(true);
            } else if (sessionId.contains("uu_")) {
                if (agent != null) {
                    callYunXinPhone(sessionId, agent.getCityId(), "2", agent.getVipCaseId(), agent.getCaseType(), null);
                } else {
                    callYunXinPhone(sessionId);
                }
            } else {
                showAgentCallType();
            }
        }
    }

    /**
     * Returns true when the previous accepted click is less than interval ms ago, without moving
     * lastClickTime. Example: accepted at 1000, click at 1500 with interval 800 gives true; the
     * next click at 1900 is 900 ms later and is accepted.
     */
    public boolean isFastDoubleClick(long interval) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void showAgentCallType() {
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(P2PMessageActivity.this, 6);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {
            @Override
            public void onHideCallChoose() { //隐号
                if (agent != null) {
                    agent.getBrokerUserPicUrl();
                }

                if (agent != null) {
                    callYunXinPhone(sessionId, agent.getCityId(), "2", agent.getVipCaseId(), agent.getCaseType(), null);
                } else {
                    callYunXinPhone(sessionId);
                }
                choiceMessageTypeDialog.dismiss();
            }

            @Override
            public void onCallChoose() { //电话
                // A normal call needs the broker mobile from doEntrustInfos; until it arrives only
                // a toast is shown.
                if (agent == null || TextUtils.isEmpty(agent.getBrokerMobile())) {
                    Toast.makeText(P2PMessageActivity.this, "请等待获取经纪人信息", Toast.LENGTH_SHORT).show();
                } else {
                    callUtils.callNromal(P2PMessageActivity.this, agent.getBrokerMobile(), agent.getBrokerArchiveId(), "2", agent.getCityId(), "2", agent.getVipCaseId(), agent.getCaseType(), null);
                }

                choiceMessageTypeDialog.dismiss();
            }

            @Override
            public void onIMChoose() {

            }
        });
        choiceMessageTypeDialog.show();
    }

    /**
     * Opens the dialer prefilled with the number through ACTION_DIAL and a "tel:" URI, so the user
     * still confirms the call.
     */
    private void call(String mobile) {
        String num = "tel:" + mobile;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(num));
        startActivity(intent);
    }

    private CallUtils callUtils = new CallUtils();
    /**
     * Loaded by doEntrustInfos; null for other sessions or before loading, and every use checks
     * for that.
     */
    private EntrustListModel.ListBean.EntrustUsersBean agent;
    private String uuName;
    private CallPhoneDialog mCallPhoneDialog;

    /**
     * Only senders holding Manifest.permission.RECEIVE_MSG can trigger the receiver; the filter is
     * given the highest priority.
     */
    private void registerEntrustReceiver() {
        IntentFilter entrust_filter = new IntentFilter();
        entrust_filter.addAction("com.taldetor.uuhf.entrust_refresh_action");
        entrust_filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(entrustPushhouseReceiver, entrust_filter, Manifest.permission.RECEIVE_MSG, null);
    }

    private void finishActitivty() {
        MyActivityManager instance = MyActivityManager.getInstance();
        instance.finishAllActivity();
        instance.pushOneActivity(this);
    }

    /**
     * Deletes old customer-service question cards, then always fetches a new one, even when the
     * query fails.
     */
    private void deleteCustomerQuestion() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0);
        NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.custom, anchor, Integer.MAX_VALUE)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        if (P2PMessageActivity.this.isFinishing()) {
                            return;
                        }
                        for (int i = 0; i < messages.size(); i++) {
                            IMMessage msg = messages.get(i);
                            if (msg.getAttachment() instanceof CustomerServiceQuestionAttachment) {
                                NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
                            }
                        }
                        qureyCustomerQuestion();
                    }

                    @Override
                    public void onFailed(int e) {
                        qureyCustomerQuestion();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        qureyCustomerQuestion();
                    }
                });
    }

    private void qureyCustomerQuestion() {
        ImChatRepository.getInstance().getCustomerQuestion().subscribe(new DefaultSubscriber<CustomerQuestionModel>() {
            @Override
            public void onNext(CustomerQuestionModel customerQuestionModel) {
                super.onNext(customerQuestionModel);
                if (customerQuestionModel == null) {
                    return;
                }
                CustomerServiceQuestionAttachment messageAttachment = new CustomerServiceQuestionAttachment(107);
                messageAttachment.setData(new Gson().toJson(customerQuestionModel));
                IMMessage scanAttachment = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, messageAttachment);
                // The card is marked as coming from the service account so it shows as an incoming
                // message.
                scanAttachment.setFromAccount(sessionId);
                scanAttachment.setDirect(MsgDirectionEnum.In);
                CustomMessageConfig config = new CustomMessageConfig();
                config.enableUnreadCount = false;
                config.enablePush = false;
                scanAttachment.setConfig(config);
                scanAttachment.setStatus(MsgStatusEnum.success);
                NIMClient.getService(MsgService.class).saveMessageToLocal(scanAttachment, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
