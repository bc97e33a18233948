/*
 * Shows a paged, pull-to-refresh list of balance entries and lets the user withdraw one of them
 * after confirming in a dialog. onCreateView binds the views, onViewCreated wires the adapter and
 * pull listener, and then an automatic refresh loads page 1. Refresh and load-more share the page
 * counter, which each non-empty response advances. A refresh also pushes the model into the header
 * child fragment and, if one is set, to the parent's callback. A withdrawal shows a toast with the
 * reply and reloads from page 1.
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
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.account.adapter.CommissionRewardAdapter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.PromptUtil;

import java.util.List;

public class CommissionRewardFragment extends BaseFragment {

    ListView mListView;
    RefreshLayout refreshLayout;
    RelativeLayout mRelaList;
    RelativeLayout mRelaNoData;
    private MyAccountRepository myAccountRepository;
    private Unbinder unbinder;

    private CommissionRewardAdapter adapter;

    /**
     * Next page number to request: refreshData resets it to 1, and the first non-empty reply
     * raises it to 2, so the next load-more asks for page 2.
     */
    private int page = 1;
    private String userId;
    /**
     * Latest refreshed model, stored only when a parent callback is set; the withdraw dialog reads
     * it to decide whether to show its message.
     */
    private BalanceModel bountyEntrustModelCopy;

    /**
     * Both values are stored as ints, and initHeadFragment copies them into the header fragment's
     * bundle.
     */
    public static CommissionRewardFragment newInstance(int currentPage, int totalPage) {
        Bundle args = new Bundle();
        args.putInt("totalPage", totalPage);
        args.putInt("currentPage", currentPage);

        CommissionRewardFragment fragment = new CommissionRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance, container, false);
        // The binding made here is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myAccountRepository = MyAccountRepository.getInstance();
        // initData uses both the bound views and the repository, so it must run after binding and
        // after this assignment.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With null, the header gets only the type and page arguments, and no data.
        initHeadFragment(null);
    }

    private void initHeadFragment(BalanceModel model) {
        MyCountHeadFragment myCountHeadFragment = (MyCountHeadFragment) getChildFragmentManager().findFragmentById(R.id.fragment_account_head);
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 4);
        try {
            // Any exception, for example from absent arguments, is swallowed, and then the page
            // keys are left out of the bundle.
            bundle.putInt("totalPage", Integer.parseInt(getArguments().get("totalPage") + ""));
            bundle.putInt("currentPage", Integer.parseInt(getArguments().get("currentPage") + ""));
        } catch (Exception e) {
        }
        // Only a real model adds head_info and pushes data straight into the header.
        if (model != null) {
            bundle.putSerializable("head_info", model);
            myCountHeadFragment.setData(model);
        }
        // Runs on every call, so each refresh replaces the header's whole arguments bundle.
        myCountHeadFragment.setArguments(bundle);
    }

    private void initData() {
        // Read once here and reused by every refreshData and loadData request.
        userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        adapter = new CommissionRewardAdapter(getContext());
        mListView.setAdapter(adapter);
        adapter.setWithdrawDepositListener(new CommissionRewardAdapter.WithdrawDepositListener() {
            @Override
            public void withdrawDeposit(final BalanceModel.ListBean listBean) {
                final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(getContext());
                centerTipsDialog.show();
                centerTipsDialog.setNegative("取消");
                centerTipsDialog.setPositive("确定");
                // The message text is set only after a refresh has reached a parent callback.
                if (bountyEntrustModelCopy != null) {
                    centerTipsDialog.setContents("确定要提现吗？");
                }
                centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                    @Override
                    public void onSelectedCancel() {
                        centerTipsDialog.dismiss();
                    }

                    @Override
                    public void onSelectedOk() {
                        // The amount and id come from the row the user tapped.
                        getReWardMoney(listBean.getTotalFee(), listBean.getVipqueueId());
                        centerTipsDialog.dismiss();
                    }
                });
            }
        });

        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout pullView) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout pullView) {
                loadData();
            }
        });
        autoRefresh();
    }

    private void autoRefresh() {
        // Waits 100 ms before starting the layout's refresh; notifyData reuses this path.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 100);
    }

    private void refreshData() {
        page = 1;
        myAccountRepository.getBalance(userId, "" + page, "2")
                .compose(this.<BalanceModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<BalanceModel>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    // On failure, the progress bar and the refresh indicator are both ended here,
                    // because onCompleted only dismisses the progress bar.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(BalanceModel balanceModel) {
                        super.onNext(balanceModel);
                        // The parent receives each refreshed model, and the copy used by the
                        // withdraw dialog is stored only in this branch.
                        if (callBackValue != null) {
                            callBackValue.sendMessageValue(balanceModel);
                            bountyEntrustModelCopy = balanceModel;
                        }
                        initHeadFragment(balanceModel);
                        List<BalanceModel.ListBean> data = balanceModel.getList();
                        // A null or empty list swaps in the no-data panel and leaves page at 1.
                        if (data == null || data.size() <= 0) {
                            mRelaList.setVisibility(View.GONE);
                            mRelaNoData.setVisibility(View.VISIBLE);
                        } else {
                            page++;
                            // Clearing before adding makes a refresh replace the list instead of
                            // appending to it.
                            adapter.cleanData();
                            adapter.addData(data);
                            // Scrolls back to the first row after a reload.
                            mListView.setSelection(0);
                            mRelaList.setVisibility(View.VISIBLE);
                            mRelaNoData.setVisibility(View.GONE);
                        }
                        refreshLayout.refreshComplete();
                    }
                });
    }

    private void loadData() {
        // Requests the current page without resetting it, so calls follow on from the last
        // successful page.
        myAccountRepository.getBalance(userId, "" + page, "2")
                .compose(this.<BalanceModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<BalanceModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // For load-more, the indicator ends on completion; refresh ends it inside
                        // onNext instead.
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(BalanceModel balanceModel) {
                        super.onNext(balanceModel);
                        List<BalanceModel.ListBean> data = balanceModel.getList();
                        if (data == null || data.size() <= 0) {
                            // On an empty page, page is not advanced, so the next load-more asks
                            // for the same page number again.
                            refreshLayout.refreshComplete(true);
                        } else {
                            page++;
                            // Appends to the rows already shown, with no clearing.
                            adapter.addData(data);
                        }
                    }
                });
    }

    /**
     * Public hook that reloads from page 1 through the delayed auto refresh.
     */
    public void notifyData() {
        autoRefresh();
    }

    /**
     * Set by the parent fragment; while it is null, refresh results do not reach the parent and
     * the model copy stays null.
     */
    private CallBackValue callBackValue;

    /**
     * 父Fragment和子Fragment之间传值的接口
     */
    public interface CallBackValue {
        void sendMessageValue(BalanceModel balanceModel);
    }

    public void setCallBackValue(CallBackValue callBackValue) {
        this.callBackValue = callBackValue;
    }

    /**
     * 提现
     */
    private void getReWardMoney(String totalFee, String vipqueueId) {
        // The progress bar shown here is dismissed in either onCompleted or onError.
        showProgressBar();
        // The user id is read again from PersonalRepository, not taken from the cached userId
        // field.
        MyAccountRepository.getInstance().getReWardMoney(PersonalRepository.getInstance().getUserInfos().getUserId(), totalFee, vipqueueId).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgressBar();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dismissProgressBar();
            }

            @Override
            public void onNext(ResultDataWithInfoModel<Object> data) {
                super.onNext(data);
                PromptUtil.showToast(data.getInfo());
                // Any reply, whatever its info text, triggers a full reload from page 1 so the
                // list and header reflect the withdrawal, as long as the views are still bound.
                if (refreshLayout != null) {
                    notifyData();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; the unbinder throws if this runs a second time.
        unbinder.unbind();
    }
}
