/*
 * Starts the single-point map screen with an explicit longitude and latitude and checks that the
 * point becomes both the map's location data and its camera target, at zoom 17. Coordinates are
 * compared within 1e-9 because they pass through doubles; the zoom must match exactly.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.taldetor.jzhf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MapForDetailActivityTest {
    @Before
    public void setUp() throws Exception {
        HouseTestSupport.useStandInServer();
    }

    @Test
    public void theGivenPointIsMarkedAndCentredOnTheMap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapForDetailActivity.class)
                .putExtra("longitude", 104.0817).putExtra("latitude", 30.6570);
        // setup() runs the activity through create, start and resume, so the map state below is
        // read after the screen has applied its extras.
        MapForDetailActivity map = Robolectric.buildActivity(MapForDetailActivity.class, intent).setup().get();

        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        assertEquals(30.6570, baiduMap.getLocationData().latitude, 1e-9);
        assertEquals(104.0817, baiduMap.getLocationData().longitude, 1e-9);
        assertEquals(30.6570, baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals(104.0817, baiduMap.getMapStatus().target.longitude, 1e-9);
        assertEquals(17.0f, baiduMap.getMapStatus().zoom, 0f);
    }
}
