/*
 * Drives the apartment list's subscribe menu action twice. The first tap comes from the guest that
 * setUp leaves behind and must start the login screen. The second comes after logging in and
 * booking through the repository, and must open the booking list with that booking. Tapping the
 * row opens the apartment's details, whose bottom button then reads 已预约 and shows the booking in
 * the appointment dialog. The screens and the test share the repository singletons, so the login
 * and the booking made through them are what the screens later read.
 */
package com.taldetor.jzhf.ui.apartment;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentDetailHZActivity;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentListActivity;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentSubscribeListActivity;
import com.taldetor.jzhf.ui.apartment.widget.AppointmentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The apartment list's subscribe item asks a guest to log in, and shows a logged-in user
 * the bookings kept on the server; a booking opens its apartment with the booking read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class ApartmentSubscribeListActivityTest {
    @Before
    public void setUp() throws Exception {
        ApartmentTestSupport.useStandInServer();
    }

    @Test
    public void listsMyBookingsAndShowsOneReadOnly() {
        ApartmentListActivity list = ApartmentTestSupport.open(new Intent("uuapp.action.gongyu"), ApartmentListActivity.class);
        // Clearing the queue makes the next getNextStartedActivity return what the menu tap
        // starts, not something launched while the list was set up.
        shadowOf(list).clearNextStartedActivities();
        shadowOf(list).clickMenuItem(R.id.action_subscribe);
        assertEquals(LoginActivityForWechatOrAli.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // logIn stores the user whose id the booking's youyouUserId is read from, so it has to run
        // before the map is filled.
        ApartmentTestSupport.logIn();
        HashMap<String, String> booking = new HashMap<>();
        booking.put("youyouUserId", PersonalRepository.getInstance().getUserInfos().getUserId());
        booking.put("rentType", "2");
        booking.put("apartmentUuid", "7001");
        booking.put("orderUserName", "张三");
        booking.put("orderUserPhone", "13800000001");
        booking.put("orderMsg", "周末看房");
        booking.put("roomUuid", "700102");
        booking.put("orderRoom", "B室");
        ApartmentTestSupport.value(ApartmentRepository.getInstance().subscribeLookHouse(booking));

        shadowOf(list).clickMenuItem(R.id.action_subscribe);
        // started takes the intent the second tap launched, checks through the manifest that it
        // resolves to the booking list, and builds that screen from it.
        ApartmentSubscribeListActivity mine = ApartmentTestSupport.started(list, ApartmentSubscribeListActivity.class);
        ListView rows = mine.findViewById(R.id.apartment_listView);
        // The rows arrive asynchronously; the wait expects exactly the one booking placed above.
        UiTestSupport.waitUntil(() -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);

        ApartmentDetailHZActivity detail = ApartmentTestSupport.started(mine, ApartmentDetailHZActivity.class);
        // the bottom bar is inflated once the details arrive
        UiTestSupport.waitUntil(() -> detail.findViewById(R.id.text_solehouse) != null
                && "已预约".equals(ApartmentTestSupport.text(detail, R.id.text_solehouse)));
        // With a booking already kept, the bottom button opens the existing booking rather than an
        // empty form.
        UiTestSupport.click(detail.findViewById(R.id.text_solehouse));
        AppointmentDialog shown = (AppointmentDialog) ShadowDialog.getLatestDialog();
        assertEquals("已预约看房", ((android.widget.TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("张三", ((EditText) shown.findViewById(R.id.ed_name)).getText().toString());
        assertEquals("周末看房", ((EditText) shown.findViewById(R.id.ed_message)).getText().toString());
        // Name and message match the booking map, and the phone field is disabled, so the dialog
        // is read-only here.
        assertFalse(shown.findViewById(R.id.ed_phone).isEnabled());
    }
}
