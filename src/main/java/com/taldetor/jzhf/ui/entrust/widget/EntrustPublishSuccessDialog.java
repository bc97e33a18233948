/*
 * Shows a publish-success dialog with a content line and a notice line, and colours two fixed
 * character ranges of the notice. It never dismisses itself. The OK button only emits the dialog
 * on a PublishSubject, so callers subscribe and decide what happens next, such as dismissing.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.DialogCompat;

import rx.subjects.PublishSubject;

public class EntrustPublishSuccessDialog extends Dialog {


    TextView mTvContent;

    TextView mTvNotice;

    /**
     * A PublishSubject delivers only to observers subscribed at the moment of the click. Subscribe
     * before the dialog is shown.
     */
    private PublishSubject<Object> mOnClickSubject = PublishSubject.create();

    private EntrustPublishSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public EntrustPublishSuccessDialog(Context context) {
        this(context, R.style.Theme_DefaultDialog);
    }

    public PublishSubject<Object> getOnClickSubject() {
        return mOnClickSubject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_entrust_publish_success);
        // Binding has to follow setContentView so the views exist. Until onCreate runs, which
        // happens on the first show(), mTvContent and mTvNotice are null and the setters below
        // would throw.
        ButterKnife.bind(this);
        DialogCompat.makeDialogWindow(this);
    }

    /**
     * Call this only after the dialog has been created, because mTvContent is bound in onCreate.
     */
    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setNotice(String notice) {
        mTvNotice.setText(notice);
        setNoticeTextStyle();
    }

    private void setNoticeTextStyle() {
        // The trimmed text is re-read and re-set, so leading spaces are dropped and the span
        // positions count from the first non-space character. The trimmed string needs at least 20
        // characters, otherwise setSpan throws for the 16-20 range.
        String string = mTvNotice.getText().toString().trim();
        SpannableString spannableString = new SpannableString(string);
        //设置指定位置textView的前景色为红色
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.ff5400)), 11, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The two spans cover characters 11-12 and 16-19, both in the same colour. For example, on
        // a 24-character notice exactly those six characters are coloured.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.ff5400)), 16, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvNotice.setText(spannableString);
    }

    /**
     * Emits this dialog to subscribers instead of calling dismiss().
     */
    void close() {
        mOnClickSubject.onNext(this);
    }
}
