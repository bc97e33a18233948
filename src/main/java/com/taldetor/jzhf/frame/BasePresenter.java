/*
 * Keeps the page given to attachView for getView, which returns null until attachView runs.
 */
package com.taldetor.jzhf.frame;

import android.arch.lifecycle.LifecycleObserver;

/**
 * presenter 基类：持有它的页面（View），并作为页面生命周期的观察者
 */
public abstract class BasePresenter<V extends BaseView> implements LifecycleObserver {
    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }
}
