/*
 * Shows the user agreement: after binding views and setting the immersive status bar, the activity
 * loads a bundled HTML page from the app's assets into the web view, and destroys that web view
 * when the activity is destroyed.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.widget.CustomWebView;

/*
 *用户协议
 */
public class EulaActivity extends BaseActivity {

    private static final String eulaPath="file:///android_asset/didi_user_agreement.html";

    CustomWebView mWebView;
    View statusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eula);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,0);
        if(Build.VERSION.SDK_INT >= 21) statusBar.setVisibility(View.VISIBLE);

        mWebView.loadUrl(eulaPath);
    }

    @Override
    protected void onDestroy() {
        // Releases the web view's resources before the base class runs its own teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
