/*
 * Drives a holiday-house search screen: before the user types it lists saved search history, and
 * as they type it queries a repository for matching houses page by page. Each edit resets to page
 * 1 and starts a delayed fetch that cancels the previous one. Scrolling to the end of the results
 * fetches the next page, and responses either replace or extend the adapter. Picking a result or
 * history row, or submitting free text with the button or Enter, records it in history for this
 * searchType, returns it to the calling activity as RESULT_OK and finishes. The shared page and
 * isNetworkData fields tie the fetch, scroll and click paths together.
 */
package com.taldetor.jzhf.ui.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.SearchRepository;
import com.taldetor.jzhf.model.HolidayHouseSearchModel;
import com.taldetor.jzhf.model.SearchHistoryModel;
import com.taldetor.jzhf.model.SearchModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.business.adapter.SearchAdapter;
import com.taldetor.jzhf.ui.business.adapter.SearchBuildAdapter;
import com.taldetor.jzhf.ui.business.adapter.SearchHistoryAdapter;
import com.taldetor.jzhf.util.KeyboardHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class HolidaySearchStrategy extends SearchStrategy {

    Toolbar toolbarActionbar;
    TextView mSearchType;
    TextView mTvLine;
    EditText mSearchText;

    Button mBtnSearch;
    ListView mList;
    /**
     * Holds network results. It is created on the first non-empty response and reused after that.
     */
    private SearchAdapter<HolidayHouseSearchModel.HolidayHouseSearchBean> mSearchBuildAdapter;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private View emptyView;
    private View clearHistoryView;
    /**
     * Page of the next result request, counted from 1. Scrolling to the end raises it, typing
     * resets it to 1, and a failed request lowers it again.
     */
    private int page = 1;
    /**
     * True once network results are shown and false while history is shown. Item clicks use it to
     * choose which adapter to read.
     */
    private boolean isNetworkData = false;
    /**
     * The search request still pending, if any. A new fetch cancels it.
     */
    private Subscription mFetchSubscription;

    private AbsListView.OnScrollListener searchScrollChanged = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (view.getAdapter() instanceof SearchBuildAdapter) {
                // 滚动停止且已到最后一项时加载下一页
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    page++;
                    fetchData(mSearchText.getText().toString().trim());
                }
            }

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    public HolidaySearchStrategy(BaseActivity activity, View fragmentView) {
        super(activity, fragmentView);
        // Set before initView because loading history and saving entries are both keyed by
        // searchType.
        searchType = "9";

        initView();
    }

    /**
     * Initializes view data and listeners.
     */
    private void initView() {

        mSearchType.setVisibility(View.GONE);
        mTvLine.setVisibility(View.GONE);

        mSearchText.setOnKeyListener(searchKeyListener);

        mSearchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The button is enabled for any non-empty text, even spaces only, but a fetch
                // needs non-blank trimmed text. Typing "  " enables the button yet fetches
                // nothing, and search() then does nothing.
                if (TextUtils.isEmpty(editable.toString())) {
                    mBtnSearch.setTextColor(ContextCompat.getColor(mActivity, R.color.action_menu_save_color));
                    mBtnSearch.setEnabled(false);
                } else {
                    mBtnSearch.setTextColor(Color.WHITE);
                    mBtnSearch.setEnabled(true);
                }
                if (editable.toString().trim().length() != 0) {
                    // Every edit restarts from page 1, so fillSearchBuild replaces the results
                    // rather than appending to them.
                    page = 1;//请求第1页
                    fetchData(editable.toString().trim());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }
        });
        initializeSearchHistory();

        mList.setOnScrollListener(searchScrollChanged);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Positions belong to whichever adapter the list currently shows, and
                // isNetworkData tells which one that is.
                if (isNetworkData) {
                    SearchModel searchModel = mSearchBuildAdapter
                            .getItem(position);
                    intent.putExtra("searchContext", searchModel.getName());
                    intent.putExtra("build_id", searchModel.getBuildId());
                    // Picking a row records it again in history for this searchType, with its
                    // build id and sub name.
                    SearchRepository.getInstance().addSearchHistory(new SearchHistoryModel(searchModel.getBuildId(), searchModel.getName(), searchModel.getSubName(), searchType));
                } else {
                    SearchHistoryModel model = mSearchHistoryAdapter.getItem(position);
                    KeyboardHelper.hideKeyboard(mActivity);
                    intent.putExtra("searchContext", model.getName());
                    intent.putExtra("build_id", model.getBuildID());
                    SearchRepository.getInstance().addSearchHistory(new SearchHistoryModel(model.getBuildID(), model.getName(), model.getSubName(), searchType));

                }
                // The caller receives searchContext and build_id in the result, and then this
                // screen closes.
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
    }

    /**
     * Called from the bound search button. Blank trimmed text is ignored.
     */
    void search() {

        String searchText = mSearchText.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        KeyboardHelper.hideKeyboard(mActivity);
        searchText(searchText);
    }

    private void searchText(String searchText) {
        // Free-text searches go into history without a build id, and the result carries only
        // searchContext.
        SearchRepository.getInstance().addSearchHistory(new SearchHistoryModel(searchText, searchType));
        Intent intent = new Intent();
        intent.putExtra("searchContext", searchText);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * Shows saved history for searchType and puts the list back in history mode. It reuses the
     * adapter, footer and empty view if they already exist.
     */
    private void initializeSearchHistory() {
        isNetworkData = false;
        List<SearchHistoryModel> searchBuildModels = SearchRepository.getInstance().getSearchHistory(searchType);

        if (mSearchHistoryAdapter == null) {
            mSearchHistoryAdapter = new SearchHistoryAdapter(mActivity, searchBuildModels);
        } else {
            mSearchHistoryAdapter.setListData(searchBuildModels);
        }

        // The clear-history footer is added only when there is history and no footer yet. It is
        // kept when exactly one footer exists and removed when history is null or empty.
        if (searchBuildModels != null && searchBuildModels.size() > 0 && mList.getFooterViewsCount() < 1) {
            mList.addFooterView(getClearHistoryView());
        } else if (searchBuildModels != null && searchBuildModels.size() > 0 && mList.getFooterViewsCount() == 1) {
            // 已有清除历史的footer，保持不变
        } else {
            mList.removeFooterView(getClearHistoryView());
        }
        if (emptyView == null) {
            // Inflated once and added to the list's parent, since ListView shows an empty view
            // only if that view is part of the layout.
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_searh_history, mList, false);
            ((ViewGroup) mList.getParent()).addView(emptyView);
        }
        mList.setEmptyView(emptyView);
        // The adapter is set only when the list is not already showing a history adapter.
        if (!(mList.getAdapter() instanceof SearchHistoryAdapter)) {
            mList.setAdapter(mSearchHistoryAdapter);
        }
    }

    private View getClearHistoryView() {
        // Inflated once and reused, so addFooterView and removeFooterView always receive the same
        // instance.
        if (clearHistoryView == null) {
            clearHistoryView = View.inflate(mActivity, R.layout.footer_delete_search_history, null);
            View button = clearHistoryView.findViewById(R.id.btn_clear_history);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing erases stored history for this searchType, empties the list and
                    // removes the footer itself, after which the empty view shows.
                    SearchRepository.getInstance().clearSearchHistory(searchType);     //清除已经记录的搜索历史
                    mSearchHistoryAdapter.setListData(null);
                    mList.removeFooterView(clearHistoryView);
                }
            });
        }
        return clearHistoryView;
    }

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Keys other than Enter return false, so the EditText still handles them. Enter is
            // consumed even when the text is blank.
            if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                return false;
            }
            String searchText = mSearchText.getText().toString().trim();
            if (TextUtils.isEmpty(searchText)) {
                return true;
            }

            KeyboardHelper.hideKeyboard(mActivity);
            searchText(searchText);
            return true;
        }
    };
    private void fetchData(String key) {
        // Cancels any pending request first, so only the response for the latest key reaches the
        // list.
        if (mFetchSubscription != null) {
            mFetchSubscription.unsubscribe();
        }
        // Captures the page at request time, because page can change before the response arrives.
        // The captured value decides whether results are appended or replaced.
        final int requestPage = page;
        // delaySubscription waits 400 ms before the request starts, and an unsubscribe during that
        // wait means it never goes out, so fast typing sends only the last text. bindToLifecycle
        // ends the subscription along with the activity's lifecycle.
        mFetchSubscription = NewHouseRepository.getInstance().getHolidayInfoList(key,requestPage)
                .delaySubscription(400, TimeUnit.MILLISECONDS)
                .compose(mActivity.<HolidayHouseSearchModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<HolidayHouseSearchModel>() {
                    @Override
                    public void onNext(HolidayHouseSearchModel holidayHouseSearchModel) {
                        super.onNext(holidayHouseSearchModel);
                        // A null or empty list leaves the shown results as they are.
                        if (holidayHouseSearchModel != null
                                && holidayHouseSearchModel.getList() != null
                                && holidayHouseSearchModel.getList().size() != 0) {
                            List<HolidayHouseSearchModel.HolidayHouseSearchBean> holidayHouseSearchList = holidayHouseSearchModel.getList();
                            fillSearchBuild(holidayHouseSearchList, requestPage != 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the page increment for a failed request, with a floor of 1. A
                        // failure on page 3 sets page back to 2, while a failure on page 1 keeps
                        // page at 1.
                        page--;
                        if (page < 1) {
                            page = 1;
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
    /**
     * Switches the list to network results. The first response creates the adapter; after that,
     * pages past 1 append and page 1 replaces.
     */
    private void fillSearchBuild(List<HolidayHouseSearchModel.HolidayHouseSearchBean> holidayHouseSearchList, boolean isPageFetch) {
        isNetworkData = true;
        if (mSearchBuildAdapter == null) {
            mSearchBuildAdapter = new SearchAdapter<>(mActivity, holidayHouseSearchList);
        } else if (isPageFetch) {
            mSearchBuildAdapter.addListData(holidayHouseSearchList);
        } else {
            mSearchBuildAdapter.setListData(holidayHouseSearchList);
        }
        // The identity check avoids setting the same adapter again, which would reset the list's
        // scroll position.
        if (mList.getAdapter() != mSearchBuildAdapter) {
            mList.setAdapter(mSearchBuildAdapter);
        }
        // The clear-history footer belongs to history mode, so it is removed once results are
        // shown.
        mList.removeFooterView(getClearHistoryView());
    }
}
