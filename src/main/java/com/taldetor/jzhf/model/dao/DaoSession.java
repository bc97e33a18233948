/*
 * Holds one DAO per entity type for one database connection and registers each DAO under its
 * entity class so AbstractDaoSession's generic methods can route an entity to the right DAO. The
 * constructor copies each DAO's shared config, gives the copy an identity scope of the requested
 * type, builds the DAO on that copy and then registers it. Because each session owns its copies,
 * entity caches are per session, and clear empties every one of them.
 */
package com.taldetor.jzhf.model.dao;

import com.taldetor.jzhf.jsdata.AgentInfoCallBack;
import com.taldetor.jzhf.model.ApiModel;
import com.taldetor.jzhf.model.ConfigIdModel;
import com.taldetor.jzhf.model.ConfigModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.MapDefBtnBean;
import com.taldetor.jzhf.model.PushMessageModel;
import com.taldetor.jzhf.model.SearchHistoryModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.model.VersionBean;
import com.taldetor.jzhf.ui.house.HouseRegManager;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the shared configs; each carries this session's identity scope and
     * is also held by the matching DAO below.
     */
    private final DaoConfig agentInfoCallBackDaoConfig;
    private final DaoConfig apiModelDaoConfig;
    private final DaoConfig configIdModelDaoConfig;
    private final DaoConfig configModelDaoConfig;
    private final DaoConfig houseListBeanDaoConfig;
    private final DaoConfig mapDefBtnBeanDaoConfig;
    private final DaoConfig pushMessageModelDaoConfig;
    private final DaoConfig searchHistoryModelDaoConfig;
    private final DaoConfig userModelDaoConfig;
    private final DaoConfig versionBeanDaoConfig;
    private final DaoConfig houseRegManagerDaoConfig;

    /**
     * Created once in the constructor and returned unchanged by the getters for the session's
     * lifetime.
     */
    private final AgentInfoCallBackDao agentInfoCallBackDao;
    private final ApiModelDao apiModelDao;
    private final ConfigIdModelDao configIdModelDao;
    private final ConfigModelDao configModelDao;
    private final HouseListBeanDao houseListBeanDao;
    private final MapDefBtnBeanDao mapDefBtnBeanDao;
    private final PushMessageModelDao pushMessageModelDao;
    private final SearchHistoryModelDao searchHistoryModelDao;
    private final UserModelDao userModelDao;
    private final VersionBeanDao versionBeanDao;
    private final HouseRegManagerDao houseRegManagerDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line out of the shared map entry, so
        // other sessions from the same map get their own. A missing map entry makes get return
        // null and clone throw NullPointerException.
        agentInfoCallBackDaoConfig = daoConfigMap.get(AgentInfoCallBackDao.class).clone();
        // With IdentityScopeType.Session, entities loaded by key are cached so a repeated load
        // returns the same object; with None no cache is kept.
        agentInfoCallBackDaoConfig.initIdentityScope(type);

        apiModelDaoConfig = daoConfigMap.get(ApiModelDao.class).clone();
        apiModelDaoConfig.initIdentityScope(type);

        configIdModelDaoConfig = daoConfigMap.get(ConfigIdModelDao.class).clone();
        configIdModelDaoConfig.initIdentityScope(type);

        configModelDaoConfig = daoConfigMap.get(ConfigModelDao.class).clone();
        configModelDaoConfig.initIdentityScope(type);

        houseListBeanDaoConfig = daoConfigMap.get(HouseListBeanDao.class).clone();
        houseListBeanDaoConfig.initIdentityScope(type);

        mapDefBtnBeanDaoConfig = daoConfigMap.get(MapDefBtnBeanDao.class).clone();
        mapDefBtnBeanDaoConfig.initIdentityScope(type);

        pushMessageModelDaoConfig = daoConfigMap.get(PushMessageModelDao.class).clone();
        pushMessageModelDaoConfig.initIdentityScope(type);

        searchHistoryModelDaoConfig = daoConfigMap.get(SearchHistoryModelDao.class).clone();
        searchHistoryModelDaoConfig.initIdentityScope(type);

        userModelDaoConfig = daoConfigMap.get(UserModelDao.class).clone();
        userModelDaoConfig.initIdentityScope(type);

        versionBeanDaoConfig = daoConfigMap.get(VersionBeanDao.class).clone();
        versionBeanDaoConfig.initIdentityScope(type);

        houseRegManagerDaoConfig = daoConfigMap.get(HouseRegManagerDao.class).clone();
        houseRegManagerDaoConfig.initIdentityScope(type);

        // Each DAO is built after its config's identity scope is set, since the DAO takes that
        // config; passing this lets the DAO reach the session.
        agentInfoCallBackDao = new AgentInfoCallBackDao(agentInfoCallBackDaoConfig, this);
        apiModelDao = new ApiModelDao(apiModelDaoConfig, this);
        configIdModelDao = new ConfigIdModelDao(configIdModelDaoConfig, this);
        configModelDao = new ConfigModelDao(configModelDaoConfig, this);
        houseListBeanDao = new HouseListBeanDao(houseListBeanDaoConfig, this);
        mapDefBtnBeanDao = new MapDefBtnBeanDao(mapDefBtnBeanDaoConfig, this);
        pushMessageModelDao = new PushMessageModelDao(pushMessageModelDaoConfig, this);
        searchHistoryModelDao = new SearchHistoryModelDao(searchHistoryModelDaoConfig, this);
        userModelDao = new UserModelDao(userModelDaoConfig, this);
        versionBeanDao = new VersionBeanDao(versionBeanDaoConfig, this);
        houseRegManagerDao = new HouseRegManagerDao(houseRegManagerDaoConfig, this);

        // Registration maps the entity class to its DAO; an entity type left out here cannot be
        // handled by the session's class-based methods such as insert or load.
        registerDao(AgentInfoCallBack.class, agentInfoCallBackDao);
        registerDao(ApiModel.class, apiModelDao);
        registerDao(ConfigIdModel.class, configIdModelDao);
        registerDao(ConfigModel.class, configModelDao);
        registerDao(HouseListBean.class, houseListBeanDao);
        registerDao(MapDefBtnBean.class, mapDefBtnBeanDao);
        registerDao(PushMessageModel.class, pushMessageModelDao);
        registerDao(SearchHistoryModel.class, searchHistoryModelDao);
        registerDao(UserModel.class, userModelDao);
        registerDao(VersionBean.class, versionBeanDao);
        registerDao(HouseRegManager.class, houseRegManagerDao);
    }
    
    /**
     * Empties every identity scope, so later loads read rows from the database instead of
     * returning cached objects; the tables and the DAOs are left as they are.
     */
    public void clear() {
        agentInfoCallBackDaoConfig.clearIdentityScope();
        apiModelDaoConfig.clearIdentityScope();
        configIdModelDaoConfig.clearIdentityScope();
        configModelDaoConfig.clearIdentityScope();
        houseListBeanDaoConfig.clearIdentityScope();
        mapDefBtnBeanDaoConfig.clearIdentityScope();
        pushMessageModelDaoConfig.clearIdentityScope();
        searchHistoryModelDaoConfig.clearIdentityScope();
        userModelDaoConfig.clearIdentityScope();
        versionBeanDaoConfig.clearIdentityScope();
        houseRegManagerDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor, so callers share one DAO per type
     * within this session.
     */
    public AgentInfoCallBackDao getAgentInfoCallBackDao() {
        return agentInfoCallBackDao;
    }

    public ApiModelDao getApiModelDao() {
        return apiModelDao;
    }

    public ConfigIdModelDao getConfigIdModelDao() {
        return configIdModelDao;
    }

    public ConfigModelDao getConfigModelDao() {
        return configModelDao;
    }

    public HouseListBeanDao getHouseListBeanDao() {
        return houseListBeanDao;
    }

    public MapDefBtnBeanDao getMapDefBtnBeanDao() {
        return mapDefBtnBeanDao;
    }

    public PushMessageModelDao getPushMessageModelDao() {
        return pushMessageModelDao;
    }

    public SearchHistoryModelDao getSearchHistoryModelDao() {
        return searchHistoryModelDao;
    }

    public UserModelDao getUserModelDao() {
        return userModelDao;
    }

    public VersionBeanDao getVersionBeanDao() {
        return versionBeanDao;
    }

    public HouseRegManagerDao getHouseRegManagerDao() {
        return houseRegManagerDao;
    }

}
