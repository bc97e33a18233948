/*
 * Lays out region toggle buttons in a fixed number of columns and, when a region is checked,
 * inserts a panel of its sections directly under that button's row. The panel is a
 * FixColumnInnerLayout. addRegions builds one CompoundButton per region. Each button's check
 * listener unchecks the other buttons, clears the previously selected region and adds or removes
 * the section panel, which it keeps as the button's plain tag. onMeasure writes each button's row
 * number into a tag, so a button's check only places its panel after a measure pass has run.
 * Section events from the panel return through SectionSelectListener and are forwarded to
 * SelectListener. setSelectedSections depends on the list and buttons that addRegions creates.
 */
package com.taldetor.jzhf.ui.house.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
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
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.List;
import java.util.Set;

/**
 * @Description: a {@link ViewGroup} which can arrange its children like a RadioGroup
 * and each child item is a fixed column,but the layout is not a scroll view
 * <p>
 * each time the check changed by a different child,will trigger child's {@link CompoundButton.OnCheckedChangeListener}
 * rather than RadioGroup.OnCheckedChangeListener</p>
 */
public class FixColumnLayout extends ViewGroup
    implements SectionSelectListener {

  private static final String TAG = "FixColumnLayout";

  /**
   * Tag key under which onMeasure stores each button's zero-based row. The check listener reads it
   * to find where to insert the section panel.
   */
  private final int LINE_NUM = R.id.line_num;

  private int column = 3;

  private int columnInner = 3;

  private int columnSpace;

  private int rowSpace;

  private int columnSpaceInner;

  private int rowSpaceInner;

  private LayoutInflater mInflater;

  /**
   * Position in mRegList of the most recently checked region, or -1 when none has been checked
   * yet.
   */
  private int selectedIndex = -1;

  private SelectListener mSelectListener;

  private int maxSectionSelectNum = 3;

  private List<CityModel.RegListBean> mRegList;

  private ColorStateList mRegionTxtColor;

  /**
   * Each of the resource ids and pixel sizes below holds -1 when its attribute was not set in XML.
   */
  private int mRegionBackground;

  private int mSectionPartBackgroundRes;

  private int mSectionButtonTextColorRes;

  private int mSectionButtonColorRes;

  private int mRegionTxtSize;

  private int mSectionTxtSize;

  public FixColumnLayout(Context context) {
    this(context, null);
  }

  public FixColumnLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Every spacing defaults to 10dp converted to pixels, and both column counts default to 3.
   */
  public FixColumnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    mInflater = LayoutInflater.from(getContext());

    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.FixColumnLayout);
    column = typedArray.getInt(R.styleable.FixColumnLayout_columnCountOuter, 3);
    columnSpace = typedArray.getDimensionPixelOffset(R.styleable.FixColumnLayout_columnSpace,
        ScreenHelper.dip2px(getContext(), 10));
    rowSpace = typedArray.getDimensionPixelOffset(R.styleable.FixColumnLayout_rowSpace,
        ScreenHelper.dip2px(getContext(), 10));
    columnInner = typedArray.getInt(R.styleable.FixColumnLayout_columnCountInner, 3);
    columnSpaceInner =
        typedArray.getDimensionPixelOffset(R.styleable.FixColumnLayout_columnSpaceInner,
            ScreenHelper.dip2px(getContext(), 10));
    rowSpaceInner = typedArray.getDimensionPixelOffset(R.styleable.FixColumnLayout_rowSpaceInner,
        ScreenHelper.dip2px(getContext(), 10));

    mRegionTxtColor =
        typedArray.getColorStateList(R.styleable.FixColumnLayout_regionTxtColor);

    mRegionBackground =
        typedArray.getResourceId(R.styleable.FixColumnLayout_regionBackground, -1);

    mSectionPartBackgroundRes =
        typedArray.getResourceId(R.styleable.FixColumnLayout_sectionPartBackground, -1);
    mSectionButtonTextColorRes =
        typedArray.getResourceId(R.styleable.FixColumnLayout_sectionButtonTextColor, -1);
    mSectionButtonColorRes =
        typedArray.getResourceId(R.styleable.FixColumnLayout_sectionButtonColor, -1);
    mRegionTxtSize = typedArray.getDimensionPixelOffset(R.styleable.FixColumnLayout_regionTxtSize, -1);
    mSectionTxtSize = typedArray.getDimensionPixelOffset(R.styleable.FixColumnLayout_sectionTxtSize, -1);
    typedArray.recycle();

    // A column count of zero or less is reset here, because onMeasure and onLayout divide by
    // column.
    if (column <= 0) column = 3;
  }

  /**
   * Only the first child is measured against the parent's own specs, and its height is used for
   * every row of buttons.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthModel = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightModel = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    int contentWidth = widthSize - getPaddingLeft() - getPaddingRight();
    // For example, a width of 1000 with 20 of padding on each side, 3 columns and a spacing of 30
    // gives (960 - 60) / 3 = 300, plus both paddings = 340. onLayout places buttons at the 300
    // share alone.
    int childWidth = (contentWidth - (column - 1) * columnSpace) / column + getPaddingLeft() +
        getPaddingRight();
    int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);

    int height = getPaddingTop() + getPaddingBottom();

    int childCount = getChildCount();
    if (childCount != 0) {
      View firstView = getChildAt(0);
      measureChildWithMargins(firstView, widthMeasureSpec, 0, heightMeasureSpec, 0);

      int index = 0;
      int row = 0;
      int specialViewHeight = 0;

      int needRow;
      for (int i = 0; i < childCount; i++) {
        View child = getChildAt(i);
        // A ViewGroup child is the section panel. It is measured with the parent's full width, and
        // specialViewHeight keeps only the last such child's height including its margins.
        if (child instanceof ViewGroup) {
          measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
          MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
          specialViewHeight =
              layoutParams.topMargin + layoutParams.bottomMargin + child.getMeasuredHeight();
        } else {
          measureChild(child, childWidthMeasureSpec, heightMeasureSpec);
          //set line number for every child
          child.setTag(LINE_NUM, index++ / column);
          row++;
        }
      }

      // number of rows needed for the buttons
      if (row % column == 0) {
        // This takes the ceiling of buttons divided by columns, so 7 buttons in 3 columns need 3
        // rows.
        needRow = row / column;
      } else {
        needRow = row / column + 1;
      }

      // With no panel, the height is the rows plus the gaps between them. With a panel, each row
      // is counted with one rowSpace, which covers the gap above the panel, and then the panel's
      // height is added.
      if (specialViewHeight == 0) {
        height += firstView.getMeasuredHeight() * needRow + (needRow - 1) * rowSpace;
      } else {
        height +=
            (firstView.getMeasuredHeight() + rowSpace) * needRow + specialViewHeight;
      }

      Log.d(TAG,
          "onMeasure:total " + height + ";measure:" + firstView.getMeasuredHeight() + ";special:" + specialViewHeight);
    }

    // A width that is not EXACTLY falls back to 600 pixels, while the height falls back to the
    // computed content height.
    setMeasuredDimension(widthModel == MeasureSpec.EXACTLY ? widthSize : 600,
        heightModel == MeasureSpec.EXACTLY ? heightSize : height);
  }

  /**
   * Buttons flow left to right and wrap after every column buttons. A panel spans its own line,
   * placed one rowSpace below the previous child.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int childCount = getChildCount();
    int width = getWidth();
    int rightPadding = getPaddingRight();
    int leftPadding = getPaddingLeft();
    int topPadding = getPaddingTop();

    // Unlike onMeasure, no padding is added back here, so every button spans exactly one column
    // share.
    int childWidth = (width - leftPadding - rightPadding - (column - 1) * columnSpace) / column;
    int childLeftLoc = leftPadding;
    int childTopLoc = topPadding;

    int columnCount = 0;

    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      // 板块布局单独占一行，放在上一个子view下方
      if (child instanceof ViewGroup) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
        childLeftLoc = layoutParams.leftMargin + leftPadding;
        // The panel's top is the previous child's top plus that child's height and rowSpace. This
        // relies on the panel never being the first child.
        childTopLoc += getChildAt(i - 1).getMeasuredHeight() + rowSpace;
        child.layout(childLeftLoc, childTopLoc,
            childLeftLoc + child.getMeasuredWidth(), childTopLoc + child.getMeasuredHeight());
        // The next row break adds the panel's height to this top, so the panel's bottom margin is
        // carried in here as well.
        childTopLoc += layoutParams.bottomMargin;
      } else {
        /*
        * Description: 根据列数折行
        */
        if (columnCount % column == 0 && columnCount != 0) {
          // Wrapping counts only buttons through columnCount. Because a panel is inserted at a row
          // boundary, the next button sees columnCount % column == 0 and moves below the panel.
          childTopLoc += getChildAt(i - 1).getMeasuredHeight() + rowSpace;
          childLeftLoc = leftPadding;
          child.layout(childLeftLoc, childTopLoc,
              childLeftLoc + childWidth, childTopLoc + child.getMeasuredHeight());

          childLeftLoc += childWidth + columnSpace;
        } else {
          child.layout(childLeftLoc, childTopLoc, childLeftLoc + childWidth,
              childTopLoc + child.getMeasuredHeight());

          childLeftLoc += childWidth + columnSpace;
        }
        columnCount++;
      }

    }
  }

  /**
   * A region shows the selected background and white text when it is checked, or when it is
   * unchecked but still has a selected section. Otherwise it shows the default background and
   * black text. Before Jelly Bean, setBackground is not available, so setBackgroundDrawable is
   * used.
   */
  private void handleColor(CompoundButton cb, CityModel.RegListBean regListBean, boolean check) {
    final int black = ContextCompat.getColor(getContext(), R.color.color_primary_black);
    final int white = ContextCompat.getColor(getContext(), R.color.white);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      if (check) {
        cb.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_cb_region_select));
        cb.setTextColor(white);
      } else {
        if (regListBean.haveSelectedSection()) {
          cb.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_cb_region_select));
          cb.setTextColor(white);
        } else {
          cb.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_cb_region_default));
          cb.setTextColor(black);
        }
      }
    } else {
      if (check) {
        cb.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_cb_region_select));
        cb.setTextColor(white);
      } else {
        if (regListBean.haveSelectedSection()) {
          cb.setTextColor(white);
          cb.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_cb_region_select));
        } else {
          cb.setTextColor(black);
          cb.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_cb_region_default));
        }
      }
    }
  }

  /**
   * 添加数据
   */
  public void addRegions(final List<CityModel.RegListBean> regList) {
    // The list is kept for later lookups by list position, and all existing children, panels
    // included, are removed before rebuilding.
    mRegList = regList;
    removeAllViews();

    if (regList == null) return;

    for (int i = 0; i < regList.size(); i++) {
      final CityModel.RegListBean listBean = regList.get(i);
      // The first null element ends the whole loop, so regions after it get no button.
      if (listBean == null) return;
      final int index = i;
      final CompoundButton cb = (CompoundButton) mInflater.inflate(R.layout.view_release_region_rbtn, this,
                      false);
      cb.setText(listBean.getRegName() == null ? "" : listBean.getRegName());
      handleColor(cb, listBean, listBean.isSelected());
      if (mRegionTxtSize != -1) cb.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRegionTxtSize);

      // The listener is attached only after this call, so a region that starts out selected gets
      // its colors but no panel until it is checked again.
      cb.setChecked(listBean.isSelected());
      /*
      region checked change then
      add or remove the section layout of the region
       */
      cb.setOnCheckedChangeListener(
          (buttonView1, isChecked) -> {
            //所有子view
            int childCount = getChildCount();
            // Colors are updated first, so the button reflects the new state even when the row tag
            // is missing and the listener returns early.
            handleColor(cb, listBean, isChecked);
            if (isChecked) {
              //remove last selected state
              if (selectedIndex != -1 && index != selectedIndex) {
                // The previous region is cleared before selectedIndex is overwritten: its bean is
                // unselected, its selected sections are unselected, and its button is recolored.
                removeLastSelectState(selectedIndex);
              }
              selectedIndex = index;

              //当前按钮所在的行号
              Object obj = buttonView1.getTag(LINE_NUM);
              // Before the first measure there is no row tag, so nothing below runs and no panel
              // is added.
              if (obj == null) return;

              // Unchecking each other button fires its own listener, which removes that button's
              // panel. This leaves only buttons as children when the new panel's position is
              // computed.
              for (int j = 0; j < childCount; j++) {
                View child = getChildAt(j);
                if (child != buttonView1 && child instanceof CompoundButton) {
                  ((CompoundButton) child).setChecked(false);
                }
              }

              // For example, with 7 buttons in 3 columns, checking button 4 (row 1) inserts the
              // panel at child index 6, ahead of button 6. Checking button 6 (row 2, equal to 7 /
              // 3) appends the panel.
              int line = (int) obj;
              //计算添加位置，如果是最后一行则添加到末尾
              if (line == getChildCount() / column) {
                addInnerView(cb, -1, listBean);
              } else {
                //否则插入到下一行第一个按钮的位置
                addInnerView(cb, (line + 1) * column, listBean);
              }
            } else {
              //先将标记设置为null，再移除该区域的板块布局
              Object innerObj = buttonView1.getTag();
              if (innerObj == null || !(innerObj instanceof View)) return;
              // The tag is cleared before the panel is removed, so a repeated uncheck finds no
              // panel and returns early.
              buttonView1.setTag(null);
              removeView((View) innerObj);
            }
          });

      addCb(cb);
    }
  }

  /**
   * lastIndex is a position in mRegList. The same number is used as a child index to find the
   * button to recolor.
   */
  private void removeLastSelectState(int lastIndex) {
    if (lastIndex == -1) return;

    CityModel.RegListBean lastBean = null;
    try {
      // A null mRegList or an out-of-range index is caught and logged here, and the method then
      // returns because lastBean is still null.
      lastBean = mRegList.get(lastIndex);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (lastBean == null) return;
    lastBean.setSelected(false);
    List<CityModel.RegListBean.SectionsBean> sections = lastBean.getSections();
    if (sections == null || sections.size() == 0) return;

    // Each section that was selected is cleared and reported to SelectListener through
    // onUnSelected.
    for (CityModel.RegListBean.SectionsBean sectionsBean : sections) {
      if (!sectionsBean.isSelected()) continue;
      unSelectSection(sectionsBean);
    }

    View lastChild = getChildAt(lastIndex);
    if (lastChild instanceof CompoundButton) {
      handleColor(((CompoundButton) lastChild), lastBean, false);
    }
  }

  /**
   * Clears one section's flag and reports it to SelectListener if one is set.
   */
  private void unSelectSection(CityModel.RegListBean.SectionsBean sectionsBean) {
    sectionsBean.setSelected(false);
    if (mSelectListener != null) {
      mSelectListener.onUnSelected(sectionsBean);
    }
  }

  /**
   * 设置之前选择过的区域板块
   */
  public void setSelectedSections(final String regId, List<String> sectionIds,
                                  Set<CityModel.RegListBean.SectionsBean> outResult) {
    // This finds the region whose id matches, marks its sections whose ids appear in sectionIds,
    // and adds them to outResult, which must then be non-null. It then checks that region's
    // button, which fires the check listener and inserts the panel.
    if (regId == null) return;
    int findIndex = -1;

    if (mRegList != null) {
      for (int i = 0; i < mRegList.size(); i++) {
        CityModel.RegListBean listBean = mRegList.get(i);
        if (listBean == null) continue;
        if (regId.equals(listBean.getRegId())) {
          findIndex = i;
          if (sectionIds == null || sectionIds.size() == 0) break;
          List<CityModel.RegListBean.SectionsBean> sections = listBean.getSections();
          if (sections == null) break;
          for (CityModel.RegListBean.SectionsBean sectionsBean : sections) {
            String sectionId = sectionsBean.getSectionId();
            if (sectionId == null) continue;
            for (String spId : sectionIds) {
              if (sectionId.equals(spId)) {
                sectionsBean.setSelected(true);
                //get current region selected sections
                outResult.add(sectionsBean);
                break;
              }
            }
          }
          break;
        }
      }
    }

    if (findIndex != -1) {
      try {
        CompoundButton cb = null;
        // Only CompoundButton children are counted, so findIndex, a list position, matches the
        // right button even when a panel sits among the children.
        int buttonIndex = 0;
        for (int i = 0; i < getChildCount(); i++) {
          View child = getChildAt(i);
          if (!(child instanceof CompoundButton)) continue;
          if (buttonIndex++ == findIndex) {
            cb = (CompoundButton) child;
            break;
          }
        }
        // If no button matched, cb is still null here, and the resulting exception is caught and
        // logged.
        cb.setChecked(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /** 将一个子项一组的板块组成FixColumnInnerLayout添加到总布局上   */
  private void addInnerView(CompoundButton cb, int position, CityModel.RegListBean listBean) {
    // A region with a null or empty section list gets no panel, and the button tag keeps its
    // previous value.
    if (listBean == null || listBean.getSections() == null || listBean.getSections().size() == 0) return;
    boolean have = false;
    for (CityModel.RegListBean.SectionsBean sectionsBean : listBean.getSections()) {
      if (sectionsBean == null) continue;
      sectionsBean.setParentReg(listBean);
      // Each section gets a link back to its region, which onSectionUnSelected uses later. A
      // selected section marked unlimited does not count as a selection.
      if (sectionsBean.isSelected() && !sectionsBean.isUnlimited()) have = true;
    }

    if (!have) {
      // When nothing real is selected, the first section is selected by default and reported as a
      // successful selection.
      listBean.getSections().get(0).setSelected(true);
      if (mSelectListener != null) {
        mSelectListener.onSelectedSucceed(listBean.getSections().get(0));
      }
    }

    FixColumnInnerLayout itemLayout = new FixColumnInnerLayout(getContext());
    itemLayout.setColumn(columnInner);
    itemLayout.setColumnSpace(columnSpaceInner);
    itemLayout.setRowSpace(rowSpaceInner);
    itemLayout.setMaxSelectNum(maxSectionSelectNum);
    itemLayout.setButtonBackgroundColorRes(mSectionButtonColorRes);
    itemLayout.setButtonTextColorRes(mSectionButtonTextColorRes);
    itemLayout.setButtonTextSize(mSectionTxtSize);
    itemLayout.setSections(listBean.getSections());
    itemLayout.setOnSelectListener(this);
    MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT,
        MarginLayoutParams.WRAP_CONTENT);
    // The panel is stored as the button's plain tag so that unchecking the button can find and
    // remove it. This is separate from the LINE_NUM keyed tag.
    cb.setTag(itemLayout);
    // A position of -1 means the region is in the last row, so the panel is appended after all
    // children.
    if (position == -1) {
      addView(itemLayout, params);
    } else {
      addView(itemLayout, position, params);
    }
  }

  /** 是否有区域被选择    */
  public boolean isSelectRegion() {
    // Returns true as soon as any region button is checked, and panels are skipped.
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View view = getChildAt(i);
      if (view instanceof CompoundButton) {
        if (((CompoundButton) view).isChecked()) return true;
      }
    }
    return false;
  }

  private void addCb(CompoundButton cb) {
    addView(cb);
  }

  /**
   * All three overrides produce MarginLayoutParams, because measureChildWithMargins and the casts
   * in onMeasure and onLayout require margins on children.
   */
  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return new MarginLayoutParams(p);
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    return super.getLayoutParams();
  }

  public interface SelectListener {
    void onSelectedSucceed(CityModel.RegListBean.SectionsBean sectionsBean);

    void onUnSelected(CityModel.RegListBean.SectionsBean sectionsBean);
  }

  public void setOnSelectListener(SelectListener selectListener) {
    this.mSelectListener = selectListener;
  }

  /**
   * When the region has no selected section left, its selected flag is cleared before the event is
   * forwarded to SelectListener.
   */
  @Override public void onSectionUnSelected(CityModel.RegListBean.SectionsBean sectionsBean) {
    CityModel.RegListBean parentBean = sectionsBean.getParentReg();
    if (parentBean != null && !parentBean.haveSelectedSection()) {
      //当前地区没有符合条件下了，则设置地区状态为未选中
      parentBean.setSelected(false);
    }
    if (mSelectListener != null) {
      mSelectListener.onUnSelected(sectionsBean);
    }
  }

  @Override public void onSectionSelectedSuccess(CityModel.RegListBean.SectionsBean sectionsBean) {
    if (mSelectListener != null) {
      mSelectListener.onSelectedSucceed(sectionsBean);
    }
  }
}
