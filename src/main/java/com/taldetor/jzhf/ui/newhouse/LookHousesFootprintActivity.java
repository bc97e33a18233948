/*
 * Shows a paged list fetched with getBuildHistoryList, with pull-to-refresh and load-more on a
 * RefreshLayout. onCreate binds the views, installs the pull listener, then loads page 1 under a
 * progress bar. Refresh resets pageNum and dataNum and replaces the adapter contents through
 * freshData, while load-more advances pageNum and appends through loadData. Both paths add each
 * non-empty page's size to dataNum and compare it with the server total to decide when to call
 * refreshComplete(true). Both subscriptions are composed with bindToLifecycle.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.model.LookHousesFootpritModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.newhouse.adapter.ParentAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

/**
 *浏览楼盘足迹
 */
public class LookHousesFootprintActivity extends BaseActivity {

    ListView parentListView;
    RefreshLayout refreshLayout;
    RelativeLayout layoutEmpty;

    private int pageNum;            // 分页页号
    private int dataNum = 0;        // 已加载的数据条数，用于判断是否已全部加载
    private ParentAdapter parentAdapter;

    /**
     * Builds an explicit intent with no extras, which callers use to start this activity.
     */
    public static Intent getCallToLookHousesFootprint(Context from) {
        Intent intent = new Intent(from, LookHousesFootprintActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loock_houses_footprint);
        // Binding must come before init and initData, because both dereference the bound views.
        ButterKnife.bind(this);
        init();
        initData();
    }

    private void initData() {
        parentAdapter = new ParentAdapter(this);
        parentListView.setAdapter(parentAdapter);
        parentListView.setEmptyView(layoutEmpty);
        pageNum = 1;
        showProgressBar();
        freshData(pageNum);
    }

    private void init() {
        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // dataNum is reset together with pageNum so the count matches the rows freshData
                // is about to install, since freshData replaces rows rather than appending.
                dataNum = 0;
                pageNum = 1;
                freshData(pageNum);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request, and loadData's error path steps it back.
                pageNum ++;
                loadData(pageNum);
            }
        });
    }

    private void freshData(int pageNum) {
        NewHouseRepository.getInstance().getBuildHistoryList(String.valueOf(pageNum)).compose(this.bindToLifecycle()).subscribe(new DefaultSubscriber<LookHousesFootpritModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgressBar();
                refreshLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressBar();
                refreshLayout.refreshComplete();
            }

            @Override
            public void onNext(LookHousesFootpritModel model) {
                super.onNext(model);
                // An empty first page swaps the refresh layout out for the empty layout, so the
                // user sees the empty state instead of a blank list.
                if (model.getList().size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (model.getList().size() > 0) {
                    dataNum += model.getList().size();
                    // deleteData runs before addData, so a refresh shows only the new first page
                    // instead of adding it after old rows.
                    parentAdapter.deleteData();
                    parentAdapter.addData(model.getList());
                } else {
                    refreshLayout.refreshComplete(true);
                }
                // Example: with a total of 25 and pages of 10, dataNum becomes 10, then 20, then
                // 25 after page 3, and 25 <= 25 triggers refreshComplete(true).
                if (model.getTotal() <= dataNum) {
                    refreshLayout.refreshComplete(true);
                }
            }
        });
    }

    private void loadData(int pageNum) {
        final int requestedPage = pageNum;
        NewHouseRepository.getInstance().getBuildHistoryList(String.valueOf(pageNum)).compose(this.bindToLifecycle()).subscribe(new DefaultSubscriber<LookHousesFootpritModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Step back so the next load-more asks for the page that was not loaded.
                if (LookHousesFootprintActivity.this.pageNum == requestedPage) {
                    // The comparison with requestedPage skips the step back when pageNum has moved
                    // since this request. For example, if a refresh reset it to 1 while page 3 was
                    // loading, 1 is not lowered to 0.
                    LookHousesFootprintActivity.this.pageNum--;
                }
                refreshLayout.refreshComplete();
            }

            @Override
            public void onNext(LookHousesFootpritModel model) {
                super.onNext(model);
                if (model.getList().size() > 0) {
                    dataNum += model.getList().size();
                    // Unlike freshData, load-more appends, and dataNum keeps growing from the
                    // count the last refresh set.
                    parentAdapter.addData(model.getList());
                } else {
                    refreshLayout.refreshComplete(true);
                }
                if (model.getTotal() <= dataNum) {
                    refreshLayout.refreshComplete(true);
                }
            }
        });
    }
}
