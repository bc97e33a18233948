/*
 * Lists report reasons as a single-choice list. The selected row shows the groove image and a
 * primary-colored title, and the other rows show grey text without the image. setData records the
 * index of the first model that is already selected. A tap on a row makes it the only selected
 * model, stores its position and redraws every row, and getSelectedIndex lets the caller read the
 * choice.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseReportModel;

import java.util.List;

/**
 * 房源举报适配器
 */

public class HouseReportAdapter extends RecyclerView.Adapter<HouseReportAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so selection flags are written into the caller's own model
     * objects.
     */
    private List<HouseReportModel> data;
    private int selectedIndex=-1;

    public void setData(List<HouseReportModel> data) {
        this.data = data;
        if (data != null) {
            for (HouseReportModel model : data) {
                if (model.isSelected()) {
                    // indexOf returns the first element equal to model, and the loop stops at the
                    // first selected one, so when several models are selected only the earliest
                    // counts.
                    selectedIndex = data.indexOf(model);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_house_report_adapter, parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseReportModel model = data.get(position);
        holder.mTvTitle.setText(model.getText());
        holder.mImgGroove.setVisibility(model.isSelected() ? View.VISIBLE : View.GONE);
        if (model.isSelected()) {
            holder.mTvTitle.setTextColor(ContextCompat
                    .getColor(holder.mTvTitle.getContext(), R.color.colorPrimary));
        } else {
            holder.mTvTitle.setTextColor(ContextCompat
                    .getColor(holder.mTvTitle.getContext(), R.color.tv_333333));
        }
        holder.itemView.setOnClickListener(v -> changeSelectState(position));
    }
    private void changeSelectState(int position) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Example: with three rows and a tap on position 2, the flags become false, false,
                // true and selectedIndex becomes 2.
                data.get(i).setSelected(position == i);
            }
            selectedIndex = position;
            notifyDataSetChanged();
        }
    }
    public int getSelectedIndex(){
        return selectedIndex;
    }
    @Override
    public int getItemCount() {
        // A null list shows as zero rows, so onBindViewHolder is not called before setData
        // supplies data.
        return data!=null?data.size():0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.img_groove)
        ImageView mImgGroove;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
