/*
 * Shows a screen with two swipeable tax-and-dues pages, second-hand and new housing, switched from
 * a fixed tab strip above a ViewPager. onCreate inflates the layout, binds the views, builds
 * parallel fragment and title lists and hands both to TabLayoutAdapter, then links the tabs to the
 * pager. A page listener keeps currentFragment pointing at the visible page, and onDestroy
 * releases the view bindings.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.house.adapter.TabLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaxesAndDuesActivity extends BaseActivity {
    /**
     * Pages in display order; the adapter pairs each entry with the title at the same index in
     * list_title.
     */
    private List<Fragment> list_fragment;
    private List<String> list_title;
    private FragmentPagerAdapter fAdapter;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    /**
     * Created once per onCreate and owned by list_fragment; these fields only keep direct
     * references to the same instances.
     */
    private NewHouseTaxesAndDuesFragment newHouseTaxesAndDuesFragment;
    private SaleHouseTaxesAndDuesFragment saleHouseTaxesAndDuesFragment;
    private Unbinder unbinder;

    Toolbar mToolbarActionbar;
    TabLayout mTabFindFragmentTitle;
    ViewPager mVpFindFragmentPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxes_and_dues);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // content; the unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        newHouseTaxesAndDuesFragment = new NewHouseTaxesAndDuesFragment();
        saleHouseTaxesAndDuesFragment = new SaleHouseTaxesAndDuesFragment();
        // 初始化
        list_fragment = new ArrayList< Fragment >();
        list_title = new ArrayList< String >();
        // Fixed mode shares the strip width between the two tabs instead of letting them scroll.
        mTabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);
        // 添加fragment和标题
        list_fragment.add(saleHouseTaxesAndDuesFragment);
        list_title.add("二手房");
        mTabFindFragmentTitle.addTab(mTabFindFragmentTitle.newTab().setText("二手房"));

        list_fragment.add(newHouseTaxesAndDuesFragment);
        list_title.add("新房");
        mTabFindFragmentTitle.addTab(mTabFindFragmentTitle.newTab().setText("新房"));

        fragmentManager = getSupportFragmentManager();
        fAdapter = new TabLayoutAdapter(fragmentManager, list_fragment, list_title);
        mVpFindFragmentPager.setAdapter(fAdapter);
        //将TabLayout和ViewPager关联起来
        mTabFindFragmentTitle.setupWithViewPager(mVpFindFragmentPager);
        // Starts at page 0, which is the page the pager shows first.
        currentFragment = list_fragment.get(0);
        //设置ViewPager滑动监听事件
        mVpFindFragmentPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            //记录当前显示的fragment
            @Override
            public void onPageSelected(int position) {
                // position indexes list_fragment directly, so it stays in range as long as the
                // adapter is built from that same list.
                currentFragment = list_fragment.get(position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is set in onCreate, so this relies on onCreate having reached the bind call.
        unbinder.unbind();
    }
}
