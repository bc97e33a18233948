package com.taldetor.jzhf.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in with its city as the current one, the seeded account logged in the way
 * LoginActivity does it, and the screen another screen (or a Mine menu action) opened.
 */
final class AccountTestSupport {
    static final String MOBILE = "13800000001";
    static final String PASSWORD = "123456";

    private AccountTestSupport() {
    }

    /** Nobody logged in, the stand-in serves the app, and its 成都 (with the flags the account screens read) is the current city. */
    static void useStandInServer() throws IOException {
        UiTestSupport.useStandInServer();
        // nobody logged in (the account lives on in the repository between tests)
        forgetUser();
        CommonRepository.getInstance().setCurrentLocate(
                value(CommonRepository.getInstance().getCityByName("成都", null, null, null, null)));
    }

    /**
     * Waits until the app has forgotten the logged-in user: delUserInfo deletes the stored row on a
     * background thread, and a read before that finishes loads the row again.
     */
    static void forgetUser() {
        UiTestSupport.waitUntil(() -> {
            PersonalRepository.getInstance().delUserInfo();
            return PersonalRepository.getInstance().getUserInfos() == null;
        });
    }

    static UserModel logIn() {
        UserModel user = value(PersonalRepository.getInstance().login("0", MOBILE, PASSWORD)).getData();
        PersonalRepository.getInstance().saveUserInfo(user);
        return user;
    }

    /** What the observable delivers on the main thread, as a screen receives it. */
    static <T> T value(Observable<T> observable) {
        final Object[] result = new Object[1];
        final boolean[] done = new boolean[1];
        observable.subscribe(new DefaultSubscriber<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError("request failed", e);
            }

            @Override
            public void onCompleted() {
                done[0] = true;
            }
        });
        UiTestSupport.waitUntil(() -> done[0]);
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /** Builds the screen that the given screen started last, checking it is of the expected class. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return open(intent, type);
    }

    /** Builds the screen the intent resolves to through the manifest (an explicit class or a menu action). */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        assertEquals(type.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
