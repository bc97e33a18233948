package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.BalanceModel;
import com.taldetor.jzhf.model.CallRecordsModel;
import com.taldetor.jzhf.model.CouponReceiveInfoModel;
import com.taldetor.jzhf.model.DiscountCouponModel;
import com.taldetor.jzhf.model.ReportRewardModel;
import com.taldetor.jzhf.model.WithdrawDepositModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 我的账户api
 *
 */

public interface MyAccountService {

    /**
     * 获取余额记录
     *
     * @param agentId    经纪人id
     * @param pageNumber
     * @param clienttype
     * @return
     */
    @GET("wfUserManager/getAcountList")
    Observable<ApiResult<BalanceModel>> getBalance(@Query("youyouUserId") String agentId, @Query("pageNum") String pageNumber, @Query("type") String clienttype);

    /**
     * 获取优惠券记录
     *
     * @param agentId    经纪人id
     * @param pageNumber
     * @return
     */
    @GET("wfUserManager/getRedPacketList")
    Observable<ApiResult<DiscountCouponModel>> getDiscountCoupon(@Query("youyouUserId") String agentId, @Query("pageNum") String pageNumber);

    /**
     * 获取通话记录
     *
     * @param agentId
     * @param pageNumber
     * @return
     */
    @GET("wfUserManager/getCallLogList")
    Observable<ApiResult<CallRecordsModel>> getCallRecords(@Query("youyouUserId") String agentId, @Query("pageNum") String pageNumber);

    /**
     * 举报故意
     */
    @GET("wfUserManager/getComplaintTowardList")
    Observable<ApiResult<ReportRewardModel>> getComplaintTowardList(@Query("cityId") String cityId, @Query("youyouUserId") String agentId, @Query("pageNum") String pageNumber);

    /**
     * 请求提现
     */
    @GET("bCustomer/settings/wxTransfersForCacount")
    Observable<ApiResult<WithdrawDepositModel>> withdrawDeposit(@Query("youyouUserId") String youyouUserId, @Query("money") String money);

    /**
     * 举报获取奖励
     */
    @GET("bCustomer/settings/getReWardMoney")
    Observable<ApiResult<Object>> getReWardMoney(@Query("youyouUserId") String youyouUserId, @Query("getMoney") String getMoney,
                                                 @Query("vipqueueId") String vipqueueId, @Query("cityId") String cityId);

    /**
     * 申请爆通
     */
    @GET("bCustomer/settings/applyComplaintToward")
    Observable<ApiResult<Object>> applyComplaintToward(@Query("cityId") String cityId, @Query("youyouUserId") String youyouUserId, @Query("money") String money);

    /**
     * 获取领券紧急
     * @return
     */
    @POST("couponInfo/getCouponReceiveInfo")
    Observable<ApiResult<CouponReceiveInfoModel>> getCouponReceiveInfo(@Body Map<String,Object> map);




}
