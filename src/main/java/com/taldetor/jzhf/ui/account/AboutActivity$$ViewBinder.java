/*
 * Looks up the about screen's views by id, stores them in the activity's fields, and wires a
 * debounced click on the phone view to the activity's onClick. bind returns an InnerUnbinder that
 * keeps the phone view, so unbind can detach its listener and null every bound field; unbind may
 * run once per bind.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.about_version, "field 'version'");
    target.version = finder.castView(view, R.id.about_version, "field 'version'");
    view = finder.findRequiredView(source, R.id.txt_app_info, "field 'mTxtAppInfo'");
    target.mTxtAppInfo = finder.castView(view, R.id.txt_app_info, "field 'mTxtAppInfo'");
    // The phone view is both a field and a click target, so the label names both for the
    // missing-view error, and the view is kept on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    unbinder.tvPhoneView = view;
    // DebouncingOnClickListener passes clicks to doClick and filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    private T target;

    View tvPhoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind fails here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.version = null;
      target.mTxtAppInfo = null;
      // Detaching the listener drops the view's reference back to the target activity.
      tvPhoneView.setOnClickListener(null);
      target.mTvPhone = null;
      target.statusBar = null;
    }
  }
}
