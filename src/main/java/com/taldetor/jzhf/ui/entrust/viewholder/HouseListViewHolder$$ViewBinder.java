/*
 * Fills the public view fields of a HouseListViewHolder from an inflated list item, and clears
 * them again on unbind. bind creates the InnerUnbinder, then resolves each id in source, casts the
 * view to the field type and assigns it. Unlike the detail binder, most lookups here are required.
 * The time text and the four stubs may be missing, but the other views must exist or binding
 * throws.
 */
package com.taldetor.jzhf.ui.entrust.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HouseListViewHolder$$ViewBinder<T extends HouseListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder inner = createUnbinder(target);
        // tvTime is optional, so a layout without a time view still binds and leaves it null.
        target.tvTime = finder.castView(finder.findOptionalView(source, R.id.tv_time), R.id.tv_time, "field 'tvTime'");
        // findRequiredView throws IllegalStateException with the quoted field description when the
        // id is missing, so building the holder fails for a layout without iv_icon.
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.house_item_title = finder.castView(finder.findRequiredView(source, R.id.house_item_title, "field 'house_item_title'"), R.id.house_item_title, "field 'house_item_title'");
        target.mTvHouseUse = finder.castView(finder.findRequiredView(source, R.id.tv_house_use, "field 'mTvHouseUse'"), R.id.tv_house_use, "field 'mTvHouseUse'");
        target.mTvHouseType = finder.castView(finder.findRequiredView(source, R.id.tv_house_type, "field 'mTvHouseType'"), R.id.tv_house_type, "field 'mTvHouseType'");
        target.linear = finder.castView(finder.findRequiredView(source, R.id.linear, "field 'linear'"), R.id.linear, "field 'linear'");
        // Field name and id differ here: house_item_price reads tv_price and house_item_price_unit
        // reads tv_unit. The layout ids decide what is bound, not the field names.
        target.house_item_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'house_item_price'"), R.id.tv_price, "field 'house_item_price'");
        target.house_item_price_unit = finder.castView(finder.findRequiredView(source, R.id.tv_unit, "field 'house_item_price_unit'"), R.id.tv_unit, "field 'house_item_price_unit'");
        target.house_item_area = finder.castView(finder.findRequiredView(source, R.id.house_item_area, "field 'house_item_area'"), R.id.house_item_area, "field 'house_item_area'");
        target.TvFloor = finder.castView(finder.findRequiredView(source, R.id.tv_floor, "field 'TvFloor'"), R.id.tv_floor, "field 'TvFloor'");
        target.TvFloors = finder.castView(finder.findRequiredView(source, R.id.tv_floors, "field 'TvFloors'"), R.id.tv_floors, "field 'TvFloors'");
        // The four stubs are optional; a layout without one leaves that field null, so callers
        // must check it before inflating.
        target.stubHouseLook = finder.castView(finder.findOptionalView(source, R.id.stub_house_look), R.id.stub_house_look, "field 'stubHouseLook'");
        target.stubServiceEvaluation = finder.castView(finder.findOptionalView(source, R.id.stub_service_evaluation), R.id.stub_service_evaluation, "field 'stubServiceEvaluation'");
        target.stubProgressHint = finder.castView(finder.findOptionalView(source, R.id.stub_progress_hint), R.id.stub_progress_hint, "field 'stubProgressHint'");
        target.stubBountyEntrust = finder.castView(finder.findOptionalView(source, R.id.stub_bounty_entrust), R.id.stub_bounty_entrust, "field 'stubBountyEntrust'");
        return inner;
    }

    /**
     * Protected so a subclass binder can supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends HouseListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, because target is nulled after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must null exactly the fields that bind assigns; keep the two lists in step when adding a
         * view.
         */
        protected void unbind(T target) {
            target.tvTime = null;
            target.ivIcon = null;
            target.house_item_title = null;
            target.mTvHouseUse = null;
            target.mTvHouseType = null;
            target.linear = null;
            target.house_item_price = null;
            target.house_item_price_unit = null;
            target.house_item_area = null;
            target.TvFloor = null;
            target.TvFloors = null;
            target.stubHouseLook = null;
            target.stubServiceEvaluation = null;
            target.stubProgressHint = null;
            target.stubBountyEntrust = null;
        }
    }
}
