/*
 * Binds the search-type row's title TextView into a SearchTypeAdapter.ViewHolder and returns an
 * Unbinder that can clear it again. bind looks the view up by R.id.tv_search_type, failing if it
 * is missing or of the wrong type, and stores it in mTvTitle; the returned InnerUnbinder holds the
 * target until unbind nulls that field.
 */
package com.taldetor.jzhf.ui.business.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class SearchTypeAdapter$ViewHolder$$ViewBinder<T extends SearchTypeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_type, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_search_type, "field 'mTvTitle'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchTypeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding is cleared at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
    }
  }
}
