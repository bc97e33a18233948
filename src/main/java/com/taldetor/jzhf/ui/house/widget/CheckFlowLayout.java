/*
 * Shows one checkable button per section and wraps the buttons onto rows. setSections rebuilds
 * every child from the list and attaches a listener that routes each check through the
 * SectionSelectedListener, which must be set beforehand. Selection is kept in three places that
 * must stay in step: the button's checked state, the bean's selected flag, and mSelectedItemIndex.
 * An unlimited section excludes the other sections of its parent region, and once maxSelectNum
 * buttons are checked, a new check evicts the oldest one. onMeasure and onLayout use the same
 * row-breaking test, so the measured height matches the rows as they are placed.
 */
package com.taldetor.jzhf.ui.house.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.CityModel;

import java.util.LinkedList;
import java.util.List;

/**
 * 选择板块用的自动换行布局
 */
public class CheckFlowLayout extends ViewGroup {

    private static final String TAG = "CitySelectLayout";
    /**
     * Upper bound on checked buttons; -1 disables the limit, because the listener compares against
     * -1 explicitly.
     */
    private int maxSelectNum = 3;

    /**
     * Copied into each button's MarginLayoutParams by addCb; changing them affects only buttons
     * built by a later setSections call.
     */
    private int mButtonMarginLeft, mButtonMarginTop, mButtonMarginRight, mButtonMarginBottom;
    /**
     * The text color id is passed straight to ContextCompat.getColorStateList, so it must name a
     * color before setSections runs; a background id of 0 keeps the inflated background.
     */
    private int mBtnTextColorRes, mBtnBgRes;
    private LayoutInflater inflater;
    /**
     * Checked buttons in the order they were checked, oldest first; the head is evicted when the
     * limit is reached, and the unchecked branch of the listener removes buttons from it.
     */
    private LinkedList<CompoundButton> mSelectedItemIndex = new LinkedList<>();


    private List<CityModel.RegListBean.SectionsBean> mSections;
    /**
     * Required once any button is checked: the listener throws a RuntimeException if this is still
     * null at that point.
     */
    private SectionSelectedListener mSelectListener;

    public CheckFlowLayout(Context context) {
        this(context, null);
    }

    public CheckFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    public void setOnSelectListener(SectionSelectedListener selectListener) {
        mSelectListener = selectListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        mButtonMarginLeft = left;
        mButtonMarginTop = top;
        mButtonMarginRight = right;
        mButtonMarginBottom = bottom;
    }

    public void setButtonTextColorRes(int res) {
        mBtnTextColorRes = res;
    }

    public void setButtonBackgroundColorRes(int res) {
        mBtnBgRes = res;
    }

    /**
     * Discards all old buttons and the selection order, then builds one button per non-null bean;
     * the beans' selected flags are read here and written by the listener.
     */
    public void setSections(List<CityModel.RegListBean.SectionsBean> sections) {

        this.mSections = sections;
        removeAllViews();
        mSelectedItemIndex.clear();
        if (mSections != null) {
            for (int i = 0, len = mSections.size(); i < len; i++) {
                final CityModel.RegListBean.SectionsBean bean = mSections.get(i);
                if (bean == null) continue;

                // Inflated with attachToRoot false, so addCb can attach it with its own margin
                // parameters.
                CompoundButton cb = (CompoundButton) inflater.inflate(R.layout.view_release_section_cb, this, false);

                // Checked state is set before the listener is attached, so preselected beans do
                // not fire onCheckedChanged during the rebuild.
                cb.setChecked(bean.isSelected());
                if (bean.isSelected()) {
                    cb.setChecked(true);
                    mSelectedItemIndex.add(cb);
                }
                if (mBtnBgRes != 0) {
                    cb.setBackgroundResource(mBtnBgRes);
                }
                cb.setButtonDrawable(null);
                cb.setMinHeight(0);
                final CompoundButton finalCb = cb;
                cb.setTextColor(ContextCompat.getColorStateList(getContext(), mBtnTextColorRes));
                cb.setText(bean.getSectionName() == null ? "" : bean.getSectionName());

                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (mSelectListener == null) {
                                throw new RuntimeException("CheckFlowLayout \u5fc5\u987b\u8bbe\u7f6e SectionSelectedListener \uff0c\u5426\u5219\u72b6\u6001\u4e0d\u6b63\u5e38");
                            }
                            // A nonzero result rejects the check and is passed back through
                            // onSectionSelectedFailed; an unlimited section is still selected
                            // despite a nonzero result.
                            int selectMsg = mSelectListener.onPreSelectSelection(bean);
                            if (selectMsg != 0) {
                                if (bean.isUnlimited()) {
                                    selectUnlimitedSection(buttonView, bean);
                                } else {
                                    //预选失败，取消选中
                                    buttonView.setChecked(false);
                                    mSelectListener.onSectionSelectedFailed(bean, selectMsg);
                                }
                                return;
                            }

                            // Limit reached, for example maxSelectNum 3 with [A, B, C] checked:
                            // checking D unchecks A, whose listener removes it from the list, then
                            // D is appended, giving [B, C, D]. An unlimited bean clears all the
                            // others instead.
                            if (maxSelectNum != -1
                                    && mSelectedItemIndex.size() >= maxSelectNum) {
                                if (bean.isUnlimited()) {
                                    selectUnlimitedSection(buttonView, bean);//不限 移除其他板块选中
                                } else {
                                    //移除第一个
                                    try {
                                        // getFirst throws on an empty list, which happens when
                                        // maxSelectNum is 0; the catch logs it, and the new
                                        // section is still selected.
                                        CompoundButton compoundButton = mSelectedItemIndex.getFirst();
                                        cancelSection(compoundButton);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    //添加现在选中的
                                    selectSection(bean, buttonView);
                                }
                                return;
                            }
                            // Under the limit, an unlimited bean clears its siblings, while a
                            // normal bean first unchecks its region's unlimited button if that
                            // button is selected.
                            if (bean.isUnlimited()) {
                                selectUnlimitedSection(buttonView, bean);
                            } else {
                                if (bean.getParentReg() != null && bean.getParentReg().isSelectedUnLimited()) {//当前板块的不限被选中了，取消不限
                                    cancelUnlimitedSection(bean, buttonView);
                                } else {
                                    selectSection(bean, buttonView);
                                }
                            }

                        } else {
                            // Only beans marked selected are reported and removed, so a check that
                            // was rejected earlier (the flag was never set) unchecks without any
                            // callback.
                            if (bean.isSelected()) {
                                bean.setSelected(false);
                                mSelectListener.onSectionUnSelected(bean);
                                mSelectedItemIndex.remove(finalCb);
                            }
                        }

                    }
                });
                addCb(cb);
            }
        }
    }

    /**
     * Unchecks through setChecked, so the button's own listener clears the bean flag, calls
     * onSectionUnSelected and removes the button from mSelectedItemIndex; an already unchecked
     * button fires nothing.
     */
    private void cancelSection(CompoundButton compoundButton) {
        compoundButton.setChecked(false);
    }

    /**
     * 取消不限的选中，再选中当前板块
     */
    private void cancelUnlimitedSection(CityModel.RegListBean.SectionsBean item, CompoundButton buttonView) {

        if (item.getParentReg() != null) {
            CityModel.RegListBean parentReg = item.getParentReg();
            if (parentReg.getSections() != null) {
                for (int j = 0; j < parentReg.getSections().size(); j++) {

                    CityModel.RegListBean.SectionsBean sectionsBean = parentReg.getSections().get(j);
                    if (sectionsBean != null && sectionsBean.isUnlimited()) {
                        try {
                            // Child j is taken as the button for section j of the parent region,
                            // which holds only when this layout was filled from that same list
                            // with no null entries skipped.
                            CompoundButton compoundButton = (CompoundButton) getChildAt(j);
                            cancelSection(compoundButton);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }


            // Runs after the unlimited button has been unchecked, so the list no longer holds it
            // when the current button is appended.
            selectSection(item, buttonView);

        }

    }

    /**
     * 仅选中当前板块
     */
    private void selectSection(CityModel.RegListBean.SectionsBean item, CompoundButton buttonView) {
        // Appends without checking the limit; callers do any eviction first.
        mSelectedItemIndex.add(buttonView);
        item.setSelected(true);
        mSelectListener.onSectionSelectedSuccess(item);
    }

    /**
     * 选中不限，取消其他已选中的板块
     */
    private void selectUnlimitedSection(CompoundButton buttonView, CityModel.RegListBean.SectionsBean bean) {

        if (bean.getParentReg() != null) {
            CityModel.RegListBean parentReg = bean.getParentReg();
            // With no sibling list to clear, the check is undone and the failure is reported with
            // a null bean and code 5.
            if (parentReg.getSections() == null) {
                buttonView.setChecked(false);
                mSelectListener.onSectionSelectedFailed(null, 5);
                return;
            }

            for (int j = 0; j < parentReg.getSections().size(); j++) {

                CityModel.RegListBean.SectionsBean sectionsBean = parentReg.getSections().get(j);
                // Only selected, non-unlimited siblings are unchecked, and each one triggers its
                // own unselection callback.
                if (sectionsBean != null && !sectionsBean.isUnlimited() && sectionsBean.isSelected()) {
                    try {
                        CompoundButton compoundButton = (CompoundButton) getChildAt(j);
                        cancelSection(compoundButton);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            mSelectedItemIndex.clear();
            mSelectedItemIndex.add(buttonView);
            bean.setSelected(true);
            mSelectListener.onSectionSelectedSuccess(bean);
        }
    }


    /**
     * Each button gets its own MarginLayoutParams, which measureChildWithMargins and the casts in
     * onMeasure and onLayout require.
     */
    private void addCb(CompoundButton rb) {
        MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = mButtonMarginRight;
        layoutParams.leftMargin = mButtonMarginLeft;
        layoutParams.topMargin = mButtonMarginTop;
        layoutParams.bottomMargin = mButtonMarginBottom;
        addView(rb, layoutParams);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();

        int lineWidth = getPaddingLeft();//记录 当前行的 宽度
        int lineHeight = 0;//记录当前行的高度

        int maxWidth = width;//记录ViewGroup的总宽度
        int countChildCount = getChildCount();
        for (int i = 0; i < countChildCount; i++) {
            View childView = getChildAt(i);
            //测量时包含margin
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + layoutParams.leftMargin
                    + layoutParams.rightMargin;
            int childHeight = childView.getMeasuredHeight() + layoutParams.topMargin
                    + layoutParams.bottomMargin;

            if (lineWidth + childWidth - layoutParams.rightMargin > widthSize - getPaddingRight()) {//换行
                //处理最大的宽度
                maxWidth = Math.max(maxWidth, lineWidth + getPaddingRight());
                height += lineHeight;//高度累加

                // A child wider than the row still gets a row of its own; if it is the first
                // child, the height added for the empty first row is 0.
                lineWidth = childWidth + getPaddingLeft();
                lineHeight = childHeight;

            } else {//不换行(在一行)
                lineWidth += childWidth;//当前宽度累加
                lineHeight = Math.max(lineHeight, childHeight);//确定行的高度
            }

            //最后一个子View所在行的宽高也要计入
            if (i == countChildCount - 1) {
                maxWidth = Math.max(maxWidth, lineWidth + getPaddingRight());
                height += lineHeight;
            }

        }
        // The final size uses the parent's size when the mode is EXACTLY, and the computed content
        // size for any other mode.
        Log.d(TAG, "onMeasure: height:" + height
                + ";sizeHeight:" + heightSize);

        //设置ViewGroup的大小
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? widthSize : maxWidth,
                modeHeight == MeasureSpec.EXACTLY ? heightSize : height);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        Log.d(TAG, "onLayout: height:" + (t - b));

        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();

        int mLeft = getPaddingLeft();

        int lineWidth = mLeft;// 当前行已占用到的横坐标
        int lineHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

            // Same wrap test as in onMeasure, so the placed rows match the measured height.
            if (lineWidth + childWidth - layoutParams.rightMargin > right) {//换行
                top += lineHeight;
                lineWidth = childWidth + mLeft;
                // lineWidth now ends at the child's right margin, so subtracting that margin gives
                // a right edge of mLeft + leftMargin + measured width.
                childView.layout(mLeft + layoutParams.leftMargin, top + layoutParams.topMargin,
                        lineWidth - layoutParams.rightMargin,
                        top + layoutParams.topMargin + childView.getMeasuredHeight());
                lineHeight = childHeight;
            } else {
                childView.layout(lineWidth + layoutParams.leftMargin,
                        top + layoutParams.topMargin,
                        lineWidth + childWidth - layoutParams.rightMargin,
                        top + layoutParams.topMargin + childView.getMeasuredHeight());
                lineWidth = childWidth + lineWidth;
            }


            // Row height is the tallest child including vertical margins, and top advances by it
            // on the next wrap.
            lineHeight = Math.max(lineHeight, childHeight);
        }

    }



    /**
     * All three generate methods return MarginLayoutParams, so children built from XML or from
     * default params satisfy the casts in measure and layout.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return new MarginLayoutParams(layoutParams);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }


    @Override
    public LayoutParams getLayoutParams() {
        return super.getLayoutParams();
    }

}
