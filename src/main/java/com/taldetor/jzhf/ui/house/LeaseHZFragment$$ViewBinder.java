/*
 * Connects LeaseHZFragment to the views of its inflated layout. bind looks up each required view
 * by id, casts it into the matching fragment field, and attaches text watchers, click listeners or
 * checked-change listeners that forward input to the fragment's handler methods. Every view that
 * gets a listener, and every TextWatcher created, is also recorded in the InnerUnbinder that bind
 * returns. A later unbind on that object detaches those same listener objects and nulls the
 * fragment's view fields, so bind runs once per inflated view and unbind once after it; a second
 * unbind throws.
 */
package com.taldetor.jzhf.ui.house;

import android.support.annotation.CallSuper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;

/**
 * The bound T lets one binder serve LeaseHZFragment and its subclasses; the ViewBinder contract is
 * a single bind call per view that returns the Unbinder for that binding.
 */
public class LeaseHZFragment$$ViewBinder<T extends com.taldetor.jzhf.ui.house.LeaseHZFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and filled in as each view is bound, so its fields mirror
    // exactly the listeners attached below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception quoting this description when the id is absent from
    // source, and castView fails the same way when the view is not an EditText, so a layout
    // mismatch surfaces at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.edit_room, "field 'editRoom' and method 'editRoomWatcher'");
    target.editRoom = (EditText) finder.castView(view, R.id.edit_room, "field 'editRoom'");
    // Kept so unbind can reach the view again; the watcher is stored as well, because
    // removeTextChangedListener removes only the exact instance that was added.
    unbinder.editRoomView = view;
    ((TextView) view).addTextChangedListener(unbinder.editRoomTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards; its four arguments reach editRoomWatcher unchanged, and the
        // fragment decides from start, before and count which edit happened. beforeTextChanged and
        // afterTextChanged are empty.
        target.editRoomWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // editHall, editToilet, editFloor and editFloorAll follow the same pattern as editRoom, each
    // with its own watcher instance stored for removal.
    view = finder.findRequiredView(source, R.id.edit_hall, "field 'editHall' and method 'editHallWatcher'");
    target.editHall = (EditText) finder.castView(view, R.id.edit_hall, "field 'editHall'");
    unbinder.editHallView = view;
    ((TextView) view).addTextChangedListener(unbinder.editHallTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editHallWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_toilet, "field 'editToilet' and method 'editToiletWatcher'");
    target.editToilet = (EditText) finder.castView(view, R.id.edit_toilet, "field 'editToilet'");
    unbinder.editToiletView = view;
    ((TextView) view).addTextChangedListener(unbinder.editToiletTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editToiletWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_floor, "field 'editFloor' and method 'editFloorWatcher'");
    target.editFloor = (EditText) finder.castView(view, R.id.edit_floor, "field 'editFloor'");
    unbinder.editFloorView = view;
    ((TextView) view).addTextChangedListener(unbinder.editFloorTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editFloorWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_floor_all, "field 'editFloorAll' and method 'editFloorAllWatche'");
    target.editFloorAll = (EditText) finder.castView(view, R.id.edit_floor_all, "field 'editFloorAll'");
    unbinder.editFloorAllView = view;
    ((TextView) view).addTextChangedListener(unbinder.editFloorAllTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The handler is called by the exact name editFloorAllWatche that the fragment declares;
        // renaming one side without the other stops this from compiling.
        target.editFloorAllWatche(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // The grid view only gets a field; with no listener, InnerUnbinder keeps no reference to it
    // and unbind just nulls the field.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = (GridViewForScrollView) finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.edit_pay, "field 'editPay' and method 'choosePay'");
    target.editPay = (TextView) finder.castView(view, R.id.edit_pay, "field 'editPay'");
    unbinder.editPayView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // debounced click is still pending release, so a burst of taps reaches choosePay once; every
    // click binding below uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePay();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_house_type, "field 'editHouseType' and method 'chooseHouseType'");
    target.editHouseType = (TextView) finder.castView(view, R.id.edit_house_type, "field 'editHouseType'");
    unbinder.editHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHouseType();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_fitment, "field 'editFitment' and method 'chooseFitment'");
    target.editFitment = (TextView) finder.castView(view, R.id.edit_fitment, "field 'editFitment'");
    unbinder.editFitmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFitment();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_sex, "field 'editSex' and method 'chooseSex'");
    target.editSex = (TextView) finder.castView(view, R.id.edit_sex, "field 'editSex'");
    unbinder.editSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_house, "field 'editHouse' and method 'chooseHouse'");
    target.editHouse = (TextView) finder.castView(view, R.id.edit_house, "field 'editHouse'");
    unbinder.editHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHouse();
      }
    });
    // editPrice, editArea and editName are field-only bindings: lookup and cast happen inline and
    // nothing is recorded in the unbinder.
    target.editPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'"), R.id.edit_price, "field 'editPrice'");
    target.editArea = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_area, "field 'editArea'"), R.id.edit_area, "field 'editArea'");
    target.editName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
    // Phone edits go to phoneEditWatcher with the raw onTextChanged arguments.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone' and method 'phoneEditWatcher'");
    target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    unbinder.editPhoneView = view;
    ((TextView) view).addTextChangedListener(unbinder.editPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.phoneEditWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'textChanged'");
    target.editContent = (EditText) finder.castView(view, R.id.edit_content, "field 'editContent'");
    unbinder.editContentView = view;
    ((TextView) view).addTextChangedListener(unbinder.editContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This watcher drops the callback arguments; textChanged reads editContent's text itself.
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // All eight checkboxes forward to the same onDecorateSelect, passing the CompoundButton that
    // changed so the fragment can tell them apart.
    view = finder.findRequiredView(source, R.id.check_bb, "field 'checkBB' and method 'onDecorateSelect'");
    target.checkBB = (CheckBox) finder.castView(view, R.id.check_bb, "field 'checkBB'");
    unbinder.checkBBView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onDecorateSelect(button, checked);
      }
    });
    view = finder.findRequiredView(source, R.id.check_water_heater, "field 'checkWaterHeater' and method 'onDecorateSelect'");
    target.checkWaterHeater = (CheckBox) finder.castView(view, R.id.check_water_heater, "field 'checkWaterHeater'");
    unbinder.checkWaterHeaterView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onDecorateSelect(button, checked);
      }
    });
    view = finder.findRequiredView(source, R.id.check_washer, "field 'checkWasher' and method 'onDecorateSelect'");
    target.checkWasher = (CheckBox) finder.castView(view, R.id.check_washer, "field 'checkWasher'");
    unbinder.checkWasherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onDecorateSelect(button, checked);
      }
    });
    view = finder.findRequiredView(source, R.id.check_icebox, "field 'checkIcebox' and method 'onDecorateSelect'");
    target.checkIcebox = (CheckBox) finder.castView(view, R.id.check_icebox, "field 'checkIcebox'");
    unbinder.checkIceboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onDecorateSelect(button, checked);
      }
    });
    view = finder.findRequiredView(source, R.id.check_aircon, "field 'checkAircon' and method 'onDecorateSelect'");
    target.checkAircon = (CheckBox) finder.castView(view, R.id.check_aircon, "field 'checkAircon'");
    unbinder.checkAirconView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onDecorateSelect(button, checked);
      }
    });
    view = finder.findRequiredView(source, R.id.check_chest, "field 'checkChest' and method 'onDecorateSelect'");
    target.checkChest = (CheckBox) finder.castView(view, R.id.check_chest, "field 'checkChest'");
    unbinder.checkChestView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onDecorateSelect(button, checked);
      }
    });
    view = finder.findRequiredView(source, R.id.check_kitchen, "field 'checkKitchen' and method 'onDecorateSelect'");
    target.checkKitchen = (CheckBox) finder.castView(view, R.id.check_kitchen, "field 'checkKitchen'");
    unbinder.checkKitchenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onDecorateSelect(button, checked);
      }
    });
    // The field name checkCentralHeating differs from the id check_heating; the description
    // strings carry the field name, so a failed lookup names the Java field.
    view = finder.findRequiredView(source, R.id.check_heating, "field 'checkCentralHeating' and method 'onDecorateSelect'");
    target.checkCentralHeating = (CheckBox) finder.castView(view, R.id.check_heating, "field 'checkCentralHeating'");
    unbinder.checkCentralHeatingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onDecorateSelect(button, checked);
      }
    });
    // authCodeLayout, splitView and authCodeEdit are field-only bindings with nothing to detach
    // later.
    target.authCodeLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.authcode_layout, "field 'authCodeLayout'"), R.id.authcode_layout, "field 'authCodeLayout'");
    // Declared as a plain View, so the looked-up view is assigned without castView.
    target.splitView = (View) finder.findRequiredView(source, R.id.split_view, "field 'splitView'");
    target.authCodeEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editAuthCode, "field 'authCodeEdit'"), R.id.editAuthCode, "field 'authCodeEdit'");
    // The field is getAuthCodeBtn but its unbinder slot is getAuthCodeView, named after the id;
    // unbind uses that slot to clear the click listener.
    view = finder.findRequiredView(source, R.id.getAuthCode, "field 'getAuthCodeBtn' and method 'getAuthCode'");
    target.getAuthCodeBtn = (Button) finder.castView(view, R.id.getAuthCode, "field 'getAuthCodeBtn'");
    unbinder.getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthCode();
      }
    });
    // zz_choice, hz_choice and buttonReg are method-only bindings: the fragment has no field for
    // them, so each view is kept only in the unbinder to clear its click listener later.
    view = finder.findRequiredView(source, R.id.zz_choice, "method 'changeZZ'");
    unbinder.zzChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeZZ();
      }
    });
    view = finder.findRequiredView(source, R.id.hz_choice, "method 'changeHZ'");
    unbinder.hzChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHZ();
      }
    });
    view = finder.findRequiredView(source, R.id.buttonReg, "method 'clickSub'");
    unbinder.buttonRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSub();
      }
    });
    // The returned unbinder is the only handle that can detach these listeners; the fragment keeps
    // it and calls unbind in onDestroyView.
    return unbinder;
  }

  /**
   * Protected factory hook: a subclass of this binder can return a subclass of InnerUnbinder whose
   * unbind(T) clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every listened-to view and every TextWatcher that bind attached; the
   * view fields are package-private so bind can assign them directly.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.house.LeaseHZFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; unbind() uses that null to detect a repeated call.
     */
    private T target;

    View editRoomView;

    View editHallView;

    View editToiletView;

    View editFloorView;

    View editFloorAllView;

    View editPayView;

    View editHouseTypeView;

    View editFitmentView;

    View editSexView;

    View editHouseView;

    View editPhoneView;

    View editContentView;

    View checkBBView;

    View checkWaterHeaterView;

    View checkWasherView;

    View checkIceboxView;

    View checkAirconView;

    View checkChestView;

    View checkKitchenView;

    View checkCentralHeatingView;

    View getAuthCodeView;

    View zzChoiceView;

    View hzChoiceView;

    View buttonRegView;

    /**
     * Each watcher pairs with the view field of the same prefix; both must be set for the matching
     * removeTextChangedListener call in unbind(T).
     */
    TextWatcher editRoomTextWatcher;

    TextWatcher editHallTextWatcher;

    TextWatcher editToiletTextWatcher;

    TextWatcher editFloorTextWatcher;

    TextWatcher editFloorAllTextWatcher;

    TextWatcher editPhoneTextWatcher;

    TextWatcher editContentTextWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the clear-once rule cannot be bypassed; subclasses extend unbind(T) instead. A
     * second call throws IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners are detached while target is still held and target is dropped only afterwards,
      // so an exception inside unbind(T) leaves target set.
      unbind(target);
      this.target = null;
    }

    /**
     * Walks the bindings in the order bind created them: for each view with a listener it removes
     * the stored watcher or clears the click or checked-change listener, then nulls the matching
     * fragment field. The anonymous listeners capture target, so leaving them attached would keep
     * the fragment reachable from its views.
     */
    protected void unbind(T target) {
      ((TextView) editRoomView).removeTextChangedListener(editRoomTextWatcher);
      target.editRoom = null;

      ((TextView) editHallView).removeTextChangedListener(editHallTextWatcher);
      target.editHall = null;

      ((TextView) editToiletView).removeTextChangedListener(editToiletTextWatcher);
      target.editToilet = null;

      ((TextView) editFloorView).removeTextChangedListener(editFloorTextWatcher);
      target.editFloor = null;

      ((TextView) editFloorAllView).removeTextChangedListener(editFloorAllTextWatcher);
      target.editFloorAll = null;

      // No listener was attached to the grid view, so only the field is cleared.
      target.mGridView = null;

      // Passing null replaces the debouncing listener, which held a reference to target.
      editPayView.setOnClickListener(null);
      target.editPay = null;

      editHouseTypeView.setOnClickListener(null);
      target.editHouseType = null;

      editFitmentView.setOnClickListener(null);
      target.editFitment = null;

      editSexView.setOnClickListener(null);
      target.editSex = null;

      editHouseView.setOnClickListener(null);
      target.editHouse = null;

      target.editPrice = null;
      target.editArea = null;
      target.editName = null;

      ((TextView) editPhoneView).removeTextChangedListener(editPhoneTextWatcher);
      target.editPhone = null;

      ((TextView) editContentView).removeTextChangedListener(editContentTextWatcher);
      target.editContent = null;

      ((CompoundButton) checkBBView).setOnCheckedChangeListener(null);
      // With the checked-change listener removed, later setChecked calls on these views no longer
      // reach onDecorateSelect.
      target.checkBB = null;

      ((CompoundButton) checkWaterHeaterView).setOnCheckedChangeListener(null);
      target.checkWaterHeater = null;

      ((CompoundButton) checkWasherView).setOnCheckedChangeListener(null);
      target.checkWasher = null;

      ((CompoundButton) checkIceboxView).setOnCheckedChangeListener(null);
      target.checkIcebox = null;

      ((CompoundButton) checkAirconView).setOnCheckedChangeListener(null);
      target.checkAircon = null;

      ((CompoundButton) checkChestView).setOnCheckedChangeListener(null);
      target.checkChest = null;

      ((CompoundButton) checkKitchenView).setOnCheckedChangeListener(null);
      target.checkKitchen = null;

      ((CompoundButton) checkCentralHeatingView).setOnCheckedChangeListener(null);
      target.checkCentralHeating = null;

      // Field-only bindings: nothing to detach.
      target.authCodeLayout = null;
      target.splitView = null;
      target.authCodeEdit = null;
      getAuthCodeView.setOnClickListener(null);
      target.getAuthCodeBtn = null;

      // Method-only views: the fragment has no field for them, so clearing the click listener is
      // their whole unbind.
      zzChoiceView.setOnClickListener(null);
      hzChoiceView.setOnClickListener(null);
      buttonRegView.setOnClickListener(null);
    }
  }
}
