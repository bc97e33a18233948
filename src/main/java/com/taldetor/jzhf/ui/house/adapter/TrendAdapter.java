/*
 * Supplies list rows of houses for sale taken from a TrendTotal's house list. setData swaps the
 * list in and asks the widget to redraw. getView then inflates or reuses a row, keeps a
 * HouseInfoHolder in the row's tag, and fills in name, layout, time, prices, photo and up to three
 * coloured tags from one HouseListBean. The first row also carries a section title chosen by
 * isNearHouse and, when there are three or more houses, a link to the community listing. Tapping
 * any row opens the house detail screen.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.ui.apartment.model.TrendTotal;
import com.taldetor.jzhf.ui.house.CommunityHouseActivity;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.List;

public class TrendAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    private List<HouseListBean> houseAround;
    private String isNearHouse; //1 表示周边在售房源
    /**
     * Parallel arrays: tag i takes its text colour from tagColorArray and its background from
     * backgroundTagColorArray at the same index, modulo four.
     */
    private int[] tagColorArray = {R.color.house_tag0, R.color.house_tag1, R.color.house_tag2, R.color.house_tag3};
    private int[] backgroundTagColorArray = {R.color.house_tag0_bg, R.color.house_tag1_bg, R.color.house_tag2_bg, R.color.house_tag3_bg};//背景

    public TrendAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * @param isNearHouse 1 表示为周边在售房源，否则为小区在售房源
     */
    public void isNearHouse(String isNearHouse) {
        this.isNearHouse = isNearHouse;
    }

    /**
     * A null TrendTotal empties the list; otherwise the adapter holds whatever list getHouseList
     * returns. Either way the widget is told to redraw.
     */
    public void setData(TrendTotal data) {
        if (data == null) {
            houseAround = null;
        } else {
            houseAround = data.getHouseList();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return houseAround == null ? 0 : houseAround.size();
    }

    @Override
    public HouseListBean getItem(int position) {
        return houseAround.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HouseInfoHolder holder;
        // Rows are recycled: a new row is inflated and bound once, and a reused row brings its
        // holder in the view tag. Every piece of view state below must therefore be set again on
        // each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_house_trend_info, parent, false);
            holder = new HouseInfoHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HouseInfoHolder) convertView.getTag();
        }

        final HouseListBean bean = getItem(position);

        // Only the first row shows the section header. Other rows hide the title and link
        // explicitly, because a recycled row may have been row 0 before.
        if (position == 0) {
            if ("1".equals(isNearHouse)) {
                holder.txtTitle.setText("周边在售房源");
            } else {
                holder.txtTitle.setText("小区在售房源");
            }
            holder.txtTitle.setVisibility(View.VISIBLE);
            // The see-more link needs at least three houses, e.g. 2 houses → hidden, 3 → shown. It
            // opens the community list with the first house's case type, building id and building
            // name.
            if (houseAround == null || houseAround.size() < 3) {
                holder.mTvSeeMoreHouseList.setVisibility(View.GONE);
            } else {
                holder.mTvSeeMoreHouseList.setVisibility(View.VISIBLE);
                holder.mTvSeeMoreHouseList.setOnClickListener(view -> {
                    //跳转到小区在售房源列表
                    Intent intent = new Intent(mContext, CommunityHouseActivity.class);
                    intent.putExtra("case_type", bean.getCaseType());
                    intent.putExtra("build_id", bean.getBuildId());
                    intent.putExtra("build_name", bean.getBuildName());
                    mContext.startActivity(intent);
                });
            }
        } else {
            holder.txtTitle.setVisibility(View.GONE);
            holder.mTvSeeMoreHouseList.setVisibility(View.GONE);
        }

        // Row title is the building name, then " 朝" plus the trimmed direction, then each
        // non-blank entry of the pipe-separated tag string. E.g. name A, direction 南 and tags "满五|
        // |近地铁" give "A 朝南 满五 近地铁".
        StringBuilder buildingName = new StringBuilder(bean.getBuildName());
        if (!TextUtils.isEmpty(bean.getHouseDirectCn())) {
            buildingName.append(" 朝").append(bean.getHouseDirectCn().trim());
        }
        String houseTagStr = bean.getHouseTagDesc();
        if (!TextUtils.isEmpty(houseTagStr)) {
            String[] houseTagDesc = houseTagStr.split("\\|");
            for (String houseTag : houseTagDesc) {
                if (TextUtils.isEmpty(houseTag.trim())) {
                    continue;
                }
                buildingName.append(" ").append(houseTag);
            }
        }

        holder.txtName.setText(buildingName);
        // The info line joins the present parts with "/": direction, room/hall/bath counts, then
        // area. E.g. 南, counts 3/2/1 and area 89 give "南/3室2厅1卫/89㎡". A separator is added only
        // when text precedes it.
        StringBuilder txtInfo = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getHouseDirectCn())) {
            txtInfo.append(bean.getHouseDirectCn().trim());
        }
        String huXingInfo = "";
        if (!TextUtils.isEmpty(bean.getHouseRoom())) {
            huXingInfo += bean.getHouseRoom() + "室";
        }
        if (!TextUtils.isEmpty(bean.getHouseRoom())) {
            huXingInfo += bean.getHouseHall() + "厅";
        }
        if (!TextUtils.isEmpty(bean.getHouseRoom())) {
            huXingInfo += bean.getHouseWei() + "卫";
        }
        if (!TextUtils.isEmpty(huXingInfo)) {
            if (txtInfo.length() != 0) {
                txtInfo.append("/");
            }
            txtInfo.append(huXingInfo);
        }
        if (!TextUtils.isEmpty(bean.getHouseArea())) {
            if (txtInfo.length() != 0) {
                txtInfo.append("/");
            }
            txtInfo.append(bean.getHouseArea()).append("㎡");
        }
        holder.txtInfo.setText(txtInfo);
        if (TextUtils.isEmpty(bean.getUpdateTime())) {
            holder.txtTime.setVisibility(View.GONE);
        } else {
            holder.txtTime.setVisibility(View.VISIBLE);
            holder.txtTime.setText("挂售时间：" + bean.getUpdateTime());
        }

        // Unit price is formatted with the pattern ##0.#, keeping at most one decimal place; a
        // missing price shows the "--" placeholder.
        if (!TextUtils.isEmpty(bean.getHouseUnitPrice())) {
            String price = NumberHelper.formatNumber(bean.getHouseUnitPrice(), "##0.#");
            holder.txtPrice.setText(price + "元/㎡");
        } else {
            holder.txtPrice.setText("--元/㎡");
        }

        // Total price is shown only when it parses to more than zero, with the unit text appended
        // when present, e.g. "300" plus "万" gives "300万". Otherwise the view gets an empty string.
        String totalPrice = "";
        if (!TextUtils.isEmpty(bean.getHouseTotalPrice()) && Double.valueOf(bean.getHouseTotalPrice()) > 0) {
            totalPrice = bean.getHouseTotalPrice();
            if (!TextUtils.isEmpty(bean.getPriceUnitCn())) {
                totalPrice += bean.getPriceUnitCn();
            }
        }
        holder.txtTotalMoney.setText(totalPrice);
        // isAbove overrides both prices set above: the total shows the no-price text and the unit
        // price is blanked.
        if (bean.isAbove()) {
            holder.txtTotalMoney.setText("暂无价格");
            holder.txtPrice.setText(null);
        }

        String picUrl = "";
        if (!TextUtils.isEmpty(bean.getThumbUrl())) {    //先用缩略图url;
            picUrl = bean.getThumbUrl();
        }
        // Backslashes in the thumbnail path become forward slashes, e.g. "img\a.jpg" becomes
        // "img/a.jpg". A missing thumbnail leaves an empty string.
        picUrl = picUrl.replace("\\", "/");

        // Loads through the application context and shows the same empty-house drawable both while
        // loading and on error. DiskCacheStrategy.ALL stores both the source and the resized image
        // on disk.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(picUrl))
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgHousePhoto);

        // The listener is set again on every bind, so a recycled row opens the house it currently
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //房源详情
                HouseDetailsActivity.houseListJumpToHouseDetail(mContext, "1", bean.getHouseId(), bean.getReSource(), true, true, true, bean.getPlateformType());
            }
        });

        if ("1".equals(bean.getTrueFlag())) {//真实房源
            holder.mImgTrueFlag.setVisibility(View.VISIBLE);
        } else {
            holder.mImgTrueFlag.setVisibility(View.GONE);
        }
        //标签
        holder.mHouseTag.removeAllViews();
        // The tags were cleared just above because a recycled FlexboxLayout still holds the
        // previous house's tags. A non-empty tag string shows the layout; otherwise it is hidden.
        if (!TextUtils.isEmpty(bean.getHouseTagDesc())) {
            String tagDesc = bean.getHouseTagDesc();
            String[] tagArray = tagDesc.split("\\|");
            holder.mHouseTag.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, giving 4 px of space on every side of each tag.
            params.leftMargin = 4;
            params.rightMargin = 4;
            params.topMargin = 4;
            params.bottomMargin = 4;

            // At most three tags are shown: 2 tags → 2, 3 → 3, 5 → 3.
            int maxSize = (tagArray.length < 4) ? tagArray.length : 3;//最多显示3个
            for (int i = 0; i < maxSize; i++) {
                String s = tagArray[i];
                holder.mHouseTag.addView(buildTag(s, tagColorArray[i % tagColorArray.length], backgroundTagColorArray[i % tagColorArray.length]), params);
            }
        } else {
            holder.mHouseTag.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches a row's child views. The ButterKnife binder fills its fields when the holder is
     * built, and the holder then lives in the row's tag.
     */
    static class HouseInfoHolder {
        ImageView imgHousePhoto;
        TextView txtName;
        TextView txtInfo;
        TextView txtTime;
        TextView txtTotalMoney;
        TextView txtPrice;
        TextView txtTitle;
        ImageView mImgTrueFlag;
        FlexboxLayout mHouseTag;
        TextView mTvSeeMoreHouseList;

        private HouseInfoHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds one tag chip: a TextView at 11 sp with 5 px padding over a rounded rectangle of 24 px
     * corner radius. Both colours are resolved from resource ids through the adapter's context.
     */
    private TextView buildTag(String txt, int textColorId, int backgroundId) {
        int textColor = ContextCompat.getColor(mContext, textColorId);
        TextView tag = new TextView(mContext);
        tag.setText(txt);
        tag.setTextSize(11);
        tag.setTextColor(textColor);
        tag.setPadding(5, 5, 5, 5);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(ContextCompat.getColor(mContext, backgroundId));
        shape.setCornerRadius(3 * 8);

        tag.setBackgroundDrawable(shape);
        return tag;
    }
}
