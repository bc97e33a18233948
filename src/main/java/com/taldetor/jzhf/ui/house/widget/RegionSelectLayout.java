/*
 * Lays out region toggle buttons in wrapping rows and, when one region is checked, inserts a
 * full-width panel of that region's sections on the row below it. Measuring records each region
 * button's row number in a tag, and the check handler reads that tag to pick where the panel goes,
 * so a measure pass must run first; if it has not, the handler re-posts itself. A region button
 * keeps its section panel in its default tag, and unchecking the button uses that tag to remove
 * the panel. Section events from a panel pass through this view, which updates the region model's
 * selected flag and forwards them to a SelectListener.
 */
package com.taldetor.jzhf.ui.house.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.CityModel;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;
import java.util.Set;

/**
 * 一级菜单为行政区（单选），二级菜单为板块；选择行政区后，可以选择这个行政区下的板块。
 *      一级：区域；二级：板块；
 */
public class RegionSelectLayout extends ViewGroup implements SectionSelectedListener {
    /**
     * Tag keys set on children: VIEW_TYPE marks region buttons with VIEW_TYPE_NORMAL, and LINE_NUM
     * holds the zero-based row that onMeasure recorded.
     */
    private static final int VIEW_TYPE = R.id.view_type;
    private static final int LINE_NUM = R.id.line_num;
    private static final int VIEW_TYPE_NORMAL = 1;
    private LayoutInflater mInflater;

    private int checkedColor;
    private int defaultColor;
    /**
     * Background given to each inserted section panel; when null, panels get none.
     */
    private Drawable mSectionPartBackground;
    /**
     * Margins put on each region button in addCb, in pixels read from the layout attributes.
     */
    private int mRegionMarginLeft, mRegionMarginRight, mRegionMarginBottom, mRegionMarginTop;
    /**
     * Margins handed to each section panel through setMargins.
     */
    private int mSectionMarginLeft, mSectionMarginRight, mSectionMarginBottom, mSectionMarginTop;
    /**
     * Resource ids handed to every section panel for button background and text colour; 0 when the
     * attribute is absent.
     */
    private int mSectionButtonColorRes;
    private int mSectionButtonTextColorRes;

    /**
     * Given to every panel through setMaxSelectNum when the panel is created.
     */
    private int maxSectionSelectNum = 3;// 板块最多可以多选个数
    /**
     * The list last given to addRegions, in the same order as the region buttons were added;
     * setSelectedSections searches it by region id.
     */
    private List<CityModel.RegListBean> mRegList;

    private static final String TAG = "RegionSelectLayout";

    public RegionSelectLayout(Context context) {
        this(context, null);
    }

    public RegionSelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegionSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setSelectListener(SelectListener selectListener) {
        mSelectListener = selectListener;
    }

    /**
     * Receives forwarded section events; when null, every forward is skipped.
     */
    private SelectListener mSelectListener;

    private void init(Context context, AttributeSet attrs) {
        // Reads the custom attributes once; the TypedArray is recycled below and must not be used
        // after that.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RegionSelectLayout);

        checkedColor = ta.getResourceId(R.styleable.RegionSelectLayout_regionCheckedBackground, -1);
        defaultColor = ta.getResourceId(R.styleable.RegionSelectLayout_regionDefaultBackground, -1);
        mSectionPartBackground = ta.getDrawable(R.styleable.RegionSelectLayout_regionSectionPartBackground);

        mRegionMarginLeft = ta.getDimensionPixelOffset(R.styleable.RegionSelectLayout_regionMarginLeft, 0);
        mRegionMarginTop = ta.getDimensionPixelOffset(R.styleable.RegionSelectLayout_regionMarginTop, 0);
        mRegionMarginRight = ta.getDimensionPixelOffset(R.styleable.RegionSelectLayout_regionMarginRight, 0);
        mRegionMarginBottom = ta.getDimensionPixelOffset(R.styleable.RegionSelectLayout_regionMarginBottom, 0);

        mSectionMarginLeft = ta.getDimensionPixelOffset(R.styleable.RegionSelectLayout_sectionMarginLeft, 0);
        mSectionMarginTop = ta.getDimensionPixelOffset(R.styleable.RegionSelectLayout_sectionMarginTop, 0);
        mSectionMarginRight = ta.getDimensionPixelOffset(R.styleable.RegionSelectLayout_sectionMarginRight, 0);
        mSectionMarginBottom = ta.getDimensionPixelOffset(R.styleable.RegionSelectLayout_sectionMarginBottom, 0);

        mSectionButtonColorRes = ta.getResourceId(R.styleable.RegionSelectLayout_regionSectionButtonColor, 0);
        mSectionButtonTextColorRes = ta.getResourceId(R.styleable.RegionSelectLayout_regionSectionButtonTextColor, 0);

        ta.recycle();

        // -1 means the attribute was absent, so a built-in drawable resource id becomes the
        // default background.
        if (defaultColor == -1) {
            defaultColor = R.drawable.bg_cb_region_default;
        }
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Flow layout: children go left to right and wrap to a new row when the next one would cross
     * the right padding. The last child's right margin may overhang, which is why it is subtracted
     * in the test. Example: width 300, no padding, children 100 wide with a 10 right margin: the
     * third gives 200+100-10=290 and fits, the fourth gives 300+100-10=390 and starts row 1.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        // lineWidth is an x position, not a width, so it starts at the left padding.
        int lineWidth = getPaddingLeft();
        int lineHeight = 0;

        int lineNum = 0;

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Each child is measured against the full parent specs with nothing used, so a
            // MATCH_PARENT section panel claims the whole width and sits on a row by itself.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int measureWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int measureHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (i == 4) {
                Log.i(TAG, "onMeasure: 4:height:" + measureHeight);
            }
            int widthUsed = measureWidth;

            if (lineWidth + widthUsed - params.rightMargin > (widthSize - getPaddingRight())) {
                lineNum++;
                // On a wrap the finished row's width and height are added, and the current child
                // opens the new row.
                width = Math.max(width, lineWidth);
                lineWidth = widthUsed + getPaddingLeft();
                height += lineHeight;
                lineHeight = measureHeight;
            } else {
                lineWidth += widthUsed;
                lineHeight = Math.max(lineHeight, measureHeight);
            }
            // The last row is never closed by a wrap, so its width and height are added here.
            if (i == childCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
            // 记录region按钮所在的行号，用于插入板块布局
            final Object tag = child.getTag(VIEW_TYPE);
            // Only region buttons get a row number; section panels are skipped. The check handler
            // compares these numbers to find the first button below the checked one.
            if (tag != null && (int) tag == VIEW_TYPE_NORMAL) {
                child.setTag(LINE_NUM, lineNum);
            }
        }
        // Only an EXACTLY spec uses the given size; any other mode uses the content size.
        int realWidthSize = widthMode == MeasureSpec.EXACTLY ? widthSize : width;
        int realHeightSize = (heightMode == MeasureSpec.EXACTLY) ? heightSize : height;

        setMeasuredDimension(realWidthSize, realHeightSize);
    }

    /**
     * Repeats onMeasure's wrap test with the same widths, so buttons land on the rows recorded in
     * LINE_NUM. Each child is placed inside its margins, and a row's height is its tallest child,
     * which is added to the top offset when the next row starts.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        final int maxWidth = getWidth() - getPaddingRight();
        int height = getPaddingTop();
        int lineWidth = getPaddingLeft();
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            final View view = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
            int width = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int height1 = view.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            if (lineWidth + width - layoutParams.rightMargin > maxWidth) {
                height += lineHeight;
                lineWidth = getPaddingLeft();
                int left = lineWidth;
                lineWidth += width;
                view.layout(left + layoutParams.leftMargin,
                        height + layoutParams.topMargin,
                        lineWidth - layoutParams.rightMargin,
                        height + height1 - layoutParams.bottomMargin);
                lineHeight = height1;
            } else {
                final int tl = lineWidth + layoutParams.leftMargin;
                final int tt = height + layoutParams.topMargin;
                final int tr = lineWidth + width - layoutParams.rightMargin;
                final int tb = height + height1 - layoutParams.bottomMargin;
                view.layout(tl, tt, tr, tb);
                lineWidth += width;
            }
            // Also runs after a wrap, where lineHeight was just set to this child's height, so the
            // max changes nothing there.
            lineHeight = Math.max(lineHeight, height1);
        }
    }

    public List<CityModel.RegListBean> getRegList() {
        return mRegList;
    }

    /**
     * 添加region到CB.
     */
    public void addRegions(List<CityModel.RegListBean> regList) {
        // The list is stored even when null, and every child, section panels included, is dropped
        // before the buttons are rebuilt.
        mRegList = regList;
        removeAllViews();
        if (regList == null) {
            return;
        }
        for (final CityModel.RegListBean region : regList) {
            if (region == null) {
                return;
            }
            // Inflated with this view as parent only to get layout params; addCb attaches it later
            // with region margins in their place.
            final CompoundButton cb = (CompoundButton) mInflater.inflate(R.layout.view_release_region_rbtn, this,
                    false);
            cb.setText(region.getRegName() == null ? "" : region.getRegName());
            // Marks the child as a region button so that onMeasure records its row.
            cb.setTag(VIEW_TYPE, VIEW_TYPE_NORMAL);
            // Set before the listener is attached, so restoring the model's state here inserts no
            // section panel.
            cb.setChecked(region.isSelected());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int childCount = RegionSelectLayout.this.getChildCount();
                    if (isChecked) {
                        // 取消其他region的选中，并把板块布局插入到本行之后
                        Object lineNumTag = buttonView.getTag(LINE_NUM);
                        if (lineNumTag == null) {
                            // Checked before a measure pass has recorded its row: handled again
                            // once the queued layout has run.
                            post(() -> {
                                if (buttonView.isChecked() && buttonView.getTag(LINE_NUM) != null) {
                                    onCheckedChanged(buttonView, true);
                                }
                            });
                            return;
                        }
                        int lineNum = (int) lineNumTag;
                        boolean added = false;
                        // Unchecks every other region button, which runs their unchecked branch
                        // and removes their panels; the first button on a row below this one gives
                        // the index for this panel.
                        for (int i = 0; i < childCount; i++) {
                            View child = RegionSelectLayout.this.getChildAt(i);
                            if (child == buttonView) {
                                continue;
                            }
                            if (child instanceof CompoundButton) {
                                ((CompoundButton) child).setChecked(false);
                                // Every other region button must already carry a row number, since
                                // the tag is unboxed directly.
                                int l = (int) child.getTag(LINE_NUM);
                                if (!added && l > lineNum) {
                                    addInnerView(buttonView, i, region);
                                    added = true;
                                }
                            }
                        }
                        // No button lies on a later row, so the panel goes at the end.
                        if (!added) {
                            addInnerView(buttonView, -1, region);
                        }
                    } else {
                        // Clears the region's section choices, and each cleared section is
                        // reported as unselected.
                        Set<CityModel.RegListBean.SectionsBean> unSelected = region.clearSelectSections();
                        if (mSelectListener != null) {
                            for (CityModel.RegListBean.SectionsBean c : unSelected) {
                                mSelectListener.onUnSelected(c);
                            }
                        }

                        // The default tag holds the panel set in addInnerView; clearing it means a
                        // later uncheck finds nothing to remove.
                        Object tag = buttonView.getTag();
                        if (tag != null && tag instanceof View) {
                            buttonView.setTag(null);
                            RegionSelectLayout.this.removeView((View) tag);
                        }
                    }
                }
            });
            // Lets the button's height follow its content instead of a minimum height.
            cb.setMinHeight(0);
            addCb(cb);
        }
    }

    /**
     * Restores a saved choice. It finds the region by id in mRegList, marks the sections whose ids
     * are in the list as selected and adds them to totalSelectSections, then checks the child at
     * the same index, which runs the check handler. A null region or list does nothing; an empty
     * section list only checks the region.
     */
    public void setSelectedSections(String region, List<String> sections, Set<CityModel.RegListBean
            .SectionsBean> totalSelectSections) {
        if (region == null) {
            return;
        }
        if (mRegList == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < mRegList.size(); i++) {
            CityModel.RegListBean rb = mRegList.get(i);
            // Stops at the first region whose id matches; null entries are skipped.
            if (rb != null && region.equals(rb.getRegId())) {
                index = i;
                if (sections != null && sections.size() != 0) {
                    List<CityModel.RegListBean.SectionsBean> secs = rb.getSections();
                    // Sections with a null id are skipped; the inner loop stops at the first
                    // matching id.
                    for (CityModel.RegListBean.SectionsBean section : secs) {
                        String id = section.getSectionId();
                        if (id == null) {
                            continue;
                        }
                        for (String se : sections) {
                            if (id.equals(se)) {
                                section.setSelected(true);
                                totalSelectSections.add(section);
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }

        if (index != -1) {
            // A failure while checking the child, such as a cast error, is printed and ignored.
            try {
                CompoundButton cb = (CompoundButton) getChildAt(index);
                cb.setChecked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by a section panel. When the parent region has no selected section left, its selected
     * flag is cleared, but its button stays checked.
     */
    @Override
    public void onSectionUnSelected(CityModel.RegListBean.SectionsBean section) {
        CityModel.RegListBean parentReg = section.getParentReg();
        if (parentReg != null && !parentReg.haveSelectedSection()) {
            parentReg.setSelected(false);
        }
        if (mSelectListener != null) {
            mSelectListener.onUnSelected(section);
        }
    }

    /**
     * Every pre-select check is answered with success from this view.
     */
    @Override
    public int onPreSelectSelection(CityModel.RegListBean.SectionsBean section) {
        return SECTION_SELECT_SUCCEED;
    }

    /**
     * Marks the parent region selected once one of its sections is chosen, then forwards the
     * event.
     */
    @Override
    public void onSectionSelectedSuccess(CityModel.RegListBean.SectionsBean section) {
        if (section.getParentReg() != null && !section.getParentReg().isSelected()) {
            section.getParentReg().setSelected(true);
        }
        if (mSelectListener != null) {
            mSelectListener.onSelectedSucceed(section);
        }
    }

    /**
     * Only forwards the panel's failure code.
     */
    @Override
    public void onSectionSelectedFailed(CityModel.RegListBean.SectionsBean section, int errorCode) {
        if (mSelectListener != null) {
            mSelectListener.onSelectedFailed(section, errorCode);
        }
    }

    /**
     * 将section view添加到指定位置.
     *
     * @param cb      region view
     * @param idx     要添加的位置
     * @param section 本region的数据
     */
    private void addInnerView(CompoundButton cb, int idx, CityModel.RegListBean section) {

        // Without sections no panel is built, so the button's tag stays unset and unchecking
        // removes nothing.
        if (section == null || section.getSections() == null || section.getSections().size() == 0) {
            return;
        }
        // Links each section to its region and looks for a selected section that is not the
        // unlimited entry; null sections are skipped.
        boolean select = false;
        for (CityModel.RegListBean.SectionsBean sec : section.getSections()) {
            if (sec != null) {
                sec.setParentReg(section);
                if (sec.isSelected() && !sec.isUnlimited()) {
                    select = true;
                }
            }
        }

        // With no such selection, the first section is selected and reported, so an open panel
        // always shows a choice; that first entry must be non-null.
        if (!select) {
            section.getSections().get(0).setSelected(true);
            if (mSelectListener != null) {
                mSelectListener.onSelectedSucceed(section.getSections().get(0));
            }
        }

        // A new panel is built each time a region is checked, set up from this view's attributes
        // and wired back to this view for section events.
        CheckFlowLayout annexChild = new CheckFlowLayout(getContext());
        annexChild.setMaxSelectNum(maxSectionSelectNum);
        annexChild.setButtonTextColorRes(mSectionButtonTextColorRes);
        annexChild.setButtonBackgroundColorRes(mSectionButtonColorRes);
        annexChild.setMargins(mSectionMarginLeft, mSectionMarginTop, mSectionMarginRight, mSectionMarginBottom);
        if (mSectionPartBackground != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                annexChild.setBackground(mSectionPartBackground);
            } else {
                annexChild.setBackgroundDrawable(mSectionPartBackground);
            }
        }
        annexChild.setSections(section.getSections());
        annexChild.setOnSelectListener(this);
        // Full width with 20dp side margins, so in the flow it always takes a row of its own.
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtil.dip2px(20);
        params.rightMargin = ScreenUtil.dip2px(20);
        // Stored on the region button so that the unchecked branch can find and remove this panel.
        cb.setTag(annexChild);
        if (idx == -1) {
            addView(annexChild, params);
        } else {
            addView(annexChild, idx, params);
        }

    }

    /**
     * 若有region选中，返回true.
     */
    public boolean isSelectRegion() {
        // Returns true at the first checked CompoundButton child, and false when there are no
        // children.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton) {
                if (((CompoundButton) child).isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    // 添加RegionCheckBox
    private void addCb(CompoundButton cb) {
        // These margins feed the wrap arithmetic in onMeasure and onLayout.
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = mRegionMarginRight;
        lp.leftMargin = mRegionMarginLeft;
        lp.topMargin = mRegionMarginTop;
        lp.bottomMargin = mRegionMarginBottom;
        addView(cb, lp);
    }

    /**
     * All three overrides produce MarginLayoutParams, which onMeasure and onLayout cast every
     * child's params to.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Outside receiver of the section events this layout forwards, including the first section
     * picked automatically when a panel opens.
     */
    public interface SelectListener {
        void onUnSelected(CityModel.RegListBean.SectionsBean section);

        void onSelectedSucceed(CityModel.RegListBean.SectionsBean section);

        void onSelectedFailed(CityModel.RegListBean.SectionsBean section, int errorCode);
    }
}
