/*
 * Exercises the profile screen after AccountTestSupport.logIn: saving a nickname, changing the
 * password through ChangePwdActivity, and setting an avatar when the screen is opened with
 * iscomplite. Each test acts through clicks, then waits for the screen to finish or for a toast.
 * Results are checked through PersonalRepository, a fresh login or a repository login call, so
 * what the server kept is verified, not just what the screen shows.
 */
package com.taldetor.jzhf.ui.account;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A changed nickname is kept by the server and shown again; the password is changed from
 * the profile, and a wrong current password is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPersonalnfoActivityTest {
    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useStandInServer();
        // Logging in before each test gives the profile user info to show and gives the avatar
        // test a starting URL.
        AccountTestSupport.logIn();
    }

    @Test
    public void theChangedNicknameIsKept() {
        ModifyPersonalnfoActivity profile = Robolectric.buildActivity(ModifyPersonalnfoActivity.class).setup().get();
        EditText name = profile.findViewById(R.id.edt_changeUserName);
        // 安家用户 is the nickname the logged-in account starts with.
        assertEquals("安家用户", name.getText().toString());
        name.requestFocus();
        name.setText("老张");
        UiTestSupport.click(profile.findViewById(R.id.action_save));
        // Saving finishes the screen; only after that is the repository's nickname checked.
        UiTestSupport.waitUntil(profile::isFinishing);
        assertEquals("老张", PersonalRepository.getInstance().getUserInfos().getNickName());

        // The server kept it: a fresh login reads it back, and the profile shows it.
        AccountTestSupport.forgetUser();
        // Forgetting the user and logging in again means the nickname shown next comes from the
        // server, not from the repository copy updated on save.
        AccountTestSupport.logIn();
        profile = Robolectric.buildActivity(ModifyPersonalnfoActivity.class).setup().get();
        assertEquals("老张", ((TextView) profile.findViewById(R.id.edt_changeUserName)).getText().toString());
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheCurrentOne() {
        ModifyPersonalnfoActivity profile = Robolectric.buildActivity(ModifyPersonalnfoActivity.class).setup().get();
        // the profile scrolls under its title bar: 修改密码 and 退出登录 keep their whole line
        TextView logout = profile.findViewById(R.id.rela_system_login_out);
        // The logout row must be at least one text line tall, so it is not clipped under the title
        // bar.
        assertTrue(logout.getHeight() >= logout.getLineHeight());
        assertTrue(profile.findViewById(R.id.toolbar_actionbar).getHeight() > 0);
        UiTestSupport.click(profile.findViewById(R.id.rela_system_change_pwd));
        // AccountTestSupport.started returns the ChangePwdActivity that the profile launched.
        ChangePwdActivity change = AccountTestSupport.started(profile, ChangePwdActivity.class);
        ((EditText) change.findViewById(R.id.editOldPasswd)).setText("not-mine");
        ((EditText) change.findViewById(R.id.editNewPasswd)).setText("654321");
        ((EditText) change.findViewById(R.id.editConfirmPasswd)).setText("654321");
        UiTestSupport.click(change.findViewById(R.id.button_submit));
        // The wrong old password is refused with the server's message. The same activity is reused
        // below with the right one.
        UiTestSupport.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) change.findViewById(R.id.editOldPasswd)).setText(AccountTestSupport.PASSWORD);
        UiTestSupport.click(change.findViewById(R.id.button_submit));
        // Success finishes the change screen, and the toast is read only after that.
        UiTestSupport.waitUntil(change::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        // A repository login with 654321 must return user 5001, which shows the server took the
        // new password; AccountTestSupport.value unwraps the login result.
        assertTrue(AccountTestSupport.value(PersonalRepository.getInstance().login("0", AccountTestSupport.MOBILE, "654321"))
                .getData().getUserId().equals("5001"));
    }

    /** Opened to complete the profile, the screen is left once an avatar is picked from the album and cropped; the avatar is saved. */
    @Test
    public void anAvatarPickedFromTheAlbumLetsTheCompletionScreenBeLeft() throws Exception {
        // Storage permissions are granted up front so the album pick and the crop file are
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The current avatar URL is kept so the test can check at the end that it changed.
        String before = PersonalRepository.getInstance().getUserInfos().getHeadimgUrl();
        // Opened with iscomplite set to true, the screen is in profile-completion mode, where the
        // test expects leaving to require an avatar.
        ModifyPersonalnfoActivity profile = Robolectric.buildActivity(ModifyPersonalnfoActivity.class,
                new Intent().putExtra("iscomplite", true)).setup().get();

        UiTestSupport.click(profile.findViewById(R.id.rela_changeUserHeadImg));
        // The avatar click shows a popup; clicking item 0 of its list starts the album picker.
        PopupWindow way = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) way.getContentView().findViewById(R.id.pop_listView)).performItemClick(null, 0, 0);   // 从相册选择
        // The picker's intent is taken here so its result can be returned with receiveResult.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        ContentValues photo = new ContentValues();   // a photo of the album
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "album.jpg");
        ArrayList<Uri> picked = new ArrayList<>();
        // A MediaStore row is inserted to get a content Uri for the picked photo, and the Uri is
        // returned as result_images.
        picked.add(RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_images", picked));
        // Returning the pick starts a crop, and its EXTRA_OUTPUT Uri names the file where the
        // cropped image is expected.
        Intent crop = shadowOf(profile).getNextStartedActivity();
        // Three bytes are written to that file so the crop result has content.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[]{4, 5, 6});
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // Back is sent as a key event; the screen is then expected to finish because an avatar has
        // been set.
        profile.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        UiTestSupport.waitUntil(profile::isFinishing);
        // A different URL shows that the new avatar was stored in the repository.
        assertFalse(before.equals(PersonalRepository.getInstance().getUserInfos().getHeadimgUrl()));
    }
}
