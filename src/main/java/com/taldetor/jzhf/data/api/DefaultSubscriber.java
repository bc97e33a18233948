package com.taldetor.jzhf.data.api;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.data.exception.AccessTokenException;
import com.taldetor.jzhf.data.exception.ErrorMessageFactory;
import com.taldetor.jzhf.data.exception.UUAccountsException;
import com.taldetor.jzhf.util.Logger;

import rx.Subscriber;

/**
 * 默认的请求订阅者。screens override onNext/onError/onCompleted and call super.
 * A failed request shows its message; a token failure (status 2) or 异地登录 (status 3) also sends
 * the global token-error broadcast, on which MainActivity clears the user and asks for a login.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {
    private static final String TAG = Logger.makeLogTag(DefaultSubscriber.class);
    /** MainActivity.ACCESSTOKEN_ERROR_ACTION */
    public static final String ACCESSTOKEN_ERROR_ACTION = "com.taldetor.jzhf.ACCESSTOKENERRORACTION";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.LOGD(TAG, "onError: " + e);
        if (e instanceof AccessTokenException || e instanceof UUAccountsException) {
            MyApplication.getContext().sendBroadcast(new Intent(ACCESSTOKEN_ERROR_ACTION));
        }
        if (e instanceof Exception) {
            String message = ErrorMessageFactory.create((Exception) e);
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onNext(T t) {
    }
}
