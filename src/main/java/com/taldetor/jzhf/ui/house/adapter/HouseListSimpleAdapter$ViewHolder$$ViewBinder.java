/*
 * Connects the sixteen views of one house list row to the matching fields of
 * HouseListSimpleAdapter.ViewHolder and supplies an Unbinder that clears them again. bind resolves
 * each id with findRequiredView and casts the result to the field's type. Only the plain View
 * field skips the cast. It then returns an InnerUnbinder holding the target, whose unbind nulls
 * every field that bind set.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HouseListSimpleAdapter$ViewHolder$$ViewBinder<T extends HouseListSimpleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every required view has
    // been found. The description string passed with each id names the field in the failure
    // message.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field is typed View, so no cast is needed.
    target.view = view;
    // The layout id is house_item_image while the field is house_item_iamge. The message string
    // follows the field name.
    view = finder.findRequiredView(source, R.id.house_item_image, "field 'house_item_iamge'");
    target.house_item_iamge = finder.castView(view, R.id.house_item_image, "field 'house_item_iamge'");
    view = finder.findRequiredView(source, R.id.house_item_title, "field 'house_item_title'");
    target.house_item_title = finder.castView(view, R.id.house_item_title, "field 'house_item_title'");
    view = finder.findRequiredView(source, R.id.house_item_info1, "field 'house_item_info1'");
    target.house_item_info1 = finder.castView(view, R.id.house_item_info1, "field 'house_item_info1'");
    view = finder.findRequiredView(source, R.id.house_item_price, "field 'house_item_price'");
    target.house_item_price = finder.castView(view, R.id.house_item_price, "field 'house_item_price'");
    view = finder.findRequiredView(source, R.id.house_item_price_unit, "field 'house_item_price_unit'");
    target.house_item_price_unit = finder.castView(view, R.id.house_item_price_unit, "field 'house_item_price_unit'");
    view = finder.findRequiredView(source, R.id.unit_price, "field 'unit_price'");
    target.unit_price = finder.castView(view, R.id.unit_price, "field 'unit_price'");
    view = finder.findRequiredView(source, R.id.house_item_tag_isOwner, "field 'house_item_tag_isOwner'");
    target.house_item_tag_isOwner = finder.castView(view, R.id.house_item_tag_isOwner, "field 'house_item_tag_isOwner'");
    view = finder.findRequiredView(source, R.id.house_item_tag1, "field 'house_item_tag1'");
    target.house_item_tag1 = finder.castView(view, R.id.house_item_tag1, "field 'house_item_tag1'");
    view = finder.findRequiredView(source, R.id.house_item_tag2, "field 'house_item_tag2'");
    target.house_item_tag2 = finder.castView(view, R.id.house_item_tag2, "field 'house_item_tag2'");
    view = finder.findRequiredView(source, R.id.house_item_tag3, "field 'house_item_tag3'");
    target.house_item_tag3 = finder.castView(view, R.id.house_item_tag3, "field 'house_item_tag3'");
    view = finder.findRequiredView(source, R.id.house_item_tag4, "field 'house_item_tag4'");
    target.house_item_tag4 = finder.castView(view, R.id.house_item_tag4, "field 'house_item_tag4'");
    view = finder.findRequiredView(source, R.id.house_item_video, "field 'house_item_video'");
    target.house_item_video = finder.castView(view, R.id.house_item_video, "field 'house_item_video'");
    view = finder.findRequiredView(source, R.id.house_item_vr, "field 'house_item_vr'");
    target.house_item_vr = finder.castView(view, R.id.house_item_vr, "field 'house_item_vr'");
    view = finder.findRequiredView(source, R.id.overhead, "field 'overhead'");
    target.overhead = finder.castView(view, R.id.overhead, "field 'overhead'");
    // item_content is the row container that gets the click listener in the adapter.
    view = finder.findRequiredView(source, R.id.item_content, "field 'mLinearContent'");
    target.mLinearContent = finder.castView(view, R.id.item_content, "field 'mLinearContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder until the first unbind. Afterwards target is null, and any repeat call
   * throws before touching the fields.
   */
  protected static class InnerUnbinder<T extends HouseListSimpleAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept apart from the final unbind(), so a subclass can change which fields are cleared while
     * the single-use check stays fixed.
     */
    protected void unbind(T target) {
      target.view = null;
      target.house_item_iamge = null;
      target.house_item_title = null;
      target.house_item_info1 = null;
      target.house_item_price = null;
      target.house_item_price_unit = null;
      target.unit_price = null;
      target.house_item_tag_isOwner = null;
      target.house_item_tag1 = null;
      target.house_item_tag2 = null;
      target.house_item_tag3 = null;
      target.house_item_tag4 = null;
      target.house_item_video = null;
      target.house_item_vr = null;
      target.overhead = null;
      target.mLinearContent = null;
    }
  }
}
