package com.taldetor.jzhf.ui.newhouse;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the free-car booking the origin is picked on the map: the map is dragged by a finger
 * or moves to a place searched in the city, and the place under its centre mark, or the one picked
 * among those around it, becomes the ride's origin.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteOriginTest {

    @Before
    public void setUp() throws Exception {
        NewHouseTestSupport.start(true);
    }

    private static <T extends Activity> T startedForResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    private static void returnResult(Activity from, Activity finished) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static int rowOf(ListView places, String name) {
        for (int i = 0; places.getAdapter() != null && i < places.getAdapter().getCount(); i++) {
            if (name.equals(((PoiInfo) places.getAdapter().getItem(i)).name)) {
                return i;
            }
        }
        return -1;
    }

    /** The free-car booking of development 501, once it shows the ride's origin. */
    private static CarReservationActivity openBooking() {
        CarReservationActivity booking = bookingOf501();
        TextView outset = booking.findViewById(R.id.txt_outset_location);
        NewHouseTestSupport.waitFor(() -> outset.getText().length() > 0);
        return booking;
    }

    /** The free-car booking of development 501, opened from its page. */
    private static CarReservationActivity bookingOf501() {
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class,
                NewHouseDetailActivity.callToDetail(RuntimeEnvironment.getApplication(), "501")).setup().get();
        View bar = detail.findViewById(R.id.linear_bottom_bottom_hasfreecar);
        NewHouseTestSupport.waitFor(() -> bar.getVisibility() == View.VISIBLE);
        bar.findViewById(R.id.imag_freecar).performClick();
        NewHouseTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return NewHouseTestSupport.next(detail, CarReservationActivity.class);
    }

    /**
     * The origin picker opened from 出发地 once it shows the places around the user (锦城广场), its
     * map dragged by a finger 200 px to the left (400 m east at zoom 17): the place now under the
     * centre mark heads the list.
     */
    private static LocationOriginActivity dragPicker(CarReservationActivity booking) {
        booking.findViewById(R.id.txt_outset_location).performClick();
        LocationOriginActivity origin = startedForResult(booking, LocationOriginActivity.class);
        ListView around = origin.findViewById(R.id.lvPoiList);
        NewHouseTestSupport.waitFor(() -> rowOf(around, "锦城广场") > 0);
        UiTestSupport.drag(origin.findViewById(R.id.mMapView), -200, 0);
        NewHouseTestSupport.waitFor(() -> rowOf(around, "锦城百货附近") == 0);
        return origin;
    }

    @Test
    public void theRideOriginIsChosenByDraggingTheMapAndByARowAroundThePlaceDraggedTo() {
        CarReservationActivity booking = openBooking();
        TextView outset = booking.findViewById(R.id.txt_outset_location);
        LocationOriginActivity origin = dragPicker(booking);
        shadowOf(origin).clickMenuItem(R.id.action_confirm);                               // 确定
        returnResult(booking, origin);
        assertEquals("锦城百货附近", outset.getText().toString());

        origin = dragPicker(booking);
        ListView around = origin.findViewById(R.id.lvPoiList);
        around.performItemClick(null, rowOf(around, "锦城影城"), 0);                        // listed only around it
        shadowOf(origin).clickMenuItem(R.id.action_confirm);
        returnResult(booking, origin);
        assertEquals("锦城影城", outset.getText().toString());
    }

    @Test
    public void searchedPlaceBecomesTheRideOrigin() {
        CarReservationActivity booking = openBooking();
        TextView outset = booking.findViewById(R.id.txt_outset_location);

        outset.performClick();                                                               // 出发地
        LocationOriginActivity origin = startedForResult(booking, LocationOriginActivity.class);
        ListView around = origin.findViewById(R.id.lvPoiList);
        NewHouseTestSupport.waitFor(() -> around.getAdapter() != null && around.getAdapter().getCount() > 0);

        origin.findViewById(R.id.edit_search).performClick();
        SearchPoiActivity search = startedForResult(origin, SearchPoiActivity.class);
        ((EditText) search.findViewById(R.id.et_search_context)).setText("春熙购物中心");
        ListView found = search.findViewById(R.id.list_search);
        NewHouseTestSupport.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        found.performItemClick(null, 0, 0);
        returnResult(origin, search);

        NewHouseTestSupport.waitFor(() -> rowOf(around, "春熙购物中心") >= 0);               // the places around it
        around.performItemClick(null, rowOf(around, "春熙购物中心"), 0);
        shadowOf(origin).clickMenuItem(R.id.action_confirm);                               // 确定
        returnResult(booking, origin);
        assertEquals("春熙购物中心", outset.getText().toString());
    }

    /** A row picked around the dragged place stays the ride's origin once the map has moved to it. */
    @Test
    public void aPickedRowStaysTheOriginAfterTheMapHasMovedToIt() {
        CarReservationActivity booking = openBooking();
        TextView outset = booking.findViewById(R.id.txt_outset_location);
        LocationOriginActivity origin = dragPicker(booking);
        ListView around = origin.findViewById(R.id.lvPoiList);
        around.performItemClick(null, rowOf(around, "锦城影城"), 0);
        long until = System.currentTimeMillis() + 1500;
        NewHouseTestSupport.waitFor(() -> System.currentTimeMillis() > until);             // the map moves there
        shadowOf(origin).clickMenuItem(R.id.action_confirm);                               // 确定
        returnResult(booking, origin);
        assertEquals("锦城影城", outset.getText().toString());
    }

    /** Where location isn't allowed, the origin is picked among the places around the picker's map. */
    @Test
    public void withoutLocationTheOriginIsPickedAroundThePickersMap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        UiTestSupport.forgetTheLastFix();
        CarReservationActivity booking = bookingOf501();
        TextView outset = booking.findViewById(R.id.txt_outset_location);
        outset.performClick();                                                               // 出发地
        LocationOriginActivity origin = startedForResult(booking, LocationOriginActivity.class);
        ListView around = origin.findViewById(R.id.lvPoiList);
        NewHouseTestSupport.waitFor(() -> rowOf(around, "中心广场") >= 0);
        around.performItemClick(null, rowOf(around, "中心广场"), 0);
        shadowOf(origin).clickMenuItem(R.id.action_confirm);                               // 确定
        returnResult(booking, origin);
        assertEquals("中心广场", outset.getText().toString());
    }
}
