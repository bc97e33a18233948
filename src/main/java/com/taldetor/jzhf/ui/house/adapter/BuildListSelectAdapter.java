/*
 * Shows a list of buildings as radio buttons and reports taps through a PublishSubject rather than
 * a listener interface. setData replaces the backing list and refreshes it. setCheckedItem marks
 * only the entries whose id matches and unmarks all the others. Each bind copies the checked state
 * and the name from the bean onto the button. A tap does not change any bean itself, so a
 * subscriber has to call setCheckedItem to move the selection.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HousePriceForCityModel;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class BuildListSelectAdapter extends RecyclerView.Adapter<BuildListSelectAdapter.ViewHolder> {
    /**
     * A PublishSubject only delivers taps that happen after subscription; earlier taps are not
     * replayed.
     */
    private PublishSubject<HousePriceForCityModel.BuildListBean> mOnClickSubject = PublishSubject.create();

    public PublishSubject<HousePriceForCityModel.BuildListBean> getOnClickSubject() {
        return mOnClickSubject;
    }

    private List<HousePriceForCityModel.BuildListBean> selectMoreBeanList = new ArrayList<>();

    /**
     * Keeps the caller's list reference itself, so later changes to that list appear on the next
     * refresh.
     */
    public void setData(List<HousePriceForCityModel.BuildListBean> data) {
        selectMoreBeanList = data;
        notifyDataSetChanged();
    }

    /**
     * Example: for buildIds 4, 7 and 9 with an argument of 7, only the middle bean stays checked;
     * an id with no match clears every bean.
     */
    public void setCheckedItem(int buildId) {
        for (int i=0;i<selectMoreBeanList.size();i++) {
            if(buildId==selectMoreBeanList.get(i).getBuildId()) {
                selectMoreBeanList.get(i).setChecked(true);
            } else {
                selectMoreBeanList.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_build, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.radioButton.setChecked(selectMoreBeanList.get(position).isChecked());
        holder.radioButton.setText(selectMoreBeanList.get(position).getBuildName());
        // Each tap emits the bean at the position this holder was bound to.
        holder.radioButton.setOnClickListener(v -> mOnClickSubject.onNext(selectMoreBeanList.get(position)));
    }

    @Override
    public int getItemCount() {
        return selectMoreBeanList == null ? 0 : selectMoreBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_type)
        RadioButton radioButton;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
