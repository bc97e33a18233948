/*
 * Delivers main-looper messages to a delegate that is held only through a weak reference, so the
 * handler does not keep the delegate alive. Once the delegate has been collected, its messages are
 * dropped.
 */
package com.taldetor.jzhf.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，只弱引用它的接收者（页面），页面回收后消息不再送达
 */
public class SafetyHandler extends Handler {
    private final WeakReference<Delegate> mDelegate;

    public interface Delegate {
        void onReceivedHandlerMessage(Message msg);
    }

    private SafetyHandler(Delegate delegate) {
        // Binds to the main looper, so messages are handled on the main thread whichever thread
        // creates the handler.
        super(Looper.getMainLooper());
        mDelegate = new WeakReference<>(delegate);
    }

    public static SafetyHandler create(Delegate delegate) {
        return new SafetyHandler(delegate);
    }

    @Override
    public void handleMessage(Message msg) {
        Delegate delegate = mDelegate.get();
        if (delegate != null) {
            delegate.onReceivedHandlerMessage(msg);
        }
    }
}
