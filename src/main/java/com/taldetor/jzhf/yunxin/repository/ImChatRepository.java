/*
 * Builds the chat feature's network calls through a Retrofit service interface and passes each raw
 * Observable to the inherited transform to get a typed stream. Two of the three calls read the
 * current user from PersonalRepository to attach its user id. The class is reached through a
 * lazily created shared instance.
 */
package com.taldetor.jzhf.yunxin.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.repository.DataRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.yunxin.data.ImChatService;
import com.taldetor.jzhf.yunxin.model.CustomerQuestionModel;
import com.taldetor.jzhf.yunxin.model.ImChatResultModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ImChatRepository extends DataRepository {
    private static ImChatRepository INSTANCE;
    public static ImChatRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ImChatRepository();
        }
        return INSTANCE;
    }


    /**
     * Requests one page of chat words with a fixed page size of 20. When no user info is
     * available, the user id argument is passed as null rather than being left out.
     */
    public Observable<ImChatResultModel> getImChatWords(int currentPage){
        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
        Observable observable = RetrofitFactory.createTestService(ImChatService.class)
                .getImChatWords(currentPage,20,userInfos!=null?userInfos.getUserId():null);
        return transform(observable);
    }

    public Observable<CustomerQuestionModel> getCustomerQuestion(){
        Observable observable = RetrofitFactory.createTestService(ImChatService.class)
                .getCustomerQuestion("1",1);
        return transform(observable);
    }

    public Observable<Object> replyChart(String archiveId){
        Map<String,Object> map = new HashMap<>();
        map.put("archiveId",archiveId);
        map.put("fromChart","0");
        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
        // The user id key is added only when user info exists, so without it the request map
        // carries just archiveId and fromChart.
        if (userInfos!=null){
            map.put("youyouUserId",userInfos.getUserId());
        }
        Observable observable = RetrofitFactory.createTestService(ImChatService.class).replyChart(map);
        return transform(observable);
    }
}
