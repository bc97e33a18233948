package com.taldetor.jzhf.ui.newhouse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.CallCarModel;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.UiTestSupport;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The new-house tests' start: the server stand-in, the device located in Chengdu (location
 * allowed, the city as the server names it), the user 13800000001 logged in as the login screen
 * does it or nobody logged in; plus following the screens the app starts and what reached the
 * server.
 */
final class NewHouseTestSupport {
    static final String MOBILE = "13800000001";

    private NewHouseTestSupport() {
    }

    private static String server;

    static void start(boolean loggedIn) throws Exception {
        // ButterKnife turns clicks back on from a message of the main looper; a test that ended
        // before it ran would leave them off for the next one
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        server = UiTestSupport.useStandInServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the located city as the app keeps it once the server has named it
        final CityModel[] city = new CityModel[1];
        CommonRepository.getInstance().getCityByName("成都", null, null, null, null).subscribe(new DefaultSubscriber<CityModel>() {
            @Override
            public void onNext(CityModel cityModel) {
                city[0] = cityModel;
            }
        });
        waitFor(() -> city[0] != null);
        CommonRepository.getInstance().setCurrentLocate(city[0]);
        CommonRepository.getInstance().setRealLocateLocate(city[0]);
        if (!loggedIn) {
            PersonalRepository.getInstance().delUserInfo();
            return;
        }
        final UserModel[] user = new UserModel[1];
        PersonalRepository.getInstance().login("0", MOBILE, "123456").subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
            @Override
            public void onNext(ResultDataWithInfoModel<UserModel> result) {
                user[0] = result.getData();
            }
        });
        waitFor(() -> user[0] != null);
        PersonalRepository.getInstance().saveUserInfo(user[0]);
    }

    /**
     * A free car booked to the development 501 as the booking screen orders it, then driven there:
     * the car reports the passenger at the development (what the ride service tells the server).
     */
    static String rideArrived() throws Exception {
        return rideArrived("30.6634");
    }

    /** As above, from the latitude given: 30.6634 is 13.8 km from the development, 30.7392 is 22.2 km. */
    static String rideArrived(String flat) throws Exception {
        final CallCarModel[] ride = new CallCarModel[1];
        NewHouseRepository.getInstance().freeCallCar(true, MOBILE, flat, "104.0724", "在锦城广场附近", null, "501", "")
                .subscribe(new DefaultSubscriber<CallCarModel>() {
                    @Override
                    public void onNext(CallCarModel model) {
                        ride[0] = model;
                    }
                });
        waitFor(() -> ride[0] != null);
        HttpURLConnection report = (HttpURLConnection) new URL(server + "didi/didiCarBiz/getFeatureAction?orderId="
                + ride[0].getOrderId() + "&passengerClat=30.5392&passengerClng=104.0705").openConnection();
        assertEquals(200, report.getResponseCode());
        report.disconnect();
        return ride[0].getOrderId();
    }

    /** The ride as the app reads it: the one of the order, or (null) the user's current one. */
    static CallCarStatusModel callCarStatus(String orderId) {
        final CallCarStatusModel[] ride = new CallCarStatusModel[1];
        NewHouseRepository.getInstance().getCallCarStatus(orderId).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<CallCarStatusModel>>() {
            @Override
            public void onNext(ResultDataWithInfoModel<CallCarStatusModel> result) {
                ride[0] = result.getData();
            }
        });
        waitFor(() -> ride[0] != null);
        return ride[0];
    }

    /** Runs what the main thread has queued (ButterKnife re-enables clicks this way). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; a timeout names the last toast shown. */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("not reached; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Opens the screen a home-menu action names, as the home page fires it. */
    static <T extends Activity> T openMenu(String action, Class<T> expected, Intent intent) {
        intent.setAction(action);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(expected.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Builds and shows the activity the screen started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The views under root showing exactly text. */
    static List<TextView> withText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View v, String text, List<TextView> out) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }
}
