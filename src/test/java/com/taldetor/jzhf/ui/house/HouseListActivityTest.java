/*
 * Robolectric tests of the house list screen, run against a server whose data the setup extends
 * before starting it and restores after each test. Most tests open 二手房 from the main menu, wait
 * for its first ten houses, and then drive the filter popups, a typed price range, the nearby
 * search, sorting and paging. Each checks which case ids the list shows. One test clears the
 * current city through reflection on CommonRepository and puts it back in a finally block.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseListActivityTest {

    /**
     * The stand-in's data with eight more houses for sale in the first city, copies of its four with
     * other ids and prices (one a two-room), so that the list runs to a second page.
     */
    @Before
    public void moreHousesForSale() throws Exception {
        HouseTestSupport.useData(data -> {
            JsonArray houses = data.getAsJsonArray("houses");
            // Two rounds over the first four houses give eight copies with ids 1901 to 1908, using
            // id = 1901 + copy * 4 + i; for example, copy 1 with i = 2 gives 1907.
            for (int copy = 0; copy < 2; copy++) {
                for (int i = 0; i < 4; i++) {
                    JsonObject house = houses.get(i).getAsJsonObject().deepCopy();
                    int id = 1901 + copy * 4 + i;
                    house.addProperty("caseId", String.valueOf(id));
                    // Each copy is priced above its source, by 1 in the first round and 2 in the
                    // second, so a price of 260 becomes 261 and then 262.
                    house.addProperty("houseTotalPrice", String.valueOf(house.get("houseTotalPrice").getAsInt() + 1 + copy));
                    // Only 1905, the second-round copy of the first house, is changed to two
                    // rooms.
                    if (id == 1905) {
                        house.addProperty("houseRoom", "2");
                    }
                    houses.add(house);
                }
            }
        });
        HouseTestSupport.useStandInServer();
    }

    @After
    public void usualData() throws Exception {
        HouseTestSupport.usualData();
    }

    @Test
    public void listFiltersByRegionPriceLayoutAndSortAndPagesOn() throws Exception {
        HouseListActivity activity = openSaleList();
        ListView list = activity.findViewById(R.id.house_listView);

        // Pulling past the end loads the second page, bringing the four original sale houses and
        // their eight copies to twelve.
        HouseTestSupport.pullOnPastEnd(list, activity.findViewById(R.id.load_dataView));
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() == 12);

        ((CheckBox) activity.findViewById(R.id.check_quyu)).setChecked(true);
        // In the region popup, row 1 of the second column and then row 0 of the third leave six
        // houses and label the box 锦江区.
        HouseTestSupport.clickInPopup(R.id.lv_category2, 1);
        HouseTestSupport.clickInPopup(R.id.lv_category3, 0);
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() == 6);
        assertEquals("锦江区", ((CheckBox) activity.findViewById(R.id.check_quyu)).getText().toString());

        ((CheckBox) activity.findViewById(R.id.check_price)).setChecked(true);
        // Price option 3 in the right-hand list leaves three of those six.
        HouseTestSupport.clickInPopup(R.id.listview_right, 3);
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() == 3);

        ((CheckBox) activity.findViewById(R.id.check_house_type)).setChecked(true);
        // Layout option 3 leaves two, and sort option 2 must then put 1901 before 1001, because
        // the wait compares the exact list.
        HouseTestSupport.clickInPopup(R.id.lv_category, 3);
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() == 2);

        HouseTestSupport.tap(activity.findViewById(R.id.sort));
        HouseTestSupport.clickInPopup(R.id.pop_listView, 2);
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).equals(List.of("1901", "1001")));
    }

    @Test
    public void aTypedPriceFiltersAndAReversedOneIsRefused() throws Exception {
        HouseListActivity activity = openSaleList();
        ListView list = activity.findViewById(R.id.house_listView);

        HouseTestSupport.tap(activity.findViewById(R.id.check_price));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View confirm = popup.getContentView().findViewById(R.id.btn_confirm);
        // getLocationInWindow fills at[0] with the button's x and at[1] with its y inside the
        // popup window.
        int[] at = new int[2];
        confirm.getLocationInWindow(at);
        // the typed-price row lies inside the popup that opens below the filter bar
        assertTrue(confirm.isShown() && at[1] + confirm.getHeight() <= popup.getHeight());
        EditText min = popup.getContentView().findViewById(R.id.edt_min_price);
        EditText max = popup.getContentView().findViewById(R.id.edt_max_price);

        // A minimum above the maximum is refused with a toast, and the popup stays open.
        min.setText("150");
        max.setText("140");
        HouseTestSupport.tap(confirm);
        assertEquals("请输入正确价格", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        // 1002 and its copies 1902 and 1906, priced 1 and 2 higher, all fall between 140 and 150,
        // after which the popup closes.
        min.setText("140");
        max.setText("150");
        HouseTestSupport.tap(confirm);
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() == 3);
        assertTrue(HouseTestSupport.shown(list).containsAll(List.of("1002", "1902", "1906")));
        assertFalse(popup.isShowing());
    }

    @Test
    public void nearbyListsTheHousesWithinTheRadiusOfTheUser() throws Exception {
        HouseListActivity activity = openSaleList();
        ListView list = activity.findViewById(R.id.house_listView);

        // 附近 → 2km: the estates by the user in the city centre, not those of the south
        ((CheckBox) activity.findViewById(R.id.check_quyu)).setChecked(true);
        HouseTestSupport.clickInPopup(R.id.lv_category1, 1);
        HouseTestSupport.clickInPopup(R.id.lv_category2, 3);
        // The wait accepts any non-empty list shorter than the full ten, and the checks then
        // require 1001 and rule out 1003.
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() < 10 && !HouseTestSupport.shown(list).isEmpty());
        assertTrue(HouseTestSupport.shown(list).contains("1001"));
        assertFalse(HouseTestSupport.shown(list).contains("1003"));
    }

    @Test
    public void theAreasOfTheChosenRegionShownAgainPickFromThatRegion() throws Exception {
        HouseListActivity activity = openSaleList();
        ListView list = activity.findViewById(R.id.house_listView);
        CheckBox region = activity.findViewById(R.id.check_quyu);

        // 锦江区 → 春熙路
        region.setChecked(true);
        HouseTestSupport.clickInPopup(R.id.lv_category2, 1);
        HouseTestSupport.clickInPopup(R.id.lv_category3, 1);
        // 锦江区 followed by 春熙路 leaves three houses.
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() == 3);

        // opened again: a look at 高新区, back to 区域, which shows 锦江区's areas again, and 东大街
        region.setChecked(true);
        HouseTestSupport.clickInPopup(R.id.lv_category2, 2);
        HouseTestSupport.clickInPopup(R.id.lv_category1, 0);
        // Row 2 of the third column is 东大街, and the wait ends once 1001 drops out of the list.
        HouseTestSupport.clickInPopup(R.id.lv_category3, 2);
        UiTestSupport.waitUntil(() -> !HouseTestSupport.shown(list).contains("1001"));
        assertEquals("东大街", region.getText().toString());
        assertTrue(HouseTestSupport.shown(list).containsAll(List.of("1002", "1902", "1906")));
    }

    @Test
    public void clearingTheMoreFiltersAlsoDropsTheFitment() throws Exception {
        HouseListActivity activity = openSaleList();
        ListView list = activity.findViewById(R.id.house_listView);

        // 更多 -> 装修: 豪华装修, the fitment of 1004 and its two copies
        ((CheckBox) activity.findViewById(R.id.check_more)).setChecked(true);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView groups = popup.getContentView().findViewById(R.id.select_more_listview);
        // Builds each option group's row from the adapter and, in the group titled 装修, clicks
        // option 3 of its grid.
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            View row = groups.getAdapter().getView(i, null, groups);
            if ("装修".equals(((TextView) row.findViewById(R.id.group)).getText().toString())) {
                GridView options = row.findViewById(R.id.gridView);
                options.getAdapter().getView(3, null, options).performClick();
            }
        }
        HouseTestSupport.tap(popup.getContentView().findViewById(R.id.filter_confirm_btn));
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() == 3);
        assertTrue(HouseTestSupport.shown(list).containsAll(List.of("1004", "1904", "1908")));

        // 更多 -> 清空, 确定: every house of the city again
        HouseTestSupport.tap(activity.findViewById(R.id.check_more));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        HouseTestSupport.tap(popup.getContentView().findViewById(R.id.filter_clear_tv));
        HouseTestSupport.tap(popup.getContentView().findViewById(R.id.filter_confirm_btn));
        // Clearing drops the fitment along with the other options, so the first page of ten
        // returns.
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() == 10);
    }

    @Test
    public void theSaleAndRentListsOpenWithNoCurrentCityStored() throws Exception {
        // a device that has not been located yet: no current city, in memory or on file
        RuntimeEnvironment.getApplication().deleteFile("currentCityFileName");
        // The field is reached through reflection with setAccessible and cleared to null, matching
        // the deleted file.
        Field currentCity = CommonRepository.class.getDeclaredField("currentCity");
        currentCity.setAccessible(true);
        // The old value is kept so the finally block can restore it even if an assertion fails.
        Object storedCity = currentCity.get(CommonRepository.getInstance());
        currentCity.set(CommonRepository.getInstance(), null);
        try {
            // Case type 1 opens the sale list and 2 the rent list, so the price box reads 价格 or 租金
            // respectively.
            for (String caseType : new String[]{"1", "2"}) {
                HouseListActivity activity = Robolectric.buildActivity(HouseListActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), HouseListActivity.class).putExtra("case_type", caseType))
                        .setup().get();
                assertEquals("1".equals(caseType) ? "价格" : "租金",
                        ((CheckBox) activity.findViewById(R.id.check_price)).getText().toString());
            }
        } finally {
            currentCity.set(CommonRepository.getInstance(), storedCity);
        }
    }

    /** 二手房 from the main screen's menu, once its first page of ten houses shows. */
    private static HouseListActivity openSaleList() throws Exception {
        HouseListActivity activity = HouseTestSupport.start(
                HouseTestSupport.openMenu(HouseTestSupport.startMain(), "二手房"), HouseListActivity.class);
        ListView list = activity.findViewById(R.id.house_listView);
        // The first page holds ten of the twelve sale houses.
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() == 10);
        return activity;
    }
}
