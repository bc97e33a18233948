/*
 * Wires AssessmentHouseCityActivity to its layout: bind looks up each required view by id in
 * source, casts it and stores it in the matching activity field, then attaches a click listener to
 * the lin_next view that calls next on the activity. The returned unbinder keeps the target and
 * that clicked view, so unbind can later clear every field and remove the listener. bind must run
 * after the layout exists, and unbind may be called only once.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.ChartView;

public class AssessmentHouseCityActivity$$ViewBinder<T extends AssessmentHouseCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can hold views that need cleanup later, such as
    // lin_next, which has no field on the activity.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // source; the quoted text only feeds that message.
    target.statusBar = (View) finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // castView checks the found view against the field type and reports a mismatch with the same
    // field text instead of a bare ClassCastException.
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mTvTitle'"), R.id.toolbar_title, "field 'mTvTitle'");
    target.mTvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'"), R.id.tv_info, "field 'mTvInfo'");
    target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvYesterdayNewHouse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yesterday_new_house, "field 'mTvYesterdayNewHouse'"), R.id.tv_yesterday_new_house, "field 'mTvYesterdayNewHouse'");
    target.mTvYesterdayNewCustomer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yesterday_new_customer, "field 'mTvYesterdayNewCustomer'"), R.id.tv_yesterday_new_customer, "field 'mTvYesterdayNewCustomer'");
    target.mTvYesterdayNewTakeLook = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yesterday_new_take_look, "field 'mTvYesterdayNewTakeLook'"), R.id.tv_yesterday_new_take_look, "field 'mTvYesterdayNewTakeLook'");
    target.mChartview = (ChartView) finder.castView((View) finder.findRequiredView(source, R.id.chartview, "field 'mChartview'"), R.id.chartview, "field 'mChartview'");
    target.mTvBuildNameCicle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_build_name_cicle, "field 'mTvBuildNameCicle'"), R.id.tv_build_name_cicle, "field 'mTvBuildNameCicle'");
    target.mTvRegion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_region, "field 'mTvRegion'"), R.id.tv_region, "field 'mTvRegion'");
    target.mTvCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'"), R.id.tv_city, "field 'mTvCity'");
    target.mLinEvaluate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_evaluate, "field 'mLinEvaluate'"), R.id.lin_evaluate, "field 'mLinEvaluate'");
    target.mTvUpdateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_update_time, "field 'mTvUpdateTime'"), R.id.tv_update_time, "field 'mTvUpdateTime'");
    // The clickable view is kept on the unbinder rather than the activity, because only its
    // listener has to be undone later.
    unbinder.linNext = (View) finder.findRequiredView(source, R.id.lin_next, "method 'next'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls next once.
    unbinder.linNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that returns the unbinder bind fills in and hands back.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends AssessmentHouseCityActivity> implements Unbinder {
    private T target;

    View linNext;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field bind assigned so the activity stops referencing its views, then detaches
     * the click listener from the stored view.
     */
    protected void unbind(T target) {
      target.statusBar = null;
      target.mTvTitle = null;
      target.mTvInfo = null;
      target.mTvPrice = null;
      target.mTvYesterdayNewHouse = null;
      target.mTvYesterdayNewCustomer = null;
      target.mTvYesterdayNewTakeLook = null;
      target.mChartview = null;
      target.mTvBuildNameCicle = null;
      target.mTvRegion = null;
      target.mTvCity = null;
      target.mLinEvaluate = null;
      target.mTvUpdateTime = null;
      linNext.setOnClickListener(null);
    }
  }
}
