/*
 * Collects a cash pledge. onCreate reads a ReleaseResult from the launching intent and shows its
 * intention money. A tap on the pay row opens a PayDialog, and the chosen method creates an order
 * through NewHouseRepository, which is then handed to the base class's weixinPay or aliPay.
 * onResume may query the pay result through PublishdoneRepository once, guarded by a saved
 * preference flag, and on success moves on to the entrust list or the agent push screen.
 * onPaySuccess returns RESULT_OK and closes the screen.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.model.PayResult;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.PushAgentActivity;
import com.taldetor.jzhf.ui.widget.PayDialog;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PreventViewContinueClickUtil;
import com.taldetor.jzhf.util.ScreenHelper;

public class PayDidiCashPledgeActivity extends BaseWithPayActivity {


    ImageView mImgTakeBannerPayReward;
    TextView mTvFreeCarDesc1;
    TextView mTvFreeCarDesc2;
    RelativeLayout mRelaGoPay;
    /**
     * Stays null when the activity is started without the INTENT_PAY_BEAN extra.
     */
    private ReleaseResult payBean;
    /**
     * A new dialog is created on each pay tap. It is dismissed once an order arrives, and
     * dismissed again and cleared in onDestroy.
     */
    private PayDialog callCarPayDialog;
    /**
     * The same key is written by getCallToPayReward and read in onCreate; if the two drift apart,
     * payBean stays null.
     */
    private static final String INTENT_PAY_BEAN = "intent_pay_bean";
    /**
     * pushType and id are sent with the pay-result query, forwarded to the payment calls and
     * passed on to PushAgentActivity.
     */
    public String pushType;
    public String id;
    private ReleaseBean releaseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.setStatusBarWhite(this);
        setContentView(R.layout.activity_take_payreward);
        // Must follow setContentView, since binding finds views in the layout that was just
        // inflated.
        ButterKnife.bind(this);
        ReleaseResult model = (ReleaseResult) getIntent().getSerializableExtra(INTENT_PAY_BEAN);
        payBean = model;
        // Without a pay bean, the first description keeps the text set in the layout.
        if(payBean!=null) {
            mTvFreeCarDesc1.setText(getString(R.string.free_car_desc1, payBean.getIntentionMoney()));
        }
    }

    /**
     * The result is stored as a Serializable extra, so onCreate can read it back with
     * getSerializableExtra.
     */
    public static Intent getCallToPayReward(Context context, ReleaseResult result) {
        Intent intent = new Intent(context, PayDidiCashPledgeActivity.class);
        intent.putExtra(INTENT_PAY_BEAN, result);
        return intent;
    }

    public void onClick() {
        PreventViewContinueClickUtil.setViewGapOnclick(mRelaGoPay, 1000);
        showDiDiIntentionMoneyPay();
    }

    @Override
    protected void onResume() {
        // The pay-result query runs only while the saved flag is unset and a release is known. The
        // flag is set before the request, so a later resume does not repeat the query, even if
        // this one fails.
        if(!PrefUtils.isWordSaved(this) && releaseBean != null) {
            PrefUtils.saveword(this,true);
            showProgressBar(true);
            PrefUtils.saveword(this,true);
            PublishdoneRepository.getInstance().getPayResult(getTradeNo(), releaseBean.getCityid(), pushType, id, releaseBean.getUserid(), "1")
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PayResult>>() {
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
                        public void onNext(ResultDataWithInfoModel<PayResult> model) {
                            super.onNext(model);
                            // The bar is dismissed on the value as well as on completion, so it is
                            // gone before any toast or navigation.
                            dismissProgressBar();
                            // On a paid status, the pay info is shown and the user moves on. A vip
                            // value of "1" opens the entrust list; any other value, including
                            // null, starts PushAgentActivity marked as a first push, with the push
                            // type and id.
                            if(model.getData().getPayStatus()) {
                                Toast.makeText(PayDidiCashPledgeActivity.this,model.getData().getPayInfo(),Toast.LENGTH_SHORT).show();
                                if ("1".equals(releaseBean.getVip())) {
                                    EntrustActivity.jumpToEntrustList(PayDidiCashPledgeActivity.this, true);
                                } else {
                                    Intent intent = new Intent(PayDidiCashPledgeActivity.this, PushAgentActivity.class);
                                    intent.putExtra("isFirstPush", true);
                                    intent.putExtra("pushType", pushType);
                                    intent.putExtra("pushId", id);
                                    startActivity(intent);
                                }
                            } else {
                                // On an unpaid status, only the pay info is shown and the user
                                // stays on this screen.
                                Toast.makeText(PayDidiCashPledgeActivity.this,model.getData().getPayInfo(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_service, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The service item is consumed whether or not the chat opens; the chat starts only when
        // needLogin returns false.
        if (id == R.id.action_service) {
            if (!needLogin()) {
                startchat("618239");
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showDiDiIntentionMoneyPay() {
        // Each call replaces the earlier dialog reference, so onDestroy only dismisses the latest
        // one.
        callCarPayDialog = new PayDialog(this);
        callCarPayDialog.setOnSelectPayWayListener(new PayDialog.OnSelectPayWayListener() {
            @Override
            public void onSelectedWeChat() {
                // The progress bar shown here is dismissed by the order request's onCompleted or
                // onError.
                showProgressBar();
                // 微信
                intentionMoneyPay("1");
            }

            @Override
            public void onSelectedAlipay() {
                // 支付宝
                showProgressBar();
                intentionMoneyPay("2");
            }
        });
        callCarPayDialog.show();
    }


    /**
     * payMethod picks the branch in onNext: "1" goes to weixinPay and "2" to aliPay. Any other
     * value still creates an order and dismisses the dialog, but starts no payment.
     */
    private void intentionMoneyPay(final String payMethod) {
        NewHouseRepository.getInstance().createIntentionMoneyPayOrder(payMethod)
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
                    public void onNext(PayOrderResult payModel) {
                        super.onNext(payModel);
                        switch(payMethod){
                            case "1": // 微信
                                weixinPay(payModel, pushType, id);
                                break;

                            case "2": // 支付宝
                                aliPay(payModel, pushType, id);
                                break;
                        }
                        // The dialog is dismissed only after a payment call has been issued, so it
                        // stays open if the order request fails.
                        callCarPayDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onPaySuccess() {
        super.onPaySuccess();
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onDestroy() {
        // The dialog exists only if the user tapped pay, hence the null check; clearing it
        // releases the reference.
        if(callCarPayDialog !=null) {
            callCarPayDialog.dismiss();
            callCarPayDialog =null;
        }
        super.onDestroy();
    }
}
