/*
 * Binds the holder's radioButton field to the R.id.radio_type view and returns an unbinder that
 * clears it again. findRequiredView fails when the layout lacks the id, and castView fails when
 * the view is not a RadioButton. The unbinder is single-use: it drops its target after clearing,
 * so a second unbind throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class BuildListSelectAdapter$ViewHolder$$ViewBinder<T extends BuildListSelectAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.radio_type, "field 'radioButton'");
    target.radioButton = (RadioButton) finder.castView(view, R.id.radio_type, "field 'radioButton'");
    return unbinder;
  }

  /**
   * Kept overridable, so a subclass can return an unbinder that also clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BuildListSelectAdapter.ViewHolder> implements Unbinder {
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
      target.radioButton = null;
    }
  }
}
