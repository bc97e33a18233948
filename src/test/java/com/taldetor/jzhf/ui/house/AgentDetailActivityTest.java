/*
 * Robolectric tests of AgentDetailActivity. The first test logs in and opens house 1001's details,
 * then taps its agent's head to reach the agent's page. From there it checks the houses on sale,
 * following the agent, the estates the agent serves and the new-development tab, down to booking a
 * viewing. The second test opens the page for an archive id the server does not know and checks
 * that tapping follow changes nothing and stores nothing. setUp routes the app to the server
 * before each test.
 */
package com.taldetor.jzhf.ui.house;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AgentDetailNewHouseListModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.account.dialog.BookProviewDialog;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AgentDetailActivityTest {

    @Before
    public void standIn() throws Exception {
        // Runs before any activity starts, so the first requests already reach the server.
        HouseTestSupport.useStandInServer();
    }

    @Test
    public void theAgentOfAHouseHasAHomepageWithTheirHousesAndNewDevelopmentsAndCanBeFollowed() throws Exception {
        // The main screen is started before logging in, and the house is opened from it.
        MainActivity main = HouseTestSupport.startMain();
        HouseTestSupport.logIn();
        HouseDetailsActivity details = HouseTestSupport.openHouse(main, "1001");
        View root = details.getWindow().getDecorView();
        // outsideLists looks for agent_head outside the page's lists; it is null until the agent's
        // part of the page loads.
        UiTestSupport.waitUntil(() -> HouseTestSupport.outsideLists(root, R.id.agent_head) != null);

        HouseTestSupport.tap(HouseTestSupport.outsideLists(root, R.id.agent_head));
        // started returns the activity the tap opened.
        AgentDetailActivity agent = HouseTestSupport.started(AgentDetailActivity.class);
        TextView name = agent.findViewById(R.id.name);
        UiTestSupport.waitUntil(() -> "张明".equals(name.getText().toString()));
        ListView agentHouses = agent.findViewById(R.id.list);
        // Waits for both houses; shown gives their ids in list order.
        UiTestSupport.waitUntil(() -> agentHouses.getAdapter() != null && HouseTestSupport.shown(agentHouses).size() == 2);
        assertEquals(List.of("1001", "1002"), HouseTestSupport.shown(agentHouses));
        // The on-sale label carries the count of the houses listed.
        assertEquals("在售(2)", ((TextView) agent.findViewById(R.id.sale)).getText().toString());

        // 关注: the server stores the follow for this agent
        HouseTestSupport.tap(agent.findViewById(R.id.follow));
        // The label changes only after the server accepts the follow, which is stored under the
        // agent's id 9001.
        UiTestSupport.waitUntil(() -> "已关注".equals(((TextView) agent.findViewById(R.id.tv_follow)).getText().toString()));
        assertEquals("9001", StandInServer.stored("follows").get(0).get("archiveId"));

        // the estates the agent serves, at their average price per square metre
        ViewGroup zone = agent.findViewById(R.id.serviceZone);
        // The first served estate's average price, with its unit.
        assertEquals("21000元/㎡", ((TextView) zone.getChildAt(0).findViewById(R.id.tv_per_price)).getText().toString());
        // an estate the agent serves opens its houses, on and to let, under their two tabs
        HouseTestSupport.tap(zone.getChildAt(0));
        // The estate screen has two tabs, the second being 在租.
        TabLayout estateTabs = HouseTestSupport.started(CommunityHouseForSaleAndRentActivity.class).findViewById(R.id.layout_house_tab);
        assertEquals(2, estateTabs.getTabCount());
        assertEquals("在租", estateTabs.getTabAt(1).getText().toString());

        // the agent's new development, where a viewing is booked with the agent
        TextView newly = agent.findViewById(R.id.newly);
        // The new-development label carries its count once loaded.
        UiTestSupport.waitUntil(() -> "新盘(1)".equals(newly.getText().toString()));
        HouseTestSupport.tap(newly);
        // The same ListView is reused, so the test waits until its items are new-development
        // models.
        UiTestSupport.waitUntil(() -> agentHouses.getAdapter().getCount() > 0
                && agentHouses.getAdapter().getItem(0) instanceof AgentDetailNewHouseListModel.NewHouseModel);
        // getView with no recycled view builds a fresh row, from which the area range is read.
        assertEquals("62-110㎡", ((TextView) agentHouses.getAdapter().getView(0, null, agentHouses).findViewById(R.id.house_item_info3)).getText().toString());
        HouseTestSupport.tap(agentHouses.getAdapter().getView(0, null, agentHouses));
        NewHouseDetailActivity development = HouseTestSupport.started(NewHouseDetailActivity.class);
        UiTestSupport.waitUntil(() -> development.findViewById(R.id.linear_look_house) != null);
        HouseTestSupport.tap(development.findViewById(R.id.linear_look_house));
        // The booking dialog is asserted without waiting, so it shows as soon as the button is
        // tapped.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BookProviewDialog);
    }

    @Test
    public void followingAnAgentWhosePageDidNotLoadDoesNothing() throws Exception {
        HouseTestSupport.startMain();
        HouseTestSupport.logIn();
        // an agent the server no longer knows: the page's agent info never loads
        AgentDetailActivity agent = HouseTestSupport.start(AgentDetailActivity.getStartIntent("9999"), AgentDetailActivity.class);
        // The loading view is hidden once the failed load has finished; only then is the label
        // read.
        UiTestSupport.waitUntil(() -> agent.findViewById(R.id.lv_house_detail_loading).getVisibility() == View.GONE);
        // The follow label is recorded before the tap so that it can be compared afterwards.
        String before = ((TextView) agent.findViewById(R.id.tv_follow)).getText().toString();

        HouseTestSupport.tap(agent.findViewById(R.id.follow));
        // The label is unchanged, the button is still enabled, and no follow is stored.
        assertEquals(before, ((TextView) agent.findViewById(R.id.tv_follow)).getText().toString());
        assertTrue(agent.findViewById(R.id.follow).isEnabled());
        assertTrue(StandInServer.stored("follows").isEmpty());
    }
}
