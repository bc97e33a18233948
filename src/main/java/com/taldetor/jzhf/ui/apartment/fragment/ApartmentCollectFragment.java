/*
 * Shows the user's favorited apartments in a paged list with pull-to-refresh and load-more. Once
 * the view exists, it creates the adapter, wires the refresh layout's pull callbacks to
 * refreshData and loadData, and starts an automatic refresh. Both paths request pageSize items
 * from the repository and share the page counter, which holds the next page to fetch. A refresh
 * replaces the adapter data and switches between the list container and the no-data view, while
 * load-more appends. A result of RESULT_OK from another screen triggers a fresh reload.
 */
package com.taldetor.jzhf.ui.apartment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.model.ApartmentListModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.apartment.adapter.CollectApartmentListAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

import java.util.List;

/**
 * 收藏公寓
 */

public class ApartmentCollectFragment extends BaseFragment {


    /**
     * The four view fields are package-visible so the generated binder in this package can assign
     * and clear them.
     */
    @BindView(R.id.house_listView)
    ListView mListView;

    @BindView(R.id.load_dataView)
    RefreshLayout refreshLayout;

    @BindView(R.id.rela_house)
    RelativeLayout mRelaHosue;

    @BindView(R.id.rela_no_data)
    RelativeLayout mRelaNoData;

    private Unbinder unbinder;
    private ApartmentRepository apartmentRepository;
    private CollectApartmentListAdapter mAdapter;

    /**
     * The next page to request, 1-based; it only advances after a non-empty response.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apartment_collect, container, false);

        // Kept so onDestroy can null the view fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, so the view fields are already set here.
        initData();
    }

    private void initData() {
        apartmentRepository = ApartmentRepository.getInstance();
        mAdapter = new CollectApartmentListAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        // ListView shows mRelaNoData whenever the adapter is empty, in addition to the explicit
        // visibility switching in refreshData.
        mListView.setEmptyView(mRelaNoData);

        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                loadData();
            }

        });
        // Starts the first load; nothing else here fetches data when the fragment is created.
        refreshLayout.autoRefresh();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resets to the first page. For example, after two loads page is 3; a refresh requests
        // page 1 and, if it returns items, sets page to 2 for the next load-more.
        page = 1;
        apartmentRepository.getCollectList(String.valueOf(page), String.valueOf(pageSize))
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ApartmentListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both completion and error end the refresh here, so the refresh ends
                        // whichever way the request finishes.
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(ApartmentListModel model) {
                        super.onNext(model);
                        List<ApartmentListModel.ListBean> list = model.getList();
                        // An empty first page leaves page at 1 and swaps the list container for
                        // the no-data view.
                        if (list.size() > 0){
                            page++;
                            // setData replaces the current rows, unlike addData in loadData.
                            mAdapter.setData(list);
                            mRelaHosue.setVisibility(View.VISIBLE);
                            mRelaNoData.setVisibility(View.GONE);
                        }else {
                            mRelaHosue.setVisibility(View.GONE);
                            mRelaNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 加载更多数据
     */
    private void loadData() {
        // Uses the current page without resetting it, so it continues from where the last
        // non-empty response stopped.
        apartmentRepository.getCollectList(String.valueOf(page), String.valueOf(pageSize))
                .compose(bindToLifecycle())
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
                    public void onNext(ApartmentListModel model) {
                        super.onNext(model);
                        List<ApartmentListModel.ListBean> list = model.getList();
                        // An empty page leaves page unchanged, so another pull requests the same
                        // page number again.
                        if (list.size() > 0){
                            page++;
                            mAdapter.addData(list);
                            refreshLayout.refreshComplete();
                        }else {
                            // Only the empty-page branch passes true to refreshComplete; the
                            // non-empty branch uses the form with no argument.
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK triggers the reload; other result codes are ignored.
        if (resultCode == Activity.RESULT_OK){
            // The refresh is posted on the layout to run 100 ms later instead of being started
            // directly inside this callback.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            },100);

        }
    }
}
