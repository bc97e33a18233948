/*
 * Bottom-anchored dialog for entering free text, with a title, a close button, a submit button and
 * a live character counter. The constructor shapes the window with bottom gravity, no decor
 * padding, full width, content height and a bottom animation style. onCreate inflates the layout
 * and binds the view fields through ButterKnife. The setters below dereference those fields, so
 * they work only after onCreate has run. Each edit in edit_other reaches onMessageChanged through
 * the view binder, which rewrites the counter as the current length over the configured maximum.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

public class AppealEditDialog extends Dialog{


    TextView mTvTitle;
    ImageButton mBtnDetermine;
    EditText mEditOther;
    TextView mTxtLength;
    Button mBtnSubmit;

    public AppealEditDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public AppealEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Removing decor padding lets the MATCH_PARENT width set below span the full window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialog_bottom_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appeal_edit_dialog);

        ButterKnife.bind(this);

        // The counter starts at zero; with a maximum of 200, for example, the format string
        // receives (0, 200).
        mTxtLength.setText(getContext().getString(R.string.message_input_filter, 0,
                getContext().getResources().getInteger(R.integer.message_board_max_length)));
        // By default the close button only dismisses; setPositiveButton replaces this listener.
        mBtnDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The text argument is ignored; only the listener is applied, to the close image button.
     */
    public void setPositiveButton(@Deprecated CharSequence text, View.OnClickListener listener) {
        mBtnDetermine.setOnClickListener(listener);
    }

    /**
     * Despite the method name, this sets both the label and the listener of mBtnSubmit.
     */
    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        mBtnSubmit.setText(text);
        mBtnSubmit.setOnClickListener(listener);
    }

    @Override
    public void setTitle(CharSequence text) {
        mTvTitle.setText(text);
    }

    // Called by the view binder after the text of edit_other changes
    void onMessageChanged() {
        // Uses the Editable's length, so typing "abc" with a maximum of 200 passes (3, 200).
        mTxtLength.setText(getContext().getString(R.string.message_input_filter, mEditOther.getText().length(),
                getContext().getResources().getInteger(R.integer.message_board_max_length)));
    }

    public String getInputText(){
        // Returns an empty string when nothing was typed; mEditOther is still null before
        // onCreate.
        return mEditOther.getText().toString();
    }

}
