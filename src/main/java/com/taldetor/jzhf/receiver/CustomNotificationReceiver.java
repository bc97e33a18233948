/*
 * Handles custom system notifications from the NetEase NIM SDK, which arrive as a broadcast whose
 * action is built from the package name. A notification from the sys_checkonline account triggers
 * a request to cancel message sending; one from sys_yunxin_push has its JSON content parsed into a
 * GetuiPushModel and routed by groupId. Group 1 (entrust) may store the message locally,
 * broadcasts a refresh and, unless the user is already on a chat or entrust screen, shows a
 * status-bar notification and an in-app dialog. Group 2 (new house) saves unread-tip data,
 * broadcasts and always notifies. Tapping the notification opens a two-activity stack chosen from
 * message type and login state.
 */
package com.taldetor.jzhf.receiver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.taldetor.jzhf.AppLifecycleTracker;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.data.repository.PushMessageRepository;
import com.taldetor.jzhf.model.GetuiPushModel;
import com.taldetor.jzhf.model.PushMessageModel;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.yunxin.ui.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/**
 * 自定义系统通知广播接收器
 */
public class CustomNotificationReceiver extends BroadcastReceiver {

    /**
     * Holds the dialog built by the latest showEntrustDialog call so its button listener can
     * dismiss it; each call replaces it with a new dialog.
     */
    private CenterTipsDialog centerTipsDialog;
    /**
     * Channel id used both to create the NotificationChannel and to build the notification on
     * Android 8.0 and later; the two must match or the notification is not shown.
     */
    private String id = "00x3";
    /**
     * User-visible channel name passed to NotificationChannel.
     */
    private String name = "uu_push_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        // 自定义通知栏消息处理
        if ((context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION").equals(intent.getAction())) {
            // The SDK delivers the notification as a Serializable extra under this key.
            CustomNotification notification = (CustomNotification) intent.getSerializableExtra("com.netease.nim.EXTRA.BROADCAST_MSG");
            try {
                // Account names are compared ignoring case; the cancel request's result is
                // discarded and its errors are swallowed by the empty onError.
                if ("sys_checkonline".equalsIgnoreCase(notification.getFromAccount())) {
                    PublishdoneRepository.getInstance().cancleMessageSend().subscribe(new DefaultSubscriber<Object>() {
                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
                // 云信推送
                if ("sys_yunxin_push".equalsIgnoreCase(notification.getFromAccount())) {
                    String ext = notification.getContent();
                    GetuiPushModel getuiPushModel = null;
                    try {
                        // Any parse failure is caught here and the broadcast is dropped without
                        // routing.
                        getuiPushModel = new Gson().fromJson(ext, GetuiPushModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    choosePushGroup(context, getuiPushModel);
                }
            } catch (JSONException e) {
                LogUtil.e("demo", e.getMessage());
            }
        }
    }

    private void choosePushGroup(Context context, GetuiPushModel getuiPushModel) {
        // groupId 1 routes to entrust handling and 2 to new-house handling; any other value does
        // nothing, so no broadcast or notification is produced.
        switch (getuiPushModel.getGroupId()){
          case 1:
              doEntrust(context, getuiPushModel);
              break;
          case 2:
              doNewHouse(context, getuiPushModel);
              break;
      }
    }

    /**
     * 处理新房的推送
     * @param context
     * @param getuiPushModel
     */
    private void doNewHouse(Context context, GetuiPushModel getuiPushModel) {
        // Tip data is written before the broadcast so that any receiver reading these preferences
        // on that broadcast sees the new values.
        saveSystemMessageTips(context, getuiPushModel);
        // Unlike the entrust path, new-house pushes are notified whatever screen is open and get
        // no in-app dialog.
        MyApplication.getContext().sendBroadcast(new Intent("com.taldetor.uuhf.car_reservation_action"));
        showNotification(context, getuiPushModel);
    }

    /**
     * 存储消息中心的未读小点
     * @param context
     * @param getuiPushModel
     */
    private void saveSystemMessageTips(Context context, GetuiPushModel getuiPushModel) {
        // Both date and detail content must be non-empty, otherwise neither preference is written,
        // so the stored pair never mixes values from two different pushes.
        if(!TextUtils.isEmpty(getuiPushModel.getDate()) && !TextUtils.isEmpty(getuiPushModel.getDetailContent())) {
            PrefUtils.setPrefSystemData(context, getuiPushModel.getDate());
            PrefUtils.setPrefSystemDetailContent(context, getuiPushModel.getDetailContent());
        }
    }

    /**
     * 处理委托推送
     * @param context
     * @param getuiPushModel
     */
    private void doEntrust(Context context, GetuiPushModel getuiPushModel) {
        // 存储需要保留的推送消息
        if("ENTRUST_B_PAY_ITENT_MONEY".equals(getuiPushModel.getMsgType())
                || "BROKER_COMPLAINT_CUSTER".equals(getuiPushModel.getMsgType())
                || "BROKER_COMPLAINT_DEAL_RESULT".equals(getuiPushModel.getMsgType())) {
                    // Only these three message types are kept in the PUSH_MESSAGE_MODEL table,
                    // keyed by pushLogId as text with isShow "0"; the concatenation with "" turns
                    // a null pushLogId into the text "null".
                    PushMessageRepository.getInstance().addPushMessage(new PushMessageModel(getuiPushModel.getPushLogId() + "",
                            getuiPushModel.getMsgType(), "0", getuiPushModel.getDetailContent(), getuiPushModel.getIntentionMoney(), getuiPushModel.getDetailTitle()));

        }
        // The refresh broadcast goes out for every entrust push, stored or not, and before any
        // screen check, so open screens update even when no notification follows.
        MyApplication.getContext().sendBroadcast(new Intent("com.taldetor.uuhf.entrust_refresh_action")
                .putExtra("date", getuiPushModel.getDate())
                .putExtra("detail_content", getuiPushModel.getDetailContent())
                .putExtra("pushLogId", getuiPushModel.getPushLogId())
                .putExtra("fromArchiveId", getuiPushModel.getFromArchiveId())
                .putExtra("recomInfoId", getuiPushModel.getRecomInfoId())
                .putExtra("msgType", getuiPushModel.getMsgType())
                .putExtra("headerUrl", getuiPushModel.getHeaderUrl())
                .putExtra("vipCaseId", getuiPushModel.getVipCaseId())
                .putExtra("haveTips", true)
                .putExtra("isFromB", true));
        // These checks stop both the notification and the dialog when no current activity is
        // tracked, or when the user is in chat or on an entrust or register screen; in those cases
        // only the broadcast above reaches the app.
        AppLifecycleTracker appLifecycleTracker = MyApplication.getContext().getAppLifecycleTracker();
        if (appLifecycleTracker == null) return;
        final Activity currentActivity = appLifecycleTracker.getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        if (currentActivity instanceof P2PMessageActivity) {
            return;
        }
        if (currentActivity instanceof EntrustDetailActivity) {
            return;
        }
        if (currentActivity instanceof EntrustActivity) {
            return;
        }
        if (currentActivity instanceof RegisterSaleOrLeaseActivity) {
            return;
        }
        // The notification is posted before the dialog; showEntrustDialog repeats the same screen
        // checks on its own.
        showNotification(context, getuiPushModel);
        showEntrustDialog(getuiPushModel);
    }

    /**
     * The dialog is built on the current foreground activity because a dialog needs an activity
     * window, which the receiver's context does not provide.
     */
    private void showEntrustDialog(final GetuiPushModel pushModel) {
        AppLifecycleTracker appLifecycleTracker = MyApplication.getContext().getAppLifecycleTracker();
        if (appLifecycleTracker == null) return;
        final Activity currentActivity = appLifecycleTracker.getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        if (currentActivity instanceof P2PMessageActivity) {
            return;
        }
        if (currentActivity instanceof EntrustDetailActivity) {
            return;
        }
        if (currentActivity instanceof EntrustActivity) {
            return;
        }
        if (currentActivity instanceof RegisterSaleOrLeaseActivity) {
            return;
        }
        centerTipsDialog = new CenterTipsDialog(currentActivity);
        // Not cancelable, so it closes only through one of its two buttons.
        centerTipsDialog.setCancelable(false);
        if(!centerTipsDialog.isShowing()){
            centerTipsDialog.show();
        }
        centerTipsDialog.setDialogTitle(pushModel.getDetailTitle());
        centerTipsDialog.setContents(pushModel.getDetailContent());
        centerTipsDialog.setNegative("取消");
        centerTipsDialog.setPositive("立即查看");
        centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                centerTipsDialog.dismiss();
            }

            @Override
            public void onSelectedOk() {
                centerTipsDialog.dismiss();
                // Opens the entrust detail for this pushLogId from the activity captured when the
                // dialog was built.
                currentActivity.startActivity(EntrustDetailActivity.getCallDetail(currentActivity, pushModel.getPushLogId(),""));
            }
        });
    }

    /**
     * MainActivity intent flagged as coming from a push; used alone when the push carries a URL
     * and as the fallback target in the entrust stack.
     */
    Intent makeIntent(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("intent_params_get_gettui_push", true);//标识来自于推送
        return intent;
    }

    Intent[] makeIntentStack(Context context, GetuiPushModel pushModel){
        // Two intents for PendingIntent.getActivities: index 0 is the bottom of the new back stack
        // and index 1, filled by groupId, is the screen shown on top.
        Intent[] intents = new Intent[2];
        // makeRestartActivityTask adds NEW_TASK and CLEAR_TASK, so pressing back from the target
        // screen lands on a fresh MainActivity rather than the old task.
        intents[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        intents[0].putExtra("intent_params_get_gettui_push", true);
        switch (pushModel.getGroupId()){
          case 1:
              setEntrustIntent(context, pushModel, intents);
              break;
          case 2:
              setNewHouseIntent(context, pushModel, intents);
              break;
      }
      return intents;
    }

    /**
     * 设置新房的跳转操作
     * @param context
     * @param pushModel
     * @param intents
     */
    private void setNewHouseIntent(Context context, GetuiPushModel pushModel, Intent[] intents) {
        // New-house pushes put a second MainActivity carrying the push flag on top of the
        // restarted one.
        intents[1] = new Intent(context, MainActivity.class).putExtra("intent_params_get_gettui_push", true);
    }

    /**
     * 委托的跳转
     * @param context
     * @param pushModel
     * @param intents
     */
    private void setEntrustIntent(Context context, GetuiPushModel pushModel, Intent[] intents) {
        // An empty pushLogId or a BROKER_RECEIVE type opens EntrustActivity when user info exists,
        // else the login screen; otherwise pushLogId and showDetail both different from "0" open
        // the detail screen, e.g. pushLogId "57" with showDetail "1" goes to detail, while
        // showDetail "0" falls back to MainActivity.
        if(!TextUtils.isEmpty(pushModel.getPushLogId())) {
            // 经纪人接客的推送
            if("BROKER_RECEIVE".equals(pushModel.getMsgType())) {
                // Non-null user info is treated as being logged in.
                if(PersonalRepository.getInstance().getUserInfos() != null) {
                    intents[1] = new Intent(context, EntrustActivity.class);
                } else {
                    intents[1] = new Intent(context, LoginActivityForWechatOrAli.class);
                }

            }else if(!"0".equals(pushModel.getPushLogId()) && !"0".equals(pushModel.getShowDetail())){
                intents[1] = EntrustDetailActivity.getCallDetail(context, pushModel.getPushLogId(), "");
            } else {
                intents[1] = makeIntent(context);
            }
        } else {
            if(PersonalRepository.getInstance().getUserInfos() != null) {
                intents[1] = new Intent(context, EntrustActivity.class);
            } else {
                intents[1] = new Intent(context, LoginActivityForWechatOrAli.class);
            }
        }
    }

    private void showNotification(Context context, GetuiPushModel getuiPushModel){
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        // The cast requires ic_launcher to resolve to a BitmapDrawable; the bitmap becomes the
        // large icon.
        Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();
        PendingIntent pendingIntent;

        // A non-empty URL sends the tap to MainActivity alone; otherwise the tap opens the whole
        // intent stack.
        if(!TextUtils.isEmpty(getuiPushModel.getUrl())){
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so a
            // tap always carries the latest push's extras.
            pendingIntent = PendingIntent.getActivity(context, 0, makeIntent(context), PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivities(context, 0, makeIntentStack(context, getuiPushModel),
                    PendingIntent.FLAG_CANCEL_CURRENT);
        }

        // Android 8.0 and later require a channel; creating one whose id already exists is a
        // no-op, so doing it on every push is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            notification = new NotificationCompat.Builder(context, id)//这里的ChannelID与NotificationChannel的id必须一致
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.drawable.notifacaton_small)//没这个，消息将无法显示在弹出的通知条中，会提示您设置了一个无效的通知图标
                    .setContentTitle(TextUtils.isEmpty(getuiPushModel.getDetailTitle()) ? "" : getuiPushModel.getDetailTitle())
                    .setContentText(getuiPushModel.getDetailContent())
                    .setAutoCancel(true)//表示可隐藏 在下拉菜单中点击曾经被打开过之后就可以将其删除
                    .setTicker(getuiPushModel.getDetailContent())
                    .setContentIntent(pendingIntent).build();
        } else {
            // Below Android 8.0 the notification is also ongoing, so it cannot be swiped away and
            // is cleared only by tapping it.
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle(TextUtils.isEmpty(getuiPushModel.getDetailTitle()) ? "" : getuiPushModel.getDetailTitle())
                    .setContentText(getuiPushModel.getDetailContent())
                    .setSmallIcon(R.drawable.notifacaton_small)
                    .setLargeIcon(bitmap)
                    .setAutoCancel(true)//表示可隐藏 在下拉菜单中点击曾经被打开过之后就可以将其删除
                    .setTicker(getuiPushModel.getDetailContent())
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)//将Ongoing设为true 那么notification将不能滑动删除
                    .build();
        }

        // Assigning defaults replaces whatever defaults the builder set, leaving sound only.
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Every push uses id 1, so each new notification replaces the previous one instead of
        // stacking.
        int notifiId = 1;
        manager.notify(notifiId, notification);
    }

}
