/*
 * Supplies a ViewPager with one banner page per entry: video entries come first and plain image
 * entries follow. The constructor first flattens the video list and the image URL array into
 * advList. It then inflates the same number of page layouts into views, so index i in views always
 * matches index i in advList. instantiateItem attaches the pre-inflated page, shows the play badge
 * only for video entries and loads the entry's image with Glide. destroyItem detaches that same
 * page again, and the page count is taken from views.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;

import java.util.ArrayList;
import java.util.List;

public class AdvAdapter extends PagerAdapter {

    private Context context;

    private List<RelativeLayout> views;

    /**
     * Number of videos passed in, or zero when the list is null; the pager's page count comes from
     * views, not from this field.
     */
    private int videoSize = 0;

    private List<AdvEntity> advList = new ArrayList<>();
    private VideoItem videoItem;

    private String strs[];

    private String Photos[];

    private setOnVideoPlayer onVideoPlayer = null;

    /**
     * One banner entry: the image URL to load and whether the page shows the play badge.
     */
    private class AdvEntity {
        public String imgUrl;
        public boolean isVideo;
    }

    public AdvAdapter(String[] strs, Context context, String[] Photos, List<VideoItem> mVideoList, setOnVideoPlayer onIvent) {
        this.strs = strs;
        this.context = context;
        this.Photos = Photos;
        this.videoSize = mVideoList != null ? mVideoList.size() : 0;
        this.onVideoPlayer = onIvent;
        // setAdvList must run before init, because init sizes the page list from advList.size();
        // for example, 2 videos and 3 image URLs give 5 entries and so 5 inflated pages.
        setAdvList(mVideoList, strs);
        Log.e("ggggg", "00000000 " + advList.size());
        init(advList.size());
        Log.e("ggggg", "11111111 " + advList.size());
    }

    /**
     * Receives the combined entry count and inflates that many page layouts with no parent, since
     * the pager attaches each one later in instantiateItem.
     */
    private void init(int videoSize) {
        views = new ArrayList<>();
        for (int index = 0; index < videoSize; index++) {
            RelativeLayout imageView = (RelativeLayout) LayoutInflater.from(context)
                    .inflate(R.layout.adv_image_view, null);
            views.add(imageView);
        }
        Log.e("ggggg", "size: " + views.size());
    }

    /**
     * Appends entries in a fixed order: every video's imgpath first, then every image URL, so a
     * position below videoSize is always a video entry; a null or empty input adds nothing.
     */
    private void setAdvList(List<VideoItem> mVideoList, String[] strs) {

        // 视频列表
        if (mVideoList != null && mVideoList.size() > 0) {
            for (int i = 0; i < mVideoList.size(); i++) {
                AdvEntity advEntity = new AdvEntity();
                advEntity.imgUrl = mVideoList.get(i).imgpath;
                advEntity.isVideo = true;
                advList.add(advEntity);
            }
        }

        // 图片列表
        if (strs != null && strs.length > 0) {
            for (int i = 0; i < strs.length; i++) {
                AdvEntity advEntity = new AdvEntity();
                advEntity.imgUrl = strs[i];
                advEntity.isVideo = false;
                advList.add(advEntity);
            }
        }
    }

    @Override
    public void destroyItem(View container, int position, Object o) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        final RelativeLayout relativeImageView = views.get(position);
        final AdvEntity advEntity = advList.get(position);
        ImageView imageView = (ImageView) relativeImageView.findViewById(R.id.image);
        ImageView playImg = (ImageView) relativeImageView.findViewById(R.id.tag);

        // The badge is set in both branches, so the layout's default visibility never decides it.
        if (advEntity.isVideo) {
            playImg.setVisibility(View.VISIBLE);
        } else {
            playImg.setVisibility(View.GONE);
        }
        imageView.setBackgroundColor(context.getResources().getColor(R.color.gray));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isVideo = advEntity.isVideo;
            }
        });
        // Glide is given the application context, so the load is not tied to the hosting screen's
        // lifecycle; DiskCacheStrategy.ALL caches the downloaded source as well as the resized
        // result.
        Glide.with(MyApplication.getContext()).load(advEntity.imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        return relativeImageView;
    }

    @Override
    public int getCount() {
        // Counts pages rather than entries; after construction both lists have the same length.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This holds because instantiateItem returns the page view itself as the key object.
        return view == o;
    }

    public interface setOnVideoPlayer {

        void playVideo(VideoItem video);
    }
}
