/*
 * Opens house 1001's details, taps its surrounding-facilities entry and checks the POI screen: the
 * map holds one marker for the estate plus one per row of the facilities list, and every marker
 * lies no more than 3000 from the estate as DistanceUtil measures it. Switching to the subway kind
 * must replace the list and keep markers and rows matched. markers() filters the map's overlays
 * down to Marker instances, so other overlay kinds never count.
 */
package com.taldetor.jzhf.ui.house;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.utils.DistanceUtil;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HousesPOIActivityTest {
    @Before
    public void setUp() throws Exception {
        HouseTestSupport.useStandInServer();
    }

    private static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    @Test
    public void theFacilitiesAroundAHouseShowByKind() throws Exception {
        MainActivity main = HouseTestSupport.startMain();
        HouseDetailsActivity details = HouseTestSupport.openHouse(main, "1001");

        HouseTestSupport.tap(details.findViewById(R.id.linear_matching_map));
        HousesPOIActivity poi = HouseTestSupport.started(HousesPOIActivity.class);
        BaiduMap map = ((MapView) poi.findViewById(R.id.bmapView)).getMap();
        ListView facilities = poi.findViewById(R.id.listview);
        // the estate's own marker, then one a bus stop found around it
        UiTestSupport.waitUntil(() -> facilities.getAdapter() != null);
        // the map shares the room with the list, so its markers show
        assertTrue(poi.findViewById(R.id.bmapView).getHeight() > 0 && facilities.getHeight() > 0);
        // Index 0 is taken as the estate's marker; the distance loop then also checks it against
        // itself, at distance 0.
        Marker estate = markers(map).get(0);
        // One more marker than list rows: for example 4 bus stops in the list must give 5 markers.
        assertEquals(facilities.getAdapter().getCount() + 1, markers(map).size());
        for (Marker stop : markers(map)) {
            assertTrue(DistanceUtil.getDistance(estate.getPosition(), stop.getPosition()) <= 3000);
        }

        // The current adapter is kept so the wait below can tell when the subway search has
        // swapped in a new one; comparing counts would miss a result of the same size.
        ListAdapter stops = facilities.getAdapter();
        HouseTestSupport.tap(poi.findViewById(R.id.btn_poi_subway));
        UiTestSupport.waitUntil(() -> facilities.getAdapter() != stops);
        assertEquals(facilities.getAdapter().getCount() + 1, markers(map).size());
        // A non-empty list keeps the marker check meaningful, since zero rows with only the
        // estate's marker would also pass it.
        assertTrue(facilities.getAdapter().getCount() > 0);
    }
}
