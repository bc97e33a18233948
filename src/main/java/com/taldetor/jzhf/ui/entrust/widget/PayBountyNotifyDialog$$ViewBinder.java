/*
 * Connects PayBountyNotifyDialog's three TextView fields to views looked up by id in the source.
 * Clicks on tv_know go to onViewClicked through a debouncing listener. bind returns an unbinder
 * holding the target and the clicked view; unbind nulls the fields and removes the listener, and a
 * second unbind throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class PayBountyNotifyDialog$$ViewBinder<T extends PayBountyNotifyDialog> implements
        ViewBinder<T> {
    @Override
    @android.support.annotation.NonNull
    public Unbinder bind(@android.support.annotation.NonNull Finder finder, final T target,
            Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.mTvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money,
                "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
        target.mTvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc,
                "field 'mTvDesc'"), R.id.tv_desc,
                "field 'mTvDesc'");
        // The tv_know view is kept in the unbinder so unbind can later detach its click listener.
        view = finder.findRequiredView(source, R.id.tv_know, "field 'mTvKnow' and method " +
                "'onViewClicked'");
        target.mTvKnow = finder.castView(view, R.id.tv_know, "field 'mTvKnow'");
        unbinder.view = view;
        // This listener suppresses rapid repeated clicks before passing one to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PayBountyNotifyDialog> implements Unbinder {
        private T target;

        View view;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is cleared only after unbinding, so any later call finds null and throws.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTvMoney = null;
            target.mTvDesc = null;
            view.setOnClickListener(null);
            target.mTvKnow = null;
        }
    }
}
