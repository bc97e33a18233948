/*
 * Centered valuation dialog that shows total price, sale price, rent and average price per square
 * metre from an InquiryModel. The constructor sizes the window, and onCreate inflates and binds
 * the views. setData may run only after that, since it writes to the bound fields. Tapping
 * tv_chose closes the dialog.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.apartment.model.InquiryModel;

/**
 *
 * 估值
 */
public class EvaluateDialog extends Dialog {

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_price_sale)
    TextView tvPriceSale;
    @BindView(R.id.tv_price_rent)
    TextView tvPriceRent;
    @BindView(R.id.tv_average_price)
    TextView tvAveragePrice;

    @OnClick(R.id.tv_chose)
    void vlose() {
        dismiss();
    }


    public EvaluateDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public EvaluateDialog(Context context, int res) {
        super(context, res);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        //去掉默认的padding
        window.getDecorView().setPadding(20, 0, 20, 0);
        // The window spans the full width less 20 pixels of decor padding on each side, and its
        // height follows the content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate);
        ButterKnife.bind(this);
    }

    /**
     * Each value that is null or empty keeps the text already in the layout. A total, sale or rent
     * of "0" shows "-" instead of a zero.
     */
    public void setData(InquiryModel inquiryModel) {
        if (!TextUtils.isEmpty(inquiryModel.getTotalprice())) {
            if ("0".equals(inquiryModel.getTotalprice())) {
                tvTotalPrice.setText("-");
            } else {
                tvTotalPrice.setText(inquiryModel.getTotalprice());
            }
        }

        if (!TextUtils.isEmpty(inquiryModel.getPrice())) {
            if ("0".equals(inquiryModel.getPrice())) {
                tvPriceSale.setText("-");
            } else {
                tvPriceSale.setText(inquiryModel.getPrice());
            }
        }

        if (!TextUtils.isEmpty(inquiryModel.getRent())) {
            if ("0".equals(inquiryModel.getRent())) {
                tvPriceRent.setText("-");
            } else {
                tvPriceRent.setText(inquiryModel.getRent());
            }
        }

        // The average price gets no zero check, so "0" shows as "0元/㎡" and "12000" as "12000元/㎡".
        if (!TextUtils.isEmpty(inquiryModel.getBuildPrice())) {
            tvAveragePrice.setText(inquiryModel.getBuildPrice()+"元/㎡");
        }
    }
}
