/*
 * Connects the three TextViews of ExclusiveEntrustFragment's layout to its fields and click
 * handlers, and later undoes that link. bind looks up each required view by id, casts it into the
 * fragment field, records it in an InnerUnbinder and attaches a debouncing click listener that
 * calls the matching fragment method. Calling unbind on that InnerUnbinder removes the listeners
 * and nulls the fields, and it can run only once.
 */
package com.taldetor.jzhf.ui.entrust;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ExclusiveEntrustFragment$$ViewBinder<T extends ExclusiveEntrustFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps each bound view so that unbind can detach listeners from the views
    // themselves.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id; the text names the field
    // and method for that error.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'showDialog'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    unbinder.addressView = view;
    // The debouncing listener drops a tap that comes right after another, so one quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fitment, "field 'mTvFitment' and method 'clickHouseTypeAndFitment'");
    target.mTvFitment = finder.castView(view, R.id.tv_fitment, "field 'mTvFitment'");
    unbinder.fitmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHouseTypeAndFitment();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'clickHousePrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    unbinder.priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHousePrice();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ExclusiveEntrustFragment> implements Unbinder {
    private T target;

    View addressView;

    View fitmentView;

    View priceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      addressView.setOnClickListener(null);
      target.mTvAddress = null;

      fitmentView.setOnClickListener(null);
      target.mTvFitment = null;

      priceView.setOnClickListener(null);
      target.mTvPrice = null;
    }
  }
}
