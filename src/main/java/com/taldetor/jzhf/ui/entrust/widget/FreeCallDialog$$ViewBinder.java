/*
 * Binds FreeCallDialog's text view and two click handlers through ButterKnife. The call view
 * routes to freeCall() and the close image routes to close(). Both views are kept in the unbinder
 * so their listeners can be removed.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class FreeCallDialog$$ViewBinder<T extends com.taldetor.jzhf.ui.entrust.widget.FreeCallDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    View view;
    // tv_call and imag_close are both required, so the dialog's layout must contain them or bind()
    // throws.
    view = finder.findRequiredView(source, R.id.tv_call, "method 'freeCall'");
    unbinder.tvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freeCall();
      }
    });
    // The same local variable is reused for each view. The unbinder field is assigned before
    // moving on, so nothing is lost.
    view = finder.findRequiredView(source, R.id.imag_close, "method 'close'");
    unbinder.imagClose = view;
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
   * unbind() clears the target's text field and both listeners. The target is nulled afterwards,
   * so a second call throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.entrust.widget.FreeCallDialog> implements Unbinder {
    private T target;

    View tvCall;

    View imagClose;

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
     * Removing the listeners drops the anonymous classes' references to the dialog.
     */
    protected void unbind(T target) {
      target.tvContent = null;
      tvCall.setOnClickListener(null);
      imagClose.setOnClickListener(null);
    }
  }
}
