/*
 * Login screen that shows a swipeable strip of guide images with a sliding indicator dot and
 * offers three sign-in routes. The first button runs the inherited authorization and ends in
 * onAuthorizationSuccess. The login button starts LoginUtil.WXLoad; the profile map it returns is
 * turned into a LoginResult, serialized to JSON, parsed back and posted through checkBindResult.
 * The mobile button opens LoginActivity for a result, and this screen closes once that returns OK.
 * With ARG_IS_COME_FROM_ERROR_LOGIN set, a blocking dialog clears the stored user, and back goes
 * to MainActivity.
 */
package com.taldetor.jzhf.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.PersonalService;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.jsdata.LoginResult;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.util.Logger;
import com.taldetor.jzhf.util.LoginUtil;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PreventViewContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

import java.util.ArrayList;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录页面
 */
@Deprecated
public class LoginActivityForWeChat extends BaseWithPayActivity {

    private static final String TAG = Logger.makeLogTag(LoginActivityForWeChat.class);
    /**
     * Request code for the mobile login screen; onActivityResult matches it to decide whether to
     * close.
     */
    private int REQUEST_COMPLET_PERSONAL_INFO_CODE = 0x42;

    //微信登录
    Button mBtnLogin;

    Button mBtnAliLogin;

    //手机号登录
    Button btnMobileLogin;

    private LoginUtil mLogin = new LoginUtil();

    public static final String ARG_IS_COME_FROM_ERROR_LOGIN = "arg_is_come_from_error_login";
    private boolean isComeFromErrorLogin;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_wechat);
        // Binding must happen before initGuideInfo and the visibility check below, since both use
        // the bound views.
        ButterKnife.bind(this);

        initGuideInfo();

        CityModel locate = CommonRepository.getInstance().getCurrentLocate();
        // A null locate, or any value other than "1", hides the mobile login button.
        if (locate != null && "1".equals(locate.getOpenMobileLogin())) {
            btnMobileLogin.setVisibility(View.VISIBLE);
        } else {
            btnMobileLogin.setVisibility(View.GONE);
        }

        // Defaults to false, so a plain launch shows no dialog and keeps normal back behaviour.
        isComeFromErrorLogin = getIntent().getBooleanExtra(ARG_IS_COME_FROM_ERROR_LOGIN, false);
        //从登录异常进入时,给用户一个友好提示
        if (isComeFromErrorLogin) {
            messagePrompt();
        }
    }

    ViewPager mViewPager;

    /**
     * 图片id数组
     */
    private final int mImageIds[] = {
            R.drawable.login_guide1,
            R.drawable.login_guide2,
            R.drawable.login_guide3,
            R.drawable.login_guide4,
    };


    LinearLayout mLinearContainer;

    ImageView mImageChoosePoint;

    /**
     * Holds one prebuilt page per image, index-aligned with mImageIds; GuideAdapter hands out
     * these same views instead of creating new ones.
     */
    private ArrayList<LinearLayout> mImageViewList = new ArrayList<LinearLayout>();

    /**
     * Pixel gap between two neighbouring dots. It stays 0 until the first layout pass measures it,
     * so any scroll before then leaves the indicator at margin 0.
     */
    private int mPointDistance;


    /**
     * 初始化引导页图片和红点
     */
    private void initGuideInfo() {
        for (int i = 0; i < mImageIds.length; i++) {
            LinearLayout linear = new LinearLayout(this);
            linear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linear.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(getApplicationContext());
            image.setBackgroundResource(this.mImageIds[i]);
            linear.addView(image);
            mImageViewList.add(linear);
            //点
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.shape_point_e5e5e5);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first dot gets no left margin, so the dots sit 10dp apart after it and its left
            // edge is the indicator's zero position.
            if (i > 0) {
                layoutParams.leftMargin = ScreenHelper.dip2px(this, 10);
            }
            point.setLayoutParams(layoutParams);
            mLinearContainer.addView(point);
        }
        mViewPager.setAdapter(new GuideAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println("当前位置:" + position + ";页面偏移百分比:" + positionOffset);
                // The margin grows linearly across pages: with a 30 px dot gap, position 1 and
                // offset 0.5 give 1*30 + 0.5*30 = 45 px, halfway between the second and third
                // dots.
                int leftMargin = (int) (position * mPointDistance + positionOffset * mPointDistance);
                // The cast requires the indicator dot's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImageChoosePoint.getLayoutParams();
                params.leftMargin = leftMargin;
                mImageChoosePoint.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        mImageChoosePoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Measured from the left edges of the first two dots, which exist because four
                // images are listed; the listener is removed right after, so this runs only once.
                mPointDistance = mLinearContainer.getChildAt(1).getLeft() - mLinearContainer.getChildAt(0).getLeft();
                System.out.println("mPointDistance:" + mPointDistance);
                mImageChoosePoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * 引导页适配器
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageIds.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page view is its own key object, so an identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the prebuilt view as the page key; destroyItem detaches it, which lets it be
            // added again when the pager comes back to that position.
            LinearLayout linear = mImageViewList.get(position);
            container.addView(linear);
            return linear;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    final static private int TAG_NOT_ENABLE = 0;
    private int TAG_LOGIN_ENABLE = TAG_NOT_ENABLE;


    long prevClickTime = 0;
    public void login(final View view) {
        // The network is checked before either route, so offline neither sign-in nor the mobile
        // screen starts; a toast is shown instead.
        if (!NetworkUtil.isNetAvailable(LoginActivityForWeChat.this)) {
            Toast.makeText(LoginActivityForWeChat.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        switch (view.getId()) {
            case R.id.btn_login:
                // Passes a 2000 ms gap for this button to PreventViewContinueClickUtil before
                // starting sign-in.
                PreventViewContinueClickUtil.setViewGapOnclick(view, 2000L);
                loadForWX();
                break;
            case R.id.btn_mobile_login:
                Intent mobileIntent = new Intent(this, LoginActivity.class);
                startActivityForResult(mobileIntent, REQUEST_COMPLET_PERSONAL_INFO_CODE);
                break;
        }
    }

    public void loadForWX() {
        // Calls within 1000 ms of the last started attempt are dropped: with prevClickTime 4500
        // and now 5200 the difference is 700, so it returns. The time is stored only after WXLoad
        // has been called.
        if (System.currentTimeMillis() - prevClickTime < 1000) {
            return;
        }

        mLogin.WXLoad(LoginActivityForWeChat.this, new LoginUtil.LoginListener() {

            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onFailed() {
                Log.e(TAG, "on failed");
                PromptUtil.showToast("获取微信信息失败，请检查是否安装微信");
                // Failure and cancel both pass null, which Gson parses back to null, so
                // checkBingding returns at once and only the progress bar is dismissed.
                callbackMessage(null);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "on cancel");
                callbackMessage(null);
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                LoginResult resultBean = new LoginResult();
                // The type is always "1" for this route. Map keys are matched case-insensitively,
                // and any key absent from the map leaves that field unset.
                resultBean.setType("1");
                if (map != null) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        Log.i("WeChatInfo", "Key:" + entry.getKey());
                        if ("unionid".equalsIgnoreCase(entry.getKey())) {
                            resultBean.setUnionid(entry.getValue());
                        }

                        if ("openid".equalsIgnoreCase(entry.getKey())) {
                            resultBean.setOpenid(entry.getValue());
                        }

                        if ("profile_image_url".equalsIgnoreCase(entry.getKey())) {
                            resultBean.setHeadimgurl(entry.getValue());
                        }

                        if ("screen_name".equalsIgnoreCase(entry.getKey())) {
                            resultBean.setNickname(entry.getValue());
                        }

                        if ("gender".equalsIgnoreCase(entry.getKey())) {
                            //系统中1是男，0是女，其余为2
                            if ("男".equals(entry.getValue()) || "1".equals(entry.getValue())) {
                                resultBean.setSex("1");
                            } else if ("女".equals(entry.getValue()) || "0".equals(entry.getValue())) {
                                resultBean.setSex("0");
                            } else {
                                resultBean.setSex("2");
                            }
                        }

                        if ("access_token".equalsIgnoreCase(entry.getKey())) {
                            resultBean.setToken(entry.getValue());
                        }

                        if ("province".equalsIgnoreCase(entry.getKey())) {
                            resultBean.setProvince(entry.getValue());
                        }

                        if ("city".equalsIgnoreCase(entry.getKey())) {
                            resultBean.setCity(entry.getValue());
                        }

                        if ("country".equalsIgnoreCase(entry.getKey())) {
                            resultBean.setCountry(entry.getValue());
                        }
                    }
                }

                Gson gson = new Gson();
                String jsonData = gson.toJson(resultBean);
                // The bean is serialized here and parsed again in callbackMessage, so success,
                // failure and cancel all enter through one string-taking method.
                callbackMessage(jsonData);
            }
        });

        prevClickTime = System.currentTimeMillis();

    }

    private void callbackMessage(String jsonData) {
        dismissProgressBar();
        Gson gson = new Gson();
        LoginResult resultBeanNew = gson.fromJson(jsonData, LoginResult.class);
        checkBingding(resultBeanNew);
    }


    /**
     * Posts the profile to checkBindResult on the IO scheduler and handles the reply on the main
     * thread; the first-login flag for this unionid is read from preferences and sent along.
     */
    private void checkBingding(final LoginResult result) {
        if (null == result) return;

        PersonalService personalService = RetrofitFactory.createTestService(PersonalService.class);
        personalService.checkBindResult(result.getType(), result.getUnionid(), result.getHeadimgurl(), result.getNickname(), result.getSex(),
                result.getProvince(), result.getCity(), CommonRepository.getInstance().getCurrentLocate().getCityID(), result.getOpenid(), "1",
                MyApplication.token, PrefUtils.isWXFirstLogin(this, result.getUnionid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResult<UserModel>>() {
                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "on Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. callbackMessage has already dismissed the
                        // progress bar, so the screen stays open for another try.
                        Log.e(TAG, "err: " + e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResult<UserModel> apiResult) {

                        // A response that carries user data counts as a login: the info is toasted,
                        // the user is saved, the broadcast goes out and the screen closes.
                        PromptUtil.showToast(apiResult.getInfo());
                        if (apiResult.getData() == null) {
                            return;
                        }
                        PersonalRepository.getInstance().saveUserInfo(apiResult.getData());

                        sendBroadcast(new Intent("com.taldetor.jzhf.INITCALLCARINFOACTION"));

                        LoginActivityForWeChat.this.finish();

                        // finish only schedules the close, so these preference writes still run
                        // after it: the unionid is marked as seen and the logged-in flag is set.
                        PrefUtils.setWXFirstLogin(MyApplication.getContext(), result.getUnionid());
                        PrefUtils.setPrefHaveLogged(MyApplication.getContext(), true);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBack();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used by both the toolbar home item and the back key, and each of them reports the event as
     * consumed.
     */
    private void handleBack() {
        // On the error-login path, back opens MainActivity and finishes this screen instead of
        // taking the default back behaviour.
        if (isComeFromErrorLogin) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            onBackPressed();
        }
    }

    /**
     * The dialog cannot be cancelled, so the stored user info is deleted only when the user
     * presses the acknowledge button.
     */
    private void messagePrompt() {
        // 实例化构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置提示信息
        builder.setMessage(getString(R.string.txt_force_logout))
                // 确定按钮的响应事件
                .setPositiveButton(getString(R.string.txt_know_it), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PersonalRepository.getInstance().delUserInfo();
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the mobile login screen started from login reports RESULT_OK; if that
        // screen is cancelled, this one stays open.
        if (requestCode == REQUEST_COMPLET_PERSONAL_INFO_CODE && resultCode == RESULT_OK) {
            LoginActivityForWeChat.this.finish();
        }
    }

    public void onViewClicked() {
        authorization();
    }

    /**
     * Besides what the base class does, this saves the user, sends the same broadcast as the other
     * route plus ACTION_INIT_DATA, and then closes.
     */
    @Override
    protected void onAuthorizationSuccess(UserModel userData) {
        super.onAuthorizationSuccess(userData);
        PersonalRepository.getInstance().saveUserInfo(userData);
        sendBroadcast(new Intent("com.taldetor.jzhf.INITCALLCARINFOACTION"));
        sendBroadcast(new Intent("com.taldetor.jzhf.ACTION_INIT_DATA"));
        LoginActivityForWeChat.this.finish();
    }
}
