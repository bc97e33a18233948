/*
 * Opens an activity that shows the recent-consultation row layout and binds its head image, user
 * name and content views into fields.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;

public class TestActivity extends BaseActivity {
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_recent_consult_adapter);
        // Must follow setContentView, because the views are looked up in the content already set.
        ButterKnife.bind(this);
    }
}
