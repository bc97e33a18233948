package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.EntrustTestSupport;
import com.taldetor.jzhf.ui.entrust.PushAgentActivity;
import com.taldetor.jzhf.ui.widget.UnitEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.click;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.clickLater;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A house registered for sale step by step (entrust type, estate, the house and its photos)
 * reaches the server and shows in my entrusts.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterSaleOrLeaseActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
    }

    /** Each character typed into the field in turn, laid out on the screen as the user sees it. */
    private static void type(RegisterSaleOrLeaseActivity register, int id, String text) {
        EditText field = register.findViewById(id);
        field.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        field.layout(0, 0, field.getMeasuredWidth(), field.getMeasuredHeight());
        for (char c : text.toCharArray()) {
            field.getText().insert(field.getSelectionStart(), String.valueOf(c));
            field.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        }
    }

    @Test
    public void houseRegisteredStepByStepShowsInMyEntrusts() throws Exception {
        RegisterSaleOrLeaseActivity register = atTheHousesNumbers();
        // the house's building, unit, floor and number, typed as the user does, each with its unit
        type(register, R.id.edit_house_building_block, "3");
        type(register, R.id.edit_house_unit, "2");
        type(register, R.id.edit_house_floor, "5");
        type(register, R.id.edit_house_number, "501");
        clickLater(register.findViewById(R.id.btn_next_step));      // 发布, with the house's defaults

        PushAgentActivity push = next(register, PushAgentActivity.class);
        Map<String, Object> house = StandInServer.stored("entrusts").get(StandInServer.stored("entrusts").size() - 1);
        assertEquals(List.of("3", "2", "501"), List.of(house.get("houseRoof"), house.get("houseUnit"), house.get("houseNum")));
        push.onBackPressed();
        EntrustActivity mine = next(push, EntrustActivity.class);
        // stored with the rooms chosen (the house's default, three)
        UiTestSupport.waitUntil(() -> EntrustTestSupport.shows(mine, "春熙花园 3室"));
    }

    @Test
    public void aMinusTypedAfterTheFloorDoesNotCloseTheApp() throws Exception {
        RegisterSaleOrLeaseActivity register = atTheHousesNumbers();
        // a slip of the finger on the floor: "5" then "-"; the floor watcher must not throw
        type(register, R.id.edit_house_floor, "5-");
        assertEquals("5-", ((UnitEditText) register.findViewById(R.id.edit_house_floor)).getTextExcludeUnit().toString());
    }

    @Test
    public void aSharedRentWithEveryAmenityUncheckedIsStoredWithNone() throws Exception {
        // 我要出租 as a shared rent (合租), as the house page's owner entry opens it
        Intent hz = new Intent(RuntimeEnvironment.getApplication(), RegisterSaleOrLeaseActivity.class)
                .putExtra(RegisterSaleOrLeaseActivity.INTENT_PARAM_CASE_TYPE, "2").putExtra(RegisterSaleOrLeaseActivity.INTENT_EXTRA_ZZ, false);
        RegisterSaleOrLeaseActivity register = Robolectric.buildActivity(RegisterSaleOrLeaseActivity.class, hz).setup().get();
        clickLater(register.findViewById(R.id.btn_next_step));
        click(register, "春熙花园");
        clickLater(register.findViewById(R.id.btn_next_step));
        // the user unchecks every amenity the panel starts with
        for (int id : new int[]{R.id.check_bb, R.id.check_water_heater, R.id.check_washer, R.id.check_icebox, R.id.check_chest, R.id.check_kitchen}) {
            register.findViewById(id).performClick();
        }
        clickLater(register.findViewById(R.id.btn_next_step));      // 发布

        next(register, EntrustActivity.class);
        Map<String, Object> house = StandInServer.stored("entrusts").get(StandInServer.stored("entrusts").size() - 1);
        assertEquals("1", house.get("isHezu"));
        assertNull(house.get("houseSet"));
    }

    /** My entrusts → 我要出售 → entrusted to agents → a nearby estate (春熙花园): the step for the house's numbers. */
    private static RegisterSaleOrLeaseActivity atTheHousesNumbers() throws InterruptedException {
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        list.findViewById(R.id.action_save).performClick();
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = (ListView) chooser.getContentView().findViewById(R.id.popup_entrust_hz_more_listview);
        types.performItemClick(types.getChildAt(3), 3, 3);   // 我要出售

        RegisterSaleOrLeaseActivity register = next(list, RegisterSaleOrLeaseActivity.class);
        clickLater(register.findViewById(R.id.btn_next_step));      // entrusted to agents
        click(register, "春熙花园");                                  // a nearby estate
        clickLater(register.findViewById(R.id.btn_next_step));
        return register;
    }
}
