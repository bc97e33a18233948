/*
 * Looks up each required child view of a house-list row by resource id, casts it to the holder
 * field's type and stores it on the holder, then returns an unbinder that nulls the same fields.
 * The holder's fields are only usable after bind has run. The unbinder may run only once, and a
 * second call throws. The field list in bind and the one in unbind must stay in step so that every
 * reference set here is also released.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.R;

public class NewBuildHouseListAdapter$ViewHolder$$ViewBinder<T extends NewBuildHouseListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView call gets a description naming the field, so a layout without that id
   * fails with an error that points to the field. castView then casts the found view to the
   * field's declared type, so a widget of the wrong kind in the layout also fails here. Together
   * these make a missing or mistyped view fail at bind time rather than later in getView.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so it can clear the fields
    // later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mHouseItemImage = finder.castView(finder.findRequiredView(source, R.id.house_item_image, "field 'mHouseItemImage'"), R.id.house_item_image, "field 'mHouseItemImage'");
    target.mImgHotSaleHouse = finder.castView(finder.findRequiredView(source, R.id.img_hot_sale_house, "field 'mImgHotSaleHouse'"), R.id.img_hot_sale_house, "field 'mImgHotSaleHouse'");
    target.mImageHotSale = finder.castView(finder.findRequiredView(source, R.id.image_hot_sale, "field 'mImageHotSale'"), R.id.image_hot_sale, "field 'mImageHotSale'");
    target.mCxChoose = finder.castView(finder.findRequiredView(source, R.id.cx_choose, "field 'mCxChoose'"), R.id.cx_choose, "field 'mCxChoose'");
    target.mRelCheck = finder.castView(finder.findRequiredView(source, R.id.rel_check, "field 'mRelCheck'"), R.id.rel_check, "field 'mRelCheck'");
    target.mHouseItemTitle = finder.castView(finder.findRequiredView(source, R.id.house_item_title, "field 'mHouseItemTitle'"), R.id.house_item_title, "field 'mHouseItemTitle'");
    target.mImagState = finder.castView(finder.findRequiredView(source, R.id.imag_state, "field 'mImagState'"), R.id.imag_state, "field 'mImagState'");
    target.mHouseItemInfo1 = finder.castView(finder.findRequiredView(source, R.id.house_item_info1, "field 'mHouseItemInfo1'"), R.id.house_item_info1, "field 'mHouseItemInfo1'");
    target.mHouseItemInfo2 = finder.castView(finder.findRequiredView(source, R.id.house_item_info2, "field 'mHouseItemInfo2'"), R.id.house_item_info2, "field 'mHouseItemInfo2'");
    // mViewSpilt is declared as a plain View, so the found view is stored without a cast.
    target.mViewSpilt = finder.findRequiredView(source, R.id.view_spilt, "field 'mViewSpilt'");
    target.mHouseItemInfo3 = finder.castView(finder.findRequiredView(source, R.id.house_item_info3, "field 'mHouseItemInfo3'"), R.id.house_item_info3, "field 'mHouseItemInfo3'");
    target.mRelMidlle = finder.castView(finder.findRequiredView(source, R.id.rel_midlle, "field 'mRelMidlle'"), R.id.rel_midlle, "field 'mRelMidlle'");
    target.mLayoutHouseTags = finder.castView(finder.findRequiredView(source, R.id.layout_house_tags, "field 'mLayoutHouseTags'"), R.id.layout_house_tags, "field 'mLayoutHouseTags'");
    target.mLinHouseItemTagTitle = finder.castView(finder.findRequiredView(source, R.id.lin_house_item_tag_title, "field 'mLinHouseItemTagTitle'"), R.id.lin_house_item_tag_title, "field 'mLinHouseItemTagTitle'");
    target.mHouseItemPrice = finder.castView(finder.findRequiredView(source, R.id.house_item_price, "field 'mHouseItemPrice'"), R.id.house_item_price, "field 'mHouseItemPrice'");
    target.mRelPrice = finder.castView(finder.findRequiredView(source, R.id.rel_price, "field 'mRelPrice'"), R.id.rel_price, "field 'mRelPrice'");
    target.mIvCar = finder.castView(finder.findRequiredView(source, R.id.iv_car, "field 'mIvCar'"), R.id.iv_car, "field 'mIvCar'");
    target.mRelContain = finder.castView(finder.findRequiredView(source, R.id.rel_contain, "field 'mRelContain'"), R.id.rel_contain, "field 'mRelContain'");
    // mView is also a plain View, stored directly like mViewSpilt.
    target.mView = finder.findRequiredView(source, R.id.view, "field 'mView'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass of this binder can return its own InnerUnbinder subclass that
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder until unbind is called, and then drops it.
   */
  protected static class InnerUnbinder<T extends NewBuildHouseListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so the single-use check and the release of the target cannot be bypassed; subclasses
     * extend the field clearing through unbind(T) instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes any later unbind call hit the "already cleared" check above.
      this.target = null;
    }

    /**
     * Nulls every field that bind assigned, so the holder stops keeping the row's views alive.
     */
    protected void unbind(T target) {
      target.mHouseItemImage = null;
      target.mImgHotSaleHouse = null;
      target.mImageHotSale = null;
      target.mCxChoose = null;
      target.mRelCheck = null;
      target.mHouseItemTitle = null;
      target.mImagState = null;
      target.mHouseItemInfo1 = null;
      target.mHouseItemInfo2 = null;
      target.mViewSpilt = null;
      target.mHouseItemInfo3 = null;
      target.mRelMidlle = null;
      target.mLayoutHouseTags = null;
      target.mLinHouseItemTagTitle = null;
      target.mHouseItemPrice = null;
      target.mRelPrice = null;
      target.mIvCar = null;
      target.mRelContain = null;
      target.mView = null;
    }
  }
}
