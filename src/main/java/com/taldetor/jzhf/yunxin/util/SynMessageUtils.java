package com.taldetor.jzhf.yunxin.util;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步聊天记录：把与某账号的云端历史消息全部拉取并保存到本地
 */
public class SynMessageUtils {

    private static final int PAGE_SIZE = 100;

    private final List<IMMessage> messages = new ArrayList<>();

    public interface OnSynListener {
        /**
         * Called once the whole history is stored locally, with every pulled message, newest first.
         */
        void onSyn(List<IMMessage> result);
    }

    /**
     * Pulls the history page by page, from the newest message back, until a page comes back short. A failed pull
     * stops the sync without calling the listener.
     */
    public void getAllMessages(String sessionId, OnSynListener listener) {
        pull(MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0), sessionId, listener);
    }

    private void pull(IMMessage anchor, final String sessionId, final OnSynListener listener) {
        NIMClient.getService(MsgService.class).pullMessageHistoryEx(anchor, 0, PAGE_SIZE, QueryDirectionEnum.QUERY_OLD, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        if (param != null) {
                            messages.addAll(param);
                        }
                        if (param == null || param.size() < PAGE_SIZE) {
                            listener.onSyn(messages);
                        } else {
                            // The page is newest first, so its last message is the oldest one pulled so far.
                            IMMessage oldest = param.get(param.size() - 1);
                            pull(MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, oldest.getTime()), sessionId, listener);
                        }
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
}
