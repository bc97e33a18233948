/*
 * Binds each view field of a HolidayRoomAdapter.ViewHolder to its view in a row layout, and clears
 * those fields again on unbind. bind looks up fourteen views by resource id, casts the typed ones
 * to their field types, and returns the Unbinder made by createUnbinder, which holds the target.
 * That unbinder accepts one unbind call, which nulls the same fourteen fields and then drops its
 * target.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.newhouse.widget.FlowLayout;

public class HolidayRoomAdapter$ViewHolder$$ViewBinder<T extends HolidayRoomAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, but it is only handed back once every field has been
    // found and assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when source has no view with this
    // id, so binding stops at the first missing id. castView converts the found view to the
    // declared type of the field.
    view = finder.findRequiredView(source, R.id.img_house_photo, "field 'imgHousePhoto'");
    target.imgHousePhoto = finder.castView(view, R.id.img_house_photo, "field 'imgHousePhoto'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_currency, "field 'mCurrency'");
    target.mCurrency = finder.castView(view, R.id.txt_currency, "field 'mCurrency'");
    view = finder.findRequiredView(source, R.id.txt_unit, "field 'mUnit'");
    target.mUnit = finder.castView(view, R.id.txt_unit, "field 'mUnit'");
    view = finder.findRequiredView(source, R.id.linear_price, "field 'mLinearPrice'");
    // mLinearPrice, mFrameTag and mSale are plain View fields, so the found view is stored without
    // a cast.
    target.mLinearPrice = view;
    view = finder.findRequiredView(source, R.id.txt_build_name, "field 'mBuildName'");
    target.mBuildName = finder.castView(view, R.id.txt_build_name, "field 'mBuildName'");
    view = finder.findRequiredView(source, R.id.txt_attention_num, "field 'mAttentionNum'");
    target.mAttentionNum = finder.castView(view, R.id.txt_attention_num, "field 'mAttentionNum'");
    view = finder.findRequiredView(source, R.id.txt_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.txt_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.txt_tag, "field 'mTxtTag'");
    target.mTxtTag = finder.castView(view, R.id.txt_tag, "field 'mTxtTag'");
    view = finder.findRequiredView(source, R.id.frame_tag, "field 'mFrameTag'");
    target.mFrameTag = view;
    view = finder.findRequiredView(source, R.id.flow_tag, "field 'mFlowTag'");
    target.mFlowTag = finder.castView(view, R.id.flow_tag, "field 'mFlowTag'");
    view = finder.findRequiredView(source, R.id.txt_for_sale, "field 'mTxtSale'");
    target.mTxtSale = finder.castView(view, R.id.txt_for_sale, "field 'mTxtSale'");
    view = finder.findRequiredView(source, R.id.layout_sale, "field 'mSale'");
    target.mSale = view;
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HolidayRoomAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled only after the fields are cleared, so any second call finds null here and
      // throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the holder keeps no references to the row's views.
     */
    protected void unbind(T target) {
      target.imgHousePhoto = null;
      target.txtAddress = null;
      target.txtPrice = null;
      target.mCurrency = null;
      target.mUnit = null;
      target.mLinearPrice = null;
      target.mBuildName = null;
      target.mAttentionNum = null;
      target.mDescription = null;
      target.mTxtTag = null;
      target.mFrameTag = null;
      target.mFlowTag = null;
      target.mTxtSale = null;
      target.mSale = null;
    }
  }
}
