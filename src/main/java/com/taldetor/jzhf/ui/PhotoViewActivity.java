/*
 * Shows a swipeable full-screen gallery of the image addresses passed in the intent, opening at a
 * chosen position. onCreate reads the list, turning an absent list into an empty one, and attaches
 * the inner adapter to the pager. The adapter builds one zoomable view per page and loads its
 * image through Glide. A "position/total" label follows the selected page. The adapter and the
 * label both read the images field, so the field must be set before the adapter is attached.
 */
package com.taldetor.jzhf.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 房源图片大图浏览：extra "images" 为图片地址列表，"index" 为首先显示的位置
 */
public class PhotoViewActivity extends BaseActivity {

    /**
     * Shared by the adapter and the label. It is not null once onCreate has run.
     */
    private ArrayList<String> images;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_photo_view);
        images = getIntent().getStringArrayListExtra("images");
        if (images == null) {
            images = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("index", 0);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PhotoPagerAdapter());
        // The page listener is added only after this call, so it does not fire for the first page.
        // The label for the first page is therefore set by hand on the next line.
        viewPager.setCurrentItem(index);
        showIndex(index);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // Turns the 0-based position into a 1-based label: position 2 of 5 images reads "3/5".
        tvIndex.setText(position + 1 + "/" + images.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets its own new view. The Glide load uses the application context, so it
            // follows the application's lifecycle rather than this activity's.
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(images.get(position)))
                    .placeholder(R.drawable.default_house_details)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with instantiateItem: each page view is added to the pager there and removed
            // here, so the adapter keeps only the views the pager currently holds.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity is the right
            // test.
            return view == object;
        }
    }
}
