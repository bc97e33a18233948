package com.taldetor.jzhf.ui.house;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;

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
        UiTestSupport.waitUntil(() -> estates(map).containsAll(List.of("301", "302")));

        Marker estate = null;
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && "301".equals(((Marker) overlay).getTitle())) {
                estate = (Marker) overlay;
            }
        }
        map.getOnMarkerClickListener().onMarkerClick(estate);
        PopupWindow houses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(houses instanceof MapPopwindow);
        ListView list = houses.getContentView().findViewById(R.id.listView1);
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(list).size() > 0);
        assertEquals(List.of("1001"), HouseTestSupport.shown(list));
        assertEquals("春熙花园", ((TextView) houses.getContentView().findViewById(R.id.house_name)).getText().toString());
    }
}
