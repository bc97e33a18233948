package com.taldetor.jzhf.ui.newhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.TicketFetchModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.PayDialog;
import com.taldetor.jzhf.yunxin.ui.activity.P2PMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Once the free car has arrived, the new-house list offers to scan; the scan page shows
 * the welcome and the development's consultants; after the consultant scans the code the viewing
 * page shows the consultant and the fare split: nothing more within the free 20 km (去看下一套 leaves
 * the page); past them the extra fare, which the page asks for and orders for the ride's development.
 */
@RunWith(RobolectricTestRunner.class)
public class ArrivalTest {

    @Before
    public void setUp() throws Exception {
        NewHouseTestSupport.start(true);
    }

    @Test
    public void arrivedRideScansAndMovesToTheViewingWithTheConsultant() throws Exception {
        NewHouseTestSupport.rideArrived();
        NewHouseListActivity list = NewHouseTestSupport.openMenu("uuapp.action.xinfang", NewHouseListActivity.class,
                new Intent().putExtra("case_type", "6"));
        NewHouseTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CenterTipsDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("扫码通知", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();   // 去扫码

        NewHouseTestSupport.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        CarReservationActivity scan = NewHouseTestSupport.next(list, CarReservationActivity.class);
        assertEquals("安家用户，您好！", ((TextView) scan.findViewById(R.id.txt_welcome_with_username)).getText().toString());
        assertEquals("蓝湾国际欢迎您！", ((TextView) scan.findViewById(R.id.txt_welcome_with_company)).getText().toString());
        // the whole fare: the platform's free share and the user's part over it
        assertEquals("自付用车费用(44.5元)", ((TextView) scan.findViewById(R.id.btn_self_pay)).getText().toString());

        // under the drawn QR code, every word and both buttons are reached by a finger's drag
        NewHouseTestSupport.waitFor(() -> ((ImageView) scan.findViewById(R.id.img_scan_qr)).getDrawable() != null);
        for (int id : new int[]{R.id.txt_welcome_with_username, R.id.txt_welcome_with_company, R.id.txt_uu_pay_tips, R.id.txt_un_scan_tips}) {
            reach(scan, id);
        }
        fingerTap(scan, R.id.btn_self_pay);                                                  // 自付用车费用
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        fingerTap(scan, R.id.btn_rec_consultant);                                            // 联系置业顾问
        ListView consultants = ShadowDialog.getLatestDialog().findViewById(R.id.list_sales);
        assertEquals(2, consultants.getAdapter().getCount());
        consultants.getAdapter().getView(0, null, consultants).findViewById(R.id.imag_im).performClick();
        Intent chat = shadowOf(scan).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("ld_9101", chat.getStringExtra("account"));

        // the consultant scans the code, and the server's push tells the app
        consultantScans();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.taldetor.uuhf.car_reservation_action"));
        NewHouseTestSupport.waitFor(scan::isFinishing);
        CarReservationActivity viewing = NewHouseTestSupport.next(scan, CarReservationActivity.class);
        assertEquals("陈静", ((TextView) viewing.findViewById(R.id.txt_consultant_name)).getText().toString());
        assertEquals("蓝湾国际", ((TextView) viewing.findViewById(R.id.txt_destination_location)).getText().toString());

        // 13.8 km, within the free mileage: nothing more to pay
        assertEquals("0元", ((TextView) viewing.findViewById(R.id.txt_need_pay_money)).getText().toString());
        assertEquals("去看下一套", ((TextView) viewing.findViewById(R.id.btn_pay_more_or_go_next)).getText().toString());
        viewing.findViewById(R.id.btn_pay_more_or_go_next).performClick();
        assertTrue(viewing.isFinishing());
    }

    @Test
    public void aRidePastTheFreeMileageAsksTheExtraFareAtItsPrice() throws Exception {
        String orderId = NewHouseTestSupport.rideArrived("30.7392");                       // 22.2 km
        consultantScans();
        CallCarStatusModel ride = NewHouseTestSupport.callCarStatus(orderId);
        // the viewing page as the scan page opens it once the code is scanned
        CarReservationActivity viewing = Robolectric.buildActivity(CarReservationActivity.class,
                CarReservationActivity.getCallToTakeALook(RuntimeEnvironment.getApplication(), ride)).setup().get();
        assertEquals("【温馨提示】超出20公里需补付车费30元", ((TextView) viewing.findViewById(R.id.txt_pay_more_tips)).getText().toString());

        assertEquals("补付车费30元", ((TextView) viewing.findViewById(R.id.btn_pay_more_or_go_next)).getText().toString());
        viewing.findViewById(R.id.btn_pay_more_or_go_next).performClick();
        NewHouseTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay).performClick();
        NewHouseTestSupport.waitFor(() -> !StandInServer.stored("payments").isEmpty());
        // the extra fare's order (kind 6) for the ride's development
        Map<String, Object> order = StandInServer.stored("payments").get(0);
        assertEquals("6", order.get("kind"));
        assertEquals("501", order.get("caseId"));
    }

    /** Drags the screen up by finger until the view, with a size, lies whole on it. */
    private static void reach(Activity screen, int id) {
        View root = screen.getWindow().getDecorView();
        View view = screen.findViewById(id);
        int[] at = new int[2];
        for (int drags = 0; ; drags++) {
            NewHouseTestSupport.idle();
            view.getLocationInWindow(at);
            if (view.getWidth() > 0 && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= root.getHeight()) {
                return;
            }
            assertTrue(screen.getResources().getResourceEntryName(id) + " can't be reached", drags < 10);
            touch(root, MotionEvent.ACTION_DOWN, 160, 300, 0);
            touch(root, MotionEvent.ACTION_MOVE, 160, 200, 50);
            touch(root, MotionEvent.ACTION_MOVE, 160, 200, 500);    // held still: no fling
            touch(root, MotionEvent.ACTION_UP, 160, 200, 500);
        }
    }

    private static void fingerTap(Activity screen, int id) {
        reach(screen, id);
        UiTestSupport.fingerTap(screen.findViewById(id));
    }

    private static void touch(View root, int action, float x, float y, long after) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + after, action, x, y, 0));
    }

    /** The consultant scans the user's code at the development 501. */
    private static void consultantScans() {
        final TicketFetchModel[] ticket = new TicketFetchModel[1];
        NewHouseRepository.getInstance().getTicketFetch(501, "30.5392", "104.0705", "蓝湾国际", 5001)
                .subscribe(new DefaultSubscriber<TicketFetchModel>() {
                    @Override
                    public void onNext(TicketFetchModel model) {
                        ticket[0] = model;
                    }
                });
        NewHouseTestSupport.waitFor(() -> ticket[0] != null);
    }
}
