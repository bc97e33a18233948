/*
 * Fills the five view fields of a new-house row holder and returns an Unbinder that later sets
 * them back to null. bind looks up each view by id in the source, casts it to its field type and
 * stores it on the target. The InnerUnbinder keeps the target until its first unbind call, so each
 * binding can be released only once.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class NearbyNewHouseAdapter$NewViewHolder$$ViewBinder<T extends NearbyNewHouseAdapter.NewViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and keeps only the target, so nulling fields later
    // does not depend on the source.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the row layout lacks this id, and the quoted field name is the
    // label used in that error; castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_house_img, "field 'mIvHouseImg'");
    target.mIvHouseImg = (ImageView) finder.castView(view, R.id.iv_house_img, "field 'mIvHouseImg'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'mTvHouseName'");
    target.mTvHouseName = (TextView) finder.castView(view, R.id.tv_house_name, "field 'mTvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_house_adrses, "field 'mTvHouseAdres'");
    target.mTvHouseAdres = (TextView) finder.castView(view, R.id.tv_house_adrses, "field 'mTvHouseAdres'");
    view = finder.findRequiredView(source, R.id.tv_house_money, "field 'mTvHouseMoney'");
    target.mTvHouseMoney = (TextView) finder.castView(view, R.id.tv_house_money, "field 'mTvHouseMoney'");
    view = finder.findRequiredView(source, R.id.house_item_vr, "field 'mItemVr'");
    target.mItemVr = (ImageView) finder.castView(view, R.id.house_item_vr, "field 'mItemVr'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NearbyNewHouseAdapter.NewViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call ends up here and throws
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Dropping the five references lets the row's views be freed while the holder object itself
     * still exists.
     */
    protected void unbind(T target) {
      target.mIvHouseImg = null;
      target.mTvHouseName = null;
      target.mTvHouseAdres = null;
      target.mTvHouseMoney = null;
      target.mItemVr = null;
    }
  }
}
