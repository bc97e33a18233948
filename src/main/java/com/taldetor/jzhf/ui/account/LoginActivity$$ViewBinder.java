/*
 * Connects LoginActivity's views to its fields and handlers. bind looks up each required view by
 * id, stores the typed ones into the activity's fields, and attaches either a text watcher or a
 * debounced click listener that forwards to an activity method. Each view and watcher it attaches
 * is recorded on an InnerUnbinder, which bind returns. Calling unbind on that object later
 * detaches those listeners and clears the activity's view fields, and it may be called only once.
 */
package com.taldetor.jzhf.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view and watcher can be recorded on it as
    // soon as it is attached. createUnbinder is a protected hook that a subclass can override to
    // return its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error if editPhone is absent from the source, and the description
    // string names the field and method that needed it. castView does the same for a view of the
    // wrong type.
    view = (View) finder.findRequiredView(source, R.id.editPhone, "field 'phoneEdit' and method 'phoneEditWatcher'");
    target.phoneEdit = (EditText) finder.castView(view, R.id.editPhone, "field 'phoneEdit'");
    // Both the view and the watcher instance are kept, because removeTextChangedListener must be
    // given the same watcher object that was added.
    unbinder.phoneEditView = view;
    ((TextView) view).addTextChangedListener(unbinder.phoneEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards to the activity; the before and after callbacks are empty,
        // so the activity sees each edit exactly once.
        target.phoneEditWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = (View) finder.findRequiredView(source, R.id.editPassword, "field 'passwordEdit' and method 'passwordEditWatcher'");
    target.passwordEdit = (EditText) finder.castView(view, R.id.editPassword, "field 'passwordEdit'");
    unbinder.passwordEditView = view;
    ((TextView) view).addTextChangedListener(unbinder.passwordEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passwordEditWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lookImage, "field 'lookImage' and method 'seePassword'");
    target.lookImage = (ImageView) finder.castView(view, R.id.lookImage, "field 'lookImage'");
    unbinder.lookImageView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seePassword();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.button_login, "field 'loginButton' and method 'login'");
    target.loginButton = (Button) finder.castView(view, R.id.button_login, "field 'loginButton'");
    unbinder.loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // These four views have no activity field. Only the view itself is stored, so that unbind can
    // detach its click listener.
    view = (View) finder.findRequiredView(source, R.id.regigter, "method 'goRegister'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.forget_pwd, "method 'forgetPassword'");
    unbinder.forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.login_wx, "method 'loadForWX'");
    unbinder.loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadForWX();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.login_qq, "method 'loadForQQ'");
    unbinder.loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadForQQ();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.login_wb, "method 'loadForWB'");
    unbinder.loginWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadForWB();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds every view and watcher that bind attached so they can be undone later. target also
   * serves as the bound/unbound flag.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View phoneEditView;

    TextWatcher phoneEditTextWatcher;

    View passwordEditView;

    TextWatcher passwordEditTextWatcher;

    View lookImageView;

    View loginButtonView;

    View registerView;

    View forgetPwdView;

    View loginWxView;

    View loginQqView;

    View loginWbView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call throws instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each watcher and click listener and nulls the activity's four view fields. The four
     * views with no field only lose their listener, and the stored view references on this object
     * stay set.
     */
    protected void unbind(T target) {
      ((TextView) phoneEditView).removeTextChangedListener(phoneEditTextWatcher);
      phoneEditTextWatcher = null;
      target.phoneEdit = null;

      ((TextView) passwordEditView).removeTextChangedListener(passwordEditTextWatcher);
      passwordEditTextWatcher = null;
      target.passwordEdit = null;

      lookImageView.setOnClickListener(null);
      target.lookImage = null;

      loginButtonView.setOnClickListener(null);
      target.loginButton = null;

      registerView.setOnClickListener(null);

      forgetPwdView.setOnClickListener(null);

      loginWxView.setOnClickListener(null);

      loginQqView.setOnClickListener(null);

      loginWbView.setOnClickListener(null);
    }
  }
}
