package com.taldetor.jzhf.reactivex;

import com.taldetor.jzhf.model.event.NetworkThrowableEvent;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * 默认的Single订阅者（RxJava 2）：callers override onSuccess and onError(e, isNetWorkError) and
 * call super. A failure is posted as a NetworkThrowableEvent, which FrameActivity turns into a
 * message.
 */
public class DefaultDisposableSingleObserver<T> extends DisposableSingleObserver<T> {

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onError(e, e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof SocketTimeoutException || e instanceof NoRouteToHostException);
    }

    public void onError(Throwable e, boolean isNetWorkError) {
        NetworkThrowableEvent event = new NetworkThrowableEvent();
        event.setThrowable(e);
        event.setToast(true);
        EventBus.getDefault().post(event);
    }
}
