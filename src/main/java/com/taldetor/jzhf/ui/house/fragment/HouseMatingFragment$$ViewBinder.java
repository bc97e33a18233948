/*
 * Binds the house facilities fragment's prompt text view and eight check boxes, and routes every
 * check change on those boxes to the fragment's onDecorateSelect. bind looks up each view by id,
 * casts it into the fragment field, records the same view in the unbinder and attaches a listener
 * that forwards the button and its new state. The returned InnerUnbinder reverses this once: it
 * detaches each listener and nulls the fields, and a second unbind throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HouseMatingFragment$$ViewBinder<T extends HouseMatingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each check box can be stored in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txt_robot_alert, "field 'mTxtRobotAlert'");
    target.mTxtRobotAlert = finder.castView(view, R.id.txt_robot_alert, "field 'mTxtRobotAlert'");
    // The description names both the field and the handler method, so a missing id reports which
    // binding it broke.
    view = finder.findRequiredView(source, R.id.check_bb, "field 'mCheckBb' and method 'onDecorateSelect'");
    target.mCheckBb = finder.castView(view, R.id.check_bb, "field 'mCheckBb'");
    // Keeping the view in the unbinder lets unbind detach the listener from the view itself
    // without going through the fragment field, which unbind nulls.
    unbinder.checkBbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            // Fires on every change of checked state, including setChecked(true) calls made from
            // the fragment's own initialization, not only on user taps.
            target.onDecorateSelect(button, checked);
          }
        });
    view = finder.findRequiredView(source, R.id.check_water_heater, "field 'mCheckWaterHeater' and method 'onDecorateSelect'");
    target.mCheckWaterHeater = finder.castView(view, R.id.check_water_heater, "field 'mCheckWaterHeater'");
    unbinder.checkWaterHeaterView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onDecorateSelect(button, checked);
          }
        });
    view = finder.findRequiredView(source, R.id.check_washer, "field 'mCheckWasher' and method 'onDecorateSelect'");
    target.mCheckWasher = finder.castView(view, R.id.check_washer, "field 'mCheckWasher'");
    unbinder.checkWasherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onDecorateSelect(button, checked);
          }
        });
    view = finder.findRequiredView(source, R.id.check_icebox, "field 'mCheckIcebox' and method 'onDecorateSelect'");
    target.mCheckIcebox = finder.castView(view, R.id.check_icebox, "field 'mCheckIcebox'");
    unbinder.checkIceboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onDecorateSelect(button, checked);
          }
        });
    view = finder.findRequiredView(source, R.id.check_aircon, "field 'mCheckAircon' and method 'onDecorateSelect'");
    target.mCheckAircon = finder.castView(view, R.id.check_aircon, "field 'mCheckAircon'");
    unbinder.checkAirconView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onDecorateSelect(button, checked);
          }
        });
    view = finder.findRequiredView(source, R.id.check_chest, "field 'mCheckChest' and method 'onDecorateSelect'");
    target.mCheckChest = finder.castView(view, R.id.check_chest, "field 'mCheckChest'");
    unbinder.checkChestView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onDecorateSelect(button, checked);
          }
        });
    view = finder.findRequiredView(source, R.id.check_kitchen, "field 'mCheckKitchen' and method 'onDecorateSelect'");
    target.mCheckKitchen = finder.castView(view, R.id.check_kitchen, "field 'mCheckKitchen'");
    unbinder.checkKitchenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onDecorateSelect(button, checked);
          }
        });
    view = finder.findRequiredView(source, R.id.check_heating, "field 'mCheckHeating' and method 'onDecorateSelect'");
    target.mCheckHeating = finder.castView(view, R.id.check_heating, "field 'mCheckHeating'");
    unbinder.checkHeatingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onDecorateSelect(button, checked);
          }
        });
    // All nine views are bound by now, and all eight check boxes forward to the same handler,
    // which tells them apart only by the button passed in.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment and the eight check box views needed to undo bind.
   */
  protected static class InnerUnbinder<T extends HouseMatingFragment> implements Unbinder {
    private T target;

    /**
     * Each of these eight fields holds the check box found for the matching id; bind sets it and
     * only unbind(T) reads it.
     */
    View checkBbView;

    View checkWaterHeaterView;

    View checkWasherView;

    View checkIceboxView;

    View checkAirconView;

    View checkChestView;

    View checkKitchenView;

    View checkHeatingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target is what makes a later unbind call fail the guard above.
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, so check changes on the old views no
     * longer reach the fragment after unbind.
     */
    protected void unbind(T target) {
      target.mTxtRobotAlert = null;
      ((CompoundButton) checkBbView).setOnCheckedChangeListener(null);
      target.mCheckBb = null;
      ((CompoundButton) checkWaterHeaterView).setOnCheckedChangeListener(null);
      target.mCheckWaterHeater = null;
      ((CompoundButton) checkWasherView).setOnCheckedChangeListener(null);
      target.mCheckWasher = null;
      ((CompoundButton) checkIceboxView).setOnCheckedChangeListener(null);
      target.mCheckIcebox = null;
      ((CompoundButton) checkAirconView).setOnCheckedChangeListener(null);
      target.mCheckAircon = null;
      ((CompoundButton) checkChestView).setOnCheckedChangeListener(null);
      target.mCheckChest = null;
      ((CompoundButton) checkKitchenView).setOnCheckedChangeListener(null);
      target.mCheckKitchen = null;
      ((CompoundButton) checkHeatingView).setOnCheckedChangeListener(null);
      target.mCheckHeating = null;
    }
  }
}
