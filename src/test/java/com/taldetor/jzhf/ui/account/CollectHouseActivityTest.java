package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.house.CollectHouseActivity;
import com.taldetor.jzhf.ui.house.adapter.TabLayoutAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 66, from the Mine menu's "我的收藏" action: a second-hand house the user collected is in the
 * second-hand tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectHouseActivityTest {
    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useStandInServer();
        AccountTestSupport.logIn();
    }

    @Test
    public void showsTheCollectedHouseByType() {
        // collected from the house's page
        AccountTestSupport.value(PublishdoneRepository.getInstance().collectOwnerHouse("1",
                PersonalRepository.getInstance().getUserInfos().getUserId(), "1002", "1", null, null));

        CollectHouseActivity collect = AccountTestSupport.open(new Intent("uuapp.action.wodeshoucang"), CollectHouseActivity.class);
        ViewPager pager = collect.findViewById(R.id.vp_FindFragment_pager);
        TabLayoutAdapter tabs = (TabLayoutAdapter) pager.getAdapter();
        // 新房, 二手房, 整租, 合租, 公寓 for 成都
        assertEquals(5, tabs.getCount());
        assertEquals("二手房", tabs.getPageTitle(1));
        pager.setCurrentItem(1);
        UiTestSupport.waitUntil(() -> tabs.getItem(1).getView() != null);
        ListView houses = tabs.getItem(1).getView().findViewById(R.id.house_listView);
        UiTestSupport.waitUntil(() -> houses.getAdapter().getCount() == 1);
        assertEquals("1002", ((HouseListBean) houses.getAdapter().getItem(0)).getHouseId());
    }
}
