/*
 * Opens a shared apartment's details from its factory intent as the user setUp logged in, and
 * waits until the loaded title shows. It then works the booking form dialog: the phone comes
 * prefilled from the account, and a commit with no room checked only raises a toast. A commit
 * after checking the second room shows the result dialog and turns the bottom button to 已预约.
 * Finally it asks the repository for the user's bookings, to check that the server kept exactly
 * one, for apartment 7001.
 */
package com.taldetor.jzhf.ui.apartment;

import android.widget.CheckBox;
import android.widget.GridView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.ApartmentListModel;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentDetailHZActivity;
import com.taldetor.jzhf.ui.apartment.widget.AppointmentDialog;
import com.taldetor.jzhf.ui.apartment.widget.AppointmentResultDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * On a shared apartment's details the logged-in user books a viewing of a room; the form
 * refuses a booking without a room, and a booking reaches the server and shows the success dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentDialogTest {
    @Before
    public void setUp() throws Exception {
        ApartmentTestSupport.useStandInServer();
        // The form prefills the phone from the stored user and the bookings query is made as that
        // user, so the login happens before any screen opens.
        ApartmentTestSupport.logIn();
    }

    @Test
    public void booksAViewingOfARoom() {
        ApartmentDetailHZActivity detail = Robolectric.buildActivity(ApartmentDetailHZActivity.class,
                ApartmentDetailHZActivity.getCallToApartmentHZDetail(RuntimeEnvironment.getApplication(), "7001", "7001", null)).setup().get();
        UiTestSupport.waitUntil(() -> "青年汇公寓".equals(ApartmentTestSupport.text(detail, R.id.tv_title)));

        UiTestSupport.click(detail.findViewById(R.id.text_solehouse));
        AppointmentDialog form = (AppointmentDialog) ShadowDialog.getLatestDialog();
        assertEquals("13800000001", ((android.widget.TextView) form.findViewById(R.id.ed_phone)).getText().toString());
        // With no room checked, the commit must stop at the toast instead of sending a booking.
        UiTestSupport.click(form.findViewById(R.id.tv_commit));
        assertEquals("请选择要预约的房间", ShadowToast.getTextOfLatestToast());

        GridView rooms = form.findViewById(R.id.gv_houses);
        // getView builds the row at index 1, the second room, straight from the adapter, without a
        // laid-out grid; its checkbox is what the user ticks.
        CheckBox room = rooms.getAdapter().getView(1, null, rooms).findViewById(R.id.cb_text);
        assertEquals("B室房间", room.getText().toString());
        UiTestSupport.click(room);
        UiTestSupport.click(form.findViewById(R.id.tv_commit));
        // The booking is sent asynchronously, so the test polls for the result dialog instead of
        // checking at once.
        UiTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppointmentResultDialog);
        AppointmentResultDialog done = (AppointmentResultDialog) ShadowDialog.getLatestDialog();
        assertEquals("预约成功", ((android.widget.TextView) done.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已预约", ApartmentTestSupport.text(detail, R.id.text_solehouse));

        List<ApartmentListModel.ListBean> booked =
                ApartmentTestSupport.value(ApartmentRepository.getInstance().getMyBookApartmentList("1", "10")).getList();
        assertEquals(1, booked.size());
        assertTrue(booked.get(0).getSubscribeId() != null && "7001".equals(booked.get(0).getUuid()));
    }
}
