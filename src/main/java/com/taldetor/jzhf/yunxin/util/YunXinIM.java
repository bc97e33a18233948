package com.taldetor.jzhf.yunxin.util;

import android.content.Intent;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.yunxin.ui.activity.P2PMessageActivity;

/**
 * 云信相关的公共方法
 */
public class YunXinIM {

    /**
     * What a missed-call notice opens: the chat with the caller.
     */
    public static Intent getMissCallIntent(String account) {
        Intent intent = new Intent(MyApplication.getContext(), P2PMessageActivity.class);
        intent.putExtra("account", account);
        return intent;
    }
}
