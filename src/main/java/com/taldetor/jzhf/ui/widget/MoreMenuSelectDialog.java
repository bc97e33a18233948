/*
 * Bottom sheet built once in the constructor: one 50 dp row per item, each followed by a 1 dp
 * light divider, then an 8 dp divider band and a Cancel row. Item taps report their position to
 * the listener without dismissing; only Cancel dismisses, so the listener handles closing.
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

import java.util.List;

/**
 * 底部菜单：一列选项加取消，点击选项回调其位置
 */
public class MoreMenuSelectDialog extends Dialog {

    /**
     * Read at click time, so it may be set after construction; with none, item taps do nothing.
     */
    private OnItemSelectedListener mOnItemSelectedListener;

    public MoreMenuSelectDialog(Context context, List<String> items) {
        super(context, R.style.DefaultDialog);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Rows are fixed here and cannot be changed later; an empty list leaves just the 8 dp band
        // and Cancel.
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = createItem(context, items.get(i));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(position);
                    }
                }
            });
            content.addView(item);
            // The last item also gets its 1 dp divider, which sits right above the 8 dp band.
            content.addView(createDivider(context, 1));
        }
        content.addView(createDivider(context, 8));
        TextView cancel = createItem(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(cancel);
        setContentView(content);
        DialogCompat.makeDialogWindowBottom(this);
    }

    private TextView createItem(Context context, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(16);
        // Params are set on the view itself, so the plain addView calls keep the full width and
        // the 50 dp height.
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHelper.dip2px(context, 50)));
        return item;
    }

    private View createDivider(Context context, int heightDp) {
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // The height is given in dp and converted here, so createDivider(context, 1) is one dp,
        // not one pixel.
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHelper.dip2px(context, heightDp)));
        return divider;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
