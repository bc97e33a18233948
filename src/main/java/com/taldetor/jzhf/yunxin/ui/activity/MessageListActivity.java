/*
 * Hosts only an IMFragment, made by its message-list factory, inside the frame container, with an
 * immersive status bar set before the layout.
 */
package com.taldetor.jzhf.yunxin.ui.activity;

import android.os.Bundle;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.yunxin.ui.fragment.IMFragment;

public class MessageListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true, 0);
        setContentView(R.layout.activity_message_list);
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, IMFragment.newInstanceFromMessageListActivity()).commit();
    }
}
