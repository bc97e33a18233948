/*
 * Shows one building's listings as two CommunityHouseFragment pages that share the same building
 * name, build id and archive id. They differ only by the type codes "1" and "2". The caller passes
 * those values as intent extras under the three INTENT_PARAM keys. The pager and the
 * ExtensionTabLayout are linked in both directions by listeners. The back button calls
 * onViewClicked, which finishes the activity.
 */
package com.taldetor.jzhf.ui.house;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.entrust.widget.ExtensionTabLayout;
import com.taldetor.jzhf.ui.house.adapter.MainTabFragmentAdapter;

import java.util.Arrays;
import java.util.List;

public class CommunityHouseForSaleAndRentActivity extends BaseActivity{
    ExtensionTabLayout mLayoutHouseTab;
    ViewPager mViewPager;
    View statusBar;

    /**
     * Callers put extras under these keys. If an extra is missing, getStringExtra returns null and
     * both fragments receive that null.
     */
    public static String INTENT_PARAM_BUILD_ID = "intent_param_build_id";
    public static String INTENT_PARAM_BUILD_NAME = "intent_param_build_name";
    public static String INTENT_PARAM_ARCHIVE_ID = "intent_param_archive_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_community_house_for_sale_rent);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,0);
        // On API 21 and later the placeholder statusBar view is made visible. On earlier versions
        // it keeps the visibility set in the layout.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            statusBar.setVisibility(View.VISIBLE);
        }

        String buildId = getIntent().getStringExtra(INTENT_PARAM_BUILD_ID);
        String buildName = getIntent().getStringExtra(INTENT_PARAM_BUILD_NAME);
        String ArchiveId = getIntent().getStringExtra(INTENT_PARAM_ARCHIVE_ID);
        List<BaseFragment> fragments = Arrays.asList(CommunityHouseFragment.newInstance("1",buildName,buildId,ArchiveId),
                CommunityHouseFragment.newInstance("2",buildName,buildId,ArchiveId)
                );
        // The limit equals the page count of 2, so both pages stay alive when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new MainTabFragmentAdapter(getSupportFragmentManager(), fragments));
        // Two listeners link the pager and tabs instead of setupWithViewPager, so the tabs are
        // never rebuilt from the adapter. They must match the two pages in count and order.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mLayoutHouseTab));
        mLayoutHouseTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mLayoutHouseTab.setIndicatorAuto();
    }

    public void onViewClicked() {
        finish();
    }
}
