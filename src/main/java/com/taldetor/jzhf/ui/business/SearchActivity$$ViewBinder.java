/*
 * Binds the search screen's views and click handlers onto a SearchActivity instance, using
 * ButterKnife's generated-binder contract. bind looks up each required view by id in source,
 * stores it in the matching activity field and wires three listeners: the type label calls
 * selectType, a list row calls selectBuild with its position, and the button calls search. The
 * returned InnerUnbinder keeps the three views that carry listeners so that unbind can detach them
 * and null every field.
 */
package com.taldetor.jzhf.ui.business;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // createUnbinder is protected so a subclass binder can return its own InnerUnbinder
        // subclass that clears extra bindings.
        SearchActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a renamed id breaks at bind time rather than later.
        view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.statusBar = view;
        view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
        target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
        view = finder.findRequiredView(source, R.id.txt_search_type, "field 'mTvSearchType' and method 'selectType'");
        target.mTvSearchType = finder.castView(view, R.id.txt_search_type, "field 'mTvSearchType'");
        unbinder.searchTypeView = view;
        // A debouncing listener drops a rapid second tap, so selectType is not run twice for one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.selectType();
            }
        });
        view = finder.findRequiredView(source, R.id.et_search_context, "field 'mEtSearchContext'");
        target.mEtSearchContext = finder.castView(view, R.id.et_search_context, "field 'mEtSearchContext'");
        view = finder.findRequiredView(source, R.id.list_search, "field 'mListSearch' and method 'selectBuild'");
        target.mListSearch = finder.castView(view, R.id.list_search, "field 'mListSearch'");
        unbinder.listSearchView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // p2 is the row position as the ListView reports it, which selectBuild uses to
                // index the active adapter.
                target.selectBuild(p2);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_search, "field 'mbtn_search' and method 'search'");
        target.mbtn_search = finder.castView(view, R.id.btn_search, "field 'mbtn_search'");
        unbinder.btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.search();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
        private T target;

        View searchTypeView;

        View listSearchView;

        View btnSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Only one unbind is allowed: target is cleared after the first call, so a second call
         * throws instead of touching a released activity.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.statusBar = null;
            target.mTvLine = null;
            // Listeners are cleared on the kept views because the target fields they mirror are
            // nulled, and a live listener would otherwise still hold the activity.
            searchTypeView.setOnClickListener(null);
            target.mTvSearchType = null;
            target.mEtSearchContext = null;
            ((AdapterView<?>) listSearchView).setOnItemClickListener(null);
            target.mListSearch = null;
            btnSearchView.setOnClickListener(null);
            target.mbtn_search = null;
        }
    }
}
