/*
 * Displays the item_report_reward_adapter layout as a whole screen and binds its title, time and
 * money text views without setting any text on them.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;

public class TestActivity extends BaseActivity {
    TextView mTvTitle;
    TextView mTvTime;
    TextView mTvMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_report_reward_adapter);
        // Binding follows setContentView so the three ids exist when looked up.
        ButterKnife.bind(this);
    }
}
