/*
 * Extends TabLayout with helpers that reach into its private tab strip by reflection to restyle
 * every tab view. One helper sets the gap under each tab's icon. The two setIndicatorAuto variants
 * shrink each tab to its text width and add side margins, which narrows the indicator to the text.
 * Each helper reads the strip's current children, so call it after the tabs have been added;
 * missing fields or access errors are only printed.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.jzhf.util.ScreenHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.lang.reflect.Field;

public class ExtensionTabLayout extends TabLayout {

    public ExtensionTabLayout(Context context) {
        this(context, null);
    }

    public ExtensionTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtensionTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 设置默认tab字体与图标间的间隙大小
     */
    public void setDefaultGapTextIcon(int gap) {
        // getClass().getSuperclass() reaches TabLayout only when the runtime class is exactly
        // ExtensionTabLayout. A further subclass would look for mTabStrip in this class and hit
        // NoSuchFieldException.
        try {
            //拿到tabStrip
            Field mTabStrip = getClass().getSuperclass().getDeclaredField("mTabStrip");
            if (mTabStrip != null) {
                mTabStrip.setAccessible(true);
                LinearLayout linearLayout = (LinearLayout) mTabStrip.get(this);
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View tabView = linearLayout.getChildAt(i);
                    Field mIconView = tabView.getClass().getDeclaredField("mIconView");
                    if (mIconView != null) {
                        mIconView.setAccessible(true);
                        ImageView icon = (ImageView) mIconView.get(tabView);
                        // The icon's layout params must be MarginLayoutParams, otherwise this cast
                        // throws. The new bottom margin, in pixels, takes effect after
                        // requestLayout().
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
                        layoutParams.bottomMargin = gap;
                        tabView.requestLayout();
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Indicator宽度和Tab字体等长
     */
    public void setIndicatorAuto(Context context, int right, int left) {
        // right and left are margins in dp. Each tab's width is set to its text width as measured
        // with a Paint at the TextView's text size.
        try {
            //拿到tabStrip
            Field mTabStrip = getClass().getSuperclass().getDeclaredField("mTabStrip");
            if (mTabStrip != null) {
                mTabStrip.setAccessible(true);
                LinearLayout linearLayout = (LinearLayout) mTabStrip.get(this);
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View tabView = linearLayout.getChildAt(i);
                    // Padding is zeroed so the tab's width matches the text exactly.
                    tabView.setPadding(0, 0, 0, 0);
                    getViewWidth(tabView);
                    int withChild = 0;
                    //通过获取tabView的属性来拿到TextView
                    Field mGapTextIcon = tabView.getClass().getDeclaredField("mTextView");
                    if (mGapTextIcon != null) {
                        mGapTextIcon.setAccessible(true);
                        TextView textView = (TextView) mGapTextIcon.get(tabView);
                        Paint paint = new Paint();
                        paint.setTextSize(textView.getTextSize());
                        String text = textView.getText().toString();
                        //测量文字的长度
                        withChild = (int) paint.measureText(text);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                    // The weight-1 params are overridden by a fixed pixel width. If mTextView
                    // could not be read, the width stays 0.
                    params.width = withChild;
                    params.rightMargin = ScreenHelper.dip2px(context, right);
                    // For example, with left=10 on a density-2 screen, this gives a 20 px left
                    // margin.
                    params.leftMargin = ScreenHelper.dip2px(context, left);
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }

            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Indicator宽度和Tab字体等长
     */
    public void setIndicatorAuto() {
        // Measures each tab's natural width and its text width, then keeps the tab at text width
        // and splits the leftover space evenly into left and right margins.
        try {
            //拿到tabStrip
            Field mTabStrip = getClass().getSuperclass().getDeclaredField("mTabStrip");
            if (mTabStrip != null) {
                mTabStrip.setAccessible(true);
                LinearLayout linearLayout = (LinearLayout) mTabStrip.get(this);
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View tabView = linearLayout.getChildAt(i);
                    tabView.setPadding(0, 0, 0, 0);
                    int withParent = getViewWidth(tabView);
                    int withChild = 0;
                    //通过获取tabView的属性来拿到TextView
                    Field mGapTextIcon = tabView.getClass().getDeclaredField("mTextView");
                    if (mGapTextIcon != null) {
                        mGapTextIcon.setAccessible(true);
                        TextView textView = (TextView) mGapTextIcon.get(tabView);
                        // The text view is switched to wrap content so its measured width reflects
                        // only the text.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        withChild = textView.getWidth();
                        // getWidth() is 0 before the first layout pass, so the text view is
                        // measured unconstrained instead.
                        if (withChild == 0) {
                            //重新搞下试试
                            textView.measure(0, 0);
                            withChild = textView.getMeasuredWidth();
                        }
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                    params.width = withChild;
                    // For example, a 200 px tab with 120 px of text gives 40 px margins on each
                    // side. When the difference halves to 0 (equal widths, or a 1 px gap), 20 dp
                    // is used on both sides instead.
                    int margin = (withParent - withChild) / 2;
                    params.rightMargin = margin == 0 ?
                            ScreenUtil.dip2px(20) : margin;
                    params.leftMargin = margin == 0 ?
                            ScreenUtil.dip2px(20) : margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the view's natural width by measuring it with UNSPECIFIED specs, so the result
     * ignores any width the parent would impose.
     */
    private int getViewWidth(View view) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        return view.getMeasuredWidth();
    }
}
