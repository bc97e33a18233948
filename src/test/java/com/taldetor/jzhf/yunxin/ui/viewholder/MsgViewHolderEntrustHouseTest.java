/*
 * Starts the test server and logs the IM in before each test, and logs it out after. The test
 * posts a buy request, opens the chat with account 9001, and polls the laid-out message list until
 * the recommended house's card shows its title and price. It then taps the card's viewing button
 * and polls again until the list shows the agreed state.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.EntrustTestSupport;
import com.taldetor.jzhf.yunxin.ImTests;
import com.taldetor.jzhf.yunxin.ui.activity.P2PMessageActivity;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The houses an agent recommends for the user's entrust are cards in the chat with that agent, where the
 * user answers the viewing.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgViewHolderEntrustHouseTest {
    /**
     * The application both starts the chat and, through its shadow, hands back the intent that
     * start produced.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ImTests.startServer();
        ImTests.login();
    }

    @After
    public void tearDown() {
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * Depth-first search over the view tree; unlike a check with isShown, a matching text inside a
     * hidden child also counts here.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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

    private static boolean listShows(P2PMessageActivity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.messageListView);
        // The RecyclerView only creates and binds rows once it is measured and laid out, so it is
        // forced to a 1080×1920 area first. Rows that would fall below that area get no view, and
        // a text on them is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return shows(list, text);
    }

    @Test
    public void recommendedHouseOfMyEntrustIsACardInTheChatWhereItsViewingIsAgreed() {
        // A buy request for 锦江区 within 200万: the server pushes it to the region's agent 9001, who recommends
        // his sale house 1002 (145万).
        EntrustTestSupport.postBuyRequest();

        SessionHelper.startP2PSession(app, "9001", null, null);
        // Under Robolectric the started activity is only recorded, not launched, so the test
        // builds it from that intent; setup() runs it through create, start and resume.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), started.getComponent().getClassName());
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, started).setup().get();

        // The card comes in asynchronously after the request, so the list is polled rather than
        // read once.
        ImTests.waitFor(() -> chat.findViewById(R.id.messageListView) != null && listShows(chat, "[出售]东大街 两房 低总价"));
        assertTrue(listShows(chat, "145"));

        // the card's 看房: the chat reloads the house, now agreed to see
        View look = chat.findViewById(R.id.messageListView).findViewById(R.id.tv_look_house);
        // findViewById returns the first matching view in the list, so this is the first card's
        // button. isShown also requires every parent to be visible.
        assertTrue(look.isShown());
        look.performClick();
        ImTests.waitFor(() -> listShows(chat, "已同意看房"));
    }
}
