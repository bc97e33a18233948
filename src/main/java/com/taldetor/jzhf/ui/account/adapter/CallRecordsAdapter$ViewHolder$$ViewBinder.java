/*
 * Binds the five views of one call-record row holder to its fields by resource id and returns an
 * unbinder that clears them. bind fetches each view with findRequiredView and casts it with
 * castView. InnerUnbinder keeps the holder until one unbind call nulls the same five fields.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class CallRecordsAdapter$ViewHolder$$ViewBinder<T extends CallRecordsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built through the overridable createUnbinder, so a subclass can return an unbinder for extra
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used only in the error raised when the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_buildDesc, "field 'mTvBuildDesc'");
    target.mTvBuildDesc = finder.castView(view, R.id.tv_buildDesc, "field 'mTvBuildDesc'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_minutes, "field 'mTvMinutes'");
    target.mTvMinutes = finder.castView(view, R.id.tv_minutes, "field 'mTvMinutes'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallRecordsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all five fields assigned in bind.
     */
    protected void unbind(T target) {
      target.mIcon = null;
      target.mTvName = null;
      target.mTvBuildDesc = null;
      target.mTvTime = null;
      target.mTvMinutes = null;
    }
  }
}
