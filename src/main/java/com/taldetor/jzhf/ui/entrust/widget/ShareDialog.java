/*
 * A full-width bottom sheet built on the shared popu_share layout. Three of its share entries are
 * hidden, the remaining moments and weibo entries call the OnSelectShareWayListener, and cancel
 * closes the sheet. The listener can be set before or after show, since the click handlers read
 * the field only when tapped.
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
 * Bottom share sheet of the lucky-draw share: WeChat moments or Sina Weibo.
 */
public class ShareDialog extends Dialog {

    private OnSelectShareWayListener onSelectShareWayListener;

    public interface OnSelectShareWayListener {
        void onSelectedMoment();

        void onSelectedSina();
    }

    public ShareDialog(Context context) {
        super(context, R.style.DefaultDialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero padding on the decor view removes the default inset, so the sheet reaches both
        // screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Entry and exit animations come from the popwindow_anim style.
        window.setWindowAnimations(R.style.popwindow_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_share);
        // only moments and weibo are offered here
        findViewById(R.id.tv_wechat).setVisibility(View.GONE);
        findViewById(R.id.tv_qq).setVisibility(View.GONE);
        findViewById(R.id.tv_qqzone).setVisibility(View.GONE);
        // Choosing a way does not dismiss the sheet; that is left to the listener. With no
        // listener set, the tap does nothing.
        findViewById(R.id.tv_pengyouquan).setOnClickListener(v -> {
            if (onSelectShareWayListener != null) {
                onSelectShareWayListener.onSelectedMoment();
            }
        });
        findViewById(R.id.tv_weibo).setOnClickListener(v -> {
            if (onSelectShareWayListener != null) {
                onSelectShareWayListener.onSelectedSina();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnSelectShareWayListener(OnSelectShareWayListener onSelectShareWayListener) {
        this.onSelectShareWayListener = onSelectShareWayListener;
    }
}
