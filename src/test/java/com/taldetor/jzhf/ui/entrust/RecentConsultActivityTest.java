package com.taldetor.jzhf.ui.entrust;

import android.support.v7.widget.RecyclerView;

import com.taldetor.jzhf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.waitShows;
import static org.junit.Assert.assertEquals;

/**
 * Job 53: the recent consultations of an entrusted house list the agents it was pushed to.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentConsultActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
        EntrustTestSupport.registerSaleHouse();
    }

    @Test
    public void consultationsListTheAgentsOfTheHouse() {
        // what my entrusts' row hands on when its consultation count is tapped (ParentAdapter)
        RecentConsultActivity consult = Robolectric.buildActivity(RecentConsultActivity.class,
                RecentConsultActivity.call2RecentConsultActivity(RuntimeEnvironment.getApplication(), myEntrusts().get(0))).setup().get();
        waitShows(consult, "张明");
        assertEquals(1, ((RecyclerView) consult.findViewById(R.id.recycler_house_intro)).getAdapter().getItemCount());
    }
}
