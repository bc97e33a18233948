/*
 * Fills a layout section with a title, an indented description and, when the model has layout
 * entries, a row of numbered radio tabs paired with a fragment pager holding one
 * HolidayHotDoorFragment per entry. paddingData builds both from the same list in the same order,
 * so tab index i and page index i refer to the same entry. Tab clicks move the pager through the
 * group's listener. Page swipes check the matching tab through onHotDoorPageChanged, which the
 * binder wires to the pager, keeping the two in step.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HolidayBuildDetailModel;
import com.taldetor.jzhf.ui.newhouse.HolidayHotDoorFragment;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class HolidayHotDoorViewHolder {

    TextView mTvLayoutTitle;
    TextView mTvLayoutDesc;
    RadioGroup mRgHotDoorTabs;
    ViewPager mPagerHotDoor;
    private View containerView;


    public HolidayHotDoorViewHolder(@Nonnull View itemView) {
        this.containerView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void paddingData(@Nonnull FragmentManager fragmentManager, @Nonnull HolidayBuildDetailModel data) {
        mTvLayoutTitle.setText(data.getLayoutTitle());
        // The two leading tab characters indent the first line of the description.
        String desc = "\t\t" + data.getLayoutDesc();
        mTvLayoutDesc.setText(desc);
        // With no entries, both the tab row and the pager are hidden and no adapter is set, so the
        // pager stays empty.
        if (data.getLayoutList() == null || data.getLayoutList().isEmpty()) {
            mRgHotDoorTabs.setVisibility(View.GONE);
            mPagerHotDoor.setVisibility(View.GONE);
            return;
        }
        List<HolidayHotDoorFragment> holidayHotDoorFragments = new ArrayList<>();
        for (int i = 0; i < data.getLayoutList().size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(containerView.getContext()).inflate(R.layout
                            .button_hot_door_tab, mRgHotDoorTabs,
                    false);
            rb.setText(String.valueOf(i + 1));
            // Every tab but the last gets a 10 dp right margin, so three entries give gaps after
            // tabs 1 and 2 only.
            if (data.getLayoutList().size() != 1 && i != data.getLayoutList().size() - 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rb.getLayoutParams();
                layoutParams.setMargins(0, 0, ScreenHelper.dip2px(mPagerHotDoor.getContext(), 10F), 0);
            }
            mRgHotDoorTabs.addView(rb);
            holidayHotDoorFragments.add(HolidayHotDoorFragment.newInstance(data.getLayoutList().get(i)));
        }
        HolidayHotDoorPagerAdapter holidayHotDoorPagerAdapter = new HolidayHotDoorPagerAdapter(
                fragmentManager, holidayHotDoorFragments);
        mPagerHotDoor.setAdapter(holidayHotDoorPagerAdapter);
        // The list is non-empty here, so child 0 exists. It is checked before the listener is
        // attached, so this first check does not call setCurrentItem.
        mRgHotDoorTabs.check(mRgHotDoorTabs.getChildAt(0).getId());
        mRgHotDoorTabs.setOnCheckedChangeListener((group, checkedId) -> {
            int total = group.getChildCount();
            for (int i = 0; i < total; i++) {
                // Maps the checked id back to its child index; for example, checking the second
                // button yields setCurrentItem(1).
                if (group.getChildAt(i).getId() != checkedId) {
                    continue;
                }
                mPagerHotDoor.setCurrentItem(i);
                break;
            }
        });
    }

    /**
     * Position must be within the tab count, which holds because tabs and pages are built from the
     * same list.
     */
    void onHotDoorPageChanged(int position) {
        mRgHotDoorTabs.check(mRgHotDoorTabs.getChildAt(position).getId());
    }

    private class HolidayHotDoorPagerAdapter extends FragmentPagerAdapter {

        List<HolidayHotDoorFragment> holidayHotDoorFragments;

        public HolidayHotDoorPagerAdapter(FragmentManager fm, List<HolidayHotDoorFragment> holidayHotDoorFragments) {
            super(fm);
            this.holidayHotDoorFragments = holidayHotDoorFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return holidayHotDoorFragments.get(position);
        }

        @Override
        public int getCount() {
            return holidayHotDoorFragments.size();
        }

    }
}
