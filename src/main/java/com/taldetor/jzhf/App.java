package com.taldetor.jzhf;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.taldetor.jzhf.data.interceptor.HostSelectionInterceptor;
import com.taldetor.jzhf.data.manager.FileManager;
import com.taldetor.jzhf.data.manager.ImageManager;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.manager.PrefManager_Factory;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.MemberRepository;
import com.taldetor.jzhf.data.repository.SystemMassageRepository;
import com.taldetor.jzhf.flutter.BoostLifecycleListener;
import com.taldetor.jzhf.flutter.HaoFangBoost;
import com.taldetor.jzhf.ui.module.im.session.SessionHelper;
import com.taldetor.jzhf.ui.module.im.utils.NotificationClickUtils;
import com.taldetor.jzhf.util.IMSendMessageUtil;
import com.taldetor.jzhf.util.LoginUtil;
import com.taldetor.jzhf.util.ShareUtils;
import com.taldetor.jzhf.util.WechatMinUtils;

/**
 * The Application under the name the newer screens use; the program's one Application object,
 * MyApplication, is this App. It starts the Flutter engine, whose method channel is answered by
 * the BoostLifecycleListener, and keeps track of the activities.
 */
public class App extends Application {
    private static App instance;
    private AppLifecycleTracker appLifecycleTracker;
    private AppForegroundLifecycle appForegroundLifecycle;
    private BoostLifecycleListener boostLifecycleListener;
    /** Set when a native screen starts a WeChat payment, cleared when Flutter starts one: a result while set is not Flutter's. */
    private boolean payWxCallBackNotFlutterMethod;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appLifecycleTracker = new AppLifecycleTracker();
        registerActivityLifecycleCallbacks(appLifecycleTracker);
        appForegroundLifecycle = new AppForegroundLifecycle();
        registerActivityLifecycleCallbacks(appForegroundLifecycle);
        Gson gson = new Gson();
        PrefManager prefManager = PrefManager_Factory.create(() -> PreferenceManager.getDefaultSharedPreferences(this), () -> gson).get();
        boostLifecycleListener = new BoostLifecycleListener(prefManager, new MemberRepository(prefManager), gson, new IMSendMessageUtil(),
                new ShareUtils(), new LoginUtil(), new SessionHelper(), new HostSelectionInterceptor(), new SystemMassageRepository(),
                new FileManager(), CommonRepository.getInstance(), new ImageManager(this), new WechatMinUtils(this), new NotificationClickUtils());
        HaoFangBoost.setup(boostLifecycleListener);
    }

    public static App getInstance() {
        return instance;
    }

    public AppLifecycleTracker getAppLifecycleTracker() {
        return appLifecycleTracker;
    }

    public AppForegroundLifecycle getAppForegroundLifecycle() {
        return appForegroundLifecycle;
    }

    public BoostLifecycleListener getBoostLifecycleListener() {
        return boostLifecycleListener;
    }

    public boolean isPayWxCallBackNotFlutterMethod() {
        return payWxCallBackNotFlutterMethod;
    }

    public void setPayWxCallBackNotFlutterMethod(boolean payWxCallBackNotFlutterMethod) {
        this.payWxCallBackNotFlutterMethod = payWxCallBackNotFlutterMethod;
    }

    /**
     * Starts the SDKs that wait for the user to accept the privacy terms (the push SDK).
     */
    public void initSDK(boolean agreed) {
        if (agreed) {
            PushManager.getInstance().initialize(this);
        }
    }
}
