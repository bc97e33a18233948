/*
 * Looks up the three text views of a MenuCountInfoAdapter.ViewHolder in the given source and
 * stores them in the holder's fields. It then returns an unbinder that clears those same fields.
 * ButterKnife's Finder does each lookup and cast, and a missing required view makes the lookup
 * fail with the quoted field name in its message.
 */
package com.taldetor.jzhf.ui.business.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class MenuCountInfoAdapter$ViewHolder$$ViewBinder<T extends MenuCountInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is assigned, so a subclass that overrides
    // createUnbinder receives the target while its fields are still unset.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvIndexName = finder.castView(finder.findRequiredView(source, R.id.tv_index_name, "field 'mTvIndexName'"), R.id.tv_index_name, "field 'mTvIndexName'");
    target.mTvIndexSubName = finder.castView(finder.findRequiredView(source, R.id.tv_index_sub_name, "field 'mTvIndexSubName'"), R.id.tv_index_sub_name, "field 'mTvIndexSubName'");
    target.mTvIndexSubNameUnit = finder.castView(finder.findRequiredView(source, R.id.tv_index_sub_name_unit, "field 'mTvIndexSubNameUnit'"), R.id.tv_index_sub_name_unit, "field 'mTvIndexSubNameUnit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MenuCountInfoAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind may run only once: the first call drops the target, so a second call finds it null
      // and throws instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets to null each field that bind assigned, so the holder no longer refers to the row's
     * views.
     */
    protected void unbind(T target) {
      target.mTvIndexName = null;
      target.mTvIndexSubName = null;
      target.mTvIndexSubNameUnit = null;
    }
  }
}
