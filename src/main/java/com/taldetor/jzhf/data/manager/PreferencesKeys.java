/*
 * Holds the string keys PrefManager uses with SharedPreferences. Public keys can be used from any
 * package, while package-private ones are limited to this package. Several values act as prefixes
 * that PrefManager joins with an id, account or mark. Data is found only by exact key, so changing
 * a value leaves data already stored under the old key unreachable.
 */
package com.taldetor.jzhf.data.manager;

/***
 * 偏好设置键
 */
public final class PreferencesKeys {
    public static final String CHANGE_COMP = "change_comp";

    static final String PREF_CLIENT_KEY = "pref_client_key";

    static final String PREF_APP_CLIENT_KEY = "pref_app_client_key";

    static final String PREF_LOGIN_MOBILE = "pref_login_mobile";

    static final String PREF_IMEI = "pref_imei";

    /**
     * 用户名登录后保存的信息
     */
    public static final String USER_INFO = "USER_INFO";

    /**
     * 屏蔽消息的id
     */
    public static final String SHEILD_MESSAGE = "sheild_message";

    /**
     * 城市选择
     */
    static final String CITY_ID = "city_id";

    /**
     * Prefix; PrefManager appends a uuid to form one string-set key per item.
     */
    static final String PREF_HOUSE_STATE = "pref_house_state";

    /**
     * 是否接收推送给您的信息
     **/
    static final String PREF_IS_RECEIVE_NOTIFY_FOR_NEW_MESSAGES = "pref_is_receive_notify_for_new_messages";

    /**
     * 勿扰模式
     */
    static final String PREF_IS_ENABLED_NO_DISTURBING = "pref_is_enabled_no_disturbing";

    /**
     * im置顶
     */
    static final String PREF_IM_STICK = "pref_im_stick";

    /**
     * im提醒
     */
    static final String PREF_IM_REMIND = "pref_im_remind";

    static final String PREF_IS_FIRST_IN_IM_LIST = "pref_is_first_in_im_list";

    /**
     * Cleared by removeSharedPreferences together with IM_SYSTEM_MESSAGE, PREF_SYSTEM_DATA,
     * PREF_SYSTEM_DETAIL_CONTENT and USER_INFO.
     */
    public static final String IM_SYSTEM_MESSAGE_LAYOUT = "im_system_message_layout";

    /**
     * Holds the JSON string list written by putHouseListBuildId.
     */
    public static final String IM_SYSTEM_MESSAGE = "im_system_message";

    public static final String PREF_SYSTEM_DATA = "pref_system_data";

    /**
     * 默认系统消息详细内容
     */
    public static final String PREF_SYSTEM_DETAIL_CONTENT = "pref_system_detail_content";

    /**
     * 显示更新弹窗是否需要显示
     */
    static final String PREF_SHOW_UPDATE_POPUPWINDOW = "pref_show_update_popupwindow";

    static final String PREF_GET_IM_INFO = "pref_get_im_info";
    static final String PREF_GET_FIRST_LOGIN = "pref_get_first_login";
    static final String PREF_GET_HFTIMKEY_INFO = "pref_get_hftimkey_info";

    /**
     * Stored in a Context's default preferences, as are LAST_BEHAVIOR_SHARE_VISITING_TIME and
     * PREF_DOMAIN_DEFAULT.
     */
    public static final String HAS_SHOW_PRIVACY_AGREEMENT = "has_show_privacy_agreement";
    /**
     * Prefix completed with a key supplied by the caller.
     */
    public static final String LAST_BEHAVIOR_SHARE_VISITING_TIME = "LAST_BEHAVIOR_SHARE_VISITING_TIME";

    static final String MAP_HOUSE_SHOW_SECTION = "MAP_HOUSE_SHOW_SECTION";

    /**
     * Holds the JSON form of a LastLiveRoomStatus.
     */
    static final String LIVE_ROOM_LAST_STATUS = "LIVE_ROOM_LAST_STATUS";


    /**
     * Prefix followed by the NimUIKit account and a session id; HASE_QUERY_RECENT_CONTACT is
     * combined the same way.
     */
    public static final String HASE_QUERY_HISTORY = "hase_query_history";

    public static final String HASE_QUERY_RECENT_CONTACT = "HASE_QUERY_RECENT_CONTACT";

    public static final String PREF_DOMAIN_DEFAULT = "PREF_DOMAIN_DEFAULT";

}
