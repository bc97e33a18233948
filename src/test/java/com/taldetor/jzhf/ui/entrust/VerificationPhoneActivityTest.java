package com.taldetor.jzhf.ui.entrust;

import android.widget.EditText;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static org.junit.Assert.assertTrue;

/**
 * The entrusts registered under an owner's mobile are claimed, with the SMS code sent to
 * that mobile, into the signed-in user's entrusts.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationPhoneActivityTest {
    private static final String OWNER = "13700000001";

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
        // the owner of house 1001 manages it once with an SMS code: the server keeps it as an entrust of that mobile
        EntrustTestSupport.get(PublishdoneRepository.getInstance().checkOwnerPhone("1001", OWNER, "1", "1", "1"));
        EntrustTestSupport.get(PublishdoneRepository.getInstance().checkValidate(OWNER, StandInServer.lastCode(OWNER), null));
    }

    @Test
    public void entrustsOfTheVerifiedMobileBecomeMine() throws Exception {
        assertTrue(myEntrusts().isEmpty());
        VerificationPhoneActivity claim = Robolectric.buildActivity(VerificationPhoneActivity.class).setup().get();
        ((EditText) claim.findViewById(R.id.agent_phone)).setText(OWNER);
        claim.findViewById(R.id.btn_get_verification_code).performClick();
        UiTestSupport.waitUntil(() -> StandInServer.lastCode(OWNER) != null);
        ((EditText) claim.findViewById(R.id.edit_verification_code)).setText(StandInServer.lastCode(OWNER));
        EntrustTestSupport.clickLater(claim.findViewById(R.id.btn_commit));

        UiTestSupport.waitUntil(claim::isFinishing);
        assertTrue(myEntrusts().get(0).getBuildName().contains("春熙花园"));
    }
}
