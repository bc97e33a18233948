/*
 * Binds the history name and history tag text views of a SearchHistoryAdapter.ViewHolder from its
 * source view, then returns an unbinder that clears them again. Each view is found and cast by
 * ButterKnife's Finder, which fails with the field name in its message if a required id is
 * missing.
 */
package com.taldetor.jzhf.ui.business.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class SearchHistoryAdapter$ViewHolder$$ViewBinder<T extends SearchHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvHistoryName = finder.castView(finder.findRequiredView(source, R.id.txt_history_name, "field 'mTvHistoryName'"), R.id.txt_history_name, "field 'mTvHistoryName'");
    target.mTvHistoryTag = finder.castView(finder.findRequiredView(source, R.id.txt_history_tag, "field 'mTvHistoryTag'"), R.id.txt_history_tag, "field 'mTvHistoryTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchHistoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated unbind is refused with an exception, because the target was nulled the first
      // time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvHistoryName = null;
      target.mTvHistoryTag = null;
    }
  }
}
