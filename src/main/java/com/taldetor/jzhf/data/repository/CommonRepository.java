/*
 * Caches and persists data shared across the app: the city the user picked, the city found by
 * locating, each one's recommended house list, the server addresses, the user action config and
 * the city list. It also builds the network calls that fetch or report such data. Reads try the
 * static field first, then the private app file, GreenDao table or preferences, and for some
 * values a bundled asset. Setters update the static field at once and write the backing store in
 * the background. Because the caches are static, every caller of the getInstance singleton shares
 * them. Requests get a CommonService from RetrofitFactory and wrap it with transform,
 * transformForData or transformSingle from DataRepository; several take their base URL from
 * getCurrentApi, so the server addresses must be set or stored before those calls.
 */
package com.taldetor.jzhf.data.repository;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.CommonService;
import com.taldetor.jzhf.model.ApiModel;
import com.taldetor.jzhf.model.BehaviorB2CModel;
import com.taldetor.jzhf.model.BehaviorShareModel;
import com.taldetor.jzhf.model.BottomBannerBean;
import com.taldetor.jzhf.model.CityItemModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.ConfigIdModel;
import com.taldetor.jzhf.model.ConfigModel;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.model.MenuBean;
import com.taldetor.jzhf.model.OfficialTelephoneNumber;
import com.taldetor.jzhf.model.RecomHouseListModel;
import com.taldetor.jzhf.model.UploadFileModel;
import com.taldetor.jzhf.model.dao.ApiModelDao;
import com.taldetor.jzhf.model.entity.WeChatJumpInfo;
import com.taldetor.jzhf.model.dao.ConfigModelDao;
import com.taldetor.jzhf.util.ActionLog;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.SystemInfo;
import com.taldetor.jzhf.util.Reqsecurer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 文件描述：公共数据对外服务的统一接口
 */

public class CommonRepository extends DataRepository {

    /**
     * Created lazily by getInstance on first use and kept for the life of the process.
     */
    private static CommonRepository INSTANCE;
    /**
     * Memory copy of the user's chosen city, tagged CURRENT_CITY_TAG; set by setCurrentLocate, or
     * filled from the CURRENT_CITY_FILE_NAME file when a read finds it null.
     */
    private static CityModel currentCity;
    /**
     * Memory copy of the city from locating, tagged REAL_LOCATE_CITY_TAG; backed by the
     * REAL_LOCATE_CITY_FILE_NAME file.
     */
    private static CityModel realLocateCity;
    /**
     * Parsed from the asset default_locate.json on first use; if the asset can't be read or is
     * empty it stays null and the next call tries again.
     */
    private static CityModel defaultCity;
    /**
     * Parsed once from preferences by getConfigIdModelList; saveUserActionConfig writes the
     * preference but does not reset this field.
     */
    private static List<ConfigIdModel> configIdModelList;
    private static List<CityItemModel> cityList;
    /**
     * Server addresses; getLocalCurrentApi swaps a null table result for an empty ApiModel, so
     * getCurrentApi hands back an object, though its URL fields may be unset.
     */
    private static ApiModel currentApi;
    private static ConfigModel configModel;
    /**
     * Last position passed to setLocation; null until then.
     */
    private static BDLocation location;
    /**
     * Names of files in the app's internal storage, written with openFileOutput and read back with
     * openFileInput.
     */
    private static String CURRENT_CITY_FILE_NAME = "currentCityFileName";
    private static String REAL_LOCATE_CITY_FILE_NAME = "realLocateCityFileName";

    private static String CURRENT_CITY_RECOMMEND_HOUSE_FILE_NAME = "currentCityRecommendHouseFileName";
    private static String REAL_CITY_RECOMMEND_HOUSE_FILE_NAME = "realLocateCityRecommendHouseFileName";

    /**
     * Stamped on a CityModel by the setters to mark which of the two city slots it was stored in.
     */
    private static final int CURRENT_CITY_TAG = 1, REAL_LOCATE_CITY_TAG = 2;

    /**
     * Memory copies of the two recommended house lists, backed by the files named above.
     */
    private static RecomHouseListModel currentRecomHouseList;
    private static RecomHouseListModel realRecomHouseList;

    private ApiModelDao mApiModelDao;
    private ConfigModelDao mConfigModelDao;

    /**
     * Replaced on every getUcenterMenu or getIndexMenu call, so it holds only the latest caller's
     * listener.
     */
    private ResultListener mListener;

    /**
     * Both callbacks run synchronously, on the caller's thread, inside the method that receives
     * the listener.
     */
    public interface ResultListener {
        /**
         * 获取到个人中心菜单成功
         */
        void onUcenterMenuSuccess(List<MenuBean> menus);

        /**
         * 获取到首页菜单成功
         */
        void onIndexMenuSuccess(List<IndexBean> menus, List<BottomBannerBean> banner);
    }

    /**
     * Private so instances come only from getInstance; the DAOs come from the DataRepository
     * session.
     */
    private CommonRepository() {
        mApiModelDao = provideDaoSession().getApiModelDao();
        mConfigModelDao = provideDaoSession().getConfigModelDao();
    }

    public static CommonRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CommonRepository();
        }
        return INSTANCE;
    }

    /**
     * Return current locate.
     * Get cache data firstly if exists cache.
     *
     * @return cache
     */
    public CityModel getCurrentLocate() {
        // If the file is missing or can't be parsed, the method returns null and the field stays
        // null, so the file is read again on the next call.
        if (currentCity != null) {
            return currentCity;
        }
        return getLocalCurrentLocate(MyApplication.getContext());
    }

    /**
     * Save current locate.
     * Set cache and a backup.
     *
     * @param cityModel currentLocate
     */
    public void setCurrentLocate(CityModel cityModel) {
        if (cityModel == null) {
            return;
        }
        // The tag is set on the caller's object before caching, so later readers can tell which
        // slot the model came from.
        cityModel.setTag(CURRENT_CITY_TAG);
        currentCity = cityModel;
        // The file write runs in the background; until it finishes the file may hold the old city,
        // but the memory copy set just above is already current.
        setLocalCurrentLocate(MyApplication.getContext(), currentCity);
    }

    private CityModel getLocalCurrentLocate(Context context) {
        // Reads the file synchronously on the calling thread and overwrites currentCity even when
        // the result is null.
        currentCity = getCityModel(getCityJson(CURRENT_CITY_FILE_NAME));
        return currentCity;
    }

    private void setLocalCurrentLocate(final Context context, final CityModel currentCity) {
        // JSON is built on an io thread, then setCityJson queues the actual file write as a second
        // io task.
        Observable.just(currentCity)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<CityModel>() {
                    @Override
                    public void call(CityModel cityModel) {
                        setCityJson(CURRENT_CITY_FILE_NAME, new Gson().toJson(cityModel));
                    }
                });
    }

    /**
     * Set real locate
     *
     * @param cityModel locating info
     */
    public void setRealLocateLocate(CityModel cityModel) {
        if (cityModel == null) {
            return;
        }
        // Mirrors setCurrentLocate for the located city, using its own tag and file.
        cityModel.setTag(REAL_LOCATE_CITY_TAG);
        realLocateCity = cityModel;
        setLocalRealLocate(cityModel);
    }

    /**
     * Request current locate
     *
     * @return cached or local locate
     */
    public CityModel getRealLocate() {
        if (realLocateCity != null) {
            return realLocateCity;
        }
        return getLocalRealLocate();
    }

    private CityModel getLocalRealLocate() {
        // A missing or unparsable file leaves realLocateCity null, so each call repeats the file
        // read until a city is set.
        realLocateCity = getCityModel(getCityJson(REAL_LOCATE_CITY_FILE_NAME));
        return realLocateCity;
    }

    private void setLocalRealLocate(final CityModel currentCity) {
        Observable.just(currentCity)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<CityModel>() {
                    @Override
                    public void call(CityModel cityModel) {
                        setCityJson(REAL_LOCATE_CITY_FILE_NAME, new Gson().toJson(currentCity));
                    }
                });

    }

    public ApiModel getCurrentApi() {
        if (currentApi != null) {
            return currentApi;
        }
        return getLocalCurrentApi();
    }

    /**
     * Changes only the in-memory model, creating an empty one if needed; nothing is written to the
     * table, so after a restart the stored ApiModel is read instead.
     */
    public void setJavaURL(String javaUrl) {
        if (currentApi == null) {
            currentApi = new ApiModel();
        }
        currentApi.setJava_server_url(javaUrl);
    }

    public CityModel getDefaultLocate() {
        if (defaultCity == null) {
            AssetManager assetManager = MyApplication.getContext().getAssets();
            StringBuilder builder = new StringBuilder();
            String inputLine;
            // Asset lines are joined with no separators, so the JSON comes in as one string.
            try {
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(assetManager.open("default_locate.json")));
                while ((inputLine = bufferedReader.readLine()) != null) {
                    builder.append(inputLine);
                }
                String json = builder.toString();
                // An empty asset leaves defaultCity null, and callers get null back.
                if (!TextUtils.isEmpty(json)) {
                    defaultCity = new Gson().fromJson(json, CityModel.class);
                }
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return defaultCity;
    }

    public void getUcenterMenu(ResultListener listener) {
        mListener = listener;
        // Uses the chosen city's personal centre menu only when that city has an index menu, a
        // non-empty bottom banner and a listener is present; otherwise it uses the default city
        // and does not look in the city file.
        if (currentCity != null && currentCity.getIndexMenu() != null && currentCity.getIndexBottomBanner() != null && currentCity.getIndexBottomBanner().size() != 0 && mListener != null) {
            //成功回调
            mListener.onUcenterMenuSuccess(currentCity.getUcenterMenu());
            return;
        } else {
            CityModel cityModel = getDefaultLocate();
            mListener.onUcenterMenuSuccess(cityModel.getUcenterMenu());
        }
    }

    public void getIndexMenu(ResultListener listener) {
        mListener = listener;
        // Falls back in three steps: the memory city, then the city read from its file, then the
        // default asset. Each of the first two needs an index menu and a non-empty bottom banner.
        if (currentCity != null && currentCity.getIndexMenu() != null && currentCity.getIndexBottomBanner() != null && currentCity.getIndexBottomBanner().size() != 0 && mListener != null) {
            //成功回调
            mListener.onIndexMenuSuccess(currentCity.getIndexMenu(), currentCity.getIndexBottomBanner());
            return;
        } else {
            // This read also replaces the cached currentCity with whatever the file holds, null
            // included.
            CityModel cityModel = getLocalCurrentLocate(MyApplication.getContext());
            if (cityModel != null && cityModel.getIndexMenu() != null && cityModel.getIndexBottomBanner() != null && cityModel.getIndexBottomBanner().size() != 0 && mListener != null) {
                mListener.onIndexMenuSuccess(cityModel.getIndexMenu(), cityModel.getIndexBottomBanner());
                return;
            }
            CityModel defaultCity = getDefaultLocate();
            mListener.onIndexMenuSuccess(defaultCity.getIndexMenu(), defaultCity.getIndexBottomBanner());
        }
    }

    public List<CityItemModel> getCityList() {
        // Loaded once per process: the preference JSON comes first and the bundled city_list.json
        // second. If both are empty the field stays null and later calls retry.
        if (cityList == null) {
            String json = PrefUtils.getCityListJsonArray(MyApplication.getContext());
            if (TextUtils.isEmpty(json)) {
                json = getCityListFromLocalFile();
            }
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<CityItemModel>>() {
                }.getType();
                cityList = new Gson().fromJson(json, type);
            }
        }
        return cityList;
    }

    /**
     * Returns the asset's lines joined together, an empty string for an empty asset, or null if
     * opening or reading fails.
     */
    private String getCityListFromLocalFile() {
        BufferedReader bufferedReader = null;
        String inputLine;
        String json = null;
        StringBuilder builder = new StringBuilder();
        try {
            bufferedReader = new BufferedReader(
                    new InputStreamReader(MyApplication.getContext().getAssets().open("city_list.json")));
            while ((inputLine = bufferedReader.readLine()) != null) {
                builder.append(inputLine);
            }
            json = builder.toString();
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setCurrentApi(ApiModel apiModel) {
        if (apiModel == null) {
            return;
        }
        // The new model replaces the memory copy right away, so later calls see it even before the
        // table write finishes.
        currentApi = apiModel;
        setLocalCurrentApi(MyApplication.getContext(), currentApi);
    }

    private ApiModel getLocalCurrentApi() {
        // The table is kept to one row by setLocalCurrentApi, so the first row is the stored
        // model.
        currentApi = mApiModelDao.queryBuilder().limit(1).unique();
        if (currentApi == null) {
            currentApi = new ApiModel();
        }
        return currentApi;
    }

    private void setLocalCurrentApi(final Context context, ApiModel apiModel) {
        // concat subscribes to the insert only after deleteAll completes, so the old row is gone
        // before the new one is stored.
        Observable.concat(mApiModelDao.rx().deleteAll(),
                mApiModelDao.rx().insert(apiModel))
                .subscribe();
    }

    public BDLocation getLocation() {
        return location;
    }

    public void setLocation(BDLocation location) {
        CommonRepository.location = location;
    }

    public void saveUserActionConfig(ConfigModel configModel) {
        if (configModel == null) {
            return;
        }
        // The ID list goes to preferences only when it is non-empty; an empty or null list leaves
        // the earlier preference value untouched.
        if (configModel.getList() != null && configModel.getList().size() > 0) {//ID保存sp
            PrefUtils.setConfigIdList(MyApplication.getContext(), new Gson().toJson(configModel.getList()));
        }
        // Same delete-then-insert order as setLocalCurrentApi, so the table keeps only the latest
        // config.
        Observable.concat(mConfigModelDao.rx().deleteAll(),
                mConfigModelDao.rx().insert(configModel))
                .subscribe();
    }

    public ConfigModel getUserActionConfig() {
        // Queries the table on every call, on the caller's thread, and returns null when nothing
        // has been saved.
        configModel = mConfigModelDao.queryBuilder().limit(1).unique();
        return configModel;
    }

    public List<ConfigIdModel> getConfigIdModelList() {
        if (configIdModelList == null) {
            String json = PrefUtils.getConfigIdListJsonArray(MyApplication.getContext());
            // When the preference is empty the field stays null and the next call reads the
            // preference again.
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<ConfigIdModel>>() {
                }.getType();
                configIdModelList = new Gson().fromJson(json, type);
            }
        }
        return configIdModelList;
    }


    /**
     * 根据搜索匹配城市和区域
     */
    public Observable<CityModel> getCityByName(String userString, String tradingSysId, String cityFrom, Integer pageNum, Integer pageSize) {
        // With no user or no mobile number, the call uses the overload without a mobile argument;
        // otherwise the user's mobile is placed between cityFrom and the fixed "0", 1 arguments.
        if (PersonalRepository.getInstance().getUserInfos() == null || TextUtils.isEmpty(PersonalRepository.getInstance().getUserInfos().getMobile())) {
            return transform(RetrofitFactory.createTestService(CommonService.class).getCityByName(userString, tradingSysId,
                    cityFrom, "0", 1, pageNum, pageSize));
        } else {
            return transform(RetrofitFactory.createTestService(CommonService.class).getCityByName(userString, tradingSysId,
                    cityFrom, PersonalRepository.getInstance().getUserInfos().getMobile(), "0", 1, pageNum, pageSize));
        }
    }


    public Observable<RecomHouseListModel> getRecomHouseList(String cityID, String reg, String first) {
        return transform(RetrofitFactory.createTestService(CommonService.class).getRecomHouseList(cityID, reg, first));
    }


    /**
     * 城市匹配，返回最后一个名称相同的区域
     *
     * @param model
     * @param region
     */
    public Pair<String, String> matchRegionInfo(CityModel model, String region) {
        // Example: for a list of regions A (id 1), B (id 2) and A (id 3), region A yields (3, A),
        // because the loop keeps overwriting pair; a name with no match yields null.
        if (TextUtils.isEmpty(region))
            return null;
        Pair<String, String> pair = null;
        if (TextUtils.isEmpty(region) || model == null || model.getRegList() == null) {
            return null;
        } else {
            List<CityModel.RegListBean> list = model.getRegList();
            for (int i = 0; i < list.size(); i++) {
                if (region.equals(list.get(i).getRegName())) {
                    pair = new Pair<>(list.get(i).getRegId(), list.get(i).getRegName());
                }
            }
        }
        return pair;
    }


    /**
     * 获取短信接口
     */
    public Observable<Object> getMessageSend(String mobile, String customerName, String bid) {
        return transform(RetrofitFactory.createTestService(CommonService.class, true).getMessageSend(mobile, customerName, bid));
    }


    public Observable<ApiModel> getApiResult() {
        // Unlike most calls here, the base URL is a fixed string and not one read from
        // getCurrentApi; the result is an ApiModel, the type setCurrentApi stores.
        return transform(RetrofitFactory.createCustomizeUrlService(CommonService.class,
                "https://service.example/web/").getApiResult());
    }

    /**
     * Return city list.
     *
     * @param version local version
     */
    public Observable<List<CityItemModel>> getCityList(int version) {
        // The base URL is the Java server address from getCurrentApi, so it depends on an ApiModel
        // having been set, stored or given a URL through setJavaURL.
        return transform(RetrofitFactory.createCustomizeUrlService(CommonService.class,
                getCurrentApi().getJava_server_url()).getCityList(version));
    }


    public Observable<ConfigModel> getConfig(String url) {
        return transform(RetrofitFactory.createCustomizeUrlService(CommonService.class, url).getConfig());
    }


    /**
     * 推送服务：设备ID，token值保存
     */
    public Observable<Object> sendDeviceToken(String deviceId, String token) {
        // The city and user IDs are sent as empty strings when no current city or no user info is
        // available.
        String CityID = "";
        if (getInstance().getCurrentLocate() != null) {
            CityID = getInstance().getCurrentLocate().getCityID();
        }
        String UserID = "";
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            UserID = PersonalRepository.getInstance().getUserInfos().getUserId();
        }
        // The first argument is always the fixed value "1".
        return transform(RetrofitFactory.createTestService(CommonService.class)
                .sendDeviceToken("1", deviceId, CityID, token, UserID));
    }

    /**
     * 设备信息保存
     */
    public Observable<Object> sendDeviceInfo(String pushToken, String mac, String ofType) {
        return transform(RetrofitFactory.createTestService(CommonService.class, true)
                .sendDeviceInfo(pushToken, mac, SystemInfo.getModel(), SystemInfo.getBrand(), SystemInfo.getVersion(), ofType, DeviceInfoRepository.getInstance().getDefineAppId(), SystemInfo.getMac()));
    }

    /**
     * 统计日志系统
     */
    public Observable<Object> upload() {

        // The action log is read twice: once for the log line and once for the request body.
        Log.e("actionLog", ActionLog.readTxtFile().toString());
        return transform(RetrofitFactory.createTestService(CommonService.class).upload(ActionLog.readTxtFile().toString()));

    }

    /**
     * 按钮点击计数统计接口
     */
    public Observable<Object> uploadUserStatistical(String userid, String rev, String cs) {

        // The second argument is always the fixed value "1".
        return transform(RetrofitFactory.createTestService(CommonService.class).uploadUserStatistical(userid, "1", rev, cs));

    }

    /**
     * 上传用户位置信息，不校验用户是否登录
     */
    public Observable<Object> upLoadUserLoctionInfo(String longitude, String latitude, String address, String type) {
        // An empty user ID is sent when no user info is present, which allows the call without a
        // login.
        String userId = "";
        if (PersonalRepository.getInstance().getUserInfos() != null)
            userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        // Only the address and type are encrypted with Reqsecurer; the user ID and coordinates are
        // sent as given, followed by two fixed "0" values.
        return transform(RetrofitFactory.createTestService(CommonService.class, true)
                .upLoadUserLoctionInfo(userId, longitude, latitude, Reqsecurer.encrypt(address), Reqsecurer.encrypt(type), "0", "0"));

    }

    /**
     * 获取服务热线电话
     */
    public Observable<OfficialTelephoneNumber> getOfficialTelephoneNumber() {
        return transform(RetrofitFactory.createTestService(CommonService.class).getOfficialTelephoneNumber());
    }

    /**
     * Save current locate recommend house.
     *
     * @param recom
     */
    public void setCurrentRecommendHouse(RecomHouseListModel recom) {
        // Null is ignored, so the cache and file keep the last non-null list.
        if (recom == null)
            return;
        currentRecomHouseList = recom;
        setCurrentRecomHouseList(MyApplication.getContext(), recom);
    }

    /**
     * Save real locate recommend house.
     *
     * @param recom
     */
    public void setRealLocateRecommendHouse(RecomHouseListModel recom) {
        if (recom == null)
            return;
        realRecomHouseList = recom;
        setRealLocateRecomHouseList(MyApplication.getContext(), recom);
    }

    /**
     * Request real locate recommend house
     *
     * @return house list model
     */
    public RecomHouseListModel getRealLocateRecommendHouse() {
        if (realRecomHouseList != null) {
            return realRecomHouseList;
        }
        // A missing file gives an empty string, which getRecommendHouseModel turns into null, so
        // the file is read again on the next call.
        realRecomHouseList = getRecommendHouseModel(getCityJson(REAL_CITY_RECOMMEND_HOUSE_FILE_NAME));
        return realRecomHouseList;
    }

    /**
     * Request current locate recommend house
     *
     * @return house list model
     */
    public RecomHouseListModel getCurrentLocateRecommendHouse() {
        if (currentRecomHouseList != null) {
            return currentRecomHouseList;
        }
        currentRecomHouseList = getRecommendHouseModel(getCityJson(CURRENT_CITY_RECOMMEND_HOUSE_FILE_NAME));
        return currentRecomHouseList;
    }

    private void setCurrentRecomHouseList(final Context context, final RecomHouseListModel recom) {
        // Serialization runs on an io thread, and setRecomHouseListJson then schedules the file
        // write as a further io task.
        Observable.just(recom)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<RecomHouseListModel>() {
                    @Override
                    public void call(RecomHouseListModel recomHouseListModel) {
                        setRecomHouseListJson(CURRENT_CITY_RECOMMEND_HOUSE_FILE_NAME, new Gson().toJson(recomHouseListModel));
                    }
                });
    }

    private void setRealLocateRecomHouseList(final Context context, final RecomHouseListModel recom) {
        Observable.just(recom)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<RecomHouseListModel>() {
                    @Override
                    public void call(RecomHouseListModel recomHouseListModel) {
                        setRecomHouseListJson(REAL_CITY_RECOMMEND_HOUSE_FILE_NAME, new Gson().toJson(recomHouseListModel));
                    }
                });
    }

    /**
     * MODE_PRIVATE replaces the whole file. An exception is only printed, which leaves the file
     * partly written or unchanged while the memory copy keeps the new value.
     */
    private void setRecomHouseListJson(final String fileName, final String json) {
        Observable.just(new Pair<>(fileName, json))
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Pair<String, String>>() {
                    @Override
                    public void call(Pair<String, String> pair) {
                        try {
                            FileOutputStream fos = MyApplication.getContext().openFileOutput(pair.first, Context.MODE_PRIVATE);
                            fos.write(pair.second.getBytes());
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same write as setRecomHouseListJson. It is public, so other code can write any named
     * internal file; a write in flight can race with the synchronous read in getCityJson.
     */
    public void setCityJson(final String fileName, final String json) {
        Observable.just(new Pair<>(fileName, json))
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Pair<String, String>>() {
                    @Override
                    public void call(Pair<String, String> pair) {
                        try {
                            FileOutputStream fos = MyApplication.getContext().openFileOutput(pair.first, Context.MODE_PRIVATE);
                            fos.write(pair.second.getBytes());
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns the file's lines joined with no separators. A missing file quietly gives an empty
     * string, which the parsers below treat as no data.
     */
    private String getCityJson(String name) {
        FileInputStream fis;
        String inputLine;
        String json = "";

        try {
            StringBuilder builder = new StringBuilder();
            fis = MyApplication.getContext().openFileInput(name);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis));

            while ((inputLine = bufferedReader.readLine()) != null) {
                builder.append(inputLine);
            }
            json = builder.toString();
            bufferedReader.close();
            fis.close();
        } catch (FileNotFoundException e) {

        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns null for empty input or JSON that Gson rejects, so a corrupt file behaves like a
     * missing one.
     */
    private CityModel getCityModel(String json) {
        CityModel city = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                city = new Gson().fromJson(json, CityModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return city;
    }

    private RecomHouseListModel getRecommendHouseModel(String json) {
        RecomHouseListModel listModel = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                listModel = new Gson().fromJson(json, RecomHouseListModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return listModel;
    }

    //-------------urban Start--------------

    /**
     * 获取key
     * @param tel
     */
    public Observable<Object> getMobileKey(String tel){
        // Sends the mobile number as the only map entry to the new-build web server from
        // getCurrentApi, and is wrapped with transformForData rather than transform.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",tel);
        return transformForData(RetrofitFactory.createCustomizeUrlService(CommonService.class,
                CommonRepository.getInstance().getCurrentApi().getNewbuild_web())
                .getMobileKey(map));
    }

    /**
     * 检测Key
     * @param tel
     */
    public Observable<Object> checkMobileKey(String tel,String key){
        // Sends the mobile number together with the key to check, both to the new-build web
        // server.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",tel);
        map.put("mobileKey",key);
        return transformForData(RetrofitFactory.createCustomizeUrlService(CommonService.class,
                CommonRepository.getInstance().getCurrentApi().getNewbuild_web())
                .checkMobileKey(map));
    }

    /**
     * 保存新房客户信息
     */
    public Observable<Object> saveIntentionCustomerInfo(String customerName,String mobile,String projectId,String regionId,String remark,String ukey) {
        // Goes to the CRM server from getCurrentApi, with the fixed value "5" as the last
        // argument.
        return transformForData(RetrofitFactory.createCustomizeUrlService(CommonService.class,
                CommonRepository.getInstance().getCurrentApi().getCrm_web())
                .saveIntentionCustomerInfo(customerName,mobile,projectId,regionId,remark,ukey,"5"));
    }
    //-------------urban End--------------

    /**
     * 分享成功接口调用
     *
     * @param behaviorB2CModel
     */
    public Observable<BehaviorShareModel> behaviorShareVisiting(BehaviorB2CModel behaviorB2CModel) {
        return transform(RetrofitFactory.createTestService(CommonService.class).behaviorShareVisiting(behaviorB2CModel));
    }

    /**
     * Wraps the file as a multipart part named "file" under its own file name, then posts it to
     * the new-build web server.
     */
    public Observable<UploadFileModel> uploadFile(File file) {
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        return transformForData(RetrofitFactory.createCustomizeUrlService(CommonService.class,
                CommonRepository.getInstance().getCurrentApi().getNewbuild_web())
                .uploadFile(body));
    }

    /**
     * 跳转微信的信息（新版界面用）
     */
    public Single<WeChatJumpInfo> getWeChatJumpInfo(String plateformType, String archiveId) {
        // Returns a Single built with transformSingle, unlike the Observable-based calls above.
        return transformSingle(RetrofitFactory.createTestService(CommonService.class).getWeChatJumpInfo(plateformType, archiveId));
    }
}
