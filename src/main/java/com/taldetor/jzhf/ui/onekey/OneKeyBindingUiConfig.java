/*
 * Configures the phone-number one-key auth page for binding a mobile number. It clears earlier
 * custom views, then adds a text link that leaves for a manual binding screen. It then sets the
 * page layout, privacy text, logo and button from a fixed style plus strings from the caller's
 * map, read under the keys "primaryButton", "secondaryButton", "privacyStart" and "privacyEnd".
 * configAuthPage writes straight into the helper passed at construction.
 */
package com.taldetor.jzhf.ui.onekey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.account.PersonBindingActivity;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import java.util.Map;

public class OneKeyBindingUiConfig extends BaseUIConfig{
    private static final String TAG ="一键绑定";
    private final Map<String,Object> parmOneKeyLogin;
    /**
     * Refers to the same activity as the inherited mActivity and hides that field inside this
     * class.
     */
    private Activity mActivity;

    public OneKeyBindingUiConfig(Map<String, Object> parmOneKeyLogin, Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        super(activity, phoneNumberAuthHelper);
        this.mActivity = activity;
        this.parmOneKeyLogin = parmOneKeyLogin;
    }

    @Override
    public void configAuthPage() {
        // Earlier registrations are dropped first, so each call starts from no custom views before
        // "switch_msg" is added.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        //添加切换登陆按钮
        mAuthHelper.addAuthRegistViewConfig("switch_msg",
                new AuthRegisterViewConfig.Builder()
                        .setView(initSwitchView((String) parmOneKeyLogin.get("secondaryButton"), 243))
                        .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                // The order is fixed: the auth listener is detached first, then
                                // PersonBindingActivity starts, then the auth page is closed.
                                mAuthHelper.setAuthListener(null);
                                Intent intent = new Intent(mActivity, PersonBindingActivity.class);
                                mActivity.startActivity(intent);
                                mAuthHelper.quitLoginPage();
                            }
                        })
                        .build()
        );
        // 3 is chosen only when SDK_INT is exactly 26 (Android 8.0); API 27 or any other level
        // gets 7.
        int orientation = (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ? 3 : 7;
        // The vertical offsets as given run logo 0, number 80, slogan 125, login button 168 and
        // privacy text 290, and the switch link's 243dp top margin falls between the button and
        // the privacy text. Dialog size is 315 by 413. Images such as "ic_close", "bg_onekeylogin"
        // and "icon_about_us" are passed as resource names, not ids.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setAppPrivacyTwo("《精装好房隐私协议》", "https://privacy.app.example/cancellation/privacy?openFromApp=1&source=jzhfApp&versionName=1.0.13")
                .setAppPrivacyColor(mActivity.getResources().getColor(R.color.color_a3a5a8), mActivity.getResources().getColor(R.color.colorPrimary))
                .setPrivacyBefore((String) parmOneKeyLogin.get("privacyStart"))
                .setPrivacyEnd((String) parmOneKeyLogin.get("privacyEnd"))
                .setProtocolGravity(Gravity.START)
                .setPrivacyOffsetY(290)  //设置隐私条款相对于授权框隐藏控件底部的偏移
                .setCheckboxHidden(true)
                .setSwitchAccHidden(true) //一键登录界面切换帐号按钮是否隐藏
                .setLogBtnToastHidden(true) //隐藏登录按钮的提示toast
                .setLogBtnText((String) parmOneKeyLogin.get("primaryButton"))//设置登录按钮文字
                .setLogBtnTextColor(mActivity.getResources().getColor(R.color.white))//设置登录按钮文字颜色
                .setLogBtnTextSize(17)
                .setLogBtnOffsetY(168)
                .setLightColor(true)
                .setNavText("")//设置导航栏标题
                .setNavTextColor(mActivity.getResources().getColor(R.color.black))
                .setNavColor(Color.WHITE) //设置导航栏背景色
                .setNavReturnImgPath("ic_close") //设置导航栏返回按钮图标
                .setWebNavColor(Color.WHITE) //设置隐私协议条款h5页面导航栏颜色
                .setWebNavTextColor(mActivity.getResources().getColor(R.color.black))
                .setWebSupportedJavascript(true)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color") //页面背景图
                .setLogoImgPath("icon_about_us")//设置logo图标   drawable
                .setLogoWidth(64) //logo宽高
                .setLogoHeight(64)
                .setLogoOffsetY(0) //相对于标题栏下边缘y偏移
                .setSloganTextSize(13)
                .setSloganOffsetY(125)
                .setNumberSize(27) //号码栏字体大小
                .setNumFieldOffsetY(80) //号码栏相对于标题栏下边缘y偏移
                .setDialogWidth(315)//dialog宽度
                .setDialogHeight(413) //dialog高度
                .setLogBtnBackgroundPath("bg_onekeylogin")
                .setScreenOrientation(orientation);

        // Nothing set on the builder reaches the helper until create() is applied here.
        mAuthHelper.setAuthUIConfig(builder.create());
    }

}
