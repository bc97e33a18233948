/*
 * Handles broadcasts from the push SDK. For a message with a payload it sends a receipt back to
 * the push service, parses the payload JSON into a GetuiPushModel and dispatches on its group id.
 * Group 1 broadcasts an entrust refresh with the payload fields, and group 2 saves the tip text to
 * preferences and sends a reservation broadcast. Both groups then post a notification, and its tap
 * target comes from makeIntent or makeIntentStack. For a client id it stores the id in
 * MyApplication.token and reports it to the server, sending the old id as well when a different
 * one was saved.
 */
package com.taldetor.jzhf.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.GetuiPushModel;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.util.PrefUtils;
import com.igexin.sdk.PushManager;

/**
 * location : com.taldetor.jzhf.receiver
 * des : 个推推送广播接收器
 */
public class GetuiPushReceiver extends BroadcastReceiver {

    /**
     * Used only to log the client id.
     */
    private static final String TAG = GetuiPushReceiver.class.getSimpleName();

    // “懒汉式”单例
    private static GetuiPushReceiver instance = null;

    /**
     * Lazy creation under the class lock, so concurrent first calls still share one instance; the
     * receiver keeps no per-message state in fields.
     */
    public static synchronized GetuiPushReceiver getInstance() {
        if (instance == null) {
            instance = new GetuiPushReceiver();
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // A missing "action" key reads as 0 and falls to the default branch, so nothing happens.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");
                String taskId = bundle.getString("taskid");
                String messageId = bundle.getString("messageid");


                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // Bytes are decoded with the platform default charset before the JSON is
                    // parsed.
                    String data = new String(payload);

                    GetuiPushModel getuiPushModel;
                    // If the JSON does not match the model, Gson throws; the trace is printed and
                    // the broadcast ends with no refresh and no notification.
                    try {
                        getuiPushModel = new Gson().fromJson(data, GetuiPushModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    choosePushGroup(context, getuiPushModel);

                }

                break;
            case 10002:
                // 获取ClientID(CID)，并上传到服务器
                String cid = bundle.getString("clientid");
                Log.d(TAG, cid);
                // The id is kept in MyApplication.token even when sendDeviceToken later skips the
                // upload because the id is empty.
                MyApplication.token = cid;
                sendDeviceToken(context, MyApplication.token);
                break;

            default:
                break;
        }

    }

    /**
     * 按推送分组处理：1 委托，2 新房
     *
     * @param context       上下文
     * @param getuiPushModel 实体
     */
    private void choosePushGroup(Context context, GetuiPushModel getuiPushModel) {
        // Group ids other than 1 and 2 are dropped here, so such pushes send no broadcast and post
        // no notification.
        switch (getuiPushModel.getGroupId()) {
            case 1:
                doEntrust(context, getuiPushModel);
                break;
            case 2:
                doNewHouse(context, getuiPushModel);
                break;
            default:
                break;
        }

    }

    private void doNewHouse(Context context, GetuiPushModel getuiPushModel) {
        // The tip is saved before the broadcast is sent, so a receiver of the reservation action
        // can already read the new values from preferences.
        saveSystemMessageTips(context, getuiPushModel);

        Intent mIntent = new Intent("com.taldetor.uuhf.car_reservation_action");
        MyApplication.getContext().sendBroadcast(mIntent);

        showNotification(context, getuiPushModel);
    }

    private void saveSystemMessageTips(Context context, GetuiPushModel getuiPushModel) {
        // Both date and content must be non-empty; otherwise the tip saved earlier stays as it
        // was.
        if (!TextUtils.isEmpty(getuiPushModel.getDate()) && !TextUtils.isEmpty(getuiPushModel.getDetailContent())) {
            PrefUtils.setPrefSystemData(context, getuiPushModel.getDate());
            PrefUtils.setPrefSystemDetailContent(context, getuiPushModel.getDetailContent());
        }
    }

    private void doEntrust(Context context, GetuiPushModel getuiPushModel) {

        // 发广播刷新
        Intent intent = new Intent("com.taldetor.uuhf.entrust_refresh_action")
                .putExtra("date", getuiPushModel.getDate())
                .putExtra("detail_content", getuiPushModel.getDetailContent())
                .putExtra("pushLogId", getuiPushModel.getPushLogId())
                .putExtra("fromArchiveId", getuiPushModel.getFromArchiveId())
                .putExtra("recomInfoId", getuiPushModel.getRecomInfoId())
                .putExtra("msgType", getuiPushModel.getMsgType())
                .putExtra("vipCaseId", getuiPushModel.getVipCaseId())
                .putExtra("haveTips", true)
                .putExtra("isFromB", true);
        // The haveTips and isFromB extras are always true, and the other extras copy the payload
        // as it is, including null fields.
        MyApplication.getContext().sendBroadcast(intent);

        showNotification(context, getuiPushModel);
    }
    /**
     * 将新的token上传到服务器
     */
    private void sendDeviceToken(Context context, String currentToken) {
        // An empty id is neither uploaded nor saved.
        if (TextUtils.isEmpty(currentToken)) return;

        // Worked example: saved "A", new "B" sends ("A","B") and saves "B". Nothing saved, or a
        // new id equal to the saved one, sends (current, "") instead. So an unchanged id is sent
        // again on every client-id broadcast.
        if (!currentToken.equals(PrefUtils.getPrefGetuiDeviceToken(context))
                && !TextUtils.isEmpty(PrefUtils.getPrefGetuiDeviceToken(context))) {
            CommonRepository.getInstance().sendDeviceToken(PrefUtils.getPrefGetuiDeviceToken(context), currentToken)
                    .subscribe(new DefaultSubscriber<Object>() {
                        @Override
                        public void onError(Throwable throwable) {
                        }
                    });
            // The preference is written as soon as the request is subscribed, whatever its result;
            // the empty onError discards failures, so a failed swap is not retried with the old
            // id.
            PrefUtils.setPrefGetuiDeviceToken(context, currentToken);
        } else {
            CommonRepository.getInstance().sendDeviceToken(currentToken, "")
                    .subscribe(new DefaultSubscriber<Object>() {
                        @Override
                        public void onError(Throwable throwable) {
                        }
                    });
            PrefUtils.setPrefGetuiDeviceToken(context, currentToken);
        }
    }

    /**
     * Opens MainActivity with the push flag extra; used for pushes with a url and for entrust
     * pushes whose pushLogId or showDetail is "0".
     */
    Intent makeIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("intent_params_get_gettui_push", true);
        return intent;
    }

    /**
     * Builds the back stack for getActivities: slot 0 restarts the task at MainActivity and slot 1
     * is the screen the tap opens, so Back returns to the main screen. In this class it is reached
     * only through showNotification, which runs only for groups 1 and 2, so slot 1 is filled
     * there.
     */
    Intent[] makeIntentStack(Context context, GetuiPushModel getuiPushModel) {
        Intent[] intents = new Intent[2];
        intents[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        intents[0].putExtra("intent_params_get_gettui_push", true);
        switch (getuiPushModel.getGroupId()) {
            case 1:
                setEntrustIntent(context, getuiPushModel, intents);
                break;
            case 2:
                setNewHouseIntent(context, getuiPushModel, intents);
                break;
            default:
                break;
        }

        return intents;
    }

    private void setNewHouseIntent(Context context, GetuiPushModel getuiPushModel, Intent[] intents) {
        // New-house pushes open MainActivity again on top with the push flag; the payload is not
        // used.
        intents[1] = new Intent(context, MainActivity.class).putExtra("intent_params_get_gettui_push", true);
    }

    private void setEntrustIntent(Context context, GetuiPushModel getuiPushModel, Intent[] intents) {
        // Worked example: pushLogId "123", msgType "OTHER", showDetail "1" gives the entrust
        // detail for "123". With msgType BROKER_RECEIVE it gives the entrust list when logged in,
        // or the login screen otherwise. With pushLogId "0" it gives MainActivity.
        if (!TextUtils.isEmpty(getuiPushModel.getPushLogId())) {
            if ("BROKER_APPLY_FANGKAN".equals(getuiPushModel.getMsgType())
                    || "BROKER_RECEIVE".equals(getuiPushModel.getMsgType())) {
                // Login state is judged only by whether cached user infos are non-null.
                if (PersonalRepository.getInstance().getUserInfos() != null) {
                    intents[1] = new Intent(context, EntrustActivity.class);
                } else {
                    intents[1] = new Intent(context, LoginActivityForWechatOrAli.class);
                }
            } else if ("0".equals(getuiPushModel.getPushLogId()) || "0".equals(getuiPushModel.getShowDetail())) {
                intents[1] = makeIntent(context);
            } else {
                intents[1] = EntrustDetailActivity.getCallDetail(context, getuiPushModel.getPushLogId(), "");
            }
        } else {
            // With no pushLogId the type is not checked at all; only the login state picks between
            // the entrust list and login.
            if (PersonalRepository.getInstance().getUserInfos() != null) {
                intents[1] = new Intent(context, EntrustActivity.class);
            } else {
                intents[1] = new Intent(context, LoginActivityForWechatOrAli.class);
            }
        }
    }

    private void showNotification(Context context, GetuiPushModel getuiPushModel) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The cast requires the launcher icon resource to resolve to a BitmapDrawable.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_launcher);
        BitmapDrawable d = (BitmapDrawable) drawable;
        Bitmap bitmap = d.getBitmap();
        PendingIntent pendingIntent;
        // 有url时直接打开主页
        if (!TextUtils.isEmpty(getuiPushModel.getUrl())) {
            // FLAG_CANCEL_CURRENT with the fixed request code 0 cancels the earlier pending
            // intent, so the tap carries this push's targets rather than an older one's.
            pendingIntent = PendingIntent.getActivity(
                    context, 0, makeIntent(context), PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivities(
                    context, 0, makeIntentStack(context, getuiPushModel), PendingIntent.FLAG_CANCEL_CURRENT);
        }
        Notification notify3 = new Notification.Builder(context)
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.notifacaton_small)
                .setContentTitle(getuiPushModel.getDetailTitle())
                .setContentText(getuiPushModel.getDetailContent())
                .setTicker(getuiPushModel.getDetailContent())
                .setContentIntent(pendingIntent)
                .build();
        // Assigned, not OR-ed, so sound is the only default; FLAG_AUTO_CANCEL removes the
        // notification when it is tapped.
        notify3.defaults = Notification.DEFAULT_SOUND;
        notify3.flags |= Notification.FLAG_AUTO_CANCEL;

        // The fixed id 1 means each new push replaces the previous notification instead of
        // stacking.
        manager.notify(1, notify3);

    }


}
