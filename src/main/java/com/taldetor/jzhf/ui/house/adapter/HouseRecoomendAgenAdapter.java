/*
 * Shows a list of recommended agents, each row with a photo, a name, a role label and phone and
 * message buttons, and reports taps through three RxJava subjects instead of callbacks. setData
 * replaces the rows and redraws them. onBindViewHolder fills a recycled holder and attaches click
 * listeners that push the row's model into the header, message or call subject. Callers subscribe
 * to the subjects returned by the getters to react to taps.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.RecommendModel;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class HouseRecoomendAgenAdapter extends RecyclerView.Adapter<HouseRecoomendAgenAdapter.ViewHolder> {

    /**
     * The adapter owns this list and setData copies into it, so later changes to the caller's list
     * do not show until setData is called again.
     */
    private List<RecommendModel> list = new ArrayList<>();
    /**
     * A PublishSubject delivers a tap only to the subscribers present at that moment; earlier taps
     * are not replayed.
     */
    PublishSubject<RecommendModel> headerSubject = PublishSubject.create();
    PublishSubject<RecommendModel> imSubject = PublishSubject.create();
    PublishSubject<RecommendModel>callSubject=PublishSubject.create();

    public PublishSubject<RecommendModel> getHeaderSubject() {
        return headerSubject;
    }

    public PublishSubject<RecommendModel> getImSubject() {
        return imSubject;
    }

    /**
     * Click lambdas read this field when tapped, so a replaced subject also receives taps from
     * rows that were bound earlier.
     */
    public void setImSubject(PublishSubject<RecommendModel> imSubject) {
        this.imSubject = imSubject;
    }

    public PublishSubject<RecommendModel> getCallSubject() {
        return callSubject;
    }

    public void setCallSubject(PublishSubject<RecommendModel> callSubject) {
        this.callSubject = callSubject;
    }

    public void setData(List<RecommendModel> data) {
        list.clear();
        // data must not be null, because ArrayList.addAll rejects a null collection.
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recommend_user_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RecommendModel recommendModel = list.get(position);
        Glide.with(holder.imgHeader.getContext())
                .load(recommendModel.getUserPhoto())
                .placeholder(R.drawable.default_agent_head)
                .error(R.drawable.default_agent_head)
                .into(holder.imgHeader);
        // Listeners are set again on every bind because holders are reused for other positions;
        // each lambda captures the model of the current position.
        holder.imgHeader.setOnClickListener(view -> headerSubject.onNext(recommendModel));
        holder.tvName.setText(recommendModel.getUserName());
        //peopleType 为 1 时是带看人员，否则是房源信息维护人
        String type="1".equals(recommendModel.getPeopleType())?"专业带看人员":"房源信息维护人";
        holder.mTvUserType.setText(type);
        holder.imgUserMessage.setOnClickListener(view -> imSubject.onNext(recommendModel));
        holder.imgUserPhone.setOnClickListener(view -> callSubject.onNext(recommendModel));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_header)
        ImageView imgHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_user_phone)
        ImageView imgUserPhone;
        @BindView(R.id.img_user_message)
        ImageView imgUserMessage;
        @BindView(R.id.tv_user_type)
        TextView mTvUserType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
