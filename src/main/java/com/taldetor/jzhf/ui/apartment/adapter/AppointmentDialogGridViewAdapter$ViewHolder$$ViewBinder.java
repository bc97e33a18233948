/*
 * Butter Knife binder for the dialog grid's ViewHolder. bind looks up the single check box in the
 * item view and stores it on the holder. The returned unbinder later sets that field back to null.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * Binds cbText to the R.id.cb_text view. findRequiredView fails with the quoted field name if
 * the layout lacks that id.
 */
public class AppointmentDialogGridViewAdapter$ViewHolder$$ViewBinder<T extends AppointmentDialogGridViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    target.cbText = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_text, "field 'cbText'"), R.id.cb_text, "field 'cbText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppointmentDialogGridViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works only once: target is cleared after the first call, so a second unbind
      // throws instead of touching a released holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cbText = null;
    }
  }
}
