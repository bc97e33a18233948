/*
 * Looks up the five TextViews of SaleHouseTaxesAndDuesDialog by id in the given source and assigns
 * them to the dialog's fields. It hands back an unbinder that can null those five fields exactly
 * once. The dialog triggers this through ButterKnife.bind(this) in onCreate, once its layout is
 * set.
 */
package com.taldetor.jzhf.ui.account.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class SaleHouseTaxesAndDuesDialog$$ViewBinder<T extends SaleHouseTaxesAndDuesDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder captures the target before the views are assigned, and createUnbinder lets a
    // subclass substitute its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // A missing id or a view that is not a TextView throws at this point with the quoted field
    // name.
    target.mTvTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'"), R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvDeedTaxPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_deed_tax_price, "field 'mTvDeedTaxPrice'"), R.id.tv_deed_tax_price, "field 'mTvDeedTaxPrice'");
    target.mTvAddedValueTaxPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_added_value_tax_price, "field 'mTvAddedValueTaxPrice'"), R.id.tv_added_value_tax_price, "field 'mTvAddedValueTaxPrice'");
    target.mTvIndividualIncomeTaxPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_individual_income_tax_price, "field 'mTvIndividualIncomeTaxPrice'"), R.id.tv_individual_income_tax_price, "field 'mTvIndividualIncomeTaxPrice'");
    target.mTvSummationPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_summation_price, "field 'mTvSummationPrice'"), R.id.tv_summation_price, "field 'mTvSummationPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SaleHouseTaxesAndDuesDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields cleared here are the same five that bind assigned, so the dialog drops its view
     * references.
     */
    protected void unbind(T target) {
      target.mTvTotalPrice = null;
      target.mTvDeedTaxPrice = null;
      target.mTvAddedValueTaxPrice = null;
      target.mTvIndividualIncomeTaxPrice = null;
      target.mTvSummationPrice = null;
    }
  }
}
