/*
 * Follows only resume and pause to hold the one resumed activity; the other callbacks are empty,
 * so the value is null from a pause until the next resume.
 */
package com.taldetor.jzhf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity that is in front, so that pushes can tell which screen the user is on.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private Activity currentActivity;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is still the stored one, so a late pause from an
        // older screen, arriving after a newer one resumed, does not wipe the newer one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
