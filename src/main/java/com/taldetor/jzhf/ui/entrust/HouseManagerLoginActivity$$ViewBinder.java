/*
 * Binds the login screen's views from the layout into fields of a HouseManagerLoginActivity, and
 * attaches debounced click listeners that call its login and getAuthCode methods. It returns an
 * InnerUnbinder, which keeps the two clickable views so that unbind can later detach their
 * listeners and clear every bound field.
 */
package com.taldetor.jzhf.ui.entrust;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HouseManagerLoginActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.entrust.HouseManagerLoginActivity> implements ViewBinder<T> {

    /**
     * Each lookup uses findRequiredView, so a missing id fails at bind time with the field name
     * given in the description string.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.phoneText = (TextView) finder.castView(finder.findRequiredView(source, R.id.phone_text, "field 'phoneText'"), R.id.phone_text, "field 'phoneText'");
        View view;
        view = finder.findRequiredView(source, R.id.button_login, "field 'loginButton' and method 'login'");
        target.loginButton = (Button) finder.castView(view, R.id.button_login, "field 'loginButton'");
        // Kept on the unbinder because unbind must reach this view to clear its listener after the
        // target's field is nulled.
        unbinder.loginButtonView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks produces a
        // single login call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.login();
            }
        });
        target.phoneEdit = (EditText) finder.castView(finder.findRequiredView(source, R.id.editPhone, "field 'phoneEdit'"), R.id.editPhone, "field 'phoneEdit'");
        target.authCodeEdit = (EditText) finder.castView(finder.findRequiredView(source, R.id.editAuthCode, "field 'authCodeEdit'"), R.id.editAuthCode, "field 'authCodeEdit'");
        view = finder.findRequiredView(source, R.id.getAuthCode, "field 'getCodeButton' and method 'getAuthCode'");
        target.getCodeButton = (Button) finder.castView(view, R.id.getAuthCode, "field 'getCodeButton'");
        unbinder.getAuthCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.getAuthCode();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind; the target reference doubles as the "still bound" flag.
     */
    protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.entrust.HouseManagerLoginActivity> implements Unbinder {
        private T target;

        View loginButtonView;

        View getAuthCodeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target null and throws instead of clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed before the button fields are nulled, in the same order the views
         * were bound.
         */
        protected void unbind(T target) {
            target.phoneText = null;

            loginButtonView.setOnClickListener(null);
            target.loginButton = null;

            target.phoneEdit = null;

            target.authCodeEdit = null;

            getAuthCodeView.setOnClickListener(null);
            target.getCodeButton = null;

        }
    }
}
