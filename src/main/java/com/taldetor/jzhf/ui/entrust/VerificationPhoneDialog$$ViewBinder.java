/*
 * Binds the phone dialog's views: the title, both edit texts, the code button and the commit area
 * become fields, and the code button, commit area and close image get click handlers calling
 * getAuthCode, commit and close. Views carrying listeners are kept in the InnerUnbinder, whose
 * unbind clears those listeners and nulls the fields. Calling unbind twice throws.
 */
package com.taldetor.jzhf.ui.entrust;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

// Generated code from Butter Knife. Do not modify!
public class VerificationPhoneDialog$$ViewBinder<T extends com.taldetor.jzhf.ui.entrust.VerificationPhoneDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Views without handlers are assigned straight to their fields and are not kept on the
    // unbinder.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mEditPhone = finder.castView(finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'"), R.id.edit_phone, "field 'mEditPhone'");
    target.mEditAuthCode = finder.castView(finder.findRequiredView(source, R.id.edit_auth_code, "field 'mEditAuthCode'"), R.id.edit_auth_code, "field 'mEditAuthCode'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_auth_code, "field 'mTvAuthCode' and method 'getAuthCode'");
    target.mTvAuthCode = finder.castView(view, R.id.tv_auth_code, "field 'mTvAuthCode'");
    unbinder.authCodeView = view;
    // The debouncing listener drops clicks arriving while an earlier one is still being handled,
    // so quick taps do not each request a code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthCode();
      }
    });
    view = finder.findRequiredView(source, R.id.rel_commit, "field 'mRelCommit' and method 'commit'");
    target.mRelCommit = finder.castView(view, R.id.rel_commit, "field 'mRelCommit'");
    unbinder.relCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The close image is bound only for its click; it has no field on the dialog, so unbind just
    // clears its listener.
    view = finder.findRequiredView(source, R.id.image_close, "method 'close'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.entrust.VerificationPhoneDialog> implements Unbinder {
    private T target;

    View authCodeView;

    View relCommitView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call fails instead of clearing
      // listeners on released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mEditPhone = null;
      target.mEditAuthCode = null;
      authCodeView.setOnClickListener(null);
      target.mTvAuthCode = null;
      relCommitView.setOnClickListener(null);
      target.mRelCommit = null;
      closeView.setOnClickListener(null);
    }
  }
}
