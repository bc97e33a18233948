/*
 * Draws a three-step horizontal status bar: a row of icons joined by lines, each with a label
 * centred below it, where steps before endNode use the on icon and color and the rest the off
 * ones. init decodes the icons and reads the labels once; onMeasure asks for icons with 30px gaps
 * plus half of the outer labels, while onDraw spreads the icons evenly across whatever width it
 * gets. setEndNode redraws and tells an optional listener the new end node and the node count.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

public class StatusBar extends View {

    /**
     * Entry i is the icon for step i; init decodes only the first nodeNumber entries of each
     * array.
     */
    private static int[] CAR_RESERVATION_ON = new int[]{
            R.drawable.ic_status_reservation_on,
            R.drawable.ic_status_scan_on,
            R.drawable.ic_status_take_look_on,
            R.drawable.ic_status_next_on
    };
    private static int[] CAR_RESERVATION_OFF = new int[]{
            R.drawable.ic_status_reservation_off,
            R.drawable.ic_status_scan_off,
            R.drawable.ic_status_take_look_off,
            R.drawable.ic_status_next_off
    };

    private static final int nodeNumber = 3;
    private static final String TAG = "StatusBarView";

    private Paint mPaint;
    private Paint mTextPaint;
    private Rect textBounds;
    /**
     * Height of the TAG sample string at 12sp, used for every label rather than each label's own
     * bounds.
     */
    private int textHeight;

    private int statusOnColor;
    private int statusOffColor;
    private int statusTextColor;

    private Bitmap[] carReservationOnBitmaps = new Bitmap[CAR_RESERVATION_ON.length];
    private Bitmap[] carReservationOffBitmaps = new Bitmap[CAR_RESERVATION_OFF.length];
    private String[] textArray;
    /**
     * Number of leading steps drawn as on; the default 1 lights only the first.
     */
    private int endNode = 1;
    /**
     * -1 until init takes the size from the first on icon; all icons are laid out as if they share
     * that size.
     */
    private int circleWidth = -1;
    private int circleHeight = -1;

    public interface OnEndNodeChangedListener {
        public void onEndNodeChanged(int endNode, int nodeNum);
    }

    private OnEndNodeChangedListener listener;

    public StatusBar(Context context) {
        this(context, null);
    }

    public StatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public void init() {
        mPaint = new Paint();
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        mTextPaint.setTextSize(ScreenHelper.sp2px(getContext(), 12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        textBounds = new Rect();
        mTextPaint.getTextBounds(TAG, 0, TAG.length(), textBounds);
        textHeight = textBounds.bottom - textBounds.top;
        statusOnColor = ContextCompat.getColor(getContext(), R.color.white);
        statusOffColor = ContextCompat.getColor(getContext(), R.color.status_car_reservation_off);
        statusTextColor = ContextCompat.getColor(getContext(), R.color.status_car_reservation_text);

        for (int i = 0; i < nodeNumber; i++) {
            carReservationOnBitmaps[i] = BitmapFactory.decodeResource(getResources(), CAR_RESERVATION_ON[i]);
            carReservationOffBitmaps[i] = BitmapFactory.decodeResource(getResources(), CAR_RESERVATION_OFF[i]);
            // Only the first on bitmap sets the size, since the fields are no longer -1 after it.
            if (circleHeight == -1 || circleHeight == -1) {
                circleWidth = carReservationOnBitmaps[i].getWidth();
                circleHeight = carReservationOnBitmaps[i].getHeight();
            }
        }
        // Label i goes under node i; with fewer than three labels the later nodes are drawn
        // without one.
        textArray = getResources().getStringArray(R.array.status_car_reservation);
    }

    /**
     * No range check: 0 or less draws every step off, and 3 or more draws every step on.
     */
    public void setEndNode(int endNode) {
        this.endNode = endNode;
        invalidate();
        if (listener != null)
            listener.onEndNodeChanged(this.endNode, nodeNumber);
    }

    public void setOnEndNodeChangedListener(OnEndNodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired size is three icon widths plus two 30px gaps plus half of the first and last
        // label widths, and icon height plus a 10dp gap plus label
        // height. For example, 60px icons at density 3 need 60 + 30 + textHeight px of height.
        int desireViewWidth = circleWidth * nodeNumber + DEFAULT_LINE_OFFSET * (nodeNumber - 1);
        if (textArray != null && textArray.length > 0) {
            desireViewWidth += (int) Math.ceil(mTextPaint.measureText(textArray[0]) / 2);
            if (textArray.length >= 3) {
                desireViewWidth += (int) Math.ceil(mTextPaint.measureText(textArray[2]) / 2);
            }
        }
        int desireViewHeight = circleHeight + ScreenHelper.dip2px(getContext(), 10) + textHeight;
        int MeasureW, MeasureH;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //宽度
        if (widthMode == MeasureSpec.EXACTLY) {
            //match_parent/确定的值
            MeasureW = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //wrap_content
            MeasureW = Math.min(desireViewWidth, widthSize);
        } else {
            MeasureW = desireViewWidth;
        }

        //高度
        if (heightMode == MeasureSpec.EXACTLY) {
            MeasureH = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            MeasureH = Math.min(desireViewHeight, heightSize);
        } else {
            MeasureH = desireViewHeight;
        }
        setMeasuredDimension(MeasureW, MeasureH);
    }

    private final static int DEFAULT_LINE_OFFSET = 30;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int firstTextWidth = 0;
        int lastTextWidth = 0;
        if (textArray != null && textArray.length > 0) {
            mTextPaint.getTextBounds(textArray[0], 0, textArray[0].length(), textBounds);
            firstTextWidth = (textBounds.right - textBounds.left) / 2;
            if (textArray.length >= 3) {
                mTextPaint.getTextBounds(textArray[2], 0, textArray[2].length(), textBounds);
                lastTextWidth = (textBounds.right - textBounds.left) / 2;
            }
        }

        // Space left after the icons and the outer half-labels, split into two gaps, e.g. width
        // 600, 60px icons and half-labels of 20 each give (600 - 180 - 40) / 2 = 190.
        int distance = (getWidth() - (circleWidth * 3) - firstTextWidth - lastTextWidth) / 2;

        for (int i = 0; i < nodeNumber; i++) {
            Bitmap bitmap;
            // The colors set here also apply to the line drawn into node i, so the line takes the
            // state of the node on its right.
            if (i < endNode) {//圆点的背景色
                mPaint.setColor(statusOnColor);
                mTextPaint.setColor(statusOnColor);
                bitmap = carReservationOnBitmaps[i];
            } else {
                mPaint.setColor(statusOffColor);
                mTextPaint.setColor(statusTextColor);
                bitmap = carReservationOffBitmaps[i];
            }
            // Icon i's left edge is i * (circleWidth + distance) + firstTextWidth; with the
            // example above the icons start at 20, 270 and 520.
            canvas.drawBitmap(bitmap, i * circleWidth + i * distance + firstTextWidth, 0, mPaint);

            if (i > 0 && i <= 2) {//绘制连线
                mPaint.setStrokeWidth(ScreenHelper.dip2px(getContext(), 1f));
                // Joins the right edge of icon i - 1 to the left edge of icon i at mid-height,
                // e.g. 80 to 270 and 330 to 520.
                canvas.drawLine(i * circleWidth + (i - 1) * distance + firstTextWidth, circleHeight / 2, circleWidth * i + distance * i + firstTextWidth, circleHeight / 2, mPaint);
            }

            //绘制文字
            if (textArray != null && textArray.length > i) {
                // The x centre uses circleHeight / 2 as the half icon width, e.g. 50, 300 and 550
                // for 60px icons; y is the text baseline, 10dp below the icons plus half the text
                // height.
                canvas.drawText(textArray[i], i * distance + (1 + i * 2) * (circleHeight / 2) + firstTextWidth, circleHeight + ScreenHelper.dip2px(getContext(), 10) + textHeight / 2, mTextPaint);
            }
        }
    }
}
