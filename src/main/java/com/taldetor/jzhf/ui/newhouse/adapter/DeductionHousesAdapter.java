/*
 * Feeds an AdapterView with discounted housing projects from a list of NewHouseListBean. getView
 * inflates or reuses a row and loads the project photo through Glide. It fills name, price,
 * address, discount text and end date, and opens the detail screen on tap. addData, cleanData and
 * getData all act on the very list object given to the constructor, and the two that change it end
 * with notifyDataSetChanged.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideRoundTransform;

import java.util.List;

/**
 * 优惠楼盘的Adapter
 */

public class DeductionHousesAdapter extends BaseAdapter {

    private Context mContext;
    private List<NewHouseListModel.NewHouseListBean> housesList;
    private LayoutInflater inflater;

    public DeductionHousesAdapter(Context context , List<NewHouseListModel.NewHouseListBean> list){
        this.mContext = context;
        this.housesList = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty here.
        return housesList == null ? 0 : housesList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.housesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Rows are recycled: a row is inflated and its holder stored as the tag only when
        // convertView is null, and a reused row hands back its holder through getTag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.layout_item_deduction_houses, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NewHouseListModel.NewHouseListBean bean = housesList.get(position);

        // The placeholder and the error drawable are the same, so a failed load looks like a
        // pending one, and every image is cached on disk in all forms.
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(bean.getPhotoAddr()))
                .placeholder(R.drawable.long_pic_err)
                .error(R.drawable.long_pic_err)
                .transform(new GlideRoundTransform(mContext,2))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.ivHousesImage);

        viewHolder.textHousesName.setText(bean.getBuildName());
        viewHolder.textHousesPrice.setText(bean.getPriceText());
        viewHolder.textHosueAddress.setText(bean.getBuildAddr());
        viewHolder.textHousesDiscount.setText(bean.getSoleSpecial());
        viewHolder.textEndTime.setText("结束日期："+bean.getCooperateEnd());

        // A fresh listener is set on each bind because the row may be reused for another position.
        // It reads the bean again at click time, so the list must still hold that index when
        // tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(NewHouseDetailActivity.callToDetail(mContext,housesList.get(position).getBuildId(), null,housesList.get(position).getPlateformType()));

            }
        });

        return convertView;
    }

    /**
     * 增加数据
     */
    public void addData(List list){
        // containsAll decides for the whole batch. An empty batch, or one whose items are all
        // present already, changes nothing and skips the refresh. Otherwise every item is
        // appended, so with [a, b] held and [b, c] passed the list becomes [a, b, b, c].
        if(!this.housesList.containsAll(list)){
            this.housesList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空数据
     */
    public void cleanData() {
        this.housesList.clear();
        notifyDataSetChanged();
    }

    /**
     * 返回所有数据
     */
    public List getData(){
        // Returns the live list, not a copy, and changes made through it show only after the next
        // notifyDataSetChanged.
        return this.housesList;
    }

    static class ViewHolder {
        ImageView ivHousesImage;
        TextView textHousesName;
        TextView textHousesPrice;
        TextView textHosueAddress;
        RelativeLayout rlHousesInfo;
        TextView textHousesDiscount;
        TextView textEndTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
