/*
 * Fills the rows of a house-layout list from a shared list of beans. getView reuses or inflates a
 * row, setHouseDate writes the text views, labels and sale state, getDesc reads those texts back
 * into a summary that is saved on the bean, and Glide loads the layout picture. Tapping the
 * picture rebuilds one summary string and one price per bean in setDescDatas and hands them to the
 * listener with the position and the bean list. setData swaps the list and redraws, and the list
 * must not be null, since getCount calls size on it.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AllHouseTypeModel;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

public class AllHouseTypeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeanList;
    /**
     * Optional callback for picture taps; getView checks it for null, so rows work without one.
     */
    public  OnClickListener onClickListener;
    /**
     * Rebuilt from the whole list on every picture tap, not kept in sync with setData.
     */
    private List<String> descList;
    /**
     * Stays null until the first picture tap, because setDescDatas creates it.
     */
    private List<String> priceList;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public AllHouseTypeAdapter(Context context, List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeanList) {

        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.allHouseTypeBeanList = allHouseTypeBeanList;

    }

    /**
     * Keeps the caller's list reference and asks the attached list view to redraw all rows.
     */
    public void setData(List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeanList) {
        this.allHouseTypeBeanList = allHouseTypeBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return allHouseTypeBeanList.size();
    }

    @Override
    public AllHouseTypeModel.AllHouseTypeBean getItem(int pos) {
        return allHouseTypeBeanList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is the position, so ids change when the list is replaced or reordered.
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A reused row already carries its ViewHolder as a tag, so views are looked up only once
        // per inflated row.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_all_house_type, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //房源数据绑定
        setHouseDate(position, holder);
        // getDesc reads the texts that setHouseDate just wrote, so it must run after it, and the
        // bean's desc is overwritten on every bind.
        String desc = getDesc(holder);
        allHouseTypeBeanList.get(position).setDesc(desc);
        //图片绑定
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(allHouseTypeBeanList.get(position).getLayoutPic1()))
                .placeholder(R.drawable.img_sand_clock)
                .error(R.drawable.img_sand_clock)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.idIndexGalleryItemImage);

        // A new listener is set on each bind, so the captured position always matches the bean now
        // shown in this reused row.
        holder.idIndexGalleryItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Arguments are evaluated left to right, so setDescDatas runs and fills
                    // priceList before priceList itself is read.
                    onClickListener.onClick(position,setDescDatas(),priceList,allHouseTypeBeanList);
                }

            }
        });

        return convertView;
    }

    /**
     * Receives the tapped position, one summary per bean, one raw price per bean, and the
     * adapter's own bean list.
     */
    public interface OnClickListener {
        public void onClick(int position,List descList,List priceList,List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeanList);
    }

    /**
     * Joins the holder's current texts in display order (type, state, room, hall, bathroom, area,
     * price), skips empty views and adds a suffix or two spaces after the non-empty ones.
     */
    private String getDesc(ViewHolder holder) {
        StringBuilder descBuilder = new StringBuilder();
        descBuilder.append(TextUtils.isEmpty(holder.tvHouseType.getText()) ? "" : holder.tvHouseType.getText()).append(TextUtils.isEmpty(holder.tvHouseState.getText()) ? "" : holder.tvHouseState.getText() + "  ")
                .append(TextUtils.isEmpty(holder.tvHouseRoom.getText()) ? "" : holder.tvHouseRoom.getText() + "室").append(TextUtils.isEmpty(holder.tvHouseHall.getText()) ? "" : holder.tvHouseHall.getText() + "厅")
                .append(TextUtils.isEmpty(holder.tvHouseToilet.getText()) ? "" : holder.tvHouseToilet.getText() + "卫").append(TextUtils.isEmpty(holder.tvHouseArea.getText()) ? "" : holder.tvHouseArea.getText() + "  ")
                .append(TextUtils.isEmpty(holder.tvHousePrice.getText()) ? "" : holder.tvHousePrice.getText() + "  ");
        return descBuilder.toString();
    }

    /**
     * Builds each summary from the bean, not from views. For example, layoutNo "A", status "2",
     * rooms "3", halls "2", weis "1", area "89" and an empty price give "A-在售  3室2厅1卫  89m²
     * 价格待定", while priceList receives the raw empty price.
     */
    private List setDescDatas() {

        descList = new ArrayList<>();
        priceList = new ArrayList<>();
        for (int i = 0; i < allHouseTypeBeanList.size(); i++) {
            priceList.add(allHouseTypeBeanList.get(i).getPrice());
            StringBuilder descBuilder = new StringBuilder();
            descBuilder.append(TextUtils.isEmpty(allHouseTypeBeanList.get(i).getLayoutNo()) ? "" : allHouseTypeBeanList.get(i).getLayoutNo() + "-")
                    .append(TextUtils.isEmpty(getHouseState(allHouseTypeBeanList.get(i).getLayoutStatus())) ? "" : getHouseState(allHouseTypeBeanList.get(i).getLayoutStatus()) + "  ")
                    .append(TextUtils.isEmpty(allHouseTypeBeanList.get(i).getRooms()) ? "" : allHouseTypeBeanList.get(i).getRooms() + "室")
                    .append(TextUtils.isEmpty(allHouseTypeBeanList.get(i).getHalls()) ? "" : allHouseTypeBeanList.get(i).getHalls() + "厅")
                    .append(TextUtils.isEmpty(allHouseTypeBeanList.get(i).getWeis()) ? "" : allHouseTypeBeanList.get(i).getWeis() + "卫  ")
                    .append(TextUtils.isEmpty(allHouseTypeBeanList.get(i).getBuildArea()) ? "" : allHouseTypeBeanList.get(i).getBuildArea() + "m²" + "  ")
                    .append(TextUtils.isEmpty(allHouseTypeBeanList.get(i).getPrice()) ? "价格待定" : allHouseTypeBeanList.get(i).getPrice());
            descList.add(descBuilder.toString());
        }

        return descList;
    }

    /**
     * An empty field leaves its view blank, except the price, which shows the pending-price text
     * instead.
     */
    private void setHouseDate(int position, ViewHolder holder) {
        //户型
        holder.tvHouseType.setText(TextUtils.isEmpty(allHouseTypeBeanList.get(position).getLayoutNo())
                ? "" : allHouseTypeBeanList.get(position).getLayoutNo() + "-");
        //卧室
        holder.tvHouseRoom.setText(TextUtils.isEmpty(allHouseTypeBeanList.get(position).getRooms())
                ? "" : allHouseTypeBeanList.get(position).getRooms() + "室");
        //客厅
        holder.tvHouseHall.setText(TextUtils.isEmpty(allHouseTypeBeanList.get(position).getHalls())
                ? "" : allHouseTypeBeanList.get(position).getHalls() + "厅");
        //卫生间
        holder.tvHouseToilet.setText(TextUtils.isEmpty(allHouseTypeBeanList.get(position).getWeis())
                ? "" : allHouseTypeBeanList.get(position).getWeis() + "卫");
        //面积
        holder.tvHouseArea.setText(TextUtils.isEmpty(allHouseTypeBeanList.get(position).getBuildArea())
                ? "" : allHouseTypeBeanList.get(position).getBuildArea() + "m²");
        //价格
        holder.tvHousePrice.setText(TextUtils.isEmpty(allHouseTypeBeanList.get(position).getPrice())
                ? "价格待定" : allHouseTypeBeanList.get(position).getPrice());

        setLabelView(holder, allHouseTypeBeanList.get(position).getLayoutTag());
        setHouseState(position, holder);
    }

    /*
  *设置在售状态字体颜色
  */
    private void setHouseState(int position, ViewHolder holder) {

        // An empty status or one other than "1", "2" or "3" leaves the text and color as they
        // were, which on a reused row means the previous row's state.
        if (!TextUtils.isEmpty(allHouseTypeBeanList.get(position).getLayoutStatus())) {
            switch (allHouseTypeBeanList.get(position).getLayoutStatus()) {
                case "1":
                    holder.tvHouseState.setText("待售");
                    holder.tvHouseState.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe8019));
                    break;
                case "2":
                    holder.tvHouseState.setText("在售");
                    holder.tvHouseState.setTextColor(ContextCompat.getColor(mContext, R.color.house_tag4));
                    break;
                case "3":
                    holder.tvHouseState.setText("售罄");
                    holder.tvHouseState.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    break;
            }
        }
    }

    /**
     * Same status-to-text mapping as setHouseState, without colors, and returns an empty string
     * for any other value so that setDescDatas skips the part.
     */
    private String getHouseState(String layoutStatus) {

        if (!TextUtils.isEmpty(layoutStatus)) {
            switch (layoutStatus) {
                case "1":
                    return "待售";
                case "2":
                    return "在售";
                case "3":
                    return "售罄";
            }
        }
        return "";
    }

    /**
     * 按空格拆分户型标签并添加到流式布局
     */
    private void setLabelView(ViewHolder holder, String text) {

        // Rows are recycled, so the previous row's labels are removed first; otherwise labels
        // would pile up on every bind.
        holder.lableFlowLayout.removeAllViews();
        if (!TextUtils.isEmpty(text)) {
            // Splits on single spaces, so "A B" gives two labels, and each space beyond the first
            // in a run yields an empty label.
            String array[] = text.split(" ");
            // One params object is shared by all labels of the row; the 5-unit margins are raw
            // pixels, not dp.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            layoutParams.topMargin = 5;
            layoutParams.bottomMargin = 5;
            if (array.length > 0) {
                for (String str :
                        array) {
                    TextView tv = new TextView(mContext);
                    tv.setText(str);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_7991a6));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tv.setBackgroundResource(R.drawable.bg_house_type_lable);
                    holder.lableFlowLayout.addView(tv, layoutParams);
                }
            }
        }
    }


    /**
     * Built once per inflated row and stored as its tag; the constructor binds all annotated
     * fields through ButterKnife.
     */
    static class ViewHolder {

        @BindView(R.id.tv_house_type)
        TextView tvHouseType;
        @BindView(R.id.tv_house_state)
        TextView tvHouseState;
        @BindView(R.id.tv_house_room)
        TextView tvHouseRoom;
        @BindView(R.id.tv_house_hall)
        TextView tvHouseHall;
        @BindView(R.id.tv_house_toilet)
        TextView tvHouseToilet;
        @BindView(R.id.tv_house_area)
        TextView tvHouseArea;
        @BindView(R.id.tv_house_price)
        TextView tvHousePrice;
        @BindView(R.id.id_index_gallery_item_image)
        ImageView idIndexGalleryItemImage;
        @BindView(R.id.flow_layout)
        LabelFlowLayout lableFlowLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
