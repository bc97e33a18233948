/*
 * Shows and clears the two status-bar notices of a voice or video call for one activity and one
 * account: an ongoing-call notice that brings the activity back, and a missed-call notice that
 * opens an intent the caller supplies. The constructor prepares the calling intent and, where
 * channels are required, registers one notification channel; both notice builders go through
 * makeNotification, which uses that channel id. The static save and remove helpers post or cancel
 * through the system NotificationManager and record each id in a process-wide map, so
 * removeAllNotify can cancel every id saved by any instance and not yet removed.
 */
package com.netease.nim.support;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 音视频通话来电、响铃的Notification管理
 */

public class MyNotificationManager {
    /**
     * Static, so it is shared by all instances; keyed by notification id, so saving the same id
     * again replaces the stored entry.
     */
    private static Map<Integer, Notification> NOTIFICATION_MAP = new HashMap<>();
    private static final int CALLING_NOTIFY_ID = 111;
    private static final int MISS_CALL_NOTIFY_ID = 112;
    private static final String NIM_CHANNEL_ID = "nim_avchat_tip_channel_001";
    private static final String NIM_CHANNEL_NAME = "聊天通知";
    private static final String NIM_CHANNEL_DESC = "chat tip notification";

    private Activity mActivity;
    private String account;
    private Intent callingIntent;
    private Intent missCallIntent;

    public MyNotificationManager(Activity activity, String account, Intent missCallIntent) {
        this.mActivity = activity;
        this.account = account;
        // Targets the activity's own class with SINGLE_TOP, so tapping the calling notice reuses
        // that activity when it is already on top instead of stacking a new copy.
        Intent intent = new Intent(activity, activity.getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.callingIntent = intent;
        this.missCallIntent = missCallIntent;

        // 创建通话通知的Channel对象
        createNIMMessageNotificationChannel(activity);
    }

    /**
     * show and save a notification
     * @param nm, the system NotificationManager
     * @param id, the notification id
     * @param notify, the notification to be saved
     */
    public static void saveNotify(NotificationManager nm, int id, Notification notify) {
        if (nm == null) {
            return;
        }
        // Posting again under an id already shown updates that notice in place; the map entry is
        // written only after the post.
        nm.notify(id, notify);
        NOTIFICATION_MAP.put(id, notify);
    }

    /**
     * remove all saved notifications
     * @param nm, the system NotificationManager
     */
    public static void removeAllNotify(NotificationManager nm) {
        if (nm == null) {
            return;
        }
        // Removing through the iterator avoids a ConcurrentModificationException while looping;
        // afterwards the map is empty and every recorded id has been cancelled.
        Iterator<Map.Entry<Integer, Notification>> iter = NOTIFICATION_MAP.entrySet().iterator();
        Map.Entry<Integer, Notification> entry;
        while (iter.hasNext()) {
            entry = iter.next();
            nm.cancel(entry.getKey());
            iter.remove();
        }
    }

    /**
     * remove a notification with the notification id
     * @param nm, the system NotificationManager
     * @param id, notification id
     */
    public static void removeNotify(NotificationManager nm, int id) {
        if (nm == null) {
            return;
        }
        nm.cancel(id);
        NOTIFICATION_MAP.remove(id);
    }

    /**
     * 激活显示通话状态通知栏，状态可更新，可被清除
     */
    public void activeCallingNotification(boolean active) {
        NotificationManager nm =
                (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (active) {
            saveNotify(nm, CALLING_NOTIFY_ID, buildCallingNotification());
        } else {
            removeNotify(nm, CALLING_NOTIFY_ID);
        }
    }

    /**
     * 激活音视频未接通知栏，可被清除
     */
    public void activeMissCallNotification(boolean active) {
        NotificationManager nm =
                (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (active) {
            // The missed-call notice needs a caller-supplied intent; with none, activating it
            // silently does nothing, while deactivating still cancels the id.
            if (missCallIntent == null) {
                return;
            }
            saveNotify(nm, MISS_CALL_NOTIFY_ID, buildMissCallNotification());
        } else {
            removeNotify(nm, MISS_CALL_NOTIFY_ID);
        }
    }

    /**
     * 构建通话状态通知栏，点击后回到当前通话界面
     */
    private Notification buildCallingNotification() {
        // 创建通话界面的Intent对象，必要参数
        callingIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Flags are ORed into the same stored intent on every build, so repeated builds add
        // nothing new.
        callingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 通知栏展示的文案信息
        String id = NimUIKit.getContactProvider().getUserDisplayName(account);
        String notifyContent = String.format(mActivity.getString(R.string.avchat_notification), id);
        String title = mActivity.getString(R.string.avchat_call);
        int rid = R.drawable.ic_launcher;

        // FLAG_UPDATE_CURRENT lets a later build refresh the extras of a matching existing
        // PendingIntent; sound and vibration are off for the ongoing-call notice.
        Notification notification = makeNotification(
                PendingIntent.getActivity(mActivity, CALLING_NOTIFY_ID, callingIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT),
                title,
                notifyContent,
                notifyContent,
                rid,
                false,
                false);
        return notification;
    }

    /**
     * 构建未接来电通知栏
     */
    private Notification buildMissCallNotification() {
        // 创建通话界面的Intent对象，必要参数
        missCallIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        missCallIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Uses CALLING_NOTIFY_ID as the request code, the same one the calling notice uses.
        PendingIntent pendingIntent3 = PendingIntent.getActivity(mActivity, CALLING_NOTIFY_ID, missCallIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // 此时需要显示标题，显示一个挂断的通知图标
        String title = mActivity.getString(R.string.avchat_no_pickup_call);
        String id = NimUIKit.getContactProvider().getUserDisplayName(account);
        String content = id + ": 【网络通话】";
        // Unlike the calling notice, this one turns on both sound and vibration.
        return makeNotification(pendingIntent3, title, content, content, R.drawable.avchat_no_pickup, true, true);
    }

    /**
     * 根据传入的参数获取不同类型的notification，默认开启灯光提示
     * @param sound 是否开启声音提示
     * @param vibrate 是否开启震动提示
     */
    private Notification makeNotification(PendingIntent pendingIntent, String title, String contentText,
                                          String tickerText, int icon, boolean sound, boolean vibrate) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mActivity, getNIMChannelId(mActivity));
        builder.setContentTitle(title).setContentText(contentText).setAutoCancel(true).setContentIntent(pendingIntent)
                .setTicker(tickerText).setSmallIcon(icon);
        // Lights are always on; for example sound=true, vibrate=true gives LIGHTS|VIBRATE|SOUND,
        // and false, false gives LIGHTS alone.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        builder.setDefaults(sound ? defaults | Notification.DEFAULT_SOUND : defaults);

        return builder.build();
    }

    /**************************** 适配Android 8.0 推送 start **********************************
     ***********************************************************************************************/
    private String getNIMChannelId(Context context) {
        // Returns null when channels do not apply, so the builder gets no channel on older systems
        // or targets.
        return (isBuildAndTargetO(context)) ? NIM_CHANNEL_ID : null;
    }

    private void createNIMMessageNotificationChannel(Context context) {
        if (!isBuildAndTargetO(context)) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // Once a channel exists, its settings belong to the user, so an existing channel is left
        // untouched and never rebuilt.
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(NIM_CHANNEL_ID);
        // 如果已经创建过了，那么就直接return
        if (notificationChannel != null) {
            return;
        }

        notificationChannel = buildNIMMessageChannel();
        notificationManager.createNotificationChannel(notificationChannel);
    }

    private NotificationChannel buildNIMMessageChannel() {
        //注意: 一旦channel被创建了，那么调用该channel所具备的功能都只能由用户在setting里面进行控制，app已经没有权限去干涉了
        NotificationChannel notificationChannel = new NotificationChannel(NIM_CHANNEL_ID,
                NIM_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(NIM_CHANNEL_DESC);
        notificationChannel.enableVibration(true); //设置震动
        notificationChannel.setShowBadge(false); //不显示桌面Icon提示
        return notificationChannel;
    }

    //判断系统版本与目标版本是否都在26以上
    private boolean isBuildAndTargetO(Context context) {
        // Both the device's SDK level and the app's targetSdkVersion must be at least 26, the
        // level where notification channels take effect.
        return Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26;
    }
    /**************************** 适配Android 8.0 推送 end ************************************
     ***********************************************************************************************/
}
