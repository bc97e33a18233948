/*
 * Draws a ring chart: a gray full circle stroked at width circleSize, with coloured arcs from a
 * list of TaxCircleModel drawn over it. XML attributes supply the title strings, the maximum
 * progress and the sizes. onMeasure caches the view size and derives the circle centre and radius,
 * which onDraw and houseLoanDraw then read. setArcProportion and the two setTaxRollValue overloads
 * turn shares into start angles and spans beginning at the top of the ring, and setTaxCircleModels
 * supplies the list that onDraw iterates.
 */
package com.taldetor.jzhf.ui.account.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.TaxCircleModel;

import java.util.ArrayList;

/**
 * 用于显示比例
 */

public class ShowRateRoundView extends SurfaceView {

    private boolean mark = false;
    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so 270 degrees is the top of the
     * circle.
     */
    private float START_ANGLE = 270;
    private float oneStart;
    private float oneEnd;

    private float twoStart;
    private float twoEnd;

    private float threeStart;
    private float threeEnd;

    private float fourStart;
    private float fourEnd;

    /**
     * maxProgress 最大进度，默认为100
     * currentProgress 当前进度
     * endAngle 结束时的角度
     * circleSize 环形的大小
     * progressWordSize 显示百分比的字体的大小
     * typeWordSize 环形下面显示申请类型的字体的大小
     * showProgress 显示百分比
     * pageType 根据布局样式显示
     */
    private float maxProgress;
    private float currentProgress;
    private float endAngle;
    private Float circleSize;
    private Float progressWordSize;
    private Float typeWordSize;
    private float circlePointX, circlePointY, circleRadius;
    private float currentViewWidth, currentViewHeight;
    private String showProgress;
    private int pageType;

    private String bottomTitle;
    private Paint mPaint;

    public ShowRateRoundView(Context context) {
        this(context, null);
    }

    public ShowRateRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowRateRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // SurfaceView turns drawing off, and the ring is drawn in onDraw.
        setWillNotDraw(false);
        // Numeric attributes that are absent fall back to 100, 70, 15 and 18, and absent strings
        // stay null.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundViewAttribute);
        bottomTitle = typedArray.getString(R.styleable.RoundViewAttribute_bottomTitle);
        showProgress = typedArray.getString(R.styleable.RoundViewAttribute_showProgress);

        maxProgress = typedArray.getFloat(R.styleable.RoundViewAttribute_maxProgress, 100);
        circleSize = typedArray.getFloat(R.styleable.RoundViewAttribute_circleSize, 70);
        progressWordSize = typedArray.getFloat(R.styleable.RoundViewAttribute_progressWordSize, 15);
        typeWordSize = typedArray.getFloat(R.styleable.RoundViewAttribute_typeWordSize, 18);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // Recycled only after every read, because a TypedArray must not be used after recycle.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The circle geometry is recomputed right after both sizes are measured, so it always
        // follows the latest measurement.
        setMeasuredDimension(measure(widthMeasureSpec, true), measure(heightMeasureSpec, false));
        countCirclePosition();
    }

    /**
     * Under EXACTLY the offered size is used unchanged. Otherwise the size starts as the suggested
     * minimum plus the padding on that axis; under AT_MOST the width takes the larger of that and
     * the offered size, and the height takes the smaller. Under UNSPECIFIED the cached
     * currentViewWidth or currentViewHeight keeps its earlier value.
     */
    private int measure(int origin, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(origin);
        int val = MeasureSpec.getSize(origin);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingBottom() + getPaddingTop();

        if (mode == MeasureSpec.EXACTLY) {
            result = val;
            if (isWidth) {
                currentViewWidth = val;
            } else {
                currentViewHeight = val;
            }
        } else {
            result = isWidth ? getSuggestedMinimumWidth() + padding : getSuggestedMinimumHeight() + padding;
            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) {
                    result = Math.max(result, val);
                    currentViewWidth = result;
                } else {
                    result = Math.min(result, val);
                    currentViewHeight = result;
                }
            }
        }
        return result;
    }

    private void countCirclePosition() {
        // A 400 px wide view gets centre x 200 and radius 150, leaving 50 px on each side. The
        // height only sets the vertical centre.
        circleRadius = currentViewWidth / 2 - 50;
        circlePointX = currentViewWidth / 2;
        circlePointY = currentViewHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        super.onDraw(canvas);

        // The gray ring is a full circle at the current stroke width, and arcs drawn after it
        // cover it where they fall.
        Path drawPath = new Path();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(circleSize);
        mPaint.setColor(Color.GRAY);
        drawPath.addCircle(circlePointX, circlePointY, circleRadius,
                Path.Direction.CCW);
        canvas.drawPath(drawPath, mPaint);

        // With no model list set, only the gray ring appears.
        if (null != taxCircleModels) {
            for (TaxCircleModel circleModel : taxCircleModels) {
                houseLoanDraw(canvas, circleModel.getColor(), circleModel.getStartdegree(), circleModel.getEndegree());
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The third
     * argument of addArc is a sweep measured from start, so end acts as a length in degrees: start
     * 270 and end 90 draw the quarter from the top round to 3 o'clock.
     */
    private void houseLoanDraw(Canvas canvas, String coclor, float start, float end){
        mPaint.setColor(Color.parseColor(coclor));
        Path dPath = new Path();
        RectF rectF = new RectF(circlePointX - circleRadius, circlePointY - circleRadius,
                circlePointX + circleRadius, circlePointY + circleRadius);
        dPath.addArc(rectF, start, end);
        canvas.drawPath(dPath, mPaint);
    }

    //根据比例，计算结束时的角度
    private void countCurrentProgress(float maxProgress, float currentProgress) {
        // For example, 25 of a maximum of 100 gives 90 degrees.
        endAngle = (currentProgress / maxProgress) * 360;
    }

    /**
     * 根据所占比例，设置绘制弧形比例
     * (用于抵押贷款)
     */
    public void setArcProportion(int pageType,float loanProportion,float houseHoldProportion) {
        this.pageType = pageType;
        // Loan 3 and household 1 give count 4, a 270 degree span from 270, and a 90 degree span
        // starting at 540, which points the same way as 180. If both shares are 0, the float
        // division yields NaN angles instead of throwing.
        float count = loanProportion + houseHoldProportion;
        float loanAngle = (loanProportion / count) * 360;

        oneStart = START_ANGLE;
        oneEnd = loanAngle;

        twoStart = START_ANGLE + loanAngle;
        twoEnd = (houseHoldProportion / count) * 360;
        invalidate();
    }

    /**
     * 根据所占比例，设置绘制弧形比例
     * (用于纳税)
     */
    public void setTaxRollValue(int pageType,float A,float B,float C) {
        this.pageType = pageType;
        // The locals oneEnd and twoEnd shadow the fields, hence the this. prefixes below. A 1, B 1
        // and C 2 give count 4, spans of 90, 90 and 180, and starts of 270, 360 and 450.
        float count = A + B + C;
        float oneEnd = (A / count) * 360;
        float twoEnd = (B / count) * 360;

        this.oneStart = START_ANGLE;
        this.oneEnd = oneEnd;

        this.twoStart = START_ANGLE + oneEnd;
        this.twoEnd = twoEnd;

        this.threeStart = START_ANGLE + oneEnd + twoEnd;
        this.threeEnd = (C / count) * 360;
        invalidate();
    }

    /**
     * 根据所占比例，设置绘制弧形比例
     */
    public void setTaxRollValue(int pageType,float A,float B,float C,float D) {
        this.pageType = pageType;
        // Each start is the previous start plus the previous span. With all four shares at 1, each
        // span is 90 and the starts are 270, 360, 450 and 540.
        float count = A + B + C + D;
        float oneEnd = (A / count) * 360;
        float twoEnd = (B / count) * 360;
        float threeEnd = (C / count) * 360;

        this.oneStart = START_ANGLE;
        this.oneEnd = oneEnd;

        this.twoStart = START_ANGLE + oneEnd;
        this.twoEnd = twoEnd;

        this.threeStart = START_ANGLE + oneEnd + twoEnd;
        this.threeEnd = threeEnd;

        this.fourStart = START_ANGLE + oneEnd + twoEnd + threeEnd;
        this.fourEnd = (D / count) * 360;
        invalidate();
    }

    private ArrayList<TaxCircleModel> taxCircleModels;
    public void setTaxCircleModels(ArrayList<TaxCircleModel> models){
        // The list is kept by reference, so later changes to it show on the next redraw. Passing
        // null skips invalidate, so arcs already on screen stay until something else redraws the
        // view.
        this.taxCircleModels = models;
        if (null != taxCircleModels){
            invalidate();
        }
    }
}
