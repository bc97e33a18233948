/*
 * Fetches page "1" of system messages through the repository and calls the listener when the
 * request ends. It sets the stored system-message tag only when asked to and the page is
 * non-empty.
 */
package com.taldetor.jzhf.ui.module.im.utils;

import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.yunxin.model.SystemMassageResult;
import com.taldetor.jzhf.yunxin.repository.SystemMassageRepository;

import javax.inject.Inject;

/**
 * 从服务器同步系统消息
 */
public class SysNoticeSyncUtil {
    private final PrefManager mPrefManager;

    public interface OnSyncListener {
        void onSynced();
    }

    @Inject
    public SysNoticeSyncUtil(PrefManager prefManager) {
        mPrefManager = prefManager;
    }

    /**
     * 取第一页系统消息，完成（成功或失败）后回调
     *
     * @param showTips 有系统消息时是否在消息页标出（推送已带来消息时已标出，传 false）
     */
    public void getMessageData(boolean showTips, OnSyncListener listener) {
        // No lifecycle binding is applied here, and listener must not be null because both the
        // success and the error path call it.
        SystemMassageRepository.getInstance().getRemoteMessageList("1").subscribe(new DefaultSubscriber<SystemMassageResult>() {
            @Override
            public void onNext(SystemMassageResult result) {
                super.onNext(result);
                // A null or empty list leaves the tag as it was; this method never clears it.
                if (showTips && result.getList() != null && !result.getList().isEmpty()) {
                    mPrefManager.setSystemMessageTag(true);
                }
                listener.onSynced();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onSynced();
            }
        });
    }
}
