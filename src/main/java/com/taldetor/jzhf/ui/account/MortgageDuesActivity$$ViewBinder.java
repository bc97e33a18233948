/*
 * Binds the views of MortgageDuesActivity to its fields through ButterKnife's Finder, and wires
 * five clickable views to the activity's single proportionClick handler. bind looks up each
 * required id on the source, casts the view to the field's type and assigns it to the target. For
 * each clickable view it also keeps the view in an InnerUnbinder, so the listener can be detached
 * later. The returned InnerUnbinder holds the target until unbind is called once; that call nulls
 * every bound field and clears the stored listeners, and a second call throws.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * T is bounded to MortgageDuesActivity so bind can write that activity's package-private fields
 * directly.
 */
public class MortgageDuesActivity$$ViewBinder<T extends MortgageDuesActivity> implements ViewBinder<T> {
  /**
   * source is the object the views are searched in; for ButterKnife.bind(this) on an activity,
   * that is the activity itself.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView fails when the found view is not of the field's class, so a layout change
    // surfaces at bind time rather than as a later null.
    target.mRadgropPrincipalPrincipalLayout = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radgrop_principal_principal_layout, "field 'mRadgropPrincipalPrincipalLayout'"), R.id.radgrop_principal_principal_layout, "field 'mRadgropPrincipalPrincipalLayout'");
    target.mRadgroupLoanLayout = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radgroup_loan_layout, "field 'mRadgroupLoanLayout'"), R.id.radgroup_loan_layout, "field 'mRadgroupLoanLayout'");
    // view is reused for each lookup that also needs a click listener, because the same instance
    // must go into the field, the unbinder and setOnClickListener.
    View view;
    // The description names both the field and the handler, since this one view serves both.
    view = (View) finder.findRequiredView(source, R.id.tv_money_proportion_content, "field 'mTvMoneyProportionContent' and method 'proportionClick'");
    target.mTvMoneyProportionContent = (TextView) finder.castView(view, R.id.tv_money_proportion_content, "field 'mTvMoneyProportionContent'");
    // The unbinder keeps its own reference so it can remove the listener without depending on the
    // target field.
    unbinder.mTvMoneyProportionView = view;
    // All clickable views share proportionClick, which tells them apart by view id; the debouncing
    // listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proportionClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_life_unit_content, "field 'mTvLifeUnitContent' and method 'proportionClick'");
    target.mTvLifeUnitContent = (TextView) finder.castView(view, R.id.tv_life_unit_content, "field 'mTvLifeUnitContent'");
    unbinder.mTvLifeUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proportionClick(p0);
      }
    });
    target.mLinerInterestTotalLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liner_interest_total_layout, "field 'mLinerInterestTotalLayout'"), R.id.liner_interest_total_layout, "field 'mLinerInterestTotalLayout'");
    target.mExtHouseMoneyContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ext_house_money_content, "field 'mExtHouseMoneyContent'"), R.id.ext_house_money_content, "field 'mExtHouseMoneyContent'");
    target.mExtMoneyTotalContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ext_money_total_content, "field 'mExtMoneyTotalContent'"), R.id.ext_money_total_content, "field 'mExtMoneyTotalContent'");
    // The business rate is a TextView rather than an EditText because its value is picked from a
    // list that proportionClick opens.
    view = (View) finder.findRequiredView(source, R.id.ext_business_interest_content, "field 'mExtBusinessInterestContent' and method 'proportionClick'");
    target.mExtBusinessInterestContent = (TextView) finder.castView(view, R.id.ext_business_interest_content, "field 'mExtBusinessInterestContent'");
    unbinder.mExtBusinessInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proportionClick(p0);
      }
    });
    target.mTvMoneyContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money_content, "field 'mTvMoneyContent'"), R.id.tv_money_content, "field 'mTvMoneyContent'");
    target.mTvMonthPlayContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_month_play_content, "field 'mTvMonthPlayContent'"), R.id.tv_month_play_content, "field 'mTvMonthPlayContent'");
    target.mTvMonthPlay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_month_play, "field 'mTvMonthPlay'"), R.id.tv_month_play, "field 'mTvMonthPlay'");
    target.mTvAccumulationUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_accumulation_unit, "field 'mTvAccumulationUnit'"), R.id.tv_accumulation_unit, "field 'mTvAccumulationUnit'");
    target.mTvMonthDexlineContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_month_decline_content, "field 'mTvMonthDexlineContent'"), R.id.tv_month_decline_content, "field 'mTvMonthDexlineContent'");
    target.mTvToMonthPlayTotalContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_to_month_play_total_content, "field 'mTvToMonthPlayTotalContent'"), R.id.tv_to_month_play_total_content, "field 'mTvToMonthPlayTotalContent'");
    target.mTvInterestTotalContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_interest_total_content, "field 'mTvInterestTotalContent'"), R.id.tv_interest_total_content, "field 'mTvInterestTotalContent'");
    // A whole LinearLayout is made clickable here, so the handler receives the layout and matches
    // on its id.
    view = (View) finder.findRequiredView(source, R.id.linear_repayment_layout, "field 'mLinearRepaymentLayout' and method 'proportionClick'");
    target.mLinearRepaymentLayout = (LinearLayout) finder.castView(view, R.id.linear_repayment_layout, "field 'mLinearRepaymentLayout'");
    unbinder.mLinearRepaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proportionClick(p0);
      }
    });
    target.mRadbtnAccumulationFund = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radbtn_accumulation_fund, "field 'mRadbtnAccumulationFund'"), R.id.radbtn_accumulation_fund, "field 'mRadbtnAccumulationFund'");
    target.mRadbtnInterest = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radbtn_interest, "field 'mRadbtnInterest'"), R.id.radbtn_interest, "field 'mRadbtnInterest'");
    target.mLinearFullInterest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_full_interest, "field 'mLinearFullInterest'"), R.id.linear_full_interest, "field 'mLinearFullInterest'");
    target.mRealBusinessInterest = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.real_business_interest, "field 'mRealBusinessInterest'"), R.id.real_business_interest, "field 'mRealBusinessInterest'");
    // Plain View fields skip castView, since findRequiredView already returns a View.
    target.mViewBusinessInterest = (View) finder.findRequiredView(source, R.id.view_business_interest, "field 'mViewBusinessInterest'");
    target.mRelaAccumulationFundLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_accumulation_fund_layout, "field 'mRelaAccumulationFundLayout'"), R.id.rela_accumulation_fund_layout, "field 'mRelaAccumulationFundLayout'");
    target.mViewAccumulationFund = (View) finder.findRequiredView(source, R.id.view_accumulation_fund, "field 'mViewAccumulationFund'");
    target.mRealBusiness = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.real_business, "field 'mRealBusiness'"), R.id.real_business, "field 'mRealBusiness'");
    target.mExtBusinessContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ext_business_content, "field 'mExtBusinessContent'"), R.id.ext_business_content, "field 'mExtBusinessContent'");
    target.mRealBusinessView = (View) finder.findRequiredView(source, R.id.real_business_view, "field 'mRealBusinessView'");
    target.mRelaAccumulation = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_accumulation, "field 'mRelaAccumulation'"), R.id.rela_accumulation, "field 'mRelaAccumulation'");
    target.mExtAccumulationContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ext_accumulation_content, "field 'mExtAccumulationContent'"), R.id.ext_accumulation_content, "field 'mExtAccumulationContent'");
    target.mRelaAccumulationView = (View) finder.findRequiredView(source, R.id.rela_accumulation_view, "field 'mRelaAccumulationView'");
    // The calculate button has no field on the activity, so the unbinder's reference is the only
    // one kept for it.
    view = (View) finder.findRequiredView(source, R.id.btn_calculate, "method 'proportionClick'");
    unbinder.mBtnCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proportionClick(p0);
      }
    });
    // Returned so the caller can later release the bindings through unbind.
    return unbinder;
  }

  /**
   * Protected and overridable, so a subclass binder can supply its own InnerUnbinder subclass with
   * more to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the views that were given listeners, so unbinding needs no second lookup
   * in the layout.
   */
  protected static class InnerUnbinder<T extends MortgageDuesActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a repeated call is detected.
     */
    private T target;

    /**
     * These five views are kept only so unbind can detach their click listeners.
     */
    View mTvMoneyProportionView;

    View mTvLifeUnitView;

    View mExtBusinessInterestView;

    View mLinearRepaymentView;

    View mBtnCalculateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so the guard and the clearing of target cannot be skipped; subclasses extend unbind(T)
     * instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The anonymous listeners capture target, so clearing them removes the views' references back
     * to the activity, alongside nulling each field.
     */
    protected void unbind(T target) {
      target.mRadgropPrincipalPrincipalLayout = null;
      target.mRadgroupLoanLayout = null;
      mTvMoneyProportionView.setOnClickListener(null);
      target.mTvMoneyProportionContent = null;
      mTvLifeUnitView.setOnClickListener(null);
      target.mTvLifeUnitContent = null;
      target.mLinerInterestTotalLayout = null;
      target.mExtHouseMoneyContent = null;
      target.mExtMoneyTotalContent = null;
      mExtBusinessInterestView.setOnClickListener(null);
      target.mExtBusinessInterestContent = null;
      target.mTvMoneyContent = null;
      target.mTvMonthPlayContent = null;
      target.mTvMonthPlay = null;
      target.mTvAccumulationUnit = null;
      target.mTvMonthDexlineContent = null;
      target.mTvToMonthPlayTotalContent = null;
      target.mTvInterestTotalContent = null;
      mLinearRepaymentView.setOnClickListener(null);
      target.mLinearRepaymentLayout = null;
      target.mRadbtnAccumulationFund = null;
      target.mRadbtnInterest = null;
      target.mLinearFullInterest = null;
      target.mRealBusinessInterest = null;
      target.mViewBusinessInterest = null;
      target.mRelaAccumulationFundLayout = null;
      target.mViewAccumulationFund = null;
      target.mRealBusiness = null;
      target.mExtBusinessContent = null;
      target.mRealBusinessView = null;
      target.mRelaAccumulation = null;
      target.mExtAccumulationContent = null;
      target.mRelaAccumulationView = null;
      // The button has no target field, so clearing its listener is its only cleanup.
      mBtnCalculateView.setOnClickListener(null);
    }
  }
}
