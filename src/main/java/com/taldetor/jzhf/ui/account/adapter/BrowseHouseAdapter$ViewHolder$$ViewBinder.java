/*
 * Fills every view field of BrowseHouseAdapter.ViewHolder from the inflated item layout, and
 * clears those fields again on request. bind looks up each field's id under source with
 * findRequiredView, casts the view to the field's declared type with castView, and returns an
 * InnerUnbinder that holds the target. Calling unbind on that unbinder nulls the same set of
 * fields and drops the target, so a second unbind call throws instead of running twice.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.R;

public class BrowseHouseAdapter$ViewHolder$$ViewBinder<T extends BrowseHouseAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is only returned if every lookup below
    // succeeds; findRequiredView fails on a missing id and puts the quoted field description in
    // its message.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mHouseItemImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_image, "field 'mHouseItemImage'"), R.id.house_item_image, "field 'mHouseItemImage'");
    target.mHouseItemVideo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_video, "field 'mHouseItemVideo'"), R.id.house_item_video, "field 'mHouseItemVideo'");
    target.mHouseItemVr = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_vr, "field 'mHouseItemVr'"), R.id.house_item_vr, "field 'mHouseItemVr'");
    target.mHouseItemTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_title, "field 'mHouseItemTitle'"), R.id.house_item_title, "field 'mHouseItemTitle'");
    target.mHouseItemInfo1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_info1, "field 'mHouseItemInfo1'"), R.id.house_item_info1, "field 'mHouseItemInfo1'");
    target.mImgTrueFlag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_true_flag, "field 'mImgTrueFlag'"), R.id.img_true_flag, "field 'mImgTrueFlag'");
    target.mHouseTag = (FlexboxLayout) finder.castView((View) finder.findRequiredView(source, R.id.house_tag, "field 'mHouseTag'"), R.id.house_tag, "field 'mHouseTag'");
    target.mLinearTag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_tag, "field 'mLinearTag'"), R.id.linear_tag, "field 'mLinearTag'");
    target.mHouseItemPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_price, "field 'mHouseItemPrice'"), R.id.house_item_price, "field 'mHouseItemPrice'");
    target.mHouseItemPriceUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_price_unit, "field 'mHouseItemPriceUnit'"), R.id.house_item_price_unit, "field 'mHouseItemPriceUnit'");
    target.mUnitPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.unit_price, "field 'mUnitPrice'"), R.id.unit_price, "field 'mUnitPrice'");
    target.mLinearPrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_price, "field 'mLinearPrice'"), R.id.linear_price, "field 'mLinearPrice'");
    target.mRelaInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_info, "field 'mRelaInfo'"), R.id.rela_info, "field 'mRelaInfo'");
    target.mItemContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_content, "field 'mItemContent'"), R.id.item_content, "field 'mItemContent'");
    // mView is declared as a plain View, so it is assigned directly, without the castView step the
    // other fields use.
    target.mView = (View) finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTxSource = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_source, "field 'mTxSource'"), R.id.tv_source, "field 'mTxSource'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mImgHotSaleHouse = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_hot_sale_house, "field 'mImgHotSaleHouse'"), R.id.img_hot_sale_house, "field 'mImgHotSaleHouse'");
    // ivCar is cast to TextView to match its declaration in the holder; a layout that puts another
    // widget type under iv_car makes castView fail here.
    target.ivCar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'"), R.id.iv_car, "field 'ivCar'");
    target.mImagState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imag_state, "field 'mImagState'"), R.id.imag_state, "field 'mImagState'");
    target.mImgHoliday = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_holiday, "field 'mImgHoliday'"), R.id.img_holiday, "field 'mImgHoliday'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply its own InnerUnbinder; bind always creates its
   * unbinder through it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends BrowseHouseAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: after the first call target is null, so a repeat throws
      // rather than touching a holder it no longer holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference is what makes the guard above trip on the next call.
      target = null;
    }

    /**
     * Nulls the same fields that bind assigns, in the same order; a field added to bind needs a
     * matching line here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.mHouseItemImage = null;
      target.mHouseItemVideo = null;
      target.mHouseItemVr = null;
      target.mHouseItemTitle = null;
      target.mHouseItemInfo1 = null;
      target.mImgTrueFlag = null;
      target.mHouseTag = null;
      target.mLinearTag = null;
      target.mHouseItemPrice = null;
      target.mHouseItemPriceUnit = null;
      target.mUnitPrice = null;
      target.mLinearPrice = null;
      target.mRelaInfo = null;
      target.mItemContent = null;
      target.mView = null;
      target.mTxSource = null;
      target.mTvTime = null;
      target.mImgHotSaleHouse = null;
      target.ivCar = null;
      target.mImagState = null;
      target.mImgHoliday = null;
    }
  }
}
