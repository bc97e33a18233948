/*
 * Robolectric tests of PushAgentActivity on a buy request that setUp posts after signing in.
 * pushAgain goes from my entrusts through the manage popup's first item to the push screen. Two
 * tests use it: one checks that the push adds a second agent, the other that the jindan1, jindan2
 * and jindan3 views in turn give a coupon, a losing draw and then no chance. A third test opens
 * the first-push screen directly with the request's case type and id and taps an avatar.
 */
package com.taldetor.jzhf.ui.entrust;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.entrust.widget.DialogNoChance;
import com.taldetor.jzhf.ui.entrust.widget.DialogNotWinning;
import com.taldetor.jzhf.ui.entrust.widget.DialogZuFangQuan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.get;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A buy request pushed to the agent of its region is pushed again, from my entrusts'
 * manage menu, to the other agents of the city; the push screen's lucky draw.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAgentActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
        EntrustTestSupport.postBuyRequest();
    }

    /** My entrusts' manage menu: 再次推送. */
    private static PushAgentActivity pushAgain() {
        // The action string opens my entrusts.
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        // Waits until the agent's name shows, so the row and its manage button are bound.
        UiTestSupport.waitUntil(() -> EntrustTestSupport.shows(list, "张明"));

        // The manage button opens a popup, read back as the application's latest popup window.
        list.findViewById(R.id.entrust_manager).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) menu.getContentView().findViewById(R.id.pop_listView)).performItemClick(null, 0, 0);   // 再次推送

        // next returns the activity that the list started.
        return next(list, PushAgentActivity.class);
    }

    @Test
    public void pushAgainReachesMoreAgents() {
        // Before the second push, exactly one agent holds the request.
        assertEquals(1, myEntrusts().get(0).getEntrustUsers().size());
        pushAgain();
        // The push completes asynchronously; a count of 2 means exactly one more agent now holds
        // the request.
        UiTestSupport.waitUntil(() -> myEntrusts().get(0).getEntrustUsers().size() == 2);
    }

    @Test
    public void luckyDrawWinsThenLosesThenHasNoChanceLeft() throws Exception {
        // two draws: one for publishing, one for the agent the user accepted
        get(PublishdoneRepository.getInstance().agreeEntrust(myEntrusts().get(0).getEntrustUsers().get(0).getPushLogId()));
        // With the acceptance done, the push screen opens with two draws available.
        PushAgentActivity push = pushAgain();

        EntrustTestSupport.clickLater(push.findViewById(R.id.jindan1));
        // The first draw wins and shows DialogZuFangQuan.
        UiTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogZuFangQuan);
        // a purchase: the city's purchase coupon, shown at its amount
        assertEquals("精装好房买房现金券", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_type)).getText().toString());
        // The amount is shown as a bare number, without a unit.
        assertEquals("500", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.money1)).getText().toString());
        // The second draw loses and shows DialogNotWinning.
        EntrustTestSupport.clickLater(push.findViewById(R.id.jindan2));
        UiTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogNotWinning);
        // With both draws used, the third shows DialogNoChance.
        EntrustTestSupport.clickLater(push.findViewById(R.id.jindan3));
        UiTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogNoChance);
    }

    @Test
    public void tappingAnAvatarBeforeAnyAgentTookTheOrderDoesNothing() {
        // the first push, as the buy request's publishing opens it; no agent has answered yet
        Intent first = new Intent(RuntimeEnvironment.getApplication(), PushAgentActivity.class)
                .putExtra("isFirstPush", true)
                .putExtra("pushType", myEntrusts().get(0).getCaseType())
                .putExtra("pushId", myEntrusts().get(0).getVipCaseId());
        // Opened with isFirstPush true, as the publishing flow opens it, and with no agent yet
        // answering.
        PushAgentActivity push = Robolectric.buildActivity(PushAgentActivity.class, first).setup().get();

        UiTestSupport.click(push.findViewById(R.id.sav_avatar1));
        // No activity is started by the tap, and the screen stays open.
        assertNull(shadowOf(push).getNextStartedActivity());
        assertFalse(push.isFinishing());
    }
}
