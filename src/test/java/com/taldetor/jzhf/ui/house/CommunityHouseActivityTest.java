package com.taldetor.jzhf.ui.house;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommunityHouseActivityTest {

    /** A second house for sale in the estate of the stand-in's first house. */
    @Before
    public void twoHousesInOneEstate() throws Exception {
        HouseTestSupport.useData(data -> {
            JsonObject house = data.getAsJsonArray("houses").get(0).getAsJsonObject().deepCopy();
            house.addProperty("caseId", "1902");
            house.addProperty("houseSubject", "春熙花园 两房");
            data.getAsJsonArray("houses").add(house);
        });
        HouseTestSupport.useStandInServer();
    }

    @After
    public void usualData() throws Exception {
        HouseTestSupport.usualData();
    }

    @Test
    public void theEstateOfAHouseListsItsHouses() throws Exception {
        MainActivity main = HouseTestSupport.startMain();
        HouseDetailsActivity details = HouseTestSupport.openHouse(main, "1001");

        HouseTestSupport.tap(details.findViewById(R.id.tv_look_more));
        CommunityHouseActivity estate = HouseTestSupport.started(CommunityHouseActivity.class);
        assertEquals("春熙花园", estate.getTitle().toString());
        ListView estateHouses = estate.findViewById(R.id.house_listView);
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(estateHouses).size() == 2);
        assertTrue(HouseTestSupport.shown(estateHouses).containsAll(List.of("1001", "1902")));
    }
}
