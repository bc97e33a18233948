/*
 * A wallet list item that inflates its own layout, binds four child views, and fills them with an
 * amount, a unit and a description. Click listeners are routed to the inner layout instead of to
 * this view.
 */
package com.taldetor.jzhf.ui.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

/**
 * 钱包页面item布局
 */

public class WalletItemView extends LinearLayout {

    TextView mTvUnit;
    TextView textMoney;
    TextView textDesc;
    RelativeLayout layout;

    public WalletItemView(Context context) {
        this(context, null);
    }

    public WalletItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so the binding targets this view and
        // finds the ids among its new children.
        ButterKnife.bind(inflater.inflate(R.layout.view_wallet_item_layout, this, true));
    }

    public void setContent(String money, String unit, String desc) {
        mTvUnit.setText(unit);
        textMoney.setText(money);
        textDesc.setText(desc);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is attached to the inner RelativeLayout, so only taps on that layout reach
        // it. This requires that binding in init has already set layout, which the constructor
        // guarantees.
        layout.setOnClickListener(l);
    }

}
