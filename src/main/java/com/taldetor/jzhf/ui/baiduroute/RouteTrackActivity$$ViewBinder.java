/*
 * Connects RouteTrackActivity to its layout. bind looks up each required view in source by
 * resource id, casts it to the type of the matching activity field and stores it. It then attaches
 * debounced click listeners and text watchers that forward to the activity's handler methods. Each
 * view given a listener is also kept in an InnerUnbinder, which bind returns; calling its unbind
 * once later clears those listeners and sets every bound field back to null. bind must run after
 * the activity's layout exists, since a missing id makes the lookup fail.
 */
package com.taldetor.jzhf.ui.baiduroute;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.newhouse.widget.WaveView;
import com.taldetor.jzhf.ui.widget.DragView;

/**
 * Generic over T so the same binder also serves subclasses of RouteTrackActivity; because fields
 * and handlers are assigned and called directly from this class, none of them can be private.
 */
public class RouteTrackActivity$$ViewBinder<T extends RouteTrackActivity> implements ViewBinder<T> {

  /**
   * Lookups run in order, so a failing one stops bind with an exception and leaves the earlier
   * fields already assigned. The string passed with each lookup names the field and handler
   * methods, so the failure message points to what needed that id.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each listener-bearing view can be recorded in it as it is bound; the
    // createUnbinder hook decides its concrete type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch variable reused for the views that need both a field and listeners, so one lookup
    // serves both.
    View view;
    target.mMapView = finder.castView((View) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
    // Fields declared as plain View skip castView and take the found view directly.
    target.mLayoutRipple = finder.findRequiredView(source, R.id.layout_ripple, "field 'mLayoutRipple'");
    target.mLayoutOrigin = finder.findRequiredView(source, R.id.layout_origin, "field 'mLayoutOrigin'");
    target.mViewWave = finder.castView((View) finder.findRequiredView(source, R.id.view_wave, "field 'mViewWave'"), R.id.view_wave, "field 'mViewWave'");
    target.mTxtChronometer = finder.castView((View) finder.findRequiredView(source, R.id.txt_chronometer, "field 'mTxtChronometer'"), R.id.txt_chronometer, "field 'mTxtChronometer'");
    target.mTvCallTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_tips, "field 'mTvCallTips'"), R.id.tv_call_tips, "field 'mTvCallTips'");
    target.mStubDriverInfo = finder.castView((View) finder.findRequiredView(source, R.id.stub_driver_info, "field 'mStubDriverInfo'"), R.id.stub_driver_info, "field 'mStubDriverInfo'");
    target.imgLocation = finder.castView((View) finder.findRequiredView(source, R.id.img_location, "field 'imgLocation'"), R.id.img_location, "field 'imgLocation'");
    target.layoutPoint = finder.castView((View) finder.findRequiredView(source, R.id.layout_point, "field 'layoutPoint'"), R.id.layout_point, "field 'layoutPoint'");
    target.viewCenter = finder.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    target.textOrigin = finder.castView((View) finder.findRequiredView(source, R.id.text_origin, "field 'textOrigin'"), R.id.text_origin, "field 'textOrigin'");
    target.imgCurrentLocation = finder.castView((View) finder.findRequiredView(source, R.id.img_current_location, "field 'imgCurrentLocation'"), R.id.img_current_location, "field 'imgCurrentLocation'");
    target.layoutOriginPoint = finder.castView((View) finder.findRequiredView(source, R.id.layout_origin_point, "field 'layoutOriginPoint'"), R.id.layout_origin_point, "field 'layoutOriginPoint'");
    target.viewCenterTwo = finder.findRequiredView(source, R.id.view_center_two, "field 'viewCenterTwo'");
    // One lookup feeds the field, the click listener and the text watcher below.
    view = finder.findRequiredView(source, R.id.text_selecter_origin, "field 'textSelecterOrigin', method 'onClick', and method 'onOriginLocationChanged'");
    target.textSelecterOrigin = finder.castView(view, R.id.text_selecter_origin, "field 'textSelecterOrigin'");
    // Kept so unbind can detach the listeners through the view itself, independent of the target
    // field.
    unbinder.textSelecterOriginView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Most clickable views here route to this same onClick, so it gets the clicked view p0 to
        // tell them apart.
        target.onClick(p0);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable p0) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onOriginLocationChanged();
      }
    });
    // Same pairing as the origin view: clicks go to onClick, text changes go to
    // onTerminalLocationChanged.
    view = finder.findRequiredView(source, R.id.text_selecter_terminal, "field 'textSelecterTerminal', method 'onClick', and method 'onTerminalLocationChanged'");
    target.textSelecterTerminal = finder.castView(view, R.id.text_selecter_terminal, "field 'textSelecterTerminal'");
    unbinder.textSelecterTerminalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable p0) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTerminalLocationChanged();
      }
    });
    target.layoutSelecterSite = finder.castView((View) finder.findRequiredView(source, R.id.layout_selecter_site, "field 'layoutSelecterSite'"), R.id.layout_selecter_site, "field 'layoutSelecterSite'");
    target.mLayoutFreeCar = finder.castView((View) finder.findRequiredView(source, R.id.layout_free_car, "field 'mLayoutFreeCar'"), R.id.layout_free_car, "field 'mLayoutFreeCar'");
    // The views bound from here on get click listeners but no text watchers; each one is stored in
    // the unbinder so its listener can be removed.
    view = finder.findRequiredView(source, R.id.btn_call_car, "field 'btnCallCar' and method 'onClick'");
    target.btnCallCar = finder.castView(view, R.id.btn_call_car, "field 'btnCallCar'");
    unbinder.btnCallCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textPriceCar = finder.castView((View) finder.findRequiredView(source, R.id.text_price_car, "field 'textPriceCar'"), R.id.text_price_car, "field 'textPriceCar'");
    view = finder.findRequiredView(source, R.id.text_aim_build, "field 'textAimBuild' and method 'onClick'");
    target.textAimBuild = finder.castView(view, R.id.text_aim_build, "field 'textAimBuild'");
    unbinder.textAimBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_car_detail, "field 'btnCallCarDetail' and method 'onClick'");
    target.btnCallCarDetail = finder.castView(view, R.id.btn_call_car_detail, "field 'btnCallCarDetail'");
    unbinder.btnCallCarDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutWaitCallCar = finder.castView((View) finder.findRequiredView(source, R.id.layout_wait_call_car, "field 'layoutWaitCallCar'"), R.id.layout_wait_call_car, "field 'layoutWaitCallCar'");
    target.mLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'"), R.id.linearLayout, "field 'mLinearLayout'");
    target.mRelativeBackLocation = finder.castView((View) finder.findRequiredView(source, R.id.relative_back_location, "field 'mRelativeBackLocation'"), R.id.relative_back_location, "field 'mRelativeBackLocation'");
    view = finder.findRequiredView(source, R.id.btn_reset_location_select, "field 'btnResetLocationSelect' and method 'onClick'");
    target.btnResetLocationSelect = finder.castView(view, R.id.btn_reset_location_select, "field 'btnResetLocationSelect'");
    unbinder.btnResetLocationSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset_location_wait, "field 'btnResetLocationWait' and method 'onClick'");
    target.btnResetLocationWait = finder.castView(view, R.id.btn_reset_location_wait, "field 'btnResetLocationWait'");
    unbinder.btnResetLocationWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutWaitCarInfo = finder.castView((View) finder.findRequiredView(source, R.id.layout_wait_car_info, "field 'layoutWaitCarInfo'"), R.id.layout_wait_car_info, "field 'layoutWaitCarInfo'");
    target.mStubNotificationTip = finder.castView((View) finder.findRequiredView(source, R.id.stub_notification_tip, "field 'mStubNotificationTip'"), R.id.stub_notification_tip, "field 'mStubNotificationTip'");
    target.mProFresh = finder.castView((View) finder.findRequiredView(source, R.id.pro_fresh, "field 'mProFresh'"), R.id.pro_fresh, "field 'mProFresh'");
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // Both drag views forward clicks to gotoSafeActivity instead of onClick.
    view = finder.findRequiredView(source, R.id.drag_view1, "field 'dragView1' and method 'gotoSafeActivity'");
    target.dragView1 = finder.castView(view, R.id.drag_view1, "field 'dragView1'");
    unbinder.dragView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoSafeActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drag_view2, "field 'dragView2' and method 'gotoSafeActivity'");
    target.dragView2 = finder.castView(view, R.id.drag_view2, "field 'dragView2'");
    unbinder.dragView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoSafeActivity(p0);
      }
    });
    // The activity has no field for this button: the view is held only by the unbinder, which is
    // the only path to clear its listener later.
    view = finder.findRequiredView(source, R.id.ibtn_back_location, "method 'onClick'");
    unbinder.ibtnBackLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this to release the bindings; the listeners capture target, so while
    // they stay attached the views keep referencing the activity.
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return its own InnerUnbinder subclass with extra
   * views to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until it is released, plus each view that received a listener in bind.
   */
  protected static class InnerUnbinder<T extends RouteTrackActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private T target;

    /**
     * Package-private slots filled directly by bind, one for each view that got a listener.
     */
    View textSelecterOriginView;

    View textSelecterTerminalView;

    View btnCallCarView;

    View textAimBuildView;

    View btnCallCarDetailView;

    View btnResetLocationSelectView;

    View btnResetLocationWaitView;

    View dragView1View;

    View dragView2View;

    View ibtnBackLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use check cannot be skipped: a second call throws IllegalStateException,
     * and the target reference is dropped only after its fields are cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears listeners through the stored views and nulls each field on target; an overriding
     * version can call this and then clear its own fields.
     */
    protected void unbind(T target) {
      target.mMapView = null;
      target.mLayoutRipple = null;
      target.mLayoutOrigin = null;
      target.mViewWave = null;
      target.mTxtChronometer = null;
      target.mTvCallTips = null;
      target.mStubDriverInfo = null;
      target.imgLocation = null;
      target.layoutPoint = null;
      target.viewCenter = null;
      target.textOrigin = null;
      target.imgCurrentLocation = null;
      target.layoutOriginPoint = null;
      target.viewCenterTwo = null;
      // The listener is cleared through the stored view, because the target field is set to null
      // right after.
      textSelecterOriginView.setOnClickListener(null);
      ((TextView) textSelecterOriginView).addTextChangedListener(null);
      target.textSelecterOrigin = null;
      textSelecterTerminalView.setOnClickListener(null);
      ((TextView) textSelecterTerminalView).addTextChangedListener(null);
      target.textSelecterTerminal = null;
      target.layoutSelecterSite = null;
      target.mLayoutFreeCar = null;
      btnCallCarView.setOnClickListener(null);
      target.btnCallCar = null;
      target.textPriceCar = null;
      textAimBuildView.setOnClickListener(null);
      target.textAimBuild = null;
      btnCallCarDetailView.setOnClickListener(null);
      target.btnCallCarDetail = null;
      target.layoutWaitCallCar = null;
      target.mLinearLayout = null;
      target.mRelativeBackLocation = null;
      btnResetLocationSelectView.setOnClickListener(null);
      target.btnResetLocationSelect = null;
      btnResetLocationWaitView.setOnClickListener(null);
      target.btnResetLocationWait = null;
      target.layoutWaitCarInfo = null;
      target.mStubNotificationTip = null;
      target.mProFresh = null;
      target.statusBar = null;
      dragView1View.setOnClickListener(null);
      target.dragView1 = null;
      dragView2View.setOnClickListener(null);
      target.dragView2 = null;
      // This button has no target field, so only its listener is cleared.
      ibtnBackLocationView.setOnClickListener(null);
    }
  }
}
