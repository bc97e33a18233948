/*
 * Fills the fifteen widget fields of a DriverInfoViewHolder from a layout and clears them on
 * unbind. bind resolves each id through the Finder. castView turns the found view into the field's
 * type, such as ImageView, TextView, RatingBar or ImageButton, before it is stored. The returned
 * InnerUnbinder holds the same target, and its unbind nulls the fifteen fields and then drops the
 * target.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * T may be any subclass of DriverInfoViewHolder, because only the fields it inherits are written.
 */
public class DriverInfoViewHolder$$ViewBinder<T extends DriverInfoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first but returned only when every lookup below succeeds. Any missing id or wrong
    // widget type throws, and fields already assigned stay set.
    DriverInfoViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_driver_header, "field 'mImgDriverHeader'");
    target.mImgDriverHeader = finder.castView(view, R.id.img_driver_header, "field 'mImgDriverHeader'");
    view = finder.findRequiredView(source, R.id.txt_driver_name, "field 'mTxtDriverName'");
    target.mTxtDriverName = finder.castView(view, R.id.txt_driver_name, "field 'mTxtDriverName'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'mRatingBar'");
    // The view at rating_bar has to be a RatingBar; otherwise castView throws with the quoted
    // field description.
    target.mRatingBar = finder.castView(view, R.id.rating_bar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.txt_driver_grade, "field 'mTxtDriverGrade'");
    target.mTxtDriverGrade = finder.castView(view, R.id.txt_driver_grade, "field 'mTxtDriverGrade'");
    view = finder.findRequiredView(source, R.id.txt_driver_order_count, "field 'mTxtDriverOrderCount'");
    target.mTxtDriverOrderCount = finder.castView(view, R.id.txt_driver_order_count, "field 'mTxtDriverOrderCount'");
    view = finder.findRequiredView(source, R.id.txt_number_plate, "field 'mTxtNumberPlate'");
    target.mTxtNumberPlate = finder.castView(view, R.id.txt_number_plate, "field 'mTxtNumberPlate'");
    view = finder.findRequiredView(source, R.id.txt_car_type, "field 'mTxtCarType'");
    target.mTxtCarType = finder.castView(view, R.id.txt_car_type, "field 'mTxtCarType'");
    view = finder.findRequiredView(source, R.id.btn_call, "field 'mBtnCall'");
    // The view at btn_call has to be an ImageButton for this cast to succeed.
    target.mBtnCall = finder.castView(view, R.id.btn_call, "field 'mBtnCall'");
    view = finder.findRequiredView(source, R.id.txt_alert_message, "field 'mTxtAlertMessage'");
    target.mTxtAlertMessage = finder.castView(view, R.id.txt_alert_message, "field 'mTxtAlertMessage'");
    view = finder.findRequiredView(source, R.id.text_hide_tips1, "field 'mTextHideTips1'");
    target.mTextHideTips1 = finder.castView(view, R.id.text_hide_tips1, "field 'mTextHideTips1'");
    view = finder.findRequiredView(source, R.id.text_hide_tips2, "field 'mTextHideTips2'");
    target.mTextHideTips2 = finder.castView(view, R.id.text_hide_tips2, "field 'mTextHideTips2'");
    view = finder.findRequiredView(source, R.id.text_hide_tips3, "field 'mTextHideTips3'");
    target.mTextHideTips3 = finder.castView(view, R.id.text_hide_tips3, "field 'mTextHideTips3'");
    view = finder.findRequiredView(source, R.id.text_tips_switch, "field 'mTextTipsSwitch'");
    target.mTextTipsSwitch = finder.castView(view, R.id.text_tips_switch, "field 'mTextTipsSwitch'");
    view = finder.findRequiredView(source, R.id.tv_car_share, "field 'mTvCarShare'");
    target.mTvCarShare = finder.castView(view, R.id.tv_car_share, "field 'mTvCarShare'");
    view = finder.findRequiredView(source, R.id.tv_call_police, "field 'mTvCallPolice'");
    target.mTvCallPolice = finder.castView(view, R.id.tv_call_police, "field 'mTvCallPolice'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that also clears fields of
   * its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DriverInfoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The guard relies on the target being nulled at the end of unbind, so a second call fails
      // instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Has to list the same fields that bind assigns, so no widget reference outlives the unbind.
     */
    protected void unbind(T target) {
      target.mImgDriverHeader = null;
      target.mTxtDriverName = null;
      target.mRatingBar = null;
      target.mTxtDriverGrade = null;
      target.mTxtDriverOrderCount = null;
      target.mTxtNumberPlate = null;
      target.mTxtCarType = null;
      target.mBtnCall = null;
      target.mTxtAlertMessage = null;
      target.mTextHideTips1 = null;
      target.mTextHideTips2 = null;
      target.mTextHideTips3 = null;
      target.mTextTipsSwitch = null;
      target.mTvCarShare = null;
      target.mTvCallPolice = null;
    }
  }
}
