package com.taldetor.jzhf.yunxin.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.yunxin.ui.fragment.MessageFragment;

/**
 * 聊天界面基类：显示 getContentViewId 的布局，子类准备好后调用 addChatFragment 加入 fragment() 给出的聊天 fragment
 */
public abstract class BaseMessageActivity extends BaseActivity {

    protected String sessionId;

    private MessageFragment messageFragment;

    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
    }

    /**
     * Shows the chat fragment in the container it names.
     */
    protected void addChatFragment() {
        messageFragment = fragment();
        getSupportFragmentManager().beginTransaction()
                .replace(messageFragment.getContainerId(), messageFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (messageFragment != null && messageFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Results of screens the chat's actions started come back to the chat fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
