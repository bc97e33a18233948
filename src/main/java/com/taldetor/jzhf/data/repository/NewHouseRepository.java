/*
 * Builds RxJava Observables for new-house listings, holiday rentals and car-hailing trips. Each
 * method creates a NewHouseService through RetrofitFactory.createTestService and wraps the call
 * with the inherited transform, or with transformWithInfo for the two calls whose result type is
 * ResultDataWithInfoModel. Many methods read the current user id from PersonalRepository and the
 * city id from CommonRepository while building the call, so those repositories should already hold
 * user and location data. The only state kept here is the shared instance.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.NewHouseService;
import com.taldetor.jzhf.model.AllHouseTypeModel;
import com.taldetor.jzhf.model.BuildPhotoModel;
import com.taldetor.jzhf.model.CallCarModel;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.CancelDidiTypeModel;
import com.taldetor.jzhf.model.HolidayBuildDetailModel;
import com.taldetor.jzhf.model.HolidayHouseSearchModel;
import com.taldetor.jzhf.model.HolidayListInfoModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.LookHousesFootpritModel;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.model.NewHouseSaleUserModel;
import com.taldetor.jzhf.model.NewHousesBean;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.model.PriceCouponModel;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.RunCarStatusModel;
import com.taldetor.jzhf.model.SafetyConvoyResponeModel;
import com.taldetor.jzhf.model.SearchBuildModel2;
import com.taldetor.jzhf.model.TicketFetchModel;
import com.taldetor.jzhf.model.TripShareDetailModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Unchecked warnings are suppressed for every method in the class, not just one call.
 */
@SuppressWarnings("unchecked")
public class NewHouseRepository extends DataRepository {

    /**
     * Set only by getInstance and then shared by every caller.
     */
    private static  NewHouseRepository INSTANCE;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private NewHouseRepository() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static NewHouseRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NewHouseRepository();
        }
        return INSTANCE;
    }

    /**
     * Writes source=2 into the caller's own map, replacing any existing source entry, before
     * sending it. True routes to getNearbyHouseList and false to getHouseList. Both return
     * NewHouseListModel, so callers handle either result the same way.
     */
    public Observable<NewHouseListModel> getHouseList( HashMap<String,String> data ,boolean newHouse){
        data.put("source","2");
        return newHouse?
                transform(RetrofitFactory.createTestService(NewHouseService.class)
                        .getNearbyHouseList(data)): transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getHouseList(data));
    }
    /**
     * Pure pass-through: city, page and collectType go to the service unchanged.
     */
    public Observable<NewHouseListModel> getCollectHouseList(String city,String page,String collectType ){
     return transform(RetrofitFactory.createTestService(NewHouseService.class)
     .getCollectHouseList(city, page,collectType));
     }

    public Observable<NewHouseDetailModel> getNewHouseDetail(String newHouseId,String city,String cusid,String source){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getNewHouseDetail(newHouseId,city,cusid,source));
    }

    /**
     * Coordinates travel as strings. The current build id is sent with them alongside the
     * location.
     */
    public Observable<List<NewHouseListModel.NewHouseListBean>> getCheckNewHousesNearNewHouses(String xPoint, String yPoint, String currentBuildId){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getCheckNewHousesNearNewHouses(xPoint,yPoint,currentBuildId));
    }
    public Observable<List<HouseListBean>> getQuerySecondHandHousesAroundNewHouses(String xPoint, String yPoint){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getQuerySecondHandHousesAroundNewHouses(xPoint,yPoint));
    }
    /**
     * Two user ids are sent: the first argument is the logged-in user's id from
     * PersonalRepository, and the userId parameter goes last. normalCar=true is sent as "0" and
     * false as "1". The timestamp is in whole seconds, truncated by integer division; for example,
     * 12345 ms becomes "12".
     */
    public Observable<CallCarModel> freeCallCar(boolean normalCar , String fromid , String toid , String couponId , String fromName , String fromLat , String fromLng , String userId ){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .freeCallCar(PersonalRepository.getInstance().getUserInfos().getUserId(),
                        CommonRepository.getInstance().getCurrentLocate().getCityID(),
                        normalCar ? "0" : "1", fromid, toid, couponId, fromName, fromLat, System.currentTimeMillis()/1000 + "", fromLng, userId));
    }
    public Observable<NewHousesBean> getNewBuildList(String pic,String collected,String orderList,String schoolType,String isSTD){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getNewBuildList(pic,collected,orderList,schoolType,isSTD));
    }

    /**
     * Uses the same "0"/"1" mapping of normalCar as freeCallCar. Here city id and user id sit
     * between toid and couponId, and only a latitude is sent.
     */
    public Observable<PriceCouponModel> priceCoupon(boolean normalCar,String fromid,String toid,String couponId, String fromlat){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .priceCoupon(fromid,toid, CommonRepository.getInstance().getCurrentLocate().getCityID(),
                        PersonalRepository.getInstance().getUserInfos().getUserId(),couponId,normalCar ? "0" : "1", fromlat));
    }
    /**
     * transformWithInfo is used instead of transform, so callers get the ResultDataWithInfoModel
     * wrapper rather than only the bare status model.
     */
    public Observable<ResultDataWithInfoModel<CallCarStatusModel>> getCallCarStatus(String orderId){
        return transformWithInfo(RetrofitFactory.createTestService(NewHouseService.class)
                .getCallCarStatus(PersonalRepository.getInstance().getUserInfos().getUserId(),
                        CommonRepository.getInstance().getCurrentLocate().getCityID(), orderId));
    }

    public Observable<AllHouseTypeModel> getBuildLayoutList(String buildId,String houseTypeId){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getBuildLayoutList(buildId,houseTypeId));
    }

    public Observable<BuildPhotoModel> getBuildPhotoList(String build){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getBuildPhotoList(build));
    }

    public Observable<SearchBuildModel2> searchNewBuild(String keyWord,String cityId,String page){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .searchNewBuild(keyWord,cityId,page));
    }

    /**
     * Sends both the cityId argument and the city id of the current location, followed by the
     * current user's id.
     */
    public Observable<LookHousesFootpritModel> getBuildHistoryList(String cityId){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getBuildHistoryList(cityId, CommonRepository.getInstance().getCurrentLocate().getCityID(),
                        PersonalRepository.getInstance().getUserInfos().getUserId()));
    }
    /**
     * The result is typed as Object, so callers only learn whether the request succeeded or
     * failed.
     */
    public Observable<Object> addnewHouseFootprint(String cusid,String source,String buildid,String destroy){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .addnewHouseFootprint(cusid,source,buildid,destroy));
    }
    /**
     * Delegates to the service method spelled cancleDidiOrder. The wrapped result carries no typed
     * data, only the info from ResultDataWithInfoModel.
     */
    public Observable<ResultDataWithInfoModel<Object>> cancelDidiOrder(String orderId, String buildName){
       return transformWithInfo(RetrofitFactory.createTestService(NewHouseService.class)
                .cancleDidiOrder(orderId, buildName));
    }

    /**
     * lat and lng are boxed Doubles passed through as given. The logged-in user's id is added
     * after orderId.
     */
    public Observable<RunCarStatusModel> getRunCarStatus (String cusid, String orderId, Double lat, Double lng){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getRunCarStatus(cusid,orderId,PersonalRepository.getInstance().getUserInfos().getUserId(),lat,lng));
    }
    /**
     * Adds the current user id between cancelRole and the coordinates.
     */
    public Observable<CancelDidiTypeModel> getCancelDidiType (String cancelRole, Double lat, Double lng){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getCancelDidiType(cancelRole, PersonalRepository.getInstance().getUserInfos().getUserId(),lat,lng));
    }

    public Observable<PriceCouponModel> priceCouponOnDriving(String orderId,Double lat, Double lng){
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .priceCouponOnDriving(orderId,lat,lng));
    }

    /**
     * Argument order is user id, city id, build id. createIntentionMoneyPayOrder uses the reverse
     * order for user and city.
     */
    public Observable<ReleaseResult> verifyIntentionFee(String buildId) {
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .verifyIntentionFee(PersonalRepository.getInstance().getUserInfos().getUserId(),
                        CommonRepository.getInstance().getCurrentLocate().getCityID(), buildId));
    }
    /**
     * Takes no arguments. The request is keyed only by the current user's id.
     */
    public Observable<CallCarStatusModel> checkUnPayForTakeCar() {
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .checkUnPayForTakeCar(PersonalRepository.getInstance().getUserInfos().getUserId()));
    }
    /**
     * City id comes before user id here, matching the service signature and not
     * verifyIntentionFee.
     */
    public Observable<PayOrderResult> createIntentionMoneyPayOrder( String buildId) {
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .createIntentionMoneyPayOrder(CommonRepository.getInstance().getCurrentLocate().getCityID(),
                        PersonalRepository.getInstance().getUserInfos().getUserId(),buildId));
    }


    public Observable<NewHouseSaleUserModel> getSaleUserList(String buildId) {
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getSaleUserList(buildId));
    }



    /**
     * 获取假日房源列表
     */

    public Observable<HolidayListInfoModel> getHolidayRoomList(int page , String placeId , String checkin){

        // page is sent as its decimal string, so page 3 becomes "3". The page size is fixed at
        // "20".
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
        .getHolidayRoomList(page+"",placeId,checkin,"20"));
    }

    /**
     * 假日楼盘详情
     */
    public Observable<HolidayBuildDetailModel> getHolidayBuildDetail(String buildId, String checkin) {
        // Unlike the other methods, this one checks for missing user info and sends a null user id
        // instead of dereferencing it, so the request is still built when no user is held.
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getHolidayBuildDetail(buildId,checkin,PersonalRepository.getInstance().getUserInfos() == null ? null:PersonalRepository.getInstance().getUserInfos().getUserId()));
    }

    /**
     * 假日楼盘内部房源列表
     */
    public Observable<HolidayHouseSearchModel> getHolidayInfoList(String nidList,int page) {
        // The page number is converted to a string. No page size is sent here, unlike
        // getHolidayRoomList.
        return transform(RetrofitFactory.createTestService(NewHouseService.class)
                .getHolidayHouseInfoList(nidList,page+""));
    }

    public Observable<List<SafetyConvoyResponeModel>> getSafetyConvoy(String orderId,String cityid,String callphone,String city,Double x,Double y) {
       // Pure pass-through: all six values go to the service in the same order.
       return transform(RetrofitFactory.createTestService(NewHouseService.class).getSafetyConvoy(orderId,cityid,callphone,city,x,y));
    }

    public Observable<TripShareDetailModel> getTripShareDetail(String orderId, String callPhone,String cityId,String honeyType,Double x,Double y){
       // Pure pass-through. Coordinates stay as Doubles and the remaining fields stay strings.
       return transform(RetrofitFactory.createTestService(NewHouseService.class).getTripShareDetail(orderId,callPhone,cityId,honeyType,x,y));
    }

    public Observable<TicketFetchModel> getTicketFetch(Integer  buildId,String lat, String lng, String address, int youyouUserId){
       // The map is typed Object, so buildId and youyouUserId keep their numeric types instead of
       // being turned into strings. A null buildId is stored as a null value, which HashMap
       // allows.
       Map<String,Object> params = new HashMap<>();
        params.put("buildId",buildId);
        // Latitude and longitude are sent under the keys flat and flng, and the address under
        // fromName.
        params.put("flat",lat);
        params.put("flng",lng);
        params.put("fromName",address);
        params.put("youyouUserId",youyouUserId);
        // The whole parameter map is handed to a single service method rather than passed as
        // separate arguments.
        return transform(RetrofitFactory.createTestService(NewHouseService.class).getTicketFetch(params));
    }
}
