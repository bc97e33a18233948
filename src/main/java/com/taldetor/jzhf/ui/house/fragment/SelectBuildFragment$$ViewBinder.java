/*
 * Binds SelectBuildFragment's name label, list and tips label to the views found in source, and
 * routes clicks on layout_search to the fragment's onClick through a listener that filters rapid
 * repeat clicks.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class SelectBuildFragment$$ViewBinder<T extends SelectBuildFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_build_name, "field 'mTvBuildName'");
    target.mTvBuildName = finder.castView(view, R.id.tv_build_name, "field 'mTvBuildName'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.tv_build_tips, "field 'mTvBuildTips'");
    target.mTvBuildTips = finder.castView(view, R.id.tv_build_tips, "field 'mTvBuildTips'");
    view = finder.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    // Kept on the unbinder because layout_search has no field on the fragment, yet its listener
    // must be removed when unbinding.
    unbinder.layoutSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final parameter captured here, so the listener keeps calling this fragment
        // until unbind replaces it.
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectBuildFragment> implements Unbinder {
    private T target;

    View layoutSearch;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, since the target is cleared only after the fields and the
      // listener are reset.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvBuildName = null;
      target.mRecycleView = null;
      target.mTvBuildTips = null;
      // Dropping the listener stops the search view from calling onClick on a fragment whose
      // bindings are gone.
      layoutSearch.setOnClickListener(null);
    }
  }
}
