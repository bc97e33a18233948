package com.taldetor.jzhf.ui.house;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Brings the program up to its home screen with the server stand-in and opens menu entries and
 * list items as the user would.
 */
final class HouseTestSupport {
    private HouseTestSupport() {
    }

    /**
     * The stand-in's data as edited by the test, from the next reset on (see {@link #usualData()}).
     */
    static void useData(Consumer<JsonObject> edit) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/com/taldetor/jzhf/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        File file = File.createTempFile("standin", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.data", file.getPath());
    }

    /** The stand-in's own data again. */
    static void usualData() throws IOException {
        System.clearProperty("standin.data");
        StandInServer.reset();
    }

    /**
     * The stand-in serves the app (reset), and nobody is logged in. ButterKnife's clicks are armed:
     * a test that ended right after a click leaves them off, its re-arming message dropped with
     * its main looper.
     */
    static void useStandInServer() throws Exception {
        java.lang.reflect.Field armed = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.setBoolean(null, true);
        UiTestSupport.useStandInServer();
        // the repository keeps the last test's user: delUserInfo deletes it on a background thread
        UiTestSupport.waitUntil(() -> {
            PersonalRepository.getInstance().delUserInfo();
            return PersonalRepository.getInstance().getUserInfos() == null;
        });
    }

    /** The seeded account logged in the way the login screen does it. */
    static UserModel logIn() {
        final UserModel[] user = new UserModel[1];
        PersonalRepository.getInstance().login("0", "13800000001", "123456")
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> result) {
                        user[0] = result.getData();
                    }
                });
        UiTestSupport.waitUntil(() -> user[0] != null);
        PersonalRepository.getInstance().saveUserInfo(user[0]);
        return user[0];
    }

    /** The main screen with the located city's home page loaded from the stand-in. */
    static MainActivity startMain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UiTestSupport.waitUntil(() -> CommonRepository.getInstance().getCurrentLocate() != null
                && ((GridView) main.findViewById(R.id.girdview_service)).getAdapter().getCount() > 0);
        return main;
    }

    /** Taps the home menu entry of that name and returns the intent it starts. */
    static Intent openMenu(MainActivity main, String name) {
        GridView menu = main.findViewById(R.id.girdview_service);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            IndexBean entry = (IndexBean) menu.getAdapter().getItem(i);
            if (name.equals(entry.getIndexName())) {
                click(menu, i);
                // entries without an action (the map's) open their screen by class, with a case type
                return startedWith(intent -> entry.getAction4Android().isEmpty()
                        ? intent.getComponent() != null && intent.hasExtra("case_type")
                        : entry.getAction4Android().equals(intent.getAction()));
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    /**
     * The second-hand list from the home menu, and the house of that case id opened from it as the
     * user taps its row, once the house's subject from the server shows.
     */
    static HouseDetailsActivity openHouse(MainActivity main, String caseId) {
        HouseListActivity list = start(openMenu(main, "二手房"), HouseListActivity.class);
        ListView houses = list.findViewById(R.id.house_listView);
        UiTestSupport.waitUntil(() -> shown(houses).contains(caseId));
        int row = shown(houses).indexOf(caseId);
        String subject = ((HouseListBean) houses.getAdapter().getItem(row)).getHouseSubject();
        View shownRow = houses.getAdapter().getView(row, null, houses);
        pressOn(shownRow, shownRow.findViewById(R.id.house_item_title));
        HouseDetailsActivity details = started(HouseDetailsActivity.class);
        TextView shownSubject = details.findViewById(R.id.tv_describe);
        UiTestSupport.waitUntil(() -> subject.equals(shownSubject.getText().toString()));
        return details;
    }

    /** The activity the intent resolves to in the manifest, started with it. */
    static <T extends Activity> T start(Intent intent, Class<T> expected) {
        if (intent.getComponent() == null) {
            assertNotNull("nothing handles " + intent.getAction(),
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
            assertEquals(expected.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name);
        } else {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * The expected screen out of the app-wide record of started screens (others, such as the ones
     * the home page starts on its own, are passed over), started.
     */
    static <T extends Activity> T started(Class<T> expected) {
        return start(startedWith(intent -> expected.getName().equals(resolve(intent))), expected);
    }

    /** The first intent, out of the app-wide record of started screens, that is the one looked for. */
    static Intent startedWith(Predicate<Intent> which) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (which.test(intent)) {
                return intent;
            }
        }
        throw new AssertionError("not started");
    }

    private static String resolve(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    /**
     * A tap on the view, and the main thread run after it: ButterKnife's click handlers ignore taps
     * until a message they post re-arms them.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of that id that the screen itself holds, not one in a row of one of its lists. */
    static View outsideLists(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup && !(root instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The ids of the houses a house list shows, in order. */
    static List<String> shown(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            ids.add(((HouseListBean) adapter.getItem(i)).getHouseId());
        }
        return ids;
    }

    /** A tap on the row of an adapter view. */
    static void click(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** A tap on a row of the list shown by the latest popup window. */
    static void clickInPopup(int listId, int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        click((ListView) popup.getContentView().findViewById(listId), position);
    }

    /**
     * A finger pressed and lifted on the row, over the given view of it, as the list hands the
     * touch to the row laid out on a screen 1080 px wide.
     */
    static void pressOn(View row, View target) {
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        float x = target.getWidth() / 2f;
        float y = target.getHeight() / 2f;
        for (View v = target; v != row; v = (View) v.getParent()) {
            x += v.getLeft() - ((View) v.getParent()).getScrollX();
            y += v.getTop() - ((View) v.getParent()).getScrollY();
        }
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Scrolls the list to its end and drags the finger on upwards over the refresh layout. */
    static void pullOnPastEnd(ListView list, View refresh) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollListBy(100000);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }
}
