/*
 * A search screen for buildings. Each edit of the box either shows the stored search history, with
 * a clear-history footer and an empty view, or asks the server for matching buildings in the
 * located city, one page at a time. Scrolling to the bottom of the results loads the next page.
 * Picking a row records it in history and finishes with houseId and searchContext extras; the
 * search button returns only the typed text. The fields page, mSearchSubscription and
 * isNetworkData are shared by the text, scroll and click paths.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.SearchRepository;
import com.taldetor.jzhf.model.SearchBuildModel2;
import com.taldetor.jzhf.model.SearchHistoryModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.business.adapter.SearchBuildAdapter;
import com.taldetor.jzhf.ui.business.adapter.SearchHistoryAdapter;
import com.taldetor.jzhf.ui.widget.ClearEditText;
import com.taldetor.jzhf.ui.widget.SearchTypePopupWindow;
import com.taldetor.jzhf.util.InputFilters;
import com.taldetor.jzhf.util.KeyboardHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class ApartmentSearchActivity extends BaseActivity {

    /**
     * Read only in onNewIntent. When true, onResume empties the box, and the text watcher then
     * switches the list back to history.
     */
    public static final String EXTRA_IS_NEED_CLEAR = "extra_is_need_clear";

    private static final String TAG = "SearchActivity";

    ClearEditText mEtSearchContext;
    ListView mListSearch;
    Button mbtn_search;

    private SearchHistoryAdapter mSearchHistoryAdapter;
    private SearchTypePopupWindow searchTypePopupWindow;
    private View emptyView;

    /**
     * Once set to true, it stays true until a later intent carries false, so every resume in
     * between empties the box.
     */
    private boolean isNeedClear;
    /**
     * Tells selectBuild which adapter a tapped position indexes into: true for remote results,
     * false for history.
     */
    private boolean isNetworkData;
    private SearchBuildAdapter mSearchBuildAdapter;
    /**
     * The last page number the server reported. It is 0 before any results, so the first request
     * asks for page 1.
     */
    private int page = 0;
    /**
     * Read once in onCreate and used by every remote search and load-more.
     */
    private String cityID;
    /** The last request sent; a change of the text drops it, so no answer for earlier text lands. */
    private Subscription mSearchSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apartment_search);
        ButterKnife.bind(this);
        mEtSearchContext.setOnKeyListener(searchKeyListener);
        mListSearch.setOnScrollListener(searchScrollChanged);

        cityID=getLocateCityID();

        // The soft keyboard is forced visible only when the box actually takes focus.
        if (mEtSearchContext.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        mEtSearchContext.setFilters(new InputFilter[]{InputFilters.EMOJI_FILTER,InputFilters.SYMBOL_FILTER});

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only intents delivered to an already running activity are read here. The starting
            // intent never sets isNeedClear.
            isNeedClear = intent.getBooleanExtra(EXTRA_IS_NEED_CLEAR, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedClear) {
            mEtSearchContext.setText("");
        } else if (!(mListSearch.getAdapter() != null && mListSearch.getAdapter() instanceof SearchBuildAdapter)) {
            initializeSearchHistory();
        }
    }

    /**
     * Runs after every edit. Empty text shows history; any other text, even only spaces, starts a
     * new remote search from page 1. A request still waiting for the earlier text is dropped.
     */
    void searchTextChanged(CharSequence sequence) {
        page = 0;
        if (mSearchSubscription != null) {
            mSearchSubscription.unsubscribe();
        }
        if (TextUtils.isEmpty(sequence.toString())) {
            initializeSearchHistory();
        } else {
            getRemoteBuildData(cityID, sequence.toString(), false);
        }
    }

    /**
     * Positions are counted in whichever adapter isNetworkData names, so that flag must match the
     * adapter currently set on the list.
     */
    void selectBuild(int position) {
        mListSearch.getAdapter();
        if (mListSearch.getAdapter() instanceof HeaderViewListAdapter) {
            ((HeaderViewListAdapter) mListSearch.getAdapter()).getWrappedAdapter();
        }
        String linkID = "";
        String name = "";

        if (isNetworkData) {
            SearchBuildModel2.ListBean item = mSearchBuildAdapter.getItem(position);
            // A picked remote result is saved to history under the same "7" key that
            // getSearchHistory and clearSearchHistory use.
            SearchHistoryModel model = new SearchHistoryModel(item.getBuildId(), item.getBuildName(), "7");
            SearchRepository.getInstance().addSearchHistory(model);
            linkID = item.getBuildId();
            name = item.getBuildName();
        } else {
            // Picking an entry from history saves it again as a new entry built from its id and
            // name.
            SearchHistoryModel item = mSearchHistoryAdapter.getItem(position);
            linkID = item.getBuildID();
            name = item.getName();
            SearchRepository.getInstance().addSearchHistory(new SearchHistoryModel(item.getBuildID(), item.getName(), "7"));
        }

        KeyboardHelper.hideKeyboard(this);
        // The extras go onto the intent that started this activity, and that intent is handed back
        // as the result.
        setResult(RESULT_OK, getIntent().putExtra("houseId", linkID).putExtra("searchContext", name));
        finish();
    }

    void search() {
        // Trimmed text is checked, so a box holding only spaces does nothing. A free-text search
        // is stored without a building id, and the result carries no houseId.
        String searchContext = mEtSearchContext.getText().toString().trim();
        if (TextUtils.isEmpty(searchContext)) {
            return;
        }
        KeyboardHelper.hideKeyboard(this);
        SearchRepository.getInstance().addSearchHistory(new SearchHistoryModel(searchContext, "7"));
        setResult(RESULT_OK, getIntent().putExtra("searchContext", searchContext));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardHelper.hideKeyboard(this);
    }


    /**
     * Inflated once and reused, because removeFooterView and getFooterViewsCount only work if the
     * list sees the same instance each time. Its button clears the "7" history, empties the
     * history adapter and removes this footer.
     */
    private View getClearHistoryView() {
        if (clearHistoryView == null) {
            clearHistoryView = View.inflate(this, R.layout.footer_delete_search_history, null);
            clearHistoryView.findViewById(R.id.btn_clear_history).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchRepository.getInstance().clearSearchHistory("7");
                    mSearchHistoryAdapter.setListData(null);
                    mListSearch.removeFooterView(clearHistoryView);
                }
            });
        }
        return clearHistoryView;
    }

    @Override
    protected void onDestroy() {
        if (searchTypePopupWindow != null) {
            searchTypePopupWindow.dismiss();
            searchTypePopupWindow = null;
        }
        super.onDestroy();
    }

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // Key code 3 hides the keyboard and consumes the event; every other key is passed on.
            if (i == 3) {
                KeyboardHelper.hideKeyboard(ApartmentSearchActivity.this);
                return true;
            }
            return false;
        }
    };

    private AbsListView.OnScrollListener searchScrollChanged = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
            // This check only passes in result mode. fillSearchBuild removes the footer before
            // calling setAdapter, so getAdapter returns the raw SearchBuildAdapter. In history
            // mode the footer wraps the adapter in a HeaderViewListAdapter, and the check fails.
            if (absListView.getAdapter() instanceof SearchBuildAdapter) {
                // Load-more fires when scrolling stops with the last row visible. For example,
                // with 20 rows, a last visible position of 19 asks for page + 1 with the trimmed
                // text.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    getRemoteBuildData(cityID, mEtSearchContext.getText().toString().trim(), true);
                }
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {

        }
    };


    /**
     * 请求网络数据：搜索楼盘
     */
    private void getRemoteBuildData(String cityId, String name, final boolean isLoadMore) {
        // Requests page + 1. Responses without items leave page unchanged; for example, after
        // page 2 is shown, an empty page 3 keeps page at 2, and the next scroll asks for 3 again.
        // A new search without items empties the results shown for the earlier text.
        mSearchSubscription = SearchRepository.getInstance().searchBuildNotType(cityId, name, String.valueOf(page + 1))
                .debounce(400, TimeUnit.MILLISECONDS)
                .compose(this.<SearchBuildModel2>bindToLifecycle())
                .subscribe(new DefaultSubscriber<SearchBuildModel2>() {

                    @Override
                    public void onNext(SearchBuildModel2 searchBuildModel) {
                        super.onNext(searchBuildModel);
                        // A response is dropped if the box no longer holds the text it was
                        // requested for. This also covers responses that arrive after the
                        // subscription swap.
                        if (!name.trim().equals(mEtSearchContext.getText().toString().trim())) {
                            return;
                        }
                        if (searchBuildModel == null || searchBuildModel.getList() == null || searchBuildModel.getList().size() == 0) {
                            if (!isLoadMore && mSearchBuildAdapter != null) {
                                mSearchBuildAdapter.setListData(null);
                            }
                            return;
                        }
                        // The server's page number is stored, not page + 1 computed locally, so
                        // the next load-more continues from what was actually returned.
                        page = searchBuildModel.getPageNum();
                        List<SearchBuildModel2.ListBean> list = searchBuildModel.getList();
                        fillSearchBuild(list, isLoadMore);
                    }
                });
    }

    /**
     * 填充网络查询的楼盘 数据
     */
    private void fillSearchBuild(List<SearchBuildModel2.ListBean> list, boolean isLoadMore) {
        // Set before the adapter changes, so taps on the new rows read from SearchBuildAdapter.
        isNetworkData = true;
        // On first use the adapter is built with the list directly, and isLoadMore has no effect.
        if (mSearchBuildAdapter == null) {
            mSearchBuildAdapter = new SearchBuildAdapter(this, list);
        } else {
            if (isLoadMore) {
                mSearchBuildAdapter.addListData(list);
            } else {
                mSearchBuildAdapter.setListData(list);
            }
        }

        // The empty view and the clear-history footer belong to history mode, so they are taken
        // off here, the footer before setAdapter, which would otherwise wrap the adapter.
        mListSearch.removeFooterView(getClearHistoryView());
        if (!(mListSearch.getAdapter() instanceof SearchBuildAdapter)) {
            mListSearch.setAdapter(mSearchBuildAdapter);
        }
        // With no empty view, a search without rows shows a blank list rather than the history's
        // empty message.
        mListSearch.setEmptyView(null);
    }

    /**
     * 查询历史 相关
     */
    private void initializeSearchHistory() {
        isNetworkData = false;

        // Reloaded on every call, so entries added by selectBuild or search show up the next time
        // history is displayed.
        List<SearchHistoryModel> searchHistory = SearchRepository.getInstance().getSearchHistory(false, "7");
        if (mSearchHistoryAdapter == null) {
            mSearchHistoryAdapter = new SearchHistoryAdapter(this, searchHistory);
        } else {
            mSearchHistoryAdapter.setListData(searchHistory);
        }
        // The footer is shown only when history has entries. The count check stops the same footer
        // from being added twice on repeated calls.
        if (searchHistory == null || searchHistory.size() <= 0) {
            mListSearch.removeFooterView(getClearHistoryView());
        } else if (mListSearch.getFooterViewsCount() < 1) {
            mListSearch.addFooterView(getClearHistoryView());
        }
        // The empty view is inflated once against the list for its layout params, then added to
        // the list's parent, because a ListView cannot hold it as a child. The list toggles its
        // visibility.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_searh_history, mListSearch, false);
            ((ViewGroup) mListSearch.getParent()).addView(emptyView);
        }
        mListSearch.setEmptyView(emptyView);
        if (!(mListSearch.getAdapter() instanceof SearchHistoryAdapter)) {
            mListSearch.setAdapter(mSearchHistoryAdapter);
        }
    }

    /**
     * Built lazily by getClearHistoryView; null until history mode first needs the footer.
     */
    private View clearHistoryView;


}
