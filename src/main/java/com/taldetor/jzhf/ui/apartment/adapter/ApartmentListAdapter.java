/*
 * Backs a list of apartment listings. Callers feed it ListBean items through setData, addData or
 * clearData, and getView turns each item into a recycled row with a thumbnail, a title assembled
 * from the listing's fields, a source label, a monthly rent and a row of tag chips. The title
 * colour depends on whether HouseListReadTagRepository has the item's tag recorded, and
 * clickItemUpd records it and refreshes the list. The display metrics read in the constructor size
 * every row's image.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.HouseListReadTagRepository;
import com.taldetor.jzhf.model.ApartmentListModel;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

public class ApartmentListAdapter extends BaseAdapter {

    private List<ApartmentListModel.ListBean> apartmentListData;

    private DisplayMetrics  outMetrics;

    private Context mContext;

    private LayoutInflater inflater;

    /**
     * Seven entries each; getView indexes them with i % 7, so every tag position maps into range.
     */
    private int[] tagColorArray = { R.color.color_7991a6, R.color.color_7991a6, R.color.color_7991a6, R.color.color_7991a6,
            R.color.color_7991a6,R.color.color_7991a6, R.color.color_7991a6};// 文字颜色
    private int[] backgroundTagColorArray = { R.color.color_edf0f3, R.color.color_edf0f3, R.color.color_edf0f3, R.color.color_edf0f3,
            R.color.color_edf0f3, R.color.color_edf0f3,R.color.color_edf0f3}; // 背景颜色

    public ApartmentListAdapter(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Screen metrics are captured once here; ViewHolder uses widthPixels to size thumbnails.
        outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mContext = context;
        inflater = LayoutInflater.from(context);
        apartmentListData = new ArrayList<>();
    }

    public void addData(List<ApartmentListModel.ListBean> allData){
        // Appends after the existing items and refreshes; ArrayList.addAll throws
        // NullPointerException on a null list.
        apartmentListData.addAll(allData);
        notifyDataSetChanged();
    }

    public void setData(List<ApartmentListModel.ListBean> allData){
        // Replaces the contents in place, so the list object created in the constructor is kept
        // and never null.
        apartmentListData.clear();
        apartmentListData.addAll(allData);
        notifyDataSetChanged();
    }

    public void clearData(){
        apartmentListData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apartmentListData == null ? 0 : apartmentListData.size();
    }

    @Override
    public ApartmentListModel.ListBean getItem(int position) {
        return apartmentListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; the holder is stored as the
        // view's tag and read back on reuse.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_apartment, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        ApartmentListModel.ListBean listBean = apartmentListData.get(position);
        Glide.with(parent.getContext())
                .load(new CustomImageSizeModelFutureStudio(listBean.getThumbUrl()))
                .error(R.drawable.default_house_details)
                .placeholder(R.drawable.default_house_details)
                .into(viewHolder.mImgHome);

        // Builds the title from whichever parts are non-empty, e.g. section A, building 3, 2
        // bedrooms, 1 living room and 1 toilet give "A 3 2室1厅1卫 "; for rent type "2" the room
        // count plus 房间 is appended.
        StringBuilder titleSb = new StringBuilder();
        if (!TextUtils.isEmpty(listBean.getHftSectionName()))//小区
        {
            titleSb.append(listBean.getHftSectionName());
            titleSb.append(" ");
        }
        if (!TextUtils.isEmpty(listBean.getHftBuildName())) //门牌
        {
            titleSb.append(listBean.getHftBuildName());
            titleSb.append(" ");
        }
        if (!TextUtils.isEmpty(listBean.getBedRoomNum())) //室
        {
            titleSb.append(listBean.getBedRoomNum());
            titleSb.append("室");
        }
        if (!TextUtils.isEmpty(listBean.getLivingRoomNum())) //厅
        {
            titleSb.append(listBean.getLivingRoomNum());
            titleSb.append("厅");
        }
        if (!TextUtils.isEmpty(listBean.getToiletNum())) //卫
        {
            titleSb.append(listBean.getToiletNum());
            titleSb.append("卫");
            titleSb.append(" ");
        }
        if ("2".equals(listBean.getRentType())) {
            if (!TextUtils.isEmpty(listBean.getRoomHouseNum())) {
                titleSb.append(listBean.getRoomHouseNum());
                titleSb.append("房间");
            }
        }

        viewHolder.mTxtTitle.setText(titleSb.toString());
        // Both branches set a colour, which matters because a recycled row would otherwise keep
        // the colour of the item it showed before.
        if(HouseListReadTagRepository.getInstance(this.mContext).queryLevelCache(listBean.getTag(), mContext)){
            viewHolder.mTxtTitle.setTextColor(mContext.getResources().getColor(R.color.hou_list_test_true));
        }else {
            viewHolder.mTxtTitle.setTextColor(mContext.getResources().getColor(R.color.hou_list_test_false));
        }

        if (!TextUtils.isEmpty(listBean.getApartmentTypeName())) {
            viewHolder.mTxSource.setText(listBean.getApartmentTypeName());
        } else { //默认是其他公寓
            viewHolder.mTxSource.setText("其他公寓");
        }
        // Clears the rent text when absent so a reused row does not show a previous listing's
        // price.
        if (!TextUtils.isEmpty(listBean.getMonthRent())) {
            viewHolder.mTxtRentMoney.setText(listBean.getMonthRent() + "元/月");
        } else {
            viewHolder.mTxtRentMoney.setText("");
        }

        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        margin.leftMargin = 4;
        margin.rightMargin = 4;
        margin.topMargin = 4;
        margin.bottomMargin = 4;

        // Recycled rows still hold the previous item's chips, so they are removed before the new
        // ones are added.
        viewHolder.mLayoutFlow.removeAllViews();

        if(!TextUtils.isEmpty(listBean.getTags())){
            // Tags come as one comma-separated string, e.g. "a,b" adds two chips; all chips share
            // the same margin params.
            String[] tags = listBean.getTags().split(",");
            for(int i = 0; i< tags.length; i++){
                viewHolder.mLayoutFlow.addView(buildTag(tags[i], tagColorArray[i % 7], backgroundTagColorArray[i % 7]), margin);
            }
        }
        return convertView;
    }

    /**
     * Makes a small chip: text size 11, padding and corner radius in raw pixels, and a rounded
     * GradientDrawable filled with the background colour resource.
     */
    private TextView buildTag(String tag, @ColorRes int mTagColor, @ColorRes int mBackgroundTagColor) {

        int textColor = ContextCompat.getColor(mContext, mTagColor);

        TextView t = new TextView(mContext);
        t.setText(tag);
        t.setTextSize(11);
        t.setTextColor(textColor);
        t.setPadding(8, 3, 8, 3);

        GradientDrawable magenta = new GradientDrawable();
        magenta.setColor(ContextCompat.getColor(mContext, mBackgroundTagColor));
        magenta.setCornerRadius(5);
        t.setBackgroundDrawable(magenta);

        return t;
    }

    public void clickItemUpd(int position) {
        // Records the item's tag in the repository, then refreshes so getView re-queries it and
        // picks the title colour again.
        HouseListReadTagRepository.getInstance(mContext).addLevelCache(apartmentListData.get(position).getTag(), mContext);
        notifyDataSetChanged();
    }

      /**
       * Being a non-static inner class, it can read the adapter's outMetrics in its constructor.
       */
      class ViewHolder {
        @BindView(R.id.img_home)
        ImageView mImgHome;
        @BindView(R.id.txt_rent_money)
        TextView mTxtRentMoney;
        @BindView(R.id.tv_source)
        TextView mTxSource;
        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.txt_image_size)
        TextView mTxtImageSize;
        @BindView(R.id.layout_flow)
        LabelFlowLayout mLayoutFlow;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);

            //适应屏幕
            ViewGroup.LayoutParams params = mImgHome.getLayoutParams();
            // Sets the thumbnail height to half the screen width, e.g. 540 pixels on a
            // 1080-pixel-wide display, once per inflated row.
            params.height = outMetrics.widthPixels/2;
            mImgHome.setLayoutParams(params);
        }
    }
}
