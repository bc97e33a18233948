/*
 * Embeds a web page in a fragment and exposes a native bridge to it. The arguments give the URL,
 * whether the page may drive the host toolbar, and optionally a mobile number that is appended as
 * a query parameter. When allowed, the page's navigationBar call parses its JSON into the shared
 * navigationBarData field. If the host is Web2Activity, the parsed type is also passed to that
 * activity, and the host can read the field back later. The remaining public methods let the host
 * run page functions or open a share dialog for the page.
 */
package com.taldetor.jzhf.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.jsdata.ToolbarCallBack;
import com.taldetor.jzhf.model.ShareItemBean;
import com.taldetor.jzhf.ui.widget.CustomWebView;
import com.taldetor.jzhf.ui.widget.ShareDialog;
import com.taldetor.jzhf.util.WebUrlUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 网页 Fragment：网页通过 window.didiapp.navigationBar(json) 设置原生标题栏的样式
 */
public class WebFragment extends BaseFragment {

    /**
     * Name under which the page reaches JSNativeMethod, as window.didiapp.
     */
    private static final String ALIAS = "didiapp";
    private static final String ARG_URL = "url";
    private static final String ARG_NEED_NAVIGATION = "need_navigation";
    private static final String ARG_AGENT_MOBILE = "agent_mobile";

    CustomWebView mWebView;

    private Unbinder unbinder;
    private ToolbarCallBack navigationBarData;
    /**
     * Defaults to true. The agentMobile factory never stores the flag, so those pages may always
     * drive the toolbar.
     */
    private boolean isNeedNavigation = true;
    private ShareDialog shareDialog;

    /**
     * @param isNeedNavigation  是否由网页控制原生标题栏
     * @param isComeToDidiSpree 是否来自滴滴活动页（网页自身区分，这里不使用）
     */
    public static WebFragment getInstance(String url, boolean isNeedNavigation, boolean isComeToDidiSpree) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_NEED_NAVIGATION, isNeedNavigation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 花呗页面：地址带上经纪人手机号
     */
    public static WebFragment getInstance(String url, String agentMobile) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_AGENT_MOBILE, agentMobile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        CustomWebView webView = new CustomWebView(getContext());
        // Gives the web view the id R.id.webView before the root is bound below.
        webView.setId(R.id.webView);
        root.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(ARG_URL);
        if (args != null) {
            // A missing key also counts as true.
            isNeedNavigation = args.getBoolean(ARG_NEED_NAVIGATION, true);
            String agentMobile = args.getString(ARG_AGENT_MOBILE);
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(agentMobile)) {
                // The separator depends on the URL: "a/b" becomes "a/b?agentMobile=138", and
                // "a/b?c=1" becomes "a/b?c=1&agentMobile=138". This happens before WebUrlUtils
                // adds its own parameters.
                url = url + (url.contains("?") ? "&" : "?") + "agentMobile=" + agentMobile;
            }
        }
        // The bridge is registered before the first loadUrl, because a WebView exposes an added
        // interface only to pages loaded after the call.
        mWebView.addJavascriptInterface(new JSNativeMethod(), ALIAS);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every followed link inside this web view.
                view.loadUrl(url);
                return true;
            }
        });
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(new WebUrlUtils().addParamToUrl(url));
        }
    }

    @Override
    public void onDestroyView() {
        // Null-checked because the view may never have been bound if creation failed.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
        // Unbinds only after super.onDestroyView has run. The web view has already been destroyed
        // above.
        unbinder.unbind();
    }

    public CustomWebView getWebView() {
        return mWebView;
    }

    public ToolbarCallBack getNavigationBarData() {
        return navigationBarData;
    }

    public void setNavigationBarData(ToolbarCallBack navigationBarData) {
        this.navigationBarData = navigationBarData;
    }

    /**
     * 网页在地图和列表之间切换
     */
    public void switchMapOrList() {
        // Calls a global function the page must define. If the function is missing, the page's
        // script fails and nothing happens natively.
        mWebView.loadUrl("javascript:switchMapOrList()");
    }

    /**
     * 通知网页关闭楼盘详情
     */
    public void closeLoupan() {
        mWebView.loadUrl("javascript:closeLoupan()");
    }

    /**
     * 分享当前网页
     */
    public void toggleShare(String imgUrl, String context, String title, String url) {
        // The dialog is created once and reused. Each call shows it and then replaces its content
        // with the given image, text, title and URL.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
        }
        shareDialog.show();
        shareDialog.initShareContext(new ShareItemBean(imgUrl, context, title, url));
    }

    final class JSNativeMethod {
        /**
         * 网页设置标题栏：类型、标题及返回方式
         */
        @JavascriptInterface
        public void navigationBar(String navigationBarDataJson) {
            // When the page may not drive the toolbar, the JSON is ignored and navigationBarData
            // keeps its previous value.
            if (!isNeedNavigation) {
                return;
            }
            // JavascriptInterface methods run on a WebView background thread, not the UI thread.
            // Gson returns null for null or empty text, which the check below allows for.
            navigationBarData = new Gson().fromJson(navigationBarDataJson, ToolbarCallBack.class);
            // type must be numeric text, for example "2" passes 2 to changeNavigationBar. Hosts
            // other than Web2Activity only keep the parsed data.
            if (navigationBarData != null && navigationBarData.getType() != null
                    && getActivity() instanceof Web2Activity) {
                ((Web2Activity) getActivity()).changeNavigationBar(Integer.valueOf(navigationBarData.getType()));
            }
        }
    }
}
