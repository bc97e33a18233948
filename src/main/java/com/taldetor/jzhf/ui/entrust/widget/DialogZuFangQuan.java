/*
 * Shows a centered, full-width coupon prize dialog with the amount won, and for a house-buying
 * coupon it switches to the buying background and texts. The constructor stores the amount and the
 * isMaiFang flag. init then sizes the window, calls findView to look up the views, calls initData
 * to fill them and sets the content. Both the close icon and the submit button only dismiss, and
 * the dismiss listener then resets the caller's jindan image to R.drawable.jindan.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldetor.jzhf.R;

/**
 * 抽奖 租房券
 */

public class DialogZuFangQuan extends Dialog {

    private ImageView close;
    private ImageView coupon_bg;
    private LayoutInflater inflater;
    private Context mContext;
    private ImageView jindan;
    private TextView money1;
    private TextView money2;
    private TextView coupon_type;
    private TextView coupon_desc;
    private Button submit;

    /**
     * Shown unchanged in both money1 and money2; no formatting is applied, so the caller passes
     * the exact text to display.
     */
    private String money;
    private boolean isMaiFang;

    public DialogZuFangQuan(Context context, ImageView jindan, String money, boolean isMaiFang) {
        super(context, R.style.PushAgentDialogStyle);
        mContext = context;
        this.jindan = jindan;
        this.money = money;
        this.isMaiFang = isMaiFang;
        init();
    }

    private void init() {
        inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_zufangquan, null);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View dialogView = dialogWindow.getDecorView();
        dialogView.setPadding(0, 0, 0, 0);//这样修改外边 margin
        WindowManager.LayoutParams lParams = dialogWindow.getAttributes();
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lParams);
        findView(view);
        // initData writes into the fields findView just assigned, so these two calls must stay in
        // this order.
        initData();
        setContentView(view);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                jindan.setImageResource(R.drawable.jindan);
            }
        });
    }

    private void initData() {
        money1.setText(money);
        money2.setText(money);

        // When false, nothing changes, and the background and texts stay as the layout
        // dialog_zufangquan defines them.
        if (isMaiFang) {
            coupon_bg.setImageResource(R.drawable.maifangjuan);
            coupon_type.setText("精装好房买房现金券");
            coupon_desc.setText("买房现金券可用于抵扣买房佣金，可在我的账户-优惠券中查看您获得的全部优惠券");
        }
    }

    private void findView(View view) {
        close = (ImageView) view.findViewById(R.id.close);
        coupon_bg = (ImageView) view.findViewById(R.id.coupon_bg);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // These four must be found here because initData writes the amount and texts into them.
        money1 = (TextView) view.findViewById(R.id.money1);
        money2 = (TextView) view.findViewById(R.id.money2);
        coupon_type = (TextView) view.findViewById(R.id.coupon_type);
        coupon_desc = (TextView) view.findViewById(R.id.coupon_desc);

        submit = (Button) view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
