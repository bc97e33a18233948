/*
 * Shows a payment screen for an amount given by the caller and starts an Alipay or WeChat payment
 * through the presenter. getIntent packs a type and a money string, and onCreate reads them back
 * in initData. Only the car-deposit type sets up the texts and click handlers; any other type
 * closes the screen at once. Tapping a payment row records the chosen method and refreshes the two
 * check boxes. The confirm button then calls the presenter for that method, and either success
 * callback closes the screen.
 */
package com.taldetor.jzhf.ui.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.databinding.ActivityRechargeBinding;
import com.taldetor.jzhf.frame.FrameActivity;
import com.taldetor.jzhf.frame.Presenter;
import com.taldetor.jzhf.ui.module.common.presenter.RechargeContract;
import com.taldetor.jzhf.ui.module.common.presenter.RechargePresenter;

import javax.inject.Inject;

public class RechargeActivity extends FrameActivity<ActivityRechargeBinding> implements RechargeContract.View {
    /**
     * 传递过来的充值类型
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * 传递过来的充值金额
     */
    private static final String KEY_MONEY = "KEY_MONEY";
    /**
     * 充值类型：车辆押金
     */
    public static final int TYPE_CAR_DEPOSIT = 1;
    /**
     * 充值方式：支付宝
     */
    private static final int RECHARGE_TYPE_ALI = 1;
    /**
     * 充值方式：微信
     */
    private static final int RECHARGE_TYPE_WX = 2;
    @Presenter
    @Inject
    RechargePresenter mRechargePresenter;
    private String money;
    private int type;
    /**
     * Starts at 0, which matches neither payment constant, so confirming before a payment row is
     * tapped does nothing.
     */
    private int rechargeType;

    public static Intent getIntent(Context context, int type, String money) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_MONEY, money);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // A missing type defaults to 0, which falls to the default branch and finishes the screen.
        // A missing amount leaves money null.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        money = getIntent().getStringExtra(KEY_MONEY);
        switch (type) {
            case TYPE_CAR_DEPOSIT:
                setTitle(R.string.cash_pay);
                getViewBinding().toolbarActionbar.toolbarTitle.setText(R.string.cash_pay);
                getViewBinding().tvMoney.setText(money);
                getViewBinding().tvOperation.setText(R.string.confirm_pay);
                getViewBinding().tvNotice.setText(R.string.car_deposit_recharge_notice);
                getViewBinding().rlAliPay.setOnClickListener(view -> {
                    rechargeType = RECHARGE_TYPE_ALI;
                    refreshRechargeType();
                });
                getViewBinding().rlWxPay.setOnClickListener(view -> {
                    rechargeType = RECHARGE_TYPE_WX;
                    refreshRechargeType();
                });
                getViewBinding().tvOperation.setOnClickListener(view -> recharge());
                break;
            default:
                finish();
                break;
        }
    }

    private void refreshRechargeType() {
        // Both boxes are set from the one field, so after any row tap exactly one of them is
        // checked.
        getViewBinding().cbAliCheck.setChecked(rechargeType == RECHARGE_TYPE_ALI);
        getViewBinding().cbWxCheck.setChecked(rechargeType == RECHARGE_TYPE_WX);
    }

    private void recharge() {
        // The amount string is passed through unchanged. The default case covers the case where no
        // method has been chosen yet.
        switch (rechargeType) {
            case RECHARGE_TYPE_ALI:
                mRechargePresenter.aliPay(money);
                break;
            case RECHARGE_TYPE_WX:
                mRechargePresenter.wxPay(money);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAliPaySuccess() {
        finish();
    }

    @Override
    public void onWXPaySuccess() {
        finish();
    }
}
