/*
 * Serves the Flutter message page from the NIM SDK. One shared instance keeps count of how many
 * recent sessions Flutter has been given: loadRecentSessions resets it to one page, and
 * loadMoreImSession adds a page. Each load then sends the whole loaded list as JSON text through
 * the application's boost listener. setMemberRepository must run before any load, since sending
 * reads the user id through that repository.
 */
package com.taldetor.jzhf.flutter.im;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.taldetor.jzhf.App;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.MemberRepository;
import com.taldetor.jzhf.util.IListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Flutter 消息页的最近会话：分页交给 Flutter（imRecentSessions），以及未读数和删除会话
 */
public class NIMRecentSessionsInteractor {
    private static final int PAGE_SIZE = 20;
    /** 客服房房的两个账号，它们的会话是系统消息 */
    private static final List<String> SYSTEM_ACCOUNTS = Arrays.asList("618239", "uu_999999999");

    private static NIMRecentSessionsInteractor instance;
    private MemberRepository mMemberRepository;
    /** 已交给 Flutter 的会话数 */
    private int mLoadedCount;

    private NIMRecentSessionsInteractor() {
    }

    public static synchronized NIMRecentSessionsInteractor getInstance() {
        if (instance == null) {
            instance = new NIMRecentSessionsInteractor();
        }
        return instance;
    }

    public void setMemberRepository(MemberRepository memberRepository, PrefManager prefManager) {
        mMemberRepository = memberRepository;
    }

    /** 第一页最近会话交给 Flutter */
    public void loadRecentSessions() {
        mLoadedCount = PAGE_SIZE;
        sendRecentSessions();
    }

    /** 再多一页 */
    public void loadMoreImSession() {
        mLoadedCount += PAGE_SIZE;
        sendRecentSessions();
    }

    /** 已加载的会话（最新的在前）以 JSON 数组交给 Flutter；未登录时为空数组 */
    private void sendRecentSessions() {
        List<RecentContact> page = new ArrayList<>();
        // With no logged-in user the empty list is sent, which Flutter receives as [].
        if (!TextUtils.isEmpty(mMemberRepository.getUserInfos().getUserId())) {
            List<RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
            // Each send starts again from the first session, so after two loadMoreImSession calls
            // 60 are asked for; with only 45 sessions, min gives 45.
            page.addAll(recents.subList(0, Math.min(mLoadedCount, recents.size())));
        }
        App.getInstance().getBoostLifecycleListener()
                .invokeFlutterMethod("imRecentSessions", NIMSessionParser.convertRecentContactList(page).toString());
    }

    /** 系统消息（客服房房）的未读数 */
    public void getSystemMessageUnReadCount(IListener.One<Integer> listener) {
        int count = 0;
        for (RecentContact recent : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            // Only sessions with the two listed accounts count. The listener is called on this
            // thread with the sum, which is 0 when none match.
            if (SYSTEM_ACCOUNTS.contains(recent.getContactId())) {
                count += recent.getUnreadCount();
            }
        }
        listener.onListen(count);
    }

    public int getAllUnReadCount() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    /** 从最近会话中删除与该账号的单聊 */
    public void deleteRecentContactByAccount(String account) {
        NIMClient.getService(MsgService.class).deleteRecentContact2(account, SessionTypeEnum.P2P);
    }
}
