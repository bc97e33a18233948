/*
 * Shows a bind page in a web view and lets the page copy text to the clipboard through a
 * JavaScript bridge. Callers build the launch intent with navigateToWithdrawalBind, which stores
 * the URL under INTENT_ARGS_BINDURL. onCreate reads the URL back, passes it through
 * WebUrlUtils.addParamToUrl, loads it, and sets the activity title from each finished page.
 */
package com.taldetor.jzhf.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.CustomWebView;
import com.taldetor.jzhf.util.WebUrlUtils;

public class WithdrawalBindActivity extends BaseActivity {
  public static final String INTENT_ARGS_BINDURL = "bindurl_args";
  private static final String ALIAS = "didiapp";
  CustomWebView mShowContent;
  private String bindUrl;
  private WebUrlUtils mWebUrlUtils;

  public static Intent navigateToWithdrawalBind(Context fromActivity, String url) {
    Intent intent = new Intent(fromActivity, WithdrawalBindActivity.class);
    intent.putExtra(INTENT_ARGS_BINDURL, url);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_withdrawal_bind);
    ButterKnife.bind(this);
    bindUrl = getIntent().getStringExtra(INTENT_ARGS_BINDURL);
    mWebUrlUtils = new WebUrlUtils();
    // The URL is loaded first, then JavaScript, DOM storage, the bridge and the page client are
    // configured on the same view.
    mShowContent.loadUrl(mWebUrlUtils.addParamToUrl(bindUrl));
    mShowContent.getSettings().setJavaScriptEnabled(true);
    mShowContent.getSettings().setDomStorageEnabled(true);
    mShowContent.addJavascriptInterface(new JavaScriptinterface(this), ALIAS);

    mShowContent.setWebViewClient(new WebViewClient(){
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The page title is trimmed before it becomes the activity title.
        setTitle(view.getTitle().trim());
      }
    });

  }

  // 供网页通过 window.didiapp 调用
  public class JavaScriptinterface {

    Context context;

    public JavaScriptinterface(Context c) {
      context = c;
    }

    @JavascriptInterface
    public void copyToClipboard(String text) {
      // Uses the activity's clipboard service and application context rather than the stored
      // context, then confirms with a short toast.
      ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      cmb.setText(text);
      Toast.makeText(getApplicationContext(), "复制成功,请您到微信绑定", Toast.LENGTH_SHORT).show();
    }

  }


}
