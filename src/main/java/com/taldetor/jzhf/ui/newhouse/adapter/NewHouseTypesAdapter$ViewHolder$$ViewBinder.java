/*
 * Binds the eight view fields of a NewHouseTypesAdapter.ViewHolder to views found by id in the
 * row, and returns an Unbinder that later sets those same fields back to null. bind must run
 * before the holder's fields are read; unbind clears them once and throws if called again.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class NewHouseTypesAdapter$ViewHolder$$ViewBinder<T extends NewHouseTypesAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so it can be returned after all eight fields are set;
    // createUnbinder is protected so a subclass can supply its own.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name is the
    // text its error message carries, so the row layout must contain each of these ids.
    view = finder.findRequiredView(source, R.id.rel_left, "field 'relLeft'");
    target.relLeft = finder.castView(view, R.id.rel_left, "field 'relLeft'");
    view = finder.findRequiredView(source, R.id.text_hosue_salestate_left, "field 'hosueSaleStateLeft'");
    target.hosueSaleStateLeft = finder.castView(view, R.id.text_hosue_salestate_left, "field 'hosueSaleStateLeft'");
    view = finder.findRequiredView(source, R.id.house_item_area, "field 'houseItemArea'");
    target.houseItemArea = finder.castView(view, R.id.house_item_area, "field 'houseItemArea'");
    view = finder.findRequiredView(source, R.id.imag_housetype_left, "field 'imagHousetypeLeft'");
    target.imagHousetypeLeft = finder.castView(view, R.id.imag_housetype_left, "field 'imagHousetypeLeft'");
    view = finder.findRequiredView(source, R.id.text_type_area_left, "field 'textTypeAreaLeft'");
    target.textTypeAreaLeft = finder.castView(view, R.id.text_type_area_left, "field 'textTypeAreaLeft'");
    view = finder.findRequiredView(source, R.id.house_item_price_left, "field 'houseItemPriceLeft'");
    target.houseItemPriceLeft = finder.castView(view, R.id.house_item_price_left, "field 'houseItemPriceLeft'");
    view = finder.findRequiredView(source, R.id.text_left1, "field 'textLeft1'");
    target.textLeft1 = finder.castView(view, R.id.text_left1, "field 'textLeft1'");
    view = finder.findRequiredView(source, R.id.text_left2, "field 'textLeft2'");
    target.textLeft2 = finder.castView(view, R.id.text_left2, "field 'textLeft2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewHouseTypesAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call reaches this check and throws
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.relLeft = null;
      target.hosueSaleStateLeft = null;
      target.houseItemArea = null;
      target.imagHousetypeLeft = null;
      target.textTypeAreaLeft = null;
      target.houseItemPriceLeft = null;
      target.textLeft1 = null;
      target.textLeft2 = null;
    }
  }
}
