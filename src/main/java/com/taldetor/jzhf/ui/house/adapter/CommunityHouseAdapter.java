/*
 * Renders house listings as cards showing a title, a room, hall and area summary, prices, a
 * thumbnail, and video or VR badges. The listing behind a tapped card is published on a
 * PublishSubject. The price display picks one of three cases: isAbove shows a no-price label, and
 * a total price above zero shows the total with its unit plus a formatted unit price. Anything
 * else shows a negotiable label. VR badge animations started during binding are collected in
 * mAnimationDrawables, and onDestory stops them and empties that list.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.graphics.drawable.AnimationDrawable;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class CommunityHouseAdapter extends RecyclerView.Adapter<CommunityHouseAdapter.SaleViewHolder> {
    /**
     * Held by reference from the constructor; a null list makes getItemCount return 0.
     */
    private List<HouseListBean> saleHouseDataArr;
    private PublishSubject<HouseListBean> onItemClickSecondHouse = PublishSubject.create();
    /**
     * Each VR animation started in onBindViewHolder is appended here, including repeat entries
     * when the same holder is bound again, until onDestory clears the list.
     */
    private List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    public CommunityHouseAdapter(List<HouseListBean> data) {
        saleHouseDataArr = data;
    }

    public PublishSubject<HouseListBean> getOnItemClickSecondHouse() {
        return onItemClickSecondHouse;
    }

    @Override
    public SaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SaleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community, parent, false));
    }

    @Override
    public void onBindViewHolder(SaleViewHolder holder, int position) {
        // Declared final so the click lambda below emits the listing bound at this time.
        final HouseListBean saleEntity = saleHouseDataArr.get(position);
        if (!TextUtils.isEmpty(saleEntity.getHouseSubject()))
            holder.mTvOldHouseName.setText(saleEntity.getHouseSubject());
        else
            holder.mTvOldHouseName.setText("");

        // The summary requires both the room and the hall values; for example, room "3", hall "2"
        // and area "89" give "3室2厅89㎡".
        if (!TextUtils.isEmpty(saleEntity.getHouseRoom()) && !TextUtils.isEmpty(saleEntity.getHouseHall())) {
            String oldHouseDescription = saleEntity.getHouseRoom() + "室" + saleEntity.getHouseHall() + "厅" + saleEntity.getHouseArea() + "㎡";
            holder.mTvOldHouseAdres.setText(oldHouseDescription);
        } else {
            holder.mTvOldHouseAdres.setText("");
        }

        // isAbove takes precedence over any price, and this branch also empties the unit-price
        // text so a recycled row shows none.
        if (saleEntity.isAbove()) {
            holder.mTvOldHouseSquare.setText("");
            holder.mTvOldHouseMoney.setText("暂无价格");
        } else if (!TextUtils.isEmpty(saleEntity.getHouseTotalPrice()) && Double.valueOf(saleEntity.getHouseTotalPrice()) > 0) {

            if (!TextUtils.isEmpty(saleEntity.getPriceUnitCn()))
                holder.mTvOldHouseMoney.setText(saleEntity.getHouseTotalPrice() + saleEntity.getPriceUnitCn());
            else
                holder.mTvOldHouseMoney.setText(saleEntity.getHouseTotalPrice());

            if (!TextUtils.isEmpty(saleEntity.getHouseUnitPrice())) {
                // The unit price is reformatted by NumberHelper with the pattern "##0.#" before
                // the per-square-meter suffix is added.
                String formatStr = NumberHelper.formatNumber(String.valueOf(saleEntity.getHouseUnitPrice()), "##0.#");
                holder.mTvOldHouseSquare.setText(formatStr + "元/㎡");
            } else {
                holder.mTvOldHouseSquare.setText("");
            }
        } else {
            // This case covers an empty total and a total of zero or less, for example "0".
            holder.mTvOldHouseSquare.setText("");
            holder.mTvOldHouseMoney.setText("面议");
        }

        // With no thumbnail URL any pending load is cleared and the empty placeholder is shown.
        if (!TextUtils.isEmpty(saleEntity.getThumbUrl())) {
            Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(saleEntity.getThumbUrl()))
                    .placeholder(R.drawable.house_list_empty)
                    .error(R.drawable.house_list_empty)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mIvOldHouseImg);
        } else {
            Glide.clear(holder.mIvOldHouseImg);
            holder.mIvOldHouseImg.setImageResource(R.drawable.house_list_empty);
        }

        holder.itemView.setOnClickListener(v -> onItemClickSecondHouse.onNext(saleEntity));

        // The badges are updated only when caseType is not "3"; for "3" the two badge views keep
        // whatever visibility the holder had before.
        if (!"3".equals(saleEntity.getCaseType())) {
            if (saleEntity.isHasVideo()) {
                holder.house_item_video.setVisibility(View.VISIBLE);
            } else {
                holder.house_item_video.setVisibility(View.GONE);
            }

            // A panorama flag of "1" hides the video badge even when isHasVideo is true, so at
            // most one badge shows.
            if (!TextUtils.isEmpty(saleEntity.getHasPanorama()) && saleEntity.getHasPanorama().equals("1")) {
                holder.house_item_video.setVisibility(View.GONE);
                // The renovation-panorama drawable is chosen when hadDecorationVR is true, and the
                // plain panorama drawable otherwise.
                holder.house_item_vr.setBackgroundResource(saleEntity.hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
                // The background is cast to AnimationDrawable, started, and recorded so that
                // onDestory can stop it later.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.house_item_vr.getBackground();
                if (animationDrawable != null) {
                    animationDrawable.start();
                    mAnimationDrawables.add(animationDrawable);
                }
                holder.house_item_vr.setVisibility(View.VISIBLE);
            } else {
                holder.house_item_vr.setVisibility(View.GONE);
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.house_item_vr.getDrawable();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return saleHouseDataArr != null ? saleHouseDataArr.size() : 0;
    }

    /**
     * Stops only the animations that are still running, then empties the list so the adapter no
     * longer holds any of them.
     */
    public void onDestory() {
        for (AnimationDrawable animationDrawable : mAnimationDrawables) {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
        mAnimationDrawables.clear();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so the same row index always reports the same id.
        return position;
    }

    static class SaleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_oldhouse_img)
        public ImageView mIvOldHouseImg;        // 图片信息
        @BindView(R.id.tv_oldhouse_name)
        public TextView mTvOldHouseName;          // 小区名
        @BindView(R.id.tv_oldhouse_adrses)
        public TextView mTvOldHouseAdres;        // 户型
        @BindView(R.id.tv_oldhouse_money)
        public TextView mTvOldHouseMoney;         // 价格
        @BindView(R.id.tv_oldhouse_square)
        public TextView mTvOldHouseSquare;         // 每平米价格
        @BindView(R.id.house_item_video)
        public ImageView house_item_video;//视频标识
        @BindView(R.id.house_item_vr)
        public ImageView house_item_vr;//VR标识

        public SaleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
