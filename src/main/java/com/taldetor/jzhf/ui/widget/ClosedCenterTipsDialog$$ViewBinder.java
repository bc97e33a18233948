/*
 * Connects a ClosedCenterTipsDialog to its layout. bind looks up each required view by id through
 * the Finder and casts it into the matching dialog field. It also wires the negative, positive and
 * close views to the dialog's onClick through a debouncing click listener. The returned
 * InnerUnbinder remembers those three clickable views so that unbind can detach their listeners
 * and null the fields, and it may be called only once.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ClosedCenterTipsDialog$$ViewBinder<T extends ClosedCenterTipsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.dialogContens = (TextView) finder.castView(finder.findRequiredView(source, R.id.dialog_contens, "field 'dialogContens'"), R.id.dialog_contens, "field 'dialogContens'");
    // This view is both stored in a dialog field and given a click handler, so the unbinder also
    // keeps it in order to remove that handler later.
    view = finder.findRequiredView(source, R.id.dialog_negative, "field 'dialogNegative' and method 'onClick'");
    target.dialogNegative = (TextView) finder.castView(view, R.id.dialog_negative, "field 'dialogNegative'");
    unbinder.dialogNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_positive, "field 'dialogPositive' and method 'onClick'");
    target.dialogPositive = (TextView) finder.castView(view, R.id.dialog_positive, "field 'dialogPositive'");
    unbinder.dialogPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dialogTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'"), R.id.dialog_title, "field 'dialogTitle'");
    target.mTvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'mTvTitle'"), R.id.txt_title, "field 'mTvTitle'");
    target.linear_content = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linear_content, "field 'linear_content'"), R.id.linear_content, "field 'linear_content'");
    // The close button has no field on the dialog, so only its listener is attached, and the
    // unbinder holds the view solely to clear that listener.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    unbinder.btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClosedCenterTipsDialog> implements Unbinder {
    View dialogNegativeView;
    View dialogPositiveView;
    View btnCloseView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second call throws instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the unbinder's saved views because the close button has no
     * dialog field to reach it by.
     */
    protected void unbind(T target) {
      target.dialogContens = null;
      dialogNegativeView.setOnClickListener(null);
      target.dialogNegative = null;
      dialogPositiveView.setOnClickListener(null);
      target.dialogPositive = null;
      target.dialogTitle = null;
      target.mTvTitle = null;
      target.linear_content = null;
      btnCloseView.setOnClickListener(null);
    }
  }
}
