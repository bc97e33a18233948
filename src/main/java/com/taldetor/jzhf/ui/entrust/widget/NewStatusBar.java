/*
 * Draws a row of four progress nodes, each an icon with a label under it, joined by lines. Nodes
 * below endNode use the reached ("blue") icons and colors, and the rest use the gray set. The
 * constructor reads type, colors and text size from XML, then init decodes one icon set (customer
 * or house) with its label array and takes the node size from the first icon. setEndNode, setType,
 * setColor and setComplaints change state and redraw. In complaints mode the row is cut to
 * endNode+1 nodes and the last node shows a supplied bitmap, text and color.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

public class NewStatusBar extends View {

    private static final String TAG = "StatusBarView";
    /**
     * Node count used by init's decode loops and reported as the total to the listener outside
     * complaints mode; every drawable array below holds four entries to match it.
     */
    private static final int nodeNumber = 4;
    /**
     * These arrays can take their length from static arrays declared further down because static
     * initializers run before any instance field initializer.
     */
    private Bitmap[] customerBlueBitmaps = new Bitmap[CUSTOMER_DRAWABLES_BLUE.length];
    private Bitmap[] customerGrayBitmaps = new Bitmap[CUSTOMER_DRAWABLES_GRAY.length];

    /**
     * Icon for node i of the customer type; index i lines up with label i of
     * buy_and_wanted_status, and this set is drawn for reached nodes.
     */
    private static int[] CUSTOMER_DRAWABLES_BLUE = {R.drawable.icon_order_green, R.drawable
            .icon_recommend, R.drawable.icon_look, R.drawable.icon_makedeal_green};
    private static int[] CUSTOMER_DRAWABLES_GRAY = {R.drawable.icon_order_gray, R.drawable
            .icon_recommend_gray, R.drawable.icon_look_gray, R.drawable.icon_makedeal_gray};
    /**
     * Set only through setComplaints; when true, onDraw draws endNode+1 nodes and replaces the
     * last one with the complaints bitmap and text.
     */
    private boolean isComplaints = false;

    private static int[] HOUSE_DRAWABLES_BLUE = {R.drawable.icon_order_green, R.drawable
            .icon_look_house_green, R.drawable.icon_entrust_green, R.drawable.icon_makedeal_green};
    private static int[] HOUSE_DRAWABLES_GRAY = {R.drawable.icon_order_gray, R.drawable
            .icon_look_house_gray, R.drawable.icon_entrust_gray, R.drawable.icon_makedeal_gray};

    public static final String TYPE_CUSTOMER = "customer";
    public static final String TYPE_HOUSE = "house";
    private Bitmap[] houseBlueBitmaps = new Bitmap[HOUSE_DRAWABLES_BLUE.length];
    private Bitmap[] houseGrayBitmaps = new Bitmap[HOUSE_DRAWABLES_GRAY.length];
    private String[] textArray;

    private Paint mPaint;
    private Paint mTextPaint;
    private Rect textBounds;
    private String entrustType;
    /**
     * Count of reached nodes: onDraw draws indices below this value in the reached style. The
     * default of 1 marks only the first node.
     */
    private int endNode = 1;

    private int textHeight;
    /**
     * -1 means "not taken yet"; init copies the first decoded blue icon's size here and all nodes
     * are laid out with it. Nothing resets them, so later init calls keep the first size.
     */
    private int circleWidth = -1;
    private int circleHeight = -1;
    /**
     * Size in sp, read as an integer attribute with a default of 14 and converted to pixels in
     * init.
     */
    private int textSize;

    private int greenColor;
    private int grayColor;
    private int textGreenColor;
    private int textGrayColor;

    private OnEndNodeChangedListener listener;

    public NewStatusBar(Context context) {
        this(context, null);
    }

    public NewStatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With the one-argument constructor attrs is null, so every read falls back to its default
        // and entrustType is null, which init treats as house.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewStatusBar);
        entrustType = typedArray.getString(R.styleable.NewStatusBar_entrustType);
        greenColor = typedArray.getColor(R.styleable.NewStatusBar_greenColor, ContextCompat
                .getColor(getContext(), R.color.blue_text));
        grayColor = typedArray.getColor(R.styleable.NewStatusBar_grayColor, ContextCompat
                .getColor(getContext(), R.color.status_bar_gray));
        textGreenColor = typedArray.getColor(R.styleable.NewStatusBar_textGreenColor, ContextCompat
                .getColor(getContext(), R.color.blue_text));
        textGrayColor = typedArray.getColor(R.styleable.NewStatusBar_textGrayColor, ContextCompat
                .getColor(getContext(), R.color.status_bar_gray));
        textSize = typedArray.getInteger(R.styleable.NewStatusBar_statusTextSize, 14);
        typedArray.recycle();

        // init depends on textSize and entrustType, so it must run after the attributes are read.
        init();
    }

    /**
     * Rebuilds both paints, measures the text height and decodes the four icons plus labels for
     * the current type. Because setType and setColor also call it, each of those calls decodes the
     * bitmaps again.
     */
    public void init() {

        mPaint = new Paint();
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        mTextPaint.setTextSize(ScreenHelper.sp2px(getContext(), textSize));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        textBounds = new Rect();
        // Height is measured on the fixed TAG string rather than a label, so it depends only on
        // the paint size and not on label content.
        mTextPaint.getTextBounds(TAG, 0, TAG.length(), textBounds);
        textHeight = textBounds.bottom - textBounds.top;
        // A null entrustType is switched as house, since a switch on a null String throws. Any
        // value other than customer is drawn as house.
        switch (entrustType == null ? TYPE_HOUSE : entrustType) {
            case TYPE_CUSTOMER:
                for (int i = 0; i < nodeNumber; i++) {
                    customerBlueBitmaps[i] = BitmapFactory.decodeResource(getResources(),
                            CUSTOMER_DRAWABLES_BLUE[i]);
                    customerGrayBitmaps[i] = BitmapFactory.decodeResource(getResources(),
                            CUSTOMER_DRAWABLES_GRAY[i]);
                    if (circleWidth == -1 || circleHeight == -1) {
                        circleWidth = customerBlueBitmaps[i].getWidth();
                        circleHeight = customerBlueBitmaps[i].getHeight();
                    }
                }
                // onDraw draws only as many labels as this array holds, and never more than
                // nodeCount.
                textArray = getResources().getStringArray(R.array.buy_and_wanted_status);
                break;
            case TYPE_HOUSE:
            default:
                for (int i = 0; i < nodeNumber; i++) {
                    houseBlueBitmaps[i] = BitmapFactory.decodeResource(getResources(),
                            HOUSE_DRAWABLES_BLUE[i]);
                    houseGrayBitmaps[i] = BitmapFactory.decodeResource(getResources(),
                            HOUSE_DRAWABLES_GRAY[i]);
                    if (circleWidth == -1 || circleHeight == -1) {
                        circleWidth = houseBlueBitmaps[i].getWidth();
                        circleHeight = houseBlueBitmaps[i].getHeight();
                    }
                }
                textArray = getResources().getStringArray(R.array.sale_and_lease_status);
                break;
        }

    }

    /**
     * Notifies the listener with (endNode, total), where total is endNode+1 in complaints mode and
     * 4 otherwise. For example, endNode 2 reports (2, 4) normally and (2, 3) in complaints mode.
     */
    public void setEndNode(int endNode) {
        this.endNode = endNode;
        invalidate();
        if (this.listener != null) {
            if (isComplaints) {
                listener.onEndNodeChanged(endNode, endNode + 1);
            } else {
                listener.onEndNodeChanged(endNode, nodeNumber);
            }
        }
    }

    public void setOnEndNodeChangedListener(OnEndNodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred width fits two icons plus 30 px; preferred height is icon + 10 dp gap + text
        // height, the same stack onDraw uses. Example: 40 px icon, 3x density, text 42 px gives
        // 110 by 112.
        int tempMeasureWidth = circleWidth * 2 + 30;
        int tempMeasureHeight = circleHeight + ScreenHelper.dip2px(getContext(), 10) + textHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;
        // EXACTLY takes the given size, AT_MOST caps the preferred size, and UNSPECIFIED uses the
        // preferred size as is.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(tempMeasureWidth, widthSize);
        } else {
            width = tempMeasureWidth;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(tempMeasureHeight, heightSize);
        } else {
            height = tempMeasureHeight;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Switches icons and labels by rerunning init; no layout is requested, so the previously
     * measured size stays.
     */
    public void setType(String type) {
        this.entrustType = type;
        init();
        invalidate();
    }

    /**
     * colorEnd becomes the reached color for the icon paint and lines, and colorStart the
     * unreached one; text colors are left as they were.
     */
    public void setColor(int colorEnd, int colorStart) {
        this.greenColor = colorEnd;
        this.grayColor = colorStart;
        init();
        invalidate();
    }

    /**
     * Enabling needs non-empty text and a positive resId, otherwise the call is ignored and the
     * earlier state kept. The bitmap is decoded only when resId differs from the last one.
     * Disabling clears just the flag and keeps the stored bitmap and text.
     */
    public void setComplaints(boolean isComplaints, String complaintsText,
            int complaintsTextColor, int resId) {

        if (isComplaints) {
            if (TextUtils.isEmpty(complaintsText) || resId <= 0) {
                return;
            }
            this.isComplaints = true;
            if (mComplaintsBitmapId != resId) {
                mComplaintsBitmapId = resId;
                mComplaintsBitmap = BitmapFactory.decodeResource(getResources(),
                        mComplaintsBitmapId);
            }
            mComplaintsText = complaintsText;
            mComplaintsTextColor = complaintsTextColor;

            invalidate();

        } else {
            this.isComplaints = false;
            invalidate();
        }

    }

    /**
     * 投诉 状态
     */
    private Bitmap mComplaintsBitmap;
    private String mComplaintsText;
    private int mComplaintsTextColor;
    private int mComplaintsBitmapId;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Outside complaints mode this is the type's icon count (4); in complaints mode it is
        // endNode+1, so the complaints node sits right after the last reached node.
        int nodeCount = nodeNumber;
        if (isComplaints) {
            nodeCount = this.endNode + 1;
        } else {
            if (TYPE_CUSTOMER.equals(entrustType)) {
                nodeCount = CUSTOMER_DRAWABLES_BLUE.length;
            } else {
                nodeCount = HOUSE_DRAWABLES_BLUE.length;
            }
        }
        int textWidth = 0;
        int lastTextWidth = 0;

        // textWidth and lastTextWidth are half widths of the first and last labels. They serve as
        // left and right margins so centered labels at both ends stay inside the view.
        if (textArray != null && textArray.length > 0) {
            mTextPaint.getTextBounds(textArray[0], 0, textArray[0].length(), textBounds);
            textWidth = (textBounds.right - textBounds.left) / 2;
            if (isComplaints) {
                mTextPaint.getTextBounds(mComplaintsText, 0, mComplaintsText.length(), textBounds);
                lastTextWidth = (textBounds.right - textBounds.left) / 2;
            } else if (textArray.length >= nodeCount) {
                mTextPaint.getTextBounds(textArray[nodeCount - 1], 0, textArray[nodeCount - 1]
                        .length(), textBounds);
                lastTextWidth = (textBounds.right - textBounds.left) / 2;
            }

        }

        // Gap between neighbouring icons: the width left after all icons and both margins, shared
        // among nodeCount-1 gaps. Example: width 1000, icon 60, 4 nodes, margins 40 and 50 gives
        // (1000-240-90)/3 = 223.
        int distanceCount = (getWidth() - circleWidth * nodeCount - textWidth - lastTextWidth) /
                (nodeCount - 1);
        for (int i = 0; i < nodeCount; i++) {
            Bitmap bitmap;
            // Only index endNode can reach the complaints branch, because nodeCount is endNode+1
            // in that mode.
            if (i < endNode) {
                mPaint.setColor(greenColor);
                mTextPaint.setColor(textGreenColor);
                bitmap = TYPE_CUSTOMER.equals(entrustType) ? customerBlueBitmaps[i]
                        : houseBlueBitmaps[i];
            } else {
                if (isComplaints) {
                    mPaint.setColor(greenColor);
                    mTextPaint.setColor(mComplaintsTextColor);
                    bitmap = mComplaintsBitmap;
                } else {
                    mPaint.setColor(grayColor);
                    mTextPaint.setColor(textGrayColor);
                    bitmap = TYPE_CUSTOMER.equals(entrustType) ? customerGrayBitmaps[i]
                            : houseGrayBitmaps[i];
                }

            }
            // Left edge of icon i is i*(icon width + gap) plus the left margin; icons sit at the
            // top of the view.
            canvas.drawBitmap(bitmap, circleWidth * i + distanceCount * i + textWidth, 0,
                    mPaint);

            // Each node after the first gets a 1 dp line from the previous icon's right edge to
            // its own left edge at icon mid-height. The line uses the color just chosen for this
            // node, so a segment shows the state of the node it leads to.
            if (i > 0 && i <= nodeCount - 1) {
                mPaint.setStrokeWidth(ScreenHelper.dip2px(getContext(), 1));
                canvas.drawLine(circleWidth * i + distanceCount * (i - 1) + textWidth,
                        circleHeight / 2, circleWidth * i + distanceCount * i +
                                textWidth, circleHeight / 2, mPaint);
            }
            if (textArray != null && textArray.length > i) {
                String text;
                if (isComplaints && i == nodeCount - 1) {
                    text = mComplaintsText;
                } else {
                    text = textArray[i];
                }
                // x is circleHeight/2*(2i+1), i.e. i icon heights plus half of one, plus gaps and
                // margin; integer division runs first, so a height of 61 gives 30*(2i+1). y puts
                // the centered label 10 dp below the icon.
                canvas.drawText(text, circleHeight / 2 * (2 * i + 1) + distanceCount * i +
                                textWidth,
                        circleHeight + ScreenHelper.dip2px(getContext(), 10) + textHeight / 2,
                        mTextPaint);
            }
        }
    }

    /**
     * currentPoint receives endNode, and totalPoint receives the node total described in
     * setEndNode.
     */
    public interface OnEndNodeChangedListener {
        void onEndNodeChanged(int currentPoint, int totalPoint);
    }
}
