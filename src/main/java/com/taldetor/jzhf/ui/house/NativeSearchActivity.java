/*
 * Lets the user search buildings by name within the located city. While the search field is empty,
 * the list shows locally stored search history with a clear-history footer; once text is entered,
 * it shows paged remote results from SearchRepository. Both adapters are kept and swapped on one
 * ListView, and isNetworkData records which one is showing so selectBuild reads the tapped item
 * from the right one. A chosen building is saved to history and then either returned to the caller
 * through setResult or handed to RegisterSaleOrLeaseActivity, depending on the launch extras and
 * searchType.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListAdapter;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class NativeSearchActivity extends BaseActivity {
    private static final String TAG = "SearchActivity";
    public static final String EXTRA_IS_NEED_CLEAR = "extra_is_need_clear";
    /**
     * Last page number reported by the server; 0 means nothing is loaded yet, and each request
     * asks for page + 1.
     */
    private int page = 0;
    private String cityID;
    private String caseType;
    /**
     * History category derived from the launch extras in onCreate; it scopes reading, writing and
     * clearing history and chooses the result extras in selectBuild.
     */
    private String searchType;
    /**
     * Set from onNewIntent; when true, onResume empties the search field instead of refreshing
     * history.
     */
    private boolean isNeedClear;
    /**
     * True while the remote-result adapter is showing and false while history is showing;
     * selectBuild relies on it to pick the adapter.
     */
    private boolean isNetworkData;
    private View clearHistoryView;
    public static final String IS_ASSESSMENT = "isAssessment";
    public static String IS_MODIFICATION_OR_APARTMENTINTET = "isModificationOrApartmentIntet";
    private boolean isFromAssessment;
    private boolean isFromModificationOrApartment;
    private SearchTypePopupWindow searchTypePopupWindow;
    private SearchBuildAdapter mSearchBuildAdapter;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * The current remote query. It is unsubscribed before each new one, so a late response from an
     * older query cannot overwrite newer results.
     */
    private Subscription mSearchSubscription;
    View statusBar;
    ClearEditText mEtSearchContext;

    ListView mListSearch;

    /**
     * Consumes the HOME key on the search field by hiding the keyboard; every other key is left to
     * default handling.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                KeyboardHelper.hideKeyboard(NativeSearchActivity.this);
                return true;
            }
            return false;
        }
    };
    private AbsListView.OnScrollListener searchScrollChanged = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Load the next page once the list has come to rest at its last item
            if (view.getAdapter() instanceof SearchBuildAdapter) {
                // The load-more request uses the trimmed field text. For example, with 20 rows
                // resting at visible position 19, it requests page + 1 with isLoadMore true, which
                // appends the results.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    getRemoteBuildData(cityID, mEtSearchContext.getText().toString().trim(), true);
                }
            }
        }


        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true,0);
        setContentView(R.layout.activity_native_search);
        ButterKnife.bind(this);

        // The status bar placeholder is made visible only on Lollipop and later; on older versions
        // it keeps the visibility set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }

        mEtSearchContext.setHint(R.string.hint_community_search);
        mEtSearchContext.setOnKeyListener(searchKeyListener);
        mListSearch.setOnScrollListener(searchScrollChanged);
        // The city of the current location scopes every remote search made from this screen.
        cityID = getLocateCityID();
        Intent intent = getIntent();
        caseType = intent.getStringExtra("caseType");
        isFromModificationOrApartment = intent.getBooleanExtra(IS_MODIFICATION_OR_APARTMENTINTET, false);
        isFromAssessment = intent.getBooleanExtra(IS_ASSESSMENT, false);
        // Assessment launches use type 8. Otherwise caseType 1 maps to 4, 2 to 5, and 3 or 4 to
        // 15; anything else, including a missing extra, maps to 8. This must be set here, before
        // onResume reads history by searchType.
        if(isFromAssessment){
            searchType = "8";

        }else{

            if ("1".equals(caseType)) {
                searchType = "4";
            } else if ("2".equals(caseType)) {
                searchType = "5";
            } else if ("3".equals(caseType)
                    || "4".equals(caseType)) {
                searchType = "15";
            }else{
                searchType = "8";
            }
        }

        // The soft keyboard is forced open only if the field actually took focus.
        if (mEtSearchContext.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Input passes through both emoji and symbol filters before it reaches the watcher and the
        // search query.
        mEtSearchContext.setFilters(new InputFilter[]{InputFilters.EMOJI_FILTER,InputFilters.SYMBOL_FILTER});
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The flag is replaced only when a non-null intent arrives, and onResume reads it
            // afterward.
            isNeedClear = intent.getBooleanExtra(EXTRA_IS_NEED_CLEAR, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting empty text notifies the watcher, which routes empty text to
        // initializeSearchHistory, so history is refreshed on this path as well.
        if (isNeedClear) {
            mEtSearchContext.setText("");
        } else {
            // History is rebuilt unless remote results are on screen, so returning to this screen
            // keeps an existing result list.
            if (mListSearch.getAdapter() == null || !(mListSearch.getAdapter() instanceof SearchBuildAdapter)) {
                initializeSearchHistory();
            }
        }
    }


    void searchTextChanged(CharSequence text) {
        // Resetting the page makes the next request ask for page 1, so every edit starts a fresh
        // result list.
        page = 0;
        // Empty text shows history. Any other text is queried untrimmed, whereas the scroll
        // load-more path trims it.
        if (TextUtils.isEmpty(text.toString())) {
            initializeSearchHistory();
        } else {
            getRemoteBuildData(cityID, text.toString(), false);
        }
    }

    /**
     * The first parameter receives the city ID and the second the search text. The request is for
     * page + 1; with isLoadMore the results are appended, otherwise they replace the list.
     */
    private void getRemoteBuildData(String price, String buildRegion, final boolean isLoadMore) {
        if (mSearchSubscription != null) {
            mSearchSubscription.unsubscribe();
        }
        // debounce emits a response only if no newer item follows on this observable within 400
        // ms.
        mSearchSubscription = SearchRepository.getInstance().searchBuildNotType(price, buildRegion, String.valueOf(page + 1))
                .debounce(400, TimeUnit.MILLISECONDS)
                .compose(this.<SearchBuildModel2>bindToLifecycle())
                .subscribe(new DefaultSubscriber<SearchBuildModel2>() {

                    @Override
                    public void onNext(SearchBuildModel2 buildModels) {
                        super.onNext(buildModels);
                        // On a non-empty page, the server's page number is stored so the next load
                        // asks for the page after it. On an empty page, a fresh search shows an
                        // empty list, while an empty load-more leaves both the list and page
                        // unchanged.
                        if (buildModels != null && buildModels.getList() != null && buildModels.getList().size() != 0) {
                            page = buildModels.getPageNum();
                            List<SearchBuildModel2.ListBean> list=buildModels.getList();
                            fillSearchBuild(list, isLoadMore);
                        } else if (!isLoadMore) {
                            fillSearchBuild(new ArrayList<SearchBuildModel2.ListBean>(), false);
                        }
                    }
                });
    }

    /**
     * The first call creates the adapter from the data; later calls append or replace depending on
     * isLoadMore.
     */
    private void fillSearchBuild(List<SearchBuildModel2.ListBean> datas, boolean isLoadMore) {
        isNetworkData = true;
        if (mSearchBuildAdapter == null) {
            mSearchBuildAdapter = new SearchBuildAdapter(this, datas);
        } else {
            if (isLoadMore) {
                mSearchBuildAdapter.addListData(datas);
            } else {
                mSearchBuildAdapter.setListData(datas);
            }
        }
        // Drops the history footer and, below, the empty view, so an empty result list does not
        // show the history placeholder.
        mListSearch.removeFooterView(getClearHistoryView());
        // The adapter is set only when switching from history, so appending a page does not reset
        // the list.
        if (!(mListSearch.getAdapter() instanceof SearchBuildAdapter)) {
            mListSearch.setAdapter(mSearchBuildAdapter);
        }
        mListSearch.setEmptyView(null);
    }

    private void initializeSearchType(String type) {
        if (TextUtils.isEmpty(type)) {
        }
    }

    /**
     * History placeholder, inflated once and added to the list's parent. The ListView shows it
     * only while the history adapter is empty.
     */
    private View emptyView;

    /**
     * The footer is added only when history exists and no footer is present yet, so it is never
     * added twice. It is removed when there is no history.
     */
    private void initializeSearchHistory() {
        isNetworkData = false;
        // History is read for the current searchType only.
        List<SearchHistoryModel> mSearchHistoryModels = SearchRepository.getInstance().getSearchHistory(true, searchType);
        if (mSearchHistoryAdapter == null) {
            mSearchHistoryAdapter = new SearchHistoryAdapter(this, mSearchHistoryModels);
        } else {
            mSearchHistoryAdapter.setListData(mSearchHistoryModels);
        }

        // getFooterViewsCount counts every footer, but the only footer this list ever gets is the
        // clear-history view.
        if (mSearchHistoryModels != null && mSearchHistoryModels.size() > 0 && mListSearch.getFooterViewsCount()<1) {
            mListSearch.addFooterView(getClearHistoryView());
        } else if (mSearchHistoryModels == null || mSearchHistoryModels.size() == 0) {
            mListSearch.removeFooterView(getClearHistoryView());
        }
        // Inflated with the list for layout params but not attached to it. It is then added to the
        // list's parent, because setEmptyView only toggles the visibility of a view that is
        // already in the hierarchy.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_searh_history, mListSearch, false);
            ViewGroup emptyParent = (ViewGroup) mListSearch.getParent();
            emptyParent.addView(emptyView);
        }
        mListSearch.setEmptyView(emptyView);
        // As with results, the adapter is swapped only on a change of mode, and the reused
        // instance keeps its new data.
        if (!(mListSearch.getAdapter() instanceof SearchHistoryAdapter)) {
            mListSearch.setAdapter(mSearchHistoryAdapter);
        }
    }

    /**
     * The footer is inflated once and reused, so every add and remove call refers to the same
     * instance. Its button deletes history for the current searchType, empties the history adapter
     * and removes the footer.
     */
    private View getClearHistoryView() {
        if (clearHistoryView == null) {
            clearHistoryView = View.inflate(this, R.layout.footer_delete_search_history, null);
            clearHistoryView.findViewById(R.id.btn_clear_history).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchRepository.getInstance().clearSearchHistory(searchType);
                    mSearchHistoryAdapter.setListData(null);
                    mListSearch.removeFooterView(clearHistoryView);
                }
            });
        }

        return clearHistoryView;
    }

    /**
     * position is the raw row index from the click listener and is used directly as the adapter
     * index. Either way, the chosen building is written to history under the current searchType
     * before the screen acts on it.
     */
    void selectBuild(int position) {
        ListAdapter listAdapter = mListSearch.getAdapter();
        String houseId;
        String searchContext;
        String buildRegion;
        String regName;
        // isNetworkData, not the list's current adapter, decides which adapter the item is read
        // from.
        if (isNetworkData) {
            SearchBuildModel2.ListBean model = mSearchBuildAdapter.getItem(position);
            SearchHistoryModel searchHistoryModel = new SearchHistoryModel
                    (model.getBuildId(), model.getBuildName(), model.getRegName(), model.getBuildRegion(), searchType);
            SearchRepository.getInstance().addSearchHistory(searchHistoryModel);
            houseId = model.getBuildId();
            searchContext = model.getBuildName();
            buildRegion = model.getBuildRegion();
            regName = model.getRegName();
        } else {
            SearchHistoryModel model = mSearchHistoryAdapter.getItem(position);
            houseId = model.getBuildID();
            searchContext = model.getName();
            buildRegion = model.getBuildRegion();
            regName = model.getSubName();

            SearchHistoryModel searchHistoryModel = new SearchHistoryModel
                    (model.getBuildID(), model.getName(), model.getSubName(), model.getBuildRegion(), searchType);
            SearchRepository.getInstance().addSearchHistory(searchHistoryModel);
        }

        KeyboardHelper.hideKeyboard(this);
        // Assessment and modification callers get back only the ID and name. Type 15 callers also
        // get the region ID and name. Every other case opens the register screen, and this
        // activity does not finish itself in that branch.
        if (isFromModificationOrApartment || isFromAssessment) {
            // The extras are put on the launching intent itself, which is then returned as the
            // result data.
            setResult(RESULT_OK, getIntent().putExtra("houseId", houseId)
                    .putExtra("searchContext", searchContext));
            finish();
        } else if ("15".equals(searchType)) {
            setResult(RESULT_OK, getIntent().putExtra("INTENT_PARAM_HOUSE_ID", houseId)
                    .putExtra("INTENT_PARAM_BUILD_REG_ID", buildRegion)
                    .putExtra("INTENT_PARAM_BUILD_REG_NAME", regName)
                    .putExtra("INTENT_PARAM_KEYWORD", searchContext));
            finish();
        } else {
            RegisterSaleOrLeaseActivity.getSearchResult(this, caseType, houseId, searchContext);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden on every pause, including when selectBuild leaves this screen.
        KeyboardHelper.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        if (searchTypePopupWindow != null) {
            searchTypePopupWindow.dismiss();
            searchTypePopupWindow = null;
        }
        super.onDestroy();
    }
}
