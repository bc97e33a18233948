/*
 * Reports phone-call records to the server. Each start command carries call context extras and a
 * phone_status. Type "5" uploads at once with only a start time, types "2" and "4" are timed by a
 * call-state listener from off-hook to idle, and other types are timed between a START_PHONE and
 * an END_PHONE command. uploadInfo fills the shared request body from the latest extras and times,
 * and posts it through the repository. When the post completes or fails, it stops the service and
 * clears both times. Times live in fields, so the END command must reach the same service instance
 * that got the START.
 */
package com.taldetor.jzhf.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.manager.PrefManager_Factory;
import com.taldetor.jzhf.data.repository.CallPhoneRepository;
import com.taldetor.jzhf.data.repository.MemberRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.CallPhoneInfoBody;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * location : com.taldetor.jzhf.service
 * des : 统计打电话时长的service
 */

public class StatisticsPhoneTimeService extends Service {


    private TelephonyManager mTelephonyMgr;
    /**
     * Epoch milliseconds; 0 means no call is being timed, and uploadInfo's callbacks set both back
     * to 0.
     */
    private long startTime;
    private long endTime;
    private String phoneType;
    private String calledYxId;

    private String callImid;
    private String cityId;
    private String callSource;
    private String caseId;
    private String caseType;
    private String resource;
    /**
     * Built by getOurInfo with the caller's ids when a user is logged in; otherwise uploadInfo
     * creates an empty one.
     */
    private CallPhoneInfoBody body;



    /**
     * Set on off-hook, so an idle state counts as a hang-up only after an off-hook was seen.
     */
    private boolean isRing;

    private TeleListener mTeleListener;

    @Inject
    CallPhoneRepository repository;
    @Inject
    MemberRepository mMemberRepository;

    @Override
    public IBinder onBind(Intent intent) {
        return new CallBinder();
    }

    @Override
    public void onCreate() {
        // No Dagger component is in the program: the generated injector fills the fields with the program's instances.
        StatisticsPhoneTimeService_MembersInjector.create(CallPhoneRepository::getInstance, () -> new MemberRepository(
                PrefManager_Factory.create(() -> PreferenceManager.getDefaultSharedPreferences(this), Gson::new).get())).injectMembers(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (mTelephonyMgr != null && mTeleListener != null) {
            mTelephonyMgr.listen(mTeleListener, PhoneStateListener.LISTEN_NONE);
            mTeleListener = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, leaves every field unchanged.
        if (intent != null) {
            phoneType = intent.getStringExtra(PHONE_STYPE);
            calledYxId = intent.getStringExtra(CALL_YX_ID);
            callImid = intent.getStringExtra(CALL_IMID);
            cityId = intent.getStringExtra(CITYID);
            callSource = intent.getStringExtra(CALL_SOURCE);
            resource = intent.getStringExtra(RESOURCE);
            caseId = intent.getStringExtra(CASEID);
            caseType = intent.getStringExtra(CASETYPE);
            // Runs on every command and replaces body when a user is logged in; if not, the
            // previous body, if any, is kept and reused.
            getOurInfo();

            String phoneStatus = intent.getStringExtra(PHONE_STATUS);

            // Type "5" is checked before the status, so the status is ignored for it; startTime is
            // taken just now, so endTime cannot exceed it and no call length is set.
            if ("5".equals(phoneType)) {
                startTime = System.currentTimeMillis();
                uploadInfo();
            }else if("START_PHONE".equals(phoneStatus)){
                //类型2和4需要监听电话状态
                if ("2".equals(phoneType) || "4".equals(phoneType)) {
                    monitorPhoneStatus();
                }else{//其他类型直接记录开始时间
                    startTime = System.currentTimeMillis();
                }
            }else if("END_PHONE".equals(phoneStatus)){
                endTime = System.currentTimeMillis();
                // Worked example: START at 1000 ms and END at 2500 ms differ by 1500 > 1000, so a
                // 1 s call is uploaded. An END with no START since the last reset has startTime 0
                // and is skipped.
                if(startTime>0 && endTime-startTime>1000)
                    uploadInfo();
            }
        }

        // The base implementation asks for a sticky restart, which redelivers a null intent
        // handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Extra keys that callers put into the start intent.
     */
    public static final String PHONE_STYPE = "phone_stype";
    public static final String CALL_YX_ID = "call_yx_id";

    public static final String CALL_IMID = "call_imid";
    public static final String CITYID = "cityId";
    public static final String CALL_SOURCE = "callSource";
    public static final String RESOURCE = "resource";
    public static final String CASEID = "caseId";
    public static final String CASETYPE = "caseType";
    public static final String PHONE_STATUS = "phone_status";


    public class CallBinder extends Binder {
        public void startRecord(Long recordSaveTime){}

        public void stopRecord(){}
    }

    public  void monitorPhoneStatus(){
        mTelephonyMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The listener is registered once per service instance, so repeated START commands for
        // types 2 and 4 do not add listeners.
        if (mTeleListener == null) {
            mTeleListener = new TeleListener();
            mTelephonyMgr.listen(mTeleListener,
                    PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public void getOurInfo(){
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        if(userModel == null) return;
        body = new CallPhoneInfoBody();
        body.setDeviceType("1");
        body.setCallImid(userModel.getWxId());
    }

    class TeleListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // OFFHOOK falls through into RINGING's break, so ringing alone changes nothing. Worked
            // example: off-hook at t and idle at t+4 s gives 4000 ms, which is not over 5000, so
            // nothing is uploaded; idle at t+6 s uploads a 6 s call.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: // 挂断电话时
                    if (isRing) {
                        isRing = false;
                        endTime = System.currentTimeMillis();
                        if(startTime>0 && endTime-startTime>5*1000){
                            uploadInfo();
                        }

                    }

                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // 接听电话（包括拔打）时
                    isRing = true;
                    startTime = System.currentTimeMillis();
                case TelephonyManager.CALL_STATE_RINGING: // 来电时
                    break;
            }
        }
    }

    private void uploadInfo(){
        if(body == null)
            body = new CallPhoneInfoBody();
        // The body keeps its own values from getOurInfo and gets the latest command extras on top.
        body.setResource(resource);
        body.setCallType(phoneType);
        body.setCalledImid(calledYxId);
        body.setCityId(cityId);
        body.setCallSource(callSource);
        body.setCaseId(caseId);
        body.setCaseType(caseType);
        body.setStartTime(getDate(startTime));
        // The length is in whole seconds, cut toward zero: 5900 ms becomes 5.
        if(endTime>startTime)
            body.setCallLength((endTime-startTime)/1000);

        // When the utility reports a call too soon after the last one, the upload is dropped;
        // neither callback runs, so the times stay set and the service keeps running.
        if (PreventButtonContinueClickUtil.isFastDoubleClick()) return;

        repository.callPhoneInfo(body)
                .subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors and success end the same way: the service stops and both times
                        // reset, so a failed upload is not retried.
                        stopSelf();
                        endTime = 0;
                        startTime = 0;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        stopSelf();
                        endTime = 0;
                        startTime = 0;
                    }
                });
    }

    public String getDate(long time) {
        Date date = new Date(time);
        // A new formatter on each call, in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
