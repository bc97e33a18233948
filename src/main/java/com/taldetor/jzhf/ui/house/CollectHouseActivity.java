/*
 * Shows the user's saved listings as swipeable tabs, one collection fragment per listing kind.
 * onCreate builds two parallel lists, one of fragments and one of titles, and adds the new-house
 * and apartment pages only when the current location's flags are "1". It hands both lists to a
 * TabLayoutAdapter on the pager and then links the tab strip to the pager. A page listener keeps
 * currentFragment on the visible page so that onActivityResult can pass RESULT_OK results to that
 * page alone.
 */
package com.taldetor.jzhf.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.apartment.fragment.ApartmentCollectFragment;
import com.taldetor.jzhf.ui.house.adapter.TabLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectHouseActivity extends BaseActivity {
    TabLayout tab_FindFragment_title;
    ViewPager vp_FindFragment_pager;

    private FragmentPagerAdapter fAdapter;
    private Unbinder unbinder;
    private NewHouseCollectFragment newHouseCollectFragment;
    private SaleCollectFragment saleCollectFragment;
    private LeaseCollectFragment leaseCollectFragment;
    private HezuCollectFragment hezuCollectFragment;
    private ApartmentCollectFragment apartmentCollectFragment;
    private FragmentManager fragmentManager;
    /**
     * list_fragment and list_title are filled in the same order, so index i in one matches index i
     * in the other and pager position i.
     */
    private List<Fragment> list_fragment;
    private List<String> list_title;
    /**
     * Only this fragment receives forwarded activity results, so it must track the page the pager
     * is showing.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_house);
        unbinder = ButterKnife.bind(this);

        saleCollectFragment = new SaleCollectFragment();
        leaseCollectFragment = new LeaseCollectFragment();
        hezuCollectFragment = new HezuCollectFragment();
        newHouseCollectFragment = new NewHouseCollectFragment();
        apartmentCollectFragment = new ApartmentCollectFragment();

        list_fragment = new ArrayList<>();
        list_title = new ArrayList<>();
        tab_FindFragment_title.setTabMode(TabLayout.MODE_FIXED);

        // The optional new-house page goes first. With the flag set, positions run new house 0,
        // sale 1, lease 2, hezu 3. Without it, sale moves to 0.
        if ("1".equals(CommonRepository.getInstance().getCurrentLocate().getHasNewHouse())) {
            list_fragment.add(newHouseCollectFragment);
            list_title.add("新房");
            tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText("新房"));
        }
        list_fragment.add(saleCollectFragment);
        list_fragment.add(leaseCollectFragment);
        list_fragment.add(hezuCollectFragment);
        list_title.add("二手房");
        list_title.add("整租");
        list_title.add("合租");
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText("二手房"));
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText("整租"));
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText("合租"));

        // 公寓
        if ("1".equals(CommonRepository.getInstance().getCurrentLocate().getOpenApartmentFlag())) {
            list_fragment.add(apartmentCollectFragment);
            list_title.add("公寓");
            tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText("公寓"));
        }
        fragmentManager = getSupportFragmentManager();
        fAdapter = new TabLayoutAdapter(fragmentManager, list_fragment, list_title);
        vp_FindFragment_pager.setAdapter(fAdapter);
        // 将TabLayout和ViewPager关联起来
        tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);
        // Set by hand because onPageSelected does not fire for the page shown first.
        currentFragment = list_fragment.get(0);

        vp_FindFragment_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position maps straight into list_fragment because the adapter was built from
                // this same list.
                currentFragment = list_fragment.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy; the bound view fields are null from here on.
        unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK stop here. The visible page, for example
        // HezuCollectFragment, receives the rest and reloads.
        if (resultCode==Activity.RESULT_OK){
            currentFragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}
