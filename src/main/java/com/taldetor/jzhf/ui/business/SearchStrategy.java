/*
 * Abstract base that keeps the owning activity and a search type, and binds a subclass's
 * ButterKnife fields to the given view in its constructor.
 */
package com.taldetor.jzhf.ui.business;

import android.view.View;

import butterknife.ButterKnife;

import com.taldetor.jzhf.ui.BaseActivity;

public abstract class SearchStrategy {

    protected BaseActivity mActivity;
    protected String searchType;

    /**
     * Intent extra keys for the search text and building id, also used by SearchActivity.
     */
    public static final String SEARCH_TEXT = "searchContext";
    public static final String SEARCH_BUILD_ID = "build_id";


    public SearchStrategy(BaseActivity activity, View view) {
        this.mActivity = activity;
        ButterKnife.bind(this, view);
    }
}
