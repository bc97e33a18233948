/*
 * Builds a centred confirm dialog in code: a rounded white column holding a title, a message and a
 * single button. Callers fill it through the setters, show it and subscribe to the subject;
 * pressing the button emits true and then dismisses. Cancelling by back key or outside touch emits
 * nothing, so a subscriber sees no value in that case.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

import rx.subjects.PublishSubject;

/**
 * 居中的确认框：标题、内容和一个确认按钮，点击确认后发出 true 并关闭
 */
public class CenterConfirmDialog extends Dialog {

    /**
     * As a PublishSubject, it hands the true only to subscribers present at the moment of the
     * click, so subscribe before showing; it is never completed, so each confirm of a reused
     * dialog emits again.
     */
    private final PublishSubject<Boolean> publishSubject = PublishSubject.create();
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView btnConfirm;

    public CenterConfirmDialog(Context context) {
        super(context, R.style.DefaultDialog);
        // 20 dp in pixels, used for the title's sides and top and for all four sides of the
        // message, so a single padding separates the two texts.
        int padding = ScreenHelper.dip2px(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ScreenHelper.dip2px(context, 8));
        content.setBackground(background);
        // A 280 dp minimum keeps short text from shrinking the box.
        content.setMinimumWidth(ScreenHelper.dip2px(context, 280));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(padding, padding, padding, 0);
        content.addView(tvTitle);

        tvMessage = new TextView(context);
        tvMessage.setTextSize(15);
        tvMessage.setTextColor(Color.parseColor("#666666"));
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(padding, padding, padding, padding);
        content.addView(tvMessage);

        btnConfirm = new TextView(context);
        btnConfirm.setTextSize(16);
        btnConfirm.setTextColor(Color.parseColor("#FF6600"));
        btnConfirm.setGravity(Gravity.CENTER);
        btnConfirm.setText("确定");
        // The button spans the column at a fixed 48 dp height.
        content.addView(btnConfirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHelper.dip2px(context, 48)));
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishSubject.onNext(true);
                dismiss();
            }
        });
        setContentView(content);
    }

    /**
     * The returned subject is the same instance for the dialog's whole life.
     */
    public PublishSubject<Boolean> getPublishSubject() {
        return publishSubject;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setConfirmText(String confirmText) {
        btnConfirm.setText(confirmText);
    }

    /**
     * Sets back-key cancel and outside-touch cancel to the same flag.
     */
    public void setCanCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
