/*
 * Binds the eleven view fields of a HouseListAdapter.HolidayRoomHolder to the views of one row
 * layout, and clears them again. bind looks each id up through the Finder, casts the view to the
 * field's type and stores it on the holder. It then returns an InnerUnbinder that keeps the
 * holder. The first call to unbind nulls the same eleven fields; any later call throws.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HouseListAdapter$HolidayRoomHolder$$ViewBinder<T extends HouseListAdapter.HolidayRoomHolder> implements ViewBinder<T> {
  @Override

  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a lookup fails, bind throws before returning
    // it, so the caller never receives an unbinder for a half-bound holder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that names the field in quotes when the id is
    // absent from source. castView fails in the same way when the view is not of the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.house_item_image, "field 'houseItemImage'");
    target.houseItemImage = finder.castView(view, R.id.house_item_image, "field 'houseItemImage'");
    view = finder.findRequiredView(source, R.id.house_item_title, "field 'houseTitle'");
    target.houseTitle = finder.castView(view, R.id.house_item_title, "field 'houseTitle'");
    view = finder.findRequiredView(source, R.id.house_address, "field 'houseAddress'");
    target.houseAddress = finder.castView(view, R.id.house_address, "field 'houseAddress'");
    view = finder.findRequiredView(source, R.id.house_item_tag_isOwner, "field 'houseItemTagIsOwner'");
    target.houseItemTagIsOwner = finder.castView(view, R.id.house_item_tag_isOwner, "field 'houseItemTagIsOwner'");
    view = finder.findRequiredView(source, R.id.house_item_tag1, "field 'houseItemTag1'");
    target.houseItemTag1 = finder.castView(view, R.id.house_item_tag1, "field 'houseItemTag1'");
    view = finder.findRequiredView(source, R.id.house_item_tag2, "field 'houseItemTag2'");
    target.houseItemTag2 = finder.castView(view, R.id.house_item_tag2, "field 'houseItemTag2'");
    view = finder.findRequiredView(source, R.id.house_item_tag3, "field 'houseItemTag3'");
    target.houseItemTag3 = finder.castView(view, R.id.house_item_tag3, "field 'houseItemTag3'");
    view = finder.findRequiredView(source, R.id.house_item_tag4, "field 'houseItemTag4'");
    target.houseItemTag4 = finder.castView(view, R.id.house_item_tag4, "field 'houseItemTag4'");
    view = finder.findRequiredView(source, R.id.house_item_price, "field 'houseItemPrice'");
    target.houseItemPrice = finder.castView(view, R.id.house_item_price, "field 'houseItemPrice'");
    view = finder.findRequiredView(source, R.id.overhead, "field 'overhead'");
    target.overhead = finder.castView(view, R.id.overhead, "field 'overhead'");
    view = finder.findRequiredView(source, R.id.img_state, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.img_state, "field 'mStatus'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder, for example one that clears
   * extra fields in an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HouseListAdapter.HolidayRoomHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once, so a second call throws IllegalStateException
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected even while this unbinder object is
      // still held somewhere.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order, so the holder keeps no views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.houseItemImage = null;
      target.houseTitle = null;
      target.houseAddress = null;
      target.houseItemTagIsOwner = null;
      target.houseItemTag1 = null;
      target.houseItemTag2 = null;
      target.houseItemTag3 = null;
      target.houseItemTag4 = null;
      target.houseItemPrice = null;
      target.overhead = null;
      target.mStatus = null;
    }
  }
}
