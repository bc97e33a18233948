/*
 * Assigns the three TextViews and the RelativeLayout of WalletItemView from views with matching
 * ids in the inflated item layout. It returns an unbinder that nulls those four fields once.
 */
package com.taldetor.jzhf.ui.account.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class WalletItemView$$ViewBinder<T extends WalletItemView> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.textMoney = finder.castView((View) finder.findRequiredView(source, R.id.textMoney, "field 'textMoney'"), R.id.textMoney, "field 'textMoney'");
    target.textDesc = finder.castView((View) finder.findRequiredView(source, R.id.textDesc, "field 'textDesc'"), R.id.textDesc, "field 'textDesc'");
    // The cast target is the field type, so the view with this id must be a RelativeLayout or
    // castView throws.
    target.layout = finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'");
    target.mTvUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'"), R.id.tv_unit, "field 'mTvUnit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WalletItemView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes any repeated call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textMoney = null;
      target.textDesc = null;
      target.layout = null;
      target.mTvUnit = null;
    }
  }
}
