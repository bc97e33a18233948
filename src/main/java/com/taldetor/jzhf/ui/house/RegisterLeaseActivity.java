/*
 * Hosts two registration fragments in one container and shows one at a time. Page 0 is
 * LeaseZZFragment built with the intent's AssessmentModel, page 1 is LeaseHZFragment, and
 * onSelectedPage swaps which one is visible.
 */
package com.taldetor.jzhf.ui.house;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.ui.BaseActivity;

/**
 * 出租房源登记（旧版）：整租 page 0 (LeaseZZFragment) and 合租 page 1 (LeaseHZFragment); the pages
 * switch themselves through onSelectedPage.
 */
public class RegisterLeaseActivity extends BaseActivity {
    private Fragment[] pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_lease);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        AssessmentModel model = (AssessmentModel) getIntent().getSerializableExtra("AssessmentModel");
        // After recreation, the fragment manager has already restored both pages under their tags.
        // They are therefore looked up rather than added again, which would stack duplicates in
        // the container.
        if (savedInstanceState != null) {
            pages = new Fragment[]{getSupportFragmentManager().findFragmentByTag("page0"),
                    getSupportFragmentManager().findFragmentByTag("page1")};
            if (pages[0] != null && pages[1] != null) {
                return;
            }
        }
        pages = new Fragment[]{LeaseZZFragment.newInstance(model, false), LeaseHZFragment.newInstance()};
        // The second page is added hidden, so the screen opens on page 0.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, pages[0], "page0")
                .add(R.id.fragment_container, pages[1], "page1")
                .hide(pages[1])
                .commit();
    }

    /**
     * page must be 0 or 1: 0 shows pages[0] and hides pages[1], and 1 does the reverse. Allowing
     * state loss keeps a switch made after state is saved from throwing.
     */
    public void onSelectedPage(int page) {
        getSupportFragmentManager().beginTransaction()
                .show(pages[page])
                .hide(pages[1 - page])
                .commitAllowingStateLoss();
    }
}
