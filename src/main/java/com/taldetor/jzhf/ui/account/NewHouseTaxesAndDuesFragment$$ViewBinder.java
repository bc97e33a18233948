/*
 * Connects the fragment's view fields and listeners to an inflated layout, and later undoes that.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * the target. Four of those views also get listeners that forward to the fragment's onClick or
 * onCheckedChanged. Those four views are recorded on the InnerUnbinder that bind returns, and its
 * unbind clears every field and detaches those listeners. unbind may succeed only once per bind.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class NewHouseTaxesAndDuesFragment$$ViewBinder<T extends com.taldetor.jzhf.ui.account.NewHouseTaxesAndDuesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view carrying a listener can be recorded on it as
    // soon as that view is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch holder reused for each view that needs both a field and a listener, because the same
    // view must be cast, stored on the unbinder and given a listener.
    View view;
    // findRequiredView raises an error naming the field if the id is missing from source, and
    // castView raises one if the view is not of the field's type, so a layout mismatch fails here
    // rather than later.
    target.mEditUnitPrice = finder.castView(finder.<View>findRequiredView(source, R.id.edit_unit_price, "field 'mEditUnitPrice'"), R.id.edit_unit_price, "field 'mEditUnitPrice'");
    target.mTvHouseType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_type, "field 'mTvHouseType'"), R.id.tv_house_type, "field 'mTvHouseType'");
    view = finder.findRequiredView(source, R.id.rela_house_type, "field 'mRelaHouseType' and method 'onClick'");
    target.mRelaHouseType = finder.castView(view, R.id.rela_house_type, "field 'mRelaHouseType'");
    // The view is kept on the unbinder so unbind can remove this listener from this exact view
    // after the fragment's field is cleared.
    unbinder.houseTypeView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one's
    // frame has passed, so a double tap opens the house type popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_is_first_buy, "field 'mCheckIsFirstBuy' and method 'onCheckedChanged'");
    target.mCheckIsFirstBuy = finder.castView(view, R.id.check_is_first_buy, "field 'mCheckIsFirstBuy'");
    unbinder.checkIsFirstBuyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p1);
        }
      });
    // The row is a separate view from the checkbox; its click reaches onClick, which flips the
    // checkbox, and that in turn fires the checked listener above.
    view = finder.findRequiredView(source, R.id.rela_is_first_buy, "field 'mRelaIsFirstBuy' and method 'onClick'");
    target.mRelaIsFirstBuy = finder.castView(view, R.id.rela_is_first_buy, "field 'mRelaIsFirstBuy'");
    unbinder.relaIsFirstBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The calculate button shares the fragment's single onClick, which tells the three clickable
    // views apart by id.
    view = finder.findRequiredView(source, R.id.btn_calculate, "field 'mBtnCalculate' and method 'onClick'");
    target.mBtnCalculate = finder.castView(view, R.id.btn_calculate, "field 'mBtnCalculate'");
    unbinder.btnCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only fill fields and have no listener, so none of them is recorded on
    // the unbinder.
    target.mTvUnitPrice = finder.castView(finder.<View>findRequiredView(source, R.id.tv_unit_price, "field 'mTvUnitPrice'"), R.id.tv_unit_price, "field 'mTvUnitPrice'");
    target.mTvUnitPriceUnit = finder.castView(finder.<View>findRequiredView(source, R.id.tv_unit_price_unit, "field 'mTvUnitPriceUnit'"), R.id.tv_unit_price_unit, "field 'mTvUnitPriceUnit'");
    target.mTvArea = finder.castView(finder.<View>findRequiredView(source, R.id.tv_area, "field 'mTvArea'"), R.id.tv_area, "field 'mTvArea'");
    target.mEditArea = finder.castView(finder.<View>findRequiredView(source, R.id.edit_area, "field 'mEditArea'"), R.id.edit_area, "field 'mEditArea'");
    target.mTvAreaUnit = finder.castView(finder.<View>findRequiredView(source, R.id.tv_area_unit, "field 'mTvAreaUnit'"), R.id.tv_area_unit, "field 'mTvAreaUnit'");
    target.mSrrResult = finder.castView(finder.<View>findRequiredView(source, R.id.srr_result, "field 'mSrrResult'"), R.id.srr_result, "field 'mSrrResult'");
    target.mLlResult = finder.castView(finder.<View>findRequiredView(source, R.id.ll_result, "field 'mLlResult'"), R.id.ll_result, "field 'mLlResult'");
    target.mTvTotalHousePriceResult = finder.castView(finder.<View>findRequiredView(source, R.id.tv_total_house_price_result, "field 'mTvTotalHousePriceResult'"), R.id.tv_total_house_price_result, "field 'mTvTotalHousePriceResult'");
    target.mTvNotarialFeesResult = finder.castView(finder.<View>findRequiredView(source, R.id.tv_notarialFees_result, "field 'mTvNotarialFeesResult'"), R.id.tv_notarialFees_result, "field 'mTvNotarialFeesResult'");
    target.mTvDeedTaxResult = finder.castView(finder.<View>findRequiredView(source, R.id.tv_deedTax_result, "field 'mTvDeedTaxResult'"), R.id.tv_deedTax_result, "field 'mTvDeedTaxResult'");
    target.mTvEntrustHandlingChargeResult = finder.castView(finder.<View>findRequiredView(source, R.id.tv_entrustHandlingCharge_result, "field 'mTvEntrustHandlingChargeResult'"), R.id.tv_entrustHandlingCharge_result, "field 'mTvEntrustHandlingChargeResult'");
    target.mTvDealHandlingChargeResult = finder.castView(finder.<View>findRequiredView(source, R.id.tv_dealHandlingCharge_result, "field 'mTvDealHandlingChargeResult'"), R.id.tv_dealHandlingCharge_result, "field 'mTvDealHandlingChargeResult'");
    target.mTvMaintainTaxResult = finder.castView(finder.<View>findRequiredView(source, R.id.tv_maintain_tax_result, "field 'mTvMaintainTaxResult'"), R.id.tv_maintain_tax_result, "field 'mTvMaintainTaxResult'");
    target.mTvTotalTaxResult = finder.castView(finder.<View>findRequiredView(source, R.id.tv_total_tax_result, "field 'mTvTotalTaxResult'"), R.id.tv_total_tax_result, "field 'mTvTotalTaxResult'");
    target.mSvParent = finder.castView(finder.<View>findRequiredView(source, R.id.sv_parent, "field 'mSvParent'"), R.id.sv_parent, "field 'mSvParent'");
    // The caller must keep this object to release the bindings later.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder subclass, which can clear
   * extra bindings in an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Unbinder which clears all references to views made in bind.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.account.NewHouseTaxesAndDuesFragment> implements Unbinder {
    /**
     * Reference to the view which has been bound by this binding.
     */
    View houseTypeView;

    /**
     * Reference to the view which has been bound by this binding.
     */
    View checkIsFirstBuyView;

    /**
     * Reference to the view which has been bound by this binding.
     */
    View relaIsFirstBuyView;

    /**
     * Reference to the view which has been bound by this binding.
     */
    View btnCalculateView;
    /** Reference to the object which has been bound by this binding. */
    private T target;

    /**
     * The target is held until unbind clears it; a non-null target means the bindings are still
     * live.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binding, so a second call throws instead
      // of failing on the cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after every field has been reset, so the guard above trips on any later call.
      this.target = null;
    }

    /**
     * For each view with a listener, the listener is detached through the stored reference before
     * the fragment's field is nulled; views without a listener are simply nulled.
     */
    protected void unbind(T target) {
      target.mEditUnitPrice = null;
      target.mTvHouseType = null;
      houseTypeView.setOnClickListener(null);
      target.mRelaHouseType = null;
      ((CompoundButton) checkIsFirstBuyView).setOnCheckedChangeListener(null);
      target.mCheckIsFirstBuy = null;
      relaIsFirstBuyView.setOnClickListener(null);
      target.mRelaIsFirstBuy = null;
      btnCalculateView.setOnClickListener(null);
      target.mBtnCalculate = null;
      target.mTvUnitPrice = null;
      target.mTvUnitPriceUnit = null;
      target.mTvArea = null;
      target.mEditArea = null;
      target.mTvAreaUnit = null;
      target.mSrrResult = null;
      target.mLlResult = null;
      target.mTvTotalHousePriceResult = null;
      target.mTvNotarialFeesResult = null;
      target.mTvDeedTaxResult = null;
      target.mTvEntrustHandlingChargeResult = null;
      target.mTvDealHandlingChargeResult = null;
      target.mTvMaintainTaxResult = null;
      target.mTvTotalTaxResult = null;
      target.mSvParent = null;
    }
  }
}
