/*
 * Binds the five display views of a ConsultantDialog and routes taps on btn_close to its onClose
 * method. The returned InnerUnbinder keeps the close view so that unbind() can detach its
 * listener. It then nulls the dialog's fields, and it can be called only once.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ConsultantDialog$$ViewBinder<T extends ConsultantDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup in this method is required, so a layout missing any of these ids makes bind
    // throw before the dialog's onCreate finishes.
    view = finder.findRequiredView(source, R.id.txt_welcome_with_company, "field 'mTxtWelcomeWithCompany'");
    target.mTxtWelcomeWithCompany = finder.castView(view, R.id.txt_welcome_with_company, "field 'mTxtWelcomeWithCompany'");
    view = finder.findRequiredView(source, R.id.txt_welcome_with_username, "field 'mTxtWelcomeWithUserName'");
    target.mTxtWelcomeWithUserName = finder.castView(view, R.id.txt_welcome_with_username, "field 'mTxtWelcomeWithUserName'");
    view = finder.findRequiredView(source, R.id.img_consultant_header, "field 'mImgConsultantHeader'");
    target.mImgConsultantHeader = finder.castView(view, R.id.img_consultant_header, "field 'mImgConsultantHeader'");
    view = finder.findRequiredView(source, R.id.txt_welcome_whit_consultant_name, "field 'mTxtWelcomeConsultantName'");
    target.mTxtWelcomeConsultantName = finder.castView(view, R.id.txt_welcome_whit_consultant_name, "field 'mTxtWelcomeConsultantName'");
    view = finder.findRequiredView(source, R.id.txt_pay_money, "field 'mTxtPayMoney'");
    target.mTxtPayMoney = finder.castView(view, R.id.txt_pay_money, "field 'mTxtPayMoney'");
    // btn_close has no matching field on the dialog, so the only reference to this view is kept in
    // the unbinder. Its debounced listener calls onClose once per burst of taps.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    unbinder.btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClose();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultantDialog> implements Unbinder {
    private T target;

    View btnCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind() target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTxtWelcomeWithCompany = null;
      target.mTxtWelcomeWithUserName = null;
      target.mImgConsultantHeader = null;
      target.mTxtWelcomeConsultantName = null;
      target.mTxtPayMoney = null;
      // btnCloseView is set unconditionally in bind, so it is non-null whenever this unbinder came
      // from bind.
      btnCloseView.setOnClickListener(null);
    }
  }
}
