/*
 * A centred dialog that fills the layout_complaint_notify_dialog layout with the report suggestion
 * text and closes when its confirm text is tapped.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

/**
 * Shown after the user rates a recommended house as not true: suggests reporting the listing.
 */
public class ReportSuggestDialog extends Dialog {

    public ReportSuggestDialog(Context context) {
        super(context, R.style.DefaultDialog);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // With the width set to MATCH_PARENT below, 50dp of padding on each side of the decor view
        // leaves the dialog the screen width minus 100dp.
        window.getDecorView().setPadding(ScreenHelper.dip2px(context, 50), 0, ScreenHelper.dip2px(context, 50), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complaint_notify_dialog);
        ((TextView) findViewById(R.id.tv_complaint_info)).setText(R.string.report_suggest_info);
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}
