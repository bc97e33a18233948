/*
 * Bottom-anchored dialog that combines a grid of choice items, a free-text box with a live length
 * counter, an optional description and two buttons. The constructor fixes the window's placement
 * and size. onCreate inflates the layout and binds fields through ButterKnife, so setters and
 * getters that touch views can be used only after onCreate has run. Choices come in through
 * setCheckArray to a lazily created CheckBoxAndEditAdapter. The caller reads back the checked
 * positions with getCheckedItem and the typed text with getInputText.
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
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.adapter.CheckBoxAndEditAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxAndEditDialog extends Dialog {


    ImageButton mBtnDetermine;
    Button mBtnCancel;
    TextView mTxtTitle;
    GridView mGridView;
    TextView mTxtLength;
    EditText mEditMessageBoard;
    TextView mTvDesc;

    private CheckBoxAndEditAdapter adapter;
    /**
     * Read only when the adapter is first built, so it takes effect only when set through the
     * constructor before setCheckArray.
     */
    private boolean single;

    public CheckBoxAndEditDialog(Context context) {
        this(context,R.style.DefaultDialog);
    }


    /**
     * Chains to the themed constructor for window setup, then records single; the other
     * constructors leave it false.
     */
    public CheckBoxAndEditDialog(Context context, boolean single) {
        this(context,R.style.DefaultDialog);
       this.single=single;
    }


    public CheckBoxAndEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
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
        setContentView(R.layout.check_box_and_edit_dialog);

        ButterKnife.bind(this);

        // The counter starts at zero length over the maximum read from resources.
        mTxtLength.setText(getContext().getString(R.string.message_input_filter, 0,
                getContext().getResources().getInteger(R.integer.message_board_max_length)));
    }

    public void setDesc(String desc){
        // Makes tv_desc visible whatever its layout state, then sets the text.
        mTvDesc.setVisibility(View.VISIBLE);
        mTvDesc.setText(desc);
    }


    /**
     * The text argument is unused; mBtnDetermine has no click listener until this is called,
     * because onCreate sets none.
     */
    public void setPositiveButton(@Deprecated CharSequence text, View.OnClickListener listener) {
        mBtnDetermine.setOnClickListener(listener);
    }


    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        mBtnCancel.setText(text);
        mBtnCancel.setOnClickListener(listener);
    }

    @Override
    public void setTitle(CharSequence text) {
        mTxtTitle.setText(text);
    }

    public void setCheckArray( List<String> list) {
        // The adapter is built once and reused; later calls only replace its list, and single is
        // fixed at the first call.
        if (adapter==null) {
            adapter = new CheckBoxAndEditAdapter(getContext(), single);
            mGridView.setAdapter(adapter);
        }
        adapter.setList(list);
    }

    public ArrayList<Integer> getCheckedItem(){
        // Returns null when setCheckArray was never called, so callers must check before
        // iterating.
        if (adapter!=null)
           return  adapter.getCheckedItem();
        return null;
    }


    // Called by the view binder after the text of edit_other changes
    void onMessageChanged() {
        // After each edit the counter gets the current length and the maximum; 12 characters with
        // a maximum of 200 passes (12, 200).
        mTxtLength.setText(getContext().getString(R.string.message_input_filter, mEditMessageBoard.getText().length(),
                getContext().getResources().getInteger(R.integer.message_board_max_length)));
    }

    public String getInputText(){
        // Returns the text as typed, or an empty string if nothing was entered.
        return mEditMessageBoard.getText().toString();
    }
}
