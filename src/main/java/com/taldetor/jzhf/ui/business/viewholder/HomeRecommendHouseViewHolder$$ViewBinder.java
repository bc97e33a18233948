/*
 * Binds the recommended-house section's title, "see more" link and list into a
 * HomeRecommendHouseViewHolder. bind looks each view up by id, failing on a missing or mistyped
 * view, and gives the link a debouncing click listener that calls navigateToHouseList. The
 * returned InnerUnbinder keeps the link view so unbind can remove its listener and then null the
 * holder's three fields; a second unbind throws.
 */
package com.taldetor.jzhf.ui.business.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HomeRecommendHouseViewHolder$$ViewBinder<T extends HomeRecommendHouseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_recom_name, "field 'mTvRecomName'");
    target.mTvRecomName = finder.castView(view, R.id.tv_recom_name, "field 'mTvRecomName'");
    view = finder.findRequiredView(source, R.id.tv_see_more_house_list, "field 'mTvSeeMoreHouseList' and method 'navigateToHouseList'");
    target.mTvSeeMoreHouseList = finder.castView(view, R.id.tv_see_more_house_list, "field 'mTvSeeMoreHouseList'");
    viewBinding.viewSeeMoreHouseList = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a double tap opens the house list
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToHouseList();
      }
    });
    view = finder.findRequiredView(source, R.id.listview_recommend_house, "field 'mListViewRecommendHouse'");
    target.mListViewRecommendHouse = finder.castView(view, R.id.listview_recommend_house, "field 'mListViewRecommendHouse'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeRecommendHouseViewHolder> implements Unbinder {
    private T target;

    View viewSeeMoreHouseList;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRecomName = null;
      // The listener is removed through the stored view because the target's field is nulled on
      // the next line.
      viewSeeMoreHouseList.setOnClickListener(null);
      target.mTvSeeMoreHouseList = null;
      target.mListViewRecommendHouse = null;
    }
  }
}
