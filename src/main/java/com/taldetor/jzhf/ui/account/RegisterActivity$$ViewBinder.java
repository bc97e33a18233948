/*
 * Wires the registration screen's views into fields of a RegisterActivity and routes their events
 * to its methods, then undoes all of it on request. bind() looks up each required view, casts it
 * into the matching activity field and attaches a text watcher or click listener that calls one
 * activity method. Every view that gets a listener, and each text watcher, is also stored in an
 * InnerUnbinder so the same listener object can be removed later. The caller must keep the
 * returned unbinder and call unbind() once, after which the activity's view fields are null.
 */
package com.taldetor.jzhf.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence, so a missing view stops binding partway, leaving earlier
   * fields set and later ones untouched. The returned unbinder only tracks views reached before
   * that point.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method involved and is only used to build the
    // failure message when the view is absent.
    view = finder.findRequiredView(source, R.id.editPasswdReg, "field 'passwdEditReg' and method 'passwdEditWatcher'");
    target.passwdEditReg = finder.castView(view, R.id.editPasswdReg, "field 'passwdEditReg'");
    // The view and its watcher are kept because removeTextChangedListener needs the exact watcher
    // instance that was added.
    unbinder.view2131296773 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131296773TextWatcher = new TextWatcher() {
      // Only onTextChanged forwards to the activity, with all four arguments passed through; the
      // other two callbacks are required by TextWatcher and do nothing.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passwdEditWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.editAuthCodeReg, "field 'editCodeReg' and method 'authCodeEditWatcher'");
    target.editCodeReg = finder.castView(view, R.id.editAuthCodeReg, "field 'editCodeReg'");
    unbinder.view2131296770 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131296770TextWatcher = new TextWatcher() {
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
    });
    view = finder.findRequiredView(source, R.id.editPhoneReg, "field 'phoneEditReg' and method 'phoneEditWatcher'");
    target.phoneEditReg = finder.castView(view, R.id.editPhoneReg, "field 'phoneEditReg'");
    unbinder.view2131296776 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131296776TextWatcher = new TextWatcher() {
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
    });
    view = finder.findRequiredView(source, R.id.buttonReg, "field 'registerButton' and method 'register'");
    target.registerButton = finder.castView(view, R.id.buttonReg, "field 'registerButton'");
    unbinder.view2131296554 = view;
    // Click listeners are not stored, because unbind clears them by setting a null listener on the
    // stored view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.lookImageReg, "field 'lookImageReg' and method 'seePassword'");
    target.lookImageReg = finder.castView(view, R.id.lookImageReg, "field 'lookImageReg'");
    unbinder.view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.getAuthCodeReg, "field 'authCodeBtn' and method 'getAuthCode'");
    target.authCodeBtn = finder.castView(view, R.id.getAuthCodeReg, "field 'authCodeBtn'");
    unbinder.view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthCode();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'nameEditWatcher'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    unbinder.view2131296808 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131296808TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.nameEditWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // The last four views get no listener, so they are only assigned to fields and unbind only
    // nulls those fields.
    view = finder.findRequiredView(source, R.id.btn_choice_sex, "field 'choiceSexCb'");
    target.choiceSexCb = finder.castView(view, R.id.btn_choice_sex, "field 'choiceSexCb'");
    view = finder.findRequiredView(source, R.id.text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.editInvitationCode, "field 'editInvitationCode'");
    target.editInvitationCode = finder.castView(view, R.id.editInvitationCode, "field 'editInvitationCode'");
    view = finder.findRequiredView(source, R.id.rela_invitationCode, "field 'relaInvitationCode'");
    target.relaInvitationCode = finder.castView(view, R.id.rela_invitationCode, "field 'relaInvitationCode'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view and watcher bind() attached, so unbind can detach exactly
   * those.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    /**
     * Set to null once unbinding finishes; this is the flag that stops a second unbind.
     */
    private T target;

    View view2131296773;

    TextWatcher view2131296773TextWatcher;

    View view2131296770;

    TextWatcher view2131296770TextWatcher;

    View view2131296776;

    TextWatcher view2131296776TextWatcher;

    View view2131296554;

    View view2131297641;

    View view2131296976;

    View view2131296808;

    TextWatcher view2131296808TextWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind() twice throws instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener before nulling the matching field, since the stored view reference,
     * not the activity field, is used for removal.
     */
    protected void unbind(T target) {
      ((TextView) view2131296773).removeTextChangedListener(view2131296773TextWatcher);
      target.passwdEditReg = null;
      ((TextView) view2131296770).removeTextChangedListener(view2131296770TextWatcher);
      target.editCodeReg = null;
      ((TextView) view2131296776).removeTextChangedListener(view2131296776TextWatcher);
      target.phoneEditReg = null;
      view2131296554.setOnClickListener(null);
      target.registerButton = null;
      view2131297641.setOnClickListener(null);
      target.lookImageReg = null;
      view2131296976.setOnClickListener(null);
      target.authCodeBtn = null;
      ((TextView) view2131296808).removeTextChangedListener(view2131296808TextWatcher);
      target.editName = null;
      target.choiceSexCb = null;
      target.mTvText = null;
      target.editInvitationCode = null;
      target.relaInvitationCode = null;
    }
  }
}
