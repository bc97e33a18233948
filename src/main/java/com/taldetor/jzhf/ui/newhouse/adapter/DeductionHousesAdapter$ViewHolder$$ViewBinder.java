/*
 * Connects the seven view fields of a DeductionHousesAdapter.ViewHolder to the views with matching
 * ids inside an inflated row, and clears them again on demand. bind looks each view up in source
 * through the Finder, casts it to the field's type and stores it on the target. It then returns an
 * InnerUnbinder holding that target, and calling unbind on it once nulls every field again.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class DeductionHousesAdapter$ViewHolder$$ViewBinder<T extends DeductionHousesAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass overriding createUnbinder can
    // supply its own unbind step.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A required lookup: if the row has no view with this id, the Finder fails and names the field
    // in the description instead of returning null.
    view = finder.findRequiredView(source, R.id.iv_houses_image, "field 'ivHousesImage'");
    target.ivHousesImage = finder.castView(view, R.id.iv_houses_image, "field 'ivHousesImage'");
    view = finder.findRequiredView(source, R.id.text_houses_name, "field 'textHousesName'");
    target.textHousesName = finder.castView(view, R.id.text_houses_name, "field 'textHousesName'");
    view = finder.findRequiredView(source, R.id.text_houses_price, "field 'textHousesPrice'");
    target.textHousesPrice = finder.castView(view, R.id.text_houses_price, "field 'textHousesPrice'");
    view = finder.findRequiredView(source, R.id.text_hosue_address, "field 'textHosueAddress'");
    target.textHosueAddress = finder.castView(view, R.id.text_hosue_address, "field 'textHosueAddress'");
    view = finder.findRequiredView(source, R.id.rl_houses_info, "field 'rlHousesInfo'");
    target.rlHousesInfo = finder.castView(view, R.id.rl_houses_info, "field 'rlHousesInfo'");
    view = finder.findRequiredView(source, R.id.text_houses_discount, "field 'textHousesDiscount'");
    target.textHousesDiscount = finder.castView(view, R.id.text_houses_discount, "field 'textHousesDiscount'");
    view = finder.findRequiredView(source, R.id.text_end_time, "field 'textEndTime'");
    target.textEndTime = finder.castView(view, R.id.text_end_time, "field 'textEndTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DeductionHousesAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws rather than clearing
      // a holder that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivHousesImage = null;
      target.textHousesName = null;
      target.textHousesPrice = null;
      target.textHosueAddress = null;
      target.rlHousesInfo = null;
      target.textHousesDiscount = null;
      target.textEndTime = null;
    }
  }
}
