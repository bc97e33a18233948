/*
 * Attaches the seven SaleViewHolder fields to their ids in the item view: the image, the name, the
 * layout text, the price, the unit price, the video badge and the VR badge. It returns an unbinder
 * that sets all seven back to null. Each lookup uses findRequiredView, so a layout missing any of
 * these ids fails when bind runs. castView fails as well if a view's type does not match its
 * field. unbind works once: it clears the fields and then drops the target, so a second call
 * throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class CommunityHouseAdapter$SaleViewHolder$$ViewBinder<T extends CommunityHouseAdapter.SaleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the same target whose fields are filled in below.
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
    view = finder.findRequiredView(source, R.id.tv_oldhouse_square, "field 'mTvOldHouseSquare'");
    target.mTvOldHouseSquare = (TextView) finder.castView(view, R.id.tv_oldhouse_square, "field 'mTvOldHouseSquare'");
    view = finder.findRequiredView(source, R.id.house_item_video, "field 'house_item_video'");
    target.house_item_video = (ImageView) finder.castView(view, R.id.house_item_video, "field 'house_item_video'");
    view = finder.findRequiredView(source, R.id.house_item_vr, "field 'house_item_vr'");
    target.house_item_vr = (ImageView) finder.castView(view, R.id.house_item_vr, "field 'house_item_vr'");
    return unbinder;
  }

  /**
   * Kept overridable, so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommunityHouseAdapter.SaleViewHolder> implements Unbinder {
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
     * Clears the same seven fields that bind sets, so the holder keeps no references to the item's
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.mIvOldHouseImg = null;
      target.mTvOldHouseName = null;
      target.mTvOldHouseAdres = null;
      target.mTvOldHouseMoney = null;
      target.mTvOldHouseSquare = null;
      target.house_item_video = null;
      target.house_item_vr = null;
    }
  }
}
