package com.taldetor.jzhf.ui.house;

import android.app.Dialog;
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

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A private owner's house (source 0) hides the owner's number until the user pays the reveal
 * fee for it; once the pay provider reports the order paid, the number is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerPhonePayTest {
    @Before
    public void setUp() throws Exception {
        HouseTestSupport.useStandInServer();
    }

    @Test
    public void theOwnersNumberIsHiddenUntilTheCallIsPaid() throws Exception {
        MainActivity main = HouseTestSupport.startMain();
        HouseTestSupport.logIn();
        HouseDetailsActivity details = HouseTestSupport.openHouse(main, "1002");
        UiTestSupport.waitUntil(() -> details.findViewById(R.id.linear_call) != null);

        HouseTestSupport.tap(details.findViewById(R.id.linear_call));
        UiTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes) != null);
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertEquals("前往充值", ((TextView) recharge.findViewById(R.id.btn_yes)).getText().toString());
        HouseTestSupport.tap(recharge.findViewById(R.id.btn_yes));
        HouseTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay));
        // the order is made; Alipay answers unpaid
        UiTestSupport.waitUntil(() -> !StandInServer.stored("payments").isEmpty());
        List<Map<String, Object>> payments = StandInServer.stored("payments");
        assertEquals("0", String.valueOf(payments.get(0).get("payStatus")));
        // the order is for the reveal fee, not the user's balance (120.5)
        assertEquals(10, Double.parseDouble(String.valueOf(payments.get(0).get("money"))), 0);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contens));

        StandInServer.markPaid(String.valueOf(payments.get(0).get("orderNo")));
        Thread.sleep(1000); // the call button ignores a second tap within a second
        HouseTestSupport.tap(details.findViewById(R.id.linear_call));
        UiTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contens) != null);
        assertEquals("4000009001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contens)).getText().toString());
    }
}
