/*
 * Starts StatisticsPhoneTimeService with call details as intent extras for four kinds of call, and
 * only callNromal also opens the dialer. callNromal passes the caller's phone_stype, while
 * callNetPhone, callIPPhone and callIMPhone fix it to 1, 3 and 5.
 */
package com.taldetor.jzhf.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.taldetor.jzhf.service.StatisticsPhoneTimeService;

/**
 *  拨打电话工具 (普通 网络 ip)
 */

public class CallUtils {
    /**
     * 普通电话
     * @param activity
     * @param phoneNum
     * @param callYxId  云信账号
     * @param phoneStype 电话类型
     */
    public void callNromal(Activity activity,String phoneNum,String callYxId,
                           String phoneStype,String cityId,String callSource,
                           String caseId,String caseType,String resource){
        // The dialer opens with the number filled in, and the service is started right after it
        // without waiting for the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + phoneNum));
        activity.startActivity(intent);
        //开启通话时长统计服务，传入通话id，记录拨打电话开始时间
        Intent serviceIntent = new Intent(activity,StatisticsPhoneTimeService.class);
        serviceIntent.putExtra("call_yx_id",callYxId);
        serviceIntent.putExtra("phone_stype",phoneStype);
        // This method always sends START_PHONE, while callNetPhone and callIPPhone take the status
        // from their caller.
        serviceIntent.putExtra("phone_status","START_PHONE");
        serviceIntent.putExtra("cityId",cityId);
        serviceIntent.putExtra("callSource",callSource);
        serviceIntent.putExtra("resource",resource);
        serviceIntent.putExtra("caseId",caseId);
        serviceIntent.putExtra("caseType",caseType);
        activity.startService(serviceIntent);
    }

    public void callNetPhone(Activity activity,String callYxId,String phoneStatus,
                             String cityId,String callSource,String caseId,
                             String caseType,String resource,String callImid){
        // Sends the same extras as callNromal plus call_imid, but does not open the dialer.
        Intent serviceIntent = new Intent(activity,StatisticsPhoneTimeService.class);
        serviceIntent.putExtra("call_yx_id",callYxId);
        serviceIntent.putExtra("phone_stype","1");
        serviceIntent.putExtra("phone_status",phoneStatus);
        serviceIntent.putExtra("cityId",cityId);
        serviceIntent.putExtra("callSource",callSource);
        serviceIntent.putExtra("caseId",caseId);
        serviceIntent.putExtra("caseType",caseType);
        serviceIntent.putExtra("resource",resource);
        serviceIntent.putExtra("call_imid",callImid);
        activity.startService(serviceIntent);
    }

    public void callIPPhone(Activity activity,String callYxId,String phoneStatus,String cityId){
        // Carries only the id, type, status and city, so the source, case and resource extras are
        // absent from this intent.
        Intent serviceIntent = new Intent(activity,StatisticsPhoneTimeService.class);
        serviceIntent.putExtra("call_yx_id",callYxId);
        serviceIntent.putExtra("phone_stype","3");
        serviceIntent.putExtra("phone_status",phoneStatus);
        serviceIntent.putExtra("cityId",cityId);
        activity.startService(serviceIntent);
    }

    public void callIMPhone(Activity activity,String callYxId,
                            String cityId,String callSource,String caseId,
                            String caseType,String resource){
        // Sends no phone_status extra, unlike the other three methods.
        Intent serviceIntent = new Intent(activity,StatisticsPhoneTimeService.class);
        serviceIntent.putExtra("call_yx_id",callYxId);
        serviceIntent.putExtra("phone_stype","5");
        serviceIntent.putExtra("cityId",cityId);
        serviceIntent.putExtra("callSource",callSource);
        serviceIntent.putExtra("caseId",caseId);
        serviceIntent.putExtra("caseType",caseType);
        serviceIntent.putExtra("resource",resource);
        activity.startService(serviceIntent);
    }

}
