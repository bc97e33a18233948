/*
 * Lists house entries in a ListView, one row per LookHousesFootpritModel.ListBean, and each row
 * has its own nested list of sales. addData appends a page of entries and deleteData empties the
 * list; both redraw the rows. getView reuses row views through a tagged ViewHolder and fills the
 * image, texts, status icon and three tags. It also gives the nested ListViewForScrollView a fresh
 * ChildrenAdapter and opens NewHouseDetailActivity when the row is tapped.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.LookHousesFootpritModel;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 带看房源 父适配器
 */
public class ParentAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: entries are copied in by addData and removed only by deleteData.
     */
    private List<LookHousesFootpritModel.ListBean> list;
    private Context mContext;

    public ParentAdapter(Context context) {

        this.mContext = context;
        this.list = new ArrayList<>();
    }

    public void addData(List<LookHousesFootpritModel.ListBean> dataList) {
        // Appends rather than replaces, so repeated calls accumulate entries; a null dataList
        // makes ArrayList.addAll throw NullPointerException.
        this.list.addAll(dataList);
        notifyDataSetChanged();
    }

    public void deleteData() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift whenever deleteData or further addData calls
        // change the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A fresh row is inflated and its ViewHolder stored as the tag; a recycled convertView
        // returns that tag, so the id lookups run once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_look_houses_footpint, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LookHousesFootpritModel.ListBean listBean = list.get(position);
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(listBean.getBuildPhoto()))
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.itemHouseImage);

        // Title, address, room text, price and time are set only when non-empty; otherwise the
        // view keeps whatever text it already had.
        if (!TextUtils.isEmpty(listBean.getBuildName())) {
            holder.itemHouseTitle.setText(listBean.getBuildName());
        }
        if (!TextUtils.isEmpty(listBean.getBuildAddr())) {
            holder.itemHouseAddress.setText(listBean.getBuildAddr());
        }
        if (!TextUtils.isEmpty(listBean.getRoomText())) {
            holder.houseItemInfo2.setText(listBean.getRoomText() + "室");
        }
        // Area needs both bounds: low 80 and high 120 give "80-120㎡", while a missing bound hides
        // the view.
        if (!TextUtils.isEmpty(listBean.getAreaLow()) && !TextUtils.isEmpty(listBean.getAreaHigh())) {
            holder.itemHouseArea.setVisibility(View.VISIBLE);
            holder.itemHouseArea.setText(listBean.getAreaLow() + "-" + listBean.getAreaHigh() + "㎡");
        } else {
            holder.itemHouseArea.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listBean.getPriceText())) {
            holder.itemHousePrice.setText(listBean.getPriceText());
        }
        if (!TextUtils.isEmpty(listBean.getCreateTime())) {
            holder.itemLookHouseTime.setText(listBean.getCreateTime());
        }
        // Status codes 1 to 5 each choose one icon; any other value leaves imagState unchanged.
        if (!TextUtils.isEmpty(listBean.getBuildStatus())) {
            switch (listBean.getBuildStatus()) {
                case "1":
                    holder.imagState.setImageResource(R.drawable.daishou);
                    break;
                case "2":
                    holder.imagState.setImageResource(R.drawable.zaishou);
                    break;
                case "3":
                    holder.imagState.setImageResource(R.drawable.shouwan);
                    break;
                case "4":
                    holder.imagState.setImageResource(R.drawable.icon_newhouse_attract_sale);
                    break;
                case "5":
                    holder.imagState.setImageResource(R.drawable.icon_newhouse_attract_rent);
                    break;
            }
        }
        // Each tag view is shown with its text when its field is non-empty and hidden otherwise,
        // so all three are reset on every bind.
        if (!TextUtils.isEmpty(listBean.getBuildType())) {
            holder.itemHouseTag1.setVisibility(View.VISIBLE);
            holder.itemHouseTag1.setText(listBean.getBuildType());
        } else {
            holder.itemHouseTag1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listBean.getBuildFitment())) {
            holder.itemHouseTag2.setVisibility(View.VISIBLE);
            holder.itemHouseTag2.setText(listBean.getBuildFitment());
        } else {
            holder.itemHouseTag2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listBean.getBuildTag())) {
            holder.itemHouseTag3.setVisibility(View.VISIBLE);
            holder.itemHouseTag3.setText(listBean.getBuildTag());
        } else {
            holder.itemHouseTag3.setVisibility(View.GONE);
        }

        // A new ChildrenAdapter is built on each getView and filled with this entry's sales, so
        // the nested list matches the row being drawn.
        ChildrenAdapter childrenAdapter = new ChildrenAdapter(mContext);
        childrenAdapter.addData(listBean.getSales());
        holder.childrenListView.setAdapter(childrenAdapter);

        // The listener captures this row's listBean, and a recycled view gets a new listener here,
        // so a tap opens the detail page for the entry last bound; the second argument to
        // callToDetail is passed as null.
        convertView.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        mContext.startActivity(NewHouseDetailActivity.callToDetail(mContext,
                                listBean.getBuildId(),
                                null,
                                listBean.getPlateformType()));

                    }
                });
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through ParentAdapter$ViewHolder$$ViewBinder, which
     * looks each one up by id in the inflated row.
     */
    static class ViewHolder {
        ImageView itemHouseImage;
        TextView itemHouseTitle;
        TextView itemHouseAddress;
        TextView houseItemInfo2;
        View viewSpilt;
        TextView itemHouseArea;
        TextView itemHousePrice;
        TextView itemHousePriceUnit;
        TextView itemHouseTag1;
        TextView itemHouseTag2;
        TextView itemHouseTag3;
        ImageView imagState;
        TextView itemLookHouseTime;
        ListViewForScrollView childrenListView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
