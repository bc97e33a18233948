/*
 * Draws a horizontal scale slider: a row of evenly spaced scale labels at the bottom, a track
 * through the middle of an indicator drawable, and a caption above the indicator. Callers supply
 * at least three scale values with setGraduations and may preset a value; onMeasure derives the
 * vertical layout, onSizeChanged spaces the scale marks and places the indicator once, and onDraw
 * paints the track, labels, indicator and caption. Dragging moves indicatorCenterX within the
 * padded width and asks the TextShowListener for the caption text, so the caption stays as it was
 * while no listener is set.
 */
package com.taldetor.jzhf.ui.house.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 范围选择
 *
 */

public class RangeSelectView extends View {

    private int indicatorSpace = 20; //指示文字与指示器的垂直间隔
    private int indicatorCenterX, indicatorTopY;//指示器的中心X, 指示器的顶部Y
    private TextPaint mIndicatorPaint;
    private TextPaint mTextPaint;
    private Drawable mIndicatorDrawable;
    private int mIndicatorWidth;
    private int mIndicatorTextY;
    private String mIndicatorText = "";
    private Paint mLinePaint, mLineGrayPaint;
    private GraduationBackgroundDrawer graduationBackgroundDrawer;
    private GraduationBackgroundDrawer graduationGrayBackgroundDrawer;

    /**
     * Vertical gap between the indicator and the scale labels; it is only added to the suggested
     * height.
     */
    private int textSpace;
    /**
     * X of the first scale mark, set in onSizeChanged as the left padding plus
     * startGraduationOffset.
     */
    private int startGraduationX;
    /**
     * Distance of the first mark from the left padding; if it and endGraduationOffset are both 0,
     * onSizeChanged computes both and stores them, so later size changes reuse those computed
     * values.
     */
    private int startGraduationOffset;
    private int endGraduationX;
    private int endGraduationOffset;

    private float graduationPercentage;
    private int mLineOneOffset,mLineTwoOffset;
    private int graduationTop, graduationBottom,graduationLeft;
    private int graduationRight;

    /**
     * One x per entry of graduations, evenly spaced; null until onSizeChanged has run with
     * graduations set.
     */
    private int[] graduationLineX;
    private Drawable mGraduationBackground;
    private Drawable mGraduationGrayBackground;
    private int graduationColor;

    private static final String TAG = "RangeSelectView";

    private Region mIndicatorRegion = new Region();
    private String mUnit;

    private int[] graduations;
    /**
     * Set on the first onSizeChanged that has graduations; until then a selected value is only
     * stored in preSetStartNum.
     */
    private boolean isSizeConfirmed;
    /**
     * -1 means no preset value; otherwise computeStart places the indicator for it on the first
     * confirmed size.
     */
    private int preSetStartNum = -1;
    private TextShowListener mTextShowListener;

    public String getUnit() {
        return mUnit;
    }

    /**
     * 设置刻度
     *
     * @param graduations 至少有三个刻度
     */
    public void setGraduations(int[] graduations) {
        // Arrays with fewer than three entries are ignored without any change.
        if (graduations != null && graduations.length > 2) {
            this.graduations = graduations;
            requestLayout();
            // A view already laid out may keep its size, so onSizeChanged is called directly to
            // rebuild graduationLineX; the indicator itself is not moved because isSizeConfirmed
            // is already true.
            if (getWidth() > 0 && getHeight() > 0) {
                onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
                invalidate();
            }
        }
    }

    /**
     * 使用已经构建好的数字来选择
     *
     * @param num e.g. 2456
     */
    public void setBuiltSelectedNum(String num) {
        // Only the first run of digits is used: "2456" gives 2456, "about 3000" gives 3000; no
        // digits, or no graduations, leaves -1, which places the indicator left of the first mark.
        int mediumVal = -1;
        if (graduations != null && graduations.length > 2) {
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(num);
            if (matcher.find()) {
                // A digit run too long for an int makes Integer.valueOf throw
                // NumberFormatException.
                mediumVal = Integer.valueOf(matcher.group());
            }
        }

        if (isSizeConfirmed) {
            computeStart(mediumVal);
            invalidate();
        } else {
            preSetStartNum = mediumVal;
        }
    }

    public void setMiddleSelectedNum(int level){
        // Only stored, so it takes effect on the first confirmed size and is ignored after that.
        preSetStartNum = level;
    }

    /**
     * Maps a value to a pixel x by linear interpolation between the two marks around it and
     * updates the caption. Needs graduationLineX, so it must run only after onSizeChanged.
     */
    private void computeStart(int mediumVal) {
        if (mediumVal < graduations[0]) {
            // Below the first value the indicator sits halfway between the view's left edge and
            // the first mark.
            indicatorCenterX = graduationLineX[0] >> 1;
            if(mTextShowListener != null){
                mIndicatorText = mTextShowListener.onRangeChanged(-1, graduations[0], 0);
                invalidate();
            }
        } else {
            for (int i = 0; i < graduations.length; i++) {
                if (i == graduations.length - 1) {
                    // Value at or past the last mark: the indicator sits halfway between the last
                    // mark and the right edge, and the caption gets -1 as the open upper end.
                    indicatorCenterX = graduationLineX[i] + ((getWidth() - graduationLineX[i]) >> 1);
                    if(mTextShowListener != null){
                        mIndicatorText = mTextShowListener.onRangeChanged(graduations[i], -1, 0);
                    }
                    break;
                }

                int difference = graduations[i + 1] - graduations[i];
                if (mediumVal - graduations[i] < difference) {
                    float percentage = ((float) (mediumVal - graduations[i])) / ((float) difference);
                    // Example: graduations {0,70,150,200}, marks at {100,200,300,400}, value 110:
                    // i=1, difference 80, percentage 40/80=0.5, x = 200 + 100*0.5 + 0.5 = 250 (the
                    // 0.5 rounds).
                    indicatorCenterX = (int) (graduationLineX[i] + ((graduationLineX[i + 1] - graduationLineX[i]) * percentage) + 0.5);
                    if(mTextShowListener != null){
                        mIndicatorText = mTextShowListener.onRangeChanged(graduations[i], graduations[i + 1], percentage);
                    }
                    break;
                }
            }
        }
    }

    public RangeSelectView(Context context) {
        this(context, null);
    }

    public RangeSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attributeSet) {

        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.RangeSelectView);
        int textSize = a.getDimensionPixelOffset(R.styleable.RangeSelectView_scaleTextSize,
                ScreenHelper.sp2px(context, 13));
        int textColor = a.getColor(R.styleable.RangeSelectView_scaleTextColor, 0xFFDDDDDD);

        int indicatorTextSize = a.getDimensionPixelOffset(R.styleable.RangeSelectView_indicatorTextSize,
                ScreenHelper.sp2px(context, 15));
        int indicatorColor = a.getColor(R.styleable.RangeSelectView_indicatorTextColor, 0xFFFA5B03);

        textSpace = a.getDimensionPixelOffset(R.styleable.RangeSelectView_scaleTextSpace, 0);

        indicatorSpace = a.getDimensionPixelOffset(R.styleable.RangeSelectView_indicatorSpace, ScreenHelper.dip2px(context, 3));

        startGraduationOffset = a.getDimensionPixelOffset(R.styleable.RangeSelectView_startGraduationOffset, 0);

        endGraduationOffset = a.getDimensionPixelOffset(R.styleable.RangeSelectView_endGraduationOffset, 0);

        mLineOneOffset = a.getDimensionPixelOffset(R.styleable.RangeSelectView_lineOneOffset, 0);

        mLineTwoOffset = a.getDimensionPixelOffset(R.styleable.RangeSelectView_lineTwoOffset, 0);

        graduationPercentage = a.getFloat(R.styleable.RangeSelectView_graduationPercentage, 0.5f);

        mIndicatorDrawable = a.getDrawable(R.styleable.RangeSelectView_indicatorDrawable);

        mGraduationBackground = a.getDrawable(R.styleable.RangeSelectView_graduationBackground);

        mGraduationGrayBackground = a.getDrawable(R.styleable.RangeSelectView_graduationGrayBackground);

        graduationColor = a.getColor(R.styleable.RangeSelectView_graduationLineColor, 0xffe6e6e6);

        mUnit = a.getString(R.styleable.RangeSelectView_rangeUnit);

        a.recycle();

        //比例范围内
        if (graduationPercentage > 1 || graduationPercentage < 0) {
            graduationPercentage = 0.5f;
        }

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStyle(Paint.Style.STROKE);

        mIndicatorPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint.setTextSize(indicatorTextSize);
        mIndicatorPaint.setColor(indicatorColor);

        //下划线初始化
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(1);
        mLinePaint.setColor(graduationColor);

        //灰色线初始化
        mLineGrayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLineGrayPaint.setStrokeWidth(1);
        mLineGrayPaint.setColor(0xffe6e6e6);

        if (mGraduationBackground == null) {
            graduationBackgroundDrawer = new LineDrawer();
        } else {
            graduationBackgroundDrawer = new DrawableDrawer(mGraduationBackground);
        }

        if (mIndicatorDrawable == null) {
            // An indicator drawable is required because its intrinsic size drives measuring,
            // layout and touch bounds.
            throw new RuntimeException("RangeSelectView 必须设置指示器图片");
        }

        if (mGraduationGrayBackground == null) {
            graduationGrayBackgroundDrawer = new GrayLineDrawer();
        } else {
            graduationGrayBackgroundDrawer = new DrawableDrawer(mGraduationGrayBackground);
        }

        mIndicatorWidth = mIndicatorDrawable.getIntrinsicWidth();

        if (isInEditMode()) {
            // Sample values so the layout editor has something to draw.
            graduations = new int[]{0, 70, 150, 200};
        }
    }

    public void setTextShowListener(TextShowListener listener){
        mTextShowListener = listener;
    }

    public void setUnit(String unit) {
        mUnit = unit;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (graduations == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Suggested height, top to bottom: padding, caption text, indicatorSpace, indicator
        // drawable, textSpace and scale label text.
        int suggestHeight = getPaddingTop() + getPaddingBottom();
        int indicatorWidth = mIndicatorWidth;
        int indicatorHeight = mIndicatorDrawable.getIntrinsicHeight();

        Paint.FontMetrics fm = mIndicatorPaint.getFontMetrics();
        float textH = fm.bottom - fm.top;

        suggestHeight += textH + indicatorSpace + indicatorHeight;

        Paint.FontMetrics graduationFm = mTextPaint.getFontMetrics();
        float graduationTextH = graduationFm.bottom - graduationFm.top;
        suggestHeight += textSpace + graduationTextH;

        // Caption baseline, placed so the caption fits under the top padding.
        mIndicatorTextY = (int) ((fm.descent - fm.top) + getPaddingTop());

        //默认计算指示器中心坐标
        indicatorTopY =(int) (textH + indicatorSpace + getPaddingTop());

            // The coloured track starts one eighth of the indicator width in from the left
            // padding.
            graduationLeft = getPaddingLeft() + (indicatorWidth >> 3);
            // Local half height of the indicator; it shadows the field of the same name only
            // inside this method.
            int indicatorSpace = indicatorHeight / 2;

        // The track lines sit around the indicator's vertical centre and are clamped to its top
        // and bottom. Example: indicatorTopY 40, height 30, lineOneOffset 5 gives top 50; an
        // offset of 20 would give 35 and is clamped to 40.
        graduationTop = indicatorTopY + indicatorSpace - mLineOneOffset;
        if(graduationTop < indicatorTopY){
            graduationTop = indicatorTopY;
        }  graduationBottom = indicatorTopY + indicatorSpace + mLineTwoOffset;
        if(graduationBottom > indicatorTopY + indicatorHeight){
            graduationBottom = indicatorTopY + indicatorHeight;
        }

        // With AT_MOST or UNSPECIFIED the suggested height is used as is, without checking the
        // spec's size.
        if (heightMode != MeasureSpec.EXACTLY) {
            height = suggestHeight;
        }

        if (widthMode != MeasureSpec.EXACTLY) {
            // Non-exact widths fall back to a fixed 200 px.
            width = 200;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Height equal to the padding alone means no content area, so nothing is laid out.
        if (h == getPaddingTop() + getPaddingBottom()) {
            return;
        }

        int indicatorWidth = mIndicatorWidth;

        // Usable width after padding and one full indicator width, which keeps the indicator
        // inside the view at both ends.
        int width = getWidth() - getPaddingRight() - getPaddingLeft() - indicatorWidth;

        graduationRight = getWidth() - getPaddingRight() - (indicatorWidth >> 1);


        if (graduations == null) {
            return;
        }

        if (startGraduationOffset == 0 && endGraduationOffset == 0) {//X轴的偏移为0的情况需要自己计算
            // Example: view 600 px, no padding, indicator 40: width 560, four values give offset
            // 112; start 112, graduationRight 580, end 468, unit (468-112)/3 = 118, marks at 112,
            // 230, 348, 466.
            startGraduationOffset = width / (graduations.length + 1);
            endGraduationOffset = startGraduationOffset;
        }

        startGraduationX = startGraduationOffset + getPaddingLeft();
        endGraduationX = graduationRight - endGraduationOffset;


        int averageUnitLength = (endGraduationX - startGraduationX) / (graduations.length - 1);
        graduationLineX = new int[graduations.length];
        for (int i = 0; i < graduationLineX.length; i++) {
            graduationLineX[i] = startGraduationX + averageUnitLength * i;
        }

        // Only the first confirmed size places the indicator; later size changes keep its pixel x
        // even if the marks move.
        if (!isSizeConfirmed) {
            isSizeConfirmed = true;

            if (preSetStartNum == -1) {
                indicatorCenterX = startGraduationX;
                if(mTextShowListener != null){
                    mIndicatorText = mTextShowListener.onRangeChanged(graduations[0], graduations[1], 0);
                }
            } else {
                computeStart(preSetStartNum);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (graduations == null) {
            return;
        }
        drawGraduation(canvas);
        drawIndicator(canvas);
    }

    private void drawIndicator(Canvas canvas) {
        int indicatorWidth = mIndicatorWidth >> 1;
        // Bounds are centred on indicatorCenterX; onTouchEvent later reads these bounds for hit
        // testing.
        mIndicatorDrawable.setBounds(indicatorCenterX - indicatorWidth, indicatorTopY,
                indicatorCenterX + indicatorWidth, indicatorTopY + mIndicatorDrawable.getIntrinsicHeight());
        mIndicatorDrawable.draw(canvas);
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        int indicatorTextWidth = (int) mIndicatorPaint.measureText(mIndicatorText);
        // The caption is centred on the indicator unless that would cross the padding, in which
        // case it is left- or right-aligned to the padded edge. Example: x 30, text 100 wide, left
        // padding 0: 30-50 < 0, so it is drawn left-aligned at 0.
        if (indicatorCenterX - (indicatorTextWidth >> 1) < getPaddingLeft()) {
            mIndicatorPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mIndicatorText, getPaddingLeft(), mIndicatorTextY, mIndicatorPaint);
        } else if (indicatorCenterX + (indicatorTextWidth >> 1) > getWidth() - getPaddingRight()) {
            mIndicatorPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mIndicatorText, getWidth() - getPaddingRight(), mIndicatorTextY, mIndicatorPaint);
        } else {
            mIndicatorPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mIndicatorText, indicatorCenterX, mIndicatorTextY, mIndicatorPaint);
        }
    }

    private void drawGraduation(Canvas canvas) {

        // Left of the indicator the normal track is drawn, right of it the gray one, so the split
        // follows the indicator while dragging.
        graduationBackgroundDrawer.setBounds(graduationLeft, graduationTop, indicatorCenterX, graduationBottom);
        graduationBackgroundDrawer.draw(canvas, mLinePaint);

        graduationGrayBackgroundDrawer.setBounds(indicatorCenterX, graduationTop, graduationRight, graduationBottom);
        graduationGrayBackgroundDrawer.draw(canvas, mLineGrayPaint);

        if (graduationLineX == null) {
            return;
        }

        //绘制刻度数字
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Labels sit on the view's bottom edge, so their lowest glyph parts end at getHeight();
        // bottom padding is not applied here.
        int baseLine = (int) (getHeight() - fm.bottom);

        for (int i = 0; i < graduationLineX.length; i++) {
            // Labels are centred on each mark because mTextPaint uses CENTER alignment; the unit
            // is appended when set.
            canvas.drawText(graduations[i] + (mUnit == null ? "" : mUnit), graduationLineX[i], baseLine, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //扩大范围
                Rect bounds = mIndicatorDrawable.getBounds();
                // The touch area is the indicator's last drawn bounds widened by 10 dp on each
                // side horizontally.
                int left = bounds.left - ScreenHelper.dip2px(getContext(), 10);
                int right = bounds.right + ScreenHelper.dip2px(getContext(), 10);
                mIndicatorRegion.set(left, bounds.top, right ,bounds.bottom);

                int x = (int) event.getX();
                int y = (int) event.getY();
                // Returning false for a down outside the indicator means the view does not receive
                // the rest of that gesture.
                return mIndicatorRegion.contains(x, y);
            }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                int x = (int) event.getX();
                int indicatorX = mIndicatorWidth >> 1;
                // The indicator centre is clamped to half an indicator width inside the padding on
                // each side.
                int left = getPaddingLeft() + indicatorX;
                int right = getWidth() - getPaddingRight() - indicatorX;
                indicatorCenterX = getMediumNum(x, left, right);
                onIndicatorPositionChanged(indicatorCenterX);
                invalidate();

                return true;
            }
            default: {
                return super.onTouchEvent(event);
            }
        }
    }

    /**
     * 当指示器的坐标改变之后
     */
    private void onIndicatorPositionChanged(int indicatorCenterX) {
        // Converts a pixel x back into the caption, the inverse of computeStart; it does not
        // redraw, since onTouchEvent invalidates afterwards.
        if(graduationLineX == null || graduationLineX.length < 2){
            return;
        }
        if (indicatorCenterX <= graduationLineX[0]) {
            if(mTextShowListener != null){
                mIndicatorText = mTextShowListener.onRangeChanged(-1, graduations[0], 0);
            }
            return;
        }
        // Marks are evenly spaced, so the first gap is used as the width of every segment.
        int averageRange = graduationLineX[1] - graduationLineX[0];
        for (int i = 0; i < graduationLineX.length; i++) {
            int difference = indicatorCenterX - graduationLineX[i];
            // Picks the first mark that x is less than one segment past. Example with marks 112,
            // 230, 348, 466 (gap 118): x 300 skips i=0 (188) and matches i=1 with fraction 70/118.
            if (difference < averageRange) {
                if(mTextShowListener != null){
                    if (i == graduationLineX.length - 1) {
                        // Past the last mark the upper end is -1 and the fraction is measured from
                        // the last mark.
                        mIndicatorText = mTextShowListener.onRangeChanged(graduations[i], -1, (float) difference / averageRange);
                    }else{
                        mIndicatorText = mTextShowListener.onRangeChanged(graduations[i], graduations[i + 1], (float) difference / averageRange);
                    }
                }
                return;
            }
        }
    }

    private int getMediumNum(int select, int smallNumLimit, int largeNumLimit) {
        int miniNum = Math.max(select, smallNumLimit);
        return Math.min(miniNum, largeNumLimit);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Every down event, even outside the indicator, stops the parent from intercepting
                // until up or cancel, so a scrolling parent does not steal the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Callers set bounds before each draw; drawGraduation passes the track rectangle and the
     * paint.
     */
    private interface GraduationBackgroundDrawer {
        void setBounds(int left, int top, int right, int bottom);

        void draw(Canvas canvas, Paint paint);
    }

    private class LineDrawer implements GraduationBackgroundDrawer {
        private int left;
        private int top;
        private int right;
        private int bottom;

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Draws two horizontal lines, along the top and bottom edges of the bounds, with the
            // outer view's mLinePaint.
            canvas.drawLine(left, top, right, top, mLinePaint);
            canvas.drawLine(left, bottom, right, bottom, mLinePaint);
        }
    }

    private class GrayLineDrawer implements GraduationBackgroundDrawer {
        private int left;
        private int top;
        private int right;
        private int bottom;

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Same two lines as LineDrawer, using mLineGrayPaint.
            canvas.drawLine(left, top, right, top, mLineGrayPaint);
            canvas.drawLine(left, bottom, right, bottom, mLineGrayPaint);
        }
    }

    private class DrawableDrawer implements GraduationBackgroundDrawer {

        private Drawable mDrawable;

        DrawableDrawer(Drawable drawable) {
            mDrawable = drawable;
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            // The drawable is stretched to the track rectangle; the paint passed to draw is not
            // used.
            mDrawable.setBounds(left, top, right, bottom);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            mDrawable.draw(canvas);
        }
    }

    public interface TextShowListener {
        /**
         * Returns the caption shown above the indicator. from and to are the scale values around
         * the indicator, with -1 for an open end below the first or past the last mark, and
         * percentage is the fraction of the way from from to to.
         */
        String onRangeChanged(int from, int to, float percentage);
    }
}
