/*
 * Assigns the build name and total house text views of a SearchBuildAdapter.ViewHolder from the
 * source and returns an unbinder that resets both fields to null. Lookups and casts go through
 * ButterKnife's Finder, and a missing required view stops binding with an error that names the
 * field.
 */
package com.taldetor.jzhf.ui.business.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class SearchBuildAdapter$ViewHolder$$ViewBinder<T extends SearchBuildAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvBuildName = finder.castView(finder.findRequiredView(source, R.id.txt_build_name, "field 'mTvBuildName'"), R.id.txt_build_name, "field 'mTvBuildName'");
    target.mTvTotalHouse = finder.castView(finder.findRequiredView(source, R.id.txt_total_house, "field 'mTvTotalHouse'"), R.id.txt_total_house, "field 'mTvTotalHouse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchBuildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Once unbound, the target is gone, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvBuildName = null;
      target.mTvTotalHouse = null;
    }
  }
}
