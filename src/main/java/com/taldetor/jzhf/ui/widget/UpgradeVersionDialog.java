/*
 * A version upgrade dialog whose notes are loaded into a WebView and whose later button exists
 * only for optional upgrades. When force is set, back presses and outside taps don't cancel it and
 * the later button is hidden, which leaves the upgrade button as the only control. Tapping upgrade
 * calls the listener but does not dismiss the dialog, so the listener decides what happens next.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.databinding.LayoutUpgradeDialogBinding;
import com.taldetor.jzhf.frame.FrameDialog;

/**
 * 版本升级  dialog
 */

public class UpgradeVersionDialog extends FrameDialog<LayoutUpgradeDialogBinding> implements View.OnClickListener {

    private OnSelectListener listener;

    private boolean force;

    public UpgradeVersionDialog(Context context, boolean force) {
        super(context, R.style.DefaultDialog);
        this.force = force;
        setCanceledOnTouchOutside(!force);
        setCancelable(!force);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (force) {
            getViewBinding().imgUpgradeLate.setVisibility(View.GONE);
        } else {
            getViewBinding().imgUpgradeLate.setVisibility(View.VISIBLE);
        }
        getViewBinding().upgrade.setOnClickListener(this);
        getViewBinding().imgUpgradeLate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The upgrade branch only notifies the listener, while the later branch only dismisses.
        if (id == R.id.upgrade) {
            if (listener != null) {
                listener.onSelectedOk();
            }
        } else if (id == R.id.img_upgrade_late) {
            dismiss();
        }
    }

    /**
     * content is passed to loadUrl, so it must be a URL the WebView can load, not plain text.
     */
    public void setContent(String content) {
        getViewBinding().webView.loadUrl(content);
    }

    public void setVersion(String versionName) {
        // For example, "2.3.1" is shown as "V2.3.1".
        getViewBinding().tvVersion.setText("V" + versionName);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.listener = onSelectListener;
    }


    public interface OnSelectListener {
        void onSelectedOk();
    }

}
