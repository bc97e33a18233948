/*
 * Looks up the six views of one apartment list row inside source, casts each to its field type and
 * stores it on the ApartmentListAdapter.ViewHolder, then returns an Unbinder that clears those
 * fields again. Every view is required: findRequiredView fails with an exception naming the field
 * if the id is missing from the layout. The unbinder holds the target only until the first unbind,
 * and a second unbind throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;

public class ApartmentListAdapter$ViewHolder$$ViewBinder<T extends ApartmentListAdapter.ViewHolder> implements ViewBinder<T> {

    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mImgHome = finder.castView((View) finder.findRequiredView(source, R.id.img_home, "field 'mImgHome'"), R.id.img_home, "field 'mImgHome'");
        target.mTxtRentMoney = finder.castView((View) finder.findRequiredView(source, R.id.txt_rent_money, "field 'mTxtRentMoney'"), R.id.txt_rent_money, "field 'mTxtRentMoney'");
        target.mTxSource = finder.castView((View) finder.findRequiredView(source, R.id.tv_source, "field 'mTxSource'"), R.id.tv_source, "field 'mTxSource'");
        target.mTxtTitle = finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'"), R.id.txt_title, "field 'mTxtTitle'");
        target.mTxtImageSize = finder.castView((View) finder.findRequiredView(source, R.id.txt_image_size, "field 'mTxtImageSize'"), R.id.txt_image_size, "field 'mTxtImageSize'");
        target.mLayoutFlow = finder.castView((View) finder.findRequiredView(source, R.id.layout_flow, "field 'mLayoutFlow'"), R.id.layout_flow, "field 'mLayoutFlow'");
        return unbinder;
    }

    /**
     * Protected and overridable, so a subclass can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ApartmentListAdapter.ViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {

            this.target = target;

        }

        public final void unbind() {

            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

            // Fields are cleared before target is dropped; after that the null check above turns
            // any repeat call into an exception.
            unbind(this.target);

            this.target = null;

        }


        /**
         * Nulls each of the six fields that bind set, so the holder no longer references the row
         * views.
         */
        protected void unbind(final T target) {

            target.mImgHome = null;

            target.mTxtRentMoney = null;

            target.mTxSource = null;

            target.mTxtTitle = null;

            target.mTxtImageSize = null;

            target.mLayoutFlow = null;

        }

    }

}
