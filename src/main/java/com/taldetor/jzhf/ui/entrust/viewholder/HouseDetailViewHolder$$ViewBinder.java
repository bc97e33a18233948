/*
 * Fills the public view fields of a HouseDetailViewHolder from an inflated item view, and later
 * clears them. bind first builds an InnerUnbinder that holds the holder. It then looks up each
 * view by its resource id in source, casts it to the field's type and assigns it. The unbinder is
 * returned so the caller can later null the same fields. Every lookup here is optional, so one
 * binder serves layouts that contain only some of these views.
 */
package com.taldetor.jzhf.ui.entrust.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * T may be any subtype of HouseDetailViewHolder, so a subclass's binder can reuse these bindings
 * for the inherited fields.
 */
public class HouseDetailViewHolder$$ViewBinder<T extends HouseDetailViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only stores the target, so creating it before the fields are set does not
        // change the result; it is what the method hands back.
        InnerUnbinder inner = createUnbinder(target);
        // findOptionalView yields null when source has no view with this id, and castView passes
        // that null through, so the field stays null instead of failing. A view of a different
        // type makes castView throw IllegalStateException naming the quoted field.
        target.houseItemImage = finder.castView(finder.findOptionalView(source, R.id.house_item_image), R.id.house_item_image, "field 'houseItemImage'");
        target.houseItemVr = finder.castView(finder.findOptionalView(source, R.id.house_item_vr), R.id.house_item_vr, "field 'houseItemVr'");
        target.houseItemVideo = finder.castView(finder.findOptionalView(source, R.id.house_item_video), R.id.house_item_video, "field 'houseItemVideo'");
        target.houseItemTitle = finder.castView(finder.findOptionalView(source, R.id.house_item_title), R.id.house_item_title, "field 'houseItemTitle'");
        target.houseItemInfo1 = finder.castView(finder.findOptionalView(source, R.id.house_item_info1), R.id.house_item_info1, "field 'houseItemInfo1'");
        target.houseItemPrice = finder.castView(finder.findOptionalView(source, R.id.house_item_price), R.id.house_item_price, "field 'houseItemPrice'");
        // This field is bound to the id unit_price, not to a house_item_ id like its neighbours,
        // so a layout rename has to keep this pairing.
        target.houseItemUnitPrice = finder.castView(finder.findOptionalView(source, R.id.unit_price), R.id.unit_price, "field 'houseItemUnitPrice'");
        target.houseItemPriceUnit = finder.castView(finder.findOptionalView(source, R.id.house_item_price_unit), R.id.house_item_price_unit, "field 'houseItemPriceUnit'");
        target.houseItemTagIsOwner = finder.castView(finder.findOptionalView(source, R.id.house_item_tag_isOwner), R.id.house_item_tag_isOwner, "field 'houseItemTagIsOwner'");
        target.ivShelves = finder.castView(finder.findOptionalView(source, R.id.iv_shelves), R.id.iv_shelves, "field 'ivShelves'");
        target.houseItemTag1 = finder.castView(finder.findOptionalView(source, R.id.house_item_tag1), R.id.house_item_tag1, "field 'houseItemTag1'");
        target.houseItemTag2 = finder.castView(finder.findOptionalView(source, R.id.house_item_tag2), R.id.house_item_tag2, "field 'houseItemTag2'");
        target.houseItemTag3 = finder.castView(finder.findOptionalView(source, R.id.house_item_tag3), R.id.house_item_tag3, "field 'houseItemTag3'");
        target.houseItemTag4 = finder.castView(finder.findOptionalView(source, R.id.house_item_tag4), R.id.house_item_tag4, "field 'houseItemTag4'");
        target.imgTrueFlag = finder.castView(finder.findOptionalView(source, R.id.img_true_flag), R.id.img_true_flag, "field 'imgTrueFlag'");
        target.itemContent = finder.castView(finder.findOptionalView(source, R.id.item_content), R.id.item_content, "field 'itemContent'");
        target.itemDelete = finder.castView(finder.findOptionalView(source, R.id.item_delete), R.id.item_delete, "field 'itemDelete'");
        target.itemScrollView = finder.castView(finder.findOptionalView(source, R.id.item_scrollView), R.id.item_scrollView, "field 'itemScrollView'");
        // The six ViewStub fields are set only for the stubs present in the layout; the others
        // stay null, so callers must check before inflating.
        target.stubHouseLook = finder.castView(finder.findOptionalView(source, R.id.stub_house_look), R.id.stub_house_look, "field 'stubHouseLook'");
        target.stubStatusInfo = finder.castView(finder.findOptionalView(source, R.id.stub_status_info), R.id.stub_status_info, "field 'stubStatusInfo'");
        target.stubHouseEvaluation = finder.castView(finder.findOptionalView(source, R.id.stub_house_evaluation), R.id.stub_house_evaluation, "field 'stubHouseEvaluation'");
        target.stubSetPrice = finder.castView(finder.findOptionalView(source, R.id.stub_set_price), R.id.stub_set_price, "field 'stubSetPrice'");
        target.stubPay = finder.castView(finder.findOptionalView(source, R.id.stub_pay), R.id.stub_pay, "field 'stubPay'");
        target.stubServiceEvaluation = finder.castView(finder.findOptionalView(source, R.id.stub_service_evaluation), R.id.stub_service_evaluation, "field 'stubServiceEvaluation'");
        // The caller must keep this unbinder and call unbind once to release the views.
        return inner;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder that also clears its extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends HouseDetailViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because target was set to null at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference makes the unbinder single-use and stops it from keeping the
            // holder reachable.
            target = null;
        }

        /**
         * Sets back to null each field that bind assigned; a field added to bind must also be
         * cleared here. The final unbind calls this with the already checked target, and
         * subclasses may override it.
         */
        protected void unbind(T target) {
            target.houseItemImage = null;
            target.houseItemVr = null;
            target.houseItemVideo = null;
            target.houseItemTitle = null;
            target.houseItemInfo1 = null;
            target.houseItemPrice = null;
            target.houseItemUnitPrice = null;
            target.houseItemPriceUnit = null;
            target.houseItemTagIsOwner = null;
            target.ivShelves = null;
            target.houseItemTag1 = null;
            target.houseItemTag2 = null;
            target.houseItemTag3 = null;
            target.houseItemTag4 = null;
            target.imgTrueFlag = null;
            target.itemContent = null;
            target.itemDelete = null;
            target.itemScrollView = null;
            target.stubHouseLook = null;
            target.stubStatusInfo = null;
            target.stubHouseEvaluation = null;
            target.stubSetPrice = null;
            target.stubPay = null;
            target.stubServiceEvaluation = null;
        }
    }
}
