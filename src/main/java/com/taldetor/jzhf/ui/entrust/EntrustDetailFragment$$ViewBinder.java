/*
 * Binds the seven view fields of EntrustDetailFragment by looking up each required id in the
 * source through the Finder and casting most of them to the field's type. It then returns an
 * unbinder that nulls the same fields. bind must run before the fragment touches those fields, and
 * the returned unbinder can be used once: a second unbind throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.entrust;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class EntrustDetailFragment$$ViewBinder<T extends EntrustDetailFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the target field, so any failure raised for a missing or
    // mistyped view points at it.
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.list_follow_info, "field 'mListFollowInfo'");
    target.mListFollowInfo = finder.castView(view, R.id.list_follow_info, "field 'mListFollowInfo'");
    view = finder.findRequiredView(source, R.id.ll_norecommend, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.ll_norecommend, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'mContent'");
    // mContent is declared as a plain View, so the found view is assigned without castView.
    target.mContent = view;
    view = finder.findRequiredView(source, R.id.scroll_content, "field 'mScroll'");
    target.mScroll = finder.castView(view, R.id.scroll_content, "field 'mScroll'");
    view = finder.findRequiredView(source, R.id.tv_head, "field 'mTvHead'");
    target.mTvHead = finder.castView(view, R.id.tv_head, "field 'mTvHead'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EntrustDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the clear is what makes a repeated unbind throw instead of clearing
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the seven fields that bind assigns, so a field added to bind must also
     * be nulled here.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.mListFollowInfo = null;
      target.mEmptyView = null;
      target.mTvDesc = null;
      target.mContent = null;
      target.mScroll = null;
      target.mTvHead = null;
    }
  }
}
