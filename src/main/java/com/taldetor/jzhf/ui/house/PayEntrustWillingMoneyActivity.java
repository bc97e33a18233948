/*
 * Collects the willing money of a prepared entrust and then publishes it. onCreate reads the
 * ReleaseBean and ReleaseResult that getCallToPayReward packed into the intent. The pay button
 * either publishes at once or opens a PayDialog, whose choice requests a pay order and hands it to
 * the base class's WeChat or Alipay call. When the screen resumes with payWayStarted set, it asks
 * the base class for the pay result, and onPaySuccess clears that state and publishes. A publish
 * answered with type "1" opens the entrust list and closes this screen; any other answer shows the
 * server's info as a toast.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustOrderResult;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.model.ResultDataWithUrlModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.widget.PayDialog;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;

import java.util.List;

/**
 * 专属委托的意向金：the exclusive (VIP) entrust of ExclusiveReleaseEntrustActivity is published
 * once its willing money is paid, or at once when the server asks none.
 */
public class PayEntrustWillingMoneyActivity extends BaseWithPayActivity {
    private static final String INTENT_RELEASE_INFO = "intent_release_info";
    private static final String INTENT_PAY_BEAN = "intent_pay_bean";

    private ReleaseBean releaseInfo;
    private ReleaseResult payBean;
    private PayDialog payDialog;
    /**
     * The pay way of the order sent to the pay app; set until the order is paid. Back on this
     * screen, the server says whether it was.
     */
    private String payWayStarted;
    /** Whether the willing money has been paid on this screen. */
    private boolean willingMoneyPaid;

    /**
     * Both objects travel as serializable extras. releaseInfo must not be null, since onCreate
     * reads it without a check.
     */
    public static Intent getCallToPayReward(Context context, ReleaseBean releaseInfo, ReleaseResult result) {
        Intent intent = new Intent(context, PayEntrustWillingMoneyActivity.class);
        intent.putExtra(INTENT_RELEASE_INFO, releaseInfo);
        intent.putExtra(INTENT_PAY_BEAN, result);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_entrust_willing_money);
        releaseInfo = (ReleaseBean) getIntent().getSerializableExtra(INTENT_RELEASE_INFO);
        payBean = (ReleaseResult) getIntent().getSerializableExtra(INTENT_PAY_BEAN);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_willing_money)).setText(getString(R.string.entrust_willing_money, getMoney()));
        // Without an agent, the broker name keeps the layout's own text.
        if (releaseInfo.getAgent() != null) {
            ((TextView) findViewById(R.id.tv_broker_name)).setText(releaseInfo.getAgent().getUserName());
        }
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            // A repeat press reported by isFastDoubleClick is dropped, so one tap cannot start two
            // orders or two publishes.
            if (PreventButtonContinueClickUtil.isFastDoubleClick()) return;
            pay();
        });
    }

    private String getMoney() {
        // Falls back to "0" when the result or its amount is missing, so neither the shown text
        // nor the order ever gets an empty amount.
        return payBean == null || TextUtils.isEmpty(payBean.getIntentionMoney()) ? "0" : payBean.getIntentionMoney();
    }

    private void pay() {
        // Payment is skipped when there is no result, when the server does not ask for willing
        // money, or when it was already paid on this screen. In each of these cases the entrust is
        // published directly.
        if (payBean == null || !payBean.getPayIntentionMoney() || willingMoneyPaid) {
            publish();
            return;
        }
        // A new dialog is built on each press. Its selection maps Alipay to pay way "2" and WeChat
        // to "1", the codes that the order request and onNext branch on.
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
        // The amount shown comes from the same string the order sends; for example, "200" shows
        // 200.0.
        payDialog.setmTvPayMoney(Double.parseDouble(getMoney()));
    }

    private void getOrderInfo(final String payWay) {
        showProgressBar();
        // The entrust type is passed in two argument positions, with "0" in the first. The amount
        // is getMoney(), so it matches the figure on screen.
        PublishdoneRepository.getInstance().getOrderInfo("0", releaseInfo.getType(),
                CommonRepository.getInstance().getCurrentLocate().getCityID(),
                PersonalRepository.getInstance().getUserInfos().getUserId(),
                getMoney(), releaseInfo.getType(), payWay, null, null, null)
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
                        payDialog.dismiss();
                        // Recorded before the pay app opens, so that onResume, which runs when the
                        // user comes back, knows a payment is pending and which way to query.
                        payWayStarted = payWay;
                        if ("1".equals(payWay)) {
                            weixinPay(order, releaseInfo.getType(), "0");
                        } else {
                            aliPay(order, releaseInfo.getType(), "0");
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null means no payment is in flight, so an ordinary resume sends no query.
        if (payWayStarted != null) {
            getPayResult(payWayStarted);
        }
    }

    @Override
    protected void onPaySuccess() {
        // Clearing payWayStarted stops later resumes from querying again. Setting willingMoneyPaid
        // makes any further press of pay publish without a second charge.
        payWayStarted = null;
        willingMoneyPaid = true;
        publish();
    }

    /**
     * Publishes the entrust as ReleaseEntrustActivity does, for the chosen agent.
     */
    private void publish() {
        showProgressBar(true);
        // A missing agent is sent as a null id.
        String agentId = releaseInfo.getAgent() != null ? releaseInfo.getAgent().getId() : null;
        String roomId = releaseInfo.getRoom_id();
        // Section ids and names go as comma-joined strings. A room value of "6" is sent as "5" and
        // "127" in the two room arguments; any other value is sent as itself in both. The request
        // stamp is the current time in milliseconds.
        PublishdoneRepository.getInstance()
                .getEntrustOrderResult(releaseInfo.getType(), agentId, releaseInfo.getUserid(), 0, releaseInfo.getCityid(),
                        releaseInfo.getReg_id(), releaseInfo.getReg_name(),
                        releaseInfo.getUseageVal(), join(releaseInfo.getSection_ids()), join(releaseInfo.getSection_names()),
                        "6".equals(roomId) ? "5" : roomId, "6".equals(roomId) ? "127" : roomId,
                        releaseInfo.getPrice(), releaseInfo.getPrice_h(), releaseInfo.getSex_id(), releaseInfo.getFee(),
                        releaseInfo.getSendermsg(), releaseInfo.getVip(), releaseInfo.getIs_help(), releaseInfo.getFitment_id(),
                        releaseInfo.getWfRelateId(), releaseInfo.getReSource(), releaseInfo.getSpecialOper(),
                        String.valueOf(System.currentTimeMillis()), releaseInfo.getBuiltArea(), releaseInfo.getBuiltArea_h(),
                        releaseInfo.getBuildId(), releaseInfo.getBuildName())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithUrlModel<EntrustOrderResult>>() {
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
                    public void onNext(ResultDataWithUrlModel<EntrustOrderResult> model) {
                        super.onNext(model);
                        // Only type "1" counts as published; on this path, jumpToEntrustList is
                        // called with true.
                        if ("1".equals(model.getData().getType())) {
                            EntrustActivity.jumpToEntrustList(PayEntrustWillingMoneyActivity.this, true);
                            finish();
                        } else {
                            PromptUtil.showToast(model.getData().getInfo());
                        }
                    }
                });
    }

    private static String join(List<String> values) {
        // Null gives an empty string; ["12", "15"] gives "12,15".
        return values == null ? "" : TextUtils.join(",", values);
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so that a showing dialog is not left attached to a destroyed window.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        super.onDestroy();
    }
}
