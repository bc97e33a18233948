/*
 * Binds the peripheral-support holder's title, subtitle and image-flow fields to views found by
 * resource id, and each lookup is required to succeed. The InnerUnbinder it returns clears those
 * three fields once; a second unbind throws because the target is already null.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.ImageFlow.ImageFlowView;

public class HolidayHousePeripheralSupportViewHolder$$ViewBinder<T extends HolidayHousePeripheralSupportViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_support_title, "field 'mTitle'"), R.id.text_support_title, "field 'mTitle'");
        target.mSubtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_support_subtitle, "field 'mSubtitle'"), R.id.text_support_subtitle, "field 'mSubtitle'");
        // The view is cast to ImageFlowView; the holder later reaches its inner RecyclerView
        // through getRecyclerView.
        target.mSupportRecycler = (ImageFlowView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_support_images, "field 'mSupportRecycler'"), R.id.recycler_support_images, "field 'mSupportRecycler'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HolidayHousePeripheralSupportViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // This is the same once-only guard: the fields are cleared before the target reference
            // is dropped.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTitle = null;
            target.mSubtitle = null;
            target.mSupportRecycler = null;
        }
    }
}
