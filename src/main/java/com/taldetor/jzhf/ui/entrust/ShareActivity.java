/*
 * Shows a rules web page for a push log id taken from the launching intent, then lets the user
 * share a success link to the WEIXIN_CIRCLE or SINA platform. onCreate binds the views and starts
 * initData, which requests a LotteryInfoModel. Only its onNext stores the rules URL, the subject
 * texts and the success URL, and then calls init, which configures and loads the web view. The
 * page can set the title through the JavaScript bridge, and the bound button opens the share
 * dialog. A successful share returns RESULT_OK and finishes the activity, while the back key and
 * toolbar home first step back through web history.
 */
package com.taldetor.jzhf.ui.entrust;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.jsdata.ToolbarCallBack;
import com.taldetor.jzhf.model.LotteryInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.widget.ShareDialog;
import com.taldetor.jzhf.ui.widget.CustomWebView;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.WebUrlUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareActivity extends BaseActivity {
    CustomWebView webShare;
    LinearLayout button;
    TextView toolbarTitle;
    Toolbar toolbarActionbar;
    /**
     * Name under which JSNativeMethod is exposed to page scripts, so a script calls
     * didiapp.navigationBar(json).
     */
    private static final String ALIAS = "didiapp";
    private UMImage image;
    private String successUrl;
    private ShareDialog shareDialog;
    private String subJect;
    private String smallSubject;
    private String pushLogId;
    private WebUrlUtils mWebUrlUtils;
    private ShareAction mShareAction;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_share);
        ButterKnife.bind(this);
        pushLogId = getIntent().getStringExtra("args_push_log_id");
        mWebUrlUtils = new WebUrlUtils();
        // The progress bar shown here is dismissed in initData by onNext, onError or onCompleted,
        // whichever runs.
        showProgressBar();
        initData();
    }

    private void initData() {

        PublishdoneRepository.getInstance().getLuckDrawInfoAction(pushLogId)
                .compose(this.<LotteryInfoModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<LotteryInfoModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(LotteryInfoModel model) {
                        super.onNext(model);
                        dismissProgressBar();
                        // Share reads successUrl, subJect and smallSubject, which stay null until
                        // this point; init is called only here, so the web view loads nothing if
                        // the request fails.
                        url = model.getRulesUrl();
                        subJect = model.getSubJect();
                        smallSubject = model.getSmallSubJect();
                        successUrl = model.getIsSuccessUrl();
                        init();
                    }
                });


    }

    private void init() {

        //支持javascript
        webShare.getSettings().setJavaScriptEnabled(true);
        //设置其可以与js互动
        webShare.addJavascriptInterface(new JSNativeMethod(), ALIAS);

        // setMixedContentMode exists only from API 21; always allowing mixed content lets an HTTPS
        // page load HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webShare.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webShare.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens in this same web view, and the share button is hidden once the
                // user leaves the first page; the back key and toolbar home show it again when
                // they go back.
                view.loadUrl(url);
                button.setVisibility(View.GONE);
                return true;
            }
        });
        String rulesUrl = mWebUrlUtils.addParamToUrl(url);
        webShare.loadUrl(rulesUrl);

    }

    /**
     * Last navigation bar data parsed from the page; it is written on the JavaScript bridge
     * thread, not the main thread.
     */
    private ToolbarCallBack navigationBarData;

    final class JSNativeMethod {
        @JavascriptInterface
        public void navigationBar(String navigationBarDataJson) {

            Gson gson = new Gson();
            // Gson returns null for null or empty JSON, which the check below skips; malformed
            // JSON throws a JsonSyntaxException out of this bridge call.
            navigationBarData = gson.fromJson(navigationBarDataJson, ToolbarCallBack.class);
            if (navigationBarData != null) {
                // 网页在自己的线程调用此方法，标题在主线程设置
                final String title = navigationBarData.getTitle();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTitle(title);
                    }
                });
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key walks the web history before leaving the activity and restores the share
        // button hidden by shouldOverrideUrlLoading.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webShare.canGoBack()) {
            webShare.goBack();
            button.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                if (webShare.canGoBack()) {
                    webShare.goBack();
                    button.setVisibility(View.VISIBLE);
                } else {
                    // When no web history is left, toolbar home acts like the system back.
                    onBackPressed();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }

    public void Share() {
        shareDialog = new ShareDialog(this);
        image = new UMImage(this, R.drawable.ic_launcher);
        UMWeb web = new UMWeb(successUrl);
        // Title and description use the same concatenation; a null subject part appears as the
        // text "null".
        web.setTitle(subJect + smallSubject);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(subJect + smallSubject);//描述
        // Each option builds a fresh ShareAction for one platform with the same web media, reports
        // to umShareListener, and dismisses the dialog right after starting the share.
        shareDialog.setOnSelectShareWayListener(new ShareDialog.OnSelectShareWayListener() {
            @Override
            public void onSelectedMoment() {
                new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                        .withMedia(web).share();
                shareDialog.dismiss();
            }


            @Override
            public void onSelectedSina() {
                new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                        .withMedia(web).share();
                shareDialog.dismiss();

            }
        });
        shareDialog.show();
    }


    public void onClick() {
        Share();
    }


    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            PromptUtil.showToast("分享成功");

            Intent data = new Intent();
            // Only success sends RESULT_OK, with an empty Intent, and closes the activity; error
            // and cancel only show a toast and leave the activity open.
            setResult(RESULT_OK, data);
            finish();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            PromptUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            PromptUtil.showToast("分享已取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };


    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            mShareAction.setPlatform(share_media).setCallback(umShareListener).share();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that a share completing through another
        // activity can still reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
