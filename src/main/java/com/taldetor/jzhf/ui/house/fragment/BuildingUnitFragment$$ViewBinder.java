/*
 * Binds the building-unit form's five views into the fragment's fields and clears them on unbind.
 * The views are a title TextView and four UnitEditText inputs for block, unit, floor and house
 * number. bind resolves each id in the source, casts it into the matching field, and returns an
 * unbinder holding the target. unbind nulls all five fields and drops the target; any further call
 * throws.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.UnitEditText;

public class BuildingUnitFragment$$ViewBinder<T extends BuildingUnitFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;
        // Every lookup is required, so a missing id makes findRequiredView fail with the quoted
        // field name in its message. castView converts each view to the field's declared type.
        view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
        target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
        view = finder.findRequiredView(source, R.id.edit_house_building_block, "field 'mEditHouseBuildingBlock'");
        target.mEditHouseBuildingBlock = finder.castView(view, R.id.edit_house_building_block, "field 'mEditHouseBuildingBlock'");
        view = finder.findRequiredView(source, R.id.edit_house_unit, "field 'mEditHouseUnit'");
        target.mEditHouseUnit = finder.castView(view, R.id.edit_house_unit, "field 'mEditHouseUnit'");
        view = finder.findRequiredView(source, R.id.edit_house_floor, "field 'mEditHouseFloor'");
        target.mEditHouseFloor = finder.castView(view, R.id.edit_house_floor, "field 'mEditHouseFloor'");
        view = finder.findRequiredView(source, R.id.edit_house_number, "field 'mEditHouseNumber'");
        target.mEditHouseNumber = finder.castView(view, R.id.edit_house_number, "field 'mEditHouseNumber'");

        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can supply an unbinder that also clears its own
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends BuildingUnitFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a second unbind throws
            // instead of touching the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields bind filled; a field added to bind needs a matching line here.
         */
        protected void unbind(T target) {
            target.mTxtTitle = null;
            target.mEditHouseBuildingBlock = null;
            target.mEditHouseUnit = null;
            target.mEditHouseFloor = null;
            target.mEditHouseNumber = null;
        }
    }
}
