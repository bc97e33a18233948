/*
 * Adapter for the section column. setData swaps in a list of sections and redraws all rows. Each
 * row shows the section name, colored checked or unchecked from the section's own isSelected flag
 * as read at bind time. Clicking a row emits that section model itself, not its position, through
 * the PublishSubject returned by getOnClickSubject.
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

public class ChooseSectionAdapter extends RecyclerView.Adapter<ChooseSectionAdapter.ViewHolder> {
    private List<CityModel.RegListBean.SectionsBean> sectionModelList;
    private PublishSubject<CityModel.RegListBean.SectionsBean> mOnClickSubject = PublishSubject.create();

    public PublishSubject<CityModel.RegListBean.SectionsBean> getOnClickSubject() {
        return mOnClickSubject;
    }

    public void setData(List<CityModel.RegListBean.SectionsBean> sectionModelList) {
        this.sectionModelList = sectionModelList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_section, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CityModel.RegListBean.SectionsBean model = sectionModelList.get(position);
        holder.mTvSelectRegionName.setText(model.getSectionName());
        // Only the text color changes here. Unlike the region rows, the background stays as laid
        // out.
        if (model.isSelected()) {
            holder.mTvSelectRegionName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    R.color.select_region_checked_tv));
        } else {
            holder.mTvSelectRegionName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    R.color.select_region_unchecked_tv));
        }
        // The model captured at bind time is emitted, so a click stays tied to the section shown
        // on that row.
        holder.mLinearContent.setOnClickListener(view -> mOnClickSubject.onNext(model));
    }

    @Override
    public int getItemCount() {
        // A null list before setData counts as zero rows.
        return sectionModelList == null ? 0 : sectionModelList.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSelectRegionName;
        LinearLayout mLinearContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
