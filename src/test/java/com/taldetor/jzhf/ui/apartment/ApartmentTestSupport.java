package com.taldetor.jzhf.ui.apartment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in with its 成都 as the current city, the seeded account logged in the way the
 * login screen does it, and the screens the app's own intents open.
 */
final class ApartmentTestSupport {
    private ApartmentTestSupport() {
    }

    /** Also starts as a guest: the repositories are singletons that outlive each test's app. */
    static void useStandInServer() throws IOException {
        UiTestSupport.useStandInServer();
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            PersonalRepository.getInstance().delUserInfo();
        }
        CommonRepository.getInstance().setCurrentLocate(
                value(CommonRepository.getInstance().getCityByName("成都", null, null, null, null)));
    }

    static void logIn() {
        PersonalRepository.getInstance().saveUserInfo(
                value(PersonalRepository.getInstance().login("0", "13800000001", "123456")).getData());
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

    /** Builds the screen the intent resolves to through the manifest (an explicit class or a menu action). */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        assertEquals(type.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Builds the screen that the given screen started last, checking it is of the expected class. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return open(intent, type);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Turns the wheels of the picker dialog showing last to the given positions and taps 确定. */
    static void pick(int... positions) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker", dialog);
        View content = dialog.findViewById(android.R.id.content);
        int[] wheel = {0};
        walk(content, v -> {
            if (v instanceof NumberPicker && wheel[0] < positions.length) {
                ((NumberPicker) v).setValue(positions[wheel[0]++]);
            }
        });
        walk(content, v -> {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                UiTestSupport.click(v);
            }
        });
    }

    private static void walk(View view, java.util.function.Consumer<View> action) {
        action.accept(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), action);
            }
        }
    }
}
