/*
 * Pages through listing images with one VrImageView per URL, where the view at index i shows
 * imageUrls at index i. instantiateItem attaches the stored view, loads the URL as a bitmap
 * through Glide and brightens it by a factor of 1.2. It then sets the bitmap on the view's own
 * thread through post. Page 0 with VR turns on panning and registers the view with the VR
 * listener. Clicks report the page position to an optional listener. The add and delete methods
 * keep the URL list and the view list the same length.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.ui.widget.VrImageView;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

/**
 * 委托详情viewpager的adapter
 */

public class EntrustInfoAdapter extends PagerAdapter {
    /**
     * One VrImageView per URL is created in the constructor and when URLs are added. The page count follows this view
     * list, not imageUrls.
     */
    private List<String> imageUrls;
    /**
     * Views are created once and reused, so instantiateItem and destroyItem only attach and detach
     * them.
     */
    private List<VrImageView> list;
    private OnImageItemClickListener onImageItemClickListener;
    /**
     * When true, page 0 is treated as the VR image once its bitmap arrives.
     */
    private boolean hasVr;
    private VrImageView.VRListener mVRListener;

    public EntrustInfoAdapter(List<String> imageUrls, boolean hasVr, VrImageView.VRListener mVRListener) {
        this.imageUrls = imageUrls;
        list = new ArrayList<>();
        this.hasVr = hasVr;
        this.mVRListener = mVRListener;
        initImagesList(this.imageUrls);
    }


    private void initImagesList(List<String> imageUrls) {
        // A null URL list leaves the pager with no pages.
        if (imageUrls == null)
            return;
        for (int i = 0; i < imageUrls.size(); i++) {
            VrImageView vrImageView = new VrImageView(MyApplication.getContext());
            list.add(vrImageView);
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The view is only detached from the pager. It stays in the list so that the same view is
        // attached again for this position.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        // The stored view is attached directly. This works only because destroyItem detached it
        // before it is needed again.
        container.addView(list.get(position));

        final int finalPosition = position;
        final VrImageView imageView = list.get(finalPosition);
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(imageUrls.get(finalPosition)))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The brightness change runs in the load callback, and the result is then
                        // posted so that the view is changed on its own thread.
                        final Bitmap bitmap = ImageRepository.getInstance().increaseBrightness(resource, 1.2f);
                        imageView.post(()->{
                            imageView.setImageBitmap(bitmap);

                            // 如果有VR就设置VR相关设置
                            if (finalPosition == 0 && hasVr) {
                                imageView.setAllowTranslate(true);
                                if (mVRListener != null) {
                                    mVRListener.register(imageView);
                                }
                            } else {
                                // The first page without VR unregisters the VR listener; any
                                // such page turns panning off.
                                if (finalPosition == 0 && mVRListener != null) {
                                    mVRListener.unRegister();
                                }
                                imageView.setAllowTranslate(false);
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        imageView.post(()->{
                            // A failed load shows the default listing image instead of leaving the
                            // page empty.
                            imageView.setImageBitmap(BitmapFactory.decodeResource(container.getResources(), R.drawable.default_house_details));
                        });
                    }
                });


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page index captured when the page was made is reported, not the pager's
                // current item.
                if ((imageUrls != null) & (onImageItemClickListener != null)) {
                    onImageItemClickListener.onItemClick(v, finalPosition);
                }
            }
        });

        return imageView;
    }

    /**
     * 设置集合数据
     */
    public void addList(List<String> data) {
        // Appends to the same URL list passed to the constructor and adds one new view per added
        // URL. Passing null makes addAll throw before any view is added.
        imageUrls.addAll(data);
        initImagesList(data);
        notifyDataSetChanged();
    }

    public void addItem(String url) {
        imageUrls.add(url);
        // Adds one view to match the added URL, so the page count grows by one.
        list.add(new VrImageView(MyApplication.getContext()));
        notifyDataSetChanged();
    }

    public void deleteItem(String url) {
        // Removes the first matching URL and, only then, drops the last view. The counts stay
        // equal, but the views do not shift with the URLs.
        if (imageUrls.remove(url))
            list.remove(list.size() - 1);
        notifyDataSetChanged();
    }

    public List<String> getList() {
        // Returns the live URL list, not a copy, so changes to it bypass the view list.
        return imageUrls;
    }

    /**
     * 图片的点击事件
     */
    public interface OnImageItemClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * 设置Item点击事件
     */
    public void setOnImageItemClick(OnImageItemClickListener onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }


}
