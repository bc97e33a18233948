/*
 * Connects a CommunityHouseActivity to its layout. bind finds each required view by id in the
 * source, casts it into the matching target field, and hooks the filter check boxes, the sort
 * image, and the map and release buttons to target methods. Each view that gets a listener is also
 * kept on the InnerUnbinder that bind returns, so unbind can later detach those listeners and null
 * the target's fields. bind must run before the target touches any of these fields. The returned
 * unbinder can be unbound only once.
 */
package com.taldetor.jzhf.ui.house;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

public class CommunityHouseActivity$$ViewBinder<T extends CommunityHouseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each view given a listener below can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // bound here must exist in the source layout.
    target.mLinearTitle = finder.castView(finder.findRequiredView(source, R.id.linear_title, "field 'mLinearTitle'"), R.id.linear_title, "field 'mLinearTitle'");
    View view;
    // One lookup serves both the field and the listener, and the description names both, so a
    // missing view reports which binding needed it.
    view = finder.findRequiredView(source, R.id.check_more, "field 'check_more' and method 'onCheckedChanged'");
    target.check_more = finder.castView(view, R.id.check_more, "field 'check_more'");
    unbinder.checkMoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All three check boxes call the same target method, which tells them apart by view id.
        // castParam narrows the CompoundButton argument to CheckBox to match that method's
        // parameter.
        target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_house_type, "field 'check_house_type' and method 'onCheckedChanged'");
    target.check_house_type = finder.castView(view, R.id.check_house_type, "field 'check_house_type'");
    unbinder.checkHouseTypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_price, "field 'check_price' and method 'onCheckedChanged'");
    target.check_price = finder.castView(view, R.id.check_price, "field 'check_price'");
    unbinder.checkPriceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    target.listView = finder.<ListView>castView(finder.findRequiredView(source, R.id.house_listView, "field 'listView'"), R.id.house_listView, "field 'listView'");
    target.refreshLayout = finder.<RefreshLayout>castView(finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
    target.rela_enpty_list = finder.<RelativeLayout>castView(finder.findRequiredView(source, R.id.rela_enpty_list, "field 'rela_enpty_list'"), R.id.rela_enpty_list, "field 'rela_enpty_list'");
    target.mLinearStartEntrust = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.linear_start_entrust, "field 'mLinearStartEntrust'"), R.id.linear_start_entrust, "field 'mLinearStartEntrust'");
    target.frame_list = finder.<FrameLayout>castView(finder.findRequiredView(source, R.id.frame_list, "field 'frame_list'"), R.id.frame_list, "field 'frame_list'");
    target.rlSortMapView = finder.<RelativeLayout>castView(finder.findRequiredView(source, R.id.rl_sort_map_view, "field 'rlSortMapView'"), R.id.rl_sort_map_view, "field 'rlSortMapView'");
    view = finder.findRequiredView(source, R.id.sort, "field 'sort' and method 'setSort'");
    target.sort = finder.<ImageView>castView(view, R.id.sort, "field 'sort'");
    unbinder.sortView = view;
    // Clicks go through DebouncingOnClickListener, which swallows a tap that follows another one
    // too closely, so a quick double tap calls setSort once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSort();
      }
    });
    // The map button has no field on the target, only a click method, so the unbinder holds the
    // only reference to this view.
    view = finder.findRequiredView(source, R.id.ibtn_map, "method 'gotoMapActivity'");
    unbinder.mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMapActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_release, "method 'releaseEntrust'");
    unbinder.releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseEntrust();
      }
    });
    // The caller must keep this unbinder to undo the bindings made above.
    return unbinder;
  }

  /**
   * This is overridable, so a subclass binder can supply its own InnerUnbinder subclass with extra
   * cleanup in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the six views whose listeners it must detach.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.house.CommunityHouseActivity> implements Unbinder {
    private T target;

    View checkMoreView;

    View checkHouseTypeView;

    View checkPriceView;

    View sortView;

    View mapView;

    View releaseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here with a clear message
      // instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is an anonymous class that captures the activity. Detaching the listeners and
     * nulling the view fields drops the links between the views and the target in both directions.
     */
    protected void unbind(T target) {
      target.mLinearTitle = null;
      ((CompoundButton) checkMoreView).setOnCheckedChangeListener(null);
      target.check_more = null;
      ((CompoundButton) checkHouseTypeView).setOnCheckedChangeListener(null);
      target.check_house_type = null;
      ((CompoundButton) checkPriceView).setOnCheckedChangeListener(null);
      target.check_price = null;
      target.listView = null;
      target.refreshLayout = null;
      target.rela_enpty_list = null;
      target.mLinearStartEntrust = null;
      target.frame_list = null;
      target.rlSortMapView = null;
      sortView.setOnClickListener(null);
      target.sort = null;
      mapView.setOnClickListener(null);
      releaseView.setOnClickListener(null);
    }
  }
}
