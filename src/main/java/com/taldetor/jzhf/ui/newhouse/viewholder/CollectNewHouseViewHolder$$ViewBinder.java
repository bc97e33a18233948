/*
 * Fills the public widget fields of a CollectNewHouseViewHolder from a layout and later clears
 * them. bind looks up eighteen ids in the source through the Finder, converts each found view to
 * the field's declared type, and stores it on the target. It then returns an InnerUnbinder that
 * holds the same target. Calling unbind on that object sets the same eighteen fields back to null.
 * The target reference is the only state the binder and the unbinder share.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * The bound on T lets this binder fill a subclass of the holder, because only fields declared on
 * CollectNewHouseViewHolder are assigned.
 */
public class CollectNewHouseViewHolder$$ViewBinder<T extends CollectNewHouseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is handed back only after every lookup
    // succeeds. If a lookup throws, the fields assigned before it stay set and no unbinder reaches
    // the caller.
    CollectNewHouseViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from source.
    // viewSpilt and view are plain View fields, so they are stored without castView.
    view = finder.findRequiredView(source, R.id.view_spilt, "field 'viewSpilt'");
    target.viewSpilt = view;
    view = finder.findRequiredView(source, R.id.house_item_image, "field 'houseItemImage'");
    // castView returns the found view as the field's declared type, here ImageView. It throws,
    // quoting the same description, if the layout holds a widget of another type at that id.
    target.houseItemImage = finder.castView(view, R.id.house_item_image, "field 'houseItemImage'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.house_item_title, "field 'houseItemTitle'");
    target.houseItemTitle = finder.castView(view, R.id.house_item_title, "field 'houseItemTitle'");
    view = finder.findRequiredView(source, R.id.imag_state, "field 'imagState'");
    target.imagState = finder.castView(view, R.id.imag_state, "field 'imagState'");
    view = finder.findRequiredView(source, R.id.house_item_info1, "field 'houseItemInfo1'");
    target.houseItemInfo1 = finder.castView(view, R.id.house_item_info1, "field 'houseItemInfo1'");
    view = finder.findRequiredView(source, R.id.house_item_info2, "field 'houseItemInfo2'");
    target.houseItemInfo2 = finder.castView(view, R.id.house_item_info2, "field 'houseItemInfo2'");
    view = finder.findRequiredView(source, R.id.house_item_info3, "field 'houseItemInfo3'");
    target.houseItemInfo3 = finder.castView(view, R.id.house_item_info3, "field 'houseItemInfo3'");
    view = finder.findRequiredView(source, R.id.house_item_price, "field 'houseItemPrice'");
    target.houseItemPrice = finder.castView(view, R.id.house_item_price, "field 'houseItemPrice'");
    view = finder.findRequiredView(source, R.id.house_item_tag1, "field 'houseItemTag1'");
    target.houseItemTag1 = finder.castView(view, R.id.house_item_tag1, "field 'houseItemTag1'");
    view = finder.findRequiredView(source, R.id.house_item_tag2, "field 'houseItemTag2'");
    target.houseItemTag2 = finder.castView(view, R.id.house_item_tag2, "field 'houseItemTag2'");
    view = finder.findRequiredView(source, R.id.house_item_tag3, "field 'houseItemTag3'");
    target.houseItemTag3 = finder.castView(view, R.id.house_item_tag3, "field 'houseItemTag3'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = finder.castView(view, R.id.item_content, "field 'itemContent'");
    view = finder.findRequiredView(source, R.id.item_delete, "field 'itemDelete'");
    target.itemDelete = finder.castView(view, R.id.item_delete, "field 'itemDelete'");
    view = finder.findRequiredView(source, R.id.item_scrollView, "field 'itemScrollView'");
    target.itemScrollView = finder.castView(view, R.id.item_scrollView, "field 'itemScrollView'");
    view = finder.findRequiredView(source, R.id.iv_shelves, "field 'ivShelves'");
    target.ivShelves = finder.castView(view, R.id.iv_shelves, "field 'ivShelves'");
    view = finder.findRequiredView(source, R.id.rel_midlle, "field 'mRelMidlle'");
    target.mRelMidlle = finder.castView(view, R.id.rel_midlle, "field 'mRelMidlle'");
    view = finder.findRequiredView(source, R.id.img_hot_sale_house, "field 'mImgHotSaleHouse'");
    target.mImgHotSaleHouse = finder.castView(view, R.id.img_hot_sale_house, "field 'mImgHotSaleHouse'");
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can return its own InnerUnbinder subclass, which
   * can clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target only until unbind runs; that reference is its whole state.
   */
  protected static class InnerUnbinder<T extends CollectNewHouseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails here instead of
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled only after the fields are cleared, so that the check above trips on any later call
      // and the holder is no longer referenced from here.
      target = null;
    }

    /**
     * Overridable step that releases each widget reference set in bind. It has to list the same
     * fields that bind assigns, or stale views stay reachable.
     */
    protected void unbind(T target) {
      target.viewSpilt = null;
      target.houseItemImage = null;
      target.view = null;
      target.houseItemTitle = null;
      target.imagState = null;
      target.houseItemInfo1 = null;
      target.houseItemInfo2 = null;
      target.houseItemInfo3 = null;
      target.houseItemPrice = null;
      target.houseItemTag1 = null;
      target.houseItemTag2 = null;
      target.houseItemTag3 = null;
      target.itemContent = null;
      target.itemDelete = null;
      target.itemScrollView = null;
      target.ivShelves = null;
      target.mRelMidlle = null;
      target.mImgHotSaleHouse = null;
    }
  }
}
