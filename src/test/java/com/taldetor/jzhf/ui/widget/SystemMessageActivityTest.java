/*
 * Drives SystemMessageActivity under Robolectric against StandInServer, after ImTests starts the
 * server and logs a user in. The messages arrive asynchronously, so each test builds the activity
 * and then waits until the list adapter holds a row before it acts. The first test reads the
 * single row's title and content, taps it, and expects EntrustActivity to start and the server's
 * stored record to get readFlag "1". The other two tests stop the server and check that a failed
 * pull-down ends the spinner and that a failed pull-up can be repeated.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.yunxin.ImTests;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The system messages the server holds for the user are listed; opening one marks it read and leads to the entrusts. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    /**
     * Runs before each test. The server must be up before the login, because ImTests.login calls
     * the repository and then runs the IM login service that the login started.
     */
    @Before
    public void setUp() throws Exception {
        ImTests.startServer();
        ImTests.login();
    }

    @After
    public void tearDown() {
        // Undoes the IM login done in setUp.
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void listsTheServersMessagesAndOpensOne() {
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.im_system_message_lv);
        // The adapter is set and filled only after the server replies, so the test polls here
        // instead of reading the adapter straight after setup.
        ImTests.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The server's data holds exactly one system message for this user.
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row, so its text views can be read
        // without laying out the list.
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("委托推送", ((TextView) item.findViewById(R.id.im_system_message_title)).getText().toString());
        assertEquals("您的委托已推送给3位经纪人", ((TextView) item.findViewById(R.id.im_system_messaget_content)).getText().toString());

        // Position 0 with id 0 reaches the list's item click listener the same way a user tap
        // would.
        list.performItemClick(item, 0, 0);

        // The lambda cannot assign a local variable, so the intent it finds is kept in this
        // holder.
        AtomicReference<Intent> opened = new AtomicReference<>();
        ImTests.waitFor(() -> {
            // getNextStartedActivity removes the intent it returns, so the first non-null result
            // is kept and not read a second time.
            opened.set(shadowOf(activity).getNextStartedActivity());
            return opened.get() != null;
        });
        assertEquals(EntrustActivity.class.getName(), opened.get().getComponent().getClassName());
        // The tap also reported the message as read, so the server's stored record now holds
        // readFlag "1".
        assertEquals("1", StandInServer.stored("systemMessages").get(0).get("readFlag"));
    }

    @Test
    public void aPullToRefreshThatFailsStopsTheSpinner() {
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.im_system_message_lv);
        ImTests.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        RefreshLayout refresh = activity.findViewById(R.id.rotate_header_grid_view_frame);

        StandInServer.stop();                                            // the network is gone
        // a pull down: the spinner shows and the list asks again (Robolectric runs no spinner animation, whose end reports the pull)
        refresh.autoRefresh();
        // A popup window showing on the application marks that the failed request has been
        // handled. Only after that is the spinner state checked.
        ImTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());   // the retry popup
        // The failure must end the refresh state.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aPullUpThatFailsCanBeRepeated() {
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.im_system_message_lv);
        ImTests.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        StandInServer.stop();                                            // the network is gone
        // The toast count is taken before the pull, so the waits below count only new toasts, one
        // for each failed page request.
        int toasts = ShadowToast.shownToastCount();
        UiTestSupport.drag(list, 0, -300);                              // pull up past the last message
        ImTests.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("网络不给力，请检查网络设置", ShadowToast.getTextOfLatestToast());
        UiTestSupport.drag(list, 0, -300);                              // and again: the next page is asked for again
        // A second toast shows that the first failure did not stop a new request for the same
        // page.
        ImTests.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
    }
}
