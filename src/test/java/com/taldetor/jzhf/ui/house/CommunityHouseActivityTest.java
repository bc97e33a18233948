/*
 * Robolectric test of the estate page that is reached from a house's details page. Before each
 * test, the setup adds a second house to the estate of the first listed house and then starts the
 * server, and after each test the usual data is restored. The test goes from the main screen to
 * house 1001, then to the estate page, its house list and its expert header, and ends on the
 * expert's page.
 */
package com.taldetor.jzhf.ui.house;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;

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
            // deepCopy keeps the new house apart from the first one, so overwriting caseId and
            // houseSubject leaves the original unchanged; every other field, the estate included,
            // stays the same.
            JsonObject house = data.getAsJsonArray("houses").get(0).getAsJsonObject().deepCopy();
            house.addProperty("caseId", "1902");
            house.addProperty("houseSubject", "春熙花园 两房");
            data.getAsJsonArray("houses").add(house);
        });
        // This runs after the data edit above, so the server starts with the two-house estate
        // already in place.
        HouseTestSupport.useStandInServer();
    }

    @After
    public void usualData() throws Exception {
        // Puts the usual data back after each test so the extra house 1902 does not carry over.
        HouseTestSupport.usualData();
    }

    @Test
    public void theEstateOfAHouseListsItsHousesAndItsExpertsHeadOpensTheExpertsPage() throws Exception {
        MainActivity main = HouseTestSupport.startMain();
        HouseDetailsActivity details = HouseTestSupport.openHouse(main, "1001");

        // On house 1001's page, tv_look_more leads to the estate page.
        HouseTestSupport.tap(details.findViewById(R.id.tv_look_more));
        CommunityHouseActivity estate = HouseTestSupport.started(CommunityHouseActivity.class);
        assertEquals("春熙花园", estate.getTitle().toString());
        ListView estateHouses = estate.findViewById(R.id.house_listView);
        // Exactly two rows are expected: 1001 and its copy 1902, which share one estate.
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(estateHouses).size() == 2);
        assertTrue(HouseTestSupport.shown(estateHouses).containsAll(List.of("1001", "1902")));

        // the estate's one expert (9001 bids for it) heads the list, above its houses: their head, as big
        // as the other expert headers' heads, opens their page
        UiTestSupport.waitUntil(() -> estateHouses.getHeaderViewsCount() == 1);
        // Scrolls back to the top so the header that holds the expert's head is on screen before
        // isShown is checked.
        estateHouses.setSelection(0);
        ImageView head = estate.findViewById(R.id.img_head);
        UiTestSupport.waitUntil(head::isShown);
        // density turns dp into pixels: at a density of 1.5, the 40dp floor is 60 pixels each way.
        float dp = estate.getResources().getDisplayMetrics().density;
        assertTrue(head.getWidth() >= 40 * dp && head.getHeight() >= 40 * dp && head.getDrawable() != null);
        HouseTestSupport.tap(head);
        // The expert page fills in its name later, so the test waits for 张明 instead of reading it
        // at once.
        TextView name = HouseTestSupport.started(AgentDetailActivity.class).findViewById(R.id.name);
        UiTestSupport.waitUntil(() -> "张明".equals(name.getText().toString()));
    }
}
