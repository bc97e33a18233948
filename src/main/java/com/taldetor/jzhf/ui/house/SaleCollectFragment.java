/*
 * Shows the signed-in user's saved house list for the current city in a pull-to-refresh list,
 * fetched page by page from the repository's collect-house request. onCreateView inflates and
 * binds the views, and onViewCreated gets the repository and calls initData. initData builds the
 * adapter, wires pull-down to refreshData and pull-up to loadData, and schedules an automatic
 * refresh. Both loaders share the page counter: refreshData restarts at page 1 and replaces the
 * rows, while loadData requests the current page and appends. Requests are tied to the fragment
 * lifecycle through bindToLifecycle, and a RESULT_OK from a started screen reloads the list.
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

/**
 * 二手房收藏列表界面
 */
public class SaleCollectFragment extends BaseFragment {

    // 由 SaleCollectFragment$$ViewBinder 绑定
    ListView houseListView;
    RefreshLayout refreshLayout;
    RelativeLayout rela_house;
    RelativeLayout rela_no_data;

    private HouseListAdapter adapter;
    private HouseListRepository houseListRepository;
    private String cityId, userId;
    /**
     * This is the next page number to request. It starts at 1, is reset to 1 by refreshData, and
     * goes up only when a response has at least one house. Example: after a refresh that returns
     * houses, page is 2, so the next pull-up sends "2".
     */
    private int page=1;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化视图
        View view = inflater.inflate(R.layout.fragment_sale_collect, container, false);
        // The Unbinder is kept so onDestroy can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must be set before initData, because the refresh that initData schedules calls
        // refreshData, which uses the repository.
        houseListRepository = HouseListRepository.getInstance();
        initData();
    }

    private void initData() {
        // userId and cityId are read only here and are reused by every later request until the
        // view is created again.
        userId=PersonalRepository.getInstance().getUserInfos().getUserId();
        cityId=CommonRepository.getInstance().getCurrentLocate().getCityID();
        // The "1" and cityId given to the adapter match the "1" and cityId sent with each request.
        adapter=new HouseListAdapter(getActivity(),"1",cityId);
        houseListView.setAdapter(adapter);
        //下拉刷新与加载更多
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
        // The first refresh is posted with a 100 ms delay, so autoRefresh runs on a later pass of
        // the UI thread's message queue rather than inside onViewCreated.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //自动刷新
                refreshLayout.autoRefresh();
            }
        }, 100);
    }

    private void refreshData(){
        // Resetting page makes the request fetch the first page. The old rows are cleared only
        // when that page arrives with data.
        page=1;
        // page+"" turns the counter into the string form the repository takes; for example, 1
        // becomes "1".
        houseListRepository.getCollectHouseList(userId,"1",page+"",cityId).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion and error both dismiss the progress bar. The refresh
                        // indicator is closed in onError and onNext, not here.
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
                        List<HouseListBean> houseList = houseListModel.getHouseList();
                        // A null or empty list counts as having no saved houses, so the list
                        // container is hidden and the empty-state view is shown.
                        if (houseList!=null&&houseList.size()>0){
                            page++;
                            adapter.cleanData();
                            adapter.addData(houseList);
                            // This scrolls back to the top, so the replaced list starts at its
                            // first row.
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

    private void loadData(){
        // This asks for the current page without resetting it. Because page goes up only after a
        // non-empty response, a failed or empty load leaves it unchanged, and the next pull-up
        // asks for the same page again.
        houseListRepository.getCollectHouseList(userId,"1",page+"",cityId).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {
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
                        List<HouseListBean> houseList = houseListModel.getHouseList();
                        if (houseList!=null&&houseList.size()>0){
                            page++;
                            adapter.addData(houseList);
                        }else {
                            // A null or empty page passes true, marking that everything has been
                            // loaded. onCompleted then calls refreshComplete() again without the
                            // flag.
                            refreshLayout.refreshComplete(true);//已经全部加载完毕
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreateView never ran. unbind itself throws if it is called a
        // second time.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads the list, using the same posted 100 ms autoRefresh as on first
        // display. Any other result leaves the list as it is.
        if(resultCode== Activity.RESULT_OK){
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

}
