package com.taldetor.jzhf.ui.entrust;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 44: a buy request pushed to the agent of its region is pushed again, from my entrusts'
 * manage menu, to the other agents of the city.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAgentActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
        EntrustTestSupport.postBuyRequest();
    }

    @Test
    public void pushAgainReachesMoreAgents() {
        assertEquals(1, myEntrusts().get(0).getEntrustUsers().size());
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        UiTestSupport.waitUntil(() -> EntrustTestSupport.shows(list, "张明"));

        list.findViewById(R.id.entrust_manager).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) menu.getContentView().findViewById(R.id.pop_listView)).performItemClick(null, 0, 0);   // 再次推送

        next(list, PushAgentActivity.class);
        UiTestSupport.waitUntil(() -> myEntrusts().get(0).getEntrustUsers().size() == 2);
    }
}
