/*
 * Grid adapter for one album section. setList takes the section's photos together with the whole
 * album and the section's range, and getView loads each thumbnail with Glide. A tap hands the
 * whole-album list and that range to the listener. Each setList replaces the section list rather
 * than merging into it.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.BuildPhotoItemModel;
import com.taldetor.jzhf.model.BuildPhotoModel;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘相册：一个分类里的图片网格。点击把整本相册、分类名、点中的位置和分类的起始位置交给监听
 */
public class BuildPhotoUrlAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty, so getCount is 0 before setList is called.
     */
    private List<BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean> list = new ArrayList<>();
    private ArrayList<BuildPhotoItemModel.PhotoBean> totalList;
    private String name;
    private int startIndex;
    /**
     * Only passed on to the listener; nothing in this adapter reads it.
     */
    private int endIndex;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(ArrayList<BuildPhotoItemModel.PhotoBean> photoList, String name, int index, int startIndex, int endIndex);
    }

    public BuildPhotoUrlAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * list is this section's photos; totalList is every photo of the album, in which the section
     * starts at the 1-based startIndex.
     */
    public void setList(List<BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean> list, ArrayList<BuildPhotoItemModel.PhotoBean> totalList,
                        String name, int startIndex, int endIndex) {
        // A null section list becomes an empty one, so getCount and getItem need no null checks.
        this.list = list == null ? new ArrayList<BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean>() : list;
        this.totalList = totalList;
        this.name = name;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Cells are reused, so the image and the click listener are set again on every call,
            // and a recycled cell never keeps the previous photo's tap.
            convertView = mLayoutInflater.inflate(R.layout.item_build_photo_url, parent, false);
        }
        ImageView imgPhoto = (ImageView) convertView.findViewById(R.id.img_photo);
        // Loading through the application context keeps the request outside any activity's
        // lifecycle. DiskCacheStrategy.ALL caches both the source image and the resized one, and
        // the same default drawable shows while loading and on failure.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(getItem(position).getPhotoAddr()))
                .placeholder(R.drawable.default_house_details)
                .error(R.drawable.default_house_details)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgPhoto);
        // position is the index inside this section, while startIndex places the section in the
        // whole album; for example, the third photo of a section starting at 5 sends index 2 and
        // startIndex 5.
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(totalList, name, position, startIndex, endIndex);
                }
            }
        });
        return convertView;
    }
}
