/*
 * Binds DiscountGetDialog's views to its fields. The close icon, the auth-code text and the commit
 * layout are each found, cast into their field, and given a click listener that forwards to
 * onViewClicked. The title, money, phone and note views are only assigned. InnerUnbinder keeps the
 * three clickable views so unbind can remove their listeners and null every field.
 */
package com.taldetor.jzhf.ui.entrust;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.taldetor.jzhf.R;

public class DiscountGetDialog$$ViewBinder<T extends com.taldetor.jzhf.ui.entrust.DiscountGetDialog> implements butterknife.internal.ViewBinder<T> {

  @Override
  public butterknife.Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the clickable views can be recorded on it as each one is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so a layout missing any of these ids fails the whole bind with an
    // exception.
    view = finder.findRequiredView(source, R.id.image_close, "field 'mImageClose' and method 'onViewClicked'");
    target.mImageClose = finder.castView(view, R.id.image_close, "field 'mImageClose'");
    unbinder.imageCloseView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before doClick runs, which
    // keeps a double tap from sending two code requests or two commits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three handlers pass the clicked view so onViewClicked can choose its action by view
        // id.
        target.onViewClicked(p0);
      }
    });
    // These views have no handler, so they are not stored on the unbinder; unbind only needs to
    // null their fields.
    target.mTvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvMoney = finder.castView((View)finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    target.mEditPhone = finder.castView((View)finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'"), R.id.edit_phone, "field 'mEditPhone'");
    target.mEditNote = finder.castView((View)finder.findRequiredView(source, R.id.edit_note, "field 'mEditNote'"), R.id.edit_note, "field 'mEditNote'");
    view = finder.findRequiredView(source, R.id.tv_get_auth_code, "field 'mTvGetAuthCode' and method 'onViewClicked'");
    target.mTvGetAuthCode = finder.castView(view, R.id.tv_get_auth_code, "field 'mTvGetAuthCode'");
    unbinder.authCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_commit, "field 'mRelCommit' and method 'onViewClicked'");
    target.mRelCommit = finder.castView(view, R.id.rel_commit, "field 'mRelCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the three clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.entrust.DiscountGetDialog> implements butterknife.Unbinder {
    private T target;

    View imageCloseView;
    View authCodeView;
    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; repeating it throws instead of clearing views a
      // second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing each listener breaks the reference from the view back to the dialog, and nulling
     * the fields drops the dialog's references to the views.
     */
    protected void unbind(T target) {
      imageCloseView.setOnClickListener(null);
      target.mImageClose = null;

      target.mTvTitle = null;
      target.mTvMoney = null;
      target.mEditPhone = null;
      target.mEditNote = null;
      authCodeView.setOnClickListener(null);
      target.mTvGetAuthCode = null;
      commitView.setOnClickListener(null);
      target.mRelCommit = null;
    }
  }
}
