/*
 * Centered, full-width dialog that shows two fare tips, one built from an amount of money and one
 * from a distance, and an OK button. ButterKnife binds the views in onCreate, so the setters work
 * only after the dialog has been created, for example after show. The OK click is forwarded to an
 * optional listener and does not dismiss the dialog itself.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

import java.text.DecimalFormat;

public class DescriptionOfExpensesDialog extends Dialog {
    TextView mTxtPayMoreTipsWithMoney;
    TextView mTxtPayMoreTipsWithDistance;

    private OnSelectedOkListener listener;

    public DescriptionOfExpensesDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public DescriptionOfExpensesDialog(Context context, int theme) {
        super(context, theme);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // 50 px of horizontal padding on the decor view leaves side margins around the
        // MATCH_PARENT window.
        window.getDecorView().setPadding(50, 0, 50, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        this.setCancelable(true);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_description_of_expenses);
        // The tip fields stay null until this runs.
        ButterKnife.bind(this);
    }

    public void setPayMoreTipsWithMoney(double money) {
        // A negative amount is ignored and the previous text stays.
        if (money < 0) {
            return;
        }
        // At most two decimals and no trailing zeros: 12.0 becomes "12元", 12.5 becomes "12.5元" and
        // 3.456 becomes "3.46元".
        DecimalFormat decimalFormat = new DecimalFormat("##.##元");
        String moneyStr = decimalFormat.format(money);
        String text = this.getContext().getString(R.string.txt_call_the_fare_description_3, moneyStr);
        mTxtPayMoreTipsWithMoney.setText(text);
    }

    public void setPayMoreTipsWithDistance(String distance) {
        // A null or empty distance leaves the current text unchanged.
        if (TextUtils.isEmpty(distance)) {
            return;
        }
        String text = this.getContext().getString(R.string.txt_call_the_fare_description_2, distance);
        mTxtPayMoreTipsWithDistance.setText(text);
    }

    public void setOnSelectedOkListener(OnSelectedOkListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private so the generated binder can call it.
     */
    void onClickOk() {
        if (this.listener != null) {
            this.listener.onSelectedOk();
        }
    }

    public interface OnSelectedOkListener {
        void onSelectedOk();
    }
}
