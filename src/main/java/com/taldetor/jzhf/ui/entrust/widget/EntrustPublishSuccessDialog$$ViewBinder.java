/*
 * Binds EntrustPublishSuccessDialog's views and click handler through ButterKnife. bind() fills
 * the dialog's text fields from the content view and routes the OK button to close(). The returned
 * unbinder keeps the button so its listener can be removed later.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class EntrustPublishSuccessDialog$$ViewBinder<T extends com.taldetor.jzhf.ui.entrust.widget.EntrustPublishSuccessDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the layout, so the dialog's layout must
    // contain tv_content and tv_notice.
    target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mTvNotice = finder.castView(finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'"), R.id.tv_notice, "field 'mTvNotice'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'close'");
    unbinder.btnOk = view;
    // The debouncing listener drops a click that arrives before the current one has been handled,
    // which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the bound button so unbind() can clear them. After the first unbind the
   * target is null, so a second call throws.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.entrust.widget.EntrustPublishSuccessDialog> implements Unbinder {
    private T target;

    View btnOk;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails fast with an exception instead of silently clearing the bindings
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvContent = null;
      target.mTvNotice = null;
      btnOk.setOnClickListener(null);
    }
  }
}
