/*
 * Tracks open activities in two static stacks, one for detail screens and one for list screens,
 * and finishes them in bulk. The stacks are created lazily by addActivity or addListActivity, so
 * calling any other method first uses a null stack. getAppManager hands out one lazily created
 * instance without locking, but the stacks are static and shared regardless of instance. Apart
 * from finishListActivity, every finish method works on the detail stack only.
 */
package com.taldetor.jzhf.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class HouseActivityManager {
    private static Stack<Activity> detailActivityStack;
    private static Stack<Activity> listActivityStack;
    private static HouseActivityManager instance;

    /**
     * finish掉详情页的方法
     */
    public void finishDetailActivity(){
        // With more than one detail screen, all but the bottom one are finished; with exactly one,
        // that one is finished. On an empty stack, get(0) throws ArrayIndexOutOfBoundsException.
        if (detailActivityStack.size() > 1) {
            // Walking from the top down means each removal leaves the lower indices still to be
            // visited unchanged.
            for (int i = detailActivityStack.size() - 1; i > 0; i--) {
                Activity detailActivity = detailActivityStack.get(i);
                detailActivityStack.remove(detailActivity);
                detailActivity.finish();
            }
            Log.e("ggggg", "detail size: " + detailActivityStack.size());
        } else {
            Activity detailActivity = detailActivityStack.get(0);
            detailActivityStack.remove(detailActivity);
            detailActivity.finish();
        }
    }
    private void finishDetailActivityForList(){
        if (detailActivityStack.size() > 1) {
            for (int i = detailActivityStack.size() - 1; i > 0; i--) {
                Activity detailActivity = detailActivityStack.get(i);
                detailActivityStack.remove(detailActivity);
                detailActivity.finish();
            }
            Log.e("ggggg", "detail size: " + detailActivityStack.size());
        }
    }
    public void finishListActivity() {
        for (int i = listActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = listActivityStack.get(i);
            listActivityStack.remove(activity);
            activity.finish();
        }
        // After the list screens are finished, the detail screens are trimmed down to the bottom
        // one, which stays open.
        finishDetailActivityForList();
    }

    public static HouseActivityManager getAppManager() {
        if (instance == null)
            instance = new HouseActivityManager();
        return instance;
    }

    private void initActivityStack() {
        if (detailActivityStack == null)
            detailActivityStack = new Stack<Activity>();
        if (listActivityStack == null)
            listActivityStack = new Stack<Activity>();
    }

    /**
     * 添加Detail列表
     */
    public void addActivity(Activity activity) {
        initActivityStack();
        detailActivityStack.add(activity);
    }

    /**
     * 添加list列表
     */
    public void addListActivity(Activity activity) {
        initActivityStack();
        listActivityStack.add(activity);
    }

    public Activity currentActivity() {
        // lastElement throws NoSuchElementException on an empty stack; the same applies in
        // finishActivity().
        Activity activity = detailActivityStack.lastElement();
        return activity;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            detailActivityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishActivity() {
        Activity activity = detailActivityStack.lastElement();
        finishActivity(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Only exact class matches are collected, not subclasses. They are gathered first and
        // removed afterwards, because removing inside the for-each could throw
        // ConcurrentModificationException.
        List<Activity> activityList = new ArrayList<Activity>();
        for (Activity activity : detailActivityStack) {
            if (activity.getClass().equals(cls)) {
                activityList.add(activity);
            }
        }
        detailActivityStack.removeAll(activityList);
        for (Activity activity : activityList) {
            finishActivity(activity);
        }
    }

    public void finishAllActivity() {
        // Activities that are already finishing are not finished again. The detail stack is
        // cleared afterwards, and the list stack is left untouched.
        for (int i = 0, size = detailActivityStack.size(); i < size; i++) {
            if (null != detailActivityStack.get(i)) {
                Activity activity = detailActivityStack.get(i);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        detailActivityStack.clear();
    }

    public void AppExit(Context context) {
        // Any exception, such as the null stack when nothing was ever added, is swallowed and does
        // not reach the caller.
        try {
            finishAllActivity();
        } catch (Exception e) {
        }
    }
}
