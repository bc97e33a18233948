/*
 * Drives the apartment list opened by the gongyu action through its detail screens, against data
 * set up by ApartmentTestSupport.useStandInServer. The list is polled until the server's three
 * apartments show. A shared apartment then opens ApartmentDetailHZActivity with its rooms and
 * photo viewer. After logging in, a whole flat opens ApartmentDetailZZActivity, whose collect
 * button is toggled on and off, with the server's collect list checked in between. names and tap
 * are package-visible, so ApartmentSearchActivityTest reuses them. A last test opens shared
 * details for an id whose details fail to load and taps collect.
 */
package com.taldetor.jzhf.ui.apartment;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.model.ApartmentListModel;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentDetailHZActivity;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentDetailZZActivity;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentListActivity;
import com.taldetor.jzhf.ui.apartment.activity.RoomPhotoViewActivity;
import com.taldetor.jzhf.ui.widget.LxMoreTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the home menu's "品牌公寓" action: the server's apartments are listed, a
 * shared one opens the shared-room details with its rooms, a whole flat the whole-flat details,
 * where the collect button collects it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApartmentListActivityTest {
    @Before
    public void setUp() throws Exception {
        ApartmentTestSupport.useStandInServer();
    }

    /**
     * Collects the building names of ListBean rows only, in adapter order, skipping any other kind
     * of item the adapter holds.
     */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ApartmentListModel.ListBean) {
                names.add(((ApartmentListModel.ListBean) item).getHftBuildName());
            }
        }
        return names;
    }

    /** Taps the row of the apartment with that name. */
    static void tap(ListView list, String name) {
        // Stays -1 if no row has the name; when several rows do, the last one is tapped.
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ApartmentListModel.ListBean && name.equals(((ApartmentListModel.ListBean) item).getHftBuildName())) {
                position = i;
            }
        }
        list.performItemClick(null, position, position);
    }

    @Test
    public void listsTheServersApartmentsAndOpensTheirDetails() {
        ApartmentListActivity activity = ApartmentTestSupport.open(new Intent("uuapp.action.gongyu"), ApartmentListActivity.class);
        ListView list = activity.findViewById(R.id.apartment_listView);
        // The list fills asynchronously, so it is polled until all three apartments have arrived.
        UiTestSupport.waitUntil(() -> names(list).size() == 3);
        assertEquals(List.of("青年汇公寓", "春熙公寓", "金融城公寓"), names(list));

        tap(list, "青年汇公寓");
        ApartmentDetailHZActivity shared = ApartmentTestSupport.started(activity, ApartmentDetailHZActivity.class);
        UiTestSupport.waitUntil(() -> "青年汇公寓".equals(ApartmentTestSupport.text(shared, R.id.tv_title)));
        // The shared apartment has two rooms.
        assertEquals(2, ((ListView) shared.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("合租", ApartmentTestSupport.text(shared, R.id.text_rent_type));
        // a room's price opens its details as seeded, and its photo the room photo viewer
        ListView rooms = shared.findViewById(R.id.listview);
        // Tapping each price expands that room's hidden section; the wait on the second room's
        // layout_hide height makes sure it has been laid out before its text is read.
        UiTestSupport.click(rooms.getChildAt(0).findViewById(R.id.text_room_price));
        UiTestSupport.click(rooms.getChildAt(1).findViewById(R.id.text_room_price));
        UiTestSupport.waitUntil(() -> rooms.getChildAt(1).findViewById(R.id.layout_hide).getHeight() > 0);
        assertEquals("随时入住 18㎡ 主卧", ((TextView) rooms.getChildAt(0).findViewById(R.id.text_room_detail)).getText().toString());
        assertEquals("随时入住 12㎡ 次卧", ((TextView) rooms.getChildAt(1).findViewById(R.id.text_room_detail)).getText().toString());
        // The first room's first photo has to be laid out with a nonzero size; tapping it starts
        // RoomPhotoViewActivity.
        View photo = ((GridView) rooms.getChildAt(0).findViewById(R.id.gridView)).getChildAt(0).findViewById(R.id.ItemImage);
        assertTrue(photo.getWidth() > 0 && photo.getHeight() > 0);
        UiTestSupport.click(photo);
        ApartmentTestSupport.started(shared, RoomPhotoViewActivity.class);

        // Logs in before opening the whole flat, whose collect button is used below.
        ApartmentTestSupport.logIn();
        tap(list, "金融城公寓");
        ApartmentDetailZZActivity whole = ApartmentTestSupport.started(activity, ApartmentDetailZZActivity.class);
        UiTestSupport.waitUntil(() -> "金融城公寓".equals(ApartmentTestSupport.text(whole, R.id.tv_title)));
        assertEquals("整租", ApartmentTestSupport.text(whole, R.id.text_rent_type));
        assertEquals("金融城两居。", ((LxMoreTextView) whole.findViewById(R.id.text_describe)).getTextView().getText().toString());
        // the map shows the flat where it is, not the city centre
        MyLocationData shown = ((TextureMapView) whole.findViewById(R.id.bmapView)).getMap().getLocationData();
        // The coordinates are compared to within 1e-9, so the flat's own position has to reach the
        // map unchanged.
        assertEquals(30.5790, shown.latitude, 1e-9);
        assertEquals(104.0690, shown.longitude, 1e-9);

        // The first tap collects: the label turns to 已收藏 and the server's collect list starts with
        // uuid 7003. The second tap removes it and the label goes back to 收藏.
        UiTestSupport.click(whole.findViewById(R.id.text_shoucang));
        UiTestSupport.waitUntil(() -> "已收藏".equals(ApartmentTestSupport.text(whole, R.id.tv_collect)));
        List<ApartmentListModel.ListBean> collected =
                ApartmentTestSupport.value(ApartmentRepository.getInstance().getCollectList(null, "1")).getList();
        assertEquals("7003", collected.get(0).getUuid());
        UiTestSupport.click(whole.findViewById(R.id.text_shoucang));
        UiTestSupport.waitUntil(() -> "收藏".equals(ApartmentTestSupport.text(whole, R.id.tv_collect)));
    }

    @Test
    public void collectingASharedFlatWhoseDetailsFailedToLoadDoesNotCrash() {
        ApartmentTestSupport.logIn();
        ApartmentDetailHZActivity shared = Robolectric.buildActivity(ApartmentDetailHZActivity.class,
                ApartmentDetailHZActivity.getCallToApartmentHZDetail(RuntimeEnvironment.getApplication(), "7999", null, null)).setup().get();
        UiTestSupport.click(shared.findViewById(R.id.lin_collect));
        // The screen still running after the tap is the pass condition.
        assertFalse(shared.isFinishing());
    }
}
