/*
 * Keeps search history per search type in the local database and queries SearchService for
 * buildings, agents and VR evaluations. History is capped at ten rows per type: addSearchHistory
 * first removes a matching entry, or one row when the type is full, and then inserts.
 * getSearchHistory returns the ten highest Ids. Agents can also be kept in an in-memory map
 * through saveAgent and read back with getLocalAgent; that map lives only as long as this
 * instance.
 */
package com.taldetor.jzhf.data.repository;

import android.text.TextUtils;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.SearchService;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.SearchBuildModel2;
import com.taldetor.jzhf.yunxin.model.VrEvaluateBody;
import com.taldetor.jzhf.util.Reqsecurer;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;

public class SearchRepository extends DataRepository {
    private static SearchRepository INSTANCE;

    private com.taldetor.jzhf.model.dao.SearchHistoryModelDao mSearchHistoryModelDao;

    private SearchRepository() {
        mSearchHistoryModelDao = provideDaoSession().getSearchHistoryModelDao();
    }
    public static SearchRepository getInstance(){
        if(INSTANCE == null){
            INSTANCE = new SearchRepository();
        }
        return INSTANCE;
    }

    public List<com.taldetor.jzhf.model.SearchHistoryModel> getSearchHistory(String type) {
        return getSearchHistory(false/**搜索历史允许为空buildId*/, type);
    }
    /**
     * With noEmptyFilter set, rows whose BuildID is the literal string "null" are dropped. Either
     * way only rows of the given type come back, highest Id first, ten at most.
     */
    public List<com.taldetor.jzhf.model.SearchHistoryModel> getSearchHistory( boolean noEmptyFilter, String type) {
        if(noEmptyFilter){
            return mSearchHistoryModelDao.queryBuilder().limit(10).orderDesc(com.taldetor.jzhf.model.dao.SearchHistoryModelDao.Properties.Id).where(com.taldetor.jzhf.model.dao.SearchHistoryModelDao.Properties.BuildID.notEq("null"),com.taldetor.jzhf.model.dao.SearchHistoryModelDao.Properties.SearchType.eq(type)).list();
        }
        return mSearchHistoryModelDao.queryBuilder().limit(10).orderDesc(com.taldetor.jzhf.model.dao.SearchHistoryModelDao.Properties.Id).where(com.taldetor.jzhf.model.dao.SearchHistoryModelDao.Properties.SearchType.eq(type)).list();
    }
    /**
     * Deletes in SQL without detaching entities, so entity objects already held in the DAO's
     * identity scope stay as they are.
     */
    public void clearSearchHistory(String type) {
        //根据类型清空历史
        mSearchHistoryModelDao.queryBuilder().where(com.taldetor.jzhf.model.dao.SearchHistoryModelDao.Properties.SearchType.eq(type)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void clearSearchHistory() {
        // Removes history of all types; the delete runs through rx and is not awaited.
        mSearchHistoryModelDao.rx().deleteAll().subscribe();
    }
    public void addSearchHistory(com.taldetor.jzhf.model.SearchHistoryModel searchModel) {
        if(searchModel == null)
            return;

        // A match needs the same name and type, plus the same buildID when the new entry has one.
        QueryBuilder<com.taldetor.jzhf.model.SearchHistoryModel> builder = mSearchHistoryModelDao.queryBuilder().limit(1).where(com.taldetor.jzhf.model.dao.SearchHistoryModelDao.Properties.Name.eq(searchModel.getName()),com.taldetor.jzhf.model.dao.SearchHistoryModelDao.Properties.SearchType.eq(searchModel.getSearchType()));
        if(!TextUtils.isEmpty(searchModel.getBuildID())){
            builder.where(com.taldetor.jzhf.model.dao.SearchHistoryModelDao.Properties.BuildID.eq(searchModel.getBuildID()));
        }
        com.taldetor.jzhf.model.SearchHistoryModel history= builder.unique();
        // For a new search with exactly ten rows of its type, the first row the unordered query
        // returns is deleted, so ten become nine and the insert brings the count back to ten; with
        // fewer rows nothing is removed.
        if(history == null){
            List<com.taldetor.jzhf.model.SearchHistoryModel> list = mSearchHistoryModelDao.queryBuilder().where(com.taldetor.jzhf.model.dao.SearchHistoryModelDao.Properties.SearchType.eq(searchModel.getSearchType())).list();
            if(list != null && list.size() == 10){
                mSearchHistoryModelDao.delete(list.get(0));
            }
        }else{
            // An existing match is deleted so the inserted entry is the only copy of that search.
            mSearchHistoryModelDao.delete(history);
        }
        mSearchHistoryModelDao.rx().insert(searchModel).subscribe();
    }

    public Observable<SearchBuildModel2> searchBuild(String key, String searchtype ,String cityId,String page) {

       return this.transform(RetrofitFactory.createTestService(SearchService.class).searchBuild(key,searchtype,cityId,page));
    }
    public Observable<SearchBuildModel2> searchBuildNotType(String searchtype ,String cityId,String page) {
        return this.transform(RetrofitFactory.createTestService(SearchService.class).searchBuildNotType(searchtype,cityId,page));
    }

    private HashMap<String,AgentModel> agents;
    /**
     * Returns the agent stored for the mobile, or null. The first call only creates the map, so
     * nothing is found until saveAgent has stored an entry.
     */
    public AgentModel getLocalAgent(String mobile){
        if(agents == null){
            agents = new HashMap<>();
            return null;
        }
        if(agents.containsKey(mobile)){
            return agents.get(mobile);
        }
        return null;
    }

    /**
     * Stores or replaces the agent for a mobile, creating the map if getLocalAgent has not done
     * so.
     */
    public void saveAgent(String mobile,AgentModel agent){
        if(agents==null){
            agents=new HashMap<>();
        }
        agents.put(mobile,agent);
    }
    public Observable<AgentModel> searchAgentByTel(String mobile) {

        // The mobile is encrypted, and the city comes from the current location, which must be
        // set.
        return this.transform(RetrofitFactory.createTestService(SearchService.class).searchAgentByTel(Reqsecurer.encrypt(mobile)
                ,CommonRepository.getInstance().getCurrentLocate().getCityID()));
    }

    public Observable<AgentModel> searchAgentById(String agentId) {

        return this.transform(RetrofitFactory.createTestService(SearchService.class).searchAgentById(agentId));

    }

    public Observable<Object> vrServiceEva(VrEvaluateBody vrEvaluateBody) {
        // Passes the body's eight fields as separate arguments.
        return this.transform(RetrofitFactory.createTestService(SearchService.class).vrServiceEva(
                vrEvaluateBody.getArchiveId(),
                vrEvaluateBody.getCaseId(),
                vrEvaluateBody.getCaseType(),
                vrEvaluateBody.getCityId(),
                vrEvaluateBody.getEvaContent(),
                vrEvaluateBody.getEvaStar(),
                vrEvaluateBody.getEvaTagIndex(),
                vrEvaluateBody.getWxId()));
    }
}
