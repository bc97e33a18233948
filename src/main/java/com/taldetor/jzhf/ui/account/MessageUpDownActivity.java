/*
 * Screen that toggles notification sound with a single row, keeping a preference, two icons and
 * the NIM status-bar config in step. check is true while voice is marked closed in PrefUtils.
 * initVoice reads that state on create, and each tap flips it and pushes the new state to
 * preferences and NIMClient.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.PrefUtils;
import com.netease.nim.demo.config.preference.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class MessageUpDownActivity extends BaseActivity {

    ImageView mIgvClose;

    RelativeLayout mRlCheck;

    ImageView mIgvCheckClose;

    ImageView mIgvCheckOpen;
    View statusBar;

    private boolean check = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_up_down);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, 0);
        // The status bar spacer is shown only on API 21 and later; below that it keeps its layout
        // visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }
        initVoice();
    }

    private void initVoice() {
        if (PrefUtils.voiceIsClosed(MyApplication.getContext())) {
            check = true;
            mIgvCheckClose.setVisibility(View.GONE);
            mIgvCheckOpen.setVisibility(View.VISIBLE);
        } else {
            check = false;
            mIgvCheckClose.setVisibility(View.VISIBLE);
            mIgvCheckOpen.setVisibility(View.GONE);
        }
    }

    public void close() {
        finish();
    }

    public void check() {
        // The icons are set from the old value before the flip. For example, voice open (false)
        // becomes closed: the close icon is hidden, the open icon is shown, and an all-day quiet
        // window from 00:00 to 23:59 is set. Flipping back clears both times.
        mIgvCheckClose.setVisibility(check ? View.VISIBLE : View.GONE);
        mIgvCheckOpen.setVisibility(check ? View.GONE : View.VISIBLE);
        check = !check;
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        PrefUtils.markCloseVoice(MyApplication.getContext(), check);
        config.downTimeBegin = check ? "00:00" : null;
        config.downTimeEnd = check ? "23:59" : null;
        config.downTimeToggle = check;
        UserPreferences.setStatusConfig(config);
        UserPreferences.setNotificationToggle(check);
        NIMClient.updateStatusBarNotificationConfig(config);
    }
}
