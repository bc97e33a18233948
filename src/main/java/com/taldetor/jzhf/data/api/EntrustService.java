package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.AdvInfoModel;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.ApiResultData;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.EntrustOrderResult;
import com.taldetor.jzhf.model.EntrustPayModel;
import com.taldetor.jzhf.model.EntrustResultModel;
import com.taldetor.jzhf.model.FlagModel;
import com.taldetor.jzhf.model.GameTimes;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.HouseFollowModel;
import com.taldetor.jzhf.model.ImQuickMessage;
import com.taldetor.jzhf.model.LotteryInfoModel;
import com.taldetor.jzhf.model.LuckDrawResultModel;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.model.PayResult;
import com.taldetor.jzhf.model.PhotoIdArrayModel;
import com.taldetor.jzhf.model.PushAgentModel;
import com.taldetor.jzhf.model.RecentConsultModel;
import com.taldetor.jzhf.model.RedPackageNumModel;
import com.taldetor.jzhf.model.RegistHouseActivityModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.model.VipBrokerModel;
import com.netease.nim.uikit.recent.viewholder.AngentWithIntegrity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 委托、房源管理相关的api接口
 */

public interface EntrustService {

    /**
     * 委托房源信息
     */
    @GET("entrustInfo/getEntrustHouseInfo")
    Observable<ApiResult<EntrustResultModel>> getEntrustHouseInfo(@Query("cityId") String cityId, @Query("userId") String userId,
                                                                  @Query("houseId") String houseId);

    /**
     * 委托房源详情
     */
    @GET("entrustInfo/getHouseDetailsInfo")
    Observable<ApiResult<HouseDetailsModel>> getHouseDetailsInfo(@Query("cityId") String cityId, @Query("houseId") String houseId,
                                                                 @Query("userId") String userId, @Query("sourceType") String sourceType,
                                                                 @Query("type") String type);

    /**
     * 红包数
     */
    @GET("entrustInfo/getRedpackages")
    Observable<ApiResult<RedPackageNumModel>> getRedpackages(@Query("cityId") String cityId, @Query("userId") String userId);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("entrustInfo/giftCoupon")
    Observable<ApiResult<Object>> giftCoupon(@Field("userId") String userId, @Field("houseId") String houseId,
                                             @Field("cityId") String cityId);

    /**
     * 委托下单
     */
    @FormUrlEncoded
    @POST("entrustInfo/getEntrustOrderResult")
    Observable<ApiResult<EntrustOrderResult>> getEntrustOrderResult(@Field("caseType") String caseType, @Field("archiveId") String archiveId,
                                                            @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("cityId") String cityId,
                                                            @Field("regId") String regId, @Field("regName") String regName, @Field("useage") String useage,
                                                            @Field("sectionIds") String sectionIds, @Field("sectionNames") String sectionNames,
                                                            @Field("roomLow") String roomLow, @Field("roomHigh") String roomHigh,
                                                            @Field("priceLow") String priceLow, @Field("priceHigh") String priceHigh,
                                                            @Field("sexId") String sexId, @Field("fee") String fee, @Field("senderMsg") String senderMsg,
                                                            @Field("vip") String vip, @Field("isHelp") String isHelp, @Field("fitment") String fitment,
                                                            @Field("wfRelateId") String wfRelateId, @Field("reSource") String reSource,
                                                            @Field("specialOper") String specialOper, @Field("timestamp") String timestamp,
                                                            @Field("areaLow") String areaLow, @Field("areaHigh") String areaHigh,
                                                            @Field("buildId") String buildId, @Field("buildName") String buildName,
                                                            @Field("shareId") String shareId, @Field("entrustVersion") int entrustVersion,
                                                            @Field("orderSource") String orderSource);

    /**
     * 支付结果
     */
    @GET("entrustInfo/getPayResult")
    Observable<ApiResult<PayResult>> getPayResult(@Query("tradeNo") String tradeNo, @Query("cityId") String cityId, @Query("caseType") String caseType,
                                                            @Query("caseId") String caseId, @Query("userId") String userId, @Query("payType") String payType);

    /**
     * 支付订单
     */
    @FormUrlEncoded
    @POST("entrustInfo/getPayOrderResult")
    Observable<ApiResult<PayOrderResult>> getPayOrderResult(@Field("caseId") String caseId, @Field("caseType") String caseType, @Field("cityId") String cityId,
                                                            @Field("userId") String userId, @Field("money") String money, @Field("orderType") String orderType,
                                                            @Field("payWay") String payWay, @Field("condition") String condition,
                                                            @Field("totalPrice") String totalPrice, @Field("communityName") String communityName);

    /**
     * 抽奖结果
     */
    @GET("entrustInfo/getLuckDrawResult")
    Observable<ApiResult<LuckDrawResultModel>> getLuckDrawResult(@Query("caseId") String caseId, @Query("caseType") String caseType, @Query("cityId") String cityId,
                                                            @Query("userId") String userId);

    /**
     * 推送的经纪人
     */
    @GET("entrustInfo/getAgentInfo")
    Observable<ApiResult<PushAgentModel>> getAgentInfo(@Query("caseId") String caseId, @Query("caseType") String caseType, @Query("cityId") String cityId,
                                                            @Query("userId") String userId);

    /**
     * 推送给更多经纪人
     */
    @FormUrlEncoded
    @POST("entrustInfo/sendMoreAgent")
    Observable<ApiResult<PushAgentModel>> sendMoreAgent(@Field("caseId") String caseId, @Field("caseType") String caseType, @Field("cityId") String cityId,
                                                            @Field("userId") String userId, @Field("dataCityId") String dataCityId,
                                                            @Field("toSend") String toSend);

    /**
     * 自助推送给更多经纪人
     */
    @FormUrlEncoded
    @POST("entrustInfo/sendMoreAgentBySelfHelp")
    Observable<ApiResult<Object>> sendMoreAgentBySelfHelp(@Field("caseId") String caseId, @Field("caseType") String caseType, @Field("cityId") String cityId,
                                                            @Field("userId") String userId, @Field("dataCityId") String dataCityId,
                                                            @Field("toSend") String toSend);

    /**
     * 创建委托
     */
    @FormUrlEncoded
    @POST("entrustInfo/creatEntrust")
    Observable<ApiResult<Object>> creatEntrust(@Field("houseId") String houseId, @Field("cityId") String cityId, @Field("caseType") String caseType);

    /**
     * 撤销委托
     */
    @FormUrlEncoded
    @POST("entrustInfo/cancelEntrust")
    Observable<ApiResult<Object>> cancelEntrust(@Field("cityId") String cityId, @Field("caseId") String caseId, @Field("caseType") String caseType,
                                                            @Field("userId") String userId, @Field("otherReason") String otherReason,
                                                            @Field("reason") String reason, @Field("isHezu") String isHezu, @Field("isVip") String isVip,
                                                            @Field("dataCityId") String dataCityId);

    /**
     * 删除房源
     */
    @FormUrlEncoded
    @POST("entrustInfo/deleteHouse")
    Observable<ApiResult<Object>> deleteHouse(@Field("cityId") String cityId, @Field("caseId") String caseId, @Field("caseType") String caseType);

    /**
     * 删除委托
     */
    @FormUrlEncoded
    @POST("entrustInfo/deleteEntrust")
    Observable<ApiResult<Object>> deleteEntrust(@Field("vipQueueId") String vipQueueId, @Field("caseType") String caseType,
                                                            @Field("cityId") String cityId);

    /**
     * 沟通
     */
    @FormUrlEncoded
    @POST("entrustInfo/communication")
    Observable<ApiResult<Object>> communication(@Field("cId") String cId);

    /**
     * 同意看房
     */
    @FormUrlEncoded
    @POST("entrustInfo/agreeLookHouse")
    Observable<ApiResult<Object>> agreeLookHouse(@Field("pushLogId") String pushLogId, @Field("userId") String userId,
                                                 @Field("isVip") String isVip, @Field("archiveId") String archiveId);

    /**
     * 拒绝看房
     */
    @FormUrlEncoded
    @POST("entrustInfo/refuseLookHouse")
    Observable<ApiResult<Object>> refuseLookHouse(@Field("pushLogId") String pushLogId, @Field("userId") String userId,
                                                  @Field("archiveId") String archiveId, @Field("isVip") String isVip);

    /**
     * 同意委托
     */
    @FormUrlEncoded
    @POST("entrustInfo/agreeEntrust")
    Observable<ApiResult<Object>> agreeEntrust(@Field("secret") String secret);

    /**
     * 抽奖次数
     */
    @GET("entrustInfo/getGameTime")
    Observable<ApiResult<GameTimes>> getGameTime(@Query("caseId") String caseId, @Query("caseType") String caseType, @Query("cityId") String cityId,
                                                            @Query("userId") String userId);

    /**
     * 上传房源图片
     */
    @Multipart
    @POST("entrustInfo/uploadPictrue")
    Observable<ApiResult<Object>> uploadPictrue(@PartMap Map<String, RequestBody> map);

    /**
     * 上传房源图片，返回图片id
     */
    @Multipart
    @POST("entrustInfo/uploadPictrueIds")
    Observable<ApiResult<PhotoIdArrayModel>> uploadPictrueIds(@PartMap Map<String, RequestBody> map);

    /**
     * 委托列表
     */
    @GET("entrustInfo/getEntrustListInfo")
    Observable<ApiResult<EntrustListModel>> getEntrustListInfo(@Query("cityId") String cityId, @Query("pageNum") String pageNum,
                                                               @Query("userId") String userId,
                                                               @Query("caseType") String caseType);

    /**
     * 委托列表（按流程）
     */
    @GET("entrustInfo/getEntrustListInfo")
    Observable<ApiResult<EntrustListModel>> getEntrustListInfo(@Query("cityId") String cityId, @Query("pageNum") String pageNum,
                                                               @Query("userId") String userId, @Query("pageSize") String pageSize,
                                                               @Query("caseType") String caseType);

    /**
     * 房源评价
     */
    @FormUrlEncoded
    @POST("entrustInfo/houseEvaluation")
    Observable<ApiResult<FlagModel>> houseEvaluation(@Field("pushLogId") String pushLogId, @Field("recomInfoId") String recomInfoId, @Field("archiveId") String archiveId, @Field("trueFlag") String trueFlag, @Field("evaStar") String evaStar, @Field("evaTag") String evaTag, @Field("userId") String userId, @Field("evaText") String evaText, @Field("isLike") String isLike, @Field("expertiseStar") String expertiseStar);

    /**
     * 委托详情
     */
    @GET("entrustInfo/getEntrustDetailInfo")
    Observable<ApiResult<EntrustDetailListBean>> getEntrustDetailInfo(@Query("cityId") String cityId, @Query("caseId") String caseId,
                                                                      @Query("scRecordId") String scRecordId,
                                                                      @Query("caseType") String caseType,
                                                                      @Query("securityCode") String securityCode,
                                                                      @Query("ruleClassify") String ruleClassify);

    /**
     * 红包已领取
     */
    @FormUrlEncoded
    @POST("entrustInfo/updateRedPackegStatus")
    Observable<ApiResult<Object>> updateRedPackegStatus(@Field("orderNo") String orderNo);

    /**
     * 业主同意客户看房
     */
    @FormUrlEncoded
    @POST("entrustInfo/agreeLookHouseOfCustomer")
    Observable<ApiResult<Object>> AgreeLookHouse(@Field("recomInfoId") String recomInfoId, @Field("userId") String userId, @Field("isVip") String isVip);

    /**
     * 业主拒绝客户看房
     */
    @FormUrlEncoded
    @POST("entrustInfo/noLookHouseOfCustomer")
    Observable<ApiResult<Object>> NoLookHouse(@Field("recomInfoId") String recomInfoId, @Field("isVip") String isVip);

    /**
     * 支付信息
     */
    @GET("entrustInfo/getPayData")
    Observable<ApiResult<EntrustPayModel>> getPayData(@Query("userId") String userId, @Query("orderNo") String orderNo);

    /**
     * 房源跟进
     */
    @GET("entrustInfo/getHouseFollowInfo")
    Observable<ApiResult<HouseFollowModel>> getHouseFollowInfo(@Query("houseId") String houseId, @Query("caseType") String caseType, @Query("cityId") String cityId, @Query("userId") String userId, @Query("archiveId") String archiveId);

    /**
     * 拒绝经纪人
     */
    @FormUrlEncoded
    @POST("entrustInfo/rejectAgent")
    Observable<ApiResult<Object>> rejectAgent(@Field("orderNo") String orderNo, @Field("reason") String reason, @Field("otherReason") String otherReason);

    /**
     * 零元支付
     */
    @FormUrlEncoded
    @POST("entrustInfo/zeroPayData")
    Observable<ApiResult<Object>> zeroPayData(@Field("cityId") String cityId, @Field("userId") String userId, @Field("orderNo") String orderNo);

    /**
     * 服务评价
     */
    @FormUrlEncoded
    @POST("entrustInfo/serviceEvaluation")
    Observable<ApiResult<Object>> serviceEvaluation(@Field("pushLogId") String pushLogId, @Field("userId") String userId, @Field("archiveId") String archiveId, @Field("cityId") String cityId, @Field("evaText") String evaText, @Field("evaTag") String evaTag, @Field("grade") String grade);

    /**
     * 评价支付信息
     */
    @GET("entrustInfo/getPayEvaluation")
    Observable<ApiResult<EntrustPayModel>> getPayEvaluation(@Query("pushLogId") String pushLogId);

    /**
     * 删除经纪人推荐的房源
     */
    @FormUrlEncoded
    @POST("entrustInfo/detaleBrokerRecomHouse")
    Observable<ApiResult<Object>> detaleBrokerRecomHouse(@Field("broderOrHouseId") String broderOrHouseId,
                                                         @Field("broderOrHouseType") String broderOrHouseType);

    /**
     * IM中的委托房源
     */
    @GET("entrustInfo/queryImEntrustHouseList")
    Observable<ApiResult<EntrustDetailListBean>> queryImEntrustHouseList(@Query("cityId") String cityId, @Query("userId") String userId,
                                                                         @Query("broderId") String broderId);

    /**
     * 抽奖信息
     */
    @GET("entrustInfo/getLuckDrawInfoAction")
    Observable<ApiResult<LotteryInfoModel>> getLuckDrawInfoAction(@Query("orderNo") String orderNo);

    /**
     * 推送的委托信息
     */
    @GET("entrustInfo/getEntrustInfo")
    Observable<ApiResult<EntrustDetailListBean>> getEntrustInfo(@Query("pushLogId") String pushLogId, @Query("cityId") String cityId, @Query("userId") String userId, @Query("dataCityId") String dataCityId);

    /**
     * 分享标记
     */
    @FormUrlEncoded
    @POST("entrustInfo/updateShareFlag")
    Observable<ApiResult<EntrustPayModel>> updateShareFlag(@Field("userId") String userId);

    /**
     * 红点标记
     */
    @FormUrlEncoded
    @POST("entrustInfo/updateRedFlag")
    Observable<ApiResult<Object>> updateRedFlag(@Field("userId") String userId);

    /**
     * 申诉
     */
    @FormUrlEncoded
    @POST("entrustInfo/appeal")
    Observable<ApiResult<Object>> appeal(@Field("complaintId") String complaintId, @Field("reason") String reason);

    /**
     * 修改出售房源
     */
    @Multipart
    @POST("entrustInfo/updateVipSaleInfo")
    Observable<ApiResult<PhotoIdArrayModel>> updateVipSaleInfo(@PartMap Map<String, RequestBody> map);

    /**
     * 修改出租房源
     */
    @Multipart
    @POST("entrustInfo/updateVipLeaseInfo")
    Observable<ApiResult<PhotoIdArrayModel>> updateVipLeaseInfo(@PartMap Map<String, RequestBody> map);

    /**
     * 删除图片
     */
    @FormUrlEncoded
    @POST("entrustInfo/deletePhoto")
    Observable<ApiResult<Object>> deletePhoto(@Field("cityId") String cityId, @Field("photoId") String photoId);

    /**
     * 业主的委托信息
     */
    @GET("entrustInfo/getOwnerEntrustInfo")
    Observable<ApiResult<EntrustResultModel>> getOwnerEntrustInfo(@Query("mobile") String mobile, @Query("platform") String platform,
                                                                  @Query("cityId") String cityId, @Query("dataCityId") String dataCityId,
                                                                  @Query("ruleClassify") String ruleClassify);

    /**
     * 校验业主手机号
     */
    @GET("entrustInfo/checkOwnerPhone")
    Observable<ApiResult<Object>> checkOwnerPhone(@Query("caseId") String caseId, @Query("mobile") String mobile, @Query("caseType") String caseType, @Query("cityId") String cityId, @Query("resource") String resource);

    /**
     * 校验验证码并登录
     */
    @GET("entrustInfo/checkValidate")
    Observable<ApiResult<UserModel>> checkValidate(@Query("mobile") String mobile, @Query("validate") String validate, @Query("token") String token, @Query("type") String type);

    /**
     * 拨打业主电话
     */
    @GET("entrustInfo/callPhone")
    Observable<ApiResult<EntrustResultModel>> callPhone(@Query("caseId") String userId, @Query("caseType") String mobile,
                                                        @Query("userId") String encryptedInfo,
                                                        @Query("resource") String platform,
                                                        @Query("cityId") String originalAreaCode,
                                                        @Query("mobile") String ruleClassify);

    /**
     * 收藏业主房源
     */
    @FormUrlEncoded
    @POST("entrustInfo/collectOwnerHouse")
    Observable<ApiResult<EntrustResultModel>> collectOwnerHouse(@Field("cityId") String cityId, @Field("youyouUserId") String passportId,
                                                                @Field("caseId") String caseId, @Field("caseType") String caseType,
                                                                @Field("resource") String secureCode,
                                                                @Field("archiveId") String ruleClassify);

    /**
     * 取消短信提醒
     */
    @FormUrlEncoded
    @POST("entrustInfo/cancleMessageSend")
    Observable<ApiResult<Object>> cancleMessageSend(@Field("userId") String userId);

    /**
     * 管理我的房源
     */
    @FormUrlEncoded
    @POST("entrustInfo/managerMyHouse")
    Observable<ApiResult<Object>> managerMyHouse(@Field("action") String action, @Field("cityId") String cityId, @Field("userId") String userId);

    /**
     * 经纪人诚信信息
     */
    @GET("entrustInfo/getIntegrityForBroker")
    Observable<ApiResult<AngentWithIntegrity>> getIntegrityForBroker(@Query("userId") String userId);

    /**
     * 登记房源活动信息
     */
    @GET("entrustInfo/getRegistHouseInfo")
    Observable<ApiResult<RegistHouseActivityModel>> getRegistHouseInfo(@Query("cityId") String cityId);

    /**
     * 最近咨询
     */
    @GET("entrustInfo/getConsultationList")
    Observable<ApiResult<RecentConsultModel>> getConsultationList(@Query("archiveId") String archiveId, @Query("houseId") String houseId, @Query("caseType") String caseType, @Query("cityId") String cityId);

    /**
     * VIP委托初始化
     */
    @GET("entrustInfo/getVipEntrustInit")
    Observable<ApiResult<VipBrokerModel>> getVipEntrustInit(@Query("shareId") String shareId, @Query("userId") String userId);

    /**
     * 设为首图
     */
    @FormUrlEncoded
    @POST("entrustInfo/updatePhotoTop")
    Observable<ApiResult<Object>> updatePhotoTop(@Field("photoId") String photoId, @Field("dataCityId") String dataCityId);

    /**
     * 广告位
     */
    @GET("entrustInfo/queryAdvInfo")
    Observable<ApiResultData<AdvInfoModel>> queryAdvInfo(@Query("advPosition") String advPosition, @Query("advType") String advType,
                                                         @Query("cityId") String cityId);

    /**
     * 快捷提问
     */
    @GET("entrustInfo/quickQuestion")
    Observable<ApiResultData<List<ImQuickMessage>>> quickQuestion();
}
