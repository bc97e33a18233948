/*
 * Shows a grid of thumbnails and opens the full photo viewer when one is tapped. Thumbnail
 * addresses decide how many cells there are and what each cell loads. The full photo list is
 * handed to the viewer together with the tapped position.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.apartment.activity.RoomPhotoViewActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;

/**
 * 图片GridView适配器
 */
public class GridViewAdapter extends BaseAdapter {
    /**
     * Full-size addresses, passed whole to the viewer; the tapped position indexes into it, so it
     * is expected to line up with thumbAddr.
     */
    private ArrayList<String> photoList;
    /**
     * Thumbnail addresses; their count is the cell count.
     */
    private ArrayList<String> thumbAddr;
    private Context mContext;
    private final LayoutInflater inflater;

    public GridViewAdapter(Context context,
                           ArrayList<String> photoList,
                           ArrayList<String> thumbAddr) {
        super();
        this.photoList = photoList;
        this.thumbAddr = thumbAddr;
        this.mContext = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return thumbAddr == null ? 0 : thumbAddr.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws if thumbAddr is null, even though getCount reports 0 in that case.
        return thumbAddr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 复用convertView
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The placeholder is used both while the thumbnail loads and when it fails, and all cache
        // levels are kept on disk.
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(thumbAddr.get(position))).placeholder(R.drawable.house_list_empty).error(R.drawable.house_list_empty).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mItemImage);
        // A new listener is set on every call, replacing the old one, so a reused cell opens the
        // position it now shows.
        holder.mItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(RoomPhotoViewActivity.getPhotoInfo(mContext, photoList, position));
            }
        });

        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.ItemImage)
        ImageView mItemImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
