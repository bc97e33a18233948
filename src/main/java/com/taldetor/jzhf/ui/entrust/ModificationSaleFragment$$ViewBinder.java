/*
 * Binds a ModificationSaleFragment to its inflated layout. bind looks up each required view by id,
 * casts it and stores it in the fragment's package-visible field, then attaches text watchers or
 * debounced click listeners that forward to fragment methods. Every view that gets a listener, and
 * every watcher, is also kept on the InnerUnbinder that bind returns. That lets unbind detach
 * exactly those listeners and null the fields. bind must run before the fragment reads any field,
 * and unbind may run only once.
 */
package com.taldetor.jzhf.ui.entrust;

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
 * T may be any ModificationSaleFragment subtype; fields and callbacks are written directly, so
 * they must stay visible from this package.
 */
public class ModificationSaleFragment$$ViewBinder<T extends ModificationSaleFragment> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing id fails here with the quoted
   * description instead of leaving a null field for later.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each view and listener can be recorded on it as soon as it
    // is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_room, "field 'editRoom' and method 'editRoomWatcher'");
    target.editRoom = finder.castView(view, R.id.edit_room, "field 'editRoom'");
    // The raw view is kept because unbind nulls target.editRoom but still needs the view to remove
    // the watcher.
    unbinder.editRoomView = view;
    ((TextView) view).addTextChangedListener(unbinder.editRoomViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        // Only onTextChanged forwards, passing text, start, before and count unchanged; the
        // fragment's watcher branches on those counts.
        target.editRoomWatcher(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_hall, "field 'editHall' and method 'editHallWatcher'");
    target.editHall = finder.castView(view, R.id.edit_hall, "field 'editHall'");
    // Same pattern as the room field: the view and its watcher are stored so unbind can remove
    // this exact watcher instance.
    unbinder.editHallView = view;
    ((TextView) view).addTextChangedListener(unbinder.editHallViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.editHallWatcher(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_toilet, "field 'editToilet' and method 'editToiletWatcher'");
    target.editToilet = finder.castView(view, R.id.edit_toilet, "field 'editToilet'");
    // The toilet field follows the room and hall pattern, forwarding to editToiletWatcher.
    unbinder.editToiletView = view;
    ((TextView) view).addTextChangedListener(unbinder.editToiletViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.editToiletWatcher(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_floor, "field 'editFloor' and method 'editFloorWatcher'");
    target.editFloor = finder.castView(view, R.id.edit_floor, "field 'editFloor'");
    // The floor view's watcher forwards to editFloorWatcher, which reformats the text and so
    // re-enters this watcher.
    unbinder.editFloorView = view;
    ((TextView) view).addTextChangedListener(unbinder.editFloorViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.editFloorWatcher(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_floor_all, "field 'editFloorAll' and method 'editFloorAllWatcher'");
    target.editFloorAll = finder.castView(view, R.id.edit_floor_all, "field 'editFloorAll'");
    // The total-floor view forwards to editFloorAllWatcher the same way.
    unbinder.editFloorAllView = view;
    ((TextView) view).addTextChangedListener(unbinder.editFloorAllViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.editFloorAllWatcher(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    });
    // The grid view, price, area and house-type container are only assigned, with no listener, so
    // the unbinder keeps no view for them.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.edit_use, "field 'editUse' and method 'chooseUseWay'");
    target.editUse = finder.castView(view, R.id.edit_use, "field 'editUse'");
    unbinder.editUseView = view;
    // Butter Knife's debouncing listener drops repeat clicks posted in the same frame before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUseWay();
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
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'textChanged'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    // The content watcher calls textChanged with no arguments; the fragment re-reads the text
    // itself.
    unbinder.editContentView = view;
    ((TextView) view).addTextChangedListener(unbinder.editContentViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    });
    view = finder.findRequiredView(source, R.id.linear_house_type, "field 'mLinearHouseType'");
    target.mLinearHouseType = finder.castView(view, R.id.linear_house_type, "field 'mLinearHouseType'");
    // buttonReg has no fragment field; only its click is bound, and the view is stored so unbind
    // can clear that listener.
    view = finder.findRequiredView(source, R.id.buttonReg, "method 'clickSub'");
    unbinder.buttonRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSub();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subtype that unbinds
   * more.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view and listener that bind attached. The fields are
   * package-visible so bind can fill them.
   */
  protected static class InnerUnbinder<T extends ModificationSaleFragment> implements Unbinder {
    private T target;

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

    View editUseView;

    View editHouseView;

    View editContentView;
    TextWatcher editContentViewTextWatcher;

    View buttonRegView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final entry point: clearing target after the first run makes a second call throw instead of
     * touching views twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind field by field. It removes each watcher from the same view it was added to,
     * clears the click listeners and nulls the fragment's fields. buttonReg has no field, so only
     * its listener is cleared.
     */
    protected void unbind(T target) {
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

      editUseView.setOnClickListener(null);
      target.editUse = null;

      editHouseView.setOnClickListener(null);
      target.editHouse = null;

      target.editPrice = null;

      target.editArea = null;

      ((TextView) editContentView).removeTextChangedListener(editContentViewTextWatcher);
      target.editContent = null;

      target.mLinearHouseType = null;

      buttonRegView.setOnClickListener(null);
    }
  }
}
