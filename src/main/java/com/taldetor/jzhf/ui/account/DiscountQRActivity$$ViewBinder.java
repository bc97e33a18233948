/*
 * Generated view binding for DiscountQRActivity: bind looks up each required view in the source by
 * its layout id, casts it to the field's type and stores it on the target, then returns an
 * unbinder that later nulls those same fields. The unbinder holds the target between the two
 * calls, and unbind may succeed only once per bind.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * The bound T lets subclasses of the activity reuse this binder, since every field written here is
 * declared on DiscountQRActivity.
 */
public class DiscountQRActivity$$ViewBinder<T extends DiscountQRActivity> implements ViewBinder<T> {
  /**
   * Views are resolved in a fixed order, and the description passed with each id names the field,
   * so a missing or mistyped view fails with an error pointing at it. Binding stops at that first
   * failure, leaving the fields before it already set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first through an overridable factory, so a subclass binder can return its own
    // InnerUnbinder that clears extra fields too.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvSaleHouseNum = finder.castView(finder.findRequiredView(source, R.id.tv_sale_house_num, "field 'mTvSaleHouseNum'"), R.id.tv_sale_house_num, "field 'mTvSaleHouseNum'");
    target.mTvSaleHouseNumUnit = finder.castView(finder.findRequiredView(source, R.id.tv_sale_house_num_unit, "field 'mTvSaleHouseNumUnit'"), R.id.tv_sale_house_num_unit, "field 'mTvSaleHouseNumUnit'");
    target.mRelSale = finder.castView(finder.findRequiredView(source, R.id.rel_sale, "field 'mRelSale'"), R.id.rel_sale, "field 'mRelSale'");
    target.mTvRentHouseNum = finder.castView(finder.findRequiredView(source, R.id.tv_rent_house_num, "field 'mTvRentHouseNum'"), R.id.tv_rent_house_num, "field 'mTvRentHouseNum'");
    target.mTvRentHouseNumUnit = finder.castView(finder.findRequiredView(source, R.id.tv_rent_house_num_unit, "field 'mTvRentHouseNumUnit'"), R.id.tv_rent_house_num_unit, "field 'mTvRentHouseNumUnit'");
    target.mRelRent = finder.castView(finder.findRequiredView(source, R.id.rel_rent, "field 'mRelRent'"), R.id.rel_rent, "field 'mRelRent'");
    target.mTvServiceHouseNum = finder.castView(finder.findRequiredView(source, R.id.tv_service_house_num, "field 'mTvServiceHouseNum'"), R.id.tv_service_house_num, "field 'mTvServiceHouseNum'");
    target.mTvServiceHouseNumUnit = finder.castView(finder.findRequiredView(source, R.id.tv_service_house_num_unit, "field 'mTvServiceHouseNumUnit'"), R.id.tv_service_house_num_unit, "field 'mTvServiceHouseNumUnit'");
    target.mRelService = finder.castView(finder.findRequiredView(source, R.id.rel_service, "field 'mRelService'"), R.id.rel_service, "field 'mRelService'");
    target.mTvDiscountType = finder.castView(finder.findRequiredView(source, R.id.tv_discount_type, "field 'mTvDiscountType'"), R.id.tv_discount_type, "field 'mTvDiscountType'");
    target.mTvMoneyType = finder.castView(finder.findRequiredView(source, R.id.tv_money_type, "field 'mTvMoneyType'"), R.id.tv_money_type, "field 'mTvMoneyType'");
    target.mTvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    target.mImgIm = finder.castView(finder.findRequiredView(source, R.id.img_im, "field 'mImgIm'"), R.id.img_im, "field 'mImgIm'");
    target.mImgScanQr = finder.castView(finder.findRequiredView(source, R.id.img_scan_qr, "field 'mImgScanQr'"), R.id.img_scan_qr, "field 'mImgScanQr'");
    target.mTvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserMobile = finder.castView(finder.findRequiredView(source, R.id.tv_user_mobile, "field 'mTvUserMobile'"), R.id.tv_user_mobile, "field 'mTvUserMobile'");
    target.mTvDeptName = finder.castView(finder.findRequiredView(source, R.id.tv_dept_name, "field 'mTvDeptName'"), R.id.tv_dept_name, "field 'mTvDeptName'");
    target.mTvValidTime = finder.castView(finder.findRequiredView(source, R.id.tv_valid_time, "field 'mTvValidTime'"), R.id.tv_valid_time, "field 'mTvValidTime'");
    target.mImgUserPhoto = finder.castView(finder.findRequiredView(source, R.id.img_user_photo, "field 'mImgUserPhoto'"), R.id.img_user_photo, "field 'mImgUserPhoto'");
    target.mTvMoneyDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_money_discount, "field 'mTvMoneyDiscount'"), R.id.tv_money_discount, "field 'mTvMoneyDiscount'");
    // statusBar is a plain View, so it is looked up without a cast.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    return unbinder;
  }

  /**
   * Subclass binders override this to supply an InnerUnbinder whose unbind(T) also clears their
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target only until unbinding so the activity's views can be released; a null target
   * marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends DiscountQRActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed: a second call finds target null and throws
     * instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what makes the next call fail the check.
      target = null;
    }

    /**
     * Nulls the same twenty-one fields that bind set, so the activity no longer holds its views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mTvSaleHouseNum = null;
      target.mTvSaleHouseNumUnit = null;
      target.mRelSale = null;
      target.mTvRentHouseNum = null;
      target.mTvRentHouseNumUnit = null;
      target.mRelRent = null;
      target.mTvServiceHouseNum = null;
      target.mTvServiceHouseNumUnit = null;
      target.mRelService = null;
      target.mTvDiscountType = null;
      target.mTvMoneyType = null;
      target.mTvMoney = null;
      target.mImgIm = null;
      target.mImgScanQr = null;
      target.mTvUserName = null;
      target.mTvUserMobile = null;
      target.mTvDeptName = null;
      target.mTvValidTime = null;
      target.mImgUserPhoto = null;
      target.mTvMoneyDiscount = null;
      target.statusBar = null;
    }
  }
}
