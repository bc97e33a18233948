/*
 * Binds the views of ReservationFragment's layout to its fields and routes their clicks and text
 * changes to its handler methods. bind looks up each required view by id, casts it into the
 * matching field, and attaches debounced click listeners and TextWatchers that call back into the
 * fragment. Each view that gets a listener, and each watcher, is also stored in an InnerUnbinder.
 * That unbinder is returned so a single unbind() call can detach the same listeners and null the
 * fields. bind must run after the layout is inflated, and unbind at most once after it.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ReservationFragment$$ViewBinder<T extends com.taldetor.jzhf.ui.newhouse.ReservationFragment>
    implements ViewBinder<T> {

  /**
   * Returns the unbinder the fragment must keep; findRequiredView fails with the given description
   * text when an id is absent from source.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view and watcher can be recorded on
    // it as it is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTxtEstimatePrice = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.txt_estimate_price, "field 'mTxtEstimatePrice'"),
        R.id.txt_estimate_price, "field 'mTxtEstimatePrice'");
    target.mTxtTakeCarPhone = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.txt_take_car_phone, "field 'mTxtTakeCarPhone'"),
        R.id.txt_take_car_phone, "field 'mTxtTakeCarPhone'");
    View view;
    // One lookup serves the field, the click handler and the text watcher, so the description
    // names all three bindings.
    view = (View) finder.findRequiredView(source, R.id.txt_outset_location,
        "field 'mTxtOutsetLocation', method 'onSetOutsetLocation', and method 'onOutsetLocationChanged'");
    target.mTxtOutsetLocation = (TextView) finder.castView(view, R.id.txt_outset_location, "field 'mTxtOutsetLocation'");
    unbinder.txtOutsetLocation = view;
    // The debouncing listener collapses rapid repeated clicks, so a double tap opens the location
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSetOutsetLocation();
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.txtOutsetLocationTextWatcher = new TextWatcher() {
      // Fires on every change, including setText from code, so text filled in programmatically
      // also updates the fragment's take-car flags.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onOutsetLocationChanged();
      }

      @Override public void afterTextChanged(Editable p0) {

      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }
    });
    // Same three-way binding as the outset field: field, click to pick a destination, and a
    // watcher for its text.
    view = (View) finder.findRequiredView(source, R.id.txt_destination_location,
        "field 'mTxtDestinationLocation', method 'onSelectDestinationLocation', and method 'onDestinationLocationChanged'");
    target.mTxtDestinationLocation = (TextView) finder.castView(view, R.id.txt_destination_location,
        "field 'mTxtDestinationLocation'");
    unbinder.txtDestinationLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectDestinationLocation();
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.txtDestinationLocationTextWatcher = new TextWatcher() {
      // Lets the fragment set or clear its destination flag whenever the destination text changes.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDestinationLocationChanged();
      }

      @Override public void afterTextChanged(Editable p0) {

      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }
    });
    // The button gets a field and a click handler but no watcher, so only its click listener needs
    // clearing later.
    view = (View) finder.findRequiredView(source, R.id.btn_take_car,
        "field 'mBtnTakeCar' and method 'callTakeCar'");
    target.mBtnTakeCar = (Button) finder.castView(view, R.id.btn_take_car, "field 'mBtnTakeCar'");
    unbinder.btnTakeCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callTakeCar();
      }
    });
    // The time label opens the picker on click; its watcher reports every time the picker writes a
    // new departure label.
    view = (View) finder.findRequiredView(source, R.id.txt_select_time,
        "field 'txtSelectTime', method 'onSelectGoTime', and method 'onDepartureTimeChanged'");
    target.txtSelectTime = (TextView) finder.castView(view, R.id.txt_select_time, "field 'txtSelectTime'");
    unbinder.txtSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectGoTime();
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.txtSelectTimeTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDepartureTimeChanged();
      }

      @Override public void afterTextChanged(Editable p0) {

      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }
    });
    target.mEditExtraInfo = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_extra_info, "field 'mEditExtraInfo'"), R.id.edit_extra_info, "field 'mEditExtraInfo'");
    // This button is bound only to a method, with no field on the target, so it is kept just so
    // unbind can remove its listener.
    view = (View) finder.findRequiredView(source, R.id.btn_change_phone, "method 'changePhone'");
    unbinder.btnChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePhone();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the exact listener-bearing views and watcher instances that
   * bind attached.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.newhouse.ReservationFragment>
      implements Unbinder {
    private T target;

    View txtOutsetLocation;

    View txtDestinationLocation;

    View btnTakeCar;

    View txtSelectTime;

    View btnChangePhone;

    /**
     * Watchers are kept because removeTextChangedListener needs the same instance that was added.
     */
    TextWatcher txtOutsetLocationTextWatcher;

    TextWatcher txtDestinationLocationTextWatcher;

    TextWatcher txtSelectTimeTextWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is nulled after the first, making unbinding a one-time
     * operation.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches click listeners and watchers from the stored views and nulls every field bind
     * assigned on the target.
     */
    protected void unbind(final T target) {
      target.mTxtEstimatePrice = null;
      target.mTxtTakeCarPhone = null;
      txtOutsetLocation.setOnClickListener(null);
      ((TextView) txtOutsetLocation).removeTextChangedListener(txtOutsetLocationTextWatcher);
      target.mTxtOutsetLocation = null;
      txtDestinationLocation.setOnClickListener(null);
      ((TextView) txtDestinationLocation).removeTextChangedListener(txtDestinationLocationTextWatcher);
      target.mTxtDestinationLocation = null;
      btnTakeCar.setOnClickListener(null);
      target.mBtnTakeCar = null;
      txtSelectTime.setOnClickListener(null);
      ((TextView) txtSelectTime).removeTextChangedListener(txtSelectTimeTextWatcher);
      target.txtSelectTime = null;
      target.mEditExtraInfo = null;
      btnChangePhone.setOnClickListener(null);
    }
  }
}
