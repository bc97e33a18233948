/*
 * Builds house-list requests to HousesService and unwraps replies through transform. Several
 * methods read the current city from CommonRepository, either to resolve region ids against its
 * region list or to add the city or agency id to a request. getHouseList changes the caller's map
 * in place before sending it.
 */
package com.taldetor.jzhf.data.repository;

import android.text.TextUtils;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.HousesService;
import com.taldetor.jzhf.model.AgentDetailNewHouseListModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.ExpertVillageModel;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.model.HouseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Function: the repository for house model
 */
public class HouseListRepository extends DataRepository{

    /**
     * Created on the first getInstance call; the private constructor keeps it the only instance.
     */
    private static HouseListRepository INSTANCE;
    private HouseListRepository() {}

    public static HouseListRepository getInstance() {
        if (INSTANCE == null){
            INSTANCE = new HouseListRepository();
        }
        return INSTANCE;
    }

    /**
     * Results follow the order of regIds, and an id with no matching region is skipped. Example:
     * regIds [b, a] against regions a, b gives [b, a]. Null, not an empty list, is returned for
     * null or empty input and when the city has no region list. A null current location throws.
     */
    public List<CityModel.RegListBean> getSections(String[] regIds) {
        if (regIds == null || regIds.length == 0){
            return null;
        }
        List<CityModel.RegListBean> sections = new ArrayList<CityModel.RegListBean>();
        List<CityModel.RegListBean> regList = CommonRepository.getInstance().getCurrentLocate().getRegList();
        if (regList == null) {
            return null;
        }
        for (int i = 0; i < regIds.length; i++) {
            for (int j = 0; j < regList.size(); j++) {
                 if (regList.get(j).getRegId().equals(regIds[i])) {
                     sections.add(regList.get(j));
                 }
            }
        }
        return sections;
    }

    /**
     * 按区获取当前地市场专初始数据
     */
    public Observable<ExpertVillageModel> getExpertVillageList(String cityId,String balbum) {
        return transform(RetrofitFactory.createTestService(HousesService.class)
            .getExpertVillageList(cityId,balbum,"3"));
    }

    /**
     * 获取房源列表，isLocate为true时获取附近房源
     */
    public Observable<HouseListModel> getHouseList(HashMap<String, String> map,boolean isLocate) {
        // String.valueOf turns a null id into "null", which is why that string is rejected as well
        // as empty. areaAgencyId is sent only when a current city with a real value exists.
        if (CommonRepository.getInstance().getCurrentLocate() != null
                && !TextUtils.isEmpty(String.valueOf(CommonRepository.getInstance().getCurrentLocate().getAreaAgencyId()))
                && !"null".equals(String.valueOf(CommonRepository.getInstance().getCurrentLocate().getAreaAgencyId()))){
            map.put("areaAgencyId",
                    String.valueOf(CommonRepository.getInstance().getCurrentLocate().getAreaAgencyId()));
        }
        // These fixed fields overwrite any values the caller put under the same keys, and the
        // caller's map keeps them after the call.
        map.put("source", "2");
        map.put("isUjk","1");
        map.put("bidPlatformType", "3");
        // isLocate only selects the nearby endpoint; both endpoints receive the same map.
        return isLocate ? transform(RetrofitFactory.createTestService(HousesService.class)
            .getNearbyHouseList(map))
            : transform(RetrofitFactory.createTestService(HousesService.class)
            .getHouseList(map));
    }


    /**
     * 获取收藏列表
     */
    public Observable<HouseListModel> getCollectHouseList(String userId, String cityId, String houseId, String sourceType) {
        return transform(RetrofitFactory.createTestService(HousesService.class)
                .getHouseCollectList(userId, cityId, houseId, sourceType));
    }

    /**
     * 地图获取新房楼盘数据
     * @param regId     按区
     * @param sectionId 按板块
     * @param subwayId  按地铁
     * @param houseType 物业类型
     * @param housePriceRange   最小总价
     * @param housePrice    最大总价
     * @param areaRange 最小面积
     * @param area  最大面积
     */
    public Observable<HouseModel> getBuildList(String regId, String sectionId, String subwayId, String houseType, String housePriceRange, String housePrice, String areaRange, String area) {
        // The city id is read from the current location at call time, so a location must already
        // be set or this throws.
        return transform(RetrofitFactory.createTestService(HousesService.class)
                .getBuildList(CommonRepository.getInstance().getCurrentLocate().getCityID(), regId, sectionId, subwayId, houseType, housePriceRange, housePrice, areaRange, area));
    }

    /**
     * 获取特小二房源列表
     */
    public Observable<HouseListModel> getAgentHouseList(HashMap<String, String> map) {
        // The caller's map is sent as given; unlike getHouseList, no fixed fields or agency id are
        // added.
        return transform(RetrofitFactory.createTestService(HousesService.class)
                .getAgentHouseList(map));
    }

    /**
     * 获取经纪人详情房源列表，每页20条
     */
    public Observable<HouseListModel> getAgentHouseListById(String agentId, int souceType, String pageRows) {
        // pageRows is passed through unchanged after the fixed page size.
        return transform(RetrofitFactory.createTestService(HousesService.class)
                .getAgentHouseListById(agentId, souceType, 20, pageRows));
    }

    /**
     * 获取经纪人详情新房列表，每页20条
     */
    public Observable<AgentDetailNewHouseListModel> getNewHouseListById(int agentId, String pageRows) {
        return transform(RetrofitFactory.createTestService(HousesService.class)
                .getNewHouseListById(agentId, 20, pageRows));
    }

}
