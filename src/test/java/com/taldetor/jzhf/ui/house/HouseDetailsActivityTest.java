/*
 * Robolectric tests of the house details page, run against the server that setUp starts before
 * each test. Most tests open house 1001 from the second-hand list on the main screen, some after
 * logging in, and then check what the page fills in from the server and what its buttons start.
 * Server-side effects are read back through StandInServer.stored, whose records are looked up by a
 * name such as behaviors, calls, complaints or estates, and the test that removes estate fields
 * edits them the same way. Helpers open a house from a menu's list and read which drawable
 * resource the collect button shows.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.service.StatisticsPhoneTimeService;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.widget.LxMoreTextView;
import com.taldetor.jzhf.ui.apartment.activity.AssessmentRegisterActivity;
import com.taldetor.jzhf.ui.widget.ShareDialog;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseDetailsActivityTest {
    @Before
    public void setUp() throws Exception {
        HouseTestSupport.useStandInServer();
    }

    /**
     * The home page, and the first house for sale opened from the second-hand list; the user logs
     * in on the way when asked to.
     */
    private static HouseDetailsActivity openTheFirstHouse(boolean logIn) throws Exception {
        MainActivity main = HouseTestSupport.startMain();
        // The login happens after the main screen starts and before the house opens, so the
        // details page loads for a logged-in user.
        if (logIn) {
            HouseTestSupport.logIn();
        }
        return HouseTestSupport.openHouse(main, "1001");
    }

    private static int collectIcon(HouseDetailsActivity details) {
        // getCreatedFromResId reports which drawable resource the button's image came from, so
        // tests compare R.drawable ids rather than bitmaps.
        return shadowOf(((ImageButton) details.findViewById(R.id.btn_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aHouseOfTheListOpensWithItsDetailsFromTheServer() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(false);
        assertEquals("260万", ((TextView) details.findViewById(R.id.tv_total_price)).getText().toString());
        // the agent bar holds no 预约看房: only the new-house page books a viewing
        assertEquals(View.GONE, details.findViewById(R.id.linear_look_house).getVisibility());
        // the details scroll in the room the title bar leaves
        assertTrue(details.findViewById(R.id.scrollview_house_detail).getHeight() > 0);
    }

    @Test
    public void aDragOnTheHousesMapDoesNotMoveIt() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(false);
        TextureMapView view = details.findViewById(R.id.bmapView);
        // The map is brought fully on screen before the drag; true makes the scroll immediate.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);   // scrolled to
        LatLng before = view.getMap().getMapStatus().target;
        // This is a 200-pixel drag to the left, and the map centre's longitude must stay exactly
        // unchanged (delta 0).
        UiTestSupport.drag(view, -200, 0);
        assertEquals(before.longitude, view.getMap().getMapStatus().target.longitude, 0);
    }

    @Test
    public void valuingTheHouseFromItsPageFillsInItsFloor() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(false);
        assertEquals("中楼层/30层", ((TextView) details.findViewById(R.id.tv_floor)).getText().toString());
        HouseTestSupport.tap(details.findViewById(R.id.rela_evaluate));
        AssessmentRegisterActivity form = HouseTestSupport.started(AssessmentRegisterActivity.class);
        // 中楼层 of 30 floors: the 11th, as CalculateFloorUtil places the band
        assertEquals("在11楼 共30层", ((TextView) form.findViewById(R.id.tv_floor)).getText().toString());
    }

    /** The house of that case id opened from the list of that home menu entry, once its terms show. */
    private static HouseDetailsActivity openToLet(String menu, String caseId) throws Exception {
        // menu names a home menu entry such as 整租 or 合租, and the list activity that entry starts
        // is taken.
        HouseListActivity list = HouseTestSupport.start(HouseTestSupport.openMenu(HouseTestSupport.startMain(), menu), HouseListActivity.class);
        ListView houses = list.findViewById(R.id.house_listView);
        UiTestSupport.waitUntil(() -> HouseTestSupport.shown(houses).contains(caseId));
        // The row view is built from the adapter at the case id's index among the shown ids, and
        // the press lands on its title.
        View row = houses.getAdapter().getView(HouseTestSupport.shown(houses).indexOf(caseId), null, houses);
        HouseTestSupport.pressOn(row, row.findViewById(R.id.house_item_title));
        HouseDetailsActivity details = HouseTestSupport.started(HouseDetailsActivity.class);
        // tv_pay_type is not present at first, so the helper waits until the details layout holds
        // it before the caller reads the terms.
        UiTestSupport.waitUntil(() -> details.findViewById(R.id.tv_pay_type) != null);
        return details;
    }

    @Test
    public void aHouseToLetShowsItsPaymentTermsAndDeposit() throws Exception {
        HouseDetailsActivity details = openToLet("整租", "2001");
        assertEquals("押一付三", ((TextView) details.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals("3500元", ((TextView) details.findViewById(R.id.tv_cash_pledge)).getText().toString());
    }

    @Test
    public void aSharedRoomShowsWhichRoomItIs() throws Exception {
        HouseDetailsActivity details = openToLet("合租", "3001");
        assertEquals("主卧", ((TextView) details.findViewById(R.id.tv_room_type)).getText().toString());
    }

    @Test
    public void anEstateWithNoDetailsHidesItsSectionWithTheRowsItHolds() throws Exception {
        // Removes the three estate fields from every stored estate before the house opens, so the
        // page finds no estate details at all.
        StandInServer.stored("estates").forEach(e -> {
            e.remove("buildType");
            e.remove("propertyComp");
            e.remove("buildYear");
        });
        HouseDetailsActivity details = openTheFirstHouse(false);
        assertEquals(View.GONE, details.findViewById(R.id.linear_community_info).getVisibility());
        // isShown is false when any ancestor is hidden, so this checks that tv_useage disappears
        // along with its section.
        assertFalse(details.findViewById(R.id.tv_useage).isShown());
    }

    @Test
    public void theEstateSectionAndThePriceTrendFillAndTheHouseIsShared() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(true);
        assertEquals("住宅", ((TextView) details.findViewById(R.id.tv_build_type)).getText().toString());
        assertEquals("2008", ((TextView) details.findViewById(R.id.tv_completed_time)).getText().toString());
        assertEquals("春熙物业", ((TextView) details.findViewById(R.id.tv_property_company)).getText().toString());
        // the estate's price trend: up 1% on last month
        TextView month = details.findViewById(R.id.tv_month);
        // The trend fills in asynchronously, so the test waits for it instead of reading it at
        // once.
        UiTestSupport.waitUntil(() -> "1.0".equals(month.getText().toString()));

        HouseTestSupport.tap(details.findViewById(R.id.btn_share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the visit and, once the share completes, the share are kept as the user's behaviours on the house
        UiTestSupport.waitUntil(() -> behaviour("12") != null);
        // The share started next reports success, and only a completed share is expected to be
        // recorded as behaviour 25.
        ShareAction.setNextResult(true);
        HouseTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pengyouquan));
        UiTestSupport.waitUntil(() -> behaviour("25") != null);
        // behaviorContent counts the user's shares, so after the first share it reads 第1次分享了
        // followed by the estate's name.
        assertTrue(String.valueOf(behaviour("25").get("behaviorContent")).contains("第1次分享了春熙花园"));
    }

    private static Map<String, Object> behaviour(String type) {
        // Returns the first stored behaviour of this type for case 1001, or null while none has
        // arrived, which lets waitUntil poll it.
        return StandInServer.stored("behaviors").stream().filter(b -> type.equals(b.get("behaviorType")) && "1001".equals(b.get("caseId")))
                .findFirst().orElse(null);
    }

    @Test
    public void collectingTheHouseIsKeptByTheServer() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(true);
        // Before collecting, the logged-in user's button shows the unchecked icon.
        assertEquals(R.drawable.icon_collect_no_checked, collectIcon(details));

        HouseTestSupport.tap(details.findViewById(R.id.btn_collect));
        // The icon is checked only after the success toast, once the collect request has
        // completed.
        UiTestSupport.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_collect_checked, collectIcon(details));

        // opened again, the house comes before the page is first laid out
        ActivityController<HouseDetailsActivity> reopened = Robolectric.buildActivity(HouseDetailsActivity.class, details.getIntent()).create();
        HouseDetailsActivity again = reopened.get();
        UiTestSupport.waitUntil(() -> ((TextView) again.findViewById(R.id.tv_describe)).getText().toString().startsWith("春熙花园"));
        assertEquals(R.drawable.icon_collect_checked, collectIcon(again));
        // The remaining lifecycle steps lay the page out, which the height check below needs.
        reopened.start().resume().visible();
        // and its description shows
        UiTestSupport.waitUntil(() -> ((LxMoreTextView) again.findViewById(R.id.tv_house_desc)).getTextView().getHeight() > 0);
    }

    @Test
    public void callingTheAgentShowsTheServersNumberAndDialsIt() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(true);
        ListView agents = details.findViewById(R.id.listview_famous_agent);
        // The famous-agent list fills later, so the test waits for an adapter holding at least one
        // agent.
        UiTestSupport.waitUntil(() -> agents.getAdapter() != null && agents.getAdapter().getCount() > 0);

        // A fresh view for row 0 is taken from the adapter to reach its call_agent button.
        HouseTestSupport.tap(agents.getAdapter().getView(0, null, agents).findViewById(R.id.call_agent));
        TextView number = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contens);
        assertEquals("4000009001", number.getText().toString());
        HouseTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
        // Picks the started intent that has the dial action from among the others started around
        // it.
        Intent dial = HouseTestSupport.startedWith(intent -> Intent.ACTION_DIAL.equals(intent.getAction()));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000009001", dial.getDataString());
        // the call is recorded by the server
        UiTestSupport.waitUntil(() -> StandInServer.stored("calls").stream().anyMatch(call ->
                "1001".equals(call.get("caseId")) && "4000009001".equals(call.get("phone400"))));
    }

    @Test
    public void callingTheEstatesExpertChatsWithAndCallsThatExpert() throws Exception {
        MainActivity main = HouseTestSupport.startMain();
        HouseTestSupport.logIn();
        // 天府新城's house, listed by agent 9002; the estate's expert is agent 9001, 张明
        HouseDetailsActivity details = HouseTestSupport.openHouse(main, "1003");
        View expert = details.findViewById(R.id.ll_expert_one_person);
        TextView name = expert.findViewById(R.id.tv_community_expert_name);
        UiTestSupport.waitUntil(() -> "张明".equals(name.getText().toString()));

        HouseTestSupport.tap(expert.findViewById(R.id.tv_call));
        // tv_call starts both a chat with the expert, found by its IMMessage extra, and the
        // call-timing service checked below.
        Intent chat = HouseTestSupport.startedWith(intent -> intent.hasExtra("IMMessage"));
        assertEquals("9001", chat.getStringExtra("account"));
        // the house card tells the expert the user came through the estate, not the house's agent
        assertEquals("1", ((IMMessage) chat.getSerializableExtra("IMMessage")).getRemoteExtension().get("FROM_EXPERT"));
        Intent call = shadowOf(details).getNextStartedService();
        // Other services may be started first, so the loop takes started services until it reaches
        // StatisticsPhoneTimeService.
        while (!StatisticsPhoneTimeService.class.getName().equals(call.getComponent().getClassName())) {
            call = shadowOf(details).getNextStartedService();
        }
        // The call is timed against the expert 9001, not against 9002, who listed the house.
        assertEquals("9001", call.getStringExtra(StatisticsPhoneTimeService.CALL_YX_ID));
    }

    @Test
    public void aQuickQuestionFromItsPopupOpensTheChatWithIt() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(true);
        View quickQuestions = details.findViewById(R.id.layout_from_view);
        // The quick-question bar appears only once its data arrives, so the test waits for
        // VISIBLE.
        UiTestSupport.waitUntil(() -> quickQuestions.getVisibility() == View.VISIBLE);

        HouseTestSupport.tap(quickQuestions);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the popup laid out on the screen
        View content = popup.getContentView();
        // Exact 1080 by 1920 specs give the RecyclerView room to lay out all three question rows
        // as children, which getChildCount relies on.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        RecyclerView questions = content.findViewById(R.id.recycler_view);
        assertEquals(3, questions.getChildCount());
        // Child 2 is the third question, and its text becomes the content of the chat message.
        View asked = questions.getChildAt(2);
        assertEquals("价格还能谈吗？", ((TextView) asked.findViewById(R.id.tv_name)).getText().toString());

        asked.performClick();
        Intent chat = HouseTestSupport.startedWith(intent -> intent.hasExtra("IMMessage"));
        assertEquals("价格还能谈吗？", ((IMMessage) chat.getSerializableExtra("IMMessage")).getContent());
    }
}
