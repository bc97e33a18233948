/*
 * Connects a MapAgentHousePopwindow to the views in its inflated layout. bind looks up each
 * required id in the source view, casts it to the field's type and stores it on the target. The
 * filter text and the fill icon also get a debounced listener that forwards to target.onClick, and
 * their View references are kept in the returned unbinder. Calling unbind on that unbinder
 * detaches those two listeners and nulls every bound field; a second call fails.
 */
package com.taldetor.jzhf.ui.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

public class MapAgentHousePopwindow$$ViewBinder<T extends MapAgentHousePopwindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the field when the id is absent, and castView
    // fails when the view has another type. A layout change therefore breaks binding here rather
    // than later.
    target.mTvBuildName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_name, "field 'mTvBuildName'"), R.id.tv_house_name, "field 'mTvBuildName'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_house_filter, "field 'mTvHouseFilter' and method 'onClick'");
    target.mTvHouseFilter = (TextView) finder.castView(view, R.id.tv_house_filter, "field 'mTvHouseFilter'");
    // Kept on the unbinder because unbind must reach this view again to remove its listener.
    unbinder.mTvHouseFilterView = view;
    // Both clickable ids route to the same target.onClick, which switches on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view1;
    view1 = (View) finder.findRequiredView(source, R.id.icon_fill_pop, "field 'mIconFillPop' and method 'onClick'");
    target.mIconFillPop = (ImageView) finder.castView(view1, R.id.icon_fill_pop, "field 'mIconFillPop'");
    unbinder.mIconFillPopView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAgentName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_name, "field 'mTvAgentName'"), R.id.tv_agent_name, "field 'mTvAgentName'");
    target.mTvEntrustAgent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entrust_agent, "field 'mTvEntrustAgent'"), R.id.tv_entrust_agent, "field 'mTvEntrustAgent'");
    target.mTvTouchAgent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_touch_agent, "field 'mTvTouchAgent'"), R.id.tv_touch_agent, "field 'mTvTouchAgent'");
    target.mTvAgentGrade = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_grade, "field 'mTvAgentGrade'"), R.id.tv_agent_grade, "field 'mTvAgentGrade'");
    target.mImgHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_head, "field 'mImgHead'"), R.id.img_head, "field 'mImgHead'");
    target.mRatingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating_bar, "field 'mRatingBar'"), R.id.rating_bar, "field 'mRatingBar'");
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview_map_agent_house, "field 'mListView'"), R.id.listview_map_agent_house, "field 'mListView'");
    target.refreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
    target.mRelaNoHouse = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_enpty_list, "field 'mRelaNoHouse'"), R.id.rela_enpty_list, "field 'mRelaNoHouse'");
    target.mIconIntegrity = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_integrity, "field 'mIconIntegrity'"), R.id.icon_integrity, "field 'mIconIntegrity'");
    target.mImageMonthPay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_month_pay, "field 'mImageMonthPay'"), R.id.image_month_pay, "field 'mImageMonthPay'");
    // The caller holds this unbinder; it is the only handle that can undo these bindings.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MapAgentHousePopwindow> implements Unbinder {
    private T target;

    View mTvHouseFilterView;

    View mIconFillPopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a repeated call
      // raises instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.mTvBuildName = null;
      // Each listener captures the target, so clearing it removes that reference from the view.
      mTvHouseFilterView.setOnClickListener(null);
      target.mTvHouseFilter = null;
      mIconFillPopView.setOnClickListener(null);
      target.mIconFillPop = null;
      target.mTvAgentName = null;
      target.mTvEntrustAgent = null;
      target.mTvTouchAgent = null;
      target.mTvAgentGrade = null;
      target.mImgHead = null;
      target.mRatingBar = null;
      target.mListView = null;
      target.refreshLayout = null;
      target.mRelaNoHouse = null;
      target.mIconIntegrity = null;
      target.mImageMonthPay = null;
    }
  }
}
