/*
 * Connects the community sale/rent screen's tab layout, pager, status-bar placeholder and back
 * button to the activity. bind looks up each required view by id and casts and stores the typed
 * ones. statusBar is stored as a plain View, so it needs no cast. The back button is not kept as a
 * field; its click calls target.onViewClicked. The InnerUnbinder keeps its own reference to that
 * button so unbind can detach the listener.
 */
package com.taldetor.jzhf.ui.house;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.widget.ExtensionTabLayout;

public class CommunityHouseForSaleAndRentActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.house.CommunityHouseForSaleAndRentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_house_tab, "field 'mLayoutHouseTab'");
    target.mLayoutHouseTab = finder.castView(view, R.id.layout_house_tab, "field 'mLayoutHouseTab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so
    // onViewClicked is not triggered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.house.CommunityHouseForSaleAndRentActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLayoutHouseTab = null;
      target.mViewPager = null;
      target.statusBar = null;

      // Removing the listener releases the anonymous class that captures target. Otherwise the
      // button would still hold the activity.
      ivBackView.setOnClickListener(null);
    }
  }
}
