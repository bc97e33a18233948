/*
 * Shows a list of HouseDescModel entries as RecyclerView rows. setData swaps in the list and
 * refreshes, and onBindViewHolder fills each row's title and URL-decoded description.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseDescModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * 房屋描述适配器: one entry a row, its title over its description.
 */
public class HouseDescAdapter extends RecyclerView.Adapter<HouseDescAdapter.ViewHolder> {

    private List<HouseDescModel> data;

    public void setData(List<HouseDescModel> data) {
        // The list is kept by reference, not copied, so later edits to it show only after another
        // notify.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_house_desc, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseDescModel model = data.get(position);
        holder.mTvTitle.setText(model.getTitle());
        // Descriptions are stored URL-encoded, as on the detail page.
        try {
            // URLDecoder turns %XX sequences into UTF-8 characters and '+' into a space, so a
            // description holding a literal plus shows a space.
            holder.mTvDesc.setText(URLDecoder.decode(model.getDesc(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // The raw text is shown if the encoding is refused; "utf-8" is supported on every Java
            // platform, so this branch is not expected to run.
            holder.mTvDesc.setText(model.getDesc());
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData, gives zero rows, so onBindViewHolder is never reached
        // with it.
        return data != null ? data.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
