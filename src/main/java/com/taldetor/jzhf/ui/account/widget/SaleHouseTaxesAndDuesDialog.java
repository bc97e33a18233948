/*
 * Shows a centred, full-width dialog with a resale house price, three taxes and their total. The
 * constructor sizes the window, onCreate sets the layout and binds the five TextViews, and setInfo
 * fills them. Calling setInfo before the dialog is created meets null fields.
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

public class SaleHouseTaxesAndDuesDialog extends Dialog {

    TextView mTvTotalPrice;
    TextView mTvDeedTaxPrice;
    TextView mTvAddedValueTaxPrice;
    TextView mTvIndividualIncomeTaxPrice;
    TextView mTvSummationPrice;

    public SaleHouseTaxesAndDuesDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    /**
     * Gravity, zero decor padding and MATCH_PARENT width make the dialog span the screen, while
     * WRAP_CONTENT keeps its height to the content.
     */
    private SaleHouseTaxesAndDuesDialog(Context context, int themeResId) {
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
        setContentView(R.layout.dialog_sale_house_taxes_and_dues);
        // Must come after setContentView, since binding searches the content view for the ids.
        ButterKnife.bind(this);
    }

    /**
     * 设置房款金额
     */
    public void setInfo(Double totalPrice, Double deedTaxPrice, Double addedValueTaxPrice, Double individualIncomeTaxPrice) {
        // A null argument throws NullPointerException when it unboxes. The price is divided by
        // 10,000 (2,000,000 gives 200.0), while the taxes are shown in yuan.
        mTvTotalPrice.setText(NumberHelper.formatNumber(String.valueOf(totalPrice / 10000), "##0.##")+"万元");
        mTvDeedTaxPrice.setText(NumberHelper.formatNumber(String.valueOf(deedTaxPrice), "##0.##")+"元");
        mTvAddedValueTaxPrice.setText(NumberHelper.formatNumber(String.valueOf(addedValueTaxPrice),"##0.##")+"元");
        mTvIndividualIncomeTaxPrice.setText(NumberHelper.formatNumber(String.valueOf(individualIncomeTaxPrice),"##0.##")+"元");
        // The sum uses the raw yuan values before the division: 2,000,000 + 20,000 + 50,000 +
        // 10,000 = 2,080,000, formatted from 208.0.
        mTvSummationPrice.setText(NumberHelper.formatNumber(String.valueOf(
                (totalPrice + deedTaxPrice + addedValueTaxPrice + individualIncomeTaxPrice) / 10000), "##0.##")+"万元");
    }
}
