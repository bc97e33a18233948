/*
 * Connects the fragment's layout views to its fields and handlers, and undoes those links later.
 * bind finds each view by id in source and casts it into the matching target field. Where a view
 * has a handler, bind attaches either a TextWatcher whose onTextChanged forwards to a target
 * method or a debounced click listener. It records each view that got a listener, and each
 * watcher, in an InnerUnbinder. unbind later uses those records to detach the listeners and null
 * the target fields, so bind must run before unbind, and unbind may run only once.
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

public class ModificationLeaseFragment$$ViewBinder<T extends ModificationLeaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder; the unbinder
    // keeps target and is filled in as each view below is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the expected field and handler for that failure. The raw view is stored in the unbinder
    // because the same view is needed later to remove its listener.
    view = finder.findRequiredView(source, R.id.edit_room, "field 'editRoom' and method 'editRoomWatcher'");
    target.editRoom = finder.<EditText>castView(view, R.id.edit_room, "field 'editRoom'");
    unbinder.editRoomView = view;
    ((TextView) view).addTextChangedListener(unbinder.editRoomViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded, with its four arguments passed in order (text, start,
        // before, count); the target's watcher methods branch on those exact numbers.
        target.editRoomWatcher(p0, p1, p2, p3);
      }

      // beforeTextChanged and afterTextChanged are required by TextWatcher but do nothing here.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_hall, "field 'editHall' and method 'editHallWatcher'");
    target.editHall = finder.<EditText>castView(view, R.id.edit_hall, "field 'editHall'");
    unbinder.editHallView = view;
    ((TextView) view).addTextChangedListener(unbinder.editHallViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editHallWatcher(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_toilet, "field 'editToilet' and method 'editToiletWatcher'");
    target.editToilet = finder.<EditText>castView(view, R.id.edit_toilet, "field 'editToilet'");
    unbinder.editToiletView = view;
    ((TextView) view).addTextChangedListener(unbinder.editToiletViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editToiletWatcher(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_floor, "field 'editFloor' and method 'editFloorWatcher'");
    target.editFloor = finder.<EditText>castView(view, R.id.edit_floor, "field 'editFloor'");
    unbinder.editFloorView = view;
    ((TextView) view).addTextChangedListener(unbinder.editFloorViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editFloorWatcher(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_floor_all, "field 'editFloorAll' and method 'editFloorAllWatcher'");
    target.editFloorAll = finder.<EditText>castView(view, R.id.edit_floor_all, "field 'editFloorAll'");
    unbinder.editFloorAllView = view;
    ((TextView) view).addTextChangedListener(unbinder.editFloorAllViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editFloorAllWatcher(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The grid, price, area and house-type layout only get fields; no listener is attached to
    // them, so the unbinder keeps no view for them.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.<GridViewForScrollView>castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.edit_use, "field 'editUse' and method 'chooseUseWay'");
    target.editUse = finder.<TextView>castView(view, R.id.edit_use, "field 'editUse'");
    unbinder.editUseView = view;
    // DebouncingOnClickListener calls doClick rather than onClick and drops clicks that follow an
    // earlier one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUseWay();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pay, "field 'editPay' and method 'choosePay'");
    target.editPay = finder.<TextView>castView(view, R.id.edit_pay, "field 'editPay'");
    unbinder.editPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePay();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_house, "field 'editHouse' and method 'chooseHouse'");
    target.editHouse = finder.<TextView>castView(view, R.id.edit_house, "field 'editHouse'");
    unbinder.editHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHouse();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.<EditText>castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
    target.editArea = finder.<EditText>castView(view, R.id.edit_area, "field 'editArea'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'textChanged'");
    target.editContent = finder.<EditText>castView(view, R.id.edit_content, "field 'editContent'");
    unbinder.editContentView = view;
    ((TextView) view).addTextChangedListener(unbinder.editContentViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The content watcher calls textChanged with no arguments; the target reads the field's
        // text itself.
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.linear_house_type, "field 'mLinearHouseType'");
    target.mLinearHouseType = finder.<LinearLayout>castView(view, R.id.linear_house_type, "field 'mLinearHouseType'");
    // The submit button gets a click handler but no field on the target, so only the unbinder
    // holds a reference to it.
    view = finder.findRequiredView(source, R.id.buttonReg, "method 'clickSub'");
    unbinder.buttonRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSub();
      }
    });
    // The returned Unbinder is the caller's only handle for undoing these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target together with each view that received a listener and each TextWatcher
   * instance, because removeTextChangedListener needs the same watcher object that was added.
   */
  protected static class InnerUnbinder<T extends ModificationLeaseFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is what marks the bindings as cleared.
     */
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

    View editPayView;

    View editHouseView;

    View editContentView;
    TextWatcher editContentViewTextWatcher;

    View buttonRegView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches every watcher and click listener added in bind and nulls each target field set
     * there, so target and views stop referring to each other. A subclass may override this to
     * clear more; the final unbind nulls target afterwards.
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

      editPayView.setOnClickListener(null);
      target.editPay = null;

      editHouseView.setOnClickListener(null);
      target.editHouse = null;

      target.editPrice = null;

      target.editArea = null;

      ((TextView) editContentView).removeTextChangedListener(editContentViewTextWatcher);
      target.editContent = null;

      target.mLinearHouseType = null;

      // buttonReg has no target field, so only its listener is cleared.
      buttonRegView.setOnClickListener(null);
    }
  }
}
