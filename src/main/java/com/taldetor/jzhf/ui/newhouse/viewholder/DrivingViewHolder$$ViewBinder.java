/*
 * Binds the four text fields of a DrivingViewHolder to views found in a layout and clears them on
 * unbind. bind resolves and converts each id in turn and then returns an InnerUnbinder over the
 * same target. That unbinder nulls the four fields and its own target reference.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class DrivingViewHolder$$ViewBinder<T extends DrivingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Handed back only after all four lookups succeed. If one throws, the fields set before it
    // remain.
    DrivingViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txt_driving_dist, "field 'mTxtDrivingDist'");
    target.mTxtDrivingDist = finder.castView(view, R.id.txt_driving_dist, "field 'mTxtDrivingDist'");
    view = finder.findRequiredView(source, R.id.txt_driving_duration, "field 'mTxtDrivingDuration'");
    target.mTxtDrivingDuration = finder.castView(view, R.id.txt_driving_duration, "field 'mTxtDrivingDuration'");
    view = finder.findRequiredView(source, R.id.txt_money_integer, "field 'mTxtMoneyInteger'");
    target.mTxtMoneyInteger = finder.castView(view, R.id.txt_money_integer, "field 'mTxtMoneyInteger'");
    view = finder.findRequiredView(source, R.id.txt_money_float, "field 'mTxtMoneyFloat'");
    target.mTxtMoneyFloat = finder.castView(view, R.id.txt_money_float, "field 'mTxtMoneyFloat'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DrivingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails here, because the target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Has to clear the same four fields that bind assigns.
     */
    protected void unbind(T target) {
      target.mTxtDrivingDist = null;
      target.mTxtDrivingDuration = null;
      target.mTxtMoneyInteger = null;
      target.mTxtMoneyFloat = null;
    }
  }
}
