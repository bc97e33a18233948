/*
 * Binds the broker fragment's views by id from the given source into its fields, so the fields are
 * usable only after bind returns. bind fails with the labelled message if any required view is
 * missing. The returned InnerUnbinder holds the fragment until unbind nulls each bound field, and
 * a second unbind throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AttentionBrokerFragment$$ViewBinder<T extends AttentionBrokerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView throws when the id is absent, and castView casts the view to the field's
    // type; both use the quoted label in their messages.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.lin_broker_info, "field 'mLinBrokerInfo'");
    target.mLinBrokerInfo = finder.castView(view, R.id.lin_broker_info, "field 'mLinBrokerInfo'");
    view = finder.findRequiredView(source, R.id.lin_broker_info_list, "field 'mLinBrokerInfoList'");
    target.mLinBrokerInfoList = finder.castView(view, R.id.lin_broker_info_list, "field 'mLinBrokerInfoList'");
    view = finder.findRequiredView(source, R.id.img_thumb, "field 'mImgThumb'");
    target.mImgThumb = finder.castView(view, R.id.img_thumb, "field 'mImgThumb'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_service_zone_top, "field 'mTvServiceZoneTop'");
    target.mTvServiceZoneTop = finder.castView(view, R.id.tv_service_zone_top, "field 'mTvServiceZoneTop'");
    view = finder.findRequiredView(source, R.id.tv_range_num, "field 'mTvRangeNum'");
    target.mTvRangeNum = finder.castView(view, R.id.tv_range_num, "field 'mTvRangeNum'");
    view = finder.findRequiredView(source, R.id.lin_content, "field 'mLinContent'");
    target.mLinContent = finder.castView(view, R.id.lin_content, "field 'mLinContent'");
    return unbinder;
  }

  /**
   * The factory is protected, so a subclass binder can return its own InnerUnbinder with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AttentionBrokerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a repeat call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the nine view fields in the order they were bound. No listeners were set, so nothing
     * else needs detaching.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLinBrokerInfo = null;
      target.mLinBrokerInfoList = null;
      target.mImgThumb = null;
      target.mTvName = null;
      target.mTvShopName = null;
      target.mTvServiceZoneTop = null;
      target.mTvRangeNum = null;
      target.mLinContent = null;
    }
  }
}
