/*
 * Connects LocationInformationActivity to its layout. bind looks up the map view and two text
 * views by id and stores them in the activity's fields, then attaches debounced click listeners
 * that call move and navigation. The two clickable views are kept on the returned unbinder, which
 * later nulls the activity fields and detaches those listeners. unbind may run only once.
 */
package com.taldetor.jzhf.yunxin.ui.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.taldetor.jzhf.R;

public class LocationInformationActivity$$ViewBinder<T extends LocationInformationActivity> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LocationInformationActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_build_name, "field 'mTvBuildName'");
    target.mTvBuildName = finder.castView(view, R.id.tv_build_name, "field 'mTvBuildName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.img_moveto_current, "method 'move'");
    // The view is kept on the unbinder so its click listener can be removed during unbind.
    unbinder.imgMoveToCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.move();
      }
    });
    view = finder.findRequiredView(source, R.id.img_navigation, "method 'navigation'");
    unbinder.imgNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigation();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LocationInformationActivity> implements Unbinder {
    private T target;

    View imgMoveToCurrent;

    View imgNavigation;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // target doubles as a used-once flag: it is cleared after the first unbind, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMapView = null;
      target.mTvBuildName = null;
      target.mTvAddress = null;

      imgMoveToCurrent.setOnClickListener(null);
      imgNavigation.setOnClickListener(null);
    }
  }
}
