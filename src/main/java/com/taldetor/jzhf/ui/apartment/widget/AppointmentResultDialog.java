/*
 * A modal dialog with a title, a body text, one commit button and an optional close icon. The
 * layout is inflated and its views are found in onCreate. Commit is passed to the registered
 * listener, and the close icon dismisses the dialog.
 */
package com.taldetor.jzhf.ui.apartment.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taldetor.jzhf.R;

/**
 * 预约看房的提示/结果弹窗（已预约提示、预约成功）。Views are bound in onCreate, which runs on the
 * first show(), so the setters must be called after show().
 */
public class AppointmentResultDialog extends Dialog {

    TextView tvTitle;
    TextView tvContent;
    TextView tvCommit;
    View imgClose;

    private OnAppointmentResultListener listener;

    public AppointmentResultDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The window already exists after the Dialog constructor, so centring it can be done here,
        // before any show.
        getWindow().setGravity(Gravity.CENTER);
    }

    public AppointmentResultDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appointment_result);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        imgClose = findViewById(R.id.img_close);
        // The listener is read at click time, so it can be set before or after show. Commit does
        // not dismiss the dialog; closing it is left to the listener or the close icon.
        tvCommit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCommit();
            }
        });
        imgClose.setOnClickListener(v -> dismiss());
    }

    public void setIsShowClose(boolean isShowClose) {
        imgClose.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
    }

    /**
     * With a String argument this overload is chosen over Dialog.setTitle(CharSequence), so it
     * fills the layout's own title view and not the window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setCommit(String commit) {
        tvCommit.setText(commit);
    }

    public void setOnAppointmentResultListener(OnAppointmentResultListener listener) {
        this.listener = listener;
    }

    public interface OnAppointmentResultListener {
        void onCommit();
    }
}
