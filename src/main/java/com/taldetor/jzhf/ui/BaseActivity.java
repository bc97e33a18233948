/*
 * Shared base for the app's activities, built on RxAppCompatActivity so requests can be bound to
 * the activity lifecycle. onCreate registers a receiver for net-call broadcasts and fills the
 * page-id map, and onDestroy dismisses popups, stops location and unregisters, so overrides of
 * either must call super. setContentView wires the toolbar. Location runs initializeLocate, then
 * getLocateCity, then getRecommendHouse, storing results in CommonRepository and calling empty
 * hooks that subclasses override. Login checks, chat and call starters, progress and error popups,
 * and the upgrade prompt driven by versionListener complete the helpers.
 */
package com.taldetor.jzhf.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nim.demo.session.SessionHelper;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.FunctionRepository;
import com.taldetor.jzhf.data.repository.MenuInfoRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.ConfigIdModel;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.model.RecomHouseListModel;
import com.taldetor.jzhf.ui.house.VoipAnimActivity;
import com.taldetor.jzhf.model.VersionBean;
import com.taldetor.jzhf.service.StatisticsPhoneTimeService;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.widget.AdvertisementDialog;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.DefaultProgressDialog;
import com.taldetor.jzhf.ui.widget.LocateNetworkErrorDialog;
import com.taldetor.jzhf.ui.widget.SystemErrorPopupWindow;
import com.taldetor.jzhf.util.BackHandlerHelper;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.SystemInfo;
import com.taldetor.jzhf.util.UUCookieManager;
import com.taldetor.jzhf.util.UpdateUtil;
import com.taldetor.jzhf.yunxin.ui.activity.AVVrKFChatActivity;
import com.taldetor.jzhf.yunxin.util.YunXinIM;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity基类：标题栏、沉浸式状态栏、加载框、定位与城市、登录检查、聊天与网络电话、版本更新.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * 网络电话接通/挂断时 {@link AVVrKFChatActivity} 发出的广播
     */
    private static final String ACTION_REFRESH_CALL_NET = "broadcast_refresh_call_net";

    /**
     * Cached toolbar; it is null until getActionBarToolbar finds R.id.toolbar_actionbar, and
     * setActionBarToolbar resets it so a replaced layout is searched again.
     */
    private Toolbar mActionBarToolbar;
    /**
     * Custom title view inside the toolbar; while set, onTitleChanged keeps its text in step with
     * setTitle.
     */
    private TextView mToolbarTitle;
    private DefaultProgressDialog mDefaultProgressDialog;
    /**
     * Created once by showSystemErrorPopupWindow and reused by every later call.
     */
    private SystemErrorPopupWindow systemErrorPopupWindow;
    /**
     * Current location request; it is non-null only while a request runs, since destroyLocation
     * clears it on both success and failure.
     */
    private LocationUtil locationUtil;

    /**
     * 需要记录用户行为的页面：Activity 类名 -> 页面ID（来自用户行为配置）
     */
    protected Map<String, String> classNameMap = new HashMap<>();

    /**
     * 版本信息回调：服务器版本高于当前版本时提示升级
     */
    protected MenuInfoRepository.VersionListener versionListener = new MenuInfoRepository.VersionListener() {
        @Override
        public void onVersionSuccess(VersionBean versionBean) {
            // Returns early when there is no version info or the activity is closing, so no dialog
            // is shown on a finishing activity.
            if (versionBean == null || isFinishing()) {
                return;
            }
            // Codes are compared as integers, and only a strictly higher server code goes on:
            // server 12 against installed 11 prompts, 11 against 11 returns.
            if (StringUtil.parseInteger(versionBean.getVersionCode()) <= StringUtil.parseInteger(SystemInfo.getVersionCode())) {
                return;
            }
            // Only the exact string "1" means forced; null or any other value is treated as
            // optional.
            final boolean force = "1".equals(versionBean.getIsForce());
            // 非强制升级，每个版本只提示一次
            if (!force && versionBean.getVersionName() != null
                    && versionBean.getVersionName().equals(PrefUtils.getShowUpdatePopupwindow(BaseActivity.this))) {
                return;
            }
            // The name is saved before the dialog shows, so an optional prompt for that version is
            // skipped next time even if dismissed. Forced prompts skip the saved-name check and
            // appear on every call.
            PrefUtils.setShowUpdatePopupwindow(versionBean.getVersionName(), BaseActivity.this);
            showUpgradeDialog(versionBean, force);
        }
    };

    /**
     * Each instance registers its own copy in onCreate and removes it in onDestroy, so the call
     * statistics are reported from whichever activities are alive.
     */
    private BroadcastReceiver callNetReceiver = new BroadcastReceiver() {
        // The IS_CALL_NET_END extra picks the phase: true sends END_PHONE, while false or absent
        // sends START_PHONE. The other extras pass through as strings and are null when missing.
        @Override
        public void onReceive(Context context, Intent intent) {
            // 通话时长统计：接通时开始，挂断时结束
            new CallUtils().callNetPhone(BaseActivity.this, intent.getStringExtra("CALL_YX_ID"),
                    intent.getBooleanExtra(AVVrKFChatActivity.IS_CALL_NET_END, false) ? "END_PHONE" : "START_PHONE",
                    intent.getStringExtra("cityId"), intent.getStringExtra("callSource"), intent.getStringExtra("caseId"),
                    intent.getStringExtra("caseType"), intent.getStringExtra("resource"),
                    intent.getStringExtra(StatisticsPhoneTimeService.CALL_IMID));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and matched by the unregister call in onDestroy, so both
        // super calls must run in subclasses.
        registerReceiver(callNetReceiver, new IntentFilter(ACTION_REFRESH_CALL_NET));
        // The config list may be null, leaving the map empty so canSaveInfos returns true for
        // every page; duplicate class names keep the last id.
        List<ConfigIdModel> configIdModelList = CommonRepository.getInstance().getConfigIdModelList();
        if (configIdModelList != null) {
            for (ConfigIdModel configIdModel : configIdModelList) {
                classNameMap.put(configIdModel.getClassName(), configIdModel.getId());
            }
        }
    }

    /**
     * 当前页面不在用户行为配置中时返回true，此时不记录用户行为
     */
    protected boolean canSaveInfos() {
        // Keys are simple class names, so two activities with the same simple name in different
        // packages share one entry.
        return !classNameMap.containsKey(getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // Dialogs and popups are dismissed before the window goes away, since a dialog still
        // showing at destruction leaks its window.
        dismissProgressBar();
        dismissSystemErrorPopupWindow();
        // Releases a location request still in progress; both callbacks already clear it, so this
        // only matters when neither has fired yet.
        if (locationUtil != null) {
            locationUtil.destroy();
            locationUtil = null;
        }
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(callNetReceiver);
        super.onDestroy();
    }

    /**
     * The toolbar lookup runs right after inflation, so the toolbar is set up before subclass code
     * that follows setContentView. The View overload below does the same.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getActionBarToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        getActionBarToolbar();
    }

    /**
     * 获得actionBar，即 id 为 R.id.toolbar_actionbar 的 view，找到后设为 SupportActionBar.
     *
     * @return 没有时返回null
     */
    protected Toolbar getActionBarToolbar() {
        // The search runs while no toolbar is cached; if the layout has none, the field stays null
        // and every later call searches again.
        if (mActionBarToolbar == null) {
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (mActionBarToolbar != null) {
                // Keeps a navigation icon set in the layout and uses ic_up only when none is set.
                if (mActionBarToolbar.getNavigationIcon() == null) {
                    mActionBarToolbar.setNavigationIcon(R.drawable.ic_up);
                }
                // Must come before getSupportActionBar below, which otherwise would not return
                // this toolbar's action bar.
                setSupportActionBar(mActionBarToolbar);
                mToolbarTitle = (TextView) mActionBarToolbar.findViewById(R.id.toolbar_title);
                // Without a toolbar_title view, the default action bar title stays on.
                if (mToolbarTitle != null) {
                    // 标题显示在自定义的 toolbar_title 中
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    // getTitle() is copied once here; later changes reach this view through
                    // onTitleChanged.
                    mToolbarTitle.setText(getTitle());
                }
            }
        }
        return mActionBarToolbar;
    }

    /**
     * 标题栏替换后重新获取
     */
    protected void setActionBarToolbar() {
        // Both caches must be cleared, or getActionBarToolbar returns the old toolbar without
        // searching the new layout.
        mActionBarToolbar = null;
        mToolbarTitle = null;
        getActionBarToolbar();
    }

    /**
     * 显示返回按钮
     */
    protected void showHomeAsUp() {
        ActionBar actionBar = getSupportActionBar();
        // Null when no action bar is set up, in which case nothing changes.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The view is null before the toolbar lookup or when the layout has none, so such title
        // changes reach only the default title.
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and goes through onBackPressed, so
        // fragments get the same chance to handle it as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // 先交给实现了 FragmentBackHandler 的 Fragment 处理
        if (!BackHandlerHelper.handleBackPress(this)) {
            // Default back handling runs only when handleBackPress returns false.
            super.onBackPressed();
        }
    }

    /**
     * 设置沉浸式状态栏
     *
     * @param darkFontAndIcon 字体和图标是否为深色
     * @param statusBarColor  状态栏颜色，0 为透明
     */
    protected void setImmersiveStatusBar(boolean darkFontAndIcon, int statusBarColor) {
        // Below Lollipop nothing changes, since setStatusBarColor only exists from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
            // the color set below has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            // This also lays content out under the status bar, so layouts must leave room for it
            // themselves.
            setStatusBarFontIconDark(this, darkFontAndIcon);
        }
    }

    /**
     * 首页滚动时切换状态栏：显示白色状态栏（深色图标）或透明状态栏
     */
    protected void showstatusBarView(boolean show) {
        // true gives a white bar with dark icons, false a transparent bar with light icons.
        setImmersiveStatusBar(show, show ? Color.WHITE : Color.TRANSPARENT);
    }

    /**
     * 状态栏字体图标颜色，内容延伸到状态栏下
     */
    protected void setStatusBarFontIconDark(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These two flags always apply, so content extends beneath the status bar whichever
            // icon color is chosen.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from Marshmallow, so on API 21 and 22 a dark
            // request leaves the icons light.
            if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // setSystemUiVisibility replaces any earlier flags rather than adding to them.
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * The overloads default to the fixed waiting text and to cancelable true.
     */
    public void showProgressBar() {
        showProgressBar("请稍后...");
    }

    public void showProgressBar(String message) {
        showProgressBar(message, true);
    }

    public void showProgressBar(boolean cancelable) {
        showProgressBar("请稍后...", cancelable);
    }

    /**
     * 显示加载框，已显示时不重复显示
     */
    public void showProgressBar(String message, boolean cancelable) {
        // No dialog is shown on an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once with the first message; later calls only update cancelable, so
        // a different message passed afterwards is not displayed.
        if (mDefaultProgressDialog == null) {
            mDefaultProgressDialog = new DefaultProgressDialog(this, message, cancelable);
        } else {
            mDefaultProgressDialog.setCancelable(cancelable);
        }
        // Repeated calls keep a single visible dialog.
        if (!mDefaultProgressDialog.isShowing()) {
            mDefaultProgressDialog.show();
        }
    }

    public void dismissProgressBar() {
        // Does nothing when the dialog was never created or is already hidden; the instance is
        // kept for reuse.
        if (mDefaultProgressDialog != null && mDefaultProgressDialog.isShowing()) {
            mDefaultProgressDialog.dismiss();
        }
    }

    /**
     * 系统服务器异常状态的提示框
     *
     * @param view 在此视图所在的纵向位置显示
     */
    protected void showSystemErrorPopupWindow(View view) {
        int[] location = new int[2];
        // getLocationInWindow fills [x, y], and only y is used, so the popup's top lines up with
        // the view's top: a view at y 300 puts the popup at y 300.
        view.getLocationInWindow(location);
        // The constructor receives the y of the first call only; later calls still position the
        // popup through showAtLocation with the new y.
        if (systemErrorPopupWindow == null) {
            systemErrorPopupWindow = new SystemErrorPopupWindow(this, location[1]);
            // Try again routes to onSystemErrorTryAgainClick, which subclasses override to retry.
            systemErrorPopupWindow.setOnTryAgainButtonClickListener(new SystemErrorPopupWindow.OnTryAgainButtonClickListener() {
                @Override
                public void onClick() {
                    onSystemErrorTryAgainClick();
                }
            });
        }
        if (!systemErrorPopupWindow.isShowing()) {
            // Anchored to the content root with no gravity, so 0 and y act as window coordinates.
            systemErrorPopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, location[1]);
        }
    }

    /**
     * An override that skips super leaves the popup showing.
     */
    protected void onSystemErrorTryAgainClick() {
        dismissSystemErrorPopupWindow();
    }

    protected void dismissSystemErrorPopupWindow() {
        if (systemErrorPopupWindow != null && systemErrorPopupWindow.isShowing()) {
            systemErrorPopupWindow.dismiss();
        }
    }

    /**
     * 未登录时打开登录页
     *
     * @return true 需要登录
     */
    public boolean needLogin() {
        // Login is judged only by whether the repository has user info. A null result opens the
        // login page, and the caller must stop its action when true comes back.
        if (PersonalRepository.getInstance().getUserInfos() == null) {
            startActivity(new Intent(this, LoginActivityForWechatOrAli.class));
            return true;
        }
        return false;
    }

    /**
     * 敏感词标红
     */
    public SpannableStringBuilder sensitiveWorldHighlight(String msg, List<String> sensitiveWorlds) {
        // Spans are added over the whole message, which is returned uncolored when the word list
        // is null.
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        if (sensitiveWorlds == null) {
            return builder;
        }
        int color = ContextCompat.getColor(this, R.color.red);
        for (String word : sensitiveWorlds) {
            // Empty words are skipped; indexOf would match them at the same position again and the
            // loop below would not advance.
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            // Every non-overlapping occurrence is colored: in "aaaa" with word "aa" the search
            // finds 0, resumes at 2, finds 2, then stops.
            int start = msg.indexOf(word);
            while (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = msg.indexOf(word, start + word.length());
            }
        }
        return builder;
    }

    /**
     * 和经纪人/客服聊天
     */
    public void startchat(String account) {
        // needLogin has already opened the login page when it returns true, so this only returns.
        if (needLogin()) {
            return;
        }
        SessionHelper.startP2PSession(this, account, null, null);
    }

    /**
     * 和经纪人聊天，并记录IM通话统计
     */
    public void startchat(String account, String cityId, String callSource, String caseId, String caseType, String resource) {
        if (needLogin()) {
            return;
        }
        SessionHelper.startP2PSession(this, account, null, null);
        // Statistics are sent right after the session is started, in the same call.
        new CallUtils().callIMPhone(this, account, cityId, callSource, caseId, caseType, resource);
    }

    /**
     * 云信网络电话（语音），不带业务参数
     */
    public void callYunXinPhone(String account) {
        // Passes null for every statistics field.
        callYunXinPhone(account, null, null, null, null, null);
    }

    /**
     * 云信网络电话（语音），接通与挂断的统计由 {@link #callNetReceiver} 上报
     */
    public void callYunXinPhone(final String account, final String cityId, final String callSource,
                                final String caseId, final String caseType, final String resource) {
        if (needLogin()) {
            return;
        }
        // The call screen opens only when the audio and video permissions are granted; a denial
        // does nothing here.
        MyPermissionManager.getInstance().requestAudioVideoChatPermissions(this, new MyPermissionManager.OnListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    // Starts an audio call marked FROM_INTERNAL, with this account's missed-call
                    // intent and the statistics fields passed through.
                    AVVrKFChatActivity.start(BaseActivity.this, account, AVChatType.AUDIO.getValue(),
                            YunXinIM.getMissCallIntent(account), AVVrKFChatActivity.FROM_INTERNAL,
                            cityId, callSource, caseId, caseType, resource);
                }
            }
        });
    }

    /**
     * 新房置业顾问的IP电话：服务器回拨双方，接通前显示拨号动画
     */
    public void newHouseCallIpPhone(String saleUid, final String userPhoto) {
        if (needLogin()) {
            return;
        }
        // bindToLifecycle ends the subscription at the lifecycle event that pairs with the current
        // state, such as onPause for a call made while resumed.
        FunctionRepository.getInstance().callNewHouseIpPhone(saleUid)
                .compose(this.<Object>bindToLifecycle())
                .subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // The animation screen opens only after the request succeeds; errors are
                        // left to DefaultSubscriber.
                        startActivity(new Intent(BaseActivity.this, VoipAnimActivity.class).putExtra("headurl", userPhoto));
                    }
                });
    }

    /**
     * 当前城市ID，没有时为默认城市
     */
    protected String getLocateCityID() {
        CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        // A stored city with a null or empty id also falls back to the default_city_id resource.
        if (currentLocate != null && !TextUtils.isEmpty(currentLocate.getCityID())) {
            return currentLocate.getCityID();
        }
        return getString(R.string.default_city_id);
    }

    /**
     * 当前选择的城市是否为定位城市，不是时提示切换
     */
    public boolean checkCurrentIsRealLocate() {
        // The private overload replaces * in the tip with the located city's name.
        return checkCurrentIsRealLocate("您当前选择的城市不是定位城市，是否切换到*？");
    }

    /**
     * 叫车前检查：当前选择的城市须为定位城市
     */
    public boolean checkCurrentIsRealLocateForCall() {
        return checkCurrentIsRealLocate("专车服务仅支持当前定位城市，是否切换到*？");
    }

    private boolean checkCurrentIsRealLocate(String tip) {
        final CityModel realLocate = CommonRepository.getInstance().getRealLocate();
        CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        // Without a located city there is nothing to compare, so the location error dialog is
        // shown and false returned.
        if (realLocate == null) {
            showLocateNetworkErrorDialog();
            return false;
        }
        // Cities match by id only; with no current city the prompt is shown.
        if (currentLocate != null && TextUtils.equals(currentLocate.getCityID(), realLocate.getCityID())) {
            return true;
        }
        // Any mismatch shows the prompt and returns false at once; the switch itself happens later
        // in onSelectedOk.
        final CenterTipsDialog dialog = new CenterTipsDialog(this);
        dialog.show();
        // String.replace swaps every *, so a tip ending "to *?" with city name X reads "to X?".
        dialog.setContents(tip.replace("*", realLocate.getCityName()), true);
        dialog.setNegative("取消");
        dialog.setPositive("切换");
        dialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                dialog.dismiss();
                onClickDialogClose();
            }

            @Override
            public void onSelectedOk() {
                dialog.dismiss();
                // Clearing this flag lets later results in getLocateCity move the current city
                // along with the located one.
                PrefUtils.setIsSelectLocate(BaseActivity.this, false);
                saveCityData(realLocate, true);
                // The located city's houses, already fetched, become the current list without a
                // new request.
                saveRecommendHouseList(CommonRepository.getInstance().getRealLocateRecommendHouse(), true);
                onSwitchCitySuccess();
            }
        });
        return false;
    }

    /**
     * 切换到定位城市后回调
     */
    protected void onSwitchCitySuccess() {
    }

    /**
     * 不切换到定位城市、关闭提示框后回调
     */
    protected void onClickDialogClose() {
    }

    /**
     * 特殊账号选择后回调
     */
    protected void onSpecialAccountSelected() {
    }

    protected void initializeLocate(boolean isShowTips) {
        // Locates without a discount callback.
        initializeLocate(isShowTips, null);
    }

    /**
     * 定位，定位成功后获取定位城市信息及推荐房源
     *
     * @param isShowTips 定位失败时是否提示
     * @param callBack   定位城市的新用户优惠金额回调
     */
    protected void initializeLocate(final boolean isShowTips, final DiscountCouponCallBack callBack) {
        // Any earlier request is destroyed and replaced before the new one starts.
        if (locationUtil != null) {
            locationUtil.destroy();
        }
        locationUtil = new LocationUtil();
        locationUtil.initLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocation(BDLocation location) {
                // The request is released first, so locationUtil is null again before the lookups
                // below run.
                destroyLocation();
                CommonRepository.getInstance().setLocation(location);
                // The success flag and district are stored before the city lookup, so they are
                // kept even if that lookup fails.
                PrefUtils.setIsSuccessfulLocation(BaseActivity.this, true);
                PrefUtils.setLocitonRegion(BaseActivity.this, location.getDistrict());
                getLocateCity(location.getCity(), location.getDistrict(), callBack);
            }

            @Override
            public void onFailed() {
                destroyLocation();
                PrefUtils.setIsSuccessfulLocation(BaseActivity.this, false);
                // A default city is stored only when no current city exists, so an earlier choice
                // survives a failed location.
                if (CommonRepository.getInstance().getCurrentLocate() == null) {
                    saveCityData(CommonRepository.getInstance().getDefaultLocate(), true);
                }
                // showLocateCityFail runs on every failure; the settings dialog only when
                // isShowTips is true.
                showLocateCityFail();
                if (isShowTips) {
                    showLocateNetworkErrorDialog();
                }
            }
        });
    }

    private void destroyLocation() {
        if (locationUtil != null) {
            locationUtil.destroy();
            locationUtil = null;
        }
    }

    /**
     * 根据定位的城市名称获取城市信息，未手动选择城市时当前城市跟随定位城市
     */
    private void getLocateCity(final String cityName, final String regionName, final DiscountCouponCallBack callBack) {
        CommonRepository.getInstance().getCityByName(cityName, null, regionName, null, null)
                .compose(this.<CityModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<CityModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // Lookup errors act like a location failure: the default city is stored
                        // only if none is current, then showLocateCityFail runs.
                        super.onError(e);
                        if (CommonRepository.getInstance().getCurrentLocate() == null) {
                            saveCityData(CommonRepository.getInstance().getDefaultLocate(), true);
                        }
                        showLocateCityFail();
                    }

                    @Override
                    public void onNext(CityModel cityModel) {
                        super.onNext(cityModel);
                        // A null result stops here with no hooks called.
                        if (cityModel == null) {
                            return;
                        }
                        // The result is always stored as the located city before followLocate is
                        // worked out.
                        saveCityData(cityModel, false);
                        // Example: the current city is A and getIsSelectLocate is true, and
                        // location reports B; followLocate is false, so B is stored only as the
                        // located city. With no current city, B becomes both.
                        boolean followLocate = CommonRepository.getInstance().getCurrentLocate() == null
                                || !PrefUtils.getIsSelectLocate(BaseActivity.this);
                        if (followLocate) {
                            saveCityData(cityModel, true);
                        }
                        showLocateCity();
                        if (callBack != null) {
                            callBack.onDiscountMoney(StringUtil.parseInteger(cityModel.getDiscountMoney()));
                        }
                        // followLocate also decides whether the recommended houses become the
                        // current ones.
                        getRecommendHouse(cityModel, regionName, followLocate);
                    }
                });
    }

    private void getRecommendHouse(CityModel cityModel, String regionName, final boolean isCurrent) {
        // matchRegionInfo may return null, in which case no region id is sent; otherwise the
        // pair's first value is used.
        android.support.v4.util.Pair<String, String> regionInfo = CommonRepository.getInstance().matchRegionInfo(cityModel, regionName);
        CommonRepository.getInstance().getRecomHouseList(cityModel.getCityName(), regionInfo == null ? null : regionInfo.first, regionName)
                .compose(this.<RecomHouseListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<RecomHouseListModel>() {
                    @Override
                    public void onNext(RecomHouseListModel recomHouseListModel) {
                        super.onNext(recomHouseListModel);
                        // Always saved as the located city's list; saved as current, with
                        // showRecommendHouse called, only when the city is also current.
                        saveRecommendHouseList(recomHouseListModel, false);
                        if (isCurrent) {
                            saveRecommendHouseList(recomHouseListModel, true);
                            showRecommendHouse();
                        }
                    }
                });
    }

    private void showLocateNetworkErrorDialog() {
        // The button closes the dialog and opens the system location settings.
        final LocateNetworkErrorDialog dialog = new LocateNetworkErrorDialog(this);
        dialog.setOnButtonClickedListener(new LocateNetworkErrorDialog.OnButtonClickedListener() {
            @Override
            public void onOpenButtonClick() {
                dialog.dismiss();
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        dialog.show();
        dialog.setMessage("定位失败，请检查网络或开启定位服务");
    }

    /**
     * 定位城市获取成功
     */
    protected void showLocateCity() {
    }

    /**
     * 定位失败
     */
    protected void showLocateCityFail() {
    }

    /**
     * 推荐房源获取成功
     */
    protected void showRecommendHouse() {
    }

    /**
     * 保存城市
     *
     * @param isCurrentLocateCity true 保存为当前城市，false 保存为定位城市
     */
    protected void saveCityData(CityModel cityModel, boolean isCurrentLocateCity) {
        // A null city is ignored, so results of getDefaultLocate or getRealLocate can be passed
        // without a null check.
        if (cityModel == null) {
            return;
        }
        if (isCurrentLocateCity) {
            // The current city also updates the static MyApplication.currentCityid and passes the
            // id to UUCookieManager.synCityIdCookie; the located city updates only locationCityId.
            CommonRepository.getInstance().setCurrentLocate(cityModel);
            MyApplication.currentCityid = cityModel.getCityID();
            UUCookieManager.synCityIdCookie(this, cityModel.getCityID());
        } else {
            CommonRepository.getInstance().setRealLocateLocate(cityModel);
            MyApplication.locationCityId = cityModel.getCityID();
        }
    }

    /**
     * 保存推荐房源
     *
     * @param isCurrentLocateCity true 当前城市的，false 定位城市的
     */
    protected void saveRecommendHouseList(RecomHouseListModel recomHouseListModel, boolean isCurrentLocateCity) {
        // No null check here; a null list goes straight to the repository.
        if (isCurrentLocateCity) {
            CommonRepository.getInstance().setCurrentRecommendHouse(recomHouseListModel);
        } else {
            CommonRepository.getInstance().setRealLocateRecommendHouse(recomHouseListModel);
        }
    }

    /**
     * 显示当前城市指定id的广告
     */
    public void showAdvertisementDialog(String id, boolean alpha3) {
        // Ads come only from the current city's advertisement data; a missing city or list shows
        // nothing.
        CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        if (currentLocate == null || currentLocate.getAdvertisementDataBean() == null) {
            return;
        }
        for (IndexBean indexBean : currentLocate.getAdvertisementDataBean()) {
            // id is the receiver of equals, so it must not be null; the first matching entry is
            // shown and the search stops.
            if (id.equals(indexBean.getId())) {
                new AdvertisementDialog(this, indexBean, alpha3).show();
                return;
            }
        }
    }

    private void showUpgradeDialog(final VersionBean versionBean, final boolean force) {
        final CenterTipsDialog dialog = new CenterTipsDialog(this);
        // A forced upgrade cannot be dismissed by back or by touching outside, and it gets no
        // negative button.
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(!force);
        dialog.show();
        dialog.setDialogTitle("发现新版本 V" + versionBean.getVersionName());
        dialog.setContents(versionBean.getDescription());
        dialog.setPositive("立即升级");
        if (force) {
            dialog.dissmisNegativeBtn();
        } else {
            dialog.setNegative("以后再说");
        }
        dialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSelectedOk() {
                // A forced dialog stays open during the download. The file is named app name,
                // underscore, version name and .apk, so version 2.1 gives app_name_2.1.apk with
                // the app's name substituted.
                if (!force) {
                    dialog.dismiss();
                }
                UpdateUtil.getInstance(BaseActivity.this).startDownLoad(versionBean.getDownloadUrl(),
                        getString(R.string.app_name) + "_" + versionBean.getVersionName() + ".apk", force);
            }
        });
    }
}
