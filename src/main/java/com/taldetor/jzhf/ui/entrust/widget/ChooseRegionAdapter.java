/*
 * Adapter for the region column. setData replaces the list and setSelectedPosition moves the
 * highlight, and both redraw every row. Each bound row shows the region name, its chosen count in
 * parentheses when above zero, and checked or unchecked colors depending on whether its position
 * is the selected one. Row clicks are pushed as positions into a PublishSubject that callers reach
 * through getOnClickSubject. The adapter does not change the selection on a click itself.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.CityModel;

import java.util.List;

import rx.subjects.PublishSubject;

/**
 * 这是选择商圈的适配器
 */

public class ChooseRegionAdapter extends RecyclerView.Adapter<ChooseRegionAdapter.ViewHolder> {
    private List<CityModel.RegListBean> regionModelList;
    /**
     * Emits only to subscribers present at the moment of a click; earlier clicks are not replayed.
     */
    private PublishSubject<Integer> mOnClickSubject = PublishSubject.create();
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public PublishSubject<Integer> getOnClickSubject() {
        return mOnClickSubject;
    }

    public void setData(List<CityModel.RegListBean> regionModelList) {
        this.regionModelList = regionModelList;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_region, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CityModel.RegListBean model = regionModelList.get(position);
        holder.mTvSelectRegionName.setText(model.getRegName());
        if (selectedPosition == position) {
            holder.mLinearContent.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                    R.color.select_region_checked_bg));
            holder.mTvSelectRegionName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    R.color.select_region_checked_tv));
        } else {
            holder.mLinearContent.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                    R.color.select_region_unchecked_bg));
            holder.mTvSelectRegionName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    R.color.select_region_unchecked_tv));
        }
        int number = model.getChooseNumber();
        // For example, a count of 3 shows "(3)". Zero or a negative count clears the text so a
        // recycled row does not keep an old count.
        if (number > 0) {
            holder.mTvNumber.setText("(" + number + ")");
        } else {
            holder.mTvNumber.setText("");
        }
        // The position is captured at bind time. After data changes, notifyDataSetChanged rebinds
        // every row, which refreshes it.
        holder.mLinearContent.setOnClickListener(view -> mOnClickSubject.onNext(position));
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData, counts as empty.
        return regionModelList == null ? 0 : regionModelList.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSelectRegionName;
        TextView mTvNumber;
        LinearLayout mLinearContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
