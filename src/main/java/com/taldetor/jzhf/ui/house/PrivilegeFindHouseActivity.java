/*
 * Menu screen with four house actions. After checkCurrentIsRealLocate passes, each tap opens
 * ReleaseEntrustActivity with a case_type, or RegisterSaleOrLeaseActivity with an
 * INTENT_PARAM_CASE_TYPE, of "1" or "2". The screen uses an immersive status bar, and the
 * statusBar placeholder view is shown on API 21 and above.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;

public class PrivilegeFindHouseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true, 0);
        setContentView(R.layout.activity_privilege_find_house);
        ButterKnife.bind(this);
        // Below API 21 the placeholder keeps the visibility set in the layout.
        if (Build.VERSION.SDK_INT >= 21) {
            statusBar.setVisibility(View.VISIBLE);
        }
    }
    View statusBar;
    /**
     * The handler is attached only to the four views that match a case. Each case sets the target
     * class and extra on an empty Intent, and a failed location check returns before anything is
     * started.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_buy_house:
                if(checkCurrentIsRealLocate()) {
                    intent.setClass(this, ReleaseEntrustActivity.class);
                    // Buy and rent both open ReleaseEntrustActivity and differ only in case_type:
                    // "1" for buy, "2" for rent.
                    intent.putExtra("case_type", "1");
                } else {
                    return;
                }
                break;
            case R.id.tv_rent_house:
                if(checkCurrentIsRealLocate()) {
                    intent.setClass(this, ReleaseEntrustActivity.class);
                    intent.putExtra("case_type", "2");
                } else {
                    return;
                }
                break;
            case R.id.tv_sale_house:
                if(checkCurrentIsRealLocate()) {
                    // Sale and rent-out both open RegisterSaleOrLeaseActivity with
                    // INTENT_PARAM_CASE_TYPE "1" or "2".
                    intent.setClass(this, RegisterSaleOrLeaseActivity.class);
                    intent.putExtra("INTENT_PARAM_CASE_TYPE", "1");
                } else {
                    return;
                }
                break;
            case R.id.tv_rent_out:
                if(checkCurrentIsRealLocate()) {
                    intent.setClass(this, RegisterSaleOrLeaseActivity.class);
                    intent.putExtra("INTENT_PARAM_CASE_TYPE", "2");
                } else {
                    return;
                }
                break;
        }
        startActivity(intent);
    }
}
