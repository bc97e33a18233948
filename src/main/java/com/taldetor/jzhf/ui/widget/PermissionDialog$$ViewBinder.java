/*
 * Connects a PermissionDialog to its layout views: bind looks up each required view by id, stores
 * it in the dialog's field and wires the close and open-permission clicks to the dialog's methods.
 * It returns an unbinder that later reverses all of this. The unbinder keeps the two clickable
 * views so their listeners can be removed, and it may unbind only once per bind.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class PermissionDialog$$ViewBinder<T extends PermissionDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'close'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    // Kept so unbind can detach the listener without going through the dialog's field.
    unbinder.imgCloseView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_permission_desc, "field 'mTvPermissionDesc'");
    target.mTvPermissionDesc = finder.castView(view, R.id.tv_permission_desc, "field 'mTvPermissionDesc'");
    view = finder.findRequiredView(source, R.id.btn_open_permission, "field 'mBtnOpenPermission' and method 'onViewClicked'");
    target.mBtnOpenPermission = finder.castView(view, R.id.btn_open_permission, "field 'mBtnOpenPermission'");
    unbinder.btnOpenPermissionView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PermissionDialog> implements Unbinder {
    private T target;

    View imgCloseView;

    View btnOpenPermissionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both click listeners so the views stop holding the dialog, and sets every bound
     * field back to null.
     */
    protected void unbind(T target) {
      target.mImgIcon = null;
      imgCloseView.setOnClickListener(null);
      target.mImgClose = null;
      target.mTvPermissionDesc = null;
      btnOpenPermissionView.setOnClickListener(null);
      target.mBtnOpenPermission = null;
    }
  }
}
