/*
 * Binds BuildLocationActivity's map view and save action view from a source by id, failing if
 * either is missing. It returns an unbinder whose unbind nulls both fields; a second unbind throws
 * IllegalStateException because the stored target has already been cleared.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class BuildLocationActivity$$ViewBinder<T extends BuildLocationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mapView = finder.castView(finder.<View>findRequiredView(source, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'");
    // The save action is kept as a plain View, so no cast is needed.
    target.mSctionSave = finder.findRequiredView(source, R.id.action_save, "field 'mSctionSave'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BuildLocationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.mapView = null;
      target.mSctionSave = null;
    }
  }
}
