/*
 * Wires the views of RoomPhotoViewActivity to its fields and the home button to its onClick
 * method, and returns an Unbinder that undoes all of it. bind looks up each required view in
 * source, casts it to the field type and stores it on target. The home view is also kept on the
 * unbinder so its click listener can be removed later. Calling unbind a second time throws,
 * because the first call clears the stored target.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.HackyViewPager;

public class RoomPhotoViewActivity$$ViewBinder<T extends RoomPhotoViewActivity> implements ViewBinder<T> {

    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.tvIndex = finder.castView((View) finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'"), R.id.tv_index, "field 'tvIndex'");
        View view = (View) finder.findRequiredView(source, R.id.home, "field 'home' and method 'onClick'");
        target.home = finder.castView(view, R.id.home, "field 'home'");
        unbinder.homeView = view;
        // The debouncing listener forwards each accepted click to target.onClick, which leaves the
        // screen through onBackPressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RoomPhotoViewActivity> implements Unbinder {

        private T target;

        View homeView;


        protected InnerUnbinder(T target) {

            this.target = target;

        }

        public final void unbind() {

            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(this.target);

            this.target = null;

        }


        protected void unbind(final T target) {

            target.viewPager = null;

            target.tvIndex = null;

            // Uses the view saved at bind time rather than target.home, so the listener is
            // detached from the same view it was set on.
            homeView.setOnClickListener(null);

            target.home = null;

        }

    }

}
