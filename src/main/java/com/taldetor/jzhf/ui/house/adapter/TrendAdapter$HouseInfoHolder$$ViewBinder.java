/*
 * Connects a TrendAdapter.HouseInfoHolder to the views of one inflated row through ButterKnife.
 * bind looks up each required view id in the source, casts it to the field's type and assigns it,
 * then returns an unbinder holding the same holder. Calling unbind on that unbinder clears every
 * bound field and releases the holder, so it may be called only once.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.R;

public class TrendAdapter$HouseInfoHolder$$ViewBinder<T extends TrendAdapter.HouseInfoHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; if a required view is absent, findRequiredView
    // throws and no unbinder is returned. The "field '…'" text names the field in that error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.imgHousePhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_house_photo, "field 'imgHousePhoto'"), R.id.img_house_photo, "field 'imgHousePhoto'");
    target.txtName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'");
    target.txtInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'"), R.id.txt_info, "field 'txtInfo'");
    target.txtTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'");
    target.txtTotalMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_total_money, "field 'txtTotalMoney'"), R.id.txt_total_money, "field 'txtTotalMoney'");
    target.txtPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'"), R.id.txt_price, "field 'txtPrice'");
    target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.mImgTrueFlag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_true_flag, "field 'mImgTrueFlag'"), R.id.img_true_flag, "field 'mImgTrueFlag'");
    target.mHouseTag = (FlexboxLayout) finder.castView((View) finder.findRequiredView(source, R.id.house_tag, "field 'mHouseTag'"), R.id.house_tag, "field 'mHouseTag'");
    target.mTvSeeMoreHouseList = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_more_house_list, "field 'mTvSeeMoreHouseList'"), R.id.tv_see_more_house_list, "field 'mTvSeeMoreHouseList'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subtype that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TrendAdapter.HouseInfoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The held target doubles as the still-bound flag: a second unbind call finds it null and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same ten fields bind assigned, so the holder no longer refers to the row's views;
     * a subclass may override this to clear more.
     */
    protected void unbind(T target) {
      target.imgHousePhoto = null;
      target.txtName = null;
      target.txtInfo = null;
      target.txtTime = null;
      target.txtTotalMoney = null;
      target.txtPrice = null;
      target.txtTitle = null;
      target.mImgTrueFlag = null;
      target.mHouseTag = null;
      target.mTvSeeMoreHouseList = null;
    }
  }
}
