/*
 * Supplies rows of new-build housing projects to a list widget, one row per project showing photo,
 * name, sale-status icon, address, rooms, area range and price. Tapping a row marks the project as
 * read and opens its detail screen. Read state is stored in HouseListReadTagRepository under the
 * build id as a string: getView reads it to pick the title colour, and the click handler writes
 * it. addData appends but does not notify, so callers must call notifyDataSetChanged after it;
 * clear empties the list and notifies. setArchiveId supplies the broker id that is passed on to
 * the detail screen.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.HouseListReadTagRepository;
import com.taldetor.jzhf.model.AgentDetailNewHouseListModel;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

public class NewBuildHouseListAdapter extends BaseAdapter {

	/**
	 * The adapter owns this list; addData copies the elements into it instead of keeping the
	 * caller's list.
	 */
	private List<AgentDetailNewHouseListModel.NewHouseModel> list = new ArrayList<>();
	private Context mContext;
	/**
	 * Stays null until setArchiveId is called, and is passed to the detail screen as it is.
	 */
	private String brokerArchiveId;

	//是否显示已读的标签
	private Boolean isShowHouseReadTag = true;

	public NewBuildHouseListAdapter(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Passing null makes ArrayList.addAll throw a NullPointerException.
	 */
	public void addData(List<AgentDetailNewHouseListModel.NewHouseModel> list) {
		this.list.addAll(list);
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public AgentDetailNewHouseListModel.NewHouseModel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change when items shift.
		return position;
	}

	public void setArchiveId(String archiveId) {
		this.brokerArchiveId = archiveId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row is inflated only when there is no recycled view; otherwise the holder stored
		// in the view's tag is reused.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_newhouse_info, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final AgentDetailNewHouseListModel.NewHouseModel houseListBean = getItem(position);
		
		// Glide is given the application context, so the request follows the app's lifecycle
		// rather than a screen's. The same drawable serves as placeholder and error image.
		Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(houseListBean.getPhotoUrl()))
				.placeholder(R.drawable.house_list_empty).error(R.drawable.house_list_empty)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mHouseItemImage);

		holder.mIvCar.setVisibility(View.GONE);//不展示 车贴
		//标题
		if (!TextUtils.isEmpty(houseListBean.getBuildName())) {
			holder.mHouseItemTitle.setText(houseListBean.getBuildName());
		}
		// The build id is turned into a string key, for example 123 becomes "123". The read colour
		// is used only when the flag is on and the repository has that key.
		if (isShowHouseReadTag && HouseListReadTagRepository.getInstance(mContext).queryLevelCache(houseListBean.getBuildId() + "", mContext)) {
			holder.mHouseItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.hou_list_test_true));
		} else {
			holder.mHouseItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.hou_list_test_false));
		}

		//楼盘状态图标
		if (!TextUtils.isEmpty(houseListBean.getBuildStatus() + "")) {
			// The status is compared in its string form: status 2 becomes "2" and shows the
			// zaishou drawable. Values other than 1 to 5 set no image.
			switch (houseListBean.getBuildStatus() + "") {
				case "1":
					holder.mImagState.setImageResource(R.drawable.daishou);
					break;
				case "2":
					holder.mImagState.setImageResource(R.drawable.zaishou);
					break;
				case "3":
					holder.mImagState.setImageResource(R.drawable.shouwan);
					break;
				case "4":
					holder.mImagState.setImageResource(R.drawable.icon_newhouse_attract_sale);
					break;
				case "5":
					holder.mImagState.setImageResource(R.drawable.icon_newhouse_attract_rent);
					break;
			}
		}


		if (!TextUtils.isEmpty(houseListBean.getBuildAddr())) {
			holder.mHouseItemInfo1.setText(houseListBean.getBuildAddr());
		}
		// Room text gets the 室 suffix, so "3" becomes "3室"; empty text shows "--室".
		if (!TextUtils.isEmpty(houseListBean.getRoomText())) {
			holder.mHouseItemInfo2.setText(houseListBean.getRoomText()+"室");
		} else {
			holder.mHouseItemInfo2.setText("--室");
		}

		// The range is shown only when both ends have a value: 89 and 120 give "89-120㎡", with the
		// divider visible. If either end is missing, the text is cleared and the divider hidden.
		if (hasValue(houseListBean.getAreaMin()) && hasValue(houseListBean.getAreaHigh())) {
			holder.mViewSpilt.setVisibility(View.VISIBLE);
			holder.mHouseItemInfo3.setText(houseListBean.getAreaMin()+"-"+houseListBean.getAreaHigh()+"㎡");
		} else {
			holder.mViewSpilt.setVisibility(View.GONE);
			holder.mHouseItemInfo3.setText("");
		}

		//有 间 就显示 面 否 不显示
		if (TextUtils.isEmpty(houseListBean.getRoomText()) && (!hasValue(houseListBean.getAreaMin()) || !hasValue(houseListBean.getAreaHigh()))) {
			holder.mRelMidlle.setVisibility(View.GONE);
		} else {
			holder.mRelMidlle.setVisibility(View.VISIBLE);
		}

		//价格显示
		if (!TextUtils.isEmpty(houseListBean.getPriceText())) {
			if ("价格待定".equals(houseListBean.getPriceText())) {
				holder.mHouseItemPrice.setText("价格待定");
				holder.mHouseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.im_sys_text_gray));
			} else {
				holder.mHouseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.house_item_price));
				holder.mHouseItemPrice.setText(houseListBean.getPriceText());
			}
		} else {
			holder.mHouseItemPrice.setText("价格待定");
			holder.mHouseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.im_sys_text_gray));
		}

		holder.mView.setVisibility(View.VISIBLE);
		// A new listener is set on every bind. It captures this position's item, so a recycled row
		// always opens the item it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Notifying after recording the read state redraws the list, so this title
				// switches to the read colour.
				if (isShowHouseReadTag) {
					HouseListReadTagRepository.getInstance(mContext).addLevelCache(houseListBean.getBuildId() + "", mContext);
					notifyDataSetChanged();
				}
				// brokerArchiveId may still be null here if setArchiveId was never called.
				mContext.startActivity(NewHouseDetailActivity.callToDetail(mContext, houseListBean.getBuildId() + "",brokerArchiveId,houseListBean.getPlateformType()));
			}
		});
		return convertView;
	}


	/**
	 * Treats null, and any value whose string form is empty, as missing; 0 counts as present
	 * because it prints as "0".
	 */
	private static boolean hasValue(Object value) {
		return value != null && !TextUtils.isEmpty(value.toString());
	}

	/**
	 * The fields are filled when the constructor calls ButterKnife.bind on the row view, and are
	 * cleared by the unbinder that pairs with them.
	 */
	static class ViewHolder {
		ImageView mHouseItemImage;
		ImageView mImgHotSaleHouse;
		ImageView mImageHotSale;
		CheckBox mCxChoose;
		RelativeLayout mRelCheck;
		TextView mHouseItemTitle;
		ImageView mImagState;
		TextView mHouseItemInfo1;
		TextView mHouseItemInfo2;
		View mViewSpilt;
		TextView mHouseItemInfo3;
		RelativeLayout mRelMidlle;
		FlexboxLayout mLayoutHouseTags;
		LinearLayout mLinHouseItemTagTitle;
		TextView mHouseItemPrice;
		RelativeLayout mRelPrice;
		TextView mIvCar;
		RelativeLayout mRelContain;
		View mView;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

}
