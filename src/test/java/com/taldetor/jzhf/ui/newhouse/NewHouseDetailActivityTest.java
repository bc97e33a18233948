/*
 * Tests the new-house detail page, reached from the 新房 list or built directly with an agent's id.
 * It checks the consultants, the discount, the nearby list, the floor plans, the album and VR
 * links, and the agent bar. The tests that start from the list go through openMenu with case_type
 * "6", wait for three data rows, click the first row and take the detail from the started intent.
 * Each later screen is taken the same way from its parent. The album's adapter alternates a type
 * row with its photo grid, so sections are read at even positions and grids at odd ones.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.AllHouseTypeModel;
import com.taldetor.jzhf.model.BuildPhotoItemModel;
import com.taldetor.jzhf.ui.PanoramicWebActivity;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A development picked from the list shows its sales consultants, opens its
 * floor plans, and its album by photo type, whose panorama opens the VR page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        NewHouseTestSupport.start(false);
    }

    @Test
    public void developmentShowsItsConsultantsFloorPlansAndAlbum() {
        NewHouseListActivity list = NewHouseTestSupport.openMenu("uuapp.action.xinfang", NewHouseListActivity.class,
                new Intent().putExtra("case_type", "6"));
        ListView rows = list.findViewById(R.id.house_listView);
        // Header rows are subtracted, so the wait counts only the three developments.
        NewHouseTestSupport.waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() == 3);
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);            // 蓝湾国际

        NewHouseDetailActivity detail = NewHouseTestSupport.next(list, NewHouseDetailActivity.class);
        NewHouseTestSupport.waitFor(() -> "蓝湾国际".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        ListView sales = detail.findViewById(R.id.listview_newhouse_seller_phone);
        List<String> consultants = new ArrayList<>();
        // Reads names from the adapter's items, so the assert below also checks the adapter's
        // order.
        for (int i = 0; i < sales.getAdapter().getCount(); i++) {
            consultants.add(((AgentModel) sales.getAdapter().getItem(i)).getUserName());
        }
        assertEquals(List.of("陈静", "刘洋"), consultants);
        assertEquals("200元抵20000元", ((TextView) detail.findViewById(R.id.tv_discount)).getText().toString());
        // the second-hand houses within 5 km of it
        AdapterView<?> nearby = detail.findViewById(R.id.gvfsv_nearby_house);
        // The nearby adapter is set by a separate request, so it is checked for null before its
        // count is read.
        NewHouseTestSupport.waitFor(() -> nearby.getAdapter() != null && nearby.getAdapter().getCount() == 4);

        detail.findViewById(R.id.rel_house_type_desc).performClick();
        AllHouseTypeActivity plans = NewHouseTestSupport.next(detail, AllHouseTypeActivity.class);
        ListView layouts = plans.findViewById(R.id.list_all_house_type);
        // The floor-plan adapter also arrives late; three plans are expected, and row 0 is read
        // below.
        NewHouseTestSupport.waitFor(() -> layouts.getAdapter() != null && layouts.getAdapter().getCount() == 3);
        assertEquals("A户型", ((AllHouseTypeModel.AllHouseTypeBean) layouts.getAdapter().getItem(0)).getLayoutNo());
        assertEquals("在售", ((TextView) layouts.getAdapter().getView(0, null, layouts).findViewById(R.id.tv_house_state)).getText().toString());

        // The album is opened from the detail page, not from the floor-plan screen, so next takes
        // the intent the detail started.
        detail.findViewById(R.id.house_typepic_total).performClick();
        BuildPhotoActivity album = NewHouseTestSupport.next(detail, BuildPhotoActivity.class);
        ListView sections = album.findViewById(R.id.list_build_photo);
        NewHouseTestSupport.waitFor(() -> sections.getAdapter() != null);
        List<String> types = new ArrayList<>();
        // Stepping by 2 skips the grid rows; each section gives its type name followed by its
        // photo count, e.g. 效果图 with 2 photos gives "效果图2".
        for (int i = 0; i < sections.getAdapter().getCount(); i += 2) {
            BuildPhotoItemModel section = (BuildPhotoItemModel) sections.getAdapter().getItem(i);
            types.add(section.getText() + section.getList().size());
        }
        assertEquals(List.of("全景图1", "效果图2", "实景图2", "样板间1"), types);

        // the panorama thumbnail opens the VR page of the development
        GridView vr = sections.getAdapter().getView(1, null, sections).findViewById(R.id.grid_view);
        vr.getAdapter().getView(0, null, vr).findViewById(R.id.img_photo).performClick();
        // The intent is read from the album, because the clicked grid belongs to the album screen.
        Intent panorama = shadowOf(album).getNextStartedActivity();
        assertEquals(PanoramicWebActivity.class.getName(), panorama.getComponent().getClassName());
        assertTrue(panorama.getStringExtra("url"), panorama.getStringExtra("url").endsWith("h5/vr501.html?buildId=501"));
    }

    @Test
    public void theHeadersPanoramaPageOpensTheVrWithItsThumbnail() {
        NewHouseListActivity list = NewHouseTestSupport.openMenu("uuapp.action.xinfang", NewHouseListActivity.class,
                new Intent().putExtra("case_type", "6"));
        ListView rows = list.findViewById(R.id.house_listView);
        NewHouseTestSupport.waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() == 3);
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);            // 蓝湾国际, with a VR tour
        NewHouseDetailActivity detail = NewHouseTestSupport.next(list, NewHouseDetailActivity.class);
        ViewPager header = detail.findViewById(R.id.newhouse_viewPager);
        // The pager has children only once its pages are built, so child 0 is clicked after this
        // wait.
        NewHouseTestSupport.waitFor(() -> header.getChildCount() > 0);

        header.getChildAt(0).performClick();
        Intent panorama = shadowOf(detail).getNextStartedActivity();
        assertEquals(PanoramicWebActivity.class.getName(), panorama.getComponent().getClassName());
        // String.valueOf turns a missing extra into "null", so the assert fails with its message
        // instead of a NullPointerException.
        assertTrue(panorama.getStringExtra("imageUrl"), String.valueOf(panorama.getStringExtra("imageUrl")).endsWith("img/vr501.png"));
    }

    @Test
    public void theSharingAgentsBarOffersNoFindHouseAndItsHeadOpensTheAgentsPage() {
        // as the agent's page opens one of its new houses
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class,
                NewHouseDetailActivity.callToDetail(RuntimeEnvironment.getApplication(), "501", "9002", null)).setup().get();
        NewHouseTestSupport.waitFor(() -> detail.findViewById(R.id.linear_look_house) != null);
        // 帮我找房 is the house page's: this page never listens to it
        assertEquals(View.GONE, detail.findViewById(R.id.linear_find_house).getVisibility());
        ImageView head = detail.findViewById(R.id.agent_head);
        // 40 dp is converted to pixels with the screen density: 40 px at density 1.0, 120 px at
        // density 3.0.
        float dp = detail.getResources().getDisplayMetrics().density;
        // Size and drawable are checked together: the head is laid out, at least 40 dp on each
        // side, and shows an image.
        assertTrue(head.getWidth() >= 40 * dp && head.getHeight() >= 40 * dp && head.getDrawable() != null);
        head.performClick();
        Intent agent = shadowOf(detail).getNextStartedActivity();
        // The agent page is started by its action string, so the action is checked rather than a
        // class name.
        assertEquals(AgentDetailActivity.action, agent.getAction());
        // The agent id given to callToDetail ("9002") is passed on to the agent page.
        assertEquals("9002", agent.getStringExtra("intent_params_agent_id"));
    }
}
