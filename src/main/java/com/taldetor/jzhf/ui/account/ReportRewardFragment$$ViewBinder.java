/*
 * Assigns the four views of ReportRewardFragment from a layout root to the fragment's fields, and
 * clears them again on unbind. bind looks up each required view by id, casts it to the field's
 * type and assigns it, then returns an InnerUnbinder that holds the fragment. unbind sets the same
 * fields back to null and can run only once.
 */
package com.taldetor.jzhf.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

public class ReportRewardFragment$$ViewBinder<T extends ReportRewardFragment> implements ViewBinder<T> {
  @Override
  @UiThread
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string is passed to both calls so that a failed lookup or cast can name the
    // field it was for.
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
    target.refreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
    target.mRelaList = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_list, "field 'mRelaList'"), R.id.rela_list, "field 'mRelaList'");
    target.mRelaNoData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_no_data, "field 'mRelaNoData'"), R.id.rela_no_data, "field 'mRelaNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind runs; clearing target marks these bindings as released.
   */
  protected static class InnerUnbinder<T extends ReportRewardFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // A second call throws because target is already null, so each result of bind can be unbound
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that sets each view field back to null, so the fragment keeps no reference
     * to the released views.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.refreshLayout = null;
      target.mRelaList = null;
      target.mRelaNoData = null;
    }
  }
}
