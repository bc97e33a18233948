package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseDetailsActivityTest {
    @Before
    public void setUp() throws Exception {
        HouseTestSupport.useStandInServer();
    }

    /**
     * The home page, and the first house for sale opened from the second-hand list; the user logs
     * in on the way when asked to.
     */
    private static HouseDetailsActivity openTheFirstHouse(boolean logIn) throws Exception {
        MainActivity main = HouseTestSupport.startMain();
        if (logIn) {
            HouseTestSupport.logIn();
        }
        return HouseTestSupport.openHouse(main, "1001");
    }

    private static int collectIcon(HouseDetailsActivity details) {
        return shadowOf(((ImageButton) details.findViewById(R.id.btn_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aHouseOfTheListOpensWithItsDetailsFromTheServer() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(false);
        assertEquals("260万", ((TextView) details.findViewById(R.id.tv_total_price)).getText().toString());
        // the estate has no details: its section is hidden with the rows it holds
        assertEquals(View.GONE, details.findViewById(R.id.linear_community_info).getVisibility());
        assertFalse(details.findViewById(R.id.tv_useage).isShown());
    }

    @Test
    public void collectingTheHouseIsKeptByTheServer() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(true);
        assertEquals(R.drawable.icon_collect_no_checked, collectIcon(details));

        HouseTestSupport.tap(details.findViewById(R.id.btn_collect));
        UiTestSupport.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_collect_checked, collectIcon(details));

        HouseDetailsActivity again = HouseTestSupport.start(details.getIntent(), HouseDetailsActivity.class);
        UiTestSupport.waitUntil(() -> ((TextView) again.findViewById(R.id.tv_describe)).getText().toString().startsWith("春熙花园"));
        assertEquals(R.drawable.icon_collect_checked, collectIcon(again));
    }

    @Test
    public void callingTheAgentShowsTheServersNumberAndDialsIt() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(true);
        ListView agents = details.findViewById(R.id.listview_famous_agent);
        UiTestSupport.waitUntil(() -> agents.getAdapter() != null && agents.getAdapter().getCount() > 0);

        HouseTestSupport.tap(agents.getAdapter().getView(0, null, agents).findViewById(R.id.call_agent));
        TextView number = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contens);
        assertEquals("4000009001", number.getText().toString());
        HouseTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
        Intent dial = HouseTestSupport.startedWith(intent -> Intent.ACTION_DIAL.equals(intent.getAction()));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000009001", dial.getDataString());
        // the call is recorded by the server
        UiTestSupport.waitUntil(() -> StandInServer.stored("calls").stream().anyMatch(call ->
                "1001".equals(call.get("caseId")) && "4000009001".equals(call.get("phone400"))));
    }
}
