/*
 * Wraps the entrust and house-listing endpoints of EntrustService as RxJava Observables for
 * ordering, paying, agent pushing, viewing, evaluating, photo upload and listing updates. Each
 * method builds a fresh service through RetrofitFactory.createTestService and passes the call
 * through one of the inherited transform helpers, picked to match the response wrapper it returns.
 * Most methods forward their arguments unchanged. A few fill in the current user id or city from
 * PersonalRepository and CommonRepository. The upload and listing-update methods first assemble an
 * ordered map of multipart parts. The only state held here is the shared singleton.
 */
package com.taldetor.jzhf.data.repository;

import android.text.TextUtils;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.EntrustService;
import com.taldetor.jzhf.model.AdvInfoModel;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.EntrustOrderResult;
import com.taldetor.jzhf.model.EntrustPayModel;
import com.taldetor.jzhf.model.EntrustResultModel;
import com.taldetor.jzhf.model.FlagModel;
import com.taldetor.jzhf.model.GameTimes;
import com.taldetor.jzhf.model.HouseFollowModel;
import com.taldetor.jzhf.model.ImQuickMessage;
import com.taldetor.jzhf.model.LotteryInfoModel;
import com.taldetor.jzhf.model.LuckDrawResultModel;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.model.PayResult;
import com.taldetor.jzhf.model.PhotoIdArrayModel;
import com.taldetor.jzhf.model.PushAgentModel;
import com.taldetor.jzhf.model.RecentConsultModel;
import com.taldetor.jzhf.model.RegistHouseActivityModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.ResultDataWithUrlModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.model.VipBrokerModel;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.netease.nim.uikit.recent.viewholder.AngentWithIntegrity;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 房源管理Repository
 */

public class PublishdoneRepository extends DataRepository{

    /**
     * Set by getInstance on its first call and null until then; being public and static, any code
     * can read it directly.
     */
    public static PublishdoneRepository instance;

    /**
     * The null check runs the constructor only on the first call, so later callers all receive
     * that same object.
     */
    public static PublishdoneRepository getInstance(){
        if (instance == null){
            instance = new PublishdoneRepository();
        }
        return instance;
    }

    /**
     * Forwards every argument in its received order, then appends the fixed values 1 and "2" after
     * ruleClassify. The reply goes through transformWithUrl and comes back as a
     * ResultDataWithUrlModel. Unlike most calls here, the service is created with the extra true
     * flag.
     */
    public Observable<ResultDataWithUrlModel<EntrustOrderResult>> getEntrustOrderResult(String userId, String informService, String way, int caseType, String caseId,
                                                               String secret, String caseCode, String name, String phoneNo, String code, String unitPrice,
                                                               String condition, String platform, String totalPrice, String communityName, String description,
                                                               String cityId, String cityName, String saleType, String toward, String contacterName,
                                                               String contacterNo, String acounts, String houseNum, String acountKind, String showCode, String userIds, String extra, String ruleClassify) {
        return transformWithUrl(RetrofitFactory.createTestService(EntrustService.class, true)
                .getEntrustOrderResult(userId,informService,way,caseType,caseId,secret,caseCode,name,phoneNo,code,
                        unitPrice,condition,platform,totalPrice,communityName,description,cityId,
                        cityName,saleType,toward,contacterName,contacterNo,acounts,houseNum,acountKind,showCode,userIds,extra,ruleClassify,1,"2"));
    }
    /**
     * Same request as the overload above for callers without a ruleClassify. null fills that slot,
     * so the service receives the same argument list, with the same trailing 1 and "2".
     */
    public Observable<ResultDataWithUrlModel<EntrustOrderResult>> getEntrustOrderResult(String userId, String informService, String way, int caseType, String caseId,
                                                               String secret, String caseCode, String name, String phoneNo, String code, String unitPrice,
                                                               String condition, String platform, String totalPrice, String communityName, String description,
                                                               String cityId, String cityName, String saleType, String toward, String contacterName,
                                                               String contacterNo, String acounts, String houseNum, String acountKind, String showCode, String userIds, String extra) {
        return transformWithUrl(RetrofitFactory.createTestService(EntrustService.class, true)
                .getEntrustOrderResult(userId,informService,way,caseType,caseId,secret,caseCode,name,phoneNo,code,
                        unitPrice,condition,platform,totalPrice,communityName,description,cityId,
                        cityName,saleType,toward,contacterName,contacterNo,acounts,houseNum,acountKind,showCode,userIds,extra,null,1,"2"));
    }

    /**
     * caseType is a String here, while the order call above takes it as an int; the values are
     * forwarded unchanged and the reply is unwrapped with transformWithInfo.
     */
    public Observable<ResultDataWithInfoModel<PayResult>> getPayResult(String userId, String phoneNo, String caseId, String caseType, String showCode,String platform){
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .getPayResult(userId,phoneNo,caseId,caseType,showCode,platform));
    }

    /**
     * Maps onto the service's getPayOrderResult with arguments in the same order and uses the
     * true-flag service. Plain transform is used, so subscribers get PayOrderResult itself rather
     * than a wrapper model.
     */
    public Observable<PayOrderResult> getOrderInfo(String userId, String token, String orderId, String unitPrice, String downPayment, String flag,
                                                   String condition, String platform, String totalPrice, String communityName) {
        return transform(RetrofitFactory.createTestService(EntrustService.class, true)
                .getPayOrderResult(userId,token,orderId,unitPrice,downPayment,flag,condition,platform,totalPrice,communityName));
    }

    /**
     * Built with the true-flag service like the order and pay-order calls; orderNo ties the draw
     * to an order created earlier.
     */
    public Observable<LuckDrawResultModel> getLuckDrawResult(String userId, String cityId, String orderNo, String platform) {
        return transform(RetrofitFactory.createTestService(EntrustService.class, true)
                .getLuckDrawResult(userId,cityId,orderNo,platform));
    }

    /**
     * Fetches the pushed agents for a case; same PushAgentModel type that sendMoreAgent returns.
     */
    public Observable<PushAgentModel> getAgentInfo(String userId, String cityId, String caseId, String caseType) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getAgentInfo(userId, cityId, caseId, caseType));
    }

    /**
     * agentIds is passed as a single string, with no splitting, checking or trimming on this side.
     */
    public Observable<PushAgentModel> sendMoreAgent(String userId, String cityId, String houseId, String houseType, String agentIds,
                                                    String ruleClassify) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .sendMoreAgent(userId, cityId, houseId, houseType, agentIds, ruleClassify));
    }

    /**
     * Self-help variant of sendMoreAgent: it takes no cityId, adds layer and platform, and returns
     * a wrapped Object instead of a PushAgentModel.
     */
    public Observable<ResultDataWithInfoModel<Object>> sendMoreAgentBySelfHelp(String userId, String houseId, String houseType, String agentIds,String layer,String platform) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .sendMoreAgentBySelfHelp(userId, houseId, houseType, agentIds,layer,platform));
    }

    /**
     * Arguments are forwarded in order; the reply is read only through the ResultDataWithInfoModel
     * wrapper, with no typed payload.
     */
    public Observable<ResultDataWithInfoModel<Object>> creatEntrust(String userId, String cityId, String brokerId) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .creatEntrust(userId, cityId, brokerId));
    }

    /**
     * All nine values are passed through in the same order, including appraise and platform,
     * without defaults or checks.
     */
    public Observable<ResultDataWithInfoModel<Object>> cancelEntrust(String cityId, String userId, String caseId, String caseType,
                                                                     String total, String secret, String houseId, String appraise, String platform) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .cancelEntrust(cityId, userId, caseId, caseType,total,secret,houseId,appraise,platform));
    }

    /**
     * Removes a house by caseId, while deleteEntrust below takes a cId; both need cityId and
     * userId first.
     */
    public Observable<ResultDataWithInfoModel<Object>> deleteHouse(String cityId, String userId, String caseId) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .deleteHouse(cityId, userId, caseId));
    }

    /**
     * Same argument shape as deleteHouse but addresses the entrust record by cId through a
     * separate endpoint.
     */
    public Observable<ResultDataWithInfoModel<Object>> deleteEntrust(String cityId, String userId, String cId) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .deleteEntrust(cityId, userId, cId));
    }

    /**
     * The only input is cId; no user or city is added.
     */
    public Observable<ResultDataWithInfoModel<Object>> communication(String cId){
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .communication(cId));
    }

    /**
     * agreeLookHouse and refuseLookHouse take identical arguments in identical order and differ
     * only in the endpoint called.
     */
    public Observable<ResultDataWithInfoModel<Object>> agreeLookHouse(String cityId,String userId,String cId,String type) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .agreeLookHouse(cityId, userId, cId, type));
    }
    public Observable<ResultDataWithInfoModel<Object>> refuseLookHouse(String cityId, String userId, String cId, String type) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .refuseLookHouse(cityId, userId, cId, type));
    }

    /**
     * Only the secret string identifies which entrust to accept; it is forwarded as is.
     */
    public Observable<ResultDataWithInfoModel<Object>> agreeEntrust(String secret) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class).agreeEntrust(secret));
    }

    /**
     * Uses youyouId as the user key in place of the userId that most other calls take.
     */
    public Observable<GameTimes> getGameTime(String cityId, String youyouId, String caseId,String platform) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getGameTime(cityId,youyouId,caseId,platform));
    }

    /**
     * Sends each file as its own multipart part, followed by text fields. files must be non-null,
     * because size() is called on it directly; an empty list sends only the text fields.
     * vipCaseId, caseType, cityId and dataCityId are left out of the request entirely when null or
     * empty, rather than sent blank.
     */
    public Observable<ResultDataWithInfoModel<Object>> uploadPictrue(List<File> files, String vipCaseId, String caseType, String cityId, String dataCityId) {
        // LinkedHashMap keeps insertion order, so file parts come first in list order, followed by
        // the text fields in the order written below.
        Map<String, RequestBody> map = new LinkedHashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // OkHttp reads the file contents only when the request body is written, so each file
            // must still exist and be readable when the request is sent.
            RequestBody fileE = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key ends the part name and adds a filename, so when it is quoted as a name it
            // reads, for a.jpg, as name="file";filename="a.jpg". Two files with the same getName()
            // share one key, so only the later one stays in the map.
            map.put("file\";filename=\"" + file.getName(), fileE);
        }
        if(!TextUtils.isEmpty(vipCaseId)){
            map.put("vipCaseId", RequestBody.create(MediaType.parse("multipart/form-data"), vipCaseId));
        }
        if(!TextUtils.isEmpty(caseType)){
            map.put("caseType", RequestBody.create(MediaType.parse("multipart/form-data"), caseType));
        }
        if(!TextUtils.isEmpty(cityId)){
            map.put("cityId", RequestBody.create(MediaType.parse("multipart/form-data"), cityId));
        }
        if(!TextUtils.isEmpty(dataCityId)){
            map.put("dataCityId", RequestBody.create(MediaType.parse("multipart/form-data"), dataCityId));
        }

        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .uploadPictrue(map));
    }

    /**
     * path is sent as a plain text part under "files" rather than as file contents. It is not
     * checked for empty, so an empty path still sends a blank "files" part. The other four fields
     * follow the same skip-if-empty rule as uploadPictrue.
     */
    public Observable<ResultDataWithInfoModel<PhotoIdArrayModel>> uploadPictrueWithIds(String path, String vipCaseId, String caseType, String cityId, String dataCityId) {
        Map<String, RequestBody> map = new LinkedHashMap<>();
        RequestBody pathLong = RequestBody.create(MediaType.parse("multipart/form-data"), path);
        map.put("files",pathLong);
        if(!TextUtils.isEmpty(vipCaseId)){
            map.put("vipCaseId", RequestBody.create(MediaType.parse("multipart/form-data"), vipCaseId));
        }
        if(!TextUtils.isEmpty(caseType)){
            map.put("caseType", RequestBody.create(MediaType.parse("multipart/form-data"), caseType));
        }
        if(!TextUtils.isEmpty(cityId)){
            map.put("cityId", RequestBody.create(MediaType.parse("multipart/form-data"), cityId));
        }
        if(!TextUtils.isEmpty(dataCityId)){
            map.put("dataCityId", RequestBody.create(MediaType.parse("multipart/form-data"), dataCityId));
        }

        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .uploadPictrueIds(map));
    }

    /**
     * Four-argument form; the overload below adds flow between caseType and ruleClassify.
     */
    public Observable<EntrustListModel> getEntrustListInfo(String cityId, String userId, String caseType, String ruleClassify) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getEntrustListInfo(cityId, userId, caseType, ruleClassify));
    }

    /**
     * Same listing call with an extra flow value, forwarded unchanged to the matching service
     * overload.
     */
    public Observable<EntrustListModel> getEntrustListInfo(String cityId, String userId, String caseType, String flow, String ruleClassify) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getEntrustListInfo(cityId, userId, caseType, flow, ruleClassify));
    }

    /**
     * payFlag is turned into "1" or "0". The current user's id is inserted from
     * PersonalRepository, and getUserInfos() must be non-null because getUserId is called on it
     * directly. The service order differs from this signature: cId, mobileId and userId are sent
     * before caseType.
     */
    public Observable<ResultDataWithInfoModel<FlagModel>> houseEvaluation(String caseId, String houseFlag,String cityId,boolean payFlag,String caseType,String cId,String mobileId,
                                                                          String houseId, String platform) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class).houseEvaluation(caseId, houseFlag,
                cityId, payFlag?"1":"0", cId,mobileId, PersonalRepository.getInstance().getUserInfos().getUserId(), caseType,
                houseId, platform));
    }

    /**
     * All six arguments go straight through, including securityCode and ruleClassify, and the
     * reply is unwrapped by transform into the detail list.
     */
    public Observable<EntrustDetailListBean> getEntrustDetailInfo(String cityId, String caseId, String scRecordId, String caseType,String securityCode, String ruleClassify) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getEntrustDetailInfo(cityId, caseId, scRecordId, caseType, securityCode, ruleClassify));
    }

    /**
     * Marks the red package for orderNo through the service's updateRedPackegStatus endpoint.
     */
    public Observable<ResultDataWithInfoModel<Object>> updateRedpackageIsGet(String orderNo) {

        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class).updateRedPackegStatus(orderNo));
    }

    /**
     * Owner-side consent using userId, caseId and caseType; it differs from agreeLookHouse, which
     * takes cityId, cId and type.
     */
    public Observable<ResultDataWithInfoModel<Object>> agreeLookHouseOfCustomer(String userId, String caseId, String caseType) {

        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class).AgreeLookHouse(userId, caseId, caseType));
    }




    /**
     * Counterpart of agreeLookHouseOfCustomer that needs only userId and caseId, with no caseType.
     */
    public Observable<ResultDataWithInfoModel<Object>> noLookHouseOfCustomer(String userId, String caseId) {

        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class).NoLookHouse(userId, caseId));
    }

    /**
     * Reads payment details for an order as a plain EntrustPayModel via transform.
     */
    public Observable<EntrustPayModel> getPayData(String userId, String orderNo) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getPayData(userId, orderNo));
    }

    /**
     * areaCode and securityCode are passed along with the house id; nothing is defaulted here.
     */
    public Observable<HouseFollowModel> getHouseFollowInfo(String cityId, String houseId, String caseType, String areaCode,String securityCode) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getHouseFollowInfo(cityId, houseId, caseType, areaCode,securityCode));
    }

    /**
     * Rejects the agent tied to orderNo; only the info wrapper comes back.
     */
    public Observable<ResultDataWithInfoModel<Object>> rejectAgent(String cityId, String userId, String orderNo) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .rejectAgent(cityId, userId, orderNo));
    }

    /**
     * Keyed by userCaseId rather than an order number; the reply carries no typed payload.
     */
    public Observable<ResultDataWithInfoModel<Object>> zeroPayData(String cityId, String userId, String userCaseId) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .zeroPayData(cityId, userId, userCaseId));
    }

    /**
     * The user id comes from PersonalRepository and the city id from CommonRepository's current
     * location. Both getUserInfos() and getCurrentLocate() must be non-null because their getters
     * are called without a check.
     */
    public Observable<ResultDataWithInfoModel<Object>> serviceEvaluation(String platform, String cId, String caseType, String houseFlag, String grade) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .serviceEvaluation(platform,PersonalRepository.getInstance().getUserInfos().getUserId(), cId, CommonRepository.getInstance().getCurrentLocate().getCityID(),caseType, houseFlag, grade));
    }

    /**
     * Only cityId is sent; the reply uses the same EntrustPayModel type as getPayData.
     */
    public Observable<EntrustPayModel> getPayEvaluation(String cityId) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getPayEvaluation(cityId));
    }



    /**
     * One id and one type string select whether a broker or a house record is removed; both are
     * forwarded untouched.
     */
    public Observable<ResultDataWithInfoModel<Object>> detaleBrokerRecomHouse(String broderOrHouseId, String broderOrHouseType) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .detaleBrokerRecomHouse( broderOrHouseId,  broderOrHouseType));
    }

    /**
     * The city comes from the current location and the user id from the logged-in user; only
     * broderId is taken from the caller. Both lookups are dereferenced directly and must be
     * non-null.
     */
    public Observable<EntrustDetailListBean> queryImEntrustHouseList(String broderId) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .queryImEntrustHouseList(CommonRepository.getInstance().getCurrentLocate().getCityID(), PersonalRepository.getInstance().getUserInfos().getUserId(),broderId));
    }

    /**
     * Looks up draw details by orderNo; compare getLuckDrawResult, which also needs userId, cityId
     * and platform.
     */
    public Observable<LotteryInfoModel> getLuckDrawInfoAction(String orderNo) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getLuckDrawInfoAction(orderNo));
    }

    /**
     * The city is taken from the current location.
     */
    public Observable<EntrustDetailListBean>getEntrustInfo(String mCaseId, String platform){
        // Unlike the other user-id lookups here, a null user model is tolerated: an empty string
        // is sent as the user id instead.
        UserModel model =PersonalRepository.getInstance().getUserInfos();
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getEntrustInfo(mCaseId, CommonRepository.getInstance().getCurrentLocate().getCityID(), (model!=null)? model.getUserId():"",platform));
    }

    /**
     * Plain transform returning EntrustPayModel; only userId is sent.
     */
    public Observable<EntrustPayModel>  updateShareFlag(String userId) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .updateShareFlag(userId));
    }

    /**
     * The payload type is left as Object, so subscribers get whatever transform yields without a
     * typed model.
     */
    public Observable<Object>updateRedFlag(String userId) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .updateRedFlag(userId));
    }

    /**
     * Appeals a case in a city; the reply is checked only through the info wrapper.
     */
    public Observable<ResultDataWithInfoModel<Object>> appeal(String cityId, String caseId) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .appeal(cityId,caseId));
    }

    /**
     * houseReg must be non-null. A null or empty path list sends no file parts, and file parts use
     * the same filename key as uploadPictrue. The map is declared as HashMap but built as a
     * LinkedHashMap, so parts keep insertion order.
     */
    public Observable<ResultDataWithInfoModel<PhotoIdArrayModel>> updateVipSaleInfo(HouseRegManager houseReg, List<File> path, String dataCityId) {
        HashMap<String, RequestBody> map = new LinkedHashMap<>();
        if(path!=null && !path.isEmpty()){
        for (int i = 0; i < path.size(); i++) {
            File file = path.get(i);
            RequestBody fileE = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                map.put("file\";filename=\"" + file.getName(), fileE);
            }
        }

        // Optional fields are left out of the request entirely when null or empty, rather than
        // sent blank.
        if(!TextUtils.isEmpty(houseReg.getCityid())){
            map.put("cityId", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getCityid()));
        }
        if(!TextUtils.isEmpty(houseReg.getRoom())){
            map.put("houseRoom", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getRoom()));
        }
        // Hall, bathroom (houseWei) and yang always get a part: an empty value becomes "0". For
        // example, a blank hall sends houseHall=0 instead of dropping the field.
        if(!TextUtils.isEmpty(houseReg.getHall())){
            map.put("houseHall", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHall()));
        }else {
            map.put("houseHall", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
        }
        if(!TextUtils.isEmpty(houseReg.getBathroom())){
            map.put("houseWei", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getBathroom()));
        }else {
            map.put("houseWei", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
        }
        if(!TextUtils.isEmpty(houseReg.getYang())){
            map.put("yang", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getYang()));
        }else {
            map.put("yang", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
        }
        // The form field names differ from the getter names; for example, getToward fills
        // houseDirect and getContent fills descp.
        if(!TextUtils.isEmpty(houseReg.getHouseYear())){
            map.put("houseYear", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouseYear()));
        }
        if(!TextUtils.isEmpty(houseReg.getToward())){
            map.put("houseDirect", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getToward()));
        }
        if(!TextUtils.isEmpty(houseReg.getHouse_fitment())){
            map.put("houseFitment", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouse_fitment()));
        }
        if(!TextUtils.isEmpty(houseReg.getHouseRoof())){
            map.put("houseRoof", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouseRoof()));
        }
        if(!TextUtils.isEmpty(houseReg.getHouseUnit())){
            map.put("houseUnit", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouseUnit()));
        }
        if(!TextUtils.isEmpty(houseReg.getFloor())) {
            map.put("houseFloor", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getFloor()));
        }
        if(!TextUtils.isEmpty(houseReg.getHouseNum())) {
            map.put("houseNum", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouseNum()));
        }
        if(!TextUtils.isEmpty(houseReg.getAllfloor())) {
            map.put("houseFloors", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getAllfloor()));
        }
        if(!TextUtils.isEmpty(houseReg.getArea())) {
            map.put("houseArea", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getArea()));
        }
        if(!TextUtils.isEmpty(houseReg.getPrice())) {
            map.put("price", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getPrice()));
        }
        if(!TextUtils.isEmpty(houseReg.getContent())) {
            map.put("descp", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getContent()));
        }
        if(!TextUtils.isEmpty(houseReg.getVipCaseId())) {
            map.put("vipCaseId", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getVipCaseId()));
        }
        // dataCityId comes from the caller, not from houseReg, and is sent only when non-empty.
        if(!TextUtils.isEmpty(dataCityId)) {
            map.put("dataCityId", RequestBody.create(MediaType.parse("multipart/form-data"), dataCityId));
        }
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class).updateVipSaleInfo(map));
    }

    /**
     * Builds the same file parts and common fields as updateVipSaleInfo, with the same "0"
     * defaults for hall, bathroom and yang. It then adds lease-only fields and posts to
     * updateVipLeaseInfo.
     */
    public Observable<ResultDataWithInfoModel<PhotoIdArrayModel>> updateVipLeaseInfo(HouseRegManager houseReg, List<File> path, String dataCityId) {
        HashMap<String, RequestBody> map = new LinkedHashMap<>();
        if(path!=null && !path.isEmpty()){
        for (int i = 0; i < path.size(); i++) {
            File file = path.get(i);
            RequestBody fileE = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                map.put("file\";filename=\"" + file.getName(), fileE);
            }
        }

        if(!TextUtils.isEmpty(houseReg.getCityid())){
            map.put("cityId", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getCityid()));
        }
        if(!TextUtils.isEmpty(houseReg.getRoom())){
            map.put("houseRoom", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getRoom()));
        }
        if(!TextUtils.isEmpty(houseReg.getHall())){
            map.put("houseHall", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHall()));
        }else {
            map.put("houseHall", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
        }
        if(!TextUtils.isEmpty(houseReg.getBathroom())){
            map.put("houseWei", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getBathroom()));
        }else {
            map.put("houseWei", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
        }
        if(!TextUtils.isEmpty(houseReg.getYang())){
            map.put("yang", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getYang()));
        }else {
            map.put("yang", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
        }
        if(!TextUtils.isEmpty(houseReg.getHouseYear())){
        map.put("houseYear", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouseYear()));
        }
        if(!TextUtils.isEmpty(houseReg.getToward())){
            map.put("houseDirect", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getToward()));
        }
        if(!TextUtils.isEmpty(houseReg.getHouse_fitment())){
            map.put("houseFitment", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouse_fitment()));
        }
        if(!TextUtils.isEmpty(houseReg.getHouseRoof())){
            map.put("houseRoof", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouseRoof()));
        }
        if(!TextUtils.isEmpty(houseReg.getHouseUnit())){
            map.put("houseUnit", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouseUnit()));
        }
        if(!TextUtils.isEmpty(houseReg.getFloor())) {
            map.put("houseFloor", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getFloor()));
        }
        if(!TextUtils.isEmpty(houseReg.getHouseNum())) {
            map.put("houseNum", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouseNum()));
        }
        if(!TextUtils.isEmpty(houseReg.getAllfloor())) {
            map.put("houseFloors", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getAllfloor()));
        }
        if(!TextUtils.isEmpty(houseReg.getArea())) {
            map.put("houseArea", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getArea()));
        }
        if(!TextUtils.isEmpty(houseReg.getPrice())) {
            map.put("price", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getPrice()));
        }
        if(!TextUtils.isEmpty(houseReg.getContent())) {
            map.put("descp", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getContent()));
        }
        // From here on come the fields the sale form does not send: caseAccount, houseType,
        // sexLimit, houseSet, and the publisher's name, mobile and verification code.
        if(!TextUtils.isEmpty(houseReg.getHouse_acount())) {
            map.put("caseAccount", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouse_acount()));
        }
        if(!TextUtils.isEmpty(houseReg.getVipCaseId())) {
            map.put("vipCaseId", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getVipCaseId()));
        }
        if(!TextUtils.isEmpty(houseReg.getHouse_type())) {
            map.put("houseType", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouse_type()));
        }
        if(!TextUtils.isEmpty(houseReg.getHouse_fitment())) {
            map.put("houseFitment", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouse_fitment()));
        }
        if(!TextUtils.isEmpty(houseReg.getLease_sex())) {
            map.put("sexLimit", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getLease_sex()));
        }
        if(!TextUtils.isEmpty(houseReg.getHouse_set())) {
            map.put("houseSet", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getHouse_set()));
        }
        if(!TextUtils.isEmpty(houseReg.getName())) {
            map.put("publishUserName", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getName()));
        }
        if(!TextUtils.isEmpty(houseReg.getMobile())) {
            map.put("publishUserMobile", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getMobile()));
        }
        if(!TextUtils.isEmpty(houseReg.getVerify())) {
            map.put("verifyCode", RequestBody.create(MediaType.parse("multipart/form-data"), houseReg.getVerify()));
        }
        if(!TextUtils.isEmpty(dataCityId)) {
            map.put("dataCityId", RequestBody.create(MediaType.parse("multipart/form-data"), dataCityId));
        }
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class).updateVipLeaseInfo(map));
    }

    /**
     * Removes one photo by photoId within a city; no case id is needed.
     */
    public Observable<ResultDataWithInfoModel<Object>> deletePhoto(String cityId, String photoId){
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class).deletePhoto(cityId,photoId));
    }

    /**
     * All five values are passed in order; the reply is the plain EntrustResultModel.
     */
    public Observable<EntrustResultModel> getOwnerEntrustInfo(String mobile,String platform,String cityId,String dataCityId,String ruleClassify){
        return transform(RetrofitFactory.createTestService(EntrustService.class).getOwnerEntrustInfo(mobile,platform,cityId,dataCityId,ruleClassify));
    }

    /**
     * Same identifying values as getOwnerEntrustInfo but in a different order: cityId and
     * dataCityId before mobile.
     */
    public Observable<ResultDataWithInfoModel<Object>> checkOwnerPhone(String cityId,String dataCityId,String mobile,String platform,String ruleClassify) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class)
                .checkOwnerPhone(cityId, dataCityId,mobile,platform,ruleClassify));
    }

    /**
     * Appends the fixed value "1" after mobile; the reply is a UserModel rather than an entrust
     * model.
     */
    public Observable<UserModel> checkValidate(String cityId, String validate, String mobile) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .checkValidate(cityId, validate, mobile,"1"));
    }

    /**
     * encryptedInfo and originalAreaCode are forwarded as given; no encryption or area handling
     * happens here.
     */
    public Observable<EntrustResultModel> callPhone(String userId,String mobile,String encryptedInfo,String platform,String originalAreaCode,String ruleClassify){
        return transform(RetrofitFactory.createTestService(EntrustService.class).callPhone(userId,mobile,encryptedInfo,platform,originalAreaCode,ruleClassify));
    }

    public Observable<EntrustResultModel> collectOwnerHouse(String cityId, String passportId, String caseId, String caseType, String secureCode,String ruleClassify) {
        HashMap<String,String> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("youyouUserId", passportId);
        map.put("caseId", caseId);
        map.put("caseType", caseType);
        map.put("resource", secureCode);
        map.put("archiveId", ruleClassify);
        // The six arguments reach the service in the order they were received.
        return transform(RetrofitFactory.createTestService(EntrustService.class).collectOwnerHouse(cityId,passportId,caseId,caseType,secureCode,ruleClassify));
    }

    /**
     * The user id is read from the logged-in user and must be non-null because getUserId is called
     * on it directly.
     */
    public Observable<Object> cancleMessageSend() {
        return transform(RetrofitFactory.createTestService(EntrustService.class).
                cancleMessageSend(PersonalRepository.getInstance().getUserInfos().getUserId()));
    }

    /**
     * action, operType and caseIds go to the service's managerMyHouse unchanged; caseIds is one
     * string that is not split here.
     */
    public Observable<ResultDataWithInfoModel<Object>> managerMyhouse(String action, String operType, String caseIds) {
        return transformWithInfo(RetrofitFactory.createTestService(EntrustService.class).managerMyHouse(action, operType, caseIds));
    }

    /**
     * Returns the NIM UI kit's AngentWithIntegrity type for the given broker user id.
     */
    public Observable<AngentWithIntegrity>  getIntegrityForBroker(String userId) {
        return transform(RetrofitFactory.createTestService(EntrustService.class).getIntegrityForBroker(userId));
    }

    /**
     * Only cityId is sent.
     */
    public Observable<RegistHouseActivityModel> getRegistHouseInfo(String cityId) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getRegistHouseInfo(cityId));
    }



    /**
     * targetUserId and houserId select the conversation; platform and cityId are forwarded as
     * given.
     */
    public Observable<RecentConsultModel> getConsultationList(String platform,String targetUserId,String cityId,String houserId) {
        return transform(RetrofitFactory.createTestService(EntrustService.class).getConsultationList(platform,targetUserId,cityId,houserId));
    }

    /**
     * Fetches the VIP entrust start data for a target user in a city.
     */
    public Observable<VipBrokerModel> getVipEntrustInit(String cityId,String targetUserId) {
        return transform(RetrofitFactory.createTestService(EntrustService.class).getVipEntrustInit(cityId,targetUserId));
    }

    /**
     * Marks one photo as top for the given caseType.
     */
    public Observable<Object> updatePhotoTop(String caseType,String photoId) {
        return transform(RetrofitFactory.createTestService(EntrustService.class).updatePhotoTop(caseType,photoId));
    }

    /**
     * Uses transformForData instead of transform, so the advert model comes through that helper's
     * handling.
     */
    public Observable<AdvInfoModel> queryAdvInfo(String advPosition, String advType, String cityId) {
        return transformForData(RetrofitFactory.createTestService(EntrustService.class).queryAdvInfo(advPosition,advType,cityId));
    }


    /**
     * Also goes through transformForData; no arguments are sent and the result is a list of quick
     * messages.
     */
    public Observable<List<ImQuickMessage>>quickQuestion() {
        return transformForData(RetrofitFactory.createTestService(EntrustService.class).quickQuestion());
    }
}
