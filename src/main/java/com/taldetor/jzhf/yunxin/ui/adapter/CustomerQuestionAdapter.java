/*
 * RecyclerView adapter that lists customer questions with 1-based numbers and reports taps through
 * a PublishSubject. Each bind installs a click listener that pushes the tapped row's ListBean into
 * the subject. Callers subscribe through getSubject; a PublishSubject does not replay, so taps
 * made before subscribing are lost.
 */
package com.taldetor.jzhf.yunxin.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.yunxin.model.CustomerQuestionModel;

import java.util.List;

import rx.subjects.PublishSubject;

public class CustomerQuestionAdapter extends RecyclerView.Adapter<CustomerQuestionAdapter.ViewHolder> {
    private List<CustomerQuestionModel.ListBean> listData;
    private PublishSubject<CustomerQuestionModel.ListBean> subject=PublishSubject.create();

    public CustomerQuestionAdapter(List<CustomerQuestionModel.ListBean> listData) {
        this.listData = listData;
    }

    public PublishSubject<CustomerQuestionModel.ListBean> getSubject() {
        return subject;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_question_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CustomerQuestionModel.ListBean listBean = listData.get(position);
        // The number comes from the adapter position, so position 0 is shown as "1、" followed by
        // the subject.
        holder.mTvQuestion.setText((position+1)+"、"+listBean.getNlgSubject());
        // The listener is replaced on every bind, so a recycled holder emits the item it currently
        // shows.
        holder.mTvQuestion.setOnClickListener(v -> subject.onNext(listBean));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called with it.
        return listData==null?0:listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        // Bound by CustomerQuestionAdapter$ViewHolder$$ViewBinder
        TextView mTvQuestion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
