/*
 * Binds the nine view fields of AllHouseTypeAdapter.ViewHolder from a row view and returns an
 * Unbinder that clears them again. bind looks up each field's view by resource id through the
 * Finder, casts it to the field's type and assigns it, so the holder's fields hold views only
 * after bind has returned. The unbinder keeps the target until unbind runs once, then lets go of
 * it.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;

public class AllHouseTypeAdapter$ViewHolder$$ViewBinder<T extends AllHouseTypeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is set, and it goes through the overridable
    // createUnbinder so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required: findRequiredView fails with the quoted field name if the id is
    // missing from the source, and castView reports the same name if the view has another type.
    target.tvHouseType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'"), R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_state, "field 'tvHouseState'"), R.id.tv_house_state, "field 'tvHouseState'");
    target.tvHouseRoom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_room, "field 'tvHouseRoom'"), R.id.tv_house_room, "field 'tvHouseRoom'");
    target.tvHouseHall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_hall, "field 'tvHouseHall'"), R.id.tv_house_hall, "field 'tvHouseHall'");
    target.tvHouseToilet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_toilet, "field 'tvHouseToilet'"), R.id.tv_house_toilet, "field 'tvHouseToilet'");
    target.tvHouseArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_area, "field 'tvHouseArea'"), R.id.tv_house_area, "field 'tvHouseArea'");
    target.tvHousePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'"), R.id.tv_house_price, "field 'tvHousePrice'");
    target.idIndexGalleryItemImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_index_gallery_item_image, "field 'idIndexGalleryItemImage'"), R.id.id_index_gallery_item_image, "field 'idIndexGalleryItemImage'");
    target.lableFlowLayout = (LabelFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_layout, "field 'lableFlowLayout'"), R.id.flow_layout, "field 'lableFlowLayout'");
    return unbinder;
  }

  /**
   * Hook for subclasses; the default wraps the target so that unbind later nulls the same fields
   * bind set here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllHouseTypeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared right after the fields are nulled, so a second unbind call lands here
      // and throws instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the nine fields assigned in bind, so the holder keeps no references to the
     * row's views.
     */
    protected void unbind(T target) {
      target.tvHouseType = null;
      target.tvHouseState = null;
      target.tvHouseRoom = null;
      target.tvHouseHall = null;
      target.tvHouseToilet = null;
      target.tvHouseArea = null;
      target.tvHousePrice = null;
      target.idIndexGalleryItemImage = null;
      target.lableFlowLayout = null;
    }
  }
}
