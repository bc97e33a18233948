/*
 * Runs a full-screen onboarding pager of four images, with a row of gray dots and a red dot that
 * slides between them as the user swipes. onCreate builds one ImageView and one dot per image. A
 * layout listener then measures the spacing between dots, which onPageScrolled uses to place the
 * red dot. Reaching the last page shows the start button and schedules an automatic move to
 * MainActivity after four seconds. Either path runs startToMainActivity, which records that the
 * guide was seen and closes this screen.
 */
package com.taldetor.jzhf.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.ArrayList;

public class GuideActivity extends Activity {
    /**
     * Pixel gap between the left edges of the first two dots. It stays 0 until the first layout
     * pass, so the red dot does not move before then.
     */
    private int mPointDistance;
    ViewPager mViewPager;
    private ArrayList<ImageView> mImageViewList;
    LinearLayout llContainer;
    ImageView ivRedPoint;

    private static final int[] mImageIds = new int[]{
            R.drawable.img_01, R.drawable.img_02, R.drawable.img_03, R.drawable.img_04};
    TextView tvStart;
    private Handler handler;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏应用top栏和通知栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        // Binding must come after setContentView because the fields are looked up in the inflated
        // layout, and llContainer is used right below.
        ButterKnife.bind(this);

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                startToMainActivity();
            }
        };

        mImageViewList = new ArrayList<>();
        //准备数据
        for (int i = 0; i < mImageIds.length; i++) {
            ImageView view = new ImageView(getApplicationContext());
            view.setBackgroundResource(mImageIds[i]);
            mImageViewList.add(view);

            //在结束当前循环时，准备点
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.shape_point_gray);
            //设置布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only dots after the first get a 10 dp left margin, so the spacing measured later is
            // one dot width plus that margin.
            if (i > 0) {
                params.leftMargin = ScreenHelper.dip2px(this, 10);
            }
            point.setLayoutParams(params);
            //向指示器容器添加点
            llContainer.addView(point);
        }

        mViewPager.setAdapter(new GuideAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 页面滚动的回掉方法
             * @param position  当前位置
             * @param positionOffset  移动百分比(0->1)
             * @param offsetPixels  移动偏移的像素值
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int offsetPixels) {
                System.out.println("当前位置:"+position+";页面偏移百分比:"+positionOffset);
                //红点的移动距离 = (当前位置 + 屏幕滑动百分比) * 点与点之间的距离
                int pointMove = (int) (positionOffset * mPointDistance + position * mPointDistance);
                //获取当前红点的布局参数
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivRedPoint.getLayoutParams();
                // Example: with a 30 px gap, sitting at page 1 and halfway to page 2 gives 0.5*30
                // + 1*30 = 45 px of left margin. The cast just above requires the red dot's parent
                // to be a RelativeLayout.
                layoutParams.leftMargin = pointMove;
                ivRedPoint.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // The last index is length minus one, here 3. Leaving that page cancels the
                // pending auto-advance, so it cannot fire while an earlier page is shown.
                if (position == mImageIds.length-1){
                    handler.postDelayed(runnable,4000);
                    tvStart.setVisibility(View.VISIBLE);
                }else {
                    handler.removeCallbacks(runnable);
                    tvStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //获取视图树来计算点间距
        ivRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //视图树观察者
                        // 视图树布局完成后调用此方法
                        mPointDistance = llContainer.getChildAt(1).getLeft()
                                - llContainer.getChildAt(0).getLeft();
                        // Reading children 0 and 1 needs at least two images. This runs after
                        // layout because getLeft returns 0 before the views are placed.
                        System.out.println("mPointDistance:" + mPointDistance);
                        //移除监听，防止重复调用
                        ivRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
    }

    void start(){
        startToMainActivity();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover an onDestroy reached before onCreate assigned them. Removing the
        // callback stops a pending auto-advance from starting MainActivity after this screen is
        // gone.
        if (handler != null && runnable != null){
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
    
    private void startToMainActivity(){
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        PrefUtils.setIsFirstIn(this, false);
        finish();
        // Cancels the delayed runnable when the start button is tapped first, so MainActivity is
        // not launched a second time when the four seconds run out.
        if (runnable != null){
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Hands out the ImageViews built in onCreate instead of creating new ones. Each page's key
     * object is its own view, which is why isViewFromObject compares by identity.
     */
    class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = mImageViewList.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the view lets instantiateItem add the same instance back when the page
            // returns.
            container.removeView((View) object);
        }

    }
}
