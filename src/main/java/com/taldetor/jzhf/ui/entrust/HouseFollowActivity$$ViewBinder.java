/*
 * Wires the views of the house-follow screen into an activity's fields, hooks up its one click
 * handler, and returns an unbinder that undoes both. bind looks up each view by resource id
 * through the Finder, casts it to the field's type and stores it on the target. The
 * customer-service view is also kept on the unbinder so that its listener can be removed later.
 * The returned InnerUnbinder holds the target until unbind is called once, which nulls every bound
 * field and drops that listener.
 */
package com.taldetor.jzhf.ui.entrust;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HouseFollowActivity$$ViewBinder<T extends HouseFollowActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and the quoted description names
   * the field or method in that failure, so every id bound here must exist in the inflated layout.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the click view can be recorded on it as soon as that view
    // is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.toolbarTitle = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarActionbar = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'"), R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.tvHouseType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'"), R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_time, "field 'tvHouseTime'"), R.id.tv_house_time, "field 'tvHouseTime'");
    // This view is both a field and a click target, so it is looked up once and reused for the
    // cast, the unbinder record and the listener.
    view = finder.<View>findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onClick'");
    target.tvCustomerService = finder.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'");
    unbinder.tvCustomerServiceView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so rapid taps reach onClick once; the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivIcon = finder.castView(finder.<View>findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvHouseTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'"), R.id.tv_house_title, "field 'tvHouseTitle'");
    target.tvHouseArea = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_area, "field 'tvHouseArea'"), R.id.tv_house_area, "field 'tvHouseArea'");
    target.tvHouseFloor = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_floor, "field 'tvHouseFloor'"), R.id.tv_house_floor, "field 'tvHouseFloor'");
    target.llHouseDetail = finder.castView(finder.<View>findRequiredView(source, R.id.ll_house_detail, "field 'llHouseDetail'"), R.id.ll_house_detail, "field 'llHouseDetail'");
    target.tvHousePrice = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'"), R.id.tv_house_price, "field 'tvHousePrice'");
    target.tvHouseUnit = finder.castView(finder.<View>findRequiredView(source, R.id.tv_house_unit, "field 'tvHouseUnit'"), R.id.tv_house_unit, "field 'tvHouseUnit'");
    target.tvDaikan = finder.castView(finder.<View>findRequiredView(source, R.id.tv_daikan, "field 'tvDaikan'"), R.id.tv_daikan, "field 'tvDaikan'");
    target.tvLookNumber = finder.castView(finder.<View>findRequiredView(source, R.id.tv_look_number, "field 'tvLookNumber'"), R.id.tv_look_number, "field 'tvLookNumber'");
    target.tvPushNumber = finder.castView(finder.<View>findRequiredView(source, R.id.tv_push_number, "field 'tvPushNumber'"), R.id.tv_push_number, "field 'tvPushNumber'");
    target.list = finder.castView(finder.<View>findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    // line and statusBar are plain View fields, so they are stored without a cast.
    target.line = finder.<View>findRequiredView(source, R.id.line, "field 'line'");
    target.statusBar = finder.<View>findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target between bind and unbind; a null target marks bindings that were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends HouseFollowActivity> implements Unbinder {
    private T target;

    View tvCustomerServiceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is set to null after the first call clears the
     * bindings.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed through the saved view, because the anonymous listener captures the
     * target and would otherwise keep it reachable from the view.
     */
    protected void unbind(T target) {
      target.toolbarTitle = null;
      target.toolbarActionbar = null;
      target.tvHouseType = null;
      target.tvHouseTime = null;
      tvCustomerServiceView.setOnClickListener(null);
      target.tvCustomerService = null;
      target.ivIcon = null;
      target.tvHouseTitle = null;
      target.tvHouseArea = null;
      target.tvHouseFloor = null;
      target.llHouseDetail = null;
      target.tvHousePrice = null;
      target.tvHouseUnit = null;
      target.tvDaikan = null;
      target.tvLookNumber = null;
      target.tvPushNumber = null;
      target.list = null;
      target.line = null;
      target.statusBar = null;
    }
  }
}
