/*
 * Binds CenterTipsDialog3's content, positive button, container and title views onto the dialog's
 * fields by id, and sends taps on the positive button to target.onClick. The returned
 * InnerUnbinder stores that button so unbind can remove its listener before nulling the fields. It
 * throws if unbind is called a second time.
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

public class CenterTipsDialog3$$ViewBinder<T extends CenterTipsDialog3> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.dialogContens = finder.castView(finder.findRequiredView(source, R.id.dialog_contens, "field 'dialogContens'"), R.id.dialog_contens, "field 'dialogContens'");
    View view;
    // The positive button is the only view given a click listener, so it is the only source of
    // target.onClick calls from this binding.
    view = finder.findRequiredView(source, R.id.dialog_positive, "field 'dialogPositive' and method 'onClick'");
    target.dialogPositive = finder.castView(view, R.id.dialog_positive, "field 'dialogPositive'");
    unbinder.view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linear_content = finder.castView(finder.findRequiredView(source, R.id.linear_content, "field 'linear_content'"), R.id.linear_content, "field 'linear_content'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'mTvTitle'"), R.id.txt_title, "field 'mTvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CenterTipsDialog3> implements Unbinder {
    private T target;

    View view2131296727;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after the fields are reset makes a repeated unbind fail instead of
      // touching the dialog again.
      this.target = null;
    }

    protected void unbind(T target) {
      target.dialogContens = null;
      view2131296727.setOnClickListener(null);
      target.dialogPositive = null;
      target.linear_content = null;
      target.mTvTitle = null;
    }
  }
}
