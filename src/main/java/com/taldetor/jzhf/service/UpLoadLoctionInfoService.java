/*
 * Uploads the user's location at regular intervals while the service runs. onCreate reads the
 * interval in minutes, resolves the region id and starts a Timer that fires at once and then every
 * interval. A tick uploads longitude, latitude, city and region id only when the app's process is
 * in the foreground and the repository has a location with a city. Each start command resolves the
 * region id again, and the next tick reads the new value. onDestroy cancels the timer.
 */
package com.taldetor.jzhf.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.util.PrefUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * location : com.taldetor.jzhf.service
 * des : 上传用户位置信息
 */

public class UpLoadLoctionInfoService extends Service {

    private Timer timer;

    /**
     * Minutes; used when the locate data has no interval. Worked example: a value of "10" gives 10
     * * 60 * 1000 = 600000 ms.
     */
    private int time = 3;
    private String locationRegion;

    private CityModel realLocate;
    private String regionId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read only once at creation, so a new interval takes effect only after the service is
        // created again.
        if (!TextUtils.isEmpty(CommonRepository.getInstance().getCurrentLocate().getRunUserBehaviorTime())) {
            time = Integer.valueOf(CommonRepository.getInstance().getCurrentLocate().getRunUserBehaviorTime());
        }

        getRegionId();

        // Timer runs its task on its own background thread, not the main thread.
        timer = new Timer();
        // 每隔time分钟上传一次
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (isAppOnForeground() && CommonRepository.getInstance().getLocation() != null
                        && !TextUtils.isEmpty(String.valueOf(CommonRepository.getInstance().getLocation().getLatitude()))
                        && !TextUtils.isEmpty(String.valueOf(CommonRepository.getInstance().getLocation().getLongitude()))
                        && !TextUtils.isEmpty(CommonRepository.getInstance().getLocation().getCity())) {
                    // The upload is subscribed from the timer thread, and failures are ignored;
                    // the next tick simply tries again.
                    CommonRepository.getInstance().upLoadUserLoctionInfo(String.valueOf(CommonRepository.getInstance().getLocation().getLongitude()),
                            String.valueOf(CommonRepository.getInstance().getLocation().getLatitude()),
                            CommonRepository.getInstance().getLocation().getCity(),
                            regionId).subscribe(new DefaultSubscriber<Object>() {
                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
                }
            }
        }, 0, time * 60 * 1000);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getRegionId();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * When no region matches, regionId keeps its previous value, which is null before the first
     * match.
     */
    private void getRegionId() {
        locationRegion = PrefUtils.getLocitonRegion(this);
        realLocate = CommonRepository.getInstance().getRealLocate();
        Pair<String, String> matchRegionInfo = CommonRepository.getInstance().matchRegionInfo(realLocate, locationRegion);
        if (matchRegionInfo != null) {
            regionId = matchRegionInfo.first;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks; a tick already running finishes.
        timer.cancel();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process whose name equals the package name counts, so other processes of the
            // app never make it foreground.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

}
