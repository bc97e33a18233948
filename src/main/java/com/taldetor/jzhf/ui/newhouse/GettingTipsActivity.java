/*
 * Shows a voucher tips page in a web view, plus a pay button when the caller says the voucher has
 * not been got. getCall2Tips packs the flag and the URL into an intent, and onCreate reads them
 * back before initUI. Clicking pay opens PayDialog, and the chosen way becomes a payMethod code
 * for getOrderInfo. That result is handed to weixinPay or aliPay. onPaySuccess then hides the
 * button and closes the screen.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.widget.CustomWebView;
import com.taldetor.jzhf.ui.widget.PayDialog;
import com.taldetor.jzhf.util.WebUrlUtils;

public class GettingTipsActivity extends BaseWithPayActivity {

    CustomWebView webTips;
    Button btnPay;
    /**
     * getCall2Tips and onCreate share these extra keys, so both sides must use the same constant.
     */
    private static final String IS_GOT = "isGot";
    private static final String WEB_URL = "url";
    private boolean isGot = false;
    private String webUrl;
    private WebUrlUtils mWebUrlUtils;
    private PayDialog payDialog;

    public static Intent getCall2Tips(Context context, boolean isGotTips, String url) {
        Intent intent = new Intent(context, GettingTipsActivity.class);
        intent.putExtra(IS_GOT, isGotTips);
        intent.putExtra(WEB_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getting_tips);
        ButterKnife.bind(this);
        mWebUrlUtils = new WebUrlUtils();
        // A missing IS_GOT extra reads as false, which leaves the pay button visible.
        isGot = getIntent().getBooleanExtra(IS_GOT, false);
        webUrl = getIntent().getStringExtra(WEB_URL);
        initUI();
    }

    private void initUI() {
        if (isGot) {
            btnPay.setVisibility(View.GONE);
        } else {
            btnPay.setVisibility(View.VISIBLE);
        }

        webTips.getSettings().setJavaScriptEnabled(true);
        // Returning true after loading the URL in the same view keeps link navigation inside
        // webTips instead of handing it to another app.
        webTips.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The URL passes through addParamToUrl before loading.
        webTips.loadUrl(mWebUrlUtils.addParamToUrl(webUrl));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_service, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_service) {
            if (!needLogin()) {
                startchat("618239");
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * When needLogin returns true, the page closes with finish instead of showing the pay dialog.
     */
    public void onClick() {
        if (!needLogin()) {
            payDialog = new PayDialog(this);
            payDialog.setOnSelectPayWayListener(new PayDialog.OnSelectPayWayListener() {
                @Override
                public void onSelectedWeChat() {
                    getOrderInfo("1");
                }

                @Override
                public void onSelectedAlipay() {
                    getOrderInfo("2");
                }
            });
            payDialog.show();
        } else {
            finish();
        }
    }

    private void getOrderInfo(final String payMethod) {

        // The progress bar is dismissed in onCompleted or onError, whichever ends the request.
        showProgressBar();
        // Only the city, the user id and payMethod vary. The other arguments are fixed literals,
        // and the "5" also appears in the pay calls below.
        PublishdoneRepository.getInstance().getOrderInfo("0", "5",
                CommonRepository.getInstance().getCurrentLocate().getCityID(), PersonalRepository.getInstance().getUserInfos().getUserId()
                , "0", "5",
                payMethod,
                null, null ,null)
                .compose(this.<PayOrderResult>bindToLifecycle()).subscribe(new DefaultSubscriber<PayOrderResult>() {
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
            public void onNext(PayOrderResult payOrderResult) {
                super.onNext(payOrderResult);
                // The code "1" comes from onSelectedWeChat and goes to weixinPay, and "2" from
                // onSelectedAlipay goes to aliPay. No other codes are produced here.
                switch (payMethod) {
                    case "1":
                        weixinPay(payOrderResult, "5", null);
                        break;
                    case "2":
                        aliPay(payOrderResult, "5", null);
                        break;
                }
                // The dialog is dismissed once payment has been handed off.
                payDialog.dismiss();
            }
        });
    }

    @Override
    protected void onPaySuccess() {
        // After a successful payment the button is hidden and the activity finishes, returning to
        // the previous screen.
        super.onPaySuccess();
        btnPay.setVisibility(View.GONE);
        finish();
    }
}
