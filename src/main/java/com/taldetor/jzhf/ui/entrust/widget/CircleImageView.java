/*
 * Draws the image clipped to the largest circle that fits the view, then strokes a ring along that
 * circle's edge. The ring starts transparent and takes its colour from setBorderColor.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Description：圆形头像，可带边框
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The border is one density-independent pixel rounded to whole pixels; for example,
        // density 2.75 gives 3px.
        mBorderWidth = Math.round(context.getResources().getDisplayMetrics().density);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half-side sets the radius. A 100x60 view gets centre (50, 30) and radius 30,
        // so the circle touches the short sides.
        float radius = Math.min(cx, cy);
        mPath.reset();
        mPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip is saved and restored around the image draw, so the border below is painted
        // without it.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
        // A stroke is centred on its path, so shrinking the radius by half the width keeps the
        // whole ring inside the circle. Radius 30 with a 3px border strokes at 28.5, covering 27
        // to 30.
        canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
    }
}
