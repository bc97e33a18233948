/*
 * Collects houses on the server through PublishdoneRepository, then opens CollectHouseActivity by
 * its manifest action and inspects its ViewPager's tabs. The first test finds a collected
 * second-hand house in the 二手房 tab's list. The second opens one development row of the 新房 tab with
 * a tap, taps near the right edge of the other, and checks after two seconds that both favourites
 * remain.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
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
 * From the Mine menu's "我的收藏" action: a second-hand house the user collected is in the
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
        // getView() is null until the fragment's view is created, so it is waited on before the
        // list is looked up in it.
        UiTestSupport.waitUntil(() -> tabs.getItem(1).getView() != null);
        ListView houses = tabs.getItem(1).getView().findViewById(R.id.house_listView);
        // The list fills from a request, so the wait is on its row count, not on the list
        // existing.
        UiTestSupport.waitUntil(() -> houses.getAdapter().getCount() == 1);
        assertEquals("1002", ((HouseListBean) houses.getAdapter().getItem(0)).getHouseId());
    }

    /**
     * The first collected development's row is opened (its 删除 shows); a tap on the right end of
     * the second, closed row opens that row and cancels no favourite.
     */
    @Test
    public void aTapOnTheRightEndOfAClosedDevelopmentRowKeepsItsFavourite() {
        String userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        AccountTestSupport.value(PublishdoneRepository.getInstance().collectOwnerHouse("1", userId, "501", "6", null, null));
        AccountTestSupport.value(PublishdoneRepository.getInstance().collectOwnerHouse("1", userId, "502", "6", null, null));

        CollectHouseActivity collect = AccountTestSupport.open(new Intent("uuapp.action.wodeshoucang"), CollectHouseActivity.class);
        TabLayoutAdapter tabs = (TabLayoutAdapter) ((ViewPager) collect.findViewById(R.id.vp_FindFragment_pager)).getAdapter();
        assertEquals("新房", tabs.getPageTitle(0));
        UiTestSupport.waitUntil(() -> tabs.getItem(0).getView() != null);
        ListView developments = tabs.getItem(0).getView().findViewById(R.id.house_listView);
        // The rows are touched as child views, which exist only once laid out, so the child count
        // must reach 2 as well as the adapter count.
        UiTestSupport.waitUntil(() -> developments.getAdapter() != null && developments.getAdapter().getCount() == 2
                && developments.getChildCount() == 2);

        // fingerTap sends a down and an up at the centre of the first row's scroll view.
        UiTestSupport.fingerTap(developments.getChildAt(0).findViewById(R.id.item_scrollView));
        View second = developments.getChildAt(1).findViewById(R.id.item_scrollView);
        int[] at = new int[2];
        second.getLocationInWindow(at);
        // 5 px inside the second row's right edge, at half its height.
        float x = at[0] + second.getWidth() - 5;
        float y = at[1] + second.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        second.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 100 ms apart at one point, with no move between, make a tap rather than
        // a swipe.
        second.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        long until = System.currentTimeMillis() + 2000;
        // waitUntil keeps idling the main looper for two seconds, giving any cancel the tap might
        // start time to run and reload the list.
        UiTestSupport.waitUntil(() -> System.currentTimeMillis() > until);
        // Two rows still listed means neither favourite was cancelled.
        assertEquals(2, developments.getAdapter().getCount());
    }
}
