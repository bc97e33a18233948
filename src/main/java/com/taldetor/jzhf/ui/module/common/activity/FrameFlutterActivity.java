/*
 * Hosts FlutterBoost pages on the shared FlutterBoost engine and adds native handling around them.
 * Dagger fields are injected after the base onCreate. When the activity is the task root, it also
 * registers two broadcast receivers: one forwards WeChat Pay results to Flutter, the other stores
 * pushed system notices and resyncs messages. An EventBusLifecycle observer makes the @Subscribe
 * handlers active only between resume and pause. While active, those handlers show the upgrade
 * dialog and the download path, or log the user out and show a notice after an IM offline event.
 * onDestroy unregisters both receivers, each guarded so one failure does not skip the rest.
 */
package com.taldetor.jzhf.ui.module.common.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.taldetor.jzhf.Manifest;
import com.taldetor.jzhf.App;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.MemberRepository;
import com.taldetor.jzhf.flutter.im.NIMRecentSessionsInteractor;
import com.taldetor.jzhf.model.entity.UpgradeVersionModel;
import com.taldetor.jzhf.model.event.IMOutLineEvent;
import com.taldetor.jzhf.model.event.UpgradeEvent;
import com.taldetor.jzhf.ui.lifecycle.EventBusLifecycle;
import com.taldetor.jzhf.ui.module.im.utils.SysNoticeSyncUtil;
import com.taldetor.jzhf.ui.widget.CenterConfirmDialog;
import com.taldetor.jzhf.ui.widget.DefaultProgressDialog;
import com.taldetor.jzhf.ui.widget.UpgradeVersionDialog;
import com.taldetor.jzhf.util.DownLoadApkUtil;
import com.taldetor.jzhf.util.PermissionGuideUtil;
import com.taldetor.jzhf.util.PhoneCompat;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.tencent.mm.opensdk.modelpay.PayResp;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrameFlutterActivity extends FlutterBoostActivity {


    @Inject
    DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> frameworkFragmentInjector;
    @Inject
    PrefManager mPrefManager;
    @Inject
    MemberRepository mMemberRepository;
    @Inject
    CommonRepository mCommonRepository;


    private final int INSTALL_PACKAGES_REQUESTCODE = 123;
    private final int GET_UNKNOWN_APP_SOURCES = 234;

    /**
     * Kept in a field because the permission callback started from the upgrade dialog reads the
     * model after the event handler has returned.
     */
    private UpgradeVersionModel mUpgradeVersionModel;
    /**
     * Created lazily and reused, so repeated offline events share one dialog.
     */
    private CenterConfirmDialog mCenterConfirmDialog;
    private DefaultProgressDialog mDefaultProgressDialog;


    @Inject
    SysNoticeSyncUtil mSysNoticeSyncUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Injection follows super.onCreate and its failure is only printed, so later code that
            // uses the injected fields depends on it having worked.
            AndroidInjection.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PhoneCompat.setStatusBarColor(this, Color.TRANSPARENT);
        PhoneCompat.setStatusBarFontIconDark(this, true);
        // Only the root instance registers receivers, so a stack of these activities holds one
        // pair. Later instances register nothing, and the unregister calls in onDestroy are
        // wrapped in try.
        if(isTaskRoot()){
            registerWXPaySuccessReceiver();
            registerRefreshEntrustPushMessageReceiver();
        }

        // The generated adapter calls register on ON_RESUME and unregister on ON_PAUSE, so
        // downLoadApk and onIMOutLineEvent only get events while this activity is resumed.
        getLifecycle().addObserver(new EventBusLifecycle(this));
    }

    public static final String WX_PAY_SUCCESS_ACTION = "wx_pay_success_action";//微信支付成功通知
    public static final String ENTRUST_REFRESH_ACTION = "com.taldetor.jzhf.entrust_refresh_action";//委托刷新数据的通知

    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        // Returns the engine already held by FlutterBoost instead of creating one for each
        // activity.
        return FlutterBoost.instance().getEngine();
    }

    @Override
    public PlatformPlugin providePlatformPlugin(Activity activity, FlutterEngine flutterEngine) {
        PlatformPlugin platformPlugin;
        if (activity != null) {
            // With an activity present, the custom SelfPlatformPlugin gets a new PlatformChannel
            // on the shared engine's Dart executor; otherwise the base plugin is used.
            platformPlugin = new SelfPlatformPlugin(getActivity(), new PlatformChannel(flutterEngine.getDartExecutor()));
        } else {
            platformPlugin = super.providePlatformPlugin(activity, flutterEngine);
        }
        return platformPlugin;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private BroadcastReceiver entrustRefreshEntrustPushMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("date");
            String content = intent.getStringExtra("detail_content");
            // The date and the detail content are saved, and the unread tag is set, only when both
            // are non-empty; setsystips runs in every case.
            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(content)) {
                mPrefManager.setPrefSystemData(data);
                mPrefManager.setPrefSystemDetailContent(content);
                mPrefManager.setSystemMessageTag(true);
            }
            setsystips();
        }
    };


    /**
     * 注册接收委托刷新数据的通知
     */
    private void registerRefreshEntrustPushMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ENTRUST_REFRESH_ACTION);
        // The top priority makes this receiver get an ordered broadcast of this action before any
        // lower-priority one.
        filter.setPriority(Integer.MAX_VALUE);
        // Passing the broadcast permission means only senders holding RECEIVE_MSG can deliver to
        // this receiver.
        registerReceiver(entrustRefreshEntrustPushMessageReceiver, filter, Manifest.permission.RECEIVE_MSG, null);
    }

    private void setsystips() {
        String data = mPrefManager.getPrefSystemData();
        String content = mPrefManager.getPrefSystemDetailContent();

        // Fetches system notice data, and once that is done reloads the recent IM sessions through
        // the shared interactor.
        mSysNoticeSyncUtil.getMessageData(false, () -> NIMRecentSessionsInteractor.getInstance().loadRecentSessions());
    }

    private BroadcastReceiver wxPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // Rebuilds the WeChat Pay response from the broadcast extras; an intent without extras
            // is ignored.
            PayResp payResp = new PayResp();
            payResp.fromBundle(bundle);

            Map<String, Object> map = new HashMap<>();
            // errCode 0 becomes status 1 and any other code becomes 0; for example errCode -2
            // sends status 0 along with errStr.
            map.put("status", payResp.errCode == 0 ? 1 : 0);
            map.put("text", payResp.errStr);
            // When the app flag isPayWxCallBackNotFlutterMethod is set, no "payScu" call is sent
            // to Flutter for this result.
            if (!App.getInstance().isPayWxCallBackNotFlutterMethod()) {
                App.getInstance().getBoostLifecycleListener().invokeFlutterMethod("payScu", map);
            }

        }
    };


    /**
     * 注册接收微信支付成功通知
     */
    private void registerWXPaySuccessReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WX_PAY_SUCCESS_ACTION);
        filter.setPriority(Integer.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a runtime receiver must declare whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
            registerReceiver(wxPaySuccessReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPaySuccessReceiver, filter);
        }

    }

    @Override
    protected void onDestroy() {
        // The base onDestroy is guarded so that a failure there still lets both receivers be
        // unregistered.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // unregisterReceiver throws for a receiver that was never registered, which happens on
            // any instance that was not the task root.
            unregisterReceiver(wxPaySuccessReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            unregisterReceiver(entrustRefreshEntrustPushMessageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downLoadApk(UpgradeEvent event) {
        // Events without a model are ignored; a force value of exactly "1" makes the dialog a
        // forced upgrade.
        if (event.getUpgradeVersionModel() == null) {
            return;
        }
        mUpgradeVersionModel = event.getUpgradeVersionModel();

        UpgradeVersionDialog upgradeVersionDialog =
                new UpgradeVersionDialog(this, "1".equals(mUpgradeVersionModel.getForce()));
        upgradeVersionDialog.show();
        upgradeVersionDialog.setVersion(mUpgradeVersionModel.getVersion());
        upgradeVersionDialog.setContent(mUpgradeVersionModel.getUpgradeInfoUrl());

        upgradeVersionDialog.setOnSelectListener(() -> {
            upgradeVersionDialog.dismiss();
            List<PermissionGuideUtil.PermissionsItem> listPermissionsItem = new ArrayList<>();
            // The storage permission is always requested; the install permission is added only on
            // API 26 (O) and above.
            listPermissionsItem.add(new PermissionGuideUtil.PermissionsItem(PermissionGuideUtil.PERMISSIONS_STORAGE, "存储权限", "保存升级包", "升级"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                listPermissionsItem.add(new PermissionGuideUtil.PermissionsItem(PermissionGuideUtil.PERMISSIONS_INSTALL, "安装权限", "安装升级包", "升级"));
            }
            PermissionGuideUtil.requestPermission(this, listPermissionsItem,
                    result -> {
                        // The download starts only when the permission result is "1", in any
                        // letter case. The APK name is built from the version, for example version
                        // 3.2 gives "anjia_v3.2.apk".
                        if ("1".equalsIgnoreCase(result)) {
                            DownLoadApkUtil.getInstance(this).startDownLoad(mUpgradeVersionModel.getUpdateUrl(),
                                    "anjia_v" + mUpgradeVersionModel.getVersion() + ".apk", mUpgradeVersionModel.getServerVersionCode(), false);
                        }
                    });

        });

        upgradeVersionDialog.setOnDismissListener(dialog -> {
            //当取消升级后的操作
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMOutLineEvent(IMOutLineEvent event) {
        Throwable throwable = event.getThrowable();
        // The event must carry a throwable, since it is used without a null check.
        throwable.printStackTrace();
        // An empty message only prints the stack trace. Otherwise IM logs out, preferences are
        // cleared, Flutter gets "logout", the notice dialog shows the message and all
        // notifications are cancelled.
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            NimUIKit.logout();
            mPrefManager.removeSharedPreferences();
            App.getInstance().getBoostLifecycleListener().invokeFlutterMethod("logout", new HashMap());
            showLogoutDialog(throwable.getMessage());
            //清除所有通知栏信息
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }

    /**
     * 显示下线提示
     */
    private void showLogoutDialog(String msg) {
        if (mCenterConfirmDialog == null) {
            mCenterConfirmDialog = new CenterConfirmDialog(this);
            // The result stream is subscribed once, when the dialog is created, and its values are
            // not used.
            mCenterConfirmDialog.getPublishSubject().subscribe(aBoolean -> {
                });
        }

        // A dialog that is already showing keeps its first message rather than being reset by a
        // second event.
        if (mCenterConfirmDialog.isShowing()) return;

        mCenterConfirmDialog.setTitle("温馨提示");
        mCenterConfirmDialog.setMessage(msg);
        // The dialog cannot be cancelled, so the user has to press the confirm button to close it.
        mCenterConfirmDialog.setCanCancelable(false);
        mCenterConfirmDialog.setConfirmText("我知道了");
        mCenterConfirmDialog.show();
    }

    public void showProgressBar(CharSequence title) {

        if (mDefaultProgressDialog == null) {
            // The title is used only when the dialog is first built; later calls show the same
            // dialog with its first title.
            mDefaultProgressDialog = new DefaultProgressDialog(this, title, true);
            if (!mDefaultProgressDialog.isShowing()) {
                mDefaultProgressDialog.show();
            }
        } else if (!mDefaultProgressDialog.isShowing()) {
            mDefaultProgressDialog.show();
        }
    }

    public void dismissProgressBar() {
        // Dismisses only a dialog that is showing, and only while the activity is neither
        // finishing nor destroyed.
        if (mDefaultProgressDialog != null && (mDefaultProgressDialog.isShowing() && !isFinishing() && !isDestroyed())) {
            mDefaultProgressDialog.dismiss();
        }
    }



}
