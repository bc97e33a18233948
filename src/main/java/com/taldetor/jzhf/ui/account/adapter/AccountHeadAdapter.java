package com.taldetor.jzhf.ui.account.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the account screen: one fragment per account category the user has enabled.
 */
public class AccountHeadAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public AccountHeadAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * A page stays attached when the pager moves away from it: the pages keep their views until
     * onDestroy, and the account screen refreshes the balance and deposit pages whichever page
     * shows. Detaching one destroyed its header card's view, so that refresh threw in setData.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
