/*
 * Binds four views from the layout to the fragment's fields and forwards every text change in the
 * message box to the fragment's textChanged. It returns an unbinder that keeps the message view
 * and its watcher, so the listener can be detached and all bound fields cleared. Unbinding is
 * allowed once only.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;

public class RegisterUploadPhotoFragment$$ViewBinder<T extends RegisterUploadPhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, because this one view is both
    // assigned and given a listener.
    view = finder.findRequiredView(source, R.id.edit_message, "field 'mEditMessage' and method 'textChanged'");
    target.mEditMessage = finder.castView(view, R.id.edit_message, "field 'mEditMessage'");
    unbinder.editMessageView = view;
    ((TextView) view).addTextChangedListener(unbinder.editMessageWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards the event; the before and after callbacks stay empty, so
        // textChanged runs once per edit.
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.frame_message, "field 'mFrameMessage'");
    target.mFrameMessage = finder.castView(view, R.id.frame_message, "field 'mFrameMessage'");
    view = finder.findRequiredView(source, R.id.tv_photo_tips, "field 'mTvPhotoTips'");
    target.mTvPhotoTips = finder.castView(view, R.id.tv_photo_tips, "field 'mTvPhotoTips'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the view and watcher that were attached during bind, because removing a TextWatcher
   * needs the same instance that was added.
   */
  protected static class InnerUnbinder<T extends RegisterUploadPhotoFragment> implements Unbinder {
    private T target;

    View editMessageView;

    TextWatcher editMessageWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind throws instead of
      // touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ((TextView) editMessageView).removeTextChangedListener(editMessageWatcher);
      // The listener is removed before the references are dropped; once the references are null it
      // can no longer be detached.
      editMessageWatcher = null;
      editMessageView = null;
      target.mEditMessage = null;

      target.mFrameMessage = null;
      target.mTvPhotoTips = null;
      target.mGridView = null;
    }
  }
}
