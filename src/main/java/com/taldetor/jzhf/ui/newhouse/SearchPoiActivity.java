/*
 * Lets the user search places by keyword within the current city and returns the chosen BDLocation
 * to the calling activity. A search starts from three inputs: the Enter key, the search button's
 * onClick, and onTextChanged, which the view binder calls on every edit. Each input trims the
 * text, ignores it if empty, and calls getPoiByPoiSearch. Its callback either refills
 * searchPoiList and the adapter, or shows an empty view and a toast. Tapping a result finishes the
 * activity with RESULT_OK and the selected location under "selectedLoc".
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.poi.PoiResult;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.newhouse.adapter.SearchPoiAdapter;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.PromptUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索位置
 */
public class SearchPoiActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    Toolbar toolbarActionbar;
    TextView txtSearchType;
    TextView mTvLine;
    EditText etSearchContext;
    Button btnSearch;
    ListView listSearch;

    private SearchPoiAdapter mSearchPoiAdapter;
    private List<BDLocation> searchPoiList;

    private View emptyView;

    /**
     * Handles Enter key events. It returns true even for an empty keyword, so Enter is consumed
     * and nothing else reacts to it, while all other keys return false and pass on.
     */
    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                String keyword = etSearchContext.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    return true;
                }
                KeyboardHelper.hideKeyboard(SearchPoiActivity.this);
                getPoiByPoiSearch(keyword);
                return true;
            }
            return false;
        }
    };

    /**
     * This watcher only recolors the search button: the default menu color while the field is
     * empty, and white once it has text. The search itself is started by the separate watcher the
     * binder attaches.
     */
    private TextWatcher searchTextChanged = new TextWatcher() {

        public void afterTextChanged(final Editable editable) {
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            String inputStr = s.toString();
            if (TextUtils.isEmpty(inputStr)) {
                btnSearch.setTextColor(getResources().getColor(R.color.action_menu_save_color));
            } else {
                btnSearch.setTextColor(Color.WHITE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_poi);
        ButterKnife.bind(this);

        txtSearchType.setVisibility(View.GONE);
        mTvLine.setVisibility(View.GONE);
        etSearchContext.setHint("请输入搜索位置");
        etSearchContext.addTextChangedListener(searchTextChanged);
        etSearchContext.setOnKeyListener(searchKeyListener);
        listSearch.setOnItemClickListener(this);
        // The keyboard is forced visible only when the field actually took focus.
        if (etSearchContext.requestFocus()){
            SearchPoiActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void onClick() {
        String keyword = etSearchContext.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        KeyboardHelper.hideKeyboard(this);
        getPoiByPoiSearch(keyword);
    }

    /**
     * Unlike onClick, this does not hide the keyboard, so typing can continue while results
     * update.
     */
    public void onTextChanged() {
        String keyword = etSearchContext.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        getPoiByPoiSearch(keyword);
    }

    public void getPoiByPoiSearch(String key) {
        // The search is scoped to the city name of CommonRepository's current locate, and the
        // listener runs once the search returns.
        LocationUtil.getPoiByPoiSearch(CommonRepository.getInstance().getCurrentLocate().getCityName(), key, 0, new LocationUtil.PoiSearchListener() {
            @Override
            public void onGetSucceed(List<BDLocation> mAllAddress, PoiResult result) {
                // Results are dropped if the field was cleared before they arrived, so an empty
                // field does not show a stale list.
                if (etSearchContext.getText().toString().trim().length() > 0) {
                    if (searchPoiList == null) {
                        searchPoiList = new ArrayList<>();
                    }
                    // The list is refilled in place rather than replaced, so the object first
                    // passed to SearchPoiAdapter stays the one holding the latest results.
                    searchPoiList.clear();
                    searchPoiList.addAll(mAllAddress);
                    updateCityPoiListAdapter();
                }
            }

            @Override
            public void onGetFailed() {
                // The empty view is inflated and added to the list's parent only on the first
                // failure, and later failures reuse it.
                if (emptyView == null) {
                    emptyView = LayoutInflater.from(SearchPoiActivity.this).inflate(R.layout.empty_searh_history, listSearch, false);
                    ((ViewGroup) listSearch.getParent()).addView(emptyView);
                }
                listSearch.setEmptyView(emptyView);
                PromptUtil.showToast("抱歉，未能找到结果");
            }
        });
    }

    private void updateCityPoiListAdapter() {
        if (mSearchPoiAdapter == null) {
            mSearchPoiAdapter = new SearchPoiAdapter(this, searchPoiList, etSearchContext.getText().toString().trim());
            Log.i("info", "updateCityPoiListAdapter: ==!!++" + searchPoiList.get(0).getAddrStr());
            listSearch.setAdapter(mSearchPoiAdapter);
        } else {
            // Once the adapter exists, only its keyword is set, because the rows were already
            // changed in searchPoiList.
            mSearchPoiAdapter.setKeyWord(etSearchContext.getText().toString().trim());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BDLocation backBean = searchPoiList.get(position);
        Intent intent = new Intent();
        intent.putExtra("selectedLoc", backBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
