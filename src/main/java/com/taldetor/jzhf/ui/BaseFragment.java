/*
 * Gives fragment subclasses shared helpers, most of which forward to the host activity when it is
 * a BaseActivity and quietly do nothing otherwise. It also owns one lazily created system-error
 * popup, which onDestroyView dismisses together with any progress bar. Back presses are routed by
 * asking interceptBackPressed first, then BackHandlerHelper with either this fragment or an
 * optional ViewPager. Subclasses hook in by overriding onSystemErrorTryAgainClick, onPaySuccess,
 * interceptBackPressed and getBackHandleViewPager, all of which default to doing nothing.
 */
package com.taldetor.jzhf.ui;

import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.ui.widget.SystemErrorPopupWindow;
import com.taldetor.jzhf.util.BackHandlerHelper;
import com.taldetor.jzhf.util.FragmentBackHandler;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.List;

/**
 * Fragment基类.
 */
public abstract class BaseFragment extends RxFragment implements FragmentBackHandler {

    /**
     * Each progress-bar overload below follows the same pattern: when the fragment is detached or
     * hosted by another activity type, getActivity() fails the instanceof check and the call is
     * skipped without error.
     */
    protected void showProgressBar() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressBar();
        }
    }

    protected void showProgressBar(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressBar(message);
        }
    }

    protected void showProgressBar(String message, boolean cancelable) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressBar(message, cancelable);
        }
    }

    protected void showProgressBar(boolean cancelable) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressBar(cancelable);
        }
    }

    /**
     * Returns null, not an empty builder, when the host is not a BaseActivity, so callers must
     * handle null.
     */
    public SpannableStringBuilder sensitiveWorldHighlight(String msg, List<String> sensitiveWorlds) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).sensitiveWorldHighlight(msg, sensitiveWorlds);
        }
        return null;
    }

    protected void dismissProgressBar() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressBar();
        }
    }

    protected void saveCityData(CityModel cityModel, boolean isCurrentLocateCity) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).saveCityData(cityModel, isCurrentLocateCity);
        }
    }

    /**
     * Reports false when the host is not a BaseActivity, including while detached.
     */
    protected boolean needLogin() {
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).needLogin();
    }

    /**
     * 系统服务器异常状态的提示框
     * @param view 点击视图（在此视图所在的纵向位置显示系统服务器异常状态提示框）
     */
    protected void showSystemErrorPopupWindow(View view) {
        // Only the vertical window coordinate of the clicked view is used; the popup is always
        // placed at x 0.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The popup is built once per fragment with the first view's y; later calls reuse it and
        // pass only the new y to showAtLocation.
        if (systemErrorPopupWindow == null) {
            systemErrorPopupWindow = new SystemErrorPopupWindow(getActivity(), location[1]);
            systemErrorPopupWindow.setOnTryAgainButtonClickListener(
                    new SystemErrorPopupWindow.OnTryAgainButtonClickListener() {
                        @Override
                        public void onClick() {
                            onSystemErrorTryAgainClick();
                        }
                    }
            );
        }
        // Skips showing again while already visible, so repeated error callbacks do not stack
        // windows.
        if (!systemErrorPopupWindow.isShowing()) {
            systemErrorPopupWindow.showAtLocation((View) getActivity().findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, location[1]);
        }
    }

    protected void onSystemErrorTryAgainClick() {

    }

    protected void dismissSystemErrorPopupWindow() {
        if (systemErrorPopupWindow != null && systemErrorPopupWindow.isShowing()){
            systemErrorPopupWindow.dismiss();
        }
    }

    /**
     * Created by showSystemErrorPopupWindow and null until the first error is shown.
     */
    private SystemErrorPopupWindow systemErrorPopupWindow;

    @Override
    public void onDestroyView() {
        // Closing both overlays here keeps a progress bar or popup from outliving the fragment's
        // view.
        super.onDestroyView();
        dismissProgressBar();
        dismissSystemErrorPopupWindow();
    }

    protected void updateRedFlag(String updateInfo) {
        // The request is bound to this fragment's lifecycle, so it is unsubscribed when the
        // fragment goes away, and its errors are swallowed by the empty onError.
        PublishdoneRepository.getInstance()
                .updateRedFlag(updateInfo)
                .compose(this.<Object>bindToLifecycle())
                .subscribe(new DefaultSubscriber<Object>(){
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void onPaySuccess() {

    }

    @Override
    public final boolean onBackPressed() {
        // Short-circuits, so when interceptBackPressed returns true the helper is never called.
        // Otherwise BackHandlerHelper receives the ViewPager when a subclass supplies one and this
        // fragment when it does not. The method is final, so subclasses change back handling only
        // through the two hooks below.
        return interceptBackPressed() || (getBackHandleViewPager() == null ? BackHandlerHelper.handleBackPress(this) : BackHandlerHelper.handleBackPress(getBackHandleViewPager()));
    }

    /**
     * 是否拦截 {@link FragmentBackHandler#onBackPressed()}, 默认返回 false，表示不拦截，如果需要拦截，子类重写此方法.
     * @return true, 拦截, false, 不拦截
     */
    public boolean interceptBackPressed() {
        return false;
    }

    /**
     * 获取Activity 中需要处理 {@link FragmentBackHandler#onBackPressed()} 调度的 ViewPager. 非必需
     * @return ViewPager
     */
    @Deprecated
    public ViewPager getBackHandleViewPager() {
        return null;
    }

    protected String getLocateCityID() {
        CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        // Falls back to the default_city_id string resource when no location is stored or its city
        // ID is null or empty.
        if (currentLocate != null && !TextUtils.isEmpty(currentLocate.getCityID())) {
            return currentLocate.getCityID();
        }

        return getString(R.string.default_city_id);
    }
}
