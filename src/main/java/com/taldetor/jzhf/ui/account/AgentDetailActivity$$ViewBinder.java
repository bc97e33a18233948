/*
 * Binds the agent profile screen's views into the fields of an AgentDetailActivity and clears them
 * again. bind looks up each view id in the source through the ButterKnife Finder, casts it to the
 * field's type and stores it on the target. It then returns an InnerUnbinder that keeps the
 * target. Calling unbind on that object nulls the same fields and drops the target, so the
 * unbinder works only once.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.account.widget.NestedScrollingListView;
import com.taldetor.jzhf.ui.house.widget.LoadingView;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

public class AgentDetailActivity$$ViewBinder<T extends AgentDetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so one id missing from the inflated layout stops the whole
   * bind. The quoted field description is passed along to identify the failing field. The target
   * must therefore already have its content view set before this runs.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it holds the target even though the fields are
    // filled in afterwards.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.thumb, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.thumb, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shopName, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.serviceZoneTop, "field 'serviceZoneTop'");
    target.serviceZoneTop = finder.castView(view, R.id.serviceZoneTop, "field 'serviceZoneTop'");
    view = finder.findRequiredView(source, R.id.rangeNum, "field 'rangeNum'");
    target.rangeNum = finder.castView(view, R.id.rangeNum, "field 'rangeNum'");
    view = finder.findRequiredView(source, R.id.joinNum, "field 'joinNum'");
    target.joinNum = finder.castView(view, R.id.joinNum, "field 'joinNum'");
    view = finder.findRequiredView(source, R.id.tv_joinNum_label, "field 'mTvJoinNumLabel'");
    target.mTvJoinNumLabel = finder.castView(view, R.id.tv_joinNum_label, "field 'mTvJoinNumLabel'");
    view = finder.findRequiredView(source, R.id.serviceCount, "field 'serviceCount'");
    target.serviceCount = finder.castView(view, R.id.serviceCount, "field 'serviceCount'");
    view = finder.findRequiredView(source, R.id.serviceCount30, "field 'serviceCount30'");
    target.serviceCount30 = finder.castView(view, R.id.serviceCount30, "field 'serviceCount30'");
    view = finder.findRequiredView(source, R.id.serviceZone, "field 'serviceZone'");
    target.serviceZone = finder.castView(view, R.id.serviceZone, "field 'serviceZone'");
    view = finder.findRequiredView(source, R.id.sale, "field 'sale'");
    target.sale = finder.castView(view, R.id.sale, "field 'sale'");
    view = finder.findRequiredView(source, R.id.rent, "field 'rent'");
    target.rent = finder.castView(view, R.id.rent, "field 'rent'");
    view = finder.findRequiredView(source, R.id.newly, "field 'newly'");
    target.newly = finder.castView(view, R.id.newly, "field 'newly'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.follow, "field 'follow'");
    target.follow = finder.castView(view, R.id.follow, "field 'follow'");
    view = finder.findRequiredView(source, R.id.ll_service_zone, "field 'mLlServiceZone'");
    target.mLlServiceZone = finder.castView(view, R.id.ll_service_zone, "field 'mLlServiceZone'");
    view = finder.findRequiredView(source, R.id.chartOnline, "field 'chartOnline'");
    target.chartOnline = finder.castView(view, R.id.chartOnline, "field 'chartOnline'");
    view = finder.findRequiredView(source, R.id.powerFindHouse, "field 'powerFindHouse'");
    target.powerFindHouse = finder.castView(view, R.id.powerFindHouse, "field 'powerFindHouse'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow'");
    target.mTvFollow = finder.castView(view, R.id.tv_follow, "field 'mTvFollow'");
    view = finder.findRequiredView(source, R.id.its_resource, "field 'mItsResource'");
    target.mItsResource = finder.castView(view, R.id.its_resource, "field 'mItsResource'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_house_detail_loading, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.lv_house_detail_loading, "field 'mLoadingView'");
    // statusBar is declared as a plain View, so the found view is assigned directly without the
    // castView step used for the typed fields above.
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = view;
    return unbinder;
  }

  /**
   * Protected factory for the unbinder, so a subclass binder can return its own InnerUnbinder
   * subtype that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind is called. It is a static nested class, so it keeps no
   * reference to the binder that created it.
   */
  protected static class InnerUnbinder<T extends AgentDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot release. The first call clears the fields and nulls target, and any later call
     * finds target null and throws IllegalStateException. Final, so subclasses extend the clearing
     * through unbind(T) and cannot skip this guard.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned, so the activity stops holding views after release. A
     * subclass overriding this should call super so these fields are still cleared.
     */
    protected void unbind(T target) {
      target.thumb = null;
      target.name = null;
      target.shopName = null;
      target.serviceZoneTop = null;
      target.rangeNum = null;
      target.joinNum = null;
      target.mTvJoinNumLabel = null;
      target.serviceCount = null;
      target.serviceCount30 = null;
      target.serviceZone = null;
      target.sale = null;
      target.rent = null;
      target.newly = null;
      target.list = null;
      target.follow = null;
      target.mLlServiceZone = null;
      target.chartOnline = null;
      target.powerFindHouse = null;
      target.mTvFollow = null;
      target.mItsResource = null;
      target.refreshLayout = null;
      target.mLoadingView = null;
      target.statusBar = null;
    }
  }
}
