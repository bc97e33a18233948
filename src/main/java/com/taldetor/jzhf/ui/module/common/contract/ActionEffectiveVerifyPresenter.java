/*
 * Keeps the injected activity, loads the page on create and reports each outcome through one
 * static Flutter callback.
 */
package com.taldetor.jzhf.ui.module.common.contract;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.webkit.JavascriptInterface;

import com.taldetor.jzhf.flutter.BoostLifecycleListener;
import com.taldetor.jzhf.frame.BasePresenter;

import javax.inject.Inject;

/**
 * 行为验证：打开 Flutter 给的验证网页（页面 Intent 的 DATA）；网页经 js 对象 jzhf 的 verifyResult 交回验证结果，
 * 结果交给 Flutter（actionEffectiveVerifyResult）后关闭页面。网页出错或用户返回时交回空结果。
 */
public class ActionEffectiveVerifyPresenter extends BasePresenter<ActionEffectiveVerifyContract.View> {
    private final Activity mActivity;

    @Inject
    public ActionEffectiveVerifyPresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Runs on ON_CREATE only if this presenter is added as a lifecycle observer; a missing DATA
     * extra passes null to onLoadUrl.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void loadVerifyPage() {
        getView().onLoadUrl(mActivity.getIntent().getStringExtra("DATA"));
    }

    /** 验证网页交回结果 */
    @JavascriptInterface
    public void verifyResult(String result) {
        // Methods marked @JavascriptInterface are called on a WebView background thread, not the
        // main thread, so this callback and finish run there.
        BoostLifecycleListener.actionEffectiveVerifyResult(result);
        mActivity.finish();
    }

    /** 验证网页加载出错：交回空结果并关闭 */
    public void errorExit() {
        BoostLifecycleListener.actionEffectiveVerifyResult("");
        mActivity.finish();
    }

    /** 用户返回，放弃验证 */
    public void backPress() {
        // Reports the empty result but does not finish the activity itself.
        BoostLifecycleListener.actionEffectiveVerifyResult("");
    }
}
