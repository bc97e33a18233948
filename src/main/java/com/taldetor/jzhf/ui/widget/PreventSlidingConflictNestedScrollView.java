/*
 * Limits a NestedScrollView's own touch interception to moves that are more vertical than
 * horizontal, leaving horizontal drags to its children. On a down event it records the pointer
 * position. Each move compares its step since the previous event, and only a mostly vertical step
 * reaches the normal interception logic.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PreventSlidingConflictNestedScrollView extends NestedScrollView {
    /**
     * Pointer position from the previous event, reset on each down and updated on each move.
     */
    private int lastX;
    private int lastY;

    public PreventSlidingConflictNestedScrollView(Context context) {
        super(context);
    }

    public PreventSlidingConflictNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreventSlidingConflictNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Differences are measured from the previous event, not from the down. A move from
                // (100,200) to (130,210) gives diffX 30 and diffY 10, so it is not intercepted;
                // equal differences are not intercepted either.
                int diffX = Math.abs(lastX - x);
                int diffY = Math.abs(lastY - y);
                lastX = (int) ev.getX();
                lastY = (int) ev.getY();
                // Only intercept mostly vertical drags so horizontal children keep their gestures
                if (diffY > diffX) {
                    return super.onInterceptTouchEvent(ev);
                } else {
                    return false;
                }
            // After recording the start, control falls through to super so the scroll view still
            // tracks the gesture from its beginning.
            case MotionEvent.ACTION_DOWN:
                lastX = (int) ev.getX();
                lastY = (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }
}
