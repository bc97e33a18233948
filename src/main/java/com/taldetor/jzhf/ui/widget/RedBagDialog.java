/*
 * Shows a red envelope dialog that first presents an agent's header image, name, tip and an open
 * button, and can switch to a result view with an amount, type and tip. ButterKnife binds the
 * views in onCreate, so the chainable setters work only once the dialog has been created or shown,
 * because the fields are null before that. Clicks on the close, open and acknowledge views come
 * back through onClick and are passed to the OnSelectWhichListener, which has to be set before any
 * click.
 */
package com.taldetor.jzhf.ui.widget;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

public class RedBagDialog extends Dialog {

    /**
     * Set through setOnSelectListener, and each call replaces the previous listener.
     */
    private OnSelectWhichListener listener;

    LinearLayout red_bag_bg;         //背景
    LinearLayout layoutRedClose;      //X
    ImageView imgAngentHeader;       //头像
    TextView tvAngentName;           //姓名
    TextView tvTipsType;             //提示类型
    TextView tvRedOpen;              //开启红包

    LinearLayout layoutRedBagBefore;  //红包开启前容器布局
    TextView redBagMoney;            //红包金钱
    TextView redBagType;             //红包类型
    TextView redBagCenterTips;       //红包领取提示
    TextView redBagImknow;           //我知道了

    LinearLayout layoutRedBagAfter;   //开启后的界面


    /**
     * The binder calls this for the three clickable views. The close view and the acknowledge view
     * both lead to onSelectedCancle, and only the open view leads to onSelectedOpen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_red_close:
                listener.onSelectedCancle();
                break;
            case R.id.red_bag_imknow:
                listener.onSelectedCancle();
                break;
            case R.id.tv_red_open:
                listener.onSelectedOpen();
                break;
            default:
                break;
        }
    }


    public RedBagDialog(@NonNull Context context) {
        this(context, R.style.DefaultDialog);
    }

    /**
     * The window is centred, full width and wrapping in height, and the decor padding is zeroed so
     * the layout reaches both screen edges.
     */
    public RedBagDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before binding, because ButterKnife looks the views up in it.
        setContentView(R.layout.red_bag_dialog);
        ButterKnife.bind(this);
    }

    /**
     * Glide is given the application context, so the request follows the application's lifecycle,
     * not the dialog's. The placeholder shows until the load completes, and the result passes
     * through GlideCircleTransform.
     */
    public RedBagDialog setAngentHeader(String url) {
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(url))
                .placeholder(R.drawable.red_bag_agentheader)
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .into(imgAngentHeader);
        return this;
    }

    public RedBagDialog setAngentName(String name) {
        tvAngentName.setText(name);
        return this;
    }

    public RedBagDialog setTipsType(String type) {
        tvTipsType.setText(type);
        return this;
    }

    /**
     * Only true has an effect: it hides the before container, shows the after container and swaps
     * the background. False leaves the views as they are, so this method cannot switch the dialog
     * back.
     */
    public RedBagDialog setAfterOpenView(boolean isOpened) {
        if (isOpened) {
            layoutRedBagBefore.setVisibility(View.GONE);
            layoutRedBagAfter.setVisibility(View.VISIBLE);
            red_bag_bg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.red_bag_after));
        }
        return this;
    }

    public RedBagDialog setMoney(String money) {
        // Appends the yuan sign, so "8.88" shows as "8.88元", and a null money shows as "null元".
        redBagMoney.setText(money + "元");
        return this;
    }

    public RedBagDialog setRed_Bag_Type(String type) {
        redBagType.setText(type);
        return this;
    }

    public RedBagDialog setRed_Bag_Center_Tips(String tips) {
        redBagCenterTips.setText(tips);
        return this;
    }

    /**
     * Turns the open button once around its vertical axis, from 0 to 360 degrees in 500 ms. It
     * ends where it started, so each call gives a full turn.
     */
    public RedBagDialog rotateyAnimRun() {
        ObjectAnimator.ofFloat(tvRedOpen, "rotationY", 0.0F, 360.0F)
                .setDuration(500)
                .start();
        return this;
    }


    public void setOnSelectListener(OnSelectWhichListener listener) {
        this.listener = listener;
    }

    public interface OnSelectWhichListener {
        void onSelectedOpen();

        void onSelectedCancle();

    }

}
