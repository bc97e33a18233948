/*
 * Binds a list of ScrollItem entries into RecyclerView rows built from a layout and view ids
 * supplied by the caller. Each item's image is loaded with Glide, and row and delete taps are
 * forwarded to an optional listener. The adapter keeps the list it was given rather than a copy,
 * so its mutators change the caller's list and then trigger a full refresh.
 */
package com.taldetor.jzhf.ui.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;

import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<ViewHolder> {

    private java.util.List<ScrollItem> dataList;
    private int layoutId;
    private int imageViewId;
    private int textViewId;
    private OnClickListener<ScrollItem> listener;

    public DataAdapter(java.util.List<ScrollItem> dataList, int layoutId, int imageViewId, int textViewId){
        this.dataList= dataList;
        this.layoutId= layoutId;
        this.imageViewId= imageViewId;
        this.textViewId= textViewId;
    }

    public void setOnClickListener(OnClickListener<ScrollItem> listener) {
        this.listener = listener;
    }



    public void setList(List<ScrollItem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    public void addItem(ScrollItem item) {
        // New items go to the front, so existing items shift down by one. addList likewise
        // prepends the whole batch in its own order.
        this.dataList.add(0, item);
        notifyDataSetChanged();
    }
    public void deleteItem(ScrollItem item) {
        this.dataList.remove(item);
        notifyDataSetChanged();
    }
    public void addList(List<ScrollItem> list) {
        this.dataList.addAll(0, list);
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), imageViewId, textViewId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bound item is captured for the click handlers. The handlers are replaced on each
        // bind, so a recycled row always reports its current item.
        final ScrollItem data= dataList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!= null){
                    listener.onClick(data);
                }
            }
        });
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!= null){
                    listener.onDelete(data);
                }
            }
        });

        // The final position never shows a delete control. Prepending leaves the same item in that
        // position.
        if(position == getItemCount() - 1){
            holder.mDelete.setVisibility(View.GONE);
        }else{
            holder.mDelete.setVisibility(View.VISIBLE);
        }
        Glide.with(MyApplication.getContext())
                .load(data.getPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImg);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ScrollItem here is a type parameter, not the ScrollItem class, so implementations may use
     * any type argument.
     */
    public interface OnClickListener<ScrollItem>{
        void onClick(ScrollItem data);
        void onDelete(ScrollItem data);
    }

}
