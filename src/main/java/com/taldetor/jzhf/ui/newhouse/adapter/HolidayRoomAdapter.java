/*
 * Fills a list of holiday-room rows from HolidayRoomInfo records, each row an inflated
 * item_holiday_room layout whose views sit in a ViewHolder stored as the view's tag. addData
 * appends to the backing list and setData replaces it; both then call notifyDataSetChanged so the
 * list asks getView again. getView loads the photo with Glide, then shows or hides the address,
 * building name, description, price, evaluation tag, spec tags and sale block according to which
 * record fields are empty. Spec tags are TextViews in a FlowLayout. Surplus tags are detached into
 * the recycler stack, and getView(Context) hands them out before it creates new ones.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HolidayListInfoModel;
import com.taldetor.jzhf.ui.newhouse.widget.FlowLayout;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class HolidayRoomAdapter extends BaseAdapter {
	/**
	 * Starts empty and is never null, so getCount is 0 until data arrives.
	 */
	private List<HolidayListInfoModel.HolidayRoomInfo> houseList = new ArrayList<HolidayListInfoModel.HolidayRoomInfo>();
	private Context mContext;
	/**
	 * Per instance, so each adapter keeps its own pool. It holds tag views detached from a row by
	 * removeView until getView(Context) hands them out again.
	 */
	private Stack<TextView> recycler = new Stack<>();
	private LayoutInflater mInflater;
	/**
	 * Scratch list shared by every getView call. It is cleared and refilled each time, so its
	 * contents only hold for the row being bound.
	 */
	private List<String> temp = new ArrayList<>();

	public HolidayRoomAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(this.mContext);
	}

	@Override
	public int getCount() {
		return houseList.size();
	}

	@Override
	public HolidayListInfoModel.HolidayRoomInfo getItem(int i) {
		return houseList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	public void addData(List<HolidayListInfoModel.HolidayRoomInfo> data) {
		// A null list is ignored and no change is announced.
		if (data == null) {
			return;
		}
		houseList.addAll(data);
		notifyDataSetChanged();
	}

	public void setData(List<HolidayListInfoModel.HolidayRoomInfo> data) {
		// Cleared first, so setData(null) leaves an empty list and still notifies.
		houseList.clear();
		if (data != null) {
			houseList.addAll(data);
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		// A recycled row brings back the holder of whatever record it showed last. Because of
		// that, each block below sets visibility and text in both branches.
		if (view == null) {
			view = mInflater.inflate(R.layout.item_holiday_room, viewGroup,
					false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		HolidayListInfoModel.HolidayRoomInfo info = getItem(i);

		// photo
		Glide.with(MyApplication.getContext())
				.load(new CustomImageSizeModelFutureStudio(info.getPhotoAddr()))
				.placeholder(R.drawable.default_house_details)
				.dontAnimate()
				.error(R.drawable.default_house_details)
				.into(holder.imgHousePhoto);
		// address
		if (TextUtils.isEmpty(info.getProvinceName())
				|| TextUtils.isEmpty(info.getCityName())) {
			// Taken when either the province or the city is empty. Otherwise both are present and
			// the text is province, " | ", city, for example "A | B".
			holder.txtAddress.setVisibility(View.GONE);
		} else {
			StringBuilder builder = new StringBuilder();
			if (!TextUtils.isEmpty(info.getProvinceName())) {
				builder.append(info.getProvinceName());
			}
			if (!TextUtils.isEmpty(info.getCityName())) {
				if (builder.length() != 0) {
					builder.append(" | ");
				}
				builder.append(info.getCityName());
			}
			holder.txtAddress.setVisibility(View.VISIBLE);
			holder.txtAddress.setText(builder);
		}

		// The attend count is joined directly with a fixed text suffix.
		holder.mAttentionNum.setText(info.getAttendNum() + "人已关注");
		if (TextUtils.isEmpty(info.getProvinceName())
                || TextUtils.isEmpty(info.getCityName()) || TextUtils.isEmpty(info.getBuildName())) {
			holder.mBuildName.setVisibility(View.GONE);
		} else {
			StringBuilder builder = new StringBuilder();
			if (!TextUtils.isEmpty(info.getProvinceName())) {
				builder.append(info.getProvinceName());
			}
			if (!TextUtils.isEmpty(info.getCityName())) {
				if (builder.length() != 0) {
					builder.append("-");
				}
				builder.append(info.getCityName());
			}
			if (!TextUtils.isEmpty(info.getBuildName())) {
				if (builder.length() != 0) {
					builder.append("-");
				}
				builder.append(info.getBuildName());
			}
			// The shown text joins the three names with "-", for example "A-B-C". This branch is
			// only reached when all three are non-empty.
			holder.mBuildName.setText(info.getProvinceName() + "-" + info.getCityName() + "-" + info.getBuildName());
			holder.mBuildName.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(info.getBuildDescript())) {
			holder.mDescription.setVisibility(View.VISIBLE);
			// Emptiness is checked before trim, so a description of only spaces keeps the view
			// visible with blank text.
			holder.mDescription.setText(info.getBuildDescript().trim());
		} else {
			holder.mDescription.setVisibility(View.GONE);
		}
		// price
		if (!TextUtils.isEmpty(info.getPrice())) {
			// A price gets the currency sign before it and a unit suffix after it. Without one,
			// placeholder text is shown and both extras are set to empty, so a reused row drops
			// the last record's values.
			holder.txtPrice.setText(info.getPrice());
			holder.mUnit.setText("起");
            holder.mCurrency.setText("￥");
		} else {
			holder.txtPrice.setText("价格待定");
			holder.mUnit.setText("");
            holder.mCurrency.setText("");
		}
		if (TextUtils.isEmpty(info.getBuildEvalDown())
				|| TextUtils.isEmpty(info.getBuildEvalUp())) {
			// The tag frame needs both evaluation fields. When shown, its text is the up value, a
			// newline, then the down value.
			holder.mFrameTag.setVisibility(View.GONE);
		} else {
			StringBuilder builder = new StringBuilder();
			if (!TextUtils.isEmpty(info.getBuildEvalUp())) {
				builder.append(info.getBuildEvalUp());
			}
			if (!TextUtils.isEmpty(info.getBuildEvalDown())) {
				if (builder.length() != 0) {
					builder.append("\n");
				}
				builder.append(info.getBuildEvalDown());
			}
			holder.mFrameTag.setVisibility(View.VISIBLE);
			holder.mTxtTag.setText(builder);
		}
		if (TextUtils.isEmpty(info.getProjectSpec())) {
			int childCount = holder.mFlowTag.getChildCount();
			for (int index = 0; index < childCount; index++) {
				// Index 0 is removed on every pass because each removal shifts the other children
				// down. childCount passes therefore empty the layout and send every tag to the
				// pool.
				removeView(holder.mFlowTag, (TextView) holder.mFlowTag.getChildAt(0));
			}
			holder.mFlowTag.setVisibility(View.GONE);
		} else {
			holder.mFlowTag.setVisibility(View.VISIBLE);
			// split drops trailing empty pieces but keeps inner ones, which the isEmpty filter
			// removes. For example "a,,b" splits into "a", "" and "b", and temp becomes [a, b].
			String[] projectSpecs = info.getProjectSpec().split(",");
			temp.clear();
			for (String r : projectSpecs) {
				if (!TextUtils.isEmpty(r)) {
					temp.add(r);
				}
			}

			int childCount = holder.mFlowTag.getChildCount();
			// Makes the child count match temp. With 5 children and 2 specs, delta is 3 and index
			// 2 is removed three times, leaving 2. With 1 child and 3 specs, 2 tags are added.
			if (childCount > temp.size()) {
				int delta = childCount - temp.size();
				for (int index = 0; index < delta; index++) {
					removeView(holder.mFlowTag, (TextView) holder.mFlowTag.getChildAt(temp.size()));
				}
			} else {
				int delta = temp.size() - childCount;
				for (int index = 0; index < delta; index++) {
					holder.mFlowTag.addView(getView(mContext));
				}
			}
			// The counts now match, so each child receives exactly one spec text in order.
			for (int index = 0; index < temp.size(); index++) {
				TextView textView = (TextView) holder.mFlowTag.getChildAt(index);
				textView.setText(temp.get(index));
			}
		}
		if (TextUtils.isEmpty(info.getYouHui())) {
			// The sale text is set only when the block is visible; a hidden block keeps its old
			// text.
			holder.mSale.setVisibility(View.GONE);
		} else {
			holder.mSale.setVisibility(View.VISIBLE);
			holder.mTxtSale.setText(info.getYouHui());
		}
		return view;
	}

	// Reuses a recycled tag view if one is available, otherwise creates a new one
	private TextView getView(Context context) {
		// remove(0) takes the oldest pooled view. On an empty pool it throws, and the catch makes
		// a new TextView instead.
		try {
			TextView textView = recycler.remove(0);
			return textView;
		} catch (Exception e) {
			return createTextView(context);
		}
	}

	private TextView createTextView(Context context) {
		// The size is 12 in scaled pixels (TextView's default unit). Padding is 6dp left and right
		// and 3dp top and bottom, converted with DensityUtil. The text is grey on a rounded
		// background drawable.
		TextView textView = new TextView(context);
		textView.setTextSize(12);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(DensityUtil.dp2px(6), DensityUtil.dp2px(3), DensityUtil.dp2px(6), DensityUtil.dp2px(3));
		textView.setTextColor(0xFF999999);
		textView.setBackgroundResource(R.drawable.bg_e7_radius_1);
		return textView;
	}

	/**
	 * Every tag detached from a row goes back to this adapter's pool for reuse.
	 */
	private void removeView(ViewGroup root, TextView tv) {
		// The view is removed from its parent before it is pooled. A view that still has a parent
		// cannot be added to another row's FlowLayout.
		root.removeView(tv);
		recycler.add(tv);
	}

	/**
	 * ButterKnife.bind fills the annotated fields from the row view through the matching
	 * ViewBinder class.
	 */
	static class ViewHolder {
		@BindView(R.id.img_house_photo) ImageView imgHousePhoto;
		@BindView(R.id.txt_address) TextView txtAddress;
		@BindView(R.id.txt_price) TextView txtPrice;
        @BindView(R.id.txt_currency) TextView mCurrency;
		@BindView(R.id.txt_unit) TextView mUnit;
        @BindView(R.id.linear_price) View mLinearPrice;
		@BindView(R.id.txt_build_name) TextView mBuildName;
		@BindView(R.id.txt_attention_num) TextView mAttentionNum;
		@BindView(R.id.txt_description) TextView mDescription;
		@BindView(R.id.txt_tag) TextView mTxtTag;
		@BindView(R.id.frame_tag) View mFrameTag;
		@BindView(R.id.flow_tag) FlowLayout mFlowTag;
		@BindView(R.id.txt_for_sale) TextView mTxtSale;
		@BindView(R.id.layout_sale) View mSale;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
