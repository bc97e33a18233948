/*
 * Copies the four views a DidiCallCarFragment layout must contain into the fragment's
 * package-visible fields, and returns an Unbinder that later sets them back to null. bind looks up
 * each view by id through the Finder and casts it to the field's type; a missing view fails with a
 * message naming the field. The InnerUnbinder holds the fragment until its first unbind call.
 */
package com.taldetor.jzhf.ui.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class DidiCallCarFragment$$ViewBinder<T extends com.taldetor.jzhf.ui.account.DidiCallCarFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups, so if a required view is missing the
        // exception propagates and the unbinder is never returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
        target.mRelaList = finder.castView(finder.findRequiredView(source, R.id.rela_list, "field 'mRelaList'"), R.id.rela_list, "field 'mRelaList'");
        target.mRelaNoData = finder.castView(finder.findRequiredView(source, R.id.rela_no_data, "field 'mRelaNoData'"), R.id.rela_no_data, "field 'mRelaNoData'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.account.DidiCallCarFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first call clears target, so any second call throws instead of quietly doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Subclasses can override this hook to clear more fields; unbind() passes the held
         * fragment here.
         */
        protected void unbind(T target) {
            target.mListView = null;
            target.refreshLayout = null;
            target.mRelaList = null;
            target.mRelaNoData = null;
        }
    }
}
