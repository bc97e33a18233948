/*
 * Binds BindingDialog's seven view fields by id and wires its events. Clicks on close, code and
 * confirm all go to target.onViewClicked, and text changes in the phone and code fields go to
 * phoneEditWatcher and authCodeEditWatcher. Every view that gets a listener is also kept on the
 * returned unbinder, along with each TextWatcher instance. This lets unbind detach the exact
 * listeners it added even after the target's fields are nulled. The unbinder owns the target
 * reference and these handles until its single unbind call.
 */
package com.taldetor.jzhf.ui.account.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class BindingDialog$$ViewBinder<T extends com.taldetor.jzhf.ui.account.widget.BindingDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method because a missing id breaks both
    // bindings; findRequiredView reports it in its failure.
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    unbinder.imgCloseView = view;
    // The debouncing listener passes along the clicked view, so onViewClicked can dispatch on its
    // id; the same wiring repeats for the code and confirm buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone' and method 'phoneEditWatcher'");
    target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    unbinder.editPhoneView = view;
    // Only onTextChanged is forwarded, so the dialog sees each edit with the full current text;
    // the before and after hooks do nothing.
    unbinder.editPhoneViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.phoneEditWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.editPhoneViewTextWatcher);
    view = finder.findRequiredView(source, R.id.edit_auth_code, "field 'mEditAuthCode' and method 'authCodeEditWatcher'");
    target.mEditAuthCode = finder.castView(view, R.id.edit_auth_code, "field 'mEditAuthCode'");
    // The watcher instance is kept because removal needs the same object that was added; a new
    // watcher built at unbind time would not be removed.
    unbinder.editAuthCodeView = view;
    unbinder.editAuthCodeViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.authCodeEditWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.editAuthCodeViewTextWatcher);
    view = finder.findRequiredView(source, R.id.btn_auth_code, "field 'mBtnAuthCode' and method 'onViewClicked'");
    target.mBtnAuthCode = finder.castView(view, R.id.btn_auth_code, "field 'mBtnAuthCode'");
    unbinder.btnAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    unbinder.btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.account.widget.BindingDialog> implements Unbinder {
    private T target;

    /**
     * View handles are kept apart from the target's fields so unbind can still reach them after
     * those fields are nulled.
     */
    View imgCloseView;

    View editPhoneView;

    TextWatcher editPhoneViewTextWatcher;

    View editAuthCodeView;

    TextWatcher editAuthCodeViewTextWatcher;

    View btnAuthCodeView;

    View btnConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached through the saved view before its field is nulled; views that got
     * no listener are only nulled.
     */
    protected void unbind(T target) {
      imgCloseView.setOnClickListener(null);
      target.mImgClose = null;
      target.mTvTitle = null;
      target.mTvContent = null;
      ((TextView) editPhoneView).removeTextChangedListener(editPhoneViewTextWatcher);
      target.mEditPhone = null;
      ((TextView) editAuthCodeView).removeTextChangedListener(editAuthCodeViewTextWatcher);
      target.mEditAuthCode = null;
      btnAuthCodeView.setOnClickListener(null);
      target.mBtnAuthCode = null;
      btnConfirmView.setOnClickListener(null);
      target.mBtnConfirm = null;
    }
  }
}
