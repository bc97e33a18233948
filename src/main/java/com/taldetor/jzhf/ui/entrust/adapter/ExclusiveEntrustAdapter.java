/*
 * Shows a list of house beans as rows with a photo, a title line, a layout summary, a listing
 * time, prices, a verified badge and up to three coloured tag chips. setData supplies the beans
 * together with a case type, which every row's click passes on to the house detail screen. getView
 * reuses row views through HouseInfoHolder. For that reason, each bind sets or hides every widget
 * it touches, so values from the previously shown house do not linger. buildTag creates the chip
 * views from paired text and background colour resources.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.content.Context;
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
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.List;

/**
 * 独家委托详情adapter
 */

public class ExclusiveEntrustAdapter extends BaseAdapter{

    private List<HouseListBean> houseAround;
    private LayoutInflater inflater;
    private Context mContext;
    private String caseType;

    /**
     * Chip text colours. backgroundTagColorArray holds the matching fill colour at the same index.
     */
    private int[] tagColorArray = {R.color.house_tag0, R.color.house_tag1, R.color.house_tag2, R.color.house_tag3};
    private int[] backgroundTagColorArray = {R.color.house_tag0_bg, R.color.house_tag1_bg, R.color.house_tag2_bg, R.color.house_tag3_bg};

    public ExclusiveEntrustAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<HouseListBean> houseAround, String caseType) {
        this.houseAround = houseAround;
        this.caseType = caseType;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final HouseInfoHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_exclusive_entrust, parent, false);
            holder = new HouseInfoHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HouseInfoHolder) convertView.getTag();
        }
        final HouseListBean houseBean = getItem(position);
        // Title example: build name X, direction 南 and tags "A| |B" give "X 朝南 A B". Blank tag
        // pieces are skipped, but kept pieces are appended untrimmed.
        StringBuilder name = new StringBuilder(houseBean.getBuildName());
        if (!TextUtils.isEmpty(houseBean.getHouseDirectCn())) {
            name.append(" 朝");
            name.append(houseBean.getHouseDirectCn().trim());
        }
        String tag = houseBean.getHouseTagDesc();
        if (!TextUtils.isEmpty(tag)) {
            for (String item : tag.split("\\|")) {
                if (!TextUtils.isEmpty(item.trim())) {
                    name.append(" ");
                    name.append(item);
                }
            }
        }
        holder.txtName.setText(name);
        // Summary parts are joined with a slash only when something precedes them. Direction 南, 3
        // rooms, 2 halls, 1 bathroom and area 89 give "南/3室2厅1卫/89㎡", while with no direction the
        // text starts at "3室2厅1卫".
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(houseBean.getHouseDirectCn())) {
            info.append(houseBean.getHouseDirectCn().trim());
        }
        String house = "";
        if (!TextUtils.isEmpty(houseBean.getHouseRoom())){  // 房间数量
            house += houseBean.getHouseRoom()+"室";
        }
        if (!TextUtils.isEmpty(houseBean.getHouseHall())){  //大厅
            house += houseBean.getHouseHall()+"厅";
        }
        if (!TextUtils.isEmpty(houseBean.getHouseWei())){  //卫生间
            house += houseBean.getHouseWei()+"卫";
        }
        if (!TextUtils.isEmpty(house)) {
            if(info.length()!=0)info.append("/");
            info.append(house);
        }
        if (!TextUtils.isEmpty(houseBean.getHouseArea())) {
            if(info.length()!=0) {
                info.append("/");
            }
            info.append(houseBean.getHouseArea());
            info.append("㎡");
        }
        holder.txtInfo.setText(info);
        // An empty update time hides the time line instead of showing the bare label.
        if(TextUtils.isEmpty(houseBean.getUpdateTime())){
            holder.txtTime.setVisibility(View.GONE);
        }else {
            holder.txtTime.setVisibility(View.VISIBLE);
            holder.txtTime.setText("挂售时间："+houseBean.getUpdateTime());
        }
        if (!TextUtils.isEmpty(houseBean.getHouseUnitPrice())) {
            String price = NumberHelper.formatNumber(houseBean.getHouseUnitPrice(), "##0.#");
            holder.txtPrice.setText(price+"元/㎡");
        }else {
            holder.txtPrice.setText("--元/㎡");
        }

        // This runs after the unit price is set. For these beans it replaces the total with a
        // no-price text and blanks the unit price set just above.
        if(houseBean.isAbove()){
            holder.txtTotalMoney.setText("暂无价格");
            holder.txtPrice.setText(null);
        }else {
            String  price = "";
            // A total is shown only when the text is present and parses above zero, with its unit
            // text appended. Otherwise the empty string overwrites whatever the recycled row held.
            if (!TextUtils.isEmpty(houseBean.getHouseTotalPrice())&&Double.valueOf(houseBean.getHouseTotalPrice())>0){
                price = houseBean.getHouseTotalPrice();
                if (!TextUtils.isEmpty(houseBean.getPriceUnitCn())) {
                    price += houseBean.getPriceUnitCn();
                }
            }
            holder.txtTotalMoney.setText(price);
        }
        String thumbUrl = "";
        if (!TextUtils.isEmpty(houseBean.getThumbUrl())) {
            thumbUrl = houseBean.getThumbUrl();
        }
        // Backslashes in the stored path are turned into forward slashes before the path is given
        // to the image model.
        thumbUrl=thumbUrl.replace("\\","/");
        // Using the application context ties the load to the app rather than to this adapter's
        // context. The placeholder shows while loading, and the same drawable replaces a failed
        // load.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(thumbUrl))
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgHousePhoto);
        // The listener is set on every bind so the click uses the bean of the row now shown, not
        // the one the recycled view was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseDetailsActivity.houseListJumpToHouseDetail(mContext, caseType, houseBean.getHouseId(), houseBean.getReSource(), true,true,true,houseBean.getPlateformType());
            }
        });
        if ("1".equals(houseBean.getTrueFlag())) {
            holder.mImgTrueFlag.setVisibility(View.VISIBLE);
        } else {
            holder.mImgTrueFlag.setVisibility(View.GONE);
        }
        // Chips from the previous house are removed first, since addView below only appends.
        holder.mHouseTag.removeAllViews();
        String houseTagDesc = houseBean.getHouseTagDesc();
        String[] split;
        if (!TextUtils.isEmpty(houseTagDesc)) {
            split = houseTagDesc.split("\\|");
            holder.mHouseTag.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 4;
            params.rightMargin = 4;
            params.topMargin = 4;
            params.bottomMargin = 4;
            // At most three chips are shown: 2 tags give 2, 3 give 3, and 4 or more still give 3.
            // Since i stays below 3, only the first three colour pairs are ever used.
            int count = split.length >= 4 ? 3 : split.length;
            for (int i = 0; i < count; i++) {
                holder.mHouseTag.addView(buildTag(split[i], tagColorArray[i % tagColorArray.length], backgroundTagColorArray[i % tagColorArray.length]), params);
            }
        } else {
            holder.mHouseTag.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The chip's text uses the colour resource color, resolved through mContext, on a rounded fill
     * of backgroundColor. Text size 11 is in scaled pixels, while padding and corner radius are
     * plain pixel values.
     */
    private TextView buildTag(String text, int color, int backgroundColor) {
        int color2 = ContextCompat.getColor(mContext, color);
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextSize(11);
        view.setTextColor(color2);
        view.setPadding(5, 5, 5, 5);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(mContext, backgroundColor));
        bg.setCornerRadius(24);
        view.setBackgroundDrawable(bg);
        return view;
    }

    static class HouseInfoHolder {
        ImageView imgHousePhoto;
        TextView txtName;
        TextView txtInfo;
        TextView txtTime;
        TextView txtTotalMoney;
        TextView txtPrice;
        ImageView mImgTrueFlag;
        FlexboxLayout mHouseTag;

        private HouseInfoHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
