/*
 * Web view whose constructors both call init, which turns on JavaScript and DOM storage and makes
 * pages lay out to a wide viewport zoomed to fit the screen width.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 应用内网页：默认开启 JavaScript、DOM 存储，页面按宽度自适应
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The wide viewport honours the page's viewport tag; overview mode then zooms out until
        // the full width fits.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
