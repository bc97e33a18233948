package com.taldetor.jzhf.ui.widget;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 74: the system messages the server holds for the user are listed; opening one marks it read and leads to the entrusts. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        ImTests.startServer();
        ImTests.login();
    }

    @After
    public void tearDown() {
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void listsTheServersMessagesAndOpensOne() {
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.im_system_message_lv);
        ImTests.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("委托推送", ((TextView) item.findViewById(R.id.im_system_message_title)).getText().toString());
        assertEquals("您的委托已推送给3位经纪人", ((TextView) item.findViewById(R.id.im_system_messaget_content)).getText().toString());

        list.performItemClick(item, 0, 0);

        AtomicReference<Intent> opened = new AtomicReference<>();
        ImTests.waitFor(() -> {
            opened.set(shadowOf(activity).getNextStartedActivity());
            return opened.get() != null;
        });
        assertEquals(EntrustActivity.class.getName(), opened.get().getComponent().getClassName());
        assertEquals("1", StandInServer.stored("systemMessages").get(0).get("readFlag"));
    }
}
