/*
 * Binds the seventeen view fields of a NewHouseViewHolder from a layout source by resource id, and
 * returns an Unbinder that sets them back to null. bind resolves each id with the Finder's
 * findRequiredView. Fields declared as a narrower type than View also go through castView, which
 * converts the found view to that type and names the field in any error. The InnerUnbinder comes
 * from the overridable createUnbinder, and its unbind succeeds only once.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.R;

public class NewHouseViewHolder$$ViewBinder<T extends NewHouseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // viewSpilt is declared as a plain View, so the found view is stored directly without
    // castView.
    target.viewSpilt = (View) finder.findRequiredView(source, R.id.view_spilt, "field 'viewSpilt'");
    target.relCheck = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel_check, "field 'relCheck'"), R.id.rel_check,"field 'relCheck'");
    target.cxChoose = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cx_choose, "field 'cxChoose'"), R.id.cx_choose,"field 'cxChoose'");
    target.houseItemImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_image, "field 'houseItemImage'"), R.id.house_item_image,"field 'houseItemImage'");
    // ivCar is cast to TextView, so the view with id iv_car in the layout has to be a TextView.
    target.ivCar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'"), R.id.iv_car,"field 'ivCar'");
    // Like viewSpilt, this field is typed View and is assigned without castView.
    target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.houseItemTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_title, "field 'houseItemTitle'"), R.id.house_item_title,"field 'houseItemTitle'");
    target.imagState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imag_state, "field 'imagState'"), R.id.imag_state,"field 'imagState'");
    target.mImageHotSale = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_hot_sale, "field 'mImageHotSale'"), R.id.image_hot_sale,"field 'mImageHotSale'");
    target.houseItemInfo1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_info1, "field 'houseItemInfo1'"), R.id.house_item_info1,"field 'houseItemInfo1'");
    target.houseItemInfo2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_info2, "field 'houseItemInfo2'"), R.id.house_item_info2,"field 'houseItemInfo2'");
    target.houseItemInfo3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_info3, "field 'houseItemInfo3'"), R.id.house_item_info3,"field 'houseItemInfo3'");
    target.houseItemPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_price, "field 'houseItemPrice'"), R.id.house_item_price,"field 'houseItemPrice'");
    // The tags container is a FlexboxLayout from the Google flexbox library, so layout_house_tags
    // has to be declared with that class.
    target.mLayoutHouseTags = (FlexboxLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_house_tags, "field 'mLayoutHouseTags'"), R.id.layout_house_tags,"field 'mLayoutHouseTags'");
    target.mRelMidlle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel_midlle, "field 'mRelMidlle'"), R.id.rel_midlle,"field 'mRelMidlle'");
    target.mImgHotSaleHouse = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_hot_sale_house, "field 'mImgHotSaleHouse'"), R.id.img_hot_sale_house,"field 'mImgHotSaleHouse'");
    target.mItemVr = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_vr, "field 'mItemVr'"), R.id.house_item_vr,"field 'mItemVr'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Subclasses can override this hook to return their own InnerUnbinder, which then receives the
    // same target.
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplifies the unbinding of views in {@link NewHouseViewHolder}.
   */
  protected static class InnerUnbinder<T extends NewHouseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws IllegalStateException on a second call, because the first call nulls the fields and
     * then drops the held target.
     */
    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, in the same order, so the holder keeps no references
     * to the item's views after unbinding.
     */
    protected void unbind(T target) {
      target.viewSpilt = null;
      target.relCheck = null;
      target.cxChoose = null;
      target.houseItemImage = null;
      target.ivCar = null;
      target.view = null;
      target.houseItemTitle = null;
      target.imagState = null;
      target.mImageHotSale = null;
      target.houseItemInfo1 = null;
      target.houseItemInfo2 = null;
      target.houseItemInfo3 = null;
      target.houseItemPrice = null;
      target.mLayoutHouseTags = null;
      target.mRelMidlle = null;
      target.mImgHotSaleHouse = null;
      target.mItemVr = null;
    }

  }
}
