/*
 * Feeds a ViewPager with pages for a house's media, either from media lists or from a fixed list
 * of prebuilt views. For media lists the order is an optional VR panorama first, then video
 * covers, then photos. The media constructor builds one AdvEntity per item in setAdvList and
 * inflates one page view per entity in init. instantiateItem attaches a page, loads its image with
 * Glide (optionally brightened), and wires the VR registration, play and image-tap callbacks.
 * notifyDataSetChanged and getItemPosition together make the pager drop and rebuild every existing
 * page after a refresh, which is how hideVideoTag takes effect.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.ui.widget.VrImageView;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    /**
     * Entities match mListViews by index; the list stays empty when the view-list constructor is
     * used.
     */
    private List<AdvEntity> advList = new ArrayList<>();
    private List<View> mListViews;
    private VideoItem videoItem;
    private Context context;
    private boolean increaseBrightness;//是否增加亮度
    /**
     * Number of pages still to be reported as POSITION_NONE since the last notifyDataSetChanged.
     */
    private int mChildCount = 0;

    private VRListener mListener;
    private OnPlayerControlListener onPlayerControlListener;
    private OnImageItemClickListener onImageItemClickListener;

    public MyPagerAdapter(Context context, List<String> imageList, List<VideoItem> videoList, boolean
            increaseBrightness, boolean hasVrHeader, VRListener mListener) {
        this.context = context;
        this.increaseBrightness = increaseBrightness;
        this.mListener = mListener;
        setAdvList(videoList, imageList, hasVrHeader);
        init(advList);
    }

    /**
     * With this constructor, context and mListener stay null and advList stays empty, so
     * instantiateItem only attaches the given views.
     */
    public MyPagerAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    public void setOnPlayerControlListener(OnPlayerControlListener onPlayerControlListener) {
        this.onPlayerControlListener = onPlayerControlListener;
    }

    public void setOnImageItemClick(OnImageItemClickListener onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }

    private void setAdvList(List<VideoItem> videoList, List<String> imageList, boolean hasVr) {
        int index = 0;
        // The VR page takes the first image URL, so index makes the photo loop start at 1 and that
        // image is not repeated as an ordinary photo.
        if (hasVr) {
            AdvEntity advEntity = new AdvEntity();
            advEntity.imgUrl = imageList.get(index);
            advEntity.isVideo = false;
            advEntity.isVr = true;
            advList.add(advEntity);
            index++;
        }
        if (videoList != null && videoList.size() > 0) {
            for (int i = 0; i < videoList.size(); i++) {
                AdvEntity advEntity = new AdvEntity();
                advEntity.imgUrl = videoList.get(i).imgpath;
                advEntity.videoUrl = videoList.get(i).path;
                advEntity.isVideo = true;
                // Each video is inserted at a fixed slot (0, or 1 after the VR page), so videos
                // end up in reverse input order; for example, videos A and B with a VR page give
                // VR, B, A, then the photos.
                if (!hasVr) {
                    advList.add(0, advEntity);
                } else {
                    advList.add(1, advEntity);
                }
            }
        }
        if (imageList != null && imageList.size() > 0) {
            for (int j = index; j < imageList.size(); j++) {
                AdvEntity advEntity = new AdvEntity();
                advEntity.imgUrl = imageList.get(j);
                advEntity.isVideo = false;
                advList.add(advEntity);
            }
        }
    }

    private void init(List<AdvEntity> advList) {
        mListViews = new ArrayList<>();
        for (int i = 0; i < advList.size(); i++) {
            boolean isVideo = advList.get(i).isVideo;
            // Every entity, video or not, gets the same page layout; the tag image in it marks
            // videos and is shown or hidden per entity in instantiateItem.
            View view = LayoutInflater.from(context).inflate(R.layout.adv_image_view, null);
            mListViews.add(view);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in mListViews and is reattached when the page is
        // instantiated again.
        container.removeView(mListViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mListViews.get(position), 0);
        // Pages without a matching entity, as with prebuilt views, are returned without binding
        // any data.
        if (position >= advList.size()) {
            return mListViews.get(position);
        }
        // 设置数据
        View view = mListViews.get(position);
        AdvEntity advEntity = advList.get(position);
        final VrImageView imageView = (VrImageView) view.findViewById(R.id.image);
        ImageView tagView = (ImageView) view.findViewById(R.id.tag);
        tagView.setVisibility(advEntity.isVideo ? View.VISIBLE : View.GONE);
        if (increaseBrightness) {
            // Loads the image as a Bitmap into a custom target rather than straight into the view,
            // so it can be brightened and the VR state set once the bitmap is ready.
            Glide.with(MyApplication.getContext()).load(advEntity.imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    final Bitmap bitmap = ImageRepository.getInstance().increaseBrightness(resource, 1.2f);//调整亮度
                    // post queues the update on the view's message queue, so it runs on the UI
                    // thread.
                    imageView.post(() -> {
                        imageView.setImageBitmap(bitmap);
                        // A loaded VR image allows panning and registers the view with the VR
                        // listener; any other loaded image disables panning and asks the listener
                        // to unregister.
                        if (advEntity.isVr) {
                            imageView.setAllowTranslate(true);
                            if (mListener != null) {
                                mListener.register(imageView);
                            }
                        } else {
                            imageView.setAllowTranslate(false);
                            if (mListener != null) {
                                mListener.unRegister();
                            }

                        }
                    });
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // On failure the default house image is decoded and shown so the page is not
                    // left blank; the VR listener is not called.
                    imageView.post(() -> imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_house_details)));
                }
            });
        } else {
            // Same flow as the brightened branch, except the loaded bitmap is shown unchanged.
            Glide.with(MyApplication.getContext()).load(advEntity.imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    final Bitmap bitmap = resource;
                    imageView.post(() -> {
                        imageView.setImageBitmap(bitmap);
                        if (advEntity.isVr) {
                            imageView.setAllowTranslate(true);
                            if (mListener != null) {
                                mListener.register(imageView);
                            }
                        } else {
                            imageView.setAllowTranslate(false);
                            if (mListener != null) {
                                mListener.unRegister();
                            }

                        }
                    });
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    imageView.post(() -> imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources()
                            , R.drawable.default_house_details)));
                }
            });
        }

        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayerControlListener != null) {
                    onPlayerControlListener.onPlayVideo(advEntity);
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageItemClickListener != null) {
                    // position is the page index captured when this page was instantiated.
                    onImageItemClickListener.onItemClick(v, position);
                }
            }
        });

        // The page view itself is the key object, which isViewFromObject compares by identity.
        return view;
    }

    @Override
    public int getCount() {
        return mListViews == null ? 0 : mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Clearing isVideo changes only the entities; existing pages pick up the hidden tag because
     * the refresh below forces every page to be instantiated again.
     */
    public void hideVideoTag() {
        if (advList != null && !advList.isEmpty()) {
            for (AdvEntity videoItem : advList) {
                videoItem.isVideo = false;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Records the current page count before the pager asks getItemPosition about each existing
        // page.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    // 刷新后让每个已有页面都重新创建一次
    @Override
    public int getItemPosition(Object object) {
        // Example: with four pages, the first four calls after a refresh return POSITION_NONE, so
        // all four pages are destroyed and rebuilt; later calls fall back to the superclass, which
        // reports the page as unchanged.
        int state = 0;
        if (mChildCount > 0) {
            mChildCount--;
            state = POSITION_NONE;
        } else {
            state = super.getItemPosition(object);
        }
        return state;
    }

    public interface OnPlayerControlListener {
        void onPlayVideo(AdvEntity advEntity);

        void onScaleChange(boolean enlarge);
    }

    public interface OnImageItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface VRListener {
        void register(VrImageView imageView);

        void unRegister();
    }

    /**
     * One pager entry: imgUrl is the cover or photo shown on the page, videoUrl is set only for
     * video entries, and isVr marks the panorama page.
     */
    public class AdvEntity {
        public String imgUrl;
        public boolean isVideo;
        public boolean isVr;
        public String videoUrl;
    }

}
