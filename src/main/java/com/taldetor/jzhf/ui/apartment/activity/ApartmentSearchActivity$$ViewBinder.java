/*
 * Finds the search box, the result list and the search button in the given source and stores them
 * in the activity's fields. It attaches listeners that pass text edits to searchTextChanged, item
 * taps to selectBuild and button clicks to search. The returned unbinder keeps each view and the
 * text watcher, so unbind can detach those same listeners and then null the fields. Unbind works
 * once; a second call throws.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.ClearEditText;

public class ApartmentSearchActivity$$ViewBinder<T extends ApartmentSearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the method that need this view, for the error
    // raised when the id cannot be found.
    view = finder.findRequiredView(source, R.id.et_search_context, "field 'mEtSearchContext' and method 'searchTextChanged'");
    target.mEtSearchContext = finder.<ClearEditText>castView(view, R.id.et_search_context, "field 'mEtSearchContext'");
    unbinder.etSearchContextView = view;
    // The watcher is kept in the unbinder because removeTextChangedListener needs this exact
    // instance. Only afterTextChanged forwards anything: the whole edited text, once per edit.
    unbinder.etSearchContextViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.searchTextChanged(finder.<CharSequence>castParam(p0, "afterTextChanged", 0, "searchTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.etSearchContextViewTextWatcher);
    view = finder.findRequiredView(source, R.id.list_search, "field 'mListSearch' and method 'selectBuild'");
    target.mListSearch = finder.<ListView>castView(view, R.id.list_search, "field 'mListSearch'");
    unbinder.listSearchView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
            // Only the row position reaches the activity; the row view and id are dropped.
            target.selectBuild(p2);
          }
        });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mbtn_search' and method 'search'");
    target.mbtn_search = finder.<Button>castView(view, R.id.btn_search, "field 'mbtn_search'");
    unbinder.btnSearchView = view;
    // Clicks reach search through doClick of the debouncing listener rather than through a plain
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApartmentSearchActivity> implements Unbinder {
    private T target;

    View etSearchContextView;
    TextWatcher etSearchContextViewTextWatcher;

    View listSearchView;

    View btnSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind is what makes a repeated call fail here
      // instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are taken off the views kept in this unbinder, because the target's fields are
     * nulled in the same pass.
     */
    protected void unbind(T target) {
      ((TextView) etSearchContextView).removeTextChangedListener(etSearchContextViewTextWatcher);
      etSearchContextViewTextWatcher = null;
      target.mEtSearchContext = null;

      ((AdapterView<?>) listSearchView).setOnItemClickListener(null);
      target.mListSearch = null;

      btnSearchView.setOnClickListener(null);
      target.mbtn_search = null;
    }
  }
}
