/*
 * Drives AttentionCollectActivity, opened by its manifest action, with a fresh login before each
 * test. Each test first changes the account's data on the server through the repositories other
 * screens use (following agents, collecting houses, reading a house's details), then opens the
 * page and idles the main looper until the loaded data shows. The checks cover which of the empty
 * layout and the scroll view is visible, how two agents lay out, what screen each collected or
 * viewed row starts, and how the agent part appears after a pause and resume.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.AgentRepository;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Year;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the Mine menu's "关注与足迹" action: nothing followed shows the empty page; an agent
 * the user follows is shown, and leads to the agent's page; collected and viewed houses are listed,
 * and lead to their house's page.
 */
@RunWith(RobolectricTestRunner.class)
public class AttentionCollectActivityTest {
    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useStandInServer();
        // logIn both calls login and stores the user, so getUserInfos().getUserId() below returns
        // that account's id.
        AccountTestSupport.logIn();
    }

    @Test
    public void showsTheFollowedAgent() {
        AttentionCollectActivity empty = AccountTestSupport.open(new Intent("uuapp.action.wodeguanzhu"), AttentionCollectActivity.class);
        // Emptiness is known only once the load has answered, so the wait is for the scroll view
        // to go GONE before the no-data layout is checked.
        UiTestSupport.waitUntil(() -> empty.findViewById(R.id.scroll_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rela_no_data).getVisibility());

        // followed from the agent's page
        AccountTestSupport.value(AgentRepository.getInstance().followAgent("9001",
                PersonalRepository.getInstance().getUserInfos().getUserId(), 1, ""));
        // A new instance is opened so that its first load reads the follow just made.
        AttentionCollectActivity page = AccountTestSupport.open(new Intent("uuapp.action.wodeguanzhu"), AttentionCollectActivity.class);
        UiTestSupport.waitUntil(() -> page.findViewById(R.id.rela_no_data).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.scroll_view).getVisibility());
        // tv_name belongs to the agent row, which exists only after the list is bound, so the
        // lookup is null-checked before its text is compared.
        UiTestSupport.waitUntil(() -> page.findViewById(R.id.tv_name) != null
                && "张明".equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("春熙路店", ((TextView) page.findViewById(R.id.tv_shop_name)).getText().toString());

        UiTestSupport.click(page.findViewById(R.id.lin_broker_info));
        // The tap starts the agent page by its action, with the agent id as an extra; that intent
        // is then used to build the page.
        Intent agent = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(AgentDetailActivity.action, agent.getAction());
        assertEquals("9001", agent.getStringExtra("intent_params_agent_id"));
        // the agent's page counts the years since they joined (2015 in the data)
        AgentDetailActivity home = AccountTestSupport.open(agent, AgentDetailActivity.class);
        UiTestSupport.waitUntil(() -> "张明".equals(((TextView) home.findViewById(R.id.name)).getText().toString()));
        // Computed from Year.now(), so the expected count grows by one each calendar year.
        assertEquals(String.valueOf(Year.now().getValue() - 2015), ((TextView) home.findViewById(R.id.joinNum)).getText().toString());
    }

    @Test
    public void twoFollowedAgentsShowSideBySide() {
        // Each follow is awaited before the next and before the page opens, so its single load
        // sees both agents.
        for (String agent : new String[]{"9001", "9002"}) {
            AccountTestSupport.value(AgentRepository.getInstance().followAgent(agent,
                    PersonalRepository.getInstance().getUserInfos().getUserId(), 1, ""));
        }
        AttentionCollectActivity page = AccountTestSupport.open(new Intent("uuapp.action.wodeguanzhu"), AttentionCollectActivity.class);
        RecyclerView agents = page.findViewById(R.id.recycler_view);
        // Only position 0 is waited on; position 1 may still be missing.
        UiTestSupport.waitUntil(() -> agents.findViewHolderForAdapterPosition(0) != null);
        // both laid out in a row within the screen's width
        View first = agents.findViewHolderForAdapterPosition(0).itemView;
        // second is null if only one row was laid out; the null check turns that into an assertion
        // failure rather than a NullPointerException.
        View second = agents.findViewHolderForAdapterPosition(1) == null ? null : agents.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(second != null && first.getRight() <= second.getLeft() && second.getRight() <= page.getWindow().getDecorView().getWidth());
        // Equal tops rule out a vertical list with the second row below the first.
        assertEquals(first.getTop(), second.getTop());
    }

    @Test
    public void listsTheCollectedAndViewedHouses() {
        // collected from one house's page, the other house's page viewed
        AccountTestSupport.value(PublishdoneRepository.getInstance().collectOwnerHouse("1",
                PersonalRepository.getInstance().getUserInfos().getUserId(), "1002", "1", null, null));
        // The collection with "1" is house 1002 and the one with "6" is development 501; below,
        // 1002 opens HouseDetailsActivity and 501 NewHouseDetailActivity.
        AccountTestSupport.value(PublishdoneRepository.getInstance().collectOwnerHouse("1",
                PersonalRepository.getInstance().getUserInfos().getUserId(), "501", "6", null, null));
        // Reading house 1001's details is what puts it in the viewed list, which then holds only
        // that house.
        AccountTestSupport.value(HouseRepository.getInstance().getHouseDetailsInfo("1001", "1", "1", null, null, null, null, null));

        AttentionCollectActivity page = AccountTestSupport.open(new Intent("uuapp.action.wodeguanzhu"), AttentionCollectActivity.class);
        RecyclerView collected = page.findViewById(R.id.fragment_collect_house);
        RecyclerView viewed = page.findViewById(R.id.fragment_browse_house);
        // The two lists load separately, so the wait covers the first row of each.
        UiTestSupport.waitUntil(() -> collected.findViewHolderForAdapterPosition(0) != null && viewed.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.scroll_view).getVisibility());
        // Two collected rows (1002 and 501) against one viewed row (1001).
        assertEquals(2, collected.getAdapter().getItemCount());
        assertEquals(1, viewed.getAdapter().getItemCount());

        // the collected house opens its details, the collected development its own page
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            UiTestSupport.click(collected.findViewHolderForAdapterPosition(i).itemView);
            Intent next = shadowOf(page).getNextStartedActivity();
            // Each started screen is recorded as its short class name plus its id, taken from
            // buildId when present and from CASE_ID otherwise.
            opened.add(next.getComponent().getShortClassName() + " " + (next.hasExtra("buildId") ? next.getStringExtra("buildId") : next.getStringExtra(HouseDetailsActivity.CASE_ID)));
        }
        // Row order is not asserted, so sorting lets either order pass.
        Collections.sort(opened);
        assertEquals(List.of(".ui.house.HouseDetailsActivity 1002", ".ui.newhouse.NewHouseDetailActivity 501"), opened);
        UiTestSupport.click(viewed.findViewHolderForAdapterPosition(0).itemView);
        Intent house = shadowOf(page).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("1001", house.getStringExtra(HouseDetailsActivity.CASE_ID));
    }

    @Test
    public void agentsPartHidesWhileNothingIsFollowedAndShowsOnceAnAgentIs() {
        // a collected house keeps the page up while no agent is followed
        AccountTestSupport.value(PublishdoneRepository.getInstance().collectOwnerHouse("1",
                PersonalRepository.getInstance().getUserInfos().getUserId(), "1002", "1", null, null));
        // Built through a controller rather than AccountTestSupport.open, so the same instance can
        // be paused and resumed later.
        org.robolectric.android.controller.ActivityController<AttentionCollectActivity> controller =
                org.robolectric.Robolectric.buildActivity(AttentionCollectActivity.class, new Intent("uuapp.action.wodeguanzhu")).setup();
        AttentionCollectActivity page = controller.get();
        RecyclerView collected = page.findViewById(R.id.fragment_collect_house);
        UiTestSupport.waitUntil(() -> collected.findViewHolderForAdapterPosition(0) != null);
        // One more idle lets view changes posted by that load run before visibility is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.fragment_attention_broker).getVisibility());

        // an agent followed from the agent's page, then back to this page
        AccountTestSupport.value(AgentRepository.getInstance().followAgent("9001",
                PersonalRepository.getInstance().getUserInfos().getUserId(), 1, ""));
        // Pause then resume stands for returning from the agent's page; the agent's name showing
        // afterwards shows the page reloads the followed agents on resume.
        controller.pause().resume();
        UiTestSupport.waitUntil(() -> "张明".equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.fragment_attention_broker).getVisibility());
    }
}
