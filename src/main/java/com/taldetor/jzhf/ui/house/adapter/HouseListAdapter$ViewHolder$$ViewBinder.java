/*
 * Binds the twenty-three view fields of a HouseListAdapter.ViewHolder, the second-hand house row,
 * to views found in its row layout, and clears them again. bind handles each field in turn. It
 * looks up the id through the Finder, casts the view to the field's declared type (TextView,
 * ImageView, FlexboxLayout, HorizontalScrollView or RelativeLayout), assigns it, and finally
 * returns an InnerUnbinder. Calling unbind on that object once nulls the same twenty-three fields.
 * A repeated call throws IllegalStateException. ViewHolder's constructor starts this binding
 * through ButterKnife.bind, so every listed id must exist in the inflated row.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.R;

public class HouseListAdapter$ViewHolder$$ViewBinder<T extends HouseListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override

  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first but handed back only after every lookup has succeeded. A missing
    // view makes bind throw with no unbinder returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair follows the same rule: findRequiredView throws with the quoted field description
    // when the id is absent, and castView throws when the found view has a different type than the
    // field.
    view = finder.findRequiredView(source, R.id.tv_house_room, "field 'mTvHouseRoom'");
    target.mTvHouseRoom = finder.castView(view, R.id.tv_house_room, "field 'mTvHouseRoom'");
    view = finder.findRequiredView(source, R.id.line_house_area, "field 'mLineHouseArea'");
    target.mLineHouseArea = finder.castView(view, R.id.line_house_area, "field 'mLineHouseArea'");
    view = finder.findRequiredView(source, R.id.tv_house_area, "field 'mTvHouseArea'");
    target.mTvHouseArea = finder.castView(view, R.id.tv_house_area, "field 'mTvHouseArea'");
    view = finder.findRequiredView(source, R.id.line_houseDirectCn, "field 'mLineHouseDirectCn'");
    target.mLineHouseDirectCn = finder.castView(view, R.id.line_houseDirectCn, "field 'mLineHouseDirectCn'");
    view = finder.findRequiredView(source, R.id.tv_house_houseDirectCn, "field 'mTvHouseHouseDirectCn'");
    target.mTvHouseHouseDirectCn = finder.castView(view, R.id.tv_house_houseDirectCn, "field 'mTvHouseHouseDirectCn'");
    view = finder.findRequiredView(source, R.id.line_house_buildName, "field 'mLineHouseBuildName'");
    target.mLineHouseBuildName = finder.castView(view, R.id.line_house_buildName, "field 'mLineHouseBuildName'");
    view = finder.findRequiredView(source, R.id.tv_house_buildName, "field 'mTvHouseBuildName'");
    target.mTvHouseBuildName = finder.castView(view, R.id.tv_house_buildName, "field 'mTvHouseBuildName'");
    // The field named view is declared as a plain View, so the found view is stored directly
    // without going through castView.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // The layout id house_item_image feeds the field house_item_iamge. The id and the field name
    // differ, and both must stay as written for the lookup and the assignment to match the holder.
    view = finder.findRequiredView(source, R.id.house_item_image, "field 'house_item_iamge'");
    target.house_item_iamge = finder.castView(view, R.id.house_item_image, "field 'house_item_iamge'");
    view = finder.findRequiredView(source, R.id.house_item_title, "field 'house_item_title'");
    target.house_item_title = finder.castView(view, R.id.house_item_title, "field 'house_item_title'");
    view = finder.findRequiredView(source, R.id.house_item_price, "field 'house_item_price'");
    target.house_item_price = finder.castView(view, R.id.house_item_price, "field 'house_item_price'");
    view = finder.findRequiredView(source, R.id.house_item_price_unit, "field 'house_item_price_unit'");
    target.house_item_price_unit = finder.castView(view, R.id.house_item_price_unit, "field 'house_item_price_unit'");
    view = finder.findRequiredView(source, R.id.unit_price, "field 'unit_price'");
    target.unit_price = finder.castView(view, R.id.unit_price, "field 'unit_price'");
    view = finder.findRequiredView(source, R.id.img_must_look, "field 'mImgMustLook'");
    target.mImgMustLook = finder.castView(view, R.id.img_must_look, "field 'mImgMustLook'");
    view = finder.findRequiredView(source, R.id.img_true_flag, "field 'mImgTrueFlag'");
    target.mImgTrueFlag = finder.castView(view, R.id.img_true_flag, "field 'mImgTrueFlag'");
    // house_tag must be a FlexboxLayout in the layout, because HouseListAdapter adds tag TextViews
    // to it as children.
    view = finder.findRequiredView(source, R.id.house_tag, "field 'mHouseTag'");
    target.mHouseTag = finder.castView(view, R.id.house_tag, "field 'mHouseTag'");
    view = finder.findRequiredView(source, R.id.house_item_video, "field 'house_item_video'");
    target.house_item_video = finder.castView(view, R.id.house_item_video, "field 'house_item_video'");
    view = finder.findRequiredView(source, R.id.house_item_vr, "field 'house_item_vr'");
    target.house_item_vr = finder.castView(view, R.id.house_item_vr, "field 'house_item_vr'");
    view = finder.findRequiredView(source, R.id.iv_shelves, "field 'iv_shelves'");
    target.iv_shelves = finder.castView(view, R.id.iv_shelves, "field 'iv_shelves'");
    view = finder.findRequiredView(source, R.id.overhead, "field 'overhead'");
    target.overhead = finder.castView(view, R.id.overhead, "field 'overhead'");
    // The horizontal scroll view and the RelativeLayout content inside it drive the row's
    // swipe-to-reveal delete button. HouseListAdapter stretches the content to screen width and
    // scrolls this view to expose item_delete.
    view = finder.findRequiredView(source, R.id.item_scrollView, "field 'horizontalScrollView'");
    target.horizontalScrollView = finder.castView(view, R.id.item_scrollView, "field 'horizontalScrollView'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'linear_content'");
    target.linear_content = finder.castView(view, R.id.item_content, "field 'linear_content'");
    view = finder.findRequiredView(source, R.id.item_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.item_delete, "field 'mTvDelete'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder until unbind runs. After that, the null target marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends HouseListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; target is null only after a previous call completed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the holder reference lets it be garbage-collected independently of this
      // unbinder.
      target = null;
    }

    /**
     * Clears every field that bind set, including the untyped view field, so the holder drops all
     * references to the row's views.
     */
    protected void unbind(T target) {
      target.mTvHouseRoom = null;
      target.mLineHouseArea = null;
      target.mTvHouseArea = null;
      target.mLineHouseDirectCn = null;
      target.mTvHouseHouseDirectCn = null;
      target.mLineHouseBuildName = null;
      target.mTvHouseBuildName = null;
      target.view = null;
      target.house_item_iamge = null;
      target.house_item_title = null;
      target.house_item_price = null;
      target.house_item_price_unit = null;
      target.unit_price = null;
      target.mImgMustLook = null;
      target.mImgTrueFlag = null;
      target.mHouseTag = null;
      target.house_item_video = null;
      target.house_item_vr = null;
      target.iv_shelves = null;
      target.overhead = null;
      target.horizontalScrollView = null;
      target.linear_content = null;
      target.mTvDelete = null;
    }
  }
}
