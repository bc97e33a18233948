/*
 * Lists what presenters may ask of a page: a progress dialog in three forms and its dismissal, a
 * toast, whether it is showing, and its Activity lifecycle provider.
 */
package com.taldetor.jzhf.frame;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * 页面（View）的基本能力：加载框、提示，以及绑定页面生命周期的 provider
 */
public interface BaseView {

    void showProgressBar();

    void showProgressBar(CharSequence message);

    void showProgressBar(CharSequence message, boolean cancelable);

    void dismissProgressBar();

    void toast(CharSequence message);

    boolean isShowing();

    LifecycleProvider<ActivityEvent> getLifecycleProvider();
}
