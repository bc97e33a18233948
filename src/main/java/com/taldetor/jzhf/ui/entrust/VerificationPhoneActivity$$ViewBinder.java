/*
 * Wires the verification-phone activity's views and handlers: bind looks up each required view in
 * source, casts it into the activity's field, attaches listeners, and records the views that carry
 * listeners in an InnerUnbinder. The returned unbinder is the only handle for undoing this. Its
 * unbind detaches the text watcher and both click listeners and nulls every bound field, and a
 * second unbind throws.
 */
package com.taldetor.jzhf.ui.entrust;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

// Generated code from Butter Knife. Do not modify!
public class VerificationPhoneActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.entrust.VerificationPhoneActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.agent_phone, "field 'mAgentPhone' and method 'inputAgentPhone'");
    target.mAgentPhone = finder.castView(view, R.id.agent_phone, "field 'mAgentPhone'");
    // The view and its watcher are both kept on the unbinder because removeTextChangedListener
    // needs the very same watcher instance that was added.
    unbinder.agentPhoneView = view;
    ((TextView) view).addTextChangedListener(unbinder.agentPhoneViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged is forwarded; the activity receives the whole current text after
        // every edit, including the change to empty.
        target.inputAgentPhone(
        finder.<CharSequence>castParam(p0, "afterTextChanged", 0, "inputAgentPhone", 0));
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_verification_code, "field 'mBtnGetVerificationCode' and method 'getVerificationCode'");
    target.mBtnGetVerificationCode = finder.castView(view, R.id.btn_get_verification_code, "field 'mBtnGetVerificationCode'");
    unbinder.codeButtonView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so rapid taps do not each fire getVerificationCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    unbinder.commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The code field and status bar have no handlers, so they are assigned directly and nothing
    // about them is kept on the unbinder.
    target.mEditVerificationCode = finder.castView(finder.findRequiredView(source, R.id.edit_verification_code, "field 'mEditVerificationCode'"), R.id.edit_verification_code, "field 'mEditVerificationCode'");
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.entrust.VerificationPhoneActivity> implements Unbinder {
    private T target;

    View agentPhoneView;
    TextWatcher agentPhoneViewTextWatcher;

    View codeButtonView;

    View commitButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a repeated call fails here instead of touching
      // released views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      ((TextView) agentPhoneView).removeTextChangedListener(agentPhoneViewTextWatcher);
      target.mAgentPhone = null;
      codeButtonView.setOnClickListener(null);
      target.mBtnGetVerificationCode = null;
      commitButtonView.setOnClickListener(null);
      target.mBtnCommit = null;
      target.mEditVerificationCode = null;
      target.statusBar = null;
    }
  }
}
