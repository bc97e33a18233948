/*
 * Scroll view that turns its vertical offset into an alpha value from 0 to 1 and reports it to an
 * optional callback on every scroll change, fading in from 50 pixels down over the next 500.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class CustomScrollViewForActionBar extends NestedScrollView {
    public static float alphaChange = 0.4f;    private OnScrollAlpha onScrollAlpha;

    private float CHANGE_VALUE = 500f;


    public CustomScrollViewForActionBar(Context context) {
        super(context);
    }

    public CustomScrollViewForActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollViewForActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollAlpha(OnScrollAlpha onScrollAlpha) {
        this.onScrollAlpha = onScrollAlpha;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // For example, a scroll of 300 gives absT 250 and an alpha of 250/500 = 0.5. A scroll
        // below 50 is clamped to 0 and one beyond 550 to 1.
        int absT = t - 50;
        if(onScrollAlpha != null){
            if(absT > CHANGE_VALUE){
                onScrollAlpha.alpha(1);
            }else if (absT < 0){
                onScrollAlpha.alpha(0);
            }else {
                onScrollAlpha.alpha(absT/CHANGE_VALUE);
            }
        }
    }

    public interface OnScrollAlpha{
        void alpha(float appha);
    }
}
