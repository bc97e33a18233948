package com.taldetor.jzhf.yunxin;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.service.StatisticsPhoneTimeService;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.yunxin.ui.service.LoginIMService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the IM tests share: the server stand-in with the default city, a user logged in the way the password login
 * screen does it (with the IM login that follows), and waiting for the app's asynchronous work.
 */
public final class ImTests {
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    private ImTests() {
    }

    public static void startServer() throws Exception {
        UiTestSupport.useStandInServer();
        CommonRepository.getInstance().setCurrentLocate(CommonRepository.getInstance().getDefaultLocate());
    }

    /**
     * ButterKnife ignores taps until a runnable its last tap posted has run; a tap at the end of an earlier test in
     * the same JVM leaves that flag (static) off for good.
     */
    public static void allowButterKnifeTaps() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static void waitFor(BooleanSupplier condition) {
        UiTestSupport.waitUntil(condition);
    }

    /** PersonalRepository.login then saveUserInfo, as LoginActivity does; then the IM login service saveUserInfo started. */
    public static UserModel login() {
        AtomicReference<UserModel> user = new AtomicReference<>();
        Application app = RuntimeEnvironment.getApplication();
        PersonalRepository.getInstance().login(PrefUtils.isFirstLogin(app, MOBILE), MOBILE, PASSWORD)
                .subscribe(new Subscriber<ResultDataWithInfoModel<UserModel>>() {
                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> result) {
                        user.set(result.getData());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        throw new AssertionError("login failed", e);
                    }
                });
        waitFor(() -> user.get() != null);
        PersonalRepository.getInstance().saveUserInfo(user.get());
        runStartedImLogin();
        return user.get();
    }

    /** Runs the IM login service the app asked to start, as the system would, until the IM is logged in. */
    public static void runStartedImLogin() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the IM login service was started", started);
        assertEquals(LoginIMService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LoginIMService.class, started).create().startCommand(0, 1);
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
    }

    /** Hands the running call-timing service what the open pages' receivers of the call screen's broadcast started. */
    public static void timeCall(ServiceController<StatisticsPhoneTimeService> timer) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (StatisticsPhoneTimeService.class.getName().equals(started.getComponent().getClassName())) {
                timer.withIntent(started).startCommand(0, 1);
            }
        }
    }
}
