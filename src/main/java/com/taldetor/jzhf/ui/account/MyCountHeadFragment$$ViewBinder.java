/*
 * Binds the views of MyCountHeadFragment's layout into its fields and releases them again, using
 * Butter Knife. bind looks up each required view by id, casts it to the field's type and stores it
 * on the target. The withdraw view also gets a debounced click listener that calls
 * target.onClick(). The returned InnerUnbinder keeps the target and that view, so unbind can null
 * every field and detach the listener; it works once only.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class MyCountHeadFragment$$ViewBinder<T extends MyCountHeadFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so it can record the clickable view while
    // binding.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mTvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
    target.mTvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'"), R.id.tv_number, "field 'mTvNumber'");
    target.mTvUnit = finder.castView(finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'"), R.id.tv_unit, "field 'mTvUnit'");
    target.mTvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
    View view;
    // One lookup serves both the field and the click handler, so the error text for a missing view
    // names both.
    view = finder.findRequiredView(source, R.id.tv_withdraw_deposit, "field 'mTvWithdrawDeposit' and method 'onClick'");
    target.mTvWithdrawDeposit = finder.castView(view, R.id.tv_withdraw_deposit, "field 'mTvWithdrawDeposit'");
    // Kept so unbind can remove the listener from this exact view after the target's field has
    // been nulled.
    unbinder.tvWithdrawDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mRlParentAccount = finder.castView(finder.findRequiredView(source, R.id.rl_parent_account, "field 'mRlParentAccount'"), R.id.rl_parent_account, "field 'mRlParentAccount'");
    target.mlayoutIndicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'mlayoutIndicator'"), R.id.indicator, "field 'mlayoutIndicator'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyCountHeadFragment> implements Unbinder {
    private T target;

    View tvWithdrawDepositView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target makes a second unbind call fail the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvType = null;
      target.mTvNumber = null;
      target.mTvUnit = null;
      target.mTvDesc = null;
      // Detaching the listener drops its captured reference to the fragment.
      tvWithdrawDepositView.setOnClickListener(null);
      target.mTvWithdrawDeposit = null;
      target.mRlParentAccount = null;
      target.mlayoutIndicator = null;
    }
  }
}
