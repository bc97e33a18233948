/*
 * Butter Knife binder for RecHouseViewHolder. bind looks up each of the seven required views in
 * source by id, casts it to the field's type and assigns it to the target, then returns an
 * InnerUnbinder that later sets the same fields to null. findRequiredView fails with a message
 * naming the field when an id is missing, and castView fails when the view has a different type.
 * An unbinder can be used once; calling unbind a second time throws IllegalStateException.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.house.adapter.CircleIndicator;

public class RecHouseViewHolder$$ViewBinder<T extends RecHouseViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the fields are assigned and keeps a reference to the target
    // until unbind runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecHouseMore = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rec_house_more, "field 'mRecHouseMore'"), R.id.rec_house_more, "field 'mRecHouseMore'");
    target.mRecHouseContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.rec_house_container, "field 'mRecHouseContainer'"), R.id.rec_house_container, "field 'mRecHouseContainer'");
    target.mPagerRecHouse = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.pager_rec_house, "field 'mPagerRecHouse'"), R.id.pager_rec_house, "field 'mPagerRecHouse'");
    target.mCircleIndicator = (CircleIndicator) finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'mCircleIndicator'"), R.id.indicator, "field 'mCircleIndicator'");
    target.mImgExpand = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_expand, "field 'mImgExpand'"), R.id.img_expand, "field 'mImgExpand'");
    target.mTxtReCHouseTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rec_house_title, "field 'mTxtReCHouseTitle'"), R.id.rec_house_title, "field 'mTxtReCHouseTitle'");
    target.mImgMakeDeal = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_make_deal, "field 'mImgMakeDeal'"), R.id.img_make_deal, "field 'mImgMakeDeal'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecHouseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed. The target is nulled after the fields are
     * cleared, which makes any later call hit the exception.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must clear exactly the fields that bind assigns, so both lists change together when a
     * view is added.
     */
    protected void unbind(T target) {
      target.mRecHouseMore = null;
      target.mRecHouseContainer = null;
      target.mPagerRecHouse = null;
      target.mCircleIndicator = null;
      target.mImgExpand = null;
      target.mTxtReCHouseTitle = null;
      target.mImgMakeDeal = null;
    }
  }
}
