/*
 * Draws a vertical strip of "#" and A–Z, gives each letter an equal slice of the view's height,
 * and reports the letter under the finger to a listener. onTouchEvent maps the touch y to a slice
 * index, stores it in mChoose and calls invalidate. onDraw then paints that letter in the
 * highlight colour, and lifting or cancelling the touch clears the highlight.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taldetor.jzhf.util.ScreenHelper;

/**
 * 城市列表右侧的字母快速定位条，触摸到的字母通过监听回调
 */
public class QuickLocationBar extends View {

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangedListener mOnTouchLetterChangedListener;
    /**
     * Index into LETTERS of the touched letter, or -1 when nothing is touched.
     */
    private int mChoose = -1;

    public QuickLocationBar(Context context) {
        this(context, null);
    }

    public QuickLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(ScreenHelper.sp2px(context, 12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener listener) {
        this.mOnTouchLetterChangedListener = listener;
    }

    /**
     * The baseline is shifted by half of ascent plus descent so each letter sits vertically
     * centred in its slice.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float singleHeight = getHeight() * 1f / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#FF6600") : Color.parseColor("#666666"));
            float y = singleHeight * i + singleHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    /**
     * With a height of 540 px each of the 27 slices is 20 px, so y = 45 gives index 2, "B". The
     * listener fires only when the index changes and is in range, so dragging within one slice
     * reports once.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mOnTouchLetterChangedListener != null) {
                        mOnTouchLetterChangedListener.touchLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on down keeps the move and up events of the same gesture coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String s);
    }
}
