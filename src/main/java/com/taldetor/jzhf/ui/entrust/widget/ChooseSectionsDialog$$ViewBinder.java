/*
 * Connects the section dialog's layout to its fields. bind finds the cancel text, title, confirm
 * text, section chooser and content layout by id. Through debouncing listeners, cancel clicks call
 * cancel() and confirm clicks call clickSure(). The returned InnerUnbinder keeps the two clickable
 * views so unbind can remove their listeners and then null all five fields; a second unbind
 * throws.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ChooseSectionsDialog$$ViewBinder<T extends ChooseSectionsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'cancel'");
    target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    unbinder.mTvCancelView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls cancel() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'clickSure'");
    target.mTvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    unbinder.mTvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
    // Cast to ChooseSectionsView, so the layout element with this id must be of that type.
    target.mChooseView = (ChooseSectionsView) finder.castView((View) finder.findRequiredView(source, R.id.choose_view, "field 'mChooseView'"), R.id.choose_view, "field 'mChooseView'");
    target.mLinearContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_content, "field 'mLinearContent'"), R.id.linear_content, "field 'mLinearContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseSectionsDialog> implements Unbinder {
    private T target;

    View mTvCancelView;

    View mTvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared first, then the fields, leaving the views with no callbacks into the
     * dialog.
     */
    protected void unbind(final T target) {
      mTvCancelView.setOnClickListener(null);
      target.mTvCancel = null;
      target.mTvTitle = null;
      mTvSureView.setOnClickListener(null);
      target.mTvSure = null;
      target.mChooseView = null;
      target.mLinearContent = null;
    }
  }
}
