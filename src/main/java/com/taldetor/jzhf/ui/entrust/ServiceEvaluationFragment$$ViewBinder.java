/*
 * Connects ServiceEvaluationFragment's views to its fields through ButterKnife's Finder and
 * attaches two listeners. A debounced click on the submit button calls submitEvaluation, and a
 * TextWatcher on the message box calls onMessageChanged after each edit. The returned
 * InnerUnbinder keeps the submit view, the message view and the watcher, so unbind can detach
 * exactly those listeners before nulling the fields.
 */
package com.taldetor.jzhf.ui.entrust;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;

public class ServiceEvaluationFragment$$ViewBinder<T extends ServiceEvaluationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEvaluationRatingBar = (RatingBarView) finder.castView((View) finder.findRequiredView(source, R.id.custom_ratingbar, "field 'mEvaluationRatingBar'"), R.id.custom_ratingbar, "field 'mEvaluationRatingBar'");
    target.mEvaluationGrid = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.grid, "field 'mEvaluationGrid'"), R.id.grid, "field 'mEvaluationGrid'");
    View view;
    // The submit view gets both a field and a click listener, so the unbinder keeps the view to
    // clear the listener later.
    view = (View) finder.findRequiredView(source, R.id.submit, "field 'mBtnSubmit' and method 'submitEvaluation'");
    target.mBtnSubmit = (Button) finder.castView(view, R.id.submit, "field 'mBtnSubmit'");
    unbinder.submitView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the handled click's frame
    // ends, so a fast double tap calls submitEvaluation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitEvaluation();
      }
    });
    // The message box is bound the same way: a field plus a listener, with its view saved in the
    // unbinder.
    view = (View) finder.findRequiredView(source, R.id.edit_message_board, "field 'mEditMessageBoard' and method 'onMessageChanged'");
    target.mEditMessageBoard = (EditText) finder.castView(view, R.id.edit_message_board, "field 'mEditMessageBoard'");
    unbinder.editMessageBoardView = view;
    ((TextView) view).addTextChangedListener(unbinder.editMessageBoardViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only afterTextChanged is used, so the length counter updates after the edit is already
      // applied.
      @Override
      public void afterTextChanged(Editable p0) {
        target.onMessageChanged();
      }
    });
    // The remaining views are plain field bindings with no listeners, so the unbinder only nulls
    // them.
    target.mTxtLength = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_length, "field 'mTxtLength'"), R.id.txt_length, "field 'mTxtLength'");
    target.mContainerMessageBoard = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.message_board_container, "field 'mContainerMessageBoard'"), R.id.message_board_container, "field 'mContainerMessageBoard'");
    target.mTxtPayMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_pay_money, "field 'mTxtPayMoney'"), R.id.txt_pay_money, "field 'mTxtPayMoney'");
    target.mContainerView = (View) finder.findRequiredView(source, R.id.content_container, "field 'mContainerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceEvaluationFragment> implements Unbinder {
    private T target;

    /**
     * Kept apart from the fragment's fields so the listener can still be cleared after those
     * fields are nulled.
     */
    View submitView;

    View editMessageBoardView;
    TextWatcher editMessageBoardViewTextWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is rejected here, since target is nulled after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEvaluationRatingBar = null;
      target.mEvaluationGrid = null;
      // Each listener is detached through the saved view before the matching field is nulled.
      submitView.setOnClickListener(null);
      target.mBtnSubmit = null;
      ((TextView) editMessageBoardView).removeTextChangedListener(editMessageBoardViewTextWatcher);
      target.mEditMessageBoard = null;
      target.mTxtLength = null;
      target.mContainerMessageBoard = null;
      target.mTxtPayMoney = null;
      target.mContainerView = null;
    }
  }
}
