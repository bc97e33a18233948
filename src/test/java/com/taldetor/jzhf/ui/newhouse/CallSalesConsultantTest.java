package com.taldetor.jzhf.ui.newhouse;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.yunxin.ui.activity.P2PMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 24: from a development the logged-in user picks a sales consultant and chats with them, and
 * calls another one's 400 number after confirming; each contact is recorded on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CallSalesConsultantTest {

    @Before
    public void setUp() throws Exception {
        NewHouseTestSupport.start(true);
    }

    @Test
    public void chatWithOneConsultantAndCallAnother() {
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class,
                NewHouseDetailActivity.callToDetail(RuntimeEnvironment.getApplication(), "501")).setup().get();
        ListView sales = detail.findViewById(R.id.listview_newhouse_seller_phone);
        NewHouseTestSupport.waitFor(() -> sales.getAdapter().getCount() == 2);

        detail.findViewById(R.id.rela_counselor).performClick();                  // 置业顾问
        NewHouseTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow consultants = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("陈静", ((TextView) consultants.getContentView().findViewById(R.id.tv_agent_name)).getText().toString());
        consultants.getContentView().findViewById(R.id.tv_im).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("ld_9101", chat.getStringExtra("account"));
        NewHouseTestSupport.waitFor(() -> NewHouseTestSupport.serverRows("footprints").size() == 1);

        sales.getAdapter().getView(1, null, sales).findViewById(R.id.img_company_call).performClick();   // 刘洋's 400 number
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();                 // 呼叫
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000009102", dial.getDataString());
    }
}
