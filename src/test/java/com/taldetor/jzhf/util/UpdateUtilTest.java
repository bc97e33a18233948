/*
 * Exercises the app's update flow under Robolectric. StandInServer publishes a newer release and
 * MainActivityTest.startMain opens the main screen. The tests then find the update prompt and the
 * permission dialogs among Robolectric's shown dialogs by their title or detail text. Accepting
 * the prompt leads either to a downloaded package and a VIEW intent for the installer, or to a
 * request for the install permission when installs cannot be requested. Two more tests drive
 * UpdateService directly: one against a local HttpServer that holds back half of the package so
 * the download can be paused and resumed, and one with a null restart intent.
 */
package com.taldetor.jzhf.util;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.service.UpdateService;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.MainActivityTest;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.RequestPermissionDialog;
import com.taldetor.jzhf.yunxin.ImTests;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import zlc.season.rxdownload.RxDownload;
import zlc.season.rxdownload.entity.DownloadEvent;
import zlc.season.rxdownload.entity.DownloadFlag;

/** A newer version on the server is offered when the app starts; accepting downloads it and opens its installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateUtilTest {
    /**
     * The Robolectric application shared by all the helpers. Its shadows record started
     * activities, sent broadcasts and system service state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test talks to StandInServer. startServer also sets the repository's current city
        // to the default one.
        ImTests.startServer();
    }

    /** Serves the package at its first request in two halves, the second only after the test (a slow network). */
    private final CountDownLatch slowNetwork = new CountDownLatch(1);
    /**
     * Set only by startDownloadService. It stays null in the tests that never call that method,
     * which is why tearDown checks it.
     */
    private HttpServer packageServer;

    @After
    public void tearDown() {
        // Releases any handler still parked on the latch before the server stops, so no request
        // thread is left waiting after the test.
        slowNetwork.countDown();
        if (packageServer != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
            packageServer.stop(0);
        }
    }

    /** Starts the background download's service for the package, as UpdateUtil does, once half of it is in. */
    private AtomicReference<DownloadEvent> startDownloadService(byte[] apk) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        packageServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool gives each request its own thread, so a later request can be served while
        // the first one is still blocked on slowNetwork.
        packageServer.setExecutor(Executors.newCachedThreadPool());
        CountDownLatch firstRequest = new CountDownLatch(1);
        packageServer.createContext("/", exchange -> {
            // The count is read before countDown, which tells the first request apart from any
            // later one; only the first is held back.
            boolean first = firstRequest.getCount() == 1;
            firstRequest.countDown();
            // The full length is declared up front, so the client expects the whole package even
            // while only half has been sent.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // For an odd length, length / 2 rounds down and the second write takes the rest;
                // for example, 7 bytes are sent as 3 and then 4.
                out.write(apk, 0, apk.length / 2);
                out.flush();
                if (first) {
                    // Blocks until tearDown counts down, so the first response stalls halfway. Any
                    // later request sends both halves without waiting.
                    slowNetwork.await();
                }
                out.write(apk, apk.length / 2, apk.length - apk.length / 2);
            } catch (IOException | InterruptedException e) {
                // the download was paused
            }
        });
        packageServer.start();
        String url = "http://127.0.0.1:" + packageServer.getAddress().getPort() + "/jzhf.apk";
        AtomicReference<DownloadEvent> latest = new AtomicReference<>();
        // Subscribes before the service starts, so every status event for this URL is recorded in
        // latest.
        RxDownload.getInstance().receiveDownloadStatus(url).subscribe(latest::set);

        Intent intent = new Intent(app, UpdateService.class).putExtra("apkName", "jzhf.apk").putExtra("downLoadUrl", url);
        // Flags 0 and start id 1, as the system passes them for a first start.
        Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
        // Returns only once exactly half the bytes have arrived, that is, while the first request
        // is stalled.
        ImTests.waitFor(() -> latest.get().getDownloadStatus().getDownloadSize() == apk.length / 2);
        return latest;
    }

    private void tapNotificationButton() {
        // Sends the action on the application, so any receiver registered for it gets the
        // broadcast.
        app.sendBroadcast(new Intent("com.hahaha"));
    }

    /** The first tap on the download notification's button pauses the running download; a second resumes it. */
    @Test
    public void theDownloadNotificationsButtonPausesThenResumesTheDownload() throws Exception {
        // The 14-character text repeated 4096 times gives 57,344 ASCII bytes, so the stall comes
        // at byte 28,672, in the middle of the file.
        byte[] apk = "package of 2.0".repeat(4096).getBytes(StandardCharsets.UTF_8);
        AtomicReference<DownloadEvent> latest = startDownloadService(apk);
        tapNotificationButton();
        // The first tap must pause the download while the server is still holding back the second
        // half.
        ImTests.waitFor(() -> latest.get().getFlag() == DownloadFlag.PAUSED);
        tapNotificationButton();
        // After the second tap the download must finish, and the file on disk must equal the
        // package byte for byte.
        ImTests.waitFor(() -> latest.get().getFlag() == DownloadFlag.COMPLETED);
        assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "精装好房/apk/jzhf.apk").toPath()));
    }

    private static CenterTipsDialog prompt() {
        // Looks for the 2.0 prompt, which is the version most of the tests publish.
        return prompt("2.0");
    }

    private static CenterTipsDialog prompt(String versionName) {
        // Closed dialogs stay in ShadowDialog's list, so isShowing filters them out. The title
        // tells apart the prompts for different versions.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CenterTipsDialog && dialog.isShowing()
                    && ("发现新版本 V" + versionName).equals(((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString())) {
                return (CenterTipsDialog) dialog;
            }
        }
        // Returns null while no matching prompt is up; the callers poll on this.
        return null;
    }

    /** The shown permission dialog that asks for the permission the text names. */
    private static Dialog permissionDialog(String tip) {
        // Matches a part of the detail text, so callers pass the permission's tip string from the
        // resources.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof RequestPermissionDialog && dialog.isShowing()
                    && ((TextView) dialog.findViewById(R.id.tv_detail)).getText().toString().contains(tip)) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        byte[] apk = "package of 2.0".getBytes(StandardCharsets.UTF_8);
        // Publishes release 2.0 with its notes and package bytes. The prompt must show these
        // notes, and the download must produce these bytes.
        StandInServer.release("2", "2.0", "修复已知问题", apk);
        // On Wi-Fi (on mobile data the app first asks whether to set up Wi-Fi); installs from the app are allowed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Because installs are allowed, no permission dialog comes between the download and the
        // installer.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        MainActivityTest.startMain();
        // The prompt appears only after the main screen's version check has been answered.
        ImTests.waitFor(() -> prompt() != null);
        CenterTipsDialog prompt = prompt();
        assertEquals("修复已知问题", ((TextView) prompt.findViewById(R.id.dialog_contens)).getText().toString());
        prompt.findViewById(R.id.dialog_positive).performClick();

        // startedFor passes over the other activities the main screen starts and waits for the
        // VIEW intent.
        Intent install = startedFor(Intent.ACTION_VIEW);
        // The file name joins 精装好房 with the version name.
        File downloaded = new File(Environment.getExternalStorageDirectory(), "精装好房/apk/精装好房_2.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed to the installer through the app's FileProvider authority.
        assertEquals("com.taldetor.jzhf.fileProvider", install.getData().getAuthority());
    }

    /** An update accepted on a later main screen asks there, not on the first screen, for leave to install. */
    @Test
    public void anUpdateAcceptedOnALaterScreenAsksForTheInstallPermissionThere() throws Exception {
        StandInServer.release("2", "2.0", "修复已知问题", "package of 2.0".getBytes(StandardCharsets.UTF_8));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);   // installs from the app are not allowed yet
        // Both tip strings come from the resources, so the dialogs are found by the text they
        // show.
        String contacts = app.getString(R.string.tip_permission_contact_read);
        String install = app.getString(R.string.tip_permission_install);

        MainActivity first = MainActivityTest.startMain();
        // Startup shows both the update prompt and the contacts permission dialog. Both must be up
        // before the prompt is accepted.
        ImTests.waitFor(() -> prompt() != null && permissionDialog(contacts) != null);
        prompt().findViewById(R.id.dialog_positive).performClick();
        ImTests.waitFor(() -> permissionDialog(install) != null);
        // activityOf unwraps the dialog's context down to the MainActivity it belongs to.
        assertSame(first, activityOf(permissionDialog(install)));

        // A newer 3.0 release, so that the second startup offers 3.0 instead of 2.0.
        StandInServer.release("3", "3.0", "修复已知问题", "package of 3.0".getBytes(StandardCharsets.UTF_8));
        MainActivity later = MainActivityTest.startMain();               // the app opened again, with a newer version out
        ImTests.waitFor(() -> prompt("3.0") != null && permissionDialog(contacts) != null);
        prompt("3.0").findViewById(R.id.dialog_positive).performClick();
        ImTests.waitFor(() -> permissionDialog(install) != null);
        // The second request must belong to the later screen, not to the first one that asked
        // before.
        assertSame(later, activityOf(permissionDialog(install)));
    }

    /** Leave to install is asked for on the app's own install-unknown-apps settings page, the only place it is given. */
    @Test
    public void theInstallPermissionIsAskedForOnItsSettingsPage() throws Exception {
        StandInServer.release("2", "2.0", "修复已知问题", "package of 2.0".getBytes(StandardCharsets.UTF_8));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        String install = app.getString(R.string.tip_permission_install);

        MainActivityTest.startMain();
        ImTests.waitFor(() -> prompt() != null);
        prompt().findViewById(R.id.dialog_positive).performClick();
        ImTests.waitFor(() -> permissionDialog(install) != null);
        // tv_operation is the button of the permission dialog that the test taps to go on.
        permissionDialog(install).findViewById(R.id.tv_operation).performClick();

        // The settings intent carries "package:" followed by the app id, which names this app's
        // own page.
        assertEquals("package:com.taldetor.jzhf", startedFor(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).getDataString());
    }

    /** The system restarts the background download's service after its process was killed, without an intent. */
    @Test
    public void theDownloadServiceTakesARestartWithoutAnIntent() {
        // The test passes if onStartCommand with a null intent returns without throwing; nothing
        // else is checked.
        Robolectric.setupService(UpdateService.class).onStartCommand(null, 0, 1);
    }

    /** Waits for the app to start an activity for the action, passing over the others it starts. */
    private Intent startedFor(String action) {
        AtomicReference<Intent> found = new AtomicReference<>();
        ImTests.waitFor(() -> {
            // Drains every started activity. getNextStartedActivity removes what it returns, so
            // the intents that don't match are dropped.
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (action.equals(started.getAction())) {
                    // A later match overwrites an earlier one, so the last matching start is the
                    // one returned.
                    found.set(started);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    private static Context activityOf(Dialog dialog) {
        Context context = dialog.getContext();
        // A dialog's context can be a wrapper around the activity. Unwrapping stops at
        // MainActivity, or at a context that is not a ContextWrapper, which is then returned as it
        // is.
        while (!(context instanceof MainActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
