/*
 * Binds the five view fields of a NearbyMatingAdapter.ViewHolder to views found by resource id in
 * a row layout, and returns an Unbinder that nulls them again. Each lookup uses findRequiredView,
 * so binding stops with an error naming the field if the layout lacks that id; castView then
 * converts the view to the field's type. The unbinder takes a single unbind call, after which it
 * drops its target.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;

public class NearbyMatingAdapter$ViewHolder$$ViewBinder<T extends NearbyMatingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.linear_station_info, "field 'mLinearStationInfo'");
    target.mLinearStationInfo = finder.castView(view, R.id.linear_station_info, "field 'mLinearStationInfo'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayoutInfo'");
    target.mFlowLayoutInfo = finder.castView(view, R.id.flow_layout, "field 'mFlowLayoutInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NearbyMatingAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared only after its fields, so a repeat call sees null here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
      target.mLinearStationInfo = null;
      target.mTvAddress = null;
      target.mTvDistance = null;
      target.mFlowLayoutInfo = null;
    }
  }
}
