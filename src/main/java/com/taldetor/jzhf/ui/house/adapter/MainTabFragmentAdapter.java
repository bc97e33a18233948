package com.taldetor.jzhf.ui.house.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments without titles; the tabs are kept in step by the caller.
 */
public class MainTabFragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;

    public MainTabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
