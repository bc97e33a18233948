/*
 * Adds no behaviour to GridViewForScrollView; each constructor passes its arguments up, so
 * measuring grows the grid to the height of all its items.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.taldetor.jzhf.ui.widget.GridViewForScrollView;

/**
 * 详情页里的配套网格：嵌在滚动布局中，高度展开到全部条目
 */
public class MyGirdView extends GridViewForScrollView {

    public MyGirdView(Context context) {
        super(context);
    }

    public MyGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGirdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
