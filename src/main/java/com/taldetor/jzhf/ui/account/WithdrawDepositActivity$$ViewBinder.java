/*
 * Connects a WithdrawDepositActivity to its layout: five view fields, click handlers for the
 * all-withdrawal text, the withdraw button and the clear image, and a text watcher on the amount
 * field. bind finds each required view by id, casts it into the field, and for views with handlers
 * also keeps the view (and the watcher) in the InnerUnbinder. unbind later detaches those
 * listeners and nulls the fields, and may run only once.
 */
package com.taldetor.jzhf.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class WithdrawDepositActivity$$ViewBinder<T extends WithdrawDepositActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_charge_rate, "field 'mTvServiceChargeRate'");
    target.mTvServiceChargeRate = finder.castView(view, R.id.tv_service_charge_rate, "field 'mTvServiceChargeRate'");
    view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'mTvServiceCharge'");
    target.mTvServiceCharge = finder.castView(view, R.id.tv_service_charge, "field 'mTvServiceCharge'");
    // The description names both the field and the handler method, so a missing view's error
    // points at both bindings.
    view = finder.findRequiredView(source, R.id.tv_all_withdrawal, "field 'mTvAllWithdrawal' and method 'allWithdrawal'");
    target.mTvAllWithdrawal = finder.castView(view, R.id.tv_all_withdrawal, "field 'mTvAllWithdrawal'");
    // Kept on the unbinder so unbind can remove the listener from this exact view after the
    // target's field is cleared.
    unbinder.viewTvAllWithdrawal = view;
    // ButterKnife's debouncing listener drops further clicks until the pending one has been
    // dispatched, so a quick double tap runs allWithdrawal only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.allWithdrawal();
      }
    });
    view = finder.findRequiredView(source, R.id.button_withdraw_deposit, "field 'mButtonWithdrawDeposit' and method 'withdrawDeposit'");
    target.mButtonWithdrawDeposit = finder.castView(view, R.id.button_withdraw_deposit, "field 'mButtonWithdrawDeposit'");
    unbinder.viewButtonWithdrawDeposit = view;
    // The withdraw button uses the same debounced dispatch, which together with the button being
    // disabled in withdrawDeposit limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.withdrawDeposit();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_cash_withdrawal_amount, "field 'mEditCashWithdrawalAmount' and method 'onSingnatureEditChanged'");
    target.mEditCashWithdrawalAmount = finder.castView(view, R.id.edit_cash_withdrawal_amount, "field 'mEditCashWithdrawalAmount'");
    unbinder.viewEditCashWithdrawalAmount = view;
    ((TextView) view).addTextChangedListener(unbinder.viewEditCashWithdrawalAmountTextWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards anything: it passes the whole current text, cast to
        // CharSequence, to onSingnatureEditChanged after every edit, including programmatic
        // setText calls.
        target.onSingnatureEditChanged(finder.<CharSequence>castParam(s, "afterTextChanged", 0, "onSingnatureEditChanged", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'clearText'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    unbinder.viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearText();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that got a listener, so unbinding can detach listeners even
   * after the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends WithdrawDepositActivity> implements Unbinder {
    private T target;

    View viewTvAllWithdrawal;

    View viewButtonWithdrawDeposit;

    View viewEditCashWithdrawalAmount;

    TextWatcher viewEditCashWithdrawalAmountTextWatcher;

    View viewImgClose;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes any later unbind call throw.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvServiceChargeRate = null;
      target.mTvServiceCharge = null;
      // Each listener is detached before its field is nulled, so the views no longer keep the
      // activity reachable through their callbacks.
      viewTvAllWithdrawal.setOnClickListener(null);
      target.mTvAllWithdrawal = null;
      viewButtonWithdrawDeposit.setOnClickListener(null);
      target.mButtonWithdrawDeposit = null;
      ((TextView) viewEditCashWithdrawalAmount).removeTextChangedListener(viewEditCashWithdrawalAmountTextWatcher);
      target.mEditCashWithdrawalAmount = null;
      viewImgClose.setOnClickListener(null);
      target.mImgClose = null;
    }
  }
}
