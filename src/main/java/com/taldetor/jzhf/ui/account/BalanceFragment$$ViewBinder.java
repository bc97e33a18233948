/*
 * Binds four views from the fragment's root view into the fragment's package-visible fields by id,
 * casting each one to its field type, and returns an unbinder that later nulls the same fields.
 * Each lookup is required, so a missing id throws during binding instead of leaving a field null.
 * The returned InnerUnbinder keeps the target only until its single allowed unbind call.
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

public class BalanceFragment$$ViewBinder<T extends BalanceFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.listView, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'");
    target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.load_dataView, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rela_list, "field 'mRelaList'");
    target.mRelaList = (RelativeLayout) finder.castView(view, R.id.rela_list, "field 'mRelaList'");
    view = (View) finder.findRequiredView(source, R.id.rela_no_data, "field 'mRelaNoData'");
    target.mRelaNoData = (RelativeLayout) finder.castView(view, R.id.rela_no_data, "field 'mRelaNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BalanceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call lands here and throws, because the first call set target to null after
      // clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigns, so adding a bound view means adding it to
     * both places.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.refreshLayout = null;
      target.mRelaList = null;
      target.mRelaNoData = null;
    }
  }
}
