/*
 * Wires an AppointmentDialog to its inflated content: bind assigns seven views to the dialog's
 * fields and attaches click listeners that call the dialog's commit and close methods. The commit
 * and close views are also stored on the returned unbinder, which later removes both listeners and
 * nulls the fields. bind has to run after the dialog's layout is set, and unbind may run only
 * once.
 */
package com.taldetor.jzhf.ui.apartment.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AppointmentDialog$$ViewBinder<T extends AppointmentDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Typed as InnerUnbinder rather than Unbinder so the two clickable views can be stored on it
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The commit button is stored as a field and also given a click handler, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    // target is declared final in bind so this anonymous listener can capture it; a tap calls the
    // dialog's package-private commit().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });

    view = finder.findRequiredView(source, R.id.gv_houses, "field 'gvHouses'");
    target.gvHouses = finder.castView(view, R.id.gv_houses, "field 'gvHouses'");

    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");

    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");

    view = finder.findRequiredView(source, R.id.ed_message, "field 'edMessage'");
    target.edMessage = finder.castView(view, R.id.ed_message, "field 'edMessage'");

    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

    view = finder.findRequiredView(source, R.id.rel_houses, "field 'relHouses'");
    target.relHouses = finder.castView(view, R.id.rel_houses, "field 'relHouses'");

    // The close view is looked up only for its click handler; the dialog has no field for it, so
    // only the unbinder keeps a reference to it.
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'close'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppointmentDialog> implements Unbinder {
    private T target;

    /**
     * Both views are kept so unbind can detach the listeners, which reach the dialog through the
     * captured target.
     */
    View commitView;

    View closeView;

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
     * Listeners are removed through the stored views rather than the dialog's fields, which is
     * what makes this work for the close view that has no field.
     */
    protected void unbind(T target) {
      commitView.setOnClickListener(null);
      target.tvCommit = null;
      target.gvHouses = null;
      target.edName = null;
      target.edPhone = null;
      target.edMessage = null;
      target.tvTitle = null;
      target.relHouses = null;

      closeView.setOnClickListener(null);
    }
  }
}
