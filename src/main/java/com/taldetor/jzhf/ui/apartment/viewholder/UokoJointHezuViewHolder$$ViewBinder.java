/*
 * Connects a UokoJointHezuViewHolder to its layout and later disconnects it. bind looks up six
 * text views by resource id inside the given source view, casts each to the field's type and
 * stores it on the holder. It then returns an unbinder holding the same holder, whose unbind nulls
 * the six fields again and may be called only once.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class UokoJointHezuViewHolder$$ViewBinder<T extends UokoJointHezuViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups so it captures target; createUnbinder is
        // protected, so a subclass binder can return its own InnerUnbinder.
        Unbinder unbinder = createUnbinder(target);

        View view;

        view = finder.findRequiredView(source, R.id.text_rent_type, "field 'mTextRentType'");
        // castView returns the found view as the field's declared type, here TextView, so no
        // explicit cast is written.
        target.mTextRentType = finder.castView(view, R.id.text_rent_type, "field 'mTextRentType'");

        view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
        target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");

        view = finder.findRequiredView(source, R.id.text_apartment_type, "field 'mTextApartmentType'");
        target.mTextApartmentType = finder.castView(view, R.id.text_apartment_type, "field 'mTextApartmentType'");

        view = finder.findRequiredView(source, R.id.text_area, "field 'mTextArea'");
        target.mTextArea = finder.castView(view, R.id.text_area, "field 'mTextArea'");

        view = finder.findRequiredView(source, R.id.text_floors, "field 'mTextFloors'");
        target.mTextFloors = finder.castView(view, R.id.text_floors, "field 'mTextFloors'");

        view = finder.findRequiredView(source, R.id.text_apartment_address, "field 'mTextApartmentAddress'");
        target.mTextApartmentAddress = finder.castView(view, R.id.text_apartment_address, "field 'mTextApartmentAddress'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the one holder it will clear; target becomes null after the first unbind, which is how
     * a repeated call is detected.
     */
    protected static class InnerUnbinder<T extends UokoJointHezuViewHolder> implements Unbinder {
        private T target;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // unbind(target) must run before target is nulled because it needs the reference;
            // swapping the two lines would pass null in.
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the six fields that bind sets; a field added to bind has to be cleared
         * here as well.
         */
        protected void unbind(T target) {
            target.mTextRentType = null;
            target.mTextTitle = null;
            target.mTextApartmentType = null;
            target.mTextArea = null;
            target.mTextFloors = null;
            target.mTextApartmentAddress = null;
        }
    }
}
