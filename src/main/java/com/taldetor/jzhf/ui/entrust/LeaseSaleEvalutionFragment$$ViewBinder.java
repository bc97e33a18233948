/*
 * Connects a LeaseSaleEvalutionFragment to the views of its layout. bind looks up each required
 * view by id in the source and casts it into the matching target field. It also attaches two
 * listeners: a text watcher on the message box that calls onMessageChanged after every edit, and a
 * debounced click listener on the submit button that calls submitEvaluation. The returned unbinder
 * keeps those two views so it can detach the listeners later, then nulls every bound field. It
 * works once per bind, and the fragment calls it when its view is destroyed.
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

public class LeaseSaleEvalutionFragment$$ViewBinder<T extends LeaseSaleEvalutionFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so that the views receiving listeners can be recorded on it as they are
        // bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view1;
        view1 = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view1;
        view1 = finder.findRequiredView(source, R.id.custom_ratingbar, "field 'mEvaluationRatingBar'");
        target.mEvaluationRatingBar = finder.castView(view1, R.id.custom_ratingbar, "field 'mEvaluationRatingBar'");
        view1 = finder.findRequiredView(source, R.id.grid, "field 'mEvaluationGrid'");
        target.mEvaluationGrid = finder.castView(view1, R.id.grid, "field 'mEvaluationGrid'");
        view1 = finder.findRequiredView(source, R.id.edit_message_board, "field 'mEditMessageBoard' and method 'onMessageChanged'");
        target.mEditMessageBoard = finder.castView(view1, R.id.edit_message_board, "field 'mEditMessageBoard'");
        // Kept together with the watcher so that unbind can remove exactly this watcher from the
        // same view.
        unbinder.editMessageBoardView = view1;
        ((TextView) view1).addTextChangedListener(unbinder.editMessageBoardViewTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the after-change callback does anything; the counter on the fragment is
                // recomputed from the full text each time.
                target.onMessageChanged();
            }
        });
        view1 = finder.findRequiredView(source, R.id.txt_length, "field 'mTxtLength'");
        target.mTxtLength = finder.castView(view1, R.id.txt_length, "field 'mTxtLength'");
        view1 = finder.findRequiredView(source, R.id.message_board_container, "field 'mContainerMessageBoard'");
        target.mContainerMessageBoard = finder.castView(view1, R.id.message_board_container, "field 'mContainerMessageBoard'");
        view1 = finder.findRequiredView(source, R.id.submit, "field 'mBtnSubmit' and method 'submitEvaluation'");
        target.mBtnSubmit = finder.castView(view1, R.id.submit, "field 'mBtnSubmit'");
        unbinder.submitView = view1;
        // The debouncing listener filters out repeated clicks in quick succession, which keeps a
        // double tap from calling submitEvaluation twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitEvaluation();
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook for supplying a subclass of the unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LeaseSaleEvalutionFragment> implements Unbinder {
        private T target;
        View editMessageBoardView;
        TextWatcher editMessageBoardViewTextWatcher;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is cleared after the first unbind, so a second call fails here instead of
            // touching views that were already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.view = null;
            target.mEvaluationRatingBar = null;
            target.mEvaluationGrid = null;
            ((TextView) editMessageBoardView).removeTextChangedListener(editMessageBoardViewTextWatcher);
            target.mEditMessageBoard = null;
            target.mTxtLength = null;
            target.mContainerMessageBoard = null;
            submitView.setOnClickListener(null);
            target.mBtnSubmit = null;
        }
    }
}
