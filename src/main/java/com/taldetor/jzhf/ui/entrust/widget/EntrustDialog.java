/*
 * Asks why a commission is being cancelled, offering four check boxes that act as one single
 * choice plus a free-text field with a live character count. The constructors only size the
 * window. The layout is set and bound through ButterKnife in onCreate, and after that init
 * attaches the listeners. Each box's listener unchecks the other three and records its own label
 * in reason, or clears reason when its box is unchecked. btn_cancel dismisses and passes the
 * choice and the typed text to CancelEntrust, while btn_determine only dismisses.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.jzhf.R;

/**
 * 取消委托原因弹框
 */

public class EntrustDialog extends Dialog{

    private Context mContext;
    @BindView(R.id.cb_one)
    CheckBox cbOne;
    @BindView(R.id.cb_two)
    CheckBox cbTwo;
    @BindView(R.id.cb_three)
    CheckBox cbThree;
    @BindView(R.id.cb_four)
    CheckBox cbFour;
    @BindView(R.id.edit_other)
    EditText editOther;
    @BindView(R.id.text_count)
    TextView text_count;

    /**
     * This holds the text of the box that is checked. Unchecking a box clears it, so no stale
     * choice is sent.
     */
    private String reason;
    /**
     * Read from editOther only when btn_cancel is clicked, so it holds the text as of that click.
     */
    private String other;

    /**
     * Optional; if it is never set, btn_cancel still dismisses but the reason goes nowhere.
     */
    private CancelEntrust cancelEntrust;

    public EntrustDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    /**
     * 弹框居中显示，宽度铺满
     */
    public EntrustDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;

        // Sizing is applied before onCreate, so it is already in place the first time the dialog
        // shows.
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View dialogView = dialogWindow.getDecorView();
        dialogView.setPadding(0, 0, 0, 0);//这样修改外边 margin
        WindowManager.LayoutParams lParams = dialogWindow.getAttributes();
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entrust_dialog);
        // Binding fills the @BindView fields, which are null until it runs, so init and the setCb
        // setters need onCreate to have happened, and Dialog runs it on the first show or create.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        cbOne.setOnCheckedChangeListener(new oneSelect());
        cbTwo.setOnCheckedChangeListener(new twoSelect());
        cbThree.setOnCheckedChangeListener(new threeSelect());
        cbFour.setOnCheckedChangeListener(new fourSelect());
        editOther.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Shows the current length of the text; for example, typing "abc" displays 3.
                text_count.setText(String.valueOf(s.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The views must be bound first. A box that is already checked keeps its old label in reason
     * until it is checked again.
     */
    public void setCbOne(String action) {
        cbOne.setText(action);
    }

    public void setCbTwo(String action) {
        cbTwo.setText(action);
    }

    public void setCbThree(String action) {
        cbThree.setText(action);
    }

    public void setCbFour(String action) {
        cbFour.setText(action);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_determine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                // Read after dismiss, since the EditText keeps its text.
                other = editOther.getText().toString();

                if (cancelEntrust != null) {
                    // The two parts are joined with a space, and no choice becomes empty: no box
                    // and "late" gives " late", while box "Moved" with no text gives "Moved ".
                    cancelEntrust.OnCancel((reason == null ? "" : reason)+" "+other);
                }
                break;

            case R.id.btn_determine:
                // Closes without calling the callback, so no reason is reported.
                dismiss();
                break;
        }
    }

    public interface CancelEntrust {
        void OnCancel(String reason);
    }

    public void setOnCancelEntrust(CancelEntrust cancel) {
        this.cancelEntrust = cancel;
    }

    /**
     * All four listeners follow this pattern and ignore their arguments, reading the state from
     * their own box instead.
     */
    class oneSelect implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            if (cbOne.isChecked()) {
                cbOne.setChecked(true);
                // Unchecking the others calls their listeners with isChecked false. That branch
                // sets false again and clears reason, which is set below, and does not loop.
                cbTwo.setChecked(false);
                cbThree.setChecked(false);
                cbFour.setChecked(false);
                reason = String.valueOf(cbOne.getText());
            } else {
                // If the user taps the checked box off, no choice is left, so onClick sends just
                // the space and the typed text.
                cbOne.setChecked(false);
                reason = null;
            }
        }
    }

    class twoSelect implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            if (cbTwo.isChecked()) {
                cbTwo.setChecked(true);
                cbOne.setChecked(false);
                cbThree.setChecked(false);
                cbFour.setChecked(false);
                reason = String.valueOf(cbTwo.getText());
            } else {
                cbTwo.setChecked(false);
                reason = null;
            }
        }
    }

    class threeSelect implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            if (cbThree.isChecked()) {
                cbThree.setChecked(true);
                cbOne.setChecked(false);
                cbTwo.setChecked(false);
                cbFour.setChecked(false);
                reason = String.valueOf(cbThree.getText());
            } else {
                cbThree.setChecked(false);
                reason = null;
            }
        }
    }

    class fourSelect implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            if (cbFour.isChecked()) {
                cbFour.setChecked(true);
                cbOne.setChecked(false);
                cbTwo.setChecked(false);
                cbThree.setChecked(false);
                reason = String.valueOf(cbFour.getText());
            } else {
                cbFour.setChecked(false);
                reason = null;
            }
        }
    }

}
