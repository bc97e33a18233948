/*
 * Stores push messages in the local database through the greenDAO PushMessageModelDao, reached
 * through one lazily created instance.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.model.PushMessageModel;
import com.taldetor.jzhf.model.dao.PushMessageModelDao;

import java.util.List;

public class PushMessageRepository extends DataRepository {

    private static PushMessageRepository INSTANCE;

    private PushMessageModelDao pushMessageModelDao;

    private PushMessageRepository(){
        pushMessageModelDao = provideDaoSession().getPushMessageModelDao();
    }

    public static PushMessageRepository getInstance(){
        if(INSTANCE == null){
            INSTANCE = new PushMessageRepository();
        }
        return INSTANCE;
    }

    public List<PushMessageModel> getPushMessageList() {
        // Returns every stored message; the query sets no order.
        return pushMessageModelDao.queryBuilder().list();
    }

    public void addPushMessage(PushMessageModel pushMessageModel) {
        // insertOrReplace overwrites a row with the same key, so adding a message again does not
        // duplicate it.
        pushMessageModelDao.insertOrReplace(pushMessageModel);
    }

    public void updatePushMessage(PushMessageModel pushMessageModel) {
        // update writes only to an existing row matched by the entity's key.
        pushMessageModelDao.update(pushMessageModel);
    }
}
