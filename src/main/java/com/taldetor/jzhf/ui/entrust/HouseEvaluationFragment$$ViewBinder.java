/*
 * Binds the house evaluation fragment's views into its fields and connects three widgets to
 * fragment methods: the radio button's check state goes to onTrueFlagSelected, each text edit in
 * the message box goes to onMessageChanged, and submit clicks go to submitHouseEvaluation. The
 * returned InnerUnbinder keeps the views and the text watcher that carry those listeners, so
 * unbind can detach them and null the fields. Each bind allows exactly one unbind.
 */
package com.taldetor.jzhf.ui.entrust;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;

public class HouseEvaluationFragment$$ViewBinder<T extends HouseEvaluationFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each view with a listener can be recorded on it as
        // it is bound; createUnbinder is the hook a subclass can override to supply its own
        // unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description string names the field in that failure.
        view = finder.findRequiredView(source, R.id.custom_ratingbar, "field 'mEvaluationRatingBar'");
        target.mEvaluationRatingBar = finder.<RatingBarView>castView(view, R.id.custom_ratingbar, "field 'mEvaluationRatingBar'");
        view = finder.findRequiredView(source, R.id.grid, "field 'mEvaluationGrid'");
        target.mEvaluationGrid = finder.<GridView>castView(view, R.id.grid, "field 'mEvaluationGrid'");
        view = finder.findRequiredView(source, R.id.rb_true_house, "field 'mRbTrueHouse' and method 'onTrueFlagSelected'");
        target.mRbTrueHouse = finder.<RadioButton>castView(view, R.id.rb_true_house, "field 'mRbTrueHouse'");
        // Kept so that unbind can clear the check listener without going through the target field,
        // which it nulls.
        unbinder.rbTrueHouseView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards the new state; a programmatic setChecked that changes the state also
                // lands here.
                target.onTrueFlagSelected(isChecked);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_message_board, "field 'mEditMessageBoard' and method 'onMessageChanged'");
        target.mEditMessageBoard = finder.<EditText>castView(view, R.id.edit_message_board, "field 'mEditMessageBoard'");
        unbinder.editMessageBoardView = view;
        // The watcher instance is stored because removeTextChangedListener needs the same object
        // that was added.
        unbinder.editMessageBoardWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the after-change callback is forwarded, so the fragment reacts once per
                // edit with the final text.
                target.onMessageChanged();
            }
        };
        ((TextView) view).addTextChangedListener(unbinder.editMessageBoardWatcher);
        view = finder.findRequiredView(source, R.id.txt_length, "field 'mTxtLength'");
        target.mTxtLength = finder.<TextView>castView(view, R.id.txt_length, "field 'mTxtLength'");
        view = finder.findRequiredView(source, R.id.message_board_container, "field 'mContainerMessageBoard'");
        target.mContainerMessageBoard = finder.<FrameLayout>castView(view, R.id.message_board_container, "field 'mContainerMessageBoard'");
        view = finder.findRequiredView(source, R.id.submit, "field 'mBtnSubmit' and method 'submitHouseEvaluation'");
        target.mBtnSubmit = finder.<Button>castView(view, R.id.submit, "field 'mBtnSubmit'");
        unbinder.submitView = view;
        // The debouncing listener suppresses rapid repeated clicks, so one tap cannot start two
        // submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitHouseEvaluation();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_receive_time, "field 'mTxtReceiveTime'");
        target.mTxtReceiveTime = finder.<TextView>castView(view, R.id.txt_receive_time, "field 'mTxtReceiveTime'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until the first unbind, plus the views and the watcher needed to detach
     * listeners.
     */
    protected static class InnerUnbinder<T extends HouseEvaluationFragment> implements Unbinder {
        private T target;
        View rbTrueHouseView;
        View editMessageBoardView;
        TextWatcher editMessageBoardWatcher;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call fails here instead of
            // touching stale views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the stored views, and the watcher reference is dropped, so
         * the views no longer call back into the fragment.
         */
        protected void unbind(T target) {
            target.mEvaluationRatingBar = null;
            target.mEvaluationGrid = null;
            ((CompoundButton) rbTrueHouseView).setOnCheckedChangeListener(null);
            target.mRbTrueHouse = null;
            ((TextView) editMessageBoardView).removeTextChangedListener(editMessageBoardWatcher);
            editMessageBoardWatcher = null;
            target.mEditMessageBoard = null;
            target.mTxtLength = null;
            target.mContainerMessageBoard = null;
            submitView.setOnClickListener(null);
            target.mBtnSubmit = null;
            target.mTxtReceiveTime = null;
        }
    }
}
