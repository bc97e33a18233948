/*
 * Shows a centred, full-width dialog that lists a new house price, four fees and their total. The
 * constructor fixes the window size, onCreate inflates the layout and binds the six TextViews, and
 * setInfo writes the amounts. setInfo therefore works only after the dialog has been created, for
 * example after show(); before that the fields are null.
 */
package com.taldetor.jzhf.ui.account.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.NumberHelper;

public class NewHouseTaxesAndDuesDialog extends Dialog {

    TextView mTvTotalPrice;
    TextView mTvNotarialFees;
    TextView mTvDeedTaxPrice;
    TextView mTvEntrustHandlingCharge;
    TextView mTvDealHandlingCharge;
    TextView mTvSummationPrice;

    public NewHouseTaxesAndDuesDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    /**
     * The window attributes are set before any content exists, so the dialog spans the screen
     * width with no decor padding and is only as tall as its content.
     */
    private NewHouseTaxesAndDuesDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_house_taxes_and_dues);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
    }

    /**
     * 设置房款金额
     */
    public void setInfo(Double totalPrice, Double notarial_fees, Double deedtax_price, Double entrusthandlingcharge, Double dealhandlingcharge) {
        // The amounts are boxed Doubles that unbox in the arithmetic, so a null argument throws
        // NullPointerException. The price is shown in units of 10,000 yuan: 1,500,000 becomes
        // 150.0 before formatting with ##0.##, while each fee stays in yuan.
        mTvTotalPrice.setText(NumberHelper.formatNumber(String.valueOf(totalPrice / 10000), "##0.##") + "万元");
        mTvNotarialFees.setText(NumberHelper.formatNumber(String.valueOf(notarial_fees), "##0.##") + "元");
        mTvDeedTaxPrice.setText(NumberHelper.formatNumber(String.valueOf(deedtax_price), "##0.##") + "元");
        mTvDealHandlingCharge.setText(NumberHelper.formatNumber(String.valueOf(dealhandlingcharge), "##0.##") +"元");
        mTvEntrustHandlingCharge.setText(NumberHelper.formatNumber(String.valueOf(entrusthandlingcharge), "##0.##") + "元");
        // The total adds all five amounts in yuan and only then divides: 1,000,000 + 500 + 15,000
        // + 3,000 + 1,500 = 1,020,000, which is formatted from 102.0.
        mTvSummationPrice.setText(NumberHelper.formatNumber(String.valueOf(
                (totalPrice + deedtax_price + notarial_fees + entrusthandlingcharge + dealhandlingcharge) / 10000),
                "##0.##") + "万元");
    }
}
