/*
 * Shows a list of strings as a single-choice group of radio buttons. setData supplies the labels
 * and the index checked at first. A tap checks only that row in isCheckedList, emits the row's
 * 1-based number on the subject and redraws every row from isCheckedList.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class RentEntrustSelectAdapter extends RecyclerView.Adapter<RentEntrustSelectAdapter.ViewHolder> {
    private List<String> selectMoreBeanList = new ArrayList<>();
    /**
     * Subscribers receive position + 1, so tapping the third row emits 3.
     */
    private PublishSubject<Integer> mOnClickSubject = PublishSubject.create();
    private List<Boolean> isCheckedList = new ArrayList<>();

    public PublishSubject<Integer> getOnClickSubject() {
        return mOnClickSubject;
    }

    /**
     * position must lie in 0..size-1, or set throws IndexOutOfBoundsException; an empty list
     * therefore always throws. The list is kept by reference, not copied.
     */
    public void setData(List<String> beanList, int position){
        selectMoreBeanList = beanList;
        isCheckedList.clear();
        for(int i = 0;i < beanList.size();i++){
            isCheckedList.add(false);
        }
        isCheckedList.set(position, true);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_rent, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.radioButton.setText(selectMoreBeanList.get(position));
        // position is captured when the row is bound; since every tap calls notifyDataSetChanged
        // and rebinds all rows, the captured values stay current.
        holder.radioButton.setOnClickListener(view -> {
            for (int i = 0;i < isCheckedList.size(); i++){
                if (i == position){
                    isCheckedList.set(i,true);
                }else {
                    isCheckedList.set(i, false);
                }
            }
            mOnClickSubject.onNext(position + 1);
            notifyDataSetChanged();

        });

        // The checked state comes from isCheckedList, not from the button's own toggle, so a
        // recycled row shows the state of the label it now holds.
        if (isCheckedList.get(position)) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return selectMoreBeanList == null ? 0 : selectMoreBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
