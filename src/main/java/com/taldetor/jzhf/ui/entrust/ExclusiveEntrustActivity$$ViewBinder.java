/*
 * Binds the views of ExclusiveEntrustActivity's layout into its fields and attaches two click
 * handlers. It uses ButterKnife's Finder to look up each required view by id and cast it to the
 * field's type. bind returns an InnerUnbinder that keeps the two views that were given listeners.
 * Calling unbind once clears every field that bind set and detaches those listeners; a second call
 * throws.
 */
package com.taldetor.jzhf.ui.entrust;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * The type parameter lets a subclass of the activity reuse these bindings, and the target's fields
 * must not be private because they are assigned directly here.
 */
public class ExclusiveEntrustActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.entrust.ExclusiveEntrustActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can keep each clickable view as it is bound,
    // and subclasses can override createUnbinder to supply their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field, and the method where there is one, in the error
    // ButterKnife raises when the id is missing from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.frame_red_money, "field 'mFrameRedMoney'");
    target.mFrameRedMoney = finder.castView(view, R.id.frame_red_money, "field 'mFrameRedMoney'");
    view = finder.findRequiredView(source, R.id.tv_red_money, "field 'mTvRedMoney'");
    target.mTvRedMoney = finder.castView(view, R.id.tv_red_money, "field 'mTvRedMoney'");
    view = finder.findRequiredView(source, R.id.tv_house_info, "field 'mTvHouseInfo'");
    target.mTvHouseInfo = finder.castView(view, R.id.tv_house_info, "field 'mTvHouseInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_info, "field 'mTvOrderInfo'");
    target.mTvOrderInfo = finder.castView(view, R.id.tv_order_info, "field 'mTvOrderInfo'");
    view = finder.findRequiredView(source, R.id.new_status_bar, "field 'mStatusBar'");
    target.mStatusBar = finder.castView(view, R.id.new_status_bar, "field 'mStatusBar'");
    // One view backs both the mTvEntrustDetail field and the gotoEntrustDetail click, so the
    // description names both.
    view = finder.findRequiredView(source, R.id.tv_entrust_detail, "field 'mTvEntrustDetail' and method 'gotoEntrustDetail'");
    target.mTvEntrustDetail = finder.castView(view, R.id.tv_entrust_detail, "field 'mTvEntrustDetail'");
    // The reference is kept on the unbinder because the local view variable is reassigned by the
    // next lookup, and unbind must later clear this view's listener.
    unbinder.tvEntrustDetailView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not call gotoEntrustDetail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEntrustDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_order_info, "field 'mLinOrderInfo'");
    target.mLinOrderInfo = finder.castView(view, R.id.lin_order_info, "field 'mLinOrderInfo'");
    view = finder.findRequiredView(source, R.id.lin_fill_entrust, "field 'mLinFillEntrust'");
    target.mLinFillEntrust = finder.castView(view, R.id.lin_fill_entrust, "field 'mLinFillEntrust'");
    view = finder.findRequiredView(source, R.id.agent_head, "field 'mAgentHead'");
    target.mAgentHead = finder.castView(view, R.id.agent_head, "field 'mAgentHead'");
    view = finder.findRequiredView(source, R.id.agent_name, "field 'mAgentName'");
    target.mAgentName = finder.castView(view, R.id.agent_name, "field 'mAgentName'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.rating_bar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.tv_broker_phone, "field 'mTvBrokerPhone'");
    target.mTvBrokerPhone = finder.castView(view, R.id.tv_broker_phone, "field 'mTvBrokerPhone'");
    view = finder.findRequiredView(source, R.id.entrust_area, "field 'mEntrustArea'");
    target.mEntrustArea = finder.castView(view, R.id.entrust_area, "field 'mEntrustArea'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.linear_agent_name, "field 'mLinearAgentName'");
    target.mLinearAgentName = finder.castView(view, R.id.linear_agent_name, "field 'mLinearAgentName'");
    view = finder.findRequiredView(source, R.id.btn_publish_commissioned, "field 'mBtnPublishCommissioned' and method 'submit'");
    target.mBtnPublishCommissioned = finder.castView(view, R.id.btn_publish_commissioned, "field 'mBtnPublishCommissioned'");
    // Kept for the same reason as tvEntrustDetailView, so that unbind can detach the submit
    // listener.
    unbinder.btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.listview_data, "field 'mListviewData'");
    target.mListviewData = finder.castView(view, R.id.listview_data, "field 'mListviewData'");
    view = finder.findRequiredView(source, R.id.lin_agent_houses, "field 'mLinAgentHouses'");
    target.mLinAgentHouses = finder.castView(view, R.id.lin_agent_houses, "field 'mLinAgentHouses'");
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // The field is a plain View, so no castView step is needed.
    target.statusBar = view;
    // The caller must keep this unbinder, because it is the only way to clear these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the two views that carry click listeners, so everything bind
   * touched can be released.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.entrust.ExclusiveEntrustActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, and the null serves as the marker that bindings are
     * already cleared.
     */
    private T target;

    View tvEntrustDetailView;

    View btnPublishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails at once instead of dereferencing views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Can be overridden by a subclass. It detaches each listener before nulling the matching
     * field, so a released view can no longer call back into the activity.
     */
    protected void unbind(T target) {
      target.mFrameRedMoney = null;
      target.mTvRedMoney = null;
      target.mTvHouseInfo = null;
      target.mTvOrderInfo = null;
      target.mStatusBar = null;
      tvEntrustDetailView.setOnClickListener(null);
      target.mTvEntrustDetail = null;
      target.mLinOrderInfo = null;
      target.mLinFillEntrust = null;
      target.mAgentHead = null;
      target.mAgentName = null;
      target.mRatingBar = null;
      target.mTvBrokerPhone = null;
      target.mEntrustArea = null;
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mLinearAgentName = null;
      btnPublishView.setOnClickListener(null);
      target.mBtnPublishCommissioned = null;
      target.mListviewData = null;
      target.mLinAgentHouses = null;
      target.statusBar = null;
    }
  }
}
