/*
 * Connects a RequestPermissionDialog to its layout. bind looks up the list container and two
 * clickable views in source, stores the container in the dialog's mLlList field, and routes clicks
 * to onOperation and onClose. The returned InnerUnbinder keeps both clickable views so that unbind
 * can detach their listeners and clear the field. It works once, and a second call throws.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class RequestPermissionDialog$$ViewBinder<T extends RequestPermissionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so a layout that
    // lacks one of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.ll_list, "field 'mLlList'");
    target.mLlList = (LinearLayout) finder.castView(view, R.id.ll_list, "field 'mLlList'");
    view = finder.findRequiredView(source, R.id.tv_operation, "method 'onOperation'");
    // The view is kept so that unbind can remove the click listener set just below.
    unbinder.view2131298895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperation();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_close, "method 'onClose'");
    unbinder.view2131298178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RequestPermissionDialog> implements Unbinder {
    private T target;

    View view2131298895;

    View view2131298178;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, and that is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mLlList = null;

      view2131298895.setOnClickListener(null);
      view2131298178.setOnClickListener(null);
    }
  }
}
