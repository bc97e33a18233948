/*
 * Lists the current user's discount coupons page by page in a pull-to-refresh layout, with a
 * header child fragment above the list. Once the view is bound, initData attaches the adapter and
 * pull listener and starts an automatic refresh. A refresh reloads page 1 and replaces the rows; a
 * load-more appends the page stored in the shared counter. The first page's model is also pushed
 * to an optional CallBackValue and into the header fragment.
 */
package com.taldetor.jzhf.ui.account;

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
import com.taldetor.jzhf.data.repository.MyAccountRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.DiscountCouponModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.account.adapter.DiscountCouponAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

import java.util.List;


public class DiscountCouponFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.load_dataView)
    RefreshLayout refreshLayout;
    @BindView(R.id.rela_list)
    RelativeLayout mRelaList;
    @BindView(R.id.rela_no_data)
    RelativeLayout mRelaNoData;
    private Unbinder unbinder;
    /**
     * The page to request next. Example: refresh asks for "1", and a non-empty reply makes this 2;
     * load-more then asks for "2" and, if rows arrive, makes it 3. An empty reply keeps the value.
     */
    private int page = 1;

    private MyAccountRepository myAccountRepository;
    private DiscountCouponAdapter adapter;
    private String userId;
    private CallBackValue callBackValue;

    /**
     * The counts travel in the arguments bundle so initHeadFragment can forward them to the header
     * later.
     */
    public static DiscountCouponFragment newInstance(int currentPage, int totalPage) {
        DiscountCouponFragment fragment = new DiscountCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("totalPage", totalPage);
        bundle.putInt("currentPage", currentPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount_coupon, container, false);
        // Binding must happen here, before onViewCreated calls initData, which uses the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initData, since the pull listener it installs reaches the refresh and
        // load-more requests that use this repository.
        myAccountRepository = MyAccountRepository.getInstance();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, so the header's arguments carry the page counts even before the
        // first reply.
        initHeadFragment(null);
    }

    /**
     * Gives the header child fragment a new bundle with TYPE 3 and the page counts, plus the model
     * under "head_info" and a setData call when a model is passed.
     */
    private void initHeadFragment(DiscountCouponModel model) {
        MyCountHeadFragment headFragment = (MyCountHeadFragment) getChildFragmentManager().findFragmentById(R.id.fragment_account_head);
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 3);
        // A missing arguments bundle or key throws, and the catch swallows it, so the header's
        // bundle then has no page counts.
        try {
            bundle.putInt("totalPage", Integer.parseInt(getArguments().get("totalPage").toString()));
            bundle.putInt("currentPage", Integer.parseInt(getArguments().get("currentPage").toString()));
        } catch (Exception e) {
        }
        if (model != null) {
            bundle.putSerializable("head_info", model);
            headFragment.setData(model);
        }
        headFragment.setArguments(bundle);
    }

    private void initData() {
        // Reads the user id once for all later coupon requests.
        userId = PersonalRepository.getInstance().getUserInfos().getUserId();

        adapter = new DiscountCouponAdapter(getContext());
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
        // Starts the first load as soon as the view is ready, so no manual pull is needed.
        refreshLayout.autoRefresh();
    }

    private void refreshData() {
        // Every refresh restarts at page 1, no matter how many pages load-more has appended.
        page = 1;
        myAccountRepository.getDiscountCoupon(userId, "" + page)
                .compose(this.<DiscountCouponModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<DiscountCouponModel>() {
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
                    public void onNext(DiscountCouponModel model) {
                        super.onNext(model);
                        if (callBackValue != null) {
                            callBackValue.sendMessageValue(model);
                        }
                        initHeadFragment(model);
                        List<DiscountCouponModel.ListBean> list = model.getList();
                        // A non-empty first page replaces the rows, scrolls to the top and shows
                        // the list panel. Otherwise the no-data panel is shown and the previous
                        // rows stay in the adapter, hidden.
                        if (list != null && list.size() > 0) {
                            page++;
                            adapter.cleanData();
                            adapter.addData(list);
                            mListView.setSelection(0);
                            mRelaList.setVisibility(View.VISIBLE);
                            mRelaNoData.setVisibility(View.GONE);
                        } else {
                            mRelaList.setVisibility(View.GONE);
                            mRelaNoData.setVisibility(View.VISIBLE);
                        }
                        // Ends the indicator on success; onError ends it too, while onCompleted
                        // only hides the progress bar.
                        refreshLayout.refreshComplete();
                    }
                });
    }

    private void loadData() {
        myAccountRepository.getDiscountCoupon(userId, "" + page)
                .compose(this.<DiscountCouponModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<DiscountCouponModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ending the indicator on completion as well as on error stops it in every
                        // outcome.
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(DiscountCouponModel model) {
                        super.onNext(model);
                        List<DiscountCouponModel.ListBean> list = model.getList();
                        if (list != null && list.size() > 0) {
                            page++;
                            adapter.addData(list);
                        } else {
                            // Passing true marks the end of load-more for a null or empty page;
                            // page is unchanged, so a later load-more retries the same number.
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });
    }


    /**
     * Receives only first-page models from refreshData, never load-more results.
     */
    public interface CallBackValue {
        void sendMessageValue(DiscountCouponModel msg);
    }

    public void setCallBackValue(CallBackValue callBackValue) {
        this.callBackValue = callBackValue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields bound in onCreateView; a second unbind on the same binding
        // throws.
        unbinder.unbind();
    }
}
