/*
 * Supplies an RxJava 2 Single transformer that subscribes on the io scheduler and delivers results
 * on the Android main thread.
 */
package com.taldetor.jzhf.util;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 线程切换
 */
public class ReactivexCompat {

    /** 在 io 线程执行，结果回到主线程 */
    public static <T> SingleTransformer<T, T> singleThreadSchedule() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
