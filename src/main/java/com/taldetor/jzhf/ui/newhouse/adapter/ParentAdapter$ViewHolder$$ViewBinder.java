/*
 * Binds the fourteen view fields of a ParentAdapter.ViewHolder to the views with matching ids in a
 * row, and returns an Unbinder that resets those fields to null. Each lookup goes through the
 * Finder passed in, with source as the root. The returned unbinder holds the holder until unbind
 * is called, and a second call throws.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;

public class ParentAdapter$ViewHolder$$ViewBinder<T extends ParentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first and returned last, after every field below has been assigned; a subclass can
    // override createUnbinder to return a different InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if item_house_image is missing from source, and the quoted field name
    // goes into its message; every lookup below follows the same rule.
    view = finder.findRequiredView(source, R.id.item_house_image, "field 'itemHouseImage'");
    target.itemHouseImage = finder.castView(view, R.id.item_house_image, "field 'itemHouseImage'");
    view = finder.findRequiredView(source, R.id.item_house_title, "field 'itemHouseTitle'");
    target.itemHouseTitle = finder.castView(view, R.id.item_house_title, "field 'itemHouseTitle'");
    view = finder.findRequiredView(source, R.id.item_house_address, "field 'itemHouseAddress'");
    target.itemHouseAddress = finder.castView(view, R.id.item_house_address, "field 'itemHouseAddress'");
    view = finder.findRequiredView(source, R.id.house_item_info2, "field 'houseItemInfo2'");
    target.houseItemInfo2 = finder.castView(view, R.id.house_item_info2, "field 'houseItemInfo2'");
    view = finder.findRequiredView(source, R.id.view_spilt, "field 'viewSpilt'");
    // viewSpilt is declared as a plain View, so the found view is stored without the castView step
    // the other fields go through.
    target.viewSpilt = view;
    view = finder.findRequiredView(source, R.id.item_house_area, "field 'itemHouseArea'");
    target.itemHouseArea = finder.castView(view, R.id.item_house_area, "field 'itemHouseArea'");
    view = finder.findRequiredView(source, R.id.item_house_price, "field 'itemHousePrice'");
    target.itemHousePrice = finder.castView(view, R.id.item_house_price, "field 'itemHousePrice'");
    view = finder.findRequiredView(source, R.id.item_house_price_unit, "field 'itemHousePriceUnit'");
    target.itemHousePriceUnit = finder.castView(view, R.id.item_house_price_unit, "field 'itemHousePriceUnit'");
    view = finder.findRequiredView(source, R.id.item_house_tag1, "field 'itemHouseTag1'");
    target.itemHouseTag1 = finder.castView(view, R.id.item_house_tag1, "field 'itemHouseTag1'");
    view = finder.findRequiredView(source, R.id.item_house_tag2, "field 'itemHouseTag2'");
    target.itemHouseTag2 = finder.castView(view, R.id.item_house_tag2, "field 'itemHouseTag2'");
    view = finder.findRequiredView(source, R.id.item_house_tag3, "field 'itemHouseTag3'");
    target.itemHouseTag3 = finder.castView(view, R.id.item_house_tag3, "field 'itemHouseTag3'");
    view = finder.findRequiredView(source, R.id.imag_state, "field 'imagState'");
    target.imagState = finder.castView(view, R.id.imag_state, "field 'imagState'");
    view = finder.findRequiredView(source, R.id.item_look_house_time, "field 'itemLookHouseTime'");
    target.itemLookHouseTime = finder.castView(view, R.id.item_look_house_time, "field 'itemLookHouseTime'");
    // childrenListView is typed ListViewForScrollView, so the view at children_listView must be
    // that widget, or castView fails.
    view = finder.findRequiredView(source, R.id.children_listView, "field 'childrenListView'");
    target.childrenListView = finder.castView(view, R.id.children_listView, "field 'childrenListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ParentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so calling unbind again lands here and throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fourteen fields that bind filled, leaving the holder with no view references.
     */
    protected void unbind(T target) {
      target.itemHouseImage = null;
      target.itemHouseTitle = null;
      target.itemHouseAddress = null;
      target.houseItemInfo2 = null;
      target.viewSpilt = null;
      target.itemHouseArea = null;
      target.itemHousePrice = null;
      target.itemHousePriceUnit = null;
      target.itemHouseTag1 = null;
      target.itemHouseTag2 = null;
      target.itemHouseTag3 = null;
      target.imagState = null;
      target.itemLookHouseTime = null;
      target.childrenListView = null;
    }
  }
}
