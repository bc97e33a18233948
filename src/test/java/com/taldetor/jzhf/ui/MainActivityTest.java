/*
 * Exercises the app's main screen: the home page's city, menu and recommended houses; taps that
 * open house details, web pages and the not-open page; the location and contacts permission
 * dialogs; and the mine tab's menu and login prompts. setUp points the repository at the test
 * server before each test. startMain grants location, resets the current recommendation, launches
 * MainActivity and waits until the located city and its houses have loaded. It then clears the
 * started-activity queue, so each test reads only what its own taps start. startMain is public and
 * is reused by other tests.
 */
package com.taldetor.jzhf.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.model.RecomHouseListModel;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.ui.widget.OpenPermissionDialog;
import com.taldetor.jzhf.ui.widget.RequestPermissionDialog;
import com.taldetor.jzhf.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        UiTestSupport.useStandInServer();
    }

    /**
     * Reads names from the adapter rather than from child views, so it works even when no rows are
     * laid out.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((IndexBean) grid.getAdapter().getItem(i)).getIndexName());
        }
        return names;
    }

    /** The program's main screen on a device located in the server's first city, once its home page has loaded. */
    public static MainActivity startMain() {
        // Location is granted before the screen starts; without the grant, the screen asks to open
        // the permission instead, as a test below checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Resets the current recommendation to an empty model before the screen loads its own.
        CommonRepository.getInstance().setCurrentRecommendHouse(new RecomHouseListModel());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the city id and a non-empty house list are required, so the wait covers both the
        // locating step and the home page load.
        UiTestSupport.waitUntil(() -> "1".equals(CommonRepository.getInstance().getCurrentLocateRecommendHouse().getCityId())
                && ((ListView) main.findViewById(R.id.listview_recommend_house)).getAdapter().getCount() > 0);
        // Drops whatever the start launched, so tapMenu and the tests see only what their own taps
        // start.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /**
     * Returns the first dialog of the type that is still showing; dismissed dialogs stay in the
     * shadow's list.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the home menu entry with the name; answers the screen it starts. */
    private static Intent tapMenu(MainActivity main, String name) {
        GridView menu = main.findViewById(R.id.girdview_service);
        // A missing name fails with the current names in the message instead of clicking position
        // -1.
        int position = names(menu).indexOf(name);
        assertTrue(name + " in " + names(menu), position >= 0);
        // No row view is passed; the position also serves as the item id.
        menu.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheServersMenuAndRecommendedHousesOfTheLocatedCity() {
        MainActivity main = startMain();

        assertEquals("成都", ((TextView) main.findViewById(R.id.tv_city_name)).getText().toString());
        GridView menu = main.findViewById(R.id.girdview_service);
        // containsAll lets the server's menu carry further entries.
        assertTrue(names(menu).toString(), names(menu).containsAll(List.of("二手房", "整租", "合租", "新房")));
        ListView houses = main.findViewById(R.id.listview_recommend_house);
        // Every recommended house of the located city must appear as a row.
        assertEquals(CommonRepository.getInstance().getCurrentLocateRecommendHouse().getRecomHouseList().size(),
                houses.getAdapter().getCount());
    }

    @Test
    public void aTapOnARecommendedHouseOpensItsDetails() {
        MainActivity main = startMain();
        ListView houses = main.findViewById(R.id.listview_recommend_house);
        // getView builds row 0 outside any list layout, so it is measured at an exact 1080-pixel
        // width and laid out by hand to give its children real bounds.
        View row = houses.getAdapter().getView(0, null, houses);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        // the finger lands on the house's title, where the row shows it
        View title = row.findViewById(R.id.house_item_title);
        // Starts at the title's centre and adds each ancestor's offset, minus its parent's scroll,
        // up to the row; e.g. a title 40 px tall at top 20 inside a container at top 10 gives y =
        // 20 + 20 + 10 = 50.
        float x = title.getWidth() / 2f, y = title.getHeight() / 2f;
        for (View v = title; v != row; v = (View) v.getParent()) {
            x += v.getLeft() - ((View) v.getParent()).getScrollX();
            y += v.getTop() - ((View) v.getParent()).getScrollY();
        }
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, form a tap that the row's own touch
        // handling turns into a click.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The CASE_ID extra must be the first house's id.
        assertEquals(((HouseListBean) houses.getAdapter().getItem(0)).getHouseId(), details.getStringExtra(HouseDetailsActivity.CASE_ID));
    }

    @Test
    public void menuOpensWebPagesAndTheNotOpenPage() {
        MainActivity main = startMain();
        // The entries tapped below are looked up only after this click.
        UiTestSupport.click(main.findViewById(R.id.rbtn_service_other));

        Intent web = tapMenu(main, "购房百科");
        assertEquals(Web2Activity.class.getName(), web.getComponent().getClassName());
        Web2Activity page = Robolectric.buildActivity(Web2Activity.class, web).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        // The loaded URL may carry more after the intent's url, so only its start is compared.
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith(web.getStringExtra("url")));
        assertTrue(web.getStringExtra("url").endsWith("h5/baike.html"));

        Intent closed = tapMenu(main, "装修");
        // An entry that is not open leads to EmptyPageActivity, which takes the entry's name as
        // its title.
        assertEquals(EmptyPageActivity.class.getName(), closed.getComponent().getClassName());
        EmptyPageActivity empty = Robolectric.buildActivity(EmptyPageActivity.class, closed).setup().get();
        assertEquals("装修", empty.getTitle().toString());
    }

    @Test
    public void aDeviceThatCannotLocateAsksToOpenTheLocationPermission() {
        // Built without startMain and without the location grant, so locating cannot succeed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UiTestSupport.waitUntil(() -> shown(OpenPermissionDialog.class) != null);
        Dialog dialog = shown(OpenPermissionDialog.class);
        assertTrue(dialog.isShowing());
        // The tip holds a * that the screen fills with the current string, so the expected text is
        // built the same way.
        String location = main.getString(R.string.tip_permission_location).replace("*", main.getString(R.string.current));
        assertTrue(((TextView) dialog.findViewById(R.id.tv_functioning)).getText().toString().contains(location));

        UiTestSupport.click(dialog.findViewById(R.id.img_close));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theHotlineNumbersAreSavedToContactsOnceAllowed() {
        MainActivity main = startMain();
        // Contacts are not granted yet, so the app shows its own request dialog first.
        UiTestSupport.waitUntil(() -> shown(RequestPermissionDialog.class) != null);
        Dialog dialog = shown(RequestPermissionDialog.class);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_detail)).getText().toString()
                .contains(main.getString(R.string.tip_permission_contact_read)));

        // Granted before the tap, so the system request that the tap leads to is already
        // satisfied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        UiTestSupport.click(dialog.findViewById(R.id.tv_operation));
        // The saved flag marks the write as done, so the inserts are read only after it is set.
        UiTestSupport.waitUntil(() -> PrefUtils.getIsWriteOfficialPhone(main));
        List<String> phones = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : shadowOf(main.getContentResolver()).getInsertStatements()) {
            String phone = insert.getContentValues().getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER);
            // Inserts that carry no phone number value are skipped.
            if (phone != null) {
                phones.add(phone);
            }
        }
        // Exactly two numbers, in insert order.
        assertEquals(List.of("4000000001", "4000000002"), phones);
    }

    /** Declined in the app's own dialog, before the system ever asked, the contacts permission is explained again at the next start, not sent to the settings. */
    @Test
    public void theContactsPermissionDeclinedBeforeTheSystemAskedIsAskedForAgain() {
        startMain();
        UiTestSupport.waitUntil(() -> shown(RequestPermissionDialog.class) != null);
        Dialog declined = shown(RequestPermissionDialog.class);
        // Closing the app's own dialog declines before any system prompt.
        UiTestSupport.click(declined.findViewById(R.id.rl_close));
        assertFalse(declined.isShowing());

        // A second start in the same test; the first start's dialogs remain listed, but the closed
        // one is no longer showing.
        startMain();
        // Waits for either dialog, so a wrong outcome shows up as a failed assert rather than a
        // timeout.
        UiTestSupport.waitUntil(() -> shown(RequestPermissionDialog.class) != null || shown(OpenPermissionDialog.class) != null);
        assertNull(shown(OpenPermissionDialog.class));
    }

    @Test
    public void mineTabListsTheServersPersonalMenuAndAsksToLogIn() {
        MainActivity main = startMain();
        UiTestSupport.click(main.findViewById(R.id.ll_tab_mine));
        RecyclerView menu = main.findViewById(R.id.recycler_center_menu);
        // Seven items are expected from the server's personal menu.
        assertEquals(7, menu.getAdapter().getItemCount());
        // each item shows its icon over its name, the name once
        View settings = null;
        for (int i = 0; i < 7; i++) {
            // The view holder exists only for laid-out items; a missing one throws a
            // NullPointerException here.
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(View.GONE, item.findViewById(R.id.tv_item_center).getVisibility());
            assertEquals(View.VISIBLE, item.findViewById(R.id.ll_item_net).getVisibility());
            if ("消息设置".equals(((TextView) item.findViewById(R.id.tv_item_net)).getText().toString())) {
                settings = item;
            }
        }
        // the IM message settings need a login
        UiTestSupport.click(settings);
        // With nobody logged in, the settings item opens the login screen.
        assertEquals(LoginActivityForWechatOrAli.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The user info header also leads to login when nobody is logged in.
        UiTestSupport.click(main.findViewById(R.id.layout_user_info));
        assertEquals(LoginActivityForWechatOrAli.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
