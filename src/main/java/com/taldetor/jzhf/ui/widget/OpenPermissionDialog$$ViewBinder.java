/*
 * Binds OpenPermissionDialog's three view fields and two click handlers by resource id, and
 * returns an unbinder that reverses the binding. bind looks up each required view in source and
 * casts it into the matching target field. It attaches debounced click listeners so the
 * open-permission button calls onViewClicked and the close image calls close. Those two clicked
 * views are kept only in the unbinder, so their listeners can be cleared later. The unbinder may
 * be used once; a second unbind throws.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class OpenPermissionDialog$$ViewBinder<T extends OpenPermissionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mLlType = finder.castView(finder.findRequiredView(source, R.id.ll_type, "field 'mLlType'"), R.id.ll_type, "field 'mLlType'");
    target.mTvFunctioning = finder.castView(finder.findRequiredView(source, R.id.tv_functioning, "field 'mTvFunctioning'"), R.id.tv_functioning, "field 'mTvFunctioning'");
    target.mTvPermissions = finder.castView(finder.findRequiredView(source, R.id.tv_permissions, "field 'mTvPermissions'"), R.id.tv_permissions, "field 'mTvPermissions'");
    // The dialog has no field for this button, so the unbinder keeps the reference; without it
    // unbind could not detach the listener.
    view = finder.findRequiredView(source, R.id.btn_open_permission, "method 'onViewClicked'");
    unbinder.btnOpenPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.img_close, "method 'close'");
    unbinder.imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OpenPermissionDialog> implements Unbinder {
    private T target;

    View btnOpenPermissionView;

    View imgCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails loudly instead of
      // writing to a dialog that is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLlType = null;
      target.mTvFunctioning = null;
      target.mTvPermissions = null;

      // Clearing the listeners drops the anonymous listeners, which capture the target dialog.
      btnOpenPermissionView.setOnClickListener(null);
      imgCloseView.setOnClickListener(null);
    }
  }
}
