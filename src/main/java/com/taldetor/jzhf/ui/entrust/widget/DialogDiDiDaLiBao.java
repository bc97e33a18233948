/*
 * A full-width promotional dialog with a close icon and a submit button. Submit dismisses the
 * dialog and opens Web2Activity with the given url. On every dismissal, the listener sets the
 * caller's ImageView back to R.drawable.jindan, whichever button closed it.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.Web2Activity;

public class DialogDiDiDaLiBao extends Dialog {
    private Context mContext;
    private LayoutInflater inflater;
    private ImageView close;
    private Button submit;
    private ImageView jindan;
    private String url;

    /**
     * jindan is the caller's ImageView; this dialog only sets its image, on dismiss.
     */
    public DialogDiDiDaLiBao(Context context, ImageView jindan, String url) {
        super(context, R.style.PushAgentDialogStyle);
        this.mContext = context;
        this.jindan = jindan;
        this.url = url;
        init();
    }

    private void init() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root layout's size attributes are ignored. The
        // window attributes below set the size instead.
        View view = inflater.inflate(R.layout.dialog_dididalibao, null);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//可以调位置
        // Zero decor padding with MATCH_PARENT width lets the content span the full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//可以调大小
        window.setAttributes(lp);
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
                DialogDiDiDaLiBao.this.dismiss();
            }
        });
        submit = (Button) view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also triggers the dismiss listener, so the ImageView is reset on
                // this path too.
                DialogDiDiDaLiBao.this.dismiss();
                Intent i = new Intent(mContext, Web2Activity.class);
                i.putExtra("url", url);
                i.putExtra("isComeToDidiSpree", true);
                mContext.startActivity(i);
            }
        });
    }
}
