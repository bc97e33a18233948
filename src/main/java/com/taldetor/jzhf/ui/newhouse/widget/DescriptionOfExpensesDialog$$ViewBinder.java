/*
 * Binds a DescriptionOfExpensesDialog to its layout. bind looks up the two tip TextViews and the
 * OK button by id, casts the views into the dialog's fields and routes OK clicks to onClickOk. The
 * returned InnerUnbinder keeps the dialog and the button so that unbind can clear the fields and
 * detach the listener, and it can be used only once.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class DescriptionOfExpensesDialog$$ViewBinder<T extends DescriptionOfExpensesDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field in the error raised when the id is missing from
        // the layout.
        view = (View) finder.findRequiredView(source, R.id.txt_pay_more_tips_with_money, "field 'mTxtPayMoreTipsWithMoney'");
        target.mTxtPayMoreTipsWithMoney = (TextView) finder.castView(view, R.id.txt_pay_more_tips_with_money, "field 'mTxtPayMoreTipsWithMoney'");
        view = (View) finder.findRequiredView(source, R.id.txt_pay_more_tips_with_distance, "field 'mTxtPayMoreTipsWithDistance'");
        target.mTxtPayMoreTipsWithDistance = (TextView) finder.castView(view, R.id.txt_pay_more_tips_with_distance, "field 'mTxtPayMoreTipsWithDistance'");
        view = (View) finder.findRequiredView(source, R.id.btn_ok, "method 'onClickOk'");
        // The button is kept on the unbinder because the target has no field for it, and unbind
        // needs it to remove the listener.
        unbinder.btnOk = view;
        // The debouncing listener keeps rapid repeat taps from calling onClickOk more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickOk();
            }
        });
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can supply an unbinder that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DescriptionOfExpensesDialog> implements Unbinder {
        private T target;

        View btnOk;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is nulled after the first unbind, so a second call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTxtPayMoreTipsWithMoney = null;
            target.mTxtPayMoreTipsWithDistance = null;
            btnOk.setOnClickListener(null);
        }
    }
}
