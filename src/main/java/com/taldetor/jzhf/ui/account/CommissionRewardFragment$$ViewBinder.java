/*
 * Finds the four views the fragment needs inside the inflated layout and stores them in its
 * package-visible fields. It then returns an unbinder that sets those same fields back to null.
 * bind must run before the fragment touches any of these views, and the returned unbinder can be
 * used only once.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

public class CommissionRewardFragment$$ViewBinder<T extends com.taldetor.jzhf.ui.account.CommissionRewardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted text names the target field so Finder can report
    // which binding failed.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.load_dataView, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rela_list, "field 'mRelaList'");
    target.mRelaList = finder.castView(view, R.id.rela_list, "field 'mRelaList'");
    view = finder.findRequiredView(source, R.id.rela_no_data, "field 'mRelaNoData'");
    target.mRelaNoData = finder.castView(view, R.id.rela_no_data, "field 'mRelaNoData'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.account.CommissionRewardFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.refreshLayout = null;
      target.mRelaList = null;
      target.mRelaNoData = null;
    }
  }
}
