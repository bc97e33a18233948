/*
 * Shows a paged list of report reward entries with pull-to-refresh and load-more, and passes each
 * first-page response to a header fragment and an optional listener. onCreateView inflates and
 * binds the views, onViewCreated gets the repository, and initData sets up the adapter and starts
 * an automatic refresh. refreshData resets page to 1 and replaces the list, while loadData appends
 * the next page; both advance page only when a reply brings items. initHeadFragment gives the
 * child header fragment the page numbers from newInstance's arguments, plus the latest header
 * model.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.MyAccountRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.ReportRewardListModel;
import com.taldetor.jzhf.model.ReportRewardModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.account.adapter.ReportRewardAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

import java.util.List;

public class ReportRewardFragment extends BaseFragment {

    /**
     * Bound by ReportRewardFragment$$ViewBinder in onCreateView, and null again after onDestroy
     * unbinds them.
     */
    ListView mListView;
    //加载更多的布局
    RefreshLayout refreshLayout;
    RelativeLayout mRelaList;
    RelativeLayout mRelaNoData;

    private String userId;
    /**
     * This page number is sent with the next request; refreshData resets it to 1.
     */
    private int page = 1; // 当前页
    private ReportRewardAdapter adapter;
    private Unbinder unbinder;
    /**
     * Optional listener set through setCallBackValue; it receives the model from refreshData only,
     * never from loadData.
     */
    private CallBackValue callBackValue;
    private MyAccountRepository myAccountRepository;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_reward, container, false);
        // The unbinder is kept so that onDestroy can release the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stores both page numbers in the argument Bundle; initHeadFragment reads them back under the
     * same keys and forwards them to the header fragment.
     */
    public static ReportRewardFragment newInstance(int currentPage, int totalPage) {
        ReportRewardFragment fragment = new ReportRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("totalPage", totalPage);
        bundle.putInt("currentPage", currentPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initData, because the pull listener installed there calls refreshData and
        // loadData, and both use the repository.
        myAccountRepository = MyAccountRepository.getInstance();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called with null so the header gets its page arguments on every start; refreshData calls
        // it again later with the model.
        initHeadFragment(null);
    }

    private void initHeadFragment(ReportRewardModel data) {
        // head is used without a null check, so the layout must contain a fragment with this id.
        MyCountHeadFragment head = (MyCountHeadFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_account_head);
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 6);
        try {
            // The arguments come back as Object and are converted through toString and parseInt.
            // If they are absent or not numbers, the exception is swallowed; if totalPage fails,
            // currentPage is not put either.
            bundle.putInt("totalPage", Integer.parseInt(this.getArguments().get("totalPage").toString()));
            bundle.putInt("currentPage", Integer.parseInt(this.getArguments().get("currentPage").toString()));
        } catch (Exception e) {

        }
        // With data, the model goes into the bundle under head_info and is also handed to the
        // header directly through setData.
        if (data != null) {
            bundle.putSerializable("head_info", data);
            head.setData(data);
        }
        head.setArguments(bundle);
    }

    private void initData() {
        // userId is read once here and reused for every page request, so getUserInfos must return
        // a user at this point.
        userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        adapter = new ReportRewardAdapter(getContext());
        mListView.setAdapter(adapter);

        //实现下拉刷新和加载更多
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
        // Starts the first load through the pull listener, so the list fills without any user
        // gesture.
        refreshLayout.autoRefresh();
    }


    /**
     * Reloads from page 1. If items arrive, page becomes 2, the adapter is cleared and refilled,
     * and the list scrolls to the top. If the list is empty or null, the no-data view replaces the
     * list. Either way, the header and callBackValue receive the model.
     */
    public void refreshData() {
        page = 1;
        // bindToLifecycle ties the subscription to the fragment's lifecycle, so these callbacks
        // stop once it ends.
        myAccountRepository.getComplaintTowardList(userId, page + "")
                .compose(this.bindToLifecycle())
                .subscribe(new DefaultSubscriber<ReportRewardModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissProgressBar();
                        // The refresh indicator is stopped here on error, while onCompleted only
                        // hides the progress bar.
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(ReportRewardModel model) {
                        super.onNext(model);
                        // 传递头部data
                        if (callBackValue != null) {
                            callBackValue.sendMessageValue(model);
                        }
                        initHeadFragment(model);
                        List<ReportRewardListModel> lst = model.getList();
                        if (lst != null && lst.size() > 0) {
                            page++;
                            // cleanData runs before addData so that a refresh replaces earlier
                            // pages instead of appending to them.
                            adapter.cleanData();
                            adapter.addData(lst);
                            mListView.setSelection(0);
                            mRelaList.setVisibility(View.VISIBLE);
                            mRelaNoData.setVisibility(View.GONE);
                        } else {
                            mRelaList.setVisibility(View.GONE);
                            mRelaNoData.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.refreshComplete();
                    }
                });
    }

    // 加载更多
    private void loadData() {
        // Requests the current value of page without resetting it. For example, after a refresh
        // with items page is 2, so a non-empty reply appends its items and moves page to 3.
        myAccountRepository.getComplaintTowardList(userId, page + "")
                .compose(this.bindToLifecycle())
                .subscribe(new DefaultSubscriber<ReportRewardModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // After a load-more, onCompleted and onError both stop the layout's
                        // indicator.
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(ReportRewardModel model) {
                        super.onNext(model);
                        List<ReportRewardListModel> lst = model.getList();
                        if (lst != null && lst.size() > 0) {
                            page++;
                            adapter.addData(lst);
                        } else {
                            // An empty page leaves page unchanged, so the next load-more asks for
                            // the same page again; here the layout gets refreshComplete(true)
                            // instead of the plain call.
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });

    }


    /**
     * The listener only receives models from refreshes that finish after it is set; while it is
     * null, it is skipped.
     */
    public void setCallBackValue(CallBackValue callBackValue) {
        this.callBackValue = callBackValue;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound views; the unbinder allows only one unbind call.
        unbinder.unbind();
    }


    /**
     * Receives the header model from each successful refresh.
     */
    public interface CallBackValue {
        void sendMessageValue(ReportRewardModel model);
    }
}
