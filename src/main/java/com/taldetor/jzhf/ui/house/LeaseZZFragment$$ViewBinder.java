/*
 * Connects the views of the lease form's layout to the fields of a LeaseZZFragment and attaches
 * its listeners, then returns an InnerUnbinder that undoes both. bind looks up each id with the
 * Finder and stores the cast view in the fragment. For every view that gets a listener, bind also
 * records that view in the unbinder, and for text fields it records the TextWatcher instance too.
 * unbind walks these shared records to remove exactly the watchers and click listeners that bind
 * added. bind must run first, and unbind may run only once per bind.
 */
package com.taldetor.jzhf.ui.house;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
 * T is LeaseZZFragment or a subclass, so the fragment's package-level fields and listener methods
 * are reachable from this class.
 */
public class LeaseZZFragment$$ViewBinder<T extends com.taldetor.jzhf.ui.house.LeaseZZFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required, so the first id missing from source stops binding with an error and
   * no unbinder is returned. Each field is set before its listener is attached, because the
   * listener callbacks read those fields.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any listener is attached, so each view and watcher can be
    // recorded at the moment it is added.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only names the field and method in the error raised when the id is
    // not found; it does not affect binding.
    view = finder.findRequiredView(source, R.id.choice_type, "field 'choiceLayout'");
    // castView casts to the field's declared type, here LinearLayout, so a layout that puts
    // another widget under this id fails during binding rather than at first use.
    target.choiceLayout = finder.castView(view, R.id.choice_type, "field 'choiceLayout'");
    view = finder.findRequiredView(source, R.id.choise_type_split, "field 'choiceSplit'");
    target.choiceSplit = view;
    view = finder.findRequiredView(source, R.id.edit_room, "field 'editRoom' and method 'editRoomWatcher'");
    target.editRoom = finder.castView(view, R.id.edit_room, "field 'editRoom'");
    // The view is kept in the unbinder so that unbind can reach it without reading the fragment's
    // field.
    unbinder.editRoomView = view;
    ((TextView) view).addTextChangedListener(unbinder.editRoomViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged is forwarded, with the editor's start, before and count values
        // unchanged, because editRoomWatcher works out what kind of edit happened from those three
        // numbers.
        target.editRoomWatcher(s, start, before, count);
      }

      // TextWatcher requires the before and after callbacks, and they do nothing here.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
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
    view = finder.findRequiredView(source, R.id.edit_floor_all, "field 'editFloorAll' and method 'editFloorAllWatcher'");
    target.editFloorAll = finder.castView(view, R.id.edit_floor_all, "field 'editFloorAll'");
    unbinder.editFloorAllView = view;
    ((TextView) view).addTextChangedListener(unbinder.editFloorAllViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editFloorAllWatcher(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // The grid only receives a field; the fragment attaches its own adapter and item handling to
    // it in initShowPhoto.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.edit_use, "field 'editUse' and method 'chooseUseWay'");
    target.editUse = finder.castView(view, R.id.edit_use, "field 'editUse'");
    unbinder.editUseView = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks that arrive
    // before the main thread's next pass, so a fast double tap opens one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUseWay();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pay, "field 'editPay' and method 'choosePay'");
    target.editPay = finder.castView(view, R.id.edit_pay, "field 'editPay'");
    unbinder.editPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePay();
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
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
    target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
    // Content changes call textChanged with no arguments, and that method reads the text back from
    // editContent itself.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'textChanged'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    unbinder.editContentView = view;
    ((TextView) view).addTextChangedListener(unbinder.editContentViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.linear_house_type, "field 'mLinearHouseType'");
    target.mLinearHouseType = finder.castView(view, R.id.linear_house_type, "field 'mLinearHouseType'");
    // This view and the two after it are bound for their click methods only, so the fragment gets
    // no field for them and only the unbinder keeps a reference.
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
    // The returned unbinder is the fragment's only handle for releasing these listeners, and it
    // holds the fragment as target until unbind.
    return unbinder;
  }

  /**
   * A subclass of this binder can override this method to supply its own InnerUnbinder subclass,
   * for example one that clears more fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment, every view that had a listener attached, and the TextWatcher objects
   * themselves. A watcher can only be removed by passing the same instance that was added.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.house.LeaseZZFragment> implements Unbinder {
    /**
     * Becomes null after the first unbind, and the public unbind uses that to reject a second
     * call.
     */
    private T target;

    View editRoomView;

    View editHallView;

    View editToiletView;

    View editFloorView;

    View editFloorAllView;

    View editUseView;

    View editPayView;

    View editHouseView;

    View editContentView;

    View zzChoiceView;

    View hzChoiceView;

    View buttonRegView;

    /**
     * Each watcher field pairs with the view field of the same prefix; for example,
     * editRoomViewTextWatcher was added to editRoomView.
     */
    TextWatcher editRoomViewTextWatcher;

    TextWatcher editHallViewTextWatcher;

    TextWatcher editToiletViewTextWatcher;

    TextWatcher editFloorViewTextWatcher;

    TextWatcher editFloorAllViewTextWatcher;

    TextWatcher editContentViewTextWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference stops this unbinder from holding the fragment.
      target = null;
    }

    /**
     * Goes through the views in the same order as bind. Each watcher or click listener is taken
     * off its recorded view before the matching fragment field is set to null, so no callback can
     * reach a field that has just been cleared.
     */
    protected void unbind(T target) {
      // Views that never had a listener, such as choiceLayout and choiceSplit, only have their
      // fields cleared.
      target.choiceLayout = null;
      target.choiceSplit = null;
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
      target.mGridView = null;
      // Clearing the click listener drops the anonymous listener, which holds the fragment.
      editUseView.setOnClickListener(null);
      target.editUse = null;
      editPayView.setOnClickListener(null);
      target.editPay = null;
      editHouseView.setOnClickListener(null);
      target.editHouse = null;
      target.editPrice = null;
      target.editArea = null;
      ((TextView) editContentView).removeTextChangedListener(editContentViewTextWatcher);
      target.editContent = null;
      target.mLinearHouseType = null;
      // These three views have no fragment field, so only their listeners are cleared.
      zzChoiceView.setOnClickListener(null);
      hzChoiceView.setOnClickListener(null);
      buttonRegView.setOnClickListener(null);
    }
  }
}
