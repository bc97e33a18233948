package com.taldetor.jzhf.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.taldetor.jzhf.data.repository.MyAccountRepository;
import com.taldetor.jzhf.model.CallRecordsModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.yunxin.ImTests;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** After a call to an agent, the call's length is recorded with the server. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsPhoneTimeServiceTest {

    private UserModel user;

    @Before
    public void setUp() throws Exception {
        ImTests.startServer();
        user = ImTests.login();
    }

    @After
    public void tearDown() {
        NIMClient.getService(AuthService.class).logout();
    }

    /** The user's call records as the account screen reads them: the free minutes left. */
    private String surplusLength() {
        AtomicReference<CallRecordsModel> records = new AtomicReference<>();
        MyAccountRepository.getInstance().getCallRecords(user.getUserId(), "1").subscribe(new Subscriber<CallRecordsModel>() {
            @Override
            public void onNext(CallRecordsModel model) {
                records.set(model);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        ImTests.waitFor(() -> records.get() != null);
        return records.get().getSurplusLength();
    }

    @Test
    public void callLengthIsRecordedAfterTheCall() throws InterruptedException {
        Activity activity = Robolectric.setupActivity(Activity.class);
        new CallUtils().callNromal(activity, "13900000001", "9001", "2", "1", "2", "1001", "1", "1");

        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(StatisticsPhoneTimeService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(StatisticsPhoneTimeService.class, started).create().startCommand(0, 1);

        // The user talks for 6 seconds (calls under 5 s are not recorded), then hangs up.
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Thread.sleep(6000);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);

        // The free minutes left this month (10) drop by the call's length once the upload has reached the server.
        ImTests.waitFor(() -> !"10".equals(surplusLength()));
        assertEquals("9", surplusLength());
    }
}
