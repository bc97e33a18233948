/*
 * Lets the user withdraw an amount from the reward balance carried in a ReportRewardModel, showing
 * the service-charge rate and the fee for the typed amount. onCreate reads the model from the
 * launching intent and prefills the amount with the full balance. Each edit of the amount runs
 * onSingnatureEditChanged, which recomputes the fee and toggles the withdraw button and clear
 * icon. withdrawDeposit validates the amount against the balance and submits it through
 * MyAccountRepository, finishing with RESULT_OK once a response arrives.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.MyAccountRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.ReportRewardModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 提现页面
 */

public class WithdrawDepositActivity extends BaseActivity {
    /**
     * Extra key under which the serialized ReportRewardModel travels from
     * call2WithdrawDepositActivity to onCreate.
     */
    public static final String INTENT_ARGS_REPORT_REWARD_MODEL = "intent_args_report_reward_model";

    TextView mTvServiceChargeRate;
    TextView mTvServiceCharge;
    TextView mTvAllWithdrawal;
    Button mButtonWithdrawDeposit;
    EditText mEditCashWithdrawalAmount;
    ImageButton mImgClose;

    private ReportRewardModel reportRewardModel;

    /**
     * Callers should start this intent for a result, since a successful withdrawal ends with
     * setResult(RESULT_OK).
     */
    public static Intent call2WithdrawDepositActivity(Context context, ReportRewardModel reportRewardModel) {
        Intent intent = new Intent(context, WithdrawDepositActivity.class);
        intent.putExtra(INTENT_ARGS_REPORT_REWARD_MODEL, reportRewardModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit);
        // The unbinder returned here is not kept, so the bindings stay in place for the whole
        // activity lifetime.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Every later method reads reportRewardModel, so the activity relies on the intent
        // carrying this extra.
        reportRewardModel = (ReportRewardModel) intent.getSerializableExtra(INTENT_ARGS_REPORT_REWARD_MODEL);
        if (!TextUtils.isEmpty(reportRewardModel.getTaxationMoney())) {
            // The rate is stored as a fraction and shown as a percentage, with the percent sign
            // passed as an argument rather than written into the format: a rate of "0.5" gives
            // 50.0 and the text "收取50.0%手续费".
            mTvServiceChargeRate.setText(String.format(Locale.getDefault(), "收取%s%s手续费", StringUtil.parseDouble(reportRewardModel.getTaxationMoney()) * 100, "%"));
        }
        if (!TextUtils.isEmpty(reportRewardModel.getMoney())) {
            // setText fires the amount watcher, so the fee line, button state and clear icon are
            // set up from this prefilled balance.
            mEditCashWithdrawalAmount.setText(reportRewardModel.getMoney());
            // Places the cursor after the prefilled digits so typing continues from the end.
            mEditCashWithdrawalAmount.setSelection(reportRewardModel.getMoney().length());
        }
    }

    /**
     * Runs after each change to the amount text; an empty field disables withdrawing and hides the
     * clear icon.
     */
    void onSingnatureEditChanged(CharSequence s) {
        if (s.length() > 0) {
            mButtonWithdrawDeposit.setEnabled(true);
            // Fee is amount times rate; BigDecimal is built from the double's exact binary value
            // and rounded half-up to two places, so 1.25 × 0.5 = 0.625 is shown as "手续费￥0.63".
            double serviceChgarge = StringUtil.parseDouble(s.toString()) * StringUtil.parseDouble(reportRewardModel.getTaxationMoney());
            BigDecimal bigDecimal = new BigDecimal(serviceChgarge);
            double serviceChargeRound = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mTvServiceCharge.setText(String.format(Locale.getDefault(), "手续费￥%s", serviceChargeRound));
            mImgClose.setVisibility(View.VISIBLE);
        } else {
            mButtonWithdrawDeposit.setEnabled(false);
            // An empty field shows the integer 0, giving "手续费￥0".
            mTvServiceCharge.setText(String.format(Locale.getDefault(), "手续费￥%s", 0));
            mImgClose.setVisibility(View.GONE);
        }
    }

    void withdrawDeposit() {
        // Whitespace is trimmed before parsing the typed amount.
        Double withdrawAmount = StringUtil.parseDouble(mEditCashWithdrawalAmount.getText().toString().trim());
        Double myAccountMoney = StringUtil.parseDouble(reportRewardModel.getMoney());
        // Checks run in order: a non-positive amount is rejected first, then one above the balance
        // that came with the intent.
        if (withdrawAmount <= 0) {
            PromptUtil.showToast("请输入大于0的金额");
            return;
        }
        if (withdrawAmount > myAccountMoney) {
            PromptUtil.showToast("提现金额大于可提现最大金额");
            return;
        }
        // With no stored user info the method returns without any prompt or request.
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        if (userModel != null) {
            // Disabled until the request ends, so the same amount cannot be submitted twice while
            // it is in flight.
            mButtonWithdrawDeposit.setEnabled(false);
            // The amount is sent as the Double's string form, so 50 is sent as "50.0".
            MyAccountRepository.getInstance().applyComplaintToward(userModel.getUserId(), withdrawAmount + "")
                    .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showProgressBar();
                        }

                        @Override
                        public void onNext(ResultDataWithInfoModel<Object> resultDataWithInfoModel) {
                            super.onNext(resultDataWithInfoModel);
                            if (!TextUtils.isEmpty(resultDataWithInfoModel.getInfo())) {
                                PromptUtil.showToast(resultDataWithInfoModel.getInfo());
                            }
                            // A successful response closes the screen with RESULT_OK, after
                            // showing the server's info message when one is present.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // The progress bar opened in onStart is closed and the button
                            // re-enabled both on completion and on error.
                            dismissProgressBar();
                            mButtonWithdrawDeposit.setEnabled(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissProgressBar();
                            mButtonWithdrawDeposit.setEnabled(true);
                        }
                    });
        }
    }

    /**
     * Fills the field with the whole balance; the watcher then recomputes the fee for it.
     */
    void allWithdrawal() {
        if (!TextUtils.isEmpty(reportRewardModel.getMoney())) {
            mEditCashWithdrawalAmount.setText(reportRewardModel.getMoney());
        }
    }

    void clearText() {
        // Clearing the text triggers the watcher with empty input, which disables the button and
        // hides this clear icon.
        mEditCashWithdrawalAmount.setText(null);
    }
}
