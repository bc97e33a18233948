/*
 * Feeds ScrollItem entries to an AdapterView through the item_gallery layout, loading each image
 * with Glide. A delete icon is shown only for items that carry a path. The list is treated as
 * photos followed by a trailing entry: addItem inserts before the last element, while addButton
 * appends after it. Image and delete taps go to an optional listener.
 */
package com.taldetor.jzhf.ui.widget.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ScrollItem> dataList = new ArrayList<ScrollItem>();

    private int mItemHeight = 0;


    public PhotoAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);

    }

    /**
     * @description 获取数据源 进行数据刷新
     */
    public void setList(java.util.List<ScrollItem> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    /**
     * @description 添加数据源
     */
    public void addItem(ScrollItem item) {
        // Inserting at size - 1 keeps the current last element last, so [a, b, btn] becomes [a, b,
        // new, btn]. On an empty list the index is -1, and List.add throws
        // IndexOutOfBoundsException.
        this.dataList.add(dataList.size()-1, item);
        notifyDataSetChanged();
    }

    public void addButton(ScrollItem item){
        this.dataList.add(dataList.size(), item);
        notifyDataSetChanged();
    }

    /**
     * @description 从数据源中删除数据
     */
    public void deleteItem(ScrollItem item) {
        this.dataList.remove(item);
        notifyDataSetChanged();
    }

    /**
     * @description 从数据源中删除指定位置的数据
     */
    public void deleteItemForIndex(int index) {
        // Removes by index, so index must lie in 0..getCount() - 1.
        this.dataList.remove(index);
        notifyDataSetChanged();
    }

    private OnClickListener<ScrollItem> listener;

    public void setOnClickListener(OnClickListener<ScrollItem> listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ScrollItem data= dataList.get(position);
        ViewHolder holder = null;
        // A fresh row inflates the layout and caches its two image views in a ViewHolder tag. A
        // recycled row reuses that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_gallery, parent, false);
            holder.mImg = (ImageView) convertView.findViewById(R.id.id_index_gallery_item_image);
            holder.mDel = (ImageView) convertView.findViewById(R.id.id_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(MyApplication.getContext())
                .load(data.getPath())
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImg);

        // Icon items, which are built from a resource id, have isPath false and hide their delete
        // icon.
        if(!data.isPath()){
            holder.mDel.setVisibility(View.GONE);
        }else{
            holder.mDel.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on each call, so a recycled row reports the item it now shows.
        holder.mImg.setOnClickListener(v -> {
            if(listener!= null){
                listener.onClick(data);
            }
        });
        holder.mDel.setOnClickListener(v -> {
            if(listener!= null){
                listener.onDelete(data);
            }
        });

        return convertView;
    }

    public void setItemHeight(int mItemHeight) {
        // An unchanged height returns early and skips a refresh.
        if (mItemHeight == this.mItemHeight) {
            return;
        }
        this.mItemHeight = mItemHeight;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        ImageView mImg;
        ImageView mDel;
    }

    public interface OnClickListener<ScrollItem>{
        void onClick(ScrollItem data);
        void onDelete(ScrollItem data);
    }
}
