/*
 * Wraps the house-related HousesService endpoints for listings, details, call setup, complaints
 * and entrustment, and keeps the latest entrustment form in memory and in a local table. Network
 * methods each build a fresh service from RetrofitFactory and add context such as the current user
 * id or the current city from PersonalRepository and CommonRepository. They then pass the call
 * through the inherited transform or transformWithInfo. regHouseInfo flattens a HouseRegManager
 * and its photo files into one multipart map. The save, get and delete methods for the entrustment
 * form share one cached field and the DAO, so a read after a save returns the cached object
 * without a query.
 */
package com.taldetor.jzhf.data.repository;

import android.text.TextUtils;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.HousesService;
import com.taldetor.jzhf.model.CallContralModel;
import com.taldetor.jzhf.model.FamousAgentModel;
import com.taldetor.jzhf.model.HouseDetailModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HousePriceForCityModel;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.model.RecommendModel;
import com.taldetor.jzhf.model.RegisterHouseResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.RoomEvaluationModel;
import com.taldetor.jzhf.model.ShareWXMiniMode;
import com.taldetor.jzhf.model.StoreAuthenticationModel;
import com.taldetor.jzhf.model.YeZuMoblieModel;
import com.taldetor.jzhf.model.dao.HouseRegManagerDao;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.util.SystemInfo;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class HouseRepository extends DataRepository {
    /**
     * DAO for the stored entrustment form, taken from the inherited DAO session when the instance
     * is built; the save and delete methods act on its whole table.
     */
    private HouseRegManagerDao mHouseRegManagerDao;
    /**
     * Instance handed out by getInstance; created on the first call and reused after that.
     */
    private static HouseRepository sInstance;
    public HouseRepository(){
        mHouseRegManagerDao = provideDaoSession().getHouseRegManagerDao();
    }

    /**
     * Lazily creates the shared instance. The constructor is public, so other instances can still
     * be made directly, each with its own cached form.
     */
    public static HouseRepository getInstance() {
        if (sInstance == null) {
            sInstance = new HouseRepository();
        }
        return sInstance;
    }

    /**
     * 获取房源详情信息
     *
     * @param houseId       房源Id  houseId
     * @param cityId        城市Id  cityId
     * @param extSystemId   归档Id  extSystemId
     * @param shareId       房源共享Id   shareId
     * @return
     */
    public Observable<HouseDetailsModel> getHouseDetailsInfo(String houseId, String cityId, String extSystemId, String shareId, String source, String shareSource, String friendId, String creatorId) {
        // An empty string goes in place of the user id when getUserInfos returns null, so the
        // request can still be made before login; the constant "1" is passed through unchanged.
        return transform(RetrofitFactory.createTestService(HousesService.class).getHouseDetailsInfo(houseId, cityId, extSystemId, PersonalRepository.getInstance().getUserInfos() == null ? "" : PersonalRepository.getInstance().getUserInfos().getUserId(), shareId, "1", source, shareSource, friendId, creatorId));
    }
    public Observable<List<NewHouseListModel.NewHouseListBean>> getNewHouseList(String houseSource, String houseType) {
        // Both filters are passed straight through; nothing is added from the user or the
        // location.
        return transform(RetrofitFactory.createTestService(HousesService.class).getNewHouseList(houseSource,houseType ));
    }
    /**
     * 小标签周边二手房接口
     * @param houseId
     * @param cityId
     * @return
     */
    public Observable<List<HouseListBean>> getSurroundSecondList(String houseId, String cityId) {
        return transform(RetrofitFactory.createTestService(HousesService.class).getSurroundSecondList(houseId, cityId));
    }

    /**
     * 获取房源详情信息
     *
     * @param houseId
     * @param cityId
     * @param extSystemId
     * @param code
     * @param userid
     * @return
     */
    public Observable<HouseDetailModel> getHouseDetailInfo(String houseId, String cityId, String extSystemId, String code, String userid) {
        // Unlike getHouseDetailsInfo, the caller supplies the user id and code here, and the reply
        // maps to HouseDetailModel.
        return transform(RetrofitFactory.createTestService(HousesService.class).getHouseDetailInfo(houseId, cityId, extSystemId, code, userid));
    }

    //获取业主400号码
    public Observable<YeZuMoblieModel> getYeZu400Phone(String userid, String code, String houseId) {
        return transform(RetrofitFactory.createTestService(HousesService.class).getYeZu400Phone(userid, code, houseId));
    }

    //获取经纪人400号码
    public Observable<FamousAgentModel> get400Phone(String cityId, String houseId, String phone) {
        return transform(RetrofitFactory.createTestService(HousesService.class).get400Phone(cityId, houseId, phone));
    }

    // 更新电话拨打信息
    public Observable<ResultDataWithInfoModel<Object>> updateCallInfo(String kt_code,
                                                                      String assign_code,
                                                                      String call_num,
                                                                      String p2c_code,
                                                                      String houseId,
                                                                      String communication,
                                                                      String systemId) {
        // Forwards all seven values in the caller's order and uses transformWithInfo, matching the
        // ResultDataWithInfoModel return type.
        return transformWithInfo(RetrofitFactory.createTestService(HousesService.class).
                updateCallInfo(kt_code,assign_code,call_num,p2c_code,houseId,communication,systemId));
    }

    // 打电话之前需要做的一些准备工作
    public Observable<CallContralModel> getCallContralInfo(String houseId){
        // Reads both the current city and the logged-in user with no null check, so a current
        // location and a user must exist before this is called, unlike getHouseDetailsInfo.
        return transform(RetrofitFactory.createTestService(HousesService.class).getCallContralInfo(CommonRepository.getInstance().getCurrentLocate().getCityID(),PersonalRepository.getInstance().getUserInfos().getUserId(),houseId));
    }


    // 获取房屋委托基本信息
    public Observable<HousePriceForCityModel> getBaseInfo4Entrust(double latitude, double longitude){
        // Coordinates are sent as text via String.valueOf, so 31.2304 becomes "31.2304"; the city
        // comes from the current location, not from the coordinates.
        return transform(RetrofitFactory.createTestService(HousesService.class).getBaseInfo4Entrust(CommonRepository.getInstance().getCurrentLocate().getCityID(),String.valueOf(latitude),String.valueOf(longitude)));
    }

    /**
     * 房源委托
     * @param manager
     * @return
     */
    public Observable<RegisterHouseResult> regHouseInfo(HouseRegManager manager,List<File> list,String timestamp) {
        // Uses the factory overload with a true flag, unlike the other requests here, and builds a
        // LinkedHashMap so the parts go out in the order they are first put.
        HousesService hostService = RetrofitFactory.createTestService(HousesService.class, true);
        Map<String,RequestBody> map = new LinkedHashMap<>();
        // A null or empty list sends no file parts at all.
        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                File file = list.get(i);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Each file goes under a key that, once placed inside a quoted multipart name
                // attribute, closes the name and appends a filename. For photo.jpg the header
                // would read name="files";filename="photo.jpg". Two files with the same name share
                // one key, so only the last of them is kept.
                map.put("files\";filename=\"" + file.getName(), requestFile);

            }
        }

        // From here on, most form fields are added only when non-empty, so blank fields are left
        // out of the request rather than sent as empty parts; manager itself must not be null.
        if(!TextUtils.isEmpty(manager.getCase_type()))map.put("caseType",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getCase_type()));
        if(!TextUtils.isEmpty(manager.getArchive_id()))map.put("archiveId",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getArchive_id()));
        if(!TextUtils.isEmpty(manager.getUserid()))   map.put("youyouUserId",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getUserid()));
        if(!TextUtils.isEmpty(manager.getCityid()))   map.put("cityId",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getCityid()));
        if(!TextUtils.isEmpty(manager.getBuildid()))	map.put("buildId",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getBuildid()));
        if(!TextUtils.isEmpty(manager.getBuildname())) map.put("buildName",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getBuildname()));
        if(!TextUtils.isEmpty(manager.getUsed()))	map.put("houseUseage",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getUsed()));
        if(!TextUtils.isEmpty(manager.getRoom()))	map.put("houseRoom",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getRoom()));
        if(!TextUtils.isEmpty(manager.getHall())) map.put("houseHall",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getHall()));
        if(!TextUtils.isEmpty(manager.getBathroom()))  map.put("houseWei",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getBathroom()));
        if(!TextUtils.isEmpty(manager.getFloor()))	map.put("houseFloor",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getFloor()));
        if(!TextUtils.isEmpty(manager.getAllfloor())) map.put("houseFloors",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getAllfloor()));
        if(!TextUtils.isEmpty(manager.getArea())) map.put("houseArea",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getArea()));
        if(!TextUtils.isEmpty(manager.getPrice()))	map.put("price",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getPrice()));
        if(!TextUtils.isEmpty(manager.getHouse_acount()))	map.put("caseAccount",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getHouse_acount()));
        if(!TextUtils.isEmpty(manager.getContent())) map.put("descp",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getContent()));
        // The type value is not sent as is: "hz" becomes "1" and any other non-empty value becomes
        // "0".
        if(!TextUtils.isEmpty(manager.getType()))		map.put("ishezu",RequestBody.create(MediaType.parse("multipart/form-data"),"hz".equals(manager.getType()) ? "1" : "0"));
        if(!TextUtils.isEmpty(manager.getVip()))	map.put("isVip",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getVip()));
        if(!TextUtils.isEmpty(manager.getHouse_set()))	map.put("houseSet",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getHouse_set()));
        if(!TextUtils.isEmpty(manager.getHouse_type())) map.put("masterRoom",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getHouse_type()));
        if(!TextUtils.isEmpty(manager.getHouse_fitment()))	map.put("houseFitment",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getHouse_fitment()));
        if(!TextUtils.isEmpty(manager.getLease_sex()))	map.put("sexLimit",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getLease_sex()));
        if(!TextUtils.isEmpty(manager.getName())) map.put("publishUserName",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getName()));
        if(!TextUtils.isEmpty(manager.getMobile())) map.put("publishUserMobile",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getMobile()));
        if(!TextUtils.isEmpty(manager.getVerify()))map.put("VerifyCode",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getVerify()));
        // Reward fields go only when the reward type is exactly "1", and rewardMoney is then sent
        // without its own emptiness check.
        if("1".equals(manager.getRewardType())){
            map.put("rewardType",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getRewardType()));
            map.put("rewardMoney",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getRewardMoney()));
        }
        if(!TextUtils.isEmpty(manager.getToSend()))	map.put("toSend",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getToSend()));
        // The caller's timestamp is always sent, whatever the form holds.
        map.put("timestamp",RequestBody.create(MediaType.parse("multipart/form-data"),timestamp));
        if(!TextUtils.isEmpty(manager.getTradeAddr()))	map.put("tradeAddr",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getTradeAddr()));
        if(!TextUtils.isEmpty(manager.getHouseRoof()))	map.put("houseRoof",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getHouseRoof()));

        if(!TextUtils.isEmpty(manager.getHouseUnit()))	map.put("houseUnit",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getHouseUnit()));
        // houseFloor is put again with the same value. A LinkedHashMap keeps a key's first
        // position, so this part still goes out once, right after houseWei.
        if(!TextUtils.isEmpty(manager.getFloor()))	map.put("houseFloor",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getFloor()));
        if(!TextUtils.isEmpty(manager.getHouseNum()))	map.put("houseNum",RequestBody.create(MediaType.parse("multipart/form-data"),manager.getHouseNum()));

        // Device and version parts are always sent; deviceType and source carry fixed values.
        map.put("deviceType", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
        String version = SystemInfo.getServersVersion();
        map.put("versionNo", RequestBody.create(MediaType.parse("multipart/form-data"), version));
        map.put("versionCode", RequestBody.create(MediaType.parse("multipart/form-data"), SystemInfo.getVersionCode()));

        // When the device IMEI is empty, the user id is sent under imei instead. The lines below
        // overwrite imei and defineAppId only with non-empty values, so imei ends up as the IMEI
        // when present and otherwise the user id.
        map.put("imei",RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(DeviceInfoRepository.getInstance().getDeviceIMEI()) ?manager.getUserid() : DeviceInfoRepository.getInstance().getDeviceIMEI()));
        map.put("defineAppId",RequestBody.create(MediaType.parse("multipart/form-data"),DeviceInfoRepository.getInstance().getDefineAppId()));

        String deviceIMEI = DeviceInfoRepository.getInstance().getDeviceIMEI();
        if(!TextUtils.isEmpty(deviceIMEI))map.put("imei",RequestBody.create(MediaType.parse("multipart/form-data"),deviceIMEI));
        String defineAppId = DeviceInfoRepository.getInstance().getDefineAppId();
        if(!TextUtils.isEmpty(defineAppId))map.put("defineAppId",RequestBody.create(MediaType.parse("multipart/form-data"),defineAppId));
        map.put("source",RequestBody.create(MediaType.parse("multipart/form-data"),"2"));
        // The finished map goes to regHouseNew and the reply is mapped through transform.
        return transform(hostService.regHouseNew(map));
    }

    public Observable<ShareWXMiniMode>getWXMiniInfo(String cityId, String buildId, String buildName, String houseUseage, String houseRoom,
                           String houseHall, String houseWei, String houseFloor, String houseFloors, String houseArea,
                           String price, String caseAccount, String descp, String masterRoom, String houseFitment,
                           String sexLimit, String publishUserName, String userId){
        // The two constant "1" arguments are inserted after publishUserName; all other values keep
        // the caller's order.
        return transform(RetrofitFactory.createTestService(HousesService.class).getWXMiniInfo(cityId,buildId, buildName,houseUseage,houseRoom,
                houseHall,houseWei,houseFloor, houseFloors,houseArea,price,caseAccount,descp,masterRoom,houseFitment,
                sexLimit,publishUserName,"1","1",userId));
    }




    //获取最近一次委托房源的信息
    private HouseRegManager houseRegManager;
    /**
     * Updates the cached form first, so getHouseRegManager returns it at once. It then deletes
     * every stored row and inserts this one; concat subscribes to the insert only after the delete
     * completes, keeping at most one row in the table.
     */
    public void saveHouseRegManager(HouseRegManager mHouseRegManager) {
        houseRegManager = mHouseRegManager;
        Observable.concat(mHouseRegManagerDao.rx().deleteAll(),
                mHouseRegManagerDao.rx().insert(mHouseRegManager)).subscribe();

    }
    /**
     * Serves the cached form, otherwise loads one row. With an empty table unique gives null, the
     * cache stays null, and the next call queries again.
     */
    public HouseRegManager getHouseRegManager() {
        if(houseRegManager == null) {
            houseRegManager=mHouseRegManagerDao.queryBuilder().limit(1).unique();
        }
        return houseRegManager;
    }
    /**
     * Clears the stored rows and the cached record in this instance.
     */
    public void delHouseRegManager() {
        houseRegManager = null;
        mHouseRegManagerDao.rx().deleteAll().subscribe();
    }

    /**
     * 真实房源投诉
     * @param houseId
     * @param cityId
     * @param userId
     * @param content
     * @param houseFrom
     * @return
     */
    public Observable<ResultDataWithInfoModel<Object>>trueHouseCompalaint(String houseId, String cityId,
                                                                          String userId,
                                                                          String content,
                                                                          String houseFrom){
        // Takes the user id from the caller rather than reading it from PersonalRepository.
        return transformWithInfo(RetrofitFactory.createTestService(HousesService.class).trueHouseCompalaint(
                houseId,
                cityId,
                userId,
                content,
                houseFrom));
    }

    /**
     * 获取房源认证信息
     *
     * @return StoreAuthenticationModel
     */
    public Observable<StoreAuthenticationModel> getPropertyAuthentication(String houseId) {
        return transform(
                RetrofitFactory.createTestService(HousesService.class)
                        .getPropertyAuthentication(
                                houseId
                        ));
    }

    /**
     * 问业主 发送的自动信息
     * @param systemId   房源ID　systemId
     * @param phone   手机号码　phone
     * @param userName   用户姓名　userName
     * @param content  　content
     * @param source  source
     */
    public Observable<Object> sendAutomaticMessage(String systemId, String phone, String userName, String
                                                 content, String source) {
        // The user id sent is null, not an empty string, when no user is logged in, unlike
        // getHouseDetailsInfo.
        return transform(
                RetrofitFactory.createTestService(HousesService.class)
                        .sendAutomaticMessage(
                                systemId,
                                phone,
                                userName,
                                content,
                                source,
                                PersonalRepository.getInstance().getUserInfos() != null ? PersonalRepository.getInstance().getUserInfos().getUserId() : null
                        ));
    }

    /**
     * 推荐经纪人
     * @param params
     * @return
     */
    public Observable<List<RecommendModel>> getRecommendedBroker(Map<String, Object> params){
        // The parameter map is forwarded unchanged; the caller decides its keys.
        return transform(RetrofitFactory.createTestService(HousesService.class)
                .getRecommendedBroker(params));
    }

    /**
     *经纪人需求评估上传数据
     * @param params
     * @return
     */
    public Observable<RoomEvaluationModel> brokerTakesAReviewOfTheHouse(Map<String, Object> params){
        // As with getRecommendedBroker, the map goes through untouched.
        return transform(RetrofitFactory.createTestService(HousesService.class)
                .brokerTakesAReviewOfTheHouse(params));
    }

}
