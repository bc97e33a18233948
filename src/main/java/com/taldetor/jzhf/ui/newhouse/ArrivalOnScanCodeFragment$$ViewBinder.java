/*
 * Binds the fragment's five text and image fields and two click handlers to views found in a given
 * source, and returns an unbinder that later clears them. bind looks up each view by id as
 * required and casts it to the field's type. For the two buttons it installs debouncing click
 * listeners that call the target's onSelfPay and recommendConsultant. The button views are kept on
 * the unbinder so unbind can detach those listeners, and unbind may run only once.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ArrivalOnScanCodeFragment$$ViewBinder<T extends ArrivalOnScanCodeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mImgScanQr = finder.castView(finder.<View>findRequiredView(source, R.id.img_scan_qr, "field 'mImgScanQr'"), R.id.img_scan_qr, "field 'mImgScanQr'");
    target.mTxtWelcomeWithUsername = finder.castView(finder.<View>findRequiredView(source, R.id.txt_welcome_with_username, "field 'mTxtWelcomeWithUsername'"), R.id.txt_welcome_with_username, "field 'mTxtWelcomeWithUsername'");
    target.mTxtWelcomeWithCompany = finder.castView(finder.<View>findRequiredView(source, R.id.txt_welcome_with_company, "field 'mTxtWelcomeWithCompany'"), R.id.txt_welcome_with_company, "field 'mTxtWelcomeWithCompany'");
    target.mTxtUUPayTips = finder.castView(finder.<View>findRequiredView(source, R.id.txt_uu_pay_tips, "field 'mTxtUUPayTips'"), R.id.txt_uu_pay_tips, "field 'mTxtUUPayTips'");
    target.mTxtUnScanTips = finder.castView(finder.<View>findRequiredView(source, R.id.txt_un_scan_tips, "field 'mTxtUnScanTips'"), R.id.txt_un_scan_tips, "field 'mTxtUnScanTips'");
    // The self-pay button is both the mTxtSelfPay field and the click source, so it is looked up
    // once and reused for the cast, the unbinder reference and the listener.
    view = finder.findRequiredView(source, R.id.btn_self_pay, "field 'mTxtSelfPay' and method 'onSelfPay'");
    target.mTxtSelfPay = finder.castView(view, R.id.btn_self_pay, "field 'mTxtSelfPay'");
    unbinder.btnSelfPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelfPay();
      }
    });
    // The consultant button has no field on the target; the unbinder holds the view only so its
    // listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.btn_rec_consultant, "method 'recommendConsultant'");
    unbinder.btnRecConsultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommendConsultant();
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArrivalOnScanCodeFragment> implements Unbinder {
    private T target;

    View btnSelfPayView;

    View btnRecConsultantView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Reads the target, clears its bindings, then nulls it, so the null check turns a repeated
     * call into an IllegalStateException instead of clearing twice.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.mImgScanQr = null;
      target.mTxtWelcomeWithUsername = null;
      target.mTxtWelcomeWithCompany = null;
      target.mTxtUUPayTips = null;
      target.mTxtUnScanTips = null;
      // Listeners are removed through the views stored during bind, because the consultant button
      // has no target field to reach it by.
      btnSelfPayView.setOnClickListener(null);
      target.mTxtSelfPay = null;

      btnRecConsultantView.setOnClickListener(null);
    }
  }
}
