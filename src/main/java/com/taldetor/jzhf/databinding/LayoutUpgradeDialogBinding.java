/*
 * View binding for the upgrade dialog layout. Its LinearLayout root and four child views (a
 * version text, a web view, an upgrade text and an image) are looked up once in bind and held as
 * public fields. Both inflate forms end in bind.
 */
package com.taldetor.jzhf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taldetor.jzhf.R;

/**
 * View binding of layout layout_upgrade_dialog.
 */
public final class LayoutUpgradeDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvVersion;
    public final WebView webView;
    public final TextView upgrade;
    public final ImageView imgUpgradeLate;

    private LayoutUpgradeDialogBinding(LinearLayout rootView, TextView tvVersion, WebView webView, TextView upgrade,
                                       ImageView imgUpgradeLate) {
        this.rootView = rootView;
        this.tvVersion = tvVersion;
        this.webView = webView;
        this.upgrade = upgrade;
        this.imgUpgradeLate = imgUpgradeLate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutUpgradeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutUpgradeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately after inflation, so the returned view is the layout's root;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_upgrade_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutUpgradeDialogBinding bind(View rootView) {
        // Each child is found by id. An id missing from the layout leaves that field null, and a
        // root that is not a LinearLayout throws ClassCastException.
        return new LayoutUpgradeDialogBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_version),
                (WebView) rootView.findViewById(R.id.webView),
                (TextView) rootView.findViewById(R.id.upgrade),
                (ImageView) rootView.findViewById(R.id.img_upgrade_late));
    }
}
