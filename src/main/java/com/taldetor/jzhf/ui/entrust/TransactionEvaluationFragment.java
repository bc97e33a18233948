/*
 * Loads the payment and evaluation record for one agent's push log and shows its fees, coupon
 * total, reward, red packet, star rating and evaluation tags. newInstance puts the agent in the
 * arguments, onCreateView binds the views, and onViewCreated runs init. init starts the fetch,
 * whose onNext copies the response into fields and then calls initData to render them. A share
 * started from onClick comes back through onActivityResult with request code 4. On RESULT_OK it
 * swaps the share control for the confirm button and reports the share to the server. onDestroy
 * drops the pending scroll and unbinds the views.
 */
package com.taldetor.jzhf.ui.entrust;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.EntrustPayModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.entrust.adapter.ShowEvaluateAdapter;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;
import com.taldetor.jzhf.util.StringUtil;

public class TransactionEvaluationFragment extends BaseFragment {

    @BindView(R.id.custom_ratingbar)
    RatingBarView customRatingbar;
    @BindView(R.id.tv_evaluation1)
    TextView tvEvaluation1;
    @BindView(R.id.tv_evaluation2)
    TextView tvEvaluation2;
    @BindView(R.id.tv_evaluation3)
    TextView tvEvaluation3;
    @BindView(R.id.tv_evaluation4)
    TextView tvEvaluation4;
    @BindView(R.id.rl_evaluation)
    RelativeLayout rlEvaluation;
    @BindView(R.id.tv_online_price)
    TextView tvOnlinePrice;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_reward_price)
    TextView tvRewardPrice;
    @BindView(R.id.lin_reward)
    LinearLayout mLinReward;
    @BindView(R.id.lin_discount)
    LinearLayout mLinDiscount;
    @BindView(R.id.tv_theline_price)
    TextView tvThelinePrice;
    @BindView(R.id.tv_brokerage)
    TextView tvBrokerage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_redbag_price)
    TextView tvRedBagPrice;
    @BindView(R.id.tv_redbag)
    TextView tvRedBag;
    @BindView(R.id.tv_transaction_evaluation)
    TextView tvTransactionEvaluation;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.button_ok)
    Button buttonOk;
    @BindView(R.id.grid)
    GridView mEvaluationGrid;
    @BindView(R.id.scollview)
    ScrollView scollView;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    private ShowEvaluateAdapter adapter;
    private ShowEvaluateAdapter adapter1;

    /**
     * The agent is read from the arguments in init, and every request and click handler uses its
     * ids, so nothing may call them before init.
     */
    private EntrustListModel.ListBean.EntrustUsersBean agent;
    private PublishdoneRepository publishdoneRepository;
    public static final String ARGS_AGENT = "args_agent";
    public static final String ARGS_PUSH_LOG_ID = "args_push_log_id";

    /**
     * The server flag value that is compared against both isUpdateRedFlag and isShareFlag.
     */
    public static final String SHARE_YES = "1";
    private String brokerage;
    private String price;
    private String priceUnit;
    private String reward;
    private String online;
    private String theline;
    /**
     * This is the sum of the prize and share amounts; a part is added only when it parses to more
     * than zero.
     */
    private int coupon;
    private String eveTag;
    private String redMoney;
    private Handler handler;

    public TransactionEvaluationFragment() {
        // A retained instance keeps the loaded fields across activity recreation, while the view
        // is inflated and bound again.
        setRetainInstance(true);
    }

    public static TransactionEvaluationFragment newInstance(EntrustListModel.ListBean.EntrustUsersBean agent) {
        TransactionEvaluationFragment transactionEvaluationFragment = new TransactionEvaluationFragment();
        Bundle bundle = new Bundle();
        // The agent goes into the arguments rather than a field so that it is still available if
        // the framework recreates the fragment.
        bundle.putSerializable(ARGS_AGENT, agent);
        transactionEvaluationFragment.setArguments(bundle);
        return transactionEvaluationFragment;
    }


    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entrust_transaction_evaluation, container, false);
        // The unbinder is kept so that onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("服务评价");
        // The rating bar is display only; the star count comes from the server response.
        customRatingbar.setClickable(false);
        init();
    }


    private void init() {
        // This depends on creation through newInstance; without arguments, getArguments returns
        // null and this line throws.
        agent = (EntrustListModel.ListBean.EntrustUsersBean) getArguments().getSerializable(ARGS_AGENT);
        publishdoneRepository = PublishdoneRepository.getInstance();
        // The progress bar is dismissed in getData's onCompleted or onError.
        showProgressBar(true);
        getData();
        // The red flag update runs in parallel with the fetch and does not wait for it.
        if (SHARE_YES.equals(agent.getIsUpdateRedFlag())) {
            updateRedFlag(agent.getPushLogId());
        }
    }

    public void getData() {
        // bindToLifecycle ends the subscription with the fragment, so the callbacks stop once the
        // fragment's lifecycle has ended.
        publishdoneRepository.getPayEvaluation(agent.getPushLogId())
                .compose(this.<EntrustPayModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustPayModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }


                    @Override
                    public void onNext(EntrustPayModel payModel) {
                        super.onNext(payModel);

                        brokerage = payModel.getBrokerMoney();
                        price = payModel.getHouseMoney();
                        priceUnit = payModel.getPriceUnit();
                        reward = payModel.getBrokerBuTieMoneyDesc();
                        online = payModel.getOnlinePayMoney();
                        theline = payModel.getOfflinePayMoney();
                        // The total is reset on each response so that a repeated load does not add
                        // to the previous sum.
                        coupon = 0;
                        // For example, a prize of "5" and a share of "3" give 8, while "0" and "3"
                        // give 3; zero or negative parts are skipped.
                        if (StringUtil.parseInteger(payModel.getPrizeRedMoney()) > 0) {//支付优惠券
                            coupon = StringUtil.parseInteger(payModel.getPrizeRedMoney());

                        }
                        if (StringUtil.parseInteger(payModel.getShareMoney()) > 0) {//分享优惠券

                            coupon = coupon + StringUtil.parseInteger(payModel.getShareMoney());
                        }
                        eveTag = payModel.getEvaTag();
                        redMoney = payModel.getRedMoney();
                        customRatingbar.setStar(payModel.getEvaStar(),false);
                        // When sharing is offered, only llShare is made visible and buttonOk keeps
                        // its current visibility; otherwise both are hidden.
                        if (SHARE_YES.equals(payModel.getIsShareFlag())) {
                            llShare.setVisibility(View.VISIBLE);
                        } else {
                            buttonOk.setVisibility(View.GONE);
                            llShare.setVisibility(View.GONE);
                        }


                        // initData reads the fields assigned above, so it must run after them.
                        initData();
                        // Only a detail host receives the log time, the commission rate and the
                        // case type.
                        if (getActivity() instanceof EntrustDetailActivity) {
                            ((EntrustDetailActivity)getActivity()).setPushTimeAndBroberComitionRage(payModel.getPushLogTime(),payModel.getBroberComitionRage(),payModel.getCaseType());
                        }
                    }
                });
    }


    private void initData() {
        // The scroll is posted so that it runs after the texts set below are laid out and lands at
        // the real bottom.
        handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                scollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        tvBrokerage.setText("￥" + brokerage);//市场中介费

        // With coupon 8 the row shows "-8元" in orange; with 0 the row is hidden.
        if (coupon > 0) {
            mLinDiscount.setVisibility(View.VISIBLE);
            tvCouponPrice.setText("-" + coupon + "元");
            tvCouponPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.orange));
        } else {
            mLinDiscount.setVisibility(View.GONE);
            tvCouponPrice.setText(coupon + "元");
            tvCouponPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.black));

        }//优惠券

        tvRewardPrice.setText(reward);

        // The reward row is hidden when the text is exactly "0元" or when redMoney is empty, so a
        // "20元" reward with no redMoney stays hidden.
        if ("0元".equals(reward) || TextUtils.isEmpty(redMoney)) {
            tvRewardPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.black));
            mLinReward.setVisibility(View.GONE);
        } else {
            tvRewardPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.orange));
            mLinReward.setVisibility(View.VISIBLE);
        }

        tvOnlinePrice.setText(online + "元");
        //线下支付
        tvThelinePrice.setText(theline + "元");
        //house_money
        if (agent.getCaseType().equals("2") || agent.getCaseType().equals("4")) {
            // Case types "2" and "4" use the lease format and "1" and "3" use the sale format,
            // with priceUnit appended to either. Any other value leaves tvPrice unchanged, and a
            // null case type throws.
            tvPrice.setText(getString(R.string.entrust_pay_lease_price, price) + priceUnit);
        } else if (agent.getCaseType().equals("1") || agent.getCaseType().equals("3")) {
            tvPrice.setText(getString(R.string.entrust_pay_sale_price, price) + priceUnit);
        }
        //红包
        if (!TextUtils.isEmpty(redMoney) && !"0".equals(redMoney)) {
            // Shown only when redMoney is non-empty and not "0"; for example "12" becomes "12元".
            tvRedBagPrice.setVisibility(View.VISIBLE);
            tvRedBag.setVisibility(View.VISIBLE);
            tvRedBagPrice.setText(redMoney + "元");
        } else {
            tvRedBagPrice.setVisibility(View.GONE);
            tvRedBag.setVisibility(View.GONE);
        }

        // An empty tag string leaves llEvaluate at its existing visibility instead of hiding it.
        if (!TextUtils.isEmpty(eveTag)) {
            llEvaluate.setVisibility(View.VISIBLE);
            // The pipe is escaped because split takes a regex, so "a|b|c" yields three tags.
            String[] evaTags = eveTag.split("\\|");
            // The adapter is created once per grid view and reused, so a later call on the same
            // view only replaces its list.
            if (adapter == null || mEvaluationGrid.getAdapter() != adapter) {
                adapter = new ShowEvaluateAdapter(getActivity());
                mEvaluationGrid.setAdapter(adapter);
            }
            adapter.setEvaluateList(evaTags);
        }
    }

    @OnClick({R.id.ll_share, R.id.button_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share://分享
                Intent intent = new Intent(getActivity(), ShareActivity.class);
                intent.putExtra(ARGS_PUSH_LOG_ID, agent.getPushLogId());
                // Request code 4 must match the check in onActivityResult.
                startActivityForResult(intent, Integer.parseInt("4"));
                break;
            case R.id.button_ok:
                // Opens the entrust list and then finishes the host activity, so this screen is
                // not left on the back stack.
                EntrustActivity.jumpToEntrustList(getActivity());
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled share changes nothing on screen and nothing is reported to the server.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == Integer.parseInt("4")) {
            // After a confirmed share, the share control gives way to the confirm button.
            buttonOk.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.GONE);
            updateShareFlag();
        }
    }

    private void updateShareFlag() {
        // The request is keyed by recomInfoId rather than pushLogId. Its response is passed only
        // to DefaultSubscriber's handling and leaves the screen unchanged.
        publishdoneRepository.updateShareFlag(agent.getRecomInfoId())
                .compose(this.<EntrustPayModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustPayModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }


                    @Override
                    public void onNext(EntrustPayModel payModel) {
                        super.onNext(payModel);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The handler is null when no response arrived, because only initData creates it.
        if (handler != null) {
            // A null token removes every pending callback, so the posted scroll cannot touch
            // scollView after the bindings are cleared.
            handler.removeCallbacksAndMessages(null);
        }
        // This unbind must run only once per binding, because the unbinder throws on a second
        // call.
        unbinder.unbind();
        super.onDestroy();
    }
}
