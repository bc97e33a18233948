/*
 * Renders a user's saved listings in a RecyclerView, where each row is one
 * HouseCollectionItemModel shown in a shared item layout. onBindViewHolder picks one of three
 * fillers by the model's caseType string: second-hand ("1" to "3"), building project ("6", "9") or
 * apartment ("7", "8"). Each filler sets the holder's views, builds up to three coloured tag
 * chips, and wires the row click to its own PublishSubject, which callers reach through the
 * getters. Panorama animations started while binding are recorded so onDestory can stop them. Data
 * comes in through setModels, which refreshes the whole list.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseCollectionItemModel;
import com.taldetor.jzhf.model.NewHouseTagEnum;
import com.taldetor.jzhf.model.NewHouseTagModel;
import com.taldetor.jzhf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.subjects.PublishSubject;

public class CollectHouseAdapter extends RecyclerView.Adapter<CollectHouseAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount works before setModels; setModels may later replace it with
     * null, which getItemCount reports as zero rows.
     */
    private List<HouseCollectionItemModel> models = new ArrayList<>();    //数据源
    //flex标签颜色数组
    private int[] tagColorArray = new int[]{
            R.color.house_tag0,
            R.color.house_tag1,
            R.color.house_tag2,
            R.color.house_tag3};

    //flex标签背景色颜色数组
    private int[] backgroundTagColorArray = new int[]{
            R.color.house_tag0_bg,
            R.color.house_tag1_bg,
            R.color.house_tag2_bg,
            R.color.house_tag3_bg};

    //flex标签颜色数组 公寓专用
    private int[] tagColorArrayForApart = new int[]{
            R.color.apartment_tag_1,
            R.color.apartment_tag_2,
            R.color.apartment_tag_3,
            R.color.apartment_tag_4,
            R.color.apartment_tag_5,
            R.color.apartment_tag_6,
            R.color.apartment_tag_7};

    /**
     * Each panorama AnimationDrawable started during binding is appended here, so onDestory can
     * stop the ones still running; nothing removes entries before then.
     */
    private List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();

    /**
     * 点击二手房参数
     */
    private PublishSubject<HouseCollectionItemModel> onItemClickSecondHouse = PublishSubject.create();

    /**
     * A PublishSubject passes on only clicks made after subscription, so subscribe before the list
     * is shown; the second-hand filler emits the clicked row's model here.
     */
    public PublishSubject<HouseCollectionItemModel> getOnItemClickSecondHouse() {
        return onItemClickSecondHouse;
    }

    /**
     * 点击新房参数
     */
    private PublishSubject<HouseCollectionItemModel> onItemClickNewHouse = PublishSubject.create();

    /**
     * Emits the model of a clicked building-project row (caseType "6" or "9").
     */
    public PublishSubject<HouseCollectionItemModel> getOnItemClickNewHouse() {
        return onItemClickNewHouse;
    }

    /**
     * 单击公寓参数
     */
    private PublishSubject<HouseCollectionItemModel> onItemClickApartment = PublishSubject.create();

    /**
     * Emits the model of a clicked apartment row (caseType "7" or "8").
     */
    public PublishSubject<HouseCollectionItemModel> getOnItemClickApartment() {
        return onItemClickApartment;
    }

    /**
     * 设置数据
     * @param models 数据源
     */
    public void setModels(List<HouseCollectionItemModel> models){
        // The list is held by reference, not copied; notifyDataSetChanged rebinds every visible
        // row.
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies the layout's root layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_house_adapter, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, that is models.size().
        HouseCollectionItemModel item = models.get(position);

        String caseType = item.getCaseType();
        // The constant is compared first, so a null caseType falls through every branch. Any
        // unlisted value binds nothing, and a recycled holder keeps the contents of its previous
        // row.
        if("1".equals(caseType) || "2".equals(caseType) || "3".equals(caseType)){//二手房收藏数据
            onViewHolderSecondHouseData(holder,item);
        }else if("6".equals(caseType) || "9".equals(caseType)){//楼盘收藏数据
            onViewHolderNewHouseData(holder,item);
        }else if("7".equals(caseType) || "8".equals(caseType)){//公寓收藏
            onViewHolderApartmentData(holder,item);
        }
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    /**
     * 二手房收藏数据
     */
    private void onViewHolderSecondHouseData(ViewHolder holder,HouseCollectionItemModel item){
        // Glide is given the application context, so the request is not tied to a screen
        // lifecycle; an empty or failed load shows house_list_empty.
        Glide.with(MyApplication.getContext())
                .load(item.getThumbUrl())
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .into(holder.mImgHousePhoto);

        // Every text view is either set or cleared on each bind because holders are reused across
        // rows.
        if (!TextUtils.isEmpty(item.getHouseSubject())){
            holder.mTvHouseInfo.setText(item.getHouseSubject());
        }else {
            holder.mTvHouseInfo.setText(null);
        }

        // caseType "3" hides the verified flag, tags, video and VR icons; "1" and "2" show them
        // according to the model.
        if ("3".equals(item.getCaseType())){
            holder.mImgTrueFlag.setVisibility(View.GONE);
            //房源标签Flexboxlayout
            holder.mHouseTag.removeAllViews();
            holder.mHouseTag.setVisibility(View.GONE);
            //视频VR
            holder.house_item_video.setVisibility(View.GONE);
            holder.house_item_vr.setVisibility(View.GONE);
        }else {
            if ("1".equals(item.getTrueFlag())){
                holder.mImgTrueFlag.setVisibility(View.VISIBLE);
            }else {
                holder.mImgTrueFlag.setVisibility(View.GONE);
            }

            //房源标签Flexboxlayout
            holder.mHouseTag.removeAllViews();
            if (!TextUtils.isEmpty(item.getHouseTagDesc())){
                // Tags arrive pipe-separated; split takes a regex, so the pipe is escaped.
                String[] houseTagNames = item.getHouseTagDesc().split("\\|");
                holder.mHouseTag.setVisibility(View.VISIBLE);
                //LinearLayout.LayoutParams 用于数据填充，设置layout_width和layout_height
                LinearLayout.LayoutParams 	layoutParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin=4;
                layoutParams.rightMargin=4;
                layoutParams.topMargin=4;
                layoutParams.bottomMargin=4;
                boolean isSpecial;          //是否是特别标签
                isSpecial = false;
                // At most three tags are drawn: a length of four or more gives 3, otherwise the
                // length itself, so three tags also all show.
                final int count = houseTagNames.length >= 4 ? 3 : houseTagNames.length;
                int start = 0;
                int increment = 0;      //colorIndex的增量
                // A leading "房租月付" tag is drawn first in the special colours and moves the loop
                // start to 1. increment then pulls later colour indices back by one, so the normal
                // tags still begin at colour 0. Example "房租月付|近地铁|精装|满五": count is 3, chip 0 is
                // special, i=1 and i=2 use colours 0 and 1, and "满五" is dropped.
                if ("房租月付".equals(houseTagNames[0])){
                    holder.mHouseTag.addView(buildTag(houseTagNames[start], R.color.house_spe, R.color.house_spe_bg,holder.itemView.getContext()), layoutParams);
                    increment = 1;
                    start++;
                    isSpecial = true;
                }

                for (int i=start; i<count; i++){
                    // An owner-listing tag within the first three uses the special colours but
                    // still advances i, so the next tag's colour skips one index.
                    if ("业主房源".equals(houseTagNames[i])){
                        holder.mHouseTag.addView(buildTag(houseTagNames[i], R.color.house_spe, R.color.house_spe_bg,holder.itemView.getContext()), layoutParams);
                    }else {
                        // Without a special first tag, i runs 0..2 and i%4 picks the matching text
                        // and background pair; with one, i-increment stays within 0..1.
                        holder.mHouseTag.addView(buildTag(houseTagNames[i], tagColorArray[isSpecial ? i-increment : i%tagColorArray.length], backgroundTagColorArray[isSpecial ? i-increment : i%tagColorArray.length],holder.itemView.getContext()), layoutParams);
                    }
                }
            }else {
                holder.mHouseTag.setVisibility(View.GONE);
            }

            //视频VR
            if(item.getHasVideo()){
                holder.house_item_video.setVisibility(View.VISIBLE);
            }else{
                holder.house_item_video.setVisibility(View.GONE);
            }
            // A panorama hides the video icon even when hasVideo is true, so the VR icon takes
            // precedence over video.
            if(!TextUtils.isEmpty(item.getHasPanorama()) && item.getHasPanorama().equals("1")){
                holder.house_item_video.setVisibility(View.GONE);
                // The chosen background must be an animation-list drawable for the cast below to
                // succeed; hadDecorationVR picks the decorated or the plain panorama variant.
                holder.house_item_vr.setBackgroundResource(item.hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
                AnimationDrawable AbumAnimationDrawable = (AnimationDrawable) holder.house_item_vr.getBackground();
                if(AbumAnimationDrawable!=null){
                    // Starting the animation here and recording it is what lets onDestory stop it
                    // later.
                    AbumAnimationDrawable.start();
                    mAnimationDrawables.add(AbumAnimationDrawable);
                }
                holder.house_item_vr.setVisibility(View.VISIBLE);
            }else{
                holder.house_item_vr.setVisibility(View.GONE);
                AnimationDrawable AbumAnimationDrawable = (AnimationDrawable) holder.house_item_vr.getDrawable();
                if(AbumAnimationDrawable != null){
                    AbumAnimationDrawable.stop();
                }
            }
        }

        // isAbove rows show a fixed no-price text. Otherwise price and unit are joined only when
        // both exist, for example "350" and "万" give "350万".
        if (item.isAbove()) {
            holder.mTvPrice.setText("暂无价格");
        }else{
            if (!TextUtils.isEmpty(item.getHouseTotalPrice()) && !TextUtils.isEmpty(item.getPriceUnitCn())){
                holder.mTvPrice.setText(String.format(Locale.getDefault(),"%s%s", item.getHouseTotalPrice(), item.getPriceUnitCn()));
            }else {
                holder.mTvPrice.setText(null);
            }
        }

        // The lambda captures this row's item, so each rebind replaces the listener and a click
        // reports the model currently shown.
        holder.itemView.setOnClickListener(v -> onItemClickSecondHouse.onNext(item));
        holder.mTxSource.setVisibility(View.GONE);

        StringBuilder temp = new StringBuilder();
        //房间数
        String houseRoom = "-";
        // Room and hall counts are used only when StringUtil.parseInteger of the text is above
        // zero; otherwise they stay "-" and are left out of the line.
        if (!TextUtils.isEmpty(item.getHouseRoom()) && StringUtil.parseInteger(item.getHouseRoom()) > 0) {
            houseRoom = item.getHouseRoom();
        }
        //客厅数
        String houseHall = "-";
        if (!TextUtils.isEmpty(item.getHouseHall()) && StringUtil.parseInteger(item.getHouseHall()) > 0) {
            houseHall = item.getHouseHall();
        }

        //面积
        String houseArea = "";
        if (!TextUtils.isEmpty(item.getHouseArea())){
            houseArea = item.getHouseArea();
        }

        //朝向
        String houseDirection = "";
        if (!TextUtils.isEmpty(item.getHouseDirectCn())){
            houseDirection = item.getHouseDirectCn();
        }

        //小区名称
        String buildName = "";
        if (!TextUtils.isEmpty(item.getBuildName())){
            buildName = item.getBuildName();
        }

        //以下用途不显示室厅
        if (!"3".equals(item.getHouseUseage()) && !"4".equals(item.getHouseUseage())
                && !"5".equals(item.getHouseUseage()) && !"6".equals(item.getHouseUseage())
                && !"7".equals(item.getHouseUseage())){
            //几室
            if (!"-".equals(houseRoom)){
                // Reached only for usage codes other than 3 to 7; those usages skip rooms and
                // halls entirely.
                temp.append(houseRoom);
                temp.append("室");
            }

            //几厅
            if (!"-".equals(houseHall)){
                // The hall count gets a "-" prefix and a trailing space. Example: room 2, hall 1,
                // area 89, direction 南, building 翠苑 gives "2室-1厅 89㎡  南  翠苑".
                temp.append("-");
                temp.append(houseHall);
                temp.append("厅");
                temp.append(" ");
            }
        }

        //是否有面积
        if (!TextUtils.isEmpty(houseArea)){
            temp.append(houseArea);
            temp.append("㎡  ");
        }

        //朝向
        if (!TextUtils.isEmpty(houseDirection)){
            temp.append(houseDirection);
            temp.append("  ");
        }

        //小区名字
        if (!TextUtils.isEmpty(buildName)){
            temp.append(buildName);
        }

        // With no part present the line is hidden instead of showing blank.
        if (!TextUtils.isEmpty(temp.toString())) {
            holder.mTvHouseBasicInfo.setText(temp.toString());
            holder.mTvHouseBasicInfo.setVisibility(View.VISIBLE);
        }else{
            holder.mTvHouseBasicInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 新房收藏数据
     */
    private void onViewHolderNewHouseData(ViewHolder holder,HouseCollectionItemModel item){
        String imageTag = null;
        // Panorama projects use the panorama thumbnail as the cover and show the VR animation;
        // other projects use the project photo and hide the VR icon.
        if ("1".equals(item.getHasPanorama())){
            imageTag = item.getPanoramaThumbUrl();

            holder.house_item_vr.setVisibility(View.GONE);
            holder.house_item_vr.setBackgroundResource(item.hadDecorationVR() ? R.drawable.icon_house_detail_renovation_panorama : R.drawable.icon_house_detail_panorama);
            AnimationDrawable AbumAnimationDrawable = (AnimationDrawable) holder.house_item_vr.getBackground();
            if (AbumAnimationDrawable!=null){
                AbumAnimationDrawable.start();
                mAnimationDrawables.add(AbumAnimationDrawable);
            }
            holder.house_item_vr.setVisibility(View.VISIBLE);
        }else{
            imageTag = item.getXfPhotoAddr();
            holder.house_item_vr.setVisibility(View.GONE);
            AnimationDrawable AbumAnimationDrawable = (AnimationDrawable) holder.house_item_vr.getDrawable();
            if (AbumAnimationDrawable != null){
                AbumAnimationDrawable.stop();
            }
        }

        //加载封面imageTag
        Glide.with(MyApplication.getContext())
                .load(imageTag)
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .into(holder.mImgHousePhoto);

        if (!TextUtils.isEmpty(item.getXfBuildName())){
            holder.mTvHouseInfo.setText(item.getXfBuildName());
        }else{
            holder.mTvHouseInfo.setText(null);
        }

        //tags标签
        List<NewHouseTagModel> mTagList = new ArrayList<>();
        // caseType "6" gathers tags from three comma lists in this order: building tags, building
        // types, fitment; "9" uses only the project spec list. The number passed to
        // NewHouseTagModel differs by source list.
        if ("6".equals(item.getCaseType())){
            //楼盘标签
            String good = item.getXfBuildTag();
            if (!TextUtils.isEmpty(good)) {
                String[] goods = good.split(",");
                if (goods.length > 0) {
                    for (String s : goods) {
                        mTagList.add(new NewHouseTagModel(s, 2));
                    }
                }
            }
            //楼盘类别
            String buildingCate = item.getXfBuildType();
            if (!TextUtils.isEmpty(buildingCate)) {
                String[] buildingCates = buildingCate.split(",");
                if (buildingCates.length > 0) {
                    for (String s : buildingCates) {
                        mTagList.add(new NewHouseTagModel(s, 0));
                    }
                }
            }
            //装修情况
            String buildingStatus = item.getXfBuildFitment();
            if (!TextUtils.isEmpty(buildingStatus)) {
                String[] buildingStatuses = buildingStatus.split(",");
                if (buildingStatuses.length > 0) {
                    for (String s : buildingStatuses) {
                        mTagList.add(new NewHouseTagModel(s, 1));
                    }
                }
            }
        }else if ("9".equals(item.getCaseType())){
            String tag = item.getXfProjectSpec();
            if (!TextUtils.isEmpty(tag)) {
                String[] tagNames = tag.split(",");
                if (tagNames.length > 0) {
                    for (int i=0; i<tagNames.length; i++) {
                        String s = tagNames[i];
                        mTagList.add(new NewHouseTagModel(s, 2));
                    }
                }
            }
        }

        // The list is cut to six, but only the first three are drawn. Example: tags A,B and types
        // C,D give [A,B,C,D], and only A, B and C show.
        if (mTagList.size() >= 6) {
            mTagList = mTagList.subList(0, 6);
        }
        holder.mHouseTag.removeAllViews();
        int count = mTagList.size() >= 3 ? 3 : mTagList.size();
        holder.mHouseTag.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin=4;
        layoutParams.rightMargin=4;
        layoutParams.topMargin=4;
        layoutParams.bottomMargin=4;
        // These chips are built inline rather than with buildTag; colours come from
        // NewHouseTagEnum by index%4, and index stays below 3.
        for (int index = 0; index < count; index++) {
            NewHouseTagModel tag = mTagList.get(index);
            TextView tv = new TextView(holder.itemView.getContext());
            tv.setText(tag.getHouseTag());
            tv.setTextSize(11);
            //标签内容距离上下左右的距离
            tv.setPadding(8,3,8,3);
            GradientDrawable gd = new GradientDrawable();
            //绘制矩形圆角
            gd.setCornerRadius(24);
            if (("租房月付").equals(tag.getHouseTag())){
                gd.setColor(ContextCompat.getColor(tv.getContext(), NewHouseTagEnum.getBackground(index % 4)));
                tv.setBackgroundDrawable(gd);
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), NewHouseTagEnum.getTextColor(index%4)));
            }else {
                gd.setColor(ContextCompat.getColor(tv.getContext(), NewHouseTagEnum.getBackground(index % 4)));
                tv.setBackgroundDrawable(gd);
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), NewHouseTagEnum.getTextColor(index%4)));
            }

            holder.mHouseTag.addView(tv, layoutParams);
        }
        mTagList.clear();

        //价格
        if (!TextUtils.isEmpty(item.getXfPriceText())){
            // An empty price text and "价格待定" both display "价格待定"; any other text is shown as
            // given.
            if ("价格待定".equals(item.getXfPriceText())){
                holder.mTvPrice.setText("价格待定");
            }else {
                holder.mTvPrice.setText(item.getXfPriceText());
            }
        }else{
            holder.mTvPrice.setText("价格待定");
        }

        // Project clicks go to onItemClickNewHouse. The second-hand widgets (source, video,
        // verified flag) are hidden because this holder may have shown a second-hand row before.
        holder.itemView.setOnClickListener(v -> onItemClickNewHouse.onNext(item));
        holder.mTxSource.setVisibility(View.GONE);
        holder.house_item_video.setVisibility(View.GONE);
        holder.mImgTrueFlag.setVisibility(View.GONE);

        //地址
        if (!TextUtils.isEmpty(item.getXfBuildAddr())){
            // For projects the basic-info line carries the address.
            holder.mTvHouseBasicInfo.setVisibility(View.VISIBLE);
            holder.mTvHouseBasicInfo.setText(item.getXfBuildAddr());
        }else{
            holder.mTvHouseBasicInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 收藏公寓
     * @param holder viewHolder
     * @param item item
     */
    private void onViewHolderApartmentData(ViewHolder holder,HouseCollectionItemModel item){
        Glide.with(MyApplication.getContext())
                .load(item.getGyThumbUrl())
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .into(holder.mImgHousePhoto);

        //小区信息
        StringBuilder temp = new StringBuilder();
        // Builds one line from section, building and bedroom, living-room and toilet counts.
        // Example: "A区", "B苑", 2, 1, 1, with caseType "8" and 3 rooms, gives "A区 B苑 2室1厅1卫 3房间".
        if (!TextUtils.isEmpty(item.getGyHftSectionName())){
            temp.append(item.getGyHftSectionName());
            temp.append(" ");
        }
        if (!TextUtils.isEmpty(item.getGyHftBuildName())){
            temp.append(item.getGyHftBuildName());
            temp.append(" ");
        }
        if (!TextUtils.isEmpty(item.getGyBedRoomNum())){
            temp.append(item.getGyBedRoomNum());
            temp.append("室");
        }
        if (!TextUtils.isEmpty(item.getGyLivingRoomNum())){
            temp.append(item.getGyLivingRoomNum());
            temp.append("厅");
        }
        if (!TextUtils.isEmpty(item.getGyToiletNum())){
            temp.append(item.getGyToiletNum());
            temp.append("卫");
            temp.append(" ");
        }
        //caseType为8且有gyRoomHouseNum时追加房间数
        if ("8".equals(item.getCaseType()) && !TextUtils.isEmpty(item.getGyRoomHouseNum())){
            temp.append(item.getGyRoomHouseNum());
            temp.append("房间");
        }

        if (!TextUtils.isEmpty(temp.toString())) {
            holder.mTvHouseInfo.setText(temp.toString());
        }else{
            holder.mTvHouseInfo.setText(null);
        }

        //来源
        holder.mTxSource.setVisibility(View.VISIBLE);
        // The source label is shown for every apartment row and falls back to "其他公寓" when the
        // model has no name.
        if (!TextUtils.isEmpty(item.getGyAppIdCn())) {
            holder.mTxSource.setText(item.getGyAppIdCn());
        }else{
            holder.mTxSource.setText("其他公寓");
        }

        //tags标签
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 4;
        layoutParams.rightMargin = 4;
        layoutParams.topMargin = 4;
        layoutParams.bottomMargin = 4;
        holder.mHouseTag.removeAllViews();
        if (!TextUtils.isEmpty(item.getGyRoomTags())) {
            // Apartment tags are comma-separated; at most three are drawn, each taking colour pair
            // i%4 as in second-hand rows.
            String[] tagNames = item.getGyRoomTags().split(",");
            holder.mHouseTag.setVisibility(View.VISIBLE);
            final int count = tagNames.length >= 3 ? 3 : tagNames.length;
            for (int i = 0; i < count; i++) {
                holder.mHouseTag.addView(buildTag(tagNames[i],
                        tagColorArray[i%tagColorArray.length], backgroundTagColorArray[i%tagColorArray.length],holder.itemView.getContext()), layoutParams);
            }
        }else {
            holder.mHouseTag.setVisibility(View.GONE);
        }

        //房租
        if (!TextUtils.isEmpty(item.getGyMonthRent())){
            // Monthly rent gets a fixed per-month suffix, for example "2500" gives "2500元/月".
            holder.mTvPrice.setText(String.format(Locale.getDefault(),"%s元/月",item.getGyMonthRent()));
        } else {
            holder.mTvPrice.setText(null);
        }

        holder.itemView.setOnClickListener(v -> onItemClickApartment.onNext(item));
        // Hides the views the other fillers may have shown on a recycled holder, including the
        // basic-info line.
        holder.mImgTrueFlag.setVisibility(View.GONE);
        holder.house_item_video.setVisibility(View.GONE);
        holder.house_item_vr.setVisibility(View.GONE);

        holder.mTvHouseBasicInfo.setVisibility(View.GONE);
    }

    /**
     * 构建标签
     * @param mText 标签内容
     * @param mColorResource 标签字体颜色id
     * @param mColorBgResource 标签的背景色id
     * @param mContext context
     * @return textView
     */
    private TextView buildTag(String mText, int mColorResource,int mColorBgResource, Context mContext){
        // Resource ids are resolved against mContext on each call. Text size 11 is in sp, while
        // the padding and the corner radius are raw pixels.
        int mColor = ContextCompat.getColor(mContext, mColorResource);
        TextView tv = new TextView(mContext);
        tv.setText(mText);
        tv.setTextSize(11);
        tv.setTextColor(mColor);
        //标签内容距离上下左右的距离
        tv.setPadding(8,3,8,3);
        GradientDrawable gd = new GradientDrawable();
        //设置颜色
        gd.setColor(ContextCompat.getColor(mContext, mColorBgResource));
        //绘制矩形圆角
        gd.setCornerRadius(24);
        // setBackgroundDrawable is the older name of setBackground; each chip gets its own
        // GradientDrawable, so no two chips share a colour object.
        tv.setBackgroundDrawable(gd);
        return tv;
    }

    /**
     * view holder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_house_photo)
        ImageView mImgHousePhoto;
        @BindView(R.id.tv_house_info)
        TextView mTvHouseInfo;
        @BindView(R.id.img_true_flag)
        ImageView mImgTrueFlag;
        @BindView(R.id.house_tag)
        FlexboxLayout mHouseTag;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.house_item_video)
        ImageView house_item_video;
        @BindView(R.id.house_item_vr)
        ImageView house_item_vr;
        @BindView(R.id.tv_source)
        TextView mTxSource;
        @BindView(R.id.tv_house_basic_info)
        TextView mTvHouseBasicInfo;
        @BindView(R.id.imag_state)
        ImageView mImagState;
        public ViewHolder(View view){
            super(view);
            // ButterKnife.bind assigns every @BindView field from view, so all ten ids must exist
            // in item_collect_house_adapter.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stops each recorded panorama animation that is still running, then empties the record so
     * this adapter no longer references those drawables.
     */
    public void onDestory(){
        for (AnimationDrawable anima : mAnimationDrawables) {
            if(anima!=null&&anima.isRunning()){
                anima.stop();
            }
        }
        mAnimationDrawables.clear();
    }
}
