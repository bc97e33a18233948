package com.taldetor.jzhf.yunxin.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.MainActivityTest;
import com.taldetor.jzhf.yunxin.ImTests;
import com.netease.nimlib.NimCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab lists the chats, and a message that comes in raises the tab's unread count. */
@RunWith(RobolectricTestRunner.class)
public class IMFragmentTest {

    @Before
    public void setUp() throws Exception {
        ImTests.startServer();
        ImTests.login();
    }

    @After
    public void tearDown() {
        NIMClient.getService(AuthService.class).logout();
    }

    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void incomingMessageIsListedAndCounted() throws Exception {
        MainActivity main = MainActivityTest.startMain();
        ImTests.allowButterKnifeTaps();
        main.findViewById(R.id.ll_tab_message).performClick();
        ImTests.waitFor(() -> main.findViewById(R.id.fragment_im) != null);

        // An agent writes to the user.
        NimCloud.receiveText("9001", "您好，房子还在");

        TextView tabBadge = main.findViewById(R.id.txt_lab_message_tips);
        ImTests.waitFor(() -> tabBadge.getVisibility() == View.VISIBLE);
        assertEquals("1", tabBadge.getText().toString());
        // The chat with the agent is listed under the agent's name with the message and its own unread count.
        View list = main.findViewById(R.id.fragment_im);
        ImTests.waitFor(() -> shows(list, "您好，房子还在"));
        assertTrue(shows(list, "张明"));
        assertTrue(shows(list, "1"));
        // The screens open on top of the tab (house and entrust pages) hear of the message through the app's broadcast.
        ImTests.waitFor(() -> {
            for (Intent sent : shadowOf(main.getApplication()).getBroadcastIntents()) {
                if ("BROD_CAST_NEW_MSG_ACTION_UU".equals(sent.getAction())
                        && "您好，房子还在".equals(((IMMessage) sent.getSerializableExtra("im_message_uu")).getContent())) {
                    return true;
                }
            }
            return false;
        });
    }
}
