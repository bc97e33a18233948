/*
 * Adds nothing to FlowLayout; its constructors pass straight through, so labels wrap by the
 * parent's row rule and margin handling.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签用的自动换行布局（户型、配套、房源标签）
 */
public class LabelFlowLayout extends FlowLayout {

    public LabelFlowLayout(Context context) {
        super(context);
    }

    public LabelFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
