/*
 * Shows a full-screen promotional dialog whose image comes from an IndexBean and that opens a
 * destination when tapped. The constructors size the window. onCreate binds views through
 * ButterKnife and loads the image with Glide. onViewClick reads the bean's action type to send the
 * user to a native screen, a web page or the login screen, dismissing the dialog before starting
 * it. Close taps only dismiss.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

public class AdvertisementDialog extends Dialog {

    ImageView mImagePhoto;
    ImageView mImageClose;
    LinearLayout mLinearLayout;

    private Context mContext;
    private Boolean alpha3 = false;

    /**
     * Leaves advertisementDataBean null, and onCreate dereferences it, so only the two bean-taking
     * constructors give a dialog that can be shown.
     */
    public AdvertisementDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        // Window setup runs here, before onCreate, so the MATCH_PARENT size and zero decor padding
        // are already in place when content is set.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        View rootView = window.getDecorView();
        rootView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p); //设置生效

    }

    private IndexBean advertisementDataBean;

    public AdvertisementDialog(Context context, IndexBean advertisementDataBean) {
        this(context, R.style.DefaultDialog);
        this.advertisementDataBean = advertisementDataBean;
    }

    public AdvertisementDialog(Context context, IndexBean advertisementDataBean, boolean alpha3) {
        this(context, R.style.DefaultDialog);
        this.alpha3 = alpha3;
        this.advertisementDataBean = advertisementDataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_advertisement);
        ButterKnife.bind(this);
        // alpha3 is false unless the three-argument constructor set it; only then is the
        // dialog_alpha background applied.
        if (alpha3) {
            mLinearLayout.setBackgroundResource(R.color.dialog_alpha);
        }
        loadImage(advertisementDataBean.getIndexIcon());
    }

    private void loadImage(String imageUrl) {
        CustomImageSizeModelFutureStudio customImageSizeModelFutureStudio = new CustomImageSizeModelFutureStudio(imageUrl);
        // Glide is bound to the application context, so the load is not tied to this dialog's
        // lifecycle; the placeholder shows until the image arrives.
        Glide.with(MyApplication.getContext())
                .load(customImageSizeModelFutureStudio)
                .placeholder(R.drawable.advertisement_place_holder)
                .into(mImagePhoto);
    }

    public void onViewClose() {
        dismiss();
    }

    public void onViewClick() {

        // With no bean, taps are ignored.
        if (advertisementDataBean == null) return;
        //1：提供了打开安卓原生的方式action来进行打开。
        //2: 提供了url的方式来进行打开h5页面。

        switch (advertisementDataBean.getActionType()) {
            case "1":
                // An empty action returns without dismissing the dialog.
                if (TextUtils.isEmpty(advertisementDataBean.getAction4Android())) return;
                Intent intent = null;
                // The login check comes first: with needLogin "1" and no user info, the user goes
                // to login even for the two registration actions. Otherwise those actions open
                // RegisterSaleOrLeaseActivity with "1" for sale or "2" for lease.
                if ("1".equals(advertisementDataBean.getNeedLogin()) && PersonalRepository.getInstance().getUserInfos() == null) {
                    //未登录
                    intent = new Intent(mContext, LoginActivityForWechatOrAli.class);
                } else if ("uuapp.action.woyaochushou".equals(advertisementDataBean.getAction4Android())) {
                    //出售登记
                    intent = RegisterSaleOrLeaseActivity.navigateToRegist(mContext, "1");
                } else if ("uuapp.action.woyaochuzu".equals(advertisementDataBean.getAction4Android())) {
                    //出租登记
                    intent = RegisterSaleOrLeaseActivity.navigateToRegist(mContext, "2");
                } else {
                    //按action打开页面
                    intent = new Intent(advertisementDataBean.getAction4Android());
                }

                // Any other action string is started as an implicit Intent with that action; the
                // dialog is dismissed before the new screen starts.
                dismiss();
                mContext.startActivity(intent);
                break;
            case "2":
                if (TextUtils.isEmpty(advertisementDataBean.getUrl())) return;
                // The user id is appended only when needLogin and NeedYouYouUserId are both "1";
                // for example a url ending in "uid=" with user id 42 becomes one ending in
                // "uid=42". Otherwise the url is used as is.
                String url = advertisementDataBean.getUrl();
                //需要登录且需要用户ID时，在url后拼接用户ID
                if ("1".equals(advertisementDataBean.getNeedLogin()) && !TextUtils.isEmpty(advertisementDataBean.getNeedYouYouUserId())
                        && "1".equals(advertisementDataBean.getNeedYouYouUserId())) {
                    // In that case a logged-out user gets the login screen instead, and the web
                    // page is not opened.
                    if (PersonalRepository.getInstance().getUserInfos() == null) {
                        //未登录
                        dismiss();
                        mContext.startActivity(new Intent(mContext, LoginActivityForWechatOrAli.class));
                        return;
                    }
                    url = advertisementDataBean.getUrl() + PersonalRepository.getInstance().getUserInfos().getUserId();
                }
                intent = new Intent(mContext, Web2Activity.class);
                intent.putExtra("url", url);
                // navigation is a boolean extra, true only when NeedNavigation equals "1"; title
                // is the bean's index name.
                intent.putExtra("navigation", "1".equals(advertisementDataBean.getNeedNavigation()));
                intent.putExtra("title", advertisementDataBean.getIndexName());

                dismiss();
                mContext.startActivity(intent);
                break;
        }
    }
}
