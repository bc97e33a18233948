/*
 * Binds the six views of a for-sale row into a SaleViewHolder, in the same way as the new-house
 * binder but with an extra view for the unit price. bind resolves each id in the source, casts the
 * view, stores it on the target field and returns an InnerUnbinder. That unbinder clears all six
 * fields on its first unbind call and throws on any later call.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class NearbyNewHouseAdapter$SaleViewHolder$$ViewBinder<T extends NearbyNewHouseAdapter.SaleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_oldhouse_img, "field 'mIvOldHouseImg'");
    target.mIvOldHouseImg = (ImageView) finder.castView(view, R.id.iv_oldhouse_img, "field 'mIvOldHouseImg'");
    view = finder.findRequiredView(source, R.id.tv_oldhouse_name, "field 'mTvOldHouseName'");
    target.mTvOldHouseName = (TextView) finder.castView(view, R.id.tv_oldhouse_name, "field 'mTvOldHouseName'");
    view = finder.findRequiredView(source, R.id.tv_oldhouse_adrses, "field 'mTvOldHouseAdres'");
    target.mTvOldHouseAdres = (TextView) finder.castView(view, R.id.tv_oldhouse_adrses, "field 'mTvOldHouseAdres'");
    view = finder.findRequiredView(source, R.id.tv_oldhouse_money, "field 'mTvOldHouseMoney'");
    target.mTvOldHouseMoney = (TextView) finder.castView(view, R.id.tv_oldhouse_money, "field 'mTvOldHouseMoney'");
    // This view exists only in the sale row; the new-house row has no per-square-metre price.
    view = finder.findRequiredView(source, R.id.tv_oldhouse_square, "field 'mTvOldHouseSquare'");
    target.mTvOldHouseSquare = (TextView) finder.castView(view, R.id.tv_oldhouse_square, "field 'mTvOldHouseSquare'");
    // The panorama badge uses the same id, house_item_vr, in both row layouts, so getView treats
    // it the same way for both row kinds.
    view = finder.findRequiredView(source, R.id.house_item_vr, "field 'mItemVr'");
    target.mItemVr = (ImageView) finder.castView(view, R.id.house_item_vr, "field 'mItemVr'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NearbyNewHouseAdapter.SaleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so the bindings are never cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields cleared here are exactly the six set in bind; any view added to bind must also be
     * nulled here.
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
