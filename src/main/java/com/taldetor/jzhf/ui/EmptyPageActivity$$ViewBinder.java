/*
 * ButterKnife binder for EmptyPageActivity: bind looks up the required toolbar_container view and
 * assigns it to mToolbarContainer, and the returned InnerUnbinder clears that field again.
 */
package com.taldetor.jzhf.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class EmptyPageActivity$$ViewBinder<T extends EmptyPageActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
            // findRequiredView throws when the layout lacks toolbar_container, and castView checks
            // the FrameLayout type, so a mismatched layout fails at bind time.
            target.mToolbarContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_container, "field 'mToolbarContainer'"), R.id.toolbar_container, "field 'mToolbarContainer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends EmptyPageActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // An unbinder works once; a second unbind throws because the target was already
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mToolbarContainer = null;
        }
    }
}
