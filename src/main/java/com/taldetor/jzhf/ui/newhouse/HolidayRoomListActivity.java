/*
 * Shows a paged, pull-to-refresh list of holiday properties, optionally filtered by a property
 * chosen on a search screen. page, mBuildId and mBuildName are shared state. Each load path (first
 * open, refresh, load more, clearing, returning from search, retry) sets them and then calls
 * fetchData, which requests that page from NewHouseRepository. The subscriber replaces or appends
 * rows and switches between the list and the empty view. Tapping a row opens one of two detail
 * screens, depending on the row's data.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.model.HolidayListInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.business.HolidayHouseSearchActivity;
import com.taldetor.jzhf.ui.newhouse.adapter.HolidayRoomAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

public class HolidayRoomListActivity extends BaseActivity {

    ListView mList;

    RefreshLayout mRefreshList;

    View mClean;

    TextView mSearchTxt;

    View mEmptyView;

    private String mBuildId;

    private String mBuildName;

    /**
     * Matches results coming back from the search screen in onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH = 10;

    /**
     * One-based number of the page last requested. onError rolls it back when a later page fails.
     */
    private int page = 1;

    private HolidayRoomAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_holiday_room_list);

        ButterKnife.bind(this);

        initView();

        fetchData(true);
    }

    public void closeImage() {
        finish();
    }

    private void initView(){
        mAdapter = new HolidayRoomAdapter(this);

        mSearchTxt.setHint("请输入楼盘名称");

        mSearchTxt.setHintTextColor(ContextCompat.getColor(this, R.color.hint_color));

        mList.setAdapter(mAdapter);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HolidayListInfoModel.HolidayRoomInfo info = mAdapter.getItem(position);
                // An empty exist value opens the new-house detail with the row's platform type.
                // Any other value opens the holiday detail keyed by city id and build id.
                if(TextUtils.isEmpty(info.getExist())){
                    startActivity(NewHouseDetailActivity.callToDetail(
                            HolidayRoomListActivity.this, info.getBuildId(), null, info.getPlateformType()));
                } else {
                    Intent intent = HolidayHouseDetailActivity.callToDetail(HolidayRoomListActivity.this,
                            info.getCityId(), info.getBuildId());
                    startActivity(intent);
                }
            }
        });
        // The clear button starts hidden and is shown only after a search returns a non-empty
        // name.
        mClean.setVisibility(View.GONE);
        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClean.setVisibility(View.GONE);
                mSearchTxt.setText("");
                // Both filters and the page are reset, so the reload shows the unfiltered first
                // page.
                mBuildName = null;
                mBuildId = null;
                page = 1;
                fetchData(true);
            }
        });
        mRefreshList.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh reloads page 1 without showing the progress bar.
                page = 1;
                fetchData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more advances the page before fetching. If that page fails, onError steps
                // it back, so the next attempt requests the same page again.
                page++;
                fetchData(false);
            }
        });
    }

    private void fetchData(boolean isFirst){
        // Only initial, filter and retry loads pass true and show the progress bar; pull refresh
        // and load more pass false.
        if(isFirst){
            showProgressBar();
        }
        NewHouseRepository.getInstance()
                .getHolidayRoomList(page, mBuildId, mBuildName)
                .compose(this.<HolidayListInfoModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<HolidayListInfoModel>(){
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                        dismissSystemErrorPopupWindow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed first page shows the error popup anchored to the list. A failed
                        // later page only undoes the increment: if page 3 fails, page returns to
                        // 2.
                        if (page == 1) {
                            showSystemErrorPopupWindow(mRefreshList);
                        } else {
                            page--;
                        }
                        mRefreshList.refreshComplete();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(HolidayListInfoModel model) {
                        super.onNext(model);
                        if(page == 1){
                            // Page 1 replaces the adapter contents, so a refresh or a new filter
                            // discards the earlier rows; later pages append.
                            mAdapter.setData(model.getList());
                        } else{
                            mAdapter.addData(model.getList());
                        }
                        // a page shorter than 20 items means there is nothing more to load
                        if (model.getList() == null || model.getList().size() < 20) {
                            mRefreshList.refreshComplete(true);
                        } else {
                            mRefreshList.refreshComplete();
                        }
                        // The empty view replaces the list only when page 1 returns no rows. An
                        // empty later page keeps the rows already shown.
                        if((model.getList() == null || model.getList().size() == 0) && page == 1){
                            mRefreshList.setVisibility(View.GONE);
                            mEmptyView.setVisibility(View.VISIBLE);
                        } else{
                            mRefreshList.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onSystemErrorTryAgainClick() {
        // A retry restarts from page 1 with the current filters and shows the progress bar.
        page = 1;
        fetchData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK) {
            // A result without data leaves the list unchanged. With data, both filters are taken
            // from the extras even if the name is empty, but the page is reset to 1 and the clear
            // button shown only when a name came back.
            if (data != null) {
                mBuildId = data.getStringExtra("build_id");
                mBuildName = data.getStringExtra("searchContext");
                if (!TextUtils.isEmpty(mBuildName)) {
                    mSearchTxt.setText(mBuildName);
                    mClean.setVisibility(View.VISIBLE);
                    page = 1;
                }
            } else {
                return;
            }
            fetchData(true);
        }
    }

    public void onViewClicked() {
        // The chosen property comes back through onActivityResult under REQUEST_CODE_SEARCH.
        Intent intent = new Intent(this, HolidayHouseSearchActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
    }
}
