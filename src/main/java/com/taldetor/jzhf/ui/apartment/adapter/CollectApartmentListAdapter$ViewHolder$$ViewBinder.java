/*
 * Butter Knife binder for the favourites list row holder. bind finds ten required views in the
 * inflated row by id, casts each one to its field's type, stores it on the holder and returns an
 * unbinder. Each lookup passes the field name, so a missing id or a wrong view type is reported
 * against that field. The unbinder sets all ten fields back to null, and it can do that only once.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;

public class CollectApartmentListAdapter$ViewHolder$$ViewBinder<T extends CollectApartmentListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * source is the row view. findRequiredView throws if an id is absent, and castView throws if the
   * view is not of the declared class.
   */
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    target.mImgHome = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_home, "field 'mImgHome'"), R.id.img_home, "field 'mImgHome'");
    target.mTxtRentMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_rent_money, "field 'mTxtRentMoney'"), R.id.txt_rent_money, "field 'mTxtRentMoney'");
    target.mTxSource = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_source, "field 'mTxSource'"), R.id.tv_source, "field 'mTxSource'");
    target.mTxtImageSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_image_size, "field 'mTxtImageSize'"), R.id.txt_image_size, "field 'mTxtImageSize'");
    target.mLayoutFlow = (LabelFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_flow, "field 'mLayoutFlow'"), R.id.layout_flow, "field 'mLayoutFlow'");
    target.mTxtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'"), R.id.txt_title, "field 'mTxtTitle'");
    target.mItemContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_content, "field 'mItemContent'"), R.id.item_content, "field 'mItemContent'");
    target.mItemDelete = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_delete, "field 'mItemDelete'"), R.id.item_delete, "field 'mItemDelete'");
    target.mImgShelves = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_shelves, "field 'mImgShelves'"), R.id.iv_shelves, "field 'mImgShelves'");
    target.mItemScrollView = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.item_scrollView, "field 'mItemScrollView'"), R.id.item_scrollView, "field 'mItemScrollView'");
    return unbinder;
  }

  /**
   * This factory is overridable, so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CollectApartmentListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second call: the target reference is dropped after the first unbind, so
      // calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets all ten view fields to null so the holder no longer references the row's views.
     */
    protected void unbind(T target) {
      target.mImgHome = null;
      target.mTxtRentMoney = null;
      target.mTxSource = null;
      target.mTxtImageSize = null;
      target.mLayoutFlow = null;
      target.mTxtTitle = null;
      target.mItemContent = null;
      target.mItemDelete = null;
      target.mImgShelves = null;
      target.mItemScrollView = null;
    }
  }
}
