/*
 * Lazily creates one shared manager whose stack collects pushed activities until finishAllActivity
 * pops and finishes them all.
 */
package com.taldetor.jzhf;

import android.app.Activity;

import java.util.Stack;

/**
 * 聊天/委托详情页面的Activity栈管理，同一时间只保留一个
 */
public class MyActivityManager {
    private static MyActivityManager instance;
    private Stack<Activity> activityStack = new Stack<>();

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    /**
     * 入栈
     */
    public void pushOneActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束栈中所有的Activity
     */
    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // Skips null entries and activities already finishing so finish is not called twice;
            // each entry is popped either way, leaving the stack empty.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
