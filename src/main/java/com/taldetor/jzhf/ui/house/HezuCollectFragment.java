/*
 * Lists the user's saved shared-rental ("3") houses for the current city with pull-to-refresh and
 * load-more paging. onViewCreated reads the user id and city id and attaches a HouseListAdapter in
 * collection mode. It then starts an automatic refresh, which runs refreshData through the pull
 * listener. refreshData and loadData share the page counter and the adapter. A refresh restarts
 * from page 1 and replaces the items. A load-more appends the next page. An OK result passed down
 * from the host activity starts a fresh refresh.
 */
package com.taldetor.jzhf.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.house.adapter.HouseListAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

import java.util.List;

public class HezuCollectFragment extends BaseFragment {
    ListView houseListView;
    RefreshLayout refreshLayout;
    RelativeLayout rela_house;
    RelativeLayout rela_no_data;

    private Unbinder unbinder;
    private HouseListAdapter adapter;
    private HouseListRepository houseListRepository;
    private String cityId;
    private String userId;
    /**
     * page holds the next page number to request, not the last one loaded. It starts at 1 and
     * grows only when a response carries items.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hezu_collect, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        houseListRepository = HouseListRepository.getInstance();
        initData();
    }

    private void initData() {
        // userId and cityId are read once here and reused by every request until the view is
        // created again.
        userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        adapter = new HouseListAdapter(getActivity(), "3",cityId);
        adapter.setIsfromCollect(true);
        houseListView.setAdapter(adapter);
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
        // autoRefresh calls the onRefresh callback set just above, so the first load goes through
        // refreshData.
        refreshLayout.autoRefresh();
    }

    private void refreshData() {
        // After a refresh that returns items, page is 2, so the next load-more asks for "2".
        page = 1;
        houseListRepository.getCollectHouseList(userId, "3", page + "",cityId)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(HouseListModel houseListModel) {
                        super.onNext(houseListModel);
                        List<HouseListBean> data = houseListModel.getHouseList();
                        // An empty first page hides the list panel and shows the no-data panel.
                        // The old adapter items are left in place, and page stays at 1.
                        if (data.size()>0) {
                            page++;
                            // cleanData runs before addData so a refresh replaces the list instead
                            // of adding to it. setSelection(0) then scrolls back to the top.
                            adapter.cleanData();
                            adapter.addData(data);
                            houseListView.setSelection(0);
                            rela_house.setVisibility(View.VISIBLE);
                            rela_no_data.setVisibility(View.GONE);
                        }else {
                            rela_house.setVisibility(View.GONE);
                            rela_no_data.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.refreshComplete();
                    }
                });
    }

    private void loadData() {
        houseListRepository.getCollectHouseList(userId, "3", page + "",cityId)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // onCompleted also ends loading, so the refresh view settles even after
                        // onNext has already completed it with true.
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(HouseListModel houseListModel) {
                        super.onNext(houseListModel);
                        List<HouseListBean> data = houseListModel.getHouseList();
                        // The null check here guards against a missing list. An empty or null page
                        // leaves page unchanged, so a later load-more asks for the same number
                        // again.
                        if (null != data && data.size() > 0) {
                            page++;
                            adapter.addData(data);
                        } else {
                            // The end of the data is signalled with refreshComplete(true), unlike
                            // the plain refreshComplete used for the other outcomes.
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if the fragment is destroyed before onCreateView ran, so unbind is
        // skipped in that case.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK){
            // The refresh is posted 100 ms later on refreshLayout instead of starting directly
            // inside the result callback.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            },100);
        }
    }
}
