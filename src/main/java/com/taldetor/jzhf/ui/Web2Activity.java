/*
 * Hosts a WebFragment page and swaps the native toolbar to match the navigation data the fragment
 * holds. onCreate reads the page URL and display flags from the intent extras, logs a start
 * record, picks a WebFragment factory and commits the fragment into its container.
 * changeNavigationBar inflates one of four toolbar layouts through NavigationBarFactory and
 * remembers the type, so a repeated call with the same type does not rebuild the bar.
 * onCreateOptionsMenu reads the same type string to choose the menu. Both the back key and the
 * home item go through backToUp, which applies the fragment's back rules before leaving the
 * activity.
 */
package com.taldetor.jzhf.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.jsdata.ToolbarCallBack;
import com.taldetor.jzhf.model.ActionLogModel;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.business.SearchActivity;
import com.taldetor.jzhf.util.ActionLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Web2Activity extends BaseActivity {
    public final static String TYPE_WX = "1";
    public final static String TYPE_QQ = "2";
    public final static String TYPE_SINA = "3";
    public final static String TYPE_OFFI = "0";
    private WebFragment webFragment;
    private ActionLogModel activityAction;

    FrameLayout mToolbarContainer;
    View statusBar;

    private String url;
    private String imgUrl;
    private String context;
    private String title;
    private boolean isFromLoan;
    private boolean isComeToDidiSpree;//是否是来自滴滴活动界面
    private boolean isHuaBei;
    private String agentMoblie;

    /**
     * Last toolbar type applied. It starts at 0, so a first request for type 0 only refreshes the
     * title and keeps the toolbar from the layout.
     */
    private int navigationType = 0;//当前工具栏样式的保存

    /**
     * Request code for the login screen opened from the my-fitment menu item.
     */
    private static final int REQUEST_CODE_LOGIN = 1;

    /**
     * Stays true when the navigation extra is absent.
     */
    private boolean isNeedNavigation = true;
    private boolean hideTitleBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true, 0);
        setContentView(R.layout.activity_interaction2);
        ButterKnife.bind(this);

        // The status bar view is made visible only from API 21 upward; below that it keeps the
        // visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }

        // Extras are read only when the intent carries a bundle; otherwise url stays null and
        // every flag keeps its default.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                url = getIntent().getExtras().getString("url");
                isNeedNavigation = getIntent().getBooleanExtra("navigation", true);
                hideTitleBar = getIntent().getBooleanExtra("hideTitleBar", false);
                // A URL such as ...?a=b&needfullscreen=1 forces the title bar hidden even when the
                // hideTitleBar extra is false.
                if (!TextUtils.isEmpty(url) && url.contains("needfullscreen=1")) {
                    hideTitleBar = true;
                }
                isComeToDidiSpree = getIntent().getBooleanExtra("isComeToDidiSpree", false);
                isHuaBei = getIntent().getBooleanExtra("isHuaBei", false);
                agentMoblie = getIntent().getStringExtra("agentMoblie");

                imgUrl = getIntent().getStringExtra("imgUrl");
                context = getIntent().getStringExtra("context");
                title = getIntent().getStringExtra("title");
                setTitle(title);
                // Must run after url is read, because the start record stores the encoded url.
                saveUserActionStart();
                isFromLoan = getIntent().getBooleanExtra("isFromLoan", false);
            }
        }

        // An emptied container has no children, so the default EOverman toolbar set up below is
        // skipped as well.
        if (hideTitleBar) {
            mToolbarContainer.removeAllViews();
        }

        // The isHuaBei case passes the agent mobile instead of the navigation and Didi flags.
        if (isHuaBei) {
            webFragment = WebFragment.getInstance(url, agentMoblie);
        } else {
            webFragment = WebFragment.getInstance(url, isNeedNavigation, isComeToDidiSpree);
        }
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, webFragment).commit();
        //如果不需要原生导航,且创建的工具栏中有显示内容，默认初始化成E管家样式
        if (!isNeedNavigation && mToolbarContainer.getChildCount() > 0) {
            // With native navigation off but a toolbar still in the container, the fragment gets
            // type "-1" data and changeNavigationBar(-1) inflates the EOverman bar.
            webFragment.setNavigationBarData(createEOvermanNavigation());
            changeNavigationBar(Integer.valueOf(webFragment.getNavigationBarData().getType()));
        }
        // Loan pages get type "-2" data without a toolbar change; onCreateOptionsMenu checks
        // isFromLoan first and shows only the close menu.
        if (isFromLoan) {
            webFragment.setNavigationBarData(createLoanNavigation());
        }
    }

    /**
     * Records the start time and URL-encoded address in the action log, and is skipped whenever
     * canSaveInfos() returns true. The class name is looked up in classNameMap by the simple class
     * name.
     */
    private void saveUserActionStart() {
        if (canSaveInfos()) return;
        activityAction = new ActionLogModel();
        activityAction.setClassName(classNameMap.get(getClass().getSimpleName()).toString());
        activityAction.setStartTime(System.currentTimeMillis());
        try {
            // If encoding fails, the URL is left unset and the record is still logged.
            activityAction.setUrl(URLEncoder.encode(url, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ActionLog.recordActionInfoLog(activityAction);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("extra_is_need_clear", true);
                startActivity(intent);
                return true;
            // Map and list toggle the fragment's view and store the opposite menu type. Showing
            // the map stores "7" (search and list menu), and showing the list stores "2" (search
            // and map menu). Both use the normal bar.
            case R.id.action_map:
                webFragment.switchMapOrList();
                webFragment.getNavigationBarData().setType("7");
                changeNavigationBar(7);
                return true;
            case R.id.action_list:
                webFragment.switchMapOrList();
                webFragment.getNavigationBarData().setType("2");
                changeNavigationBar(2);
                return true;
            case R.id.action_my_fitment:
                // Without stored user info the login screen opens for a result; otherwise the
                // navigation data's URL is loaded if it is not empty.
                if (PersonalRepository.getInstance().getUserInfos() == null) {
                    Intent intent1 = new Intent(this, LoginActivityForWechatOrAli.class);
                    intent1.putExtra("web", "webActivity");
                    startActivityForResult(intent1, REQUEST_CODE_LOGIN);
                } else {
                    if (!TextUtils.isEmpty(webFragment.getNavigationBarData().getUrl()))
                        webFragment.getWebView().loadUrl(webFragment.getNavigationBarData().getUrl());
                }
                return true;
            case R.id.action_complete:
                if (!TextUtils.isEmpty(webFragment.getNavigationBarData().getUrl()))
                    webFragment.getWebView().loadUrl(webFragment.getNavigationBarData().getUrl());
                return true;
            case R.id.action_close:
                finish();
                return true;
            // Red bag and service consume the click without any action.
            case R.id.action_red_bag:
                return true;
            case R.id.action_service:
                return true;
            case R.id.action_share:
                webFragment.toggleShare(imgUrl, context, title, url);
                return true;
            case android.R.id.home:
                backToUp();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The title is refreshed whenever a toolbar and navigation data exist, even for an unchanged
     * type. Only a new type swaps the bar: -1 gives EOverman with its own back button, 1 and 4
     * give no shadow, 5 and 6 give no shadow with a blue menu, and anything else gives the normal
     * bar. View work is posted with runOnUiThread.
     */
    public void changeNavigationBar(final int navigationType) {
        if (getActionBarToolbar() != null && webFragment.getNavigationBarData() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webFragment.getNavigationBarData() != null)
                        setTitle(webFragment.getNavigationBarData().getTitle());
                }

            });
        }
        //类型没有变化，不做处理
        if (navigationType == this.navigationType) {
            return;
        }
        final View barView;
        NavigationBarFactory factory = new NavigationBarFactory();
        switch (navigationType) {
            case -1:
                //E管家
                barView = factory.loadEOvermanlNavigationBar();
                TextView backButton = (TextView) barView.findViewById(R.id.btn_back);
                if (backButton != null) {
                    backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backToUp();
                        }
                    });
                }
                break;
            case 4:
            case 1:
                //没有阴影
                barView = factory.loadNoShadowNavigationBar();
                break;
            case 5:
            case 6:
                //没有阴影 蓝色menu
                barView = factory.loadNoShadowBlueMenuNavigationBar();
                break;
            default:
                barView = factory.loadNormalNavigationBar();
                break;
        }

        // With the title bar hidden, getToolbarByLayout empties the container and returns null.
        // Leaving here keeps the stored type, so a later call with the same type tries again.
        if (barView == null) {
            return;
        }
        Toolbar bar = (Toolbar) barView.findViewById(R.id.toolbar_actionbar);
        // A layout without toolbar_actionbar also aborts before the type is stored.
        if (bar == null) {
            return;
        }
        // The type is stored before the UI-thread post, so a second call with the same type while
        // the post is pending does nothing.
        this.navigationType = navigationType;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old bar is removed first, so the container holds a single toolbar when
                // setActionBarToolbar runs.
                if (mToolbarContainer.getChildCount() > 0) {
                    mToolbarContainer.removeAllViews();
                }
                mToolbarContainer.addView(barView);
                setActionBarToolbar();
                if (webFragment.getNavigationBarData() != null)
                    setTitle(webFragment.getNavigationBarData().getTitle());
            }
        });
    }

    //返回动作
    private void backToUp() {
        // Without navigation data or a back value, web history is tried first, and the activity is
        // left only when the history is empty. With a back value, the first true flag among close,
        // go back, navigate to URL and invoke interface decides; if none is set, nothing happens.
        if (null == webFragment.getNavigationBarData() || TextUtils.isEmpty(webFragment.getNavigationBarData().getBack())) {
            if (webFragment.getWebView().canGoBack()) {
                webFragment.getWebView().goBack();
            } else {
                onBackPressed();
            }

        } else {
            if (webFragment.getNavigationBarData().isClose()) {
                Web2Activity.this.onBackPressed();
            } else if (webFragment.getNavigationBarData().isGoBack()) {//web网页自己返回
                // Clearing the data sends the next back press to plain history handling.
                webFragment.setNavigationBarData(null);
                webFragment.getWebView().goBack();
            } else if (webFragment.getNavigationBarData().isNavigationToUrl()) {
                //跳转到back URL
                webFragment.getWebView().loadUrl(webFragment.getNavigationBarData().getBack());
            } else if (webFragment.getNavigationBarData().isInvokeInterface()) {
                //调用native接口
                webFragment.closeLoupan();
            }
        }
    }

    //捕捉系统返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so leaving happens only through onBackPressed
        // inside backToUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToUp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The loan flag wins over any navigation type.
        if (isFromLoan) {
            getMenuInflater().inflate(R.menu.menu_close, menu);
            return true;
        }
        if (webFragment.getNavigationBarData() != null && webFragment.getNavigationBarData().getType() != null) {
            MenuInflater inflater = getMenuInflater();
            // Types without a case, such as "-2", "0" or "1", fall back to the superclass menu.
            switch (webFragment.getNavigationBarData().getType()) {
                case "2"://搜索和地图
                    inflater.inflate(R.menu.menu_search_and_map, menu);
                    return true;
                case "3"://分享
                    inflater.inflate(R.menu.menu_share, menu);
                    return true;
                case "4"://红包
                    inflater.inflate(R.menu.menu_red_bag, menu);
                    return true;
                case "5"://完成
                    inflater.inflate(R.menu.menu_complete, menu);
                    return true;
                case "6"://客服
                    inflater.inflate(R.menu.menu_service, menu);
                    return true;
                case "7"://搜索和列表
                    inflater.inflate(R.menu.menu_search_and_list, menu);
                    return true;
                case "8"://我的装修
                    inflater.inflate(R.menu.menu_my_fitment, menu);
                    return true;
                case "-1"://EOvermanToolbar
                    inflater.inflate(R.menu.menu_close, menu);
                    return true;
                default:
                    return super.onCreateOptionsMenu(menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 设置不同样式的工具栏
     */
    private View getToolbarByLayout(int layoutId) {
        View toolbar;
        // When the title bar is hidden, the container is emptied and null is returned, which stops
        // changeNavigationBar. Otherwise the layout is inflated against the container for its
        // layout params but not attached, and changeNavigationBar adds it.
        if (hideTitleBar) {
            mToolbarContainer.removeAllViews();
            toolbar = null;
        } else {
            toolbar = LayoutInflater.from(this).inflate(layoutId, mToolbarContainer, false);
        }
        return toolbar;
    }

    /**
     * 创建EOvermanToolbar
     */
    private ToolbarCallBack createEOvermanNavigation() {
        ToolbarCallBack toolbarCallBack = new ToolbarCallBack();
        // Type "-1" selects the EOverman bar in changeNavigationBar and the close menu in
        // onCreateOptionsMenu.
        toolbarCallBack.setType("-1");
        return toolbarCallBack;
    }

    private ToolbarCallBack createLoanNavigation() {
        ToolbarCallBack toolbarCallBack = new ToolbarCallBack();
        toolbarCallBack.setType("-2");
        return toolbarCallBack;
    }

    @Override
    protected void onDestroy() {
        // The destroy record is logged before the superclass teardown.
        saveUserActionDestroy();
        super.onDestroy();
    }

    private void saveUserActionDestroy() {
        // Uses the same guard and class-name lookup as the start record, but stores the raw URL
        // with the destroy time.
        if (canSaveInfos()) {
            return;
        }
        activityAction = new ActionLogModel();
        activityAction.setClassName(classNameMap.get(getClass().getSimpleName()).toString());
        activityAction.setDestroyTime(System.currentTimeMillis());
        activityAction.setUrl(url);
        ActionLog.recordActionInfoLog(activityAction);
    }

    /**
     * 工具栏工厂类，用于加载各种样式
     */
    class NavigationBarFactory {

        //没有阴影
        View loadNoShadowNavigationBar() {
            // Each loader only picks a layout, and all share getToolbarByLayout, so each returns
            // null while hideTitleBar is set.
            return getToolbarByLayout(R.layout.toolbar_actionbar_no_shadow);
        }

        //普通
        View loadNormalNavigationBar() {
            return getToolbarByLayout(R.layout.toolbar_actionbar);
        }

        //没有阴影 蓝色menu
        View loadNoShadowBlueMenuNavigationBar() {
            return getToolbarByLayout(R.layout.toolbar_actionbar_no_shadow_blue_menu);
        }

        //E管家
        View loadEOvermanlNavigationBar() {
            return getToolbarByLayout(R.layout.toolbar_actionbar_e_overman);
        }

    }

}
