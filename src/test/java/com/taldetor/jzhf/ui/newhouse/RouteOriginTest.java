package com.taldetor.jzhf.ui.newhouse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.taldetor.jzhf.R;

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
 * Job 79: on the free-car booking the origin is picked on the map: the map moves to a place
 * searched in the city, and the place picked among those around it becomes the ride's origin.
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

    @Test
    public void searchedPlaceBecomesTheRideOrigin() {
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class,
                NewHouseDetailActivity.callToDetail(RuntimeEnvironment.getApplication(), "501")).setup().get();
        View bar = detail.findViewById(R.id.linear_bottom_bottom_hasfreecar);
        NewHouseTestSupport.waitFor(() -> bar.getVisibility() == View.VISIBLE);
        bar.findViewById(R.id.imag_freecar).performClick();
        NewHouseTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CarReservationActivity booking = NewHouseTestSupport.next(detail, CarReservationActivity.class);
        TextView outset = booking.findViewById(R.id.txt_outset_location);
        NewHouseTestSupport.waitFor(() -> outset.getText().length() > 0);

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
}
