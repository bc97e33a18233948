/*
 * Binds the coupon row's ten views to the fields of DiscountCouponAdapter.ViewHolder, looking each
 * one up by id in the source and assigning it to the matching holder field, then returns an
 * unbinder that sets the same fields back to null. For each id, findRequiredView fails with an
 * exception naming the field when the id is absent, and castView fails in the same way when the
 * found view is not the declared type. So a layout change to item_discount_coupon_info_new that
 * removes or retypes one of these ids breaks binding of the whole row.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class DiscountCouponAdapter$ViewHolder$$ViewBinder<T extends DiscountCouponAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and only keeps a reference to the target, so it
    // can be returned once every field has been set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvTimeOrFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_or_from, "field 'mTvTimeOrFrom'"), R.id.tv_time_or_from, "field 'mTvTimeOrFrom'");
    target.mTvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
    target.mTvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    target.mTvSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'"), R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mRelaDiscountCoupon = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_discount_coupon, "field 'mRelaDiscountCoupon'"), R.id.rela_discount_coupon, "field 'mRelaDiscountCoupon'");
    target.mTvMoneySymbol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money_symbol, "field 'mTvMoneySymbol'"), R.id.tv_money_symbol, "field 'mTvMoneySymbol'");
    target.mTvMoneyDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money_discount, "field 'mTvMoneyDiscount'"), R.id.tv_money_discount, "field 'mTvMoneyDiscount'");
    target.mImgStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_status, "field 'mImgStatus'"), R.id.img_status, "field 'mImgStatus'");
    target.mBtnVerification = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_verification, "field 'mBtnVerification'"), R.id.btn_verification, "field 'mBtnVerification'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DiscountCouponAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws IllegalStateException. This works because target is cleared after
      // the fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields assigned in bind; a field added there must also be cleared here.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvTimeOrFrom = null;
      target.mTvDesc = null;
      target.mTvMoney = null;
      target.mTvSubTitle = null;
      target.mRelaDiscountCoupon = null;
      target.mTvMoneySymbol = null;
      target.mTvMoneyDiscount = null;
      target.mImgStatus = null;
      target.mBtnVerification = null;
    }
  }
}
