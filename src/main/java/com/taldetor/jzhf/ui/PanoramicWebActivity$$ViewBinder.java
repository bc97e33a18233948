/*
 * ButterKnife binder for PanoramicWebActivity: bind assigns the web view, cover image and title
 * views from required IDs and routes clicks on the back view to target.onClick. InnerUnbinder
 * keeps the back view so unbind can clear the three fields and remove that click listener.
 */
package com.taldetor.jzhf.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.tencent.smtt.sdk.WebView;

/**
* 全景
*/
public class PanoramicWebActivity$$ViewBinder<T extends PanoramicWebActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
            // Each findRequiredView throws if its ID is missing, and castView checks the expected
            // type.
            target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
            target.coverImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.coverImage, "field 'coverImage'"), R.id.coverImage, "field 'coverImage'");
            target.toolbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // Stored on the unbinder because the back view has no field on the activity, yet its
        // listener must be removed in unbind.
        unbinder.backView = view;
        // DebouncingOnClickListener ignores clicks arriving in quick succession, so one tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PanoramicWebActivity> implements Unbinder {
        private T target;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws because target is already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mWebView = null;
            target.coverImage = null;
            target.toolbar_title = null;
            backView.setOnClickListener(null);
        }
    }
}
