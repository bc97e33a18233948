/*
 * Shows a centered, full-width prize dialog whose submit button closes it and opens Web2Activity
 * with the given url in the "url" extra. The constructor runs init, which sizes the window, wires
 * the close icon and submit button through findView, and then sets the content. Every dismissal
 * runs the dismiss listener, which puts the caller's jindan image back to R.drawable.jindan.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.Web2Activity;

/**
 * 抽奖结果弹框，点击确定后打开指定网页
 */

public class DialogDiDiQuan extends Dialog {

    private ImageView close;
    private Button submit;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Owned by the caller; this dialog only swaps its drawable back when it is dismissed.
     */
    private ImageView jindan;
    private String url;

    public DialogDiDiQuan(Context context, ImageView jindan, String url) {
        super(context, R.style.PushAgentDialogStyle);
        mContext = context;
        this.jindan = jindan;
        this.url = url;
        init();
    }

    private void init() {
        inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout root's own size is ignored and the window
        // attributes below decide it.
        View view = inflater.inflate(R.layout.dialog_didiquan, null);
        Window dialogWindow = this.getWindow();  
        dialogWindow.setGravity(Gravity.CENTER);
        View dialogView = dialogWindow.getDecorView();
        dialogView.setPadding(0, 0, 0, 0);//这样修改外边 margin
        WindowManager.LayoutParams lParams = dialogWindow.getAttributes();  
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height =  WindowManager.LayoutParams.WRAP_CONTENT;  
        dialogWindow.setAttributes(lParams);
        // findView must follow inflation so the ids resolve inside view.
        findView(view);
        setContentView(view);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                jindan.setImageResource(R.drawable.jindan);
            }
        });
    }

    private void findView(View view) {
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submit = (Button) view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing first also runs the jindan reset before the new activity starts.
                dismiss();
                // 打开网页
                Intent intent = new Intent(mContext, Web2Activity.class);
                // The address travels under the key "url", and a null url is put as a null extra.
                intent.putExtra("url", url);
                mContext.startActivity(intent);

            }
        });
    }
}
