package com.taldetor.jzhf.data;

import android.os.Looper;

import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.ApiModel;
import com.taldetor.jzhf.server.StandInServer;

import java.io.IOException;

import rx.Observable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app at the server stand-in through its own host setting, and waits for a repository
 * call the way a screen receives it: on the main thread, through a DefaultSubscriber.
 */
final class RepositoryTestSupport {
    private static final long TIMEOUT_MS = 60000;

    private RepositoryTestSupport() {
    }

    /**
     * Starts (or resets) the stand-in and makes it every server of the app's api setting; the
     * current city is the bundled default.
     */
    static void useStandInServer() throws IOException {
        String url = StandInServer.start();
        StandInServer.reset();
        ApiModel api = new ApiModel(url, url, url, url, "0", url, url);
        CommonRepository.getInstance().setCurrentApi(api);
        CommonRepository.getInstance().setCurrentLocate(CommonRepository.getInstance().getDefaultLocate());
    }

    /** What reached the subscriber: the item, or the error. */
    static final class Result<T> {
        T value;
        Throwable error;
        boolean done;
    }

    static <T> Result<T> call(Observable<T> observable) {
        final Result<T> result = new Result<>();
        observable.subscribe(new DefaultSubscriber<T>() {
            @Override
            public void onNext(T t) {
                super.onNext(t);
                result.value = t;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                result.error = e;
                result.done = true;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                result.done = true;
            }
        });
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (!result.done) {
            if (System.currentTimeMillis() > deadline) {
                fail("no answer within " + TIMEOUT_MS + " ms");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return result;
    }

    static <T> T value(Observable<T> observable) {
        Result<T> result = call(observable);
        if (result.error != null) {
            throw new AssertionError("request failed", result.error);
        }
        return result.value;
    }
}
