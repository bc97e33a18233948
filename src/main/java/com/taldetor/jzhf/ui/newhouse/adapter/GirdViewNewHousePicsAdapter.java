/*
 * Shows a new house's photo categories in a RecyclerView, one cell per PhotoTypeListBean, with the
 * photo loaded through Glide and the photo type as caption. Cells whose type equals the 全景图 label
 * also show an animated overlay. Its AnimationDrawable is started on bind and recorded in
 * mAnimationDrawables so that onDestory can stop it later. Taps on a photo are pushed into
 * itemClickSubject as bare objects.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * 新房详情-房源图片adapter
 */

public class GirdViewNewHousePicsAdapter extends RecyclerView.Adapter<GirdViewNewHousePicsAdapter.ViewHolder> {
    private List<NewHouseDetailModel.PhotoTypeListBean> list;
    private Activity activity;
    private LayoutInflater inflater;
    private NewHouseDetailModel newHouseDetailModel;
    /**
     * Grows by one entry on each panorama bind, even when the same holder is bound again, and is
     * emptied only by onDestory.
     */
    private List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    /**
     * A PublishSubject, so only subscribers present at tap time receive the event.
     */
    public PublishSubject<Object> itemClickSubject = PublishSubject.create();
    /**
     * Chooses between the two panorama drawables and is fixed at construction.
     */
    private boolean hadDecorationVR = false;

    public GirdViewNewHousePicsAdapter(Activity activity, List<NewHouseDetailModel.PhotoTypeListBean> list, boolean hadDecorationVR){
        this.list = list;
        this.activity = activity;
        this.hadDecorationVR = hadDecorationVR;
        this.inflater = LayoutInflater.from(activity);
    }

    public PublishSubject<Object> getItemClickSubject() {
        return itemClickSubject;
    }

    @Override
    public GirdViewNewHousePicsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GirdViewNewHousePicsAdapter.ViewHolder(  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_girdviewnewhousepicadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(GirdViewNewHousePicsAdapter.ViewHolder holder, int position) {
        // 判断是否为全景图
        if ( "全景图".equals(list.get(position).getPhotoType())){
            // The overlay is hidden while its background is swapped and the animation started,
            // then shown again. The cast needs both drawables to be animation drawables, and a
            // null background skips starting and recording.
            holder.mItemVr.setVisibility(View.GONE);
            holder.mItemVr.setBackgroundResource(hadDecorationVR ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
            AnimationDrawable anim = (AnimationDrawable) holder.mItemVr.getBackground();
            if (anim != null) {
                anim.start();
                mAnimationDrawables.add(anim);
            }
            holder.mItemVr.setVisibility(View.VISIBLE);
        }else{
            holder.mItemVr.setVisibility(View.GONE);
            // For other photo types the overlay stays hidden, and any animation set as its image
            // drawable is stopped.
            AnimationDrawable anim = (AnimationDrawable) holder.mItemVr.getDrawable();
            if (anim != null) {
                //停止动画
                anim.stop();
            }
        }

        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(list.get(position).getPhotoAddr()))
                .placeholder(R.drawable.morentu_newhouse)
                .error(R.drawable.morentu_newhouse)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imagNewhousePic);
        // An empty or null type leaves the caption unchanged.
        if(!TextUtils.isEmpty(list.get(position).getPhotoType())) {
            holder.textPhotoAddr.setText(list.get(position).getPhotoType());
        }

        // The listener is replaced on each bind and emits a new Object, so subscribers learn that
        // a photo was tapped but not which one.
        holder.imagNewhousePic.setOnClickListener((View view) ->{
            itemClickSubject.onNext(new Object());
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setNewHouseDetailModel(NewHouseDetailModel newHouseDetailModel) {
        this.newHouseDetailModel = newHouseDetailModel;
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imagNewhousePic;
        TextView textPhotoAddr;
        ImageView mItemVr;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void onDestory(){
        // Stops each recorded animation that is still running, then drops every reference, so that
        // the animations end when the hosting screen is torn down.
        for(AnimationDrawable animationDrawable : mAnimationDrawables){
            if (animationDrawable != null){
                if (animationDrawable.isRunning()){
                    animationDrawable.stop();
                }
            }
        }

        mAnimationDrawables.clear();
    }
}
