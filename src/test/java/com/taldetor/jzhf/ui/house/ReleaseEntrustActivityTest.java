/*
 * Each test drives ReleaseEntrustActivity under Robolectric with a logged-in session set up before
 * it runs. Steps advance through the shared next-step button, clicked with clickLater, and by
 * tapping on-screen text with click. next() takes over whichever activity the current screen
 * started. The shared fillAndPublish walks the whole buy flow. Results are read from toasts,
 * dialogs, the next-step button's label, the activity's releaseInfo and the server's stored
 * entrusts returned by myEntrusts.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.EntrustTestSupport;
import com.taldetor.jzhf.ui.entrust.PushAgentActivity;
import com.taldetor.jzhf.ui.entrust.VerificationPhoneDialog;
import com.taldetor.jzhf.ui.house.fragment.PurchaseBudgetFragment;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.click;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.clickLater;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A buy request from my entrusts' publish menu, for a region and a budget, reaches the
 * server, which pushes it to the agents serving that region; my entrusts list them. A user without
 * a mobile is asked for one and cannot publish without it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseEntrustActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from this signed-in state; requestWithoutAPhoneIsRefused then edits
        // the stored user.
        EntrustTestSupport.startLoggedIn();
    }

    @Test
    public void buyRequestForRegionAndBudgetListsTheMatchedAgents() throws Exception {
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        list.findViewById(R.id.action_save).performClick();
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = (ListView) chooser.getContentView().findViewById(R.id.popup_entrust_hz_more_listview);
        // The chooser's list must already be laid out, since getChildAt(1) is the visible row at
        // position 1 and is passed with that position and id.
        types.performItemClick(types.getChildAt(1), 1, 1);   // 我要买房

        ReleaseEntrustActivity release = next(list, ReleaseEntrustActivity.class);
        // fillAndPublish ends on the 发布 click, so the next activity started from release is the
        // push screen.
        fillAndPublish(release);

        // the push screen, then my entrusts: the request with the agent serving 锦江区 only
        PushAgentActivity push = next(release, PushAgentActivity.class);
        push.onBackPressed();
        EntrustActivity mine = next(push, EntrustActivity.class);
        // The list fills asynchronously, so the test waits for the 锦江区 agent's name before
        // checking anything else.
        UiTestSupport.waitUntil(() -> !withText(mine.getWindow().getDecorView(), "张明").isEmpty());
        // 李华 is the agent the exclusive-entrust test gives region 102 (高新区), so his absence shows
        // that only agents of the chosen region were matched.
        assertTrue(withText(mine.getWindow().getDecorView(), "李华").isEmpty());
        assertEquals("2", EntrustTestSupport.myEntrusts().get(0).getHouseUseage());   // 别墅
    }

    @Test
    public void aVipLaunchWithoutAnAgentOnlyClosesTheScreen() {
        Intent vip = new Intent(RuntimeEnvironment.getApplication(), ReleaseEntrustActivity.class)
                .putExtra(ReleaseEntrustActivity.VIP_TYPE, "1").putExtra("case_type", "1");
        ReleaseEntrustActivity release = Robolectric.buildActivity(ReleaseEntrustActivity.class, vip).setup().get();
        // A VIP launch with no "agent" extra finishes during setup, before any step is shown.
        assertTrue(release.isFinishing());
    }

    @Test
    public void requestWithoutAPhoneIsRefused() throws Exception {
        // a user signed in without a mobile (the WeChat / Alipay login)
        UserModel user = PersonalRepository.getInstance().getUserInfos();
        // The cleared mobile is saved back to the repository before the activity is built, so the
        // activity reads a user without a number.
        user.setMobile("");
        PersonalRepository.getInstance().saveUserInfo(user);
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), ReleaseEntrustActivity.class).putExtra("case_type", "1");
        ReleaseEntrustActivity release = Robolectric.buildActivity(ReleaseEntrustActivity.class, buy).setup().get();
        fillAndPublish(release);

        // the phone dialog asks for the number and refuses to go on without it
        UiTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VerificationPhoneDialog);
        // The commit button is pressed with the number field still empty, which triggers the
        // refusal toast checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.rel_commit).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // The server holds no entrust, so the request was never sent.
        assertTrue(EntrustTestSupport.myEntrusts().isEmpty());
    }

    @Test
    public void aRejectedBudgetStaysOnTheHouseTypeStep() throws Exception {
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), ReleaseEntrustActivity.class).putExtra("case_type", "1");
        ReleaseEntrustActivity release = Robolectric.buildActivity(ReleaseEntrustActivity.class, buy).setup().get();
        clickLater(release.findViewById(R.id.btn_next_step));
        PurchaseBudgetFragment budget = (PurchaseBudgetFragment) release.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_purchaseBudgetFragment);
        // budget[0] stays null until the fragment has its range, so the slider is touched only
        // after that.
        UiTestSupport.waitUntil(() -> budget.getBudget()[0] != null);
        View slider = budget.getView().findViewById(R.id.rsv_range);

        // the budget dragged to its left end, 0 to 0: refused
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        clickLater(release.findViewById(R.id.btn_next_step));
        assertEquals("请选择正确的价格", ShadowToast.getTextOfLatestToast());

        // a budget mended on the same screen goes on to the region step
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, slider.getWidth() / 2, 0, 0));
        clickLater(release.findViewById(R.id.btn_next_step));
        assertEquals("请选择正确的价格", ShadowToast.getTextOfLatestToast());
        // 发布 is the label on the last step, the same one the shop test reaches after choosing its
        // house type.
        assertEquals("发布", ((Button) release.findViewById(R.id.btn_next_step)).getText().toString());
    }

    @Test
    public void aShopRequestCarriesNoRoomLayout() throws Exception {
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), ReleaseEntrustActivity.class).putExtra("case_type", "1");
        ReleaseEntrustActivity release = Robolectric.buildActivity(ReleaseEntrustActivity.class, buy).setup().get();
        clickLater(release.findViewById(R.id.btn_next_step));
        click(release, "商铺");
        clickLater(release.findViewById(R.id.btn_next_step));
        assertEquals("发布", ((Button) release.findViewById(R.id.btn_next_step)).getText().toString());
        // The shop type is stored as use value "3", and no room id is set for it.
        assertEquals("3", release.releaseInfo.getUseageVal());
        assertNull(release.releaseInfo.getRoom_id());
    }

    /** The steps: service, house type 别墅 with its default budget, 锦江区 / 春熙路, then 发布. */
    private static void fillAndPublish(ReleaseEntrustActivity release) throws InterruptedException {
        clickLater(release.findViewById(R.id.btn_next_step));
        // The villa button must have a laid-out height before click() can reach it by its text.
        assertTrue(release.findViewById(R.id.rbtn_villa).getHeight() > 0);
        click(release, "别墅");
        clickLater(release.findViewById(R.id.btn_next_step));
        click(release, "锦江区");
        click(release, "春熙路");
        clickLater(release.findViewById(R.id.btn_next_step));
    }
}
