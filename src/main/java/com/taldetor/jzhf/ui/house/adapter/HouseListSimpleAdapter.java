/*
 * Shows HouseListBean entries as house rows with a thumbnail, title, summary line, prices, tags
 * and video and panorama markers, and opens a detail screen when a row is tapped. getView fills a
 * reused ViewHolder from the item at that position. The click handler records the item's tag in
 * HouseListReadTagRepository and calls notifyDataSetChanged, so the next bind shows the title in
 * the read color. addData and cleanData change the list. Started panorama animations are collected
 * and later stopped by onDestory.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.HouseListReadTagRepository;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

public class HouseListSimpleAdapter extends BaseAdapter {
	private List<HouseListBean> houseList;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * When true, a tap opens the detail screen through nearByAgentJumpToHouseDetail instead of
	 * houseListJumpToHouseDetail.
	 */
	private boolean isNearByAgent = false;//是否是从附近经纪人列表跳转
	/**
	 * Passed only to houseListJumpToHouseDetail, so it has no effect while isNearByAgent is true.
	 */
	private boolean isShowCommunityExpert = true;
	public void setShowCommunityExpert(boolean isShow){
		this.isShowCommunityExpert=isShow;
	}

	public void setNearByAgent(boolean nearByAgent) {
		isNearByAgent = nearByAgent;
	}


	/**
	 * Each panorama animation started in getView is added here so onDestory can stop it. The list
	 * is emptied only there, so it grows with every bind of a panorama row.
	 */
	private List<AnimationDrawable> mAnimationDrawables = new ArrayList<AnimationDrawable>();
	public HouseListSimpleAdapter(Context context) {
		this.mContext = context;
		// The list starts empty rather than null, so addData, getData and cleanData use it
		// directly.
		this.houseList = new ArrayList<HouseListBean>();
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return houseList == null ? 0 : houseList.size();
	}

	@Override
	public Object getItem(int position) {
		return houseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_simple_item_house_info, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.view.setVisibility(View.VISIBLE);
		final HouseListBean item = houseList.get(position);
		String url="";
		ImageView house_item_iamge = viewHolder.house_item_iamge;
		//房源图片
		if(!TextUtils.isEmpty(item.getThumbUrl())){
			url=item.getThumbUrl();
		}
		// An item without a thumbnail keeps url as the empty string. Backslashes in a path become
		// forward slashes before the load. The placeholder and the error image are both
		// house_list_empty.
		url=url.replace("\\","/");
		Glide.with(MyApplication.getContext())
				.load(new CustomImageSizeModelFutureStudio(url))
				.placeholder(R.drawable.house_list_empty)
				.error(R.drawable.house_list_empty)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(house_item_iamge);
		//房源标题
		if(!TextUtils.isEmpty(item.getHouseSubject())) {
			viewHolder.house_item_title.setText(item.getHouseSubject());
			// Read state is looked up with item.getTag(). The click handler below writes the same
			// key, so a tapped row switches to the read color once notifyDataSetChanged rebinds
			// it.
			boolean readTag = HouseListReadTagRepository.getInstance(mContext).queryLevelCache(item.getTag(),mContext);
			if (readTag){
				viewHolder.house_item_title.setTextColor(ContextCompat.getColor(mContext, R.color.hou_list_test_true));
			}else {
				viewHolder.house_item_title.setTextColor(ContextCompat.getColor(mContext, R.color.hou_list_test_false));
			}
		}

		//居室
		String houseRoom = "-";
		if(!TextUtils.isEmpty(item.getHouseUseageCn())){
			houseRoom = item.getHouseUseageCn();
		}
		//户型-房间数
		houseRoom="";
		String room="-";
		if(!TextUtils.isEmpty(item.getHouseRoom())){
			room = item.getHouseRoom();
		}
		String hall="-";
		if(!TextUtils.isEmpty(item.getHouseHall())){
			hall = item.getHouseHall();
		}
		String toilet="-";
		if(!TextUtils.isEmpty(item.getHouseWei())){
			toilet = item.getHouseWei();
		}
		//面积
		String area = "";
		if(!TextUtils.isEmpty(item.getHouseArea())){
			area = item.getHouseArea();
		}
		//朝向
		String direct = "";
		if(!TextUtils.isEmpty(item.getHouseDirectCn())){
			direct = item.getHouseDirectCn();
		}
		//区域
		String regionName = "-";
		if(!TextUtils.isEmpty(item.getRegionName())){
			regionName = item.getRegionName();
		}
		//楼层
		String floor = "-";
		if(!TextUtils.isEmpty(item.getHouseFloor())){
			floor = item.getHouseFloor();
		}
		//总楼层
		String totalFloor = "-";
		if(!TextUtils.isEmpty(item.getHouseFloors())) {
			totalFloor = item.getHouseFloors();
		}
		//楼栋名
		String buildName = "";
		if(!TextUtils.isEmpty(item.getBuildName())){
			buildName = item.getBuildName();
		}else {
			buildName = "";
		}

		// The summary line joins the parts with two spaces. For example, usage "1" with room 3,
		// hall 2, area 89 and no direction or building gives "3室2厅  89㎡  ".
		StringBuilder sb = new StringBuilder();
		//以下用途不显示户型
		if ("3".equals(item.getHouseUseage()) || "4".equals(item.getHouseUseage()) || "5".equals(item.getHouseUseage()) || "6".equals(item.getHouseUseage()) || "7".equals(item.getHouseUseage())){
		}else {
			// A missing room or hall count shows as "-", for example "-室2厅  ".
			sb.append(room).append("室").append(hall).append("厅  ");
		}
		if (!TextUtils.isEmpty(area)) {
			sb.append(area).append("㎡").append("  ");
		}
		if (!TextUtils.isEmpty(direct)) {
			sb.append(direct).append("  ");
		}
		if (!TextUtils.isEmpty(buildName)) {
			sb.append(buildName);
		}
		viewHolder.house_item_info1.setText(sb.toString());

		//房源单价
		if(!TextUtils.isEmpty(item.getHouseUnitPrice())){
			// The unit price is formatted with the pattern "##0.#" and gets the 元/㎡ suffix. The
			// else branch clears the view so a recycled row shows no old unit price.
			String format = NumberHelper.formatNumber(String.valueOf(item.getHouseUnitPrice()),"##0.#");
			viewHolder.unit_price.setText(format + "元/㎡");
		}else{
			viewHolder.unit_price.setText(null);
		}
		// isAbove takes precedence over any stored price: it shows 暂无价格 and blanks both the unit
		// and the unit price views.
		if(item.isAbove()){
			viewHolder.house_item_price.setText("暂无价格");
			viewHolder.house_item_price_unit.setText(null);
			viewHolder.unit_price.setText(null);
			viewHolder.house_item_price.getPaint().setFakeBoldText(true);
		}else if(!TextUtils.isEmpty(item.getHouseTotalPrice())&& Double.valueOf(item.getHouseTotalPrice())>0){
			viewHolder.house_item_price.setText(item.getHouseTotalPrice());
			if(!TextUtils.isEmpty(item.getPriceUnitCn())){
				viewHolder.house_item_price_unit.setText(item.getPriceUnitCn());
			}
			viewHolder.house_item_price.getPaint().setFakeBoldText(true);
		}else{
			// Without a usable price, the number is blanked and the unit view shows 面议 instead.
			viewHolder.house_item_price.setText("");
			viewHolder.house_item_price_unit.setText("面议");
		}

		// The overhead marker is shown only when competePriceFlag is "1".
		if(!TextUtils.isEmpty(item.getCompetePriceFlag()) && "1".equals(item.getCompetePriceFlag())){
			viewHolder.overhead.setVisibility(View.VISIBLE);
		}else {
			viewHolder.overhead.setVisibility(View.GONE);
		}

		final String case_type = item.getCaseType();
		// For case type "3" this bind does not touch the tag, owner, video or VR views.
		if ("3".equals(case_type)){//该类型不处理视频、vr、标签
		}else{
			//标签、视频、VR
			final TextView[] tags = {viewHolder.house_item_tag1, viewHolder.house_item_tag2, viewHolder.house_item_tag3, viewHolder.house_item_tag4};
			// The four tags and the owner label are hidden first, so only the ones filled below
			// appear.
			for (int i = 0; i < tags.length; i++) {
				tags[i].setVisibility(View.GONE);
			}
			viewHolder.house_item_tag_isOwner.setVisibility(View.GONE);
			// For an owner listing ("1"), the whole tag description goes into the one owner label
			// without being split.
			if(!TextUtils.isEmpty(item.getIsOwner()) && item.getIsOwner().equals("1")){//个人房源
				String houseDesc = item.getHouseTagDesc();
				viewHolder.house_item_tag_isOwner.setVisibility(View.VISIBLE);
				viewHolder.house_item_tag_isOwner.setText(houseDesc);
			}else {
				String houseDesc = item.getHouseTagDesc();
				if (!TextUtils.isEmpty(houseDesc)){
					// The description is split on "|", and only pieces 0 to 3 are used. For
					// example, "a||b" puts "a" in tag1 and "b" in tag3, and tag2 stays hidden
					// because its piece is empty.
					String[] houseDescArray = houseDesc.split("\\|");
					for (int i = 0; i < houseDescArray.length; i++) {
						if (i <= 3 && !TextUtils.isEmpty(houseDescArray[i])) {
							tags[i].setText(houseDescArray[i]);
							tags[i].setVisibility(View.VISIBLE);
						}
					}
				}
			}
			if (item.isHasVideo()){
				viewHolder.house_item_video.setVisibility(View.VISIBLE);
			}else {
				viewHolder.house_item_video.setVisibility(View.GONE);
			}

			// A panorama hides the video marker even when isHasVideo is true. hadDecorationVR
			// picks between the renovation and the plain panorama background.
			if(!TextUtils.isEmpty(item.getHasPanorama()) && item.getHasPanorama().equals("1")){
				viewHolder.house_item_video.setVisibility(View.GONE);
				if (item.hadDecorationVR()){
					viewHolder.house_item_vr.setBackgroundResource(R.drawable.icon_house_detail_renovation_panorama);
				}else {
					viewHolder.house_item_vr.setBackgroundResource(R.drawable.icon_house_detail_panorama);
				}
				// The background is cast to AnimationDrawable, so both panorama drawables must be
				// animation resources. The started animation is kept for onDestory.
				AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.house_item_vr.getBackground();
				if (null != animationDrawable) {
					animationDrawable.start();
					mAnimationDrawables.add(animationDrawable);
				}
				viewHolder.house_item_vr.setVisibility(View.VISIBLE);
			}else {
				viewHolder.house_item_vr.setVisibility(View.GONE);
				AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.house_item_vr.getDrawable();
				if (null != animationDrawable) {
					animationDrawable.stop();
				}
			}
		}
		// The listener is reassigned on each bind, so it captures this row's item and case_type.
		viewHolder.mLinearContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isNearByAgent){
					HouseDetailsActivity.nearByAgentJumpToHouseDetail(mContext,case_type,item.getHouseId(),item.getReSource());
				}else {
					HouseDetailsActivity.houseListJumpToHouseDetail(mContext, case_type, item.getHouseId(), item.getReSource(), true,isShowCommunityExpert,true,item.getPlateformType());
				}
				// The item is marked read after the detail screen is opened. The rebind then gives
				// its title the read color.
				HouseListReadTagRepository.getInstance(mContext).addLevelCache(item.getTag(), mContext);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
	/**
	 * 添加数据
	 * 
	 * */
	public void addData(List<HouseListBean> data) {
		// The whole batch is appended unless every element, compared by equals, is already
		// present. For example, [A,B] plus [B,C] gives [A,B,B,C]. An empty batch changes nothing
		// and triggers no refresh.
		if (!houseList.containsAll(data)) {
			houseList.addAll(data);
			notifyDataSetChanged();
		}
		
	}
	
	/**
	 * Returns the adapter's own list. Changes made through it appear only after
	 * notifyDataSetChanged.
	 */
	public List<HouseListBean> getData(){
		return houseList;
	}

	public void cleanData(){
		houseList.clear();
		notifyDataSetChanged();
	}

	/**
	 * Field names must match the ones the binder assigns. getView keeps each holder in its row's
	 * view tag.
	 */
	static class ViewHolder {
		@BindView(R.id.view)
		View view;
		@BindView(R.id.house_item_image)
		ImageView house_item_iamge;
		@BindView(R.id.house_item_title)
		TextView house_item_title;
		@BindView(R.id.house_item_info1)
		TextView house_item_info1;
		@BindView(R.id.house_item_price)
		TextView house_item_price;
		@BindView(R.id.house_item_price_unit)
		TextView house_item_price_unit;
		@BindView(R.id.unit_price)
		TextView unit_price;
		@BindView(R.id.house_item_tag_isOwner)
		TextView house_item_tag_isOwner;
		@BindView(R.id.house_item_tag1)
		TextView house_item_tag1;
		@BindView(R.id.house_item_tag2)
		TextView house_item_tag2;
		@BindView(R.id.house_item_tag3)
		TextView house_item_tag3;
		@BindView(R.id.house_item_tag4)
		TextView house_item_tag4;
		@BindView(R.id.house_item_video)
		ImageView house_item_video;
		@BindView(R.id.house_item_vr)
		ImageView house_item_vr;
		@BindView(R.id.overhead)
		TextView overhead;
		@BindView(R.id.item_content)
		LinearLayout mLinearContent;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	/**
	 * Stops each collected animation that is still running and then empties the list. With an
	 * empty list it does nothing.
	 */
	public void onDestory() {
		if(mAnimationDrawables != null && mAnimationDrawables.size() > 0) {
			for (AnimationDrawable animationDrawable : mAnimationDrawables) {
				if (null != animationDrawable && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
			}
			mAnimationDrawables.clear();
		}
	}
}
