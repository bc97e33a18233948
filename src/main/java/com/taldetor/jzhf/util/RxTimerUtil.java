/*
 * Runs a one-shot delayed callback on the Android main thread with an RxJava 1 timer. A single
 * static subscription is kept, so starting a new timer or calling cancel drops any pending one.
 */
package com.taldetor.jzhf.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 定时器：延时后在主线程回调一次，同一时间只有一个定时
 */
public class RxTimerUtil {

    private static Subscription mSubscription;

    /**
     * milliseconds 毫秒后执行 next
     */
    public static void timer(long milliseconds, final IRxNext next) {
        // Cancelling first ensures that only the newest timer can fire; an earlier callback that
        // has not run yet is discarded.
        cancel();
        mSubscription = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }
                });
    }

    /**
     * 取消定时
     */
    public static void cancel() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // The field is cleared even when the subscription had already finished, so later calls
        // find nothing to cancel.
        mSubscription = null;
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
