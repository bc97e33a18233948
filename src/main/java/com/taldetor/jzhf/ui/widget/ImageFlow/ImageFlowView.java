/*
 * Wraps a RecyclerView in a frame that lets children draw outside their bounds and renders in
 * software, so gallery items scaled or shifted past the list's edges stay visible. The first child
 * is captured once inflation finishes, and the frame's own touches are passed to it.
 */
package com.taldetor.jzhf.ui.widget.ImageFlow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 画廊效果的容器
 */

public class ImageFlowView extends FrameLayout {

    private RecyclerView recyclerView;

    public ImageFlowView(Context context) {
        super(context);
        init();
    }

    public ImageFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        //允许child出界
        setClipChildren(false);
        //强制设置为软件渲染模式
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onFinishInflate() {
        // If the first child is not a RecyclerView, the cast fails and is reported as an
        // IllegalStateException.
        try{
            recyclerView= (RecyclerView) this.getChildAt(0);
        }catch (Exception e){
            throw new IllegalStateException("The root child of PagerContainer must be a RecyclerView");
        }
        super.onFinishInflate();
    }

    /**
     * Touches that reach the frame itself, such as those outside the list's bounds, are handed to
     * the list so it can still scroll.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //此处直接传给child触摸
        return recyclerView.onTouchEvent(event);
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }
}
