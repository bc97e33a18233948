/*
 * Shows a centered, full-width rules dialog from R.layout.dialog_game_rule whose only control, the
 * close icon, dismisses it. The constructor does all setup through init, so the dialog can be
 * shown as soon as it is built.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.taldetor.jzhf.R;

/**
 * 抽奖 游戏规则
 */

public class DialogGameRule extends Dialog {

    private Context mContext;
    private ImageView close;
    private LayoutInflater inflater;

    public DialogGameRule(Context context) {
        super(context, R.style.PushAgentDialogStyle);
        mContext = context;
        init();
    }

    private void init() {
        inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means the layout's root size is dropped, and the full-width,
        // content-height window attributes set below apply instead.
        View view = inflater.inflate(R.layout.dialog_game_rule, null);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View dialogView = dialogWindow.getDecorView();
        dialogView.setPadding(0, 0, 0, 0);//这样修改外边 margin
        WindowManager.LayoutParams lParams = dialogWindow.getAttributes();
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lParams);
        // No dismiss listener is set, so closing this dialog changes nothing outside it.
        findView(view);
        setContentView(view);
    }

    private void findView(View view) {
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
