package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.house.adapter.HouseListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseDetailsActivityTest {
    private HouseListBean first;

    @Before
    public void setUp() throws Exception {
        HouseTestSupport.useStandInServer();
    }

    /**
     * The second-hand list from the home menu, and its first house opened as the user taps it; the
     * user logs in on the way when asked to.
     */
    private HouseDetailsActivity openTheFirstHouse(boolean logIn) throws Exception {
        MainActivity main = HouseTestSupport.startMain();
        if (logIn) {
            HouseTestSupport.logIn();
        }
        HouseListActivity list = HouseTestSupport.start(HouseTestSupport.openMenu(main, "二手房"), HouseListActivity.class);
        ListView houses = list.findViewById(R.id.house_listView);
        UiTestSupport.waitUntil(() -> houses.getAdapter().getCount() > 0);
        first = ((HouseListAdapter) houses.getAdapter()).getData().get(0);
        HouseTestSupport.press(houses.getAdapter().getView(0, null, houses).findViewById(R.id.item_scrollView));
        return loaded(HouseTestSupport.started(HouseDetailsActivity.class));
    }

    private HouseDetailsActivity loaded(HouseDetailsActivity details) {
        TextView subject = details.findViewById(R.id.tv_describe);
        UiTestSupport.waitUntil(() -> first.getHouseSubject().equals(subject.getText().toString()));
        return details;
    }

    private static int collectIcon(HouseDetailsActivity details) {
        return shadowOf(((ImageButton) details.findViewById(R.id.btn_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aHouseOfTheListOpensWithItsDetailsFromTheServer() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(false);
        assertEquals(first.getHouseTotalPrice() + "万", ((TextView) details.findViewById(R.id.tv_total_price)).getText().toString());
    }

    @Test
    public void collectingTheHouseIsKeptByTheServer() throws Exception {
        HouseDetailsActivity details = openTheFirstHouse(true);
        assertEquals(R.drawable.icon_collect_no_checked, collectIcon(details));

        HouseTestSupport.tap(details.findViewById(R.id.btn_collect));
        UiTestSupport.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_collect_checked, collectIcon(details));

        HouseDetailsActivity again = loaded(HouseTestSupport.start(details.getIntent(), HouseDetailsActivity.class));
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
    }
}
