/*
 * A full-width payment dialog anchored to the bottom of the screen, used to pick a payment method.
 * The views are bound in onCreate, so setmTvPayMoney needs the dialog created first. Picking a
 * method forwards to the listener and leaves the dialog open; only cancel dismisses it.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

import java.util.Locale;

public class PayDialog extends Dialog {
    TextView mTvPayMoney;

    public PayDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public PayDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
    }

    private OnSelectPayWayListener listener;

    public void setOnSelectPayWayListener(OnSelectPayWayListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set a tap does nothing, and a tap on any other view id falls through
     * silently.
     */
    void selectPayWay(View view) {
        if (listener == null) {
            return;
        }
        switch (view.getId()){
            case R.id.tv_alipay:
                listener.onSelectedAlipay();
                break;
            case R.id.tv_wechat:
                listener.onSelectedWeChat();
                break;
        }
    }

    void selectCancel(){
        dismiss();
    }


    public interface OnSelectPayWayListener {
        void onSelectedAlipay();

        void onSelectedWeChat();
    }

    public void setmTvPayMoney(double money) {
        // %s prints the Double through its toString, so the locale does not change it; for example
        // 100 gives "100.0" and 99.5 gives "99.5".
        mTvPayMoney.setText(String.format(Locale.getDefault(),"支付%s元押金",money));
    }
}
