/*
 * Binds CityListAdapter.SectionViewHolder for ButterKnife: bind fills mTvSection from the header
 * row, and the returned unbinder clears it.
 */
package com.taldetor.jzhf.ui.business.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class CityListAdapter$SectionViewHolder$$ViewBinder<T extends CityListAdapter.SectionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is a required lookup, so a header layout without R.id.txt_section fails here instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.txt_section, "field 'mTvSection'");
    target.mTvSection = finder.castView(view, R.id.txt_section, "field 'mTvSection'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the holder only until unbind; a subclass can override unbind(T) to clear more fields.
   */
  protected static class InnerUnbinder<T extends CityListAdapter.SectionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so calling it again throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvSection = null;
    }
  }
}
