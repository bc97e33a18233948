package com.taldetor.jzhf.ui.account;

import android.widget.EditText;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A changed nickname is kept by the server and shown again; the password is changed from
 * the profile, and a wrong current password is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPersonalnfoActivityTest {
    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useStandInServer();
        AccountTestSupport.logIn();
    }

    @Test
    public void theChangedNicknameIsKept() {
        ModifyPersonalnfoActivity profile = Robolectric.buildActivity(ModifyPersonalnfoActivity.class).setup().get();
        EditText name = profile.findViewById(R.id.edt_changeUserName);
        assertEquals("安家用户", name.getText().toString());
        name.requestFocus();
        name.setText("老张");
        UiTestSupport.click(profile.findViewById(R.id.action_save));
        UiTestSupport.waitUntil(profile::isFinishing);
        assertEquals("老张", PersonalRepository.getInstance().getUserInfos().getNickName());

        // The server kept it: a fresh login reads it back, and the profile shows it.
        AccountTestSupport.forgetUser();
        AccountTestSupport.logIn();
        profile = Robolectric.buildActivity(ModifyPersonalnfoActivity.class).setup().get();
        assertEquals("老张", ((TextView) profile.findViewById(R.id.edt_changeUserName)).getText().toString());
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheCurrentOne() {
        ModifyPersonalnfoActivity profile = Robolectric.buildActivity(ModifyPersonalnfoActivity.class).setup().get();
        // the profile scrolls under its title bar: 修改密码 and 退出登录 keep their whole line
        TextView logout = profile.findViewById(R.id.rela_system_login_out);
        assertTrue(logout.getHeight() >= logout.getLineHeight());
        assertTrue(profile.findViewById(R.id.toolbar_actionbar).getHeight() > 0);
        UiTestSupport.click(profile.findViewById(R.id.rela_system_change_pwd));
        ChangePwdActivity change = AccountTestSupport.started(profile, ChangePwdActivity.class);
        ((EditText) change.findViewById(R.id.editOldPasswd)).setText("not-mine");
        ((EditText) change.findViewById(R.id.editNewPasswd)).setText("654321");
        ((EditText) change.findViewById(R.id.editConfirmPasswd)).setText("654321");
        UiTestSupport.click(change.findViewById(R.id.button_submit));
        UiTestSupport.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) change.findViewById(R.id.editOldPasswd)).setText(AccountTestSupport.PASSWORD);
        UiTestSupport.click(change.findViewById(R.id.button_submit));
        UiTestSupport.waitUntil(change::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountTestSupport.value(PersonalRepository.getInstance().login("0", AccountTestSupport.MOBILE, "654321"))
                .getData().getUserId().equals("5001"));
    }
}
