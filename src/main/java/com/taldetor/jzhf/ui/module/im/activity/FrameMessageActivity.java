/*
 * Base for chat screens that host a single MessageFragment. addChatFragment reads the account,
 * unread count and anchor message from the launching Intent. It then asks the subclass for a new
 * fragment through fragment() and swaps it into that fragment's container. If a fragment already
 * exists for the same account, or its container is null, it is kept and optionally refreshed
 * instead. Back presses and activity results are passed to the current fragment when one exists.
 */
package com.taldetor.jzhf.ui.module.im.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.taldetor.jzhf.data.exception.SerializationException;
import com.taldetor.jzhf.frame.FrameActivity;
import com.taldetor.jzhf.ui.module.im.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class FrameMessageActivity<VB extends ViewBinding> extends FrameActivity<VB> {
    /**
     * Set by parseIntent from the "account" extra, and null when that extra is absent.
     */
    protected String sessionId;
    /**
     * Set from the "unread_message" extra, defaulting to 0.
     */
    public int unreadMessage;
    public IMMessage anchorMessage;
    public MessageFragment messageFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract MessageFragment fragment();

    public void addChatFragment(boolean refresh, String account) {
        // Rebuild the fragment when none exists or it belongs to another account
        if (messageFragment == null || (messageFragment.container != null && !account.equals(messageFragment.container.account))) {
            // parseIntent runs before fragment() so the intent-derived fields are current when the
            // subclass builds the new fragment.
            parseIntent();
            messageFragment = switchContent(fragment());
        } else {
            // Reached only when the existing fragment is kept, so a refresh never follows a
            // rebuild.
            if (refresh)
                messageFragment.refreshListPanel();
        }

    }


    @Override
    public void onBackPressed() {
        // 如果不处理back消息，调用super.onBackPressed()，会执行默认行为，即退出该页面
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results arriving before any fragment is attached are handled only by the activity
        // itself.
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public MessageFragment switchContent(MessageFragment fragment) {
        return switchContent(fragment, false);
    }

    /**
     * Replaces whatever occupies the fragment's own container id. commitAllowingStateLoss lets the
     * swap run even after the activity state is saved. Any exception from the commit is ignored
     * and the fragment is still returned.
     */
    protected MessageFragment switchContent(MessageFragment fragment, boolean addBackStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(fragment.getContainerId(), fragment);
        if (addBackStack) {
            ft.addToBackStack(null);
        }
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
        return fragment;
    }

    private void parseIntent() {
        sessionId = getIntent().getStringExtra("account");
        unreadMessage = getIntent().getIntExtra("unread_message", 0);
        try {
            // The cast yields null when the "message_anchor" extra is missing.
            anchorMessage = (IMMessage) getIntent().getSerializableExtra("message_anchor");
        } catch (SerializationException e) {
        }
    }

}
