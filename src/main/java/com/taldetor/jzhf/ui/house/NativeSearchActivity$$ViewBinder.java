/*
 * Connects NativeSearchActivity to its layout. bind looks up the status bar, the search field and
 * the result list by ID and stores them in the activity's fields. It also attaches a text watcher
 * that forwards each finished edit to searchTextChanged, and an item-click listener that forwards
 * the clicked position to selectBuild. The returned InnerUnbinder keeps the two views and the
 * watcher, so unbind can detach exactly those listeners and null the activity's fields. It can be
 * called once; a second call throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.house;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.ClearEditText;

public class NativeSearchActivity$$ViewBinder<T extends NativeSearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the ID is absent, so after bind the
    // activity's view fields are non-null.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = finder.findRequiredView(source, R.id.et_search_context, "field 'mEtSearchContext' and method 'searchTextChanged'");
    target.mEtSearchContext = finder.<ClearEditText>castView(view, R.id.et_search_context, "field 'mEtSearchContext'");
    // Kept on the unbinder because removing the watcher later needs both this view and the very
    // same watcher instance.
    unbinder.etSearchContextView = view;
    ((TextView) view).addTextChangedListener(unbinder.etSearchContextViewTextWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards, so searchTextChanged runs once per edit, including when
        // the field is cleared to empty text.
        target.searchTextChanged(finder.<CharSequence>castParam(s, "afterTextChanged", 0, "searchTextChanged", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.list_search, "field 'mListSearch' and method 'selectBuild'");
    target.mListSearch = finder.<ListView>castView(view, R.id.list_search, "field 'mListSearch'");
    unbinder.listSearchView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the raw row position p2 is forwarded; selectBuild uses it directly as an index into
        // whichever adapter is current.
        target.selectBuild(p2);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NativeSearchActivity> implements Unbinder {
    private T target;

    View etSearchContextView;
    TextWatcher etSearchContextViewTextWatcher;
    View listSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks the bindings as already cleared, which makes unbind a one-shot call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are detached along with the fields, so the views stop calling back into the
      // activity once it is unbound.
      target.statusBar = null;
      ((TextView) etSearchContextView).removeTextChangedListener(etSearchContextViewTextWatcher);
      target.mEtSearchContext = null;
      ((AdapterView<?>) listSearchView).setOnItemClickListener(null);
      target.mListSearch = null;
    }
  }
}
