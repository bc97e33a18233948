/*
 * Supplies a ViewPager with banner pages that are built in code and repeat without end. getCount
 * reports Integer.MAX_VALUE, and each page picks its banner with position % advList.size().
 * instantiateItem builds a LinearLayout that holds a rounded CardView and an ImageView, adds it to
 * the container and returns that view as the page key, which isViewFromObject and destroyItem rely
 * on. Glide fills the image, and a tap hands the same banner to the BannerClickListener.
 */
package com.taldetor.jzhf.ui.business.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.model.BottomBannerBean;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.List;

/**
 * 广告轮播页的适配器
 */

public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Must hold at least one banner before any page is built, because every lookup takes a
     * remainder by its size.
     */
    private List<BottomBannerBean> advList;

    public interface BannerClickListener {
        void onClick(BottomBannerBean banner);
    }

    private BannerClickListener mListener = null;

    public BannerPagerAdapter(Context context, List<BottomBannerBean> advList,BannerClickListener l) {
        this.context = context;
        this.mListener = l;
        this.advList = advList;
    }

    @Override
    public int getCount() {
        // Each page position is mapped back onto advList by remainder; for example, position 7
        // with 3 banners shows banner index 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        LinearLayout viewLayout = buildImageView(position);
        container.addView(viewLayout);
        return viewLayout;
    }

    /**
     * Width is the screen width minus twice the inset that dip2px gives for 20, and height keeps a
     * 335:115 ratio. With a 1080 px screen and a 60 px inset, width is 960 and height is (int)(960
     * / 335.0 * 115) = 329.
     */
    private LinearLayout buildImageView(final int position){
        LinearLayout imageLayout = new LinearLayout(context);
        int screen_width = ScreenHelper.getScreenWidth(context);
        int width = screen_width - 2 * ScreenHelper.dip2px(context, 20);
        int height = (int) (width / 335.0f * 115.0f);
        RelativeLayout.LayoutParams lp_imageLayout = new RelativeLayout.LayoutParams(width, height);
        lp_imageLayout.setMargins(0,ScreenHelper.dip2px(context, 15),0,ScreenHelper.dip2px(context, 35));
        imageLayout.setLayoutParams(lp_imageLayout);
        CardView imageCard = new CardView(context);
        imageCard.setLayoutParams(lp_imageLayout);
        imageCard.setRadius(ScreenHelper.dip2px(context, 5));// 设置图片圆角的半径大小
        imageCard.setCardElevation(0);// 设置阴影部分大小

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageCard.addView(imageView);
        imageLayout.addView(imageCard);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same remainder as the image load, so the listener receives the banner
                // that is shown.
                mListener.onClick(advList.get(position % advList.size()));
            }
        });

        // Passing the application context ties the request to the application's lifecycle instead
        // of the page's.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(advList.get(position % advList.size()).getIndexIcon()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        return imageLayout;
    }
}
