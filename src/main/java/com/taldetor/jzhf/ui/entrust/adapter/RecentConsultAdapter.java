/*
 * Shows recent consultation items in a RecyclerView and reports row taps through a PublishSubject.
 * Each row has a circular head image plus user name, content and date text.
 * setRecentConsultItemModels replaces the list and redraws all rows. onBindViewHolder fills a
 * recycled holder from the item at its position. Callers subscribe to getOnItemClickSubject to
 * receive the tapped model.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.RecentConsultItemModel;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class RecentConsultAdapter extends RecyclerView.Adapter<RecentConsultAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before data arrives. The setter may replace it with null,
     * which getItemCount also treats as 0.
     */
    private List<RecentConsultItemModel> recentConsultItemModels = new ArrayList<>();
    /**
     * A PublishSubject delivers only taps that happen after a subscriber attaches; earlier taps
     * are not replayed.
     */
    private PublishSubject<RecentConsultItemModel> mOnItemClickSubject = PublishSubject.create();

    public void setRecentConsultItemModels(List<RecentConsultItemModel> recentConsultItemModels) {
        // The caller's list is kept by reference, so later changes the caller makes to it show
        // only after another notify.
        this.recentConsultItemModels = recentConsultItemModels;
        this.notifyDataSetChanged();
    }

    public PublishSubject<RecentConsultItemModel> getOnItemClickSubject() {
        return mOnItemClickSubject;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_consult_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RecentConsultItemModel model = recentConsultItemModels.get(position);
        // The default head drawable shows while the image loads and again if loading fails.
        Glide.with(holder.itemView.getContext()).load(model.getHeadUrl())
                .placeholder(R.drawable.default_agent_head)
                .error(R.drawable.default_agent_head)
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .into(holder.mImgHead);
        // Null or empty values clear the view's text.
        if (!TextUtils.isEmpty(model.getUserName()))
            holder.mTvUserName.setText(model.getUserName());
        else
            holder.mTvUserName.setText("");
        if (!TextUtils.isEmpty(model.getContent()))
            holder.mTvContent.setText(model.getContent());
        else
            holder.mTvContent.setText("");
        if (!TextUtils.isEmpty(model.getDate()))
            holder.mTvDate.setText(model.getDate());
        else
            holder.mTvDate.setText("");

        // The listener is replaced on every bind and captures this position's model, so a recycled
        // row reports the item it now shows.
        holder.itemView.setOnClickListener(view -> mOnItemClickSubject.onNext(model));
    }

    @Override
    public int getItemCount() {
        return recentConsultItemModels != null ? recentConsultItemModels.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView mImgHead;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_date)
        TextView mTvDate;

        /**
         * ButterKnife.bind fills the four annotated fields from v before the adapter uses the
         * holder.
         */
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
