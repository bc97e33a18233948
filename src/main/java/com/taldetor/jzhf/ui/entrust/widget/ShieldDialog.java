/*
 * A full-width bottom sheet with a shield entry and a cancel entry. A tap on shield is forwarded,
 * with the tapped view, to the listener set by setOnShieldClick; cancel dismisses the sheet.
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

import com.taldetor.jzhf.R;

/**
 * Bottom sheet of the detail toolbar's shield button: shield the agent, or cancel.
 */
public class ShieldDialog extends Dialog {

    private View.OnClickListener onShieldClick;

    public ShieldDialog(Context context) {
        super(context, R.style.DefaultDialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the whole screen
        // width.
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
        setContentView(R.layout.dialog_shield);
        // The listener is read at tap time, so a null listener makes the tap do nothing. The
        // dialog stays open unless the listener dismisses it.
        findViewById(R.id.tv_shield).setOnClickListener(v -> {
            if (onShieldClick != null) {
                onShieldClick.onClick(v);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Set after show(): the views exist from the first show on.
     */
    public void setOnShieldClick(View.OnClickListener onShieldClick) {
        this.onShieldClick = onShieldClick;
    }
}
