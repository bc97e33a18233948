/*
 * Holds the shared state and helpers for configuring the phone-number one-key auth page: the host
 * activity, its application context and the PhoneNumberAuthHelper that subclasses write into. The
 * static init reads the caller's parameter map and returns a subclass instance. Its configAuthPage
 * then registers views and styling on the helper, and subclasses build extra text views with
 * initSwitchView.
 */
package com.taldetor.jzhf.ui.onekey;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.Map;

/**
 * UI配置基类
 *
 */
public abstract class BaseUIConfig {

    //屏幕高度的dp值
    public int mScreenHeightDp;
    //屏幕宽度的dp值
    public int mScreenWidthDp;

    public Context mContext;
    public Activity mActivity;
    public PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        this.mActivity = activity;
        // The application context outlives the activity, while views below are still created from
        // mActivity so that they use the activity's theme.
        this.mContext = mActivity.getApplicationContext();
        this.mAuthHelper = phoneNumberAuthHelper;
    }

    /**
     * Returns an OneKeyBindingUiConfig on either branch and passes the map through; isDialog needs
     * the map's "primaryButton" entry.
     */
    public static BaseUIConfig init(Map<String, Object> parmOneKeyLogin, Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        BaseUIConfig config;
        if (isDialog(parmOneKeyLogin)) {
            config = new OneKeyBindingUiConfig(parmOneKeyLogin, activity, phoneNumberAuthHelper);
        } else {
            config = new OneKeyBindingUiConfig(parmOneKeyLogin, activity, phoneNumberAuthHelper);
        }
        return config;
    }

    private static boolean isDialog(Map<String, Object> parmOneKeyLogin) {
        // A missing "primaryButton" key gives null here and then a NullPointerException on
        // contains; a value that is not a String fails the cast.
        String text = (String) parmOneKeyLogin.get("primaryButton");
        if (text.contains("绑定")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void onResume() {
    }

    /**
     * 界面 UI
     */
    public abstract void configAuthPage();
    /**
     * 初始化自定义按钮
     */
    protected View initSwitchView(String string, int top) {
        TextView mTextView = new TextView(mActivity);
        // Height is fixed at 50dp and width wraps the text. The top argument is in dp, so 243
        // becomes ScreenUtil.dip2px(243) pixels of top margin. The view is centered horizontally
        // only if its parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(50));
        layoutParams.setMargins(0, ScreenUtil.dip2px(top), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mTextView.setText(string);
        mTextView.setTextColor(mActivity.getResources().getColor(R.color.tv_999999));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTextView.setLayoutParams(layoutParams);

        return mTextView;
    }
    public enum PageType {
        LOGIN,
        MOBILE_BINDING;
    }
}
