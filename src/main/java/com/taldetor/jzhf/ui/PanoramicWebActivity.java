/*
 * Displays a panoramic page from the "url" intent extra in a WebView, with the "imageUrl" picture
 * as a cover and "title" in the toolbar. ButterKnife binds the views, setAboutWebView installs the
 * clients and settings, and then the URL is adjusted and loaded. Load progress drives the progress
 * bar and hides the cover half a second after reaching 100, while orientation changes toggle full
 * screen, hiding the toolbar in landscape.
 */
package com.taldetor.jzhf.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.StringUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PanoramicWebActivity extends BaseActivity {

    /**
     * Package-private so the generated ViewBinder can assign these views.
     */
    WebView mWebView;
    ImageView coverImage;
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_panoramic);
        setImmersiveStatusBar(true, 0);

        // Must follow setContentView and precede setAboutWebView, which uses mWebView and
        // coverImage.
        ButterKnife.bind(this);
        setAboutWebView();

        String url = getIntent().getStringExtra("url");
        // Appends "&OFFSET=120" unless the URL already contains OFFSET; for example a URL ending
        // "?id=5" becomes "?id=5&OFFSET=120". A null or empty URL is left unchanged.
        if (!TextUtils.isEmpty(url) && !url.contains("OFFSET")) {
            url += "&OFFSET=120";
        }
        url = StringUtil.setUrlAppSource(url);

        String image_url = getIntent().getStringExtra("imageUrl");
        String title = getIntent().getStringExtra("title");

        Glide.with(MyApplication.getContext())
                .load(image_url)
                .asBitmap()
                .into(coverImage);
        toolbar_title.setText(title);
        // Nothing is loaded when the resulting URL is empty, so only the cover image and title
        // show.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检测屏幕的方向：纵向或横向
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //当前为横屏，
            if (getActionBarToolbar() != null) {
                getActionBarToolbar().setVisibility(View.GONE);
            }
            // 界面变更为横屏，显示全屏
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            if (getActionBarToolbar() != null) {
                getActionBarToolbar().setVisibility(View.VISIBLE);
            }
            // 界面变更为竖屏，退出全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
    }

    private void setAboutWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {       //设置WebChromeClient类
            @Override
            public void onProgressChanged(WebView view, int newProgress) {        //获得网页进度
                super.onProgressChanged(view, newProgress);

                // Called repeatedly during a load, so the cancelable progress bar is requested on
                // every update below 100.
                if (newProgress < 100) {
                    showProgressBar(true);
                } else {
                    dismissProgressBar();
                    // The cover is hidden 500 ms after progress reaches 100, not at once.
                    new Handler().postDelayed(()->{
                        coverImage.setVisibility(View.GONE);
                    },500);
                }
            }
        });
        //加载网页需设置WebViewClient类,防止网页加载时跳转手机浏览器
        mWebView.setWebViewClient(new WebViewClient() {

            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView instead of an external browser.
                view.loadUrl(url);
                return true;
            }
        });

        //设置webview的相关属性
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // 1024 * 10 sets the app cache limit to 10240 bytes.
        webSettings.setAppCacheMaxSize(1024 * 10);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public void onClick(){
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
