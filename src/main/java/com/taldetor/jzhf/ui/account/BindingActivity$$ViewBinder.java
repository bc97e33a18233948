/*
 * Binds BindingActivity's annotated views and handlers. bind looks up each required view in the
 * given source through the Finder, casts it and stores it on the target, and attaches debouncing
 * click listeners and text watchers that forward to the target's methods. It records each view
 * that gets a listener, and each watcher, in an InnerUnbinder. That unbinder later detaches those
 * listeners and nulls every bound field on the target, and it can be used only once.
 */
package com.taldetor.jzhf.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

// Generated code from Butter Knife. Do not modify!
public class BindingActivity$$ViewBinder<T extends BindingActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView description names the field and method, so the error raised for a
   * missing id says which binding needed it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each listener-bearing view and each watcher can be
    // recorded on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.button_login, "field 'loginButton' and method 'login'");
    target.loginButton = finder.<Button>castView(view, R.id.button_login, "field 'loginButton'");
    // The unbinder keeps its own reference to the view, so it can still clear the listener after
    // the target's field has been set to null.
    unbinder.loginButtonView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so target.login() is not run
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.editPhone, "field 'phoneEdit' and method 'phoneEditWatcher'");
    target.phoneEdit = finder.<EditText>castView(view, R.id.editPhone, "field 'phoneEdit'");
    // Along with the view, the watcher created on the next line is stored on the unbinder:
    // removeTextChangedListener needs that same instance to detach it.
    unbinder.phoneEditView = view;
    ((TextView) view).addTextChangedListener(unbinder.phoneEditViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only onTextChanged forwards, passing the text, start, before and count unchanged; the
      // other two callbacks do nothing.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phoneEditWatcher(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.editAuthCode, "field 'authCodeEdit' and method 'authCodeEditWatcher'");
    target.authCodeEdit = finder.<EditText>castView(view, R.id.editAuthCode, "field 'authCodeEdit'");
    unbinder.authCodeEditView = view;
    ((TextView) view).addTextChangedListener(unbinder.authCodeEditViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Same forwarding as for the phone field, but to the auth-code handler.
        target.authCodeEditWatcher(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.getAuthCode, "field 'getAuthCodeBtn' and method 'getAuthCode'");
    target.getAuthCodeBtn = finder.<Button>castView(view, R.id.getAuthCode, "field 'getAuthCodeBtn'");
    // Recorded under the name getAuthCodeView, which is the name unbind uses to clear this click
    // listener.
    unbinder.getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getAuthCode();
      }
    });
    // These last four views get no listeners, so nothing about them is recorded on the unbinder;
    // unbind only nulls their fields.
    view = finder.findRequiredView(source, R.id.text, "field 'mTvText'");
    target.mTvText = finder.<TextView>castView(view, R.id.text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.editInvitationCode, "field 'editInvitationCode'");
    target.editInvitationCode = finder.<EditText>castView(view, R.id.editInvitationCode, "field 'editInvitationCode'");
    view = finder.findRequiredView(source, R.id.rela_invitationCode, "field 'relaInvitationCode'");
    target.relaInvitationCode = finder.<RelativeLayout>castView(view, R.id.rela_invitationCode, "field 'relaInvitationCode'");
    // No cast is needed because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.layout_binding_tips, "field 'mLayoutBindingTips'");
    target.mLayoutBindingTips = view;
    return unbinder;
  }

  /**
   * A subclass can override this protected factory to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindingActivity> implements Unbinder {
    private T target;

    View loginButtonView;

    View phoneEditView;

    TextWatcher phoneEditViewTextWatcher;

    View authCodeEditView;

    TextWatcher authCodeEditViewTextWatcher;

    View getAuthCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first call, so a second unbind throws instead of detaching
     * listeners twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the saved view reference before the matching target field
     * is cleared.
     */
    protected void unbind(T target) {
      loginButtonView.setOnClickListener(null);
      target.loginButton = null;
      ((TextView) phoneEditView).removeTextChangedListener(phoneEditViewTextWatcher);
      target.phoneEdit = null;
      ((TextView) authCodeEditView).removeTextChangedListener(authCodeEditViewTextWatcher);
      target.authCodeEdit = null;
      getAuthCodeView.setOnClickListener(null);
      target.getAuthCodeBtn = null;
      target.mTvText = null;
      target.editInvitationCode = null;
      target.relaInvitationCode = null;
      target.mLayoutBindingTips = null;
    }
  }
}
