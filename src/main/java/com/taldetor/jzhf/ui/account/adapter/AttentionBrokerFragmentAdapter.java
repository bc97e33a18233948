/*
 * Shows followed agents in a RecyclerView, one row per AttentionItemModel with a round portrait
 * and a name, and reports taps through a subject. setModels replaces the backing list and asks for
 * a full rebind. onBindViewHolder then reads that list by position. Callers subscribe to
 * getOnItemClick to receive the tapped model.
 */
package com.taldetor.jzhf.ui.account.adapter;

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
import com.taldetor.jzhf.model.AttentionItemModel;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class AttentionBrokerFragmentAdapter extends RecyclerView.Adapter<AttentionBrokerFragmentAdapter.ViewHolder> {

    /**
     * Starts empty so the row count is zero before setModels; setModels may also install null,
     * which getItemCount treats as no rows.
     */
    private List<AttentionItemModel> models = new ArrayList<>();
    /**
     * A PublishSubject only delivers taps made after a subscriber attaches; earlier taps are not
     * replayed.
     */
    private PublishSubject<AttentionItemModel> onItemClick = PublishSubject.create();

    public void setModels(List<AttentionItemModel> models) {
        // The caller's list is kept by reference, and the full refresh rebinds every visible row.
        this.models = models;
        notifyDataSetChanged();
    }

    public PublishSubject<AttentionItemModel> getOnItemClick() {
        return onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_broker_adapter
                , parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AttentionItemModel attentionItemModel = models.get(position);
        // The default head image shows while loading and on failure, and the loaded photo is
        // cropped to a circle.
        Glide.with(MyApplication.getContext())
                .load(attentionItemModel.getUserPhoto())
                .placeholder(R.drawable.default_agent_head)
                .error(R.drawable.default_agent_head)
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .into(holder.mImgAgentPortrait);

        if (!TextUtils.isEmpty(attentionItemModel.getUserName())) {
            holder.mTvBrokerName.setText(attentionItemModel.getUserName());
        }

        // The listener is replaced on every bind and captures the model for this position, so a
        // recycled row emits the item it currently shows.
        holder.itemView.setOnClickListener(v -> onItemClick.onNext(attentionItemModel));
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_agent_portrait)
        ImageView mImgAgentPortrait;
        @BindView(R.id.img_expert_village)
        ImageView mImgExpertVillage;
        @BindView(R.id.tv_broker_name)
        TextView mTvBrokerName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
