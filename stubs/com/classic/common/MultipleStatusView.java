// Stand-in for MultipleStatusView (com.classic.common): a RelativeLayout that shows either its own
// content (the children from the layout file) or a one-line status text in their place.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_NO_NETWORK = 0x04;

    private TextView statusView;
    private int viewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public final void showContent() {
        viewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Here showEmpty and showNoNetwork only show a fixed line of text in a TextView, while the
     * library inflates a status layout for each state.
     */
    public final void showEmpty() {
        showStatus(STATUS_EMPTY, "暂无数据");
    }

    public final void showNoNetwork() {
        showStatus(STATUS_NO_NETWORK, "网络异常");
    }

    private void showStatus(int status, CharSequence text) {
        viewStatus = status;
        if (statusView == null) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        statusView.setText(text);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? View.VISIBLE : View.GONE);
        }
    }
}
