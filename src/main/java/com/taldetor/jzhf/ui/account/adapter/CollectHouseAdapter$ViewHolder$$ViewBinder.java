/*
 * Binds the ten views of a collected-house list row to the fields of
 * CollectHouseAdapter.ViewHolder and returns an Unbinder that can clear them again. bind looks up
 * each view in source by its resource id through the Finder, casts it to the field's type and
 * assigns it. InnerUnbinder keeps the holder until unbind is called once, then nulls the same ten
 * fields and drops its reference.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.R;

public class CollectHouseAdapter$ViewHolder$$ViewBinder<T extends CollectHouseAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target before any lookup, so it is ready to return as soon as the
    // last field is assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so binding stops at that field and the fields after it stay unassigned.
    view = finder.findRequiredView(source, R.id.img_house_photo, "field 'mImgHousePhoto'");
    target.mImgHousePhoto = finder.castView(view, R.id.img_house_photo, "field 'mImgHousePhoto'");
    view = finder.findRequiredView(source, R.id.tv_house_info, "field 'mTvHouseInfo'");
    target.mTvHouseInfo = finder.castView(view, R.id.tv_house_info, "field 'mTvHouseInfo'");
    view = finder.findRequiredView(source, R.id.img_true_flag, "field 'mImgTrueFlag'");
    target.mImgTrueFlag = finder.castView(view, R.id.img_true_flag, "field 'mImgTrueFlag'");
    view = finder.findRequiredView(source, R.id.house_tag, "field 'mHouseTag'");
    target.mHouseTag = finder.castView(view, R.id.house_tag, "field 'mHouseTag'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.house_item_video, "field 'house_item_video'");
    target.house_item_video = finder.castView(view, R.id.house_item_video, "field 'house_item_video'");
    view = finder.findRequiredView(source, R.id.house_item_vr, "field 'house_item_vr'");
    target.house_item_vr = finder.castView(view, R.id.house_item_vr, "field 'house_item_vr'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'mTxSource'");
    target.mTxSource = finder.castView(view, R.id.tv_source, "field 'mTxSource'");
    view = finder.findRequiredView(source, R.id.tv_house_basic_info, "field 'mTvHouseBasicInfo'");
    target.mTvHouseBasicInfo = finder.castView(view, R.id.tv_house_basic_info, "field 'mTvHouseBasicInfo'");
    view = finder.findRequiredView(source, R.id.imag_state, "field 'mImagState'");
    target.mImagState = finder.castView(view, R.id.imag_state, "field 'mImagState'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subtype; the default just wraps
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CollectHouseAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws rather than clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the ten fields that bind assigned, so the holder no longer refers to the
     * row's views.
     */
    protected void unbind(T target) {
      target.mImgHousePhoto = null;
      target.mTvHouseInfo = null;
      target.mImgTrueFlag = null;
      target.mHouseTag = null;
      target.mTvPrice = null;
      target.house_item_video = null;
      target.house_item_vr = null;
      target.mTxSource = null;
      target.mTvHouseBasicInfo = null;
      target.mImagState = null;
    }
  }
}
