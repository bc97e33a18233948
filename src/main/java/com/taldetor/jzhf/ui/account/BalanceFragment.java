/*
 * Shows a paged list of balance records fetched from the account repository, inside a
 * pull-to-refresh layout that either reloads from page 1 or appends the next page. Once the views
 * are bound, initData sets up the adapter and the pull listener, then starts a delayed
 * auto-refresh. refreshData and loadData share the page counter, which moves forward only when a
 * non-empty page arrives. Each refresh also hands its model to an optional CallBackValue listener
 * and to the child head fragment, whose arguments are rebuilt from this fragment's totalPage and
 * currentPage.
 */
package com.taldetor.jzhf.ui.account;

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
import com.taldetor.jzhf.data.repository.MyAccountRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.BalanceModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.account.adapter.BalanceAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

import java.util.List;

public class BalanceFragment extends BaseFragment {
    ListView mListView;
    RefreshLayout refreshLayout;
    RelativeLayout mRelaList;
    RelativeLayout mRelaNoData;
    private MyAccountRepository myAccountRepository;
    private BalanceAdapter adapter;
    private Unbinder unbinder;
    private String userId;
    /**
     * Next page number to request: refresh resets it to 1 and each non-empty response adds 1, so
     * after a successful first refresh it holds 2 for load-more.
     */
    private int page = 1;

    private CallBackValue callBackValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_balance, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * These arguments are not used by the list itself; initHeadFragment copies them into the head
     * fragment's bundle.
     */
    public static BalanceFragment newInstance(int currentPage, int totalPage) {
        BalanceFragment f = new BalanceFragment();
        Bundle args = new Bundle();
        args.putInt("totalPage", totalPage);
        args.putInt("currentPage", currentPage);
        f.setArguments(args);
        return f;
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
        // Passes null, so the head fragment gets only its TYPE and page arguments here; setData
        // runs only once a refresh delivers a model.
        initHeadFragment(null);
    }

    private void initHeadFragment(BalanceModel balanceModel) {
        MyCountHeadFragment myForeignerButcherHeadFragment = (MyCountHeadFragment)
                getChildFragmentManager().findFragmentById(R.id.fragment_account_head);
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 1);
        // Any failure here is swallowed, including missing arguments (null.toString) or
        // non-numeric text, and the bundle then lacks totalPage and currentPage.
        try {
            bundle.putInt("totalPage", Integer.parseInt(getArguments().get("totalPage").toString()));
            bundle.putInt("currentPage", Integer.parseInt(getArguments().get("currentPage").toString()));
        } catch (Exception e) {
        }
        if (balanceModel != null) {
            bundle.putSerializable("head_info", balanceModel);
            myForeignerButcherHeadFragment.setData(balanceModel);
        }
        myForeignerButcherHeadFragment.setArguments(bundle);
    }


    private void initData() {
        // The user id is read once and reused by every later refresh and load-more request.
        userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        adapter = new BalanceAdapter(getContext());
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

        autoRefresh();
    }

    private void autoRefresh() {
        // Calls the layout's own autoRefresh 100 ms later, through the view's message queue,
        // rather than during view setup.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 100);
    }

    private void refreshData() {
        page = 1;
        // Requests page "1" with "0" as the third argument, while load-more sends "1";
        // bindToLifecycle ties the subscription to this fragment's lifecycle.
        myAccountRepository.getBalance(userId, page + "", "0")
                .compose(this.<BalanceModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<BalanceModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                        // onError must end the refresh itself, because on success only onNext
                        // calls refreshComplete.
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(BalanceModel model) {
                        super.onNext(model);
                        if (callBackValue != null) {
                            callBackValue.sendMessageValue(model);
                        }
                        initHeadFragment(model);
                        List<BalanceModel.ListBean> list = model.getList();
                        // A non-empty list replaces the adapter contents and scrolls to the top; a
                        // null or empty list hides the list and shows the no-data panel instead.
                        if (list != null && list.size() > 0) {
                            // Moves from 1 to 2, so the next load-more fetches the second page.
                            page += 1;
                            adapter.cleanData();
                            adapter.addData(list);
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

    private void loadData() {
        // Uses the current counter, for example "2" right after a refresh that loaded page 1.
        myAccountRepository.getBalance(userId, page + "", "1")
                .compose(this.<BalanceModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<BalanceModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ends the load-more on success; onError does the same on failure.
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(BalanceModel model) {
                        super.onNext(model);
                        List<BalanceModel.ListBean> list = model.getList();
                        if (list != null && list.size() > 0) {
                            page += 1;
                            adapter.addData(list);
                        } else {
                            // For an empty or null page, page is not advanced, so a later
                            // load-more asks for the same page again.
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });
    }

    /**
     * Lets outside callers reload from page 1 through the same delayed auto-refresh used at
     * startup.
     */
    public void notifyData() {
        autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and calling it a second time would throw.
        unbinder.unbind();
    }

    /**
     * Receives the model from each refresh; loadData never calls it, so appended pages are not
     * reported.
     */
    public interface CallBackValue {
        void sendMessageValue(BalanceModel balanceModel);
    }

    public void setCallBackValue(CallBackValue callBackValue) {
        this.callBackValue = callBackValue;
    }
}
