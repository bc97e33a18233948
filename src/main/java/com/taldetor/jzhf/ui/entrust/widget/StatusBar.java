/*
 * Draws a horizontal progress row of nodeNumber circle bitmaps joined by lines, with an optional
 * label centered under each circle. Nodes whose index is below endNode use the blue bitmap and the
 * color from R.color.orange; the rest use the gray bitmap and gray color. Callers set the node
 * count, labels and listener, then call setEndNode, which redraws and reports the change to the
 * listener. Circle size and one text height are measured once in init, and both onMeasure and
 * onDraw use them.
 */
package com.taldetor.jzhf.ui.entrust.widget;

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

    private static final String TAG = "StatusBarView";

    private Bitmap circleBlueBitmap;
    private Bitmap circleGrayBitmap;

    private int circleWidth;
    private int circleHeight;

    private int greenColor;
    private int grayColor;

    private Paint mPaint;
    private Paint mTextPaint;

    private Rect textBounds;
    private int textHeight;

    private String[] textArray;

    /**
     * Number of circles drawn; setNodeNumber never lets it drop below 1.
     */
    private int nodeNumber = 2;
    /**
     * Nodes with an index below this value are drawn as reached, so 1 marks only the first node.
     */
    private int endNode = 1;

    private OnEndNodeChangedListener listener;

    public StatusBar(Context context) {
        this(context,null);
    }

    public StatusBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){
        mPaint = new Paint();
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        mTextPaint.setTextSize(ScreenHelper.sp2px(getContext(),14f));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        textBounds = new Rect();
        // Text height comes from the bounds of the fixed TAG string, not the labels, so the
        // measured height does not change when setTextArray is called.
        mTextPaint.getTextBounds(TAG,0,TAG.length(),textBounds);
        textHeight = textBounds.bottom - textBounds.top;

        circleBlueBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_status_circle_bule);
        circleGrayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_status_circle_gray);

        circleWidth = circleBlueBitmap.getWidth();
        circleHeight = circleBlueBitmap.getHeight();

        greenColor = ContextCompat.getColor(getContext(), R.color.orange);
        grayColor = ContextCompat.getColor(getContext(),R.color.status_bar_gray);
    }

    /**
     * There is no range check: a value above nodeNumber marks every node reached, and 0 or less
     * marks none. The listener receives the new endNode and the current nodeNumber.
     */
    public void setEndNode(int endNode) {
        this.endNode = endNode;
        invalidate();

        if (listener != null){
            listener.onEndNodeChanged(endNode,nodeNumber);
        }
    }

    public void setNodeNumber(int nodeNumber) {
        // Values below 1 are ignored. There is no invalidate here, so a new count appears only on
        // the next redraw.
        if (nodeNumber < 1) return;
        this.nodeNumber = nodeNumber;
    }

    public void setOnEndNodeChangedListener(OnEndNodeChangedListener listener){
        this.listener = listener;
    }

    public void setTextArray(String[]  textArray) {
        this.textArray = textArray;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The minimum width fits two circles and a 30 px gap. The minimum height stacks the
        // circle, a 10 dp gap and one line of text.
        int minDefaultWidth = 2 * circleWidth + 30;

        int minDefaultHeight = circleHeight + ScreenHelper.dip2px(getContext(),10f) + textHeight;


        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = minDefaultWidth;
        int height = minDefaultHeight;

        // With UNSPECIFIED the minimum size is kept; with AT_MOST the smaller of the minimum and
        // the limit is used.
        if (widthMode == MeasureSpec.EXACTLY){
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST){
            width = Math.min(minDefaultWidth, widthSize);
        }

        if (heightMode == MeasureSpec.EXACTLY){
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST){
            height = Math.min(minDefaultHeight, heightSize);
        }

        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (nodeNumber < 1) return;

        // half widths of the first and last labels, so the labels fit inside the view
        int firstNodeSize = 0;
        int lastNodeSize = 0;

        int margin;

        // A label array shorter than nodeNumber leaves lastNodeSize at 0.
        if (textArray != null && textArray.length > 0){
            mTextPaint.getTextBounds(textArray[0],0, textArray[0].length(), textBounds);
            firstNodeSize = (textBounds.right - textBounds.left)/2;

            if (textArray.length >= nodeNumber){
                mTextPaint.getTextBounds(textArray[nodeNumber-1],0, textArray[nodeNumber-1].length(), textBounds);
                lastNodeSize = (textBounds.right - textBounds.left)/2;
            }
        }

        // Gap between circles after reserving half of the first and last labels. For example,
        // width 400, circleWidth 40, 3 nodes and half-widths 20 and 30 give (400-120-20-30)/2 =
        // 115, so circles start at x 20, 175 and 330.
        margin = nodeNumber > 1
                ? (getWidth() - circleWidth * nodeNumber - firstNodeSize -lastNodeSize)/(nodeNumber-1)
                : 0;

        for (int i = 0;i<nodeNumber;i++){

            Bitmap bitmap;

            if (i<endNode){
                mPaint.setColor(greenColor);
                mTextPaint.setColor(greenColor);
                bitmap = circleBlueBitmap;
            }
            else {
                mPaint.setColor(grayColor);
                mTextPaint.setColor(grayColor);
                bitmap = circleGrayBitmap;
            }
            // Circle i starts at i*(circleWidth+margin)+firstNodeSize.
            canvas.drawBitmap(bitmap,i*circleWidth+margin*i+firstNodeSize,0,mPaint);

            if (i >0 && i<=nodeNumber-1){
                mPaint.setStrokeWidth(ScreenHelper.dip2px(getContext(),1f));
                // The segment runs from the right edge of circle i-1 to the left edge of circle i
                // at half the circle height. It takes node i's color, so the line into a reached
                // node is colored.
                canvas.drawLine(i*circleWidth+margin*(i-1)+firstNodeSize,circleHeight/2,(circleWidth+margin)*i+firstNodeSize,circleHeight/2,mPaint);
            }

            if (textArray != null && textArray.length > i){
                // With center alignment, x is margin*i+(2i+1)*(circleHeight/2)+firstNodeSize, the
                // circle's center when the bitmap is square. The baseline sits 10 dp plus half a
                // text height below the circle.
                canvas.drawText(textArray[i],margin*i+(2*i+1)*(circleHeight/2)+firstNodeSize,circleHeight + ScreenHelper.dip2px(getContext(),10f) + textHeight/2,mTextPaint);
            }
        }

    }

    public interface OnEndNodeChangedListener{
        void onEndNodeChanged(int endNode,int nodeNumber);
    }

}
