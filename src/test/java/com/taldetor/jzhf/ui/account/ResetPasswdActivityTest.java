/*
 * Walks the forgot-password flow from LoginActivity against the StandInServer: a code is requested
 * for the account's number, then the code and a new password are submitted, and the reset screen
 * finishes. The reset is shown to do two things. It logs the app in, proved by a balance call made
 * with the stored user id. It changes the server's password, proved by a fresh login with it.
 */
package com.taldetor.jzhf.ui.account;

import android.widget.EditText;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.MyAccountRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * A forgotten password is reset with the code the server sends; the app is then logged in,
 * and the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswdActivityTest {
    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useStandInServer();
    }

    @Test
    public void resetsThePasswordWithTheServersCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UiTestSupport.click(login.findViewById(R.id.forget_pwd));
        ResetPasswdActivity reset = AccountTestSupport.started(login, ResetPasswdActivity.class);

        ((EditText) reset.findViewById(R.id.editPhone)).setText(AccountTestSupport.MOBILE);
        UiTestSupport.click(reset.findViewById(R.id.getAuthCode));
        // Polls until StandInServer has issued a code for this number, since the request is
        // answered asynchronously.
        UiTestSupport.waitUntil(() -> StandInServer.lastCode(AccountTestSupport.MOBILE) != null);
        ((EditText) reset.findViewById(R.id.editAuthCode)).setText(StandInServer.lastCode(AccountTestSupport.MOBILE));
        ((EditText) reset.findViewById(R.id.editPasswd)).setText("newpass1");
        UiTestSupport.click(reset.findViewById(R.id.button_submit));
        // Finishing marks the reset as accepted; the checks below rely on it.
        UiTestSupport.waitUntil(reset::isFinishing);
        // the app keeps the answer as the logged-in user: its session serves the account's calls
        assertEquals("120.5", AccountTestSupport.value(MyAccountRepository.getInstance()
                .getBalance(PersonalRepository.getInstance().getUserInfos().getUserId(), "1", "0")).getTotalMoney());

        // Logging in with the new password returns the same account, user 5001.
        assertEquals("5001", AccountTestSupport.value(PersonalRepository.getInstance()
                .login("0", AccountTestSupport.MOBILE, "newpass1")).getData().getUserId());
    }
}
