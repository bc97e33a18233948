/*
 * Runs one chat session screen. It reads the peer account, session type and customization from the
 * fragment arguments, then builds a Container that a MessageListPanel and an InputPanel share; the
 * fragment acts as their ModuleProxy, so the panels call back into it to send messages, collapse
 * input or scroll. Outgoing messages go through sendMessage to the NIM MsgService. Incoming
 * messages, read receipts and refresh broadcasts are forwarded to the list panel. Block ("sheild")
 * state comes from the SDK blacklist, shows in the action bar, is reported to a server repository,
 * and is marked in the chat by a locally saved tip message whose uuid is kept in preferences.
 * onCreateView must inflate rootView before onActivityCreated runs parseIntent, because both
 * panels are built on rootView.
 */
package com.taldetor.jzhf.yunxin.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.taldetor.jzhf.Manifest;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.SheildRepository;
import com.taldetor.jzhf.model.BehaviorB2CModel;
import com.taldetor.jzhf.model.BehaviorShareModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.util.DateTimeHelper;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.yunxin.model.ImChatResultModel;
import com.taldetor.jzhf.yunxin.repository.ImChatRepository;
import com.taldetor.jzhf.yunxin.ui.action.CallAction;
import com.taldetor.jzhf.yunxin.ui.action.LocationAction;
import com.taldetor.jzhf.yunxin.ui.extension.AutoResponseAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.ChangePhoneAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.SheildAttachment;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.actions.ImageAction;
import com.netease.nim.uikit.session.actions.SheildAction;
import com.netease.nim.uikit.session.model.ImChatModel;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nim.uikit.session.module.input.InputPanel;
import com.netease.nim.uikit.session.module.list.MessageListPanel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 聊天界面基类
 * <p/>
 * 需要在参数中传入聊天对象的account及会话类型type
 * P2P：{@link SessionTypeEnum#P2P}
 * 群：{@link SessionTypeEnum#Team}
 */
public class MessageFragment extends TFragment implements ModuleProxy {
    protected static final String TAG = "MessageActivity";
    /**
     * Broadcast action this fragment listens for; senders put an IMMessage under "message" and may
     * set the boolean extras "delete" and "shield".
     */
    public static final String MessageRefreshAction = "com.taldetor.jzhf.MessageRefreshAction";
    // 聊天对象
    protected String sessionId; // p2p对方Account或者群id
    protected SessionTypeEnum sessionType;

    // modul
    private Container container;
    protected MessageListPanel messageListPanel;
    protected InputPanel inputPanel;

    // view
    private View rootView;
    // 自定义的一些消息、操作、行为或者用户
    private SessionCustomization customization;
    /**
     * Accumulates items from getImChatWords across pages for the input panel; it is cleared when a
     * page-1 result arrives.
     */
    private List<ImChatModel> imChatModels = new ArrayList<>();
    /**
     * Last page requested by getImChatWords; it is stepped back by one when a load adds nothing
     * new or fails, so the next load-more asks for the same page again.
     */
    private int currentPage ;
    /**
     * With "delete" set, the message is removed from the list; otherwise it is shown as a sent
     * message. "shield" additionally rebuilds the actions in unblocked state, reports the unblock
     * to the server and shows a toast.
     */
    private BroadcastReceiver messageRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            IMMessage message = (IMMessage) intent.getSerializableExtra("message");
            boolean delete = intent.getBooleanExtra("delete", false) ;
            boolean shield = intent.getBooleanExtra("shield", false) ;

            if (delete) {
                messageListPanel.onMsgDelect(message);
            }else {
                messageListPanel.onMsgSend(message);
            }
            if(shield){
                if(inputPanel !=null)
                    inputPanel.setaction(getActionList(false));
                // Sends the same "0","0" arguments as the unblock branch of refreshActionLayout;
                // the result is ignored by the empty subscriber.
                SheildRepository.getInstance().sheild(PersonalRepository.getInstance().getUserInfos().getUserId(),sessionId,"0","0")
                        .subscribe(new DefaultSubscriber<Object>() {
                        });
                Toast.makeText(getContext(),"已解除屏蔽，去联系吧~",Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before registration so that sessionId, the panels and the observers exist when
        // the first broadcast can arrive.
        parseIntent();
        //注册消息刷新的广播
        registerMessageRefreshReceiver();
    }

    private void registerMessageRefreshReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(MessageRefreshAction);
        // Only senders holding the app's RECEIVE_MSG permission can deliver to this receiver; the
        // maximum priority affects ordering only for ordered broadcasts.
        filter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(messageRefreshReceiver, filter, Manifest.permission.RECEIVE_MSG, null);
    }
    /**
     * 查询与该数字账号的历史消息（本地没有则从云端拉取），满足条件时调用回复接口
     * */
    private void checkLiaoGuestMsg(){
        // Runs only for session ids that StringUtil.checkNum accepts. Local history is queried
        // first, with no count limit; the server is asked only when nothing is stored locally.
        if(StringUtil.checkNum(sessionId)){
            NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P,0), QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, false).setCallback(new RequestCallback<List<IMMessage>>() {
                @Override
                public void onSuccess(List<IMMessage> param) {
                    if(param!=null&&(!param.isEmpty())){//有聊天记录
                        checkMessage(param);
                    }else {//没有聊天记录，需要从云端数据库拉去数据
                        // Pulls up to 100 messages for this P2P session from the server and
                        // applies the same check when any come back.
                        NIMClient.getService(MsgService.class).pullMessageHistory(MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P,0),
                                100, true).setCallback(new RequestCallback<List<IMMessage>>() {
                            @Override
                            public void onSuccess(List<IMMessage> param) {
                                if(param!=null&&(!param.isEmpty())){
                                    checkMessage(param);
                                }
                            }

                            @Override
                            public void onFailed(int code) { System.out.println("code:"+code);
                            }

                            @Override
                            public void onException(Throwable exception) {exception.printStackTrace();
                            }
                        });
                    }
                }

                // A failed local query ends the check silently, and no server pull is attempted.
                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {
                    exception.printStackTrace();
                }


            });
        }
    }

    /**
     * Sets has when any incoming message carries an AutoResponseAttachment whose remote extension
     * has contentType "1", and counts outgoing messages. replyChart is called only when both hold
     * and exactly one outgoing message exists. For example, one such auto-response plus one
     * outgoing text calls it, while the same history with two outgoing texts does not.
     */
    private void checkMessage(List<IMMessage> param){
        boolean has = false;
        int out = 0;
        for(IMMessage msg:param){
            MsgAttachment attachment =  msg.getAttachment();
            Map<String, Object> extension = msg.getRemoteExtension();
           if(msg.getDirect() == MsgDirectionEnum.In&&(attachment instanceof AutoResponseAttachment)&& extension!=null&&extension.containsKey("contentType")&&"1".equals(extension.get("contentType").toString())){
               has = true;
           }
           if(msg.getDirect() == MsgDirectionEnum.Out) out+=1;
        }

        if(has&&out==1){
            // Completion and errors are both swallowed, so a failed reply request leaves no trace
            // in the UI.
            ImChatRepository.getInstance().replyChart(sessionId).subscribe(new DefaultSubscriber<Object>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {

                }

            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because parseIntent later builds both panels on this view.
        rootView = inflater.inflate(R.layout.nim_message_fragment, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the SDK's current chatting account while the screen is hidden; onResume sets it
        // back to this session.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        inputPanel.onPause();
        messageListPanel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        messageListPanel.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
        // While the chat is visible, the volume keys adjust the voice-call stream.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in onActivityCreated; unregistering a receiver that was
        // never registered would throw.
        getActivity().unregisterReceiver(messageRefreshReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messageListPanel.onDestroy();
        // Removes the message and receipt observers that parseIntent registered.
        registerObservers(false);
    }

    /**
     * Back first collapses the input panel, then lets the list panel consume it; false tells the
     * host activity to handle back itself.
     */
    public boolean onBackPressed() {
        if (inputPanel.collapse(true)) {
            return true;
        }

        if (messageListPanel.onBackPressed()) {
            return true;
        }

        return false;
    }

    public void refreshMessageList() {
        messageListPanel.refreshMessageList();
    }

    /**
     * Requires the arguments "account", "type" and optionally "customization". A new Container and
     * a new list panel are created on every call, while an existing input panel is reloaded
     * instead of rebuilt.
     */
    private void parseIntent() {
        sessionId =  getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        customization = (SessionCustomization) getArguments().getSerializable("customization");

        container = new Container(getActivity(), sessionId, sessionType, this);

        creatListPanel();

        // Null only on first creation; a reused fragment keeps its panel and receives the new
        // container and customization.
        if (inputPanel == null) {
            inputPanel = new InputPanel(container, rootView, getActionList());
            inputPanel.setCustomization(customization);
        } else {
            inputPanel.reload(container, customization);
        }

        // The input panel's load-more asks for the page after currentPage, and refresh restarts at
        // page 1; both go through getImChatWords.
        if(inputPanel!=null){
            inputPanel.setCallBack(new InputPanel.CallBack() {
                @Override
                public void loadMoreList() {
                    getImChatWords(currentPage+1);
                }

                @Override
                public void refreshList() {
                    getImChatWords(1);
                }
            });
        }
        // The same test that adds the call action: the id must parse to a positive integer and
        // differ from "618239".
        if(StringUtil.parseInteger(sessionId)>0&&!sessionId.equals("618239")){
            inputPanel.showSendCommonLanguage();
        }else{
            inputPanel.hideSendHelloView();
        }

        // Paired with registerObservers(false) in onDestroy.
        registerObservers(true);

        if (customization != null) {
            messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
        }
    }
    /**
     * After every send reported by the list panel, history is rechecked through checkLiaoGuestMsg
     * to decide whether the reply request is due.
     */
    public void creatListPanel(){
        messageListPanel = new MessageListPanel(container, rootView, false, false);
        messageListPanel.setMesSendCallBack(new MessageListPanel.MsgSendCallBack() {
            @Override
            public void callBack(IMMessage message) {
                checkLiaoGuestMsg();
            }
        });

    }

    /**
     * The same observer instances are passed for both register and unregister, so the SDK can
     * match and remove them.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMessageReceipt(messageReceiptObserver, register);
    }

    /**
     * Posts at most one visit record per peer per calendar day. The timestamp stored on success is
     * compared by ifHasBehavior, so a failed request stores nothing and the next send tries again.
     */
    public void behaviorShareVisiting(String cUserId){
        if(ifHasBehavior(cUserId)){
            return ;
        }
        BehaviorB2CModel behaviorB2CModel = new BehaviorB2CModel();
        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
        if(userInfos!=null){
            behaviorB2CModel.setArchiveId(""+userInfos.getUserId());
        }
        behaviorB2CModel.setCityId(MyApplication.locationCityId);
        behaviorB2CModel.setcUserId(cUserId+"");
        behaviorB2CModel.setSourceType("3201");
        behaviorB2CModel.setStatisType("3");
        CommonRepository commonRepository = CommonRepository.getInstance();
        commonRepository.behaviorShareVisiting(behaviorB2CModel).subscribe(new DefaultSubscriber<BehaviorShareModel>() {
            @Override
            public void onNext(BehaviorShareModel behaviorShareModel) {
                super.onNext(behaviorShareModel);
                // Formatting to yyyy-MM-dd and parsing back drops the time of day, so a send in
                // the morning and one in the afternoon of the same day yield the same stored
                // value.
                String date = DateTimeHelper.formatDateTimetoString(new Date(),"yyyy-MM-dd");
                Date chatDate = DateTimeHelper.parseToDate(date);
                long time = DateTimeHelper.getTime(chatDate);
                PrefUtils.setLastBehavierTime(getActivity(), ""+time,cUserId);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    /**
     * Computes today's day-start timestamp the same way as behaviorShareVisiting. It returns false
     * when nothing is stored for the peer, and true only when the stored string equals today's
     * value.
     */
    public boolean ifHasBehavior(String cUserId){
        String date = DateTimeHelper.formatDateTimetoString(new Date(),"yyyy-MM-dd");
        Date chatDate = DateTimeHelper.parseToDate(date);
        long today = DateTimeHelper.getTime(chatDate);
        if(TextUtils.isEmpty(PrefUtils.getLastBehavierTime(getActivity(), cUserId)))
            return false;
        return (today+"").equals(PrefUtils.getLastBehavierTime(getActivity(), cUserId));
    }

    /**
     * Hook for subclasses to veto a send; here every message passes.
     */
    protected boolean isAllowSendMessage(final IMMessage message) {
        return true;
    }

    /**
     * Sets a push payload carrying the sender account and, for P2P, disables roaming. The message
     * is handed to the SDK and added to the list right away, before the send result is known.
     * Success records the daily visit; failure code 7101 turns the message into a local success
     * and adds a tip.
     */
    @Override
    public boolean sendMessage(final IMMessage message) {
        if (!isAllowSendMessage(message)) {
            return false;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("NIM_USER_SESSIONID",message.getFromAccount());
        // Replaces any push payload already on the message with this single-entry map.
        message.setPushPayload(map);

        if (SessionTypeEnum.P2P == message.getSessionType()) {
            if(message.getConfig()!=null){
                // An existing config is edited in place; otherwise a new one is created, so every
                // P2P message leaves here with roaming off.
                message.getConfig().enableRoaming = false;
            }else {
                CustomMessageConfig config = new CustomMessageConfig();
                config.enableRoaming = false;
                message.setConfig(config);
            }
        }

        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                behaviorShareVisiting(message.getSessionId());
            }

            @Override
            public void onFailed(int code) {
                if(code==7101){
                    // The message is shown as sent and its status is saved, and the list is
                    // redrawn; the notice is then added as a local tip that does not raise the
                    // unread count.
                    message.setStatus(MsgStatusEnum.success);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    messageListPanel.refreshMessageList();
                    IMMessage tip = MessageBuilder.createTipMessage(sessionId,sessionType);
                    tip.setContent("对方已屏蔽服务需求，暂不能联系");
                    tip.setStatus(MsgStatusEnum.success);
                    CustomMessageConfig config = new CustomMessageConfig();
                    config.enableUnreadCount = false;
                    tip.setConfig(config);
                    NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
                }
            }

            @Override
            public void onException(Throwable exception) {

            }
        });


        // Shows the message immediately; the send callback only adjusts status later.
        messageListPanel.onMsgSend(message);
        // Checked after every send so that the block tip appears as soon as the peer is on the
        // blacklist.
        judeSheild();
        return true;
    }

    /**
     * When the peer is blacklisted and no tip uuid is stored, saves a local SheildAttachment
     * message and records its uuid. The tip therefore appears once per session until
     * refreshActionLayout(false) deletes it and clears the stored uuid.
     */
    public void judeSheild(){
        boolean friend =  NIMClient.getService(FriendService.class).isInBlackList(sessionId);//判断对方联系人是否加入黑名单
       String uuid =  PrefUtils.getSheildUUid(getContext(),sessionId);
        if(friend&& TextUtils.isEmpty(uuid)){
            SheildAttachment attachment = new SheildAttachment(16);
            attachment.setContent("[对方已被您屏蔽，无法回复消息]");
            IMMessage message = MessageBuilder.createCustomMessage(sessionId,sessionType , attachment);
            message.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
            PrefUtils.setSheildUUid(getContext(),message.getSessionId(),message.getUuid());
        }
    }

    @Override
    public void onInputPanelExpand() {
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        return !inputPanel.isRecording();
    }

    /**
     * select is the new block state. Unblocking deletes the stored tip message and its uuid,
     * redraws the list, reports "0" to the server and shows a toast; blocking reports "1" and
     * shows a different toast. In both cases the action bar is rebuilt with the new state.
     */
    @Override
    public void refreshActionLayout(boolean select) {

        if(inputPanel!=null)
            inputPanel.setaction(getActionList(select));
        if(!select) {//变为不屏蔽状态，删除屏蔽提示消息
            String uuid = PrefUtils.getSheildUUid(getContext(), sessionId);
            if (!TextUtils.isEmpty(uuid)) {
                ArrayList<String> uuids = new ArrayList<>();
                uuids.add(uuid);
                List<IMMessage> list = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                // Only the first match is deleted; the preference is cleared even when no message
                // with that uuid is found.
                if (list != null && list.size() > 0) {
                    NIMClient.getService(MsgService.class).deleteChattingHistory(list.get(0));
                }
                PrefUtils.deleteSheild(getContext(), sessionId);
                messageListPanel.onMsgDelect(null);
            }
            SheildRepository.getInstance().sheild(PersonalRepository.getInstance().getUserInfos().getUserId(),sessionId,"0","0")
                    .subscribe(new DefaultSubscriber<Object>() {
                    });
            Toast.makeText(getContext(),"已解除屏蔽，去联系吧~",Toast.LENGTH_SHORT).show();

        } else {//变为屏蔽状态
            SheildRepository.getInstance().sheild(PersonalRepository.getInstance().getUserInfos().getUserId(),sessionId,"1","0")
                    .subscribe(new DefaultSubscriber<Object>() {
                    });
            Toast.makeText(getContext(),"屏蔽成功，对方无法主动联系您！",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works on a copy so that entries can be removed while iterating. ChangePhoneAttachment
     * messages are dropped from the batch and deleted from local history, so they are never shown.
     * A read receipt is sent only when at least one message remains.
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            List<IMMessage> messageList = new ArrayList<>(messages);//复制一份，便于删除其中的消息
            for(Iterator iterator = messageList.iterator(); iterator.hasNext();) {
                IMMessage msg = (IMMessage) iterator.next();
                MsgAttachment attachment =  msg.getAttachment();
                if(attachment instanceof ChangePhoneAttachment){
                    iterator.remove();
                    NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
                }
            }
            if(messageList.isEmpty()) return;
            messageListPanel.onIncomingMessage(messageList);
            sendMsgReceipt(); // 发送已读回执
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results, such as those of picker actions started from the input panel, to the
        // input panel.
        inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order is image, location (except for the excluded ids), block action with the current
     * blacklist state, customization actions, then the call action for positive numeric ids other
     * than "618239".
     */
    protected List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new ImageAction());

        if ((!"618239".equals(sessionId))&&(!sessionId.contains("ld_") )&&(!"uu_999999999".equals(sessionId))) {//增加判断系统客服不能进行位置分享ld_
            actions.add(new LocationAction());
        }
        actions.add(new SheildAction(isSheild()));
        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }
        if(StringUtil.parseInteger(sessionId)>0&&!sessionId.equals("618239")){//电话联系
            CallAction action = new CallAction();
            action.setCallBack(new CallAction.CallBack() {
                @Override
                public void callBack() {
                    // Tapping the call action opens the input panel's voice layout rather than
                    // placing a call here.
                    inputPanel.showVoiceLayout();
                }
            });
            actions.add(action);
        }
        return actions;
    }

    /**
     * Same set as the no-argument version, but the block state is passed in and the block action
     * comes before location; used after a block or unblock so the toggle shows the new state
     * before the blacklist is read again.
     */
    protected List<BaseAction> getActionList(boolean sheild) {
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new ImageAction());
        actions.add(new SheildAction(sheild));
        if ((!"618239".equals(sessionId))&&(!sessionId.contains("ld_") )&&(!"uu_999999999".equals(sessionId))) {//增加判断系统客服不能进行位置分享ld_
            actions.add(new LocationAction());
        }

        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }
        if(StringUtil.parseInteger(sessionId)>0&&!sessionId.equals("618239")){//电话联系
            CallAction action = new CallAction();
            action.setCallBack(new CallAction.CallBack() {
                @Override
                public void callBack() {
                    inputPanel.showVoiceLayout();
                }
            });
            actions.add(action);
        }
        return actions;
    }

    /**
     * Reads the SDK blacklist directly each time, so the result follows whatever the SDK currently
     * holds.
     */
    public boolean isSheild(){
        return  NIMClient.getService(FriendService.class).isInBlackList(sessionId);//判断对方联系人是否加入黑名单
    }
    // 发送已读回执
    private void sendMsgReceipt() {
        messageListPanel.sendReceipt();
    }

    /**
     * 已读回执监听
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver = new Observer<List<MessageReceipt>>() {
        // The receipt contents are ignored; the list panel is asked to refresh its receipt state.
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
            receiveReceipt();
        }
    };

    public void receiveReceipt() {

        messageListPanel.receiveReceipt();
    }

    /**
     * Ignores taps that PreventButtonContinueClickUtil treats as a fast double click and runs only
     * when sessionId parses to a positive integer. currentPage is set before the request so the
     * callbacks can read it.
     */
    public void getImChatWords(int currentPage) {
        if(!PreventButtonContinueClickUtil.isFastDoubleClick()) {
            if (StringUtil.parseInteger(sessionId) > 0) {
                this.currentPage = currentPage;
                final UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                ImChatRepository.getInstance().getImChatWords(currentPage).subscribe(new DefaultSubscriber<ImChatResultModel>() {
                    @Override
                    public void onNext(ImChatResultModel imChatResultModel) {
                        super.onNext(imChatResultModel);
                        inputPanel.stopRefreshOrLoadMore();
                        if (imChatResultModel != null) {
                            // Reads the field rather than the argument, so the value compared is
                            // whatever the last call set.
                            if (MessageFragment.this.currentPage == 1) {
                                MessageFragment.this.imChatModels.clear();
                            }
                            boolean needAddPage = false;//是否加载到了新数据，没有则回退页码
                            // New items are appended only when the result holds something not
                            // already loaded. For example, with currentPage 3 and a result fully
                            // contained in the list, the page drops back to 2, so the next
                            // load-more requests page 3 again. An empty page-1 result also counts
                            // as contained, leaving currentPage at 0, so the next load-more asks
                            // for page 1.
                            if(!imChatModels.containsAll(imChatResultModel.getList())){
                                imChatModels.addAll(imChatResultModel.getList());
                                needAddPage = true;
                            }
                            if(!needAddPage&&MessageFragment.this.currentPage>=1){
                                MessageFragment.this.currentPage--;
                            }
                            // Passes the whole accumulated list, plus the user's nickname or an
                            // empty string when no user info is held.
                            inputPanel.showData(imChatModels, userModel!=null?userModel.getNickName():"");
                            if (imChatModels.size() == 0) {
                                inputPanel.showEmptyView();
                            } else {
                                inputPanel.showContentView();
                            }
                        } else {
                            inputPanel.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        inputPanel.stopRefreshOrLoadMore();
                        // A failure also rolls the page back, but the error view replaces content
                        // only when nothing has been loaded yet.
                        if(MessageFragment.this.currentPage>=1){
                            MessageFragment.this.currentPage--;
                        }
                        if (imChatModels.size() == 0) {
                            inputPanel.showErrorView();
                        }
                    }
                });
            }
        }
    }
}
