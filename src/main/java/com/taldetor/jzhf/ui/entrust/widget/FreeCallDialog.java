/*
 * Shows a full-width, centred notice with a free-call count and a call button. The caller passes
 * the count to setTvContent and registers a FreeCallOnclick. The call button runs that callback
 * and dismisses the dialog, and the close image just dismisses it.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;

public class FreeCallDialog extends Dialog {

    TextView tvContent;
    private FreeCallOnclick callBack;
    public FreeCallDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }


    /**
     * Window settings are applied in the constructor, before the content exists. Clearing the
     * decor padding lets MATCH_PARENT width reach the screen edges.
     */
    public FreeCallDialog(Context context, int themeResId) {
        super(context, themeResId);
        final Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_freecall_notice);
        ButterKnife.bind(this);
    }

    /**
     * The string resource is formatted with callNumber. The number is assumed to begin at
     * character index 3 of the result. Call only after onCreate, because tvContent is bound there.
     */
    public void setTvContent(int callNumber) {
        String content = MyApplication.getContext().getString(R.string.txt_freecall_number,callNumber);
        SpannableString spanTitleString = new SpannableString(content);
        // The span ends at 3 plus the number of digits. For example, callNumber 12 has 2 digits,
        // so characters 3-4 get the colour and the 70 px size.
        spanTitleString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.getContext(),R.color.map_tips)), 3, 3+Integer.toString(callNumber).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTitleString.setSpan(new AbsoluteSizeSpan(70), 3, 3+Integer.toString(callNumber).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字大小
        tvContent.setText(spanTitleString);
    }

    /**
     * A null callback is ignored, so once a callback is set it cannot be cleared through this
     * method.
     */
    public void setFreeCallOnclick(FreeCallOnclick callBack) {
        if(callBack != null){
            this.callBack = callBack;
        }

    }

    /**
     * Without a callback, tapping the call button does nothing and the dialog stays open.
     */
    void freeCall(){
        if(callBack != null){
            callBack.freeCall();
            dismiss();
        }
    }

    /**
     * Dismisses without calling the callback.
     */
    void close(){
        dismiss();
    }

    public interface FreeCallOnclick {
        void freeCall();
    }
}
