package com.taldetor.jzhf.ui;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.ApiModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.umeng.socialize.ShareAction;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app at the server stand-in through its own api setting, and lets the main thread run
 * until what a screen shows has arrived from it.
 */
public final class UiTestSupport {
    private static final long TIMEOUT_MS = 60000;

    private UiTestSupport() {
    }

    /**
     * Starts (or resets) the stand-in and makes it every server of the app's api setting; a share a
     * test set to complete and never used is cleared.
     */
    public static String useStandInServer() throws IOException {
        String url = StandInServer.start();
        StandInServer.reset();
        ShareAction.setNextResult(false);
        try {   // the last accepted tap of an earlier test would drop this test's first tap within its second
            Field lastTap = PreventButtonContinueClickUtil.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        CommonRepository.getInstance().setCurrentApi(new ApiModel(url, url, url, url, "0", url, url));
        return url;
    }

    /**
     * Taps the view and lets the main thread run what the tap posted (ButterKnife's taps are ignored
     * until then).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pressed and lifted on the middle of the view as the window lays it out. */
    public static void fingerTap(View view) {
        drag(view, 0, 0);
    }

    /**
     * A finger put on the middle of the view as the window lays it out, moved by (dx, dy) and
     * lifted; the window hands the touches to whatever lies under it.
     */
    public static void drag(View view, int dx, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As on a device never located: LocationUtil keeps no earlier fix. */
    public static void forgetTheLastFix() throws ReflectiveOperationException {
        Field fix = LocationUtil.class.getDeclaredField("cachedCoordinate");
        fix.setAccessible(true);
        fix.set(null, null);
    }

    /** Runs the main looper until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("not reached within " + TIMEOUT_MS + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
