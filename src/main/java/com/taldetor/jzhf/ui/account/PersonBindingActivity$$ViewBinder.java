/*
 * Connects the phone-binding screen's views to the activity's fields and forwards their events to
 * its methods. bind looks up each required view by id in the source, casts it into the target's
 * field, and attaches debounced click listeners to the two buttons and text watchers to the two
 * edit fields. The text watchers pass onTextChanged on to the activity's watcher methods. The
 * views and watchers that carry listeners are kept in an InnerUnbinder, so that unbind can detach
 * exactly those listeners and null the target's fields, and it may run only once.
 */
package com.taldetor.jzhf.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

// Generated code from Butter Knife. Do not modify!
public class PersonBindingActivity$$ViewBinder<T extends PersonBindingActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call gets a description of the field and method, so a missing id fails
   * with a readable message. The returned unbinder holds only what cleanup needs.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.button_login, "field 'loginButton' and method 'login'");
    target.loginButton = (Button) finder.castView(view, R.id.button_login, "field 'loginButton'");
    // Kept so that unbind can clear the click listener on this same view object after the target
    // field is nulled.
    unbinder.loginButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.editPhone, "field 'phoneEdit' and method 'phoneEditWatcher'");
    target.phoneEdit = (EditText) finder.castView(view, R.id.editPhone, "field 'phoneEdit'");
    // The watcher below is stored in the unbinder as it is created, because
    // removeTextChangedListener needs that exact instance.
    unbinder.phoneEditView = view;
    ((TextView) view).addTextChangedListener(unbinder.phoneEditViewTextWatcher = new TextWatcher() {
      // Only onTextChanged is forwarded, so the activity receives the full text plus start, before
      // and count on every edit.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phoneEditWatcher(p0, p1, p2, p3);
      }

      // Left empty because TextWatcher requires all three callbacks.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = (View) finder.findRequiredView(source, R.id.editAuthCode, "field 'authCodeEdit' and method 'authCodeEditWatcher'");
    target.authCodeEdit = (EditText) finder.castView(view, R.id.editAuthCode, "field 'authCodeEdit'");
    // Same pattern as the phone field: the view and watcher are stored for later removal, and only
    // onTextChanged reaches the activity.
    unbinder.authCodeEditView = view;
    ((TextView) view).addTextChangedListener(unbinder.authCodeEditViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.authCodeEditWatcher(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = (View) finder.findRequiredView(source, R.id.getAuthCode, "field 'getAuthCodeBtn' and method 'getAuthCode'");
    target.getAuthCodeBtn = (Button) finder.castView(view, R.id.getAuthCode, "field 'getAuthCodeBtn'");
    unbinder.getAuthCodeView = view;
    // Debounced like the login button, so a fast double tap cannot request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getAuthCode();
      }
    });
    // These two views get no listener, so the unbinder keeps no reference to them and only nulls
    // the fields.
    view = (View) finder.findRequiredView(source, R.id.layout_top_tips, "field 'mLayoutTopTips'");
    target.mLayoutTopTips = (LinearLayout) finder.castView(view, R.id.layout_top_tips, "field 'mLayoutTopTips'");
    view = (View) finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    return unbinder;
  }

  /**
   * Overridable factory so that a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the listener-bearing views; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends PersonBindingActivity> implements Unbinder {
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

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of touching fields that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached through the stored view references, because the target's fields are
     * being set to null.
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
      target.mLayoutTopTips = null;
      target.mViewLine = null;
    }
  }
}
