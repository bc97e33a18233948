/*
 * View binding for a layout whose root is a FrameLayout holding a WebView. inflate builds the view
 * tree, bind wraps an existing one, and the root and web view are kept as fields.
 */
package com.taldetor.jzhf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.taldetor.jzhf.R;

/**
 * View binding of layout activity_action_effective_verify.
 */
public final class ActivityActionEffectiveVerifyBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final WebView webView;

    private ActivityActionEffectiveVerifyBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityActionEffectiveVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityActionEffectiveVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout's root, not the parent, comes back. It is
        // added to the parent by hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_action_effective_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityActionEffectiveVerifyBinding bind(View rootView) {
        return new ActivityActionEffectiveVerifyBinding((FrameLayout) rootView, (WebView) rootView.findViewById(R.id.webView));
    }
}
