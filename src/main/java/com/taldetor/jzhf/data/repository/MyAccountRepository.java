/*
 * Wraps MyAccountService endpoints for balance, call records, coupons, withdrawal and report
 * rewards behind a lazily created singleton. Each method builds a fresh service from
 * RetrofitFactory and maps the reply through the inherited transform, or through transformWithInfo
 * when the return type is ResultDataWithInfoModel. Several methods add the current city from
 * CommonRepository, and getCouponReceiveInfo adds the logged-in user's id from PersonalRepository.
 * Those methods need a current location or a user before they are called.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.MyAccountService;
import com.taldetor.jzhf.model.BalanceModel;
import com.taldetor.jzhf.model.CallRecordsModel;
import com.taldetor.jzhf.model.CouponReceiveInfoModel;
import com.taldetor.jzhf.model.DiscountCouponModel;
import com.taldetor.jzhf.model.ReportRewardModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.WithdrawDepositModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 我的账户（提现、优惠面额）
 */
public class MyAccountRepository extends DataRepository {
    private static MyAccountRepository INSTANCE;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private MyAccountRepository() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static MyAccountRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MyAccountRepository();
        }
        return INSTANCE;
    }





    /**
     * 获取余额
     * @param userId  用户ID userId
     * @param archiveId  用户关联的archiveId  用户关联的archiveId
     * @param cityId  城市ID cityId
     * @return
     */
    public Observable<BalanceModel> getBalance(String userId,String archiveId,String cityId){
        return transform(
                RetrofitFactory.createTestService(MyAccountService.class)
                        .getBalance(
                                userId,
                                archiveId,
                                cityId
                        ));
    }

    /**
     * 拨打电话记录
     * @param userId  用户ID userId
     * @param pageNo  页码 pageNo
     * @return
     */
    public Observable<CallRecordsModel> getCallRecords(String userId,String pageNo){
        // The page number is passed as text exactly as given.
        return transform(
                RetrofitFactory.createTestService(MyAccountService.class)
                        .getCallRecords(
                                userId,
                                pageNo
                        ));
    }

    /**
     * 优惠券列表
     * @param userId
     * @param pageNo
     * @return
     */
    public Observable<DiscountCouponModel> getDiscountCoupon(String userId, String pageNo){
        return transform(
                RetrofitFactory.createTestService(MyAccountService.class)
                        .getDiscountCoupon(
                                userId,
                                pageNo
                        ));
    }

    /**
     * The amount travels as the caller's string, with no parsing or checks here.
     */
    public Observable<WithdrawDepositModel> withdrawDeposit(String userId, String money){
        return transform(
                RetrofitFactory.createTestService(MyAccountService.class)
                        .withdrawDeposit(
                                userId,
                                money
                        ));
    }

    /**
     * 点击立即领取优惠券中心可用优惠券按钮
     * @param search_id
     * @param href
     * @param type
     * @return
     */
    public Observable<ResultDataWithInfoModel<Object>>getReWardMoney(String search_id, String href, String type){
        // The city, taken from the current location, is appended after the caller's three values.
        return transformWithInfo(
                RetrofitFactory.createTestService(MyAccountService.class)
                        .getReWardMoney(
                                search_id,
                                href,
                                type,
                                CommonRepository.getInstance().getCurrentLocate().getCityID()
                        ));
    }

    /**
     * Paging values are forwarded as given, and the city is added from the current location.
     */
    public Observable<ReportRewardModel> getComplaintTowardList(String limit, String start){
        return transform(RetrofitFactory.createTestService(MyAccountService.class)
                .getComplaintTowardList(
                        CommonRepository.getInstance().getCurrentLocate().getCityID(),
                        limit,
                        start));
    }

    public Observable<ResultDataWithInfoModel<Object>> applyComplaintToward(String houseId, String acSystemId){
        return transformWithInfo(RetrofitFactory.createTestService(MyAccountService.class)
                .applyComplaintToward(
                        CommonRepository.getInstance().getCurrentLocate().getCityID(),
                        houseId,
                        acSystemId));
    }

    /**
     * 获取优惠券信息
     *
     * @param couponId 优惠券ID
     * @param shareArchiveId
     * @return
     */
    public Observable<CouponReceiveInfoModel> getCouponReceiveInfo(String couponId, String shareArchiveId) {
        // Uses a HashMap, so key order is not kept; a null couponId or shareArchiveId is still put
        // as a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("shareArchiveId", shareArchiveId);
        // Reads the user with no null check, so a logged-in user is required.
        params.put("youyouUserId", PersonalRepository.getInstance().getUserInfos().getUserId());
        return transform(
                RetrofitFactory.createTestService(MyAccountService.class)
                        .getCouponReceiveInfo(params)
        );
    }
}
