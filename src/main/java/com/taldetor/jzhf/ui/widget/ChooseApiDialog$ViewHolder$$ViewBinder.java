/*
 * Binds the one text view of a ChooseApiDialog list row and releases it again. bind finds the
 * required pop_text view in the row and casts it into the holder's mPopText. It then returns an
 * unbinder whose unbind nulls that field once; a second unbind throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ChooseApiDialog$ViewHolder$$ViewBinder<T extends com.taldetor.jzhf.ui.widget.ChooseApiDialog.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Throws if the row layout has no pop_text view.
    target.mPopText = finder.castView(finder.findRequiredView(source, R.id.pop_text, "field 'mPopText'"), R.id.pop_text, "field 'mPopText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.widget.ChooseApiDialog.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPopText = null;
    }
  }
}
