/*
 * Passes a back press down the fragment tree. A fragment takes it only if it is visible, has its
 * user-visible hint set, implements FragmentBackHandler and returns true from onBackPressed. If no
 * fragment in a manager takes it, that manager's back stack pops when non-empty. The Activity and
 * Fragment overloads just pick the right manager. The ViewPager overload asks only the current
 * page's fragment and never pops.
 */
package com.taldetor.jzhf.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * 返回键分发：交给实现了 {@link FragmentBackHandler} 的可见 Fragment 处理
 */
public class BackHandlerHelper {

    /**
     * 将返回事件分发给 FragmentManager 中的 Fragment，都不处理时弹出回退栈
     *
     * @return true 已处理
     */
    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walks from the last list entry to the first, so fragments later in the list get the
        // first chance.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentBackHandled(fragments.get(i))) {
                return true;
            }
        }
        // Reached only when no fragment consumed the press; popBackStack is queued asynchronously,
        // yet the press counts as handled at once.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public static boolean handleBackPress(Fragment fragment) {
        // Uses the child manager, so calling this from a fragment's onBackPressed lets the press
        // reach the fragments nested inside it.
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    /**
     * 分发给 ViewPager 当前页的 Fragment
     */
    public static boolean handleBackPress(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return false;
        }
        int currentItem = viewPager.getCurrentItem();
        Fragment fragment = null;
        if (adapter instanceof FragmentPagerAdapter) {
            fragment = ((FragmentPagerAdapter) adapter).getItem(currentItem);
        } else if (adapter instanceof FragmentStatePagerAdapter) {
            fragment = ((FragmentStatePagerAdapter) adapter).getItem(currentItem);
        }
        // Adapters of any other type leave fragment null, which yields false.
        return isFragmentBackHandled(fragment);
    }

    private static boolean isFragmentBackHandled(Fragment fragment) {
        // The && chain short-circuits, so the instanceof check comes before the cast and
        // onBackPressed runs only for a visible, user-visible handler.
        return fragment != null
                && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && fragment instanceof FragmentBackHandler
                && ((FragmentBackHandler) fragment).onBackPressed();
    }
}
