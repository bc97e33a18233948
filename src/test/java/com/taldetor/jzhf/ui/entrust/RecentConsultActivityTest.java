package com.taldetor.jzhf.ui.entrust;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.click;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.waitShows;
import static org.junit.Assert.assertEquals;

/**
 * The recent consultations of an entrusted house list the agents it was pushed to; a
 * self-published house's row counts those who asked about it and opens their list.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentConsultActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
    }

    @Test
    public void consultationsListTheAgentsOfTheHouse() {
        EntrustTestSupport.registerSaleHouse();
        // what my entrusts' row hands on when its consultation count is tapped (ParentAdapter)
        RecentConsultActivity consult = Robolectric.buildActivity(RecentConsultActivity.class,
                RecentConsultActivity.call2RecentConsultActivity(RuntimeEnvironment.getApplication(), myEntrusts().get(0))).setup().get();
        waitShows(consult, "张明");
        assertEquals(1, ((RecyclerView) consult.findViewById(R.id.recycler_house_intro)).getAdapter().getItemCount());
    }

    @Test
    public void selfPublishedRowCountsTheConsultationsItLists() {
        // published by its owner, pushed to no agent; agent 9002 asks about it
        EntrustTestSupport.registerSaleHouse("1");
        StandInServer.agentConsults(myEntrusts().get(0).getVipCaseId(), "9002", "您好，这套房还在吗");

        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        click(list, "最近咨询:1人");
        waitShows(next(list, RecentConsultActivity.class), "李华");
    }
}
