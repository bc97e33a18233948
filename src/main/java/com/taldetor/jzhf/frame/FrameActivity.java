/*
 * Abstract base activity. In onCreate it injects the Dagger fields, rescales display density so a
 * 375dp design spans the screen width, and attaches presenters and an EventBusLifecycle observer.
 * initView then inflates the page's ViewBinding and re-parents it under a status-bar placeholder
 * strip. The view with id toolbar_actionbar is looked up once and cached, and the title,
 * left-text, icon and colour setters only act after that lookup has found it. Shared helpers cover
 * one reused progress dialog, toasts, mapping exceptions to user messages, and closing the
 * keyboard when a touch lands outside an EditText.
 */
package com.taldetor.jzhf.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.support.v4.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.exception.BadRequestException;
import com.taldetor.jzhf.data.exception.BusinessException;
import com.taldetor.jzhf.data.exception.ResultFailException;
import com.taldetor.jzhf.data.exception.ServiceHintException;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.event.NetworkThrowableEvent;
import com.taldetor.jzhf.ui.lifecycle.EventBusLifecycle;
import com.taldetor.jzhf.ui.widget.CenterConfirmDialog;
import com.taldetor.jzhf.ui.widget.DefaultProgressDialog;
import com.taldetor.jzhf.util.OsUtil;
import com.taldetor.jzhf.util.PhoneCompat;
import com.taldetor.jzhf.util.PresenterCompat;
import com.taldetor.jzhf.util.SafetyHandler;
import com.taldetor.jzhf.util.ToastUtils;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

/**
 * 基本Activity
 */

public abstract class FrameActivity<VB extends ViewBinding> extends RxAppCompatActivity implements SafetyHandler.Delegate,BaseView {
    public static final String TAG = "FrameActivity";
    /**
     * Handler bound to this activity as its SafetyHandler.Delegate; subclasses reach it through
     * getSafetyHandler.
     */
    private final SafetyHandler mSafetyHandler = SafetyHandler.create(this);
    /**
     * Strip sized to the status bar height in initView; it is null until initView runs and is
     * hidden when the force_black setting applies.
     */
    protected View mViewStatusBarPlace;
    private FrameLayout mFrameLayoutContent;
    public Toolbar mActionBarToolbar;
    private TextView mLeftTextView;
    private TextView mToolbarTitle;
    private DefaultProgressDialog mDefaultProgressDialog;
    private CenterConfirmDialog mCenterConfirmDialog;
    /**
     * Design width in dp; setCustomDensity divides the screen's pixel width by it.
     */
    private final float uiStandardWidth = 375;//设计稿的宽度
    /**
     * System density and scaledDensity are captured once per process, before setCustomDensity
     * overwrites the metrics, and zero means not yet captured. They are static, so every activity
     * scales from the same unpatched values.
     */
    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;
    /**
     * When true, a touch-down outside an EditText closes the keyboard; see dispatchTouchEvent.
     */
    private boolean hideSoftWindow = true;
    /**
     * Must be true before the first getActionBarToolbar call, which happens in initView during
     * onCreate, to keep the default up icon off.
     */
    public boolean hideBackIcon = false;
    /**
     * Exempts the page from the force_black check in setImmersiveStatusBar.
     */
    private boolean isWebActivity;

    /**
     * Filled by FrameActivity_MembersInjector, which assigns these package-visible fields
     * directly; they stay null if injection fails in onCreate.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> frameworkFragmentInjector;
    @Inject
    DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector;

    @Inject
    Gson mGson;
    @Inject
    PrefManager mPrefManager;

    @Inject
    CommonRepository mCommonRepository;

    private VB vBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A failed injection is only printed, so the page still opens, with null injected fields.
        try {
            AndroidInjection.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Density is patched before super.onCreate and before any layout is inflated, so dp values
        // in this page's views use the new metrics.
        setCustomDensity(this, getApplication());
        super.onCreate(savedInstanceState);
        //设置页面输入法模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before initView, which reads PresenterCompat.getPresenters(this) to attach each
        // presenter as a lifecycle observer.
        PresenterCompat.inject(this);//初始化presenter
        getLifecycle().addObserver(new EventBusLifecycle(this));
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard on leaving the page, through whichever view still holds focus.
        if (getCurrentFocus() != null) {
            PhoneCompat.hideKeyboard(getCurrentFocus());
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the failure is caught and printed and destruction carries on.
        try {
            //反注册broadcast
            unregisterReceiver(wxPaySuccessReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化控件
     */
    public void initView() {
        // The binding type is resolved from the runtime subclass; when none is created, no content
        // view is set here and the wrapper below gets no page view.
        vBinding = ViewBindingCreator.createViewBinding(getClass(),getLayoutInflater());
        if (vBinding != null) setContentView(vBinding.getRoot());
        for (BasePresenter presenter : PresenterCompat.getPresenters(this)) {
            getLifecycle().addObserver(presenter);
        }

        // Finds and configures the toolbar while the page view is still the direct child of
        // android.R.id.content.
        getActionBarToolbar();
        //初始化View
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        // The page view is detached and re-added inside the wrapper layout, below the status-bar
        // placeholder; the LinearLayout cast below relies on the content frame sitting in a
        // LinearLayout.
        View contentView = rootView.getChildAt(0);
        rootView.removeAllViews();
        View rootLayout = LayoutInflater.from(this).inflate(R.layout.activity_compat_status_bar, rootView, false);
        //沉浸式状态栏
        mViewStatusBarPlace = rootLayout.findViewById(R.id.view_status_bar_place);
        mFrameLayoutContent = rootLayout.findViewById(R.id.frame_layout_content_place);
        ViewGroup.LayoutParams statusBarParams = mViewStatusBarPlace.getLayoutParams();
        statusBarParams.height = PhoneCompat.getStatusBarHeight(this);
        mViewStatusBarPlace.setLayoutParams(statusBarParams);
        // For a page that fits system windows, the negative top margin is posted so it is applied
        // after the wrapper has been attached.
        if (contentView != null && ViewCompat.getFitsSystemWindows(contentView)) {
            //内容上移状态栏高度
            mFrameLayoutContent.post(() -> {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFrameLayoutContent.getLayoutParams();
                params.setMargins(0,-PhoneCompat.getStatusBarHeight(this),0,0);
            });
        }
        if (contentView != null) {
            mFrameLayoutContent.addView(contentView);
        }
        rootView.addView(rootLayout);

        //沉浸式状态栏事件
        int color = getActionBarToolbar() != null && getActionBarToolbar().getBackground() instanceof ColorDrawable ? ((ColorDrawable) getActionBarToolbar().getBackground()).getColor() : Color.WHITE;
        setImmersiveStatusBar(true, color);
    }

    /**
     *
     * @return ViewBinding of current page
     */
    public VB getViewBinding(){
        return vBinding;
    }

    /**
     * 获得状态栏条形view
     *
     * @return 状态栏View
     */
    protected View getStatusBarPlaceView() {
        return mViewStatusBarPlace;
    }

    /**
     * 设置沉浸式状态栏效果（默认white）
     *
     * @param darkFontAndIcon 字迹和图标颜色 true 表示黑色 false白色
     * @param statusBarColor  状态栏颜色
     */
    @SuppressLint("ObsoleteSdkInt")
    protected void setImmersiveStatusBar(boolean darkFontAndIcon, int statusBarColor) {
        // When the global setting force_black reads 1 and the page is not marked as a web page,
        // the placeholder is hidden and nothing else changes.
        if(android.provider.Settings.Global.getInt(this.getContentResolver(), "force_black", 0) == 1 && !isWebActivity){
            mViewStatusBarPlace.setVisibility(View.GONE);
            return;
        }
        PhoneCompat.setTranslucentStatus(this);
        // Dark icons are set only on Android M or later, or on MIUI and Flyme as checked here.
        if (darkFontAndIcon) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || OsUtil.isMIUI() || OsUtil.isFlyme()) {
                PhoneCompat.setStatusBarFontIconDark(this,true);
            } else if (statusBarColor == Color.WHITE) {
                //无法设置深色图标时，白色状态栏改为浅灰
                statusBarColor = Color.LTGRAY;
            }
        }
        setStatusBarPlaceColor(statusBarColor);
    }

    /**
     * 设置状态栏颜色
     *
     * @param statusBarColor 状态栏颜色
     */
    private void setStatusBarPlaceColor(int statusBarColor) {
        // The colour is dropped when the placeholder is hidden (after the force_black branch) or
        // has not been created yet.
        if (mViewStatusBarPlace != null && mViewStatusBarPlace.getVisibility() == View.VISIBLE) {
            mViewStatusBarPlace.setBackgroundColor(statusBarColor);
        }
    }

    /**
     * 设置普通界面的返回样式，在 {@link FrameActivity#getActionBarToolbar()}之后调用
     *
     * @param iconResId icon 资源
     */
    protected void setActionBarToolbarIcon(int iconResId) {
        // No-op until getActionBarToolbar has found a toolbar.
        if (mActionBarToolbar != null) {
            mActionBarToolbar.setNavigationIcon(iconResId);
        }
    }

    /**
     * 设置ToolBar的颜色 {@link FrameActivity#getActionBarToolbar()}之后调用
     *
     * @param color 设置ToolBar颜色
     */
    protected void setActionBarToolbarColor(int color) {
        if (mActionBarToolbar != null) {
            mActionBarToolbar.setBackgroundColor(color);
        }
    }

    /**
     * 设置ToolBar左侧文字 {@link FrameActivity#getActionBarToolbar()}之后调用
     *
     */
    protected void setToolBarLeftText(String message) {
        // Needs both a toolbar and its tv_left_text view; otherwise the text is ignored.
        if (mActionBarToolbar != null && mLeftTextView != null) {
            mLeftTextView.setText(message);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // getActionBarToolbar turns off the native title, so setTitle text is mirrored into the
        // toolbar_title view instead.
        if (mActionBarToolbar != null && mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so the progress dialog is dismissed first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // dismissProgressBar skips dismissal once the activity is finishing, so it has to run
        // before super.onBackPressed starts finishing the page.
        dismissProgressBar();
        super.onBackPressed();
    }

    /**
     * 获得actionBar,只获取一次。即id 为 R.id.toolbar_actionbar view,
     * 注意：获取actionBar后toolBar已经setSupportActionBar和隐藏title。
     * 返回null表示没有actionBar
     *
     * @return androidx.appcompat.widget.Toolbar
     */
    @Nullable
    protected Toolbar getActionBarToolbar() {
        // Cached after the first hit; when the layout has no toolbar_actionbar, every call
        // searches again and returns null.
        if (null == mActionBarToolbar) {
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (mActionBarToolbar != null) {
                mLeftTextView = mActionBarToolbar.findViewById(R.id.tv_left_text);
                if (mLeftTextView != null) {
                    // The left text finishes the page when tapped and takes the place of the up
                    // icon.
                    mLeftTextView.setOnClickListener(view -> finish());
                }
                // The up icon is set only if hideBackIcon is false and the toolbar has no
                // tv_left_text view.
                if (!hideBackIcon && !(mLeftTextView != null)) {
                    mActionBarToolbar.setNavigationIcon(R.drawable.ic_up);
                }
                setSupportActionBar(mActionBarToolbar);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                mToolbarTitle = mActionBarToolbar.findViewById(R.id.toolbar_title);
            }
        }
        return mActionBarToolbar;
    }

    /**
     * 显示返回按钮
     *
     * @param showHomeAsUp 是否显示
     */
    protected void showHomeAsUp(boolean showHomeAsUp) {
        // Null when no toolbar was installed as the support action bar.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    protected SafetyHandler getSafetyHandler() {
        return mSafetyHandler;
    }

    @Override
    public void showProgressBar() {
        showProgressBar("请稍后...");
    }

    @Override
    public void showProgressBar(CharSequence message) {
        showProgressBar(message, true);
    }

    /**
     * 显示加载框，已显示时不重复显示
     */
    @Override
    public void showProgressBar(CharSequence message, boolean cancelable) {
        // Calls made while finishing or destroyed are ignored. The dialog is only touched inside
        // runOnUiThread, so this can be called from a background thread.
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(() -> {
                // The dialog is built once, so message and cancelable only take effect on the
                // first call; later calls show the existing dialog again.
                if (mDefaultProgressDialog == null) {
                    mDefaultProgressDialog = new DefaultProgressDialog(this, message, cancelable);
                }
                if (!mDefaultProgressDialog.isShowing()) {
                    mDefaultProgressDialog.show();
                }
            });
        }
    }

    @Override
    public void dismissProgressBar() {
        // Skipped once the activity is finishing or destroyed; unlike showProgressBar, this does
        // not switch to the UI thread.
        if (mDefaultProgressDialog != null && mDefaultProgressDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            mDefaultProgressDialog.dismiss();
        }
    }

    @Override
    public void toast(CharSequence message) {
        // Null messages are ignored; any CharSequence styling is lost through toString.
        if (message != null) {
            ToastUtils.showToast(this, message.toString());
        }
    }

    @Override
    public boolean isShowing() {
        // Reports the progress dialog's state, not this activity's.
        return mDefaultProgressDialog != null && mDefaultProgressDialog.isShowing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkThrowableEvent(NetworkThrowableEvent event) {
        // EventBus delivers this on the main thread. The stack trace is always printed, and
        // analysisExceptionMessage runs before the toast flag is checked, so a BusinessException
        // still reaches disposeBusinessException when no toast is wanted.
        Throwable throwable = event.getThrowable();
        throwable.printStackTrace();
        String exceptionMessage = analysisExceptionMessage(throwable);
        if (event.isToast()) {
            if (!TextUtils.isEmpty(exceptionMessage)) {
                if (throwable instanceof BusinessException) {
                }else{
                }
            }
        }
    }

    /**
     * 解析错误信息。 没有拿到业务信息时。表示业务异常，可以根据自己项目增删该方法<br/><br/>
     * 如果解析到业务错误信息 {@link FrameActivity#disposeBusinessException(BusinessException)}将会被回调<br/><br/>
     *
     * @param throwable 网络解析异常
     * @return 表示网络返回的错误信息
     */
    @Nullable
    public String analysisExceptionMessage(Throwable throwable) {
        // Checks run top to bottom, so a throwable matching several types gets the first branch.
        // BusinessException also triggers disposeBusinessException before its message is returned,
        // and HttpException yields null, which callers treat as nothing to show.
        if (throwable instanceof BusinessException) {
            disposeBusinessException((BusinessException) throwable);
            return throwable.getMessage();
        } else if (throwable instanceof JsonSyntaxException) {
            //json解析异常
            return "数据异常";
        } else if (throwable instanceof HttpException) {
            //访问网络出现异常,服务器错误
            return null;
        } else if ((throwable instanceof UnknownHostException) || (throwable instanceof ConnectException) || (throwable instanceof SocketTimeoutException) || throwable instanceof NoRouteToHostException) {
            //网络故障
            return "网络不给力，请检查网络设置";
        } else if (throwable instanceof ResultFailException) {
            return throwable.getMessage();
        } else if(throwable instanceof ServiceHintException) {
            return throwable.getMessage();
        }else if (throwable instanceof BadRequestException) {
            return "错误请求";
        }
        // Any other throwable, and also null since instanceof fails on null, gets the generic
        // message.
        return "未知异常";
    }


    /**
     * 网络异常
     */
    public String netExceptionMessage(Throwable throwable){
        // Only these four connection failures map to the retry prompt; everything else returns
        // null.
        if ((throwable instanceof UnknownHostException) || (throwable instanceof ConnectException) || (throwable instanceof SocketTimeoutException) || throwable instanceof NoRouteToHostException){
            return "网络异常\n"+"请点击屏幕重试";
        }
        return null;
    }

    /**
     * Called by analysisExceptionMessage for each BusinessException; it is public and non-final,
     * so subclasses can override it to act on the error code.
     */
    public void disposeBusinessException(BusinessException businessException) {
        businessException.getErrorCode();
    }

    public void setHideSoftWindow(boolean b) {
        this.hideSoftWindow = b;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is inspected, and super is always called, so the touch still reaches its
        // target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (hideSoftWindow) {
                // A tap on any clickable view other than an EditText, or on no clickable view at
                // all, closes the keyboard of the focused view.
                if (getOnclickView((int) ev.getX(), (int) ev.getY()) instanceof EditText) {

                    Log.e("dispatchTouchEvent", "EditText");

                } else {
                    Log.e("dispatchTouchEvent", "OtherView");
                    if (getCurrentFocus() != null) {
                        closeSoftInput(getCurrentFocus());
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public View getOnclickView(int x, int y) {
        // The search starts from the decor view, so the toolbar and the status-bar placeholder are
        // included.
        View rootView = getWindow().getDecorView();
        View touchTargetView = findViewByXY(rootView, x, y);
        return touchTargetView;
    }

    /**
     * Depth-first in child index order: the first child subtree that yields a hit wins, even if a
     * later sibling is drawn on top. A ViewGroup itself is never tested, only leaf views.
     */
    private View findViewByXY(View view, int x, int y) {
        View targetView = null;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                targetView = findViewByXY(child, x, y);
                if (targetView != null) {
                    break;
                }
            }
        } else {
            targetView = getTouchTarget(view, x, y);
        }
        return targetView;
    }

    private View getTouchTarget(View view, int x, int y) {
        View targetView = null;
        // find the clicked view
        List<View> touchableViews = view.getTouchables();
        for (View touchableView : touchableViews) {
            if (isTouchPointInView(touchableView, x, y)) {
                targetView = touchableView;
                break;
            }
        }
        return targetView;
    }

    private boolean isTouchPointInView(View view, int x, int y) {
        // Bounds come from the on-screen position plus the measured size, with both edges
        // inclusive. A view at left 100 with width 50 accepts x from 100 to 150, and a
        // non-clickable view never matches.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (view.isClickable() && y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    protected void closeSoftInput(View view) {
        // Only when the view is attached to a window
        if (view != null && view.getWindowToken() != null) {
            // With HIDE_NOT_ALWAYS, a keyboard that was shown with SHOW_FORCED is left open.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Empty SafetyHandler.Delegate callback; subclasses override it to handle messages.
     */
    @Override
    public void onReceivedHandlerMessage(Message msg) {

    }


    protected final void setCustomDensity(Activity activity, final Application application) {
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();

        // Capture happens once per process, from the first activity and before any patching; the
        // font-change callback is registered at the same moment, so it is added only once.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;//系统的density
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;//系统的scaledDensity
            registerScaledDensityCallback(application);
        }

        // Example: a screen 1080 pixels wide gives 1080 / 375 = 2.88, so 375dp spans the full
        // width. With system density 3.0 and scaledDensity 3.3, scaledDensity becomes 3.3 × 2.88 /
        // 3.0 = 3.168, and densityDpi becomes (int) 460.8 = 460.
        float targetDensity = appDisplayMetrics.widthPixels / uiStandardWidth;//获取目标density   目标density= 当前设备系统的宽像素/适配UI的标准设计稿（像素）
        float targetScaledDensity = sNoncompatScaledDensity * (targetDensity / sNoncompatDensity);//按系统scaledDensity与density的比例计算目标scaledDensity
        int targetDensityDpi = (int) (160 * targetDensity);//获取目标dpi

        // Both the application metrics and the activity metrics are written, so resources read
        // through either context scale the same way.
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        DisplayMetrics actDisplayMetrics = activity.getResources().getDisplayMetrics();
        actDisplayMetrics.density = targetDensity;
        actDisplayMetrics.scaledDensity = targetScaledDensity;
        actDisplayMetrics.densityDpi = targetDensityDpi;
    }

    private static void registerScaledDensityCallback(final Application application) {
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // Rereads the application's scaledDensity after a font change; the new value takes
                // effect the next time setCustomDensity runs, at the next activity creation.
                if (newConfig != null && newConfig.fontScale > 0) {
                    sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;//系统变化导致scaledDensity变化
                }
            }

            @Override
            public void onLowMemory() {

            }
        });
    }

    /**
     * Only affects the initial status bar setup if called before initView runs in onCreate.
     */
    public void setIsWebActivity() {
        isWebActivity = true;
    }


    /**
     * 字体大小非默认值时，恢复为默认配置
     */

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Calling getResources here resets a non-default font scale before super handles the
        // change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Each call resets the configuration to setToDefaults values whenever fontScale is not 1,
        // so text stays at scale 1 whatever the system font size; the reset covers the whole
        // configuration, not only fontScale.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public LifecycleProvider<ActivityEvent> getLifecycleProvider() {
        // RxAppCompatActivity is itself a LifecycleProvider of ActivityEvent, so Rx bindings
        // follow this activity's lifecycle.
        return this;
    }

    /**
     * Forwards any broadcast it receives to onWeiXinPaySuccess; onDestroy unregisters it.
     */
    private BroadcastReceiver wxPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onWeiXinPaySuccess();
        }
    };

    /**
     * Empty hook that subclasses can override to react to the receiver.
     */
    public void onWeiXinPaySuccess() {
    }
}
