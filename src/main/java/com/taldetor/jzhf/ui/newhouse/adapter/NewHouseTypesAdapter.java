/*
 * Shows house layouts in a RecyclerView, one row per LayoutListBean, and reports row taps as
 * positions through an RxJava PublishSubject. setDataList swaps in the list and refreshes;
 * onCreateViewHolder inflates item_new_house_types and binds its views with ButterKnife;
 * onBindViewHolder fills sale state, picture, room counts, area, price and up to two tags. Callers
 * subscribe to getItemClickSubject to learn which position was tapped.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Description  户型列表adapter
 */
public class NewHouseTypesAdapter extends RecyclerView.Adapter<NewHouseTypesAdapter.ViewHolder> {

    /**
     * A PublishSubject delivers only taps that happen after a subscriber joins; earlier taps are
     * not replayed.
     */
    PublishSubject<Integer> itemClickSubject = PublishSubject.create();

    public PublishSubject<Integer> getItemClickSubject() {
        return itemClickSubject;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relLeft;
        TextView hosueSaleStateLeft;
        TextView houseItemArea;
        ImageView imagHousetypeLeft;
        TextView textTypeAreaLeft;
        TextView houseItemPriceLeft;
        TextView textLeft1;
        TextView textLeft2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Starts empty, so getItemCount is 0 before setDataList; after that call it holds the caller's
     * own list, not a copy.
     */
    private List<NewHouseDetailModel.LayoutListBean> mLayoutList = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_house_types, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        NewHouseDetailModel.LayoutListBean layoutListBeanLeft = mLayoutList.get(position);
        // Status codes 1, 2 and 3 each set both label and background; an empty status or any other
        // value changes neither.
        if (!TextUtils.isEmpty(layoutListBeanLeft.getLayoutStatus())) {
            switch (layoutListBeanLeft.getLayoutStatus()) {
                case "1":
                    holder.hosueSaleStateLeft.setText("待售");
                    holder.hosueSaleStateLeft.setBackgroundResource(R.drawable.button_shape_fe8019);
                    break;
                case "2":
                    holder.hosueSaleStateLeft.setText("在售");
                    holder.hosueSaleStateLeft.setBackgroundResource(R.drawable.button_shape_blue_3d96fd);
                    break;
                case "3":
                    holder.hosueSaleStateLeft.setText("售罄");
                    holder.hosueSaleStateLeft.setBackgroundResource(R.drawable.button_shape_7a8190);
                    break;
            }
        }
        // One default drawable serves both as the placeholder while loading and as the image on
        // failure; the picture URL is wrapped in CustomImageSizeModelFutureStudio rather than
        // passed to Glide directly.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(layoutListBeanLeft.getLayoutPic1()))
                .placeholder(R.drawable.morentu_newhouse)
                .error(R.drawable.morentu_newhouse)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imagHousetypeLeft);

        String roomNum = "";
        String tingNum = "";
        String weiNum = "";
        String areaNum = "";

        // Each part is added only when non-empty, so rooms 3, halls 2 and no weis give "3室2厅" for
        // textTypeAreaLeft.
        if (!(TextUtils.isEmpty(layoutListBeanLeft.getRooms()))) {
            roomNum = layoutListBeanLeft.getRooms() + "室";
        }
        if (!(TextUtils.isEmpty(layoutListBeanLeft.getHalls()))) {
            tingNum = layoutListBeanLeft.getHalls() + "厅";
        }
        if (!(TextUtils.isEmpty(layoutListBeanLeft.getWeis()))) {
            weiNum = layoutListBeanLeft.getWeis() + "卫";
        }
        if (!(TextUtils.isEmpty(layoutListBeanLeft.getBuildArea()))) {
            areaNum = layoutListBeanLeft.getBuildArea() + "㎡";
        }
        holder.textTypeAreaLeft.setText(roomNum + tingNum + weiNum);
        if (!(TextUtils.isEmpty(layoutListBeanLeft.getPrice()))) {
            holder.houseItemPriceLeft.setText(layoutListBeanLeft.getPrice());
        } else {
            holder.houseItemPriceLeft.setText("");
        }
        // Price and area are written in both branches, with an empty string when missing, so a
        // reused row does not keep the previous item's values.
        if (!(TextUtils.isEmpty(areaNum))) {
            holder.houseItemArea.setText(areaNum);
        } else {
            holder.houseItemArea.setText("");
        }
        // Tags are the trimmed string split on single spaces. "A B C" shows A and B, "A" shows
        // only the first view and hides the second, and an empty tag hides both.
        if (!(TextUtils.isEmpty(layoutListBeanLeft.getLayoutTag()))) {
            String layoutTag = layoutListBeanLeft.getLayoutTag().trim();
            String[] array2 = layoutTag.split(" ");
            if (array2.length == 1) {
                holder.textLeft1.setText(array2[0]);
                holder.textLeft1.setVisibility(View.VISIBLE);
                holder.textLeft2.setVisibility(View.GONE);
            } else if (array2.length >= 2) {
                holder.textLeft1.setText(array2[0]);
                holder.textLeft2.setText(array2[1]);
                holder.textLeft1.setVisibility(View.VISIBLE);
                holder.textLeft2.setVisibility(View.VISIBLE);
            } else {
                holder.textLeft1.setVisibility(View.GONE);
                holder.textLeft2.setVisibility(View.GONE);
            }
        } else {
            holder.textLeft1.setVisibility(View.GONE);
            holder.textLeft2.setVisibility(View.GONE);
        }
        // Emits the position captured when this row was bound, not a value looked up at tap time.
        holder.itemView.setOnClickListener(v -> itemClickSubject.onNext(position));

    }

    @Override
    public int getItemCount() {
        return mLayoutList.size();
    }

    /**
     * Replaces the whole list and redraws every row; passing null makes getItemCount throw on its
     * next call.
     */
    public void setDataList(List<NewHouseDetailModel.LayoutListBean> dataList) {
        mLayoutList = dataList;
        notifyDataSetChanged();
    }
}
