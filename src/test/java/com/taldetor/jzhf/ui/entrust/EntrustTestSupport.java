package com.taldetor.jzhf.ui.entrust;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.house.HouseRegManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import rx.Observable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The entrust tests' start: the server stand-in, the located city (Chengdu, the bundled default)
 * and the user 13800000001 logged in as LoginActivity does it; plus finding what a screen shows.
 */
public final class EntrustTestSupport {
    public static final String MOBILE = "13800000001";

    private EntrustTestSupport() {
    }

    public static void startLoggedIn() throws Exception {
        // ButterKnife drops a click until the main thread has run after the last one; an earlier
        // test of the same sandbox may have ended in between, so its gate is opened again
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        UiTestSupport.useStandInServer();
        CommonRepository.getInstance().setCurrentLocate(CommonRepository.getInstance().getDefaultLocate());
        CommonRepository.getInstance().setRealLocateLocate(CommonRepository.getInstance().getDefaultLocate());
        final UserModel[] user = new UserModel[1];
        PersonalRepository.getInstance().login("0", MOBILE, "123456").subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
            @Override
            public void onNext(ResultDataWithInfoModel<UserModel> result) {
                user[0] = result.getData();
            }
        });
        UiTestSupport.waitUntil(() -> user[0] != null);
        PersonalRepository.getInstance().saveUserInfo(user[0]);
    }

    /** What a repository call delivers to a screen's subscriber (null on an error). */
    public static <T> T get(Observable<T> call) {
        final List<T> out = new ArrayList<>();
        final boolean[] done = new boolean[1];
        call.subscribe(new DefaultSubscriber<T>() {
            @Override
            public void onNext(T t) {
                out.add(t);
            }

            @Override
            public void onError(Throwable e) {
                done[0] = true;
            }

            @Override
            public void onCompleted() {
                done[0] = true;
            }
        });
        UiTestSupport.waitUntil(() -> done[0]);
        return out.isEmpty() ? null : out.get(0);
    }

    /** My entrusts as the server holds them. */
    public static List<EntrustListModel.ListBean> myEntrusts() {
        EntrustListModel list = get(PublishdoneRepository.getInstance().getEntrustListInfo("1", "1",
                PersonalRepository.getInstance().getUserInfos().getUserId(), "10", ""));
        return list.getList() == null ? new ArrayList<>() : list.getList();
    }

    /**
     * A buy request for 锦江区 / 春熙路 and a budget, sent as ReleaseEntrustActivity sends it; the
     * server pushes it to the agent serving the region.
     */
    public static void postBuyRequest() {
        postBuyRequest("200");
    }

    /** As above, with a budget up to priceHigh (万). */
    public static void postBuyRequest(String priceHigh) {
        get(PublishdoneRepository.getInstance().getEntrustOrderResult("3", null,
                PersonalRepository.getInstance().getUserInfos().getUserId(), 0, "1", "101", "锦江区", "1", "10101", "春熙路",
                "2", "2", "100", priceHigh, "0", "1", "", "0", null, null, null, null, "0",
                String.valueOf(System.currentTimeMillis()), null, null, "", ""));
    }

    /**
     * A house in 春熙花园 registered for sale and entrusted to agents, sent as
     * RegisterSaleOrLeaseActivity sends it; the server pushes it to the agent serving the estate.
     */
    public static void registerSaleHouse() {
        registerSaleHouse("3");
    }

    /** As above; toSend "1" publishes it without entrusting it to agents. */
    public static void registerSaleHouse(String toSend) {
        get(HouseRepository.getInstance().regHouseInfo(saleHouse(toSend), null, "1"));
    }

    /** The house registerSaleHouse sends, for a test to add to before sending it. */
    public static HouseRegManager saleHouse(String toSend) {
        HouseRegManager house = new HouseRegManager();
        house.setCase_type("1");
        house.setUserid(PersonalRepository.getInstance().getUserInfos().getUserId());
        house.setCityid("1");
        house.setBuildid("301");
        house.setPrice("150");
        house.setArea("89");
        house.setToSend(toSend);
        return house;
    }

    /** The views under root showing exactly text. */
    public static List<TextView> withText(View root, String text) {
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

    /** Clicks the first view showing text, waiting for it to appear. */
    public static void click(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        long deadline = System.currentTimeMillis() + 60000;
        while (withText(root, text).isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > deadline) {
                fail("\"" + text + "\" not shown; shown: " + texts(root) + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        withText(root, text).get(0).performClick();
    }

    /**
     * Clicks a screen's step button: the screens drop a second tap within a second of the last
     * (PreventButtonContinueClickUtil reads the wall clock), so a second passes first.
     */
    public static void clickLater(View view) throws InterruptedException {
        Thread.sleep(1010);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows a view with the id, and answers it. */
    public static View shown(Activity activity, int id) {
        long deadline = System.currentTimeMillis() + 60000;
        while (activity.findViewById(id) == null || !activity.findViewById(id).isShown()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > deadline) {
                fail(activity.getResources().getResourceEntryName(id) + " not shown; shown: " + texts(activity.getWindow().getDecorView())
                        + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        return activity.findViewById(id);
    }

    /** Waits until a text the screen shows contains part. */
    public static void waitShows(Activity activity, String part) {
        long deadline = System.currentTimeMillis() + 60000;
        while (!shows(activity, part)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > deadline) {
                fail("\"" + part + "\" not shown; shown: " + texts(activity.getWindow().getDecorView())
                        + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /** Whether a text the screen shows contains part. */
    public static boolean shows(Activity activity, String part) {
        for (String t : texts(activity.getWindow().getDecorView())) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The texts a screen shows, to say what was there instead. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Waits for the screen to start the next one, then builds and shows it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        long deadline = System.currentTimeMillis() + 60000;
        while (shadowOf(from).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > deadline) {
                fail(type.getSimpleName() + " not started; shown: " + texts(from.getWindow().getDecorView())
                        + "; last toast: " + ShadowToast.getTextOfLatestToast() + "; dialog: "
                        + (ShadowDialog.getLatestDialog() == null ? null : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
            }
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger's tap at x on a list row (its swipe-to-delete listener reads the release's x). */
    static void tap(View view, int x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list rows with a swipe-to-delete panel (item_scrollView) that the activity shows, top to bottom. */
    static List<View> swipeRows(Activity activity) {
        List<View> rows = new ArrayList<>();
        collectRows(activity.getWindow().getDecorView(), rows);
        return rows;
    }

    private static void collectRows(View v, List<View> out) {
        if (v.getId() == R.id.item_scrollView) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectRows(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Opens the first row's delete panel, taps the second row at its right edge, and lets 3 s of work run. */
    static void openTheFirstDeleteAndTapTheSecondRow(Activity activity, List<View> rows) {
        int right = activity.getWindowManager().getDefaultDisplay().getWidth() - 5;
        tap(rows.get(0), 10);
        tap(rows.get(1), right);
        long until = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
