/*
 * Binds the filter popup's confirm button, list view and clear view from an inflated layout
 * through the Finder. It hangs debounced click listeners on the confirm and clear views that call
 * the target's confirm and clear methods. It returns an unbinder that keeps those two clickable
 * views, so the listeners and the target's bound fields can be cleared later. unbind works once:
 * the first call nulls the stored target, and a second call throws.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class FilterMorePopupWindow$$ViewBinder<T extends FilterMorePopupWindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView takes a description that names both the field and the click method, so a
    // missing view produces an error that points at both bindings.
    view = (View) finder.findRequiredView(source, R.id.filter_confirm_btn, "field 'confirmBtn' and method 'confirm'");
    target.confirmBtn = (TextView) finder.castView(view, R.id.filter_confirm_btn, "field 'confirmBtn'");
    // The view is kept on the unbinder because unbind must detach this listener; the target field
    // alone would be nulled before that could happen.
    unbinder.confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.select_more_listview, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.select_more_listview, "field 'listView'");
    // The clear view has no field on the target, only a click handler, so the unbinder holds the
    // only reference to it.
    view = (View) finder.findRequiredView(source, R.id.filter_clear_tv, "method 'clear'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    return unbinder;
  }

  /**
   * The factory method is protected so a subclass of the binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FilterMorePopupWindow> implements Unbinder {
    private T target;

    View confirmBtnView;

    View clearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The null check stops a second unbind, because the target is set to null right after the
      // first one succeeds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches both click listeners and nulls the two bound fields. The clear view's listener is
     * removed here too, even though it never had a field.
     */
    protected void unbind(T target) {
      confirmBtnView.setOnClickListener(null);
      target.confirmBtn = null;
      target.listView = null;
      clearView.setOnClickListener(null);
    }
  }
}
