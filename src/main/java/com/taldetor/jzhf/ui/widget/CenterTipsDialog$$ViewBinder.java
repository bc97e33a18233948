/*
 * Wires CenterTipsDialog's views to its fields once its layout is set: bind looks up each view by
 * id in source, casts it to the field's type and stores it on the target, and sends taps on the
 * negative and positive buttons to target.onClick. The InnerUnbinder it returns keeps those two
 * button views, so unbind can later remove their click listeners and null every field bound here.
 * Calls must go bind then unbind, and unbind works only once.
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

public class CenterTipsDialog$$ViewBinder<T extends CenterTipsDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the description string when the id is not in the
    // layout, so every view listed here must exist there.
    target.dialogContens = finder.castView(finder.findRequiredView(source, R.id.dialog_contens, "field 'dialogContens'"), R.id.dialog_contens, "field 'dialogContens'");
    View view;
    view = finder.findRequiredView(source, R.id.dialog_negative, "field 'dialogNegative' and method 'onClick'");
    target.dialogNegative = finder.castView(view, R.id.dialog_negative, "field 'dialogNegative'");
    unbinder.view2131296726 = view;
    // The debouncing listener ignores rapid repeated clicks before forwarding one to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_positive, "field 'dialogPositive' and method 'onClick'");
    target.dialogPositive = finder.castView(view, R.id.dialog_positive, "field 'dialogPositive'");
    unbinder.view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewSpilt = finder.findRequiredView(source, R.id.view_spilt, "field 'viewSpilt'");
    target.mTvLine = finder.castView(finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'"), R.id.tv_line, "field 'mTvLine'");
    target.dialogTitle = finder.castView(finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'"), R.id.dialog_title, "field 'dialogTitle'");
    target.linear_content = finder.castView(finder.findRequiredView(source, R.id.linear_content, "field 'linear_content'"), R.id.linear_content, "field 'linear_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CenterTipsDialog> implements Unbinder {
    private T target;

    View view2131296726;

    View view2131296727;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind sets target to null below, so any later call fails here instead of
      // clearing the dialog twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.dialogContens = null;

      view2131296726.setOnClickListener(null);
      target.dialogNegative = null;
      view2131296727.setOnClickListener(null);
      target.dialogPositive = null;
      target.viewSpilt = null;
      target.mTvLine = null;
      target.dialogTitle = null;
      target.linear_content = null;
    }
  }
}
