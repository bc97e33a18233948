/*
 * Binds the follow and favorites screen's no-data view, scroll view, no-network view and status
 * bar placeholder by id from the source into the activity's fields. The returned InnerUnbinder
 * nulls those four fields once and throws IllegalStateException on a second unbind.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AttentionCollectActivity$$ViewBinder<T extends AttentionCollectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.rela_no_data, "field 'mRelaNoData'");
    target.mRelaNoData = finder.castView(view, R.id.rela_no_data, "field 'mRelaNoData'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.rela_no_network, "field 'mRelaNoNetwork'");
    target.mRelaNoNetwork = finder.castView(view, R.id.rela_no_network, "field 'mRelaNoNetwork'");
    // The status bar field is a plain View, so it is only looked up, not cast.
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AttentionCollectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so calling unbind again is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * No listeners were bound, so clearing the fields is all the cleanup needed.
     */
    protected void unbind(T target) {
      target.mRelaNoData = null;
      target.mScrollView = null;
      target.mRelaNoNetwork = null;
      target.statusBar = null;
    }
  }
}
