/*
 * Runs an in-app APK update through a single shared instance. It checks the network and may ask
 * about mobile data first. A forced update then downloads in the foreground behind a
 * non-cancelable progress dialog. Any other update is handed to the RxDownload background service,
 * and its progress is mirrored in an ongoing notification. Both paths end in checkIsAndroidO,
 * which gets install permission on Android 8.0+ when needed and opens the package installer on the
 * saved file. State is shared through fields: apkUrl and apkName are set by startDownLoad and read
 * by every later step, subscription holds the active Rx stream, and downloading and isCompleted
 * steer the notification button and the dialog button.
 */
package com.taldetor.jzhf.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.service.UpdateService;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.ShowProgressDialog;

import java.io.File;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import zlc.season.rxdownload.RxDownload;
import zlc.season.rxdownload.entity.DownloadEvent;
import zlc.season.rxdownload.entity.DownloadStatus;

public class UpdateUtil {
   /**
    * The one shared instance; it is built on the first getInstance call.
    */
   private static  UpdateUtil updateUtil;
   /**
    * getInstance replaces this on each call, so dialogs and intents use the latest caller's
    * context. The install-permission request only runs when it is an Activity.
    */
   private Context mContext;
   /**
    * The notification's start/pause button fires this action, and onClickReceiver matches it. The
    * same string is used for the filter and the PendingIntent, so they must stay equal.
    */
   private final String NOTIFICATION_CLICK_ACTION = "com.taldetor.jzhf.startCommonDownload";
   private final RxDownload rxDownload;
   /**
    * Both download paths save here. The installer finds the file again as download_dir + "/" +
    * apkName, so the folder and the name must match what was downloaded.
    */
   private final File download_dir = new File(Environment.getExternalStorageDirectory() + "/精装好房/apk/");
   /**
    * Only one stream is tracked. startServiceDownLoad cancels it first, and receiveDownloadStatus
    * then overwrites it with the status stream.
    */
   private Subscription subscription;
   private String apkUrl, apkName;
   private boolean downloading,isCompleted, mForce;
   private ShowProgressDialog showProgressDialog;
   private ProgressBar mProgressBar;
   private TextView mDownloadTxt;
   /**
    * Holds the last notification layout that was built. onClickReceiver changes its button image.
    */
   private RemoteViews mContentView;
   /**
    * Keeps onClickReceiver from being registered again on every progress event. It also lets
    * unregisterClickReceiver skip the unregister call when nothing is registered.
    */
   private boolean clickReceiverRegistered;
   private NotificationManager notificationMrg;
   public static final String name = "channel_name_1";
   public static final String id = "channel_1";
   private UpdateUtil(Context context){
       this.mContext = context;
       // The library is bound to the application context, and this happens only on the first call.
       // Later context swaps don't change it.
       rxDownload = RxDownload.getInstance().context(context.getApplicationContext());
       notificationMrg = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

   }
   /**
    * The first call builds the instance. Later calls only swap mContext, so rxDownload and
    * notificationMrg keep the first caller's context.
    */
   public static UpdateUtil getInstance(Context context){
       if (updateUtil==null)
              updateUtil = new UpdateUtil(context);
       else
              updateUtil.mContext = context;
       return updateUtil;
   }
    /**
     * Stores the url, file name and force flag before any check, because the dialog callbacks and
     * later steps read them from the fields. An APN type of -1 stops with a toast. A type of 2
     * asks whether to open WiFi settings or continue on mobile data. Any other value starts at
     * once.
     */
    public void startDownLoad(String downLoadUrl,String name,boolean force){
        this.apkUrl = downLoadUrl;
        this.apkName = name;
        this.mForce = force;
        if (SystemInfo.getAPNType(mContext)==-1){
            Toast.makeText(mContext, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }else {
            if (SystemInfo.getAPNType(mContext)==2){

            final    CenterTipsDialog  centerTipsDialog = new CenterTipsDialog(mContext);
                centerTipsDialog.show();
                centerTipsDialog.setContents("您当前连接的是数据流量，是否需要设置WIFI？");

                centerTipsDialog.setNegative("流量下载");
                centerTipsDialog.setPositive("去设置");

                centerTipsDialog.setContentCenter();

                centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                    @Override
                    public void onSelectedCancel() {
                        centerTipsDialog.dismiss();
                        // Choosing mobile data continues exactly as a WiFi connection would.
                        initDownLoad();
                    }

                    @Override
                    public void onSelectedOk() {
                        centerTipsDialog.dismiss();
                       Intent intent = new Intent();
                       // Opens the system WiFi picker. No download starts on this branch, so
                       // startDownLoad has to be called again after connecting.
                       intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                        mContext.startActivity(intent);
                    }
                });

            }else {
                initDownLoad();
            }
        }

    }
    /**
     * Forced updates download in the foreground behind the dialog. Other updates go straight to
     * the background service. The dialog is built once and shown again on later forced calls,
     * which keeps its listeners and views.
     */
    private  void initDownLoad(){
        if (mForce) {
            if (showProgressDialog == null) {
                showProgressDialog = new ShowProgressDialog(mContext);
                showProgressDialog.show();
                // Because mForce is true here, the back key and outside taps can't close the
                // dialog.
                showProgressDialog.setCancelable(!mForce);
                showProgressDialog.setCanceledOnTouchOutside(!mForce);
                mProgressBar = showProgressDialog.getProgressBar();
                mDownloadTxt = showProgressDialog.getContent();
                if (mForce) {
                    showProgressDialog.setNegativeButtonText("取消下载");
                } else {
                    showProgressDialog.setNegativeButtonText("后台下载");
                }
                showProgressDialog.setNegativeButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Once the download is complete, the button acts as install and retries
                        // checkIsAndroidO. Before that, a forced update ends the process with
                        // System.exit(0). A non-forced one is dismissed, and the dismiss listener
                        // turns that into a background download.
                        if (isCompleted)
                            checkIsAndroidO();
                        else{
                        if (mForce)
                            System.exit(0);
                        else
                            showProgressDialog.dismiss();
                        }
                    }
                });
                showProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissing a non-forced dialog hands the download to the service.
                        if (!mForce){
                            startServiceDownLoad();
                        }
                    }
                });
            }else {
                showProgressDialog.show();
            }
            // Runs for both a new dialog and a reused one, so each forced call starts a fresh
            // foreground download.
            startCommonDownload();
        }else{
            startServiceDownLoad();
        }
    }
    /**
     * On 8.0+ this registers channel id with high importance and sound turned off, so the frequent
     * progress posts make no sound. Registering the same id again doesn't create a second channel.
     */
    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null,null);
            notificationMrg.createNotificationChannel(channel);
        }
    }


    /**
     * 中介层处理8.0版本通知兼容问题
     */

    @TargetApi(Build.VERSION_CODES.O)
    private Notification.Builder getChannelNotification() {
        return new Notification.Builder(mContext.getApplicationContext(), id)
                .setAutoCancel(true);
    }
    /**
     * 中介层处理非8.0及以上版本通知兼容问题
     */
    private NotificationCompat.Builder getNotification_25() {
        return new NotificationCompat.Builder(mContext.getApplicationContext())
                .setAutoCancel(true);
    }
    /**
     * Picks the builder by SDK level. On 8.0+ the channel is created first, because the platform
     * won't show a notification posted to an unregistered channel.
     */
    public Notification getNotification() {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            notification = getChannelNotification().build();
        } else {
            notification = getNotification_25().build();
        }
        return notification;
    }
    private void startCommonDownload(){
        // Creates the whole folder tree on first use.
        if (!download_dir.exists()) download_dir.mkdirs();
        // The download runs on the IO scheduler, and status is delivered on the main thread so the
        // dialog's views can be updated directly.
        subscription = rxDownload.defaultSavePath(download_dir.toString())
                .maxDownloadNumber(3)
                .download(apkUrl,apkName,download_dir.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadStatus>() {
                    @Override
                    public void onNext(DownloadStatus status) {
                        // Chunked transfers have no known total, so the bar goes indeterminate.
                        // For example, 3145728 of 10485760 bytes sets the max to 10485760 and the
                        // progress to 3145728, while the text shows the library's percent string.
                        mProgressBar.setIndeterminate(status.isChunked);
                        mProgressBar.setMax((int) status.getTotalSize());
                        mProgressBar.setProgress((int) status.getDownloadSize());

                        mDownloadTxt.setText("已下载"+status.getPercent());
                    }

                    @Override
                    public void onCompleted() {
                        // Switches the button to install. If the first install attempt is left,
                        // the click listener sees isCompleted and calls checkIsAndroidO again.
                        showProgressDialog.setTitle("下载完成");
                        showProgressDialog.setNegativeButtonText("安装");
                        isCompleted = true;
                        checkIsAndroidO();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the dialog is closed, and isCompleted stays false.
                        if (showProgressDialog != null) {
                            showProgressDialog.dismiss();

                        }
                    }
                });
    }
    /**
     * Cancels the active stream first so an old status subscription stops updating the
     * notification. It then queues the file in the library's download service. When the service
     * accepts it, a toast is shown, downloading becomes true and progress is followed through
     * receiveDownloadStatus.
     */
    private void startServiceDownLoad(){
        cancelSubscription();
        if (!download_dir.exists()) download_dir.mkdirs();
        subscription = rxDownload
                .maxDownloadNumber(3)
                .serviceDownload(apkUrl,apkName,download_dir.toString())   // 放入后台下载DownloadService
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object s) {
                        Toast.makeText(mContext, "后台开始下载，可在通知栏查看进度", Toast.LENGTH_SHORT).show();
                        downloading = true;
                        receiveDownloadStatus();
                    }
                });
    }

    /**
     * Replaces subscription with a status stream keyed by apkUrl. An event flagged 9996 reads its
     * error, clears downloading, stops listening, removes notification 0, drops the click receiver
     * and shows a toast. Every other event redraws the notification.
     */
    private void receiveDownloadStatus() {
        subscription = rxDownload.receiveDownloadStatus(apkUrl)
                .subscribe(new Action1<DownloadEvent>() {
                    @Override
                    public void call(DownloadEvent event) {
                        if (event.getFlag() == 9996) {
                            Throwable error = event.getError();
                            downloading = false;
                            cancelSubscription();
                            notificationMrg.cancel(0);
                            unregisterClickReceiver();
                            Toast.makeText(mContext, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                            Log.w("Error", error);
                        } else {
                            updateProgressNew(event);
                        }
                    }
                });
    }

    /**
     * Builds the progress notification with the legacy Notification constructor and no channel. It
     * registers onClickReceiver on mContext directly, without the clickReceiverRegistered flag.
     */
    private void updateProgress(DownloadEvent event) {
        DownloadStatus downloadStatus = event.getDownloadStatus();
        // Tapping the notification reopens the class of mContext. SINGLE_TOP reuses that activity
        // when it is already on top.
        Intent notificationIntent = new Intent(mContext, mContext.getClass());
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, 0);
        Notification notification = new Notification(R.drawable.ic_launcher,
                mContext.getString(R.string.app_name) + "正在下载...",
                System.currentTimeMillis());
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        mContentView = new RemoteViews(mContext.getPackageName(), R.layout.notification_download);
        mContentView.setTextViewText(R.id.n_title, "更新提示:");
        mContentView.setTextViewText(R.id.n_text, "当前进度:" + downloadStatus.getPercent());
        mContentView.setProgressBar(R.id.n_progress, (int) downloadStatus.getTotalSize(), (int) downloadStatus.getDownloadSize(), false);
        if (downloading) {
            mContentView.setImageViewResource(R.id.icon_start_btn, R.drawable.start);
        } else {
            mContentView.setImageViewResource(R.id.icon_start_btn, R.drawable.pause);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NOTIFICATION_CLICK_ACTION);
        mContext.registerReceiver(onClickReceiver,intentFilter);

        Intent clickIntent = new Intent(NOTIFICATION_CLICK_ACTION);
        PendingIntent broadcastIntent = PendingIntent.getBroadcast(mContext, 0, clickIntent, 0);
        mContentView.setOnClickPendingIntent(R.id.icon_start_btn, broadcastIntent);
        notification.contentView = mContentView;
        notification.contentIntent = pendingIntent;
        notificationMrg.notify(0, notification);
        // Completion is detected only when the library's percent text equals "100.00%" exactly.
        if ("100.00%".equals(downloadStatus.getPercent())) {
            isCompleted = true;
            checkIsAndroidO();
            notificationMrg.cancel(0);
        }
    }

    /**
     * 通过 getNotification() 创建进度通知，兼容 8.0 通知渠道，
     * 并为每次更新重建 mContentView
     */
    private void updateProgressNew(DownloadEvent event) {
        // The icon, ticker, flags and time are set on the already built Notification.
        // FLAG_ONGOING_EVENT keeps it from being swiped away during the download.
        Notification notification = getNotification();
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = mContext.getString(R.string.app_name) + "正在下载...";
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.when = System.currentTimeMillis();

        DownloadStatus downloadStatus = event.getDownloadStatus();
        Intent notificationIntent = new Intent(mContext, mContext.getClass());
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, 0);
        mContentView = new RemoteViews(mContext.getPackageName(), R.layout.notification_download);
        notification.contentView = mContentView;

        notification.contentView.setTextViewText(R.id.n_title, "更新提示:");
        notification.contentView.setTextViewText(R.id.n_text, "当前进度:" + downloadStatus.getPercent());
        notification.contentView.setProgressBar(R.id.n_progress, (int) downloadStatus.getTotalSize(), (int) downloadStatus.getDownloadSize(), false);
        // The button image follows downloading: start while running, pause while paused.
        // onClickReceiver uses the same mapping when it toggles.
        if (downloading) {
            notification.contentView.setImageViewResource(R.id.icon_start_btn, R.drawable.start);
        } else {
            notification.contentView.setImageViewResource(R.id.icon_start_btn, R.drawable.pause);
        }

        // Registers on the application context, the same one unregisterClickReceiver uses, so the
        // receiver can still be removed after mContext has been replaced.
        if (!clickReceiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(NOTIFICATION_CLICK_ACTION);
            mContext.getApplicationContext().registerReceiver(onClickReceiver, intentFilter);
            clickReceiverRegistered = true;
        }

        Intent clickIntent = new Intent(NOTIFICATION_CLICK_ACTION);
        // Request code 0 with no flags gives the same broadcast PendingIntent on every update.
        PendingIntent broadcastIntent = PendingIntent.getBroadcast(mContext, 0, clickIntent, 0);
        notification.contentView.setOnClickPendingIntent(R.id.icon_start_btn, broadcastIntent);
        notification.contentIntent = pendingIntent;

        // Every event posts under the fixed id 0, so it replaces the same notification. The error
        // and completion paths cancel that id.
        notificationMrg.notify(0, notification);
        // At exactly "100.00%" the receiver is removed and installation starts. The final update
        // that was just posted is then cancelled.
        if ("100.00%".equals(downloadStatus.getPercent())) {
            isCompleted = true;
            unregisterClickReceiver();
            checkIsAndroidO();
            notificationMrg.cancel(0);
        }
    }
    /**
     * Toggles between pause and resume. Pausing calls the library's pauseServiceDownload. Resuming
     * calls startServiceDownLoad, which queues the same url again and resubscribes to its status.
     * Only mContentView is changed here and it is not posted again, so the visible icon changes
     * only on the next notify.
     */
    BroadcastReceiver onClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(NOTIFICATION_CLICK_ACTION)){
                if (downloading){
                    downloading = false;
                    rxDownload.pauseServiceDownload(apkUrl).subscribe();
                    mContentView.setImageViewResource(R.id.icon_start_btn,R.drawable.pause);
                }else{
                    downloading = true;
                    startServiceDownLoad();
                    mContentView.setImageViewResource(R.id.icon_start_btn,R.drawable.start);
                }
            }
        }
    };
    /**
     * Stops the current stream and starts UpdateService, passing the file name and url as the
     * extras apkName and downLoadUrl.
     */
    private void serviceDownLoad(){
        cancelSubscription();
        Intent intent = new Intent(mContext, UpdateService.class);
        intent.putExtra("apkName",apkName);
        intent.putExtra("downLoadUrl",apkUrl);
        mContext.startService(intent);
    }

    /**
     * Does nothing when no stream exists or when it has already ended.
     */
    private void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
    /**
     * Unregisters from the application context, the same context updateProgressNew registered on,
     * and then clears the flag.
     */
    private void unregisterClickReceiver() {
        if (clickReceiverRegistered) {
            mContext.getApplicationContext().unregisterReceiver(onClickReceiver);
            clickReceiverRegistered = false;
        }
    }
    private void pause(){
        rxDownload.pauseServiceDownload(apkUrl).subscribe();
    }
    /**
     * Opens the installer on download_dir/apkName. From Android 7.0 a file Uri can't be given to
     * another app, so the file goes through the FileProvider authority with a read grant. Older
     * versions use the file Uri directly. NEW_TASK allows the start from a non-Activity context.
     */
    private void installApk(){
        File installFile = new File(download_dir.toString() + "/" + apkName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.taldetor.jzhf.fileProvider", installFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(installFile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }
    /**
     * Returns at once when there is no context, and installs directly below 8.0. On 8.0+ it
     * installs if the app may already request installs. Otherwise it asks MyPermissionManager, but
     * only when mContext is an Activity. Either answer opens the installer, and on denial the same
     * content-Uri intent is built inline.
     */
    private void checkIsAndroidO(){
        if (mContext==null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = mContext.getPackageManager().canRequestPackageInstalls();
            if (b){
               installApk();
            }else{
                if (mContext instanceof Activity) {
                    MyPermissionManager.getInstance().
                            requestInstallPermissions((Activity) mContext, hasInstallPermission -> {
                                if (hasInstallPermission) {
                                    installApk();
                                } else {
                                    File installFile = new File(download_dir.toString() + "/" + apkName);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Uri contentUri = FileProvider.getUriForFile(mContext, "com.taldetor.jzhf.fileProvider", installFile);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                                    mContext.startActivity(intent);
                                }
                            });
                }
            }
        }else{
            installApk();
        }
    }

    /**
     * Has a side effect: after completion, every call tries the install again before returning the
     * flag.
     */
    public boolean isDownloading() {
        if (isCompleted)
        checkIsAndroidO();

        return downloading;
    }

    /**
     * Only writes the flag. No stream is started or stopped.
     */
    public void setIsDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
