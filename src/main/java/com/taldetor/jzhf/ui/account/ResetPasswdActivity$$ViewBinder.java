/*
 * Assigns ResetPasswdActivity's input fields and three clickable views from its content, and
 * connects their clicks to the activity's methods. bind assigns the phone, auth code and password
 * EditTexts. For lookImage, the submit button and the auth-code button, it assigns the field,
 * keeps the raw View in the unbinder, and installs a debouncing click listener that calls
 * seePassword, submitPasswd or getAuthCode. unbind reverses this: it removes those listeners and
 * sets all six fields to null, and it can run only once.
 */
package com.taldetor.jzhf.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ResetPasswdActivity$$ViewBinder<T extends ResetPasswdActivity> implements ViewBinder<T> {
  @Override
  @UiThread
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.phoneEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editPhone, "field 'phoneEdit'"), R.id.editPhone, "field 'phoneEdit'");
    target.authCodeEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editAuthCode, "field 'authCodeEdit'"), R.id.editAuthCode, "field 'authCodeEdit'");
    target.passwdEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editPasswd, "field 'passwdEdit'"), R.id.editPasswd, "field 'passwdEdit'");
    View view;
    // The description names both the field and the method, since a failed lookup affects both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.lookImage, "field 'lookImage' and method 'seePassword'");
    target.lookImage = (ImageView) finder.castView(view, R.id.lookImage, "field 'lookImage'");
    // The raw View is kept in the unbinder so that unbind can remove the click listener from this
    // same view.
    unbinder.lookImageView = view;
    // The debouncing listener filters repeated clicks that arrive close together before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seePassword();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.button_submit, "field 'submitButton' and method 'submitPasswd'");
    target.submitButton = (Button) finder.castView(view, R.id.button_submit, "field 'submitButton'");
    unbinder.submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitPasswd();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.getAuthCode, "field 'getAuthCodeBtn' and method 'getAuthCode'");
    target.getAuthCodeBtn = (Button) finder.castView(view, R.id.getAuthCode, "field 'getAuthCodeBtn'");
    unbinder.getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthCode();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the three views that got click listeners; unbind needs these views
   * because it sets the target's matching fields to null.
   */
  protected static class InnerUnbinder<T extends ResetPasswdActivity> implements Unbinder {
    private T target;

    View lookImageView;

    View submitButtonView;

    View getAuthCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // Throws on a second call, since target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.phoneEdit = null;
      target.authCodeEdit = null;
      target.passwdEdit = null;
      // Each listener is removed before its field is set to null, so the view no longer calls into
      // the activity.
      lookImageView.setOnClickListener(null);
      target.lookImage = null;
      submitButtonView.setOnClickListener(null);
      target.submitButton = null;
      getAuthCodeView.setOnClickListener(null);
      target.getAuthCodeBtn = null;
    }
  }
}
