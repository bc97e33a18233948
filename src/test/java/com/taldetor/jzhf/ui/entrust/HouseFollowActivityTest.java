/*
 * Robolectric test of HouseFollowActivity: it signs in and registers a sale house, then opens the
 * follow-up screen with the extras my entrusts' row passes. It checks the single day listed, that
 * day's first follow-up item and the toolbar title.
 */
package com.taldetor.jzhf.ui.entrust;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseFollowModel;
import com.taldetor.jzhf.ui.UiTestSupport;

import com.taldetor.jzhf.model.EntrustListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static org.junit.Assert.assertEquals;

/**
 * The follow-ups of an entrusted house list what its agents did, day by day.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseFollowActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
        EntrustTestSupport.registerSaleHouse();
    }

    @Test
    public void followUpsListTheAgentsWork() {
        // The house just registered is the first of my entrusts.
        EntrustListModel.ListBean house = myEntrusts().get(0);
        // the extras my entrusts' row hands on (ParentAdapter.entrust_moreover)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseFollowActivity.class)
                .putExtra("vipCaseId", house.getVipCaseId()).putExtra("isVip", house.getIsVip())
                .putExtra("caseType", house.getCaseType()).putExtra("houseInfo", house);
        HouseFollowActivity follow = Robolectric.buildActivity(HouseFollowActivity.class, intent).setup().get();
        ListView days = (ListView) follow.findViewById(R.id.list);
        // The adapter is set only once the follow-ups load; requiring exactly one day also fails
        // if more days are listed.
        UiTestSupport.waitUntil(() -> days.getAdapter() != null && days.getAdapter().getCount() == 1);
        HouseFollowModel.TrackListBean day = (HouseFollowModel.TrackListBean) days.getAdapter().getItem(0);
        // The first follow-up recorded on that day.
        assertEquals("张明收到委托", day.getTrackInfos().get(0).getItem());
        assertEquals("房源跟进", ((TextView) follow.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
