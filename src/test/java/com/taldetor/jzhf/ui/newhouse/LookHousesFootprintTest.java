/*
 * Checks that contacting a consultant from the ride screen adds the development to the viewing
 * footprint. rideArrived and callCarStatus(null) prepare the ride that the reservation screen
 * opens with. The consultant's chat button records a footprint on the server. The footprint
 * screen, opened from the menu, then lists one development with both of its consultants.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.widget.ListView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.LookHousesFootpritModel;
import com.taldetor.jzhf.server.StandInServer;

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
 * At the development the user contacts a recommended consultant; the ride screen's
 * viewing footprint then lists the development with its consultants.
 */
@RunWith(RobolectricTestRunner.class)
public class LookHousesFootprintTest {

    @Before
    public void setUp() throws Exception {
        NewHouseTestSupport.start(true);
    }

    @Test
    public void contactedDevelopmentIsInTheViewingFootprint() throws Exception {
        // Called before the screen is built, so the ride state exists when the reservation screen
        // starts.
        NewHouseTestSupport.rideArrived();
        // the ride as the home screen opens it when it is waiting for the scan
        CallCarStatusModel ride = NewHouseTestSupport.callCarStatus(null);
        CarReservationActivity scan = Robolectric.buildActivity(CarReservationActivity.class,
                CarReservationActivity.getCallToCarReservation(RuntimeEnvironment.getApplication(), ride)).setup().get();

        scan.findViewById(R.id.btn_rec_consultant).performClick();                        // 推荐顾问
        // The consultants sit in a dialog's list, found through the latest dialog Robolectric has
        // recorded.
        ListView consultants = ShadowDialog.getLatestDialog().findViewById(R.id.list_sales);
        consultants.getAdapter().getView(1, null, consultants).findViewById(R.id.imag_im).performClick();   // 刘洋
        // The footprint record must be on the server before the footprint screen, which reads it,
        // is opened.
        NewHouseTestSupport.waitFor(() -> StandInServer.stored("footprints").size() == 1);

        // clickMenuItem calls the options-menu handler directly, without the menu being shown.
        shadowOf(scan).clickMenuItem(R.id.action_showings_footprint);                      // 看房足迹
        LookHousesFootprintActivity footprint = NewHouseTestSupport.next(scan, LookHousesFootprintActivity.class);
        ListView visited = footprint.findViewById(R.id.parent_listview);
        NewHouseTestSupport.waitFor(() -> visited.getAdapter().getCount() == 1);
        LookHousesFootpritModel.ListBean development = (LookHousesFootpritModel.ListBean) visited.getAdapter().getItem(0);
        assertEquals("蓝湾国际", development.getBuildName());
        // Two consultants even though only one was contacted: the footprint carries the
        // development's consultants, not just the contacted one.
        assertEquals(2, development.getSales().size());
    }
}
