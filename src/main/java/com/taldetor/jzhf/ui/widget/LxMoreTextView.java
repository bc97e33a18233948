/*
 * Collapsible text block: a TextView capped at maxLine lines, with an expand bar below it holding
 * an arrow and a label. Text changes post a height fix once line counts are known. A click on the
 * whole view animates the height between the capped and the full text while turning the arrow 180
 * degrees. setText resets the arrow and replaces the click listener, so each new text starts
 * collapsed.
 */
package com.taldetor.jzhf.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

public class LxMoreTextView extends LinearLayout {
    protected LinearLayout expandView;
    protected ImageView expandImage;
    protected TextView contentView;

    protected int maxLine;
    protected String text;
    protected float textSize;
    protected int textColor;
    protected TextView mTxtExpand;
    public int defaultTextColor = Color.BLACK;
    public int defaultTextSize = 12;
    public int defaultLine = 2;
    private View.OnClickListener mOnClickListener;
    private static final int DURATION_MILLIS = 350;
    private int padding = 0;

    public LxMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default text size becomes 15 dp in pixels, matching the pixel unit used in
        // bindTextView; padding is the expand bar's vertical margin.
        defaultTextSize = ScreenHelper.dip2px(context, 15);
        padding = ScreenHelper.dip2px(context, 14);
        // Order matters: initalize creates contentView, which initWithAttrs reads, and the click
        // listener relies on maxLine from the attributes.
        initalize();
        initWithAttrs(context, attrs);
        bindListener();
    }

    protected void initWithAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MoreTextStyle);
        // MoreTextStyle 属性下标：1 文字颜色，2 文字大小，3 最大行数
        int textColor = a.getColor(R.styleable.MoreTextStyle_moreTextColor, defaultTextColor);
        // Size is read in pixels and later applied with COMPLEX_UNIT_PX.
        this.textSize = a.getDimensionPixelSize(R.styleable.MoreTextStyle_moreTextSize, defaultTextSize);
        this.maxLine = a.getInt(R.styleable.MoreTextStyle_moreMaxLine, defaultLine);
        this.text = contentView.getText().toString();
        bindTextView(textColor, this.textSize, this.maxLine, this.text);
        a.recycle();
    }

    protected void initalize() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.RIGHT);
        contentView = new TextView(getContext());
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posted so the line count reflects the new text after layout. With line height 50
                // and maxLine 2, one line gives height 50 and five lines give 100.
                post(() -> {
                    if (contentView.getLineCount() < maxLine) {
                        contentView.setHeight(contentView.getLineHeight() * contentView.getLineCount());
                    } else {
                        contentView.setHeight(contentView.getLineHeight() * maxLine);
                    }
                });
            }
        });
        this.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bar with the arrow image and label, centered under the text with padding above and
        // below.
        expandView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_lx_expand, null);
        expandImage = (ImageView) expandView.findViewById(R.id.expand_image);
        mTxtExpand = (TextView) expandView.findViewById(R.id.expand_text);
        mTxtExpand.setTextColor(getResources().getColor(R.color.house_detail_8ea2b4));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.setMargins(0, padding, 0, padding);
        this.addView(expandView, lp);
    }

    protected void bindTextView(int textColor, float textSize, final int maxLine, String text) {
        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The 1.2 spacing multiplier is included in getLineHeight, so the line-height products
        // elsewhere account for it.
        contentView.setLineSpacing(0f, 1.2f);
        contentView.setText(text);
        // The bar shows only when the text needs more than maxLine lines; this is posted so the
        // count comes from a laid-out TextView.
        this.post(() -> expandView.setVisibility(contentView.getLineCount() > maxLine ? VISIBLE : GONE));
    }

    public void setOnclick(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    protected void bindListener() {
        this.setOnClickListener(new OnClickListener() {
            // The expanded state lives in this listener instance; installing a new listener starts
            // again at collapsed.
            boolean isExpand;

            @Override
            public void onClick(View v) {
                // Text with fewer than maxLine lines ignores clicks; exactly maxLine lines still
                // toggles.
                if (contentView.getLineCount() < maxLine) return;

                // The outside click listener runs before the state flips.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
                isExpand = !isExpand;
                // Cancels a running height animation; startValue is the current height, so a
                // mid-animation click starts from wherever the text is.
                contentView.clearAnimation();
                final int startValue = contentView.getHeight();
                int endValue = 0;
                ValueAnimator objectAnimator = null;
                if (isExpand) {
                    // endValue is a delta, not a target. With line height 50, five lines and
                    // current height 100, it is +150 to reach 250; collapsing from 250 back to two
                    // lines gives -150.
                    endValue = contentView.getLineHeight() * contentView.getLineCount() - startValue;
                    objectAnimator = ValueAnimator.ofInt(0, 180);
                } else {
                    endValue = contentView.getLineHeight() * maxLine - startValue;
                    objectAnimator = ValueAnimator.ofInt(180, 0);
                }
                objectAnimator.setDuration(DURATION_MILLIS);
                objectAnimator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    expandImage.setRotation(value);
                });
                objectAnimator.start();
                mTxtExpand.setText(isExpand?"收起":"查看全部");
                mTxtExpand.setTextColor(getResources().getColor(R.color.house_detail_8ea2b4));

                final int deltaValue = endValue;
                // Height tween over the same 350 ms as the arrow rotation.
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        contentView.setHeight((int) (startValue + deltaValue * interpolatedTime));
                    }
                };
                animation.setDuration(DURATION_MILLIS);
                contentView.startAnimation(animation);
            }
        });
    }


    public TextView getTextView() {
        return contentView;
    }

    public void setText(CharSequence text) {
        contentView.setText(text);
        this.post(() -> expandView.setVisibility(contentView.getLineCount() > maxLine ? VISIBLE : GONE));
        expandImage.setRotation(0);
        // Re-installs the click listener so the new text starts collapsed, matching the arrow
        // reset to 0.
        bindListener();
    }

}
