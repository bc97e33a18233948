/*
 * Frame layout that claims every touch inside it, follows a drag by changing its translation, and
 * treats a gesture that never passed the touch slop as a click. The offset is measured in raw
 * screen coordinates from the point of ACTION_DOWN and added to the translation held at that
 * moment.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮：拖动时跟随手指（限制在父布局内），未移动时按点击处理
 */
public class DragView extends FrameLayout {

    /**
     * The system's distance, in pixels, that a finger may move before a gesture counts as a drag.
     */
    private final int touchSlop;
    private float downX, downY;
    private float startTranslationX, startTranslationY;
    private boolean isDragging;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event means children never receive touches, so the whole view acts as
        // one button.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates stay fixed to the screen while the view moves; view-local ones
                // would shift with each new translation.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                isDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once the move passes the slop on either axis the gesture counts as a drag until
                // the next down; with a slop of 16 px, a 20 px move starts it.
                if (!isDragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    isDragging = true;
                }
                if (isDragging) {
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A drag ends without a click, so a moved button does not also fire its action.
                if (!isDragging) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            // Clamps so that the laid-out box plus the translation stays inside the parent: with
            // left 100 and right 200 in a parent 1080 wide, translationX is kept between -100 and
            // 880.
            translationX = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), translationX));
            translationY = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), translationY));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}
