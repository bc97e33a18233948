/*
 * Follows the free-car ride from a development page to the intention-deposit screen. It also
 * checks that the destination chooser refuses a development without the car. Each screen is built
 * from the intent the previous one started. The test waits on each asynchronous step before acting
 * on it: the bar turning visible, the button turning enabled, an activity finishing, a payment
 * being stored. Effects on the server are read from StandInServer's stored rides and payments
 * lists.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.baiduroute.NewRouteTrackActivity;
import com.taldetor.jzhf.ui.house.PayDidiCashPledgeActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With no ride yet, the development's free car opens the booking from the located
 * origin; booking it orders the ride on the server and follows it, which first asks for the
 * intention deposit; the pay provider leaves it unpaid, so the deposit stays due.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeCarRideTest {

    @Before
    public void setUp() throws Exception {
        NewHouseTestSupport.start(true);
    }

    @Test
    public void bookTheFreeCarFollowItAndTheDepositStaysUnpaid() {
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class,
                NewHouseDetailActivity.callToDetail(RuntimeEnvironment.getApplication(), "501")).setup().get();
        View bar = detail.findViewById(R.id.linear_bottom_bottom_hasfreecar);
        // The free-car bar is hidden until the development has loaded and shows it.
        NewHouseTestSupport.waitFor(() -> bar.getVisibility() == View.VISIBLE);
        bar.findViewById(R.id.imag_freecar).performClick();                          // 免费专车

        // The booking screen is started asynchronously after the click; peeking leaves the intent
        // queued for next to take.
        NewHouseTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CarReservationActivity booking = NewHouseTestSupport.next(detail, CarReservationActivity.class);
        TextView origin = booking.findViewById(R.id.txt_outset_location);
        // Waiting for the button to turn enabled before reading the origin, so from holds what the
        // screen shows at the moment of booking.
        NewHouseTestSupport.waitFor(() -> booking.findViewById(R.id.btn_take_car).isEnabled());
        assertEquals("蓝湾国际", ((TextView) booking.findViewById(R.id.txt_destination_location)).getText().toString());
        assertTrue(((TextView) booking.findViewById(R.id.txt_take_car_phone)).getText().toString().contains(NewHouseTestSupport.MOBILE));
        String from = origin.getText().toString();

        booking.findViewById(R.id.btn_take_car).performClick();                      // 呼叫专车
        NewHouseTestSupport.idle();                                                  // the click debounce ends
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();       // the fare rules: 确定
        // The booking screen finishes after the ride is ordered, which marks that the rides list
        // can be read.
        NewHouseTestSupport.waitFor(booking::isFinishing);
        List<Map<String, Object>> rides = StandInServer.stored("rides");
        assertEquals(1, rides.size());
        assertEquals("501", rides.get(0).get("buildId"));
        assertEquals(NewHouseTestSupport.MOBILE, rides.get(0).get("mobilePhone"));
        // The stored start name must equal the origin shown on the screen, so the request carries
        // the located origin.
        assertEquals(from, rides.get(0).get("startName"));

        NewRouteTrackActivity track = NewHouseTestSupport.next(booking, NewRouteTrackActivity.class);
        NewHouseTestSupport.waitFor(track::isFinishing);                              // the deposit comes first
        PayDidiCashPledgeActivity deposit = NewHouseTestSupport.next(track, PayDidiCashPledgeActivity.class);
        deposit.findViewById(R.id.rela_go_pay).performClick();
        NewHouseTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay).performClick();
        // The payments list turns non-empty once the deposit order reaches the server.
        NewHouseTestSupport.waitFor(() -> !StandInServer.stored("payments").isEmpty());
        Map<String, Object> order = StandInServer.stored("payments").get(0);
        assertEquals("intention", order.get("kind"));
        assertEquals("501", order.get("caseId"));
        // payStatus "0" together with the deposit screen still open shows that the deposit stays
        // due.
        assertEquals("0", order.get("payStatus"));
        assertFalse(deposit.isFinishing());
    }

    @Test
    public void aDestinationWithoutTheFreeCarSaysWhy() {
        ChoseGotoActivity choose = Robolectric.buildActivity(ChoseGotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChoseGotoActivity.class)).setup().get();
        ListView rows = choose.findViewById(R.id.house_listView);
        NewHouseTestSupport.waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() == 3);
        // The last adapter position is the last data row, because the header rows come before the
        // data rows.
        int last = rows.getAdapter().getCount() - 1;                                 // 青城山度假小镇: no free car
        // Clicks the row view itself, so the listener on the row is the one exercised.
        rows.getAdapter().getView(last, null, rows).performClick();
        assertEquals("该楼盘暂不支持免费专车", ShadowToast.getTextOfLatestToast());
    }
}
