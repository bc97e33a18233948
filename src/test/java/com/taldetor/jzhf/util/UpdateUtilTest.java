package com.taldetor.jzhf.util;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.MainActivityTest;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.yunxin.ImTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 89: a newer version on the server is offered when the app starts; accepting downloads it and opens its installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ImTests.startServer();
    }

    private static CenterTipsDialog prompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CenterTipsDialog && dialog.isShowing()
                    && "发现新版本 V2.0".equals(((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString())) {
                return (CenterTipsDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        byte[] apk = "package of 2.0".getBytes(StandardCharsets.UTF_8);
        StandInServer.release("2", "2.0", "修复已知问题", apk);
        // On Wi-Fi (on mobile data the app first asks whether to set up Wi-Fi); installs from the app are allowed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        MainActivityTest.startMain();
        ImTests.waitFor(() -> prompt() != null);
        CenterTipsDialog prompt = prompt();
        assertEquals("修复已知问题", ((TextView) prompt.findViewById(R.id.dialog_contens)).getText().toString());
        prompt.findViewById(R.id.dialog_positive).performClick();

        AtomicReference<Intent> install = new AtomicReference<>();
        ImTests.waitFor(() -> {
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(started.getAction())) {
                    install.set(started);
                }
            }
            return install.get() != null;
        });
        File downloaded = new File(Environment.getExternalStorageDirectory(), "精装好房/apk/精装好房_2.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        assertEquals("application/vnd.android.package-archive", install.get().getType());
        assertEquals("com.taldetor.jzhf.fileProvider", install.get().getData().getAuthority());
    }
}
