/*
 * Shows a transparent, full-screen, centred WebView page for a verification step and passes its
 * outcome to ActionEffectiveVerifyPresenter. Fields are filled by calling the generated injector
 * by hand before the base onCreate. The WebView is then set up, and the presenter is exposed to
 * page JavaScript. A main-frame load error or HTTP error, and the back key, are handed to the
 * presenter. The presenter pushes URLs back through onLoadUrl. Page start and finish show and hide
 * a progress dialog, and onDestroy detaches and destroys the WebView before the base teardown.
 */
package com.taldetor.jzhf.ui.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.taldetor.jzhf.data.manager.PrefManager_Factory;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.databinding.ActivityActionEffectiveVerifyBinding;
import com.taldetor.jzhf.frame.FrameActivity;
import com.taldetor.jzhf.frame.Presenter;
import com.taldetor.jzhf.ui.module.common.contract.ActionEffectiveVerifyContract;
import com.taldetor.jzhf.ui.module.common.contract.ActionEffectiveVerifyPresenter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import javax.inject.Inject;

public class ActionEffectiveVerifyActivity extends FrameActivity<ActivityActionEffectiveVerifyBinding> implements ActionEffectiveVerifyContract.View{
    @Presenter
    @Inject
    ActionEffectiveVerifyPresenter mActionEffectiveVerifyPresenter;

    /**
     * Builds the launch intent, carrying dataType under the extra "TYPE" and data under "DATA".
     */
    public static Intent getIntent(Context context,String dataType,String data){
        Intent intent = new Intent(context, ActionEffectiveVerifyActivity.class);
        intent.putExtra("TYPE",dataType);
        intent.putExtra("DATA",data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No Dagger component is in the program: the generated injector fills the fields with the program's instances.
        Gson gson = new Gson();
        // One Gson instance feeds both PrefManager and the activity's own Gson field. The two
        // fragment-injector providers yield null, and each injection builds a new presenter bound
        // to this activity. This must run before super.onCreate so the base class and the lines
        // below see filled fields.
        ActionEffectiveVerifyActivity_MembersInjector.create(() -> null, () -> null, CommonRepository::getInstance,
                PrefManager_Factory.create(() -> PreferenceManager.getDefaultSharedPreferences(this), () -> gson), () -> gson,
                () -> new ActionEffectiveVerifyPresenter(this)).injectMembers(this);
        super.onCreate(savedInstanceState);
        getStatusBarPlaceView().setVisibility(View.GONE);
        // Zero resources turn off the enter animation; finish does the same for the exit
        // animation.
        overridePendingTransition(0, 0);
        // Sizes the window to the full width and height held by ScreenUtil, so the page covers the
        // whole screen.
        getWindow().setLayout(ScreenUtil.screenWidth,ScreenUtil.screenHeight);
        //居中
        getWindow().setGravity(Gravity.CENTER);
        WebSettings webSettings = getViewBinding().webView.getSettings();
        // 保证在将页面加载到WebView中后，可以显示整个页面的内容
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //打开javaScript
        webSettings.setJavaScriptEnabled(true);
        // A colour of 0 with background alpha 0 makes the WebView fully transparent, so whatever
        // lies behind the page shows through.
        getViewBinding().webView.setBackgroundColor(0);
        getViewBinding().webView.getBackground().setAlpha(0);

        getViewBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView and returns true, so navigation never
                // leaves the activity.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for sub-resources such as images or scripts are ignored; only a failed
                // main page hides the progress dialog and reports errorExit.
                if (!request.isForMainFrame()) {
                    return;
                }
                dismissProgressBar();
                mActionEffectiveVerifyPresenter.errorExit();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (!request.isForMainFrame()) {
                    return;
                }
                dismissProgressBar();
                mActionEffectiveVerifyPresenter.errorExit();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start shows the progress dialog again; onPageFinished or a main-frame
                // error hides it.
                showProgressBar("验证码获取中");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressBar();
            }
        });
        // Page JavaScript reaches the presenter through the global name "jzhf". This is registered
        // after JavaScript is enabled and before any URL is loaded.
        getViewBinding().webView.addJavascriptInterface(mActionEffectiveVerifyPresenter, "jzhf");
    }

    @Override
    public void onLoadUrl(String push) {
        // Skips the load when the binding is gone, for example when the presenter asks for a load
        // during or after teardown.
        if (getViewBinding() == null) {
            return;
        }
        getViewBinding().webView.loadUrl(push);
    }


    @Override
    public void onBackPressed() {
        // The base back handling runs first and the presenter is told afterwards, so backPress
        // runs while the activity is already finishing.
        super.onBackPressed();
        mActionEffectiveVerifyPresenter.backPress();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent and stopped, and JavaScript is turned off before
        // destroy. Teardown happens before super.onDestroy, so the binding is still there to reach
        // it.
        if (getViewBinding() != null) {
            ViewParent parent =  getViewBinding().webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(getViewBinding().webView);
            }
            getViewBinding().webView.stopLoading();
            getViewBinding().webView.getSettings().setJavaScriptEnabled(false);
            getViewBinding().webView.removeAllViews();
            getViewBinding().webView.destroy();
        }
        super.onDestroy();
    }
}
