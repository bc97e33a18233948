/*
 * Shows a list of strings as tappable rows and publishes the 0-based position of each tapped row
 * on a PublishSubject. setData replaces the list and redraws all rows. Subscribers receive only
 * taps made after they subscribe.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

import java.util.List;

import rx.subjects.PublishSubject;

public class SelectRegionAdapter extends RecyclerView.Adapter<SelectRegionAdapter.ViewHolder> {
    /**
     * Null until setData is called; getItemCount treats null as zero rows.
     */
    private List<String> regionModelList;

    private PublishSubject<Integer> mOnClickSubject = PublishSubject.create();


    public PublishSubject<Integer> getOnClickSubject() {
        return mOnClickSubject;
    }

    /**
     * The caller's list is kept by reference, so changes to it show only after the next redraw.
     */
    public void setData(List<String> list){
        regionModelList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_im_choose, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mTvName.setText(regionModelList.get(position));

        // Emits the 0-based index, so tapping the first row sends 0. The index is captured at bind
        // time and stays right because setData rebinds every row.
        holder.itemView.setOnClickListener(view -> {
            mOnClickSubject.onNext(position);
        });

    }

    @Override
    public int getItemCount() {
        return regionModelList == null ? 0 : regionModelList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
