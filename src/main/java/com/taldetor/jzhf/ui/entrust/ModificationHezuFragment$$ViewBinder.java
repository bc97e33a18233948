/*
 * Connects the views in the fragment's layout to ModificationHezuFragment's fields and sends their
 * events to its methods. It uses Butter Knife's Finder to look up each required view by id. bind
 * handles the ids in a fixed order. For each one it assigns the cast view to the target field, and
 * where a handler is named it installs a text watcher, a debounced click listener or a
 * checked-change listener that calls the target. InnerUnbinder keeps every view that received a
 * listener, together with the listener object, so unbind can detach exactly those listeners and
 * null the target's fields. A binding can be released only once.
 */
package com.taldetor.jzhf.ui.entrust;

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
 * Binder for ModificationHezuFragment or any subclass of it. bind returns the Unbinder that the
 * caller must keep to release these bindings later.
 */
public class ModificationHezuFragment$$ViewBinder<T extends ModificationHezuFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each listener-bearing view, and each watcher
    // instance, can be recorded in it as soon as it is bound. createUnbinder is protected so a
    // subclass binder can supply its own InnerUnbinder subclass.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception if the id is not in source. The quoted description
    // only serves to name the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.edit_room, "field 'editRoom' and method 'editRoomWatcher'");
    target.editRoom = finder.castView(view, R.id.edit_room, "field 'editRoom'");
    // The raw view is stored separately from target.editRoom because unbind nulls the field and
    // still needs the view to remove the watcher. The watcher object is stored too, since
    // removeTextChangedListener matches by instance.
    unbinder.editRoomView = view;
    ((TextView) view).addTextChangedListener(unbinder.editRoomViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards, with start, before and count passed unchanged.
        // editRoomWatcher therefore also sees the edits made by its own setText calls, because
        // setText notifies this watcher again.
        target.editRoomWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // Same pattern as the room field: the view and watcher are kept in the unbinder, and only
    // onTextChanged reaches editHallWatcher.
    view = finder.findRequiredView(source, R.id.edit_hall, "field 'editHall' and method 'editHallWatcher'");
    target.editHall = finder.castView(view, R.id.edit_hall, "field 'editHall'");
    unbinder.editHallView = view;
    ((TextView) view).addTextChangedListener(unbinder.editHallViewTextWatcher = new TextWatcher() {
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
    // Same pattern for the toilet field, forwarding to editToiletWatcher.
    view = finder.findRequiredView(source, R.id.edit_toilet, "field 'editToilet' and method 'editToiletWatcher'");
    target.editToilet = finder.castView(view, R.id.edit_toilet, "field 'editToilet'");
    unbinder.editToiletView = view;
    ((TextView) view).addTextChangedListener(unbinder.editToiletViewTextWatcher = new TextWatcher() {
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
    // Same pattern for the floor field, forwarding the raw edit offsets to editFloorWatcher.
    view = finder.findRequiredView(source, R.id.edit_floor, "field 'editFloor' and method 'editFloorWatcher'");
    target.editFloor = finder.castView(view, R.id.edit_floor, "field 'editFloor'");
    unbinder.editFloorView = view;
    ((TextView) view).addTextChangedListener(unbinder.editFloorViewTextWatcher = new TextWatcher() {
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
    // Same pattern for the total-floors field; the target method is editFloorAllWatche.
    view = finder.findRequiredView(source, R.id.edit_floor_all, "field 'editFloorAll' and method 'editFloorAllWatche'");
    target.editFloorAll = finder.castView(view, R.id.edit_floor_all, "field 'editFloorAll'");
    unbinder.editFloorAllView = view;
    ((TextView) view).addTextChangedListener(unbinder.editFloorAllViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editFloorAllWatche(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // The grid view gets no listener here, so it has no unbinder entry and unbind only nulls the
    // field.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.edit_pay, "field 'editPay' and method 'choosePay'");
    target.editPay = finder.castView(view, R.id.edit_pay, "field 'editPay'");
    unbinder.editPayView = view;
    // DebouncingOnClickListener is Butter Knife's click wrapper that suppresses rapid repeat
    // clicks and then calls doClick. The clicked view p0 is not passed on, because choosePay takes
    // no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePay();
      }
    });
    // House type, fitment, sex and house fields follow the same click pattern. Each stores its
    // view so unbind can clear the click listener.
    view = finder.findRequiredView(source, R.id.edit_house_type, "field 'editHouseType' and method 'chooseHouseType'");
    target.editHouseType = finder.castView(view, R.id.edit_house_type, "field 'editHouseType'");
    unbinder.editHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHouseType();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_fitment, "field 'editFitment' and method 'chooseFitment'");
    target.editFitment = finder.castView(view, R.id.edit_fitment, "field 'editFitment'");
    unbinder.editFitmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFitment();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_sex, "field 'editSex' and method 'chooseSex'");
    target.editSex = finder.castView(view, R.id.edit_sex, "field 'editSex'");
    unbinder.editSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_house, "field 'editHouse' and method 'chooseHouse'");
    target.editHouse = finder.castView(view, R.id.edit_house, "field 'editHouse'");
    unbinder.editHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHouse();
      }
    });
    // Price, area and name have no handler, so they are only assigned to fields. The area field's
    // own watcher is attached by the fragment, not here.
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
    target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone' and method 'phoneEditWatcher'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    unbinder.editPhoneView = view;
    ((TextView) view).addTextChangedListener(unbinder.editPhoneViewTextWatcher = new TextWatcher() {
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
    // The content watcher calls textChanged() with no arguments, and the fragment reads the
    // current text from editContent itself.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'textChanged'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    unbinder.editContentView = view;
    ((TextView) view).addTextChangedListener(unbinder.editContentViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because this fires again when textChanged replaces the text, the fragment relies on its
        // isFilter flag to stop that second call from filtering again.
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // The auth-code row, divider and code input are fields only; the fragment toggles their
    // visibility and reads their text.
    view = finder.findRequiredView(source, R.id.authcode_layout, "field 'authCodeLayout'");
    target.authCodeLayout = finder.castView(view, R.id.authcode_layout, "field 'authCodeLayout'");
    view = finder.findRequiredView(source, R.id.split_view, "field 'splitView'");
    // splitView is declared as a plain View, so it is assigned without castView.
    target.splitView = view;
    view = finder.findRequiredView(source, R.id.editAuthCode, "field 'authCodeEdit'");
    target.authCodeEdit = finder.castView(view, R.id.editAuthCode, "field 'authCodeEdit'");
    // The get-code button is bound both as a field, for the countdown label, and with a debounced
    // click that calls getAuthCode().
    view = finder.findRequiredView(source, R.id.getAuthCode, "field 'getAuthCodeBtn' and method 'getAuthCode'");
    target.getAuthCodeBtn = finder.castView(view, R.id.getAuthCode, "field 'getAuthCodeBtn'");
    unbinder.getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthCode();
      }
    });
    // All eight facility checkboxes share onDecorateSelect. The handler tells them apart by the
    // CompoundButton p0 it receives, and p1 is the new checked state.
    view = finder.findRequiredView(source, R.id.check_bb, "field 'check_bb' and method 'onDecorateSelect'");
    target.check_bb = finder.castView(view, R.id.check_bb, "field 'check_bb'");
    unbinder.checkBbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Fires on every checked change, including setChecked calls made in code, such as those in
        // the fragment's initData.
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_water_heater, "field 'checkWaterHeater' and method 'onDecorateSelect'");
    target.checkWaterHeater = finder.castView(view, R.id.check_water_heater, "field 'checkWaterHeater'");
    unbinder.checkWaterHeaterView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_washer, "field 'check_washer' and method 'onDecorateSelect'");
    target.check_washer = finder.castView(view, R.id.check_washer, "field 'check_washer'");
    unbinder.checkWasherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_icebox, "field 'check_icebox' and method 'onDecorateSelect'");
    target.check_icebox = finder.castView(view, R.id.check_icebox, "field 'check_icebox'");
    unbinder.checkIceboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_aircon, "field 'check_aircon' and method 'onDecorateSelect'");
    target.check_aircon = finder.castView(view, R.id.check_aircon, "field 'check_aircon'");
    unbinder.checkAirconView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_chest, "field 'checkChest' and method 'onDecorateSelect'");
    target.checkChest = finder.castView(view, R.id.check_chest, "field 'checkChest'");
    unbinder.checkChestView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_kitchen, "field 'checkKitchen' and method 'onDecorateSelect'");
    target.checkKitchen = finder.castView(view, R.id.check_kitchen, "field 'checkKitchen'");
    unbinder.checkKitchenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.check_heating, "field 'check_heating' and method 'onDecorateSelect'");
    target.check_heating = finder.castView(view, R.id.check_heating, "field 'check_heating'");
    unbinder.checkHeatingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDecorateSelect(p0, p1);
      }
    });
    // The submit button has no field on the target. Only its click listener is bound, and the view
    // is kept so unbind can clear it.
    view = finder.findRequiredView(source, R.id.buttonReg, "method 'clickSub'");
    unbinder.buttonRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSub();
      }
    });
    // Returned to the fragment, which must keep it and call unbind exactly once.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus every view and listener that bind attached, so the
   * listeners can be removed from the same objects later.
   */
  protected static class InnerUnbinder<T extends ModificationHezuFragment> implements Unbinder {
    /**
     * Non-null while bindings are live; set to null by unbind to mark the bindings as released.
     */
    private T target;

    /**
     * Each text field with a watcher has a View and TextWatcher pair; click and checkbox views are
     * kept alone, since clearing those listeners just passes null.
     */
    View editRoomView;
    TextWatcher editRoomViewTextWatcher;

    View editHallView;
    TextWatcher editHallViewTextWatcher;

    View editToiletView;
    TextWatcher editToiletViewTextWatcher;

    View editFloorView;
    TextWatcher editFloorViewTextWatcher;

    View editFloorAllView;
    TextWatcher editFloorAllViewTextWatcher;

    View editPayView;

    View editHouseTypeView;

    View editFitmentView;

    View editSexView;

    View editHouseView;

    View editPhoneView;
    TextWatcher editPhoneViewTextWatcher;

    View editContentView;
    TextWatcher editContentViewTextWatcher;

    View getAuthCodeView;

    View checkBbView;

    View checkWaterHeaterView;

    View checkWasherView;

    View checkIceboxView;

    View checkAirconView;

    View checkChestView;

    View checkKitchenView;

    View checkHeatingView;

    View buttonRegView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException, so releasing the bindings is strictly
      // one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Passes the still-set target to the overridable step before clearing it. A subclass
      // overriding unbind(T) has to call super for these listeners to be removed.
      unbind(target);
      target = null;
    }

    /**
     * Removes each watcher using the instance stored at bind time, since a new watcher instance
     * would not match, and nulls the matching target field. Order is irrelevant because every pair
     * is independent.
     */
    protected void unbind(final T target) {
      ((TextView) editRoomView).removeTextChangedListener(editRoomViewTextWatcher);
      target.editRoom = null;
      ((TextView) editHallView).removeTextChangedListener(editHallViewTextWatcher);
      target.editHall = null;
      ((TextView) editToiletView).removeTextChangedListener(editToiletViewTextWatcher);
      target.editToilet = null;
      ((TextView) editFloorView).removeTextChangedListener(editFloorViewTextWatcher);
      target.editFloor = null;
      ((TextView) editFloorAllView).removeTextChangedListener(editFloorAllViewTextWatcher);
      target.editFloorAll = null;
      // mGridView had no listener attached, so only its field is cleared.
      target.mGridView = null;
      // Passing null to setOnClickListener detaches the debounced click handler installed by bind.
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
      ((TextView) editPhoneView).removeTextChangedListener(editPhoneViewTextWatcher);
      target.editPhone = null;
      ((TextView) editContentView).removeTextChangedListener(editContentViewTextWatcher);
      target.editContent = null;
      target.authCodeLayout = null;
      target.splitView = null;
      target.authCodeEdit = null;
      getAuthCodeView.setOnClickListener(null);
      target.getAuthCodeBtn = null;
      ((CompoundButton) checkBbView).setOnCheckedChangeListener(null);
      target.check_bb = null;
      ((CompoundButton) checkWaterHeaterView).setOnCheckedChangeListener(null);
      target.checkWaterHeater = null;
      ((CompoundButton) checkWasherView).setOnCheckedChangeListener(null);
      target.check_washer = null;
      ((CompoundButton) checkIceboxView).setOnCheckedChangeListener(null);
      target.check_icebox = null;
      ((CompoundButton) checkAirconView).setOnCheckedChangeListener(null);
      target.check_aircon = null;
      ((CompoundButton) checkChestView).setOnCheckedChangeListener(null);
      target.checkChest = null;
      ((CompoundButton) checkKitchenView).setOnCheckedChangeListener(null);
      target.checkKitchen = null;
      ((CompoundButton) checkHeatingView).setOnCheckedChangeListener(null);
      target.check_heating = null;
      // The submit button has no target field, so clearing its click listener is the only step for
      // it.
      buttonRegView.setOnClickListener(null);
    }
  }
}
