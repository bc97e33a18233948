/*
 * Binds SearchPoiActivity's toolbar, labels, search field, search button and result list by view
 * id, and wires two of them to activity methods. Every change to the search field's text calls
 * target.onTextChanged, and clicks on the search button go through a debouncing listener to
 * target.onClick. The unbinder keeps the field, its watcher and the button, so unbind can detach
 * both listeners before nulling the activity's fields.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * 搜索位置
 */
public class SearchPoiActivity$$ViewBinder<T extends SearchPoiActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.txt_search_type, "field 'txtSearchType'");
    target.txtSearchType = finder.castView(view, R.id.txt_search_type, "field 'txtSearchType'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    // The lookup message names both the field and the bound method, so a missing view is reported
    // with both uses.
    view = finder.findRequiredView(source, R.id.et_search_context, "field 'etSearchContext' and method 'onTextChanged'");
    target.etSearchContext = finder.castView(view, R.id.et_search_context, "field 'etSearchContext'");
    // The view is kept on the unbinder because the watcher must later be removed from this exact
    // view.
    unbinder.viewEtSearchContext = view;
    unbinder.viewEtSearchContextTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on each edit, including deletions, so the activity is called once per
        // keystroke.
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.viewEtSearchContextTextWatcher);
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    unbinder.viewBtnSearch = view;
    // Rapid repeated taps are filtered by DebouncingOnClickListener before doClick reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.list_search, "field 'listSearch'");
    target.listSearch = finder.castView(view, R.id.list_search, "field 'listSearch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchPoiActivity> implements Unbinder {
    private T target;

    View viewEtSearchContext;

    TextWatcher viewEtSearchContextTextWatcher;

    View viewBtnSearch;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call to unbind throws, because target was nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the text watcher and the click listener before nulling the fields, so later edits
     * or taps cannot call into a released activity.
     */
    protected void unbind(T target) {
      target.toolbarActionbar = null;
      target.txtSearchType = null;
      target.mTvLine = null;
      ((TextView) viewEtSearchContext).removeTextChangedListener(viewEtSearchContextTextWatcher);
      viewEtSearchContextTextWatcher = null;
      target.etSearchContext = null;
      viewBtnSearch.setOnClickListener(null);
      target.btnSearch = null;
      target.listSearch = null;
    }
  }
}
