/*
 * Shows a pageable list driven by the pull-to-refresh layout. A pull-down calls refreshData, which
 * restarts at page one and replaces the adapter contents, and a pull-up calls loadData, which
 * requests the current page and appends it. Both send the user id and city id that initData reads
 * once, so onViewCreated must have run before any pull. Both paths share the page field, and it
 * advances only after a non-empty page arrives. An empty refresh result swaps the list area for
 * the empty-state area.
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

import rx.Observable;

/**
 * 收藏的出租房源列表
 */
public class LeaseCollectFragment extends BaseFragment {
    /**
     * Filled by the generated binder in onCreateView and cleared again by unbind in onDestroy.
     */
    ListView houseListView;
    RefreshLayout refreshLayout;
    RelativeLayout rela_house;
    RelativeLayout rela_no_data;
    private HouseListAdapter adapter;
    private String userId;
    private String cityId;
    /**
     * Number of the next page to request, sent to the repository as a string.
     */
    private int page = 1;
    private HouseListRepository houseListRepository;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lease_collect, container, false);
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
        // Both ids are read only here, so later requests keep using the city that was current when
        // the view was created.
        userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        adapter = new HouseListAdapter(getActivity(), "2", cityId);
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
        // Starts the first load through the pull listener, so the initial data arrives via
        // refreshData.
        refreshLayout.autoRefresh();
    }

    private void refreshData() {
        // Resetting here makes every refresh restart from the first page, whatever loadData has
        // already fetched.
        page = 1;
        Observable<HouseListModel> observable = houseListRepository.getCollectHouseList(userId, "2", page + "", cityId);
        observable.compose(this.<HouseListModel>bindToLifecycle()).subscribe(new DefaultSubscriber<HouseListModel>() {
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
                List<HouseListBean> list = houseListModel.getHouseList();
                // For example, if page is 1 and ten items arrive, page becomes 2, the old rows are
                // cleared, the new ones are added and the list scrolls to the top. An empty or
                // null list leaves page at 1 and shows the empty-state area.
                if (list != null && list.size() > 0) {
                    page++;
                    adapter.cleanData();
                    adapter.addData(list);
                    houseListView.setSelection(0);
                    rela_house.setVisibility(View.VISIBLE);
                    rela_no_data.setVisibility(View.GONE);
                } else {
                    rela_house.setVisibility(View.GONE);
                    rela_no_data.setVisibility(View.VISIBLE);
                }
                // The refresh path stops the indicator here and in onError, not in onCompleted.
                refreshLayout.refreshComplete();
            }
        });
    }

    private void loadData() {
        Observable<HouseListModel> observable = houseListRepository.getCollectHouseList(userId, "2", page + "", cityId);
        observable.compose(this.<HouseListModel>bindToLifecycle()).subscribe(new DefaultSubscriber<HouseListModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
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
                List<HouseListBean> list = houseListModel.getHouseList();
                // An empty page leaves page unchanged, so the next pull-up asks for the same page
                // again. Otherwise page moves on, for example from 2 to 3 after appending.
                if (list == null || list.size() <= 0) {
                    refreshLayout.refreshComplete(true);
                } else {
                    page++;
                    adapter.addData(list);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a view that was never created, and unbinding nulls the four view
        // fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result reloads the list from page one; other results leave it as it
        // is.
        if (resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

}
