/*
 * Shows a list of Baidu map PoiInfo entries as rows with a name, an address and a selection
 * marker. The selected index, set through either setNewList overload, decides which row's marker
 * image is in the selected state, and -1 marks none. The first row shows only its name. Rows are
 * reused, so every bind sets visibility, text and selection again.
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

import com.baidu.mapapi.search.core.PoiInfo;
import com.taldetor.jzhf.R;

import java.util.List;

public class AroundPoiAdapter extends BaseAdapter {
	private Context mContext;
	private List<PoiInfo> mkPoiInfoList;
	/**
	 * -1 means no row is selected; getView only marks a row when this is at least 0.
	 */
	private int selected = -1;
	private boolean isFirst = false;


	public AroundPoiAdapter(Context mContext, List<PoiInfo> list) {
		super();
		this.mContext = mContext;
		this.mkPoiInfoList = list;

	}

	@Override
	public int getCount() {
		return mkPoiInfoList.size();
	}

	@Override
	public Object getItem(int index) {

		if (mkPoiInfoList != null) {
			return mkPoiInfoList.get(index);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Replaces the list and the selection together and redraws, so the new index is read against
	 * the new list.
	 */
	public  void  setNewList(List<PoiInfo> list,int selected){
		this.mkPoiInfoList =list;
		this.selected = selected;
		notifyDataSetChanged();
		isFirst =true;
	}

	/**
	 * Moves only the marker; with no list there are no rows to redraw, so it returns early.
	 */
	public void setNewList(int selected) {
		if (null == mkPoiInfoList)
			return;
		this.selected = selected;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		RecordHolder holder = null;
		if (convertView == null)
		{
			holder = new RecordHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.mapview_location_poi_lv_item, null);
			holder.ivMLISelected = (ImageView) convertView
					.findViewById(R.id.ivMLISelected);
			holder.tvMLIPoiName = (TextView) convertView.findViewById(R.id.tvMLIPoiName);
			holder.tvMLIPoiAddress = (TextView) convertView.findViewById(R.id.tvMLIPoiAddress);
			holder.rlMLPIItem = (RelativeLayout) convertView.findViewById(R.id.rlMLPIItem);
			convertView.setTag(holder);
		} else
		{
			holder = (RecordHolder) convertView.getTag();
		}
		// Row 0 hides and clears its address; the other rows must set VISIBLE again because a
		// reused row may have been hidden as row 0.
		if (position ==0){
			holder.tvMLIPoiAddress.setVisibility(View.GONE);
			holder.tvMLIPoiAddress.setText("");
		}else{
			holder.tvMLIPoiAddress.setVisibility(View.VISIBLE);
			holder.tvMLIPoiAddress.setText(mkPoiInfoList.get(position).address);
		}
		holder.tvMLIPoiName.setText(mkPoiInfoList.get(position).name);

		// With selected at -1 no position matches, so every marker is cleared.
		if (selected >= 0 && selected == position) {
			holder.ivMLISelected.setSelected(true);
		} else {
			holder.ivMLISelected.setSelected(false);
		}
		return convertView;
	}

	public class RecordHolder {
		public ImageView ivMLISelected;
		public TextView tvMLIPoiName,tvMLIPoiAddress;
		public RelativeLayout rlMLPIItem;
	}

}
