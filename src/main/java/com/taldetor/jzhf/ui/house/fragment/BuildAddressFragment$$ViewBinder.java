/*
 * Binds the fragment's edit_content view into its mEditContent field through ButterKnife, and
 * clears it again. bind looks the view up in the given source and casts it into the field. It
 * returns an unbinder that holds the target. Calling unbind on that unbinder nulls the field and
 * drops the target, so a second call throws.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class BuildAddressFragment$$ViewBinder<T extends BuildAddressFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;
        // The lookup is required, so a missing edit_content id makes findRequiredView fail; the
        // quoted field name goes into that failure message.
        view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
        target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends BuildAddressFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call is rejected rather than
            // passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mEditContent = null;
        }
    }
}
