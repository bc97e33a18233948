// Part of the NetEase NIM SDK stand-in: the InvocationFuture the services return. Like the SDK it answers on the
// main thread, after the call has returned.
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class NimFuture<T> implements InvocationFuture<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean done;
    private T result;
    private int code;
    private RequestCallback<T> callback;

    public static <T> NimFuture<T> success(T result) {
        NimFuture<T> f = new NimFuture<>();
        f.finish(result, 200);
        return f;
    }

    public static <T> NimFuture<T> failed(int code) {
        NimFuture<T> f = new NimFuture<>();
        f.finish(null, code);
        return f;
    }

    /** Ends a pending call: code 200 is success, any other code is a failure. */
    public synchronized void finish(T result, int code) {
        this.result = result;
        this.code = code;
        done = true;
        deliver();
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    private void deliver() {
        final RequestCallback<T> cb = callback;
        if (!done || cb == null) {
            return;
        }
        callback = null;
        final T r = result;
        final int c = code;
        MAIN.post(() -> {
            if (c == 200) {
                cb.onSuccess(r);
            } else {
                cb.onFailed(c);
            }
        });
    }
}
