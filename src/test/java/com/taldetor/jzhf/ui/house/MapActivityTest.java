/*
 * Covers the map search screen opened from the home menu entry 地图找房: estate markers and an
 * estate's house popup, a reload after dragging the map, the new-house and agent tabs, and agent
 * markers coming back after switching tabs. Each test zooms to level 13 first. Markers are
 * recognised by title, which holds estate or development ids, or, for agents, by a
 * NearbyAgentModel.BuildArchiveInfosBean stored under the extra-info key "info". Marker taps are
 * delivered by calling the map's registered OnMarkerClickListener directly, and the popups they
 * open are read as the application's latest popup window.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.NearbyAgentModel;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    @Before
    public void setUp() throws Exception {
        HouseTestSupport.useStandInServer();
    }

    /**
     * Titles of every marker on the map, in overlay order; callers check containment, so other
     * markers on the map don't fail them.
     */
    private static List<String> estates(BaiduMap map) {
        List<String> ids = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                ids.add(((Marker) overlay).getTitle());
            }
        }
        return ids;
    }

    @Test
    public void theMapShowsTheEstatesWithHousesForSaleAndAnEstatesHouses() throws Exception {
        MapActivity activity = HouseTestSupport.start(
                HouseTestSupport.openMenu(HouseTestSupport.startMain(), "地图找房"), MapActivity.class);
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        // the user zooms out to see the city around them
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(13));
        // Waits until both estates 301 and 302 have markers in the zoomed-out view.
        UiTestSupport.waitUntil(() -> estates(map).containsAll(List.of("301", "302")));

        // If several markers carry title 301 the last one wins; if none does, estate stays null.
        Marker estate = null;
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && "301".equals(((Marker) overlay).getTitle())) {
                estate = (Marker) overlay;
            }
        }
        map.getOnMarkerClickListener().onMarkerClick(estate);
        PopupWindow houses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup must be the screen's MapPopwindow, not some other popup opened earlier.
        assertTrue(houses instanceof MapPopwindow);
        ListView list = houses.getContentView().findViewById(R.id.listView1);
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() > 0);
        // Estate 301 lists exactly house 1001, and the popup's header shows the estate's name.
        assertEquals(List.of("1001"), HouseTestSupport.shown(list));
        assertEquals("春熙花园", ((TextView) houses.getContentView().findViewById(R.id.house_name)).getText().toString());
    }

    @Test
    public void aDragOnTheMapReloadsTheHousesAroundTheNewCentre() throws Exception {
        MapActivity activity = HouseTestSupport.start(
                HouseTestSupport.openMenu(HouseTestSupport.startMain(), "地图找房"), MapActivity.class);
        MapView view = activity.findViewById(R.id.bmapView);
        BaiduMap map = view.getMap();
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(13));
        // The title reports the count of houses in the visible area: 2 at the start, then 1 after
        // the drag.
        UiTestSupport.waitUntil(() -> "该区域有2套二手房".equals(activity.getTitle().toString()));
        assertTrue(view.getHeight() > 0);                      // the map takes the room under the bars
        // the finger pushes the map up to the top of the screen: the south of the city comes into view,
        // where 金融城一号 (304) has one house for sale
        UiTestSupport.drag(view, 0, -350);
        // Waiting for marker 304 shows the reload ran for the new centre before the title is read.
        UiTestSupport.waitUntil(() -> estates(map).contains("304"));
        assertEquals("该区域有1套二手房", activity.getTitle().toString());
    }

    /**
     * First marker with that title, or null when there is none yet, which lets a wait poll for a
     * marker to appear.
     */
    private static Marker marker(BaiduMap map, String title) {
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && title.equals(((Marker) overlay).getTitle())) {
                return (Marker) overlay;
            }
        }
        return null;
    }

    /**
     * Broker archive ids of agent markers only, told apart from estate markers by the type of
     * their "info" extra.
     */
    private static List<String> agents(BaiduMap map) {
        List<String> ids = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo() != null
                    && ((Marker) overlay).getExtraInfo().getSerializable("info") instanceof NearbyAgentModel.BuildArchiveInfosBean) {
                ids.add(((NearbyAgentModel.BuildArchiveInfosBean) ((Marker) overlay).getExtraInfo().getSerializable("info")).getBrokerArchiveId());
            }
        }
        return ids;
    }

    @Test
    public void theNewHouseTabShowsTheDevelopmentsAndTheAgentTabTheAgentsNearby() throws Exception {
        MapActivity activity = HouseTestSupport.start(
                HouseTestSupport.openMenu(HouseTestSupport.startMain(), "地图找房"), MapActivity.class);
        RadioGroup tabs = activity.findViewById(R.id.choose_type);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // This check fixes the tab order, which is why later taps use child indexes 2 and 3.
        assertEquals(List.of("二手房", "整租", "新房", "经纪人"), names);
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(13));

        // Child 2 is the new-house tab; its markers are titled with development ids such as 502.
        HouseTestSupport.tap(tabs.getChildAt(2));
        UiTestSupport.waitUntil(() -> marker(map, "502") != null);
        map.getOnMarkerClickListener().onMarkerClick(marker(map, "502"));
        // A development marker tap starts NewHouseDetailActivity by class, carrying the
        // development id as buildId.
        Intent development = HouseTestSupport.startedWith(intent -> intent.getComponent() != null
                && NewHouseDetailActivity.class.getName().equals(intent.getComponent().getClassName()));
        assertEquals("502", development.getStringExtra("buildId"));

        // the tap moved the map south to 502: the finger pulls it back north to the agents by 春熙路
        UiTestSupport.drag(activity.findViewById(R.id.bmapView), 0, 100);
        // Child 3 switches to agents; the wait holds until agent 9001 is among the markers around
        // the dragged-to centre.
        HouseTestSupport.tap(tabs.getChildAt(3));
        UiTestSupport.waitUntil(() -> agents(map).contains("9001"));

        // the agent's popup lists all their houses of the estate they sit by, for sale and to let
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo() != null
                    && ((Marker) overlay).getExtraInfo().getSerializable("info") instanceof NearbyAgentModel.BuildArchiveInfosBean
                    && "9001".equals(((NearbyAgentModel.BuildArchiveInfosBean) ((Marker) overlay).getExtraInfo().getSerializable("info")).getBrokerArchiveId())) {
                // Every marker of agent 9001 gets the tap; the latest popup read next is the one
                // the last tap opened.
                map.getOnMarkerClickListener().onMarkerClick((Marker) overlay);
            }
        }
        PopupWindow agent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(agent instanceof MapAgentHousePopwindow);
        ListView houses = agent.getContentView().findViewById(R.id.listview_map_agent_house);
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(houses).size() > 0);
        // Both the for-sale house 1001 and the rental 2001 appear, in that order.
        assertEquals(List.of("1001", "2001"), HouseTestSupport.shown(houses));
    }

    @Test
    public void theAgentsShowAgainWhenTheAgentTabIsChosenAgain() throws Exception {
        MapActivity activity = HouseTestSupport.start(
                HouseTestSupport.openMenu(HouseTestSupport.startMain(), "地图找房"), MapActivity.class);
        RadioGroup tabs = activity.findViewById(R.id.choose_type);
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(13));

        HouseTestSupport.tap(tabs.getChildAt(3));   // 经纪人
        UiTestSupport.waitUntil(() -> agents(map).contains("9001"));
        HouseTestSupport.tap(tabs.getChildAt(0));   // 二手房
        // Switching back to the first tab must clear every agent marker and restore the estates
        // before agents are asked for again, so the third tap proves a fresh load rather than
        // leftover markers.
        UiTestSupport.waitUntil(() -> agents(map).isEmpty() && estates(map).containsAll(List.of("301", "302")));
        HouseTestSupport.tap(tabs.getChildAt(3));   // 经纪人 again
        UiTestSupport.waitUntil(() -> agents(map).contains("9001"));
    }
}
