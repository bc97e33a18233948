/*
 * Wraps the system-message service. One call fetches the message list for a given custom id
 * together with the current user's id, and the other marks a message by its id. Both return the
 * inherited transform of the raw Observable.
 */
package com.taldetor.jzhf.yunxin.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.repository.DataRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.yunxin.data.SystemMessageService;
import com.taldetor.jzhf.yunxin.model.SystemMassageResult;

import rx.Observable;

public class SystemMassageRepository extends DataRepository {
    private static SystemMassageRepository INSTANCE;
    public static SystemMassageRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SystemMassageRepository();
        }
        return INSTANCE;
    }
    /**
     * The user id is read from PersonalRepository at call time, so the user info must already be
     * loaded before this is called.
     */
    public Observable<SystemMassageResult> getRemoteMessageList(String customId) {
        Observable observable = RetrofitFactory.createTestService(SystemMessageService.class)
                .getMessageList(customId, PersonalRepository.getInstance().getUserInfos().getUserId());
        return transform(observable);
    }

    public Observable<Object> UpdateSystemRead(String messageId){
        Observable observable = RetrofitFactory.createTestService(SystemMessageService.class)
                .setMessageList(messageId);
        return transform(observable);
    }
}
