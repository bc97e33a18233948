/*
 * Assigns the six view fields of a HolidayIntroViewHolder by resource id: four TextViews, the
 * picture ViewPager and the indicator LinearLayout. It then returns an Unbinder that clears them.
 * bind resolves each id through the Finder's findRequiredView, converts the result with castView
 * to the field's declared type, and stores it on the target.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HolidayIntroViewHolder$$ViewBinder<T extends HolidayIntroViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder. It runs
    // before any field is assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvBuildName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_build_name, "field 'mTvBuildName'"), R.id.tv_build_name,"field 'mTvBuildName'");
    target.mTvBuildAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_build_address, "field 'mTvBuildAddress'"), R.id.tv_build_address,"field 'mTvBuildAddress'");
    target.mTvBuildTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_build_title, "field 'mTvBuildTitle'"), R.id.tv_build_title,"field 'mTvBuildTitle'");
    target.mTvBuildDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_build_desc, "field 'mTvBuildDesc'"), R.id.tv_build_desc,"field 'mTvBuildDesc'");
    target.mPagerBuildIntroPic = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.pager_build_intro_pic, "field 'mPagerBuildIntroPic'"), R.id.pager_build_intro_pic,"field 'mPagerBuildIntroPic'");
    target.mIndicatorView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_indicator, "field 'mIndicatorView'"), R.id.layout_indicator,"field 'mIndicatorView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplifies the unbinding of views in {@link HolidayIntroViewHolder}.
   */
  protected static class InnerUnbinder<T extends HolidayIntroViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This final method checks the held target, passes the nulling to the overridable unbind(T),
     * then drops the reference. A second call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);
      target = null;
    }

    /**
     * Sets back to null the same six fields that bind assigned, so the holder no longer references
     * the layout's views.
     */
    protected void unbind(T target) {
      target.mTvBuildName = null;
      target.mTvBuildAddress = null;
      target.mTvBuildTitle = null;
      target.mTvBuildDesc = null;
      target.mPagerBuildIntroPic = null;
      target.mIndicatorView = null;
    }

  }
}
