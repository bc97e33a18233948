/*
 * Covers the new-user coupon: a WeChat login from the Mine tab makes the home page show the
 * discount frame and a DiscountGetDialog, and entering a mobile plus the SMS code the server
 * issued claims it. setUp and tearDown install and remove a fixed WeChat result on UMShareAPI,
 * static state that would otherwise leak into later tests. The assertions follow visible state:
 * frame hidden before login and shown after it, then dialog closed and frame hidden again after
 * the claim, with the stored mobile matching the typed one.
 */
package com.taldetor.jzhf.ui.business;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.MainActivityTest;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.entrust.DiscountGetDialog;
import com.taldetor.jzhf.util.Reqsecurer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Once a user without a mobile logs in (WeChat, from the Mine tab), the home page offers
 * the located city's new-user coupon; binding a mobile with the SMS code claims it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserCouponTest {
    /**
     * The same value is typed into the dialog, keys StandInServer.lastCode and is compared with
     * the user's decrypted mobile at the end.
     */
    private static final String MOBILE = "13900000009";

    @Before
    public void setUp() throws Exception {
        UiTestSupport.useStandInServer();
        // setAuthResult makes the WeChat login step receive this map of unionid, openid, screen
        // name and gender as its result.
        Map<String, String> weChat = new HashMap<>();
        weChat.put("unionid", "wx-union-coupon");
        weChat.put("openid", "wx-open-coupon");
        weChat.put("screen_name", "微信用户");
        weChat.put("gender", "男");
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, weChat);
    }

    @After
    public void tearDown() {
        // Setting the WeChat result back to null keeps later tests from logging in as this user.
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * Returns the first DiscountGetDialog still showing, or null; getShownDialogs also keeps
     * dialogs already dismissed, hence the isShowing check.
     */
    private static Dialog couponDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DiscountGetDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void bindingAMobileClaimsTheCitysNewUserCoupon() {
        MainActivity main = MainActivityTest.startMain();
        // Hidden before login, so a later VISIBLE state can only come from the login.
        assertEquals(View.GONE, main.findViewById(R.id.frame_discount).getVisibility());
        UiTestSupport.click(main.findViewById(R.id.ll_tab_mine));
        UiTestSupport.click(main.findViewById(R.id.layout_user_info));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivityForWechatOrAli.class.getName(), open.getComponent().getClassName());
        LoginActivityForWechatOrAli login = Robolectric.buildActivity(LoginActivityForWechatOrAli.class, open).setup().get();
        UiTestSupport.click(login.findViewById(R.id.layout_wx_login));
        // The login finishes asynchronously; waiting on the main screen's frame shows that the
        // main screen, not just the login screen, learned of it.
        UiTestSupport.waitUntil(() -> main.findViewById(R.id.frame_discount).getVisibility() == View.VISIBLE);

        UiTestSupport.click(main.findViewById(R.id.ll_tab_home));
        // The coupon dialog appears only after the home tab is selected, and asynchronously, hence
        // the wait.
        UiTestSupport.waitUntil(() -> couponDialog() != null);
        Dialog dialog = couponDialog();
        assertEquals("50", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());

        ((EditText) dialog.findViewById(R.id.edit_phone)).setText(MOBILE);
        UiTestSupport.click(dialog.findViewById(R.id.tv_get_auth_code));
        // lastCode stays null until the server has issued a code for this mobile; that code is
        // then typed as the SMS code.
        UiTestSupport.waitUntil(() -> StandInServer.lastCode(MOBILE) != null);
        ((EditText) dialog.findViewById(R.id.edit_note)).setText(StandInServer.lastCode(MOBILE));
        UiTestSupport.click(dialog.findViewById(R.id.rel_commit));

        // The 领取成功 toast marks the end of the claim, so the checks below run only after the server
        // answered.
        UiTestSupport.waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.frame_discount).getVisibility());
        // The stored mobile is encrypted, so it is decrypted with Reqsecurer before comparing.
        assertEquals(MOBILE, Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()));
    }
}
