/*
 * Shows the user's booked apartments in a list driven by a pull-to-refresh layout: pulling down
 * reloads from the first page, and pulling up appends the next page. A single page counter is
 * shared by both paths: refresh resets it to 1, and each non-empty response moves it forward.
 * Tapping a row opens one of two detail screens, chosen by the row's skip value or, when that is
 * empty, by its rent type.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.model.ApartmentListModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.apartment.adapter.ApartmentListAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

import java.util.List;

/**
 * 我的预约公寓列表
 */

public class ApartmentSubscribeListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    ListView mListView;
    RefreshLayout refreshLayout;
    RelativeLayout mRlNoData;
    RelativeLayout mRlHouseList;

    View statusBar;

    private ApartmentListAdapter mAdapter;

    /**
     * The next page to request. The server is asked for pageSize rows, 10, each time.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscribe_apartment);
        ButterKnife.bind(this);

        setImmersiveStatusBar(true, 0);
        // The status bar placeholder is made visible only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            statusBar.setVisibility(View.VISIBLE);
        }
        // 获取数据
        initData();
    }

    private void initData() {
        mAdapter = new ApartmentListAdapter(this);
        mListView.setAdapter(mAdapter);
        // The ListView shows mRlNoData whenever the adapter has no rows.
        mListView.setEmptyView(mRlNoData);
        mListView.setOnItemClickListener(this);

        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // initData sends no request itself; refreshData runs only from the listener's onRefresh.
        refreshLayout.autoRefresh();
    }

    /**
     * 刷新
     */
    private void refreshData() {
        // Reset before the request, so a refresh always asks for page 1, whatever earlier
        // load-more calls reached.
        page = 1;

        ApartmentRepository.getInstance()
                .getMyBookApartmentList(String.valueOf(page), String.valueOf(pageSize))
                .compose(this.<ApartmentListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ApartmentListModel>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(ApartmentListModel apartmentListModel) {
                        super.onNext(apartmentListModel);
                        List<ApartmentListModel.ListBean> list = apartmentListModel.getList();
                        // A non-empty first page replaces the adapter's rows and moves page to 2.
                        // An empty one hides mRlHouseList and leaves the adapter's rows as they
                        // were.
                        if (list.size() > 0) {
                            page++;
                            mAdapter.setData(list);
                            mRlHouseList.setVisibility(View.VISIBLE);
                        } else {
                            mRlHouseList.setVisibility(View.GONE);
                        }

                        refreshLayout.refreshComplete();
                    }
                });
    }

    /**
     * 加载
     */
    private void loadData() {
        // Requests the current page without resetting it. For example, after a refresh that
        // returned rows, page is 2, so this asks for 2 and then 3.
        ApartmentRepository.getInstance()
                .getMyBookApartmentList(String.valueOf(page), String.valueOf(pageSize))
                .compose(this.<ApartmentListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ApartmentListModel>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // For load-more, completion ends the indicator. An empty page instead
                        // calls the true-argument form of refreshComplete in onNext.
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(ApartmentListModel apartmentListModel) {
                        super.onNext(apartmentListModel);
                        List<ApartmentListModel.ListBean> list = apartmentListModel.getList();
                        if (list.size() > 0) {
                            page++;
                            mAdapter.addData(list);
                        } else {
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ApartmentListModel.ListBean item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // With no skip value, rent type "1" opens the ZZ detail and any other rent type opens the
        // HZ detail. The early return also guarantees a non-null value for the string switch
        // below.
        if (TextUtils.isEmpty(item.getSkipJudgeValue())) {
            if ("1".equals(item.getRentType())) {
                startActivity(ApartmentDetailZZActivity.getCallToApartmentDetail(ApartmentSubscribeListActivity.this,item.getUuid(),item.getRoomUuid(),item.getSubscribeId()));
            } else {
                startActivity(ApartmentDetailHZActivity.getCallToApartmentHZDetail(ApartmentSubscribeListActivity.this,item.getUuid(),item.getRoomUuid(),item.getSubscribeId()));
            }
            return;
        }
        // Skip values "1" to "4" map to 0, 2, 1 and 3. Any other value leaves -1, and no screen
        // opens.
        int id1= -1;
        switch (item.getSkipJudgeValue()){
            case "1":
                id1=0;
                break;
            case "2":
                id1=2;
                break;
            case "3":
                id1=1;
                break;
            case "4":
                id1=3;
                break;
        }
        // Traced through both switches, skip values "1" and "3" open the ZZ detail, and "2" and
        // "4" open the HZ detail.
        switch (id1) {
            case 0:
            case 1:
                startActivity(ApartmentDetailZZActivity.getCallToApartmentDetail(ApartmentSubscribeListActivity.this,item.getUuid(),item.getRoomUuid(),item.getSubscribeId()));
                break;
            case 2:
            case 3:
                startActivity(ApartmentDetailHZActivity.getCallToApartmentHZDetail(ApartmentSubscribeListActivity.this,item.getUuid(),item.getRoomUuid(),item.getSubscribeId()));
                break;
        }
    }
}
