/*
 * Shows a bottom-anchored white column of text rows; setListData builds one centred 50 dp row per
 * string, and a tap reports that row's index to the listener. Rows do not dismiss the dialog, so
 * the listener must close it if needed.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.DialogCompat;
import com.taldetor.jzhf.util.ScreenHelper;

/**
 * 底部选项列表，点击选项回调其位置
 */
public class ChoiceDialog extends Dialog {

    private final LinearLayout content;
    private OnItemClickListener itemClickListener;

    public ChoiceDialog(Context context) {
        super(context, R.style.DefaultDialog);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        DialogCompat.makeDialogWindowBottom(this);
    }

    public void setListData(String[] items) {
        // Clearing first means a second call replaces the rows instead of appending to them.
        content.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            // Each row captures its own index, so the third row reports 2.
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(items[i]);
            item.setTextSize(16);
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after the
                    // rows; without one a tap does nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(index);
                    }
                }
            });
            content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHelper.dip2px(getContext(), 50)));
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
