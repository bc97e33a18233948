/*
 * Lets the user search listings by type. Typing queries the server page by page and shows matching
 * buildings. An empty field shows the stored history for the current type. Enter, the search
 * button or a picked row opens a list screen chosen by caseType. caseType picks the repository and
 * target screen and is passed on, while searchType keys the stored history and is derived from
 * caseType by initSearchType. The ListView swaps between a build adapter and a history adapter,
 * isNetworkData tells selectBuild which one is showing, and page and mSearchSubscription are
 * shared by the text watcher, the scroll listener and the two fetch methods.
 */
package com.taldetor.jzhf.ui.business;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.SearchRepository;
import com.taldetor.jzhf.model.SearchBuildModel2;
import com.taldetor.jzhf.model.SearchHistoryModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentListActivity;
import com.taldetor.jzhf.ui.business.adapter.SearchBuildAdapter;
import com.taldetor.jzhf.ui.business.adapter.SearchHistoryAdapter;
import com.taldetor.jzhf.ui.house.HouseListActivity;
import com.taldetor.jzhf.ui.newhouse.NewHouseListActivity;
import com.taldetor.jzhf.ui.widget.SearchTypePopupWindow;
import com.taldetor.jzhf.util.InputFilters;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class SearchActivity extends BaseActivity {

    /**
     * Intent extra keys. IS_SHOW_POPUP defaults to true in onStart; when false the type selector
     * is hidden and caseType comes from the "case_type" extra instead. EXTRA_IS_NEED_CLEAR is read
     * in onNewIntent.
     */
    public static final String IS_SHOW_POPUP = "is_show_popup";
    public static final String EXTRA_IS_NEED_CLEAR = "extra_is_need_clear";
    public static final String IS_FROM_NEWHOUSE = "is_from_newhouse";
    private static final String TAG = "SearchActivity";
    View statusBar;
    TextView mTvLine;
    TextView mTvSearchType;
    EditText mEtSearchContext;
    ListView mListSearch;
    Button mbtn_search;

    /**
     * Last page number taken from a server reply, 0 before any; each request asks for page + 1 and
     * a text change resets it.
     */
    private int page = 0;

    private boolean isShowPopup;
    /**
     * Located city id, read once in onCreate and sent with every build search.
     */
    private String cityID;
    /**
     * Case-type code such as "6" for new houses or "7" for apartments; it picks the repository and
     * the target list screen.
     */
    private String caseType;
    /**
     * Key under which search history is stored and read; it changes only through initSearchType,
     * which copies one of the known caseType codes.
     */
    private String searchType;

    /**
     * Created on the first selectType call and dismissed in onDestroy.
     */
    private SearchTypePopupWindow searchTypePopupWindow;

    /**
     * Footer with the clear-history button, inflated once by getClearHistoryView and added or
     * removed as history changes.
     */
    private View clearHistoryView;

    /**
     * 切换搜索类型的弹窗中显示的列表
     */
    private List<String> searchTypeList;
    /**
     * Case-type codes read at the same index as searchTypeList, so onTypeSelected turns a picked
     * label into its code.
     */
    private List<String> caseTypeList;

    private SearchBuildAdapter mSearchBuildAdapter;
    /** The last request sent; a change of the text drops it, so no answer for earlier text lands. */
    private Subscription mSearchSubscription;

    private SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * True while the list shows server results and false while it shows history; selectBuild reads
     * an item from the matching adapter.
     */
    private boolean isNetworkData;

    private boolean isFromNewhouse;
    /**
     * Inflated once and added to the list's parent, then reused as the ListView empty view in
     * history mode.
     */
    private View emptyView;
    /**
     * Set from the latest intent in onNewIntent; while true, onResume empties the search field.
     */
    private boolean isNeedClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使状态栏变透明
        setImmersiveStatusBar(true, 0);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // 将 searchBar 下移
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }

        mEtSearchContext.setOnKeyListener(searchKeyListener);
        mEtSearchContext.addTextChangedListener(searchTextChanged);
        mListSearch.setOnScrollListener(searchScrollChanged);

        // 初始化房源搜索
        cityID = getLocateCityID();
        initializeSearchType();

        // The keyboard is forced open only when the field takes focus, and ADJUST_RESIZE shrinks
        // the window so the list stays above it.
        if (mEtSearchContext.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // setFilters replaces the whole filter array, so any filter set in the layout would have
        // to be listed here too.
        mEtSearchContext.setFilters(new InputFilter[]{InputFilters.EMOJI_FILTER, InputFilters.SYMBOL_FILTER});
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Extras are read on every start, so a type picked in the popup survives a return to the
        // screen unless the popup is hidden.
        isShowPopup = getIntent().getBooleanExtra(IS_SHOW_POPUP, true);
        isFromNewhouse = getIntent().getBooleanExtra(IS_FROM_NEWHOUSE, false);
        if (!isShowPopup) {
            mTvSearchType.setVisibility(View.GONE);
            mTvLine.setVisibility(View.GONE);
            caseType = getIntent().getStringExtra("case_type");
        } else {
            mTvSearchType.setVisibility(View.VISIBLE);
            mTvLine.setVisibility(View.VISIBLE);
        }
        if (isFromNewhouse) {
            mEtSearchContext.setHint("请输入楼盘名称");
        }
        // Runs after onCreate has set caseType to the first list entry, so an intent-given case
        // type takes precedence.
        initSearchType();
    }

    /**
     * Copies caseType into searchType only for the codes "1", "2", "3", "6" and "7"; any other
     * value leaves searchType as it was. For example, caseType "6" gives searchType "6".
     */
    private void initSearchType() {
        if ("1".equals(caseType)) {
            searchType = "1";
        } else if ("2".equals(caseType)) {
            searchType = "2";
        } else if ("3".equals(caseType)) {
            searchType = "3";
        } else if ("6".equals(caseType)) {
            searchType = "6";
        } else if ("7".equals(caseType)) {
            searchType = "7";
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not stored with setIntent, so onStart keeps reading the extras of the
        // intent that started the activity.
        if (intent != null) {
            isNeedClear = intent.getBooleanExtra(EXTRA_IS_NEED_CLEAR, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting empty text fires afterTextChanged, which cancels any pending request and shows
        // the history.
        if (isNeedClear) {
            mEtSearchContext.setText("");
        } else {
            // History is loaded only when build results are not already on screen, so returning
            // from a list screen keeps the last results.
            if (null == mListSearch.getAdapter() || !(mListSearch.getAdapter() instanceof SearchBuildAdapter)) {
                initializeSearchHistory();
            }
        }
    }


    private AdapterView.OnItemClickListener onTypeSelected = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The checked index is stored so the popup marks this choice the next time it opens.
            searchTypePopupWindow.setCheckedIndex(position);
            searchTypePopupWindow.dismiss();
            mTvSearchType.setText(searchTypeList.get(position));
            if (position <= caseTypeList.size()) {
                // History is reloaded after searchType is recomputed, so the list shows entries
                // saved for the newly picked type.
                caseType = caseTypeList.get(position);
                initSearchType();
                initializeSearchHistory();
            }
        }
    };

    private AbsListView.OnScrollListener searchScrollChanged = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Load-more applies only in build-result mode; history lists are never paged.
            if (view.getAdapter() instanceof SearchBuildAdapter) {
                // Fires once scrolling stops with the final row visible. For example, with 20 rows
                // the last visible position 19 equals getCount() - 1, so page + 1 is requested
                // with the current text.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (caseType.equals("6")) {
                        getNewHouseBuildData(cityID, mEtSearchContext.getText().toString().trim(), true);
                    } else {
                        getRemoteBuildData(cityID, mEtSearchContext.getText().toString().trim(), true);
                    }
                }
            }

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }
    };

    private TextWatcher searchTextChanged = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit starts a fresh query from page 1 and drops a request still waiting for the earlier text.
            page = 0;
            if (mSearchSubscription != null) {
                mSearchSubscription.unsubscribe();
            }
            // An empty field sends no request and switches the list back to history.
            if (TextUtils.isEmpty(s.toString())) {
                initializeSearchHistory();
                return;
            }
            // Code "6" searches new houses through NewHouseRepository; every other code uses
            // SearchRepository with caseType sent along.
            if (caseType.equals("6")) {
                getNewHouseBuildData(cityID, s.toString().trim(), false);
            } else {
                getRemoteBuildData(cityID, s.toString().trim(), false);
            }

        }
    };

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Any Enter key event runs the search; the event action is not checked.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                String search = mEtSearchContext.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    // Enter on an empty field is consumed, so it is not passed on to the field or
                    // the window.
                    return true;
                }
                KeyboardHelper.hideKeyboard(SearchActivity.this);

                // The query is saved under the current searchType before the list screen opens.
                SearchRepository.getInstance().addSearchHistory(
                        new SearchHistoryModel(search, searchType));
                Intent intent;
                // Code "6" opens the new-house list, "7" the apartment list, and any other code
                // the house list.
                if (caseType.equals("6")) {
                    intent = new Intent(SearchActivity.this, NewHouseListActivity.class);
                } else if (caseType.equals("7")) {
                    intent = new Intent(SearchActivity.this, ApartmentListActivity.class);
                } else {
                    intent = new Intent(SearchActivity.this, HouseListActivity.class);
                }
                intent.putExtra("intentType", "search");
                intent.putExtra(SearchStrategy.SEARCH_TEXT, search);
                intent.putExtra("case_type", caseType);
                startActivity(intent);
                return true;
            }
            return false;
        }
    };

    /**
     * Asks for page + 1. A null or empty result leaves page untouched; on load more it leaves the
     * list too, and for a new query it empties the results shown for the text before.
     * bindToLifecycle ends the subscription with the activity, so a late reply does not touch
     * released views.
     */
    private void getRemoteBuildData(String locateCityID, String trim, final boolean isLoadMore) {
        mSearchSubscription = SearchRepository.getInstance().searchBuild(locateCityID, trim, caseType, String.valueOf(page + 1))
                .debounce(400, TimeUnit.MILLISECONDS)
                .compose(SearchActivity.this.<SearchBuildModel2>bindToLifecycle())
                .subscribe(new DefaultSubscriber<SearchBuildModel2>() {
                    @Override
                    public void onNext(SearchBuildModel2 searchBuildModel2) {
                        super.onNext(searchBuildModel2);
                        // A reply for text that no longer matches the field is dropped, so a slow
                        // answer cannot overwrite results for newer input.
                        if (!trim.equals(mEtSearchContext.getText().toString().trim())) {
                            return;
                        }
                        if (searchBuildModel2 != null && searchBuildModel2.getList() != null && searchBuildModel2.getList().size() != 0) {
                            // page is taken from the reply rather than incremented. For example,
                            // page 0 requests "1", a reply with pageNum 1 sets page to 1, and the
                            // next scroll requests "2".
                            page = searchBuildModel2.getPageNum();
                            List<SearchBuildModel2.ListBean> data = searchBuildModel2.getList();
                            fillSearchBuild(data, isLoadMore);
                        } else if (!isLoadMore && mSearchBuildAdapter != null) {
                            mSearchBuildAdapter.setListData(null);
                        }
                    }
                });
    }

    /**
     * Asks for page + 1, as getRemoteBuildData does, and takes page from the reply.
     */
    private void getNewHouseBuildData(String locateCityID, String trim, boolean isLoadMore) {
        // No case type is sent here; the new-house search takes only the city, text and page.
        mSearchSubscription = NewHouseRepository.getInstance().searchNewBuild(locateCityID, trim, String.valueOf(page + 1))
                .debounce(400, TimeUnit.MILLISECONDS)
                .compose(SearchActivity.this.<SearchBuildModel2>bindToLifecycle())
                .subscribe(new DefaultSubscriber<SearchBuildModel2>() {
                    @Override
                    public void onNext(SearchBuildModel2 searchBuildModel2) {
                        super.onNext(searchBuildModel2);
                        // A stale reply is dropped, as in getRemoteBuildData.
                        if (!trim.equals(mEtSearchContext.getText().toString().trim())) {
                            return;
                        }
                        if (searchBuildModel2 != null && searchBuildModel2.getList() != null && searchBuildModel2.getList().size() != 0) {
                            page = searchBuildModel2.getPageNum();
                            List<SearchBuildModel2.ListBean> data = searchBuildModel2.getList();
                            fillSearchBuild(data, isLoadMore);
                        } else if (!isLoadMore && mSearchBuildAdapter != null) {
                            mSearchBuildAdapter.setListData(null);
                        }
                    }
                });
    }

    /**
     * The first call creates the adapter with data whatever isLoadMore is. After that, load-more
     * appends and a new query replaces. The empty view and clear-history footer belong to history
     * mode, so both are removed here, the footer before setAdapter, which would otherwise wrap the
     * adapter.
     */
    private void fillSearchBuild(List<SearchBuildModel2.ListBean> data, boolean isLoadMore) {
        // From here selectBuild reads rows from the build adapter.
        isNetworkData = true;
        if (mSearchBuildAdapter == null) {
            mSearchBuildAdapter = new SearchBuildAdapter(SearchActivity.this, data);
        } else {
            if (isLoadMore) {
                mSearchBuildAdapter.addListData(data);
            } else {
                mSearchBuildAdapter.setListData(data);
            }

        }
        mListSearch.removeFooterView(getClearHistoryView());
        if (!(mListSearch.getAdapter() instanceof SearchBuildAdapter)) {
            mListSearch.setAdapter(mSearchBuildAdapter);
        }
        mListSearch.setEmptyView(null);

    }

    private void initializeSearchType() {
        // Base labels and codes come from the resource arrays; the optional types are then
        // appended to both lists together, so they stay at matching indexes.
        searchTypeList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.search_type_nonewhouse)));
        caseTypeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.case_type_nonewhouse)));
        // New-house search is offered only when the located city's flag is exactly "1", and it
        // maps to code "6".
        if (!TextUtils.isEmpty(CommonRepository.getInstance().getCurrentLocate().getHasNewHouse()) &&
                "1".equals(CommonRepository.getInstance().getCurrentLocate().getHasNewHouse())) {
            searchTypeList.add("新房");
            caseTypeList.add("6");
        }
        // Apartment search likewise needs its city flag to be "1" and maps to code "7".
        if (!TextUtils.isEmpty(CommonRepository.getInstance().getCurrentLocate().getOpenApartmentFlag()) &&
                "1".equals(CommonRepository.getInstance().getCurrentLocate().getOpenApartmentFlag())) {
            searchTypeList.add("公寓");
            caseTypeList.add("7");
        }
        // The first entry becomes the default label and case type; with empty arrays, both keep
        // their earlier values.
        if (searchTypeList.size() > 0) {
            initializeSearchType(searchTypeList.get(0));
        }
        if (caseTypeList.size() > 0) {
            caseType = caseTypeList.get(0);
        }
    }

    /**
     * Overload that only sets the label text, and skips empty labels.
     */
    private void initializeSearchType(String searchType) {
        if (TextUtils.isEmpty(searchType)) {
            return;
        }
        mTvSearchType.setText(searchType);
    }

    private void initializeSearchHistory() {
        // From here selectBuild reads rows from the history adapter.
        isNetworkData = false;
        List<SearchHistoryModel> histories = SearchRepository.getInstance().getSearchHistory(searchType);
        if (mSearchHistoryAdapter == null) {
            mSearchHistoryAdapter = new SearchHistoryAdapter(SearchActivity.this, histories);
        } else {
            mSearchHistoryAdapter.setListData(histories);
        }

        // The footer is added only for a non-empty history not already showing one; an existing
        // single footer is kept, and an empty or null history removes it.
        if (null != histories && histories.size() > 0 && mListSearch.getFooterViewsCount() < 1) {
            mListSearch.addFooterView(getClearHistoryView());
        } else if (null != histories && histories.size() > 0 && mListSearch.getFooterViewsCount() == 1) {
            // 已有清除历史的 footer，保持不变
        } else {
            mListSearch.removeFooterView(getClearHistoryView());
        }
        if (emptyView == null) {
            // Inflated against the list for its layout params but added to the list's parent,
            // since the ListView shows or hides its empty view rather than holding it.
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_searh_history, mListSearch, false);
            ((ViewGroup) mListSearch.getParent()).addView(emptyView);
        }
        mListSearch.setEmptyView(emptyView);
        // setAdapter runs only when the history adapter is not already attached, so the data
        // refresh above is enough otherwise.
        if (!(mListSearch.getAdapter() instanceof SearchHistoryAdapter)) {
            mListSearch.setAdapter(mSearchHistoryAdapter);
        }

    }

    /**
     * Lazily inflates the footer and wires its button once; the listener reads searchType at click
     * time, so it clears whichever type is current.
     */
    private View getClearHistoryView() {
        if (null == clearHistoryView) {
            clearHistoryView = View.inflate(SearchActivity.this, R.layout.footer_delete_search_history, null);
            clearHistoryView.findViewById(R.id.btn_clear_history)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stored history is cleared first, then the adapter is emptied and the
                            // footer removed, leaving the empty view to show.
                            SearchRepository.getInstance().clearSearchHistory(searchType);
                            mSearchHistoryAdapter.setListData(null);
                            mListSearch.removeFooterView(clearHistoryView);
                        }
                    });
        }
        return clearHistoryView;
    }

    /**
     * Bound to the search button; it does the same as Enter in searchKeyListener.
     */
    void search() {
        String search = mEtSearchContext.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            return;
        }
        KeyboardHelper.hideKeyboard(SearchActivity.this);

        SearchRepository.getInstance().addSearchHistory(new SearchHistoryModel(search, searchType));

        Intent intent;
        if (caseType.equals("6")) {
            intent = new Intent(SearchActivity.this, NewHouseListActivity.class);
        } else if (caseType.equals("7")) {
            intent = new Intent(SearchActivity.this, ApartmentListActivity.class);
        } else {
            intent = new Intent(SearchActivity.this, HouseListActivity.class);
        }
        intent.putExtra("intentType", "search");
        intent.putExtra(SearchStrategy.SEARCH_TEXT, search);
        intent.putExtra("case_type", caseType);
        startActivity(intent);
    }

    void selectType() {
        if (searchTypePopupWindow == null) {
            // Created once with index 0 checked, which matches the default type chosen in
            // initializeSearchType.
            searchTypePopupWindow = new SearchTypePopupWindow(SearchActivity.this, searchTypeList, 0);
            searchTypePopupWindow.setOnItemClick(onTypeSelected);

        }
        int topHeight = 0;
        if (getActionBarToolbar() != null) {
            topHeight = getActionBarToolbar().getHeight();
        }
        // Shown at fixed offsets of 15 dp from the left and 10 dp plus the toolbar height from the
        // top of the window.
        searchTypePopupWindow.showAtLocation(mListSearch, Gravity.NO_GRAVITY, ScreenHelper.dip2px(SearchActivity.this, 15), ScreenHelper.dip2px(
                SearchActivity.this, 10) + topHeight);


    }

    void selectBuild(int position) {
        String buildID;
        String name;

        mListSearch.getAdapter();
        Intent intent;
        if (caseType.equals("6")) {
            intent = new Intent(SearchActivity.this, NewHouseListActivity.class);
        } else if (caseType.equals("7")) {
            intent = new Intent(SearchActivity.this, ApartmentListActivity.class);
        } else {
            intent = new Intent(SearchActivity.this, HouseListActivity.class);
        }

        // position indexes whichever adapter isNetworkData says is showing.
        if (isNetworkData) {
            SearchBuildModel2.ListBean listBean = mSearchBuildAdapter.getItem(position);
            intent.putExtra("intentType", "community");
            intent.putExtra(SearchStrategy.SEARCH_TEXT, listBean.getBuildName());
            intent.putExtra("case_type", caseType);
            intent.putExtra(SearchStrategy.SEARCH_BUILD_ID, listBean.getBuildId());
            startActivity(intent);
            // The picked building is saved to history with its id and name under the current
            // searchType, after the list screen is started.
            SearchRepository.getInstance().addSearchHistory(
                    new SearchHistoryModel(listBean.getBuildId(), listBean.getBuildName(), searchType));
            buildID = listBean.getBuildId();
        } else {
            // A history row supplies the build id and name that a server row would.
            SearchHistoryModel item = mSearchHistoryAdapter.getItem(position);
            buildID = item.getBuildID();
            name = item.getName();
            KeyboardHelper.hideKeyboard(SearchActivity.this);
            intent.putExtra("intentType", "community");
            intent.putExtra(SearchStrategy.SEARCH_TEXT, name);
            intent.putExtra("case_type", caseType);
            intent.putExtra(SearchStrategy.SEARCH_BUILD_ID, buildID);
            startActivity(intent);
            SearchHistoryModel histories = mSearchHistoryAdapter.getItem(position);
            SearchRepository.getInstance().addSearchHistory(
                    new SearchHistoryModel(histories.getBuildID(), histories.getName(),
                            searchType));
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy so its window is not left attached to the
        // finishing activity.
        if (searchTypePopupWindow != null) {
            searchTypePopupWindow.dismiss();
            searchTypePopupWindow = null;
        }
        super.onDestroy();
    }
}
