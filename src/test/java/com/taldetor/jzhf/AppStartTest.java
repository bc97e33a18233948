/*
 * Robolectric tests of how the app starts. The launcher entry must be SplashActivity, which
 * finishes during setup and starts either the guide or the main screen. The helper launch drives
 * the splash and returns the intent it started, and the tests then check that intent or feed it to
 * GuideActivity. On first run the guide's start button shows only on its last page, and clicking
 * it clears the first-in flag. Leaving the guide early keeps the flag set and starts nothing.
 */
package com.taldetor.jzhf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taldetor.jzhf.ui.GuideActivity;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.SplashActivity;
import com.taldetor.jzhf.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * It checks the launcher component before building it, so a manifest that names another entry
     * fails here.
     */
    private Intent launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash has to finish itself during setup, because it only forwards to the next
        // screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        // This confirms that Robolectric built the manifest's MyApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent guide = launch();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        View start = activity.findViewById(R.id.btn_start);
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) activity.findViewById(R.id.vp_pager)).setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Clicking start is what clears the first-in flag.
        assertFalse(PrefUtils.getIsFirstIn(activity));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunsOpenTheMainScreen() {
        // Clearing the first-in flag before launching is what makes the splash choose the main
        // screen.
        PrefUtils.setIsFirstIn(RuntimeEnvironment.getApplication(), false);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void leavingTheGuideOnItsLastPageOpensNothingLater() {
        Intent guide = launch();
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class, guide).setup();
        GuideActivity activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.vp_pager)).setCurrentItem(3);
        // the user presses back before the last page's 4 s timer runs out
        activity.onBackPressed();
        // The activity is destroyed while its delayed start is pending. The main looper is then
        // advanced 5 s, past the 4 s delay, to show that the start was dropped.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The flag is still set, so the next launch shows the guide again.
        assertTrue(PrefUtils.getIsFirstIn(activity));
    }
}
