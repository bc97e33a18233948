/*
 * Shows a list of region sections as checkable buttons in a fixed number of equal-width columns,
 * and keeps each button's checked state in step with its section model and a listener. setSections
 * builds one button per section. Each button's check-change listener goes through selectSection,
 * selectUnlimitedSection and cancelUnlimitedSection, which share mSelectedItemIndex, a queue of
 * checked buttons in the order they were picked. Checking past maxSelectNum evicts the oldest
 * pick, checking an unlimited section unchecks its selected siblings, and unchecking the last pick
 * falls back to the first child. The button style setters are read only inside setSections, so
 * they must be called before it.
 */
package com.taldetor.jzhf.ui.house.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.CityModel;

import java.util.LinkedList;
import java.util.List;

public class FixColumnInnerLayout extends ViewGroup {
    private static final String TAG = "FixColumnInnerLayout";
    private List<CityModel.RegListBean.SectionsBean> mSections;
    private SectionSelectListener mSelectListener;
    /**
     * Column count and the horizontal and vertical gaps in pixels, read by onMeasure and onLayout
     * on the next measure and layout pass.
     */
    private int column=3, columnSpace=20,rowSpace=30;
    /**
     * Upper bound on checked buttons; -1 turns the limit off, as tested in the listener.
     */
    private int maxSelectNum = 3;
    /**
     * Checked buttons in pick order, oldest first; the listener evicts getFirst when the limit is
     * reached, and addBtnIndex keeps each button in it at most once.
     */
    private LinkedList<CompoundButton> mSelectedItemIndex = new LinkedList<>();
    private LayoutInflater mInflater;
    /**
     * -1 means not set, so the inflated layout's own background, text color or text size stays in
     * place.
     */
    private int mBtnBgRes=-1;
    private int mBtnTextColorRes=-1;
    private int mBtnTextSize = -1;

    public FixColumnInnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(getContext());
    }

    public FixColumnInnerLayout(Context context) {
        this(context, null);
    }

    public FixColumnInnerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setColumnSpace(int columnSpace) {
        this.columnSpace = columnSpace;
    }

    public void setRowSpace(int rowSpace) {
        this.rowSpace = rowSpace;
    }

    public void setOnSelectListener(SectionSelectListener selectListener){
        this.mSelectListener = selectListener;
    }

    /**
     * 设置选择限制
     * @param num 限制数量(若不设置限制则为-1), 如设置为3则为最多可选三个板块
     */
    public void setMaxSelectNum(int num){
        this.maxSelectNum = num;
    }

    public void setButtonBackgroundColorRes(int res){
        mBtnBgRes = res;
    }

    public void setButtonTextColorRes(int res){
        mBtnTextColorRes = res;
    }

    /**
     * 设置文本大小(px)
     * @param size
     */
    public void setButtonTextSize(int size){
        mBtnTextSize=size;
    }

    public void setSections(final List<CityModel.RegListBean.SectionsBean> sections) {
        this.mSections = sections;
        // Old buttons and their queue entries are dropped together, so the queue holds no detached
        // button.
        removeAllViews();
        mSelectedItemIndex.clear();
        if (mSections != null) {
            int size = mSections.size();
            for (int i = 0; i < size; i++) {
                final CityModel.RegListBean.SectionsBean section = mSections.get(i);
                if (section != null) {
                    final CompoundButton cb;
                    cb = (CompoundButton) mInflater.inflate(R.layout.view_release_section_cb, this, false);
                    // The button is checked before its listener is attached, so preselected
                    // sections are queued silently and the listener is not told about them.
                    cb.setChecked(section.isSelected());
                    if (section.isSelected()){
                        cb.setChecked(true);
                        addBtnIndex(cb);
                    }
                    // Style overrides apply only to buttons built here; calling the style setters
                    // after setSections leaves existing buttons unchanged.
                    if (mBtnBgRes!=-1)cb.setBackgroundResource(mBtnBgRes);
                    if (mBtnTextColorRes!=-1)cb.setTextColor(ContextCompat.getColorStateList(getContext(),mBtnTextColorRes));
                    if (mBtnTextSize!=-1)cb.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBtnTextSize);
                    // Removes the check-mark drawable and the minimum height, so the button is
                    // drawn as a text tile sized by its content and background.
                    cb.setButtonDrawable(null);
                    cb.setMinHeight(0);
                    cb.setText(section.getSectionName() == null ? "" : section.getSectionName());
                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                // Over the limit, a regular section is queued at the tail first
                                // and then the oldest pick is unchecked, and that button's own
                                // callback clears its flag and dequeues it; e.g. with maxSelectNum
                                // 3 and picks A, B, C, checking D leaves B, C, D.
                                if (maxSelectNum != -1 && mSelectedItemIndex.size() >= maxSelectNum) {
                                    if (section.isUnlimited()) {
                                        selectUnlimitedSection(buttonView, section);
                                    } else {
                                        selectSection(section, buttonView);
                                        try {
                                            CompoundButton first = mSelectedItemIndex.getFirst();
                                            cancelSection(first);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    if (section.isUnlimited()) {
                                        selectUnlimitedSection(buttonView, section);
                                    } else {
                                        // While the parent region's unlimited option is on,
                                        // picking a concrete section switches that option off
                                        // instead of adding the section alongside it.
                                        if (section.getParentReg() != null && section.getParentReg().isSelectedUnLimited()) {
                                            cancelUnlimitedSection(section, buttonView);
                                        } else {
                                            selectSection(section, buttonView);
                                        }
                                    }
                                }
                            } else {
                                // Only a section still flagged selected is reported and dequeued,
                                // so a button unchecked without having been recorded produces no
                                // listener call.
                                if (section.isSelected()) {
                                    section.setSelected(false);
                                    mSelectListener.onSectionUnSelected(section);
                                    mSelectedItemIndex.remove(cb);
                                }
                                // When the last pick goes, the first child and the first section's
                                // model are passed to selectUnlimitedSection, so the group does
                                // not stay empty.
                                if (mSelectedItemIndex.isEmpty()) {
                                    selectUnlimitedSection((CompoundButton) getChildAt(0), mSections.get(0));
                                }
                            }

                        }
                    });
                    addCb(cb);
                }
            }
        }
    }

    /**
     * Unchecking through setChecked lets the button's own listener do the model, listener and
     * queue cleanup.
     */
    private void cancelSection(CompoundButton cb) {
        cb.setChecked(false);
    }

    /**
     * Records the new section, then unchecks the first unlimited sibling in the parent's section
     * list, using its index in that list as a child index; a missing or non-button child throws
     * inside the try and ends the search.
     */
    private void cancelUnlimitedSection(CityModel.RegListBean.SectionsBean section, CompoundButton cb) {
        if (section.getParentReg() != null) {
            selectSection(section, cb);
            CityModel.RegListBean parentReg = section.getParentReg();
            if (parentReg.getSections() == null) return;
            for (int i = 0; i < parentReg.getSections().size(); i++) {
                CityModel.RegListBean.SectionsBean sectionsBean = parentReg.getSections().get(i);
                if (sectionsBean != null && sectionsBean.isUnlimited()){
                    try {
                        View childAt = getChildAt(i);
                        cancelSection((CompoundButton) childAt);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
    }

    /**
     * The queue and the model flag are updated before the listener is told; the listener is called
     * without a null check, so it must be set before any button is toggled.
     */
    private void selectSection(CityModel.RegListBean.SectionsBean section, CompoundButton cb) {
        addBtnIndex(cb);
        section.setSelected(true);
        mSelectListener.onSectionSelectedSuccess(section);
    }

    private void addBtnIndex(CompoundButton cb) {
        if (!mSelectedItemIndex.contains(cb)){
            mSelectedItemIndex.add(cb);
        }
    }

    /**
     * Makes this unlimited section the only pick: unchecks every selected concrete sibling, then
     * leaves the queue holding only this button.
     */
    private void selectUnlimitedSection(CompoundButton cb, CityModel.RegListBean.SectionsBean section) {
        if (section.getParentReg() != null) {
            CityModel.RegListBean parentReg = section.getParentReg();
            // With no sibling list to clear, the check is undone and nothing is recorded.
            if (parentReg.getSections() == null){
                cb.setChecked(false);
                return;
            }
            // Queued before the siblings are unchecked, so their callbacks never see an empty
            // queue and never trigger the fallback that reselects the first child.
            addBtnIndex(cb);
            for (int i = 0; i < parentReg.getSections().size(); i++) {
                CityModel.RegListBean.SectionsBean sectionsBean = parentReg.getSections().get(i);
                if (sectionsBean != null && !sectionsBean.isUnlimited() && sectionsBean.isSelected()){
                    try {
                        View childAt = getChildAt(i);
                        cancelSection((CompoundButton) childAt);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // setChecked(true) on a button that is already checked fires no callback, so this only
            // re-asserts the state after the queue is reset.
            mSelectedItemIndex.clear();
            cb.setChecked(true);
            addBtnIndex(cb);
            section.setSelected(true);
            mSelectListener.onSectionSelectedSuccess(section);
        }
    }

    private void addCb(CompoundButton cb) {
        addView(cb);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int max = widthSize - getPaddingLeft() - getPaddingRight();
        // Content width is split evenly after removing the gaps; e.g. width 660, no padding, 3
        // columns, gap 20 gives (660 - 40) / 3 = 206.
        int minChildWidth = (max - (column - 1) * columnSpace) / column;
        // measureChild subtracts the parent padding again, so a child whose layout width is
        // MATCH_PARENT ends up exactly minChildWidth wide.
        int minChildWidthMeasureSpec = MeasureSpec.makeMeasureSpec(minChildWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        int totalHeight = getPaddingTop() + getPaddingBottom();
        final int count = getChildCount();
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                measureChild(child, minChildWidthMeasureSpec, heightMeasureSpec);
            }
            // height of all rows is based on the first child's height
            final View child = getChildAt(0);
            // Row count is count divided by column, rounded up; e.g. 7 children in 3 columns with
            // child height 80 and rowSpace 30 give 3 * 80 + 2 * 30 = 300 plus vertical padding.
            totalHeight +=child.getMeasuredHeight() * ((count % column == 0) ? count / column : count / column + 1)
                    + (((count % column == 0) ? count / column : count / column + 1)-1)* rowSpace;
            Log.d(TAG, "onMeasure:total "+totalHeight+";measure:"+child.getMeasuredHeight());
        }
        // Without an exact width the view reports 600; without an exact height it reports the
        // computed row total.
        setMeasuredDimension(w == MeasureSpec.EXACTLY ? widthSize : 600, h == MeasureSpec.EXACTLY ? heightSize : totalHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemCount = getChildCount();
        int width = getWidth();
        int paddingRight = getPaddingRight();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int childLeft = paddingLeft;
        int minChildWidth = (width - paddingLeft - paddingRight - (column - 1) * columnSpace) / column;
        for (int index = 0; index < itemCount; index++) {
            View childView = getChildAt(index);
            int childWidth = childView.getMeasuredWidth();
            // Every column-th child starts a new row at the left padding, placed one child height
            // plus rowSpace below the row above.
            if (index % column == 0 && index != 0) {
                childLeft = paddingLeft;
                paddingTop += getChildAt(index-1).getMeasuredHeight()+ rowSpace;
                childView.layout(childLeft, paddingTop, childLeft + childView.getMeasuredWidth(), paddingTop + childView.getMeasuredHeight());
                childLeft += childView.getMeasuredWidth() + columnSpace;
            } else {
                childView.layout(childLeft, paddingTop, childLeft + childView.getMeasuredWidth(), paddingTop + childView.getMeasuredHeight());
                childLeft += childView.getMeasuredWidth() + columnSpace;
            }
        }
        if (itemCount > 0) getChildAt(0).getWidth();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children get margin-capable params; a button inflated with this view as root takes its
        // params from the AttributeSet overload below.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new ViewGroup.MarginLayoutParams(lp);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }
}
