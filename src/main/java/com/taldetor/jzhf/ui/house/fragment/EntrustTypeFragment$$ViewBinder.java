/*
 * Wires EntrustTypeFragment's layout into its four annotated fields and routes clicks on both
 * radio buttons to its onClick through debouncing listeners. bind returns an unbinder that keeps
 * the two clickable views, so unbind can remove their listeners and clear the fields. unbind may
 * run only once per bind.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

// Generated code from Butter Knife. Do not modify!
public class EntrustTypeFragment$$ViewBinder<T extends EntrustTypeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView does
    // the same when the view has another type.
    view = finder.findRequiredView(source, R.id.tv_entrust_type, "field 'mTvEntrustType'");
    target.mTvEntrustType = (TextView) finder.castView(view, R.id.tv_entrust_type, "field 'mTvEntrustType'");
    view = finder.findRequiredView(source, R.id.rbtn_entrust, "field 'mRbtnEntrust' and method 'onClick'");
    target.mRbtnEntrust = (RadioButton) finder.castView(view, R.id.rbtn_entrust, "field 'mRbtnEntrust'");
    // Kept on the unbinder because the field is nulled in unbind, yet its click listener must
    // still be removed.
    unbinder.entrustView = view;
    // DebouncingOnClickListener suppresses a further click that arrives before the main thread has
    // finished handling the previous one.
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_self, "field 'mRbtnSelf' and method 'onClick'");
    target.mRbtnSelf = (RadioButton) finder.castView(view, R.id.rbtn_self, "field 'mRbtnSelf'");
    unbinder.selfView = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_rent_type, "field 'mRadioRentType'");
    target.mRadioRentType = (RadioGroup) finder.castView(view, R.id.radio_rent_type, "field 'mRadioRentType'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EntrustTypeFragment> implements Unbinder {
    private T target;

    View entrustView;

    View selfView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind; target is cleared afterwards so the fragment is no longer
      // held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views rather than the fields, which are nulled in
     * the same pass.
     */
    protected void unbind(T target) {
      target.mTvEntrustType = null;
      entrustView.setOnClickListener(null);
      target.mRbtnEntrust = null;
      selfView.setOnClickListener(null);
      target.mRbtnSelf = null;
      target.mRadioRentType = null;
    }
  }
}
