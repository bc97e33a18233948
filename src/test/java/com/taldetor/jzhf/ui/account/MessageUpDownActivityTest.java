/*
 * Checks the message-sound switch opened by the uuapp.action.xiaoxishezhi intent. Each click on
 * rl_check flips both the flag that PrefUtils.voiceIsClosed reads and the down-time settings in
 * the IM status config. setUp must log in, start LoginIMService and wait until
 * UserPreferences.getStatusConfig is non-null, because the screen writes into that config.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.impl.preference.UserPreferences;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.yunxin.ui.service.LoginIMService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the Mine menu's "消息设置" action: muting message sounds is kept and handed to the
 * IM notifications as an all-day quiet time; unmuting undoes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageUpDownActivityTest {
    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useStandInServer();
        // The notification settings the screen changes are the IM's, set up once the IM login is done.
        AccountTestSupport.logIn();
        // create().startCommand(0, 1) runs the service's onCreate, then one onStartCommand with
        // flags 0 and start id 1.
        Robolectric.buildService(LoginIMService.class).create().startCommand(0, 1);
        // The config is filled asynchronously; without this wait, the downTimeToggle asserts would
        // dereference null.
        UiTestSupport.waitUntil(() -> UserPreferences.getStatusConfig() != null);
    }

    @Test
    public void mutingIsKeptAndGivenToTheImNotifications() {
        MessageUpDownActivity settings = AccountTestSupport.open(new Intent("uuapp.action.xiaoxishezhi"), MessageUpDownActivity.class);
        // The switch starts unmuted, with igv_check_close showing.
        assertFalse(PrefUtils.voiceIsClosed(MyApplication.getContext()));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.igv_check_close).getVisibility());

        UiTestSupport.click(settings.findViewById(R.id.rl_check));
        assertTrue(PrefUtils.voiceIsClosed(MyApplication.getContext()));
        // Muting turns the down time on, beginning at 00:00.
        assertTrue(UserPreferences.getStatusConfig().downTimeToggle);
        assertEquals("00:00", UserPreferences.getStatusConfig().downTimeBegin);

        // A second screen is opened to confirm that the muted state is read back: it now shows
        // igv_check_open.
        MessageUpDownActivity again = AccountTestSupport.open(new Intent("uuapp.action.xiaoxishezhi"), MessageUpDownActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.igv_check_open).getVisibility());
        UiTestSupport.click(again.findViewById(R.id.rl_check));
        assertFalse(PrefUtils.voiceIsClosed(MyApplication.getContext()));
        // Unmuting turns the down time off again.
        assertFalse(UserPreferences.getStatusConfig().downTimeToggle);
    }
}
