package com.taldetor.jzhf.ui.entrust;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nimlib.NimCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.yunxin.ImTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My entrusts list the buy request; cancelling it (with a reason) and then deleting it
 * change what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class EntrustActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
        EntrustTestSupport.postBuyRequest();
    }

    @Test
    public void cancelThenDeleteChangeWhatTheServerHolds() {
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        UiTestSupport.waitUntil(() -> EntrustTestSupport.shows(list, "张明"));

        // manage → 取消委托, with the first reason ticked
        list.findViewById(R.id.entrust_manager).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView().findViewById(R.id.pop_listView);
        items.performItemClick(null, 1, 1);
        Dialog reasons = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) reasons.findViewById(R.id.grid);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.checkbox).performClick();
        reasons.findViewById(R.id.btn_cancel).performClick();
        UiTestSupport.waitUntil(() -> "0".equals(myEntrusts().get(0).getWfStatus()));

        // a cancelled row deletes with a tap on its revealed delete panel (once the list is redrawn)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = list.findViewById(R.id.item_scrollView);
        int right = list.getWindowManager().getDefaultDisplay().getWidth() - 5;
        EntrustTestSupport.tap(row, right);
        EntrustTestSupport.tap(row, right);
        UiTestSupport.waitUntil(() -> myEntrusts().isEmpty());
        assertEquals(0, myEntrusts().size());
    }

    @Test
    public void buyRequestRowShowsItsUsageAndTheAgentsCommission() {
        // the user has accepted the agent the request was pushed to
        EntrustTestSupport.get(PublishdoneRepository.getInstance().agreeEntrust(myEntrusts().get(0).getEntrustUsers().get(0).getPushLogId()));
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        UiTestSupport.waitUntil(() -> EntrustTestSupport.shows(list, "张明"));

        // the usage as a name (not "- -"), the commission the user offered, and no empty property-agent card
        EntrustTestSupport.waitShows(list, "住宅");
        EntrustTestSupport.waitShows(list, "佣金1%");
        assertEquals("我的委托", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        assertFalse(EntrustTestSupport.shows(list, "拨打电话"));
    }

    @Test
    @Config(qualifiers = "h1000dp")   // a tall phone: both rows are laid out
    public void tapOnASecondCancelledRequestOpensItsDeleteAndDeletesNothing() {
        // a second buy request; the user cancels both with a reason, as the rows' cancel dialog sends it
        EntrustTestSupport.postBuyRequest();
        for (EntrustListModel.ListBean request : myEntrusts()) {
            EntrustTestSupport.get(PublishdoneRepository.getInstance().cancelEntrust(request.getCityId(), request.getVipCaseId(),
                    request.getCaseType(), PersonalRepository.getInstance().getUserInfos().getUserId(), "0", "", "0",
                    request.getIsVip(), request.getCityId()));
        }
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        List<View> rows = new ArrayList<>();
        UiTestSupport.waitUntil(() -> {
            rows.clear();
            rows.addAll(EntrustTestSupport.swipeRows(list));
            return rows.size() == 2;
        });

        EntrustTestSupport.openTheFirstDeleteAndTapTheSecondRow(list, rows);
        assertEquals(2, myEntrusts().size());
    }

    @Test
    @Config(qualifiers = "h1000dp")   // a tall phone: both agents' rows are laid out
    public void anAgentsReplyShowsInItsRowBelowAnAgentWithAFullPageOfTheUsersMessages() {
        // the request pushed to more agents (李华 too), as PushAgentActivity sends it
        EntrustListModel.ListBean request = myEntrusts().get(0);
        EntrustTestSupport.get(PublishdoneRepository.getInstance().sendMoreAgent(request.getVipCaseId(), request.getCaseType(),
                request.getCityId(), PersonalRepository.getInstance().getUserInfos().getUserId(), request.getCityId(), "3"));
        // the user wrote 50 times to each agent; only 李华 answered
        ImTests.runStartedImLogin();
        for (int i = 0; i < 50; i++) {
            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("9001", SessionTypeEnum.P2P, "在吗" + i), false);
            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("9002", SessionTypeEnum.P2P, "在吗" + i), false);
        }
        NimCloud.receiveText("9002", "房子还在，随时可以看");

        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        UiTestSupport.waitUntil(() -> EntrustTestSupport.shows(list, "张明") && EntrustTestSupport.shows(list, "李华"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(EntrustTestSupport.texts(list.getWindow().getDecorView()).toString(), EntrustTestSupport.shows(list, "房子还在，随时可以看"));
    }

    @Test
    public void aReturnToTheListStillLoadsTheSecondPage() {
        // eleven requests: a full first page and one on the second
        for (int i = 0; i < 10; i++) {
            EntrustTestSupport.postBuyRequest();
        }
        ActivityController<EntrustActivity> controller = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup();
        ListView rows = controller.get().findViewById(R.id.listview);
        UiTestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10);

        // back from another screen: the loaded rows are fetched again
        Object first = rows.getAdapter().getItem(0);
        controller.pause().resume();
        UiTestSupport.waitUntil(() -> rows.getAdapter().getCount() == 10 && rows.getAdapter().getItem(0) != first);

        // a pull up at the end of the list brings the eleventh
        rows.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UiTestSupport.drag(rows, 0, -300);
        UiTestSupport.waitUntil(() -> rows.getAdapter().getCount() == 11);
    }

    @Test
    public void aBountyListLeftBeforeItsExplanationShowsLeavesItForTheNextVisit() throws InterruptedException {
        // a second later (the newest entrust heads the list), a house for sale with a bounty
        Thread.sleep(1010);
        HouseRegManager house = EntrustTestSupport.saleHouse("3");
        house.setRewardType("1");
        house.setRewardMoney("500");
        EntrustTestSupport.get(HouseRepository.getInstance().regHouseInfo(house, null, "1"));
        Intent bounty = new Intent("uuapp.action.wodeweituo").putExtra("bounty_entrust", true);

        // the list loads and the user backs out before the explanation's 1.8 s
        ActivityController<EntrustActivity> left = Robolectric.buildActivity(EntrustActivity.class, bounty).setup();
        ListView rows = left.get().findViewById(R.id.listview);
        UiTestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // opened again, the explanation shows under the first row
        EntrustActivity again = Robolectric.buildActivity(EntrustActivity.class, bounty).setup().get();
        ListView shown = again.findViewById(R.id.listview);
        UiTestSupport.waitUntil(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
