/*
 * Opens the about screen and the user agreement screen through their manifest actions, as the Mine
 * menu does. The about text must carry the current year, and tapping the hotline must start an
 * ACTION_CALL intent to its number. The agreement screen must load a page bundled in the app's
 * assets.
 */
package com.taldetor.jzhf.ui.account;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the Mine menu's "关于我们" and "用户协议" actions: the hotline is called, and the user
 * agreement is the bundled page.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Before
    public void setUp() throws Exception {
        // Resets the server, logs everyone out and makes 成都 the current city.
        AccountTestSupport.useStandInServer();
    }

    @Test
    public void callsTheHotlineAndShowsTheAgreement() throws Exception {
        // Robolectric reports a permission as denied unless the test grants it, so both are
        // granted before the hotline is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        AboutActivity about = AccountTestSupport.open(new Intent("uuapp.action.guanyuwomen"), AboutActivity.class);
        // Read from the clock at run time, so the check follows the year the test runs in.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) about.findViewById(R.id.txt_app_info)).getText().toString().contains(year));
        TextView hotline = about.findViewById(R.id.tv_phone);
        assertEquals(about.getString(R.string.about_custmerphone_value), hotline.getText().toString());
        UiTestSupport.click(hotline);
        // getNextStartedActivity takes the intent the tap started; it is null if nothing started,
        // and the next line would then throw.
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        EulaActivity eula = AccountTestSupport.open(new Intent("uuapp.action.yonghuxieyi"), EulaActivity.class);
        WebView web = eula.findViewById(R.id.webView);
        assertEquals("file:///android_asset/didi_user_agreement.html", shadowOf(web).getLastLoadedUrl());
        // The shadow only records the url, so the page's text is checked by reading the asset
        // itself; try-with-resources closes the stream.
        try (InputStream page = eula.getAssets().open("didi_user_agreement.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        }
    }
}
