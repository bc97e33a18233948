/*
 * Connects MapSelectDialog's views through ButterKnife: bind finds the recycler and cancel views
 * in the source, assigns them to the dialog's fields and sends cancel clicks to onViewClicked. The
 * returned unbinder later clears those fields and removes the click listener.
 */
package com.taldetor.jzhf.yunxin.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class MapSelectDialog$$ViewBinder<T extends MapSelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout.
    View view = finder.<View>findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    // The cancel view is kept in the unbinder so its listener can still be removed after the field
    // is nulled.
    unbinder.mTvCancelView = view;
    // Debouncing drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MapSelectDialog> implements Unbinder {
    View mTvCancelView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;

      mTvCancelView.setOnClickListener(null);
      target.mTvCancel = null;
    }
  }
}
