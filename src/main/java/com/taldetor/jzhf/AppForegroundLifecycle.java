/*
 * Registered as lifecycle callbacks, it changes one list only on create and destroy; the five
 * other callbacks are empty, so start, resume, pause and stop never touch it.
 */
package com.taldetor.jzhf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive (created and not yet destroyed), oldest first.
 */
public class AppForegroundLifecycle implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Returns the field itself rather than a copy, so callers see later changes, and any edit they
     * make changes what is tracked.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // List.remove(Object) drops only the first equal entry; an activity that was never added
        // leaves the list unchanged.
        activities.remove(activity);
    }
}
