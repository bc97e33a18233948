/*
 * Centered dialog that shows a bounty amount and description with a button that closes it. The
 * theme constructor sets center gravity, 50 dp side padding and full width on the window. The
 * three-argument constructor stores the strings, and onCreate writes them into the views after
 * binding. Tapping tv_know calls onViewClicked, which dismisses the dialog.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

public class PayBountyNotifyDialog extends Dialog {
    /**
     * 赏金
     */
    TextView mTvMoney;
    /**
     * 描述
     */
    TextView mTvDesc;
    /**
     * 我知道了
     */
    TextView mTvKnow;

    /**
     * 描述
     */
    private String messageDesc;
    /**
     * 赏金
     */
    private String money;

    /**
     * The strings are stored after delegation and read only in onCreate, which runs when the
     * dialog is first shown.
     */
    public PayBountyNotifyDialog(Context context, String money, String desc) {
        this(context, R.style.DefaultDialog);
        this.money = money;
        this.messageDesc = desc;
    }

    public PayBountyNotifyDialog(Context context, int themeResId) {
        super(context, themeResId);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Padding on the decor view combined with MATCH_PARENT width leaves a 50 dp margin on each
        // side of the screen.
        window.getDecorView().setPadding(ScreenHelper.dip2px(context, 50), 0, ScreenHelper.dip2px
                (context, 50), 0);

        WindowManager.LayoutParams p1 = window.getAttributes();
        p1.width = WindowManager.LayoutParams.MATCH_PARENT;
        p1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p1);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_bounty_dialog);
        // Binding must follow setContentView because the views are looked up in that content; it
        // fills the three TextView fields.
        ButterKnife.bind(this);
        mTvMoney.setText(money);
        mTvDesc.setText(messageDesc);
    }


    /**
     * Called by the binder's click listener on tv_know.
     */
    public void onViewClicked() {
        dismiss();
    }
}
