/*
 * Tests the holiday-property screens. It reaches the list through the home menu action and checks
 * the detail's floor-plan tabs, section titles and summary text. It also checks the banner's photo
 * list, and that a collected holiday property shows under the 新房 tab of the collections page.
 * Activities are opened either with NewHouseTestSupport.openMenu and a menu action, or built
 * directly from callToDetail. Every assertion first waits for the asynchronous load to fill the
 * view it reads.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.house.CollectHouseActivity;
import com.taldetor.jzhf.ui.house.adapter.TabLayoutAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home menu's 度假房 lists the holiday property; its page shows the development, a tab
 * per floor plan, and its banner opens the photo viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class HolidayHomesTest {

    @Before
    public void setUp() throws Exception {
        NewHouseTestSupport.start(false);
    }

    @Test
    public void holidayPropertyOpensWithItsFloorPlansAndPhotos() {
        // openMenu takes the menu action, the expected activity class and an extra intent, which
        // here carries no extras.
        HolidayRoomListActivity list = NewHouseTestSupport.openMenu("uuapp.action.dujiafang", HolidayRoomListActivity.class, new Intent());
        ListView rooms = list.findViewById(R.id.list_holiday_room);
        // The list must hold exactly one holiday property before its first row is read and
        // clicked.
        NewHouseTestSupport.waitFor(() -> rooms.getAdapter().getCount() == 1);
        assertEquals("度假房", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("四川-成都-青城山度假小镇", ((TextView) rooms.getAdapter().getView(0, null, rooms).findViewById(R.id.txt_build_name)).getText().toString());
        rooms.performItemClick(null, 0, 0);

        HolidayHouseDetailActivity detail = NewHouseTestSupport.next(list, HolidayHouseDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title);
        NewHouseTestSupport.waitFor(() -> "青城山度假小镇".equals(title.getText().toString()));
        // One radio button per floor plan: two plans give two tabs.
        assertEquals(2, ((RadioGroup) detail.findViewById(R.id.rg_hot_door_tabs)).getChildCount());

        detail.findViewById(R.id.img_build_banner).performClick();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoListActivity.class.getName(), photos.getComponent().getClassName());
        // The banner passes its image URLs as a string list; a single entry means one banner
        // picture.
        List<String> images = photos.getStringArrayListExtra("images");
        assertEquals(1, images.size());
        // The URL doubles as the assertion message, so a failure shows which URL came back.
        assertTrue(images.get(0), images.get(0).endsWith("img/nh503.png"));
    }

    @Test
    public void holidayPropertySectionsShowTheirTitlesAndFloorPlanSummary() {
        // Built directly from callToDetail, so this test does not depend on the menu or the list.
        HolidayHouseDetailActivity detail = Robolectric.buildActivity(HolidayHouseDetailActivity.class,
                HolidayHouseDetailActivity.callToDetail(RuntimeEnvironment.getApplication(), "1", "503")).setup().get();
        TextView plans = detail.findViewById(R.id.tv_layout_desc);
        NewHouseTestSupport.waitFor(() -> plans.getText().length() > 0);
        // The summary starts with two tab characters before the plan count and area range, so any
        // change to that spacing fails this equals.
        assertEquals("\t\t共2种户型，建面45-90㎡", plans.getText().toString());
        // Counting the views with exactly this text checks that each section title is shown once,
        // not missing and not duplicated.
        assertEquals(1, NewHouseTestSupport.withText(detail.getWindow().getDecorView(), "楼盘介绍").size());
        assertEquals(1, NewHouseTestSupport.withText(detail.getWindow().getDecorView(), "交通").size());
    }

    @Test
    public void aCollectedHolidayPropertyIsAmongTheCollectedNewHouses() throws Exception {
        // Calls start again, this time with true, after setUp already called it with false.
        NewHouseTestSupport.start(true);
        HolidayHouseDetailActivity detail = Robolectric.buildActivity(HolidayHouseDetailActivity.class,
                HolidayHouseDetailActivity.callToDetail(RuntimeEnvironment.getApplication(), "1", "503")).setup().get();
        TextView collect = detail.findViewById(R.id.text_shoucang);
        NewHouseTestSupport.waitFor(() -> "青城山度假小镇".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        UiTestSupport.click(collect);
        // The label change is what marks the collect step as finished before the collections page
        // is opened.
        NewHouseTestSupport.waitFor(() -> "已收藏".equals(collect.getText().toString()));

        CollectHouseActivity mine = NewHouseTestSupport.openMenu("uuapp.action.wodeshoucang", CollectHouseActivity.class, new Intent());
        TabLayoutAdapter tabs = (TabLayoutAdapter) ((ViewPager) mine.findViewById(R.id.vp_FindFragment_pager)).getAdapter();
        assertEquals("新房", tabs.getPageTitle(0));
        // The fragment's view exists only once the pager has created it, so its list is looked up
        // after getView turns non-null.
        NewHouseTestSupport.waitFor(() -> tabs.getItem(0).getView() != null);
        ListView houses = tabs.getItem(0).getView().findViewById(R.id.house_listView);
        NewHouseTestSupport.waitFor(() -> houses.getAdapter().getCount() - houses.getHeaderViewsCount() == 1);
        // Position getHeaderViewsCount() is the first data row.
        View row = houses.getAdapter().getView(houses.getHeaderViewsCount(), null, houses);
        assertEquals("青城山度假小镇", ((TextView) row.findViewById(R.id.house_item_title)).getText().toString());
        // The click goes to the content layout inside the row; next fails if the activity started
        // is not the holiday detail.
        row.findViewById(R.id.layout_content).performClick();
        NewHouseTestSupport.next(mine, HolidayHouseDetailActivity.class);
    }
}
