/*
 * Binds the service evaluation screen's views into the activity's fields and connects the check
 * box and the submit text to the activity's handlers. bind looks up each required view by id,
 * casts it and stores it in the matching field of the target. For the two views that get
 * listeners, it also keeps the raw view on the InnerUnbinder so that unbind can detach those
 * listeners. The returned unbinder can be used once: unbind clears the fields and listeners, then
 * drops its target, so a second call throws IllegalStateException.
 */
package com.taldetor.jzhf.yunxin.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;

public class ServiceEvaluationActivtiy$$ViewBinder<T extends com.taldetor.jzhf.yunxin.ui.activity.ServiceEvaluationActivtiy> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each listener-bearing view can be recorded
    // on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mToolbarActionbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'mToolbarActionbar'"), R.id.toolbar_actionbar, "field 'mToolbarActionbar'");
    target.mImgHead = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'mImgHead'"), R.id.img_head, "field 'mImgHead'");
    target.mTvUserName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvCompanyName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCenter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'"), R.id.tv_center, "field 'mTvCenter'");
    target.mCustomRatingbar = (RatingBarView) finder.castView(finder.findRequiredView(source, R.id.custom_ratingbar, "field 'mCustomRatingbar'"), R.id.custom_ratingbar, "field 'mCustomRatingbar'");
    target.mGrid = (GridViewForScrollView) finder.castView(finder.findRequiredView(source, R.id.grid, "field 'mGrid'"), R.id.grid, "field 'mGrid'");
    target.mEditMessageBoard = (EditText) finder.castView(finder.findRequiredView(source, R.id.edit_message_board, "field 'mEditMessageBoard'"), R.id.edit_message_board, "field 'mEditMessageBoard'");
    // The description names both the field and the handler method, so a missing chceck_box view is
    // reported against both.
    view = finder.findRequiredView(source, R.id.chceck_box, "field 'mChceckBox' and method 'onCheckedChanged'");
    target.mChceckBox = (CheckBox) finder.castView(view, R.id.chceck_box, "field 'mChceckBox'");
    // The view is kept here so that unbind can remove the listener from the same object after the
    // activity field has been nulled.
    unbinder.chceckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submit'");
    target.mTvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    unbinder.submitView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still pending, so a quick double tap normally reaches submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.yunxin.ui.activity.ServiceEvaluationActivtiy> implements Unbinder {
    private T target;

    View chceckBoxView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbarActionbar = null;
      target.mImgHead = null;
      target.mTvUserName = null;
      target.mTvCompanyName = null;
      target.mTvCenter = null;
      target.mCustomRatingbar = null;
      target.mGrid = null;
      target.mEditMessageBoard = null;
      ((CompoundButton) chceckBoxView).setOnCheckedChangeListener(null);
      target.mChceckBox = null;
      submitView.setOnClickListener(null);
      target.mTvSubmit = null;
    }
  }
}
