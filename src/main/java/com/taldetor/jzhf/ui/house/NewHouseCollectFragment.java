/*
 * Shows the current user's collected new-house listings for the located city in a pull-to-refresh
 * list. initData reads the user and city IDs, installs the adapter and pull listener, and starts
 * an automatic refresh. Refresh reloads page 1 and replaces the list, while load-more requests the
 * stored page and appends to it. The page field is shared by both paths; it holds the next page to
 * request and advances only when a response has rows. A RESULT_OK from a launched activity
 * schedules another refresh.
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
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.newhouse.adapter.CollectNewHouseListAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

import java.util.List;

public class NewHouseCollectFragment extends BaseFragment {
    ListView houseListView;
    RefreshLayout refreshLayout;
    RelativeLayout rela_house;
    RelativeLayout rela_no_data;


    private NewHouseRepository newHouseRepository;
    private CollectNewHouseListAdapter adapter;
    /**
     * The next page to request, counting from 1.
     */
    private int page = 1;
    private Unbinder unbinder;
    private String cityId;
    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newhouse_collect, container, false);
        // The unbinder is kept so onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        newHouseRepository=NewHouseRepository.getInstance();
        initData();
    }

    private void initData() {
        // Requires stored user info and a current location, because their getters are chained
        // without checks.
        userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        adapter = new CollectNewHouseListAdapter(getActivity());
        houseListView.setAdapter(adapter);
        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout pullToRefreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout pullToRefreshLayout) {
                loadData();
            }
        });
        refreshLayout.autoRefresh();
    }

    private void refreshData() {
       // Reset so the request is for page 1; if rows come back, page becomes 2, which is the next
       // load-more target.
       page=1;
        newHouseRepository.getCollectHouseList(userId, cityId, page + "")
                .compose(this.<NewHouseListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<NewHouseListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The progress bar is dismissed on both completion and error, while the
                        // refresh indicator is ended in onNext or onError.
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(NewHouseListModel houseListModel) {
                        super.onNext(houseListModel);
                        List<NewHouseListModel.NewHouseListBean> mList = houseListModel.getList();
                        if (mList != null && mList.size() > 0) {
                            page++;
                            // clearData followed by addData replaces the list, and setSelection(0)
                            // scrolls back to the top.
                            adapter.clearData();
                            adapter.addData(mList);
                            houseListView.setSelection(0);
                            rela_house.setVisibility(View.VISIBLE);
                            rela_no_data.setVisibility(View.GONE);
                        }else {
                            // An empty first page hides the list and shows the no-data panel, and
                            // page stays at 1.
                            rela_house.setVisibility(View.GONE);
                            rela_no_data.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.refreshComplete();
                    }
                });
    }

    private void loadData() {
        newHouseRepository.getCollectHouseList(userId, cityId, page + "")
                .compose(this.<NewHouseListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<NewHouseListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Load-more ends the indicator on completion or error rather than in
                        // onNext, which is where the refresh path ends it.
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(NewHouseListModel houseListModel) {
                        super.onNext(houseListModel);
                        List<NewHouseListModel.NewHouseListBean> mList = houseListModel.getList();
                        if (mList != null && mList.size() > 0) {
                            page++;
                            adapter.addData(mList);
                        }else {
                            // An empty page calls refreshComplete(true) without advancing page, so
                            // the next load-more asks for the same page again.
                            refreshLayout.refreshComplete(true);
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload, which is posted on the refresh layout to run after 100
        // ms.
        if (resultCode== Activity.RESULT_OK){
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            },100);
        }
    }
}
