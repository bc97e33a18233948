/*
 * Hosts the messaging screen, which switches between a recent-contacts chat panel and an entrust
 * panel and also shows a system-message preview, a connection status bar and a
 * notification-permission tip. Lifecycle order matters: onCreate registers the system-message
 * broadcast receiver, onCreateView binds views and restores the child contacts fragment, and
 * onViewCreated registers the online-status observer and attaches that child. onResume refreshes
 * the tip, the unread dot and the preview, and onDestroyView undoes the view-level work. The
 * receiver writes mdate and mdetail_content, which setsystips() shows ahead of the values stored
 * in preferences.
 */
package com.taldetor.jzhf.yunxin.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.Manifest;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.EntrustFragment;
import com.taldetor.jzhf.ui.widget.IMListGuidePopupWindow;
import com.taldetor.jzhf.ui.widget.SystemMessageActivity;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.yunxin.ui.extension.HouseEntrustMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HouseMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.LocationAttchment;
import com.taldetor.jzhf.yunxin.ui.extension.TipsAttachment;
import com.taldetor.jzhf.yunxin.ui.viewholder.MessageNotificationTipViewHolder;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nim.demo.main.reminder.ReminderManager;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.demo.session.extension.GuessAttachment;
import com.netease.nim.demo.session.extension.RTSAttachment;
import com.netease.nim.demo.session.extension.SnapChatAttachment;
import com.netease.nim.demo.session.extension.StickerAttachment;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nim.uikit.recent.viewholder.AngentWithIntegrity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IMFragment extends BaseFragment {

    /**
     * 是否有推送消息icon（系统消息）
     */
    public static final String IM_SYSTEM_MESSAGE_LAYOUT = "im_system_message_layout";
    /**
     * Preference key under which a list of house build ids is read in isShowNotSystemIcon(); a
     * non-empty list also shows the unread dot.
     */
    public static final String IM_SYSTEM_MESSAGE = "im_system_message";

    /**
     * 最近联系人列表fragment（网易云信）
     */
    private RecentContactsFragment fragment;

    /**
     * This and the view fields below are assigned by the view binder in onCreateView and are
     * nulled again in onDestroyView.
     */
    LinearLayout chatLayout;

    TextView chatbtn;
    TextView depute;
    View viewStatus;
    TextView date;
    TextView threadPreview;
    FrameLayout deputeFragment;
    TextView statusDescLabel;
    LinearLayout statusNotifyBar;
    TextView txtEntrustMessageTips;
    ViewStub mStubNotificationTip;
    TextView mTvEntrust;
    ImageButton mIbtnBack;
    ImageView mImgUnreadMessage;
    private Unbinder unbinder;
    /**
     * The latest date and content received by the broadcast receiver; both stay null until a
     * broadcast arrives.
     */
    private String mdate;
    private String mdetail_content;
    private MessageNotificationTipViewHolder messageNotificationTipViewHolder;

    /**
     * Bound to the system-message row; clearing the flag makes isShowNotSystemIcon() hide the dot
     * on the next resume unless saved house ids remain.
     */
    public void onClick() {
        if (needLogin()) {
            return;
        }
        PrefUtils.setSystemMessageTag(IM_SYSTEM_MESSAGE_LAYOUT, false, getContext());
        Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
        startActivity(intent);
    }

    void chat() {
        showImMessage();
    }

    /**
     * Registered against the activity, so it can fire while this fragment's views are unbound;
     * setsystips() null-checks its views for that reason, but the unread-dot line below does not.
     */
    private BroadcastReceiver entrustRefreshStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mdate = intent.getStringExtra("date");
            mdetail_content = intent.getStringExtra("detail_content");
            // The preview is refreshed first; if either extra is empty, setsystips() falls back to
            // the values previously stored in preferences.
            setsystips();
            //将系统信息的时间以及内容存到本地
            if (!TextUtils.isEmpty(mdate) && !TextUtils.isEmpty(mdetail_content)) {
                // Values are stored, and the unread flag set, only when both date and content are
                // non-empty, so a partial broadcast never overwrites a complete saved preview.
                PrefUtils.setPrefSystemData(context, mdate);
                PrefUtils.setPrefSystemDetailContent(context, mdetail_content);
                PrefUtils.setSystemMessageTag(IM_SYSTEM_MESSAGE_LAYOUT, true, getContext());
                mImgUnreadMessage.setVisibility(View.VISIBLE);
            }
        }
    };

    void getsysmessage() {
        showEntrustContainer();
    }


    /**
     * The branches are checked in order; the bar branches apply only while statusNotifyBar is
     * bound. For example, UNLOGIN after onDestroyView skips its bar branch because the bar is
     * null, reaches the final else branch and only cancels a pending conversation load.
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                LogoutHelper.logout();
                // The status observer's own logout is followed by an app-wide broadcast so that
                // other components can react to the account error.
                MyApplication.getContext().sendBroadcast(new Intent("com.taldetor.uuhf.UUACCOUNTSERROR"));
            } else if (code == StatusCode.NET_BROKEN && (statusNotifyBar != null)) {
                statusNotifyBar.setVisibility(View.VISIBLE);
                statusDescLabel.setText(R.string.net_broken);
            } else if (code == StatusCode.UNLOGIN && (statusNotifyBar != null)) {
                statusNotifyBar.setVisibility(View.VISIBLE);
                statusDescLabel.setText(R.string.nim_status_unlogin);
            } else {
                if (code == StatusCode.LOGINED) {
                    // The load is delayed 200 ms after login; UNLOGIN cancels it if it has not run
                    // yet.
                    handler.postDelayed(requestConversation, 200);
                } else if (code == StatusCode.UNLOGIN) {
                    handler.removeCallbacks(requestConversation);
                }
                if (statusNotifyBar != null) {
                    statusNotifyBar.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * A Handler created with no arguments posts to the looper of the thread that constructed the
     * fragment; onDestroyView clears all of its pending callbacks.
     */
    private Handler handler = new Handler();
    private Runnable requestConversation = new Runnable() {
        @Override
        public void run() {
            // Runs through the handler, so it depends on fragment having been set in
            // onViewCreated.
            fragment.loadConversations();
        }
    };


    public static IMFragment newInstance() {
        IMFragment fragment = new IMFragment();
        return fragment;
    }

    /**
     * Puts the flag into the fragment arguments under the key "isShowEntrust".
     */
    public static IMFragment newInstance(boolean isShowEntrust) {
        IMFragment fragment = new IMFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowEntrust", isShowEntrust);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets "isShowBackBtn", which onCreateView reads to show a back button that finishes the host
     * activity.
     */
    public static IMFragment newInstanceFromMessageListActivity() {
        IMFragment fragment = new IMFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowBackBtn", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered with the activity here and unregistered in onDestroyView.
        registerEntrustRefreshStatusReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 恢复之前保存的最近联系人fragment
        if (savedInstanceState != null) {
            // The key must match the one used in onSaveInstanceState, or the restored child will
            // not be found and a new one is created later.
            fragment = (RecentContactsFragment) getChildFragmentManager().getFragment(savedInstanceState, RecentContactsFragment.class.getName());
        }

        View view = inflater.inflate(R.layout.fragment_im, container, false);
        // Binding has to come before setsystips() and the status-bar check, which use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        setsystips();
        // 状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewStatus.setVisibility(View.VISIBLE);
        }
        if (getArguments() != null && getArguments().getBoolean("isShowBackBtn", false)) {
            showBackBtn();
        }
        return view;
    }

    private void showGuideWindow() {
        if (PrefUtils.getIsFirstInIMList(getActivity())) {
            IMListGuidePopupWindow imListGuidePopupWindow = new IMListGuidePopupWindow(getActivity());
            imListGuidePopupWindow.show();
            PrefUtils.setIsFirstInIMList(getActivity(), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bar stays hidden until the status observer reports NET_BROKEN or UNLOGIN.
        statusNotifyBar.setVisibility(View.GONE);// 先隐藏掉
        // 监听用户状态
        registerObservers(true);

        addRecentContactsFragment();

        // A restored child that is already added is only shown; otherwise it is added into
        // R.id.fragment_im, which avoids attaching a second copy.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fragment_im, fragment);
        }
        fragmentTransaction.commit();

        // The guide pop-up appears only while the first-visit preference is true, and that flag is
        // cleared right after showing it.
        showGuideWindow();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fragment != null) {
            // Saves the child fragment so that onCreateView can restore the same instance.
            getChildFragmentManager().putFragment(outState, RecentContactsFragment.class.getName(), fragment);
        }
    }

    /**
     * The tip is shown only when system notifications are off and the user has not dismissed the
     * tip; when notifications are on, it is always hidden.
     */
    private void checkIsNotificationsEnabled() {
        boolean isNotificationsEnabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        if (!isNotificationsEnabled) {
            showNotificationTip(!MyApplication.isUserClosedNotificationTip());
        } else {
            showNotificationTip(false);
        }
    }

    private void showNotificationTip(boolean isShow) {
        // A ViewStub can be inflated only once, so the holder is created on the first call and
        // reused afterwards.
        if (messageNotificationTipViewHolder == null) {
            View viewStub = mStubNotificationTip.inflate();
            messageNotificationTipViewHolder = new MessageNotificationTipViewHolder(viewStub);
            messageNotificationTipViewHolder.mLayoutNotificationMessageTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳到应用权限设置页面
                    Uri packageURI = Uri.parse("package:" + "com.taldetor.jzhf");
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                    // Marks the tip as handled so that checkIsNotificationsEnabled() stops showing
                    // it on later resumes.
                    MyApplication.setIsUserClosedNotificationTip(true);
                }
            });
            messageNotificationTipViewHolder.mBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 隐藏提示并且本地存储用户不再提示消息推送
                    messageNotificationTipViewHolder.mLayoutNotificationMessageTip.setVisibility(View.GONE);
                    MyApplication.setIsUserClosedNotificationTip(true);
                }
            });
        }
        messageNotificationTipViewHolder.mLayoutNotificationMessageTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void registerObservers(boolean register) {
        // The same observer instance must be passed with false to unregister it, which
        // onDestroyView does.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    private void addRecentContactsFragment() {
        if (fragment == null) {
            fragment = new RecentContactsFragment();
        }

        // The child gets its container id before it is attached in onViewCreated.
        fragment.setContainerId(R.id.messages_fragment);

        // 设置回调
        fragment.setCallback(new RecentContactsCallback() {

            @Override
            public void onRecentContactsLoaded(List<RecentContact> recentContacts) {
                // Builds a comma-joined id list and skips contacts whose id contains "uu_". For
                // example, "12", "uu_7" and "34" give "12,34,", with a trailing comma. The request
                // is made only for a non-empty contact list, and the id string can still be empty
                // if every id contains "uu_".
                StringBuilder brokerIds = new StringBuilder();
                if (recentContacts != null && recentContacts.size() > 0) {
                    for (int i = 0; i < recentContacts.size(); i++) {//拼接最近联系人经纪人id
                        String contactId = recentContacts.get(i).getContactId();
                        if (!contactId.contains("uu_")) {//去除非经纪人id
                            brokerIds.append(recentContacts.get(i).getContactId() + ",");
                        }
                    }

                    //获取诚信度数据
                    PublishdoneRepository.getInstance()
                            .getIntegrityForBroker(String.valueOf(brokerIds))
                            .compose(bindToLifecycle())
                            .subscribe(new DefaultSubscriber<AngentWithIntegrity>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onNext(AngentWithIntegrity brokers) {
                                    super.onNext(brokers);
                                    // The integrity data is passed to the child fragment to render
                                    // its list.
                                    fragment.initMessageList(brokers);
                                }
                            });
                }
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                // Forwards the total unread count to the shared reminder manager.
                ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // 回话窗口
                switch (recent.getSessionType()) {
                    case P2P:
                        // These two fixed contact ids open a P2P session without the login check;
                        // every other P2P contact requires needLogin() to pass first.
                        if ("618239".equals(recent.getContactId()) || "uu_999999999".equals(recent.getContactId())) {
                            //这两个账号不需要登录
                            SessionHelper.startP2PSession(getActivity(), recent.getContactId(), null, null);
                        } else {
                            if (needLogin()) {
                                return;
                            }
                            SessionHelper.startP2PSession(getActivity(), recent.getContactId(), null, null);
                        }
                        break;
                    // Team sessions open without a login check.
                    case Team:
                        SessionHelper.startTeamSession(getActivity(), recent.getContactId());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public String getDigestOfAttachment(MsgAttachment attachment) {
                // 设置自定义消息的摘要消息，展示在最近联系人列表的消息缩略栏上
                // 当然，你也可以自定义一些内建消息的缩略语，例如图片，语音，音视频会话等，自定义的缩略语会被优先使用。
                if (attachment instanceof GuessAttachment) {
                    GuessAttachment guess = (GuessAttachment) attachment;
                    return guess.getValue().getDesc();
                } else if (attachment instanceof RTSAttachment) {
                    return "[白板]";
                } else if (attachment instanceof StickerAttachment) {
                    return "[贴图]";
                } else if (attachment instanceof SnapChatAttachment) {
                    return "[阅后即焚]";
                } else if (attachment instanceof LocationAttchment) {
                    return "[位置消息]";
                } else if (attachment instanceof HouseMessageAttachment) {
                    return "[房源链接]";
                } else if (attachment instanceof HouseEntrustMessageAttachment) {
                    HouseEntrustMessageAttachment houseEntrustMessageAttachment = (HouseEntrustMessageAttachment) attachment;

                    // seeStatus "0" and "2" always produce a digest. "3" does so only when the
                    // broker money is greater than -1, and "4" only when no evaluation has been
                    // made. Any other combination gives an empty string, so no digest text is
                    // shown.
                    if ("0".equals(houseEntrustMessageAttachment.getSeeStatus()))
                        return "为您推荐了一套房源";
                    if ("2".equals(houseEntrustMessageAttachment.getSeeStatus()))
                        return "经纪人邀您进行带看评价！";
                    if ("3".equals(houseEntrustMessageAttachment.getSeeStatus())
                            && -1 < houseEntrustMessageAttachment.getBrokerMoney())
                        return "邀您支付佣金";
                    if ("4".equals(houseEntrustMessageAttachment.getSeeStatus())
                            && !houseEntrustMessageAttachment.isEvaluate())
                        return "邀您进行服务评价";
                    return "";//时间和状态匹配不上时，不显示

                } else if (attachment instanceof TipsAttachment) {
                    return ((TipsAttachment) attachment).getContent();
                } else {
                    // 其他的自定义消息不在此处解析
                    return null;
                }
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // Looks up the contact's latest message by uuid through the blocking query. It
                // returns the "content" entry of that message's remote extension, or null if the
                // message or the map is missing or empty.
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        return (String) content.get("content");
                    }
                }
                return null;
            }

            @Override
            public void sendEmptyTips(List<RecentContact> items) {//没处理
            }
        });
    }

    void reConnect() {
        // Bound to the status label, so tapping the bar asks the application to reconnect.
        MyApplication.getConnect();
    }


    void jumpToEntrust() {
        // The entrust screen opens only after the login check passes.
        if (!needLogin()) {
            startActivity(new Intent(getActivity(), EntrustActivity.class));
        }
    }

    /**
     * Switches to the chat panel. The active tab's button is disabled and the other is enabled, so
     * tapping the current tab again does nothing.
     */
    private void showImMessage() {
        chatLayout.setVisibility(View.VISIBLE);
        deputeFragment.setVisibility(View.GONE);
        chatbtn.setTextColor(getResources().getColor(R.color.title_orange));
        depute.setTextColor(getResources().getColor(R.color.im_text_color));
        chatLayout.setVisibility(View.VISIBLE);
        depute.setEnabled(true);//防止重复点击Entrust：转圈圈
        chatbtn.setEnabled(false);//防止重复点击chat：转圈圈
    }

    private void showEntrustContainer() {
        depute.setTextColor(getResources().getColor(R.color.title_orange));
        chatbtn.setTextColor(getResources().getColor(R.color.im_text_color));
        chatLayout.setVisibility(View.GONE);
        deputeFragment.setVisibility(View.VISIBLE);
        depute.setEnabled(false);//防止重复点击Entrust：转圈圈
        chatbtn.setEnabled(true);//防止重复点击chat：转圈圈
        //防止显示重叠
        getChildFragmentManager().beginTransaction().replace(R.id.depute_fragment, EntrustFragment.getInstance()).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-checks the notification permission and the unread dot, because both can
        // change while the screen is away.
        checkIsNotificationsEnabled();
        isShowNotSystemIcon();
        //重新注册一次接收受托状态的广播
        registerEntrustRefreshStatusReceiver();
        // Sets the chatting account to "all" while the screen is visible; onPause resets it to
        // MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        setsystips();
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    private void setsystips() {
        // Values from a broadcast take precedence only when both are non-empty; otherwise the
        // stored preferences are shown. The null checks cover calls made while the views are
        // unbound.
        if (!TextUtils.isEmpty(mdate) && !TextUtils.isEmpty(mdetail_content)) {
            if (date != null && threadPreview != null) {
                date.setText(mdate);
                threadPreview.setText(mdetail_content);
            }
        } else {
            if (date != null && threadPreview != null) {
                date.setText(PrefUtils.getPrefSystemData(getActivity()));
                threadPreview.setText(PrefUtils.getPrefSystemDetailContent(getActivity()));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, then the status observer is removed and pending handler work is
        // dropped, so a delayed requestConversation no longer runs.
        unbinder.unbind();
        registerObservers(false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        getActivity().unregisterReceiver(entrustRefreshStatusReceiver); //注销广播
    }

    private void registerEntrustRefreshStatusReceiver() {
        //动态注册，接收系统信息
        IntentFilter filter = new IntentFilter();
        //受托状态系统信息，显示在最新信息上面
        filter.addAction("com.taldetor.uuhf.entrust_refresh_action");
        // Integer.MAX_VALUE is the highest priority an IntentFilter can be given.
        filter.setPriority(Integer.MAX_VALUE);
        // Only senders holding the RECEIVE_MSG permission can deliver this broadcast.
        getActivity().registerReceiver(entrustRefreshStatusReceiver, filter, Manifest.permission.RECEIVE_MSG, null);
    }

    private void showBackBtn() {
        mIbtnBack.setVisibility(View.VISIBLE);
        mIbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * The dot is shown if the system-message flag is set, or else if the stored house build id
     * list is non-empty; otherwise it is hidden.
     */
    private void isShowNotSystemIcon() {
        boolean systemMessageTag = PrefUtils.getSystemMessageTag(IM_SYSTEM_MESSAGE_LAYOUT, getContext());
        if (systemMessageTag) {
            mImgUnreadMessage.setVisibility(View.VISIBLE);
        } else {
            List<String> houseBuildList_Id = PrefUtils.getHouseListBuildId(getContext(), IM_SYSTEM_MESSAGE);
            if (houseBuildList_Id != null && houseBuildList_Id.size() > 0) {
                mImgUnreadMessage.setVisibility(View.VISIBLE);
            } else {
                mImgUnreadMessage.setVisibility(View.GONE);
            }
        }
    }
}
