/*
 * Fills the eight view fields of a house row holder from its inflated layout and returns an
 * unbinder that nulls them again. Each field is found by its resource id and cast to the field's
 * declared type, so the row layout must hold all eight ids with matching widget kinds.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.R;

public class ExclusiveEntrustAdapter$HouseInfoHolder$$ViewBinder<T extends ExclusiveEntrustAdapter.HouseInfoHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so a missing id stops the bind at that field with an error naming
    // it. Without this, a null would instead surface later in getView.
    view = finder.findRequiredView(source, R.id.img_house_photo, "field 'imgHousePhoto'");
    target.imgHousePhoto = finder.castView(view, R.id.img_house_photo, "field 'imgHousePhoto'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
    target.txtInfo = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_total_money, "field 'txtTotalMoney'");
    target.txtTotalMoney = finder.castView(view, R.id.txt_total_money, "field 'txtTotalMoney'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.img_true_flag, "field 'mImgTrueFlag'");
    target.mImgTrueFlag = finder.castView(view, R.id.img_true_flag, "field 'mImgTrueFlag'");
    view = finder.findRequiredView(source, R.id.house_tag, "field 'mHouseTag'");
    target.mHouseTag = finder.castView(view, R.id.house_tag, "field 'mHouseTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExclusiveEntrustAdapter.HouseInfoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after the first release makes any repeat call throw, so one unbinder can
      // clear its holder only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same set of fields that bind filled. A field added to bind also needs a line
     * here, or its view stays referenced.
     */
    protected void unbind(T target) {
      target.imgHousePhoto = null;
      target.txtName = null;
      target.txtInfo = null;
      target.txtTime = null;
      target.txtTotalMoney = null;
      target.txtPrice = null;
      target.mImgTrueFlag = null;
      target.mHouseTag = null;
    }
  }
}
