/*
 * Singleton wrapper over an injected SharedPreferences that stores login, user, notification, IM
 * and app-config values under keys from PreferencesKeys. Most getters return a fixed default when
 * a key is absent, and most setters write asynchronously with apply; setLoginMobile, and
 * saveLastLiveRoomInfo with save true, use commit instead. mGson is field-injected after
 * construction, so the methods that use it (user info and live-room status) need injection to have
 * run first. Several keys are built by appending an id, account or mark to a key constant. A few
 * methods use the default SharedPreferences of a passed Context instead of the injected store.
 */
package com.taldetor.jzhf.data.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldetor.jzhf.App;
import com.taldetor.jzhf.model.entity.LastLiveRoomStatus;
import com.taldetor.jzhf.model.entity.UserModel;
import com.taldetor.jzhf.util.Lists;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.preference.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PrefManager {
    /**
     * Store for every instance method, except those that take a Context and use its default
     * preferences.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * Field-injected after the constructor runs (see PrefManager_MembersInjector), so it is still
     * null inside the constructor.
     */
    @Inject
    Gson mGson;

    @Inject
    public PrefManager(SharedPreferences prefs) {
        mSharedPreferences = prefs;
    }

    /**
     * 为您的后台验证网络
     */
    public String getClientKey() {
        // Returns null when no client key has been stored.
        return mSharedPreferences.getString(PreferencesKeys.PREF_CLIENT_KEY, null);
    }

    public String getAppClientKey() {
        return mSharedPreferences.getString(PreferencesKeys.PREF_APP_CLIENT_KEY, null);
    }

    public void setClientKey(String clientKey) {
        mSharedPreferences.edit().putString(PreferencesKeys.PREF_CLIENT_KEY, clientKey).apply();
    }

    public void setAppClientKey(String clientKey) {
        mSharedPreferences.edit().putString(PreferencesKeys.PREF_APP_CLIENT_KEY, clientKey).apply();
    }

    /**
     * 手机登录保存后
     */
    public String getLoginMobile() {
        return mSharedPreferences.getString(PreferencesKeys.PREF_LOGIN_MOBILE, null);
    }

    public void setLoginMobile(String mobile) {
        // commit writes synchronously on the calling thread, unlike the apply used by most other
        // setters, so the value is on disk when this returns.
        mSharedPreferences.edit().putString(PreferencesKeys.PREF_LOGIN_MOBILE, mobile).commit();
    }

    public String getIMEI() {
        return mSharedPreferences.getString(PreferencesKeys.PREF_IMEI, null);
    }

    public void setIMEI(String imry) {
        mSharedPreferences.edit().putString(PreferencesKeys.PREF_IMEI, imry).apply();
    }

    /**
     * 获取城市ID
     */
    public String getCityId() {
        // Defaults to "1" when no city has been saved.
        return mSharedPreferences.getString(PreferencesKeys.CITY_ID, "1");
    }

    /**
     * 保存城市ID
     */
    public void setCityId(String cityId) {
        mSharedPreferences.edit().putString(PreferencesKeys.CITY_ID, cityId).apply();
    }

    /**
     * 登录用户信息保存
     */
    public void setUserInfo(String userInfo) {
        mSharedPreferences.edit().putString(PreferencesKeys.USER_INFO, userInfo).apply();
        // Single.just(1) only serves to run the callback, and with no scheduler given it runs on
        // the calling thread. The callback records the user id with CrashReport, or clears it when
        // userInfo is null or empty.
        Single.just(1).subscribe((integer, error) -> {
            if (!TextUtils.isEmpty(userInfo)) {//崩溃日志跟踪
                // The raw string is already saved above, so a parse failure here does not undo the
                // save.
                UserModel userInfo1 = mGson.fromJson(userInfo, UserModel.class);
                CrashReport.setUserId(App.getInstance(), userInfo1.getUserId());
            } else {
                CrashReport.setUserId(App.getInstance(), null);
            }
        });

    }
    public String getUserInfoText() {
        return mSharedPreferences.getString(PreferencesKeys.USER_INFO, null);
    }
    /**
     * 清除用户信息保存
     */
    public void delelteUserInfo() {
        // Only removes the stored JSON; the CrashReport user id set by setUserInfo stays as it
        // was.
        mSharedPreferences.edit().remove(PreferencesKeys.USER_INFO).apply();
    }

    /**
     * 登录用户信息获取
     */
    public UserModel getUserInfo() {
        String userModel = mSharedPreferences.getString(PreferencesKeys.USER_INFO, null);
        // A missing or empty value yields a fresh UserModel instead of null.
        if (TextUtils.isEmpty(userModel)) {
            return new UserModel();
        }
        return mGson.fromJson(userModel, UserModel.class);
    }

    public Set<String> getImHouseSeeState(String uuid) {
        // Key is the prefix plus uuid; for example, uuid 42 reads pref_house_state42. A missing
        // key returns a new empty HashSet, and the SharedPreferences API requires callers not to
        // change the returned set in place.
        return mSharedPreferences.getStringSet(PreferencesKeys.PREF_HOUSE_STATE + uuid, new HashSet<>());
    }

    /**
     * 是否接收推送通知
     */
    public boolean isReceiveNotifyForNewMessages() {
        // Defaults to true, so notifications count as on until the user turns them off.
        return mSharedPreferences.getBoolean(PreferencesKeys.PREF_IS_RECEIVE_NOTIFY_FOR_NEW_MESSAGES, true);
    }

    /**
     * 设置推送通知
     */
    public boolean setReceiveNotifyForNewMessages(boolean receiveNotify) {
        // The SDK switch and the stored flag both change. The return value is the stored flag.
        NIMClient.toggleNotification(receiveNotify);// 更新状态栏开关
        mSharedPreferences.edit().putBoolean(PreferencesKeys.PREF_IS_RECEIVE_NOTIFY_FOR_NEW_MESSAGES, receiveNotify).apply();
        // apply updates the in-memory map at once, so this read returns receiveNotify.
        return mSharedPreferences.getBoolean(PreferencesKeys.PREF_IS_RECEIVE_NOTIFY_FOR_NEW_MESSAGES, true);
    }

    /**
     * 勿扰模式
     */
    public void setIsEnabledNoDisturbing(boolean isEnabledNoDisturbing) {
        // Updates the IM SDK's ring and vibrate settings before the flag is saved.
        judgeOpenRing(isEnabledNoDisturbing);
        mSharedPreferences.edit().putBoolean(PreferencesKeys.PREF_IS_ENABLED_NO_DISTURBING, isEnabledNoDisturbing).apply();
    }

    public boolean isEnabledNoDisturbing() {
        // Defaults to true when never set.
        return mSharedPreferences.getBoolean(PreferencesKeys.PREF_IS_ENABLED_NO_DISTURBING, true);
    }

    /**
     * Sets both ring and vibrate to rx in the status-bar config, pushes it to NIMClient and
     * persists it through UserPreferences. It does nothing when no config exists or ring already
     * equals rx, and in that case vibrate is left alone even if it differs.
     */
    private void judgeOpenRing(boolean rx) {
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig != null && statusBarNotificationConfig.ring != rx) {
            statusBarNotificationConfig.ring = rx;
            statusBarNotificationConfig.vibrate = rx;
            NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
    }


    /**
     * 是否置顶
     */
    public boolean getImStick(String userId) {
        // Per-user key; for example, userId u1 reads pref_im_sticku1. Defaults to false.
        return mSharedPreferences.getBoolean(PreferencesKeys.PREF_IM_STICK + userId, false);
    }

    /**
     * 置顶
     */
    public void setImStick(String userId, boolean stick) {
        mSharedPreferences.edit().putBoolean(PreferencesKeys.PREF_IM_STICK + userId, stick).apply();
    }

    /**
     * 是否提醒
     */
    public boolean getImRemind(String userId) {
        // Per-user key formed like the stick flag; defaults to false.
        return mSharedPreferences.getBoolean(PreferencesKeys.PREF_IM_REMIND + userId, false);
    }

    /**
     * 提醒
     */
    public void setImRemind(String userId, boolean remind) {
        mSharedPreferences.edit().putBoolean(PreferencesKeys.PREF_IM_REMIND + userId, remind).apply();
    }

    /**
     * 屏蔽
     */
    public void setSheildUUid(Context context, String uuid, String time) {
        // Stores time in the injected store under sheild_message plus uuid.
        mSharedPreferences.edit().putString(PreferencesKeys.SHEILD_MESSAGE + uuid, time).apply();
    }

    public String getSheildUUid(Context context, String uuid) {
        // Returns an empty string when nothing is stored for this uuid.
        return mSharedPreferences.getString(PreferencesKeys.SHEILD_MESSAGE + uuid, "");
    }

    public void deleteSheild(Context context, String uuid) {
        mSharedPreferences.edit().remove(PreferencesKeys.SHEILD_MESSAGE + uuid).apply();
    }

    public boolean getSystemMessageTag() {
        return mSharedPreferences.getBoolean(PreferencesKeys.IM_SYSTEM_MESSAGE_LAYOUT, false);
    }

    public void setSystemMessageTag(Boolean isSystemMessage) {
        // The Boolean is auto-unboxed, so passing null throws NullPointerException.
        mSharedPreferences.edit().putBoolean(PreferencesKeys.IM_SYSTEM_MESSAGE_LAYOUT, isSystemMessage).apply();
    }

    public void putHouseListBuildId(List<String> buildIds) {
        // Uses a new default Gson instead of the injected mGson, so this method and
        // getHouseListBuildId do not depend on field injection.
        Gson gson = new Gson();
        String json = gson.toJson(buildIds);
        // A null list is saved as the JSON text null.
        mSharedPreferences.edit().putString(PreferencesKeys.IM_SYSTEM_MESSAGE, json).apply();
    }

    public List<String> getHouseListBuildId() {
        Gson gson = new Gson();
        String json = mSharedPreferences.getString(PreferencesKeys.IM_SYSTEM_MESSAGE, "");
        // Gson returns null for the empty default, so callers get null, not an empty list, when
        // nothing was saved.
        List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list;
    }

    public void setPrefSystemData(String systemData) {
        mSharedPreferences.edit().putString(PreferencesKeys.PREF_SYSTEM_DATA, systemData).apply();
    }

    public String getPrefSystemData() {
        return mSharedPreferences.getString(PreferencesKeys.PREF_SYSTEM_DATA, "");
    }

    public void setPrefSystemDetailContent(String systemData) {
        mSharedPreferences.edit().putString(PreferencesKeys.PREF_SYSTEM_DETAIL_CONTENT, systemData).apply();
    }

    public String getPrefSystemDetailContent() {
        // Falls back to the placeholder text 暂无系统消息 (no system message yet) when nothing is
        // stored.
        return mSharedPreferences.getString(PreferencesKeys.PREF_SYSTEM_DETAIL_CONTENT, "暂无系统消息");
    }

    public boolean hasShowPrivacyAgreement(Context context) {
        // Reads the default SharedPreferences of the given Context instead of the injected store,
        // and defaults to false.
        return PreferenceManager.getDefaultSharedPreferences(context).
                getBoolean(PreferencesKeys.HAS_SHOW_PRIVACY_AGREEMENT, false);
    }

    public void setHasShowPrivacyAgreement(Context context, boolean has) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PreferencesKeys.HAS_SHOW_PRIVACY_AGREEMENT, has).apply();
    }


    //要删除的相关key
    private List<String> removeKeys = Arrays.asList(PreferencesKeys.USER_INFO, PreferencesKeys.IM_SYSTEM_MESSAGE_LAYOUT, PreferencesKeys.IM_SYSTEM_MESSAGE, PreferencesKeys.PREF_SYSTEM_DATA, PreferencesKeys.PREF_SYSTEM_DETAIL_CONTENT);

    /**
     * 根据delete删除指定key
     */
    private void removeSharedPreferencesByKey(String key) {
        // Each call opens its own editor and applies it separately.
        mSharedPreferences.edit().remove(key).apply();
    }

    /*
     *删除指定key
     */
    public void removeSharedPreferences() {
        if (Lists.isEmpty(removeKeys)) {
            return;
        }
        // Clears the stored user JSON and the system-message keys one by one. Client keys, login
        // mobile, city and per-user IM flags are kept.
        for (String removeKey : removeKeys) {
            removeSharedPreferencesByKey(removeKey);
        }
    }

    /**
     * 是否展示更新弹窗
     */
    public String getShowUpdatePopupwindow() {
        return mSharedPreferences.getString(PreferencesKeys.PREF_SHOW_UPDATE_POPUPWINDOW, "");
    }

    public void setShowUpdatePopupwindow(String shows) {
        mSharedPreferences.edit().putString(PreferencesKeys.PREF_SHOW_UPDATE_POPUPWINDOW, shows).apply();
    }

    public void setFirstGetImInfo(boolean isFirst) {
        mSharedPreferences.edit().putBoolean(PreferencesKeys.PREF_GET_IM_INFO, isFirst).apply();
    }

    public boolean isFirstGetImInfo() {
        // Defaults to true until setFirstGetImInfo stores false.
        return mSharedPreferences.getBoolean(PreferencesKeys.PREF_GET_IM_INFO, true);
    }

    /**
     * 阿里是否第一次登录
     */
    public void setFirstAliLogin(boolean isFirst) {
        mSharedPreferences.edit().putBoolean(PreferencesKeys.PREF_GET_FIRST_LOGIN, isFirst).apply();
    }

    public boolean isFirstAliLogin() {
        // Defaults to true until setFirstAliLogin stores false.
        return mSharedPreferences.getBoolean(PreferencesKeys.PREF_GET_FIRST_LOGIN, true);
    }

    public void setHftImKeyInfo(String info) {
        mSharedPreferences.edit().putString(PreferencesKeys.PREF_GET_HFTIMKEY_INFO, info).apply();
    }

    public String getHftImKeyInfo() {
        return mSharedPreferences.getString(PreferencesKeys.PREF_GET_HFTIMKEY_INFO, "");
    }

    public void saveShowSection(String section) {
        mSharedPreferences.edit().putString(PreferencesKeys.MAP_HOUSE_SHOW_SECTION, section).apply();
    }

    public String getShowSection() {
        // Defaults to "1" when no section was saved.
        return mSharedPreferences.getString(PreferencesKeys.MAP_HOUSE_SHOW_SECTION, "1");
    }

    /**
     * 保存上次直播间状态，save为true时同步提交
     */
    public void saveLastLiveRoomInfo(LastLiveRoomStatus rxLiveRoomStatus, boolean save) {
        // Serialized with the injected mGson; a null status is stored as the JSON text null.
        String json = mGson.toJson(rxLiveRoomStatus);
        SharedPreferences.Editor edit = mSharedPreferences.edit().putString(PreferencesKeys.LIVE_ROOM_LAST_STATUS, json);
        // With save false the write is applied asynchronously; with save true it is committed on
        // the calling thread before the method returns.
        if (!save) {
            edit.apply();
        } else {
            edit.commit();
        }
    }

    public LastLiveRoomStatus getLastLiveRoomInfo() {
        String json = mSharedPreferences.getString(PreferencesKeys.LIVE_ROOM_LAST_STATUS, null);
        if (TextUtils.isEmpty(json)) {
            return new LastLiveRoomStatus();
        }
        // A stored JSON null comes back as null here, unlike the empty case above, which yields a
        // new object.
        return mGson.fromJson(json, LastLiveRoomStatus.class);
    }

    public boolean isHadQueryAllHistory(String sessionId) {
        // Key joins the prefix, the current NimUIKit account and sessionId, so the flag is kept
        // per account; for example, account a1 and session s9 give hase_query_historya1s9.
        return mSharedPreferences.getBoolean(PreferencesKeys.HASE_QUERY_HISTORY + NimUIKit.getAccount() + sessionId, false);
    }

    public void setHasQueryAllHistory(String sessionId) {
        // Only ever stores true; nothing in this class resets it.
        mSharedPreferences.edit().putBoolean(PreferencesKeys.HASE_QUERY_HISTORY + NimUIKit.getAccount() + sessionId, true).apply();
    }

    public boolean isHadQueryRecentContact(String sessionId) {
        // Same account-plus-session key scheme as the history flag; defaults to false.
        return mSharedPreferences.getBoolean(PreferencesKeys.HASE_QUERY_RECENT_CONTACT + NimUIKit.getAccount() + sessionId, false);
    }

    public void setHadQueryRecentContact(String sessionId) {
        mSharedPreferences.edit().putBoolean(PreferencesKeys.HASE_QUERY_RECENT_CONTACT + NimUIKit.getAccount() + sessionId, true).apply();
    }


    public void saveConfig(String mark, Map<String, String> config) {
        // Writes each entry under mark plus its key through one editor and one apply. A null or
        // empty map writes nothing, entries with an empty key are skipped, and under the
        // SharedPreferences API a null value removes that key. For example, mark cfg_ with {a=1}
        // stores cfg_a=1.
        if (config != null && !config.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = config.entrySet().iterator();
            SharedPreferences.Editor edit = mSharedPreferences.edit();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                if (TextUtils.isEmpty(next.getKey())) {
                    continue;
                }
                edit.putString(mark + next.getKey(), next.getValue());
            }
            edit.apply();
        }
    }

    public String getConfig(String mark, String key) {
        // Returns an empty string when the combined key is absent.
        return mSharedPreferences.getString(mark + key, "");
    }

    /**
     * 获取上次行为主动分享行为时间
     */
    public static String getLastBehavierTime(Context context, String key) {
        // Static, so it needs no instance; it reads the prefix plus key from the Context's default
        // preferences and returns an empty string if unset.
        SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);

        return config.getString(PreferencesKeys.LAST_BEHAVIOR_SHARE_VISITING_TIME + key, "");

    }

    public static void setLastBehavierTime(Context context, String time, String key) {
        SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
        // Writes to the same default-preferences key that getLastBehavierTime reads.
        config.edit().putString(PreferencesKeys.LAST_BEHAVIOR_SHARE_VISITING_TIME + key, time).apply();
    }

    public String getDomainDefault(Context context) {
        SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
        // Kept in the Context's default preferences, not the injected store; returns an empty
        // string if unset.
        return config.getString(PreferencesKeys.PREF_DOMAIN_DEFAULT, "");
    }

    public void setDomainDefault(Context context, String domain) {
        SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
        config.edit().putString(PreferencesKeys.PREF_DOMAIN_DEFAULT, domain).apply();
    }
}
