/*
 * Connects a NearbyHouseAdapter.NewViewHolder to the views of one row. bind looks up each required
 * view in source by resource id, casts it to the field's type and stores it on the target, then
 * returns the unbinder made by createUnbinder. That unbinder keeps the target until unbind nulls
 * the same five fields. bind must come first, and unbind works once per bind.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class NearbyHouseAdapter$NewViewHolder$$ViewBinder<T extends NearbyHouseAdapter.NewViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field-name string goes to both the lookup and the cast, so a missing view or a view of
    // the wrong type is reported under that name.
    target.mIvHouseImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_house_img, "field 'mIvHouseImg'"), R.id.iv_house_img, "field 'mIvHouseImg'");
    target.mTvHouseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_name, "field 'mTvHouseName'"), R.id.tv_house_name, "field 'mTvHouseName'");
    target.mTvHouseAdres = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_adrses, "field 'mTvHouseAdres'"), R.id.tv_house_adrses, "field 'mTvHouseAdres'");
    target.mTvHouseMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_money, "field 'mTvHouseMoney'"), R.id.tv_house_money, "field 'mTvHouseMoney'");
    target.mItemVr = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.house_item_vr, "field 'mItemVr'"), R.id.house_item_vr, "field 'mItemVr'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NearbyHouseAdapter.NewViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears its fields
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvHouseImg = null;
      target.mTvHouseName = null;
      target.mTvHouseAdres = null;
      target.mTvHouseMoney = null;
      target.mItemVr = null;
    }
  }
}
