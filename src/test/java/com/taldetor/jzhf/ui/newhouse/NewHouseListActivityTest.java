package com.taldetor.jzhf.ui.newhouse;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.server.StandInServer;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home menu's 新房 opens the city's developments; the use and price filters narrow
 * them on the server, and pulling past the end asks for the next page, which adds nothing twice.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseListActivityTest {

    @Before
    public void setUp() throws Exception {
        NewHouseTestSupport.start(false);
    }

    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof NewHouseListModel.NewHouseListBean) {
                out.add(((NewHouseListModel.NewHouseListBean) item).getBuildName());
            }
        }
        return out;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The developments list from the menu, once it shows the three developments. */
    private static NewHouseListActivity openList() {
        NewHouseListActivity list = NewHouseTestSupport.openMenu("uuapp.action.xinfang", NewHouseListActivity.class,
                new Intent().putExtra("case_type", "6"));
        ListView rows = list.findViewById(R.id.house_listView);
        NewHouseTestSupport.waitFor(() -> names(rows).size() == 3);
        return list;
    }

    @Test
    public void filtersNarrowTheDevelopmentsAndTheNextPageAddsNothingTwice() {
        NewHouseListActivity list = openList();
        ListView rows = list.findViewById(R.id.house_listView);
        assertEquals(List.of("蓝湾国际", "锦城壹号", "青城山度假小镇"), names(rows));
        // the free-car mark on the developments that offer the ride, not on the others
        assertEquals(View.VISIBLE, rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.iv_car).getVisibility());
        assertEquals(View.GONE, rows.getAdapter().getView(rows.getHeaderViewsCount() + 2, null, rows).findViewById(R.id.iv_car).getVisibility());

        list.findViewById(R.id.check_house_type).performClick();          // 用途
        ListView uses = latestPopup().getContentView().findViewById(R.id.lv_category);
        uses.performItemClick(null, 1, 1);                                   // 住宅
        NewHouseTestSupport.waitFor(() -> names(rows).size() == 2);
        assertEquals(List.of("蓝湾国际", "锦城壹号"), names(rows));

        list.findViewById(R.id.check_price).performClick();               // 价格
        PopupWindow price = latestPopup();
        ListView kinds = price.getContentView().findViewById(R.id.listview_left);
        kinds.performItemClick(null, 1, 1);                                  // 总价
        ListView ranges = price.getContentView().findViewById(R.id.listview_right);
        ranges.performItemClick(null, 1, 1);                                 // 150万以下
        NewHouseTestSupport.waitFor(() -> names(rows).size() == 1);
        assertEquals(List.of("锦城壹号"), names(rows));

        // pull up past the last row: the next page is asked for and brings no row again
        long t = SystemClock.uptimeMillis();
        list.findViewById(R.id.load_dataView).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        list.findViewById(R.id.load_dataView).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.findViewById(R.id.load_dataView).dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
        NewHouseTestSupport.waitFor(() -> !((com.taldetor.jzhf.ui.widget.refresh.RefreshLayout) list.findViewById(R.id.load_dataView)).isRefreshing());
        assertEquals(List.of("锦城壹号"), names(rows));
    }

    /** A typed lowest total price replaces an average-price range chosen before it. */
    @Test
    public void aTypedLowestTotalPriceReplacesTheChosenAveragePriceRange() {
        NewHouseListActivity list = openList();
        ListView rows = list.findViewById(R.id.house_listView);

        list.findViewById(R.id.check_price).performClick();               // 价格
        PopupWindow price = latestPopup();
        ((ListView) price.getContentView().findViewById(R.id.listview_left)).performItemClick(null, 0, 0);    // 均价
        ((ListView) price.getContentView().findViewById(R.id.listview_right)).performItemClick(null, 1, 1);   // 15000元/㎡以下
        NewHouseTestSupport.waitFor(() -> names(rows).size() == 1);
        assertEquals(List.of("青城山度假小镇"), names(rows));

        list.findViewById(R.id.check_price).performClick();
        ((ListView) price.getContentView().findViewById(R.id.listview_left)).performItemClick(null, 1, 1);    // 总价
        ((EditText) price.getContentView().findViewById(R.id.edt_min_price)).setText("100");                 // 100万以上
        price.getContentView().findViewById(R.id.btn_confirm).performClick();
        NewHouseTestSupport.waitFor(() -> names(rows).size() == 2);
        assertEquals(List.of("蓝湾国际", "锦城壹号"), names(rows));
    }

    /** 附近 keeps one radius: the one tapped last is the one the developments are found within. */
    @Test
    public void nearbyKeepsTheRadiusTappedLast() {
        // 锦城壹号 0.8 km from the user, the others far off
        StandInServer.stored("newHouses").stream().filter(b -> "锦城壹号".equals(b.get("buildName"))).forEach(b -> {
            b.put("positionX", "30.6600");
            b.put("positionY", "104.0800");
        });
        NewHouseListActivity list = openList();
        ListView rows = list.findViewById(R.id.house_listView);

        list.findViewById(R.id.check_quyu).performClick();               // 区域
        View region = latestPopup().getContentView();
        ((ListView) region.findViewById(R.id.lv_category1)).performItemClick(null, 1, 1);   // 附近
        ((ListView) region.findViewById(R.id.lv_category2)).performItemClick(null, 1, 1);   // 1km
        ((ListView) region.findViewById(R.id.lv_category2)).performItemClick(null, 3, 3);   // 2km
        region.findViewById(R.id.filter_confirm_btn).performClick();
        NewHouseTestSupport.waitFor(() -> names(rows).size() != 3 || list.findViewById(R.id.rela_enpty_list).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.rela_enpty_list).getVisibility());
        assertEquals(List.of("锦城壹号"), names(rows));
    }

    /** The areas of a chosen region shown again from 区域 are added to that region, not to one looked at since. */
    @Test
    public void theAreasOfAChosenRegionShownAgainAddToThatRegion() {
        NewHouseListActivity list = openList();

        list.findViewById(R.id.check_quyu).performClick();               // 区域
        View region = latestPopup().getContentView();
        ((ListView) region.findViewById(R.id.lv_category2)).performItemClick(null, 1, 1);   // 锦江区
        ((ListView) region.findViewById(R.id.lv_category3)).performItemClick(null, 1, 1);   // 春熙路
        ((ListView) region.findViewById(R.id.lv_category2)).performItemClick(null, 2, 2);   // 高新区
        ((ListView) region.findViewById(R.id.lv_category1)).performItemClick(null, 0, 0);   // 区域: 锦江区's areas again
        ((ListView) region.findViewById(R.id.lv_category3)).performItemClick(null, 2, 2);   // 东大街
        region.findViewById(R.id.filter_confirm_btn).performClick();
        assertEquals("锦江区(春熙路,东大街),高新区", ((CheckBox) list.findViewById(R.id.check_quyu)).getText().toString());
    }

    /** After 附近 and 清空, the regions list takes several regions again and marks each one chosen. */
    @Test
    public void regionsChosenAfterClearingNearbyAreAllMarked() {
        NewHouseListActivity list = openList();

        list.findViewById(R.id.check_quyu).performClick();               // 区域
        View region = latestPopup().getContentView();
        ((ListView) region.findViewById(R.id.lv_category1)).performItemClick(null, 1, 1);   // 附近
        region.findViewById(R.id.filter_clear_tv).performClick();                            // 清空
        ListView regions = region.findViewById(R.id.lv_category2);
        regions.performItemClick(null, 1, 1);                                                // 锦江区
        regions.performItemClick(null, 2, 2);                                                // 高新区
        int chosen = ContextCompat.getColor(list, R.color.list_text_select_color);
        for (int i = 1; i <= 2; i++) {
            TextView name = regions.getAdapter().getView(i, null, regions).findViewById(R.id.tv_children_category_name);
            assertEquals(chosen, name.getCurrentTextColor());
        }
    }
}
