/*
 * Wraps the building-listing, assessment and inquiry endpoints. Each method builds an
 * ApartmentService through RetrofitFactory and hands the call's Observable to DataRepository's
 * transform, or to transformWithInfo where the caller needs the info wrapper. Several methods fill
 * in the user id from PersonalRepository or the city id from CommonRepository's current location
 * instead of taking them as parameters. Those repositories must already hold user info and a
 * location, since a null from getUserInfos() or getCurrentLocate() ends in a NullPointerException.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.ApartmentService;
import com.taldetor.jzhf.model.ApartmentDetailModel;
import com.taldetor.jzhf.model.ApartmentListModel;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.apartment.model.AssessmentInfoForNewModel;
import com.taldetor.jzhf.ui.apartment.model.AssessmentInfoModel;
import com.taldetor.jzhf.ui.apartment.model.BrokenLineModel;
import com.taldetor.jzhf.ui.apartment.model.InquiryFormModel;
import com.taldetor.jzhf.ui.apartment.model.InquiryModel;
import com.taldetor.jzhf.ui.apartment.model.TrendTotal;

import java.util.HashMap;

import rx.Observable;

/**
 * 获取楼盘相关infoRepository
 */


public class ApartmentRepository extends DataRepository {
    /**
     * The class keeps no other state, so every method works only from its arguments and the other
     * repositories.
     */
    private static ApartmentRepository instance ;
    private ApartmentRepository() {

    }
    public static ApartmentRepository getInstance() {
        if (instance == null) {
            instance = new ApartmentRepository();
        }
        return instance;
    }

    /**
     * 获取楼盘相关信息
     */
    public Observable<ApartmentDetailModel> getApartmentInfo(String infoId, String userId, String price, String cityId) {
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getApartmentInfo(infoId,userId,price,cityId));
    }

    /**
     * 获取楼盘列表
     */
    public Observable<ApartmentListModel> getApartmentList(HashMap<String, String> map) {
        // The map's entries are forwarded as the request parameters; nothing is added or checked
        // here.
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getApartmentList(map));
    }

    /**
     * 收藏/取消收藏
     */

    public Observable<ApartmentDetailModel> collectApartment(String infoId, String status) {
        // The user id is read from PersonalRepository at call time, and status is forwarded
        // without being interpreted.
        String userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        return transform(RetrofitFactory.createTestService(ApartmentService.class).collectApartment(userId,infoId,status));
    }
    /**
     * 获取收藏列表
     */
    public Observable<ApartmentListModel> getCollectList(String userid,String pageIndex) {
        // Sends both the caller's userid and the stored user's id, plus the current location's
        // city id, so the stored user and location must be set even when userid is supplied.
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getCollectList(userid,pageIndex,PersonalRepository.getInstance().getUserInfos().getUserId(), CommonRepository.getInstance().getCurrentLocate().getCityID()));
    }

    /*
    * 预约看房  寻底
    * */

    public Observable<ResultDataWithInfoModel<Object>> subscribeLookHouse(HashMap<String, String> map) {
        // transformWithInfo keeps the ResultDataWithInfoModel wrapper in the result type, unlike
        // the transform calls, which yield the bare model.
        return transformWithInfo(RetrofitFactory.createTestService(ApartmentService.class).subscribeLookHouse(map));
    }


    /*
    * 记录拨打电话
    * */
    public Observable<ResultDataWithInfoModel<Object>> callPhone(String or_imid, String roperty, String callType) {
        // Takes the same wrapper path as subscribeLookHouse, with the three strings forwarded
        // unchanged.
        return transformWithInfo(RetrofitFactory.createTestService(ApartmentService.class).callPhone(or_imid,roperty,callType));
    }

    public Observable<ApartmentListModel> getMyBookApartmentList(String pageIndex, String pageSize) {
        // Only paging comes from the caller; the user id is whichever one PersonalRepository
        // currently holds.
        String userId = PersonalRepository.getInstance().getUserInfos().getUserId() ;
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getMyBookApartmentList(pageIndex, pageSize,userId));
    }

    public Observable<AssessmentInfoModel.RoundDataBean> getAssessmentNearBy(String houseID) {
        // The city is the current location's rather than a parameter.
        String cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getAssessmentNearBy(cityId, houseID));
    }

    public Observable<AssessmentInfoModel> getAssessAllData(String cityId, String buildid, String buildtype, String housearea, String totalFloor, String floor, String floorbuilding, String toward, String houseNumber) {
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getAssessAllData(cityId, buildid,buildtype,housearea,totalFloor,floor,floorbuilding,toward,houseNumber));

    }

    public Observable<TrendTotal> getTrendData(String id, String cityId) {
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getTrendData(id,cityId));
    }

    /**
     * All eighteen values are strings passed by position, so this order must match the service
     * method's; a swapped pair still compiles.
     */
    public Observable<InquiryModel> getInquiryResults(String cityId, String buildId, String buildName, String houseType, String houseArea, String floor, String totalFloor, String roomNum, String hallNum, String renovation, String source, String buildPrice, String houseTypeText, String floorBuilding, String toward, String houseNumber, String res, String sourceType) {
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getInquiryResults(cityId, buildId, buildName, houseType, houseArea, floor, totalFloor, roomNum,hallNum, renovation, source, buildPrice, houseTypeText, floorBuilding, toward, houseNumber,res, sourceType));
    }

    public Observable<InquiryFormModel> getInquiryResultsNew(String cityId,AssessmentModel model) {
        // Unpacks sixteen fields of model into separate arguments after cityId; model must not be
        // null.
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getInquiryResultsNew(cityId, model.getBuildId(),
                model.getHouseType(), model.getHouseArea(), model.getFloor(), model.getTotalfloor(), model.getRoomNum(),
                model.getHallNum(), model.getToiletNum(), model.getHouseTotalPrice(), model.getCaseId(),
                model.getCaseType(), model.getReSource(), model.getFloorBuilding(), model.getToward(),
                model.getHouseNumber(), model.getRenovation()));
    }

    public Observable<ResultDataWithInfoModel<Object>> applyMortgage(String specialId, String cityId, String phone,InquiryFormModel mInquiryFormModel, AssessmentModel assessmentModel) {
        // Calling equals on the literal tolerates a null house type: "2" yields 别墅, while "1",
        // null or any other value yields 住宅.
        String mRoomArea = "2".equals(assessmentModel.getHouseType()) ? "别墅" : "住宅";

        // Building and room details come from assessmentModel and the price figures from
        // mInquiryFormModel, so neither may be null.
        return transformWithInfo(RetrofitFactory.createTestService(ApartmentService.class).applyMortgage(specialId, cityId, assessmentModel.getBuildId(),
                assessmentModel.getBuildName(), phone, assessmentModel.getHouseArea(), mInquiryFormModel.getTotalprice(),
                mInquiryFormModel.getPrice(), mRoomArea, assessmentModel.getRoomNum(),
                assessmentModel.getHallNum(), assessmentModel.getToiletNum(), assessmentModel.getToward(),
                assessmentModel.getHouseSite(), assessmentModel.getFloor(), assessmentModel.getTotalfloor(),
                assessmentModel.getRenovation(), mInquiryFormModel.getDyPrice(), mInquiryFormModel.getTotalDyPrice(),
                mInquiryFormModel.getHftDyTotalPrice()));
    }

    public Observable<BrokenLineModel> getPriceTrend(String id, String cityId) {
        // Same two arguments as getTrendData, but the result is mapped to BrokenLineModel instead
        // of TrendTotal.
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getPriceTrend(id, cityId));
    }

    public Observable<AssessmentInfoModel> getAssessAllDataByBuildName(String cityId, String buildName) {
        // Looks up assessment data by building name instead of the id and layout fields that
        // getAssessAllData takes.
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getAssessAllDataByBuildName(cityId, buildName));

    }

    public Observable<AssessmentInfoModel.RoundDataBean> getHotBuildInfoList(String city) {
        return transform(RetrofitFactory.createTestService(ApartmentService.class).getHotBuildInfoList(city));
    }

    public Observable<AssessmentInfoForNewModel> cityPriceTrend(String cityId) {
        return transform(RetrofitFactory.createTestService(ApartmentService.class).cityPriceTrend(cityId));
    }
}
