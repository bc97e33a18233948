/*
 * Reads the agent from the intent, loads the amount to pay for that agent's deal and shows it. The
 * pay button is ignored until that amount has arrived. An empty, non-numeric or non-positive
 * amount is closed through the zero-pay call. Otherwise a PayDialog asks for the pay way, an order
 * is fetched and the pay app is started. payWayStarted links that start to onResume, which queries
 * the result on each return until onPaySuccess clears it and moves on to the rating screen.
 */
package com.taldetor.jzhf.ui.entrust;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.EntrustPayModel;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.widget.PayDialog;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;

/**
 * 支付委托费用：the fee an agent's deal on an entrust asks for (intent_params_agent), paid with
 * WeChat or Alipay; a fee of 0 is closed at once. Once paid, the deal is rated.
 */
public class EntrustPayActivity extends BaseWithPayActivity {
    /**
     * The extra must hold a Serializable EntrustUsersBean; if it is absent the screen closes at
     * once.
     */
    public static final String INTENT_PARAMS_AGENT = "intent_params_agent";

    private EntrustListModel.ListBean.EntrustUsersBean agent;
    /**
     * Null until getPayData's onNext; that is the signal the pay button checks.
     */
    private EntrustPayModel payModel;
    private TextView mTvPayMoney;
    private PayDialog payDialog;
    /**
     * The pay way of the order sent to the pay app; set until the order is paid. Back on this
     * screen, the server says whether it was.
     */
    private String payWayStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_pay);
        agent = (EntrustListModel.ListBean.EntrustUsersBean) getIntent().getSerializableExtra(INTENT_PARAMS_AGENT);
        mTvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        // The click handlers are set before the agent check, so the screen is wired even when it
        // closes straight away.
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            if (PreventButtonContinueClickUtil.isFastDoubleClick() || payModel == null) return;
            pay();
        });
        // Without an agent nothing below may run, since the broker name, the data load and every
        // later request read it.
        if (agent == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_broker_name)).setText(agent.getBrokerName());
        getPayData();
    }

    private void getPayData() {
        showProgressBar();
        // bindToLifecycle ends the subscription with the screen's lifecycle, so no callback
        // touches views of a finished activity.
        PublishdoneRepository.getInstance().getPayData(PersonalRepository.getInstance().getUserInfos().getUserId(), agent.getPushLogId())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustPayModel>() {
                    // The progress bar is dismissed on completion and on error alike, so a failed
                    // load does not leave it spinning.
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
                    public void onNext(EntrustPayModel model) {
                        super.onNext(model);
                        payModel = model;
                        // The amount goes into the string resource as received, before any
                        // parsing.
                        mTvPayMoney.setText(getString(R.string.entrust_pay_money, model.getOnlinePayMoney()));
                    }
                });
    }

    /**
     * Null or empty counts as zero, and so does any value that cannot be parsed. For example
     * "0.00" gives true, "-5" gives true, "abc" gives true through the catch, and "12.5" gives
     * false.
     */
    private boolean isZeroPay() {
        try {
            return TextUtils.isEmpty(payModel.getOnlinePayMoney()) || Double.parseDouble(payModel.getOnlinePayMoney()) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private void pay() {
        // Nothing to pay online: the deal is closed without a pay order.
        if (isZeroPay()) {
            showProgressBar();
            // Same user and agent as the paid route, plus the current city; any successful reply
            // is treated as a finished payment.
            PublishdoneRepository.getInstance().zeroPayData(CommonRepository.getInstance().getCurrentLocate().getCityID(),
                    PersonalRepository.getInstance().getUserInfos().getUserId(), agent.getPushLogId())
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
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
                        public void onNext(ResultDataWithInfoModel<Object> result) {
                            super.onNext(result);
                            onPaySuccess();
                        }
                    });
            return;
        }
        // A new dialog on each tap replaces the reference to the last one, which onDestroy and
        // getOrderInfo then no longer reach.
        payDialog = new PayDialog(this);
        payDialog.setOnSelectPayWayListener(new PayDialog.OnSelectPayWayListener() {
            @Override
            public void onSelectedAlipay() {
                getOrderInfo("2");
            }

            @Override
            public void onSelectedWeChat() {
                getOrderInfo("1");
            }
        });
        payDialog.show();
        // Here isZeroPay has returned false, so this parse succeeded there and cannot throw.
        payDialog.setmTvPayMoney(Double.parseDouble(payModel.getOnlinePayMoney()));
    }

    /**
     * payWay "1" is WeChat and "2" Alipay.
     */
    private void getOrderInfo(final String payWay) {
        showProgressBar();
        PublishdoneRepository.getInstance().getOrderInfo(agent.getPushLogId(), agent.getCaseType(),
                CommonRepository.getInstance().getCurrentLocate().getCityID(),
                PersonalRepository.getInstance().getUserInfos().getUserId(),
                payModel.getOnlinePayMoney(), agent.getCaseType(), payWay, null, null, null)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<PayOrderResult>() {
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
                    public void onNext(PayOrderResult order) {
                        super.onNext(order);
                        if (payDialog != null) {
                            payDialog.dismiss();
                        }
                        // Set before the pay app opens, so the onResume that follows the return
                        // knows which pay way to ask about.
                        payWayStarted = payWay;
                        if ("1".equals(payWay)) {
                            weixinPay(order, agent.getCaseType(), agent.getPushLogId());
                        } else {
                            aliPay(order, agent.getCaseType(), agent.getPushLogId());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and after any other pause. The null check limits
        // the query to returns after a started payment, and it repeats on each one until success.
        if (payWayStarted != null) {
            getPayResult(payWayStarted);
        }
    }

    @Override
    protected void onPaySuccess() {
        // Cleared first so that a later resume does not query the finished payment again.
        payWayStarted = null;
        PromptUtil.showToast("支付成功");
        startActivity(EntrustDetailActivity.getCallTransactionEvaluation(this, agent));
        // Finishing means the back button from the rating screen does not return to a paid screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed here.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        super.onDestroy();
    }
}
