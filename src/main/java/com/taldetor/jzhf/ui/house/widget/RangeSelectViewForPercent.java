/*
 * A custom Android View that shows a horizontal scale of graduation values with one draggable
 * indicator, whose label text comes from a TextShowListener. onMeasure works out the vertical
 * layout and the background band; onSizeChanged turns the graduation values into evenly spaced x
 * positions. onDraw paints the band, tick marks and labels, then the indicator and its text. A
 * value chosen before the first size pass is stored and applied when that pass runs. Touch moves
 * the indicator only if ACTION_DOWN lands near the current indicator bounds.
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
import com.taldetor.jzhf.util.NumberUtil;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 范围选择控件，刻度可以在代码中通过参数数组设置。
 * 有基本的线条样式，也可以自定义刻度背景图片。
 * 可以设置刻度背景上下两条线的偏移距离。
 */
public class RangeSelectViewForPercent extends View {

    private static final String TAG = "RangeSelectView";
    //指示器间距(相对于尺度面板)
    private int indicatorSpace = 20;
    /**
     * Gap in pixels added to the measured height above the graduation labels; read from
     * scaleTextSpace and 0 by default.
     */
    private int textSpace;
    /**
     * 画笔，画刻度
     */
    private TextPaint mTextPaint, mIndicatorPaint;
    /**
     * Produces the indicator text; when it is null, mIndicatorText keeps its last value, which
     * starts empty.
     */
    private TextShowListener mTextShowListener;

    /**
     * 画笔画线
     */
    private Paint mLinePaint;

    /**
     * 滑块
     */
    private Drawable mIndicatorDrawable;
    /**
     * Optional graduationBackground attribute; init uses it to choose between DrawableDrawer and
     * LineDrawer.
     */
    private Drawable mGraduationBackground;
    /**
     * 滑块宽度
     */
    private int mIndicatorWidth;
    /**
     * 滑块区域
     */
    private Region mIndicatorRegion = new Region();

    /**
     * 滑块文字
     */
    private String mIndicatorText = "";

    /**
     * 绘制文字基线点坐标
     */
    private int mIndicatorTextY;

    /**
     * 需要显示的刻度
     */
    private float[] graduations;

    /**
     * 起始刻度x坐标
     */
    private int startGraduationX;
    /**
     * 终点刻度x坐标
     */
    private int endGraduationX;

    /**
     * Pixel distance from the left padding to the first graduation line; if this and
     * endGraduationOffset are both 0 at the first size pass, both become width / (count + 1), e.g.
     * 600 px and 5 graduations give 100.
     */
    private int startGraduationOffset;
    /**
     * Pixel distance from graduationRight back to the last graduation line.
     */
    private int endGraduationOffset;
    /**
     * Raises the top band line from its default one-third point; the result is clamped so it never
     * rises above the indicator's top.
     */
    private int mLineOneOffset;
    /**
     * Lowers the bottom band line from its default two-thirds point; clamped to the indicator's
     * bottom.
     */
    private int mLineTwoOffset;
    /**
     * 所有刻度线x坐标
     */
    private int[] graduationLineX;
    /**
     * Fraction of the band height that tick marks rise from the band bottom; values outside 0..1
     * are reset to 0.5 in init.
     */
    private float graduationPercentage;

    private int graduationTop;
    private int graduationBottom;

    private String mUnit;
    /**
     * Top y of the indicator drawable, computed as indicator text height plus indicatorSpace.
     */
    private int indicatorTopY;

    /**
     * Set on the first onSizeChanged that reaches the graduation step; until then setSelectedNum
     * only stores its value.
     */
    private boolean isSizeConfirmed;
    /**
     * 布局第一次设置选中的值
     */
    private float preSetStartNum = -1;
    private int indicatorCenterX;
    private int graduationLeft;
    private int graduationRight;

    public RangeSelectViewForPercent(Context context) {
        this(context, null);
    }

    public RangeSelectViewForPercent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
        invalidate();
    }
    /**
     * Arrays with fewer than 3 values are ignored and the previous graduations stay in place.
     */
    public void setGraduations(float[] nums) {
        if (nums == null || nums.length <= 2) {
            return;
        }
        graduations = nums;
        // The size may already be final, so the line positions are rebuilt for the new graduations.
        if (getWidth() > 0) {
            // Offsets computed automatically on the first pass were written back to the fields, so
            // this rebuild reuses them rather than recomputing them for the new count.
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }

        // Measuring changes once graduations exist, because onMeasure falls back to the default
        // measure while they are null.
        requestLayout();
        invalidate();
    }

    public RangeSelectViewForPercent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * @param numStr 设置选中的值，取其中的第一个整数
     */
    public void setSelectedNum(String numStr) {
        // Stays -1 when no digits are found or graduations are not usable, which computeStart then
        // treats as a value below the first graduation when the first graduation is above -1.
        float num = -1;
        if (graduations != null && graduations.length > 2) {
            //提取数字正则表达式
            Pattern pattern = Pattern.compile("\\d+");
            //筛选
            Matcher matcher = pattern.matcher(numStr);
            if (matcher.find())
                num = Integer.valueOf(matcher.group());
        }
        if (isSizeConfirmed) {
            computeStart(num);
            invalidate();
        } else {
            preSetStartNum = num;
        }
    }

    /**
     * Only stored; it takes effect only if the first size pass has not run yet, because
     * preSetStartNum is read nowhere else.
     */
    public void setMiddleSelectedNum(float num) {
        preSetStartNum = num;
    }

    /**
     * Maps a value to indicatorCenterX by linear interpolation between the graduation lines around
     * it. With graduations {50, 70, 150, 200} and lines at x {100, 200, 300, 400}, the value 110
     * fails at i=0 (60 is not less than 20) and matches at i=1 (40 < 80). That gives offset 0.5
     * and x 250, and the listener receives (70, 150, 0.5).
     */
    private void computeStart(float mSelectedNum) {

        if (mSelectedNum < graduations[0]) {
            // Below the range the indicator sits halfway between x 0 and the first line, and the
            // listener gets -1 as the start to mean "below".
            indicatorCenterX = graduationLineX[0] >> 1;
            if (mTextShowListener != null) {
                mIndicatorText = mTextShowListener.onRangeChanged(-1f, graduations[0], 0f);
                invalidate();
            }
            return;
        }
        for (int i = 0; i < graduations.length; i++) {
            if (i == graduations.length - 1) {
                // The last index places the indicator halfway between the last line and the view's
                // right edge, with -1 as the end to mean "above".
                indicatorCenterX = graduationLineX[i] + ((getWidth() - graduationLineX[i]) >> 1);
                if (mTextShowListener != null) {
                    mIndicatorText = mTextShowListener.onRangeChanged(graduations[i], -1f, 0f);
                    return;
                }

            } else if (mSelectedNum - graduations[i] < (graduations[i + 1] - graduations[i])) {
                float offset = (mSelectedNum - graduations[i]) / (graduations[i + 1] - graduations[i]);
                // Adding 0.5 before the int cast rounds to the nearest pixel instead of
                // truncating.
                indicatorCenterX = (int) (graduationLineX[i] + (graduationLineX[i + 1] - graduationLineX[i]) * offset + 0.5);
                if (mTextShowListener != null) {
                    mIndicatorText = mTextShowListener.onRangeChanged(graduations[i], graduations[i + 1], offset);
                }
                return;
            }
        }
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeSelectView);
        int defaultTextSize = ScreenHelper.sp2px(context, 13f);
        int defaultTextColor = 0xffDDDDDD;
        int defaultIndicatorTextSize = ScreenHelper.sp2px(context, 15f);
        int defaultIndicatorTextColor = 0xffFA5B03;
        int textSize = typedArray.getDimensionPixelOffset(R.styleable.RangeSelectView_scaleTextSize, defaultTextSize);
        int textColor = typedArray.getColor(R.styleable.RangeSelectView_scaleTextColor, defaultTextColor);
        int indicatorTextSize = typedArray.getDimensionPixelOffset(R.styleable.RangeSelectView_indicatorTextSize, defaultIndicatorTextSize);
        int indicatorTextColor = typedArray.getColor(R.styleable.RangeSelectView_indicatorTextColor, defaultIndicatorTextColor);
        textSpace = typedArray.getDimensionPixelOffset(R.styleable.RangeSelectView_scaleTextSpace, 0);
        indicatorSpace = typedArray.getDimensionPixelOffset(R.styleable.RangeSelectView_indicatorSpace, ScreenHelper.dip2px(context, 3f));
        startGraduationOffset = typedArray.getDimensionPixelOffset(R.styleable.RangeSelectView_startGraduationOffset, 0);
        endGraduationOffset = typedArray.getDimensionPixelOffset(R.styleable.RangeSelectView_endGraduationOffset, 0);
        mLineOneOffset = typedArray.getDimensionPixelOffset(R.styleable.RangeSelectView_lineOneOffset, 0);
        mLineTwoOffset = typedArray.getDimensionPixelOffset(R.styleable.RangeSelectView_lineTwoOffset, 0);
        // Default 0.5 makes tick marks cover the lower half of the band.
        graduationPercentage = typedArray.getFloat(R.styleable.RangeSelectView_graduationPercentage, 0.5f);

        mIndicatorDrawable = typedArray.getDrawable(R.styleable.RangeSelectView_indicatorDrawable);
        mGraduationBackground = typedArray.getDrawable(R.styleable.RangeSelectView_graduationBackground);
        int linecolor = typedArray.getColor(R.styleable.RangeSelectView_graduationLineColor, 0xffe6e6e6);
        mUnit = typedArray.getString(R.styleable.RangeSelectView_rangeUnit);

        typedArray.recycle();

        if (graduationPercentage > 1 || graduationPercentage < 0) {
            graduationPercentage = 0.5f;
        }
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Graduation labels are centred on their line x.
        mTextPaint.setStyle(Paint.Style.STROKE);

        mIndicatorPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint.setTextSize(indicatorTextSize);
        mIndicatorPaint.setColor(indicatorTextColor);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(1);
        mLinePaint.setColor(linecolor);

        if (mGraduationBackground == null) {
            graduationBackgroundDrawer = new LineDrawer();
        } else {
            graduationBackgroundDrawer = new DrawableDrawer(mGraduationBackground);
        }

        // The indicator drawable is required; its intrinsic width drives the layout, the drawing
        // bounds and the drag clamping.
        if (mIndicatorDrawable == null) {
            throw new RuntimeException("RangeSelectView 必须设置指示器图片");
        }
        mIndicatorWidth = mIndicatorDrawable.getIntrinsicWidth();

        // Supplies sample graduations so the layout editor preview has a scale to draw.
        if (isInEditMode()) {
            int[] data = new int[]{50, 70, 150, 200};
            float[] nums = new float[data.length];
            for (int i = 0; i < data.length; i++) {
                nums[i] = data[i];
            }
            graduations = nums;
        }
    }

    public void setTextShowListener(TextShowListener textShowListener) {
        mTextShowListener = textShowListener;
    }

    /**
     * Height is the sum of padding, indicator text height, indicatorSpace, indicator height,
     * textSpace and label height. Width falls back to 200 px unless the spec is EXACTLY, so an
     * AT_MOST limit is not used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //若未设置刻度，直接显示。
        if (graduations == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int defaultWidth = 200;
        int allTextHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int contentHeight = getPaddingTop() + getPaddingBottom();

        //滑块的默认宽高
        int indicatorWidth = mIndicatorWidth;
        int indicatorHeight = mIndicatorDrawable.getIntrinsicHeight();

        //滑块显示文字的字体度量
        Paint.FontMetrics mIndicatorFontMetrics = mIndicatorPaint.getFontMetrics();

        //滑块文字的默认高度
        int indicatorTextHeight = (int) (mIndicatorFontMetrics.bottom - mIndicatorFontMetrics.top);

        //加上滑块文字的高度
        contentHeight += indicatorTextHeight;

        //加上滑块的高度
        contentHeight += indicatorSpace + indicatorHeight;

        //刻度上的字体度量
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();

        //刻度文字的高度
        int textHeight = (int) (fontMetrics.bottom - fontMetrics.top);

        //加上刻度文字的高度
        contentHeight += textSpace + textHeight;

        allTextHeight = contentHeight;

        // Baseline of the indicator text, placed below the top padding by the font's descent minus
        // top.
        mIndicatorTextY = (int) (mIndicatorFontMetrics.descent - mIndicatorFontMetrics.top + getPaddingTop());

        indicatorTopY = indicatorTextHeight + indicatorSpace;

        // The band starts one eighth of the indicator width past the left padding.
        graduationLeft = getPaddingLeft() + (indicatorWidth >> 3);
        // The band defaults to the middle third of the indicator drawable; e.g. height 60 and
        // indicatorTopY 40 give top 60 and bottom 80 before the line offsets are applied.
        graduationTop = indicatorTopY + (indicatorHeight / 3) - mLineOneOffset;
        if (graduationTop < indicatorTopY) {
            graduationTop = indicatorTopY;
        }
        graduationBottom = indicatorTopY + ((indicatorHeight / 3) << 1) + mLineTwoOffset;
        if (graduationBottom > indicatorTopY + indicatorHeight) {
            graduationBottom = indicatorTopY + indicatorHeight;
        }

        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = defaultWidth;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = allTextHeight;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A height equal to the padding alone leaves no content, so nothing is laid out.
        if (h == getPaddingBottom() + getPaddingTop()) {
            return;
        }

        int contentWidth = mIndicatorWidth;
        // Content width less one indicator width, used only for the automatic graduation offsets.
        int width = getWidth() - getPaddingRight() - getPaddingLeft() - contentWidth;
        // Half an indicator width is kept free on the right so the indicator can centre on the
        // band's end.
        graduationRight = getWidth() - getPaddingRight() - (contentWidth >> 1);

        if (graduations == null) {
            return;
        }

        if (startGraduationOffset == 0 && endGraduationOffset == 0) {
            startGraduationOffset = width / (graduations.length + 1);
            endGraduationOffset = startGraduationOffset;
        }


        startGraduationX = startGraduationOffset + getPaddingLeft();
        endGraduationX = graduationRight - endGraduationOffset;
        int space = (endGraduationX - startGraduationX) / (graduations.length - 1);

        graduationLineX = new int[graduations.length];
        for (int i = 0; i < graduationLineX.length; i++) {
            graduationLineX[i] = startGraduationX + i * space;
        }

        //确定view的大小后再设置选中值
        if (!isSizeConfirmed) {
            isSizeConfirmed = true;
            if (preSetStartNum == -1) {
                indicatorCenterX = startGraduationX;
                if (mTextShowListener != null) {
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
        // The background goes first so the indicator and its text are painted over the scale.
        drawGraduation(canvas);
        drawIndicator(canvas);
    }

    private void drawIndicator(Canvas canvas) {
        int halfWidth = mIndicatorWidth >> 1;
        // The drawable is sized to its intrinsic height and to twice half its width, so an odd
        // width loses one pixel.
        mIndicatorDrawable.setBounds(indicatorCenterX - halfWidth, indicatorTopY,
                indicatorCenterX + halfWidth, indicatorTopY +
                        mIndicatorDrawable.getIntrinsicHeight());
        mIndicatorDrawable.draw(canvas);
        drawText(canvas);
    }

    /**
     * Keeps the indicator text inside the view: it is left-aligned at the left padding or
     * right-aligned at the right padding when centred text would cross an edge. The alignment is
     * set on every draw because the paint is shared between calls.
     */
    private void drawText(Canvas canvas) {
        int stringWidth = (int) mIndicatorPaint.measureText(mIndicatorText);
        if (indicatorCenterX - (stringWidth >> 1) < getPaddingLeft()) {
            mIndicatorPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mIndicatorText, getPaddingLeft(), mIndicatorTextY, mIndicatorPaint);
        } else if (indicatorCenterX + (stringWidth >> 1) > (getWidth() - getPaddingLeft())) {
            mIndicatorPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mIndicatorText, getWidth() - getPaddingRight(), mIndicatorTextY, mIndicatorPaint);
        } else {
            mIndicatorPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mIndicatorText, indicatorCenterX, mIndicatorTextY, mIndicatorPaint);
        }
    }


    private void drawGraduation(Canvas canvas) {
        // The band is drawn before the null check, so it appears even before any line positions
        // exist.
        graduationBackgroundDrawer.setBounds(graduationLeft, graduationTop, graduationRight,
                graduationBottom);
        graduationBackgroundDrawer.draw(canvas, mLinePaint);

        if (graduationLineX == null) {
            return;
        }

        //y坐标
        int lineY = graduationBottom - ((int) ((graduationBottom - graduationTop) * graduationPercentage));

        //文字的y坐标
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // The label baseline is set so the font's bottom meets the view's bottom edge.
        int textY = (int) (getHeight() - fontMetrics.bottom);

        for (int i = 0; i < graduationLineX.length; i++) {
            canvas.drawLine(graduationLineX[i], lineY, graduationLineX[i], graduationBottom,
                    mLinePaint);
            // Each label is the value passed through NumberUtil.rvZeroAndDot with mUnit appended.
            String graduationText = NumberUtil.rvZeroAndDot(graduations[i] + "") + mUnit;
            canvas.drawText(graduationText, graduationLineX[i], textY, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Rect indicatorRect = mIndicatorDrawable.getBounds();
                //扩大可触摸区域
                int left = indicatorRect.left - ScreenHelper.dip2px(getContext(), 10f);
                int right = indicatorRect.right + ScreenHelper.dip2px(getContext(), 10f);
                mIndicatorRegion.set(left, indicatorRect.top, right, indicatorRect.bottom);
                int x = (int) event.getX();
                int y = (int) event.getY();
                return mIndicatorRegion.contains(x, y);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                x = (int) event.getX();
                int halfIndicatorWidth = mIndicatorWidth >> 1;
                // Clamps the centre so the whole indicator stays between the paddings.
                indicatorCenterX = getMediumNum(x, getPaddingLeft() + halfIndicatorWidth,
                        getWidth() - getPaddingRight() - halfIndicatorWidth);
                onIndicatorPositionChanged(indicatorCenterX);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Converts an indicator x back into a segment and a pixel fraction, using the gap between the
     * first two lines for every segment because the lines are evenly spaced. With lines at 100,
     * 200, 300, 400, x 250 gives (70, 150, 0.5) and x 430 gives (200, -1, 0.3). An x more than one
     * gap past the last line changes nothing.
     */
    private void onIndicatorPositionChanged(int indicatorX) {
        if (graduationLineX == null || graduationLineX.length < 2) {
            return;
        }
        // At or left of the first line the text shows the "below first graduation" range.
        if (indicatorX <= graduationLineX[0]) {
            if (mTextShowListener != null) {
                mIndicatorText = mTextShowListener.onRangeChanged(-1f, graduations[0], 0f);
            }
            return;
        }
        int gapX = graduationLineX[1] - graduationLineX[0];
        for (int i = 0; i < graduationLineX.length; i++) {
            int diff = indicatorX - graduationLineX[i];

            if (diff < gapX) {
                if (mTextShowListener != null) {
                    if (i == graduationLineX.length - 1) {
                        mIndicatorText = mTextShowListener.onRangeChanged(graduations[i], -1f,
                                (float) diff / gapX);
                    } else {
                        mIndicatorText = mTextShowListener.onRangeChanged(graduations[i], graduations[i + 1], (float) diff / gapX);
                    }
                }
                return;
            }
        }
    }

    /**
     * Clamps num into [min, max]; if min exceeds max, max is returned.
     */
    private int getMediumNum(int num, int min, int max) {
        return Math.min(Math.max(num, min), max);
    }

    /**
     * Strategy for painting the graduation band, picked once in init from whether a background
     * drawable was given.
     */
    private interface GraduationBackgroundDrawer {
        void setBounds(int left, int top, int right, int bottom);

        void draw(Canvas canvas, Paint paint);
    }

    private GraduationBackgroundDrawer graduationBackgroundDrawer;

    /**
     * Stretches the background drawable over the band and ignores the paint argument.
     */
    private class DrawableDrawer implements GraduationBackgroundDrawer {

        private Drawable mDrawable;

        DrawableDrawer(Drawable drawable) {
            mDrawable = drawable;
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            mDrawable.setBounds(left, top, right, bottom);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            mDrawable.draw(canvas);
        }
    }

    /**
     * Draws only the band's top and bottom edges as horizontal lines, using the view's mLinePaint.
     */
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
            canvas.drawLine(left, top, right, top, mLinePaint);
            canvas.drawLine(left, bottom, right, bottom, mLinePaint);
        }
    }

    /**
     * The returned string becomes the indicator text. The offset is a value fraction when set from
     * code and a pixel fraction while dragging.
     */
    public interface TextShowListener {
        /**
         * 当范围发生变化时修改指示器的显示值
         *
         * @param startNum 开始的值，-1代表为小于多少
         * @param endNum   结束的值，-1代表大于多少
         * @param offset   滑动距离两边刻度的比
         */
        String onRangeChanged(float startNum, float endNum, float offset);
    }

    /**
     * On every ACTION_DOWN the parent, such as a scroll container, is asked not to intercept the
     * gesture, even when the touch misses the indicator. This is released again on up or cancel.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
