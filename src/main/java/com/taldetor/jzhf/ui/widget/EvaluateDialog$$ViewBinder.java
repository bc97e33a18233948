/*
 * Connects an EvaluateDialog to its layout. bind looks up the four price text views by id and
 * casts them into the dialog's fields. It also makes the tv_chose view call vlose through a
 * debouncing click listener. The returned InnerUnbinder clears those fields and that listener, and
 * it may be called only once.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class EvaluateDialog$$ViewBinder<T extends EvaluateDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTotalPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvPriceSale = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_price_sale, "field 'tvPriceSale'"), R.id.tv_price_sale, "field 'tvPriceSale'");
    target.tvPriceRent = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_price_rent, "field 'tvPriceRent'"), R.id.tv_price_rent, "field 'tvPriceRent'");
    target.tvAveragePrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_average_price, "field 'tvAveragePrice'"), R.id.tv_average_price, "field 'tvAveragePrice'");
    // The tv_chose view has no field on the dialog, so the unbinder keeps it as chooseView only in
    // order to remove its listener later.
    view = finder.findRequiredView(source, R.id.tv_chose, "method 'vlose'");
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vlose();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EvaluateDialog> implements Unbinder {
    View chooseView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a repeat call throws IllegalStateException
      // rather than clearing a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTotalPrice = null;
      target.tvPriceSale = null;
      target.tvPriceRent = null;
      target.tvAveragePrice = null;
      chooseView.setOnClickListener(null);
    }
  }
}
