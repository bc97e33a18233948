/*
 * Connects the assessment registration layout to an AssessmentRegisterViewHolder by resource id.
 * It stores each found view in the matching holder field, forwards text changes on the total-floor
 * field to the holder's editFloorAll method, and sends clicks on three layout rows to the holder's
 * onClick. bind returns an InnerUnbinder that remembers the views carrying listeners so they can
 * be detached later. That unbinder clears every field and listener on its first unbind call and
 * throws on any later call.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AssessmentRegisterViewHolder$$ViewBinder<T extends AssessmentRegisterViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so the layout must contain all of these ids; the
   * quoted description is only used to name the missing field or method when a lookup fails.
   * target is final because the anonymous listeners below capture it and call back into it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_community_name, "field 'textCommunityName'");
    target.textCommunityName = finder.castView(view, R.id.text_community_name, "field 'textCommunityName'");
    view = finder.findRequiredView(source, R.id.text_get_more, "field 'textGetMore'");
    target.textGetMore = finder.castView(view, R.id.text_get_more, "field 'textGetMore'");
    view = finder.findRequiredView(source, R.id.text_orientation, "field 'textOrientation'");
    target.textOrientation = finder.castView(view, R.id.text_orientation, "field 'textOrientation'");
    view = finder.findRequiredView(source, R.id.edit_shi, "field 'editShi'");
    target.editShi = finder.castView(view, R.id.edit_shi, "field 'editShi'");
    view = finder.findRequiredView(source, R.id.edit_ting, "field 'editTing'");
    target.editTing = finder.castView(view, R.id.edit_ting, "field 'editTing'");
    view = finder.findRequiredView(source, R.id.edit_wei, "field 'editWei'");
    target.editWei = finder.castView(view, R.id.edit_wei, "field 'editWei'");
    view = finder.findRequiredView(source, R.id.edit_floor, "field 'editFloor'");
    target.editFloor = finder.castView(view, R.id.edit_floor, "field 'editFloor'");
    // This one view is both stored in a field and given a watcher, so its description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.edit_floor_all, "field 'editFloorAll' and method 'editFloorAll'");
    target.editFloorAll = finder.castView(view, R.id.edit_floor_all, "field 'editFloorAll'");
    // The view and the watcher are also kept in the unbinder, so unbind can remove exactly this
    // watcher from this view after the holder's field has been cleared.
    unbinder.editFloorAllView = view;
    // Only onTextChanged forwards anything. Its arguments reach editFloorAll(s, start, before,
    // count) in the same order, and that method uses them to tell a first typed character, an
    // appended character and a one-character delete apart.
    unbinder.editFloorAllViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editFloorAll(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.editFloorAllViewTextWatcher);
    view = finder.findRequiredView(source, R.id.rbtn_house, "field 'rBtnHouse'");
    target.rBtnHouse = finder.castView(view, R.id.rbtn_house, "field 'rBtnHouse'");
    view = finder.findRequiredView(source, R.id.rbtn_villa, "field 'rBtnVilla'");
    target.rBtnVilla = finder.castView(view, R.id.rbtn_villa, "field 'rBtnVilla'");
    view = finder.findRequiredView(source, R.id.edit_house_area, "field 'editHouseArea'");
    target.editHouseArea = finder.castView(view, R.id.edit_house_area, "field 'editHouseArea'");
    view = finder.findRequiredView(source, R.id.edit_house_site, "field 'editHouseSite'");
    target.editHouseSite = finder.castView(view, R.id.edit_house_site, "field 'editHouseSite'");
    view = finder.findRequiredView(source, R.id.edit_house_num, "field 'editHouseNum'");
    target.editHouseNum = finder.castView(view, R.id.edit_house_num, "field 'editHouseNum'");
    view = finder.findRequiredView(source, R.id.edit_decoration, "field 'edtDecoration'");
    target.edtDecoration = finder.castView(view, R.id.edit_decoration, "field 'edtDecoration'");
    // The three clickable rows have no holder field; only their views are kept so unbind can clear
    // their listeners. All three call the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.linear_chose_community, "method 'onClick'");
    unbinder.communityView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // calling doClick, so a fast double tap doesn't open the search screen or a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_towards, "method 'onClick'");
    unbinder.towardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_decorate, "method 'onClick'");
    unbinder.decorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is protected so a binder for a subclass of the holder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * It keeps the target only until unbind runs. The extra fields hold the views whose listeners
   * must be detached, because some of them are never stored on the target.
   */
  protected static class InnerUnbinder<T extends AssessmentRegisterViewHolder> implements Unbinder {
    private T target;

    View editFloorAllView;
    TextWatcher editFloorAllViewTextWatcher;
    View communityView;
    View towardsView;
    View decorateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind, or any unbind after the target was cleared, fails here instead of
      // dereferencing null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.textCommunityName = null;
      target.textGetMore = null;
      target.textOrientation = null;
      target.editShi = null;
      target.editTing = null;
      target.editWei = null;
      target.editFloor = null;
      ((TextView) editFloorAllView).removeTextChangedListener(editFloorAllViewTextWatcher);
      editFloorAllViewTextWatcher = null;
      target.editFloorAll = null;
      target.rBtnHouse = null;
      target.rBtnVilla = null;
      target.editHouseArea = null;
      target.editHouseSite = null;
      target.editHouseNum = null;
      target.edtDecoration = null;

      // Clearing these listeners releases the anonymous listeners that hold the target.
      communityView.setOnClickListener(null);
      towardsView.setOnClickListener(null);
      decorateView.setOnClickListener(null);
    }
  }
}
