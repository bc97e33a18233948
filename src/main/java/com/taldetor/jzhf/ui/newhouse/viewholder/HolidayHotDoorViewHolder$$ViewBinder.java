/*
 * Binds the hot-door view holder's fields to views found by resource id, and links the pager's
 * page-selected event to the holder's onHotDoorPageChanged. bind fills every field, then returns
 * an InnerUnbinder that remembers the pager view. Calling that unbinder's unbind nulls the fields
 * and detaches the listener, and a second call throws.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HolidayHotDoorViewHolder$$ViewBinder<T extends HolidayHotDoorViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvLayoutTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_layout_title, "field 'mTvLayoutTitle'"), R.id.tv_layout_title, "field 'mTvLayoutTitle'");
        target.mTvLayoutDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_layout_desc, "field 'mTvLayoutDesc'"), R.id.tv_layout_desc, "field 'mTvLayoutDesc'");
        target.mRgHotDoorTabs = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_hot_door_tabs, "field 'mRgHotDoorTabs'"), R.id.rg_hot_door_tabs, "field 'mRgHotDoorTabs'");
        View view;
        // The pager lookup is kept in a local because the same view is both cast into the field
        // and stored on the unbinder, which needs it later to remove the listener.
        view = (View) finder.findRequiredView(source, R.id.pager_hot_door, "field 'mPagerHotDoor' and method 'onHotDoorPageChanged'");
        target.mPagerHotDoor = (ViewPager) finder.castView(view, R.id.pager_hot_door, "field 'mPagerHotDoor'");
        unbinder.pagerHotDoor = view;
        ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                target.onHotDoorPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound target and the raw pager view so that unbind can undo exactly what bind set
     * up.
     */
    protected static class InnerUnbinder<T extends HolidayHotDoorViewHolder> implements Unbinder {
        private T target;

        View pagerHotDoor;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as cleared, so unbind runs at most once per bind.
            // The target is nulled only after the fields are reset, so the protected overload
            // still receives it.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTvLayoutTitle = null;
            target.mTvLayoutDesc = null;
            target.mRgHotDoorTabs = null;
            ((ViewPager) this.pagerHotDoor).setOnPageChangeListener(null);
            target.mPagerHotDoor = null;
        }
    }
}
