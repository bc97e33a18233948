package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.AgentService;
import com.taldetor.jzhf.data.api.HousesService;
import com.taldetor.jzhf.jsdata.AgentInfoCallBack;
import com.taldetor.jzhf.model.AgentInfoDetailModel;
import com.taldetor.jzhf.model.AgentServiceZoneModel;
import com.taldetor.jzhf.model.AttentionModel;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.HouseCollectionModel;
import com.taldetor.jzhf.model.HouseHistoryModel;
import com.taldetor.jzhf.model.NearbyAgentModel;
import com.taldetor.jzhf.model.SaleUserModel;
import com.taldetor.jzhf.model.dao.AgentInfoCallBackDao;

import java.util.List;

import rx.Observable;

/**
 * 经纪人相关Repository
 */


public class AgentRepository extends DataRepository {
    /**
     * DAO for locally stored agent records, taken once from the DAO session when the singleton is
     * built.
     */
    private AgentInfoCallBackDao mAgentInfoCallBackDao;
    private static AgentRepository instance ;
    /**
     * Last result of getAgentInfos (null when the table is empty), shared by every caller of the
     * singleton.
     */
    private static List<AgentInfoCallBack> agentList;
    private static AgentInfoCallBack currentAgent;

    private AgentRepository() {
        mAgentInfoCallBackDao = provideDaoSession().getAgentInfoCallBackDao();
    }
    public static AgentRepository getInstance() {
        if (instance == null) {
            instance = new AgentRepository();
        }
        return instance;
    }

    /**
     * 获取经纪人信息
     */
    public List<AgentInfoCallBack> getAgentInfos() {
        List<AgentInfoCallBack> list = mAgentInfoCallBackDao.loadAll();
        // A null or empty load clears the cache, so this returns null when the table has no rows,
        // including after delAgentInfo empties the table.
        if (list != null  &&  list.size() > 0) {
            agentList = list;
        } else {
            agentList = null;
        }
        return agentList;
    }

    /**
     * 获取经纪人信息
     */
    public AgentInfoCallBack getAngentInfoById(String id) {
        // limit(1) means unique() never sees more than one row when several share an agent id.
        // currentAgent is overwritten on every call, with null when no row matches.
        currentAgent = mAgentInfoCallBackDao.queryBuilder().limit(1).where(AgentInfoCallBackDao.Properties.Agent_id.eq(id)).unique();
        return currentAgent;
    }

    /**
     * 保存经纪人信息
     */
    public void saveAgentInfo(AgentInfoCallBack data) {
        // Null input is dropped instead of written.
        if (data == null) {
            return;
        }
        // The insert or replace is started but not awaited, so callers get no signal when the row
        // is written or whether it failed.
        mAgentInfoCallBackDao.rx().insertOrReplace(data).subscribe();
    }

    /**
     * 删除经纪人
     */
    public void delAgentInfo() {
        // Only the table is cleared; agentList and currentAgent keep their values.
        mAgentInfoCallBackDao.rx().deleteAll().subscribe();
    }

    /**
     * 搜索经纪人信息
     */

    public Observable<EntrustListModel.ListBean.EntrustUsersBean> searchAgentInfo(String key){
        return transform(RetrofitFactory.createTestService(HousesService.class).getAgentInfo(key));
    }

    /**
     * 获取经纪人id
     */
    public Observable<SaleUserModel> getSaleUserQrFlag(String caseId, String cityId) {
        return  transform(RetrofitFactory.createTestService(HousesService.class).getSaleUserQrFlag(caseId,cityId));
    }

    /**
     * 获取附近经纪人列表
     */
    public Observable<NearbyAgentModel> getNearbyAgentInfo(String lng, String lat, String sCity,String pageIndex, String pageSize) {
        // The trailing "2" is always sent; callers cannot choose it.
        return transform(RetrofitFactory.createTestService(AgentService.class).getNearbyAgentInfo(lng,lat,sCity,pageIndex,pageSize,"2"));
    }

    /**
     * 我的关注-经纪人
     */
    public Observable<AttentionModel> getAttentionList(String userid,String pageIndex) {

        return transform(RetrofitFactory.createTestService(AgentService.class).getAttentionList(userid,pageIndex));
    }

    /**
     * 我的房屋收藏
     */
    public Observable<HouseCollectionModel> getHouseCollectionList(String userid,String pageIndex) {

        return transform(RetrofitFactory.createTestService(AgentService.class).getHouseCollectionList(userid,pageIndex));
    }

    /**
     * 最近浏览房源列表
     */
    public Observable<HouseHistoryModel> getHouseHistoryList(String userid,String pageIndex) {

        return transform(RetrofitFactory.createTestService(AgentService.class).getHouseHistoryList(userid,pageIndex));
    }

    /**
     * 获取经纪人信息
     */
    public Observable<AgentInfoDetailModel> getAgentInfoById(String agent_id, String userId) {
        return transform(RetrofitFactory.createTestService(AgentService.class).getAgentInfoById(agent_id,userId));
    }

    /**
     * 获取服务区域
     */
    public Observable<AgentServiceZoneModel> getAgentServiceZoneById(String agent_id, String userId) {
        return transform(RetrofitFactory.createTestService(AgentService.class).getAgentServiceZoneById(agent_id,userId));
    }

    /**
     * 关注经纪人
     */
    public Observable<Object> followAgent(String agent_id, String userId,int framework, String remark) {
        return transform(RetrofitFactory.createTestService(AgentService.class).followAgent(agent_id,userId,framework,remark));
    }

}
