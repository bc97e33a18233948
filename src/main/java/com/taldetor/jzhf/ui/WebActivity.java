/*
 * Hosts a full-screen web view that loads the "url" extra after WebUrlUtils adds its parameters.
 * Every followed link stays inside the view. Subclasses can push JSON to a named page callback.
 * Back steps through the page history before leaving, and the view is destroyed together with the
 * activity.
 */
package com.taldetor.jzhf.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldetor.jzhf.jsdata.CallBack;
import com.taldetor.jzhf.ui.widget.CustomWebView;
import com.taldetor.jzhf.util.WebUrlUtils;

/**
 * 网页页面：加载 extra "url" 的网页，子类通过 {@link #invokeJS} 把数据交给网页的回调函数
 */
public class WebActivity extends BaseActivity {

    protected CustomWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new CustomWebView(this);
        setContentView(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this view instead
                // of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(new WebUrlUtils().addParamToUrl(url));
        }
    }

    /**
     * 调用网页的回调函数，参数为 JSON
     */
    protected void invokeJS(String json, CallBack callBack) {
        // The JSON is pasted in as a script literal: callback name "onData" with json {"a":1} runs
        // javascript:onData({"a":1}).
        mWebView.loadUrl("javascript:" + callBack.getCallbackName() + "(" + json + ")");
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
