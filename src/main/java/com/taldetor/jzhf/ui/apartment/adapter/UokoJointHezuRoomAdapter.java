/*
 * Supplies the rows of a list of rooms in a shared apartment. getView reuses row views through a
 * ViewHolder kept as the view tag. It fills the name, price, "present room" marker and status
 * image, then lets the price toggle an expandable section showing labels. setGridView and
 * setLabelView read the shared viewHolder field, which getView sets first, so they are only valid
 * during a getView call. Expansion state lives in showControl, indexed by position and sized once
 * in the constructor.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.ApartmentDetailModel;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 公寓联合合租房间适配器
 */

public class UokoJointHezuRoomAdapter extends BaseAdapter {

    /**
     * Matched against getRentCustSex for occupied rooms to choose the man or woman image.
     */
    private static final String MAN = "0"; // 男
    private static final String WOMAN = "1";  // 女

    //房源标签颜色
    private int[] tagColorArray = new int[]{
            R.color.apartment_tag_1,
            R.color.apartment_tag_2,
            R.color.apartment_tag_3,
            R.color.apartment_tag_4,
            R.color.apartment_tag_5,
            R.color.apartment_tag_6,
            R.color.apartment_tag_7
    };

    private Context mContext;
    private LayoutInflater inflater;
    private List<ApartmentDetailModel.ApartmentRoomListBean> listData;
    /**
     * Holder of the row being bound right now, overwritten on every getView call and read by the
     * two private helpers.
     */
    private ViewHolder viewHolder;
    /**
     * One expanded flag per position; its length is fixed at the list size when the adapter is
     * built.
     */
    private boolean[] showControl;
    /**
     * Uuid of the room being viewed; the row whose bean has this uuid shows mTextPresentRoom.
     */
    private String roomId;

    public UokoJointHezuRoomAdapter(Context context, List<ApartmentDetailModel.ApartmentRoomListBean> roomListBeenList, String uuid) {
        this.mContext = context;
        this.roomId = uuid;
        inflater = LayoutInflater.from(mContext);
        this.listData = roomListBeenList;
        // listData.size() is called here, so the list passed in must not be null at construction.
        showControl = new boolean[listData.size()];
    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row inflates the layout and stores its holder as the tag; a recycled row gets
        // its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_apartment_hezu, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ApartmentDetailModel.ApartmentRoomListBean bean = listData.get(position);
        viewHolder.mTextRoomName.setText(bean.getHouseNum() + "房间");
        viewHolder.mTextRoomPrice.setText("￥" + bean.getMonthRent());

        // getUuid() is called directly, so each bean must carry a non-null uuid.
        if (bean.getUuid().equals(roomId)) {
            viewHolder.mTextPresentRoom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTextPresentRoom.setVisibility(View.GONE);
        }

        // Status "1" shows the price and the not-rented image. Any other status counts as
        // occupied: the price is hidden and the image depends on the renter's sex.
        if ("1".equals(bean.getRoomStatus())) {
            viewHolder.mTextOccupancy.setVisibility(View.GONE);
            viewHolder.mTextRoomPrice.setVisibility(View.VISIBLE);
            viewHolder.mImageRoomPhoto.setImageResource(R.drawable.apartment_notrent);
        } else {
            viewHolder.mTextOccupancy.setVisibility(View.VISIBLE);
            viewHolder.mTextRoomPrice.setVisibility(View.GONE);
            // If the sex is neither "0" nor "1", no image is set here, so the view keeps whatever
            // it showed before.
            if (MAN.equals(bean.getRentCustSex())) {
                viewHolder.mImageRoomPhoto.setImageResource(R.drawable.apartment_man);
            } else if (WOMAN.equals(bean.getRentCustSex())) {
                viewHolder.mImageRoomPhoto.setImageResource(R.drawable.apartment_woman);
            }
        }

        // The listener is attached again on every bind so it captures this position. Flipping the
        // flag and calling notifyDataSetChanged rebinds all rows, and the branch below then reads
        // the new state. Only rows whose price is visible can be toggled this way.
        viewHolder.mTextRoomPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showControl[position] = !showControl[position];
                notifyDataSetChanged();
            }
        });

        if (showControl[position]) {   //详情可见
            viewHolder.mLayoutHide.setVisibility(View.VISIBLE);
            // The up arrow marks an expanded row; the down arrow in the else branch marks a
            // collapsed one.
            viewHolder.mTextRoomPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_room_up), null);

            if (bean.getTags() != null) {

                viewHolder.mLayoutFlow.setVisibility(View.VISIBLE);
                // Tags are comma-separated: "a, ,b" splits into "a", " ", "b", and setLabelView
                // skips the blank one, so two labels appear.
                String[] lable = bean.getTags().split(",");
                setLabelView(lable);
            } else {
                viewHolder.mLayoutFlow.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mLayoutHide.setVisibility(View.GONE);
            viewHolder.mTextRoomPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_room_down), null);
        }

        // Runs for every row, expanded or not, so the detail text and photo grid are always
        // current.
        setGridView(bean);

        return convertView;

    }

    /**
     * Builds photo and thumbnail address lists in the same order, so index i in both refers to the
     * same photo. It also writes the detail line: with an empty check-in time, an area of "15" and
     * bedroom type "1", the text is "15㎡ 主卧".
     */
    private void setGridView(ApartmentDetailModel.ApartmentRoomListBean itemBean) {
        ArrayList<String> mPhotos = new ArrayList<>();
        ArrayList<String> mThumbs = new ArrayList<>();
        if (itemBean.getRoomPhotoList() != null && itemBean.getRoomPhotoList().size() > 0) {
            for (int i = 0; i < itemBean.getRoomPhotoList().size(); i++) {
                mPhotos.add(itemBean.getRoomPhotoList().get(i).getPhotoAddr());
            }
        }

        if (itemBean.getRoomPhotoList() != null && itemBean.getRoomPhotoList().size() > 0) {
            for (int i = 0; i < itemBean.getRoomPhotoList().size(); i++) {
                mThumbs.add(itemBean.getRoomPhotoList().get(i).getThumbAddr());
            }
        }

        //设置房间适用户型为主卧或者次卧
        String bedRoomType = "1".equals(itemBean.getBedRoomType()) ? "主卧" : "次卧";
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(itemBean.getCheckInTime())) {
            builder.append(itemBean.getCheckInTime())
                    .append("入住 ");
        }
        if (!TextUtils.isEmpty(itemBean.getRentRoomArea())) {
            builder.append(itemBean.getRentRoomArea())
                    .append("㎡ ");
        }
        viewHolder.mTextRoomDetail.setText(builder+bedRoomType);

        // Each photo gets 300 px of width and one column: 4 photos give a single 1200 px row, and
        // with no photos the width is 0.
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
                300 * mPhotos.size(), // 计算图片列总宽度
                ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.mGridView.setLayoutParams(gridParams);

        viewHolder.mGridView.setStretchMode(GridView.NO_STRETCH);
        viewHolder.mGridView.setNumColumns(mPhotos.size()); // 设置每行列数

        GridViewAdapter adapter = new GridViewAdapter(mContext, mPhotos, mThumbs);
        viewHolder.mGridView.setAdapter(adapter);
    }

    private void setLabelView(String[] tagList) {
        if (tagList == null) {
            return;
        }
        // Recycled rows still hold the previous row's labels, so they are cleared before new ones
        // are added.
        viewHolder.mLayoutFlow.removeAllViews();
        int defaultColor = ContextCompat.getColor(mContext, R.color.color_7991a6);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixels, while the corner radius below is converted from 2 dp
        // through ScreenHelper.dip2px.
        lp.leftMargin = 5;
        lp.rightMargin = 5;

        for (int i = 0; i < tagList.length; i++) {
            /**如果不是空的就添加标签否则跳过  */
            String tag = tagList[i].trim();
            if(!TextUtils.isEmpty(tag)){
                int color = defaultColor;

                TextView tv = new TextView(mContext);
                // The label shows the untrimmed tag; the trimmed copy is used only to decide
                // whether the tag is blank.
                tv.setText(tagList[i]);
                tv.setPadding(4, 4, 4, 4);
                tv.setTextColor(color);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(ContextCompat.getColor(mContext, R.color.color_edf0f3));
                gd.setCornerRadius(ScreenHelper.dip2px(mContext, 2));
                tv.setBackgroundDrawable(gd);
                viewHolder.mLayoutFlow.addView(tv, lp);
            }

        }
    }

    /**
     * Its fields are assigned by ButterKnife.bind in the constructor, through the companion
     * ViewBinder, and the holder is kept as the row view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.image_room_photo)
        ImageView mImageRoomPhoto;
        @BindView(R.id.text_room_name)
        TextView mTextRoomName;
        @BindView(R.id.text_room_price)
        TextView mTextRoomPrice;
        @BindView(R.id.text_occupancy)
        TextView mTextOccupancy;
        @BindView(R.id.text_present_room)
        TextView mTextPresentRoom;
        @BindView(R.id.layout_hide)
        LinearLayout mLayoutHide;
        @BindView(R.id.gridView)
        GridView mGridView;
        @BindView(R.id.text_room_detail)
        TextView mTextRoomDetail;
        @BindView(R.id.layout_flow)
        LabelFlowLayout mLayoutFlow;
        @BindView(R.id.scrollView)
        HorizontalScrollView HorizontalScrollView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
