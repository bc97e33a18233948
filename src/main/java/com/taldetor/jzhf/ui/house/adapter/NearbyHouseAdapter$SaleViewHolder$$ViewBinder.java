/*
 * Connects a NearbyHouseAdapter.SaleViewHolder to the views of one resale row. bind finds each of
 * six required views in source by id, casts it and assigns it to the matching target field. The
 * returned unbinder later sets those six fields back to null. Lookups run in field order, so the
 * first missing or mistyped view stops binding and leaves the later fields unset.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class NearbyHouseAdapter$SaleViewHolder$$ViewBinder<T extends NearbyHouseAdapter.SaleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvOldHouseImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_oldhouse_img, "field 'mIvOldHouseImg'"), R.id.iv_oldhouse_img, "field 'mIvOldHouseImg'");
    target.mTvOldHouseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_oldhouse_name, "field 'mTvOldHouseName'"), R.id.tv_oldhouse_name, "field 'mTvOldHouseName'");
    target.mTvOldHouseAdres = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_oldhouse_adrses, "field 'mTvOldHouseAdres'"), R.id.tv_oldhouse_adrses, "field 'mTvOldHouseAdres'");
    target.mTvOldHouseMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_oldhouse_money, "field 'mTvOldHouseMoney'"), R.id.tv_oldhouse_money, "field 'mTvOldHouseMoney'");
    target.mTvOldHouseSquare = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_oldhouse_square, "field 'mTvOldHouseSquare'"), R.id.tv_oldhouse_square, "field 'mTvOldHouseSquare'");
    // house_item_vr is the same id the new-house binder uses, so both row layouts share the
    // panorama badge id.
    target.mItemVr = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_vr, "field 'mItemVr'"), R.id.house_item_vr, "field 'mItemVr'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears extra fields by
   * overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NearbyHouseAdapter.SaleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a repeated unbind throws IllegalStateException
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields set in bind, so the holder no longer references the row's
     * views.
     */
    protected void unbind(T target) {
      target.mIvOldHouseImg = null;
      target.mTvOldHouseName = null;
      target.mTvOldHouseAdres = null;
      target.mTvOldHouseMoney = null;
      target.mTvOldHouseSquare = null;
      target.mItemVr = null;
    }
  }
}
