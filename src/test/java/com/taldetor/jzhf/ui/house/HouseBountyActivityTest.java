/*
 * Robolectric test that starts HouseBountyActivity directly with a filled-in HouseRegManager extra
 * for a logged-in user. It picks the bounty entrust, accepts the dialog's default reward and then
 * dismisses the confirmation dialog. Finally it checks that PushAgentActivity follows with the
 * bounty flag and that the user's newest entrust carries reward type 1 and 100.
 */
package com.taldetor.jzhf.ui.house;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.entrust.EntrustTestSupport;
import com.taldetor.jzhf.ui.entrust.PushAgentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A registered house entrusted with a bounty (the reward picked in ChooseHouseBountyDialog)
 * reaches the server with its reward, and the push follows as a bounty entrust.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseBountyActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test needs a logged-in user, because the house below takes its userid from that
        // user's info.
        EntrustTestSupport.startLoggedIn();
    }

    @Test
    public void bountyEntrustReachesTheServerWithItsReward() {
        // The registration is sent in the houseRegManager extra, so HouseRegManager must be a type
        // that Intent.putExtra accepts, either Serializable or Parcelable.
        HouseRegManager house = new HouseRegManager();
        house.setCase_type("1");
        house.setUserid(PersonalRepository.getInstance().getUserInfos().getUserId());
        house.setCityid("1");
        house.setBuildid("301");
        house.setPrice("150");
        house.setToSend("3");
        house.setVip("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseBountyActivity.class).putExtra("houseRegManager", house);
        // setup() runs create, start, resume and visible, so the activity's views can be clicked
        // straight away.
        HouseBountyActivity bounty = Robolectric.buildActivity(HouseBountyActivity.class, intent).setup().get();

        bounty.findViewById(R.id.rela_bounty_entrust).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes the next click once the main thread has run
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine).performClick();   // the default reward, 100元
        // The confirmation arrives later, so the wait checks both that the newest dialog is
        // showing and that its decor view holds a 知道了 button.
        UiTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && !withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了").isEmpty());
        Dialog done = ShadowDialog.getLatestDialog();
        withText(done.getWindow().getDecorView(), "知道了").get(0).performClick();

        // After 知道了 is tapped, the next activity started from the bounty page is expected to be
        // PushAgentActivity.
        PushAgentActivity push = next(bounty, PushAgentActivity.class);
        assertTrue(push.getIntent().getBooleanExtra("bounty_entrust", false));
        // The first of the user's entrusts is taken as the one just made; it must carry reward
        // type 1 and the dialog's default of 100.
        EntrustListModel.ListBean entrust = myEntrusts().get(0);
        assertEquals("1", entrust.getRewardType());
        assertEquals("100", entrust.getRewardMoney());
    }
}
