/*
 * Butter Knife binder for HouseDetailLeaseDesc1ViewHolder. bind looks up seven ids in the source
 * in a fixed order, including the house year and building name views, casts each one to TextView
 * and assigns it to the matching public field. A required view that is absent, or is not a
 * TextView, makes the Finder throw with the field description, and no unbinder is returned. The
 * InnerUnbinder it returns nulls the same seven fields once and then forgets the target.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HouseDetailLeaseDesc1ViewHolder$$ViewBinder<T extends com.taldetor.jzhf.ui.house.viewholder.HouseDetailLeaseDesc1ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup, but handed back only if all seven lookups and casts succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_decoration, "field 'mTvDecoration'");
    target.mTvDecoration = finder.<TextView>castView(view, R.id.tv_decoration, "field 'mTvDecoration'");
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'mTvFloor'");
    target.mTvFloor = finder.<TextView>castView(view, R.id.tv_floor, "field 'mTvFloor'");
    view = finder.findRequiredView(source, R.id.tv_house_year, "field 'mTvHouseYear'");
    target.mTvHouseYear = finder.<TextView>castView(view, R.id.tv_house_year, "field 'mTvHouseYear'");
    view = finder.findRequiredView(source, R.id.tv_orientation, "field 'mTvOrientation'");
    target.mTvOrientation = finder.<TextView>castView(view, R.id.tv_orientation, "field 'mTvOrientation'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
    target.mTvPayType = finder.<TextView>castView(view, R.id.tv_pay_type, "field 'mTvPayType'");
    view = finder.findRequiredView(source, R.id.tv_cash_pledge, "field 'mTvCashPledge'");
    target.mTvCashPledge = finder.<TextView>castView(view, R.id.tv_cash_pledge, "field 'mTvCashPledge'");
    view = finder.findRequiredView(source, R.id.tv_build_name, "field 'mTvBuildName'");
    target.mTvBuildName = finder.<TextView>castView(view, R.id.tv_build_name, "field 'mTvBuildName'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass can supply an unbinder that also clears fields it adds itself.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.house.viewholder.HouseDetailLeaseDesc1ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind; once target is null, any further call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as used, and it no longer keeps the holder
      // reachable.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvDecoration = null;
      target.mTvFloor = null;
      target.mTvHouseYear = null;
      target.mTvOrientation = null;
      target.mTvPayType = null;
      target.mTvCashPledge = null;
      target.mTvBuildName = null;
    }
  }
}
