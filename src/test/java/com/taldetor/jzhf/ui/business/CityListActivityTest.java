/*
 * Taps the home page's city name, builds the city list from the intent it started for result, and
 * picks the 重庆 row of type 0. The pick must finish the list and store city id 2 both as the
 * current location and as the location for recommended houses. The result is then handed back to
 * the main screen, which must show 重庆 and one recommended house.
 */
package com.taldetor.jzhf.ui.business;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.CityItemModel;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.MainActivityTest;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {
    @Before
    public void setUp() throws Exception {
        UiTestSupport.useStandInServer();
    }

    @Test
    public void pickingACitySwitchesTheHomePageToIt() {
        MainActivity main = MainActivityTest.startMain();
        // The city name starts CityListActivity for a result; the same intent is then used to
        // build that screen.
        UiTestSupport.click(main.findViewById(R.id.tv_city_name));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CityListActivity.class.getName(), pick.getComponent().getClassName());

        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, pick).setup().get();
        ListView list = cities.findViewById(R.id.list_city);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            CityItemModel item = (CityItemModel) list.getAdapter().getItem(i);
            // Only rows of type 0 with the text 重庆 match; if several did, the last one's position
            // would be kept.
            if (item.getType() == 0 && "重庆".equals(item.getText())) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        list.performItemClick(null, position, position);
        // The pick closes the list once it is done, so the test waits for isFinishing before
        // reading the repository.
        UiTestSupport.waitUntil(cities::isFinishing);
        assertEquals("2", CommonRepository.getInstance().getCurrentLocate().getCityID());
        // The current location and the location for recommended houses must both have moved to
        // city 2.
        assertEquals("2", CommonRepository.getInstance().getCurrentLocateRecommendHouse().getCityId());

        // The result is delivered as cancelled with no data; the assertions still expect 重庆 and
        // one recommended house, relying on what the pick stored in CommonRepository.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("重庆", ((TextView) main.findViewById(R.id.tv_city_name)).getText().toString());
        ListView houses = main.findViewById(R.id.listview_recommend_house);
        assertEquals(1, houses.getAdapter().getCount());
    }
}
