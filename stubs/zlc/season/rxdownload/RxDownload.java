// Stand-in for RxDownload 1.x's RxDownload (zlc.season.rxdownload, RxJava 1): downloads a file over
// HTTP with OkHttp into savePath/saveName. download() emits the progress and completes; a "service"
// download runs on an io thread and reports its events (DownloadFlag values) to whoever watches the
// URL through receiveDownloadStatus. Nothing is installed automatically.
package zlc.season.rxdownload;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;
import zlc.season.rxdownload.entity.DownloadEvent;
import zlc.season.rxdownload.entity.DownloadFlag;
import zlc.season.rxdownload.entity.DownloadStatus;

/**
 * RxDownload runs service downloads in an Android service that uses the context. Here they run on
 * RxJava's io threads, the context is never read, and each URL's state lives only in static maps
 * that are lost when the process ends.
 */
public class RxDownload {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Map<String, Subject<DownloadEvent, DownloadEvent>> EVENTS = new HashMap<>();
    private static final Map<String, Call> RUNNING = new HashMap<>();
    private static final Set<String> PAUSING = new HashSet<>();

    private Context context;
    private String defaultSavePath;
    private int maxDownloadNumber = 5;
    private boolean autoInstall;

    private RxDownload() {
    }

    public static RxDownload getInstance() {
        return new RxDownload();
    }

    public RxDownload context(Context context) {
        this.context = context;
        return this;
    }

    public RxDownload defaultSavePath(String savePath) {
        this.defaultSavePath = savePath;
        return this;
    }

    /**
     * This value is stored but never read, so every serviceDownload starts at once. RxDownload
     * instead holds service downloads beyond this many in a queue.
     */
    public RxDownload maxDownloadNumber(int max) {
        this.maxDownloadNumber = max;
        return this;
    }

    public RxDownload autoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    /** Downloads now, on the subscribing thread, emitting the progress. */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(new Observable.OnSubscribe<DownloadStatus>() {
            @Override
            public void call(final Subscriber<? super DownloadStatus> subscriber) {
                try {
                    fetch(url, target(saveName, savePath), new Action1<DownloadStatus>() {
                        @Override
                        public void call(DownloadStatus status) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(status);
                            }
                        }
                    });
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /** Starts the download in the background and emits once, when it is under way. */
    public Observable<Object> serviceDownload(final String url, final String saveName, final String savePath) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                final Subject<DownloadEvent, DownloadEvent> events = events(url);
                Schedulers.io().createWorker().schedule(new Action0() {
                    @Override
                    public void call() {
                        try {
                            fetch(url, target(saveName, savePath), new Action1<DownloadStatus>() {
                                @Override
                                public void call(DownloadStatus status) {
                                    events.onNext(new DownloadEvent(DownloadFlag.STARTED, status, null));
                                }
                            });
                            events.onNext(new DownloadEvent(DownloadFlag.COMPLETED, last(events), null));
                        } catch (IOException e) {
                            boolean paused;
                            synchronized (RUNNING) {
                                paused = PAUSING.remove(url);
                            }
                            events.onNext(new DownloadEvent(paused ? DownloadFlag.PAUSED : DownloadFlag.FAILED, last(events),
                                    paused ? null : e));
                        }
                    }
                });
                subscriber.onNext(url);
                subscriber.onCompleted();
            }
        });
    }

    /** Stops the URL's background download; it reports PAUSED. */
    public Observable<Object> pauseServiceDownload(final String url) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                Call call;
                synchronized (RUNNING) {
                    call = RUNNING.remove(url);
                    if (call != null) {
                        PAUSING.add(url);
                    }
                }
                if (call != null) {
                    call.cancel();
                }
                subscriber.onNext(url);
                subscriber.onCompleted();
            }
        });
    }

    /** The URL's download events, starting with the latest one, on the main thread (the watchers show toasts and dialogs). */
    public Observable<DownloadEvent> receiveDownloadStatus(String url) {
        return events(url).observeOn(AndroidSchedulers.mainThread());
    }

    private File target(String saveName, String savePath) {
        File dir = new File(savePath != null ? savePath : defaultSavePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, saveName);
    }

    private static Subject<DownloadEvent, DownloadEvent> events(String url) {
        synchronized (EVENTS) {
            Subject<DownloadEvent, DownloadEvent> subject = EVENTS.get(url);
            if (subject == null) {
                subject = BehaviorSubject.create(new DownloadEvent(DownloadFlag.NORMAL, new DownloadStatus(false, 0, 0), null))
                        .toSerialized();
                EVENTS.put(url, subject);
            }
            return subject;
        }
    }

    private static DownloadStatus last(Subject<DownloadEvent, DownloadEvent> events) {
        return events.toBlocking().first().getDownloadStatus();
    }

    private static void fetch(String url, File file, Action1<DownloadStatus> progress) throws IOException {
        Call call = CLIENT.newCall(new Request.Builder().url(url).build());
        synchronized (RUNNING) {
            RUNNING.put(url, call);
        }
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            boolean chunked = total < 0;
            long done = 0;
            byte[] buffer = new byte[8192];
            // FileOutputStream rewrites the file from its first byte on each fetch, so a download
            // started again after PAUSED begins from zero. RxDownload continues from the bytes it
            // has already saved.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                progress.call(new DownloadStatus(chunked, 0, total));
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    progress.call(new DownloadStatus(chunked, done, chunked ? done : total));
                }
            }
        } finally {
            synchronized (RUNNING) {
                if (RUNNING.get(url) == call) {
                    RUNNING.remove(url);
                }
            }
        }
    }
}
