/*
 * Connects the six amount TextViews of NewHouseTaxesAndDuesDialog to the views with matching ids
 * in the given source, and returns an unbinder that later clears those same six fields. The
 * dialog's onCreate reaches bind through ButterKnife.bind(this) after setContentView, so the ids
 * can be found in its content. The returned InnerUnbinder holds the dialog until unbind is called
 * once.
 */
package com.taldetor.jzhf.ui.account.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class NewHouseTaxesAndDuesDialog$$ViewBinder<T extends NewHouseTaxesAndDuesDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and subclasses can supply their own InnerUnbinder
    // through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView throws with the quoted field name when the id is absent from source, and
    // castView throws when the view is not a TextView, so a layout mismatch fails here and never
    // leaves a null field.
    target.mTvTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'"), R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvNotarialFees = finder.castView((View) finder.findRequiredView(source, R.id.tv_notarial_fees, "field 'mTvNotarialFees'"), R.id.tv_notarial_fees, "field 'mTvNotarialFees'");
    target.mTvDeedTaxPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_deed_tax_price, "field 'mTvDeedTaxPrice'"), R.id.tv_deed_tax_price, "field 'mTvDeedTaxPrice'");
    target.mTvEntrustHandlingCharge = finder.castView((View) finder.findRequiredView(source, R.id.tv_entrust_handling_charge, "field 'mTvEntrustHandlingCharge'"), R.id.tv_entrust_handling_charge, "field 'mTvEntrustHandlingCharge'");
    target.mTvDealHandlingCharge = finder.castView((View) finder.findRequiredView(source, R.id.tv_deal_handling_charge, "field 'mTvDealHandlingCharge'"), R.id.tv_deal_handling_charge, "field 'mTvDealHandlingCharge'");
    target.mTvSummationPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_summation_price, "field 'mTvSummationPrice'"), R.id.tv_summation_price, "field 'mTvSummationPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewHouseTaxesAndDuesDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes any second unbind throw instead of nulling the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTotalPrice = null;
      target.mTvNotarialFees = null;
      target.mTvDeedTaxPrice = null;
      target.mTvEntrustHandlingCharge = null;
      target.mTvDealHandlingCharge = null;
      target.mTvSummationPrice = null;
    }
  }
}
