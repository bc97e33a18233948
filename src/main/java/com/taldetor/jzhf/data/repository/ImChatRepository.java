/*
 * Sends IM common-phrase changes to the server: each method builds ImChatService through
 * RetrofitFactory.createTestService and passes the call's Single through the inherited
 * transformSingle.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.yunxin.data.ImChatService;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Single;

/**
 * IM常用语（新版，由注入提供）
 */
@Singleton
public class ImChatRepository extends DataRepository {

    @Inject
    public ImChatRepository() {
    }

    public Single<Object> updateImChatWords(String wordsTemplate, String wordId, String userId) {
        return transformSingle(RetrofitFactory.createTestService(ImChatService.class).updateImChatWords(wordsTemplate, wordId, userId));
    }

    /**
     * Takes the same text and user as the update, but without a word id.
     */
    public Single<Object> createImChat(String wordsTemplate, String userId) {
        return transformSingle(RetrofitFactory.createTestService(ImChatService.class).createImChat(wordsTemplate, userId));
    }
}
