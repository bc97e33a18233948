/*
 * Robolectric test of the exclusive entrust screen opened for archive id "9002": a buy request
 * published from it goes to that one agent as a VIP entrust. setUp signs in and fixes the located
 * city before any screen is built. The test then picks a district and a section in the area dialog
 * and publishes. It follows into my entrusts (EntrustActivity), checks the request read back
 * there, and checks the last entrust the server stored.
 */
package com.taldetor.jzhf.ui.entrust;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.clickLater;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.waitShows;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The special commission package an agent shares shows that agent; a buy request published
 * from it goes to that agent alone, as an exclusive (VIP) entrust, for the area chosen in 意向区域.
 */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveEntrustActivityTest {

    @Before
    public void setUp() throws Exception {
        // Signing in comes first, so the entrusts read back later belong to the signed-in user.
        EntrustTestSupport.startLoggedIn();
        // the located city as the app keeps it once the server has named it (with its grade)
        CityModel city = EntrustTestSupport.get(CommonRepository.getInstance().getCityByName("成都", null, null, null, null));
        // The current and the real location are set to the same city model, so whichever of the
        // two the screen reads, it sees 成都.
        CommonRepository.getInstance().setCurrentLocate(city);
        CommonRepository.getInstance().setRealLocateLocate(city);
    }

    @Test
    public void buyRequestForTheChosenAreaGoesToTheSharingAgentAlone() throws Exception {
        // call2ExclusiveEntrustActivity builds the intent carrying the agent's archive id; setup()
        // takes the activity through create, start and resume so its views exist.
        ExclusiveEntrustActivity exclusive = Robolectric.buildActivity(ExclusiveEntrustActivity.class,
                ExclusiveEntrustActivity.call2ExclusiveEntrustActivity(RuntimeEnvironment.getApplication(), "9002")).setup().get();
        // Waits until the sharing agent's name is shown, meaning that agent's data has arrived.
        waitShows(exclusive, "李华");
        // A height above zero shows the publish button is laid out, not merely present in the view
        // tree.
        assertTrue(exclusive.findViewById(R.id.btn_publish_commissioned).getHeight() > 0);
        UiTestSupport.click(exclusive.findViewById(R.id.tv_address));
        // Tapping the address opened the area picker, which is the latest dialog.
        Dialog areas = ShadowDialog.getLatestDialog();
        // District first, then section; press waits for each row's text to appear before tapping
        // it.
        press(areas, "锦江区");
        press(areas, "春熙路");
        UiTestSupport.click(areas.findViewById(R.id.tv_sure));
        // The chosen district and section are joined with "-" and followed by 附近.
        assertEquals("锦江区-春熙路附近", ((TextView) exclusive.findViewById(R.id.tv_address)).getText().toString());
        clickLater(exclusive.findViewById(R.id.btn_publish_commissioned));

        // Publishing opens my entrusts; the new request is then the first of them.
        next(exclusive, EntrustActivity.class);
        EntrustListModel.ListBean request = myEntrusts().get(0);
        assertEquals("3", request.getCaseType());
        // isVip "1" marks the request as exclusive.
        assertEquals("1", request.getIsVip());
        List<EntrustListModel.ListBean.EntrustUsersBean> agents = request.getEntrustUsers();
        // Exactly one agent holds the request, the one whose id opened the screen.
        assertEquals(1, agents.size());
        assertEquals("9002", agents.get(0).getBrokerArchiveId());
        // The last stored entrust is the one just published; it keeps the region id and the
        // district and section names as separate fields.
        Map<String, Object> stored = StandInServer.stored("entrusts").get(StandInServer.stored("entrusts").size() - 1);
        assertEquals("101", stored.get("regId"));
        assertEquals("锦江区", stored.get("regionName"));
        assertEquals("春熙路", stored.get("sectionName"));
    }

    /** A finger pressed and lifted on the middle of the dialog's row showing text, where the dialog lays it out. */
    private static void press(Dialog dialog, String text) {
        // The decor view is searched so every row in the dialog's window is found.
        View root = dialog.getWindow().getDecorView();
        UiTestSupport.waitUntil(() -> !withText(root, text).isEmpty());
        // If several views show the text, the first one found is tapped.
        UiTestSupport.fingerTap(withText(root, text).get(0));
    }
}
