/*
 * Exercises registration end to end against the StandInServer. openRegister fills the form up to
 * the code field, and each test then supplies a right or a wrong code. The successful path goes on
 * through the social-binding dialog, the profile's log-out confirmation and a fresh password
 * login, checking PersonalRepository's user info along the way. The failure path checks that the
 * server's refusal reaches the user as a toast and that no user is stored.
 */
package com.taldetor.jzhf.ui.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.widget.RegisterDialog;
import com.taldetor.jzhf.util.Reqsecurer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Register with a phone and the
 * code the server sent, log out, log in again with the password.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * Number registered by both tests; its code is read back from StandInServer.lastCode.
     */
    private static final String NEW_MOBILE = "13900000002";

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useStandInServer();
    }

    /**
     * Writes into the EditText with that id in any activity; the cast fails if the id belongs to
     * another kind of view.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Leaves the code field empty so each test decides which code to type; the wait on lastCode
     * makes sure the server has issued a code before either test reads it.
     */
    private RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UiTestSupport.click(login.findViewById(R.id.regigter));
        RegisterActivity register = AccountTestSupport.started(login, RegisterActivity.class);
        type(register, R.id.editPhoneReg, NEW_MOBILE);
        UiTestSupport.click(register.findViewById(R.id.getAuthCodeReg));
        UiTestSupport.waitUntil(() -> StandInServer.lastCode(NEW_MOBILE) != null);
        type(register, R.id.edit_name, "新用户");
        type(register, R.id.editPasswdReg, "abc12345");
        return register;
    }

    @Test
    public void registersWithTheServersCodeThenLogsOutAndInAgainWithThePassword() {
        RegisterActivity register = openRegister();
        type(register, R.id.editAuthCodeReg, StandInServer.lastCode(NEW_MOBILE));
        // Checked once every field, the code included, holds text.
        assertTrue(register.findViewById(R.id.buttonReg).isEnabled());
        UiTestSupport.click(register.findViewById(R.id.buttonReg));
        // Registering logs the user in: user info appears without a separate login.
        UiTestSupport.waitUntil(() -> PersonalRepository.getInstance().getUserInfos() != null);
        assertEquals(NEW_MOBILE, Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()));
        assertEquals("新用户", PersonalRepository.getInstance().getUserInfos().getNickName());

        // Binding a social account is skipped: the profile screen comes next, where the user logs out.
        Dialog bind = ShadowDialog.getLatestDialog();
        // The latest dialog after registering has to be the RegisterDialog offering a social
        // binding, which is declined on the next line.
        assertTrue(bind instanceof RegisterDialog);
        UiTestSupport.click(((RegisterDialog) bind).findViewById(R.id.btn_no_binding));
        ModifyPersonalnfoActivity profile = AccountTestSupport.started(register, ModifyPersonalnfoActivity.class);
        UiTestSupport.click(profile.findViewById(R.id.rela_system_login_out));
        // Log-out asks for confirmation in an AlertDialog; its positive button confirms.
        UiTestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The profile finishes once log-out completes, and only then is the success toast checked.
        UiTestSupport.waitUntil(() -> profile.isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());

        // A new LoginActivity shows that the password chosen at registration works against the
        // server.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editPhone, NEW_MOBILE);
        type(login, R.id.editPassword, "abc12345");
        UiTestSupport.click(login.findViewById(R.id.button_login));
        UiTestSupport.waitUntil(() -> PersonalRepository.getInstance().getUserInfos() != null);
        assertEquals(NEW_MOBILE, Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()));
        // A successful password login closes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        RegisterActivity register = openRegister();
        // Picks a code that cannot match: 1111 when the server sent 0000, otherwise 0000. With a
        // sent code of 4821, for example, 0000 is typed.
        String wrong = "0000".equals(StandInServer.lastCode(NEW_MOBILE)) ? "1111" : "0000";
        type(register, R.id.editAuthCodeReg, wrong);
        UiTestSupport.click(register.findViewById(R.id.buttonReg));
        // The toast carries the server's refusal message; waiting on it covers the asynchronous
        // answer.
        UiTestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused registration leaves no user stored.
        assertNull(PersonalRepository.getInstance().getUserInfos());
    }
}
