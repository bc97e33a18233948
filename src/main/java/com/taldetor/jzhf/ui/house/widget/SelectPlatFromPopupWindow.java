/*
 * Full-screen popup that lists region names in a vertical RecyclerView. Tapping a row passes that
 * name to the OnSelectRegion callback and closes the popup, and tapping the surrounding view also
 * closes it. The constructor inflates the content, binds the views and wires the adapter's click
 * stream, and row positions index into the name list given there. setOnSelectRegion must be called
 * before a row can be tapped, since the click handler calls the callback without a null check.
 * showUp slides the content in; dismiss slides it out and closes the window only when that
 * animation ends.
 */
package com.taldetor.jzhf.ui.house.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.house.adapter.SelectRegionAdapter;

import java.util.List;

public class SelectPlatFromPopupWindow extends PopupWindow {

    private List<String> regionModelList;

    /**
     * Assigned by the generated ViewBinder in init, which writes these fields directly.
     */
    RecyclerView mRecyclerSelectRegion;
    LinearLayout mLlContent;
    RelativeLayout mLayoutFromView;

    private OnSelectRegion onSelectRegion;

    private SelectRegionAdapter regionAdapter;
    private Activity activity;

    public interface OnSelectRegion {
        void onSelectRegion(String regionName);
    }

    public SelectPlatFromPopupWindow(Activity context, List<String> regionNameList) {
        this.regionModelList = regionNameList;
        init(context);
    }

    private void init(final Activity context) {
        activity = context;
        View conentView = LayoutInflater.from(context).inflate(R.layout
                .layout_select_plat_popupwindow, null);
        setContentView(conentView);

        // Must run before the fields below are used; they stay null until bound.
        ButterKnife.bind(this, conentView);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        setBackgroundDrawable(new BitmapDrawable());

        //是否可触响应外面点击区域
        setOutsideTouchable(false);
        setFocusable(true);

        setAnimationStyle(R.style.AnimBottomAlpha);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        mRecyclerSelectRegion.setLayoutManager(new LinearLayoutManager(context));
        regionAdapter = new SelectRegionAdapter();
        regionAdapter.setData(regionModelList);

        mRecyclerSelectRegion.setAdapter(regionAdapter);

        // Each emitted position indexes regionModelList; the callback runs before the closing
        // animation starts.
        regionAdapter.getOnClickSubject().subscribe(position -> {
            String regionMode = regionModelList.get(position);
            onSelectRegion.onSelectRegion(regionMode);
            this.dismiss();
        });

        // Tapping the backdrop view closes the popup with the same animation.
        mLayoutFromView.setOnClickListener(view -> this.dismiss());

    }

    /**
     * Plays the slide-out on the content and defers the real dismissal to the animation's end.
     * Calling the superclass through the outer class name skips this override and avoids
     * recursion.
     */
    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom_40);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SelectPlatFromPopupWindow.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLlContent.startAnimation(animation);
    }

    /**
     * 显示popupWindow
     */
    public void showUp(View parent) {

        parent.measure(0, 0);

        // 获取点击控件在屏幕的位置
        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        // Shown in the parent's window at the end edge; with match-parent size it covers the
        // screen.
        this.showAtLocation(parent, Gravity.END, 0, 0);

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom_40);
        // setAttaches the slide-in to the content, so it runs when the content is next drawn after
        // the window appears.
        mLlContent.setAnimation(animation);
    }

    public void setOnSelectRegion(OnSelectRegion onSelectRegion) {
        this.onSelectRegion = onSelectRegion;
    }

}
