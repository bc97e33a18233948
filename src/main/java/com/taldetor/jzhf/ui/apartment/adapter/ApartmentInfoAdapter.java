/*
 * Serves the ViewPager pages that show an apartment's photos, one ImageView per URL in imageUrls.
 * instantiateItem creates each page, adds it to the pager and loads the photo with Glide;
 * destroyItem removes that same view again. Clicks on a page go to the listener registered through
 * setOnImageItemClick.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.List;

/**
 * 公寓详情顶部图片viewpager的adapter
 */

public class ApartmentInfoAdapter extends PagerAdapter {
    /**
     * Kept by reference, not copied; a null list gives zero pages.
     */
    private List<String> imageUrls;
    private OnImageItemClickListener onImageItemClickListener;

    public ApartmentInfoAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object instantiateItem returns is the page's ImageView itself, so the identity check
        // is enough, and destroyItem can cast it back to View.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        // The same drawable shows while loading and when the load fails, so a page never stays
        // blank.
        Glide.with(container.getContext())
                .load(new CustomImageSizeModelFutureStudio(imageUrls.get(position)))
                .placeholder(R.drawable.default_house_details)
                .error(R.drawable.default_house_details)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the pages were built still
                // receives the clicks. The position is the page index captured when the page was
                // made.
                if (onImageItemClickListener != null) {
                    onImageItemClickListener.onItemClick(v, position);
                }
            }
        });
        return imageView;
    }

    /**
     * 图片的点击事件
     */
    public interface OnImageItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置Item点击事件
     */
    public void setOnImageItemClick(OnImageItemClickListener onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }
}
