/*
 * Declares four Retrofit calls: two GETs on one repeat-check path, a form POST to a request
 * repeat-check path, and a form POST that validates entrust details. The two GETs share a path and
 * result type and differ only in the query keys they send. Both GETs use lowercase keys such as
 * userid and cityid, while the POSTs use camelCase keys like cityId. Retrofit drops null arguments
 * from the request, so an optional value can be left out by passing null.
 */
package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.model.TipMsgAndTypeModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 发布接口
 */
public interface ReleaseService {
    /**
     * The facePeopleIndex argument is sent under the sex_id key, so the Java name and the wire
     * name differ. This form never sends skip, user_mobile, vip or archive_id.
     */
    @GET("Buildhouse/is_req_repeat")
    Observable<ApiResult<ReleaseResult>> getReleaseData(@Query("userid") String userid,
                                                        @Query("cityid") String cityId,
                                                        @Query("type") String type,
                                                        @Query("sex_id")String facePeopleIndex);
    /**
     * Hits the same is_req_repeat path as getReleaseData, but sends skip, user_mobile, vip and
     * archive_id instead of sex_id. Both calls parse into ReleaseResult, so one result handler
     * fits either.
     */
    @GET("Buildhouse/is_req_repeat")
    Observable<ApiResult<ReleaseResult>> getExclusiveReleaseData(@Query("userid") String userid,
                                                                 @Query("cityid") String cityId,
                                                                 @Query("type") String type,
                                                                 @Query("skip") String skip,
                                                                 @Query("user_mobile") String userMobile,
                                                                 @Query("vip") String vip,
                                                                 @Query("archive_id") String archive_id);
    /**
     * A form POST whose Java names differ from the keys: userId goes as youyouUserId, hezu as
     * isHezu and vipType as isVip. It returns the same ReleaseResult type as the GET checks.
     */
    @FormUrlEncoded
    @POST("entrustInfo/requestRepeatAction")
    Observable<ApiResult<ReleaseResult>> isReqestRepeat(@Field("cityId")String cityId,
                                                        @Field("youyouUserId")String userId,
                                                        @Field("isHezu")String hezu,
                                                        @Field("isVip")String vipType);

    /**
     * 校验委托信息
     *
     * @param cityId         当前城市
     * @param youyouUserId   用户id
     * @param buildId        选择的楼盘的id
     * @param houseProperty  房产性质
     * @param houseAddress   房产地址
     * @param floorNumber    总楼层
     * @param houseUnit      单元
     * @param houseFloorNum  楼层
     * @param houseNum       房号
     * @param type           case_type 房源类型
     * @return 校验结果
     */
    @FormUrlEncoded
    @POST("entrustInfo/checkUnionEntrust")
    Observable<ApiResult<TipMsgAndTypeModel>> checkUnionEntrust(@Field("cityId") String cityId,
                                                                @Field("youyouUserId") String youyouUserId,
                                                                @Field("buildId") String buildId,
                                                                @Field("houseUseage") String houseProperty,
                                                                @Field("tradeAddr") String houseAddress,
                                                                @Field("roofNum") String floorNumber,
                                                                @Field("houseUnit") String houseUnit,
                                                                @Field("houseFloor") String houseFloorNum,
                                                                @Field("houseNum") String houseNum,
                                                                @Field("caseType")String type);

}
