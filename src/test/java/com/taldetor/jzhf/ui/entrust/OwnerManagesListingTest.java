package com.taldetor.jzhf.ui.entrust;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseModifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.clickLater;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The owner opens their registered house from my entrusts; its detail page offers the
 * owner's menu, and the listing changed from there is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerManagesListingTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
        // a room of a house in 春熙花园 let as shared rent, entrusted to agents, as RegisterSaleOrLeaseActivity sends it
        HouseRegManager room = new HouseRegManager();
        room.setCase_type("2");
        room.setType("hz");
        room.setUserid(PersonalRepository.getInstance().getUserInfos().getUserId());
        room.setCityid("1");
        room.setBuildid("301");
        room.setPrice("1500");
        room.setArea("20");
        room.setToSend("3");
        EntrustTestSupport.get(HouseRepository.getInstance().regHouseInfo(room, null, "1"));
    }

    @Test
    public void theOwnerChangesTheListingFromItsDetailPage() throws Exception {
        RegisterSaleOrLeaseModifyActivity modify = changeTheRoom();
        clickLater(modify.findViewById(R.id.btn_next_step));
        EntrustTestSupport.click(modify, "豪装");
        clickLater(modify.findViewById(R.id.btn_next_step));   // 发布
        UiTestSupport.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", String.valueOf(theRoom().get("houseFitment")));
        assertTrue(modify.isFinishing());
    }

    @Test
    public void aPhotoDeletedWhileChangingTheListingStaysDeleted() throws Exception {
        // the room has one photo on the server
        Object room = theRoom().get("vipCaseId");
        EntrustTestSupport.get(PublishdoneRepository.getInstance().uploadPictrueWithIds("http://127.0.0.1/files/room.jpg", String.valueOf(room), "2", "1", "1"));
        RegisterSaleOrLeaseModifyActivity modify = changeTheRoom();
        clickLater(modify.findViewById(R.id.btn_next_step));

        // the photo and the add button; the owner deletes the photo
        GridView photos = (GridView) EntrustTestSupport.shown(modify, R.id.grid_view);
        UiTestSupport.waitUntil(() -> photos.getChildCount() == 2);
        UiTestSupport.click(photos.getChildAt(0).findViewById(R.id.id_delete));
        UiTestSupport.waitUntil(() -> photos.getAdapter().getCount() == 1);
        // a step back and on again: the deleted photo is not shown again
        modify.onBackPressed();
        clickLater(modify.findViewById(R.id.btn_next_step));
        UiTestSupport.waitUntil(() -> photos.getChildCount() > 0);
        assertEquals(1, photos.getAdapter().getCount());
    }

    /** The shared-rent room as the server stores it. */
    private static Map<String, Object> theRoom() {
        return StandInServer.stored("entrusts").stream()
                .filter(e -> "1".equals(String.valueOf(e.get("isHezu")))).findFirst().get();
    }

    /** My entrusts → the room's detail page → 更多 → 修改: the change screen. */
    private static RegisterSaleOrLeaseModifyActivity changeTheRoom() {
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        UiTestSupport.waitUntil(() -> EntrustTestSupport.shows(list, "春熙花园"));
        list.findViewById(R.id.entrust_houseInfo).performClick();
        HouseDetailsActivity details = next(list, HouseDetailsActivity.class);
        UiTestSupport.waitUntil(() -> details.findViewById(R.id.btn_more).getVisibility() == android.view.View.VISIBLE);

        UiTestSupport.click(details.findViewById(R.id.btn_more));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView().findViewById(R.id.popup_entrust_hz_more_listview);
        items.performItemClick(items.getChildAt(1), 1, 1);   // 修改
        return next(details, RegisterSaleOrLeaseModifyActivity.class);
    }
}
