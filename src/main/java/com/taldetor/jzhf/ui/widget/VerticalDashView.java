/*
 * A custom view that draws one vertical dashed line centred across its width and running its full
 * height. The view bounds recorded in onLayout are the only state onDraw reads. setColor swaps the
 * paint colour and requests a redraw.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import android.support.v4.content.ContextCompat;

import com.taldetor.jzhf.R;

/**
 * 竖状虚线
 */
public class VerticalDashView extends View {

    private Paint mDashPaint;
    private Rect mRect;

    /**
     * Only the XML-inflation constructor is provided, so the view is meant to be declared in
     * layouts.
     */
    public VerticalDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Draws in software, because many Android versions do not render dash path effects on
        // lines in the hardware pipeline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        Resources r = getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        // The pattern is 1dp dash, 3dp gap, with a 1dp stroke. At a density of 3 that is a 3px
        // dash, a 9px gap and a 3px wide line.
        float lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        float d_width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        float s_width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);

        mDashPaint = new Paint();
        mDashPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_ffd800));
        mDashPaint.setStyle(Paint.Style.STROKE);
        mDashPaint.setStrokeWidth(lineWidth);
        mDashPaint.setAntiAlias(true);
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{s_width, d_width}, 0));

        mRect = new Rect();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These are parent coordinates, so onDraw uses only their differences, the width and
        // height.
        mRect.left = left;
        mRect.top = top;
        mRect.right = right;
        mRect.bottom = bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A width of 10px gives x = 5, and the line runs from the top down to the view's height.
        float x = (mRect.right - mRect.left) / 2f;
        canvas.drawLine(x, 0, x, (mRect.bottom + 0f) - mRect.top, mDashPaint);
    }

    public void setColor(int color) {
        // invalidate makes the new colour appear without waiting for another layout pass.
        mDashPaint.setColor(color);
        invalidate();
    }

}
