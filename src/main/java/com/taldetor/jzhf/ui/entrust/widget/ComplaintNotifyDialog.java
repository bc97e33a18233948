/*
 * A centered dialog that shows a complaint message and closes when tv_know is tapped.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

public  class ComplaintNotifyDialog extends Dialog {
    @BindView(R.id.tv_complaint_info)
    TextView mTvComplaintInfo;
    private String complaintInfo;

    /**
     * The chained constructor runs first. complaintInfo is set afterwards but is read only in
     * onCreate, which runs on first show, so it is in place by then.
     */
    public ComplaintNotifyDialog(Context context, String complaintInfo) {
        this(context, R.style.DefaultDialog);
        this.complaintInfo = complaintInfo;
    }

    public ComplaintNotifyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//可以调位置
        // 50 dp of side padding with MATCH_PARENT width keeps the dialog inset from both screen
        // edges.
        window.getDecorView().setPadding(ScreenHelper.dip2px(context,50), 0, ScreenHelper.dip2px(context,50), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//可以调大小
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complaint_notify_dialog);
        // Binding must come after setContentView, since ButterKnife looks the views up in the
        // content just set.
        ButterKnife.bind(this);
        mTvComplaintInfo.setText(complaintInfo);
    }



    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        dismiss();
    }
}
