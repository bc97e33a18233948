/*
 * Asks a yes/no question through two mutually exclusive option rows and reports the answer on
 * confirm. Tapping a row checks its checkbox, unchecks the other and swaps the row backgrounds.
 * ensure() turns the agree checkbox into "1" or "0", passes it to the OnChecked listener if one is
 * set, and always dismisses.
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

public class IsLikeHouseDialog extends Dialog {

    CheckBox checkAgree;
    CheckBox checkDisagree;
    RelativeLayout rela_agree;
    RelativeLayout rela_disagree;

    private OnChecked onChecked;
    private Context mContext;

    public IsLikeHouseDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    /**
     * The centred, full-width window is configured in the constructor, before the layout is set in
     * onCreate.
     */
    public IsLikeHouseDialog(Context context, int themeResId) {
        super(context, themeResId);
        final Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.islikehouse_dialog_layout);
        ButterKnife.bind(this);
    }

    /**
     * Expects the clicked row's view. Any other id falls through the switch and changes nothing.
     */
    void changeCheckbox(View view) {
        switch (view.getId()) {
            case R.id.rela_agree:
                checkAgree.setChecked(true);
                checkDisagree.setChecked(false);
                rela_agree.setBackgroundResource(R.drawable.bg_checked_btn);
                rela_disagree.setBackgroundResource(R.drawable.bg_unchecked_btn);
                // Both checkboxes are made non-clickable, so state only changes through the rows
                // and the pair stays exclusive.
                checkAgree.setClickable(false);
                checkDisagree.setClickable(false);
                break;
            case R.id.rela_disagree:
                checkAgree.setChecked(false);
                checkDisagree.setChecked(true);
                rela_agree.setBackgroundResource(R.drawable.bg_unchecked_btn);
                rela_disagree.setBackgroundResource(R.drawable.bg_checked_btn);
                checkAgree.setClickable(false);
                checkDisagree.setClickable(false);
                break;
        }
    }

    /**
     * The dialog is dismissed even when no listener is set.
     */
    void ensure() {
        if(onChecked != null){
            String likeHouse = "";
            // If no row was ever tapped, agree is unchecked and the answer is "0".
            if(checkAgree.isChecked()){
                likeHouse = "1";
            }else{
                likeHouse = "0";
            }
            onChecked.onChecked(likeHouse);
        }
        dismiss();
    }

    /**
     * Replaces any earlier listener; passing null means confirm only dismisses the dialog.
     */
    public void setOnChecked(OnChecked onChecked){
        this.onChecked = onChecked;
    }

    public interface OnChecked{
        void onChecked(String likeHouse);
    }

}
