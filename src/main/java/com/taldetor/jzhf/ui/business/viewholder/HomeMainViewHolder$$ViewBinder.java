/*
 * Wires the home screen's service views into a HomeMainViewHolder and routes their events to its
 * methods. bind finds each required view by id and stores it in the matching public field. For the
 * two grids and two radio buttons it also attaches listeners that pass on the clicked position or
 * the checked state. Those four views are kept in InnerUnbinder so that unbind can detach their
 * listeners before nulling the holder's fields; a second unbind throws.
 */
package com.taldetor.jzhf.ui.business.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HomeMainViewHolder$$ViewBinder<T extends HomeMainViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rgp_service, "field 'mRgpService'");
    target.mRgpService = finder.castView(view, R.id.rgp_service, "field 'mRgpService'");
    // Item clicks on the service grid pass only the position (p2) to navigateToActivity, which
    // looks the item up in its own adapter.
    view = finder.findRequiredView(source, R.id.girdview_service, "field 'mGirdViewService' and method 'navigateToActivity'");
    target.mGirdViewService = finder.castView(view, R.id.girdview_service, "field 'mGirdViewService'");
    viewBinding.viewGirdService = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.navigateToActivity(p2);
      }
    });
    // Same pattern for the count-info grid, routed to navigateToActivityForCountInfo.
    view = finder.findRequiredView(source, R.id.gridview_count_info, "field 'mGirdCountInfo' and method 'navigateToActivityForCountInfo'");
    target.mGirdCountInfo = finder.castView(view, R.id.gridview_count_info, "field 'mGirdCountInfo'");
    viewBinding.viewGirdCountInfo = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.navigateToActivityForCountInfo(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_home_message, "field 'mScrollHomeMessage'");
    target.mScrollHomeMessage = finder.castView(view, R.id.scroll_home_message, "field 'mScrollHomeMessage'");
    // The checked-change listener fires on both check and uncheck, so the holder gets true for the
    // button that is selected and false for the button that loses the selection.
    view = finder.findRequiredView(source, R.id.rbtn_service_want_house, "field 'mRbtnServiceWantHouse' and method 'checkedServiceWantHouse'");
    target.mRbtnServiceWantHouse = finder.castView(view, R.id.rbtn_service_want_house, "field 'mRbtnServiceWantHouse'");
    viewBinding.viewRbtnServiceWantHouse = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedServiceWantHouse(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_service_other, "field 'mRbtnServiceOther' and method 'checkedServiceOther'");
    target.mRbtnServiceOther = finder.castView(view, R.id.rbtn_service_other, "field 'mRbtnServiceOther'");
    viewBinding.viewRbtnServiceOther = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedServiceOther(p1);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeMainViewHolder> implements Unbinder {
    private T target;

    /**
     * These are the views that received listeners, kept here so unbind can remove the listeners
     * after the holder's fields are nulled.
     */
    View viewGirdService;

    View viewGirdCountInfo;

    View viewRbtnServiceWantHouse;

    View viewRbtnServiceOther;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, so the views stop calling back into the
     * released holder.
     */
    protected void unbind(T target) {
      target.mRgpService = null;

      ((AdapterView<?>) viewGirdService).setOnItemClickListener(null);
      target.mGirdViewService = null;

      ((AdapterView<?>) viewGirdCountInfo).setOnItemClickListener(null);
      target.mGirdCountInfo = null;
      target.mScrollHomeMessage = null;

      ((CompoundButton) viewRbtnServiceWantHouse).setOnCheckedChangeListener(null);
      target.mRbtnServiceWantHouse = null;

      ((CompoundButton) viewRbtnServiceOther).setOnCheckedChangeListener(null);
      target.mRbtnServiceOther = null;
    }
  }
}
