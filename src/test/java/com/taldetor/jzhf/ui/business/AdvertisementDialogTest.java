/*
 * Checks the advertisement dialog two ways. One test lets the main screen locate and fetch the
 * city's advertisement, which must show and then open the screen its action resolves to. The other
 * builds a dialog by hand for an ad that needs a logged-in user and taps it while signed out. A
 * tap on the image always dismisses the dialog before anything is started.
 */
package com.taldetor.jzhf.ui.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.MainActivityTest;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.apartment.activity.AssessmentHouseCityActivity;
import com.taldetor.jzhf.ui.widget.AdvertisementDialog;
import com.taldetor.jzhf.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Once the device is located, the main screen shows the city's advertisement a single
 * time; tapping it opens the screen its action names.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementDialogTest {
    @Before
    public void setUp() throws Exception {
        UiTestSupport.useStandInServer();
    }

    /**
     * ShadowDialog keeps every dialog shown so far, dismissed ones included, so only an
     * AdvertisementDialog still showing counts; returns null if there is none.
     */
    private static Dialog advertisement() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AdvertisementDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void theCitysAdvertisementShowsOnceAndOpensItsScreen() {
        MainActivity main = MainActivityTest.startMain();
        // The advertisement appears only after location and its request finish, so the test polls
        // for it.
        UiTestSupport.waitUntil(() -> advertisement() != null);
        Dialog dialog = advertisement();
        // While the advertisement shows, the main screen's guide-dialog preference reads false.
        assertFalse(PrefUtils.getIsShowMainActivityGuideDialog(main));

        UiTestSupport.click(dialog.findViewById(R.id.image_photo));
        assertFalse(dialog.isShowing());
        Intent action = shadowOf(main).getNextStartedActivity();
        assertEquals("uuapp.action.gujia", action.getAction());
        // The action is resolved through the manifest, so the test checks which screen it names
        // and not only its string.
        ResolveInfo screen = main.getPackageManager().resolveActivity(action, 0);
        assertEquals(AssessmentHouseCityActivity.class.getName(), screen.activityInfo.name);
    }

    @Test
    public void aSignedOutTapOnAnAdThatNeedsTheUserOpensTheLogin() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // Deletion is retried on each poll until the repository really reports no user, since
        // earlier tests may have left one stored.
        UiTestSupport.waitUntil(() -> {
            PersonalRepository.getInstance().delUserInfo();
            return PersonalRepository.getInstance().getUserInfos() == null;
        });
        IndexBean ad = new IndexBean();
        ad.setActionType("2");
        ad.setIndexName("活动");
        ad.setUrl("http://127.0.0.1/h5/activity.html?uid=");
        // Both flags are set to 1, and with no user a tap must lead to the login screen rather
        // than the ad's URL.
        ad.setNeedLogin("1");
        ad.setNeedYouYouUserId("1");
        AdvertisementDialog dialog = new AdvertisementDialog(host, ad);
        dialog.show();
        // the dialog's window is laid out (and its taps taken) once the main thread runs
        shadowOf(Looper.getMainLooper()).idle();

        UiTestSupport.click(dialog.findViewById(R.id.image_photo));
        assertFalse(dialog.isShowing());
        // The started activity is the login screen, not the page at the ad's URL.
        assertEquals(LoginActivityForWechatOrAli.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
