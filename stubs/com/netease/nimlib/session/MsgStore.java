// Part of the NetEase NIM SDK stand-in: MsgService and MsgServiceObserve. Each account has its local store of
// sessions and recent contacts (the SDK's on-device database); sent messages go to NimCloud, the server side.
package com.netease.nimlib.session;

import android.net.Uri;

import com.netease.nimlib.NimCloud;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.NimFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds each account's sessions, recent contacts and unread counts only in memory, unlike the real
 * SDK's on-device database, so nothing stored here outlives the process. A sent message succeeds
 * on a task posted through NimCore as soon as the account is logged in, with no round trip to a
 * real server.
 */
public class MsgStore implements MsgService, MsgServiceObserve {

    /** The local store of one account: the messages of each session, oldest first, and the recent contacts. */
    private static class Local {
        final Map<String, List<IMMessage>> sessions = new HashMap<>();
        final Map<String, RecentContactImpl> recents = new LinkedHashMap<>();
    }

    private final Map<String, Local> locals = new HashMap<>();
    private Local local = new Local();
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private MsgAttachmentParser parser;

    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();

    /** Switches to the local store of account (null: logged out) and takes in what the server held for it. */
    public void open(String account) {
        synchronized (this) {
            String key = account == null ? "" : account;
            local = locals.get(key);
            if (local == null) {
                local = new Local();
                locals.put(key, local);
            }
            chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        }
        if (account != null) {
            for (IMMessage msg : NimCloud.takePending()) {
                receive(msg);
            }
        }
    }

    public MsgAttachmentParser getParser() {
        return parser;
    }

    // ---- the local store

    private List<IMMessage> session(String sessionId) {
        List<IMMessage> list = local.sessions.get(sessionId);
        if (list == null) {
            list = new ArrayList<>();
            local.sessions.put(sessionId, list);
        }
        return list;
    }

    private IMMessage find(String uuid) {
        for (List<IMMessage> list : local.sessions.values()) {
            for (IMMessage m : list) {
                if (m.getUuid().equals(uuid)) {
                    return m;
                }
            }
        }
        return null;
    }

    /** Puts msg in its session by time (after messages of the same time); a stored copy of it is replaced. */
    private synchronized void insert(IMMessage msg) {
        if (msg.getTime() == 0 && msg instanceof IMMessageImpl) {
            ((IMMessageImpl) msg).setTime(System.currentTimeMillis());
        }
        List<IMMessage> list = session(msg.getSessionId());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(msg.getUuid())) {
                list.remove(i);
                break;
            }
        }
        int at = list.size();
        while (at > 0 && list.get(at - 1).getTime() > msg.getTime()) {
            at--;
        }
        list.add(at, msg);
        RecentContactImpl recent = local.recents.get(msg.getSessionId());
        if (recent == null) {
            recent = new RecentContactImpl(msg.getSessionId(), msg.getSessionType());
            local.recents.put(msg.getSessionId(), recent);
        }
        if (recent.getLast() == null || recent.getLast().getTime() <= msg.getTime()) {
            recent.setLast(msg);
        }
    }

    /** Whether a message received in its session counts as unread now. */
    private boolean countsUnread(IMMessage msg) {
        return msg.getDirect() == MsgDirectionEnum.In
                && (msg.getConfig() == null || msg.getConfig().enableUnreadCount)
                && !msg.getSessionId().equals(chattingAccount);
    }

    private void fireRecent(String sessionId) {
        RecentContactImpl recent;
        synchronized (this) {
            recent = local.recents.get(sessionId);
        }
        if (recent != null) {
            NimCore.fire(recentObservers, Collections.<RecentContact>singletonList(recent));
        }
    }

    /** A message for this account arrives (from NimCloud): stored, counted, handed to the observers. */
    public void receive(IMMessage msg) {
        synchronized (this) {
            insert(msg);
            if (countsUnread(msg)) {
                local.recents.get(msg.getSessionId()).unreadCount++;
            }
        }
        NimCore.fire(receiveObservers, Collections.singletonList(msg));
        fireRecent(msg.getSessionId());
    }

    // ---- MsgService

    @Override
    public InvocationFuture<Void> sendMessage(final IMMessage msg, boolean resend) {
        // The resend flag is ignored here, so a resend is stored and sent like a new message; the
        // real SDK uses it to mark that a failed message is being sent again.
        final NimFuture<Void> future = new NimFuture<>();
        final String account = NimCore.get().getAccount();
        if (msg.getFromAccount() == null) {
            msg.setFromAccount(account);
        }
        msg.setDirect(MsgDirectionEnum.Out);
        msg.setStatus(MsgStatusEnum.sending);
        insert(msg);
        fireRecent(msg.getSessionId());
        NimCore.post(() -> {
            if (NimCore.get().getStatus() != StatusCode.LOGINED) {
                msg.setStatus(MsgStatusEnum.fail);
                NimCore.fire(statusObservers, msg);
                future.finish(null, NimCore.CODE_NOT_LOGGED_IN);
                return;
            }
            if (msg.getAttachment() instanceof FileAttachment) {
                FileAttachment file = (FileAttachment) msg.getAttachment();
                if (file.getUrl() == null && file.getPath() != null) {
                    file.setUrl(Uri.fromFile(new File(file.getPath())).toString());
                }
            }
            msg.setStatus(MsgStatusEnum.success);
            NimCloud.keep(account, msg);
            NimCore.fire(statusObservers, msg);
            future.finish(null, 200);
        });
        return future;
    }

    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage msg) {
        // Nothing is sent here and receiptObservers are never fired from this class, so
        // observeMessageReceipt observers get no receipts. The real SDK sends a read receipt to
        // the other side of the session.
        return NimFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
        synchronized (this) {
            boolean stored = find(msg.getUuid()) != null;
            insert(msg);
            if (!stored && countsUnread(msg)) {
                local.recents.get(msg.getSessionId()).unreadCount++;
            }
        }
        if (notify) {
            NimCore.fire(receiveObservers, Collections.singletonList(msg));
        }
        fireRecent(msg.getSessionId());
        return NimFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage msg, boolean notify, long time) {
        if (msg instanceof IMMessageImpl) {
            ((IMMessageImpl) msg).setTime(time);
        }
        return saveMessageToLocal(msg, notify);
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage msg) {
        List<IMMessage> list = local.sessions.get(msg.getSessionId());
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(msg.getUuid())) {
                list.remove(i);
                break;
            }
        }
        RecentContactImpl recent = local.recents.get(msg.getSessionId());
        if (recent != null && recent.getLast() != null && recent.getLast().getUuid().equals(msg.getUuid())) {
            recent.setLast(list.isEmpty() ? null : list.get(list.size() - 1));
        }
    }

    @Override
    public synchronized void updateIMMessage(IMMessage msg) {
        if (find(msg.getUuid()) != null) {
            insert(msg);
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage msg) {
        updateIMMessage(msg);
        NimCore.fire(statusObservers, msg);
    }

    private static long anchorTime(IMMessage anchor) {
        return anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
    }

    /** Up to limit messages of list on the given side of the anchor, the nearest ones, oldest first. */
    static List<IMMessage> around(List<IMMessage> list, IMMessage anchor, QueryDirectionEnum direction, int limit) {
        List<IMMessage> result = new ArrayList<>();
        long t = anchorTime(anchor);
        for (IMMessage m : list) {
            if (m.getUuid().equals(anchor.getUuid())) {
                continue;
            }
            if (direction == QueryDirectionEnum.QUERY_OLD ? m.getTime() < t : m.getTime() > anchor.getTime()) {
                result.add(m);
            }
        }
        if (result.size() > limit) {
            result = direction == QueryDirectionEnum.QUERY_OLD
                    ? new ArrayList<>(result.subList(result.size() - limit, result.size()))
                    : new ArrayList<>(result.subList(0, limit));
        }
        return result;
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = around(session(anchor.getSessionId()), anchor, direction, limit);
        if (!asc) {
            Collections.reverse(result);
        }
        return NimFuture.success(result);
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        List<IMMessage> ofType = new ArrayList<>();
        for (IMMessage m : session(anchor.getSessionId())) {
            if (m.getMsgType() == type) {
                ofType.add(m);
            }
        }
        List<IMMessage> result = around(ofType, anchor, QueryDirectionEnum.QUERY_OLD, limit);
        Collections.reverse(result);
        return NimFuture.success(result);
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        for (String uuid : uuids) {
            IMMessage m = uuid == null ? null : find(uuid);
            if (m != null) {
                result.add(m);
            }
        }
        return result;
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return pullMessageHistoryEx(anchor, 0, limit, QueryDirectionEnum.QUERY_OLD, persist);
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, boolean persist) {
        String account = NimCore.get().getAccount();
        if (account == null) {
            return NimFuture.failed(NimCore.CODE_NOT_LOGGED_IN);
        }
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage m : around(NimCloud.history(account, anchor.getSessionId()), anchor, direction, Integer.MAX_VALUE)) {
            boolean inRange = toTime == 0 || (direction == QueryDirectionEnum.QUERY_OLD ? m.getTime() >= toTime : m.getTime() <= toTime);
            if (inRange) {
                result.add(m);
            }
        }
        if (result.size() > limit) {
            result = direction == QueryDirectionEnum.QUERY_OLD
                    ? new ArrayList<>(result.subList(result.size() - limit, result.size()))
                    : new ArrayList<>(result.subList(0, limit));
        }
        if (persist) {
            synchronized (this) {
                for (IMMessage m : result) {
                    if (find(m.getUuid()) == null) {
                        insert(m);
                    }
                }
            }
        }
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            Collections.reverse(result);
        }
        return NimFuture.success(result);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimFuture.success(queryRecentContactsBlock());
    }

    @Override
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> result = new ArrayList<RecentContact>(local.recents.values());
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    @Override
    public synchronized void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        // Recent contacts are keyed by session id alone and sessionType is ignored, so a
        // one-to-one session and a team session with the same id share one entry here. The real
        // SDK tells them apart by session type.
        local.recents.remove(account);
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (RecentContactImpl r : local.recents.values()) {
            total += r.unreadCount;
        }
        return total;
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            RecentContactImpl recent = local.recents.get(account);
            if (recent == null || recent.unreadCount == 0) {
                return;
            }
            recent.unreadCount = 0;
        }
        fireRecent(account);
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            chattingAccount = account;
        }
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    // ---- MsgServiceObserve

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimCore.register(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NimCore.register(statusObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        NimCore.get().observeCustomNotification(observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        NimCore.register(receiptObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimCore.register(recentObservers, observer, register);
    }
}
