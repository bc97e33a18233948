/*
 * Keeps the app's small persistent values (flags, counters, ids, tokens, JSON text and string
 * sets) in the default SharedPreferences of the given Context, through static setter and getter
 * pairs that hold no in-memory state of their own. Each call fetches the preferences afresh, so
 * any Context of the same app reaches the same store. Most keys are the constants declared at the
 * top, but many methods append a caller id to a prefix and several use a caller string as the
 * whole key, so every entry shares one namespace. Writes go through apply, except setSheildUUid
 * and deleteSheild, which use commit. A getter's default is what callers see until the matching
 * setter has run.
 */
package com.taldetor.jzhf.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * SharedPreference工具
 */
public class PrefUtils {

	/** 是否第一次启动 */
	private static final String PREF_IS_FIRST_IN = "pref_is_first_in";

	/** 房源查看状态 */
	private static final String PREF_HOUSE_STATE = "pref_house_state";
	/** 系统未读消息详情内容 */
	private static final String PREF_SYSTEM_DETAIL_CONTENT = "pref_system_detail_content";
	/** 设备id */
	private static final String PREF_DEVICE_ID = "pref_device_id";
	/** 上次登陆成功的手机号码 */
	private static final String PREF_LAST_LOGIN_PHONE = "pref_last_login_phone";

	/** 展示第一次首页引导页 */
	private static final String PREF_IS_MAINACTIVITY_GUIDE_DIALOG = "pref_is_mainactivity_guide_dialog";

	/** 展示地图引导对话框 */
	private static final String PREF_IS_SHOW_MAP_GUIDE_DIALOG = "pref_is_show_map_guide_dialog";
	/** 第一次进入IM聊天房源列表 */
	private static final String PREF_IS_FIRST_IN_IM_LIST = "pref_is_first_in_im_list";
	/**
	 * These keys carry no description; being private, they are only reached through the methods
	 * below, and changing any string stops values saved under the old string from being found.
	 */
	private static final String PREF_IS_FIRST_ALI_LOGIN = "pref_get_first_login";
	private static final String PREF_IS_FIRST_GET_IM_INFO = "pref_get_im_info";
	private static final String PREF_IS_FIRST_GET_IM_ID = "pref_get_imid_info";
	private static final String PREF_IS_FIRST_GET_IM_NETOKEN = "pref_get_netoken_info";
	private static final String PREF_IS_FIRST_GET_NOW_IM_ID = "pref_get_now_imid_info";
	private static final String PREF_IS_FIRST_GET_NOW_IM_NETOKEN = "pref_get_now_netoken_info";
	private static final String HAS_READ_LIAO_GUEST = "has_read_liao_guest";
	/**
	 * Unlike the other keys this one is upper case; it serves only as a prefix that
	 * getLastBehavierTime and setLastBehavierTime join to a type id.
	 */
	private static final String LAST_BEHAVIOR_SHARE_VISITING_TIME = "LAST_BEHAVIOR_SHARE_VISITING_TIME";
	private static final String PREF_IS_FIRST_HFTIM_KEY = "pref_get_hftimkey_info";
	private static final String PREF_WEIXINWORD = "weixinword";
	/** 是否登陆过 */
	private static final String PREF_HAVE_LOGGED = "pref_have_logged";
	/** 关闭声音 */
	private static final String PREF_CLOSE_VOICE = "pref_close_voice";
	/** 是否定位 */
	private static final String PREF_IS_LOCATE = "pref_is_locate";
	/** 消息推送的消息盒子系统未读消息数据 */
	private static final String PREF_SYSTEM_DATA = "pref_system_data";
	/** 未读消息数 */
	private static final String PREF_UNREADNUM = "pref_unreadnum";
	/** 是否定位成功 */
	private static final String PREF_IS_FIRST_LOCATION = "pref_is_first_location";
	/** 是否已经显示过通知启用引导 */
	private static final String PREF_IS_SHOWED_NOTIFICATION_PROMPT = "pref_is_showed_notification_prompt";
	/** 委托中已撤销房源的recominfoid集合 */
	private static final String PREF_REVOKE_HOUSE = "pref_revoke_house";

	/** 是否选择的是手动定位 */
	private static final String PREF_IS_SELECT_LOCATE = "pref_is_select_locate";

	/** 个推设备token */
	private static final String PREF_GETUI_DEVICE_TOKEN = "pref_getui_device_token";

	/** 敏感词汇 */
	private static final String PREF_SENSITIVE_WORD = "pref_sensitive_word";

	/** 城市列表 */
	private static final String PREF_CITY_LIST = "pref_city_list";

	/** configid集合 */
	private static final String PREF_CONFIGID_LIST = "pref_configid_list";

	/** 最后时刻服务器时间 */
	private static final String PREF_SERVER_DATE = "pref_server_date";

	/**
	 * Key for the text passed to setDeviceVersion; getDeviceVersion returns null until that has
	 * been called.
	 */
	private static final String PREF_DEVICEINFO = "pref_deviceinfo";

	/**
	 * Key for the text passed to setVersionNo; getVersionNo returns null until that has been
	 * called.
	 */
	private static final String PREF_VERSIONNO = "pref_versionno";

	/** 是否第一次选定位 */
	private static final String PREF_IS_FIRST_FIRST_IN_LOCATION = "pref_is_first_first_in_location";

	/** 定位区域名字 */
	private static final String PREF_LOCATION_REGION_NAME = "pref_location_region_name";
	/** 图片压缩 */
	private static final String PREF_DYNAPIC_SIZE_FLAG = "pref_dynapic_size_flag";
	/** 更新弹窗 */
	public static final String PREF_SHOW_UPDATE_POPUPWINDOW = "pref_show_update_popupwindow";
	/** 登录注册页面滚动内容文案 */
	private static final String PREF_LOGIN_PAGE_TIPS_FLAG = "pref_login_Page_Tips_flag";
	/** 登录页面类型 */
	private static final String PREF_LOGIN_PAGE_TYPE_FLAG = "pref_login_page_type _flag";
	/** 统计用户行为时间 */
	private static final String PREF_UPLOAD_USER_STATISTICAL_TIME = "pref_upload_user_statistical_time";
	/** 第一次显示支付宝广告 **/
	private static final String PREF_IS_FIRST_AD_ALIPAY = "pref_is_first_ad_alipay";
	/** 屏蔽消息uuid **/
	public static final String SHEILD_MESSAGE = "sheild_message";
	/** 用户动态数 **/
	public static final String USER_DYNAMI_NUM = "user_dynami_num";
	/** 是否第一次打开窗口权限 */
	private static final String PREF_IS_FIRST_FIRST_OPEN_WINDOW_PERMISSION = "pref_is_first_first_open_window_permission";
	/** 已写入官方客服电话号码 */
	private static final String PREF_IS_WRITE_OFFICIAL_PHONE = "pref_is_write_official_phone";

	/** 出租委托的房源信息 **/
	private static final String PREF_RENT_ENTRUST_INFO = "pref_rent_entrust_info";

	/** 求购委托的房源信息 **/
	private static final String PREF_BUY_ENTRUST_INFO = "pref_buy_entrust_info";

	/** ipCall房源列表是否可用 */
	private static final String PREF_IS_IP_CALL_OPEN_IM = "pref_is_ip_call_open_im";
	/** ipCall委托列表是否可用 */
	private static final String PREF_IS_IP_CALL_OPEN_ENTRUST = "pref_is_ip_call_open_entrust";

	/**
	 * Prefix joined to a build id with no separator, so build id "7" maps to the key
	 * "pref_tips_uuid7".
	 */
	private static final String PREF_TIPS_UUID = "pref_tips_uuid";

	// 登录状态
	private static final String LOGIN_STATUS = "login_status";

	/**
	 * Stores the flag under PREF_WEIXINWORD.
	 */
	public static void saveword(Context context, boolean isSave) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// apply updates the in-memory copy at once and writes to disk in the background, so a
		// later isWordSaved in the same process already sees the new value.
		sharedPreferences.edit().putBoolean(PREF_WEIXINWORD, isSave).apply();
	}

	public static boolean isWordSaved(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Before any saveword call the answer is true, so a fresh install counts as saved.
		return sharedPreferences.getBoolean(PREF_WEIXINWORD, true);
	}

	// 以传入值同时作为键和值保存
	public static void setFirstLogin(Context context, String isLogin) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// The caller's string is both key and value: setFirstLogin(ctx, "abc") stores "abc" under
		// the key "abc", and isFirstLogin(ctx, "abc") then returns "0".
		sharedPreferences.edit().putString(isLogin, isLogin).apply();
	}

	/**
	 * The isLogin argument is used as the key and is then overwritten with the result, so what
	 * comes back is only ever "1" or "0", never the caller's string.
	 */
	public static String isFirstLogin(Context context, String isLogin) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// A missing key defaults to "1", so a string never stored gives "1"; any stored value
		// other than "1" gives "0". Storing "1" writes "1" under the key "1", which still reads as
		// "1".
		if (!"1".equals(sharedPreferences.getString(isLogin, "1"))) {
			isLogin = "0";
		} else {
			isLogin = "1";
		}
		return isLogin;
	}

	// 以传入值同时作为键和值保存
	public static void setWXFirstLogin(Context context, String isLogin) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Same storage as setFirstLogin, with key and value both the caller's string, so for the
		// same string the two setters write one entry and either reader sees the other's write.
		sharedPreferences.edit().putString(isLogin, isLogin).apply();
	}

	public static void setLoginStatus(Context context, String isLogin) {
		// LOGIN_STATUS holds whatever string the caller passes; no value is checked here.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LOGIN_STATUS, isLogin).apply();
	}

	public static String getLoginStatus(Context context) {
		// Gives "1" until setLoginStatus has stored something.
		return PreferenceManager.getDefaultSharedPreferences(context).getString(LOGIN_STATUS, "1");
	}

	public static String isWXFirstLogin(Context context, String isLogin) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Same rule as isFirstLogin (missing or "1" gives "1", anything else "0"); since the keys
		// are shared, isWXFirstLogin and isFirstLogin answer alike for the same string.
		if (!"1".equals(sharedPreferences.getString(isLogin, "1"))) {
			isLogin = "0";
		} else {
			isLogin = "1";
		}
		return isLogin;
	}

	public static void setFirstAliLogin(Context context, boolean isFirst) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// isFirstAliLogin returns true while this key is absent, so false must be written
		// explicitly to end the first-time state.
		sharedPreferences.edit().putBoolean(PREF_IS_FIRST_ALI_LOGIN, isFirst).apply();

	}

	public static boolean isFirstAliLogin(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		return sharedPreferences.getBoolean(PREF_IS_FIRST_ALI_LOGIN, true);

	}

	public static void setFirstGetImInfo(Context context, boolean isFirst) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Same pattern: the flag reads true until false is written here.
		sharedPreferences.edit().putBoolean(PREF_IS_FIRST_GET_IM_INFO, isFirst).apply();

	}

	public static boolean isFirstGetImInfo(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		return sharedPreferences.getBoolean(PREF_IS_FIRST_GET_IM_INFO, true);

	}

	public static void setImIdInfo(Context context, String imId) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// The stored value is the input with "uu_" in front: imId "123" is saved as "uu_123", and
		// a null imId as "uu_null". getImIdInfo returns the prefixed form, so passing its result
		// back in gives "uu_uu_123".
		sharedPreferences.edit().putString(PREF_IS_FIRST_GET_IM_ID, "uu_" + imId).apply();

	}

	public static String getImIdInfo(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Returns the empty string, not null, while nothing is stored; any saved result carries
		// the "uu_" prefix.
		return sharedPreferences.getString(PREF_IS_FIRST_GET_IM_ID, "");

	}

	public static void setImNetokenInfo(Context context, String IMNetToken) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Stored exactly as given, with no prefix, unlike setImIdInfo.
		sharedPreferences.edit().putString(PREF_IS_FIRST_GET_IM_NETOKEN, IMNetToken).apply();

	}

	public static String getImNetokenInfo(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Empty string while unset, so callers test for "" rather than null.
		return sharedPreferences.getString(PREF_IS_FIRST_GET_IM_NETOKEN, "");

	}

	public static void setNowImIdInfo(Context context, String nowImId) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putString(PREF_IS_FIRST_GET_NOW_IM_ID, nowImId).apply();

	}

	public static String getNowImIdInfo(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Also "" while unset; this key is separate from PREF_IS_FIRST_GET_IM_ID, so the two ids
		// are kept side by side.
		return sharedPreferences.getString(PREF_IS_FIRST_GET_NOW_IM_ID, "");

	}

	public static void setNowImNetokenInfo(Context context, String NowImNetToken) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putString(PREF_IS_FIRST_GET_NOW_IM_NETOKEN, NowImNetToken).apply();

	}

	public static String getNowImNetokenInfo(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Empty string while unset, independent of the token under PREF_IS_FIRST_GET_IM_NETOKEN.
		return sharedPreferences.getString(PREF_IS_FIRST_GET_NOW_IM_NETOKEN, "");

	}

	public static void setHftImKeyInfo(Context context, String HftimKeyInfo) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putString(PREF_IS_FIRST_HFTIM_KEY, HftimKeyInfo).apply();

	}

	public static String getHftImKeyInfo(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Empty string until setHftImKeyInfo has stored a value.
		return sharedPreferences.getString(PREF_IS_FIRST_HFTIM_KEY, "");

	}

	public static void setPrefHaveLogged(Context context, boolean isHaveLogged) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putBoolean(PREF_HAVE_LOGGED, isHaveLogged).apply();

	}

	public static boolean getPrefHaveLogged(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// False until setPrefHaveLogged(context, true) has run.
		return sharedPreferences.getBoolean(PREF_HAVE_LOGGED, false);

	}

	public static void markCloseVoice(Context context, boolean isClose) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putBoolean(PREF_CLOSE_VOICE, isClose).apply();

	}

	public static boolean voiceIsClosed(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// False while unset, so voice counts as open until markCloseVoice(context, true).
		return sharedPreferences.getBoolean(PREF_CLOSE_VOICE, false);

	}

	public static void markIsLocate(Context context, boolean isFirstLocate) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// The parameter isFirstLocate is what lands under PREF_IS_LOCATE and what isLocate
		// returns; false while unset.
		sharedPreferences.edit().putBoolean(PREF_IS_LOCATE, isFirstLocate).apply();

	}

	public static boolean isLocate(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		return sharedPreferences.getBoolean(PREF_IS_LOCATE, false);

	}

	public static void setPrefSystemData(Context context, String systemJsonArray) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// The JSON array text is stored unparsed and handed back unchanged, so parsing and
		// validation belong to the caller.
		sharedPreferences.edit().putString(PREF_SYSTEM_DATA, systemJsonArray).apply();

	}

	public static String getPrefSystemData(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Empty string, not null, while nothing is stored.
		return sharedPreferences.getString(PREF_SYSTEM_DATA, "");

	}

	public static void setPrefSystemDetailContent(Context context, String systemDetailContent) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putString(PREF_SYSTEM_DETAIL_CONTENT, systemDetailContent).apply();

	}

	public static String getPrefSystemDetailContent(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// When nothing is stored the caller gets a fixed placeholder message text instead of null
		// or an empty string.
		return sharedPreferences.getString(PREF_SYSTEM_DETAIL_CONTENT, "暂无系统消息");

	}

	public static void setLastLoginPhone(Context context, String LastLoginPhone) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putString(PREF_LAST_LOGIN_PHONE, LastLoginPhone).apply();

	}

	public static String getLastLoginPhone(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Returns null, not "", before any phone has been saved.
		return sharedPreferences.getString(PREF_LAST_LOGIN_PHONE, null);

	}

	public static boolean getIsFirstIn(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// True until setIsFirstIn(context, false) writes otherwise.
		return sharedPreferences.getBoolean(PREF_IS_FIRST_IN, true);

	}

	public static void setIsFirstIn(Context context, boolean isFirstIn) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putBoolean(PREF_IS_FIRST_IN, isFirstIn).apply();

	}

	public static int getUnreadNum(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Zero while unset; the count is exactly what was last written, with no range check, so a
		// negative value is returned as stored.
		return sharedPreferences.getInt(PREF_UNREADNUM, 0);

	}

	public static void setUnreadNum(Context context, int unredNum) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putInt(PREF_UNREADNUM, unredNum).apply();

	}

	/**
	 * The parameter named PREF_HOUSE_STATE hides the class constant of that name, so the key is
	 * the caller's string as given, with no prefix; getImHouseStatus and removeImHouseStatus must
	 * receive that same string to reach this value.
	 */
	public static void saveImHouseStatus(Context context, String PREF_HOUSE_STATE, String status) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putString(PREF_HOUSE_STATE, status).apply();
	}

	public static void removeImHouseStatus(Context context, String houseBuildId) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Removing a key that is absent leaves the preferences unchanged.
		sharedPreferences.edit().remove(houseBuildId).apply();
	}

	public static String getImHouseStatus(Context context, String houseBuildId) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Empty string while nothing is stored under this exact key.
		return sharedPreferences.getString(houseBuildId, "");
	}

	/**
	 * Prefix joined directly to a build id, so build id "42" maps to "pref_house_uuid42".
	 */
	private static final String PREF_HOUSE_UUID = "pref_house_uuid";

	public static void saveImHouseUuid(Context context, String buildid, String uuid) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putString(PREF_HOUSE_UUID + buildid, uuid).apply();
	}

	public static void removeImHouseUuid(Context context, String buildid) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().remove(PREF_HOUSE_UUID + buildid).apply();
	}

	public static String getImHouseUuid(Context context, String buildid) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Empty string while no uuid is stored for this build id or after removeImHouseUuid.
		return sharedPreferences.getString(PREF_HOUSE_UUID + buildid, "");
	}

	public static void saveImTipsUuid(Context context, String buildid, String uuid) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putString(PREF_TIPS_UUID + buildid, uuid).apply();
	}

	public static void removeImTipsUuid(Context context, String buildid) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().remove(PREF_TIPS_UUID + buildid).apply();
	}

	public static String getImTipsUuid(Context context, String buildid) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Empty string while unset; these tips keys live beside the house uuid keys, so the same
		// build id holds one value of each.
		return sharedPreferences.getString(PREF_TIPS_UUID + buildid, "");
	}

	public static void saveImHouseSeeState(Context context, String buildid, Set<String> stateSet) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Unlike saveImHouseStatus, this uses the class constant as a prefix: build id "42" maps
		// to "pref_house_state42". The whole set is replaced, not merged.
		sharedPreferences.edit().putStringSet(PREF_HOUSE_STATE + buildid, stateSet).apply();
	}

	public static void removeImHouseSeeState(Context context, String buildid) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().remove(PREF_HOUSE_STATE + buildid).apply();
	}

	public static Set<String> getImHouseSeeState(Context context, String buildid) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// A new empty HashSet is the default, so callers never get null here. A set that does come
		// from storage must not be changed in place; copy it, change the copy, and save that.
		return sharedPreferences.getStringSet(PREF_HOUSE_STATE + buildid, new HashSet<String>());
	}

	public static void saveImAgentInfo(Context context, String agencyId, Set<String> infoSet) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The agency id alone is the key, and putHouseListBuildId also stores a string under a
		// bare agency id; one key holds one type, and reading a set where a string was written
		// throws ClassCastException.
		sharedPreferences.edit().putStringSet(agencyId, infoSet).apply();
	}

	public static Set<String> getImAgentInfo(Context context, String AGENT_INFO) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Returns null, not an empty set, when nothing is stored under this key.
		return sharedPreferences.getStringSet(AGENT_INFO, null);
	}

	public static void setIsShowedNotificationPrompt(Context context, boolean isShowedNotificationPrompt) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putBoolean(PREF_IS_SHOWED_NOTIFICATION_PROMPT, isShowedNotificationPrompt).apply();
	}

	public static boolean getIsShowedNotificationPrompt(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// False until setIsShowedNotificationPrompt(context, true) has run.
		return sharedPreferences.getBoolean(PREF_IS_SHOWED_NOTIFICATION_PROMPT, false);
	}

	public static void saveRecominfoId(Context context, Set<String> recominfoid) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Replaces the whole stored set; to add one id, read with getRecominfoId, copy, add, and
		// save the copy.
		sharedPreferences.edit().putStringSet(PREF_REVOKE_HOUSE, recominfoid).apply();

	}

	public static Set<String> getRecominfoId(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// null while unset and again after removeRecominfoId.
		return sharedPreferences.getStringSet(PREF_REVOKE_HOUSE, null);

	}

	public static void removeRecominfoId(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Drops the whole set in one step; there is no per-id removal here.
		sharedPreferences.edit().remove(PREF_REVOKE_HOUSE).apply();
	}

	public static void setIsSelectLocate(Context context, boolean isSelectLocate) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putBoolean(PREF_IS_SELECT_LOCATE, isSelectLocate).apply();

	}

	public static boolean getIsSelectLocate(Context context) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// False while unset, i.e. no manual choice recorded.
		return sharedPreferences.getBoolean(PREF_IS_SELECT_LOCATE, false);

	}

	public static void setPrefGetuiDeviceToken(Context context, String uiToken) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The token is stored as given; getPrefGetuiDeviceToken returns "" before the first save.
		sharedPreferences.edit().putString(PREF_GETUI_DEVICE_TOKEN, uiToken).apply();

	}

	public static String getPrefGetuiDeviceToken(Context context) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences.getString(PREF_GETUI_DEVICE_TOKEN, "");

	}

	public static void setSensitiveWord(Context context, String wordJson) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The sensitive-word JSON is kept as text; getSensitiveWord returns null, not "", before
		// the first save.
		sharedPreferences.edit().putString(PREF_SENSITIVE_WORD, wordJson).apply();
	}

	public static String getSensitiveWord(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences.getString(PREF_SENSITIVE_WORD, null);
	}

	public static void setCityList(Context context, String cityListJson) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Stored as raw JSON text; getCityListJsonArray returns null while unset.
		sharedPreferences.edit().putString(PREF_CITY_LIST, cityListJson).apply();
	}

	public static String getCityListJsonArray(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences.getString(PREF_CITY_LIST, null);
	}

	public static void setConfigIdList(Context context, String configIdJsonArray) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Stored as raw JSON text; getConfigIdListJsonArray returns null while unset.
		sharedPreferences.edit().putString(PREF_CONFIGID_LIST, configIdJsonArray).apply();
	}

	public static String getConfigIdListJsonArray(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences.getString(PREF_CONFIGID_LIST, null);
	}

	public static void setServerDate(Context context, String serverDate) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Stored as an opaque string; its format is not checked here.
		sharedPreferences.edit().putString(PREF_SERVER_DATE, serverDate).apply();
	}

	public static String getServerDate(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// With no saved server time the fallback is the device's current time in the pattern
		// yyyy-MM-dd HH:mm:ss, using the default locale and time zone and computed on each call,
		// so the result is never null but can differ between calls.
		return sharedPreferences.getString(PREF_SERVER_DATE, new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
	}

	public static boolean getIsSuccessfulLocation(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// False while unset; setIsSuccessfulLocation writes this key, its parameter named
		// isFirstIn.
		return sharedPreferences.getBoolean(PREF_IS_FIRST_LOCATION, false);

	}

	public static void setIsSuccessfulLocation(Context context, boolean isFirstIn) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putBoolean(PREF_IS_FIRST_LOCATION, isFirstIn).apply();

	}

	public static void setDeviceVersion(Context context, String deviceVersion) {

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putString(PREF_DEVICEINFO, deviceVersion).apply();

	}

	public static String getDeviceVersion(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// null until setDeviceVersion has stored a value.
		return sharedPreferences.getString(PREF_DEVICEINFO, null);
	}

	public static void setVersionNo(Context context, String versionno) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putString(PREF_VERSIONNO, versionno).apply();
	}

	public static String getVersionNo(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// null until setVersionNo has stored a value.
		return sharedPreferences.getString(PREF_VERSIONNO, null);
	}

	public static void setLocitonRegion(Context context, String responeLocitonRegion) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putString(PREF_LOCATION_REGION_NAME, responeLocitonRegion).apply();
	}

	public static String getLocitonRegion(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// null until setLocitonRegion has stored a region name.
		return sharedPreferences.getString(PREF_LOCATION_REGION_NAME, null);
	}

	public static void setDynaPicSizeFlag(Context context, boolean dynaFlag) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putBoolean(PREF_DYNAPIC_SIZE_FLAG, dynaFlag).apply();
	}

	public static boolean getDynaPicSizeFlag(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// False while unset.
		return sharedPreferences.getBoolean(PREF_DYNAPIC_SIZE_FLAG, false);
	}

	public static void setLoginPageTips(Context context, String Tips) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putString(PREF_LOGIN_PAGE_TIPS_FLAG, Tips).apply();

	}

	public static String getLoginPageTips(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The default is three phrases joined by the marker #u#; a saved value replaces all three,
		// so a stored string is only read the same way as the default if it uses that same marker.
		String Tips = "免手机注册，隐私全保护#u#VR看房，足不出户挑好房#u#委托找房，全城经纪人为您服务";
		return sharedPreferences.getString(PREF_LOGIN_PAGE_TIPS_FLAG, Tips);
	}

	public static void setLoginPageType(Context context, String loginPage) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The key string contains a space before _flag; any code reaching this value by key must
		// use that exact text.
		sharedPreferences.edit().putString(PREF_LOGIN_PAGE_TYPE_FLAG, loginPage).apply();
	}

	public static String getLoginPageType(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// "1" is returned until a page type has been stored.
		return sharedPreferences.getString(PREF_LOGIN_PAGE_TYPE_FLAG, "1");
	}

	public static void setDeviceId(Context context, String registerID) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The value from the registerID parameter lands under PREF_DEVICE_ID and is read back by
		// getDeviceID, which gives null until then.
		sharedPreferences.edit().putString(PREF_DEVICE_ID, registerID).apply();
	}

	public static String getDeviceID(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences.getString(PREF_DEVICE_ID, null);
	}

	public static void setUploadUserStatisticalTime(Context context, Long uploadUserStatisticalTime) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The Long is unboxed for putLong, so passing null throws NullPointerException.
		sharedPreferences.edit().putLong(PREF_UPLOAD_USER_STATISTICAL_TIME, uploadUserStatisticalTime).apply();
	}

	public static Long getUploadUserStatisticalTime(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Zero while unset, returned boxed as a Long.
		return sharedPreferences.getLong(PREF_UPLOAD_USER_STATISTICAL_TIME, 0);
	}

	public static void setIsShowMapGuideDialog(Context context, boolean isFirst) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putBoolean(PREF_IS_SHOW_MAP_GUIDE_DIALOG, isFirst).apply();
	}

	public static boolean getIsShowMapGuideDialog(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// True while unset, so the map dialog flag reads as on until
		// setIsShowMapGuideDialog(context, false).
		return sharedPreferences.getBoolean(PREF_IS_SHOW_MAP_GUIDE_DIALOG, true);
	}

	public static boolean getIsFirstInIMList(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// True while unset; setIsFirstInIMList(context, false) ends the first-time state.
		return sharedPreferences.getBoolean(PREF_IS_FIRST_IN_IM_LIST, true);
	}

	public static void setIsFirstInIMList(Context context, boolean isFirst) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putBoolean(PREF_IS_FIRST_IN_IM_LIST, isFirst).apply();
	}

	public static boolean getIsFirstOpenWindowPermission(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// True while unset, like the other first-time flags here.
		return sharedPreferences.getBoolean(PREF_IS_FIRST_FIRST_OPEN_WINDOW_PERMISSION, true);
	}

	public static void setIsFirstOpenWindowPermission(Context context, boolean isFirst) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putBoolean(PREF_IS_FIRST_FIRST_OPEN_WINDOW_PERMISSION, isFirst).apply();
	}

	public static void setIsShowMainActivityGuideDialog(Context context, boolean isFirst) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putBoolean(PREF_IS_MAINACTIVITY_GUIDE_DIALOG, isFirst).apply();
	}

	public static boolean getIsShowMainActivityGuideDialog(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// True while unset, so the main guide flag reads as on until false is written.
		return sharedPreferences.getBoolean(PREF_IS_MAINACTIVITY_GUIDE_DIALOG, true);
	}

	public static boolean getIsFirstInLocation(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// True while unset; independent of PREF_IS_FIRST_LOCATION and PREF_IS_LOCATE.
		return sharedPreferences.getBoolean(PREF_IS_FIRST_FIRST_IN_LOCATION, true);
	}

	public static void setIsFirstInLocation(Context context, boolean isFirstInLocation) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		sharedPreferences.edit().putBoolean(PREF_IS_FIRST_FIRST_IN_LOCATION, isFirstInLocation).apply();

	}

	public static boolean getIsWriteOfficialPhone(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// False until setIsWriteOfficialPhone(context, true) has run.
		return sharedPreferences.getBoolean(PREF_IS_WRITE_OFFICIAL_PHONE, false);
	}

	public static void setIsWriteOfficialPhone(Context context, boolean iswriteofficialphoen) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putBoolean(PREF_IS_WRITE_OFFICIAL_PHONE, iswriteofficialphoen).apply();

	}

	public static boolean getIpCallStatus(Context context, String agentId) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Key is the prefix plus the agent id, so agent "9" gives "pref_is_ip_call_open_im9"; each
		// agent has its own flag, false while unset.
		return sharedPreferences.getBoolean(PREF_IS_IP_CALL_OPEN_IM + agentId, false);
	}

	public static void setIpCallStatus(Context context, String agentId, boolean isOpenIpCall) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putBoolean(PREF_IS_IP_CALL_OPEN_IM + agentId, isOpenIpCall).apply();
	}

	public static boolean getEntrustIpCallStatus(Context context, String agentId) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Uses a different prefix from getIpCallStatus, so one agent id keeps two independent
		// flags.
		return sharedPreferences.getBoolean(PREF_IS_IP_CALL_OPEN_ENTRUST + agentId, false);
	}

	public static void setEntrustIpCallStatus(Context context, String agentId, boolean isOpenIpCall) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putBoolean(PREF_IS_IP_CALL_OPEN_ENTRUST + agentId, isOpenIpCall).apply();
	}
	public static void putHouseListBuildId(Context context, List<String> buildId,String agencyId) {
		Gson gson = new Gson();
		// The list becomes a JSON array string, so ["a","b"] is stored as that text; a null list
		// becomes the text "null".
		String buildIdJson = gson.toJson(buildId);
		// Stored under the bare agency id, the same key form saveImAgentInfo uses for a string
		// set.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(agencyId, buildIdJson).apply();
	}
	public static List<String> getHouseListBuildId(Context context,String agencyId) {
		Gson gson = new Gson();
		// Empty string when no list was stored for this agency.
		String buildIdJson = PreferenceManager.getDefaultSharedPreferences(context).getString(agencyId,"");
		// Gson yields null for an empty string, so a missing entry returns null rather than an
		// empty list; text that is not valid JSON makes fromJson throw JsonSyntaxException.
		List<String> buildId = (List<String>) gson.fromJson(buildIdJson,
				new TypeToken<List<String>>() {
				}.getType());
		return buildId;
	}
	//获取系统消息多选标志是否选中
	public static boolean getSystemMessageTag(String systemMessageId,Context context) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The message id alone is the key, shared with every other raw key in these preferences;
		// an unset id reads as unchecked.
		return sharedPreferences.getBoolean(systemMessageId, false);
	}
	//设置系统消息多选标志是否选中
	public static void setSystemMessageTag(String systemMessageId,Boolean isChecked,Context context) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// isChecked is a Boolean unboxed for putBoolean, so null throws NullPointerException.
		sharedPreferences.edit().putBoolean(systemMessageId, isChecked)
				.apply();
	}

	public static void setRentEntrustInfo(Context context,String info){
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putString(PREF_RENT_ENTRUST_INFO, info).apply();
	}
	public static String getRentEntrustInfo(Context context){
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// null until setRentEntrustInfo has stored the text.
		return sharedPreferences.getString(PREF_RENT_ENTRUST_INFO, null);
	}


	public static void setBuyEntrustInfo(Context context,String info){
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putString(PREF_BUY_ENTRUST_INFO, info).apply();
	}
	public static String getBuyEntrustInfo(Context context){
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// null until setBuyEntrustInfo has stored the text; kept under a separate key from the
		// rent info.
		return sharedPreferences.getString(PREF_BUY_ENTRUST_INFO, null);
	}


	public static String getShowUpdatePopupwindow(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Empty string while unset.
		return sharedPreferences.getString(PREF_SHOW_UPDATE_POPUPWINDOW, "");
	}

	public static void setShowUpdatePopupwindow(String s, Context context) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The argument order is value first, then Context, unlike most setters here.
		sharedPreferences.edit().putString(PREF_SHOW_UPDATE_POPUPWINDOW, s)
				.apply();
	}

	public static boolean getIsFirstShowAdAliPay(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// True while unset.
		return sharedPreferences.getBoolean(PREF_IS_FIRST_AD_ALIPAY, true);
	}

	public static void setIsFirstShowAdAliPay(Context context, boolean isFirst) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putBoolean(PREF_IS_FIRST_AD_ALIPAY, isFirst)
				.apply();
	}

	public static void setSheildUUid(Context context, String agentId, String uuid) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// commit writes synchronously and returns a success flag, ignored here; the key is
		// SHEILD_MESSAGE plus the agent id, with no separator.
		sharedPreferences.edit().putString(SHEILD_MESSAGE + agentId, uuid)
				.commit();
	}

	public static String getSheildUUid(Context context, String agentId) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Empty string while unset or after deleteSheild for this agent.
		return sharedPreferences.getString(SHEILD_MESSAGE+agentId, "");

	}

	public static void deleteSheild(Context context, String agentId) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Also committed synchronously; only this agent's entry is removed.
		sharedPreferences.edit().remove(SHEILD_MESSAGE + agentId).commit();

	}

	public static void saveUserDynamic(Context context,int num,String agentId,String newBuildId,String lpBuildId) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The three ids are joined with no separator, so agentId "1" with newBuildId "23" and
		// agentId "12" with newBuildId "3" (same lpBuildId) form the same key and share one count.
		sharedPreferences.edit().putInt(USER_DYNAMI_NUM + agentId+newBuildId+lpBuildId, num).apply();
	}

	public static int  getUserDynamic(Context context,String agentId,String newBuildId,String lpBuildId) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Zero while no count is stored for this combination.
		return sharedPreferences.getInt(USER_DYNAMI_NUM + agentId+newBuildId+lpBuildId,0);
	}
	/**
	 * Public prefix, joined directly to a type id.
	 */
	public static final String HASE_QUERY_HISTORY = "hase_query_history" ;

	public static boolean getHasQueryAllHistory(Context context,String type) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The reader's parameter is type and the writer's type_Id; both are appended the same way,
		// so they must be the same string to match.
		return sharedPreferences.getBoolean(HASE_QUERY_HISTORY + type, false);
	}

	public static void setHasQueryAllHistory(Context context,String type_Id) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Only ever writes true; no method in this class clears the flag, so once set it stays
		// set.
		sharedPreferences.edit().putBoolean(HASE_QUERY_HISTORY + type_Id, true).apply();
	}

	public static boolean getHasReadLiaoGuest(Context context, String bua, String chatType, String uuid) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Parts are joined with underscores, so bua "b", chatType "1" and uuid "u" give
		// "has_read_liao_guest_b_1_u"; a null part becomes the text "null".
		return sharedPreferences.getBoolean(HAS_READ_LIAO_GUEST + "_" + bua + "_" + chatType + "_" + uuid, false);
	}
	public static void setHasReadLiaoGuest(Context context, String bua, String chatType, String uuid) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Only writes true; no method in this class resets it.
		sharedPreferences.edit().putBoolean(HAS_READ_LIAO_GUEST + "_" + bua + "_" + chatType + "_" + uuid, true).apply();
	}

	public static String getLastBehavierTime(Context context,String type_Id) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The time is kept as a string under the upper-case prefix plus the type id; "" while
		// unset.
		return sharedPreferences.getString(LAST_BEHAVIOR_SHARE_VISITING_TIME +type_Id, "");
	}

	public static void setLastBehavierTime(Context context,String time,String type_Id) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Argument order is time then type id, the reverse of what a reader might expect from the
		// getter.
		sharedPreferences.edit().putString(LAST_BEHAVIOR_SHARE_VISITING_TIME + type_Id, time).apply();
	}

	//////////隐私权限保护/////////////////
	//是否已显示过隐私协议
	private static final String HAS_SHOW_PRIVACY_AGREEMENT = "has_show_privacy_agreement";

	public static boolean hasShowPrivacyAgreement(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// False until setHasShowPrivacyAgreement(context, true) has run.
		return sharedPreferences.getBoolean(HAS_SHOW_PRIVACY_AGREEMENT, false);
	}

	public static void setHasShowPrivacyAgreement(Context context, boolean show) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		sharedPreferences.edit().putBoolean(HAS_SHOW_PRIVACY_AGREEMENT, show).apply();
	}

	/**
	 * 保存已申请过的权限
	 */
	public static void saveRequestPermission(Context context, String[] permissionList) {
		// Permission names become raw keys with value true; all are put on one editor and applied
		// once, so they are saved together. An empty array writes nothing.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		for (String permission : permissionList)
			edit.putBoolean(permission, true);
		edit.apply();
	}

	/**
	 * 是否已经弹出过权限请求
	 */
	public static boolean isRequestedPermission(Context context, String[] permissionList) {
		// Starts true, so an empty array returns true.
		boolean result = true;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		for (String permision : permissionList) {
			// contains checks only that the key exists, whatever its type or value, so even a
			// stored false counts. With A and B saved, {A, C} returns false at C and {A, B}
			// returns true.
			if (!prefs.contains(permision)) {
				result = false;
				// Stops at the first missing name; the rest are not checked.
				break;
			}

		}
		return result;
	}
}
