/*
 * Connects a HomeFragment to its inflated views through ButterKnife. bind looks up each required
 * view by id in the source and casts it into the matching field on the fragment. It also attaches
 * debounced click listeners that forward to selectCity, callToFindEntrust, clickDiscount and
 * callToSearch. The views that received listeners are also kept on the returned InnerUnbinder,
 * whose unbind detaches those listeners and nulls the fields. Each bind must be paired with one
 * unbind of the unbinder it returned.
 */
package com.taldetor.jzhf.ui.business;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.WrapContentHeightViewPager;

/**
 * The type parameter lets the same binder serve HomeFragment or a subclass, since every field it
 * writes is declared on HomeFragment.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails with the description string in its message if
   * the id is absent, so a layout lacking any of these ids cannot be bound. The unbinder is
   * created first so each clickable view can be recorded on it as soon as its listener is set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The city label is both a field and a click target; the same view is also stored on the
    // unbinder because unbind clears the listener through that reference.
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'mTvCityName' and method 'selectCity'");
    target.mTvCityName = finder.castView(view, R.id.tv_city_name, "field 'mTvCityName'");
    unbinder.view2131298669 = view;
    // DebouncingOnClickListener swallows a click that arrives before the previous accepted one has
    // been released on the main thread, so a quick double tap does not call the target twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    target.mFrameCityInfo = finder.castView(finder.findRequiredView(source, R.id.frame_city_info, "field 'mFrameCityInfo'"), R.id.frame_city_info, "field 'mFrameCityInfo'");
    // The pinned bar's city label forwards to the same selectCity as the header label.
    view = finder.findRequiredView(source, R.id.tv_bar_city_name, "field 'mTvBarCityName' and method 'selectCity'");
    target.mTvBarCityName = finder.castView(view, R.id.tv_bar_city_name, "field 'mTvBarCityName'");
    unbinder.view2131298616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_find_entrust, "field 'mIbtnFindEntrust' and method 'callToFindEntrust'");
    target.mIbtnFindEntrust = finder.castView(view, R.id.ibtn_find_entrust, "field 'mIbtnFindEntrust'");
    unbinder.view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToFindEntrust();
      }
    });
    target.mLinearHeaderHiddenBar = finder.castView(finder.findRequiredView(source, R.id.linear_home_new_header_hidden_bar, "field 'mLinearHeaderHiddenBar'"), R.id.linear_home_new_header_hidden_bar, "field 'mLinearHeaderHiddenBar'");
    target.mRelaHeaderHomeNew = finder.castView(finder.findRequiredView(source, R.id.rela_header_home_new, "field 'mRelaHeaderHomeNew'"), R.id.rela_header_home_new, "field 'mRelaHeaderHomeNew'");
    target.mFrameHeaderBarContainer = finder.castView(finder.findRequiredView(source, R.id.frame_header_bar_container, "field 'mFrameHeaderBarContainer'"), R.id.frame_header_bar_container, "field 'mFrameHeaderBarContainer'");
    target.mLinearHomeHotActivity = finder.castView(finder.findRequiredView(source, R.id.linear_home_hot_activity, "field 'mLinearHomeHotActivity'"), R.id.linear_home_hot_activity, "field 'mLinearHomeHotActivity'");
    target.mLinearHomeRecomHouse = finder.castView(finder.findRequiredView(source, R.id.linear_home_recom_house, "field 'mLinearHomeRecomHouse'"), R.id.linear_home_recom_house, "field 'mLinearHomeRecomHouse'");
    target.mLinearHomeTools = finder.castView(finder.findRequiredView(source, R.id.linear_home_tools, "field 'mLinearHomeTools'"), R.id.linear_home_tools, "field 'mLinearHomeTools'");
    target.mScrollHomeMain = finder.castView(finder.findRequiredView(source, R.id.scroll_home_main, "field 'mScrollHomeMain'"), R.id.scroll_home_main, "field 'mScrollHomeMain'");
    target.mPagerHotActivityImg = finder.castView(finder.findRequiredView(source, R.id.pager_hot_activity_img, "field 'mPagerHotActivityImg'"), R.id.pager_hot_activity_img, "field 'mPagerHotActivityImg'");
    target.mPagerHotActivity = finder.castView(finder.findRequiredView(source, R.id.pager_hot_activity, "field 'mPagerHotActivity'"), R.id.pager_hot_activity, "field 'mPagerHotActivity'");
    target.mCvHotActivityImg = finder.castView(finder.findRequiredView(source, R.id.cv_hot_activity_img, "field 'mCvHotActivityImg'"), R.id.cv_hot_activity_img, "field 'mCvHotActivityImg'");
    target.mTvDiscountMoney = finder.castView(finder.findRequiredView(source, R.id.tv_discount_money, "field 'mTvDiscountMoney'"), R.id.tv_discount_money, "field 'mTvDiscountMoney'");
    // The discount entry forwards to clickDiscount, which itself returns early when the entry is
    // hidden.
    view = finder.findRequiredView(source, R.id.frame_discount, "field 'mFrameDiscount' and method 'clickDiscount'");
    target.mFrameDiscount = finder.castView(view, R.id.frame_discount, "field 'mFrameDiscount'");
    unbinder.view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDiscount();
      }
    });
    // The extra button layout is bound as a ViewStub and stays a stub until the fragment inflates
    // it.
    target.mLayoutBtns = finder.castView(finder.findRequiredView(source, R.id.layout_btn, "field 'mLayoutBtns'"), R.id.layout_btn, "field 'mLayoutBtns'");
    target.mlayoutIndicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'mlayoutIndicator'"), R.id.indicator, "field 'mlayoutIndicator'");
    // Both search views are click targets only, with no field, so the unbinder reference is the
    // only handle kept to them.
    view = finder.findRequiredView(source, R.id.btn_search, "method 'callToSearch'");
    unbinder.view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_top, "method 'callToSearch'");
    unbinder.view2131298972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToSearch();
      }
    });
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus each view that got a listener, since views bound only for clicks would
   * otherwise be unreachable at unbind time.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated unbind is detected.
     */
    private T target;

    /**
     * Each of these fields holds one view whose click listener bind set, recorded in the same
     * order as in bind.
     */
    View view2131298669;

    View view2131298616;

    View view2131297099;

    View view2131296956;

    View view2131296530;

    View view2131298972;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of touching fields that may already belong to a newly
      // bound view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable hook runs before the target is released so it can still reach the
      // fragment.
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views and fields are nulled on the target; clearing
     * the listeners drops the anonymous listeners' hold on the fragment.
     */
    protected void unbind(T target) {
      view2131298669.setOnClickListener(null);
      target.mTvCityName = null;
      target.mFrameCityInfo = null;
      view2131298616.setOnClickListener(null);
      target.mTvBarCityName = null;
      view2131297099.setOnClickListener(null);
      target.mIbtnFindEntrust = null;
      target.mLinearHeaderHiddenBar = null;
      target.mRelaHeaderHomeNew = null;
      target.mFrameHeaderBarContainer = null;
      target.mLinearHomeHotActivity = null;
      target.mLinearHomeRecomHouse = null;
      target.mLinearHomeTools = null;
      target.mScrollHomeMain = null;
      target.mPagerHotActivityImg = null;
      target.mPagerHotActivity = null;
      target.mCvHotActivityImg = null;
      target.mTvDiscountMoney = null;
      view2131296956.setOnClickListener(null);
      target.mFrameDiscount = null;
      target.mLayoutBtns = null;
      target.mlayoutIndicator = null;
      // The two search views have no fragment field, so only their listeners are cleared.
      view2131296530.setOnClickListener(null);
      view2131298972.setOnClickListener(null);
    }
  }
}
