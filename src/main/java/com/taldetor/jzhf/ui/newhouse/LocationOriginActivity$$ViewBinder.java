/*
 * Wires the activity's views to its fields through ButterKnife. bind looks up each required view
 * by id in source, casts it to the field's type and stores it on target. It also attaches
 * debounced click listeners to the search bar and the move-to-current button. It returns an
 * InnerUnbinder that keeps those two clickable views, so that unbind can detach their listeners
 * and null every field bound here. bind runs before unbind, and unbind may run only once.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.taldetor.jzhf.R;

/**
 * Generic over T so that a subclass of the activity is bound with the same lookups; the activity's
 * fields are package-private, which lets this class in the same package assign them directly.
 */
public class LocationOriginActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.newhouse.LocationOriginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.toolbar_container, "field 'toolbarContainer'");
    target.toolbarContainer = finder.castView(view, R.id.toolbar_container, "field 'toolbarContainer'");
    view = finder.findRequiredView(source, R.id.text_poi_search, "field 'textPoiSearch'");
    target.textPoiSearch = finder.castView(view, R.id.text_poi_search, "field 'textPoiSearch'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    unbinder.editSearchView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mMapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.img_current_location, "field 'imgCurrentLocation'");
    target.imgCurrentLocation = finder.castView(view, R.id.img_current_location, "field 'imgCurrentLocation'");
    view = finder.findRequiredView(source, R.id.img_moveto_current, "field 'imgMovetoCurrent' and method 'onClick'");
    target.imgMovetoCurrent = finder.castView(view, R.id.img_moveto_current, "field 'imgMovetoCurrent'");
    unbinder.imgMovetoCurrentView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMLPLoading, "field 'ivMLPLoading'");
    target.ivMLPLoading = finder.castView(view, R.id.ivMLPLoading, "field 'ivMLPLoading'");
    view = finder.findRequiredView(source, R.id.lvPoiList, "field 'lvAroundPoi'");
    target.lvAroundPoi = finder.castView(view, R.id.lvPoiList, "field 'lvAroundPoi'");
    view = finder.findRequiredView(source, R.id.layout_location, "field 'layoutLocation'");
    target.layoutLocation = finder.castView(view, R.id.layout_location, "field 'layoutLocation'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.newhouse.LocationOriginActivity> implements Unbinder {
    private T target;

    View editSearchView;

    View imgMovetoCurrentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching views already released; target is
      // nulled only after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbarTitle = null;
      target.toolbarActionbar = null;
      target.toolbarContainer = null;
      target.textPoiSearch = null;
      // Listeners are removed from the views kept by bind, because the anonymous listeners capture
      // target and would otherwise still call into the activity after its fields are nulled.
      editSearchView.setOnClickListener(null);
      target.editSearch = null;
      target.mMapView = null;
      target.imgCurrentLocation = null;
      imgMovetoCurrentView.setOnClickListener(null);
      target.imgMovetoCurrent = null;
      target.ivMLPLoading = null;
      target.lvAroundPoi = null;
      target.layoutLocation = null;
    }
  }
}
