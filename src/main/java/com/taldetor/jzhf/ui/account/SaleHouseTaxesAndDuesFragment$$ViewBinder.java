/*
 * Wires SaleHouseTaxesAndDuesFragment to its inflated layout. bind looks up every annotated view
 * by id, casts it into the fragment's field, and attaches listeners that send check changes to
 * onCheckedChanged and clicks to onClick. Each view that receives a listener is also recorded in
 * the InnerUnbinder that bind returns. The fragment must keep that unbinder and call unbind once
 * when done. unbind nulls every field, detaches each listener it attached, and refuses a second
 * call.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.account.widget.ShowRateRoundView;

/**
 * Implements Butterknife's ViewBinder contract for the fragment type. The T bound lets a subclass
 * of the fragment reuse these bindings.
 */
public class SaleHouseTaxesAndDuesFragment$$ViewBinder<T extends SaleHouseTaxesAndDuesFragment>
    implements ViewBinder<T> {
  /**
   * Runs once per inflated view hierarchy, with source being the root the fragment passes to
   * ButterKnife.bind. The returned unbinder is the only handle for reversing these bindings,
   * because the views carrying listeners are recorded only there. Any id missing from the layout
   * makes findRequiredView fail, and its message names the field or method given in the
   * description string, so layout ids and fields must stay in step.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each listener-bearing view can be recorded on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Plain field bindings: each view is found by id, cast to the declared widget type and
    // assigned. A view of the wrong class makes castView fail rather than leaving a mistyped
    // field.
    target.mTvArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'"), R.id.tv_area, "field 'mTvArea'");
    target.mEditArea = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_area, "field 'mEditArea'"), R.id.edit_area, "field 'mEditArea'");
    target.mTvAreaUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_area_unit, "field 'mTvAreaUnit'"), R.id.tv_area_unit, "field 'mTvAreaUnit'");
    target.mTvTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'"), R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mEditTotalPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_total_price, "field 'mEditTotalPrice'"), R.id.edit_total_price, "field 'mEditTotalPrice'");
    target.mTvTotalPriceUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price_unit, "field 'mTvTotalPriceUnit'"), R.id.tv_total_price_unit, "field 'mTvTotalPriceUnit'");
    target.mTvTaxRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tax_rate, "field 'mTvTaxRate'"), R.id.tv_tax_rate, "field 'mTvTaxRate'");
    target.mEditTaxRate = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_tax_rate, "field 'mEditTaxRate'"), R.id.edit_tax_rate, "field 'mEditTaxRate'");
    target.mTvTaxRateUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tax_rate_unit, "field 'mTvTaxRateUnit'"), R.id.tv_tax_rate_unit, "field 'mTvTaxRateUnit'");
    target.mRelaTaxRate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_tax_rate, "field 'mRelaTaxRate'"), R.id.rela_tax_rate, "field 'mRelaTaxRate'");
    target.mTvBuyPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_price, "field 'mTvBuyPrice'"), R.id.tv_buy_price, "field 'mTvBuyPrice'");
    target.mEditBuyPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_buy_price, "field 'mEditBuyPrice'"), R.id.edit_buy_price, "field 'mEditBuyPrice'");
    target.mTvBuyPriceUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_price_unit, "field 'mTvBuyPriceUnit'"), R.id.tv_buy_price_unit, "field 'mTvBuyPriceUnit'");
    target.mRelaBuyPrice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_buy_price, "field 'mRelaBuyPrice'"), R.id.rela_buy_price, "field 'mRelaBuyPrice'");
    target.mTvCalculateType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_calculate_type, "field 'mTvCalculateType'"), R.id.tv_calculate_type, "field 'mTvCalculateType'");
    target.mTvHouseType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_type, "field 'mTvHouseType'"), R.id.tv_house_type, "field 'mTvHouseType'");
    // Reused for every view that needs a listener, so the same instance is both recorded on the
    // unbinder and given the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.check_with_two_years, "field 'mCheckWithTwoYears' and method 'onCheckedChanged'");
    target.mCheckWithTwoYears = (CheckBox) finder.castView(view, R.id.check_with_two_years, "field 'mCheckWithTwoYears'");
    // Kept so that unbind can detach the listener from this exact view, independent of the
    // fragment's field.
    unbinder.checkWithTwoYearsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // All three checkboxes forward to the same fragment method, which tells them apart by
          // view id. castParam narrows the CompoundButton to the CheckBox parameter type that the
          // method declares.
          target.onCheckedChanged((CheckBox) finder.castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.check_is_first_buy, "field 'mCheckIsFirstBuy' and method 'onCheckedChanged'");
    target.mCheckIsFirstBuy = (CheckBox) finder.castView(view, R.id.check_is_first_buy, "field 'mCheckIsFirstBuy'");
    unbinder.checkIsFirstBuyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged((CheckBox) finder.castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.check_seller_only_house, "field 'mCheckSellerOnlyHouse' and method 'onCheckedChanged'");
    target.mCheckSellerOnlyHouse = (CheckBox) finder.castView(view, R.id.check_seller_only_house, "field 'mCheckSellerOnlyHouse'");
    unbinder.checkSellerOnlyHouseView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged((CheckBox) finder.castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_calculate, "field 'mBtnCalculate' and method 'onClick'");
    target.mBtnCalculate = (Button) finder.castView(view, R.id.btn_calculate, "field 'mBtnCalculate'");
    unbinder.btnCalculateView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on calculate
    // or a picker row reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rela_calculate_type, "field 'mRelaCalculateType' and method 'onClick'");
    target.mRelaCalculateType = (RelativeLayout) finder.castView(view, R.id.rela_calculate_type, "field 'mRelaCalculateType'");
    unbinder.relaCalculateTypeView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rela_house_type, "field 'mRelaHouseType' and method 'onClick'");
    target.mRelaHouseType = (RelativeLayout) finder.castView(view, R.id.rela_house_type, "field 'mRelaHouseType'");
    unbinder.relaHouseTypeView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Result widgets get no listeners. The fragment only writes text, visibility and chart data to
    // them after a calculation.
    target.mSrrResult = (ShowRateRoundView) finder.castView((View) finder.findRequiredView(source, R.id.srr_result, "field 'mSrrResult'"), R.id.srr_result, "field 'mSrrResult'");
    target.mLlResult = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_result, "field 'mLlResult'"), R.id.ll_result, "field 'mLlResult'");
    target.mTvTotalHousePriceResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_house_price_result, "field 'mTvTotalHousePriceResult'"), R.id.tv_total_house_price_result, "field 'mTvTotalHousePriceResult'");
    target.mTvCostResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cost_result, "field 'mTvCostResult'"), R.id.tv_cost_result, "field 'mTvCostResult'");
    target.mTvStampsResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stamps_result, "field 'mTvStampsResult'"), R.id.tv_stamps_result, "field 'mTvStampsResult'");
    target.mTvDeedTaxRateResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_deed_tax_rate_result, "field 'mTvDeedTaxRateResult'"), R.id.tv_deed_tax_rate_result, "field 'mTvDeedTaxRateResult'");
    target.mTvPersonalTaxResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_tax_result, "field 'mTvPersonalTaxResult'"), R.id.tv_personal_tax_result, "field 'mTvPersonalTaxResult'");
    target.mTvAddedTaxResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_added_tax_result, "field 'mTvAddedTaxResult'"), R.id.tv_added_tax_result, "field 'mTvAddedTaxResult'");
    target.mTvLandTaxResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_land_tax_result, "field 'mTvLandTaxResult'"), R.id.tv_land_tax_result, "field 'mTvLandTaxResult'");
    target.mTvTotalTaxResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_tax_result, "field 'mTvTotalTaxResult'"), R.id.tv_total_tax_result, "field 'mTvTotalTaxResult'");
    target.mSvParent = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_parent, "field 'mSvParent'"), R.id.sv_parent, "field 'mSvParent'");
    // These three rows are bound for clicks only and have no field. The fragment's onClick toggles
    // the matching checkbox, and that checkbox's listener above then updates the fragment's flag,
    // so tapping anywhere on the row behaves like tapping the box.
    view = (View) finder.findRequiredView(source, R.id.rela_with_two_years, "method 'onClick'");
    unbinder.relaWithTwoYearsView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rela_is_first_buy, "method 'onClick'");
    unbinder.relaIsFirstBuyView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rela_seller_only_house, "method 'onClick'");
    unbinder.relaSellerOnlyHouseView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  /**
   * Overridable factory, so a binder for a fragment subclass can supply an unbinder subclass that
   * also clears that subclass's extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view that bind gave a listener. bind fills these package-visible
   * fields directly.
   */
  protected static class InnerUnbinder<T extends SaleHouseTaxesAndDuesFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null is what marks the bindings as cleared.
     */
    private T target;

    /**
     * There are nine of these views, one per listener attached in bind: three checkboxes, three
     * clickable views that also have fields, and three rows bound only for clicks.
     */
    View checkWithTwoYearsView;

    View checkIsFirstBuyView;

    View checkSellerOnlyHouseView;

    View btnCalculateView;

    View relaCalculateTypeView;

    View relaHouseTypeView;

    View relaWithTwoYearsView;

    View relaIsFirstBuyView;

    View relaSellerOnlyHouseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses can extend only the per-target step; the order of guard, delegate and
     * clear is fixed.
     */
    @Override
    public final void unbind() {
      // A second call throws instead of silently succeeding, so a doubled teardown path shows up
      // at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Must run before target is cleared, because the overload writes through it.
      unbind(target);
      target = null;
    }

    /**
     * Reverses bind field by field. Each bound field is set to null so the fragment stops
     * referring to the views, and each recorded view loses its listener so it no longer refers
     * back to the fragment.
     */
    protected void unbind(T target) {
      target.mTvArea = null;
      target.mEditArea = null;
      target.mTvAreaUnit = null;
      target.mTvTotalPrice = null;
      target.mEditTotalPrice = null;
      target.mTvTotalPriceUnit = null;
      target.mTvTaxRate = null;
      target.mEditTaxRate = null;
      target.mTvTaxRateUnit = null;
      target.mRelaTaxRate = null;
      target.mTvBuyPrice = null;
      target.mEditBuyPrice = null;
      target.mTvBuyPriceUnit = null;
      target.mRelaBuyPrice = null;
      target.mTvCalculateType = null;
      target.mTvHouseType = null;
      ((CompoundButton) checkWithTwoYearsView).setOnCheckedChangeListener(null);
      target.mCheckWithTwoYears = null;
      ((CompoundButton) checkIsFirstBuyView).setOnCheckedChangeListener(null);
      target.mCheckIsFirstBuy = null;
      ((CompoundButton) checkSellerOnlyHouseView).setOnCheckedChangeListener(null);
      target.mCheckSellerOnlyHouse = null;
      // Click listeners are removed by passing null, just as the check listeners above were, one
      // per view recorded in bind.
      btnCalculateView.setOnClickListener(null);
      target.mBtnCalculate = null;
      relaCalculateTypeView.setOnClickListener(null);
      target.mRelaCalculateType = null;
      relaHouseTypeView.setOnClickListener(null);
      target.mRelaHouseType = null;
      target.mSrrResult = null;
      target.mLlResult = null;
      target.mTvTotalHousePriceResult = null;
      target.mTvCostResult = null;
      target.mTvStampsResult = null;
      target.mTvDeedTaxRateResult = null;
      target.mTvPersonalTaxResult = null;
      target.mTvAddedTaxResult = null;
      target.mTvLandTaxResult = null;
      target.mTvTotalTaxResult = null;
      target.mSvParent = null;
      // The three click-only rows have no field to clear, so detaching their listeners is the only
      // cleanup they need.
      relaWithTwoYearsView.setOnClickListener(null);
      relaIsFirstBuyView.setOnClickListener(null);
      relaSellerOnlyHouseView.setOnClickListener(null);
    }
  }
}
