/*
 * Binds IsLikeHouseDialog's two checkboxes, two option rows and confirm button through
 * ButterKnife. Both rows share changeCheckbox, and the confirm button calls ensure(). The unbinder
 * keeps the three clickable views so their listeners can be removed.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class IsLikeHouseDialog$$ViewBinder<T extends com.taldetor.jzhf.ui.entrust.widget.IsLikeHouseDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every id here is required, so a missing view in the layout makes bind() throw.
    target.checkAgree = finder.castView(finder.findRequiredView(source, R.id.check_agree, "field 'checkAgree'"), R.id.check_agree, "field 'checkAgree'");
    target.checkDisagree = finder.castView(finder.findRequiredView(source, R.id.check_disagree, "field 'checkDisagree'"), R.id.check_disagree, "field 'checkDisagree'");
    View view;
    // The row is stored on the dialog, so changeCheckbox can restyle it, and in the unbinder, so
    // its listener can be cleared.
    view = finder.findRequiredView(source, R.id.rela_agree, "field 'rela_agree' and method 'changeCheckbox'");
    target.rela_agree = finder.castView(view, R.id.rela_agree, "field 'rela_agree'");
    unbinder.relaAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCheckbox(p0);
      }
    });
    // Both rows call the same handler, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.rela_disagree, "field 'rela_disagree' and method 'changeCheckbox'");
    target.rela_disagree = finder.castView(view, R.id.rela_disagree, "field 'rela_disagree'");
    unbinder.relaDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCheckbox(p0);
      }
    });
    // The confirm button is not stored on the dialog; only its listener is managed here.
    view = finder.findRequiredView(source, R.id.ensure, "method 'ensure'");
    unbinder.ensure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ensure();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the three clickable views. After one unbind() the target is null, so a second call
   * throws.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.entrust.widget.IsLikeHouseDialog> implements Unbinder {
    private T target;

    View relaAgree;

    View relaDisagree;

    View ensure;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each row's listener is removed before its field on the dialog is cleared.
     */
    protected void unbind(T target) {
      target.checkAgree = null;
      target.checkDisagree = null;
      relaAgree.setOnClickListener(null);
      target.rela_agree = null;
      relaDisagree.setOnClickListener(null);
      target.rela_disagree = null;
      ensure.setOnClickListener(null);
    }
  }
}
