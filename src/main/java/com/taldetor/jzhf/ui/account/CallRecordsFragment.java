/*
 * Pages through the user's call records in a pull-to-refresh list and passes each refreshed
 * response to a child header fragment. Pull-down runs refreshData, which restarts at page 1,
 * replaces the rows and switches between the list and the empty view. Pull-up runs loadData, which
 * appends the next page. The page field holds the next page to request and advances only when a
 * page returns rows. initHeadFragment gives the header TYPE 5, the page numbers from this
 * fragment's arguments and the latest model.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.MyAccountRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.CallRecordsModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.account.adapter.CallRecordsAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

import java.util.List;

/**
 * 通话记录: the hidden-number calls page by page under a refresh layout, with the minutes left in
 * the header card (TYPE 5).
 */
public class CallRecordsFragment extends BaseFragment {
    ListView mListView;
    RefreshLayout refreshLayout;
    RelativeLayout mRelaList;
    RelativeLayout mRelaNoData;
    /**
     * Next page to request. After a refresh that returns rows it is 2, and each non-empty
     * load-more adds one.
     */
    private int page = 1;

    private MyAccountRepository myAccountRepository;
    private CallRecordsAdapter adapter;
    private String userId;

    public static CallRecordsFragment newInstance(int currentPage, int totalPage) {
        CallRecordsFragment fragment = new CallRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("totalPage", totalPage);
        bundle.putInt("currentPage", currentPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_records, container, false);
        mListView = (ListView) view.findViewById(R.id.listView);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.load_dataView);
        mRelaList = (RelativeLayout) view.findViewById(R.id.rela_list);
        mRelaNoData = (RelativeLayout) view.findViewById(R.id.rela_no_data);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myAccountRepository = MyAccountRepository.getInstance();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called with null, the header gets TYPE and the page numbers but no head_info. Data
        // already given through setData is not cleared.
        initHeadFragment(null);
    }

    private void initHeadFragment(CallRecordsModel model) {
        // Found in the child fragment manager, so the layout must contain a MyCountHeadFragment
        // with id fragment_account_head.
        MyCountHeadFragment headFragment = (MyCountHeadFragment) getChildFragmentManager().findFragmentById(R.id.fragment_account_head);
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 5);
        // Missing or non-numeric page arguments are skipped silently. Those keys are then left out
        // of the header bundle.
        try {
            bundle.putInt("totalPage", Integer.parseInt(getArguments().get("totalPage").toString()));
            bundle.putInt("currentPage", Integer.parseInt(getArguments().get("currentPage").toString()));
        } catch (Exception e) {
        }
        if (model != null) {
            // The model reaches the header twice: directly through setData, and in its arguments
            // as head_info.
            bundle.putSerializable("head_info", model);
            headFragment.setData(model);
        }
        headFragment.setArguments(bundle);
    }

    private void initData() {
        // Assumes a logged-in user, since getUserInfos is dereferenced right away.
        userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        adapter = new CallRecordsAdapter(getContext());
        mListView.setAdapter(adapter);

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
        refreshLayout.autoRefresh();
    }

    private void refreshData() {
        // A refresh always starts from page 1, whatever loads came before.
        page = 1;
        myAccountRepository.getCallRecords(userId, "" + page)
                .compose(this.<CallRecordsModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<CallRecordsModel>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(CallRecordsModel model) {
                        super.onNext(model);
                        initHeadFragment(model);
                        List<CallRecordsModel.ListBean> list = model.getList();
                        if (list != null && list.size() > 0) {
                            // The page counter moves only when rows came back, so an empty refresh
                            // asks for page 1 again next time.
                            page++;
                            adapter.cleanData();
                            adapter.addData(list);
                            // Scrolls back to the top because the rows were just replaced.
                            mListView.setSelection(0);
                            mRelaList.setVisibility(View.VISIBLE);
                            mRelaNoData.setVisibility(View.GONE);
                        } else {
                            mRelaList.setVisibility(View.GONE);
                            mRelaNoData.setVisibility(View.VISIBLE);
                        }
                        // Stops the refresh indicator here and in onError, since this subscriber
                        // does not handle onCompleted.
                        refreshLayout.refreshComplete();
                    }
                });
    }

    private void loadData() {
        myAccountRepository.getCallRecords(userId, "" + page)
                .compose(this.<CallRecordsModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<CallRecordsModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // A load ends the indicator on completion or on error, rather than in
                        // onNext as a refresh does.
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(CallRecordsModel model) {
                        super.onNext(model);
                        List<CallRecordsModel.ListBean> list = model.getList();
                        if (list != null && list.size() > 0) {
                            page++;
                            // Appends without clearing, keeping the earlier pages above the new
                            // rows.
                            adapter.addData(list);
                        } else {
                            // An empty page leaves the page counter unchanged, so the next pull-up
                            // asks for the same page again. Only this case passes true.
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });
    }
}
