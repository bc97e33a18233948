package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.EntrustTestSupport;
import com.taldetor.jzhf.ui.entrust.PushAgentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.click;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.clickLater;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 43: a house registered for sale step by step (entrust type, estate, the house and its photos)
 * reaches the server and shows in my entrusts.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterSaleOrLeaseActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
    }

    @Test
    public void houseRegisteredStepByStepShowsInMyEntrusts() throws Exception {
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        list.findViewById(R.id.action_save).performClick();
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = (ListView) chooser.getContentView().findViewById(R.id.popup_entrust_hz_more_listview);
        types.performItemClick(types.getChildAt(3), 3, 3);   // 我要出售

        RegisterSaleOrLeaseActivity register = next(list, RegisterSaleOrLeaseActivity.class);
        clickLater(register.findViewById(R.id.btn_next_step));      // entrusted to agents
        click(register, "春熙花园");                                  // a nearby estate
        clickLater(register.findViewById(R.id.btn_next_step));
        clickLater(register.findViewById(R.id.btn_next_step));      // 发布, with the house's defaults

        PushAgentActivity push = next(register, PushAgentActivity.class);
        push.onBackPressed();
        EntrustActivity mine = next(push, EntrustActivity.class);
        // stored with the rooms chosen (the house's default, three)
        UiTestSupport.waitUntil(() -> EntrustTestSupport.shows(mine, "春熙花园 3室"));
    }
}
