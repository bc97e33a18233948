/*
 * Runs a two-step third-party login through UMShareAPI for the WEIXIN, QQ or SINA platform. First
 * an OAuth verify runs; on non-null data its auth listener merges that data into mResultValues and
 * requests the same platform's user info. The info listener merges that data too and hands the
 * combined map to LoginListener.onSuccess, while a null map, an error or a cancel at either step
 * goes to onFailed or onCancel. WXLoad, QQLoad and SinaLoad each store the activity and listener
 * in fields and start a fresh map, so pending callbacks report to whichever listener was set last.
 */
package com.taldetor.jzhf.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class LoginUtil {
    private static final String TAG = Logger.makeLogTag(LoginUtil.class);

    /**
     * Assigned by each load method; the user-info helpers fetch it themselves if it is still null.
     */
    UMShareAPI mShareAPI;
    private Activity mActivity;
    /**
     * Collects auth data and then user-info data; because the info map is merged second, it
     * overwrites shared keys, e.g. a "uid" present in both ends up with the info value.
     */
    private Map<String, String> mResultValues;

    private LoginListener mListener;

    /**
     * Unlike the QQ and SINA paths, this sets isNeedAuthOnGetUserInfo(true) on the shared API
     * config before verifying.
     */
    public void WXLoad(Activity mActivity, LoginListener listener) {
        mListener = listener;
        this.mActivity = mActivity;
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mActivity).setShareConfig(config);
        mResultValues = new HashMap<>();

        mShareAPI = UMShareAPI.get(LoginUtil.this.mActivity);
        // The verify call is posted to the UI thread, so this method can be called from any
        // thread; the fields above are already set by then.
        LoginUtil.this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
                SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
                mShareAPI.doOauthVerify(mActivity, media, umAuthListener);
                Log.e(TAG, "00000");
            }
        });
    }

    /**
     * 第三方登录：type 为平台（SHARE_MEDIA 的名字），QQ 走 QQ 登录，其余走微信登录
     */
    public void otherLogin(Activity activity, String type, LoginListener listener) {
        // The match against "QQ" ignores case and every other value, including null, goes to
        // WEIXIN, e.g. "qq" calls QQLoad while "sina" calls WXLoad.
        if (SHARE_MEDIA.QQ.name().equalsIgnoreCase(type)) {
            QQLoad(activity, listener);
        } else {
            WXLoad(activity, listener);
        }
    }

    /**
     * Only the WEIXIN auth step forwards onStart, because the other listeners leave it empty;
     * onSuccess receives the mResultValues map itself.
     */
    public interface LoginListener {
        void onStart();

        void onCancel();

        void onFailed();

        void onSuccess(Map<String, String> value);
    }

    /**
     * Step one of the WEIXIN flow; it reads mListener and mResultValues at callback time, so they
     * must be set before verify starts.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            mListener.onStart();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e(TAG, "0000000000000");
            // A null map counts as failure; otherwise the token data is kept and the flow
            // continues to the user-info request.
            if (data != null) {
                Log.e(TAG, "登录成功");
                mResultValues.putAll(data);
                andUserInfo();
            } else {
                Log.e(TAG, "登录失败");
                mListener.onFailed();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e(TAG, "Authorize fail");
            mListener.onFailed();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e(TAG, "Authorize cancel");
            mListener.onCancel();
        }
    };

    /**
     * Step two of the WEIXIN flow, reached from andUserInfo.
     */
    private UMAuthListener umGetInfoListener = new UMAuthListener(){
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Success is reported only here, after both maps have been merged.
            if (data != null) {
                Log.e(TAG, "获取成功");
                mResultValues.putAll(data);
                mListener.onSuccess(mResultValues);
            } else {
                Log.e(TAG, "获取失败");
                mListener.onFailed();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e(TAG, "Authorize fail");
            mListener.onFailed();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e(TAG, "Authorize cancel");
            mListener.onCancel();
        }
    };

    /**
     * The null check covers a WXUserInfo call made before any load method has set mShareAPI; the
     * platform is always WEIXIN.
     */
    private void andUserInfo() {
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(mActivity);
        }
        SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
        mShareAPI.getPlatformInfo(mActivity, media, umGetInfoListener);
    }

    /**
     * Skips the verify step and reuses an existing map, so data from an earlier WEIXIN auth stays
     * merged into the result.
     */
    public void WXUserInfo(Activity mActivity, LoginListener listener) {
        mListener = listener;
        this.mActivity = mActivity;
        if (mResultValues == null) {
            mResultValues = new HashMap<>();
        }
        andUserInfo();
    }




    /**
     * Same sequence as WXLoad but without the share-config step, reporting through the QQ
     * listeners.
     */
    public void QQLoad(Activity mActivity, LoginListener listener) {
        mListener = listener;
        this.mActivity = mActivity;
        mResultValues = new HashMap<>();

        mShareAPI = UMShareAPI.get(LoginUtil.this.mActivity);
        LoginUtil.this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
                SHARE_MEDIA media = SHARE_MEDIA.QQ;
                mShareAPI.doOauthVerify(mActivity, media, umQQAuthListener);
            }
        });
    }

    /**
     * Step one of the QQ flow; on non-null data it continues to andQQUserInfo.
     */
    private UMAuthListener umQQAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e(TAG, "0000000000000");
            if (data != null) {
                Log.e(TAG, "登录成功");
                mResultValues.putAll(data);
                andQQUserInfo();
            } else {
                Log.e(TAG, "登录失败");
                mListener.onFailed();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e(TAG, "Authorize fail");
            mListener.onFailed();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e(TAG, "Authorize cancel");
            mListener.onCancel();
        }
    };

    /**
     * Passes activity results through to mShareAPI, so a load method must have run first to set
     * that field.
     */
    public void onQQResult(int requestCode, int resultCode, Intent data) {
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests QQ user info for the second step, fetching the API lazily like andUserInfo.
     */
    private void andQQUserInfo() {
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(mActivity);
        }
        SHARE_MEDIA media = SHARE_MEDIA.QQ;
        mShareAPI.getPlatformInfo(mActivity, media, umQQInfoListener);
    }

    /**
     * Step two of the QQ flow; it merges the info map and reports success.
     */
    private UMAuthListener umQQInfoListener = new UMAuthListener(){
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                Log.e(TAG, "获取成功");
                mResultValues.putAll(data);
                mListener.onSuccess(mResultValues);
            } else {
                Log.e(TAG, "获取失败");
                mListener.onFailed();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e(TAG, "Authorize fail");
            mListener.onFailed();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e(TAG, "Authorize cancel");
            mListener.onCancel();
        }
    };



    /**
     * Same sequence as QQLoad for SINA, reporting through the SINA listeners.
     */
    public void SinaLoad(Activity mActivity, LoginListener listener) {
        mListener = listener;
        this.mActivity = mActivity;
        mResultValues = new HashMap<>();
        mShareAPI = UMShareAPI.get(LoginUtil.this.mActivity);
        LoginUtil.this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
                Log.e(TAG,"调用");
                SHARE_MEDIA media = SHARE_MEDIA.SINA;
                mShareAPI.doOauthVerify(mActivity, media, umSinaAuthListener);
            }
        });
    }

    /**
     * Step one of the SINA flow; on non-null data it continues to andSinaUserInfo.
     */
    private UMAuthListener umSinaAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e(TAG, "0000000000000");
            if (data != null) {
                Log.e(TAG, "登录成功");
                mResultValues.putAll(data);
                andSinaUserInfo();
            } else {
                Log.e(TAG, "登录失败");
                mListener.onFailed();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e(TAG, "Authorize fail");
            mListener.onFailed();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e(TAG, "Authorize cancel");
            mListener.onCancel();
        }
    };

    /**
     * Requests SINA user info for the second step.
     */
    private void andSinaUserInfo() {
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(mActivity);
        }
        SHARE_MEDIA media = SHARE_MEDIA.SINA;
        mShareAPI.getPlatformInfo(mActivity, media, umSinaInfoListener);
    }

    /**
     * Step two of the SINA flow; it merges the info map and reports success or failure.
     */
    private UMAuthListener umSinaInfoListener = new UMAuthListener(){
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                Log.e(TAG, "获取成功");
                mResultValues.putAll(data);
                mListener.onSuccess(mResultValues);
            } else {
                Log.e(TAG, "获取失败");
                mListener.onFailed();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e(TAG, "Authorize fail");
            mListener.onFailed();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e(TAG, "Authorize cancel");
            mListener.onCancel();
        }
    };
}
