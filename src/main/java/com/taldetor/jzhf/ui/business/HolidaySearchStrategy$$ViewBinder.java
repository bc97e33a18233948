/*
 * Binds the views of a HolidaySearchStrategy from a layout source and wires up its search button.
 * bind looks up each required view by resource id and casts it into the matching target field. It
 * also attaches a click listener to the search button that calls target.search(). The returned
 * InnerUnbinder keeps the target and the button view, so unbind can null every bound field and
 * detach the listener. It may be called only once per bind.
 */
package com.taldetor.jzhf.ui.business;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HolidaySearchStrategy$$ViewBinder<T extends HolidaySearchStrategy> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.txt_search_type, "field 'mSearchType'");
    target.mSearchType = finder.castView(view, R.id.txt_search_type, "field 'mSearchType'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.et_search_context, "field 'mSearchText'");
    target.mSearchText = finder.castView(view, R.id.et_search_context, "field 'mSearchText'");
    // This button backs both a field and the search click method, so it is also kept in the
    // unbinder, where its listener can be cleared later.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'search'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    unbinder.mBtnSearchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap should reach
    // search() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.list_search, "field 'mList'");
    target.mList = finder.castView(view, R.id.list_search, "field 'mList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HolidaySearchStrategy> implements Unbinder {
    private T target;

    View mBtnSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and fails at once instead of touching stale
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbarActionbar = null;
      target.mSearchType = null;
      target.mTvLine = null;
      target.mSearchText = null;
      target.mBtnSearch = null;
      target.mList = null;

      // The anonymous listener captures target, so clearing it stops the button from holding the
      // target.
      mBtnSearchView.setOnClickListener(null);
    }
  }
}
