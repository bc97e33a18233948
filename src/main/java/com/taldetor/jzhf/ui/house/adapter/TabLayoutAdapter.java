/*
 * Feeds two parallel lists to a ViewPager. getCount follows the fragment list and getPageTitle
 * reads the title at the same index, so the title list must be at least as long as the fragment
 * list or getPageTitle throws IndexOutOfBoundsException.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a TabLayout + ViewPager pair: fragment i is titled by title i.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {

    private List<Fragment> list_fragment;
    private List<String> list_title;

    public TabLayoutAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_title.get(position);
    }
}
