/*
 * Drives the viewing-booking dialog of a development opened as if from an agent's page, with
 * StandInServer answering the requests. The test asks for an SMS code and reads the code the
 * server issued for the phone. It submits a code that is certain to differ, then the issued one,
 * and checks what the server stored after each submit. The order matters: the wrong attempt comes
 * first, so the empty bookings list shows that a refused code stores nothing.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A development shared from an agent's page takes a viewing booking with a name, a phone
 * and the SMS code sent to it; a wrong code is refused, the right one stores the booking for the
 * development and that agent.
 */
@RunWith(RobolectricTestRunner.class)
public class BookViewingTest {
    /**
     * The SMS request and the stored booking are both matched on this number, so the same value is
     * used for both.
     */
    private static final String PHONE = "13900001234";

    @Before
    public void setUp() throws Exception {
        NewHouseTestSupport.start(false);
    }

    /**
     * Writes into an EditText looked up inside the dialog, not the activity; the cast throws
     * ClassCastException if the id names another view type.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void bookingWithTheSmsCodeReachesTheServerAndAWrongCodeIsRefused() {
        // as the agent's page opens one of its new houses
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class,
                NewHouseDetailActivity.callToDetail(RuntimeEnvironment.getApplication(), "501", "9002", null)).setup().get();
        // The booking entry appears only after the detail page loads asynchronously, so clicking
        // it earlier would hit a null view.
        NewHouseTestSupport.waitFor(() -> detail.findViewById(R.id.linear_look_house) != null);
        assertEquals("李华", ((TextView) detail.findViewById(R.id.agent_name)).getText().toString());

        detail.findViewById(R.id.linear_look_house).performClick();             // 预约看房
        Dialog booking = ShadowDialog.getLatestDialog();
        type(booking, R.id.tv_name, "王女士");
        type(booking, R.id.tv_mobile_phone, PHONE);
        booking.findViewById(R.id.tv_pull_auth).performClick();                  // 获取验证码
        // The server issues the code asynchronously, so waiting until lastCode is non-null for
        // this phone keeps the next line from reading it too early.
        NewHouseTestSupport.waitFor(() -> StandInServer.lastCode(PHONE) != null);
        String code = StandInServer.lastCode(PHONE);

        // Picks a code that is certain to be wrong: if the issued code is "0000" it types "1111",
        // otherwise it types "0000".
        type(booking, R.id.tv_auth_code, "0000".equals(code) ? "1111" : "0000");
        booking.findViewById(R.id.btn_commit).performClick();
        NewHouseTestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the same dialog open, so the user can retry without entering the
        // name and phone again.
        assertTrue(booking.isShowing());
        assertTrue(StandInServer.stored("bookings").isEmpty());

        // The same dialog is reused for the second attempt; only the code field is overwritten.
        type(booking, R.id.tv_auth_code, code);
        booking.findViewById(R.id.btn_commit).performClick();
        NewHouseTestSupport.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> bookings = StandInServer.stored("bookings");
        // Exactly one booking shows that the refused attempt left no record behind.
        assertEquals(1, bookings.size());
        Map<String, Object> stored = bookings.get(0);
        assertEquals("501", stored.get("buildId"));
        assertEquals("王女士", stored.get("customerName"));
        assertEquals(PHONE, stored.get("mobile"));
        // The agent id given to callToDetail ("9002") comes back as the booking's ukey, which ties
        // the booking to that agent.
        assertEquals("9002", stored.get("ukey"));
        assertTrue(!booking.isShowing());
    }
}
