/*
 * Downloads an app update APK through RxDownload and shows its progress in an ongoing notification
 * with a pause/resume button. onStart reads the apk name and url and starts a download with
 * auto-install. When that call emits, it subscribes to status events for the url, and each event
 * redraws notification 0. A receiver registered in onCreate gets the button's broadcast, flips
 * isLoading and pauses or resumes the download. At exactly "100.00%" it tells UpdateUtil the
 * download is over and removes the notification.
 */
package com.taldetor.jzhf.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.UpdateUtil;

import java.io.File;

import rx.Subscription;
import rx.functions.Action1;

import zlc.season.rxdownload.RxDownload;
import zlc.season.rxdownload.entity.DownloadEvent;
import zlc.season.rxdownload.entity.DownloadStatus;

/**
 * location : com.taldetor.jzhf.service
 * des : 自动升级的服务
 */
public class UpdateService extends Service {

    private Subscription subscription;
    private String apkName;
    /**
     * The download key: pause, resume and the status subscription all look the download up by this
     * url.
     */
    private String apkUrl = "";
    private RxDownload rxDownload;
    private NotificationManager notificationMrg;
    /**
     * True while downloading; the notification button and onClickReceiver both read it to choose
     * between pause and resume.
     */
    private boolean isLoading;
    private final File download_dir = new File(Environment.getExternalStorageDirectory() + "/精装好房/apk/");
    /**
     * Broadcast action fired by the notification button and matched by onClickReceiver.
     */
    private final String NOTIFICATION_CLICK_ACTION = "com.hahaha";

    @Override
    public void onCreate() {
        super.onCreate();
        rxDownload = RxDownload.getInstance().context(this);
        notificationMrg = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NOTIFICATION_CLICK_ACTION);
        // Registered here and unregistered in onDestroy, so the button works only while the
        // service is alive.
        registerReceiver(onClickReceiver, intentFilter);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent == null) return;   // restarted by the system after the process was killed: no extras, nothing to download

        apkName = intent.getStringExtra("apkName");
        apkUrl = intent.getStringExtra("downLoadUrl");

        startDownLoad();
    }

    private void startDownLoad() {
        isLoading = true;
        // Auto-install lets RxDownload install the APK when it is done; the file goes to
        // download_dir under apkName.
        subscription = rxDownload.autoInstall(true)
                .maxDownloadNumber(3)
                .serviceDownload(apkUrl, apkName, download_dir.toString())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        // A new status subscription is made each time the outer call emits, and it
                        // is not stored in subscription, so the unsubscribe in onDestroy reaches
                        // only the outer one.
                        rxDownload.receiveDownloadStatus(apkUrl)
                                .subscribe(new Action1<DownloadEvent>() {
                                    @Override
                                    public void call(DownloadEvent event) {
                                        // 下载失败
                                        if (event.getFlag() == 9996) {
                                            Log.w("Error", event.getError());
                                        }
                                        updateProgress(event);
                                    }
                                });
                    }
                });
    }

    private void updateProgress(DownloadEvent event) {
        DownloadStatus downloadStatus = event.getDownloadStatus();

        Intent intent = new Intent(this, getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Flag 0 with request code 0 reuses any matching pending intent instead of replacing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        Notification notification = new Notification(R.drawable.ic_launcher, getString(R.string.app_name) + "正在下载...",
                System.currentTimeMillis());
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_download);
        contentView.setTextViewText(R.id.n_title, "更新提示:");
        contentView.setTextViewText(R.id.n_text, "当前进度:" + downloadStatus.getPercent());
        // Sizes are cast from long to int for the progress bar, with the total as the maximum.
        contentView.setProgressBar(R.id.n_progress, (int) downloadStatus.getTotalSize(), (int) downloadStatus.getDownloadSize(), false);
        if (isLoading) {
            contentView.setImageViewResource(R.id.icon_start_btn, R.drawable.start);
        } else {
            contentView.setImageViewResource(R.id.icon_start_btn, R.drawable.pause);
        }
        Intent clickIntent = new Intent(NOTIFICATION_CLICK_ACTION);
        // The button's broadcast carries no extras; the receiver acts only on the current
        // isLoading.
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(this, 0, clickIntent, 0);
        contentView.setOnClickPendingIntent(R.id.icon_start_btn, clickPendingIntent);

        notification.contentView = contentView;
        notification.contentIntent = pendingIntent;
        // The fixed id 0 makes each event update the same notification rather than adding another.
        notificationMrg.notify(0, notification);

        // The percent must match the text "100.00%" exactly; any other format leaves the
        // notification up and UpdateUtil still marked as downloading.
        if ("100.00%".equals(downloadStatus.getPercent())) {
            UpdateUtil.getInstance(this).setIsDownloading(false);
            notificationMrg.cancel(0);
        }
    }

    BroadcastReceiver onClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(NOTIFICATION_CLICK_ACTION)) {
                if (isLoading) {
                    // Pausing and resuming both use the fields kept from the last onStart, so a
                    // later start with another url changes which download the button controls.
                    rxDownload.pauseServiceDownload(apkUrl).subscribe();
                    isLoading = false;
                } else {
                    isLoading = true;
                    // the status subscription made when the download started goes on showing the resumed download
                    rxDownload.serviceDownload(apkUrl, apkName, download_dir.toString()).subscribe();
                }
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver must be unregistered here because it was registered in onCreate.
        unregisterReceiver(onClickReceiver);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
