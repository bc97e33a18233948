package com.taldetor.jzhf.ui.entrust;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.EntrustListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.clickLater;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 47: the special commission package an agent shares shows that agent; a buy request published
 * from it goes to that agent alone, as an exclusive (VIP) entrust.
 */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveEntrustActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
        // the located city as the app keeps it once the server has named it (with its grade)
        CityModel city = EntrustTestSupport.get(CommonRepository.getInstance().getCityByName("成都", null, null, null, null));
        CommonRepository.getInstance().setCurrentLocate(city);
        CommonRepository.getInstance().setRealLocateLocate(city);
    }

    @Test
    public void buyRequestGoesToTheSharingAgentAlone() throws Exception {
        ExclusiveEntrustActivity exclusive = Robolectric.buildActivity(ExclusiveEntrustActivity.class,
                ExclusiveEntrustActivity.call2ExclusiveEntrustActivity(RuntimeEnvironment.getApplication(), "9002")).setup().get();
        waitShows(exclusive, "李华");
        assertTrue(exclusive.findViewById(R.id.btn_publish_commissioned).getHeight() > 0);
        clickLater(exclusive.findViewById(R.id.btn_publish_commissioned));

        next(exclusive, EntrustActivity.class);
        EntrustListModel.ListBean request = myEntrusts().get(0);
        assertEquals("3", request.getCaseType());
        assertEquals("1", request.getIsVip());
        List<EntrustListModel.ListBean.EntrustUsersBean> agents = request.getEntrustUsers();
        assertEquals(1, agents.size());
        assertEquals("9002", agents.get(0).getBrokerArchiveId());
    }
}
